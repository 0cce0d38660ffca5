/*
 * Fragment counterpart of the loading overlay, built on LazyFragment. setContentView inflates the
 * LoadingLayout and attaches it to getLayout(), or to getContentView() when getLayout() is null,
 * using attachViewForFragment. It then hands that view's parent, if it has one, back as the
 * content. The same state and message methods as the activity version follow, plus a
 * SpannableString no-data overload. All of them use mLoadingView, so setContentView(int) must run
 * first.
 */
package com.braravex.zqmf.basefragment;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.braravex.zqmf.R;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingLayout;

/**
 * 扩展BaseFragment ，添加数据异常中间件处理. 1.正在加载 2.加载失败 3.无数据
 */
public abstract class BaseLoadingFragment extends LazyFragment implements
		LoadingLayout.LoadingNoDataClickLinstener {
	/** 正在加载中间件 */
	private LoadingLayout mLoadingView;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// 初始化完成后在加载
		mLoadingView = (LoadingLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_loadingview, null);
		mLoadingView.setOnClick(new LoadingLayout.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				showLoading();
				loadData();
			}
		});
		mLoadingView.setNoDataClickLisnter(this);
		int intLayoutId = getLayoutIntRes();

		// contentView must not be null, because getParent is called on it below whether or not the
		// overlay was attached.
		View contentView = getLayout() == null ? getContentView() : getLayout();
		if (intLayoutId > 0) {
			mLoadingView.attachViewForFragment(contentView, intLayoutId);
		}
		// Only when getLayout() is null is the parent, if there is one, used in place of the view.
		// It is passed to the View overload of setContentView, not this int overload, so there is
		// no recursion.
		ViewParent fragmentRootView = contentView.getParent();
		if (fragmentRootView != null && getLayout() == null) {
			contentView = (View) fragmentRootView;
		}
		if (getLayout() == null){
			setContentView(contentView);
		}

	}

	public void setLoadingViewMargin(int top, int bottom) {
		mLoadingView.setViewMargin(top, bottom);
	}

	/**
	 * 设置加载失败，点击重新加载时数据加载
	 */
	public void loadData() {

	}

	/**
	 * 设置无数据初始化提示文本
	 *
	 * @param resId
	 */
	public void setNoDataMsg(int resId) {
		mLoadingView.setNoDataText(resId);
	}

	public void setNoDataMsg(String msg) {
		mLoadingView.setNoDataText(msg);
	}

	public void setNoDataMsg(String msg, int res) {
		this.setNoDataMsg(msg, null, null, res, -1, -1);
	}

	/**
	 * The seven-argument form takes only a String, so this overload clears the sub-text and
	 * buttons itself with null and -1 values.
	 */
	public void setNoDataMsg(SpannableString msg, int res) {
		mLoadingView.setNoDataText(msg);
		mLoadingView.setNoDataMsgText(null);
		mLoadingView.setNoDataBtnText(null,null, -1, -1);
		mLoadingView.setNoDataImageRes(res);
	}

	public void setNoDataMsg(String msg, int res, String msgVisi) {
		this.setNoDataMsg(msg, null, null, msgVisi, res, -1, -1);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res) {
		this.setNoDataMsg(msg, btnText, btnText2, res,
				-1, -1);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res, String msgVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, msgVisi, res,
				-1, -1);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res, int btnSecondVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, res,
				-1, btnSecondVisi);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res, int btnSecondVisi, String msgVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, msgVisi, res,
				-1, btnSecondVisi);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res,
							 int btnFristVisi, int btnSecondVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, "", res,
				btnFristVisi, btnSecondVisi);
	}


	/**
	 * All four parts are written on each call, so shorter overloads reset the button texts to null
	 * and the sub-text to empty.
	 */
	public void setNoDataMsg(String msg, String btnText, String btnText2,
							 String msgvisi, int res, int btnFristVisi, int btnSecondVisi) {
		mLoadingView.setNoDataText(msg);
		mLoadingView.setNoDataMsgText(msgvisi);
		mLoadingView.setNoDataBtnText(btnText, btnText2, btnFristVisi, btnSecondVisi);
		mLoadingView.setNoDataImageRes(res);
	}

	public void setLoadingBackgroudColor(int color) {
		mLoadingView.setLoadingBackgroundColor(color);
	}

	/**
	 * Used by the retry click before loadData is called.
	 */
	public void showLoading() {
		mLoadingView.loading();
	}

	public void showLoadingFail() {
		mLoadingView.loadingFail();
	}

	public void showLoadingFail(String text) {
		mLoadingView.loadingFail(text);
	}

	public void showLoadingNoData() {
		mLoadingView.showNoData();
	}

	public void hideLoading() {
		mLoadingView.hideAllLoadingView();
	}

	/**
	 * 返回布局文件ID
	 *
	 * @return
	 */
	public abstract int getLayoutIntRes();
}
