// Small replacement for OkGo's POST request, written for this app from its callers: params go in a form body.
package com.lzy.okgo.request;

import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> p : params.urlParamsMap.entrySet()) b.add(p.getKey(), p.getValue());
        return new okhttp3.Request.Builder().url(url).tag(tag).post(b.build()).build();
    }
}
