/*
 * OkGo callback that returns byte arrays and is built with a Context, kept privately.
 */
package com.braravex.commonlib.net.okgo;

import android.content.Context;

/**
 * Description:公共请求基类
 */

public abstract class MyByteCallback extends ByteBaseCallback {
    private Context mContext;

    public MyByteCallback(Context context){
        mContext=context;
    }
}
