// Small replacement for the OkGo HTTP library, written for this app from its callers: requests run on OkHttp,
// callbacks come back on the main thread.
package com.lzy.okgo;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient client;
    private static Handler delivery;
    /** Converted bodies kept by cache key for CacheMode.FIRST_CACHE_THEN_REQUEST. */
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static synchronized void runOnUiThread(Runnable r) {
        if (delivery == null) delivery = new Handler(Looper.getMainLooper());
        delivery.post(r);
    }
}
