/*
 * Shows a rules section: a title taken from the bean's dictionary rule entry, and below it one
 * MarketsBottomitemView row for each item in the bean's rule list.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;

public class RecommendMarketsBottomView extends LinearLayout  {

	/**
	 * Holds only the most recently added row; each loop pass replaces it.
	 */
	private MarketsBottomitemView bottomitemView;
	private LinearLayout ll_all;
	private TextView tv_title;
	private Activity myActivity;
	private long last_time;
	public RecommendMarketsBottomView(Context context) {
		super(context);
		initview(context);
	}

	public RecommendMarketsBottomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}


	private void initview(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_view2,
				this);
		ll_all=(LinearLayout) view.findViewById(R.id.ll_all);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
	}
	/**
	 * ll_all is cleared first so repeated calls don't stack rows. An empty rule list leaves it
	 * empty, and a null data or dictionary throws.
	 */
	public void setData(Activity activity,final RDNewmarketsIndexBean rdiBean){
		myActivity = activity;
		tv_title.setText(rdiBean.getData().getDictionary().getRule().getTitle());
		ll_all.removeAllViews();
		for (int i = 0; i < rdiBean.getData().getRule().size(); i++) {
			bottomitemView = new MarketsBottomitemView(getContext());
			bottomitemView.setData(myActivity, rdiBean.getData().getRule().get(i));
			bottomitemView
					.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			ll_all.addView(bottomitemView);
		}

	}

}
