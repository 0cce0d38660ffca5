/*
 * Wraps an existing content view in a frame and overlays a panel on it that shows a loading, error
 * or no-data section, switched through loading(), loadingFail() and showNoData(). Child views are
 * looked up only in onFinishInflate, so the layout must be inflated from XML with its panel
 * children before any other method runs. attachToActivity, attachView and attachViewForFragment
 * move the host content into this frame at index 0, so the panel is drawn above it. The isLoading
 * flag is shared between the state methods and onClick, which ignores error-panel taps while
 * loading and otherwise restarts loading and notifies the listener.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;

public class LoadingLayout extends FrameLayout implements View.OnClickListener {

	/**
	 * Notified after an error-panel tap has switched back to the loading state; may be null, in
	 * which case the tap only restarts the spinner.
	 */
	private LoadingClickListener LoadListener;
	/**
	 * True from construction and after loading(), false after any failure method; onClick reads it
	 * to drop retry taps that arrive while a load is already showing.
	 */
	private boolean isLoading = true;

	private LinearLayout errorLayout;
	private LinearLayout loadLayout;
	private LinearLayout llNoData;

	private TextView tvResfresh;
	private TextView errorText;

	private ImageView ivNoNetWork;

	private TextView tvNoData1, tvNoData2, tvNoDataMsg, tv_loading;

	private TextView btnNoData1, btnNoData2;

	private LinearLayout llNoDataBtn;

	private ProgressBar progressBar;

	private LoadingNoDataClickLinstener noDataLisnter;

	
	private ImageView iv_loading_view;
	private ImageView ivNoData;
	
	
	/**
	 * Outer panel holding the loading, error and no-data sections; hideAllLoadingView hides only
	 * this, uncovering the wrapped content.
	 */
	private View allLoading;

	public LoadingLayout(Context context) {
		super(context);
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children exist only once inflation has finished, so lookups happen here rather than in
		// the constructors; a LoadingLayout built in code without these children leaves every
		// field null.
		initview();
	}

	private void initview() {

		allLoading = findViewById(R.id.ll_loading);
		tvResfresh = (TextView) findViewById(R.id.loading_btn_refresh);

		errorText = (TextView) findViewById(R.id.loading_error_text);

		loadLayout = (LinearLayout) findViewById(R.id.loading_layout);
		errorLayout = (LinearLayout) findViewById(R.id.loading_error_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		iv_loading_view = (ImageView) findViewById(R.id.iv_loading_view);
		tv_loading = (TextView) findViewById(R.id.tv_loading);

		ivNoNetWork = (ImageView) findViewById(R.id.img_nonetwork);
		tvNoData1 = (TextView) findViewById(R.id.tv_nodata_1);
		tvNoData2 = (TextView) findViewById(R.id.tv_nodata_2);

		btnNoData1 = (TextView) findViewById(R.id.btn_nodata_1);
		btnNoData2 = (TextView) findViewById(R.id.btn_nodata_2);

		llNoData = (LinearLayout) findViewById(R.id.loading_no_data);
		tvNoDataMsg = (TextView) findViewById(R.id.tv_nodata_msg);
		// The whole no-data area is clickable and reports item 3 to the no-data listener.
		llNoData.setOnClickListener(this);

		llNoDataBtn = (LinearLayout) findViewById(R.id.loading_nodat_btn);
		// The button row stays hidden until a setNoDataBtnText overload supplies text.
		llNoDataBtn.setVisibility(View.GONE);
		ivNoData = (ImageView) findViewById(R.id.img_nodata);

		errorLayout.setOnClickListener(this);

	}

	public void loadingFail() {
		isLoading = false;
		// hideLoadingView hides all three sections, so showing only the error section afterwards
		// leaves exactly one of them visible.
		hideLoadingView();
		allLoading.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void loadingFail(String errorText) {
		this.errorText.setText(errorText);
		isLoading = false;
		hideLoadingView();
		allLoading.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.VISIBLE);
	}

	public void setLoadingBackgroundColor(int res) {
		allLoading.setBackgroundResource(res);

	}

	public void hideNoDataImg() {
		ivNoData.setVisibility(View.GONE);
	}

	/**
	 * Mutates the existing params in place, so the cast requires allLoading's params to be
	 * FrameLayout params; no layout request is made here, so the values apply at the next layout
	 * pass.
	 */
	public void setViewMargin(int topMargin, int bottomMargin) {
		FrameLayout.LayoutParams fl = (FrameLayout.LayoutParams) allLoading
				.getLayoutParams();
		fl.bottomMargin = bottomMargin;
		fl.topMargin = topMargin;

	}

	/**
	 * 没有数据的情况下
	 */
	public void showNoData() {

		hideLoadingView();
		allLoading.setVisibility(View.VISIBLE);
		llNoData.setVisibility(View.VISIBLE);
	}

	public void setNoDataImageRes(int imageRes) {

		// Zero or negative ids are ignored, keeping the current image and its visibility.
		if (imageRes > 0) {
			ivNoData.setImageResource(imageRes);
			ivNoData.setVisibility(View.VISIBLE);

		}

	}

	public void setNoDataText(String text) {
		// Null or empty text keeps the previous message.
		if (!TextUtils.isEmpty(text)) {
			tvNoData1.setText(text);
		}

	}

	public void setLoadingFailBtnisVis(int vis) {
		tvResfresh.setVisibility(vis);
	}

	/**
	 * 设置没数据下俩按钮的文字 如果2th文字为空 隐藏
	 */
	public void setNoDataBtnText(String txt1, String txt2) {
		btnNoData1.setText(txt1);
		llNoDataBtn.setVisibility(View.VISIBLE);

		// Button clicks reach the no-data listener only after this registration; before any
		// setNoDataBtnText call, taps on the buttons are not reported.
		btnNoData1.setOnClickListener(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		int margin1 = DeviceUtil.dip2px(60);
		int margin2 = DeviceUtil.dip2px(75);
		int margin3 = DeviceUtil.dip2px(35);
		// With txt2 null or empty only the first button shows, inset 60dp on each side; otherwise
		// both show with 35dp insets. The top margin is 75dp either way.
		if (TextUtils.isEmpty(txt2)) {

			params.setMargins(margin1, margin2, margin1, 0);
			btnNoData2.setVisibility(View.GONE);
		} else {
			btnNoData2.setText(txt2);
			params.setMargins(margin3, margin2, margin3, 0);
			btnNoData2.setVisibility(View.VISIBLE);

			btnNoData2.setOnClickListener(this);

		}
		llNoDataBtn.setLayoutParams(params);

	}

	/**
	 * top feeds the button row's top margin in dp, while height pulls the no-data and error
	 * sections up through setNoDataMargeTop.
	 */
	public void setNoDataBtnText(String txt1, String txt2, int height, int top) {

		setNoDataBtnText(txt1, txt2, top);
		setNoDataMargeTop(height);

	}

	public void setNoDataBtnText(String txt1, String txt2, int top) {

		// Null or empty first text leaves the button row untouched, so it stays hidden if it was
		// never shown.
		if (!TextUtils.isEmpty(txt1)) {

			btnNoData1.setText(txt1);
			llNoDataBtn.setVisibility(View.VISIBLE);
			btnNoData1.setOnClickListener(this);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			int margin1 = DeviceUtil.dip2px(60);
			int margin2 = DeviceUtil.dip2px(75);
			int margin3 = DeviceUtil.dip2px(35);
			// top is given in dp; when the converted value equals -1, the default 75dp top margin
			// is used instead.
			int margin4 = DeviceUtil.dip2px(top);
			if (TextUtils.isEmpty(txt2)) {

				params.setMargins(margin1, margin4 == -1 ? margin2 : margin4,
						margin1, 0);
				btnNoData2.setVisibility(View.GONE);
			} else {
				btnNoData2.setText(txt2);
				params.setMargins(margin3, margin4 == -1 ? margin2 : margin4,
						margin3, 0);
				btnNoData2.setVisibility(View.VISIBLE);

				btnNoData2.setOnClickListener(this);

			}
			llNoDataBtn.setLayoutParams(params);
		}

	}

	public void setNoDataBtnTextMarge(String txt1, String txt2, int height) {
		setNoDataBtnText(txt1, txt2);
		setNoDataMargeTop(height);

	}

	public void setNoDataClickLisnter(
			LoadingNoDataClickLinstener noDataClickLinsten) {
		this.noDataLisnter = noDataClickLinsten;

	}

	public interface LoadingNoDataClickLinstener {

		void noDataClick(int item);
	}

	/**
	 * Negative values are ignored. For top = 20, both sections get a top margin of minus
	 * dip2px(20), which shifts them upward. The same params object is assigned to both views.
	 */
	public void setNoDataMargeTop(int top) {
		if (top >= 0) {

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			params.topMargin = -DeviceUtil.dip2px(top);

			llNoData.setLayoutParams(params);
			errorLayout.setLayoutParams(params);
		}

	}

	public void setNoDataText(int res) {
		tvNoData1.setText(getContext().getString(res));
	}

	public void setNoDataText(SpannableString text) {
		tvNoData1.setText(text);
	}

	public void setNoDataMsgText(int res) {

		// A positive id shows the message line; zero or a negative id hides it.
		if (res > 0) {
			tvNoDataMsg.setText(res);
			tvNoDataMsg.setVisibility(View.VISIBLE);
		} else {
			tvNoDataMsg.setVisibility(View.GONE);
		}

	}

	public void setNoDataMsgText(String text) {

		// Null or empty text hides the message line instead of showing it blank.
		if (!TextUtils.isEmpty(text)) {
			tvNoDataMsg.setText(text);
			tvNoDataMsg.setVisibility(View.VISIBLE);
		} else {
			tvNoDataMsg.setVisibility(View.GONE);
		}

	}

	public void loading() {
		// Set before the spinner appears, so error-panel taps during this state are ignored by
		// onClick.
		isLoading = true;

		hideLoadingView();
		allLoading.setVisibility(View.VISIBLE);
		loadLayout.setVisibility(View.VISIBLE);
	}

	public void hideLoadingView() {
		loadLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		llNoData.setVisibility(View.GONE);
	}

	public void hideAllLoadingView() {
		allLoading.setVisibility(View.GONE);
	}

	public void setResultText(String text) {
		isLoading = false;
		loadingFail();

	}

	public void setResultTips(String errorText) {
		isLoading = false;
		loadingFail();
		// The progress bar stays hidden afterwards, because loading() does not show it again.
		progressBar.setVisibility(View.GONE);
		this.errorText.setText(errorText);

	}

	public void setReslut(String msg) {
		isLoading = false;
		loadingFail();
		errorText.setText(msg);
	}

	/**
	 * Moves the activity content's first child into this frame at index 0, then adds this frame as
	 * the content's new child, so the panel covers the whole screen content. Expects the content
	 * container to hold a child already.
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity
				.findViewById(android.R.id.content);
		View oldContent = decorView.getChildAt(0);
		decorView.removeView(oldContent);
		addView(oldContent, 0);
		decorView.addView(this);
	}

	/**
	 * Puts this frame where the view with resId sat in its parent, at the same index and with that
	 * view's layout params, then moves that view into this frame at index 0 so the panel is drawn
	 * over it. A missing view or a view without a parent raises an exception that is caught and
	 * printed before anything has moved.
	 */
	public void attachView(View root, int resId) {
		try {
			View oldContent = root.findViewById(resId);

			ViewGroup mGroup = (ViewGroup) oldContent.getParent();

			if (mGroup != null) {
				for (int i = 0; i < mGroup.getChildCount(); i++) {
					if (mGroup.getChildAt(i).getId() == resId) {
						mGroup.removeView(oldContent);
						mGroup.addView(this, i, oldContent.getLayoutParams());
						break;
					}
				}
			} else {
				throw new Exception("the view must has a parent");
			}
			this.addView(oldContent, 0);// new content is at 0
										// position,background is at 1
										// position.[FrameLayout]
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like attachView, except a view without a parent is simply added into this frame at
	 * index 0 and the frame is placed nowhere, so the caller must add the frame itself.
	 */
	public void attachViewForFragment(View root, int resId) {
		try {
			View oldContent = root.findViewById(resId);

			ViewGroup mGroup = (ViewGroup) oldContent.getParent();

			if (mGroup != null) {
				for (int i = 0; i < mGroup.getChildCount(); i++) {
					if (mGroup.getChildAt(i).getId() == resId) {
						mGroup.removeView(oldContent);
						mGroup.addView(this, i, oldContent.getLayoutParams());
						break;
					}
				}
			} else {
				this.addView(oldContent, 0);

				return;
			}

			this.addView(oldContent, 0);// new content is at 0
										// position,background is at 1
										// position.[FrameLayout]
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == errorLayout) {
			if (isLoading) {
				return;
			} else {
				loading();
				if (LoadListener != null) {
					LoadListener.onClick(v);
				}
			}

		} else if (v == btnNoData1) {
			if (noDataLisnter != null) {
				noDataLisnter.noDataClick(1);
			}
		} else if (v == btnNoData2) {
			if (noDataLisnter != null) {
				noDataLisnter.noDataClick(2);
			}
		} else if (v == llNoData) {
			if (noDataLisnter != null) {
				noDataLisnter.noDataClick(3);
			}
		}
	}

	public void setOnClick(LoadingClickListener click) {
		this.LoadListener = click;
	}

	public interface LoadingClickListener {
		void onClick(View view);
	}
}
