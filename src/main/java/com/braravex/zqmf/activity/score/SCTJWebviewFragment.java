/*
 * Shows the page at the url argument in a WebView, with a LoadingView covering it until loading
 * finishes. onCreateView reads the url from the arguments and inflates the layout. initview then
 * finds the views and calls init. init rejects a url that fails Tools.isTrueHttpUrl, and otherwise
 * loads the url and configures JavaScript, zoom, caching and viewport settings.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.LoadingView;

public class SCTJWebviewFragment extends Fragment implements View.OnClickListener {

    private WebView webview;
    private String url;
    private LoadingView loadingview;

    /**
     *
     * @param position
     * @param url 地址
     * @return SCTJWebviewFragment
     */
    public static SCTJWebviewFragment newInstance(int position, String url) {
        SCTJWebviewFragment fragment = new SCTJWebviewFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("url", url);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_sctj_webview_fragment, null);
        Bundle args = getArguments();
        // Without arguments the url stays null, and init then decides whether anything is loaded.
        if (args != null) {
            url = args.getString("url");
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
        // A url that fails the check marks the loading view as failed and returns before any
        // WebView settings are applied.
        if (!Tools.isTrueHttpUrl(url)) {
            loadingview.loadingFail();
            return;
        }
        webview.loadUrl(url);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//加载js
        webSettings.setSupportZoom(true);//缩放

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view is hidden only when progress reaches 100; intermediate progress
                // values leave it showing.
                if (newProgress == 100) {
                    //网页加载完成
                    loadingview.setVisibility(View.GONE);
                }
            }
        });

        webview.setWebViewClient(new WebViewClient() {
            // Loading the requested url in the same WebView and returning true keeps link
            // navigation inside this fragment instead of handing it to a browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //不使用默认浏览器打开网页
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
            }

        });

        WebSettings settings = webview.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The same webcache folder under the app's private files directory serves as both the
        // database path and the app cache path.
        String cacheDirPath = getActivity().getFilesDir().getAbsolutePath() + "/webcache";

        Logger.i("cacheDirPath=" + cacheDirPath);
        settings.setDatabasePath(cacheDirPath);
        settings.setAppCachePath(cacheDirPath);
        settings.setAppCacheEnabled(true);

        // A wide viewport together with overview mode scales the page out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); //适应屏幕
    }

    @Override
    public void onClick(View v) {
    }
}
