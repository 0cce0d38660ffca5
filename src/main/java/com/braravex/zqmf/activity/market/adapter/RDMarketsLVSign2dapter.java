/*
 * Binds each signed-market bean to a row with a circular avatar, a name, a tag, a one-line summary
 * of league, post count and fans, and a new-news count badge, reusing recycled rows through a
 * ViewHolder stored in the view tag.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketSignBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.NumberView;

public class RDMarketsLVSign2dapter extends MyBaseAdapter<MyMarketSignBean> {
    private Context mContext;

    public RDMarketsLVSign2dapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Child views are looked up once when a row is inflated; recycled rows reuse them from the
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(
                    R.layout.recommended_markets_lv_sign1_item2, null);
            holder.iv_heard = (ImageView) convertView.findViewById(R.id.iv_heard);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_u_tag =(TextView) convertView.findViewById(R.id.tv_u_tag);
            holder.tv_u_info = (TextView) convertView.findViewById(R.id.tv_u_info);

            holder.tv_number = (NumberView) convertView.findViewById(R.id.tv_new_count);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyMarketSignBean bean = mList.get(position);
        if (bean != null) {
            holder.tv_name.setText(bean.getNick_name());
            holder.tv_u_tag.setText(bean.getTag());
            // Builds the summary piece by piece, adding a leading space to a part only when text
            // already precedes it: league "英超", posts "12" and fans "3k" give "擅长:英超 发布:12 粉丝:3k",
            // and with no league the line starts "发布:12".
            String u_info="";
            if (!TextUtils.isEmpty(bean.getGood_league()))
                u_info = "擅长:"+bean.getGood_league();
            String txt1 = TextUtils.isEmpty(u_info)?"发布:":" 发布:";
            if (!TextUtils.isEmpty(bean.getNews_count()))
                u_info += txt1 +bean.getNews_count();

            String txt2 = TextUtils.isEmpty(u_info)?"粉丝:":" 粉丝:";
            if (!TextUtils.isEmpty(bean.getFans_count_short()))
                u_info += txt2 +bean.getFans_count_short();
            holder.tv_u_info.setText(u_info);

            // Shows the badge with the parsed count only when StrUtil.toInt gives more than 0;
            // otherwise GONE removes it from the layout.
            if (StrUtil.toInt(bean.getLatest_news_count()) > 0) {
                holder.tv_number.setVisibility(View.VISIBLE);
                holder.tv_number.setNumberView(StrUtil.toInt(bean.getLatest_news_count()),true);
            } else {
                holder.tv_number.setVisibility(View.GONE);
            }
            String profile_image_url = bean.getProfile_image_url();
            // Loads the avatar through GlideImageUtil's circular loader, passing error_heard as
            // its drawable.
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext,profile_image_url,
                    holder.iv_heard,2,R.drawable.error_heard);

        }
        return convertView;

    }

    /**
     * Caches the row's child views between binds.
     */
    class ViewHolder {
        ImageView iv_heard;
        TextView tv_name;
        TextView tv_u_tag;
        TextView tv_u_info;
        NumberView tv_number;
    }

}
