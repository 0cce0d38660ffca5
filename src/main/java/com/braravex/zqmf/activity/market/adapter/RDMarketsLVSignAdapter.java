/*
 * Binds signed-market beans to rows with prefixed counts, a description, a new-news badge and a
 * subscribe button, and turns a button click into a follow or unfollow request. A click picks
 * "add" or "del" from the bean's is_followed flag, blocks subscribing to oneself, routes through a
 * login screen when no user is logged in, then calls FocusMatch and flips the flag at once.
 * FocusMatch posts the change, shows a tip, redraws on success and restores the flag on a failure
 * code or network error. The shared field gz_status carries the chosen action from the click to
 * the request.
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
import com.braravex.zqmf.activity.LoginActivity;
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

/**
 * 适配器
 */
public class RDMarketsLVSignAdapter extends MyBaseAdapter<MyMarketSignBean> {

    /**
     * mContext used below is not declared in this class, so it is inherited from MyBaseAdapter.
     */
    public RDMarketsLVSignAdapter(Context context) {
        super(context);
    }

    /**
     * Shared by every row; each click overwrites it, and the login callback reads it when login
     * completes, not when the click happened.
     */
    String gz_status = "";

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates and looks up children only for a new row; a recycled row brings its holder back
        // through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.recommended_markets_lv_sign_item, null);
            holder.im_icon_url = (ImageView) convertView
                    .findViewById(R.id.im_icon_url);
            holder.tv_title = (TextView) convertView
                    .findViewById(R.id.tv_title);
            holder.tv_intelligence = (TextView) convertView
                    .findViewById(R.id.tv_intelligence);
            holder.tv_popularity = (TextView) convertView
                    .findViewById(R.id.tv_popularity);
            holder.tv_accuracy = (TextView) convertView
                    .findViewById(R.id.tv_accuracy);
            holder.ll_gz = (FocusView) convertView.findViewById(R.id.ll_gz);
            holder.tv_act_recom = (TextView) convertView
                    .findViewById(R.id.tv_act_recom);
            holder.tv_intelligence_number = (TextView) convertView
                    .findViewById(R.id.tv_intelligence_number);
            holder.ll_new_intelligence = (LinearLayout) convertView
                    .findViewById(R.id.ll_new_intelligence);
            holder.rl_new_intelligence = (RelativeLayout) convertView
                    .findViewById(R.id.rl_new_intelligence);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null bean skips binding and skips attaching a click listener, so a recycled row keeps
        // its previous content and listener.
        final MyMarketSignBean myMarketSignBean = mList.get(position);
        if (myMarketSignBean != null) {
            holder.tv_title.setText(myMarketSignBean.getNick_name());

            // String concatenation turns a null count into the text "null", e.g. "情报:null".
            holder.tv_intelligence.setText("情报:"
                    + myMarketSignBean.getNews_count());
            holder.tv_popularity.setText("人气:"
                    + myMarketSignBean.getFans_count_short());
            holder.tv_accuracy.setText("准确性:"
                    + myMarketSignBean.getAccuracy_str());
            holder.tv_act_recom.setText("简介:"
                    + myMarketSignBean.getDescribe_ch());
            // Toggles the whole ll_new_intelligence container, not just the number, and sets the
            // count text only when it is shown.
            if (StrUtil.toInt(myMarketSignBean.getLatest_news_count()) > 0) {

                holder.ll_new_intelligence.setVisibility(View.VISIBLE);
                holder.tv_intelligence_number.setText(myMarketSignBean
                        .getLatest_news_count());
            } else {
                holder.ll_new_intelligence.setVisibility(View.GONE);
            }
            String profile_image_url = myMarketSignBean.getProfile_image_url();
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext,profile_image_url,
                    holder.im_icon_url);

            //是否订阅
            holder.ll_gz.setViewflag(!"1".equals(myMarketSignBean.getIs_followed()), "订阅", "已订阅");

            // A new listener is set on every bind, replacing the one from the row's previous item,
            // and it closes over this row's position and bean.
            holder.ll_gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // is_followed "1" means already followed, so the click unfollows; any other
                    // value, null included, follows.
                    if ("1".equals(myMarketSignBean.getIs_followed()))
                        gz_status = "del";
                    else
                        gz_status = "add";

                    // Logged-in users go straight to the request; others are sent to login first
                    // and continue in the callback.
                    if (PersonSharePreference.isLogInState(mContext)) {
                        // A user may not subscribe to their own account; a null contact user id
                        // throws NullPointerException here.
                        if (myMarketSignBean.getContact_user_id().equals(
                                PersonSharePreference.getUserLogInId())) {
                            Tips.showAlert(((Activity) mContext),"不能订阅自己！");
                        } else {

                            // The button text follows the new flag only after a redraw, which a
                            // success reply triggers through notifyDataSetChanged.
                            FocusMatch(myMarketSignBean.getContact_user_id(),
                                    gz_status, position);
                            // The local flag flips immediately, before the server answers, and is
                            // rolled back when the request fails.
                            myMarketSignBean.setIs_followed("add".equals(gz_status) ? "1":"0");
                        }
                    } else {
                        // After a successful login the self-check is repeated against the newly
                        // logged-in id before the request is sent.
                        LoginActivity.show((Activity) mContext,
                                new LoginActivity.LoginCallback() {

                                    @Override
                                    public void success() {
                                        if (myMarketSignBean
                                                .getContact_user_id()
                                                .equals(PersonSharePreference
                                                        .getUserLogInId())) {
                                            Tips.showAlert(((Activity) mContext),"不能订阅自己！");
                                        } else {
                                            FocusMatch(
                                                    myMarketSignBean
                                                            .getContact_user_id(),
                                                    gz_status, position);
                                            myMarketSignBean
                                                    .setIs_followed("1");

                                            // The flag ends as "1" for add and "0" for del,
                                            // matching the logged-in path.
                                            myMarketSignBean
                                                    .setIs_followed("add".equals(gz_status) ? "1"
                                                            : "0");
                                        }
                                    }

                                    // A cancelled or failed login leaves the bean and the button
                                    // unchanged.
                                    @Override
                                    public void onFail() {

                                    }
                                });
                    }

                }
            });

        }
        return convertView;

    }

    /*FocusMatch提交订阅/取消订阅请求*/
    private int FocusMatch(String uid, final String status, final int pos) {

        // Keys with empty values are left out of the body; fans_id comes from the stored login id.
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

        // Reads the bean at send time so either reply callback can roll back the row that was
        // clicked.
        final MyMarketSignBean bean = mList.get(pos);
        new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU)
                .initPOST(jsonObject, true, new DataTaskListener() {

                    @Override
                    public void success(String json) {

                        try {
                            ObjectMapper objectMapper = new ObjectMapper();
                            BaseBean baseBean = objectMapper.readValue(json,
                                    BaseBean.class);
                            String msg_code = baseBean.getMsg_code();
                            // 9004 is the only success code; any other code shows a failure tip
                            // and restores the flag set on click.
                            if (msg_code.equals("9004")) {
                                // The tip wording follows status: "del" gives the unsubscribe
                                // text, anything else the subscribe text.
                                if ("del".equals(status)) {
                                    Tips.showTips((Activity) mContext, "已取消订阅");

                                } else {
                                    Tips.showTips((Activity) mContext,"订阅成功");
                                }
                                // Rebinding the rows makes each FocusView show the flag already
                                // set on click.
                                notifyDataSetChanged();
                            } else {
                                if (bean != null) {
                                    // Rollback example: a failed "del" restores "1" (still
                                    // followed) and a failed "add" restores "0".
                                    bean.setIs_followed("del".equals(status) ? "1" : "0");
                                }
                                if ("del".equals(status)) {
                                    Tips.showTips((Activity) mContext,
                                            "取消订阅失败");
                                } else {
                                    Tips.showTips((Activity) mContext, "订阅失败");
                                }

                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed, or that has no msg_code, ends here
                            // and keeps the flag as set on click.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        // A network failure restores the flag the same way but shows no tip and
                        // does not redraw.
                        if (bean != null) {
                            bean.setIs_followed("del".equals(status) ? "1" : "0");
                        }
                        error.printStackTrace();
                    }
                });
        // Returns -1 right away; the outcome is only known in the listener.
        return -1;
    }

    /**
     * Holds the row's child views, filled once when the row is inflated.
     */
    class ViewHolder {
        ImageView im_icon_url;
        TextView tv_title;
        TextView tv_intelligence;
        TextView tv_popularity;
        TextView tv_accuracy;
        FocusView ll_gz;
        TextView tv_act_recom;
        LinearLayout ll_new_intelligence;
        TextView tv_intelligence_number;
        RelativeLayout rl_new_intelligence;
    }
}
