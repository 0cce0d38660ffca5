/*
 * Binds a list of IntelligenceBean posts into RecyclerView rows inflated from alerts_new_msg_item,
 * with an optional header view in front. setData stores the list and a display type and rebinds
 * everything. getItemCount and getItemViewType reserve extra slots when a header or footer is set,
 * and onBindViewHolder shifts the data index by one in that case. Each bound row carries its bean
 * as the view tag, which onClick reads back and passes to the registered
 * OnRecyclerViewItemClickListener. The stored type picks one of three row styles: 1, 3, or any
 * other value.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean.IntelligenceBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class AlertsNewHolderAdapter extends RecyclerView.Adapter<AlertsNewHolderAdapter.ItemViewHolder> implements View.OnClickListener {

    /**
     * Starts as an empty list rather than null, so counting and binding work before setData is
     * first called. setData stores the caller's list reference itself.
     */
    List<IntelligenceBean> intelList = new ArrayList<>();

    /**
     * Receives row clicks through onClick; until setOnItemClickListener is called it stays null
     * and clicks do nothing.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 首部View
     */
    private View mHeaderView;

    /**
     * 底部View
     */
    private View mFooterView;

    /**
     * View-type codes returned by getItemViewType and checked again in onCreateViewHolder to
     * decide which view a holder wraps.
     */
    public static final int TYPE_HEADER = 0;  //首部View　
    public static final int TYPE_FOOTER = 1;  //底部View　
    public static final int TYPE_NORMAL = 2;  //正在的View　

    private LayoutInflater inflater;

    private Context context;
    /**
     * Display mode passed to setData and read on every bind: 1 and 3 select special row styles,
     * and any other value selects the standard one.
     */
    private int type;

    /**
     * The context is kept for inflating rows, loading images through GlideImageUtil and resolving
     * colors and drawables.
     */
    public AlertsNewHolderAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        /**
         * Receives the clicked row view and the bean that onBindViewHolder stored as that view's
         * tag.
         */
        void onItemClick(View view, IntelligenceBean data);
    }


    private AnimationDrawable animationDrawable;

    private Animation myAnimation_Translate;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Shared handler for every inflated data row, because onCreateViewHolder registers the adapter
     * itself as their click listener; header and footer views are not registered.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (IntelligenceBean) v.getTag());
        }
    }

    /**
     * A null list keeps the previous data but still updates the type and refreshes, so
     * setData(null, 3) only switches the row style. Every call rebinds all rows through
     * notifyDataSetChanged.
     */
    public void setData(List<IntelligenceBean> list, int type) {

        if (list != null) {
            this.intelList = list;
        }
        this.type = type;
        notifyDataSetChanged();

    }



    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置首部View
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        // getItemCount grows by one as soon as the header is set, which matches the single
        // insertion reported at 0. For example, with 4 beans and no footer the count goes from 4
        // to 5, and position 0 becomes the header slot.
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    @Override
    public int getItemViewType(int position) {  //不包含底部布局的时候，设置每一项的类型

        // With neither header nor footer, every position is a data row. Otherwise position 0 is
        // the header slot and each later position is reported as normal.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position - 1 == getItemCount()) {
            return TYPE_NORMAL;
        }
        return TYPE_NORMAL;
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //进行判断显示类型，来创建返回不同的View
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            // Header and footer holders wrap the stored views directly instead of inflating new
            // ones.
            return new ItemViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new ItemViewHolder(mFooterView);
        }


        // Inflating with the parent and attachToRoot false applies the parent's layout params,
        // while RecyclerView adds the row to the parent itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.alerts_new_msg_item, parent, false);
        ItemViewHolder holder = new ItemViewHolder(layout);
        layout.setOnClickListener(this);
        return holder;
    }

    /**
     * Only TYPE_NORMAL positions get data; the header slot returns without touching its holder.
     * Holders are recycled, so any view that one branch shows, hides or fills has to be set again
     * on the other paths too.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        Logger.i("-------item type---->" + getItemViewType(position) + "---postion--->" + position);
        //判断当前item类型进行绑定数据


        if (getItemViewType(position) == TYPE_NORMAL) {


            if (holder instanceof ItemViewHolder) {

                if (intelList != null && position != 0) {
                    if (intelList.size() > 1) {
                        Logger.i("----------postion---list---->" + intelList.size());

                    }
                }
                // While a header or footer is set, adapter position 0 is the header slot, so data
                // index is position - 1; with neither, getItemViewType reports every row as
                // normal and the data index is the position itself.
                IntelligenceBean bean = intelList.get((mHeaderView == null && mFooterView == null) ? position : position - 1);

                // This tag is what onClick hands to the listener, so it has to be set before any
                // click can reach the row.
                holder.itemView.setTag(bean);

                // A null entry is only logged, and none of the row's views are updated.
                if (bean == null) {
                    Logger.i("------positon---->" + position);

                } else {
                    // Posts with admin_essence "1" get a badge prefix in the title. If
                    // essence_order is empty or "0", 50 or more comments gives " 热 " and fewer
                    // gives " 精  "; any other order gives " 顶  ". All spans cover indices 0 to 3,
                    // which is exactly space, badge and space. For example, " 精  Title" leaves one
                    // unstyled space before the title. Styles other than 1 and 3 overwrite this
                    // title further down.
                    if ("1".equals(bean.getAdmin_essence())) {
                        SpannableString spanString;
                        if (TextUtils.isEmpty(bean.getEssence_order()) || "0".equals(bean.getEssence_order())) {
                            if (StrUtil.toInt(bean.getComment_number()) >= 50) {
                                spanString = new SpannableString(" 热 " + bean.getTitle());
                                spanString.setSpan(new BackgroundColorSpan(0Xfffb0025), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spanString.setSpan(new RoundedBackgroundSpan(context, R.color.aler_heat, R.color.white), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spanString = new SpannableString(" 精  " + bean.getTitle());
                                spanString.setSpan(new BackgroundColorSpan(0Xffb22323), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                spanString.setSpan(new RoundedBackgroundSpan(context, R.color.aler_elite, R.color.white), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else {
                            spanString = new SpannableString(" 顶  " + bean.getTitle());
                            spanString.setSpan(new BackgroundColorSpan(0Xff5368a8), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new RoundedBackgroundSpan(context, R.color.aler_top, R.color.white), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.tv_alerts_new_title.setText(spanString);
                    } else {
                        // Concatenating with "" turns a null title into the text "null" instead of
                        // passing null to setText.
                        holder.tv_alerts_new_title.setText("" + bean.getTitle());
                    }
                    //判断是否有图片
                    if (TextUtils.isEmpty(bean.getImg())) {
                        // An empty img field hides both the single large image and the
                        // multi-picture strip.
                        holder.iv_alerts_new_img.setVisibility(View.GONE);
                        holder.ll_alerts_new_pictures.setVisibility(View.GONE);
                    } else {
                        ArrayList<String> imgUrlList = null;
                        ObjectMapper objm = new ObjectMapper();
                        try {
                            if (!TextUtils.isEmpty(bean.getImg())) {
                                // img holds a JSON array that Jackson parses into a raw ArrayList,
                                // and its elements are used as image URLs. The element count
                                // drives the layout: 0 hides everything, and 1 shows only the
                                // large image. 2 fills img2 and img3 and sets img4 INVISIBLE, so
                                // it keeps its space. 3 or more fill all three slots, so 5 URLs
                                // load only the first three.
                                imgUrlList = objm.readValue(bean.getImg(), ArrayList.class);
                                if (imgUrlList.size() == 0) {
                                    holder.ll_alerts_new_pictures.setVisibility(View.GONE);
                                    holder.iv_alerts_new_img.setVisibility(View.GONE);
                                } else if (imgUrlList.size() == 1) {
                                    holder.ll_alerts_new_pictures.setVisibility(View.GONE);
                                    holder.iv_alerts_new_img.setVisibility(View.VISIBLE);
                                    GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(0), holder.iv_alerts_new_img, R.drawable.alerts_default);
                                } else if (imgUrlList.size() > 1) {
                                    holder.ll_alerts_new_pictures.setVisibility(View.VISIBLE);
                                    holder.iv_alerts_new_img.setVisibility(View.GONE);
                                    if (imgUrlList.size() == 2) {
                                        holder.iv_alerts_new_img2.setVisibility(View.VISIBLE);
                                        holder.iv_alerts_new_img3.setVisibility(View.VISIBLE);
                                        holder.iv_alerts_new_img4.setVisibility(View.INVISIBLE);
                                        GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(0), holder.iv_alerts_new_img2, R.drawable.alerts_default);
                                        GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(1), holder.iv_alerts_new_img3, R.drawable.alerts_default);
                                    } else {
                                        holder.iv_alerts_new_img2.setVisibility(View.VISIBLE);
                                        holder.iv_alerts_new_img3.setVisibility(View.VISIBLE);
                                        holder.iv_alerts_new_img4.setVisibility(View.VISIBLE);
                                        GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(0), holder.iv_alerts_new_img2, R.drawable.alerts_default);
                                        GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(1), holder.iv_alerts_new_img3, R.drawable.alerts_default);
                                        GlideImageUtil.getInstance().glideLoadImage(context, imgUrlList.get(2), holder.iv_alerts_new_img4, R.drawable.alerts_default);
                                    }
                                }
                            } else {
                                imgUrlList = new ArrayList<>();
                                holder.iv_alerts_new_img.setVisibility(View.GONE);
                                holder.ll_alerts_new_pictures.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Malformed JSON, or an element that is not a String when passed as a
                            // URL, ends up here; both image areas are then hidden.
                            e.printStackTrace();
                            holder.iv_alerts_new_img.setVisibility(View.GONE);
                            holder.ll_alerts_new_pictures.setVisibility(View.GONE);
                        }
                    }

                    //其他--用户的信息
                    holder.tv_alert_create_name.setVisibility(View.VISIBLE);
                    holder.tv_alert_create_name.setText(bean.getUser_name());
                    holder.im_newpl.setVisibility(View.GONE);
                    holder.tv_comment_count.setVisibility(View.VISIBLE);
                    holder.rl_alerts_new_msg.setVisibility(View.GONE);

                    // A missing comment_number shows "0条评论". The last comment's create_time is
                    // parsed as a number of seconds and multiplied by 1000 for Tools.CountTime, so
                    // "1500" becomes 1500000. Any exception in this block, such as a non-numeric
                    // time, is swallowed, and binding goes on with the style section.
                    try {
                        if (!TextUtils.isEmpty(bean.getComment_number())) {
                            holder.tv_comment_count.setText(bean.getComment_number() + "条评论");
                        } else {
                            holder.tv_comment_count.setText("0" + "条评论");
                        }

                        if (bean.getLast_post_comment() != null) {
                            if (!TextUtils.isEmpty(bean.getLast_post_comment().getCreate_time())) {
                                holder.tv_alert_create_time.setVisibility(View.VISIBLE);
                                holder.tv_alert_create_time.setText(Tools.CountTime(Long.parseLong(bean.getLast_post_comment().getCreate_time()) * 1000));
                            } else {
                                holder.tv_alert_create_time.setText("");
                                // INVISIBLE rather than GONE keeps the time view's space in the
                                // row.
                                holder.tv_alert_create_time.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            holder.tv_alert_create_time.setText("");
                            holder.tv_alert_create_time.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                    }


                    // Style 1 hides the author head block, shows ll_come_zan, tv_fazi and the
                    // station title, and keeps the admin-badge title set above.
                    if (type == 1) {
                        holder.ll_alerts_new_head.setVisibility(View.GONE);
                        holder.ll_come_zan.setVisibility(View.VISIBLE);
                        holder.tv_fazi.setVisibility(View.VISIBLE);
                        holder.tv_from.setText(bean.getStation_title());
                    } else if (type == 3) {

                        // Style 3 turns the row into a card: name and comment count are hidden,
                        // rl_alerts_new_msg is shown, and the type label, price area, likes and
                        // creation time are filled in.
                        holder.ll_alerts_new_head.setVisibility(View.GONE);
                        holder.ll_come_zan.setVisibility(View.GONE);
                        holder.tv_fazi.setVisibility(View.GONE);
                        holder.tv_from.setText(bean.getStation_title());
                        holder.tv_comment_count.setVisibility(View.GONE);
                        holder.rl_alerts_new_msg.setVisibility(View.VISIBLE);
                        holder.tv_alert_create_name.setVisibility(View.GONE);


                        // The label's background is cast to GradientDrawable and recolored in
                        // place. This requires the layout to give tv_alerts_intell_type a shape
                        // drawable; any other drawable makes the cast throw.
                        GradientDrawable backgroundDrawable = (GradientDrawable) holder.tv_alerts_intell_type.getBackground();
                        // A common_type of "1" gets the 情报 label with R.color.score_time; anything
                        // else, including null, gets 前瞻 with R.color.score_yellow_bg.
                        if (bean.getCommon_type() != null && bean.getCommon_type().equals("1")) {
                            holder.tv_alerts_intell_type.setText("情报");
                            backgroundDrawable.setColor(context.getResources().getColor(R.color.score_time));
                        } else {
                            holder.tv_alerts_intell_type.setText("前瞻");
                            backgroundDrawable.setColor(context.getResources().getColor(R.color.score_yellow_bg));
                        }
                        // The price area and the enter button both start hidden, and at most one
                        // is shown. is_payed "1" shows the enter button. Otherwise, a price that
                        // parses above 0 shows the amount with the money icon. Any other non-empty
                        // price shows 免费 without the icon, and an empty price shows neither. For
                        // example, "0" gives 免费 and "3.5" gives 3.5 with the icon.
                        holder.ll_alert_new_money.setVisibility(View.GONE);
                        holder.tv_alerts_new_enter.setVisibility(View.GONE);
                        if (bean.getIs_payed() != null && bean.getIs_payed().equals("1")) {        //已购买
                            holder.tv_alerts_new_enter.setVisibility(View.VISIBLE);
                        } else if (StrUtil.isNotEmpty(bean.getPrice()) && Double.parseDouble(bean.getPrice()) > 0) {  //未购买，有价钱
                            holder.ll_alert_new_money.setVisibility(View.VISIBLE);
                            holder.tv_alerts_new_money.setText(bean.getPrice());
                            Drawable drawable = context.getResources().getDrawable(
                                    R.drawable.money);
                            holder.tv_alerts_new_money.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            // Only in the positive-price case, a match_status of "2" also shows
                            // tv_alerts_new_free and its companion view.
                            if (bean.getMatch_status() != null && bean.getMatch_status().equals("2")) {
                                holder.v_alerts_new_free.setVisibility(View.VISIBLE);
                                holder.tv_alerts_new_free.setVisibility(View.VISIBLE);
                            } else {
                                holder.v_alerts_new_free.setVisibility(View.GONE);
                                holder.tv_alerts_new_free.setVisibility(View.GONE);
                            }
                        } else if (StrUtil.isNotEmpty(bean.getPrice())) {                               //未购买，没价钱
                            holder.ll_alert_new_money.setVisibility(View.VISIBLE);
                            Drawable drawable = null;
                            holder.tv_alerts_new_money.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                            holder.tv_alerts_new_money.setText("免费");
                        }
                        holder.tv_alerts_intell_praise.setText(bean.getLike_num() + "赞");
                        // create_time is a "yyyy-MM-dd HH:mm:ss" string. Tools.date2TimeStamp
                        // turns it into a numeric string, which is parsed and multiplied by 1000
                        // before CountTime, the same scaling as the last-comment time. This line
                        // is outside the earlier try, so a parse exception here leaves
                        // onBindViewHolder.
                        holder.tv_alerts_intell_time.setText(Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000));


                    } else {      //普通布局
                        // The standard style shows the head block with the author avatar and
                        // rebuilds the title, which replaces any admin-badge title set above.
                        holder.ll_alerts_new_head.setVisibility(View.VISIBLE);
                        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, bean.getUser_img(), holder.iv_alert_user_heard);
                        holder.tv_fazi.setVisibility(View.GONE);

                        // Badge priority is is_top "1", then 50 or more comments, then is_essence
                        // "1"; a pinned post with 80 comments therefore shows 顶. The prefix stays
                        // in the title text but is drawn white on a white background. The visible
                        // badge is the separate tv_alerts_new_title_tag, which is hidden again for
                        // rows without a badge.
                        if ("1".equals(bean.getIs_top())) {
                            //帖子置顶
                            SpannableString spanString = new SpannableString(" 顶 " + bean.getTitle());
                            spanString.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            holder.tv_alerts_new_title.setText(spanString);


                            holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
                            holder.tv_alerts_new_title_tag.setText(" 顶 ");
                            holder.tv_alerts_new_title_tag.setTextColor(0Xff5368a8);
                            holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_blue);
                        } else if (StrUtil.toInt(bean.getComment_number()) >= 50) {
                            SpannableString spanString = new SpannableString(" 热 " + bean.getTitle());
                            spanString.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tv_alerts_new_title.setText(spanString);
                            holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
                            holder.tv_alerts_new_title_tag.setText(" 热 ");
                            holder.tv_alerts_new_title_tag.setTextColor(0Xfffb0025);
                            holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_red);
                        } else if ("1".equals(bean.getIs_essence())) {
                            SpannableString spanString = new SpannableString(" 精 " + bean.getTitle());
                            spanString.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spanString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            holder.tv_alerts_new_title.setText(spanString);
                            holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
                            holder.tv_alerts_new_title_tag.setText(" 精 ");
                            holder.tv_alerts_new_title_tag.setTextColor(0Xffb22323);
                            holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_red2);
                        } else {
                            holder.tv_alerts_new_title.setText(bean.getTitle());
                            holder.tv_alerts_new_title_tag.setVisibility(View.GONE);
                        }
                    }
                }
            }

        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }


    }

    @Override
    public int getItemCount() {   //首部View和底部View各多占一项

        // One slot is added for each of header and footer that is set. For example, 5 beans give 7
        // rows with both and 6 with just one. A null list gives 0 even when a header or footer is
        // set.
        if (mHeaderView == null && mFooterView == null) {
            return intelList != null ? intelList.size() : 0;
        } else if (mHeaderView == null && mFooterView != null) {
            return intelList != null ? intelList.size() + 1 : 0;
        } else if (mHeaderView != null && mFooterView == null) {
            return intelList != null ? intelList.size() + 1 : 0;
        } else {
            return intelList != null ? intelList.size() + 2 : 0;
        }

    }

    /**
     * Wraps both inflated rows and the header/footer views. For the latter the constructor returns
     * before any lookup, so every view field stays null, and onBindViewHolder returns early for
     * the header slot.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_alerts_new_img;
        LinearLayout ll_alerts_new_pictures;
        ImageView iv_alerts_new_img2;
        ImageView iv_alerts_new_img3;
        ImageView iv_alerts_new_img4;
        TextView tv_alerts_new_title_tag;
        TextView tv_alerts_new_title;
        TextView tv_tag_1;
        TextView tv_tag_2;
        TextView tv_tag_3;
        TextView tv_tag_4;
        TextView tv_tag_essence;
        TextView tv_from;
        ImageView iv_alert_user_heard;
        TextView tv_alert_user_name;
        TextView tv_alert_create_time;
        LinearLayout ll_alert_comment;
        ImageView iv_alerts_new_comment;
        TextView tv_comment_count;
        LinearLayout ll_come_zan;
        LinearLayout ll_alerts_new_head;
        TextView tv_alert_create_name;
        ImageView im_newpl;
        ImageView im_user;
        ImageView im_talk;
        TextView tv_fazi;
        TextView tv_alert_num;
        TextView tv_com_num;
        ImageView im_alert;
        TextView tv_alert_name;
        TextView tv_alert_time;
        TextView tv_pinglun_nubll;
        RelativeLayout rl_alerts;
        RelativeLayout rl_alerts_new_head;
        RelativeLayout rl_alerts_new_msg;
        TextView tv_alerts_intell_type;
        TextView tv_alerts_intell_time;
        TextView tv_alerts_intell_praise;
        LinearLayout ll_alert_new_money;
        TextView tv_alerts_new_enter;
        TextView tv_alerts_new_money;
        TextView tv_alerts_new_free;
        View v_alerts_new_free;

        public ItemViewHolder(View itemView) {
            super(itemView);

            // Identity comparison against the adapter's own header and footer views decides
            // whether to skip the findViewById lookups.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }

            this.iv_alerts_new_img = (ImageView) itemView.findViewById(R.id.iv_alerts_new_img);
            this.ll_alerts_new_pictures = (LinearLayout) itemView.findViewById(R.id.ll_alerts_new_pictures);

            this.iv_alerts_new_img2 = (ImageView) itemView.findViewById(R.id.iv_alerts_new_img2);
            this.iv_alerts_new_img3 = (ImageView) itemView.findViewById(R.id.iv_alerts_new_img3);
            this.iv_alerts_new_img4 = (ImageView) itemView.findViewById(R.id.iv_alerts_new_img4);
            this.tv_alerts_new_title_tag = (TextView) itemView.findViewById(R.id.tv_alerts_new_title_tag);
            this.tv_alerts_new_title = (TextView) itemView.findViewById(R.id.tv_alerts_new_title);
            this.tv_tag_1 = (TextView) itemView.findViewById(R.id.tv_tag_1);
            this.tv_tag_2 = (TextView) itemView.findViewById(R.id.tv_tag_2);
            this.tv_tag_3 = (TextView) itemView.findViewById(R.id.tv_tag_3);
            this.tv_tag_4 = (TextView) itemView.findViewById(R.id.tv_tag_4);
            this.tv_tag_essence = (TextView) itemView.findViewById(R.id.tv_tag_essence);
            this.tv_from = (TextView) itemView.findViewById(R.id.tv_from);
            this.iv_alert_user_heard = (ImageView) itemView.findViewById(R.id.iv_alert_user_heard);
            this.tv_alert_user_name = (TextView) itemView.findViewById(R.id.tv_alert_user_name);
            this.tv_alert_create_time = (TextView) itemView.findViewById(R.id.tv_alert_create_time);
            this.ll_alert_comment = (LinearLayout) itemView.findViewById(R.id.ll_alert_comment);
            this.iv_alerts_new_comment = (ImageView) itemView.findViewById(R.id.iv_alerts_new_comment);
            this.tv_comment_count = (TextView) itemView.findViewById(R.id.tv_comment_count);
            this.ll_come_zan = (LinearLayout) itemView.findViewById(R.id.ll_come_zan);
            this.ll_alerts_new_head = (LinearLayout) itemView.findViewById(R.id.ll_alerts_new_head);
            this.tv_alert_create_name = (TextView) itemView.findViewById(R.id.tv_alert_create_name);
            this.im_newpl = (ImageView) itemView.findViewById(R.id.im_newpl);
            this.im_user = (ImageView) itemView.findViewById(R.id.im_user);
            this.im_talk = (ImageView) itemView.findViewById(R.id.im_talk);
            this.tv_fazi = (TextView) itemView.findViewById(R.id.tv_fazi);
            this.tv_alert_num = (TextView) itemView.findViewById(R.id.tv_alert_num);
            this.tv_com_num = (TextView) itemView.findViewById(R.id.tv_com_num);
            this.im_alert = (ImageView) itemView.findViewById(R.id.im_alert);
            this.tv_alert_name = (TextView) itemView.findViewById(R.id.tv_alert_name);
            this.tv_alert_time = (TextView) itemView.findViewById(R.id.tv_alert_time);
            this.tv_pinglun_nubll = (TextView) itemView.findViewById(R.id.tv_pinglun_nubll);
            this.rl_alerts = (RelativeLayout) itemView.findViewById(R.id.rl_alerts);
            this.rl_alerts_new_head = (RelativeLayout) itemView.findViewById(R.id.rl_alerts_new_head);
            this.rl_alerts_new_msg = (RelativeLayout) itemView.findViewById(R.id.rl_alerts_new_msg);
            this.tv_alerts_intell_type = (TextView) itemView.findViewById(R.id.tv_alerts_intell_type);
            this.tv_alerts_intell_time = (TextView) itemView.findViewById(R.id.tv_alerts_intell_time);
            this.tv_alerts_intell_praise = (TextView) itemView.findViewById(R.id.tv_alerts_intell_praise);
            this.ll_alert_new_money = (LinearLayout) itemView.findViewById(R.id.ll_alert_new_money);
            this.tv_alerts_new_enter = (TextView) itemView.findViewById(R.id.tv_alerts_new_enter);
            this.tv_alerts_new_money = (TextView) itemView.findViewById(R.id.tv_alerts_new_money);
            this.tv_alerts_new_free = (TextView) itemView.findViewById(R.id.tv_alerts_new_free);
            // Kept as a plain View, since only its visibility is changed.
            this.v_alerts_new_free = itemView.findViewById(R.id.v_alerts_new_free);
        }
    }


}
