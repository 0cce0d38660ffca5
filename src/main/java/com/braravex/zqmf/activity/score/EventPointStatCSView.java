/*
 * Shows a pair of three-value percentage breakdowns, each as a row of three texts plus a donut
 * chart, with a ChooseView tab strip that picks which pair is shown. The constructors inflate the
 * layout and look up every child before any setData call, so those overloads can rely on the
 * fields. Each setData overload stores its bean, sets two or three tab titles, registers a
 * listener that maps tab position to a home/away array pair, and renders the first tab at once.
 * setValue is the shared renderer: its first array feeds the upper row and arcProgress, and its
 * second feeds the lower row and arcProgress1.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPStatsBean;
import com.braravex.zqmf.activity.score.bean.EPTechDiffBean;
import com.braravex.zqmf.activity.score.bean.EPTechGoalBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.DonutProgress;

import java.util.ArrayList;

public class EventPointStatCSView extends LinearLayout implements
		View.OnClickListener {
	/**
	 * Kept from the constructor so initView can call LayoutInflater.from on it.
	 */
	private Context context;
	private DonutProgress arcProgress;
	private DonutProgress arcProgress1;
	private ChooseView choose_view;
	private TextView tv_stats_draw;
	private TextView tv_stats_win;
	private TextView tv_stats_lose;
	private TextView tv_stats_draw2;
	private TextView tv_stats_win2;
	private TextView tv_stats_lose2;
	private EPStatsBean statsBean;
	private EPTechGoalBean techGoalBean;
	private EPTechDiffBean diffBean;
	private int type;
	private LinearLayout ll_score_statch;
	public EventPointStatCSView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointStatCSView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * Inflates with attachToRoot true, so the layout's root joins this LinearLayout and
	 * v.findViewById searches that merged tree.
	 */
	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.score_new_statchild, this, true);

		arcProgress = (DonutProgress) v.findViewById(R.id.arcProgress);

		arcProgress1 = (DonutProgress) v.findViewById(R.id.arcProgress1);

		choose_view = (ChooseView) v.findViewById(R.id.choose_view);
		tv_stats_win = (TextView) v.findViewById(R.id.tv_stats_win);
		tv_stats_draw = (TextView) v.findViewById(R.id.tv_stats_draw);
		tv_stats_lose = (TextView) v.findViewById(R.id.tv_stats_lose);
		tv_stats_win2 = (TextView) v.findViewById(R.id.tv_stats_win2);
		tv_stats_draw2 = (TextView) v.findViewById(R.id.tv_stats_draw2);
		tv_stats_lose2 = (TextView) v.findViewById(R.id.tv_stats_lose2);
		
		ll_score_statch = (LinearLayout) v.findViewById(R.id.ll_score_statch);
	
	}

	/**
	 * Only reads the id of the clicked view and acts on nothing; tab changes arrive through the
	 * ChooseView listener set in setData.
	 */
	@Override
	public void onClick(View v) {
		v.getId();
		
	}

	public void setData(final EPStatsBean statsBean) {
		this.statsBean = statsBean;

		// Tab positions follow the order of these titles: positions 0, 1 and 2 pick the half-win,
		// half-draw and half-lose getters in the listener below.
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("半胜");
		titles.add("半平");
		titles.add("半负");
		choose_view.setTitles(titles);
		// The listener reads the final parameter rather than the statsBean field.
		choose_view
				.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {

					@Override
					public void onClick(int pisition) {
						switch (pisition) {
						case 0:
							setValue(statsBean.getHome_half_win_per(),
									statsBean.getAway_half_win_per());

							break;
						case 1:

							setValue(statsBean.getHome_half_draw_per(),
									statsBean.getAway_half_draw_per());
							break;
						case 2:
							setValue(statsBean.getHome_half_lose_per(),
									statsBean.getAway_half_lose_per());
							break;
						}

					}
				});
		// Renders the win pair immediately, matching the first title, so content appears before
		// any tab is clicked.
		setValue(statsBean.getHome_half_win_per(),
				statsBean.getAway_half_win_per());

	}

	public void setData(final EPTechGoalBean techGoalBean) {
		this.techGoalBean = techGoalBean;

		ArrayList<String> titles = new ArrayList<String>();
		titles.add("先进球");
		titles.add("先丢球");
		choose_view.setTitles(titles);

		choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int pisition) {
				switch (pisition) {
				case 0:
					setValue(techGoalBean.getHome_firstball_per(),
							techGoalBean.getAway_firstball_per());

					break;
				case 1:

					setValue(techGoalBean.getHome_loseball_per(),
							techGoalBean.getAway_loseball_per());
					break;

				}

			}
		});
		// Renders the first-ball pair at once, matching tab 0.
		setValue(techGoalBean.getHome_firstball_per(),
				techGoalBean.getAway_firstball_per());

	}

	public void setData(final EPTechDiffBean diffBean) {
		this.diffBean = diffBean;

		ArrayList<String> titles = new ArrayList<String>();
		titles.add("上半区");
		titles.add("下半区");
		choose_view.setTitles(titles);

		choose_view.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int pisition) {
				switch (pisition) {
				case 0:
					setValue(diffBean
							.getHome_top_per(),
							diffBean.getAway_top_per());

					break;
				// The first argument reads the home array and the second the away array for this
				// tab.
				case 1:
					setValue(diffBean
							.getHome_down_per(),
							diffBean.getAway_down_per());
					break;

				}

			}
		});
		// Renders the top pair at once, matching tab 0.
		setValue(diffBean.getHome_top_per(),
				diffBean.getAway_top_per());

	}

	/**
	 * Takes string arrays of three fractions in win, draw, lose order, home first and away second.
	 * Each array is drawn only when its length is exactly three. A null array or any other length
	 * leaves that row and chart showing whatever they last held.
	 */
	private void setValue(String[] dmatchs, String[] xmatchs) {
		// ll_score_statch is hidden only when neither array has at least three entries; nothing in
		// this class makes it visible again.
		if ((dmatchs == null||dmatchs.length<3) && (xmatchs == null||xmatchs.length<3)) {
		
			ll_score_statch.setVisibility(View.GONE);
		}
	
		if (dmatchs != null && dmatchs.length == 3) {
			// The literal "0" bypasses StrUtil.formatPercent and becomes "0%"; any other value,
			// including "0.0", goes through the formatter. A null element throws
			// NullPointerException here.
			if (dmatchs[0].equals("0")) {
				tv_stats_win.setText("0%");
			} else {
				tv_stats_win.setText(StrUtil.formatPercent(dmatchs[0]));
			}
			if (dmatchs[1].equals("0")) {
				tv_stats_draw.setText("0%");
			} else {
				tv_stats_draw.setText(StrUtil.formatPercent(dmatchs[1]));
			}
			if (dmatchs[2].equals("0")) {
				tv_stats_lose.setText("0%");
			} else {
				tv_stats_lose.setText(StrUtil.formatPercent(dmatchs[2]));
			}
			
			Logger.i("-------->" + (int) (Double.parseDouble(dmatchs[2]) * 100));
			Logger.i("----333333---->" + (int) (Double.parseDouble(dmatchs[1]) * 100));
			// Fractions are turned into whole percents by truncation: "0.455" gives 45.5, which is
			// cast to 45. The lose value drives the main progress and the draw value the center
			// progress; the win value appears only as text. A non-numeric string throws
			// NumberFormatException.
			arcProgress.setProgress((int) (Double.parseDouble(dmatchs[2]) * 100));
			arcProgress.setProgressCenter((int) (Double.parseDouble(dmatchs[1]) * 100));
		}

		// The same rules apply to the away array, which is written to the second row and
		// arcProgress1.
		if (xmatchs != null && xmatchs.length == 3) {
			if (xmatchs[0].equals("0")) {
				tv_stats_win2.setText("0%");
			} else {
				tv_stats_win2.setText(StrUtil.formatPercent(xmatchs[0]));
			}
			if (xmatchs[1].equals("0")) {
				tv_stats_draw2.setText("0%");
			} else {
				tv_stats_draw2.setText(StrUtil.formatPercent(xmatchs[1]));
			}
			if (xmatchs[2].equals("0")) {
				tv_stats_lose2.setText("0%");
			} else {
				tv_stats_lose2.setText(StrUtil.formatPercent(xmatchs[2]));
			}

			Logger.i("---1111----->" + (int) Double.parseDouble(xmatchs[2]) * 100);

			arcProgress1.setProgress((int) (Double.parseDouble(xmatchs[2]) * 100));
			arcProgress1.setProgressCenter((int) (Double.parseDouble(xmatchs[1]) * 100));
		}
	}
}
