/*
 * Binds CircleIntelligenceBean items into item_index_news rows for a RecyclerView, on top of
 * BaseRecyclerAdapter, which provides mContext, mBeans and the onCreateView and onBindData hooks
 * overridden here. onCreateView inflates one ViewHolder per row and onBindData sets price state,
 * counters, match line, publish time and thumbnails from the bean's type and from its info's
 * price, is_look and status strings. Unlike the ListView version, unbought rows that are not in
 * status "2" also pass their coupon flag to the coupon view. The constructor registers the adapter
 * with the UserBuyInterllingenCallBack singleton so onBuyCallBack can mark a bought item and
 * refresh the list.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.adapter.BaseRecyclerAdapter;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CircleIndexRecyclerAdapter extends BaseRecyclerAdapter<CircleIntelligenceBean> implements UserBuyInterllingenCallBack.BuyInterllingenCallBack {

    /**
     * Two dp converted to pixels once, when the adapter is built.
     */
    private int dpT2 = DeviceUtil.dip2px(2f);

    public CircleIndexRecyclerAdapter(Context context, List<CircleIntelligenceBean> beans) {
        super(context, beans);
        // Registration is what makes purchase events reach onBuyCallBack.
        UserBuyInterllingenCallBack.getInst().addBuyInterllAction(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        // Inflated with no parent; the RecyclerView attaches the view when the holder is laid out.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_news, null));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, final int position, int type) {
        // The cast holds because onCreateView always returns this adapter's own ViewHolder,
        // whatever the view type.
        ViewHolder holder2 = (ViewHolder) holder;
        CircleIntelligenceBean bean = mBeans.get(position);
        CircleIntelligenceMsgBean info = bean.getInfo();
        // Holders are reused, so the member badge is reset first and made visible again only by
        // the setData calls below.
        holder2.vip_member.setVisibility(View.GONE);
        // Every bind below runs only when info is present; with null info this method sets nothing
        // beyond the hidden member badge.
        if (info != null) {
            // Type "1" rows show the browse count and no pay area, with the match name INVISIBLE
            // so its space is kept.
            if ("1".equals(bean.getType())) {
                holder2.llPay.setVisibility(View.GONE);
                holder2.tvNewsNumber.setText(String.format(mContext.getString(R.string.app_news_browse), info.getBrowse()));
                holder2.tvMatchName.setVisibility(View.INVISIBLE);
            } else {
                // Clears any selected state a reused holder may still carry on the pay area.
                holder2.llPay.setSelected(false);
                holder2.llPay.setVisibility(View.VISIBLE);
                holder2.tvMatchName.setVisibility(View.VISIBLE);
                holder2.tvMatchName.setText(info.getHome_name() + " VS " + info.getAway_name());
                holder2.tvNewsNumber.setText(String.format(mContext.getString(R.string.app_news_buy), info.getBuynum()));
                // The string must be exactly "0"; any other price text, such as "0.0", is treated
                // as paid.
                if ("0".equals(info.getPrice())) {// 免费情报
                    holder2.llPay.setVisibility(View.GONE);
                    holder2.tvNewsNumber.setText(String.format(mContext.getString(R.string.app_news_browse), info.getBrowse()));
                    holder2.vip_member.setData(info.getMgr_super());
                } else if ("1".equals(info.getIs_look())) {// 已购买
                    holder2.llPay.setVisibility(View.GONE);
                    holder2.img_vip_consume.setVisibility(View.GONE);
                    holder2.tvNewsIsstart.setVisibility(View.GONE);
                    holder2.vip_member.setData(info.getMgr_super());
                } else {
                    // Status "2" on an unbought paid item shows a grey price and the divider line.
                    if ("2".equals(info.getStatus())) {
                        holder2.tvNewsIsstart.setVisibility(View.GONE);
                        holder2.viewLine.setVisibility(View.VISIBLE);
                        holder2.tvPrice.setText(Html.fromHtml("<font color='#8493A8'>" + info.getPrice() + "</font>"));
                        holder2.img_vip_consume.setVisibility(View.GONE);
                        holder2.vip_member.setData(info.getMgr_super());
                    } else {
                        String price = info.getPrice();

                        @SuppressWarnings("unused")
                        com.braravex.zqmf.bean.VipConsumeBean len = info.getMgr_user_member();
                        SuperMember superMember = info.getMgr_super();
                        holder2.vip_member.setData(superMember);
                        // A non-null free field on the super-member greys the price and shows the
                        // line; otherwise the price is plain and the line hidden.
                        if (superMember != null && superMember.free != null) {
                            holder2.tvPrice.setText(Html.fromHtml("<font color='#8493A8'>" + price + "</font>"));
                            holder2.viewLine.setVisibility(View.VISIBLE);
                        } else {
                            holder2.tvPrice.setText(price);
                            holder2.viewLine.setVisibility(View.GONE);
                        }
                        holder2.tvNewsIsstart.setVisibility(View.GONE);
                        //设置优惠卷能用与否
                        holder2.layout_coupon.setData(info.getIs_exit_coupon());
                    }

                }
            }
            holder2.tvTitle.setText(info.getTitle());
            holder2.tvNewsAuthor.setText(info.getUser_name());
            // Expects create_time in "yyyy-MM-dd HH:mm:ss"; the stamp from Tools.date2TimeStamp is
            // parsed as a long, multiplied by 1000 and passed to Tools.CountTime.
            holder2.tvName.setText("  " + Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(info.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000) + "发布");
            if (!TextUtils.isEmpty(info.getVideo_pic())) {
                //如果是视频
                holder2.imgNews.setVisibility(View.VISIBLE);
                holder2.llImgs.setVisibility(View.GONE);
                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, info.getVideo_pic(), holder2.imgNews, 2, R.drawable.alerts_default_index);
                holder2.imgVideoNew.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(info.getImg())) {//如果不是视频
                holder2.imgVideoNew.setVisibility(View.GONE);
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Reads img as a JSON array of URL strings; for example ["a","b","c","d"]
                    // gives size 4, so the default case loads a, b and c and ignores d.
                    ArrayList<String> imgs = mapper.readValue(info.getImg(), ArrayList.class);
                    if (imgs != null && imgs.size() > 0) {
                        switch (imgs.size()) {
                            case 1:
                                holder2.imgNews.setVisibility(View.VISIBLE);
                                holder2.llImgs.setVisibility(View.GONE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(0), holder2.imgNews, 2, R.drawable.alerts_default_index);
                                break;
                            case 2:
                                holder2.imgNews.setVisibility(View.GONE);
                                holder2.llImgs.setVisibility(View.VISIBLE);
                                holder2.imgNews1.setVisibility(View.VISIBLE);
                                holder2.imgNews2.setVisibility(View.VISIBLE);
                                // INVISIBLE keeps the third slot's width so two thumbnails line up
                                // with the three-image layout.
                                holder2.imgNews3.setVisibility(View.INVISIBLE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(0), holder2.imgNews1, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(1), holder2.imgNews2, 2, R.drawable.alerts_default_index);
                                hideMatchName(holder2, bean);
                                break;
                            default:
                                holder2.imgNews.setVisibility(View.GONE);
                                holder2.llImgs.setVisibility(View.VISIBLE);
                                holder2.imgNews1.setVisibility(View.VISIBLE);
                                holder2.imgNews2.setVisibility(View.VISIBLE);
                                holder2.imgNews3.setVisibility(View.VISIBLE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(0), holder2.imgNews1, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(1), holder2.imgNews2, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext, imgs.get(2), holder2.imgNews3, 2, R.drawable.alerts_default_index);
                                hideMatchName(holder2, bean);
                                break;
                        }
                    } else {
                        // An empty or null list leaves the row with no images.
                        hideImgView(holder2, bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    hideImgView(holder2, bean);
                }

            } else {
                holder2.imgVideoNew.setVisibility(View.GONE);
                hideImgView(holder2, bean);
            }
        }
    }


    /**
     * Hides both image areas and then applies the type "1" match-name rule.
     */
    private void hideImgView(ViewHolder holder, CircleIntelligenceBean bean) {
        holder.imgNews.setVisibility(View.GONE);
        holder.llImgs.setVisibility(View.GONE);
        hideMatchName(holder, bean);
    }

    /**
     * Turns the INVISIBLE match name of type "1" rows into GONE; other types keep their visible
     * match line.
     */
    private void hideMatchName(ViewHolder holder, CircleIntelligenceBean bean) {
        if ("1".equals(bean.getType())) {
            holder.tvMatchName.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the row's child views, looked up once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        public GeCouponView layout_coupon;
        public TextView tvTitle;
        public TextView tvNewsIsstart;
        public TextView tvPrice;
        public TextView tvNewsNumber;
        public TextView tvNewsAuthor;
        public TextView tvName;
        public TextView tvMatchName;
        public ImageView imgNews;
        public ImageView imgNews1;
        public ImageView imgNews2;
        public ImageView imgNews3;
        public ImageView imgVideoNew;
        public View llImgs;
        public View llPay;
        public View viewLine;
        public VipConsumeImageView img_vip_consume;
        private VipMemberView vip_member;

        public ViewHolder(View view) {
            super(view);
            layout_coupon = (GeCouponView) view.findViewById(R.id.layout_coupon);
            tvTitle = (TextView) view.findViewById(R.id.tv_news_title);
            tvNewsIsstart = (TextView) view.findViewById(R.id.tv_news_isstart);
            tvPrice = (TextView) view.findViewById(R.id.tv_news_price);
            tvNewsAuthor = (TextView) view.findViewById(R.id.tv_news_author);
            tvName = (TextView) view.findViewById(R.id.tv_news_time);
            tvMatchName = (TextView) view.findViewById(R.id.tv_news_score);
            tvNewsNumber = (TextView) view.findViewById(R.id.tv_news_numer);
            imgNews = (ImageView) view.findViewById(R.id.img_news);
            imgNews1 = (ImageView) view.findViewById(R.id.img_news_1);
            imgNews2 = (ImageView) view.findViewById(R.id.img_news_2);
            imgNews3 = (ImageView) view.findViewById(R.id.img_news_3);
            imgVideoNew = (ImageView) view.findViewById(R.id.img_video_new);
            llImgs = view.findViewById(R.id.ll_imgs);
            llPay = view.findViewById(R.id.ll_news_pay);
            viewLine = view.findViewById(R.id.view_line);
            img_vip_consume = (VipConsumeImageView) view.findViewById(R.id.img_vip_consume);
            vip_member = (VipMemberView) view.findViewById(R.id.vip_member);
        }
    }

    /**
     * Marks the first bean whose rel_id matches and that has info as bought, by setting is_look to
     * "1" so the next bind takes the bought branch, then refreshes every row and stops.
     */
    @Override
    public void onBuyCallBack(String rel_id) {
        for (int i = 0; i < mBeans.size(); i++) {
            CircleIntelligenceBean bean = mBeans.get(i);
            if (bean.getRel_id().equals(rel_id)) {
                CircleIntelligenceMsgBean info = bean.getInfo();
                // A matching bean with null info does not end the loop; a later bean with the same
                // rel_id can still be marked.
                if (info != null) {
                    info.setIs_look("1");
                    notifyDataSetChanged();
                    return;
                }
            }
        }

    }
}
