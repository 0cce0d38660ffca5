/*
 * Chat message bean that adds text content and an image to HallChatBean, built from source and
 * type.
 */
package com.braravex.zqmf.activity.hall.bean;

public  class  HallMsgBean  extends  HallChatBean{

	
	
	 
	public String   content;// 聊天的内容
	public String   img;
	
	public HallMsgBean(int msgSource, int msgType) {
		super(msgSource, msgType);
	}
	
}
