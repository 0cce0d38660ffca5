package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.market.bean.MarketStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RDmarketsIndexBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ActivitiesBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String content;
		private String end_date;
		private String img_url;
		private String is_hot;
		private String is_new;
		private String start_date;
		private String title;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getEnd_date() {
			return end_date;
		}

		public void setEnd_date(String end_date) {
			this.end_date = end_date;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getIs_hot() {
			return is_hot;
		}

		public void setIs_hot(String is_hot) {
			this.is_hot = is_hot;
		}

		public String getIs_new() {
			return is_new;
		}

		public void setIs_new(String is_new) {
			this.is_new = is_new;
		}

		public String getStart_date() {
			return start_date;
		}

		public void setStart_date(String start_date) {
			this.start_date = start_date;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Fansbean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String k;
		private String v;

		public String getK() {
			return k;
		}

		public void setK(String k) {
			this.k = k;
		}

		public String getV() {
			return v;
		}

		public void setV(String v) {
			this.v = v;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ImgBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_id;
		private String href;
		private String img_url;
		private String jump_url;
		private String link_id2;
		private String link_type;
		private String post_id;
		private String title;

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getHref() {
			return href;
		}

		public void setHref(String href) {
			this.href = href;
		}

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getJump_url() {
			return jump_url;
		}

		public void setJump_url(String jump_url) {
			this.jump_url = jump_url;
		}

		public String getLink_id2() {
			return link_id2;
		}

		public void setLink_id2(String link_id2) {
			this.link_id2 = link_id2;
		}

		public String getLink_type() {
			return link_type;
		}

		public void setLink_type(String link_type) {
			this.link_type = link_type;
		}

		public String getPost_id() {
			return post_id;
		}

		public void setPost_id(String post_id) {
			this.post_id = post_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Leader_boardBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String color;
		private String description;
		private String icon_url;
		private int lb_id;
		private int template_id;
		private String title;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getIcon_url() {
			return icon_url;
		}

		public void setIcon_url(String icon_url) {
			this.icon_url = icon_url;
		}

		public int getLb_id() {
			return lb_id;
		}

		public void setLb_id(int lb_id) {
			this.lb_id = lb_id;
		}

		public int getTemplate_id() {
			return template_id;
		}

		public void setTemplate_id(int template_id) {
			this.template_id = template_id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ListBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String consume_cnt;
		private String expert;
		private RDmarketsIndexBean.Fansbean fans;
		private int finance_plan;
		private int is_focus;
		private int is_guanzhu;
		private boolean is_read;
		private String last_box_time;
		private String lose_cnt;
		private String nick_name;
		private String ot_type;
		private String profile_image;
		private String rank;
		private String roi;
		private String roi_color;
		private String roi_desc;
		private int roi_trend;
		private int sum;
		private String user_id;
		private ArrayList<RDmarketsIndexBean.VisitBean> visit;
		private String win_cnt;

		public String getConsume_cnt() {
			return consume_cnt;
		}

		public void setConsume_cnt(String consume_cnt) {
			this.consume_cnt = consume_cnt;
		}

		public String getExpert() {
			return expert;
		}

		public void setExpert(String expert) {
			this.expert = expert;
		}

		public RDmarketsIndexBean.Fansbean getFans() {
			return fans;
		}

		public void setFans(RDmarketsIndexBean.Fansbean fans) {
			this.fans = fans;
		}

		public int getFinance_plan() {
			return finance_plan;
		}

		public void setFinance_plan(int finance_plan) {
			this.finance_plan = finance_plan;
		}

		public int getIs_focus() {
			return is_focus;
		}

		public void setIs_focus(int is_focus) {
			this.is_focus = is_focus;
		}

		public int getIs_guanzhu() {
			return is_guanzhu;
		}

		public void setIs_guanzhu(int is_guanzhu) {
			this.is_guanzhu = is_guanzhu;
		}

		public boolean getIs_read() {
			return is_read;
		}

		public void setIs_read(boolean is_read) {
			this.is_read = is_read;
		}

		public String getLast_box_time() {
			return last_box_time;
		}

		public void setLast_box_time(String last_box_time) {
			this.last_box_time = last_box_time;
		}

		public String getLose_cnt() {
			return lose_cnt;
		}

		public void setLose_cnt(String lose_cnt) {
			this.lose_cnt = lose_cnt;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getOt_type() {
			return ot_type;
		}

		public void setOt_type(String ot_type) {
			this.ot_type = ot_type;
		}

		public String getProfile_image() {
			return profile_image;
		}

		public void setProfile_image(String profile_image) {
			this.profile_image = profile_image;
		}

		public String getRank() {
			return rank;
		}

		public void setRank(String rank) {
			this.rank = rank;
		}

		public String getRoi() {
			return roi;
		}

		public void setRoi(String roi) {
			this.roi = roi;
		}

		public String getRoi_color() {
			return roi_color;
		}

		public void setRoi_color(String roi_color) {
			this.roi_color = roi_color;
		}

		public String getRoi_desc() {
			return roi_desc;
		}

		public void setRoi_desc(String roi_desc) {
			this.roi_desc = roi_desc;
		}

		public int getRoi_trend() {
			return roi_trend;
		}

		public void setRoi_trend(int roi_trend) {
			this.roi_trend = roi_trend;
		}

		public int getSum() {
			return sum;
		}

		public void setSum(int sum) {
			this.sum = sum;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public ArrayList<RDmarketsIndexBean.VisitBean> getVisit() {
			return visit;
		}

		public void setVisit(ArrayList<RDmarketsIndexBean.VisitBean> visit) {
			this.visit = visit;
		}

		public String getWin_cnt() {
			return win_cnt;
		}

		public void setWin_cnt(String win_cnt) {
			this.win_cnt = win_cnt;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OverseaIndexBean implements Serializable {
		private static final long serialVersionUID = 1L;
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OverseasBannberBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String accuracy_rate;
		private String nick_name;
		private String profile_image_url;
		private String title;

		public String getAccuracy_rate() {
			return accuracy_rate;
		}

		public void setAccuracy_rate(String accuracy_rate) {
			this.accuracy_rate = accuracy_rate;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class UserBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private boolean is_black;
		private String is_black_msg;
		private String is_box;
		private MarketStatus user_status;

		public boolean getIs_black() {
			return is_black;
		}

		public void setIs_black(boolean is_black) {
			this.is_black = is_black;
		}

		public String getIs_black_msg() {
			return is_black_msg;
		}

		public void setIs_black_msg(String is_black_msg) {
			this.is_black_msg = is_black_msg;
		}

		public String getIs_box() {
			return is_box;
		}

		public void setIs_box(String is_box) {
			this.is_box = is_box;
		}

		public MarketStatus getUser_status() {
			return user_status;
		}

		public void setUser_status(MarketStatus user_status) {
			this.user_status = user_status;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VipBannberBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_img;
		private String id;
		private String reply_desc;
		private String replyrate;
		private String status;

		public String getExpert_img() {
			return expert_img;
		}

		public void setExpert_img(String expert_img) {
			this.expert_img = expert_img;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getReply_desc() {
			return reply_desc;
		}

		public void setReply_desc(String reply_desc) {
			this.reply_desc = reply_desc;
		}

		public String getReplyrate() {
			return replyrate;
		}

		public void setReplyrate(String replyrate) {
			this.replyrate = replyrate;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VisitBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_id;
		private String face_url;
		private String is_expert;
		private String user_id;
		private String user_name;

		public String getExpert_id() {
			return expert_id;
		}

		public void setExpert_id(String expert_id) {
			this.expert_id = expert_id;
		}

		public String getFace_url() {
			return face_url;
		}

		public void setFace_url(String face_url) {
			this.face_url = face_url;
		}

		public String getIs_expert() {
			return is_expert;
		}

		public void setIs_expert(String is_expert) {
			this.is_expert = is_expert;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
	}
}
