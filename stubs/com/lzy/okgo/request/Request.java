// Small replacement for OkGo's request base, written for this app from its callers: builds the OkHttp request,
// sends it and hands the converted response to the callback on the main thread.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected OkHttpClient client;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.urlParamsMap.putAll(params.urlParamsMap);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R client(OkHttpClient client) {
        this.client = client;
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        final String key = cacheKey == null || cacheKey.isEmpty() ? url : cacheKey;
        final Object cached = OkGo.cache.get(key);
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST && cached != null) {
            OkGo.runOnUiThread(() -> callback.onCacheSuccess(new Response<>((T) cached, null)));
        }
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (Exception e) {
            OkGo.runOnUiThread(() -> callback.onError(new Response<T>(null, e)));
            return;
        }
        (client != null ? client : OkGo.getOkHttpClient()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                OkGo.runOnUiThread(() -> callback.onError(new Response<T>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    IOException e = new IOException("HTTP " + response.code() + " for " + url);
                    OkGo.runOnUiThread(() -> callback.onError(new Response<T>(null, e)));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    if (cacheMode != CacheMode.NO_CACHE && body != null) OkGo.cache.put(key, body);
                    OkGo.runOnUiThread(() -> callback.onSuccess(new Response<>(body, null)));
                } catch (Throwable t) {
                    OkGo.runOnUiThread(() -> callback.onError(new Response<T>(null, t)));
                }
            }
        });
    }
}
