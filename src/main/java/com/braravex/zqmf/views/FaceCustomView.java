/*
 * Emoticon picker panel: once inflated, it asks the server for emoticon groups and fills a
 * horizontal strip of group tabs. It shows the chosen group's items as pages of 4-column, 2-row
 * grids in a ViewPager, with a dot indicator that follows the page. Tapping a tab rebuilds the
 * pages for that group, and tapping an item passes it to the registered OnFaceClickListener. The
 * context must be an Activity, because each constructor casts it. Child views are looked up only
 * in onFinishInflate, so the panel works only when inflated from a layout that holds viewpager,
 * scrollpoint and hls_match_date.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFaceAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyfaceBotomAdapter;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FaceCustomView extends LinearLayout {
	private Context mContext;
	private Activity mActivity;


	public FaceCustomView(Context context) {
		super(context);
		this.mContext = context;
		// The cast throws ClassCastException if the view is built with a context that is not an
		// Activity.
		mActivity = (Activity) mContext;
	}

	public FaceCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		mActivity = (Activity) mContext;
	}

	public FaceCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		mActivity = (Activity) mContext;
	}
	private MyHorizontalListView hls_match_date;
	private ViewPager viewpager;
	private ScrollPoints scrollpoint;
	private MyfaceBotomAdapter myfaceBotomAdapter;
	/**
	 * Replaced as a whole on a successful response; tab clicks index into whatever list it holds
	 * at that moment.
	 */
	public ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<>();
	private OnFaceClickListener mOnFaceClickListener;

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		scrollpoint = (ScrollPoints) findViewById(R.id.scrollpoint);
		hls_match_date = (MyHorizontalListView) findViewById(R.id.hls_match_date);
		myfaceBotomAdapter = new MyfaceBotomAdapter((Activity) mContext);
		hls_match_date.setAdapter(myfaceBotomAdapter);
		// Runs after all three children are bound, because the response callback uses each of
		// them.
		getFace();
	}

	//表情
	private void getFace() {
		JSONObject param = new JSONObject();
		try {
			param.put("platform", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask volleyTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_EMOTICON);
		volleyTask.initPOST(param, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					FaceBean faceBean = new ObjectMapper().readValue(result, FaceBean.class);
					// Only code "9004" fills the panel; any other code leaves it empty and shows
					// no tip.
					if (faceBean.getMsg_code().equals("9004")) {
						faceDataBeanlist = faceBean.getData();//得到表情
						myfaceBotomAdapter.setData(faceDataBeanlist);
						// The first group is shown at start; an empty group list makes get(0)
						// throw, which the catch below only prints.
						initEmotion(faceDataBeanlist.get(0).getData_info());//初始化表情
						hls_match_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//表情底部的点击
								// Marks the tapped tab, then rebuilds every page for that group
								// with a new pager adapter.
								myfaceBotomAdapter.setLableStr(position);
								initEmotion(faceDataBeanlist.get(position).getData_info());
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(mActivity, error.getMessage());
			}
		});
	}


	//初始化表情
	private void initEmotion(final ArrayList<FaceBean.data_infoBean> datasets) {
		int screenWidth = DeviceUtil.getScreenPixelsWidth();//屏幕的宽度
		int dp16 = DeviceUtil.dip2px(16.0F);
		// Four items plus five 16dp gaps (two paddings, three spacings) fill the width; e.g. 1080
		// px with dp16 = 48 gives (1080 - 240) / 4 = 210 px per item.
		int itemWidth = (screenWidth - 5 * dp16) / 4;//表情的大小
		// Two item rows plus top padding, bottom padding and one row gap: 2 * 210 + 3 * 48 = 564
		// px in the example above.
		int gvHeight = 2 * itemWidth + 3 * dp16;//GridView的高度
		List<View> fragments = new ArrayList<View>();
		int count = 0;//页数
		ArrayList<FaceBean.data_infoBean> models = new ArrayList<FaceBean.data_infoBean>();
		for (FaceBean.data_infoBean model : datasets) {
			models.add(model);
			// Each page takes 8 items (4 columns by 2 rows); e.g. 19 items give two full pages
			// here and a third page of 3 below.
			if (models.size() == 8) {
				count += 1;
				fragments.add(createEmotionGridView(models, screenWidth, dp16, itemWidth, gvHeight));
				//创建了一个，数据源清空，等待下一组
				models = new ArrayList<FaceBean.data_infoBean>();
			}
		}
		// Adds the partial last page; when the total is a multiple of 8, nothing is left and no
		// extra page is made.
		if (models.size() > 0) {
			count += 1;
			fragments.add(createEmotionGridView(models, screenWidth, dp16, itemWidth, gvHeight));
		}
		scrollpoint.initPoints(mActivity, count, 0);
		EmotionPagerAdapter emotionPagerAdapter = new EmotionPagerAdapter(fragments);
		viewpager.setAdapter(emotionPagerAdapter);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				//change point
				scrollpoint.changeSelectedPoint(i);
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
		// Fixes the pager to exactly one grid page in size, matching the height math above.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(screenWidth, gvHeight);
		viewpager.setLayoutParams(layoutParam);
	}

	private View createEmotionGridView(final ArrayList<FaceBean.data_infoBean> models, int screenWidth, int dp16, int itemWidth, int gvHeight) {
		View view = LayoutInflater.from(mActivity).inflate(R.layout.face_gridview, null);
		GridView gridView = (GridView) view.findViewById(R.id.myGridView);
		gridView.setBackgroundResource(R.color.white);
		gridView.setSelector(R.color.circle_common_line);
		gridView.setNumColumns(4);
		// Padding and spacing are both dp16 so the grid matches the item width computed in
		// initEmotion.
		gridView.setPadding(dp16, dp16, dp16, dp16);
		gridView.setHorizontalSpacing(dp16);
		gridView.setVerticalSpacing(dp16);
		MyFaceAdapter emotionGvAdapter = new MyFaceAdapter(mActivity);
		emotionGvAdapter.setData(models, itemWidth);
		gridView.setAdapter(emotionGvAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				//回调
				if (mOnFaceClickListener != null)
					mOnFaceClickListener.onFaceClick(models.get(position));
			}
		});
		return view;
	}
	/**
	 * May be set before or after the data arrives, since each grid reads the field only when
	 * tapped.
	 */
	public void setOnFaceClickListener(OnFaceClickListener listener) {
		mOnFaceClickListener = listener;
	}

	public interface OnFaceClickListener {
		void onFaceClick(FaceBean.data_infoBean item);
	}
}
