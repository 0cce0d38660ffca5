/*
 * Binds a RecyclerView of comparison rows, each with a title and a home value set against an away
 * value from the same bean. setStyle chooses one of three looks from the two rates parsed as
 * numbers. When their sum is not above zero it shows the single bar on gray; when exactly one side
 * is zero it shows the single bar on blue (home zero) or red (away zero); when both sides are
 * non-zero it shows the split bar, whose left part mathWidth sizes. The unit field decides the
 * text: "1" shows the rates with a percent sign, anything else shows the raw home and away values.
 * onBindViewHolder stores the holder in a field first, because setStyle and mathWidth write
 * through that field.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.ArrayList;

public class ScoreStatisticsRecyclerapter extends RecyclerView.Adapter<ScoreStatisticsRecyclerapter.ViewHolder> {
    /**
     * Stays null until setList runs, and getItemCount reports 0 in that state.
     */
    private ArrayList<StatisticsBean.sticsBean> scoreTeamBeans ;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Full bar width in pixels: getScreenDpWidth minus 20, times getScreenDensity, worked out once
     * when the adapter is built. Example: 360 and density 3.0 give (360 - 20) * 3 = 1020.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 20) * DeviceUtil.getScreenDensity();
    /**
     * Holds the holder being bound; onBindViewHolder sets it before calling setStyle, and
     * mathWidth reads it too.
     */
    private ViewHolder holder;

    public ScoreStatisticsRecyclerapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Keeps the caller's list by reference and redraws every row.
     */
    public void setList(ArrayList<StatisticsBean.sticsBean> scoreTeamBeans) {
        this.scoreTeamBeans = scoreTeamBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the XML layout params are kept and
        // RecyclerView adds the row itself.
        return new ViewHolder(inflater.inflate(R.layout.score_view_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must run before setStyle, because both helpers write into this field; otherwise this
        // row's values would land in the row bound before it.
        this.holder = holder;
        setStyle(scoreTeamBeans.get(position));
    }



    /**
     * Public, but it writes into the holder field, so it only makes sense right after
     * onBindViewHolder has set that field.
     */
    public void setStyle(StatisticsBean.sticsBean info) {
        holder.tv_view.setVisibility(View.VISIBLE);
        holder.tv_view.setText(info.getTitle());
        // The rate strings are parsed on every bind, and text that does not parse throws out of
        // the bind. Example: home "0" and away "40" give a sum of 40 and take the home-zero
        // branch.
        if ((Double.parseDouble(info.getHome_team_rate()) + Double.parseDouble(info.getAway_team_rate())) > 0) {
            if (Double.parseDouble(info.getHome_team_rate()) == 0) {
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                if (info.getUnit().equals("1")) {
                    holder.tv_leftnum.setText(info.getHome_team_rate() + "%");
                    holder.tv_rightnum.setText(info.getAway_team_rate() + "%");
                } else {
                    holder.tv_leftnum.setText(info.getHome_team());
                    holder.tv_rightnum.setText(info.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.blue);
            } else if (Double.parseDouble(info.getAway_team_rate()) == 0) {
                holder.rl_null1.setVisibility(View.GONE);
                holder.rl_null2.setVisibility(View.VISIBLE);
                if (info.getUnit().equals("1")) {
                    holder.tv_leftnum.setText(info.getHome_team_rate() + "%");
                    holder.tv_rightnum.setText(info.getAway_team_rate() + "%");
                } else {
                    holder.tv_leftnum.setText(info.getHome_team());
                    holder.tv_rightnum.setText(info.getAway_team());
                }
                holder.rl_null2.setBackgroundResource(R.drawable.red);
            } else {
                holder.rl_null1.setVisibility(View.VISIBLE);
                holder.rl_null2.setVisibility(View.GONE);
                if (info.getUnit().equals("1")) {
                    holder.tv_left.setText(info.getHome_team_rate() + "%");
                    holder.tv_right.setText(info.getAway_team_rate() + "%");
                } else {
                    holder.tv_left.setText(info.getHome_team());
                    holder.tv_right.setText(info.getAway_team());
                }
                // Rates are percentages, so a home rate of 60 becomes 0.6 of the bar width for the
                // left part.
                mathWidth(Double.parseDouble(info.getHome_team_rate()) * 0.01, holder.tv_left);
            }
        } else {
            // Reached when the sum is not above zero, for example when both rates are "0": the
            // single bar on gray with both values shown.
            holder.rl_null1.setVisibility(View.GONE);
            holder.rl_null2.setVisibility(View.VISIBLE);
            holder.rl_null2.setBackgroundResource(R.drawable.gray);
            if (info.getUnit().equals("1")) {
                holder.tv_leftnum.setText(info.getHome_team_rate() + "%");
                holder.tv_rightnum.setText(info.getAway_team_rate() + "%");
            } else {
                holder.tv_leftnum.setText(info.getHome_team());
                holder.tv_rightnum.setText(info.getAway_team());
            }
        }
    }

    private void mathWidth(double rate, TextView widget) {
        widget.setVisibility(View.VISIBLE);
        // Clamps a very small or nearly full share so both sides stay visible: 0.03 becomes 0.1
        // and 0.95 becomes 0.9, while exactly 0, exactly 1 and values outside that range pass
        // through unchanged.
        if (rate < 0.1 && rate > 0) {
            rate = 0.1;
        } else if (rate < 1 && rate > 0.9) {
            rate = 0.9;
        }
        ViewGroup.LayoutParams laParams = widget.getLayoutParams();
        // Example with a width of 1020: a rate of 0.6 gives 612 px, and the cast drops any
        // fraction.
        laParams.width = (int) (width * rate);
        widget.setLayoutParams(laParams);
        // The middle image uses red_left below half, red_right above half, and red_centre only
        // when the rate is exactly 0.5.
        if (rate < 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_left));
        } else if (rate > 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_right));

        } else if (rate == 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
        }
    }

    @Override
    public int getItemCount() {
        return scoreTeamBeans == null ? 0 : scoreTeamBeans.size();
    }


    /**
     * Looks up every view once, when the holder is created, so binding does no findViewById calls.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {

    TextView tv_left, tv_right, tv_leftnum, tv_rightnum, tv_view;
    ImageView im_cont;
    RelativeLayout rl_null1, rl_null2;

    public ViewHolder(View convertView) {
        super(convertView);
        tv_left = (TextView) convertView
                .findViewById(R.id.tv_left);
        tv_right = (TextView) convertView.findViewById(R.id.tv_right);
        tv_leftnum = (TextView) convertView.findViewById(R.id.tv_leftnum);
        tv_rightnum = (TextView) convertView
                .findViewById(R.id.tv_rightnum);
        tv_view = (TextView) convertView.findViewById(R.id.tv_view);
        im_cont = (ImageView) convertView.findViewById(R.id.im_cont);
        rl_null1 = (RelativeLayout) convertView.findViewById(R.id.rl_null1);
        rl_null2 = (RelativeLayout) convertView.findViewById(R.id.rl_null2);
        // Both bar containers start hidden, and setStyle makes exactly one of them visible.
        rl_null1.setVisibility(View.GONE);
        rl_null2.setVisibility(View.GONE);

    }

}

}
