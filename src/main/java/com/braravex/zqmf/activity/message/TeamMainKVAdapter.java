/*
 * Feeds a ViewPager with one page per recent match, showing league, round, date, both team names,
 * the score, a bracketed second score and two team icons. The list starts empty and is replaced by
 * the constructor or setdata only when the argument is non-null. instantiateItem builds and
 * attaches each page and destroyItem removes it. Because getItemPosition always answers
 * POSITION_NONE, each notifyDataSetChanged from setdata makes the pager discard and rebuild every
 * page from the current list.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.AlertTeamListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamMainKVAdapter extends PagerAdapter {
	/**
	 * Never null, because a null argument keeps the existing list; with no data getCount returns 0
	 * instead of throwing.
	 */
	List<AlertTeamListBean.LastMatchListBean> listKv=new ArrayList<>();

	Context context;
	private LayoutInflater inflater;
	public TeamMainKVAdapter(Context mcontext, List<AlertTeamListBean.LastMatchListBean> listKv){
		this.context=mcontext;
		if (listKv!=null){
			this.listKv=listKv;
		}

		inflater = LayoutInflater.from(context);
	}
	/**
	 * Stores the caller's list reference, not a copy, so later changes the caller makes appear
	 * after the next notify.
	 */
	public void setdata(List<AlertTeamListBean.LastMatchListBean> listKv){
		if (listKv!=null){
			this.listKv=listKv;
		}
		// Runs even when the argument was null, rebuilding the pages from the list already held.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listKv.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// Reports that no existing page keeps its place, which forces the pager to recreate all
		// pages on every data change.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Holds because instantiateItem returns the inflated page view itself as its key object.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// With a null parent the layout's root layout_ attributes are dropped; the page is
		// attached to the container by addView further down.
		View view = inflater.inflate(R.layout.alerts_team_kv_item, null);
		TextView tv_team_mes= (TextView) view.findViewById(R.id.tv_team_mes);
		ImageView iv_team_home_pic= (ImageView) view.findViewById(R.id.iv_team_home_pic);
		ImageView iv_team_away_pic= (ImageView) view.findViewById(R.id.iv_team_away_pic);
		TextView tv_team_home_name= (TextView) view.findViewById(R.id.tv_team_home_name);
		TextView tv_team_away_name= (TextView) view.findViewById(R.id.tv_team_away_name);
		TextView tv_match_score= (TextView) view.findViewById(R.id.tv_match_score);
		TextView tv_match_top_score= (TextView) view.findViewById(R.id.tv_match_top_score);
		final AlertTeamListBean.LastMatchListBean bean = listKv.get(position);
		// match_time is reformatted from "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd", dropping the time
		// of day; the line reads league name, a hyphen, the round, a space, then that date.
		tv_team_mes.setText(bean.getLeague_name()+"-"+bean.getRound()+" "+ Tools.getStringToStr(bean.getMatch_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
		tv_team_home_name.setText(bean.getHome_name());
		tv_team_away_name.setText(bean.getAway_name());
		tv_match_score.setText(bean.getScore());
		tv_match_top_score.setText("("+bean.getScore_2()+")");
		// MessageFormat substitutes the team id for the {0} placeholder in
		// AppConfig.team_icon_url, giving one icon address per side.
		String s_icon_url_home = MessageFormat.format(AppConfig.team_icon_url, bean.getHome_team_id());
		String s_icon_url_away = MessageFormat.format(AppConfig.team_icon_url, bean.getAway_team_id());

		GlideImageUtil.getInstance().glideLoadImage(context, s_icon_url_home, iv_team_home_pic, R.drawable.team_error_icon);
		GlideImageUtil.getInstance().glideLoadImage(context, s_icon_url_away, iv_team_away_pic, R.drawable.team_error_icon);

		// The page must be attached before it is returned, because the pager later removes it from
		// the container in destroyItem.
		container.addView(view);

		return view;
	}
	class ViewHolder {
		TextView tv_team_mes,tv_team_home_name,tv_team_away_name,tv_match_score,tv_match_top_score;
		ImageView iv_team_home_pic,iv_team_away_pic;
	}

}
