/*
 * Inflates its own loading, error and no-data sections and switches between them, with the error
 * and no-data panels each reporting taps to their own listener. Unlike the frame variant, it wraps
 * no content and shows or hides itself: loadingFail and showNoData make it visible, and
 * hiddenLoadingView hides it. An isLoading flag shared with onClick drops retry taps on the error
 * panel while loading; otherwise a tap restarts loading and notifies the listener set through
 * setOnClick.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;

public class LoadingView extends LinearLayout implements View.OnClickListener {

	/**
	 * Holds the result of inflating with attachToRoot true, which is the root passed in, so it
	 * refers to this LoadingView itself.
	 */
	private View view;
	private boolean isLoading = true;

	private LinearLayout errorLayout;
	private LinearLayout loadLayout;
	private LinearLayout llNoData;

	private TextView tvResfresh;
	private TextView errorText;

	private ImageView ivNoNetWork;

	private TextView tvNoData1, tvNoData2, tv_loading;

	private TextView btnNoData1, btnNoData2;

	private LinearLayout llNoDataBtn;

	private ProgressBar progressBar;

	private LoadingNoDataClickLinstener noDataLisnter;

	private LinearLayout ll_loading_view;

	private ImageView iv_loading_view, ivNoData;

	public LoadingView(Context context) {
		super(context);
		initview(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}

	private void initview(Context context) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Attaching to this during construction means the children are ready as soon as either
		// constructor returns.
		view = mInflater.inflate(R.layout.loading_view, this, true);

		tvResfresh = (TextView) view.findViewById(R.id.loading_btn_refresh);

		errorText = (TextView) view.findViewById(R.id.loading_error_text);

		loadLayout = (LinearLayout) view.findViewById(R.id.loading_layout);
		errorLayout = (LinearLayout) view
				.findViewById(R.id.loading_error_layout);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		iv_loading_view = (ImageView) view.findViewById(R.id.iv_loading_view);
		ll_loading_view = (LinearLayout) view
				.findViewById(R.id.ll_loading_view);
		tv_loading = (TextView) view.findViewById(R.id.tv_loading);

		ivNoNetWork = (ImageView) view.findViewById(R.id.img_nonetwork);
		tvNoData1 = (TextView) view.findViewById(R.id.tv_nodata_1);
		tvNoData2 = (TextView) view.findViewById(R.id.tv_nodata_2);

		btnNoData1 = (TextView) view.findViewById(R.id.btn_nodata_1);
		btnNoData2 = (TextView) view.findViewById(R.id.btn_nodata_2);

		llNoData = (LinearLayout) view.findViewById(R.id.loading_no_data);
		llNoData.setOnClickListener(this);

		llNoDataBtn = (LinearLayout) view.findViewById(R.id.loading_nodat_btn);
		llNoDataBtn.setVisibility(View.GONE);
		ivNoData = (ImageView) view.findViewById(R.id.img_nodata);

		errorLayout.setOnClickListener(this);

	}

	/**
	 * true gives a transparent backdrop with no loading caption; false gives a white backdrop with
	 * the caption shown.
	 */
	public void setLoadViewBg(boolean isbackground) {
		if (isbackground) {
			ll_loading_view.setBackgroundResource(R.color.transparent);
			tv_loading.setVisibility(View.GONE);
		} else {
			ll_loading_view.setBackgroundResource(R.color.white);
			tv_loading.setVisibility(View.VISIBLE);
		}

	}

	public void loadingFail() {
		isLoading = false;
		// Makes the widget itself visible too, undoing an earlier hiddenLoadingView.
		this.setVisibility(VISIBLE);
		loadLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.VISIBLE);
		llNoData.setVisibility(View.GONE);
	}

	public void hideNoDataImg() {
		ivNoData.setVisibility(View.GONE);
	}

	/**
	 * 没有数据的情况下
	 */
	public void showNoData() {

		loadLayout.setVisibility(View.GONE);
		errorLayout.setVisibility(View.GONE);
		llNoData.setVisibility(View.VISIBLE);
		this.setVisibility(VISIBLE);
	}

	public void setNoDataImageRes(int imageRes) {

		if (imageRes > 0) {
			ivNoData.setImageResource(imageRes);
			ivNoData.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * Unlike the frame variant, null or empty text is applied as given.
	 */
	public void setNoDataText(String text) {
		tvNoData1.setText(text);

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

		btnNoData1.setOnClickListener(this);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		int margin1 = DeviceUtil.dip2px(60);
		int margin2 = DeviceUtil.dip2px(75);
		int margin3 = DeviceUtil.dip2px(35);
		// With txt2 null or empty only one button shows, inset 60dp on each side; otherwise both
		// show with 35dp insets. The top margin is 75dp either way.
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

	public void setNoDataBtnText(String txt1, String txt2, int height, int top) {

		setNoDataBtnText(txt1, txt2, top);
		setNoDataMargeTop(height);

	}

	public void setNoDataBtnText(String txt1, String txt2, int top) {

		// The first text is applied without a null or empty check, so the button row is always
		// shown.
		btnNoData1.setText(txt1);
		llNoDataBtn.setVisibility(View.VISIBLE);
		btnNoData1.setOnClickListener(this);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		int margin1 = DeviceUtil.dip2px(60);
		int margin2 = DeviceUtil.dip2px(75);
		int margin3 = DeviceUtil.dip2px(35);
		// top is given in dp; when the converted value equals -1, the default 75dp top margin is
		// used.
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
	 * The value is used as pixels, with no dp conversion and no sign check: top = 20 gives a top
	 * margin of -20px, and top = -20 gives +20px. One params object is shared by both sections.
	 */
	public void setNoDataMargeTop(int top) {

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		params.topMargin = -top;

		llNoData.setLayoutParams(params);
		errorLayout.setLayoutParams(params);

	}

	public void setNoDataText(int res) {
		tvNoData1.setText(getContext().getString(res));
	}

	public void setNoDataText(SpannableString text) {
		tvNoData1.setText(text);
	}

	/**
	 * Leaves the widget's own visibility alone, so after hiddenLoadingView the spinner stays
	 * hidden.
	 */
	public void loading() {
		isLoading = true;

		loadLayout.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.GONE);
		llNoData.setVisibility(View.GONE);
	}

	/**
	 * Because view is this LoadingView, this hides the whole widget; clearing isLoading lets a
	 * later retry tap through once the error panel is shown again.
	 */
	public void hiddenLoadingView() {
		isLoading = false;
		if (view.getVisibility() != View.GONE) {
			view.setVisibility(View.GONE);
		}
	}

	public void setResultText(String text) {
		isLoading = false;
		loadingFail();

		// Null text, or text equal to the fixed failure string, keeps the error text already
		// shown.
		if (null != text && !text.equals("请求失败")) {
			errorText.setText(text);
		}
	}

	public void setResultTips(String text) {
		isLoading = false;
		loadingFail();
		// The progress bar stays hidden for later loading() calls, which do not show it again.
		progressBar.setVisibility(View.GONE);
		errorText.setText(text);

	}

	public void setReslut(String text) {
		isLoading = false;
		loadingFail();
		errorText.setText(text);
		// Removes the root click listener installed by setOnClick; the error panel keeps its own
		// listener.
		view.setOnClickListener(null);
	}

	@Override
	public void onClick(View v) {
		if (v == errorLayout) {
			// Drops retry taps while a load is showing; otherwise it switches to loading before
			// notifying LoadListener. The no-data buttons report 1 and 2, and the no-data area
			// reports 3.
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

	private LoadingClickListener LoadListener;

	public void setOnClick(LoadingClickListener click) {
		this.LoadListener = click;
		// Also makes the widget itself clickable through onClick; setReslut removes this again.
		view.setOnClickListener(this);
	}

	public interface LoadingClickListener {
		void onClick(View view);

	}
}
