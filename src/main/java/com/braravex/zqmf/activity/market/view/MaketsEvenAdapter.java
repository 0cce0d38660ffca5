/*
 * Renders match rows showing analyst count, league, home and away teams, kickoff time and three
 * odds values. Kickoff text combines an optional weekday label with a reformatted match time. The
 * first two odds fields get an outlined rounded background. Rows reuse their holder through the
 * view tag.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

public class MaketsEvenAdapter extends MyBaseAdapter<RDNewmarketsIndexBean.match_infoBean> implements ListAdapter {
    private Context context;
    private ViewHolder holder = null;
    public MaketsEvenAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.recommended_markets_eventitem, null);
            holder.tv_number_context = (TextView) convertView.findViewById(R.id.tv_number_context);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_even_type = (TextView) convertView.findViewById(R.id.tv_even_type);
            holder.tv_home_name = (TextView) convertView.findViewById(R.id.tv_home_name);
            holder.tv_away_name = (TextView) convertView.findViewById(R.id.tv_away_name);
            holder.tv_macth_time = (TextView) convertView.findViewById(R.id.tv_macth_time);
            holder.tv_01 = (TextView) convertView.findViewById(R.id.tv_01);
            holder.tv_02 = (TextView) convertView.findViewById(R.id.tv_02);
            holder.tv_03 = (TextView) convertView.findViewById(R.id.tv_03);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry skips all binding, so the returned view keeps whatever the reused view last
        // displayed.
        final RDNewmarketsIndexBean.match_infoBean bean =mList.get(i);

        if (bean != null){
            holder.tv_number_context.setText(bean.getAnalystNum());
            // With a weekday label the result is "<weekday> HH:mm". Without one it is "MM-dd
            // HH:mm", and an empty match time leaves only the weekday or an empty string.
            // getMatchInfo() must not be null.
            String time = "";
            if (!TextUtils.isEmpty(bean.getMatchInfo().getJc_weekday())) {
                time+=bean.getMatchInfo().getJc_weekday();
            }

            if (!TextUtils.isEmpty(bean.getMatchInfo().getMatch_time())) {
                if (!TextUtils.isEmpty(time)) {
                    // Both branches expect match_time in "yyyy-MM-dd HH:mm:ss" form, reformatted
                    // through Tools.getStringToStr.
                    time+=" "+ Tools.getStringToStr(bean.getMatchInfo().getMatch_time(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                }else{
                    time=Tools.getStringToStr(bean.getMatchInfo().getMatch_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm");
                }
            }
            holder.tv_macth_time.setText(time);


            // The drawable has a 2dp radius, a 2px stroke in common_line_color and a white fill.
            int faillen_round = DeviceUtil.dip2px(2);
            int faillen_round_color = StrUtil.getResoucesColor(mContext, R.color.common_line_color);
            int faillen_bg_color = StrUtil.getResoucesColor(mContext, R.color.white);
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(faillen_bg_color);
            gd.setCornerRadius(faillen_round);
            gd.setStroke(2, faillen_round_color);
            // This single drawable instance is set on both tv_01 and tv_02, while tv_03 keeps the
            // background from its layout.
            holder.tv_01.setBackgroundDrawable(gd);
            holder.tv_02.setBackgroundDrawable(gd);


            holder.tv_even_type.setText(bean.getMatchInfo().getLeague_name());
            holder.tv_home_name.setText(bean.getMatchInfo().getHome_name());
            holder.tv_away_name.setText(bean.getMatchInfo().getAway_name());

            // getOdds() and its getYp() result must both be non-null, and o1, o2 and o3 fill the
            // three odds fields in order.
            holder.tv_01.setText(bean.getOdds().getYp().getO1());
            holder.tv_02.setText(bean.getOdds().getYp().getO2());
            holder.tv_03.setText(bean.getOdds().getYp().getO3());
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_number_context;
        TextView tv_number;
        TextView tv_even_type;
        TextView tv_home_name;
        TextView tv_away_name;
        TextView tv_macth_time;

        TextView tv_01;
        TextView tv_02;
        TextView tv_03;
    }
}
