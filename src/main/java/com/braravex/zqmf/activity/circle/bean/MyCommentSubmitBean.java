/*
 * Collects the values of one comment to submit: anonymity and type as ints, the text, a cited id,
 * and an optional FaceBean.data_infoBean item with its GIF width and height. It can be built empty
 * and filled through setters, or filled all at once by the seven-argument constructor. toString
 * prints every field and quotes the two Strings.
 */
package com.braravex.zqmf.activity.circle.bean;

import com.braravex.zqmf.bean.BaseNullBean;

/**
 * 资讯评论提交Bean
 *
 */
public class MyCommentSubmitBean extends BaseNullBean {

	private int anonymous;
	private String content;
	private int gifimgWidth;
	private int gifimgHeight;
	private FaceBean.data_infoBean boxBean;
	private String citeID;
	private int commentType;
	public MyCommentSubmitBean(){

	}
	/**
	 * Arguments are stored as given, with no null or range checks, and boxBean is stored even when
	 * it is null.
	 */
	public MyCommentSubmitBean(int anonymous, String content,
			int gifimgWidth, int gifimgHeight, FaceBean.data_infoBean boxBean,
			String citeID, int commentType) {
		super();
		this.anonymous = anonymous;
		this.content = content;
		this.gifimgWidth = gifimgWidth;
		this.gifimgHeight = gifimgHeight;
		this.boxBean = boxBean;
		this.citeID = citeID;
		this.commentType = commentType;
	}

	@Override
	public String toString() {
		// boxBean prints through its own toString. data_infoBean defines none, so it shows as the
		// class name and a hash, or as null.
		return "MyCommentSubmitBean{" +
				"anonymous=" + anonymous +
				", content='" + content + '\'' +
				", gifimgWidth=" + gifimgWidth +
				", gifimgHeight=" + gifimgHeight +
				", boxBean=" + boxBean +
				", citeID='" + citeID + '\'' +
				", commentType=" + commentType +
				'}';
	}

	public int getAnonymous() {
		return anonymous;
	}
	public void setAnonymous(int anonymous) {
		this.anonymous = anonymous;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public int getGifimgWidth() {
		return gifimgWidth;
	}
	public void setGifimgWidth(int gifimgWidth) {
		this.gifimgWidth = gifimgWidth;
	}
	public int getGifimgHeight() {
		return gifimgHeight;
	}
	public void setGifimgHeight(int gifimgHeight) {
		this.gifimgHeight = gifimgHeight;
	}

	public FaceBean.data_infoBean getBoxBean() {
		return boxBean;
	}
	public void setBoxBean(FaceBean.data_infoBean boxBean) {
		this.boxBean = boxBean;
	}
	public String getCiteID() {
		return citeID;
	}
	public void setCiteID(String citeID) {
		this.citeID = citeID;
	}
	public int getCommentType() {
		return commentType;
	}
	public void setCommentType(int commentType) {
		this.commentType = commentType;
	}

}
