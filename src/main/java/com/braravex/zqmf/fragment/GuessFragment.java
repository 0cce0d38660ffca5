/*
 * Shows one web page in a WebView with a loading overlay on top. onCreateView inflates the layout
 * and sets url to a fixed address. It then calls initview, which binds the views and calls init,
 * which checks that address and sets up the WebView. If Tools.isTrueHttpUrl rejects the address,
 * the overlay goes into its failure state and the WebView is left without settings or clients.
 * Otherwise the overlay is hidden once load progress reaches 100.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.SCTJWebviewFragment;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.LoadingView;

public class GuessFragment extends Fragment implements View.OnClickListener {

    private LoadingView loadingview;
    private WebView webview;

    private String url;


    /**
     * Puts sectionNum under "position" and contentUrl under "url" in the arguments bundle of a new
     * SCTJWebviewFragment, and returns that fragment.
     */
    public static SCTJWebviewFragment newInstance(int sectionNum, String contentUrl) {
        SCTJWebviewFragment tf = new SCTJWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", sectionNum);
        bundle.putString("url", contentUrl);
        tf.setArguments(bundle);
        return tf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_sctj_webview_fragment, null);

        // url must be assigned before initview runs, because init reads it to choose between
        // loading the page and showing the failure state.
        url = "http://m.guesssite.example/Mapp/info";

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
        // A rejected address leaves the overlay in its failure state and returns before any
        // setting or client below is applied.
        if (!Tools.isTrueHttpUrl(url)) {
            loadingview.loadingFail();
            return;
        }
        webview.loadUrl(url);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setSupportZoom(true); // 开启缩放
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100 and the overlay is hidden only at exactly 100, so a
                // load that stops short leaves it showing.
                if (newProgress == 100) {
                    loadingview.setVisibility(View.GONE);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//不使用缓存：WebSettings.LOAD_NO_CACHE
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The database and the application cache share one directory: the app's private files
        // directory with "/webcache" appended.
        String cacheDir = getActivity().getFilesDir().getAbsolutePath() + "/webcache";
        Logger.i("cacheDirPath=" + cacheDir);
        webSettings.setDatabasePath(cacheDir);
        webSettings.setAppCachePath(cacheDir);
        webSettings.setAppCacheEnabled(true);
        // A wide viewport lets the page's own declared width take effect; the overview mode on the
        // next line then fits that width to the screen.
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On press and release the view requests focus from the touch, so that input
                // fields in the page can take the keyboard. Returning false lets the WebView still
                // handle the event itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        v.requestFocusFromTouch();
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
