/*
 * Holds the parsed reply to a data search. The outer object keeps a SearchBean in data, and that
 * SearchBean holds the selected type keys, the search terms, a list of per-type results and one
 * combined history block. Jackson fills the whole tree through the setters, taking each JSON
 * property name from the setter name, so renaming a field's accessors changes which property it
 * reads. Every class here is annotated to ignore unknown properties, and the nested classes are
 * static so Jackson can build them without an enclosing instance.
 */
package com.braravex.zqmf.activity.bigdatanew.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Without ignoreUnknown, any reply property that has no setter here or in BaseBean would make
 * Jackson throw while parsing instead of skipping that property.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DataSearchBean extends BaseBean {
	/**
	 * The value is fixed, so Java serialization still reads stored copies after fields are added;
	 * the new fields then come back null or zero.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null when the reply has no data property, so callers must check it before reading
	 * types, search_terms or all.
	 */
	private SearchBean data;

	public SearchBean getData() {
		return data;
	}

	public void setData(SearchBean data) {
		this.data = data;
	}

	/**
	 * 搜索类型包含 全部,让球,亚赔 ,大小球 投注赢盘率
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SearchTypeBean implements Serializable {
		/**
		 * 搜索出来类型相关的 Bean
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Kept as the text the server sends; a numeric comparison needs parsing by the caller, and
		 * a non-numeric value passes here without any check.
		 */
		private String type_num;//搜索的类型序号 1数字
		private String match_count;// 比赛场次
		private String name;
		/**
		 * Uses the same two types as SearchAllBean, so one result per type and the combined block
		 * parse the same nested shape.
		 */
		private Result_perBean result_per;
		/**
		 * A missing JSON array leaves this null, while an empty array gives an empty list, so
		 * callers must handle both cases.
		 */
		private ArrayList<Goal_perBean> goal_per;
		private String type;// 查询的类型
		/**
		 * A string rather than a boolean, so code that toggles it must write back the same text
		 * values the server uses.
		 */
		private String open;// 0不展开 1 展开的
		private String match_per;// 赢盘率 5
		public String getType_num() {
			return type_num;
		}
		public void setType_num(String type_num) {
			this.type_num = type_num;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public ArrayList<Goal_perBean> getGoal_per() {
			return goal_per;
		}

		public void setGoal_per(ArrayList<Goal_perBean> goal_per) {
			this.goal_per = goal_per;
		}

		public Result_perBean getResult_per() {
			return result_per;
		}

		public void setResult_per(Result_perBean result_per) {
			this.result_per = result_per;
		}

		public String getMatch_count() {
			return match_count;
		}

		public void setMatch_count(String match_count) {
			this.match_count = match_count;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getOpen() {
			return open;
		}

		public void setOpen(String open) {
			this.open = open;
		}

		public String getMatch_per() {
			return match_per;
		}

		public void setMatch_per(String match_per) {
			this.match_per = match_per;
		}
	}

	/**
	 * 历史交锋数据
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SearchAllBean implements Serializable {
		/**
		 * 历史交锋数据
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Carries the same fields as SearchTypeBean except type_num and name; the two are separate
		 * classes, so a field added to one is not picked up by the other.
		 */
		private ArrayList<Goal_perBean> goal_per;// 盘口走势
		private Result_perBean result_per;// 赢盘率
		private String match_count;// 比赛场次
		private String type;// 查询的类型
		private String open;// 0不展开 1 展开的
		private String match_per;// 赢盘率 5

		public ArrayList<Goal_perBean> getGoal_per() {
			return goal_per;
		}

		public void setGoal_per(ArrayList<Goal_perBean> goal_per) {
			this.goal_per = goal_per;
		}

		public Result_perBean getResult_per() {
			return result_per;
		}

		public void setResult_per(Result_perBean result_per) {
			this.result_per = result_per;
		}

		public String getMatch_count() {
			return match_count;
		}

		public void setMatch_count(String match_count) {
			this.match_count = match_count;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getOpen() {
			return open;
		}

		public void setOpen(String open) {
			this.open = open;
		}

		public String getMatch_per() {
			return match_per;
		}

		public void setMatch_per(String match_per) {
			this.match_per = match_per;
		}

	}

	/**
	 * 投注赢盘率
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Result_perBean implements Serializable {
		/**
		 * 投注赢盘率
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * There is no x3 field in this class, so an x3 property in the JSON is dropped by
		 * ignoreUnknown rather than stored.
		 */
		private String x1;// 投注赢
		private String x2;// 投注走
		private String x4;// 投注输

		public String getX1() {
			return x1;
		}

		public void setX1(String x1) {
			this.x1 = x1;
		}

		public String getX2() {
			return x2;
		}

		public void setX2(String x2) {
			this.x2 = x2;
		}

		public String getX4() {
			return x4;
		}

		public void setX4(String x4) {
			this.x4 = x4;
		}
	}

	/**
	 * x1开场 x2即时
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Goal_perBean implements Serializable {
		/**
		 * x1开场 x2即时
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * All five values are kept as strings exactly as sent; any one that is absent stays null.
		 */
		private String x1;
		private String x2;
		private String x3;
		private String x4;
		private String x5;

		public String getX1() {
			return x1;
		}

		public void setX1(String x1) {
			this.x1 = x1;
		}

		public String getX2() {
			return x2;
		}

		public void setX2(String x2) {
			this.x2 = x2;
		}

		public String getX3() {
			return x3;
		}

		public void setX3(String x3) {
			this.x3 = x3;
		}

		public String getX4() {
			return x4;
		}

		public void setX4(String x4) {
			this.x4 = x4;
		}

		public String getX5() {
			return x5;
		}

		public void setX5(String x5) {
			this.x5 = x5;
		}

	}

	/**
	 * bid,end_winper,first_winper,trend,vsbid,match_result_type,odd,guess_result
	 * [] ,type
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class mixtureBean implements Serializable {
		/**
		 * bid,end_winper,first_winper,guess_result[],match_result_type,odd
		 * ,trend,type,vsbid
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * The four int fields default to 0 when a property is missing, so 0 cannot be told apart
		 * from an absent value; a JSON value that Jackson cannot read as a number makes the parse
		 * throw.
		 */
		private int id;
		private String name;
		private String cn_name;
		private int v;
		private int v1;
		private int v2;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getCn_name() {
			return cn_name;
		}

		public void setCn_name(String cn_name) {
			this.cn_name = cn_name;
		}

		public int getV() {
			return v;
		}

		public void setV(int v) {
			this.v = v;
		}

		public int getV1() {
			return v1;
		}

		public void setV1(int v1) {
			this.v1 = v1;
		}

		public int getV2() {
			return v2;
		}

		public void setV2(int v2) {
			this.v2 = v2;
		}
	}

	/**
	 * op,gs,yp,dgs
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class opBean implements Serializable {
		/**
		 * op,gs,yp,dgs
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Eight properties share the mixtureBean shape, so each one follows that class's defaults
		 * and number rules; an absent property leaves its reference null.
		 */
		private mixtureBean bid;
		private mixtureBean end_winper;
		private mixtureBean first_winper;
		private mixtureBean trend;
		private mixtureBean vsbid;
		private mixtureBean match_result_type;
		private mixtureBean type;
		private mixtureBean odd;
		/**
		 * Unlike the single mixtureBean properties above, this is a list; a missing array stays
		 * null.
		 */
		private  ArrayList<mixtureBean> guess_result;
		/**
		 * Primitive booleans default to false; Jackson reaches them through isSelecleck and
		 * setSelecleck under the name selecleck, so a reply that omits them leaves both false.
		 */
		private boolean selecleck;
		private boolean selecleck2;
		
		
		public boolean isSelecleck() {
			return selecleck;
		}

		public void setSelecleck(boolean selecleck) {
			this.selecleck = selecleck;
		}

		public boolean isSelecleck2() {
			return selecleck2;
		}

		public void setSelecleck2(boolean selecleck2) {
			this.selecleck2 = selecleck2;
		}

		public mixtureBean getTrend() {
			return trend;
		}

		public void setTrend(mixtureBean trend) {
			this.trend = trend;
		}

		public mixtureBean getType() {
			return type;
		}

		public void setType(mixtureBean type) {
			this.type = type;
		}

		public mixtureBean getOdd() {
			return odd;
		}

		public void setOdd(mixtureBean odd) {
			this.odd = odd;
		}

		public mixtureBean getBid() {
			return bid;
		}

		public void setBid(mixtureBean bid) {
			this.bid = bid;
		}

		public mixtureBean getMatch_result_type() {
			return match_result_type;
		}

		public void setMatch_result_type(mixtureBean match_result_type) {
			this.match_result_type = match_result_type;
		}

		public ArrayList<mixtureBean> getGuess_result() {
			return guess_result;
		}

		public void setGuess_result(ArrayList<mixtureBean> guess_result) {
			this.guess_result = guess_result;
		}

		public mixtureBean getVsbid() {
			return vsbid;
		}

		public void setVsbid(mixtureBean vsbid) {
			this.vsbid = vsbid;
		}

		public mixtureBean getEnd_winper() {
			return end_winper;
		}

		public void setEnd_winper(mixtureBean end_winper) {
			this.end_winper = end_winper;
		}

		public mixtureBean getFirst_winper() {
			return first_winper;
		}

		public void setFirst_winper(mixtureBean first_winper) {
			this.first_winper = first_winper;
		}
	}

	/**
	 * search_terms
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class search_termBean implements Serializable {
		/**
		 * op,gs,yp,dgs,lm
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * The four groups share the opBean shape, so one change to opBean affects all of them.
		 */
		private opBean op;
		private opBean gs;
		private opBean yp;
		private opBean dgs;
		/**
		 * The entry type is DataInitBean.League_matchBean, so this list parses whatever that class
		 * maps.
		 */
		private ArrayList<DataInitBean.League_matchBean> lm;
		
		public ArrayList<DataInitBean.League_matchBean> getLm() {
			return lm;
		}

		public void setLm(ArrayList<DataInitBean.League_matchBean> lm) {
			this.lm = lm;
		}

		public opBean getDgs() {
			return dgs;
		}

		public void setDgs(opBean dgs) {
			this.dgs = dgs;
		}

		public opBean getYp() {
			return yp;
		}

		public void setYp(opBean yp) {
			this.yp = yp;
		}

		public opBean getOp() {
			return op;
		}

		public void setOp(opBean op) {
			this.op = op;
		}

		public opBean getGs() {
			return gs;
		}

		public void setGs(opBean gs) {
			this.gs = gs;
		}
	}



	/**
	 * 
	 * 服务器返回的 最初始的对象
	 * 
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class SearchBean implements Serializable {
		/**
		 * 服务器返回的 最初始的对象
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Plain strings in response order; nothing here checks them against the types list below.
		 */
		private ArrayList<String> types_selected;//选中的类型
		private search_termBean search_terms;// 搜索的类型
		/**
		 * The list keeps the order of the reply; nothing here sorts the entries or indexes them by
		 * their type.
		 */
		private ArrayList<SearchTypeBean> types;// 查询的结果,一共 y,g,d,o 四个类型
		/**
		 * Null when the reply has no all property, in the same way as the other nested objects.
		 */
		private SearchAllBean all;// 历史交锋数据
		public ArrayList<String> getTypes_selected() {
			return types_selected;
		}

		public void setTypes_selected(ArrayList<String> types_selected) {
			this.types_selected = types_selected;
		}
		public search_termBean getSearch_terms() {
			return search_terms;
		}

		public void setSearch_terms(search_termBean search_terms) {
			this.search_terms = search_terms;
		}

		public ArrayList<SearchTypeBean> getTypes() {
			return types;
		}

		public void setTypes(ArrayList<SearchTypeBean> types) {
			this.types = types;
		}

		public SearchAllBean getAll() {
			return all;
		}

		public void setAll(SearchAllBean all) {
			this.all = all;
		}

	}

}
