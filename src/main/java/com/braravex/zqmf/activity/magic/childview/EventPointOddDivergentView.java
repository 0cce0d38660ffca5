/*
 * Fills one odds-divergence panel: a sub-header, a text block of tips, an arc progress showing a
 * percentage, and a clickable area that opens OddsActivity for the match. setData only updates the
 * views found by initView. The context must be an Activity, because the click handler casts it to
 * one.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.OddsActivity;
import com.braravex.zqmf.activity.score.bean.EPOddDivergentBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.ArcProgress;

public class EventPointOddDivergentView extends LinearLayout {
	private Context context;
	private EventPointSubHeadView esv_shot_sub_head;
	private TextView tv_statistic_item;
	private LinearLayout ll_score_new_odd;
	private ArcProgress arcProgress_bl;

	public EventPointOddDivergentView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointOddDivergentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.event_point_odd_divergent, this, true);
		esv_shot_sub_head = (EventPointSubHeadView) view
				.findViewById(R.id.esv_shot_sub_head);

		tv_statistic_item = (TextView) view.findViewById(R.id.tv_statistic_item);
		tv_statistic_item = (TextView) view.findViewById(R.id.tv_statistic_item);

		ll_score_new_odd = (LinearLayout) view.findViewById(R.id.ll_score_new_odd);
		arcProgress_bl = (ArcProgress) view.findViewById(R.id.arcProgress_bl);
	}

	public void setData(String name, EPOddDivergentBean bean, EPTeamNameBean teamBean, final MatchBaseBean baseBean) {
		esv_shot_sub_head.setHeadName(name, 4, teamBean, baseBean);
		
		//分析
		String[] tips = bean.getTips();
		// When tips is null, the text keeps whatever it showed before.
		if (tips != null) {
			String s = "";
			// Tips are joined with line breaks between them and none after the last; for example,
			// {"a", "b"} gives "a\nb".
			for (int i = 0; i < tips.length; i++) {
				if(i!=tips.length-1)
				  s += tips[i] + "\n";
				else
				  s += tips[i];
			}

			tv_statistic_item.setText(s);
		}
		//点击事件
		ll_score_new_odd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With no match data, the click does nothing.
				if (baseBean != null) {
					OddsActivity.show((Activity)context, baseBean);

				}

			}
		});
		arcProgress_bl.setBottomText("概率");
		//百分比
		String cold_per = bean.getCold_per();
		// An empty percentage string leaves the progress at its previous value.
		if(StrUtil.isNotEmpty(cold_per)){
			
			arcProgress_bl.setProgress(StrUtil.toInt(cold_per));
			
		}
		
	}

}
