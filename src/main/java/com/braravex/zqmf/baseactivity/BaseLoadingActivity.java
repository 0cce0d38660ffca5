/*
 * Base activity that puts a LoadingLayout over its content to show loading, failure and no-data
 * states. setContentView creates mLoadingView, so every other method here must be called after it,
 * or it throws a NullPointerException. Tapping retry shows the loading state and then calls
 * loadData, which subclasses override to fetch again. The overlay is attached only when
 * getLayoutIntRes returns a positive id, and the setNoDataMsg overloads all lead to one method
 * that sets text, sub-text, buttons and image.
 */
package com.braravex.zqmf.baseactivity;

import android.view.LayoutInflater;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.LoadingLayout;

/**
 * 扩展BaseActivity ，添加数据异常中间件处理. 1.正在加载 2.加载失败 3.无数据
 */
public abstract class BaseLoadingActivity extends BasicActivity implements
		LoadingLayout.LoadingNoDataClickLinstener {
	/** 正在加载中间件 */
	private LoadingLayout mLoadingView;

	/**
	 * The overlay is built after the real layout is set so that it can attach to the decor view.
	 * The top margin is the status-bar height plus DeviceUtil.dip2px(44); below KitKat the
	 * status-bar term stays 0.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// 初始化完成后在加载
		mLoadingView = (LoadingLayout) LayoutInflater.from(this).inflate(
				R.layout.layout_loadingview, null);
		mLoadingView.setOnClick(new LoadingLayout.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				showLoading();
				loadData();
			}
		});
		// Clicks on the no-data buttons come back to this activity through
		// LoadingNoDataClickLinstener.
		mLoadingView.setNoDataClickLisnter(this);
		int intLayoutId = getLayoutIntRes();
		if (intLayoutId > 0) {
			mLoadingView.attachView(getWindow().getDecorView(), intLayoutId);
		}
		int statusBarHeight =  0;
		if(SDKUtil.hasKitKat()){
			statusBarHeight = Tools.getStatusBarHeight(this);
		}
		setLoadingViewMargin(statusBarHeight + DeviceUtil.dip2px(44), 0);
	}
	
	/**
	 * This can be called after setContentView to replace the default margins.
	 */
	public void setLoadingViewMargin(int top, int bottom){
		mLoadingView.setViewMargin(top, bottom);
	}

	/**
	 * 设置加载失败，点击重新加载时数据加载
	 */
	public void loadData() {

	}
	
	/**
	 * 设置无数据初始化提示文本
	 * @param resId
	 */
	public void setNoDataMsg(int resId){
		mLoadingView.setNoDataText(resId);
	}
	
	public void setNoDataMsg(String msg){
		mLoadingView.setNoDataText(msg);
	}
	
	public void setNoDataMsg(String msg, int res) {
		this.setNoDataMsg(msg, null, null, res, -1, -1);
	}
	
	public void setNoDataMsg(String msg, int res,String msgVisi) {
		this.setNoDataMsg(msg, null, null, msgVisi, res, -1, -1);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res) {
		this.setNoDataMsg(msg, btnText, btnText2, res,
				-1, -1);
	}
	
	public void setNoDataMsg(String msg, String btnText, String btnText2, int res,String msgVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, msgVisi,res,
				-1, -1);
	}

	public void setNoDataMsg(String msg, String btnText, String btnText2, int res, int btnSecondVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, res,
				-1, btnSecondVisi);
	}
	
	public void setNoDataMsg(String msg, String btnText, String btnText2, int res, int btnSecondVisi ,String msgVisi) {
		this.setNoDataMsg(msg, btnText, btnText2,msgVisi ,res,
				-1, btnSecondVisi);
	}
	
	/**
	 * When no sub-text is given, an empty string is passed. A -1 passed by the shorter overloads
	 * for a button visibility is handed to setNoDataBtnText as it is.
	 */
	public void setNoDataMsg(String msg, String btnText, String btnText2, int res,
			int btnFristVisi, int btnSecondVisi) {
		this.setNoDataMsg(msg, btnText, btnText2, "", res,
				btnFristVisi, btnSecondVisi);
	}
	/**
	 * All four parts are written on each call, so a shorter overload also resets the button texts
	 * to null and the sub-text to empty.
	 */
	public void setNoDataMsg(String msg, String btnText, String btnText2,
			String msgvisi ,int res, int btnFristVisi, int btnSecondVisi) {
		mLoadingView.setNoDataText(msg);
		mLoadingView.setNoDataMsgText(msgvisi);
		mLoadingView.setNoDataBtnText(btnText, btnText2, btnFristVisi, btnSecondVisi);
		mLoadingView.setNoDataImageRes(res);
	}
	
	public void setLoadingBackgroudColor(int color){
		mLoadingView.setLoadingBackgroundColor(color);
	}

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
