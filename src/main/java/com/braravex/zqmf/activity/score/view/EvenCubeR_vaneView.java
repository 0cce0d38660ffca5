/*
 * Renders a betting-distribution panel for a match: bar views for home, draw and away (or over and
 * under) values, a tab strip listing only the stat categories that have data, a tips text and a
 * button opening RecommendBoxActivity. setData fills it from a box_statsBean and installs the tab
 * and button listeners. Both listeners rely on setHightView to redraw the bars and on the count
 * field, which holds the category on show so the button can pass it on.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.RecommendBoxActivity;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.MyDynamicHightView;

import java.util.ArrayList;
import java.util.List;

public class EvenCubeR_vaneView extends LinearLayout implements OnClickListener{
	private Activity myActivity;
	private LinearLayout ll_num0;
	private ChooseView choiceViews_oy;
	private MyDynamicHightView highview_home;
	private MyDynamicHightView highview_calm;
	private MyDynamicHightView highview_away;
	private TextView tv_tips;
	private EventPointSubHeadView esv_shot_sub_head;
	private LinearLayout ll_cube_recommend;
	private long last_time;
	/**
	 * Category handed to RecommendBoxActivity: -1 until a non-empty list is found, then 0 for
	 * either jc list, 1 for yp and 2 for dxq. setData never sets it back to -1.
	 */
	private int count = -1;
	private String mMatchID;
	public EvenCubeR_vaneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}


	public EvenCubeR_vaneView(Context context) {
		super(context);
		initview();
	}

	public void initview(){
		initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view0, this));
	}
	private void initNeckView(View view){
		choiceViews_oy=view.findViewById(R.id.choiceViews_oy);
		ll_num0=view.findViewById(R.id.ll_num0);
		highview_home=view.findViewById(R.id.highview_home);
		highview_calm=view.findViewById(R.id.highview_calm);
		highview_away=view.findViewById(R.id.highview_away);
		tv_tips=view.findViewById(R.id.tv_tips);
		esv_shot_sub_head = view.findViewById(R.id.esv_shot_sub_head);
		highview_home.setLineColor(R.color.event_point_red,R.color.home_color);
		highview_calm.setLineColor(R.color.event_point_yellow,R.color.draw_color);
		highview_away.setLineColor(R.color.event_point_blue,R.color.away_color);
		ll_cube_recommend=view.findViewById(R.id.ll_cube_recommend);
	}


	public void setData(Activity myActivity, String titleName, final EPBasicBean.box_statsBean box_stats, final  MatchBaseAllBean match_base) {
		this.myActivity=myActivity;
		try {
			// The layout's background must be a GradientDrawable; otherwise the cast throws and
			// the outer catch skips all of setData's remaining steps.
			GradientDrawable gr=(GradientDrawable)ll_num0.getBackground();
			gr.setColor(this.myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
			String tips = "";
			esv_shot_sub_head.setHeadName(titleName,6);
			if (box_stats.getTips() != null) {
				// Adds a newline after every tip, so tips a and b give "a\nb\n"; the substring
				// below cuts the last newline.
				for (int i = 0; i < box_stats.getTips().size(); i++) {
					tips += box_stats.getTips().get(i) + "\n";
				}
			}
			try {
				if (tips!=null&&tips.length()>0){
					tv_tips.setText(tips.substring(0,tips.length() - 1));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			choiceViews_oy.setActionTab(0);
			if (box_stats.getStats()!=null){
				final List<String> titles = new ArrayList<>();
				// Only non-empty lists get a tab, so tab positions shift with the data. The jc
				// lists set count to 0, while yp and dxq take it only while it is still -1. On a
				// first call with jc empty and yp and dxq filled, count becomes 1.
				if (box_stats.getStats().getJc()!=null&&box_stats.getStats().getJc().size()>0){
					count = 0;
					titles.add(PersonSharePreference.getStringMes(PersonSharePreference.jc));
				}
				if (box_stats.getStats().getJcrq()!=null&&box_stats.getStats().getJcrq().size()>0){
					count = 0;
					titles.add(PersonSharePreference.getStringMes(PersonSharePreference.jc)+"让球");
				}
				if (box_stats.getStats().getYp()!=null&&box_stats.getStats().getYp().size()>0){
					if (count == -1){
						count = 1;
					}
					titles.add(PersonSharePreference.getStringMes(PersonSharePreference.yp));
				}
				if (box_stats.getStats().getDxq()!=null&&box_stats.getStats().getDxq().size()>0){
					if (count == -1){
						count = 2;
					}
					titles.add(PersonSharePreference.getStringMes(PersonSharePreference.dxq));
				}
				choiceViews_oy.setTitles(titles);
				// The first chart uses the first non-null list in tab order; a non-null but empty
				// jc list is still chosen, and setHightView then leaves the bars unchanged.
				if (box_stats.getStats().getJc() != null) {
					setHightView(box_stats.getStats().getJc(),0);
				}else if (box_stats.getStats().getJcrq() != null){
					setHightView(box_stats.getStats().getJcrq(),1);
				}else if (box_stats.getStats().getYp() != null){
					setHightView(box_stats.getStats().getYp(),2);
				}else if (box_stats.getStats().getDxq() != null){
					setHightView(box_stats.getStats().getDxq(),3);
				}
				choiceViews_oy.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {
					@Override
					public void onClick(int action) {
						// The tapped index is mapped back to a category by its title text, because
						// skipped categories move positions: with both jc lists empty, index 0 is
						// the yp tab. count follows the tab so the button opens what is shown.
						for (int i = 0; i < titles.size(); i++) {
							String title = titles.get(action);
							if (title.equals(PersonSharePreference.getStringMes(PersonSharePreference.jc))){
								setHightView(box_stats.getStats().getJc(),0);
								count = 0;
							}else if (title.equals(PersonSharePreference.getStringMes(PersonSharePreference.jc)+"让球")){
								setHightView(box_stats.getStats().getJcrq(),1);
								count = 0;
							}else if (title.equals(PersonSharePreference.getStringMes(PersonSharePreference.yp))){
								setHightView(box_stats.getStats().getYp(),2);
								count = 1;
							}else if (title.equals(PersonSharePreference.getStringMes(PersonSharePreference.dxq))){
								setHightView(box_stats.getStats().getDxq(),3);
								count = 2;
							}
						}
					}
				});
			}
			ll_cube_recommend.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Runs only when the match base and its data exist; count is read at click
					// time, so tab changes made after setData are passed along.
					if (match_base != null && match_base.getData() != null) {
						RecommendBoxActivity.show(EvenCubeR_vaneView.this.myActivity,count, match_base.getData().getGsm_match_id(), match_base, match_base.getData().getLottery_id());
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Types 0 and 1 read home, draw and away from indices 0 to 2; types 2 and 3 read two values
	 * from indices 0 and 1 and hide the draw bar. Empty strings count as 0. Each bar's maximum is
	 * the sum, so ["45","30","25"] gives maximum 100 and a home bar of 45 labelled "45%". A null
	 * list zeroes all bars; an empty one changes nothing.
	 */
	private void setHightView(List<String> highViewData,int type) {
		if (highViewData!=null){
			if (highViewData!=null&&highViewData.size()>0) {
				if (type == 0|| type == 1) {
					// Shows the draw bar again after a type 2 or 3 call hid it.
					highview_calm.setVisibility(VISIBLE);
					int home = 0;
					if (StrUtil.isNotEmpty(highViewData.get(0))) {
						home = StrUtil.toInt(highViewData.get(0));
					}
					int calm = 0;
					if (StrUtil.isNotEmpty(highViewData.get(1))) {
						calm = StrUtil.toInt(highViewData.get(1));
					}
					int away = 0;
					if (StrUtil.isNotEmpty(highViewData.get(2))) {
						away = StrUtil.toInt(highViewData.get(2));
					}
					int maxNu = home + calm + away;
					highview_home.setDataValue(maxNu, home, home + "%", "主队");
					highview_calm.setDataValue(maxNu, calm, calm + "%", "平");
					highview_away.setDataValue(maxNu, away, away + "%", "客队");
				} else if (type == 2) {
					highview_calm.setVisibility(GONE);
					int home = 0;
					if (StrUtil.isNotEmpty(highViewData.get(0))) {
						home = StrUtil.toInt(highViewData.get(0));
					}
					int away = 0;
					if (StrUtil.isNotEmpty(highViewData.get(1))) {
						away = StrUtil.toInt(highViewData.get(1));
					}
					int maxNu = home + 0 + away;
					highview_home.setDataValue(maxNu, home, home + "%", "主队");
					highview_away.setDataValue(maxNu, away, away + "%", "客队");
				} else if (type == 3) {
					highview_calm.setVisibility(GONE);
					int home = 0;
					if (StrUtil.isNotEmpty(highViewData.get(0))) {
						home = StrUtil.toInt(highViewData.get(0));
					}
					int away = 0;
					if (StrUtil.isNotEmpty(highViewData.get(1))) {
						away = StrUtil.toInt(highViewData.get(1));
					}
					int maxNu = home + 0 + away;
					// Type 3 relabels the home and away bars as 大球 and 小球.
					highview_home.setDataValue(maxNu, home, home + "%", "大球");
					highview_away.setDataValue(maxNu, away, away + "%", "小球");
				}
			}
		}else {
			highview_home.setDataValue(0, 0, "0%", "主队");
			highview_calm.setDataValue(0, 0, "0%", "平");
			highview_away.setDataValue(0, 0, "0%", "客队");
		}
	}

	@Override
	public void onClick(View v) {
	}
	
}
