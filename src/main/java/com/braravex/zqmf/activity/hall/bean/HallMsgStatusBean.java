/*
 * Plain holder for one message-status entry, as in the sample above: id, command, result code, and
 * type and content strings, each with a getter and setter. It has only the implicit constructor.
 */
package com.braravex.zqmf.activity.hall.bean;

public  class HallMsgStatusBean {
	 
	
	//[{"msgId":"145799107785615520","msgCmd":2001,"msgcode":0,"msgType":"","msgContent":""}]
	
	private int msgId;
	/**
	 * Stored as a short, so only values from -32768 to 32767 fit.
	 */
	private short msgCmd;
	private int msgcode;
	/**
	 * Kept as a String even though the sample shows numeric text such as "0".
	 */
	private String msgType; //":"0",
	private String msgContent; //":"0"}]
	
	public int getMsgId() {
		return msgId;
	}
	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}
	 
	public short getMsgCmd() {
		return msgCmd;
	}
	public void setMsgCmd(short msgCmd) {
		this.msgCmd = msgCmd;
	}
	public int getMsgcode() {
		return msgcode;
	}
	public void setMsgcode(int msgcode) {
		this.msgcode = msgcode;
	}
	public String getMsgType() {
		return msgType;
	}
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}

	
}
