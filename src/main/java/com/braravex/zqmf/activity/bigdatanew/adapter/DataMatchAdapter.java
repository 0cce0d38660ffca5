/*
 * Binds one list row per prediction record of a match: league, kickoff time, team names, how long
 * ago the record was created, a percentage, and the three outcome labels with their odds. getView
 * inflates the row layout only when no recycled view is given and caches its TextViews in a
 * ViewHolder stored as the view's tag; later calls reuse them and rebind every field from the bean
 * at that position. Because rows are recycled, each bind first resets the outcome markers and the
 * result badge, and only then does the bean's data decide them.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

public class DataMatchAdapter extends MyBaseAdapter<DataModelDetailBean.Match_infoBean> implements ListAdapter {

    private long last_time = 0;

    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    private ViewHolder holder = null;

    private Context context;

    public DataMatchAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.bigdata_modelanalysis_item, null);

            holder.tv_league = (TextView) convertView.findViewById(R.id.tv_league);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            holder.tv_timeago = (TextView) convertView.findViewById(R.id.tv_timeago);
            holder.tv_homename = (TextView) convertView.findViewById(R.id.tv_homename);
            holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
            holder.tv_awayname = (TextView) convertView.findViewById(R.id.tv_awayname);
            holder.tv_roi = (TextView) convertView.findViewById(R.id.tv_roi);
            holder.tv_win = (TextView) convertView.findViewById(R.id.tv_win);
            holder.tv_flat = (TextView) convertView.findViewById(R.id.tv_flat);
            holder.tv_lose = (TextView) convertView.findViewById(R.id.tv_lose);
            holder.tv_winres = (TextView) convertView.findViewById(R.id.tv_winres);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DataModelDetailBean.Match_infoBean bean = mList.get(positon);
        if (bean != null) {
            // setCompoundDrawables needs explicit bounds, so both get their intrinsic minimum
            // size.
            Drawable guessedMark;
            Drawable defaultMark;
            guessedMark = context.getResources().getDrawable(R.drawable.select_grayon_2x);
            int w = guessedMark.getMinimumWidth();
            int h = guessedMark.getMinimumHeight();
            guessedMark.setBounds(0, 0, w, h);

            defaultMark = context.getResources().getDrawable(R.drawable.select_genera_2x);
            defaultMark.setBounds(0, 0, defaultMark.getMinimumWidth(), defaultMark.getMinimumHeight());
            // All three outcome labels get the default mark on every bind; without this, a
            // recycled row would keep a guessed mark from the bean it showed before.
            holder.tv_win.setCompoundDrawables(defaultMark, null, null, null);
            holder.tv_flat.setCompoundDrawables(defaultMark, null, null, null);
            holder.tv_lose.setCompoundDrawables(defaultMark, null, null, null);

            holder.tv_league.setText(bean.getLeague());
            String time = Tools.timeStamp2Date(bean.getMatch_time(), "MM-dd HH:mm");
            holder.tv_time.setText(time);

            holder.tv_homename.setText(bean.getHome_name());
            holder.tv_awayname.setText(bean.getAway_name());
            // create_time is parsed with the "yyyy-MM-dd HH:mm:ss" pattern into a numeric stamp
            // string, which is read as a long and multiplied by 1000 before CountTime turns it
            // into relative text. A stamp string that is not numeric makes Long.parseLong throw
            // NumberFormatException.
            holder.tv_timeago.setText(Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(bean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")) * 1000));

            holder.tv_roi.setText(bean.getGuess_percent() + "%");

            holder.tv_win.setText("胜" + bean.getOddwin_new() );
            holder.tv_flat.setText("平" + bean.getOdddraw_new() );
            holder.tv_lose.setText("负" + bean.getOddlose_new()  );

            // Each code in the split guess result marks one label: "4" marks tv_win, "2" tv_flat
            // and "1" tv_lose, and any other code is ignored. For example ["4","1"] marks win and
            // lose while flat keeps the default mark; a repeated code just sets the same drawable
            // again.
            for (String arr : bean.getGuess_result_split()) {
                if (arr.equals("4")) {
                    holder.tv_win.setCompoundDrawables(guessedMark, null, null, null);
                } else if (arr.equals("2")) {
                    holder.tv_flat.setCompoundDrawables(guessedMark, null, null, null);
                } else if (arr.equals("1")) {
                    holder.tv_lose.setCompoundDrawables(guessedMark, null, null, null);
                }

            }


            // Hidden on every bind and shown again only in the final branch when correct is "1" or
            // "2", so a recycled row never keeps a stale badge; INVISIBLE keeps its layout space.
            holder.tv_winres.setVisibility(View.INVISIBLE);
            // Status "1" shows "VS" in the theme's primary font colour, and status "3" shows the
            // score with no badge. Every other status shows the score and may show the badge.
            // getStatus() must be non-null here, since equals is called on it.
            if (bean.getStatus().equals("1")) {
                holder.tv_score.setText("VS");
                holder.tv_score.setTextColor(mContext.getResources().getColor(ThemeSwitchUtils.getFontColor1()));
            } else if (bean.getStatus().equals("3")) {
                holder.tv_score.setText(bean.getScore());
                holder.tv_score.setTextColor(mContext.getResources().getColor(R.color.score_num));
            } else {
                holder.tv_score.setText(bean.getScore());
                holder.tv_score.setTextColor(mContext.getResources().getColor(R.color.score_num));
                holder.tv_win.setVisibility(View.VISIBLE);
                GradientDrawable myGrad = new GradientDrawable();

                // Badge fill and the 2-pixel stroke share one colour: score_num for "赢",
                // tabs_unfocus_color for "输". Any other correct value leaves both at 0, a fully
                // transparent ARGB colour, and the badge stays invisible. The corner radius is 2dp
                // converted to pixels.
                int i = DeviceUtil.dip2px(2);
                int col = 0;
                int lin = 0;
                if (bean.getCorrect().equals("1")) {
                    holder.tv_winres.setVisibility(View.VISIBLE);
                    holder.tv_winres.setText("赢");
                    lin = StrUtil.getResoucesColor(mContext, R.color.score_num);
                    col = StrUtil.getResoucesColor(mContext, R.color.score_num);
                } else if (bean.getCorrect().equals("2")) {
                    holder.tv_winres.setVisibility(View.VISIBLE);
                    holder.tv_winres.setText("输");
                    lin = StrUtil.getResoucesColor(mContext, R.color.tabs_unfocus_color);
                    col = StrUtil.getResoucesColor(mContext, R.color.tabs_unfocus_color);
                }
                myGrad.setColor(col);
                myGrad.setCornerRadius(i);
                myGrad.setStroke(2, lin);
                holder.tv_winres.setBackgroundDrawable(myGrad);
            }




        }
        return convertView;
    }


    /**
     * Caches the row's TextViews so findViewById runs only when a new row view is inflated.
     */
    class ViewHolder {
        TextView tv_league;
        TextView tv_time;
        TextView tv_day;
        TextView tv_timeago;
        TextView tv_homename;
        TextView tv_score;
        TextView tv_awayname;
        TextView tv_roi;
        TextView tv_win;
        TextView tv_flat;
        TextView tv_lose;
        TextView tv_winres;
    }
}
