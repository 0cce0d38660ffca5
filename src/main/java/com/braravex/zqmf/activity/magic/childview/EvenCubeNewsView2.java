/*
 * Shows a titled recommendation section built from configured keys without match data, and hides
 * itself when no row was produced. The header count comes from the size of the bean's news data
 * list, not from the rows added, while the method returns the number of rows added. All steps run
 * inside one try block, so a failure is printed and the rows counted so far are returned.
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
import com.braravex.zqmf.activity.score.view.EvenCubeN_vaneView;

import java.util.List;

/**
 * 魔方比分推荐页面
 */
public class EvenCubeNewsView2 extends LinearLayout implements
		View.OnClickListener {


	private Context mContext;
	private String mMatchID;

	private LinearLayout ll_recommed;// 魔方推荐
	private EventPointHeadView ehv_head;
	//今日头条
	private EvenCubeN_vaneView evenCubeN_vaneView;

	private long last_time = 0;
	private Activity myActivity;

	public EvenCubeNewsView2(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public EvenCubeNewsView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	public void initview() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With a non-null root and no attach flag, the layout is attached to this view, so the
		// lookups in initNeckView search this view's children.
		View view = inflater.inflate(R.layout.cube_news_main_view, this);
		initNeckView(view);
	}

	private void initNeckView(View view) {
		ehv_head = (EventPointHeadView) view.findViewById(R.id.ehv_head);
		ll_recommed = (LinearLayout) view.findViewById(R.id.ll_recommed);
	}

	public int setDataForView(String title, EPBasicBean bean,
			List<EPConfigBean.EventPointBasic> list) {
		int count = 0;
		try {

			ll_recommed.removeAllViews();

			for (EPConfigBean.EventPointBasic basic : list) {
				String key = basic.getKey();
				String name = basic.getName();
				View view = GetChildViewUtil.getMagicItemView((Activity)mContext,key,name,bean,null,"");
			
				if(view != null){
					count++;
					ll_recommed.addView(view);
				}
			}
			ehv_head.setValue(ll_recommed, title);
			
			// When the news or its data list is null, the header count is not set by this call.
			if(bean.getNews()!=null&&bean.getNews().getData()!=null)
				ehv_head.setCount(bean.getNews().getData().size());
			
			// With no rows the whole view is hidden and 0 is returned; an exception before this
			// point skips the visibility update entirely.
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
