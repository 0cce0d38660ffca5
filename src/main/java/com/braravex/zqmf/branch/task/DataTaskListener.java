/*
 * Callback pair: success gets a String result, and fail gets a VolleyTaskError.
 */
package com.braravex.zqmf.branch.task;

public interface DataTaskListener {
	
	void success(String result);
	
	void fail(VolleyTaskError error);
}
