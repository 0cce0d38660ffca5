/*
 * Builds one statistic section: a sub head naming the period, a tip text joined from the bean's
 * tips, and an EventPointExpandView whose child is swapped for each kind of statistic.
 * setDataForView dispatches on an int type from 1 to 8. It casts the Object to the bean class that
 * type expects and routes it to evp_cs, evp_percents, evp_distributes, evp_zhanshu or a freshly
 * built EventPointRankCView. The separate setData overload handles technical point data by hiding
 * the expander and showing evp_zhanshu directly. Both methods start by resetting the expander's
 * child to evp_cs.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPOddChangeBean;
import com.braravex.zqmf.activity.score.bean.EPStatsBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.bean.EPTechCompareBean;
import com.braravex.zqmf.activity.score.bean.EPTechDiffBean;
import com.braravex.zqmf.activity.score.bean.EPTechGoalBean;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;

public class EventPointStatisticView extends LinearLayout implements
		View.OnClickListener {
	private Context context;
	private EventPointSubHeadView esv_shot_sub_head;
	private TextView tv_statistic_item;
	private LinearLayout ll_statistic_child;
	private EventPointExpandView epv_expand;
	private EventPointStatCSView evp_cs;
	private EventPointZhanShuView evp_zhanshu;
	private EventPointPercentsView evp_percents;
	private EventPointDistributesView evp_distributes;
	/**
	 * Holds views built at run time; case 8 clears and refills it.
	 */
	private LinearLayout ll_statistic_other;

	public EventPointStatisticView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointStatisticView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.score_new_statistic, this, true);
		esv_shot_sub_head = (EventPointSubHeadView) v
				.findViewById(R.id.esv_shot_sub_head);
		ll_statistic_other = (LinearLayout) v
				.findViewById(R.id.ll_statistic_other);
		tv_statistic_item = (TextView) v.findViewById(R.id.tv_statistic_item);
		ll_statistic_child = (LinearLayout) v
				.findViewById(R.id.ll_statistic_child);
		epv_expand = (EventPointExpandView) v.findViewById(R.id.epv_expand);
		evp_cs = (EventPointStatCSView) v.findViewById(R.id.evp_cs);
		evp_zhanshu = (EventPointZhanShuView) v.findViewById(R.id.evp_zhanshu);
		evp_percents = (EventPointPercentsView) v
				.findViewById(R.id.evp_percents);
		evp_distributes = (EventPointDistributesView) v.findViewById(R.id.evp_distributes);

	}

	@Override
	public void onClick(View v) {
		v.getId();

	}

	/**
	 * Shows the statistic section of the given type, with its tips joined
	 * line by line and the matching expandable child view.
	 */
	public void setDataForView(int type, String time, Object o) {
		// Every call first resets the expander to evp_cs. Cases 5 through 8 then swap in another
		// child, and an unrecognised type keeps evp_cs with only the head name updated.
		epv_expand.setChildView(evp_cs);
		esv_shot_sub_head.setHeadName(time);
		// Shared accumulator for all cases. Tips are joined with a newline between entries and
		// none after the last, so {"a","b","c"} becomes "a\nb\nc".
		String message = "";
		switch (type) {
		// Type 1 has no tips and no child content, so the tip block and the tab view are hidden.
		case 1:
			ll_statistic_child.setVisibility(View.GONE);
			evp_cs.setVisibility(View.GONE);
			break;
		case 2:
			ll_statistic_child.setVisibility(View.VISIBLE);
			// For type 2, o must be an EPStatsBean or the cast throws ClassCastException; a null o
			// throws NullPointerException at getTips.
			EPStatsBean bean = (EPStatsBean) o;
			String[] tips = bean.getTips();
			// When tips is null the TextView keeps its previous text; an empty array sets it to
			// the empty string.
			if (tips != null) {
				for (int i = 0; i < tips.length; i++) {
					if (i != tips.length - 1) {
						message += tips[i] + "\n";
					} else {
						message += tips[i];
					}
				}
				tv_statistic_item.setText(message);
					
			}
			// The EPStatsBean overload of setData sets three tabs and draws the win pair.
			evp_cs.setData(bean);
			break;
		case 3:
			ll_statistic_child.setVisibility(View.VISIBLE);
			EPTechGoalBean bean2 = (EPTechGoalBean) o;
			String[] tips2 = bean2.getTips();
			if (tips2 != null) {
				for (int i = 0; i < tips2.length; i++) {
					if (i != tips2.length - 1) {
						message += tips2[i] + "\n";
					} else {
						message += tips2[i];
					}
						
				}
				tv_statistic_item.setText(message);
		
			}
			evp_cs.setData(bean2);
			break;
		case 4:
			ll_statistic_child.setVisibility(View.VISIBLE);
			final EPTechDiffBean bean3 = (EPTechDiffBean) o;
			String[] tips3 = bean3.getTips();
			if (tips3 != null) {
				for (int i = 0; i < tips3.length; i++) {
					if (i != tips3.length - 1) {
						message += tips3[i] + "\n";
					} else {
						message += tips3[i];
					}
						
				}
				tv_statistic_item.setText(message);
		
			}
			evp_cs.setData(bean3);
			break;
		case 5:
			ll_statistic_child.setVisibility(View.VISIBLE);
			String[] tip4s = null;
			if (tip4s != null) {
				for (int i = 0; i < tip4s.length; i++) {
					if (i != tip4s.length - 1) {
						message += tip4s[i] + "\n";
					} else {
						message += tip4s[i];
					}
						
				}
			}
			// Sets the tip text to message, which no step in this case adds to, so the text
			// becomes empty.
			tv_statistic_item.setText(message);
			evp_cs.setVisibility(View.GONE);
			epv_expand.setChildView(evp_zhanshu);
			break;
		case 6:
			EPTechCompareBean bean5 = (EPTechCompareBean) o;
			ll_statistic_child.setVisibility(View.VISIBLE);
			String[] tip5s = bean5.getTips();
			if (tip5s != null) {
				for (int i = 0; i < tip5s.length; i++) {
					if (i != tip5s.length - 1) {
						message += tip5s[i] + "\n";
					} else {
						message += tip5s[i];
					}
						
				}
				tv_statistic_item.setText(message);
		
			}
			 evp_cs.setVisibility(View.GONE);
			 // Type 6 hands the compare bean to evp_percents as the expander's child and hides the
			 // distribution view.
			 epv_expand.setChildView(evp_percents);
			 evp_percents.setData(bean5);
			 evp_distributes.setVisibility(View.GONE);
			break;
		case 7:
		EPTechMinBean bean6 = (EPTechMinBean) o;
		ll_statistic_child.setVisibility(View.VISIBLE);
		String[] tip6s = bean6.getTips();
		if (tip6s != null) {
			for (int i = 0; i < tip6s.length; i++) {
				if (i != tip6s.length - 1) {
					message += tip6s[i] + "\n";
				} else {
					message += tip6s[i];
				}
					
			}
			tv_statistic_item.setText(message);
	
		}
		 evp_cs.setVisibility(View.GONE);
		// The distribution child is used only when the bean carries a non-empty data list;
		// otherwise the expander gets a null child.
		if(bean6 != null && bean6.getData() != null && bean6.getData().size() > 0){
			epv_expand.setChildView(evp_distributes);
			evp_distributes.setData(bean6);
		
		}else{
			epv_expand.setChildView(null);
			
		}
		break;
		case 8:
			EPOddChangeBean bean7 = (EPOddChangeBean) o;
			ll_statistic_child.setVisibility(View.VISIBLE);
			String[] tip7s = bean7.getTips();
			if (tip7s != null) {
				for (int i = 0; i < tip7s.length; i++) {
					if (i != tip7s.length - 1) {
						message += tip7s[i] + "\n";
					} else {
						message += tip7s[i];
					}
						
				}
				tv_statistic_item.setText(message);
		
			}
			// Clears earlier rank views first, so repeated type 8 calls leave exactly one
			// EventPointRankCView in the container.
			ll_statistic_other.removeAllViews();
			EventPointRankCView rankCView = new EventPointRankCView(context);
			rankCView.setData(bean7);
			ll_statistic_other.addView(rankCView);
			evp_cs.setVisibility(View.GONE);
			// The container itself, not the rank view, becomes the expander's child.
			epv_expand.setChildView(ll_statistic_other);

			break;
		}
	}

	/**
	 * Shows technical point data. Tips are joined as in setDataForView, then the expander and the
	 * other children are hidden and evp_zhanshu is shown with the team names. ctShotBean must not
	 * be null, because getTips is called on it unconditionally.
	 */
	public void setData(String time, EPTeamNameBean team,
			EPTechPointBean ctShotBean) {
		// Resets the expander's child to evp_cs as setDataForView does; the expander itself is
		// hidden a few steps later.
		epv_expand.setChildView(evp_cs);
		ll_statistic_child.setVisibility(View.VISIBLE);
		esv_shot_sub_head.setHeadName(time);
		String[] tips = ctShotBean.getTips();
		if (tips != null) {
			String message = "";
			for (int i = 0; i < tips.length; i++) {
				if (i != tips.length - 1) {
					message += tips[i] + "\n";
				} else {
					message += tips[i];
				}

			}
			tv_statistic_item.setText(message);

		}
		// No method in this class shows the expander again, so a later setDataForView call leaves
		// it hidden.
		epv_expand.setVisibility(GONE);
		if(evp_cs != null)
		evp_cs.setVisibility(GONE);
		if(evp_percents != null)
		evp_percents.setVisibility(GONE);
		if(evp_distributes != null)
		evp_distributes.setVisibility(GONE);
		evp_zhanshu.setVisibility(VISIBLE);
		evp_zhanshu.setData(team, ctShotBean);
		
		

	}

}
