/*
 * Holds the parsed detail reply. data is a StingModelBean that carries the query type keys, their
 * display names, a history block and model_info. The history block reuses
 * DataSearchBean.SearchAllBean, so both replies parse that part the same way, and a change to that
 * class affects both. model_info holds text fields, a guess_result list and a nested
 * predict_timeBean. Every class ignores unknown JSON properties, and the nested ones are static so
 * Jackson can create them directly.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 接收详情数据
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataStingModelBean   extends BaseBean { 
	private static final long serialVersionUID = 1L;
	/**
	 * Null when the reply has no data property; callers must check it before reading model_info or
	 * all.
	 */
	private StingModelBean data;
	public StingModelBean getData() {
		return data;
	}

	public void setData(StingModelBean data) {
		this.data = data;
	}
	
@JsonIgnoreProperties(ignoreUnknown = true)
	public static class model_infoBean implements Serializable {
		private static final long serialVersionUID = 1L; 
		/**
		 * Every scalar here, price, roi and percentages included, is kept as the server's text, so
		 * callers must parse numbers themselves, and a missing property stays null.
		 */
		private String id;//model_info/id string y 模型id
		private String user_id;//model_info/user_id,string,y预测头条id
		private String user_name;//model_info/user_name,string,y预测头条名称
		private String user_img;//model_info/user_img,string,y预测头条头像
		private String model_square;//model_info/model_square,string,y预测头条认证等级
		private String status;//model_info/status,string,y
		private String model_price;//model_info/model_price,string,y
		private String popularity;//model_info/popularity,string,y
		private String roi;//model_info/roi,string,y
		private String guess_percent;//model_info/guess_percent,string,y京彩赔付率
		private String model_title;//model_info/model_title,string,y标题
		private String model_remark;//model_info/model_remark,string,y标题备注
		/**
		 * This guess_result is a list of plain strings, while DataSearchBean.opBean has a field of
		 * the same name that holds mixtureBean objects; the two must not be confused.
		 */
		private ArrayList<String> guess_result;//model_info/guess_result,array,y预测投注信息
		/**
		 * An absent predict_time object leaves this null, not an empty predict_timeBean.
		 */
		private predict_timeBean predict_time;//model_info/predict_time,y预投注信息
		 
		public ArrayList<String> getGuess_result() {
			return guess_result;
		}

		public void setGuess_result(ArrayList<String> guess_result) {
			this.guess_result = guess_result;
		}
		public String getModel_title() {
			return model_title;
		}

		public void setModel_title(String model_title) {
			this.model_title = model_title;
		}

		public String getModel_remark() {
			return model_remark;
		}

		public void setModel_remark(String model_remark) {
			this.model_remark = model_remark;
		}
		public predict_timeBean getPredict_time() {
			return predict_time;
		}
	
		public void setPredict_time(predict_timeBean predict_time) {
			this.predict_time = predict_time;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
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

		public String getUser_img() {
			return user_img;
		}

		public void setUser_img(String user_img) {
			this.user_img = user_img;
		}

		public String getModel_square() {
			return model_square;
		}

		public void setModel_square(String model_square) {
			this.model_square = model_square;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getModel_price() {
			return model_price;
		}

		public void setModel_price(String model_price) {
			this.model_price = model_price;
		}

		public String getPopularity() {
			return popularity;
		}

		public void setPopularity(String popularity) {
			this.popularity = popularity;
		}

		public String getRoi() {
			return roi;
		}

		public void setRoi(String roi) {
			this.roi = roi;
		}

		public String getGuess_percent() {
			return guess_percent;
		}

		public void setGuess_percent(String guess_percent) {
			this.guess_percent = guess_percent;
		}
	}
	
@JsonIgnoreProperties(ignoreUnknown = true)
	public static class predict_timeBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * All three values are strings here, while DataSearchBean.mixtureBean stores the value of
		 * the same name as an int.
		 */
		private String id;
		private String name;
		private String v;
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getV() {
			return v;
		}
		public void setV(String v) {
			this.v = v;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
	}
@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StingModelBean implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * types and types_name are two separate lists, and nothing in this class checks that they
		 * have the same length; an index matches across them only if the server sends them
		 * aligned.
		 */
		private ArrayList<String> types;//types,查询条件,array,y
		private ArrayList<String> types_name;//types_name,查询条件 的中文名称,array,y 
		/**
		 * Shares its type with DataSearchBean.SearchBean.all, so the rules for goal_per and
		 * result_per are the same in both replies.
		 */
		private DataSearchBean.SearchAllBean all;//all,历史交锋数据,y 
		private model_infoBean model_info;//model_info,预测头条信息,y 
		public ArrayList<String> getTypes_name() {
			return types_name;
		}

		public void setTypes_name(ArrayList<String> types_name) {
			this.types_name = types_name;
		}
		public ArrayList<String> getTypes() {
			return types;
		}

		public void setTypes(ArrayList<String> types) {
			this.types = types;
		}

		public DataSearchBean.SearchAllBean getAll() {
			return all;
		}

		public void setAll(DataSearchBean.SearchAllBean all) {
			this.all = all;
		}

		public model_infoBean getModel_info() {
			return model_info;
		}

		public void setModel_info(model_infoBean model_info) {
			this.model_info = model_info;
		}

		  
	}
}
