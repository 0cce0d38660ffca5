/*
 * Reads the whole OkHttp response body into a byte array and closes the response before OkGo
 * passes the bytes on.
 */
package com.braravex.commonlib.net.okgo;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

/**
 * Description: 以字节数组返回响应内容的请求回调基类
 */

public abstract class ByteBaseCallback extends AbsCallback<byte[]>{

    @Override
    public byte[] convertResponse(Response response) throws Throwable {
        byte[]  byteData=response.body().bytes();
        response.close();
        return byteData;
    }
}
