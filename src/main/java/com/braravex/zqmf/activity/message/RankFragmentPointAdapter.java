/*
 * Feeds the knockout-stage ListView. Each RankPointBean row shows its stage title, then a home
 * block from getHome and an away block from getAway, laid out the same way. A block is shown only
 * when its bean is non-null. It holds win_team_name, a score or "vs", lose_team_name, an optional
 * result line with a coloured suffix, and one RankMatchView per entry in the bean's data. Every
 * visibility and child list is set again on each bind because rows are recycled, so nothing from
 * another position stays visible.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankPointBean;
import com.braravex.zqmf.activity.message.bean.RankPointFBean;
import com.braravex.zqmf.activity.message.bean.RankPointFinalBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程积分-Adapter
 */
public class RankFragmentPointAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private String homeName,awayName;
	/**
	 * Empty until setData, so getCount is 0 before data arrives; setData keeps the caller's list
	 * reference.
	 */
	private List<RankPointBean> list = new ArrayList<RankPointBean>();
	
	public RankFragmentPointAdapter(Context context,String homeName,String awayName){
		this.context = context;
		this.homeName = homeName;
		this.awayName = awayName;
		inflater = LayoutInflater.from(context);
	}
	
	public void setData(List<RankPointBean>l){
		
		// Null or empty input is ignored, so a later empty response leaves the current rows in
		// place.
		if(l!=null&&l.size()>0){
			list = l;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Child views are found once per inflated row and cached in the tag; the home set and the
		// away set (the _a fields) are looked up separately.
		if (convertView == null) {
			viewHolder=new ViewHolder();
			convertView=inflater.inflate(R.layout.rank_fragment_point_item, null);
			viewHolder.ll_rank_point_top = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_top);
			viewHolder.ll_rank_point_match = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_match);
			viewHolder.tv_rank_point_schedule = (TextView)convertView.findViewById(R.id.tv_rank_point_schedule);
			viewHolder.tv_point_item_other = (TextView)convertView.findViewById(R.id.tv_point_item_other);//主队--总积分
			viewHolder.tv_rank_point_home = (TextView)convertView.findViewById(R.id.tv_rank_point_home);
			viewHolder.tv_rank_point_score = (TextView)convertView.findViewById(R.id.tv_rank_point_score);
			viewHolder.tv_rank_point_away = (TextView)convertView.findViewById(R.id.tv_rank_point_away);
			viewHolder.ll_rank_point_list = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_list);//主队--所有积分列表
			viewHolder.v_point_item = convertView.findViewById(R.id.v_point_item);
			
			viewHolder.tv_rank_point_home_a = (TextView)convertView.findViewById(R.id.tv_rank_point_home_a);
			viewHolder.tv_rank_point_score_a = (TextView)convertView.findViewById(R.id.tv_rank_point_score_a);
			viewHolder.tv_rank_point_away_a = (TextView)convertView.findViewById(R.id.tv_rank_point_away_a);
			viewHolder.ll_rank_point_list_a = (LinearLayout)convertView.findViewById(R.id.ll_rank_point_list_a);//客队--所有积分列表
			viewHolder.tv_point_item_other_a = (TextView)convertView.findViewById(R.id.tv_point_item_other_a);//客队--总积分
			viewHolder.v_point_item_a = convertView.findViewById(R.id.v_point_item_a);
			
			viewHolder.ll_point_item_home = (LinearLayout)convertView.findViewById(R.id.ll_point_item_home);
			viewHolder.ll_point_item_away = (LinearLayout)convertView.findViewById(R.id.ll_point_item_away);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		RankPointBean bean = list.get(position);
		// The match container is made visible on every bind, so a recycled row never stays hidden.
		viewHolder.ll_rank_point_match.setVisibility(View.VISIBLE);
		viewHolder.tv_rank_point_schedule.setText(bean.title);
		/**
		 * 主队积分
		 */
		RankPointFBean fBean = bean.getHome();
		// A null home bean hides the whole home block. This else branch runs on every bind, so a
		// recycled row that showed a home block for another position is hidden again.
		if(fBean!=null){
			viewHolder.ll_point_item_home.setVisibility(View.VISIBLE);
			viewHolder.tv_rank_point_home.setText(fBean.win_team_name);
			// Both scores must be non-empty. For example, win_score "2" and lose_score "1" show
			// "2:1"; if either one is missing the text falls back to "vs", so half a score is
			// never shown.
			if(StrUtil.isNotEmpty(fBean.win_score)&&StrUtil.isNotEmpty(fBean.lose_score)){
				viewHolder.tv_rank_point_score.setText(fBean.win_score+":"+fBean.lose_score);
			}else {
				viewHolder.tv_rank_point_score.setText("vs");
			}
			viewHolder.tv_rank_point_away.setText(fBean.lose_team_name);
			if(StrUtil.isNotEmpty(fBean.two_round_result)){
				// The message joins two_round_result, win_team_name and a fixed two-character
				// suffix. The span from msg.length()-2 to msg.length() colours just that suffix:
				// for a 10-character message it covers indices 8 and 9.
				String msg = fBean.two_round_result + fBean.win_team_name + "胜出";
				SpannableStringBuilder builder =new SpannableStringBuilder(msg); 
				ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.score_num));
				// SPAN_EXCLUSIVE_INCLUSIVE makes text later appended at the end take the same
				// colour.
				builder.setSpan(redSpan, msg.length()-2, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
				viewHolder.tv_point_item_other.setText(builder);
				viewHolder.tv_point_item_other.setVisibility(View.VISIBLE);
				viewHolder.v_point_item.setVisibility(View.VISIBLE);
			}else {
				// The result line and its separator line are hidden together, so no separator is
				// shown without a result.
				viewHolder.tv_point_item_other.setVisibility(View.GONE);
				viewHolder.v_point_item.setVisibility(View.GONE);
			}
			// Match views are cleared first and rebuilt only when there is match data.
			viewHolder.ll_rank_point_list.removeAllViews();
			if(fBean.getData()!=null&&fBean.getData().size()>0){
				for (int i = 0; i < fBean.getData().size(); i++) {
					RankMatchView pointView = new RankMatchView(context);
					// Each entry is cast to RankPointFinalBean, the type RankMatchView.setData
					// takes.
					pointView.setData((RankPointFinalBean) fBean.getData().get(i));
					viewHolder.ll_rank_point_list.addView(pointView);
				}
			}
		}else{
			// Hiding the whole block on null also hides any match views left from an earlier bind
			// of this recycled row.
			viewHolder.ll_point_item_home.setVisibility(View.GONE);
		}
		
		/**
		 * 客队积分
		 */
		RankPointFBean fBean1 = bean.getAway();//客队积分
		// Same layout as the home block.
		if(fBean1!=null){
			viewHolder.ll_point_item_away.setVisibility(View.VISIBLE);
			viewHolder.tv_rank_point_home_a.setText(fBean1.win_team_name);
			// Same rule as the home block: both scores non-empty gives "win:lose", otherwise "vs".
			if(StrUtil.isNotEmpty(fBean1.win_score)&&StrUtil.isNotEmpty(fBean1.lose_score)){
				viewHolder.tv_rank_point_score_a.setText(fBean1.win_score+":"+fBean1.lose_score);
			}else {
				viewHolder.tv_rank_point_score_a.setText("vs");
			}
			viewHolder.tv_rank_point_away_a.setText(fBean1.lose_team_name);
			if(StrUtil.isNotEmpty(fBean1.two_round_result)){
				// Same message and colouring as the home block: the last two characters of msg get
				// the score_num colour.
				String msg = fBean1.two_round_result + fBean1.win_team_name + "胜出";
				SpannableStringBuilder builder =new SpannableStringBuilder(msg); 
				ForegroundColorSpan redSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.score_num));
				builder.setSpan(redSpan, msg.length()-2, msg.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  
				viewHolder.tv_point_item_other_a.setText(builder);
				viewHolder.tv_point_item_other_a.setVisibility(View.VISIBLE);
				viewHolder.v_point_item_a.setVisibility(View.VISIBLE);
			}else {
				viewHolder.tv_point_item_other_a.setVisibility(View.GONE);
				viewHolder.v_point_item_a.setVisibility(View.GONE);
			}
			// Cleared on every bind, as in the home block, so match views from a recycled row
			// never pile up.
			viewHolder.ll_rank_point_list_a.removeAllViews();
			if(fBean1.getData()!=null&&fBean1.getData().size()>0){
				for (int i = 0; i < fBean1.getData().size(); i++) {
					RankMatchView pointView = new RankMatchView(context);
					pointView.setData((RankPointFinalBean) fBean1.getData().get(i));
					viewHolder.ll_rank_point_list_a.addView(pointView);
				}
			}
		}else{
			// A null away bean hides the away block, so a single-block row shows only the home
			// side.
			viewHolder.ll_point_item_away.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	/**
	 * Holds both the home views and the away views (the _a fields) of rank_fragment_point_item for
	 * one row.
	 */
	class ViewHolder{
		LinearLayout ll_rank_point_match;//赛事父布局
		LinearLayout ll_rank_point_list;//主队积分列表
		LinearLayout ll_rank_point_list_a;//客队积分列表
		LinearLayout ll_rank_point_top;
		LinearLayout ll_point_item_home;
		LinearLayout ll_point_item_away;
		
		TextView tv_rank_point_schedule;
		TextView tv_rank_point_home;
		TextView tv_rank_point_score;
		TextView tv_rank_point_away;
		TextView tv_point_item_other;//主队--总积分
		TextView tv_rank_point_home_a;
		TextView tv_rank_point_score_a;
		TextView tv_rank_point_away_a;
		TextView tv_point_item_other_a;//客队--总积分
		View v_point_item,v_point_item_a;//总积分 上横线
		
		

	}

}
