/*
 * Inflates a card with a sub-head, a tips line, a statistic slot and an expandable slot, and fills
 * it in one of two ways. The int-first setDataForView shows exactly one of three preset child
 * lists, chosen by item_type, and fills that list and the tips from the bean. The title-first
 * overloads instead add caller-supplied views into the statistic and expand containers. Both paths
 * link epv_expand to ll_child_expand, replace a null or empty title with an empty string, and
 * swallow any exception, which can leave the card partly filled.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.InjuryListView;
import com.braravex.zqmf.activity.magic.MagicFormationCommonFormationView;
import com.braravex.zqmf.activity.magic.TeamFormationListView;
import com.braravex.zqmf.activity.score.EventPointExpandView;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;

import java.util.List;

public class IndicatorContentDataExpandViewMore extends LinearLayout {
	private Context mContext;
	private EventPointSubHeadView eventPointSubHeadView;
	private TextView tv_child_item_tips;
	private LinearLayout ll_statistic_item;
	private LinearLayout ll_child_expand;
	private EventPointExpandView epv_expand;
	private TeamFormationListView teamFormationListView;
	private InjuryListView injuryListView;
	private MagicFormationCommonFormationView magicFormationCommonFormationView;
	// 1 = first formation, 2 = injury, 3 = season formation
	private int item_type;

	public IndicatorContentDataExpandViewMore(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview(mContext);
	}

	/**
	 * The int-first setDataForView overwrites the item_type stored here with its own argument.
	 */
	public IndicatorContentDataExpandViewMore(Context mContext, int item_type) {
		super(mContext);
		this.mContext = mContext;
		this.item_type = item_type;
		initview(mContext);
	}

	public IndicatorContentDataExpandViewMore(Context context) {
		super(context);
		mContext = context;
		initview(mContext);
	}

	private void initview(Context mContext) {
		LayoutInflater.from(mContext).inflate(
				R.layout.magic_indicator_content_data_expand_view_more, this,
				true);
		eventPointSubHeadView = (EventPointSubHeadView) findViewById(R.id.esv_shot_sub_head);
		tv_child_item_tips = (TextView) findViewById(R.id.tv_child_item_tips);
		ll_statistic_item = (LinearLayout) this
				.findViewById(R.id.ll_statistic_item);
		ll_child_expand = (LinearLayout) this
				.findViewById(R.id.ll_child_expand);
		epv_expand = (EventPointExpandView) this.findViewById(R.id.epv_expand);

		teamFormationListView = (TeamFormationListView) findViewById(R.id.teamFormationListView);
		injuryListView = (InjuryListView) findViewById(R.id.injuryListView);
		magicFormationCommonFormationView = (MagicFormationCommonFormationView) findViewById(R.id.magicFormationCommonFormationView);

	}

	/**
	 * For item_type 1, 2 or 3, exactly one of the three preset lists is visible; any other value
	 * hides all three.
	 */
	private void setViewSetVisible() {
		teamFormationListView
				.setVisibility((1 == item_type) ? VISIBLE
						: GONE);
		injuryListView
				.setVisibility((2 == item_type) ? VISIBLE
						: GONE);
		magicFormationCommonFormationView
				.setVisibility((3 == item_type) ? VISIBLE
						: GONE);
	}

	public void setDataForView(int item_type, String title,
			int titleBtClick, EPBasicBean bean) {
		// This runs outside the try, so the link is made even when the bean is incomplete.
		epv_expand.setChildView(ll_child_expand);
		this.item_type = item_type;
		try {
			if (TextUtils.isEmpty(title)) {
				title = "";
			}
			eventPointSubHeadView.setHeadName(title, titleBtClick);
			setViewSetVisible();
			// Any item_type other than 1 or 2 takes the else branch and reads season_formation,
			// even though setViewSetVisible hides that list unless the type is 3.
			if (1 == this.item_type) {
				setTipsText(getTips(bean.getFirst_formation().getTips()));
				teamFormationListView.setValue(bean.getFirst_formation()
						.getFormations());

			} else if (2 == this.item_type) {
				// A null injury part throws here, and the catch leaves both the tips and the list
				// unfilled.
				setTipsText(getTips(bean.getInjury().getTips()));
				injuryListView.setValue(bean.getInjury().getInjury_stop()
						.getPlayer());

			} else {
				setTipsText(getTips(bean.getSeason_formation().getTips()));
				// An empty name is passed here, unlike the "season_formation" path in
				// GetChildViewUtil, which passes datasource.
				magicFormationCommonFormationView.setDataForView("", bean
						.getSeason_formation());

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getTips returns a null buffer for a null or empty list, and in that case the tips line is
	 * hidden rather than shown blank.
	 */
	private void setTipsText(StringBuffer stringbuffer) {
		if (stringbuffer != null) {
			tv_child_item_tips.setVisibility(View.VISIBLE);
			tv_child_item_tips.setText(stringbuffer);
		} else {
			tv_child_item_tips.setVisibility(View.GONE);
		}
	}

	/**
	 * Joins the entries with a newline between them and none after the last one, so ["a","b"]
	 * gives a, newline, b.
	 */
	private StringBuffer getTips(List<String> tips) {
		if (tips != null && tips.size() > 0) {
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < tips.size(); i++) {
				if (i != tips.size() - 1) {
					stringBuffer.append(tips.get(i));
					stringBuffer.append("\n");
				} else {
					stringBuffer.append(tips.get(i));
				}
			}
			return stringBuffer;
		}
		return null;

	}

	/**
	 * Views are appended and the containers are not cleared first, so a second call on the same
	 * instance stacks another set of views.
	 */
	public void setDataForView(String title, List<String> tips,
			View statisticView, View expandView, int titleBtClick) {
		epv_expand.setChildView(ll_child_expand);
		try {
			if (TextUtils.isEmpty(title)) {
				title = "";
			}
			eventPointSubHeadView.setHeadName(title, titleBtClick);
			if (tips != null && tips.size() > 0) {
				String showTips = "";
				for (int i = 0; i < tips.size(); i++) {
					if (i != tips.size() - 1) {
						showTips += tips.get(i) + "\n";
					} else {
						showTips += tips.get(i);
					}
				}
				tv_child_item_tips.setVisibility(View.VISIBLE);
				tv_child_item_tips.setText(showTips);
			} else {
				tv_child_item_tips.setVisibility(View.GONE);
			}
			if (statisticView != null) {
				ll_statistic_item.setVisibility(View.VISIBLE);
				ll_statistic_item.addView(statisticView);

			} else {
				ll_statistic_item.setVisibility(View.GONE);

			}
			// When no expand view is given, the expand control is hidden along with its container.
			if (expandView != null) {
				ll_child_expand.setVisibility(View.VISIBLE);
				epv_expand.setVisibility(View.VISIBLE);
				ll_child_expand.addView(expandView);
			} else {
				ll_child_expand.setVisibility(View.GONE);
				epv_expand.setVisibility(View.GONE);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDataForView(String title, List<String> tips,
			View statisticView, int titleBtClick) {
		// The view passed in as statisticView lands in the expand slot, because it goes in the
		// expandView position while null fills the statisticView position.
		setDataForView(title, tips, null, statisticView, titleBtClick);
	}

	/**
	 * This resolves through the four-argument overload, so statisticView here also ends up in the
	 * expand slot.
	 */
	public void setDataForView(String title, List<String> tips,
			View statisticView) {
		// titleBtClick defaults to 0 for the sub-head.
		setDataForView(title, tips, statisticView, 0);

	}
}
