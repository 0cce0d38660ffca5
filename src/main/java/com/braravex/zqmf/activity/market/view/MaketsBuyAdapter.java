/*
 * Renders buyer rows with a nickname, ROI description and ROI value, plus up to two visitor
 * avatars with names. Each bind hides both visitor areas first and shows only those backed by a
 * visitor entry. Tapping a visitor opens the expert detail screen when is_expert is "1", and the
 * personal home page otherwise. All click listeners share one last_time field that Tools.LongSpace
 * checks before navigating. The Context given to the constructor is cast to Activity on click, so
 * it must be one.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class MaketsBuyAdapter extends MyBaseAdapter<RDNewmarketsIndexBean.buyShowBean> implements ListAdapter {
    /**
     * Used for image loading and cast to Activity when a visitor is tapped.
     */
    private Context context;
    private ViewHolder holder = null;
    public MaketsBuyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommended_markets_buyitem, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_roi_desc = (TextView) convertView.findViewById(R.id.tv_roi_desc);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_name0 = (TextView) convertView.findViewById(R.id.tv_name0);
            holder.tv_name1 = (TextView) convertView.findViewById(R.id.tv_name1);
            holder.im_url0 = (ImageView) convertView.findViewById(R.id.im_url0);
            holder.im_url1 = (ImageView) convertView.findViewById(R.id.im_url1);
            holder.rl_guanggu = (LinearLayout) convertView.findViewById(R.id.rl_guanggu);
            holder.rl_guanggu1 = (LinearLayout) convertView.findViewById(R.id.rl_guanggu1);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is used without a null check, so list entries must not be null.
        final RDNewmarketsIndexBean.buyShowBean buy_oBean =mList.get(i);
        holder.tv_name.setText(buy_oBean.getNick_name());
        holder.tv_roi_desc.setText(buy_oBean.getRoi_desc());
        holder.tv_roi.setText(buy_oBean.getRoi());
        // Both visitor areas start hidden and are shown only for the visitors present.
        // getVisit() must not be null.
        holder.rl_guanggu.setVisibility(View.GONE);
        holder.rl_guanggu1.setVisibility(View.GONE);
        // An empty visitor list skips both blocks, leaving both areas hidden from the reset above.
        if (buy_oBean.getVisit().size() > 0){
            // A failure here, such as a visitor lookup that throws, is caught and swallowed, and
            // the first area keeps whatever visibility it had reached.
            try {
                if (buy_oBean.getVisit().get(0) != null) {
                    holder.rl_guanggu.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(context,buy_oBean.getVisit().get(0).getFace_url(),holder.im_url0,2,R.drawable.error_heard);
                    holder.tv_name0.setText(buy_oBean.getVisit().get(0).getUser_name());

                    // The listener is replaced on every bind so a recycled row navigates for its
                    // current entry, captured through the final buy_oBean.
                    holder.rl_guanggu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches record the tap time. A tap that Tools.LongSpace
                            // rejects therefore still restarts the comparison from that moment, so
                            // a run of quick taps keeps being refused.
                            if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
                                last_time = System.currentTimeMillis();
                                // getIs_expert() must not be null. The exact string "1" opens the
                                // detail screen by expert id with a false flag, and any other
                                // value opens the home page by user id.
                                if(buy_oBean.getVisit().get(0).getIs_expert().equals("1")){
                                    RDMarketsVipDetailsActivity.show((Activity)context, buy_oBean.getVisit().get(0).getExpert_id(),false);
                                }else{
                                    PersonalHomePageActivity3.show((Activity) context, buy_oBean.getVisit().get(0).getUser_id(), "", 0);
                                }
                            }
                            else {
                                last_time = System.currentTimeMillis();
                            }
                        }
                    });
                }
            }catch (Exception e){

            }
            // With a single visitor, get(1) throws IndexOutOfBoundsException, which the catch
            // absorbs, so the second area stays hidden.
            try {
                if (buy_oBean.getVisit().get(1) != null) {
                    holder.rl_guanggu1.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(context,buy_oBean.getVisit().get(1).getFace_url(),holder.im_url1,2,R.drawable.error_heard);
                    holder.tv_name1.setText(buy_oBean.getVisit().get(1).getUser_name());

                    holder.rl_guanggu1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same throttle as the first area, and it shares its last_time, so a
                            // tap on either area gates the other.
                            if(Tools.LongSpace(System.currentTimeMillis(), last_time)){
                                last_time = System.currentTimeMillis();
                                if(buy_oBean.getVisit().get(1).getIs_expert().equals("1")){
                                    RDMarketsVipDetailsActivity.show((Activity) context, buy_oBean.getVisit().get(1).getExpert_id(), false);
                                }else{
                                    PersonalHomePageActivity3.show((Activity) context,buy_oBean.getVisit().get(1).getUser_id(), "", 0);
                                }
                            }
                            else {
                                last_time = System.currentTimeMillis();
                            }
                        }
                    });
                }
            }catch (Exception e){
            }
        }
        return convertView;
    }

    /**
     * One timestamp for the whole adapter. It starts at 0, and every visitor listener in every row
     * reads and writes it.
     */
    private long last_time = 0;
    class ViewHolder {
        TextView tv_name;
        TextView tv_roi_desc;
        TextView tv_roi;

        TextView tv_name0;
        TextView tv_name1;
        ImageView im_url0;
        ImageView im_url1;

        LinearLayout rl_guanggu;
        LinearLayout rl_guanggu1;
    }
}
