/*
 * Shows a dialog with a WebView loading a URL taken from AppConfig by a fixed key, a checkbox
 * whose state is kept in flags, and a close area. Closing through the close area or the back key
 * always saves the recommend-tip preference as true, and saves the temporary-tip preference only
 * when the box is checked. A waiting indicator is shown as the page load starts and hidden when
 * the page finishes.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppConfig;

/**
 * 推荐tips弹窗
 */
public class RecommendTipsDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private String webUrl;

    private WebView wv_recommend_tip;
    private CheckBox cb_recommend_tip;
    private LinearLayout ll_recommend_tips_close;

    /**
     * Mirrors the checkbox; read when the dialog is closed by the close area or the back key.
     */
    private boolean flags = false;
    /**
     * This constructor takes the Activity from the given context and uses the same URL.
     */
    public RecommendTipsDialog(Context context, String content,OnCustomDialogListener customDialogListener) {
        super(context);
        // context is kept only when it is an Activity; init and onPageFinished pass it to the
        // waiting-tip calls, and init reads its files directory. content and customDialogListener
        // are not stored.
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
        // Every constructor takes the URL from AppConfig with the same key.
        webUrl = AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_tjsc);
    }

    public RecommendTipsDialog(Activity context, int theme){
        super(context,theme);
        this.context = context;
        webUrl = AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_tjsc);
    }

    public RecommendTipsDialog(Activity context){
        super(context);
        this.context = context;
        webUrl = AppConfig.getFiexdUrlString(PersonSharePreference.fiexd_tjsc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run after setContentView, because its findViewById lookups search this layout.
        setContentView(R.layout.recommened_tips);
        init();
    }

    private void init() {

        wv_recommend_tip = (WebView) findViewById(R.id.wv_recommend_tip);
        ll_recommend_tips_close = (LinearLayout) findViewById(R.id.ll_recommend_tips_close);
        ll_recommend_tips_close.setOnClickListener(this);
        cb_recommend_tip = (CheckBox) findViewById(R.id.cb_recommend_tip);
        cb_recommend_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if(b){
                   flags = true;
               }else{
                   flags =false;
               }
            }
        });

        // The waiting indicator is shown right after the load is requested and hidden only in
        // onPageFinished; onReceivedError below does nothing.
        wv_recommend_tip.loadUrl(webUrl);
        Tips.showWaitingTips(context);
        WebSettings settings = wv_recommend_tip.getSettings();
        //是否支持js脚本
        settings.setJavaScriptEnabled(true);
        //是否支持缩放
        settings.setSupportZoom(true);

        wv_recommend_tip.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
        wv_recommend_tip.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
               Tips.hiddenWaitingTips(context);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The database and the app cache share a webcache folder in the app's internal files
        // directory.
        String cacheDirPath =context.getFilesDir().getAbsolutePath()+"/webcache";
        Logger.i("cacheDirPath="+cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves the same preferences as the close area: the temporary flag only when
        // the box is checked, the recommend-tip flag always. The key then goes on to the default
        // Dialog handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	if(flags) {
                PersonSharePreference.saveTemporaryTipCheck(flags);
            }
            PersonSharePreference.saveRecomTipCheck(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_recommend_tips_close:
            	// Same saves as the back key, then the dialog is dismissed.
            	if(flags) {
                    PersonSharePreference.saveTemporaryTipCheck(flags);
                }
                PersonSharePreference.saveRecomTipCheck(true);
                dismiss();
                break;
        }
    }

    /**
     * 自定义dialog回调数据接口
     */
    public interface OnCustomDialogListener{
        /**
         * Type of the listener taken by the first constructor.
         */
        public void back(String name);
    }

}
