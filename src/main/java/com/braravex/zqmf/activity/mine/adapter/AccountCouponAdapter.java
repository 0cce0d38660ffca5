/*
 * Binds a list of AccountCouponBean records to rows built from the coupon_item layout. getView
 * reuses the ViewHolder kept in a row's tag, copies the bean's texts into it, sets visibility from
 * the coupon type, and then picks colors and images from the adapter-wide isPass value. isPass
 * applies to every row at once. setIsPass does not ask the list to redraw, so rows already on
 * screen keep their old look until they are bound again.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class AccountCouponAdapter extends BaseAdapter {
    /**
     * Kept by reference from the constructor, so getCount and getView always read the caller's
     * current list.
     */
    private List<AccountCouponBean> datas;
    private Context mContext;

    /**
     * Read in getView: 1 selects the first color scheme with the corner image hidden, and 2
     * selects the grey scheme with the corner image shown; it starts at 1.
     */
    private int isPass = 1;

    public AccountCouponAdapter(Context mContext, List<AccountCouponBean> datas) {
        this.datas = datas;
        this.mContext = mContext;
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
        // The id is just the position, so it follows the row's place in the list, not the coupon.
        return i;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means the list has no row to recycle, so a new one is inflated and its
        // holder is stored in the tag for later reuse.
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
        holder.tv_coupon_3_1.setText(couponBean.getPrefix_target());
        holder.tv_coupon_3.setText(couponBean.getTarget_msg());
        // The end time goes through Tools.timeStamp2Date with a year-month-day pattern and is then
        // placed into the coupon_end_time format string.
        holder.tv_coupon_2.setText(String.format(this.mContext.getString(R.string.coupon_end_time), Tools.timeStamp2Date(couponBean.getEnd_time(), "yyyy年MM月dd日")));
        // If the content is null or empty, the whole explanation block is removed from layout
        // instead of showing an empty label.
        if(!TextUtils.isEmpty(couponBean.getContent())){
            holder.tv_coupon_explain.setText(couponBean.getContent());
            holder.layout_coupon_explain.setVisibility(View.VISIBLE);
        }else {
            holder.layout_coupon_explain.setVisibility(View.GONE);
        }

        // The price text is the balance followed by the unit, so the span below can size just the
        // unit.
        SpannableString spannableString = new SpannableString(couponBean.getBalance()+couponBean.getUnit());

        if(!TextUtils.isEmpty(couponBean.getUnit())){
            // The span covers the last unit-length characters, which is the unit. For example,
            // balance "15" with a two-character unit gives length 4 and a span from 2 to 4. This
            // one-argument AbsoluteSizeSpan size is in pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(40),spannableString.length()-couponBean.getUnit().length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        holder.tv_coupon_price.setText(spannableString);

        // Type 1 shows only tv_coupon_yu, type 2 also shows the discount line, types 3 and 4 hide
        // both, and any other value hides both.
        switch (couponBean.getType()){
            case 1:
                holder.tv_coupon_yu.setVisibility(View.VISIBLE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
                break;
            case 2:
                holder.tv_coupon_yu.setVisibility(View.VISIBLE);
                holder.tv_coupon_discount.setVisibility(View.VISIBLE);
                // The bean's condition value is placed into the coupon_full format string.
                holder.tv_coupon_discount.setText(String.format(this.mContext.getString(R.string.coupon_full), couponBean.getCondition()));
                break;
            case 3:
            case 4:
                holder.tv_coupon_yu.setVisibility(View.GONE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
                // This overwrites the spanned price set above, so types 3 and 4 show the bare
                // balance with no unit and no size span.
                holder.tv_coupon_price.setText(couponBean.getBalance());
                break;
            default:
                holder.tv_coupon_yu.setVisibility(View.GONE);
                holder.tv_coupon_discount.setVisibility(View.GONE);
        }
        // If isPass is neither 1 nor 2, this stays 0 and the six texts after the switch get color
        // 0, while the views set per case keep whatever a recycled row last had.
        int bColor=0;
        switch (getIsPass()) {

            case 1:
                bColor= ContextCompat.getColor(mContext, R.color.day_content_font2);
                holder.tv_coupon_explain.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font3));
                holder.tv_coupon_4.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font3));
                // Mode 1 hides the corner image because a recycled row may still show the mode 2
                // image.
                holder.img_coupon_right.setVisibility(View.GONE);
                holder.view_bottom.setSelected(false);
                holder.view_line.setImageResource(R.drawable.ic_coupon_ava);
                holder.tv_coupon_price.setTextColor(ContextCompat.getColor(mContext,R.color.score_yellow_bg));
                holder.tv_coupon_3_1.setTextColor(ContextCompat.getColor(mContext, R.color.score_yellow_bg));
                break;

            case 2:

                bColor=ContextCompat.getColor(mContext, R.color.color_cecece);
                holder.tv_coupon_explain.setTextColor(bColor);
                holder.tv_coupon_4.setTextColor(bColor);
                holder.img_coupon_right.setVisibility(View.VISIBLE);
                // An is_use of 1 shows ic_coupon_use; any other value shows ic_coupon_out.
                holder.img_coupon_right.setImageResource(couponBean.getIs_use() == 1 ? R.drawable.ic_coupon_use : R.drawable.ic_coupon_out);
                // Changes view_bottom's selected state, so drawables on it that depend on that
                // state change with it.
                holder.view_bottom.setSelected(true);

                holder.tv_coupon_price.setTextColor(bColor);
                holder.view_line.setImageResource(R.drawable.ic_coupon_fail);
                holder.tv_coupon_3_1.setTextColor(ContextCompat.getColor(mContext, R.color.color_cecece));
                break;
        }

            // Both modes share this step, giving these six texts the bColor chosen above.
            holder.tv_coupon_discount.setTextColor(bColor);
            holder.tv_coupon_yu.setTextColor(bColor);
            holder.tv_coupon_1.setTextColor(bColor);
            holder.tv_coupon_name.setTextColor(bColor);
            holder.tv_coupon_2.setTextColor(bColor);
            holder.tv_coupon_3.setTextColor(bColor);

        return view;
    }


    /**
     * Caches the view lookups once for each inflated row, so recycled rows skip findViewById.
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
        TextView tv_coupon_3_1;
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
            tv_coupon_4 = (TextView) view.findViewById(R.id.tv_coupon_4);
            tv_coupon_3_1 = (TextView) view.findViewById(R.id.tv_coupon_3_1);
            tv_coupon_explain = (TextView) view.findViewById(R.id.tv_coupon_explain);
            view_line = (ImageView) view.findViewById(R.id.view_line);
            img_coupon_right = (ImageView) view.findViewById(R.id.img_coupon_right);
            layout_coupon_explain = view.findViewById(R.id.layout_coupon_explain);
            view_bottom = view.findViewById(R.id.view_bottom);
        }
    }
}
