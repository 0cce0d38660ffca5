package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.SuperMember;

/**
 * Public fields with no Jackson annotation, so unknown properties are handled as BaseBean sets
 * them.
 */
public class NcInfoBean extends BaseBean {

	public String content; // 资讯详情
	public String icon; // 浅色模式下图标
	public String img; // 资讯预览图
	public String title; // 标题
	public SuperMember mgr_super; // 固定字段
	/**
	 * 0 when the item is neither a match nor an expert.
	 */
	public int match_id; // 赛事id 比赛传比赛id 专家传专家id 其他为0
	public int is_buy;// 是否购买 0-否 1-是
	public String price;
}
