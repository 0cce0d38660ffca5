/*
 * Shows a list of follow-order entries (MyOrderlBean.OrderFollow) in a RecyclerView. A blank
 * header view made in the constructor takes adapter position 0, so data item i is shown at
 * position i+1. The int type, set at construction or through setList, picks the list variant:
 * whether the publisher head, the time label and the follow button show, and what the price rows
 * say. onBindViewHolder decides each row from the order status, the result enum, the remaining
 * follow count and the deadline compared with the current time. A tap on the whole row goes
 * through onClick to the registered listener with the item read from the view tag, while the
 * avatar, the center area and the follow button start other activities directly.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.market.OrderFollowConfirmActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

/**
 * The adapter is also the click listener for each normal row view, which is attached in
 * onCreateViewHolder, so whole-row taps all end up in onClick.
 */
public class MyMarketOrdersAdapter extends RecyclerView.Adapter<MyMarketOrdersAdapter.Item1ViewHolder> implements View.OnClickListener {

    /**
     * Used to inflate rows, read colors and strings, and start the detail, confirm and profile
     * activities.
     */
    private Activity context;
    /**
     * Display mode for every row, read again on each bind. Types 1 and 4 show the publisher head,
     * 2 and 3 hide it, and any other value takes neither head branch.
     */
    private int type = 0;
    /**
     * Held by reference as given to setList. When it is null, getItemCount returns 0 even though a
     * header exists, so nothing is shown at all.
     */
    private List<MyOrderlBean.OrderFollow> followOrder;
    /**
     * May stay null, in which case onClick ignores row taps.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int ot_type = 0;
    private long last_time = 0;

    // 实际的条目
    public static final int TYPE_NORMAL = 2;
    // 头部的条目
    public static final int TYPE_HEADER = 0;
    // 脚部的条目
    public static final int TYPE_FOOTER = 1;
    /**
     * Made non-null by the constructor, so position 0 is always the header while it stays set and
     * data indices are shifted by one.
     */
    private View mHeaderView;
    /**
     * While this is null, getItemCount counts only the header slot and onCreateViewHolder never
     * returns a footer holder.
     */
    private View mFooterView;

    /**
     * Swaps the whole list and rebinds every row, keeping the current type.
     */
    public void setList(List<MyOrderlBean.OrderFollow> followOrder) {
        this.followOrder = followOrder;
        this.notifyDataSetChanged();
    }

    /**
     * Changes the list and the display mode together, so a single notifyDataSetChanged redraws
     * every row under the new type.
     */
    public void setList(List<MyOrderlBean.OrderFollow> followOrder, int type) {
        this.followOrder = followOrder;
        this.type = type;
        this.notifyDataSetChanged();
    }

    /**
     * Receives taps on whole normal rows through onClick.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The tag is the OrderFollow set in onBindViewHolder. Only normal rows get this listener, so
     * the cast always sees a bound item.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (MyOrderlBean.OrderFollow) v.getTag());
        }
    }

    /**
     * Replaces the header instance and reports an insertion at position 0. The data list is left
     * untouched.
     */
    public void setHeaderView(View headerView) {
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * With a header present, position 0 is TYPE_HEADER and every other position is TYPE_NORMAL,
     * the last one included. For example, 3 items plus a header give positions 0 as header and 1
     * to 3 as normal.
     */
    @Override
    public int getItemViewType(int position) {
        // 根据位置返回类型，不同位置可以绑定不同的view
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个位置作为头view
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            //最后一个位置仍按普通条目处理
        }
        return TYPE_NORMAL;
    }

    /**
     * Starts with an empty View as header, so from the first bind a blank row sits at position 0
     * and data starts at position 1.
     */
    public MyMarketOrdersAdapter(Activity context,int type) {
        this.context = context;
        this.type = type;
        mHeaderView = new View(context);
    }

    /**
     * Header holders wrap the single mHeaderView instance. Normal rows inflate
     * adapter_shidan_list_item with the parent for layout params but are not attached, because the
     * RecyclerView attaches them itself.
     */
    @Override
    public Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //在onCreateViewHolder去填充布局时，判断是不是头view或脚view，如果是，把它放到itemView中传递出去
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Item1ViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new Item1ViewHolder(mFooterView);
        }
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_shidan_list_item, parent, false);
        // Routes a tap anywhere on the row to onClick, which forwards the tagged item.
        v.setOnClickListener(this);
        return new Item1ViewHolder(v);
    }

    /**
     * Rows are recycled, so every branch below sets both text and visibility for the views it
     * uses. Views a branch leaves alone keep whatever an earlier bind gave them.
     */
    @Override
    public void onBindViewHolder(final Item1ViewHolder holder,int position) {
        // The type is worked out again from the position rather than from the holder, which keeps
        // header and data rows apart.
        int viewType = getItemViewType(position);

        if (viewType  == TYPE_NORMAL) {
            if (holder instanceof Item1ViewHolder) {

                // Only logs the list size and has no effect on what is shown.
                if(followOrder!=null){
                    if(position!=0){
                        if(followOrder.size()>1){
                            Logger.i("----------postion---list---->"+followOrder.size());
                        }
                    }
                }
                // Subtracts one for the header at position 0; for example, position 1 reads index
                // 0 and position 3 reads index 2. The list is non-null here because a null list
                // gives zero rows.
                final MyOrderlBean.OrderFollow orderFollow = followOrder.get(position - 1);
                // onClick reads this tag to hand the item to the listener.
                holder.itemView.setTag(orderFollow);

                // Types 1 and 4 show the avatar head and the follow button and hide the relative
                // time. An avatar tap opens MinemypageActivity in mode 2 for the publisher, only
                // when the user id is non-empty and Tools.isClickAllowed lets the tap through.
                if (type == 1 || type==4) {
                    holder.ll_shidan_head.setVisibility(View.VISIBLE);
                    holder.tv_follow_instant.setVisibility(View.VISIBLE);
                    holder.tv_time_ago.setVisibility(View.GONE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(context, orderFollow.getProfile_image_url(), holder.iv_icon_url, 4, R.drawable.error_heard);
                    holder.iv_icon_url.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Tools.isClickAllowed()) return;
                            if (StrUtil.isNotEmpty(orderFollow.getUser_id())) {
                                MinemypageActivity.show(context, 2, orderFollow.getUser_id());
                            }
                        }
                    });
                }else 	if (type == 2||type==3) {
                    holder.ll_shidan_head.setVisibility(View.GONE);
                    holder.tv_follow_instant.setVisibility(View.GONE);
                    // In type 3 the relative time shows only when the order's user id equals the
                    // logged-in user's id.
                    if(type==3){
                        //自己发布的单子显示时间，别人发布的单子不显示
                        if(PersonSharePreference.getUserLogInId().equals(orderFollow.getUser_id())){
                            holder.tv_time_ago.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_time_ago.setVisibility(View.GONE);
                        }
                    }else{
                        holder.tv_time_ago.setVisibility(View.VISIBLE);
                    }
                    if(StrUtil.isNotEmpty(orderFollow.getCreated_time())){
                        // created_time is in seconds and is multiplied by 1000 to give
                        // milliseconds for Tools.CountTime; for example "1000" becomes 1000000L.
                        holder.tv_time_ago.setText(Tools.CountTime(Long.parseLong(orderFollow.getCreated_time())*1000L));
                    }
                }
                holder.tv_name.setText(orderFollow.getNick_name());
                // mutate() gives this view its own drawable state, so recoloring one row's tag
                // background does not recolor other views that share the same drawable. The
                // background has to be a GradientDrawable for the cast.
                GradientDrawable myGrad = (GradientDrawable) holder.tv_strategy.getBackground().mutate();
                // Secret type "2" gets color_E33C1C. Any other value, null included, gets
                // score_yellow_bg.
                if (orderFollow.getSecret_type() != null && orderFollow.getSecret_type().equals("2")) {
                    myGrad.setColor(context.getResources().getColor(R.color.color_E33C1C));
                } else {
                    myGrad.setColor(context.getResources().getColor(R.color.score_yellow_bg));
                }
                if(StrUtil.isNotEmpty(orderFollow.getSecret_type_content())){
                    holder.tv_strategy.setText(orderFollow.getSecret_type_content());
                    holder.tv_strategy.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_strategy.setVisibility(View.GONE);
                }
                // Bonus and success count are shown with unit suffixes appended to the raw values.
                holder.tv_gendan_funds.setText(orderFollow.getRecommend_bonus()+"元");
                holder.tv_zhongjiang_counts.setText(orderFollow.getTotal_success()+"次");
                holder.tv_fanan_name.setText(orderFollow.getTitle());
                holder.tv_fanan_label.setText(orderFollow.getOrder_type());
                // A deadline that is not numeric throws inside this try, which leaves the deadline
                // text as a recycled row had it. An empty string from Tools.headLineTime is shown
                // as the closed text in score_yellow_bg.
                try {
                    if (StrUtil.isNotEmpty(orderFollow.getDeadline())) {
                        String strTime = Tools.headLineTime(Long.parseLong(orderFollow.getDeadline())*1000L);
                        if(StrUtil.isNotEmpty(strTime)){
                            holder.tv_fanan_time.setText(strTime+"截止");
                            holder.tv_fanan_time.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
                        }else{
                            //已截止
                            holder.tv_fanan_time.setText("已截止");
                            holder.tv_fanan_time.setTextColor(context.getResources().getColor(R.color.score_yellow_bg));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.tv_chuanguan_impl.setText(orderFollow.getPass_the_betting());
                //	预期回报倍数
                if(orderFollow.getExpected_return_multiple_min()!=null){
                    if(Double.parseDouble(orderFollow.getExpected_return_multiple_min())==0){
                        holder.tv_huibao_impl.setText(orderFollow.getExpected_return_multiple_max()+"倍");
                    }else {
                        holder.tv_huibao_impl.setText(orderFollow.getExpected_return_multiple_min()+"-"+orderFollow.getExpected_return_multiple_max()+"倍");
                    }
                }else{
                    holder.tv_huibao_impl.setText(orderFollow.getExpected_return_multiple_max()+"倍");
                }

                // currentTime holds the milliseconds left before the deadline. For example,
                // deadline "100" with a clock of 40000 gives 100000-40000=60000. It stays 0 when
                // the deadline is empty, and the checks below treat that as closed.
                String deadline = orderFollow.getDeadline();
                try {
                    long currentTime = 0;
                    if(StrUtil.isNotEmpty(deadline)){
                        long deadLineTime = Long.parseLong(deadline)*1000L;
                        currentTime = deadLineTime-System.currentTimeMillis();
                        Logger.i("-----current---->"+currentTime+"--system--->"+System.currentTimeMillis());
                    }

                    // Tapping the center area opens the order detail for this order id, subject to
                    // the repeat-tap guard.
                    holder.ll_list_item_center.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Tools.isClickAllowed()) return;
                            OrderDetailActivity.show(context, orderFollow.getOrder_id());
                        }
                    });

                    // Set on every bind before the status branches, because headTime removes this
                    // listener for closed or sold-out orders and a recycled row has to get it
                    // back.
                    holder.tv_follow_instant.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!Tools.isClickAllowed()) return;
                            OrderFollowConfirmActivity.show(context, orderFollow.getOrder_id());
                        }
                    });
                    // Fills tv_time from created_time seconds the same way as tv_time_ago.
                    if(StrUtil.isNotEmpty(orderFollow.getCreated_time())){
                        holder.tv_time.setText(Tools.CountTime(Long.parseLong(orderFollow.getCreated_time())*1000L));
                    }

                        // isFollowed 1 shows the follow-again text, 0 shows the follow-now text
                        // and 2 hides the button. Any other value leaves the button as it was, and
                        // later status branches may still hide it.
                        if (orderFollow.getIsFollowed()==1) {
                            holder.tv_follow_instant.setVisibility(View.VISIBLE);
                            holder.tv_follow_instant.setText(context.getResources().getString(R.string.orders_again_follow));
                        } else if(orderFollow.getIsFollowed()==0) {
                            holder.tv_follow_instant.setVisibility(View.VISIBLE);
                            holder.tv_follow_instant.setText(context.getResources().getString(R.string.orders_immed));
                        }else if(orderFollow.getIsFollowed()==2){
                            holder.tv_follow_instant.setVisibility(View.GONE);
                        }

                    // Resets the price row colors to the defaults, since the status branches below
                    // recolor them and recycled rows would keep those colors.
                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.orders_yellow));

                    // The follow button's background, mutated so it can be recolored per row,
                    // which headTime and the open-state branch then do.
                    GradientDrawable myGrad1 = (GradientDrawable) holder.tv_follow_instant.getBackground().mutate();
                    // Status 4 shows only the status text in the label. The price value is hidden,
                    // and for types 1 to 4 the remaining fields and the follow button are hidden
                    // too, as is the relative time.
                    if (orderFollow.getOrder_status() == 4) {
                        holder.tv_per_price_label.setText(orderFollow.getOrder_status_txt());
                        holder.tv_per_price_impl.setVisibility(View.GONE);
                        if(type == 1||type == 3||type==4||type == 2){
                            holder.tv_per_price_left.setVisibility(View.GONE);
                            holder.tv_per_price_left_money.setVisibility(View.GONE);
                            holder.tv_follow_instant.setVisibility(View.GONE);
                        }
                        holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_time_ago.setVisibility(View.GONE);
                    } else if (orderFollow.getOrder_status() == 5) {
                        holder.tv_per_price_label.setText(orderFollow.getOrder_status_txt());
                        holder.tv_per_price_impl.setVisibility(View.GONE);
                        //已过截止时间或没有剩余份数时显示头条按钮
                        if (currentTime <=0||orderFollow.getLeft_follow_num()<=0) {
                            headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), myGrad1);
                        }else{
                            //按钮显示
                            if (orderFollow.getLeft_follow_num() > 0) {
                                holder.tv_follow_instant.setTextColor(context.getResources().getColor(R.color.white));
                                myGrad1.setColor(context.getResources().getColor(R.color.common_button));
                            } else {
                                headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), myGrad1);
                            }
                        }

                        // Types 1, 3 and 4 hide the remaining-share fields. In type 3 the follow
                        // button is hidden when the order belongs to the logged-in user and shown
                        // otherwise.
                        if(type == 1||type == 3||type==4){
                            holder.tv_per_price_left.setVisibility(View.GONE);
                            holder.tv_per_price_left_money.setVisibility(View.GONE);
                            if(type == 3){
                                if(orderFollow.getUser_id().equals(PersonSharePreference.getUserLogInId())){
                                    holder.tv_follow_instant.setVisibility(View.GONE);
                                }else{
                                    holder.tv_follow_instant.setVisibility(View.VISIBLE);
                                }
                            }else{
                                holder.tv_follow_instant.setVisibility(View.VISIBLE);
                            }

                        }else if(type == 2){

                            holder.tv_follow_instant.setVisibility(View.GONE);

                            holder.tv_per_price_left.setText("佣金收入:");
                            if(StrUtil.isNotEmpty(orderFollow.getTotal_bonus_share())&&Double.parseDouble(orderFollow.getTotal_bonus_share())>0){
                                holder.tv_per_price_left_money.setText(orderFollow.getTotal_bonus_share() + "元");
                                holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                            }else {
                                holder.tv_per_price_left.setVisibility(View.GONE);
                                holder.tv_per_price_left_money.setVisibility(View.GONE);
                            }
                        }

                        holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                        holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                        holder.tv_time_ago.setVisibility(View.GONE);
                    } else {
                        switch (orderFollow.getResult_enum()) {
                            case 0:
                                if (currentTime <=0||orderFollow.getLeft_follow_num()<=0) {
                                    headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), myGrad1);
                                }else{
                                    //按钮显示
                                    if (orderFollow.getLeft_follow_num() > 0) {
                                        holder.tv_follow_instant.setTextColor(context.getResources().getColor(R.color.white));
                                        myGrad1.setColor(context.getResources().getColor(R.color.common_button));
                                    } else {
                                        headTime(holder.tv_follow_instant, context.getResources().getString(R.string.order_headline), myGrad1);
                                    }
                                }
                                // Case 0 labels by type. For type 3 and the user's own order they
                                // are per-share price and followed count; for type 3 with someone
                                // else's order, or type 4, per-share price and shares left; for
                                // type 1, the amount already followed with its multiple and shares
                                // left.
                                if(type == 1||type == 3||type==4){
                                    if(type == 3 && orderFollow.getUser_id().equals(PersonSharePreference.getUserLogInId())){

                                        holder.tv_per_price_label.setText("每份:");
                                        holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                        holder.tv_per_price_left.setText("跟单数:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getHad_followed_num()+ "单");

                                    }else if(type == 3 && !orderFollow.getUser_id().equals(PersonSharePreference.getUserLogInId())||type==4){
                                        holder.tv_per_price_label.setText("每份:");
                                        holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                        holder.tv_per_price_left.setText("还剩:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getLeft_follow_num()+"份");
                                    }else{
                                        holder.tv_per_price_label.setText("已跟:");
                                        // An empty each_price is written back into the bean as
                                        // "0", which changes the list item itself. For example, an
                                        // empty price with multiple 3 shows "0元(3份)".
                                        if (!StrUtil.isNotEmpty(orderFollow.getEach_price())) {
                                            orderFollow.setEach_price("0");
                                        }
                                        holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元("+orderFollow.getFollow_multiple_num()+"份)");
                                        holder.tv_per_price_left.setText("还剩:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getLeft_follow_num()+"份");
                                    }
                                }else if(type == 2){
                                    holder.tv_per_price_label.setText("每份:");
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元");
                                    holder.tv_per_price_left.setText("跟单数:");
                                    holder.tv_per_price_left_money.setText(orderFollow.getHad_followed_num()+ "单");
                                }

                                // Made visible after the labels are set, because an earlier status
                                // 4 or 5 bind of this recycled row may have hidden them.
                                holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                holder.tv_per_price_left_money.setVisibility(View.VISIBLE);

                                break;
                            // In case 1, type 1 shows the amount followed plus the plan winnings
                            // in the second pair. Other types put the winnings in the first pair,
                            // with type 2 adding commission and types 3 and 4 hiding the second
                            // pair; everything is then colored color_E33C1C.
                            case 1:
                                if(type == 1){
                                    holder.tv_per_price_label.setText("已跟:");
                                    if (!StrUtil.isNotEmpty(orderFollow.getEach_price())) {
                                        orderFollow.setEach_price("0");
                                    }
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元("+orderFollow.getFollow_multiple_num()+"份)");

                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left.setText("方案中奖:");
                                    holder.tv_per_price_left_money.setText(orderFollow.getBonus_money() + "元");
                                    holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left_money.setVisibility(View.VISIBLE);

                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));
                                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));

                                }else{
                                    holder.tv_per_price_label.setText("方案中奖:");
                                    holder.tv_per_price_impl.setText(orderFollow.getBonus_money() + "元");

                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);

                                    if(type == 1||type == 3||type==4){
                                        holder.tv_per_price_left.setVisibility(View.GONE);
                                        holder.tv_per_price_left_money.setVisibility(View.GONE);
                                    }else if(type == 2){
                                        holder.tv_per_price_left.setText("佣金收入:");
                                        holder.tv_per_price_left_money.setText(orderFollow.getTotal_bonus_share() + "元");
                                        holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                        holder.tv_per_price_left_money.setVisibility(View.VISIBLE);
                                    }

                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                    holder.tv_per_price_left_money.setTextColor(context.getResources().getColor(R.color.color_E33C1C));
                                }
                                // A settled result never offers the follow button or the relative
                                // time.
                                holder.tv_follow_instant.setVisibility(View.GONE);
                                holder.tv_time_ago.setVisibility(View.GONE);

                                break;
                            // In case 2, type 1 keeps the amount followed and puts the not-won
                            // text in the second pair with an empty value. Other types show only
                            // the not-won text in the label.
                            case 2:
                                if(type == 1){
                                    holder.tv_per_price_label.setText("已跟:");
                                    if (!StrUtil.isNotEmpty(orderFollow.getEach_price())) {
                                        orderFollow.setEach_price("0");
                                    }
                                    holder.tv_per_price_impl.setText(orderFollow.getEach_price() + "元("+orderFollow.getFollow_multiple_num()+"份)");
                                    holder.tv_per_price_impl.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left.setText("方案未中奖");
                                    holder.tv_per_price_left_money.setText("");

                                    holder.tv_per_price_left.setVisibility(View.VISIBLE);
                                    holder.tv_per_price_left_money.setVisibility(View.VISIBLE);

                                    holder.tv_per_price_label.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                                    holder.tv_per_price_impl.setTextColor(context.getResources().getColor(R.color.orders_yellow));

                                }else{
                                    holder.tv_per_price_label.setText("方案未中奖");
                                    holder.tv_per_price_impl.setVisibility(View.GONE);
                                    holder.tv_per_price_left.setVisibility(View.GONE);
                                    holder.tv_per_price_left_money.setVisibility(View.GONE);
                                }

                                holder.tv_follow_instant.setVisibility(View.GONE);
                                holder.tv_time_ago.setVisibility(View.GONE);
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (viewType == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }

    /**
     * Greys the follow button with tabs_unfocus_color text on a day_search fill, removes its click
     * listener so taps do nothing, and shows the given text. The listener is only restored by the
     * next bind.
     */
    private void headTime(TextView v, String headlineTime, GradientDrawable myGrap) {
        v.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        myGrap.setColor(context.getResources().getColor(R.color.day_search));
        v.setOnClickListener(null);
        v.setText(headlineTime);
    }

    /**
     * An inner class, so it can compare itemView with the adapter's header and footer. Header
     * holders keep every field null, which is why onBindViewHolder returns early for TYPE_HEADER.
     */
    class Item1ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon_url;
        TextView tv_name;
        TextView tv_time;
        TextView tv_gendan_funds;
        TextView tv_zhongjiang_counts;
        TextView tv_strategy;
        TextView tv_fanan_name;
        TextView tv_fanan_label;
        TextView tv_fanan_time;
        TextView tv_chuanguan_impl;
        TextView tv_huibao_impl;
        TextView tv_per_price_label;
        TextView tv_per_price_impl;
        TextView tv_per_price_left;
        TextView tv_per_price_left_money;
        TextView tv_follow_instant;
        TextView tv_time_ago;
        LinearLayout ll_shidan_head;
        LinearLayout ll_list_item_center;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            //头view或脚view不需要再向下查找控件，直接返回
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            // Views are looked up once per inflated row, so binds reuse these references.
            iv_icon_url = (ImageView) itemView.findViewById(R.id.iv_icon_url);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_gendan_funds = (TextView) itemView.findViewById(R.id.tv_gendan_funds);
            tv_zhongjiang_counts = (TextView) itemView.findViewById(R.id.tv_zhongjiang_counts);
            tv_strategy = (TextView) itemView.findViewById(R.id.tv_strategy);
            tv_fanan_name = (TextView) itemView.findViewById(R.id.tv_fanan_name);
            tv_fanan_label = (TextView) itemView.findViewById(R.id.tv_fanan_label);
            tv_fanan_time = (TextView) itemView.findViewById(R.id.tv_fanan_time);
            tv_chuanguan_impl = (TextView) itemView.findViewById(R.id.tv_chuanguan_impl);
            tv_huibao_impl = (TextView) itemView.findViewById(R.id.tv_huibao_impl);
            tv_per_price_impl = (TextView) itemView.findViewById(R.id.tv_per_price_impl);
            tv_follow_instant = (TextView) itemView.findViewById(R.id.tv_follow_instant);
            tv_per_price_left = (TextView) itemView.findViewById(R.id.tv_per_price_left);
            tv_per_price_left_money = (TextView) itemView.findViewById(R.id.tv_per_price_left_money);
            tv_per_price_label = (TextView) itemView.findViewById(R.id.tv_per_price_label);
            ll_shidan_head = (LinearLayout) itemView.findViewById(R.id.ll_shidan_head);
            ll_list_item_center = (LinearLayout) itemView.findViewById(R.id.ll_list_item_center);
            tv_time_ago = (TextView) itemView.findViewById(R.id.tv_time_ago);
        }
    }

    /**
     * 条目点击回调
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Gets the tapped row view and the OrderFollow bound to it. It is called only while a
         * listener is set.
         */
        void onItemClick(View view, MyOrderlBean.OrderFollow orderFollow);
    }

    /**
     * Returns the header view, which is non-null from construction unless setHeaderView is given
     * null.
     */
    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * A null list gives 0. Otherwise the count is the list size plus one slot for each of the
     * header and footer that is present; for example, a header and 5 items give 6.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return followOrder==null?0:followOrder.size();
        } else {
            if (mHeaderView == null && mFooterView != null) {
                //返回条目总数量+1
                return followOrder==null?0:followOrder.size()+1;
            }
            if (mHeaderView != null && mFooterView == null) {
                //返回条目总数量+1
                return followOrder==null?0:followOrder.size()+1;
            }
            //返回条目总数量+2
            return followOrder==null?0:followOrder.size()+2;
        }
    }

    private void timeEnd() {
    }
}
