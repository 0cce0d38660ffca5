/*
 * Abstract byte-array callback that keeps the Context passed at construction; subclasses still
 * complete the OkGo result handling.
 */
package com.braravex.zqmf.branch.task.extend;

import android.content.Context;

/**
 * @description 获取二进制数组的封装类
 */
public abstract class MyByteCallback extends ByteBaseCallback {

    private Context mContext;

    public MyByteCallback(Context context) {
        this.mContext = context;
    }


}
