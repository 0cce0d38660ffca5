/*
 * Fills list rows that describe users from a list of RDmarketsIndexBean.ListBean, and lets the
 * viewer follow or unfollow each user over the network. setList swaps in the data and refreshes
 * the list. getView reuses row views through a ViewHolder stored in the shared holder field, and
 * setLeftViewLayout reads that same field, so it only works after getView has bound holder.
 * Tapping the follow view calls FocusMatch either directly or after LoginActivity reports a
 * successful login, then flips the bean's is_guanzhu flag. FocusMatch posts the change, shows a
 * tip from the reply code, and on success redraws the rows so they show the new flag.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

import org.json.JSONObject;

public class CircleguanzhuAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Kept by reference as passed to setList; null means no rows, because getCount then returns 0.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> ListBeans;
    private int ot_type = 0;
    /**
     * Holder of the row bound by the most recent getView call; setLeftViewLayout edits this holder
     * rather than taking one as an argument.
     */
    private ViewHolder holder = null;
    private long last_time = 0;
    private Activity context;

    public CircleguanzhuAdapter(Activity context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Replaces the data and ot_type and asks the attached list to redraw; passing null empties the
     * list.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> list, int ot_type) {
        ListBeans = list;
        this.ot_type = ot_type;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (ListBeans == null) return 0;
        return ListBeans.size();
    }

    @Override
    public Object getItem(int i) {
        // Expects setList to have supplied a non-null list, since the list is read here without a
        // null check.
        return ListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        // A new row is inflated and its children are looked up once; a recycled row gets its
        // cached holder back from the view tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.recommended_markets_limit_item, null);
            holder.lt_text = (LinearLayout) view.findViewById(R.id.lt_text);
            holder.tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
            holder.tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            holder.tv_k = (TextView) view.findViewById(R.id.tv_k);
            holder.tv_v = (TextView) view.findViewById(R.id.tv_v);
            holder.tv_roi = (TextView) view.findViewById(R.id.tv_roi);
            holder.tv_roi_desc = (TextView) view.findViewById(R.id.tv_roi_desc);
            holder.ll_is_focus = (FocusView) view.findViewById(R.id.ll_gz);
            holder.im_roi_trend = (ImageView) view.findViewById(R.id.im_roi_trend);
            holder.tv_ield = (TextView) view.findViewById(R.id.tv_ield);
            holder.tv_win_cnt_number = (TextView) view.findViewById(R.id.tv_win_cnt_number);
            holder.tv_win_cnt = (TextView) view.findViewById(R.id.tv_win_cnt);
            holder.tv_lose_cnt_number = (TextView) view.findViewById(R.id.tv_lose_cnt_number);
            holder.tv_lose_cnt = (TextView) view.findViewById(R.id.tv_lose_cnt);
            holder.lt_rank = (LinearLayout) view.findViewById(R.id.lt_rank);
            holder.tv_ranks = (TextView) view.findViewById(R.id.tv_ranks);
            holder.lt_visit = (LinearLayout) view.findViewById(R.id.lt_visit);
            holder.gridview = (GridView) view.findViewById(R.id.gridview);
            holder.im_arrow = (ImageView) view.findViewById(R.id.im_arrow);
            holder.numberview = (NumberView) view.findViewById(R.id.numberview);
            holder.iv_vip_my_attention = (ImageView) view.findViewById(R.id.iv_vip_my_attention);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final RDmarketsIndexBean.ListBean listBean = ListBeans.get(position);

        // The VIP badge shows only when finance_plan is 1; any other value hides it, so a recycled
        // row never keeps a badge from its previous item.
        if (listBean.getFinance_plan() == 1) {
            holder.iv_vip_my_attention.setVisibility(View.VISIBLE);
        } else {
            holder.iv_vip_my_attention.setVisibility(View.GONE);
        }

        holder.tv_k.setText(listBean.getFans().getK() + "：");
        holder.tv_v.setText(listBean.getFans().getV());

        // The count badge shows only for a positive sum; zero or a negative value hides it.
        if (listBean.getSum() > 0) {
            holder.numberview.setVisibility(View.VISIBLE);
            holder.numberview.setNumberView(listBean.getSum(), true);
        } else {
            holder.numberview.setVisibility(View.GONE);
        }

        // Always the narrow form here: the rank text is cleared and its width is set to 12 dp.
        setLeftViewLayout(false);
        holder.tv_roi.setText(listBean.getRoi());
        holder.tv_roi_desc.setText(listBean.getRoi_desc());
        // The row's background colour is parsed from the roi_color string by StrUtil.strToColor.
        holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
        holder.tv_nick_name.setText(listBean.getNick_name());

        // A trend of 0 hides the arrow, 1 shows the up icon and 2 the down icon; any other value
        // leaves the icon as the recycled view had it.
        if (listBean.getRoi_trend() == 0) {
            holder.im_roi_trend.setVisibility(View.GONE);
        } else if (listBean.getRoi_trend() == 1) {
            holder.im_roi_trend.setVisibility(View.VISIBLE);
            holder.im_roi_trend.setImageResource(R.drawable.icon_up);
        } else if (listBean.getRoi_trend() == 2) {
            holder.im_roi_trend.setVisibility(View.VISIBLE);
            holder.im_roi_trend.setImageResource(R.drawable.icon_down);
        }

        // An is_guanzhu of 1 means the user is already followed: the view is drawn with flag false
        // and a tap sends "del". Otherwise the flag is true and a tap sends "add". The listener is
        // set again on every bind so that the captured listBean and position match this row.
        if (listBean.getIs_guanzhu() == 1) {
            holder.ll_is_focus.setViewflag(false);
            holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PersonSharePreference.isLogInState(context)) {
                        FocusMatch(listBean.getUser_id() + "", "del", position);
                        // The local flag changes as soon as the request is sent, without waiting
                        // for the reply; the row redraws with it when FocusMatch's success path
                        // calls notifyDataSetChanged.
                        listBean.setIs_guanzhu(0);
                    } else {
                        // When not logged in, the removal runs only in the login success callback;
                        // a failed login does nothing.
                        LoginActivity.show(context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                FocusMatch(listBean.getUser_id() + "", "del", position);
                                listBean.setIs_guanzhu(0);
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
                public void onClick(View view) {
                    if (PersonSharePreference.isLogInState(context)) {
                        // Following oneself is refused with a tip, judged by comparing the row's
                        // user id with the logged-in id.
                        if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                            FocusMatch(listBean.getUser_id() + "", "add", position);
                            listBean.setIs_guanzhu(1);
                        } else {
                            Tips.showAlert(context, context.getResources().getString(R.string.focus_myself));
                        }
                    } else {
                        LoginActivity.show(context, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                // The self check runs again after login, because the logged-in id
                                // is only known at that point.
                                if (!listBean.getUser_id().equals(PersonSharePreference.getUserLogInId())) {
                                    FocusMatch(listBean.getUser_id() + "", "add", position);
                                    listBean.setIs_guanzhu(1);
                                } else {
                                    Tips.showAlert(context, context.getResources().getString(R.string.focus_myself));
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
        return view;
    }

    /**
     * A wide layout gives tv_rank 40 dp; a narrow one clears its text and gives it 12 dp. Either
     * way the existing LayoutParams object is changed in place.
     */
    private void setLeftViewLayout(boolean isWide) {
        LinearLayout.LayoutParams left_param = (LinearLayout.LayoutParams) holder.tv_rank.getLayoutParams();
        if (isWide) {
            left_param.width = DeviceUtil.dip2px(40);
        } else {
            holder.tv_rank.setText("");
            left_param.width = DeviceUtil.dip2px(12);
        }
    }

    /**
     * Builds the request body from gz_user_id, fans_id (the logged-in id) and status. Each key is
     * left out when its value is null or empty.
     */
    private void FocusMatch(String gz_user_id, final String status, final int position) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                json.put("gz_user_id", gz_user_id);
            }
            String userLogInId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userLogInId)) {
                json.put("fans_id", userLogInId);
            }
            if (!TextUtils.isEmpty(status)) {
                json.put("status", status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String msg) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // The reply is parsed into a BaseBean with Jackson. A parse failure is caught
                    // and printed, and no tip is shown.
                    BaseBean baseBean = mapper.readValue(msg, BaseBean.class);
                    // Only a msg_code of "9004" counts as success. status then decides which
                    // message is shown, for example "del" gives the cancel-success text.
                    if (baseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(context, context.getResources().getString(R.string.focus_sucess_cancel));
                        } else {
                            Tips.showTips(context, context.getResources().getString(R.string.focus_sucess));
                        }
                        notifyDataSetChanged();
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(context, context.getResources().getString(R.string.focus_fail_cancel));
                        } else {
                            Tips.showTips(context, context.getResources().getString(R.string.focus_fail));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Caches a row's child views so that binding a recycled row skips findViewById.
     */
    class ViewHolder {
        TextView tv_rank, tv_nick_name, tv_roi, tv_roi_desc, tv_win_cnt_number, tv_win_cnt, tv_ield,
                tv_k, tv_v, tv_lose_cnt_number, tv_lose_cnt, tv_ranks;
        FocusView ll_is_focus;
        ImageView im_roi_trend;
        ImageView im_arrow;
        LinearLayout lt_text, lt_rank, lt_visit;
        GridView gridview;
        NumberView numberview;
        ImageView iv_vip_my_attention;
    }
}
