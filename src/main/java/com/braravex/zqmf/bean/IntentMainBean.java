package com.braravex.zqmf.bean;

import java.io.Serializable;

/**
 * Carries launch parameters between screens via Serializable; it declares no serialVersionUID, so
 * the id is computed from the class shape and changes when fields change.
 */
public class IntentMainBean implements Serializable{

	//隐形更新版本
	public boolean[] isNewVer;
	// 版本号
	public String versionMes;
	// 广告条的标题
	public String adsTitle;
	// 广告条需要跳转的页面标识
	public String adsHref;
	// 广告条图片对应地址
	public String adsImgPath;
	//版本更新推送标题
	public String page_type;
	//版本更新推送id
	public String page_arg;
	//足彩比分推送方案详情
	public PushMatchBean pushBean;

}
