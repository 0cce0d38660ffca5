/*
 * Serializable base bean for one hall chat entry: its list position, the user's icon, id, title
 * and name, and the message source, type and time. The fields are public but also have getters and
 * setters. The constructors fill either source and type or the four user strings; the no-argument
 * one leaves numbers at 0 and strings null.
 */
package com.braravex.zqmf.activity.hall.bean;

import java.io.Serializable;

public class HallChatBean implements Serializable{

	private int  position;
	public  String  uIcon;
	public  String  uID;
	public  String  uTitle;
	public  String  uName;//玩家名称
 
	
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getuIcon() {
		return uIcon;
	}

	/**
	 * Only the two-int constructor sets these, and HallMsgBean reaches it through super.
	 */
	public  int  msgSource ;
	public  int  msgType;
	/**
	 * Stays 0 until setMsgTime is called, because no constructor assigns it.
	 */
	public  long msgTime;

	public HallChatBean(int msgSource, int msgType) {
		this.msgSource = msgSource;
		this.msgType = msgType;
	}

	public long getMsgTime() {
		return msgTime;
	}
	public void setMsgTime(long msgTime) {
		this.msgTime = msgTime;
	}
	public int getMsgSource() {
		return msgSource;
	}
	public void setMsgSource(int msgSource) {
		this.msgSource = msgSource;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
	public void setuIcon(String uIcon) { 
		this.uIcon = uIcon;
	}
	public String getuID() {
		return uID;
	}
	public void setuID(String uID) { 
		this.uID = uID;
	}
	public String getuTitle() {
		return uTitle;
	}
	public void setuTitle(String uTitle) { 
		this.uTitle = uTitle;
	}
	public String getuName() { 
		return uName;
	}
	public void setuName(String uName) {
		this.uName = uName;
	}
	public HallChatBean() { 
	}
	public HallChatBean(String uIcon, String uID, String uTitle, String uName) {  
		this.uIcon = uIcon;
		this.uID = uID;
		this.uTitle = uTitle;
		this.uName = uName;
	}
	
	
	
}
