/*
 * A WebView subclass that a caller sets up once with initGameWebview and then feeds URLs through
 * setUrl. Setup turns on JavaScript, DOM storage, a database and an app cache under
 * files/webcache. It keeps every link click inside this view and hides the given progress bar when
 * loading reaches 100. setUrl appends client size query parameters before loading. Any exception
 * during setup is printed, and the settings after the failing call are skipped.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

public class CustomWebView extends WebView {

    private Context context;

    public CustomWebView(Context context) {
        super(context);
        this.context = context;
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void initGameWebview(final ProgressBar proBar) {
        try {

            WebSettings webSetting = getSettings();
            webSetting.setJavaScriptEnabled(true);
            // 禁用缩放
            webSetting.setSupportZoom(false);

            setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    Logger.i("info", "====progress1111=" + progress);
                    // Progress runs from 0 to 100; this class only hides the bar and never shows
                    // it again, so reloading leaves it hidden.
                    if (progress == 100) {
                        proBar.setVisibility(View.GONE);
                    }
                }
            });
            setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Loading the URL here and returning true keeps navigation inside this WebView
                    // instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                // Load errors are ignored, so a failed page gives no callback to the caller.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });

            // setMixedContentMode exists only from Lollipop on; compatibility mode lets some http
            // subresources load on https pages.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

            /* 缓存模式如下：
                    * LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
                    * LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
                    * LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
                    * LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
                    */
            webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

            // 存储路径需要知道 取出localStorage的方法看不同框架
            webSetting.setDomStorageEnabled(true);
            webSetting.setDatabaseEnabled(true);
            // One folder under the app's private files directory backs both the database and the
            // app cache.
            String dir = getContext().getFilesDir().getAbsolutePath() + "/webcache";
            Logger.i("cacheDirPath=" + dir);
            webSetting.setDatabasePath(dir);
            webSetting.setAppCachePath(dir);
            webSetting.setAppCacheEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setAllowFileAccess(true);

            // Returning false leaves every touch to the WebView's normal handling.
            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUrl(String url, int height) {
        // A URL that is empty or lacks "http" is dropped without loading anything.
        if (StrUtil.isNotEmpty(url) && (url.contains("http") || url.contains("https"))) {
            if (StrUtil.isNotEmpty(url) && url.contains("?")) {
                url += "&clientHeight=" + 0 + "&clientWidth=" + DeviceUtil.getScreenPixelsWidth();
            } else
                url += "?clientHeight=" + 0 + "&clientWidth=" + DeviceUtil.getScreenPixelsWidth();
            Logger.i("-----game-url----->" + url + "--->" + DeviceUtil.getScreenPixelsHeight() + "---height--->" + height);

            loadUrl(url);
        }
    }

}
