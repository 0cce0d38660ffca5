/*
 * One entry of a time or frequency choice: a label and a checked flag. The label is fixed at
 * construction, and only the flag can change afterwards.
 */
package com.braravex.zqmf.activity.mine.adapter;

/**
 * 推送时间/频率弹框的一项
 */
public class TimeBean {
	private String time;
	private boolean checked;

	public TimeBean(String time, boolean checked) {
		this.time = time;
		this.checked = checked;
	}

	public String getTime() {
		return time;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * The only mutator, so toggling a choice means changing this flag.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
