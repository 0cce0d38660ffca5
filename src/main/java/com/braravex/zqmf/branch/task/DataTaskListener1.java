/*
 * Same as DataTaskListener, except that success receives raw bytes.
 */
package com.braravex.zqmf.branch.task;

public interface DataTaskListener1 {
	
	void success(byte[] result);
	
	void fail(VolleyTaskError error);
}
