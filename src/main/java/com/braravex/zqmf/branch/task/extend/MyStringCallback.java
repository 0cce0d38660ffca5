/*
 * Abstract OkGo string callback whose constructor accepts a Context but keeps nothing from it.
 */
package com.braravex.zqmf.branch.task.extend;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;

public abstract class MyStringCallback extends StringCallback {

    public MyStringCallback(Context context) {

    }

}
