package com.braravex.zqmf.branch.task;

import android.os.AsyncTask;

/**
 * 由 AsyncTaskManager 管理的异步任务
 */
public abstract class BasicTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
