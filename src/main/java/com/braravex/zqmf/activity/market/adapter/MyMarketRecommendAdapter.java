/*
 * Binds a list of MyMarketBean.BoxBean entries into RecyclerView rows inflated from
 * recommend_my_market_new_item, with an optional header view placed at adapter position 0. Callers
 * pass the list and a display type through setList, and a selected subset through the
 * three-argument setList or setmaps; each of these calls redraws every row. onBindViewHolder maps
 * an adapter position back to a list index, resets the views that only some branches show, then
 * fills the row from the bean's author, match status, box type, price and read state, and ends
 * with setTagView for three small tags. Row taps go through onClick, which reads the bean stored
 * as the row's tag. The author row and the pre-order buttons start screens directly, and those
 * buttons share one click timestamp.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.VipMemberView;

import java.util.ArrayList;

/**
 * 我的推单
 */
public class MyMarketRecommendAdapter extends RecyclerView.Adapter<MyMarketRecommendAdapter.Item1ViewHolder> implements View.OnClickListener {
    /**
     * Used to inflate rows and read colors and drawables. It is cast to Activity when the author
     * row or a pre-order button is tapped, so those taps need an Activity here.
     */
    private Context context;
    /**
     * Display type set by setList. onBindViewHolder handles 0, 1, 2, 3 and 11. Type 11 highlights
     * the entries found in boxBeans. Type 0 shows the score block without the recommendation block
     * for unstarted matches.
     */
    private int type = 0;
    /**
     * Backing list. While a header is set, a list index equals the adapter position minus one. A
     * null list makes getItemCount return 0, even when a header exists.
     */
    private ArrayList<MyMarketBean.BoxBean> ListBeans;
    /**
     * Time of the last tap on any pre-order button. It is an adapter field, so all rows share it,
     * and every tap overwrites it whether or not Tools.LongSpace lets the action run.
     */
    private long last_time = 0;

    /**
     * 选择
     */
    private ArrayList<MyMarketBean.BoxBean> boxBeans;

    /**
     * Receives row taps from onClick. While it is null, taps do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Replaces the list and the type but keeps the current boxBeans selection, then redraws every
     * row.
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> data, int type) {
        this.ListBeans = data;
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier listener. Passing null is allowed, because onClick checks for null
     * before forwarding.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Each normal row's root view has this adapter as its click listener and carries its bean as
     * tag. The bean forwarded is therefore the one last bound into that row.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // The cast relies on onBindViewHolder having stored a BoxBean as the tag of every
            // normal row.
            mOnItemClickListener.onItemClick(view, (MyMarketBean.BoxBean) view.getTag());
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        /**
         * Called with the tapped row view and the bean bound to it.
         */
        void onItemClick(View view, MyMarketBean.BoxBean msg);
    }

    //HeadView and FooterView
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    /**
     * Optional view shown at adapter position 0. While it is set, every data row sits one position
     * later than its list index.
     */
    private View mHeaderView;
    /**
     * When non-null it adds one to getItemCount.
     */
    private View mFooterView;

    public MyMarketRecommendAdapter(Context context) {
        this.context = context;
    }


    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Stores the header and reports an insert at position 0, so RecyclerView shifts the existing
     * rows down by one instead of rebinding the whole list.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * 设置列表 和 选择的
     *
     * @param data
     * @param type
     * @param boxBeans
     */
    public void setList(ArrayList<MyMarketBean.BoxBean> data, int type, ArrayList<MyMarketBean.BoxBean> boxBeans) {
        // Same as the two-argument setList, but it also replaces the selected subset read by type
        // 11.
        this.ListBeans = data;
        this.type = type;
        this.boxBeans = boxBeans;
        this.notifyDataSetChanged();
    }

    /**
     * With neither a header nor a footer, every position is a normal row. Otherwise position 0 is
     * the header and every other position, the last included, is a normal row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            //最后一个也按普通item加载
            return TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }

    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is reused as supplied. Its holder skips every findViewById lookup in the
        // constructor.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Item1ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new Item1ViewHolder(mFooterView);
        }
        // Normal rows are inflated without being attached to the parent. The adapter itself
        // becomes their click listener and forwards taps through onClick using the row's tag.
        View v = LayoutInflater.from(context).inflate(R.layout.recommend_my_market_new_item, parent, false);
        v.setOnClickListener(this);
        return new Item1ViewHolder(v);
    }

    /**
     * Holds the view lookups for one row of recommend_my_market_new_item. For the header or footer
     * view the constructor returns before any lookup and leaves every field null, which is why
     * binding skips header positions.
     */
    class Item1ViewHolder extends RecyclerView.ViewHolder {

        //用户信息
        RelativeLayout rl_user;
        ImageView im_url;
        TextView nick_name;
        TextView tv_win;
        /**
         * 连红场数
         */
        TextView tv_winright;
        /**
         * Filled with the author's match_cnt, or "0" when that value is empty.
         */
        TextView tv_roi;
        /**
         * Filled with the author's roi_p, or "0%" when that value is empty.
         */
        TextView tv_roi_p;
        TextView tv_steay_p;
        /**
         * Divider that is always shown and hidden together with rl_user.
         */
        View line_style;

        /**
         * 联赛名
         */
        TextView tv_league_name;
        /**
         * 周几
         */
        TextView tv_jc_weekday;
        /**
         * 日期
         */
        TextView tv_jc_date;
        /**
         * 比赛时间
         */
        TextView tv_match_time;
        /**
         * 队伍名
         */
        TextView tv_team_name;
        /**
         * 精华标识
         */
        ImageView iv_essence;
        /**
         * 创建时间
         */
        TextView tv_time;
        /**
         * 比赛结果
         */
        TextView tv_match_result;
        /**
         * 比分
         */
        LinearLayout ll_score_detail;
        /**
         * Binding only recolors this view by read state; it never sets its text.
         */
        TextView tv_tuiguanyu;
        TextView tv_keyword;
        /**
         * 推荐信息
         */
        LinearLayout ll_my_market;
        /**
         * Part of the recommendation block used for finished matches. Binding hides it for
         * unstarted matches when the type is not 0.
         */
        LinearLayout ll_my_market_over;
        /**
         * 推荐号
         */
        TextView tv_recommend_name1;
        /**
         * 推荐
         */
        TextView tv_recommend_name1_1;
        /**
         * 奖金
         */
        TextView tv_recommend_type;
        /**
         * 赔率
         */
        TextView tv_recommend_odds;
        /**
         * 价格
         */
        TextView tv_price;
        /**
         * 价格
         */
        TextView tv_money;
        /**
         * 价格折扣
         */
        TextView tv_money_zk;
        /**
         * 过期
         */
        TextView tv_price_time_over;
        /**
         * 点单冻结
         */
        TextView tv_no_reason_2;
        /**
         * 一场双选
         */
        TextView tv_double_choose_2;

        /**
         * 必过
         */
        TextView tv_good_luck_2;

        /**
         * 预定购买
         */
        TextView tv_pre_buy;
        /**
         * Pre-order button for type 0; tv_pre_buy plays the same role for the other types.
         */
        TextView tv_pre_buy1;

        /**
         * Shown next to tv_pre_buy for box_types "4", on a rounded yellow background built in code
         * during binding.
         */
        TextView tv_buy2;

        /**
         * 不退款
         */
        TextView tv_no_refund;
        /**
         * 红包
         */
        TextView tv_top_num;
        /**
         * 粪包
         */
        TextView tv_step_num;
        ImageView im_step;
        RelativeLayout rl_boxall;
        /**
         * Check mark shown in type 11 when the bean is in boxBeans.
         */
        ImageView xuanzhong;
        /**
         * Spacer shown only when both tv_match_result and tv_price_time_over end up GONE.
         */
        View vHeight;
        /**
         * Five badge icons. In order, each is shown when its badge count (talent, longred, steady,
         * longwin, expert) is above zero.
         */
        private ImageView iv_role_1;
        private ImageView iv_role_2;
        private ImageView iv_role_3;
        private ImageView iv_role_4;
        private ImageView iv_role_5;
        private GeCouponView layout_coupon;
        /**
         * Member block, shown only for unfinished matches whose bean has mgr_super.
         */
        VipMemberView vipMember;

        /**
         * 免费
         */
        TextView tv_price_free;

        /**
         * Compares the view with the adapter's header and footer, so a holder for either of those
         * keeps all fields null.
         */
        public Item1ViewHolder(View view) {
            super(view);
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            // Binding calls methods on these fields without null checks, so every id looked up
            // below must exist in the row layout.
            vipMember = view.findViewById(R.id.vipMember);
            layout_coupon = view.findViewById(R.id.layout_coupon);
            rl_user = (RelativeLayout) view.findViewById(R.id.rl_user);
            im_url = (ImageView) view.findViewById(R.id.im_url);
            iv_role_1 = (ImageView) view.findViewById(R.id.iv_role_1);
            iv_role_2 = (ImageView) view.findViewById(R.id.iv_role_2);
            iv_role_3 = (ImageView) view.findViewById(R.id.iv_role_3);
            iv_role_4 = (ImageView) view.findViewById(R.id.iv_role_4);
            iv_role_5 = (ImageView) view.findViewById(R.id.iv_role_5);
            nick_name = (TextView) view.findViewById(R.id.nick_name);
            tv_win = (TextView) view.findViewById(R.id.tv_win);
            tv_winright = (TextView) view.findViewById(R.id.tv_winright);
            tv_roi = (TextView) view.findViewById(R.id.tv_roi);
            tv_roi_p = (TextView) view.findViewById(R.id.tv_roi_p);
            tv_steay_p = (TextView) view.findViewById(R.id.tv_steay_p);
            line_style = view.findViewById(R.id.line_style);
            tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
            tv_jc_weekday = (TextView) view.findViewById(R.id.tv_jc_weekday);
            tv_jc_date = (TextView) view.findViewById(R.id.tv_jc_date);
            tv_match_time = (TextView) view.findViewById(R.id.tv_match_time);
            tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
            iv_essence = (ImageView) view.findViewById(R.id.iv_essence);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_match_result = (TextView) view.findViewById(R.id.tv_match_result);
            ll_score_detail = (LinearLayout) view.findViewById(R.id.ll_score_detail);
            tv_tuiguanyu = (TextView) view.findViewById(R.id.tv_tuiguanyu);
            tv_keyword = (TextView) view.findViewById(R.id.tv_keyword);
            ll_my_market = (LinearLayout) view.findViewById(R.id.ll_my_market);
            ll_my_market_over = (LinearLayout) view.findViewById(R.id.ll_my_market_over);
            tv_recommend_name1 = (TextView) view.findViewById(R.id.tv_recommend_name1);
            tv_recommend_name1_1 = (TextView) view.findViewById(R.id.tv_recommend_name1_1);
            tv_recommend_type = (TextView) view.findViewById(R.id.tv_recommend_type);
            tv_recommend_odds = (TextView) view.findViewById(R.id.tv_recommend_odds);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            // The full price and the discounted price come from the tv_recommend_price and
            // tv_recommend_price_zk ids, not from ids matching the field names.
            tv_money = (TextView) view.findViewById(R.id.tv_recommend_price);
            tv_money_zk = (TextView) view.findViewById(R.id.tv_recommend_price_zk);
            tv_price_time_over = (TextView) view.findViewById(R.id.tv_price_time_over);
            tv_no_reason_2 = (TextView) view.findViewById(R.id.tv_no_reason_2);
            tv_double_choose_2 = (TextView) view.findViewById(R.id.tv_double_choose_2);
            tv_good_luck_2 = (TextView) view.findViewById(R.id.tv_good_luck_2);
            tv_pre_buy = view.findViewById(R.id.tv_pre_buy);
            tv_pre_buy1 = view.findViewById(R.id.tv_pre_buy1);
            tv_buy2 = view.findViewById(R.id.tv_buy2);
            tv_no_refund = (TextView) view.findViewById(R.id.tv_no_refund);
            tv_top_num = (TextView) view.findViewById(R.id.tv_top_num);
            tv_step_num = (TextView) view.findViewById(R.id.tv_step_num);
            im_step = (ImageView) view.findViewById(R.id.im_step);
            rl_boxall = (RelativeLayout) view.findViewById(R.id.rl_boxall);
            xuanzhong = (ImageView) view.findViewById(R.id.iv_xuanzhong);
            vHeight = view.findViewById(R.id.v_height);
            tv_price_free = view.findViewById(R.id.tv_price_free);
        }
    }

    /**
     * Binds one adapter position; header positions return without binding. The position becomes a
     * list index by subtracting one when a header exists, so with a header, position 1 reads
     * ListBeans.get(0). Every branch sets visibility in both directions where it can, because
     * holders are reused across beans.
     */
    @Override
    public void onBindViewHolder(final Item1ViewHolder holder, final int omg) {
        int p = omg;
        // Number of characters kept from each team name once the combined names are too long.
        int size = 6;
        if (getItemViewType(p) == TYPE_NORMAL) {
            if (holder instanceof Item1ViewHolder) {
                final int postion;

                if (ListBeans != null) {
                    // Logs the list size only for rows after the first and only when the list
                    // holds more than one entry; the display does not depend on it.
                    if (omg != 0 && ListBeans.size() > 1) {
                        Logger.i("----------postion---list---->" + ListBeans.size());
                    }
                }
                //有Header的是会影响position的，因此要postion-1
                if (mHeaderView == null)
                    postion = omg;
                else
                    postion = omg - 1;
                // The list must not change size without a notify call, or this index can run past
                // its end.
                final MyMarketBean.BoxBean listBean = ListBeans.get(postion);
                // This tag is what onClick passes to the item listener.
                holder.itemView.setTag(listBean);
                // Holders are recycled, so views that only some branches show are reset to GONE
                // first. Without this, a row could keep a buy button, double-choose tag or
                // discount left over from another bean.
                holder.tv_pre_buy.setVisibility(View.GONE);
                holder.tv_buy2.setVisibility(View.GONE);
                holder.tv_double_choose_2.setVisibility(View.GONE);
                holder.tv_money_zk.setVisibility(View.GONE);
                // Type 11 marks chosen beans through boxBeans.contains, which relies on the bean's
                // equals, and always hides the author row.
                if (type == 11) {
                    if (boxBeans != null) {
                        if (boxBeans.contains(listBean)) {
                            holder.rl_boxall.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circleadd));
                            holder.xuanzhong.setVisibility(View.VISIBLE);
                        } else {
                            holder.rl_boxall.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.xuanzhong.setVisibility(View.GONE);
                        }

                    }

                    holder.rl_user.setVisibility(View.GONE);
                    holder.line_style.setVisibility(View.GONE);
                } else if (type == 0) {
                    holder.rl_user.setVisibility(View.VISIBLE);
                    holder.line_style.setVisibility(View.VISIBLE);
                } else if (type == 1) {
                    holder.rl_user.setVisibility(View.VISIBLE);
                    holder.line_style.setVisibility(View.VISIBLE);
                } else if (type == 2) {
                    holder.rl_user.setVisibility(View.GONE);
                    holder.line_style.setVisibility(View.GONE);
                } else if (type == 3) {
                    holder.rl_user.setVisibility(View.GONE);
                    holder.line_style.setVisibility(View.GONE);
                }
                // Reset on every bind. Only the free, unfinished, non-member price path shows it
                // again.
                holder.tv_price_free.setVisibility(View.GONE);
                if (listBean.getUser_item() != null) {
                    String strUrl = listBean.getUser_item().getAvatar();
                    // The avatar falls back to error_heard when the URL is empty or
                    // Tools.isTrueHttpUrl rejects it. Only an accepted URL is handed to Glide.
                    if (TextUtils.isEmpty(strUrl)) {
                        holder.im_url.setImageResource(R.drawable.error_heard);
                    } else {
                        if (Tools.isTrueHttpUrl(strUrl)) {
                            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,
                                    listBean.getUser_item().getAvatar(),
                                    holder.im_url);
                        } else {
                            holder.im_url.setImageResource(R.drawable.error_heard);
                        }

                    }

                    holder.nick_name.setText(listBean.getUser_item().getNick_name());
                    if (!TextUtils.isEmpty(listBean.getUser_item().getMatch_cnt())) {
                        holder.tv_roi.setText(listBean.getUser_item().getMatch_cnt());
                    } else {
                        holder.tv_roi.setText("0");
                    }
                    if (!TextUtils.isEmpty(listBean.getUser_item().getRoi_p())) {
                        holder.tv_roi_p.setText(listBean.getUser_item().getRoi_p());
                    } else {
                        holder.tv_roi_p.setText("0%");
                    }
                    // Opens the author's page with the argument 2 and the bean's user_id. The
                    // listener is replaced on every bind, so a recycled row opens the correct
                    // user.
                    holder.rl_user.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            MinemypageActivity.show((Activity) context, 2, listBean.getUser_id());
                        }
                    });

                    // Each badge icon follows its own count: above zero shows it, and zero or
                    // below hides it.
                    if (listBean.getUser_item().getBadge() != null) {
                        if (listBean.getUser_item().getBadge().getTalent() > 0) {
                            holder.iv_role_1.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_role_1.setVisibility(View.GONE);
                        }

                        if (listBean.getUser_item().getBadge().getLongred() > 0) {
                            holder.iv_role_2.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_role_2.setVisibility(View.GONE);
                        }

                        if (listBean.getUser_item().getBadge().getSteady() > 0) {
                            holder.iv_role_3.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_role_3.setVisibility(View.GONE);
                        }

                        if (listBean.getUser_item().getBadge().getLongwin() > 0) {
                            holder.iv_role_4.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_role_4.setVisibility(View.GONE);
                        }

                        if (listBean.getUser_item().getBadge().getExpert() > 0) {
                            holder.iv_role_5.setVisibility(View.VISIBLE);
                        } else {
                            holder.iv_role_5.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Without user_item the author row and divider are hidden, overriding what the
                    // type chose above.
                    holder.rl_user.setVisibility(View.GONE);
                    holder.line_style.setVisibility(View.GONE);
                }
                //公用的
                holder.tv_time.setText(Tools.CountTime(listBean.getCreate_time()));
                holder.tv_league_name.setText(listBean.getLeague_name());//联赛名
                // The match time is parsed with the full date-time pattern and shown as HH:mm
                // only.
                holder.tv_match_time.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));//比赛时间

                //比分
                String sc_score = "";
                // Builds the separator between team names. It is " VS " while match_status is 1,
                // "0:0" when the score is empty, and otherwise the score padded with two spaces on
                // each side. An exception leaves it empty.
                try {
                    if (1 == listBean.getMatch_status()) {
                        sc_score = " VS ";
                    } else if (TextUtils.isEmpty(listBean.getMatch_score())) {
                        sc_score = "0:0";
                    } else {
                        sc_score = "  " + listBean.getMatch_score() + "  ";
                    }

                } catch (Exception ex) {

                }


                //处理每一边名字的长度
                int homelen = listBean.getHome_name().length() + listBean.getAway_name().length();
                // Truncation starts when the two names together reach 12 characters (size * 2).
                // Each name longer than 6 is then cut to 6 characters plus "...". For example, a
                // home name of 8 characters and an away name of 4 total 12, so home becomes its
                // first 6 characters plus "..." and away stays whole. A home name of 10 and an
                // away name of 1 total 11, so both stay whole.
                if (homelen >= size * 2) {
                    String homestr = "";
                    String awaystr = "";
                    //主队
                    if (listBean.getHome_name().length() > size) {
                        homestr = listBean.getHome_name().substring(0, size) + "...";
                    } else {
                        homestr = listBean.getHome_name();
                    }
                    //客队
                    if (listBean.getAway_name().length() > size) {
                        awaystr = listBean.getAway_name().substring(0, size) + "...";
                    } else {
                        awaystr = listBean.getAway_name();
                    }
                    holder.tv_team_name.setText(
                            homestr +
                                    sc_score +
                                    awaystr);
                } else {
                    holder.tv_team_name.setText(listBean.getHome_name() +
                            sc_score +
                            listBean.getAway_name());
                }


                // Only is_screen "2" shows the essence mark. INVISIBLE rather than GONE keeps the
                // row's layout the same either way.
                if ("2".equals(listBean.getIs_screen())) {
                    holder.iv_essence.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_essence.setVisibility(View.INVISIBLE);
                }
                holder.tv_top_num.setText(listBean.getTop_num() + "");
                holder.tv_step_num.setText(listBean.getStep_num() + "");
                holder.tv_recommend_odds.setText(listBean.getOdds() + "");//赔率
                // Unstarted match: the creation time is shown, and the rest of the layout depends
                // on the type.
                if (1 == listBean.getMatch_status()) {//未开赛
                    holder.tv_time.setVisibility(View.VISIBLE);

                    // Type 0 shows the score block with keyword and date, but hides the
                    // recommendation block and the result badge.
                    if (type == 0) {
                        holder.ll_score_detail.setVisibility(View.VISIBLE);
                        holder.ll_my_market.setVisibility(View.GONE);

                        holder.tv_keyword.setText(listBean.getKeyword());
                        holder.tv_match_result.setVisibility(View.GONE);

                        // For box_type 2 or 3, the MM-dd date moves into the weekday view and the
                        // date view is hidden. Other box types show jc_weekday and the MM-dd date
                        // separately.
                        if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                            holder.tv_jc_date.setVisibility(View.GONE);
                            holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                        } else {
                            String jcdade = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                            holder.tv_jc_date.setVisibility(View.VISIBLE);
                            holder.tv_jc_date.setText(jcdade);
                            holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                        }

                        // Only box_types "4" shows the pre-order button. pre_box_status then picks
                        // the action: "1" opens SendMesBoxStep2Activity, "2" runs
                        // BoxItemClickListener.checkItem, and "0" and "3" hide the button.
                        if (!TextUtils.isEmpty(listBean.getBox_types())) {
                            if (listBean.getBox_types().equals("4")) {
                                holder.tv_pre_buy1.setVisibility(View.VISIBLE);
                                if (listBean.getPre_box_status().equals("1")) {

                                    // Label for status "1". The tap passes the match id, box id,
                                    // money through StrUtil.toInt, box_type and a final 1 to
                                    // SendMesBoxStep2Activity.
                                    holder.tv_pre_buy1.setText("立即完善");
                                    holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // The action runs only when Tools.LongSpace accepts
                                            // the gap since last_time. last_time is refreshed on
                                            // every tap either way.
                                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                                last_time = System.currentTimeMillis();
                                                // The discount value comes from the raw adapter
                                                // position omg, not from the list index. Position 3
                                                // gives ceil(0.3) = 1, position 15 gives ceil(1.5) =
                                                // 2, and position 0 gives 0.
                                                int discount = (int) Math.ceil(omg * 0.1);
                                                SendMesBoxStep2Activity.show((Activity) context, discount, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                                            } else
                                                last_time = System.currentTimeMillis();
                                        }
                                    });
                                } else if (listBean.getPre_box_status().equals("2")) {
                                    // Label for status "2". The tap builds a BoxItemClickListener
                                    // for this bean, with the same position-derived value, and
                                    // calls checkItem.
                                    holder.tv_pre_buy1.setText("立即预定");

                                    holder.tv_pre_buy1.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                                last_time = System.currentTimeMillis();
                                                int discount = (int) Math.ceil(omg * 0.1);
                                                new BoxItemClickListener(listBean, discount, context).checkItem();
                                            } else
                                                last_time = System.currentTimeMillis();
                                        }
                                    });

                                } else if (listBean.getPre_box_status().equals("0")) {
                                    holder.tv_pre_buy1.setVisibility(View.GONE);
                                } else if (listBean.getPre_box_status().equals("3")) {
                                    holder.tv_pre_buy1.setVisibility(View.GONE);
                                }
                            } else {
                                // Any box_types other than "4" gets no pre-order button.
                                holder.tv_pre_buy1.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty or null box_types also gets no pre-order button.
                            holder.tv_pre_buy1.setVisibility(View.GONE);
                        }
                    } else {//其余类型未开赛的 需要显示推荐
                        // For types other than 0, unstarted matches show both the score block and
                        // the recommendation block. The finished-match part is hidden, and the
                        // result badge keeps its space but stays invisible.
                        holder.ll_score_detail.setVisibility(View.VISIBLE);

                        holder.ll_my_market.setVisibility(View.VISIBLE);
                        holder.ll_my_market_over.setVisibility(View.GONE);
                        holder.tv_match_result.setVisibility(View.INVISIBLE);
                        holder.tv_keyword.setText(listBean.getKeyword());

                        if (listBean.getBox_type() == 2 || listBean.getBox_type() == 3) {
                            holder.tv_jc_date.setVisibility(View.GONE);
                            holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                            // Label for box types 2 and 3; other box types get the bonus label
                            // below.
                            holder.tv_recommend_type.setText("指数: ");
                        } else {
                            holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                            String jcdade = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                            holder.tv_jc_date.setVisibility(View.VISIBLE);
                            holder.tv_jc_date.setText(jcdade);
                            // box_type 1 shows the double-choose tag and 0 hides it. Other values
                            // keep the GONE set at the start of binding.
                            if (listBean.getBox_type() == 0) {
                                holder.tv_double_choose_2.setVisibility(View.GONE);
                            } else if (listBean.getBox_type() == 1) {
                                holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                            }
                            holder.tv_recommend_type.setText("奖金: ");
                        }
                        if (!TextUtils.isEmpty(listBean.getBox_types())) {
                            // For box_types "4", the result badge leaves the layout and both buy
                            // views appear. pre_box_status then works as for type 0, except that
                            // "0" also hides tv_buy2 and "3" keeps it shown.
                            if (listBean.getBox_types().equals("4")) {

                                holder.tv_match_result.setVisibility(View.GONE);
                                holder.tv_pre_buy.setVisibility(View.VISIBLE);
                                holder.tv_buy2.setVisibility(View.VISIBLE);

                                // tv_buy2's background is a fresh rounded rectangle with 10dp
                                // corners, filled with score_yellow_bg and stroked 2px in the same
                                // color.
                                int pxint = DeviceUtil.dip2px(10);
                                int toucolor1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                                int bgcolor1 = StrUtil.getResoucesColor(context, R.color.score_yellow_bg);
                                GradientDrawable gd1 = new GradientDrawable();
                                gd1.setColor(bgcolor1);
                                gd1.setCornerRadius(pxint);
                                gd1.setStroke(2, toucolor1);
                                holder.tv_buy2.setBackgroundDrawable(gd1);


                                if (listBean.getPre_box_status().equals("1")) {

                                    holder.tv_pre_buy.setText("立即完善");
                                    // Same debounce through last_time and same position-derived
                                    // value as the type 0 button, here for status "1".
                                    holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                                last_time = System.currentTimeMillis();
                                                int discount = (int) Math.ceil(omg * 0.1);
                                                SendMesBoxStep2Activity.show((Activity) context, discount, listBean.getMatch_id(), listBean.getBox_id(), StrUtil.toInt(listBean.getMoney()), listBean.getBox_type(), 1);
                                            } else
                                                last_time = System.currentTimeMillis();
                                        }
                                    });
                                } else if (listBean.getPre_box_status().equals("2")) {
                                    holder.tv_pre_buy.setText("立即预定");

                                    // Status "2" runs the booking check through
                                    // BoxItemClickListener with the position-derived value.
                                    holder.tv_pre_buy.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View v) {
                                            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                                last_time = System.currentTimeMillis();
                                                int discount = (int) Math.ceil(omg * 0.1);
                                                new BoxItemClickListener(listBean, discount, context).checkItem();
                                            } else
                                                last_time = System.currentTimeMillis();
                                        }
                                    });
                                } else if (listBean.getPre_box_status().equals("0")) {
                                    // Status "0" restores the invisible result placeholder and
                                    // hides both buy views. Status "3" differs only in leaving
                                    // tv_buy2 shown.
                                    holder.tv_match_result.setVisibility(View.INVISIBLE);
                                    holder.tv_pre_buy.setVisibility(View.GONE);
                                    holder.tv_buy2.setVisibility(View.GONE);
                                } else if (listBean.getPre_box_status().equals("3")) {
                                    holder.tv_match_result.setVisibility(View.INVISIBLE);
                                    holder.tv_pre_buy.setVisibility(View.GONE);
                                    holder.tv_buy2.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // For any box_types other than "4", and for an empty box_types
                                // below, neither buy view is shown.
                                holder.tv_pre_buy.setVisibility(View.GONE);
                                holder.tv_buy2.setVisibility(View.GONE);
                            }
                        } else {
                            holder.tv_pre_buy.setVisibility(View.GONE);
                            holder.tv_buy2.setVisibility(View.GONE);
                        }


                    }
                } else if (2 == listBean.getMatch_status()) {//已完赛 需要显示完成后榜单
                    // Finished match: the score block gives way to the recommendation block, its
                    // finished part and the result badge. The creation time is hidden for every
                    // type.
                    holder.ll_my_market.setVisibility(View.VISIBLE);
                    holder.ll_score_detail.setVisibility(View.GONE);

                    if (type == 0 || type == 3) {
                        holder.tv_time.setVisibility(View.GONE);
                    } else {
                        holder.tv_time.setVisibility(View.GONE);
                    }
                    holder.tv_match_result.setVisibility(View.VISIBLE);
                    holder.ll_my_market_over.setVisibility(View.VISIBLE);

                    // For box types other than 2 and 3, the pick is labelled with the stored jc
                    // text, with jc_rang in parentheses added when gamble_type is 3. If building
                    // that label throws, the label without jc_rang is used.
                    if (listBean.getBox_type() != 2 && listBean.getBox_type() != 3) {
                        if (listBean.getBox_type() == 0) {
                            holder.tv_double_choose_2.setVisibility(View.GONE);
                        } else if (listBean.getBox_type() == 1) {
                            holder.tv_double_choose_2.setVisibility(View.VISIBLE);
                        }
                        holder.tv_jc_weekday.setText(listBean.getJc_weekday());
                        String jcdade = Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd");
                        holder.tv_jc_date.setVisibility(View.VISIBLE);
                        holder.tv_jc_date.setText(jcdade);

                        try {
                            if (3 == listBean.getGamble_type()) {
                                holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + "(" + listBean.getJc_rang() + "): ");
                                holder.tv_recommend_name1_1.setText(listBean.getOt());
                            } else {
                                holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                                holder.tv_recommend_name1_1.setText(listBean.getOt());
                            }
                        } catch (Exception ex) {
                            holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.jc) + ": ");
                            holder.tv_recommend_name1_1.setText(listBean.getOt());
                        }
                        holder.tv_recommend_type.setText("奖金: ");
                    } else if (listBean.getBox_type() == 2) {//指数
                        // Type 2 uses the yp label and shows opt with ot in parentheses. For
                        // example, opt "A" and ot "B" give "A(B)". Without opt, only ot is shown.
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.yp) + ": ");

                        if (StrUtil.isNotEmpty(listBean.getOpt())) {
                            holder.tv_recommend_name1_1.setText(listBean.getOpt() + "(" + listBean.getOt() + ")");
                        } else {
                            holder.tv_recommend_name1_1.setText(listBean.getOt());
                        }
                        holder.tv_recommend_type.setText("指数: ");
                    } else if (listBean.getBox_type() == 3) {//大小球为指数
                        // Type 3 uses the dxq label and joins opt and ot with no separator.
                        // Without opt, only ot is shown.
                        holder.tv_jc_weekday.setText(Tools.getStringToStr(listBean.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                        holder.tv_jc_date.setVisibility(View.GONE);
                        holder.tv_recommend_name1.setText(PersonSharePreference.getStringMes(PersonSharePreference.dxq) + ": ");

                        if (StrUtil.isNotEmpty(listBean.getOpt())) {
                            holder.tv_recommend_name1_1.setText(listBean.getOpt() + listBean.getOt());
                        } else {
                            holder.tv_recommend_name1_1.setText(listBean.getOt());
                        }
                        holder.tv_recommend_type.setText("指数: ");
                    }

                    // Cleared first so a recycled row does not keep another bean's badge. A result
                    // outside the five known strings therefore shows no badge.
                    holder.tv_match_result.setBackgroundDrawable(null);
                    if (!listBean.getResult().equals("未处理") || !TextUtils.isEmpty(listBean.getResult())) {
                        if ("输".equals(listBean.getResult())) {
                            holder.tv_match_result.setBackgroundResource(R.drawable.lost_2x);
                        } else if ("输半".equals(listBean.getResult())) {
                            holder.tv_match_result.setBackgroundResource(R.drawable.lost_half_2x);
                        } else if ("走".equals(listBean.getResult())) {
                            holder.tv_match_result.setBackgroundResource(R.drawable.walk_2x);
                        } else if ("赢".equals(listBean.getResult())) {
                            holder.tv_match_result.setBackgroundResource(R.drawable.win_2x);
                        } else if ("赢半".equals(listBean.getResult())) {
                            holder.tv_match_result.setBackgroundResource(R.drawable.win_half_2x);
                        }
                    }
                }


                // Price area. A non-null recommend_desc replaces the price with that text.
                // Otherwise only the exact strings "0.00" and "0" count as free, so "0.0" is shown
                // as a price.
                if (listBean.getRecommend_desc() != null) {
                    holder.tv_money.setVisibility(View.GONE);
                    holder.tv_price.setVisibility(View.GONE);
                    holder.tv_price_time_over.setVisibility(View.VISIBLE);
                    holder.tv_price_time_over.setText(listBean.getRecommend_desc());
                } else {
                    if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")) {
                        holder.tv_money.setVisibility(View.GONE);
                        holder.tv_price.setVisibility(View.GONE);
                        holder.tv_price_time_over.setVisibility(View.VISIBLE);
                        // Finished free items keep this text; for unfinished ones it is moved
                        // below.
                        holder.tv_price_time_over.setText("限时免费");

                        //未完赛时
                        if (listBean.getMatch_status() != 2) {
                            //有会员专享时 免费不需要显示红色
                            if (listBean.getMgr_super() != null && listBean.getMgr_super().hyzx != null) {
                                // For unfinished free items the free label moves from
                                // tv_price_time_over to tv_price_free. When the member block has
                                // an hyzx entry, neither free label is shown.
                                holder.tv_price.setVisibility(View.GONE);
                                holder.tv_price_free.setVisibility(View.GONE);
                            } else {
                                holder.tv_price.setVisibility(View.VISIBLE);
                                holder.tv_price_free.setVisibility(View.VISIBLE);
                                holder.tv_price_free.setText("限时免费");
                            }
                            holder.tv_price_time_over.setVisibility(View.GONE);
                        }
                    } else {
                        if (listBean.getMatch_status() == 2) {
                            // Finished paid items show the full price struck through, next to the
                            // free-time text.
                            holder.tv_money.setVisibility(View.VISIBLE);
                            holder.tv_price.setVisibility(View.VISIBLE);
                            holder.tv_price_time_over.setVisibility(View.VISIBLE);
                            holder.tv_money.setText(listBean.getMoney() + "");//金额
                            holder.tv_price_time_over.setText("限时免费");
                            holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            // The discounted price is shown, with the full price struck through,
                            // only when it is above zero and below the integer value of money.
                            // A zk_money that is not numeric counts as no discount.
                            if (listBean.getZk_money() != null && StrUtil.toInt(listBean.getMoney()) > StrUtil.toDouble(listBean.getZk_money()) && StrUtil.toDouble(listBean.getZk_money()) > 0.00) {
                                // For example, money "20" with zk_money "15" gives 20 > 15 > 0, so
                                // 15 is shown and 20 is struck through. A zk_money of "25" or "0"
                                // hides the discount.
                                holder.tv_money_zk.setVisibility(View.VISIBLE);
                                holder.tv_money_zk.setText(listBean.getZk_money() + "");//金额
                                holder.tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                holder.tv_money_zk.setVisibility(View.GONE);
                                // setFlags replaces every flag on the paint, so setting 0 removes
                                // a strike left on this recycled view by an earlier binding.
                                holder.tv_money.getPaint().setFlags(0);
                            }
                            // Unpaid-free, unfinished items with a price show the label and price,
                            // with the free-time text hidden.
                            holder.tv_money.setVisibility(View.VISIBLE);
                            holder.tv_price.setVisibility(View.VISIBLE);
                            holder.tv_money.setText(listBean.getMoney() + "");//金额
                            holder.tv_price_time_over.setVisibility(View.GONE);
                        }
                    }
                }
                // Decided from the visibility the price branches left, before the free-label check
                // below runs.
                if (holder.tv_match_result.getVisibility() == View.GONE && holder.tv_price_time_over.getVisibility() == View.GONE) {
                    holder.vHeight.setVisibility(View.VISIBLE);
                } else {
                    holder.vHeight.setVisibility(View.GONE);
                }
                //限时免费和价格的显示
                if (holder.tv_price_free.getVisibility() == View.VISIBLE) {
                    holder.tv_price_time_over.setVisibility(View.GONE);
                }
                // Read items turn the listed texts gray with tabs_unfocus_color. Unread items take
                // theme colors from ThemeSwitchUtils, with a blue league name and the price color
                // for money and the time-over text. Both branches recolor the same views, so a
                // recycled row never keeps the other state's colors.
                if (listBean.isIs_read()) {
                    holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_jc_weekday.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_jc_date.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_match_time.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_keyword.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_recommend_name1.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_recommend_name1_1.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_recommend_type.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_recommend_odds.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_price.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_team_name.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_tuiguanyu.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_top_num.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                    holder.tv_step_num.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
                } else {
                    holder.tv_league_name.setTextColor(context.getResources().getColor(R.color.common_pald_blue));
                    holder.tv_jc_weekday.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_jc_date.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_match_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_keyword.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                    holder.tv_recommend_name1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_recommend_name1_1.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                    holder.tv_recommend_type.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_recommend_odds.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                    holder.tv_price.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.recommend_text_price_color));
                    holder.tv_price_time_over.setTextColor(context.getResources().getColor(R.color.recommend_text_price_color));
                    holder.tv_team_name.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                    holder.tv_tuiguanyu.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_top_num.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_step_num.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                }
                // The price label text is the same on every bind.
                holder.tv_price.setText("价格: ");
                //会员的显示
                if (listBean.getMatch_status() != 2 && listBean.getMgr_super() != null) {
                    holder.vipMember.setVisibility(View.VISIBLE);
                    // The member block receives the bean's mgr_super object.
                    holder.vipMember.setData(listBean.getMgr_super());
                    if (listBean.getMoney().equals("0.00") || listBean.getMoney().equals("0")) {
                        //限时免费
                        if (listBean.getMgr_super().hyzx != null) {
                            // For free items with an hyzx entry, the member line is hidden,
                            // matching the free label hidden above.
                            holder.vipMember.setVipLineVisible(false);
                        }
                    }
                } else {
                    holder.vipMember.setVisibility(View.GONE);
                }

                // Tags are applied last and do not depend on the type or the match status.
                setTagView(holder, listBean);

            }
        } else if (getItemViewType(p) == TYPE_HEADER) {
            // Header rows need no binding; the header view is shown as supplied.
            return;
        }
    }


    /**
     * Sets each of the three tags in both directions, so a recycled row drops the tags of its
     * previous bean. tv_no_refund follows box_white 1, tv_no_reason_2 follows no_reason 1, and
     * tv_good_luck_2 follows good_luck_tag. A null bean changes nothing.
     */
    private void setTagView(final Item1ViewHolder holder, MyMarketBean.BoxBean item) {
        if (item == null) {
            return;
        }
        if (item.getBox_white() == 1) {
            holder.tv_no_refund.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_refund.setVisibility(View.GONE);

        }

        if (item.getNo_reason() == 1) {
            holder.tv_no_reason_2.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_reason_2.setVisibility(View.GONE);
        }
        if (item.isGood_luck_tag()) {
            holder.tv_good_luck_2.setVisibility(View.VISIBLE);
        } else
            holder.tv_good_luck_2.setVisibility(View.GONE);
    }

    /**
     * Counts the list plus one for each header or footer that is set. For example, 5 entries with
     * a header give 6. A null list gives 0 even with a header, so the header does not appear until
     * a list arrives.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return ListBeans != null ? ListBeans.size() : 0;
        } else if ((mHeaderView == null && mFooterView != null) || (mHeaderView != null && mFooterView == null)) {
            return ListBeans != null ? ListBeans.size() + 1 : 0;
        } else {
            return ListBeans != null ? ListBeans.size() + 2 : 0;
        }
    }


    /**
     * Replaces only the selected subset read by type 11, then redraws all rows so highlights and
     * check marks follow the new selection.
     */
    public void setmaps(ArrayList<MyMarketBean.BoxBean> boxBeans2) {
        this.boxBeans = boxBeans2;
        notifyDataSetChanged();
    }
}
