/*
 * Backs a ListView of match rows. setList supplies the beans and setSelectedMatchId sets the
 * highlighted id, and each call triggers notifyDataSetChanged so getView redraws. getView reuses
 * row views through a ViewHolder stored as the view tag and marks the row whose gsm match id
 * equals the selected id. It shows either the two scores or the match date and time, and the
 * bean's status string picks the score colours and whether the live-minute block is shown.
 */
package com.braravex.zqmf.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ScroeMacthBean.MacthBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MatchlivesAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<MacthBean> macthBeans;
	/**
	 * Starts as an empty string, so before setSelectedMatchId is called a row is highlighted only
	 * if its gsm match id is itself empty.
	 */
	private String match_id="";
	private Context context;
	public MatchlivesAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context=context;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list appear on the next notify.
	 */
	public void setList(ArrayList<MacthBean> macthBeans) {
		this.macthBeans = macthBeans;
		notifyDataSetChanged();	
	}
	/**
	 * Every row whose match id matches is drawn as selected.
	 */
	public void setSelectedMatchId(String match_id) {
		this.match_id = match_id;
		notifyDataSetChanged();		
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before any data arrives.
		return macthBeans == null ? 0 : macthBeans.size();
	}

	@Override
	public Object getItem(int position) {
		return macthBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the position, not the bean, when
		// rows are inserted at the front.
		return position;
	}

	/**
	 * Shared across getView calls; each call reassigns it before use, so it carries nothing from
	 * one row to the next.
	 */
	ViewHolder holder=null;
	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already carries its holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) { 
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.match_livescenes_item,
					null);
			holder.tv_comment_number=(TextView) convertView
					.findViewById(R.id.tv_comment_number);
			holder.tv_home_name=(TextView) convertView
					.findViewById(R.id.tv_home_name);
			holder.tv_away_name=(TextView) convertView
					.findViewById(R.id.tv_away_name);
			holder.tv_home_score=(TextView) convertView
					.findViewById(R.id.tv_home_score);
			holder.tv_away_score=(TextView) convertView
					.findViewById(R.id.tv_away_score);
			holder.im_xuanzhong=(ImageView) convertView.findViewById(R.id.im_xuanzhong);
			holder.rl_text=(RelativeLayout) convertView.findViewById(R.id.rl_text);
			holder.ll_time=(LinearLayout) convertView.findViewById(R.id.ll_time);
			holder.tv_time=(TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_minute_tag=(TextView) convertView.findViewById(R.id.tv_minute_tag);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// A bean with a null gsm match id is never drawn as selected.
		MacthBean macthBean=macthBeans.get(position);
		if(macthBean.getGsm_match_id()!=null&&macthBean.getGsm_match_id().equals(match_id)){
			holder.im_xuanzhong.setVisibility(View.VISIBLE);
			holder.rl_text.setBackgroundColor(context.getResources().getColor(R.color.match_livew));
		}else{
			holder.im_xuanzhong.setVisibility(View.GONE);
			holder.rl_text.setBackgroundColor(context.getResources().getColor(R.color.app_top_title));
		}
		// The comment badge is hidden both for a missing count and for the literal "0".
		if (TextUtils.isEmpty(macthBean.getComment_number())||macthBean.getComment_number().equals("0")) {
			holder.tv_comment_number.setVisibility(View.GONE);
		}else{
			holder.tv_comment_number.setText(macthBean.getComment_number());
			holder.tv_comment_number.setVisibility(View.VISIBLE);
		}
		holder.tv_home_name.setText(macthBean.getHome_name());
		holder.tv_away_name.setText(macthBean.getAway_name());
		// Reset to hidden on every bind because a recycled row may still show the time block from
		// a live match.
		holder.ll_time.setVisibility(View.GONE);
		// Scores are shown only when both sides have one. Otherwise the score fields show the
		// match time instead: a match_time in yyyy-MM-dd HH:mm:ss form becomes an MM-dd string on
		// the home side and HH:mm on the away side.
		if (!TextUtils.isEmpty(macthBean.getHome_score())&&!TextUtils.isEmpty(macthBean.getAway_score())) {
			// Only status "2" and "3" set a score colour here; any other status keeps the text
			// colour the recycled view last had.
			if ("2".equals(macthBean.getStatus())) {
				holder.tv_home_score.setTextColor(context.getResources().getColor(R.color.score_cl_qf));
				holder.tv_away_score.setTextColor(context.getResources().getColor(R.color.score_cl_qf));
			}else if ("3".equals(macthBean.getStatus())) {
				holder.tv_home_score.setTextColor(context.getResources().getColor(R.color.score_green));
				holder.tv_away_score.setTextColor(context.getResources().getColor(R.color.score_green));
				holder.ll_time.setVisibility(View.VISIBLE);
				// A period of exactly "HT" hides the minute tag and shows a fixed label; any other
				// period shows the minute and starts the alpha animation on the tag.
				if (!TextUtils.isEmpty(macthBean.getMatch_period())&&macthBean.getMatch_period().equals("HT")) {
					holder.tv_minute_tag.setVisibility(View.GONE);
					holder.tv_time.setText("中");
				}else{
					holder.tv_minute_tag.setVisibility(View.VISIBLE);
					holder.tv_time.setText(macthBean.getMinute());
					Animation animation = AnimationUtils.loadAnimation(context,
							R.anim.alpha_minute);
					holder.tv_minute_tag.startAnimation(animation);
				}
				
			}
			holder.tv_home_score.setText(macthBean.getHome_score());
			holder.tv_away_score.setText(macthBean.getAway_score());
			// Scores use size 16 and the time fallback uses 13, and both are set on every bind
			// because views are recycled.
			holder.tv_home_score.setTextSize(16);
			holder.tv_away_score.setTextSize(16);
		}else{
			String date=macthBean.getMatch_time();
			String date_text=Tools.getStringToStr(date, "yyyy-MM-dd HH:mm:ss", "MM-dd");
			String time_text=Tools.getStringToStr(date, "yyyy-MM-dd HH:mm:ss", "HH:mm");
			holder.tv_home_score.setText(date_text);
			holder.tv_away_score.setText(time_text);
			holder.tv_home_score.setTextSize(13);
			holder.tv_away_score.setTextSize(13);
			holder.tv_home_score.setTextColor(context.getResources().getColor(R.color.odds_tab_unselect));
			holder.tv_away_score.setTextColor(context.getResources().getColor(R.color.odds_tab_unselect));
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_home_name;
		TextView tv_away_name;
		TextView tv_home_score;
		TextView tv_away_score;
		TextView tv_comment_number;
		RelativeLayout rl_text;
		ImageView im_xuanzhong;
		LinearLayout ll_time;
		TextView tv_time,tv_minute_tag;
	}
}
