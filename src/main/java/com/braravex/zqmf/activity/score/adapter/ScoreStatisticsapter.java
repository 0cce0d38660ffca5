/*
 * Renders a ListView of comparison rows through MyBaseAdapter, each with a title and a home value
 * set against an away value. getView inflates or recycles a row, puts its holder into a shared
 * field, and then calls setStyle, which reads that field. setStyle parses both rates: when their
 * sum is not above zero it shows the single gray bar; when one side is zero it shows the single
 * bar on blue (home zero) or red (away zero); otherwise it shows the split bar, with the left part
 * sized by mathWidth. The unit "1" shows the rates with a percent sign, and any other unit shows
 * the raw home and away values.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.bean.StatisticsBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.ArrayList;

public class ScoreStatisticsapter extends MyBaseAdapter<StatisticsBean.sticsBean> implements ListAdapter {
    /**
     * The same list that is handed to the parent; getView reads its rows from this field.
     */
    private ArrayList<StatisticsBean.sticsBean> scoreTeamBeans;
    /**
     * Full bar width in pixels, worked out once: (getScreenDpWidth - 20) * getScreenDensity. For
     * example, 400 at density 2.0 gives 760.
     */
    private float width = (DeviceUtil.getScreenDpWidth() - 20) * DeviceUtil.getScreenDensity();
    /**
     * Shared between getView, setStyle and mathWidth; it always refers to the row that getView is
     * binding at the moment.
     */
    private ViewHolder holder = null;

    public ScoreStatisticsapter(Context context) {
        super(context);
    }

    public void setList(ArrayList<StatisticsBean.sticsBean> scoreTeamBeans) {
        this.scoreTeamBeans = scoreTeamBeans;
        super.setList(this.scoreTeamBeans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with no parent, so the root's XML layout params are not applied.
            convertView = mInflater.inflate(R.layout.score_view_layout, null);
            holder.tv_left = (TextView) convertView
                    .findViewById(R.id.tv_left);
            holder.tv_right = (TextView) convertView.findViewById(R.id.tv_right);
            holder.tv_leftnum = (TextView) convertView.findViewById(R.id.tv_leftnum);
            holder.tv_rightnum = (TextView) convertView
                    .findViewById(R.id.tv_rightnum);
            holder.tv_view = (TextView) convertView.findViewById(R.id.tv_view);
            holder.im_cont = (ImageView) convertView.findViewById(R.id.im_cont);
            holder.rl_null1 = (RelativeLayout) convertView.findViewById(R.id.rl_null1);
            holder.rl_null2 = (RelativeLayout) convertView.findViewById(R.id.rl_null2);
            // Both bar containers start hidden, and setStyle shows exactly one of them for every
            // row it binds.
            holder.rl_null1.setVisibility(View.GONE);
            holder.rl_null2.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            // Must be set before setStyle runs, because setStyle draws into this field rather than
            // into a parameter.
            holder = (ViewHolder) convertView.getTag();
        }
        setStyle(scoreTeamBeans.get(position));

        return convertView;
    }

    /**
     * Only meaningful right after getView has set the holder; the rates are parsed on each call,
     * and text that does not parse throws out of getView.
     */
    public void setStyle(StatisticsBean.sticsBean info) {
        holder.tv_view.setVisibility(View.VISIBLE);
        holder.tv_view.setText(info.getTitle());
        // Example: home "30" and away "70" sum to 100, and since neither side is zero the split
        // bar is used.
        if ((Double.parseDouble(info.getHome_team_rate()) + Double.parseDouble(info.getAway_team_rate())) > 0) {
            // Home is zero but away is not: a single bar on blue that still shows both values.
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
                // The home percentage is turned into a share of the bar: 30 becomes 0.3 of the
                // full width.
                mathWidth(Double.parseDouble(info.getHome_team_rate()) * 0.01, holder.tv_left);
            }
        } else {
            // Reached when the sum is not above zero, for example when both rates are "0"; the
            // single bar goes gray.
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
        // Keeps a tiny or nearly full share visible: 0.05 becomes 0.1 and 0.97 becomes 0.9, while
        // 0, 1 and values outside the range pass through unchanged.
        if (rate < 0.1 && rate > 0) {
            rate = 0.1;
        } else if (rate < 1 && rate > 0.9) {
            rate = 0.9;
        }
        ViewGroup.LayoutParams laParams = widget.getLayoutParams();
        // Example with a width of 760: a rate of 0.3 gives 228 px, and the cast drops any
        // fraction.
        laParams.width = (int) (width * rate);
        widget.setLayoutParams(laParams);
        // red_left is used below half, red_right above half, and red_centre only at exactly 0.5.
        if (rate < 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_left));
        } else if (rate > 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_right));

        } else if (rate == 0.5) {
            holder.im_cont.setImageDrawable(mContext.getResources().getDrawable(R.drawable.red_centre));
        }

    }

    /**
     * Holds the row views found once per inflated row and reused through the view's tag.
     */
    class ViewHolder {
        TextView tv_left, tv_right, tv_leftnum, tv_rightnum, tv_view;
        ImageView im_cont;
        RelativeLayout rl_null1, rl_null2;

    }
}
