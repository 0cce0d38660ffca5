/*
 * Binds rows of a list of market entries, each with nickname, fan count, return figures, a trend
 * arrow and a follow button, and lets the user follow or unfollow the entry's user. The caller
 * passes the rows and two mode values through setList. getView then lays out each row according to
 * the mode held in type. Tapping the follow button runs FocusMatch, which posts the change to the
 * server and refreshes the list when the reply reports success. The shared holder field ties
 * getView to setLeftViewLayout, which acts on whichever row getView is binding at that moment.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * List adapter whose row layout depends on an adapter-wide mode, so every row in one list is bound
 * by the same branch of getView.
 */
public class RDFreeboxAdapter extends BaseAdapter {

    /**
     * Rows to display; null until setList is first called, and getCount treats that as an empty
     * list.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> ListBeans;
    private LayoutInflater inflater;
    /**
     * Layout mode that picks the branch in getView; values handled are 0, 1, 3, 4, 6, 7, 11 and
     * 117, and any other value only runs the common bindings at the end.
     */
    private int type = 0;
    /**
     * Passed on as a string to PersonalHomePageActivity3.show when a visitor in the type 3 grid is
     * tapped.
     */
    private int ot_type = 0;
    /**
     * Holder of the row currently being bound; getView assigns it before anything else, and
     * setLeftViewLayout relies on that.
     */
    private ViewHolder holder = null;
    /**
     * Time in milliseconds of the last tap in any row's visitor grid, shared across all rows and
     * used to filter repeated taps.
     */
    private long last_time = 0;
    private Activity context;

    public RDFreeboxAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the rows and both modes together, then redraws so every visible row is rebound
     * under the new mode.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> list, int type, int ot_type) {
        this.ListBeans = list;
        this.type = type;
        this.ot_type = ot_type;
        this.notifyDataSetChanged();
    }

    public int getCount() {
        if (ListBeans == null) {
            return 0;
        }
        return ListBeans.size();
    }

    public Object getItem(int position) {
        return ListBeans.get(position);
    }

    /**
     * The position doubles as the id, so ids are only stable while the list is unchanged.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses a recycled row when one is given, then applies the mode-specific bindings followed by
     * the bindings common to every mode, and last the follow button.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // from a parent.
            convertView = inflater.inflate(
                    R.layout.recommended_markets_limit_item, null);
            holder.lt_text = (LinearLayout) convertView.findViewById(R.id.lt_text);
            holder.tv_nick_name = (TextView) convertView.findViewById(R.id.tv_nick_name);
            holder.tv_rank = (TextView) convertView.findViewById(R.id.tv_rank);
            holder.tv_k = (TextView) convertView.findViewById(R.id.tv_k);
            holder.tv_v = (TextView) convertView.findViewById(R.id.tv_v);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_roi_desc = (TextView) convertView.findViewById(R.id.tv_roi_desc);
            holder.ll_is_focus = (FocusView) convertView.findViewById(R.id.ll_gz);
            holder.im_roi_trend = (ImageView) convertView.findViewById(R.id.im_roi_trend);
            holder.tv_ield = (TextView) convertView.findViewById(R.id.tv_ield);
            holder.tv_win_cnt_number = (TextView) convertView.findViewById(R.id.tv_win_cnt_number);
            holder.tv_win_cnt = (TextView) convertView.findViewById(R.id.tv_win_cnt);
            holder.tv_lose_cnt_number = (TextView) convertView.findViewById(R.id.tv_lose_cnt_number);
            holder.tv_lose_cnt = (TextView) convertView.findViewById(R.id.tv_lose_cnt);
            holder.lt_rank = (LinearLayout) convertView.findViewById(R.id.lt_rank);
            holder.tv_ranks = (TextView) convertView.findViewById(R.id.tv_ranks);
            holder.lt_visit = (LinearLayout) convertView.findViewById(R.id.lt_visit);
            holder.gridview = (GridView) convertView.findViewById(R.id.gridview);
            holder.im_arrow = (ImageView) convertView.findViewById(R.id.im_arrow);
            holder.numberview = (NumberView) convertView.findViewById(R.id.numberview);

            holder.iv_vip_my_attention = (ImageView) convertView.findViewById(R.id.iv_vip_my_attention);
            holder.last_box_time = (TextView) convertView.findViewById(R.id.last_box_time);
            holder.im_url = (ImageView) convertView.findViewById(R.id.im_url);

            // Storing the holder as the tag lets a recycled row skip the findViewById lookups on
            // its next bind.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners created below can keep referring to this row's
        // entry.
        final RDmarketsIndexBean.ListBean listBean = ListBeans.get(position);

        // Mode 0 shows fans, the count badge and the return block, with no rank column change.
        if (type == 0) {
            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());

            // The count badge appears only for a positive sum; for example sum 3 shows the badge
            // with 3, and sum 0 hides it.
            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }
            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
            // roi_color must be a colour string such as "#FF5500" in every mode that uses it.
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
        }

        // Mode 1 adds a visible rank number in a widened left column.
        if (type == 1) {
            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }
            holder.tv_rank.setVisibility(View.VISIBLE);
            // Widens the rank column to 40dp; it must run after holder is assigned for this row.
            setLeftViewLayout(true);
            // Concatenating with "" turns the int into text, because TextView.setText(int) would
            // treat the number as a string resource id.
            holder.tv_rank.setText("" + listBean.getRank());

            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());

            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
        }

        // Mode 4 swaps the coloured text block for the user's avatar and shows rank and fans,
        // without the return figures.
        if (type == 4) {
            holder.lt_text.setVisibility(View.GONE);
            holder.im_url.setVisibility(View.VISIBLE);
            String url = listBean.getProfile_image();
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, url,holder.im_url);

            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }
            holder.tv_rank.setVisibility(View.VISIBLE);
            setLeftViewLayout(true);
            holder.tv_rank.setText("" + listBean.getRank());

            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());
        }

        // Mode 3 shows spending, win and loss counts, a rank block and a grid of visitors, and
        // hides the follow button.
        if (type == 3) {
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
            holder.tv_k.setText("消费");
            holder.tv_v.setText("" + listBean.getConsume_cnt());

            holder.tv_ield.setVisibility(View.VISIBLE);
            holder.tv_win_cnt.setVisibility(View.VISIBLE);
            holder.tv_win_cnt_number.setVisibility(View.VISIBLE);
            holder.tv_win_cnt_number.setText("  " + listBean.getWin_cnt());
            holder.tv_lose_cnt.setVisibility(View.VISIBLE);
            holder.tv_lose_cnt_number.setVisibility(View.VISIBLE);
            // Appending "" makes a String for the same reason as the rank, avoiding the
            // resource-id overload of setText.
            holder.tv_lose_cnt_number.setText(listBean.getLose_cnt() + "");
            holder.lt_rank.setVisibility(View.VISIBLE);
            holder.ll_is_focus.setVisibility(View.GONE);
            holder.tv_ranks.setText(listBean.getRank() + "");

            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());

            holder.lt_visit.setVisibility(View.VISIBLE);
            // A new grid adapter is built on every bind, so the visitor grid always matches this
            // row's visit list.
            FreeGrivadeAdapter freeGriAdapter = new FreeGrivadeAdapter(context);
            freeGriAdapter.setList(listBean.getVisit());
            holder.gridview.setAdapter(freeGriAdapter);
            holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position_0, long id) {
                    // The grid adapter was given listBean.getVisit(), so position_0 indexes the
                    // same list here.
                    RDmarketsIndexBean.VisitBean visitBean = listBean.getVisit().get(position_0);
                    // A tap opens a page only when Tools.LongSpace accepts the gap since
                    // last_time; the timestamp is refreshed in both cases, so it always holds the
                    // latest tap.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        // Visitors flagged "1" open the expert detail page by expert id; everyone
                        // else opens the personal page by user id with ot_type as a string.
                        if (visitBean.getIs_expert().equals("1")) {
                            RDMarketsVipDetailsActivity.show(context, visitBean.getExpert_id(), false);
                        } else {
                            PersonalHomePageActivity3.show(context, visitBean.getUser_id(), ot_type + "", 0);
                        }
                    } else {
                        last_time = System.currentTimeMillis();
                    }
                }
            });
        }

        // Mode 11 shows the attention badge only when finance_plan is 1 and uses the narrow left
        // column with no rank.
        if (type == 11) {
            if (listBean.getFinance_plan() == 1) {
                holder.iv_vip_my_attention.setVisibility(View.VISIBLE);
            } else {
                holder.iv_vip_my_attention.setVisibility(View.GONE);
            }
            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());

            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }

            // Clears the rank text and narrows the left column to 12dp.
            setLeftViewLayout(false);

            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
        }

        // Mode 6 always shows the attention badge, whatever the entry's fields.
        if (type == 6) {
            holder.iv_vip_my_attention.setVisibility(View.VISIBLE);
            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());

            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }
            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
        }

        // Mode 7 shows an arrow in place of the follow button and uses the narrow left column.
        if (type == 7) {
            setLeftViewLayout(false);
            holder.im_arrow.setVisibility(View.VISIBLE);
            holder.ll_is_focus.setVisibility(View.GONE);
            holder.tv_k.setText(listBean.getFans().getK() + "：");
            holder.tv_v.setText(listBean.getFans().getV());

            if (listBean.getSum() > 0) {
                holder.numberview.setVisibility(View.VISIBLE);
                holder.numberview.setNumberView(listBean.getSum(), true);
            } else {
                holder.numberview.setVisibility(View.GONE);
            }

            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));


            holder.last_box_time.setVisibility(View.GONE);
            holder.last_box_time.setText(listBean.getLast_box_time());
        }

        // Mode 117 is like mode 7 but puts the fan label without the colon and leaves the count
        // badge as it is.
        if (type == 117) {
            setLeftViewLayout(false);
            holder.im_arrow.setVisibility(View.VISIBLE);
            holder.ll_is_focus.setVisibility(View.GONE);
            holder.tv_k.setText(listBean.getFans().getK());
            holder.tv_v.setText(listBean.getFans().getV());

            holder.tv_roi.setText(listBean.getRoi());
            holder.tv_roi_desc.setText(listBean.getRoi_desc());
            holder.lt_text.setBackgroundColor(Color.parseColor(listBean.getRoi_color()));
        }

        // Bindings from here on apply to every mode.
        holder.tv_nick_name.setText(listBean.getNick_name());
        // Trend 1 shows the up icon, 2 the down icon and 0 hides it; any other value leaves the
        // image as the recycled row last had it.
        if (listBean.getRoi_trend() == 0) {
            holder.im_roi_trend.setVisibility(View.GONE);
        } else if (listBean.getRoi_trend() == 1) {
            holder.im_roi_trend.setVisibility(View.VISIBLE);
            holder.im_roi_trend.setImageResource(R.drawable.icon_up);
        } else if (listBean.getRoi_trend() == 2) {
            holder.im_roi_trend.setVisibility(View.VISIBLE);
            holder.im_roi_trend.setImageResource(R.drawable.icon_down);
        }

        // The flag given to setViewflag is the opposite of is_focus, and the listener chosen here
        // decides whether a tap sends "del" or "add".
        if (listBean.getIs_focus() == 1) {
            holder.ll_is_focus.setViewflag(false);
            holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user unfollows at once; otherwise the login screen opens and the
                    // same unfollow runs in its success callback.
                    if (PersonSharePreference.isLogInState(context)) {
                        FocusMatch(listBean.getUser_id() + "", "del", position);
                        // The local flag flips as soon as the request is sent, before the reply,
                        // so the next rebind shows the new state.
                        listBean.setIs_focus(0);
                    } else {
                        LoginActivity.show(context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                FocusMatch(listBean.getUser_id() + "", "del", position);
                                listBean.setIs_focus(0);

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                }
            });
        } else {
            holder.ll_is_focus.setViewflag(true);
            holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PersonSharePreference.isLogInState(context)) {
                        // Following is refused when the row's user id equals the logged-in user's
                        // id, shown as an alert.
                        if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                            FocusMatch(listBean.getUser_id() + "", "add", position);
                            listBean.setIs_focus(1);
                        } else {
                            Tips.showAlert(context, "不能关注自己！");
                        }
                    } else {
                        LoginActivity.show(context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                    FocusMatch(listBean.getUser_id() + "", "add", position);
                                    listBean.setIs_focus(1);
                                } else {
                                    Tips.showAlert(context, "不能关注自己！");
                                }
                            }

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

    /**
     * 编号 和  关注隐藏 设置左边布局
     */
    private void setLeftViewLayout(boolean flag) {
        // Changes the rank TextView's existing layout params object in place through the shared
        // holder: 40dp when a rank is shown, 12dp with the text cleared otherwise.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) holder.tv_rank.getLayoutParams();
        if (flag) {
            layoutParam.width = DeviceUtil.dip2px(40);
        } else {
            holder.tv_rank.setText("");
            layoutParam.width = DeviceUtil.dip2px(12);
        }
    }

    /**
     * 添加或删除关注
     */
    private int FocusMatch(String gz_user_id, final String status, final int position) {
        // Builds a JSON body with the followed user id, the logged-in user id as fans_id and "add"
        // or "del", then posts it; the outcome only arrives later in the listener.
        JSONObject jsonObject = new JSONObject();
        try {
            // Empty values are left out of the body instead of being sent as empty strings.
            if (!TextUtils.isEmpty(gz_user_id)) {
                jsonObject.put("gz_user_id", gz_user_id);
            }
            String fans_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(fans_id)) {
                jsonObject.put("fans_id", fans_id);
            }
            if (!TextUtils.isEmpty(status)) {
                jsonObject.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts to the follow endpoint from AppIntefaceUrlConfig through VolleyTask.
        VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);
        task.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean bean = mapper.readValue(data, BaseBean.class);
                    // Message code "9004" counts as success; any other code shows the failure tip
                    // that matches status.
                    if (bean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(context, "已取消订阅");
                        } else {
                            Tips.showTips(context, "订阅成功");
                        }
                        // Rebinding the rows makes each follow button reflect the flags already
                        // changed in the click handlers.
                        notifyDataSetChanged();
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(context, "取消订阅失败");
                        } else {
                            Tips.showTips(context, "订阅失败");
                        }
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed into BaseBean is only printed, with no tip
                    // shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
        // Always -1, whatever happens to the request.
        return -1;
    }

    /**
     * View references looked up once per inflated row and reused while that row is recycled.
     */
    class ViewHolder {
        TextView tv_nick_name, tv_rank, tv_roi, tv_roi_desc, tv_k, tv_v, tv_ield, tv_win_cnt, tv_win_cnt_number,
                tv_lose_cnt, tv_lose_cnt_number, tv_ranks, last_box_time;

        ImageView im_roi_trend, im_arrow,iv_vip_my_attention,im_url;
        FocusView ll_is_focus;
        LinearLayout lt_text, lt_rank, lt_visit;
        GridView gridview;
        NumberView numberview;

    }
}
