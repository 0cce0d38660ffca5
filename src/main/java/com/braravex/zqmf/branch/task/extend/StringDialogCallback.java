/*
 * Abstract OkGo string callback holding a private ProgressDialog field; result handling is left to
 * subclasses.
 */
package com.braravex.zqmf.branch.task.extend;

import android.app.ProgressDialog;

import com.lzy.okgo.callback.StringCallback;

/**
 * String 回调基类
 */
public abstract class StringDialogCallback extends StringCallback {

    private ProgressDialog dialog;

}
