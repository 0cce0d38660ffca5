/*
 * Compound view for one match line. It inflates rank_fragment_match_item into itself and shows a
 * RankPointFinalBean's date, home_name, score and away_name, with placeholders when the date or
 * score is empty. RankFragmentPointAdapter creates one per entry in a block's data list.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankPointFinalBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

/**
 *赛程积分-View 组合
 */
public class RankMatchView extends RelativeLayout {
	private Context context;
	private TextView tv_rank_match_time;
	private TextView tv_rank_match_home;
	private TextView tv_rank_match_score;
	private TextView tv_rank_match_away;
	
	public RankMatchView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}
	
	public RankMatchView(Context context, AttributeSet atts) {
		super(context, atts);
		this.context = context;
		init(context);
	}

	private void init(Context context){
		
		View view = LayoutInflater.from(context).inflate(R.layout.rank_fragment_match_item, this, true);
		tv_rank_match_time = (TextView)view.findViewById(R.id.tv_rank_match_time);
		tv_rank_match_home = (TextView)view.findViewById(R.id.tv_rank_match_home);
		tv_rank_match_score = (TextView)view.findViewById(R.id.tv_rank_match_score);
		tv_rank_match_away = (TextView)view.findViewById(R.id.tv_rank_match_away);
	}
	
	public void setData(RankPointFinalBean fb){
		
		String time = fb.match_time;
		// A non-empty match_time is formatted by Tools.mathTime_s with pattern "yyyy-MM-dd";
		// otherwise the date shows "--".
		if(StrUtil.isNotEmpty(time)){
			tv_rank_match_time.setText(Tools.mathTime_s(time, "yyyy-MM-dd"));
		}else {
			tv_rank_match_time.setText("--");
		}
		
		tv_rank_match_home.setText(fb.home_name);
		// An empty score shows "vs", the same fallback RankFragmentPointAdapter uses for its
		// score.
		if(StrUtil.isNotEmpty(fb.score)){
			tv_rank_match_score.setText(fb.score);
		}else {
			tv_rank_match_score.setText("vs");
		}
		tv_rank_match_away.setText(fb.away_name);
	}

}
