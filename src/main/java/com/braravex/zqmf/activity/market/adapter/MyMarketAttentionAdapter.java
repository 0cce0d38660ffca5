/*
 * Fills one shared row layout, inside a RecyclerView, from market user entries, with an optional
 * header view that takes position 0. The mode passed to the three-argument setList decides on each
 * bind which fields a row fills and which it hides. A row tap reaches the registered listener
 * through the adapter's own onClick, which reads the ListBean stored in the row's tag. The follow
 * button first checks the login state, then flips the bean's is_focus in place and posts an add or
 * del request through FocusMatch. Only a reply whose msg_code matches the expected code redraws
 * the list.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.adapter.FreeGrivadeAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Recycler adapter for a followed-users list. One row layout is reused for several screens, and
 * the int type chooses which fields each row shows. Rows come from ListBeans by adapter position,
 * less one while a header is set.
 */
public class MyMarketAttentionAdapter extends RecyclerView.Adapter<MyMarketAttentionAdapter.Item1ViewHolder> implements View.OnClickListener {
    /**
     * Row kinds returned by getItemViewType; onCreateViewHolder hands back the stored header or
     * footer view when the kind matches and otherwise inflates a data row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * Activity used to inflate rows, load avatars, show tips, run the request and start the login,
     * expert detail and home page screens.
     */
    private Activity context;
    /**
     * Row beans are held by reference from the caller, and follow taps change is_focus on them in
     * place. The field is null until setList runs, and getItemCount gives 0 while it is null.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> ListBeans;
    /**
     * Layout mode read on every bind. Values 0, 1, 3, 4, 6, 7, 11 and 117 each have a branch; any
     * other value fills only the nick name, trend icon and follow button.
     */
    private int type = 0;
    /**
     * Sent as a string to PersonalHomePageActivity3 when a visitor who is not an expert is tapped
     * in a type 3 row.
     */
    private int ot_type = 0;
    /**
     * Time of the last visitor tap, shared by every row and every grid.
     */
    private long last_time = 0;

    /**
     * While set, this view takes position 0 and shifts data by one. The view holder constructor
     * compares its view with this field to skip the subview lookups.
     */
    private View mHeaderView;
    private View mFooterView;

    /**
     * Starts with no list, so nothing shows until setList is called.
     */
    public MyMarketAttentionAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Keeps the current type and ot_type, which stay 0 unless the three-argument form set them,
     * then redraws every row.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> ListBeans) {
        this.ListBeans = ListBeans;
        notifyDataSetChanged();
    }

    /**
     * Both modes are stored before notifyDataSetChanged, so the rebind already uses the new layout
     * mode.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> ListBeans, int type, int ot_type) {
        this.ListBeans = ListBeans;
        this.type = type;
        this.ot_type = ot_type;
        notifyDataSetChanged();
    }

    /**
     * Null until set; onClick then does nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Receives the tapped row view and the bean that onBindViewHolder stored in its tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RDmarketsIndexBean.ListBean data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only data rows made in onCreateViewHolder have this adapter as their click listener, so
        // the tag is the ListBean from the latest bind.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (RDmarketsIndexBean.ListBean) v.getTag());
        }
    }

    //获取HeaderView
    public View getHeaderView() {
        return mHeaderView;
    }

    //设置HeaderView
    public void setHeaderView(View headerView) {
        // This only announces an insert at 0. Data lookups in onBindViewHolder are shifted by one
        // while a header is set.
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    //获取当前条目的类型
    @Override
    public int getItemViewType(int position) {
        //当没有Header和FooterView时，则不需要进行类型判断，直接返回类型为TYPE_NORMAL
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        //当有Header和FooterView是，通过position来获取当前的条目类型是什么
        if (position == 0) {
            return TYPE_HEADER;
        }
        // The last position and every other position after 0 both give TYPE_NORMAL, so with a
        // header set only position 0 differs.
        if (position == getItemCount() - 1) {
            return TYPE_NORMAL;
        } else {
            return TYPE_NORMAL;
        }
    }

    //根据类型创建Header、Footer或普通条目的ViewHolder
    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored view itself, so only one such holder can be
        // shown at a time.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Item1ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new Item1ViewHolder(mFooterView);
        }
        // Every mode shares this one layout; each branch in onBindViewHolder shows or hides parts
        // of it.
        View layout = LayoutInflater.from(context).inflate(R.layout.recommended_markets_limit_item, parent, false);
        // Every data row uses the adapter itself as its click listener; onClick gets the bean from
        // the tag.
        layout.setOnClickListener(this);
        return new Item1ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final Item1ViewHolder holder, final int position) {
        //判断当前位置的类型
        int viewType = getItemViewType(position);
        // Header rows skip all binding and fall through to the final branch, which returns.
        if (viewType == TYPE_NORMAL) {
            //正常的ViewHolder绑定数据
            if (holder instanceof Item1ViewHolder) {
                // Logging only; it has no effect on what gets bound.
                if (ListBeans != null && position != 0 && ListBeans.size() > 1)
                    Logger.i("----------postion---list---->" + ListBeans.size());
                // Index is the adapter position less one while a header is set. With no header or
                // footer, position n maps to ListBeans.get(n).
                final RDmarketsIndexBean.ListBean listBean = ListBeans.get(mHeaderView == null ? position : position - 1);
                // Stored so onClick can pass this row's bean to the listener.
                holder.itemView.setTag(listBean);
                // Mode 0 sets fans K with a colon, V, the number badge, the roi texts and the roi
                // background colour.
                if (type == 0) {
                    holder.tv_k.setText(listBean.getFans().getK() + "：");
                    holder.tv_v.setText(listBean.getFans().getV());
                    // A sum of 0 or less hides the badge. For example, sum 3 shows the badge with
                    // 3, and sum 0 hides it.
                    if (listBean.getSum() > 0) {
                        holder.numberview.setVisibility(View.VISIBLE);
                        holder.numberview.setNumberView(listBean.getSum(), true);
                    } else {
                        holder.numberview.setVisibility(View.GONE);
                    }
                    holder.tv_roi.setText(listBean.getRoi());
                    holder.tv_roi_desc.setText(listBean.getRoi_desc());
                    // StrUtil.strToColor turns the roi_color string into the colour int used as
                    // the background.
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                } else if (type == 1) {
                    if (listBean.getSum() > 0) {
                        holder.numberview.setVisibility(View.VISIBLE);
                        holder.numberview.setNumberView(listBean.getSum(), true);
                    } else {
                        holder.numberview.setVisibility(View.GONE);
                    }
                    holder.tv_rank.setVisibility(View.VISIBLE);
                    // True widens the rank column to 40 dp so the rank number fits.
                    setLeftViewLayout(holder, true);
                    holder.tv_rank.setText(listBean.getRank() + "");
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                    holder.tv_k.setText(listBean.getFans().getK() + "：");
                    holder.tv_v.setText(listBean.getFans().getV());
                    holder.tv_roi.setText(listBean.getRoi());
                    holder.tv_roi_desc.setText(listBean.getRoi_desc());
                } else if (type == 4) {
                    holder.lt_text.setVisibility(View.GONE);
                    holder.im_url.setVisibility(View.VISIBLE);
                    String imgUrl = listBean.getProfile_image();
                    GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, imgUrl, holder.im_url);
                    if (listBean.getSum() > 0) {
                        holder.numberview.setVisibility(View.VISIBLE);
                        holder.numberview.setNumberView(listBean.getSum(), true);
                    } else {
                        holder.numberview.setVisibility(View.GONE);
                    }
                    holder.tv_rank.setVisibility(View.VISIBLE);
                    setLeftViewLayout(holder, true);
                    holder.tv_rank.setText(listBean.getRank() + "");
                    holder.tv_k.setText(listBean.getFans().getK() + "：");
                    holder.tv_v.setText(listBean.getFans().getV());
                } else if (type == 3) {
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                    holder.tv_k.setText("消费");
                    holder.tv_v.setText(listBean.getConsume_cnt() + "");
                    holder.tv_ield.setVisibility(View.VISIBLE);
                    holder.tv_win_cnt.setVisibility(View.VISIBLE);
                    holder.tv_win_cnt_number.setVisibility(View.VISIBLE);
                    holder.tv_win_cnt_number.setText("  " + String.valueOf(listBean.getWin_cnt()));
                    holder.tv_lose_cnt.setVisibility(View.VISIBLE);
                    holder.tv_lose_cnt_number.setVisibility(View.VISIBLE);
                    holder.tv_lose_cnt_number.setText(String.valueOf(listBean.getLose_cnt()) + "");
                    holder.lt_rank.setVisibility(View.VISIBLE);
                    holder.ll_is_focus.setVisibility(View.GONE);
                    holder.tv_ranks.setText(listBean.getRank() + "");
                    holder.tv_roi.setText(listBean.getRoi());
                    holder.tv_roi_desc.setText(listBean.getRoi_desc());
                    holder.lt_visit.setVisibility(View.VISIBLE);
                    // A new grid adapter is built on every bind and fed this row's visit list.
                    FreeGrivadeAdapter freeGrivadeAdapter = new FreeGrivadeAdapter(context);
                    freeGrivadeAdapter.setList(listBean.getVisit());
                    holder.gridview.setAdapter(freeGrivadeAdapter);
                    holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The position here is the grid cell index and shadows the outer row
                            // position; listBean is the one captured from this bind.
                            final RDmarketsIndexBean.VisitBean visitBean = listBean.getVisit().get(position);
                            // When Tools.LongSpace rejects the gap, the tap is dropped. The time
                            // is updated in both branches, so every tap, kept or dropped, restarts
                            // the gap for the next one.
                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                last_time = System.currentTimeMillis();
                            } else {
                                last_time = System.currentTimeMillis();
                                return;
                            }
                            // An is_expert of "1" opens the expert detail screen with expert_id;
                            // any other value opens the personal page with user_id and ot_type.
                            if (visitBean.getIs_expert().equals("1"))
                                RDMarketsVipDetailsActivity.show(context, visitBean.getExpert_id(), false);
                            else
                                PersonalHomePageActivity3.show(context, visitBean.getUser_id(), ot_type + "", 0);
                        }
                    });
                } else if (type == 11) {
                    // Mode 11 shows the VIP icon only when finance_plan is 1 and narrows the rank
                    // column; the rest matches mode 0.
                    if (listBean.getFinance_plan() == 1)
                        holder.iv_vip_my_attention.setVisibility(View.VISIBLE);
                    else
                        holder.iv_vip_my_attention.setVisibility(View.GONE);
                    holder.tv_k.setText(listBean.getFans().getK() + "：");
                    holder.tv_v.setText(listBean.getFans().getV());
                    if (listBean.getSum() > 0) {
                        holder.numberview.setVisibility(View.VISIBLE);
                        holder.numberview.setNumberView(listBean.getSum(), true);
                    } else {
                        holder.numberview.setVisibility(View.GONE);
                    }
                    setLeftViewLayout(holder, false);
                    holder.tv_roi.setText(listBean.getRoi());
                    holder.tv_roi_desc.setText(listBean.getRoi_desc());
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                } else if (type == 6) {
                    // Mode 6 always shows the VIP icon and leaves the rank column as it is.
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
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                } else if (type == 7) {
                    // Mode 7 shows the arrow and hides the follow button. last_box_time gets its
                    // text even though its view is hidden.
                    setLeftViewLayout(holder, false);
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
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                    holder.last_box_time.setVisibility(View.GONE);
                    holder.last_box_time.setText(listBean.getLast_box_time());
                } else if (type == 117) {
                    setLeftViewLayout(holder, false);
                    holder.im_arrow.setVisibility(View.VISIBLE);
                    holder.ll_is_focus.setVisibility(View.GONE);
                    holder.tv_k.setText(listBean.getFans().getK());
                    holder.tv_v.setText(listBean.getFans().getV());
                    holder.tv_roi.setText(listBean.getRoi());
                    holder.tv_roi_desc.setText(listBean.getRoi_desc());
                    holder.lt_text.setBackgroundColor(StrUtil.strToColor(listBean.getRoi_color()));
                }
                // The nick name, trend icon and follow button below are set for every mode.
                holder.tv_nick_name.setText(listBean.getNick_name());
                // Trend 0 hides the icon, 1 picks the up drawable and 2 the down drawable. Any
                // other value leaves the icon as an earlier bind set it.
                if (listBean.getRoi_trend() == 0) {
                    holder.im_roi_trend.setVisibility(View.GONE);
                } else if (listBean.getRoi_trend() == 1) {
                    holder.im_roi_trend.setImageResource(R.drawable.icon_up);
                } else if (listBean.getRoi_trend() == 2) {
                    holder.im_roi_trend.setImageResource(R.drawable.icon_down);
                }
                // is_focus 1 marks the user as followed: the flag is false and a tap sends del.
                // Any other value goes to the else branch.
                if (listBean.getIs_focus() == 1) {  //关注
                    holder.ll_is_focus.setViewflag(false);
                    holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PersonSharePreference.isLogInState(context)) {
                                // The bean changes right after the request is sent, before any
                                // reply. The row is redrawn only when the reply matches the
                                // expected code.
                                FocusMatch(listBean.getUser_id() + "", "del", position);
                                listBean.setIs_focus(0);
                            } else {
                                // When not logged in, the same unfollow runs after a successful
                                // login; a failed login does nothing.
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
                } else {  //已取消
                    // is_focus is anything but 1, so the flag is true and a tap sends add.
                    holder.ll_is_focus.setViewflag(true);
                    holder.ll_is_focus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (PersonSharePreference.isLogInState(context)) {
                                // The row user id is compared with the logged-in id, so nobody can
                                // follow themselves; that case only shows an alert.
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
            }
        } else if (viewType == TYPE_HEADER) {
            // The header view arrives ready-made from setHeaderView, so there is nothing to bind.
            return;
        }
    }


    /**
     * A null list gives 0 even with a header or footer set, so neither shows before setList. For
     * example, 5 beans with a header give 6, and with both a header and a footer they give 7.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return ListBeans != null ? ListBeans.size() : 0;
        } else if (mHeaderView == null && mFooterView != null) {
            return ListBeans != null ? ListBeans.size() + 1 : 0;
        } else if (mHeaderView != null && mFooterView == null) {
            return ListBeans != null ? ListBeans.size() + 1 : 0;
        } else {
            return ListBeans != null ? ListBeans.size() + 2 : 0;
        }
    }

    /**
     * Holds the subviews of the shared row layout, looked up once for each inflated data row.
     */
    class Item1ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lt_text;
        TextView tv_nick_name;
        TextView tv_rank;
        TextView tv_k;
        TextView tv_v;
        TextView tv_roi;
        TextView tv_roi_desc;
        FocusView ll_is_focus;
        ImageView im_roi_trend;
        TextView tv_ield;
        TextView tv_win_cnt_number;
        TextView tv_win_cnt;
        TextView tv_lose_cnt_number;
        TextView tv_lose_cnt;
        LinearLayout lt_rank;
        TextView tv_ranks;
        LinearLayout lt_visit;
        GridView gridview;
        ImageView im_arrow;
        NumberView numberview;
        ImageView iv_vip_my_attention;
        TextView last_box_time;
        ImageView im_url;

        public Item1ViewHolder(View view) {
            super(view);
            // Header and footer holders keep every field null; only TYPE_NORMAL binding reads
            // them.
            if (itemView == mHeaderView)
                return;
            if (itemView == mFooterView)
                return;
            lt_text = (LinearLayout) view.findViewById(R.id.lt_text);
            tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
            tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            tv_k = (TextView) view.findViewById(R.id.tv_k);
            tv_v = (TextView) view.findViewById(R.id.tv_v);
            tv_roi = (TextView) view.findViewById(R.id.tv_roi);
            tv_roi_desc = (TextView) view.findViewById(R.id.tv_roi_desc);
            // The follow view is looked up by the ll_gz id.
            ll_is_focus = (FocusView) view.findViewById(R.id.ll_gz);
            im_roi_trend = (ImageView) view.findViewById(R.id.im_roi_trend);
            tv_ield = (TextView) view.findViewById(R.id.tv_ield);
            tv_win_cnt_number = (TextView) view.findViewById(R.id.tv_win_cnt_number);
            tv_win_cnt = (TextView) view.findViewById(R.id.tv_win_cnt);
            tv_lose_cnt_number = (TextView) view.findViewById(R.id.tv_lose_cnt_number);
            tv_lose_cnt = (TextView) view.findViewById(R.id.tv_lose_cnt);
            lt_rank = (LinearLayout) view.findViewById(R.id.lt_rank);
            tv_ranks = (TextView) view.findViewById(R.id.tv_ranks);
            lt_visit = (LinearLayout) view.findViewById(R.id.lt_visit);
            gridview = (GridView) view.findViewById(R.id.gridview);
            im_arrow = (ImageView) view.findViewById(R.id.im_arrow);
            numberview = (NumberView) view.findViewById(R.id.numberview);
            iv_vip_my_attention = (ImageView) view.findViewById(R.id.iv_vip_my_attention);
            last_box_time = (TextView) view.findViewById(R.id.last_box_time);
            im_url = (ImageView) view.findViewById(R.id.im_url);
        }
    }

    /**
     * Sets the width on the params object tv_rank already holds: 40 dp when shown, 12 dp when
     * hidden. Hiding also clears the rank text.
     */
    private void setLeftViewLayout(Item1ViewHolder holder, boolean isShow) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.tv_rank.getLayoutParams();
        if (isShow) {
            lp.width = DeviceUtil.dip2px(40);
        } else {
            holder.tv_rank.setText("");
            lp.width = DeviceUtil.dip2px(12);
        }
    }

    /**
     * Builds the JSON body, leaving out any empty value, and posts it. The reply's msg_code
     * decides between a success tip with a full redraw and a failure tip. A network failure only
     * prints the error, and the bean keeps its flipped is_focus. The result is always -1 and the
     * callers ignore it, as they also ignore the position argument.
     */
    private int FocusMatch(String gz_user_id, final String status, final int position) {
        JSONObject jsonData = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                jsonData.put("gz_user_id", gz_user_id);
            }
            // fans_id is the logged-in user, and gz_user_id is the user shown in the row.
            String fans_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(fans_id)) {
                jsonData.put("fans_id", fans_id);
            }
            if (!TextUtils.isEmpty(status)) {
                jsonData.put("status", status);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The response callbacks capture status, so each reply picks its tip from the action that
        // sent it.
        new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(jsonData,
                true, new DataTaskListener() {

                    @Override
                    public void success(String json) {
                        try {
                            // The reply is parsed as a BaseBean; a parse error or a missing
                            // msg_code is caught below and shows no tip.
                            ObjectMapper objectMapper = new ObjectMapper();
                            BaseBean bean = objectMapper.readValue(json, BaseBean.class);
                            // Only this exact msg_code counts as success, and every other value
                            // shows the failure tip for the action that was sent.
                            if (bean.getMsg_code().equals("9004")) {
                                if ("del".equals(status)) {
                                    Tips.showTips(context, "已取消订阅");
                                } else {
                                    Tips.showTips(context, "订阅成功");
                                }
                                // Redraws every row from beans whose is_focus the click already
                                // flipped.
                                notifyDataSetChanged();
                            } else {
                                if ("del".equals(status)) {
                                    Tips.showTips(context, "取消订阅失败");
                                } else {
                                    Tips.showTips(context, "订阅失败");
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
        return -1;
    }
}
