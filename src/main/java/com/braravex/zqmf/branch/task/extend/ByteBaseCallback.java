/*
 * OkGo callback base that reads the whole HTTP response body into a byte array, closing the
 * response before returning the bytes.
 */
package com.braravex.zqmf.branch.task.extend;

import com.lzy.okgo.callback.AbsCallback;

import okhttp3.Response;

public abstract class ByteBaseCallback extends AbsCallback<byte[]> {

    @Override
    public byte[] convertResponse(Response response) throws Throwable {
        byte[] body = response.body().bytes();
        response.close();
        return body;
    }
}
