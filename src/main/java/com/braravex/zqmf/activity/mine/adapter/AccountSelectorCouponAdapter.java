/*
 * Binds AccountCouponBean records to coupon_item rows for choosing coupons. Each time a row is
 * bound, it asks the hosting AccountSeletorCouponActivity for its isRadio and isPrice flags and
 * combines them with the bean's isSeletor flag. An unselected bean is greyed when either flag is
 * on, and otherwise the row keeps the highlighted colors. The images and view_bottom's selected
 * state depend only on isSeletor. If the context is not that activity, both flags read false, so
 * every row takes the highlighted colors.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.AccountSeletorCouponActivity;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class AccountSelectorCouponAdapter extends BaseAdapter {
    /**
     * Kept by reference, so getCount and getView read the caller's current list, including changes
     * to each bean's isSeletor.
     */
    private List<AccountCouponBean> datas;
    private Context mContext;

    public AccountSelectorCouponAdapter(Context mContext, List<AccountCouponBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Checks the context type on every call and asks the activity each time, so a change there
     * shows on the next bind. Any other context gives false.
     */
    private boolean isRadio() {
        if(this.mContext instanceof AccountSeletorCouponActivity){
            return ((AccountSeletorCouponActivity)this.mContext).isRadio();
        }else {
            return false;
        }
    }

    /**
     * Same lookup as isRadio but reads the activity's isPrice; any other context gives false.
     */
    private boolean getSelectorPrice() {
        if(this.mContext instanceof AccountSeletorCouponActivity){
            return ((AccountSeletorCouponActivity)this.mContext).isPrice();
        }else {
            return false;
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, not a value taken from the coupon.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its holder is
        // stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.coupon_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        AccountCouponBean couponBean = datas.get(i);
        holder.tv_coupon_1.setText(couponBean.getType_msg());
        holder.tv_coupon_name.setText(couponBean.getTitle());
        // The end time is formatted with a year-month-day pattern and placed into the
        // coupon_end_time string.
        holder.tv_coupon_2.setText(String.format(this.mContext.getString(R.string.coupon_end_time), Tools.timeStamp2Date(couponBean.getEnd_time(), "yyyy年MM月dd日")));
        // Null or empty content removes the explanation block from layout with GONE.
        if(!TextUtils.isEmpty(couponBean.getContent())){
            holder.tv_coupon_explain.setText(couponBean.getContent());
            holder.layout_coupon_explain.setVisibility(View.VISIBLE);
        }else {
            holder.layout_coupon_explain.setVisibility(View.GONE);
        }

        // Balance followed by unit, so the span below can act on the unit alone.
        SpannableString spannableString = new SpannableString(couponBean.getBalance()+couponBean.getUnit());

        if(!TextUtils.isEmpty(couponBean.getUnit())){
            // Sizes only the trailing unit characters to 40 pixels. For example, "15" plus a
            // two-character unit spans indexes 2 to 4.
            spannableString.setSpan(new AbsoluteSizeSpan(40),spannableString.length()-couponBean.getUnit().length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tv_coupon_price.setText(spannableString);
        // Type 1 shows tv_coupon_yu, type 2 adds the discount line filled from the coupon_full
        // format, types 3 and 4 hide both, and any other value hides both.
        switch (couponBean.getType()){
            case 1:
                holder.tv_coupon_yu.setVisibility(View.VISIBLE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_coupon_yu.setVisibility(View.VISIBLE);
                holder.tv_coupon_discount.setVisibility(View.VISIBLE);
                holder.tv_coupon_discount.setText(String.format(this.mContext.getString(R.string.coupon_full), couponBean.getCondition()));
                break;
            case 3:
            case 4:
                holder.tv_coupon_yu.setVisibility(View.GONE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
                // Replaces the spanned price, so types 3 and 4 show the balance alone without the
                // unit.
                holder.tv_coupon_price.setText(couponBean.getBalance());
                break;
            default:
                holder.tv_coupon_yu.setVisibility(View.GONE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
        }
        int bColor=0;
        // && binds tighter than ||, so this reads (isRadio and not selected) or (isPrice and not
        // selected). For example, isRadio false, isPrice true and isSeletor false greys the row,
        // while a selected bean never does.
        if (isRadio() && !couponBean.isSeletor()||getSelectorPrice()&&!couponBean.isSeletor()) {
            bColor=ContextCompat.getColor(mContext, R.color.color_cecece);
            holder.tv_coupon_3.setTextColor(bColor);
            // fromHtml parses the tag, so the prefix gets the fixed font color and the target
            // message takes the TextView's own color.
            holder.tv_coupon_3.setText(Html.fromHtml("<font color='#cccccc'>"+couponBean.getPrefix_target()+"</font>"+couponBean.getTarget_msg()));
            holder.tv_coupon_price.setTextColor(bColor);
            holder.tv_coupon_explain.setTextColor(bColor);
            holder.tv_coupon_4.setTextColor(bColor);
        } else {
            // Reached by selected beans and by every bean when both activity flags are false.
            bColor=ContextCompat.getColor(mContext, R.color.day_content_font2);

            holder.tv_coupon_3.setTextColor(bColor);
            holder.tv_coupon_3.setText(Html.fromHtml("<font color='#ff9600'>"+couponBean.getPrefix_target()+"</font>"+couponBean.getTarget_msg()));
            holder.tv_coupon_price.setTextColor(ContextCompat.getColor(mContext,R.color.score_yellow_bg));
            holder.tv_coupon_4.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font3));
            holder.tv_coupon_explain.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font3));
        }
        // Both branches share this step, giving these five texts the bColor just chosen.
        holder.tv_coupon_discount.setTextColor(bColor);
        holder.tv_coupon_yu.setTextColor(bColor);
        holder.tv_coupon_1.setTextColor(bColor);
        holder.tv_coupon_name.setTextColor(bColor);
        holder.tv_coupon_2.setTextColor(bColor);
        // This part ignores the activity flags, so a row can be greyed above and still show the
        // unselected images here.
        if(couponBean.isSeletor()){
            holder.view_bottom.setSelected(false);
            holder.img_coupon_right.setImageResource(R.drawable.ic_coupon_selector);
            holder.view_line.setImageResource(R.drawable.ic_coupon_ava);
        }else {
            holder.view_bottom.setSelected(true);
            holder.img_coupon_right.setImageResource(R.drawable.ic_coupon_normal);
            holder.view_line.setImageResource(R.drawable.ic_coupon_fail);
        }



        return view;
    }


    /**
     * Caches each row's view lookups once, at inflation.
     */
    class ViewHolder {
        TextView tv_coupon_name;
        TextView tv_coupon_price;
        TextView tv_coupon_discount;
        TextView tv_coupon_yu;
        TextView tv_coupon_1;
        TextView tv_coupon_2;
        TextView tv_coupon_3;
        TextView tv_coupon_explain;
        TextView tv_coupon_4;
        ImageView view_line;
        ImageView img_coupon_right;
        View layout_coupon_explain;
        View view_bottom;

        public ViewHolder(View view) {
            tv_coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
            tv_coupon_price = (TextView) view.findViewById(R.id.tv_coupon_price);
            tv_coupon_discount = (TextView) view.findViewById(R.id.tv_coupon_discount);
            tv_coupon_yu = (TextView) view.findViewById(R.id.tv_coupon_yu);
            tv_coupon_1 = (TextView) view.findViewById(R.id.tv_coupon_1);
            tv_coupon_2 = (TextView) view.findViewById(R.id.tv_coupon_2);
            tv_coupon_3 = (TextView) view.findViewById(R.id.tv_coupon_3);
            tv_coupon_explain = (TextView) view.findViewById(R.id.tv_coupon_explain);
            tv_coupon_4 = (TextView) view.findViewById(R.id.tv_coupon_4);
            view_line = (ImageView) view.findViewById(R.id.view_line);
            img_coupon_right = (ImageView) view.findViewById(R.id.img_coupon_right);
            layout_coupon_explain = view.findViewById(R.id.layout_coupon_explain);
            view_bottom = view.findViewById(R.id.view_bottom);

            // The corner image is made visible once when the holder is created, and getView never
            // hides it, so recycled rows keep it visible.
            img_coupon_right.setVisibility(View.VISIBLE);
        }
    }
}
