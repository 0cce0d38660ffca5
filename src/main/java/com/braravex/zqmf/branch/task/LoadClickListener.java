package com.braravex.zqmf.branch.task;

/**
 * Description:
 * 加载失败 或空 页面 点击 监听
 */

public interface LoadClickListener {

    /**
     * Called when the user taps the load-failed or empty page.
     */
    void onLoadDataClick();

}
