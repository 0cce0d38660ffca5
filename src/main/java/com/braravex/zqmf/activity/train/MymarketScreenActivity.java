/*
 * Shows a filter screen with two checkable grids built from the TrainMySreenBean passed in the
 * launching Intent: the is_use list in the content grid and the is_pass list in the match grid.
 * Each adapter reports taps through its own Handler, which writes the checked flag back into the
 * bean and refreshes that grid, while the select-all and invert buttons change the same flags in
 * bulk. The confirm button in the top bar gathers the checked ids of each list into JSON arrays,
 * stores them on the AppMain application object and closes the screen. initView clears both stored
 * values first, so a list with nothing checked leaves an empty string behind.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TrainFilterAdapter;
import com.braravex.zqmf.activity.train.bean.TrainMySreenBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;

public class MymarketScreenActivity extends BasicActivity implements
		View.OnClickListener {

	private GridView contentGridview;
	private GridView matchGridView;
	private TrainMySreenBean t_m_bean;
	private TrainFilterAdapter contentAdapter;
	private TrainFilterAdapter matchAdapter;
	private String dateTime = "";
	private TextView allText;
	private TextView reverseText;
	private TextView allText1;
	private TextView reverseText1;

	private CommonTopView topview;
	private LoadingView loadingview;
	private TextView contentTitle;
	private TextView matchTitle;

	/**
	 * The bean goes in as a Serializable extra under the key "mysreenbean", which onInitParams
	 * reads back, so both places must use the same key.
	 */
	public static void show(Activity mActivity, TrainMySreenBean sreenBean) {
		Intent intent = new Intent(mActivity, MymarketScreenActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("mysreenbean", sreenBean);
		intent.putExtras(bundle);
		mActivity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// initView reads t_m_bean straight away, so this extra must be present before setupViews
		// runs.
		t_m_bean = (TrainMySreenBean) bundle.getSerializable("mysreenbean");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.magic_filter_layout1);
		initView();
	}

	private void initView() {
		// Separate Handlers keep the grids apart: messages from the content grid only touch is_use
		// and messages from the match grid only touch is_pass.
		contentAdapter = new TrainFilterAdapter(this, contentHandler);
		matchAdapter = new TrainFilterAdapter(this, matchHandler);
		contentGridview = (GridView) findViewById(R.id.content_gridview);
		contentGridview.setAdapter(contentAdapter);
		matchGridView = (GridView) findViewById(R.id.match_gridview);
		matchGridView.setAdapter(matchAdapter);
		allText = (TextView) findViewById(R.id.all_choose);
		allText.setOnClickListener(this);
		reverseText = (TextView) findViewById(R.id.reverse_choose);
		reverseText.setOnClickListener(this);
		allText1 = (TextView) findViewById(R.id.all_choose1);
		allText1.setOnClickListener(this);
		reverseText1 = (TextView) findViewById(R.id.reverse_choose1);
		reverseText1.setOnClickListener(this);
		contentTitle = (TextView) findViewById(R.id.content_title);
		matchTitle = (TextView) findViewById(R.id.match_title);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(R.string.coupon_selectd);
		Drawable drawable = getResources().getDrawable(R.drawable.confirm_icon);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		topview.getRightTextView().setCompoundDrawables(drawable, null, null,
				null);
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setOnClickListener(this);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setVisibility(View.GONE);
		contentTitle.setText(t_m_bean.getCouponType().getIs_use_title());
		matchTitle.setText(t_m_bean.getCouponType().getIs_pass_title());
		// Both stored filters are cleared on entry, so leaving with back instead of confirm leaves
		// them empty.
		AppMain.getApp().setTrGq("");
		AppMain.getApp().setTrSy("");
		matchAdapter.setDate(t_m_bean.getCouponType().getIs_pass());
		contentAdapter.setDate(t_m_bean.getCouponType().getIs_use());
	}

	@Override
	public void onClick(View view) {
		// This first chain handles the buttons for the is_pass list; every button here and below
		// first calls is_matchList, so while is_pass is empty none of them changes anything.
		if (view == reverseText) {
			if (!is_matchList()) {
				return;
			}
			/** 反选刷新 **/
			for (int i = 0; i < t_m_bean.getCouponType().getIs_pass().size(); i++) {
				t_m_bean.getCouponType().getIs_pass().get(i)
						.setIsChecked(!t_m_bean.getCouponType().getIs_pass().get(i).isChecked());
			}
			matchAdapter.notifyDataSetChanged();
		} else if (view == allText) {
			if (!is_matchList()) {
				return;
			}
			/** 全选刷新 **/
			for (int i = 0; i < t_m_bean.getCouponType().getIs_pass().size(); i++) {
				t_m_bean.getCouponType().getIs_pass().get(i).setIsChecked(true);
			}
			matchAdapter.notifyDataSetChanged();
		}
		// This second chain handles the is_use buttons and the confirm button; a click matches
		// only one view, so only one branch across both chains runs.
		if (view == reverseText1) {
			if (!is_matchList()) {
				return;
			}
			/** 反选刷新 **/
			for (int i = 0; i < t_m_bean.getCouponType().getIs_use().size(); i++) {
				t_m_bean.getCouponType().getIs_use().get(i)
						.setIsChecked(!t_m_bean.getCouponType().getIs_use().get(i).isChecked());
			}
			contentAdapter.notifyDataSetChanged();
		} else if (view == allText1) {
			if (!is_matchList()) {
				return;
			}
			/** 全选刷新 **/
			for (int i = 0; i < t_m_bean.getCouponType().getIs_use().size(); i++) {
				t_m_bean.getCouponType().getIs_use().get(i).setIsChecked(true);
			}
			contentAdapter.notifyDataSetChanged();
		} else if (view == topview.getRightTextView()) {
			// With no is_pass entries, confirm just closes, keeping the empty values set in
			// initView.
			if (!is_matchList()) {
				finish();
				return;
			}
			// With is_pass entries but no is_use entries, confirm returns without closing, so the
			// screen stays open.
			if ((t_m_bean.getCouponType().getIs_use() == null)
					|| (t_m_bean.getCouponType().getIs_use().size() < 1)) {
				return;
			}

			// Ids are added in list order, for example checking items 0 and 2 of three gives a
			// two-element array holding their ids.
			JSONArray matchuse = new JSONArray();
			for (int j = 0; j < t_m_bean.getCouponType().getIs_use().size(); j++) {
				TrainMySreenBean.is_useBean use = t_m_bean.getCouponType().getIs_use().get(j);
				if (use.isChecked()) {
					matchuse.put(use.getId());
				}
			}
			JSONArray matchpass = new JSONArray();
			for (int j = 0; j < t_m_bean.getCouponType().getIs_pass().size(); j++) {
				TrainMySreenBean.is_useBean use = t_m_bean.getCouponType().getIs_pass().get(j);
				if (use.isChecked()) {
					matchpass.put(use.getId());
				}
			}
			// Only non-empty selections are stored; otherwise the empty string from initView
			// stays.
			if (matchuse.length() > 0) {
				AppMain.getApp().setTrSy(matchuse.toString());
			}
			if (matchpass.length() > 0) {
				AppMain.getApp().setTrGq(matchpass.toString());
			}
			finish();
		}
	}
	/**
	 * The adapter sends the item position in what and 1 in arg1 for checked; any other arg1 value
	 * clears the flag.
	 */
	private Handler contentHandler = new Handler() {
		public void handleMessage(Message message) {
			int position = message.what;
			boolean isChecked = message.arg1 == 1;
			t_m_bean.getCouponType().getIs_use().get(position).setIsChecked(isChecked);
			contentAdapter.notifyDataSetChanged();
		};

	};
	private Handler matchHandler = new Handler() {
		public void handleMessage(Message message) {
			int position = message.what;
			boolean isChecked = message.arg1 == 1;
			t_m_bean.getCouponType().getIs_pass().get(position).setIsChecked(isChecked);
			matchAdapter.notifyDataSetChanged();
		};
	};

	/**
	 * 判断是否有过期的列表
	 * @return
	 */
	private boolean is_matchList() {
		// Returns true only when is_pass is non-null and holds at least one item.
		if ((t_m_bean.getCouponType().getIs_pass() == null)
				|| (t_m_bean.getCouponType().getIs_pass().size() < 1)) {
			return false;
		}
		return true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause, using the class's simple name as the page
		// name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}
}
