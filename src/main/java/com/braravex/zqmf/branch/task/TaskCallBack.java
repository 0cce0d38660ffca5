/*
 * Single-method callback that receives a String message.
 */
package com.braravex.zqmf.branch.task;

public interface TaskCallBack {

	void onTaskFinished(String msg);

}
