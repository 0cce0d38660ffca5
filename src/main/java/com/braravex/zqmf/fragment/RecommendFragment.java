/*
 * Shows a market web page in a WebView, adding the stored login id as a user_id query parameter
 * when one exists. onCreateView builds the address and then init checks it, starts loading it and
 * configures the WebView; an address that fails the check shows the loading view's failure state
 * and loads nothing.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.SCTJWebviewFragment;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.LoadingView;

public class RecommendFragment extends Fragment implements View.OnClickListener {
    private WebView webview;
    private LoadingView loadingview;
    private String url;

    /**
     * Builds an SCTJWebviewFragment, not this class, and passes position and url to it as the
     * "position" and "url" arguments.
     */
    public static SCTJWebviewFragment newInstance(int position, String url) {
        SCTJWebviewFragment f = new SCTJWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("url", url);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_sctj_webview_fragment, null);
        String user_id = PersonSharePreference.getUserLogInId();
        // An empty or missing login id gives the plain address; otherwise user_id is appended as
        // the only query parameter.
        if (!TextUtils.isEmpty(user_id)) {
            url = "http://m.market-site.example/Mapp/market?user_id=" + user_id;
        } else {
            url = "http://m.market-site.example/Mapp/market";
        }
        initview(view);
        return view;
    }

    private void initview(View view) {
        webview = (WebView) view.findViewById(R.id.webview);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        init();
    }

    private void init() {
        // Returning here leaves the WebView without any settings or clients, because all
        // configuration below runs only for an address that passes the check.
        if (!Tools.isTrueHttpUrl(url)) {
            loadingview.loadingFail();
            return;
        }
        webview.loadUrl(url);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view is hidden only at 100 percent progress, so a load that stops
                // earlier leaves it showing.
                if (newProgress == 100) {
                    loadingview.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view,
                                        int errorCode, String description, String failingUrl) {
            }
        });

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        //设置缓存路径
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        Logger.i("cacheDirPath=" + cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);

        // 开启 Application Caches 功能
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);//启用宽视口
        webSettings.setLoadWithOverviewMode(true);//按概览模式加载
    }

    @Override
    public void onClick(View v) {
    }
}
