/*
 * Renders one match row of today's recommendations from a single bean: league, reformatted time,
 * weekday, team names and two counts. Tapping the row opens a match detail screen. The two counts
 * and the divider line appear only when the stored preference order_follow_white is 1; otherwise
 * they are blanked and the line is hidden. The tap handler casts the construction context to
 * Activity, so the row must be built with one.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RecommendBoxActivity;
import com.braravex.zqmf.activity.score.bean.MarketToadyRecommend;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

public class TodayRecomItemView  extends LinearLayout {
    TextView tv_title;
    TextView tv_match_home_name;
    TextView tv_match_away_name;
    TextView tv_shidan_score;
    TextView tv_shidan_name;
    TextView tv_fenxi_score;
    TextView tv_fenxi_name;
    private Context context;
    private RelativeLayout rl_today_item;
    private View today_item_line;

    public TodayRecomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    public TodayRecomItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // With this as the root, the layout attaches to the row view and the lookups below search
        // it.
        View mView = LayoutInflater.from(context).inflate(R.layout.adapter_today_item, this);
        tv_title = (TextView) mView.findViewById(R.id.tv_title);
        tv_match_home_name= (TextView) mView.findViewById(R.id.tv_match_home_name);
        tv_match_away_name = (TextView) mView.findViewById(R.id.tv_match_away_name);
        tv_shidan_score = (TextView) mView.findViewById(R.id.tv_shidan_score);
        tv_shidan_name = (TextView) mView.findViewById(R.id.tv_shidan_name);
        tv_fenxi_score = (TextView) mView.findViewById(R.id.tv_fenxi_score);
        tv_fenxi_name = (TextView) mView.findViewById(R.id.tv_fenxi_name);
        rl_today_item = mView.findViewById(R.id.rl_today_item);
        today_item_line = mView.findViewById(R.id.today_item_line);
    }
    public void initData(final MarketToadyRecommend infoBean) {
        // A null bean returns early, leaving the row without text or a click listener.
        if(infoBean==null){
            return;
        }
        rl_today_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is skipped when match info is missing; otherwise it passes the match id,
                // team names and "11" as they stand.
                if(infoBean.getMatchInfo()!=null) {
                    RecommendBoxActivity.show((Activity) context, 0, infoBean.match_id, infoBean.getMatchInfo().home_name, infoBean.getMatchInfo().away_name, "11");
                }
            }
        });
        // The title joins league name, match time and weekday with spaces. The time is parsed as
        // year-month-day hours:minutes:seconds and shown as month-day hours:minutes.
        tv_title.setText(infoBean.getMatchInfo().getLeague_name()+" " + Tools.getStringToStr(infoBean.getMatchInfo().getMatch_time(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm")+" " +infoBean.getMatchInfo().getJc_weekday());
        tv_match_home_name.setText(infoBean.getMatchInfo().getHome_name());
        tv_match_away_name.setText(infoBean.getMatchInfo().getAway_name());

        tv_fenxi_score.setText(infoBean.analystNum);
        tv_fenxi_name.setText(infoBean.analyst_num_txt);
        tv_shidan_name.setText(infoBean.recommend_num_txt);
        // Concatenating with an empty string converts recommend_num to its string form.
        tv_shidan_score.setText(""+infoBean.recommend_num);
       // The counts are written first and then cleared unless the flag is exactly 1, so any other
       // stored value hides them.
       int order_follow_white= PersonSharePreference.getIntmes("order_follow_white");
        if(order_follow_white!=1){
            tv_shidan_score.setText("");
            tv_shidan_name.setText("");
            tv_fenxi_score.setText("");
            tv_fenxi_name.setText("");
            // INVISIBLE keeps the line's space in the layout, so the row keeps the same height
            // whether or not the counts show.
            today_item_line.setVisibility(View.INVISIBLE);
        }else{
            today_item_line.setVisibility(View.VISIBLE);
        }
    }
}
