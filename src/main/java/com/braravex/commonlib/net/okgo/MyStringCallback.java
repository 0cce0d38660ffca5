/*
 * Abstract OkGo string callback built with a Context; subclasses handle the results.
 */
package com.braravex.commonlib.net.okgo;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;

/**
 * Description:公共请求基类
 */

public abstract class MyStringCallback extends StringCallback {

    public MyStringCallback(Context context) {
    }

}
