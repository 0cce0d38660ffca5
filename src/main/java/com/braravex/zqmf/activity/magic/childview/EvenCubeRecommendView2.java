/*
 * Shows a titled recommendation section whose rows come from configured keys and the match data,
 * and hides itself when no row was produced. setDataForView clears and refills the inner container
 * and passes the container, the title and the row count to the header. It then sets the visibility
 * from the child count.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;

import java.util.List;

/**
 * 魔方比分推荐页面
 */
public class EvenCubeRecommendView2 extends LinearLayout implements
		View.OnClickListener {


	private Context mContext;
	private String mMatchID;

	private LinearLayout ll_recommed;// 魔方推荐
	private EventPointHeadView ehv_head;

	private long last_time = 0;
	private Activity myActivity;

	public EvenCubeRecommendView2(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public EvenCubeRecommendView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	public void initview() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Passing this as the root attaches the inflated layout here, so the lookups in
		// initNeckView search this view's children.
		View view = inflater.inflate(R.layout.cube_recommend_main_view, this);
		initNeckView(view);
	}

	private void initNeckView(View view) {
		ehv_head = (EventPointHeadView) view.findViewById(R.id.ehv_head);
		ll_recommed = (LinearLayout) view.findViewById(R.id.ll_recommed);
	}

	public int setDataForView(String title, EPBasicBean bean,
			List<EPConfigBean.EventPointBasic> list,MatchBaseAllBean matchBean) {
		int count = 0;
		// Any exception is caught and printed; the method then returns the rows counted so far and
		// leaves the visibility as it was.
		try {

			ll_recommed.removeAllViews();

			for (EPConfigBean.EventPointBasic basic : list) {
				String key = basic.getKey();
				String name = basic.getName();
				View view = GetChildViewUtil.getMagicItemView((Activity)mContext,key,name,bean,matchBean,"");
				if(view != null){
					count++;
					ll_recommed.addView(view);
				}
			}
			ehv_head.setValue(ll_recommed, title);
			ehv_head.setCount(count);
			// Because the container was cleared at the start, its child count equals count; zero
			// rows hides the view and returns 0.
			if (ll_recommed.getChildCount() <= 0) {
				setVisibility(View.GONE);
				return 0;
			} else {
				setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return count;
	}

	@Override
	public void onClick(View v) {
	}
}
