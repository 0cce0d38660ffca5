/*
 * Binds expert VIP rows to a list view: name, title, type, purchase count, box count, reply rate
 * and description, an avatar loaded through `GlideImageUtil` and a status badge. The coupon view
 * and the shop view get their data straight from each row's bean. `setList` replaces the data by
 * reference and refreshes, and `getCount` reports zero until a list is given.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.ProductVipShoopView;

import java.util.ArrayList;

public class VipAdapter extends BaseAdapter {
    private ArrayList<VipListBean.DataBean> vipBeans;
    private LayoutInflater inflater;
    private Context context;

    public VipAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setList(ArrayList<VipListBean.DataBean> vipBeans) {
        this.vipBeans = vipBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the view is not asked for rows before
        // `setList`.
        if (vipBeans == null) {
            return 0;
        }
        return vipBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return vipBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Reassigned on each `getView` call to the holder of the row being bound.
     */
    private ViewHolder holder = null;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.recommended_vip_item, null);
            holder.im_jinxing = (ImageView) view.findViewById(R.id.im_jinxing);
            holder.im_expert_img = (ImageView) view.findViewById(R.id.im_expert_img);
            holder.im_status = (ImageView) view.findViewById(R.id.im_status);
            holder.tv_expert_name = (TextView) view.findViewById(R.id.tv_expert_name);
            holder.tv_expert_director = (TextView) view.findViewById(R.id.tv_expert_director);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_buy_listings = (TextView) view.findViewById(R.id.tv_buy_listings);
            holder.tv_box_num = (TextView) view.findViewById(R.id.tv_box_num);
            holder.tv_replyrate = (TextView) view.findViewById(R.id.tv_replyrate);
            holder.tv_reply_desc = (TextView) view.findViewById(R.id.tv_reply_desc);
            holder.vip_shoop = (ProductVipShoopView) view.findViewById(R.id.vip_shoop);
            holder.layout_coupon = (GeCouponView) view.findViewById(R.id.layout_coupon);


            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        VipListBean.DataBean bean = vipBeans.get(i);

        holder.layout_coupon.setData(bean.getIs_exit_coupon());

        holder.tv_expert_name.setText(bean.getExpert_name());
        holder.tv_expert_director.setText(bean.getExpert_director());
        holder.tv_type.setText(bean.getType());

        // Counts longer than two characters lose their last two digits and gain "00+", so "1234"
        // shows "1200+"; shorter counts show as-is and an empty count shows "0".
        if (!TextUtils.isEmpty(bean.getBuy_listings())) {
            if (bean.getBuy_listings().length() > 2) {
                String str = bean.getBuy_listings().substring(0, bean.getBuy_listings().length() - 2);
                holder.tv_buy_listings.setText(str + "00+");
            } else {
                holder.tv_buy_listings.setText(bean.getBuy_listings());
            }
        } else {
            holder.tv_buy_listings.setText("0");
        }
        holder.tv_box_num.setText(TextUtils.isEmpty(bean.getBox_num()) ? "0" : bean.getBox_num());
        // An empty reply rate shows "0%"; otherwise a "%" is appended, so "85" shows "85%".
        holder.tv_replyrate.setText(TextUtils.isEmpty(bean.getReplyrate()) ? "0%" : bean.getReplyrate() + "%");
        holder.tv_reply_desc.setText(bean.getReply_desc());

        holder.vip_shoop.setDataForView(bean);

        String imgUrl = bean.getExpert_img();
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, imgUrl, holder.im_expert_img);

        // Statuses "1" to "6" each pick their own badge drawable; other values set no image here.
        if (bean.getStatus().equals("1")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status1);
        } else if (bean.getStatus().equals("2")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status2);
        } else if (bean.getStatus().equals("3")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status3);
        } else if (bean.getStatus().equals("4")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status4);
        } else if (bean.getStatus().equals("5")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status5);
        } else if (bean.getStatus().equals("6")) {
            holder.im_jinxing.setImageResource(R.drawable.recommend_vip_status6);
        }

        return view;
    }

    class ViewHolder {
        ImageView im_jinxing,im_expert_img,im_status;
        TextView tv_expert_name, tv_expert_director, tv_type, tv_buy_listings, tv_box_num, tv_replyrate, tv_reply_desc;
        ProductVipShoopView vip_shoop;
        GeCouponView layout_coupon;
    }

}
