/*
 * Binds a list of CircleIntelligenceBean items into rows of R.layout.item_index_news for a
 * ListView, reusing each inflated row through a ViewHolder kept as the view's tag. getView chooses
 * the pay area, counters, match line and thumbnail layout from the bean's type and from the price,
 * is_look and status strings of its info, and two private helpers collapse the image and match
 * views. The constructor registers the adapter with the UserBuyInterllingenCallBack singleton, so
 * a later onBuyCallBack marks the matching item as bought in the shared list and redraws it. The
 * caller's list is stored by reference, so edits made to it show after notifyDataSetChanged.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CircleIndexAdapter extends BaseAdapter implements UserBuyInterllingenCallBack.BuyInterllingenCallBack{

    /**
     * Caller's list held by reference; onBuyCallBack changes the info objects inside it in place.
     */
    private List<CircleIntelligenceBean> mBeans;
    private Activity mActivity;
    private LayoutInflater mInflater;

    public CircleIndexAdapter(List<CircleIntelligenceBean> beans, Activity activity) {
        mBeans = beans;
        mActivity = activity;
        mInflater = activity.getLayoutInflater();
        // Registering here is what routes purchase events to onBuyCallBack for as long as the
        // singleton holds this adapter.
        UserBuyInterllingenCallBack.getInst().addBuyInterllAction(this);
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row; otherwise the holder stored as its tag is reused,
        // so every view this method cares about must be set on each call, because untouched views
        // keep the state of the row shown before.
        if (convertView == null) {
            // Inflated with no parent, so the new view is not attached here; the ListView attaches
            // it.
            convertView = mInflater.inflate(R.layout.item_index_news, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CircleIntelligenceBean bean = mBeans.get(position);

        CircleIntelligenceMsgBean info = bean.getInfo();
        // This is reset before the info check. When info is null, the rest of the row is cleared
        // at the end of this method.
        holder.vip_member.setVisibility(View.GONE);
        if (info != null) {
            // For any row with info the coupon view is hidden; this adapter never makes it
            // visible.
            holder.layout_coupon.setVisibility(View.GONE);
            // Type "1" rows show the browse count, no pay area, and an INVISIBLE match name that
            // keeps its space until hideMatchName may collapse it.
            if ("1".equals(bean.getType())) {
                holder.llPay.setVisibility(View.GONE);
                holder.img_vip_consume.setVisibility(View.GONE);
                holder.tvNewsNumber.setText(String.format(mActivity.getString(R.string.app_news_browse), info.getBrowse()));
                holder.tvMatchName.setVisibility(View.INVISIBLE);
            } else {
                holder.llPay.setVisibility(View.VISIBLE);
                holder.tvMatchName.setVisibility(View.VISIBLE);
                holder.tvMatchName.setText(info.getHome_name() + " VS " + info.getAway_name());
                holder.tvNewsNumber.setText(String.format(mActivity.getString(R.string.app_news_buy), info.getBuynum()));
                // Prices are compared as strings, so only exactly "0" counts as free; "0.00" would
                // take the paid path below.
                if ("0".equals(info.getPrice())) {// 免费情报
                    holder.llPay.setVisibility(View.GONE);
                    holder.tvNewsNumber.setText(String.format(mActivity.getString(R.string.app_news_browse), info.getBrowse()));
                    holder.vip_member.setData(info.getMgr_super());
                } else if ("1".equals(info.getIs_look())) {// 已购买
                    holder.llPay.setVisibility(View.GONE);
                    holder.img_vip_consume.setVisibility(View.GONE);
                    holder.tvNewsIsstart.setVisibility(View.GONE);
                    holder.vip_member.setData(info.getMgr_super());
                } else {
                    // For an unbought paid item with status "2", the price is drawn in grey with
                    // the line shown; any other status takes the next branch.
                    if ("2".equals(info.getStatus())) {
                        holder.tvNewsIsstart.setVisibility(View.GONE);
                        holder.viewLine.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(Html.fromHtml("<font color='#8493A8'>" + info.getPrice() + "</font>"));
                        holder.img_vip_consume.setVisibility(View.GONE);
                        holder.vip_member.setData(info.getMgr_super());
                    } else {
                        String price = info.getPrice();

                        @SuppressWarnings("unused")
                        com.braravex.zqmf.bean.VipConsumeBean len = info.getMgr_user_member();
                        SuperMember superMember = info.getMgr_super();
                        holder.vip_member.setData(superMember);
                        // A super-member with a non-null free field gets the same grey price and
                        // line; otherwise the plain price text is shown and the line hidden.
                        if (superMember != null && superMember.free != null) {
                            holder.tvPrice.setText(Html.fromHtml("<font color='#8493A8'>" + price + "</font>"));
                            holder.viewLine.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvPrice.setText(price);
                            holder.viewLine.setVisibility(View.GONE);
                        }
//						隐藏
                        holder.tvNewsIsstart.setVisibility(View.GONE);
                    }

                }
            }
            holder.tvTitle.setText(info.getTitle());
            holder.tvNewsAuthor.setText(info.getUser_name());
            // create_time must match "yyyy-MM-dd HH:mm:ss"; the stamp returned by
            // Tools.date2TimeStamp is parsed as a long and multiplied by 1000 before
            // Tools.CountTime formats it, and a non-numeric stamp makes parseLong throw out of
            // getView.
            holder.tvName.setText("  " + Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(info.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000) + "发布");
            // A video cover takes precedence over the img list; the play badge is shown only in
            // this case.
            if (!TextUtils.isEmpty(info.getVideo_pic())) {
                holder.imgNews.setVisibility(View.VISIBLE);
                holder.llImgs.setVisibility(View.GONE);
                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, info.getVideo_pic(), holder.imgNews, 2, R.drawable.alerts_default_index);
                holder.imgVideoNew.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(info.getImg())) {
                holder.imgVideoNew.setVisibility(View.GONE);
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // img holds a JSON array of URLs, for example ["u1","u2"], which gives a list
                    // of size 2 and so the two-thumbnail case.
                    ArrayList<String> imgs = mapper.readValue(info.getImg(), ArrayList.class);
                    if (imgs != null && imgs.size() > 0) {
                        switch (imgs.size()) {
                            case 1:
                                holder.imgNews.setVisibility(View.VISIBLE);
                                holder.llImgs.setVisibility(View.GONE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(0), holder.imgNews, 2, R.drawable.alerts_default_index);
                                break;
                            case 2:
                                holder.imgNews.setVisibility(View.GONE);
                                holder.llImgs.setVisibility(View.VISIBLE);
                                holder.imgNews1.setVisibility(View.VISIBLE);
                                holder.imgNews2.setVisibility(View.VISIBLE);
                                // INVISIBLE rather than GONE keeps the third slot's space, so two
                                // thumbnails stay the same width as in the three-image layout.
                                holder.imgNews3.setVisibility(View.INVISIBLE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(0), holder.imgNews1, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(1), holder.imgNews2, 2, R.drawable.alerts_default_index);
                                hideMatchName(holder, bean);
                                break;
                            // Three or more URLs: only the first three are loaded and any further
                            // ones are ignored.
                            default:
                                holder.imgNews.setVisibility(View.GONE);
                                holder.llImgs.setVisibility(View.VISIBLE);
                                holder.imgNews1.setVisibility(View.VISIBLE);
                                holder.imgNews2.setVisibility(View.VISIBLE);
                                holder.imgNews3.setVisibility(View.VISIBLE);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(0), holder.imgNews1, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(1), holder.imgNews2, 2, R.drawable.alerts_default_index);
                                GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mActivity, imgs.get(2), holder.imgNews3, 2, R.drawable.alerts_default_index);
                                hideMatchName(holder, bean);
                                break;
                        }
                    } else {
                        // An empty array, or null, shows no images at all.
                        hideImgView(holder, bean);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    hideImgView(holder, bean);
                }

            } else {
                holder.imgVideoNew.setVisibility(View.GONE);
                hideImgView(holder, bean);
            }
        } else {
            // A bean without info gets its texts emptied and its pay and image views hidden, so
            // nothing from the recycled row leaks through.
            holder.tvTitle.setText("");
            holder.tvNewsAuthor.setText("");
            holder.tvName.setText("");
            holder.tvNewsNumber.setText("");
            holder.tvMatchName.setText("");
            holder.tvPrice.setText("");
            holder.llPay.setVisibility(View.GONE);
            holder.imgVideoNew.setVisibility(View.GONE);
            holder.imgNews.setVisibility(View.GONE);
            holder.llImgs.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Collapses both the single image and the thumbnail strip, then lets hideMatchName decide
     * about the match line.
     */
    private void hideImgView(ViewHolder holder, CircleIntelligenceBean bean) {
        holder.imgNews.setVisibility(View.GONE);
        holder.llImgs.setVisibility(View.GONE);
        hideMatchName(holder, bean);
    }

    /**
     * Only type "1" rows are affected: their already INVISIBLE match name becomes GONE, freeing
     * its space when the row shows two or more thumbnails or none.
     */
    private void hideMatchName(ViewHolder holder, CircleIntelligenceBean bean) {
        if ("1".equals(bean.getType())) {
            holder.tvMatchName.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's child views once per inflated layout so getView avoids repeated
     * findViewById calls.
     */
    class ViewHolder {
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
     * Scans the list from the start; the first bean whose rel_id matches and that has info is
     * marked as bought, the whole list is redrawn, and the scan stops, so with rel_ids [a, b, b]
     * and "b" only index 1 changes.
     */
    @Override
    public void onBuyCallBack(String rel_id) {
        for (int i = 0; i < mBeans.size(); i++) {
            CircleIntelligenceBean bean = mBeans.get(i);
            // rel_id is called on each bean, so every bean in the list is expected to have one.
            if (bean.getRel_id().equals(rel_id)) {
                CircleIntelligenceMsgBean info = bean.getInfo();
                // A matching bean without info is skipped and the scan goes on to later beans.
                if (info != null) {
                    info.setIs_look("1");
                    notifyDataSetChanged();
                    return;
                }
            }
        }

    }
}
