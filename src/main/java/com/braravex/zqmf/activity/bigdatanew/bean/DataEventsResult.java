/*
 * Wraps a single DataEventsBean with a server time and a status code as the outer object of that
 * response, and only stores and returns these three values.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.braravex.zqmf.bean.BaseNullBean;

public class DataEventsResult extends BaseNullBean{

	private DataEventsBean result;

	private long server_time;

	private int status;

	public DataEventsBean getResult() {
		return result;
	}

	public void setResult(DataEventsBean result) {
		this.result = result;
	}

	public long getServer_time() {
		return server_time;
	}

	public void setServer_time(long server_time) {
		this.server_time = server_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * With this constructor, result starts null and server_time and status start at 0 until they
	 * are set.
	 */
	public DataEventsResult() {
		super();
	}

	public DataEventsResult(DataEventsBean result, long server_time, int status) {
		super();
		this.result = result;
		this.server_time = server_time;
		this.status = status;
	}
	
	
	
}
