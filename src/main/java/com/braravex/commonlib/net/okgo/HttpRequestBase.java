/*
 * Shows and hides a full-screen loading view over the current Activity's content while a request
 * runs. A caller sets the context and the show and background flags, then calls
 * startLoadingProgress, and later calls dismissLoadingprogress. The view is created only inside
 * startLoadingProgress, so setLoadingClick has an effect only after that call.
 */
package com.braravex.commonlib.net.okgo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.branch.task.LoadClickListener;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.commonlib.widget.LoadingView;

public class HttpRequestBase {
    /**
     * Defaults to true, so the loading view appears unless a caller turns it off.
     */
    private  boolean showLoadingProgress=true;
    private  Context context;
    private  LoadingView loadingView;
    private  boolean isBackground;


    public HttpRequestBase() {
    }

    /**
     * @param context  页面执行progressDialog  null时不执行
     */
    public HttpRequestBase( Context context) {
        this.context = context;
    }

    public  Context getContext() {
        return context;
    }

    public  void setContext(Context context) {
        this.context = context;
    }

    public  boolean isShowLoadingProgress() {
        return showLoadingProgress;
    }

    public  void setShowLoadingProgress(boolean showLoadingProgress) {
        this.showLoadingProgress = showLoadingProgress;
    }

    /**
     * @param isBackground 加载时页面仍可操作
     */
    public  void setShowLoadingProgress(boolean showLoadingProgress, boolean isBackground) {
        this.showLoadingProgress = showLoadingProgress;
        this.isBackground = isBackground;
    }

    /**
     *  加载提示被点击时回调
     */
    public void setLoadingClick(final LoadClickListener loadClickListener) {
        // If startLoadingProgress has not yet created the view, this call does nothing.
        if (loadingView != null) {
            loadingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadClickListener.onLoadDataClick();
                }
            });
        }
    }

    /**
     *  显示正在加载提示
     */
    public  void startLoadingProgress() {
        Logger.i("======showLoadingProgress="+showLoadingProgress+"===contxt== "+ (context!=null));
        if (showLoadingProgress){
            if (context!=null){
                // The context must be an Activity for this cast to work, and android.R.id.content
                // is the parent of the page layout.
                ViewGroup viewGroup = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
                View view = viewGroup.getChildAt(viewGroup.getChildCount() -1);
                // If the top child is already a LoadingView, no second one is stacked; loadingView
                // then keeps its earlier value, which is null on a first call.
                if (!(view instanceof LoadingView)){
                    loadingView = new LoadingView(context);
                    // A clickable full-screen view takes the touches, so the page behind it is
                    // blocked unless isBackground is true.
                    loadingView.setClickable(!isBackground);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    viewGroup.addView(loadingView,params);
                }

            }
        }

    }





    /**
     *  取消正在加载提示框
     */
    public void dismissLoadingprogress(){
        if (showLoadingProgress){
            if (context!=null){
                if (loadingView!=null){
                    // The hide step runs only if this instance created a loading view.
                    LoadingView.hide(context);
                }
            }
        }
    }



    public void setResutText(String text){
        Logger.i("-----loadiing--->"+loadingView+"---showpro---->"+showLoadingProgress+"----text--->"+text);
        if (loadingView!=null&&showLoadingProgress){
        }
    }

}
