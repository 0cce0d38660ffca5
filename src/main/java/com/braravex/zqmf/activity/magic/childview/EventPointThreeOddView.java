/*
 * Fills three bar views with the home-win, draw and away-win values from one divergence bean. Each
 * bar gets its own colour and label, and its text is the value followed by the key suffix.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPOddDivergentBean;
import com.braravex.zqmf.views.MyDynamicHightView;

public class EventPointThreeOddView extends LinearLayout {

	private MyDynamicHightView dynamic_height1, dynamic_height2,
			dynamic_height3;
	private Context context;

	public EventPointThreeOddView(Context context) {
		super(context);
		// Stored before initView, which inflates score_new_odd_change with it.
		this.context = context;
		initView();
	}

	public EventPointThreeOddView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.score_new_odd_change, this, true);

		dynamic_height1 = (MyDynamicHightView) view
				.findViewById(R.id.dynamic_height1);
		dynamic_height2 = (MyDynamicHightView) view
				.findViewById(R.id.dynamic_height2);
		dynamic_height3 = (MyDynamicHightView) view
				.findViewById(R.id.dynamic_height3);
	}

	/**
	 * For example, a home value of "40" with key "%" shows "40%" on the first bar; a null or empty
	 * value leaves that bar untouched, so it keeps its previous colour and value.
	 */
	public void setData(EPOddDivergentBean.HomeDrawAwayDivergentBean bean, String key) {
		if (!TextUtils.isEmpty(bean.getHome())) {
			dynamic_height1.setLineColor(R.color.event_point_red,
					R.color.event_point_red);

			// The text is built by string concatenation, so a null key appears as the text "null".
			dynamic_height1.setDataValue(60, 0, bean.getHome() + key, "主胜");
		}
		if (!TextUtils.isEmpty(bean.getDraw())) {
			dynamic_height2.setLineColor(R.color.event_point_yellow,
					R.color.event_point_yellow);
			dynamic_height2.setDataValue(60, 0, bean.getDraw() + key, "平");
		}

		if (!TextUtils.isEmpty(bean.getAway())) {
			dynamic_height3.setLineColor(R.color.event_point_blue,R.color.event_point_blue);
			dynamic_height3.setDataValue(60, 0, bean.getAway() + key, "客胜");
		}

	}

}
