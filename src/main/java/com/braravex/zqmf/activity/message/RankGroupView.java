/*
 * Compound view for one team's line in a group table. It inflates rank_fragment_group_item into
 * itself and binds a RankPointGBean's rank, club name, wins, draws, losses and goals for and
 * against to the text views. RankFragmentGAdapter builds one per team and calls setData right
 * after construction; both constructors run init first, so the views exist by then.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankPointGBean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

/**
 * 小组赛 View 组合
 */
public class RankGroupView extends RelativeLayout {
	private Context context;
	private TextView rank_group_ranking;
	private TextView rank_group_team_name;
	private TextView rank_group_win;
	private TextView rank_group_draw;
	private TextView rank_group_lose;
	private TextView rank_group_gain;
	private TextView rank_group_loss;
	
	private String win_team_name;
	
	public RankGroupView(Context context) {
		super(context);
		this.context = context;
		init(context);
	}
	
	public RankGroupView(Context context, AttributeSet atts) {
		super(context, atts);
		this.context = context;
		init(context);
	}

	private void init(Context context){
		
		// Inflating with this as root and attachToRoot true adds the layout as a child; the
		// returned view is this RelativeLayout, so the lookups below search its subtree.
		View view = LayoutInflater.from(context).inflate(R.layout.rank_fragment_group_item, this, true);
		rank_group_ranking = (TextView)view.findViewById(R.id.rank_group_ranking);
		rank_group_team_name = (TextView)view.findViewById(R.id.rank_group_team_name);
		rank_group_win = (TextView)view.findViewById(R.id.rank_group_win);
		rank_group_draw = (TextView)view.findViewById(R.id.rank_group_draw);
		rank_group_lose = (TextView)view.findViewById(R.id.rank_group_lose);
		rank_group_gain = (TextView)view.findViewById(R.id.rank_group_gain);
		rank_group_loss = (TextView)view.findViewById(R.id.rank_group_loss);
	}
	
	public void setData(RankPointGBean bean){
		
		rank_group_ranking.setText(bean.rank);
		// is_red equal to "1" gives the score_time colour. Null or any other value, "0" included,
		// gives the theme's third font colour; checking null first keeps equals from being called
		// on null.
		if(bean.is_red!=null&&bean.is_red.equals("1")){
			rank_group_team_name.setTextColor(context.getResources().getColor(R.color.score_time));
		}else {
			rank_group_team_name.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor3()));
		}
		rank_group_team_name.setText(bean.club_name);
		rank_group_win.setText(bean.matches_won);
		rank_group_draw.setText(bean.matches_draw);
		rank_group_lose.setText(bean.matches_lost);
		rank_group_gain.setText(bean.goals_pro);
		rank_group_loss.setText(bean.goals_against);
	}

}
