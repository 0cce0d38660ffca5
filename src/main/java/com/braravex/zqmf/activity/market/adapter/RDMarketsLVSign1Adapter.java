/*
 * Binds a list of signed-market beans, held in mList by the MyBaseAdapter base, to rows showing a
 * nickname, fan count, significance, description, good league, a new-news notice and a profile
 * image. getView inflates a row once, caches its child views in a ViewHolder kept as the view tag,
 * and on every call refills those views from the bean at the row's position. FocusMatch posts a
 * subscribe or unsubscribe request for a user id and, when the server answers, shows a tip and
 * asks the list to redraw.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;

import org.json.JSONObject;

public class RDMarketsLVSign1Adapter extends MyBaseAdapter<MyMarketSignBean> {
    private Context mContext;

    public RDMarketsLVSign1Adapter(Context context) {
        super(context);
        this.mContext = context;
    }

    String gz_status = "";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a new row, so it is inflated and its children looked up once; a
        // recycled row gets the same holder back from its tag. Each view below is set on both
        // branches of every condition, so nothing from the row's previous item stays on screen.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.recommended_markets_lv_sign1_item, null);
            holder.im_icon_url = (ImageView) convertView
                    .findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.tv_popularity = (TextView) convertView
                    .findViewById(R.id.tv_popularity);
            holder.tv_accuracy = (TextView) convertView
                    .findViewById(R.id.tv_accuracy);
            holder.tv_good_league = (TextView) convertView
                    .findViewById(R.id.tv_good_league);
            holder.tv_act_recom = (TextView) convertView
                    .findViewById(R.id.tv_act_recom);
            holder.tv_intelligence_number = (TextView) convertView
                    .findViewById(R.id.tv_intelligence_number);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so a recycled row keeps whatever its previous item
        // showed.
        final MyMarketSignBean bean = mList.get(position);
        if (bean != null) {
            holder.tv_title.setText(bean.getNick_name());
            holder.tv_popularity.setText(bean.getFans_count_short());

            String significance_str = bean.getSignificance_str();
            // Strips percent signs for display, e.g. "85%" becomes "85"; an empty value is passed
            // on as it is.
            if (StrUtil.isNotEmpty(significance_str)) {
                significance_str = significance_str.replace("%", "");
            }
            holder.tv_accuracy.setText(significance_str);

            holder.tv_act_recom.setText(bean.getDescribe_ch());
            if (!TextUtils.isEmpty(bean.getGood_league())) {
                holder.tv_good_league.setVisibility(View.VISIBLE);
                holder.tv_good_league.setText(bean.getGood_league());
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift between items.
                holder.tv_good_league.setVisibility(View.INVISIBLE);
            }

            // The count string goes through StrUtil.toInt; "3" shows "3条新情报!", while zero or less
            // hides the notice with GONE.
            if (StrUtil.toInt(bean.getLatest_news_count()) > 0) {
                holder.tv_intelligence_number.setText(bean
                        .getLatest_news_count() + "条新情报!");
                holder.tv_intelligence_number.setVisibility(View.VISIBLE);
            } else {
                holder.tv_intelligence_number.setVisibility(View.GONE);
            }
            String profile_image_url = bean.getProfile_image_url();
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,profile_image_url,
                    holder.im_icon_url);

        }
        return convertView;

    }
    /*FocusMatch提交订阅/取消订阅请求（暂时没用）*/
    private int FocusMatch(String uid, final String status, final int pos) {

        // Each key is added only when its value is non-empty, so a missing user id, login id or
        // status is left out of the body instead of being sent blank.
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(uid)) {
                jsonObject.put("gz_user_id", uid);
            }
            String logined_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(logined_id)) {
                jsonObject.put("fans_id", logined_id);
            }
            if (!TextUtils.isEmpty(status)) {
                jsonObject.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The reply is handled in the listener below; FocusMatch itself returns -1 whatever the
        // outcome.
        new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU)
                .initPOST(jsonObject, true, new DataTaskListener() {

                    @Override
                    public void success(String json) {

                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            BaseBean baseBean = objectMapper.readValue(json,
                                    BaseBean.class);
                            String msg_code = baseBean.getMsg_code();
                            // Only msg_code "9004" counts as success, and status picks the
                            // wording: "del" gives the unsubscribe tip, anything else the
                            // subscribe tip. A null msg_code throws and ends in the catch below.
                            if (msg_code.equals("9004")) {
                                if ("del".equals(status)) {
                                    // The cast needs mContext to be an Activity; otherwise it
                                    // throws inside the try and only a stack trace is printed.
                                    Tips.showTips((Activity) mContext, "已取消订阅");

                                } else {
                                    Tips.showTips((Activity) mContext,"订阅成功");
                                }
                                // Asks the list widget to rebind every visible row.
                                notifyDataSetChanged();
                            } else {
                                if ("del".equals(status)) {
                                    Tips.showTips((Activity) mContext,
                                            "取消订阅失败");
                                } else {
                                    Tips.showTips((Activity) mContext, "订阅失败");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        // A network failure only prints the error; no tip is shown.
                        error.printStackTrace();
                    }
                });
        return -1;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is inflated.
     */
    class ViewHolder {
        ImageView im_icon_url;
        TextView tv_title;
        TextView tv_intelligence;
        TextView tv_popularity;
        TextView tv_accuracy;
        TextView tv_good_league;
        FocusView ll_gz;
        TextView tv_act_recom;
        LinearLayout ll_new_intelligence;
        TextView tv_intelligence_number;
        RelativeLayout rl_new_intelligence;
    }
}
