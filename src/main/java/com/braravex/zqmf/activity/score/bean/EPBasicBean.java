/*
 * Models the analysis payload for one match as read from JSON: Jackson creates an EPBasicBean,
 * then calls the setter whose snake_case suffix matches each JSON key, building nested objects for
 * the sections. Many sections are small static classes declared below, while others reuse beans
 * from this package or from the magic, circle, bigdatanew and base bean packages. Every class here
 * carries ignoreUnknown, so unknown keys are skipped at each level. A key the response leaves out
 * keeps its Java default: null for objects, lists and arrays, 0 for ints and false for member.
 */
package com.braravex.zqmf.activity.score.bean;

import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.magic.bean.BigNameListBean;
import com.braravex.zqmf.activity.magic.bean.FirstFormationBean;
import com.braravex.zqmf.activity.magic.bean.InjuryFormationBean;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.activity.magic.bean.OddsCurveAllBean;
import com.braravex.zqmf.activity.magic.bean.SeasonFormationBean;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MagicShareBean;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EPBasicBean extends BaseBean {

	/**
	 * Java serialization checks this value against the one in a stored instance and refuses to
	 * read it back on a mismatch; it is 1 here and in each nested class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * analyst, formation_manual, match_player_status, odd_manual and tech_manual all hold just a
	 * List<String> tips, yet each has its own nested class, so one section's JSON shape can change
	 * in its class without touching the others.
	 */
	private EPBasicBean.analystBean analyst;
	private EPTeamNameBean basic;
	/**
	 * The recommendation list sits under a data key inside big_data_model, so the JSON here is an
	 * object wrapping the array; new_info and news follow the same wrapper pattern.
	 */
	private EPBasicBean.BigDataModelBean big_data_model;
	private BigNameListBean big_name_list;
	/**
	 * Carries a StatsBean of four string lists next to its own tips list, so the section's tips
	 * and its stats arrive under separate keys.
	 */
	private EPBasicBean.box_statsBean box_stats;
	/**
	 * EPConfigBean equality uses id only, so List methods such as indexOf or contains match an
	 * entry by id whatever its other fields hold, and when two entries share an id the first one
	 * is found.
	 */
	private List<EPConfigBean> config;
	private String config_tip;
	/**
	 * ConsensusExponent and ConsensusBean expose public fields with no accessors; Jackson binds
	 * such fields directly, so these are the only sections here read as fields rather than through
	 * getters.
	 */
	private EPBasicBean.ConsensusExponent consensus_exponent;
	/**
	 * Left at 0 when the response omits data_empty, so a 0 cannot be told apart from a missing
	 * key.
	 */
	private int data_empty;
	private FirstFormationBean first_formation;
	private EPBasicBean.Formation_manualBean formation_manual;
	private EPGsBasicBean gs_basic;
	/**
	 * history_match, last_match, next_match, odd and score reuse nested types of AnalysisMatch
	 * from this package, so their JSON shape is set by that class, not by this one.
	 */
	private AnalysisMatch.AnalysisHistory history_match;
	private InjuryFormationBean injury;
	private AnalysisMatch.AnalysisLast last_match;
	/**
	 * A list of MatchLiveBean entries; null rather than empty when the key is absent.
	 */
	private List<MatchLiveBean> league_room_list;
	/**
	 * match_assist and match_shooter share EPShooterBean, so both keys are read with one shape and
	 * a field added there appears in both.
	 */
	private EPShooterBean match_assist;
	private EPCoachBean match_coach;
	private EPJudgeBean match_judge;
	private EPBasicBean.Match_manualBean match_manual;
	private EPBasicBean.Match_player_statusBean match_player_status;
	private EPShooterBean match_shooter;
	private EPBasicBean.match_windBean match_wind;
	/**
	 * Exposed through isMember; Jackson still maps the boolean to the member key, and a missing
	 * key leaves it false.
	 */
	private boolean member;
	/**
	 * Pairs a list of VipListBean.DataBean entries with one new_status object under the same
	 * section key.
	 */
	private EPBasicBean.Money_planBean money_plan;
	private NcInfoBean nc_info;
	private EPBasicBean.New_infoDataBean new_info;
	private EPBasicBean.NewsBean news;
	private AnalysisMatch.AnalysisNext next_match;
	private AnalysisMatch.AnalysisOdds odd;
	/**
	 * EPOddChangeBean reads win, draw, lose and tips here, each as a string array.
	 */
	private EPOddChangeBean odd_change;
	/**
	 * EPOddDivergentBean binds only cold_per and tips; its nested HomeDrawAwayDivergentBean is not
	 * reached from this field.
	 */
	private EPOddDivergentBean odd_divergent;
	private EPBasicBean.Odd_manualBean odd_manual;
	private EPOddReadBean odd_read;
	private OddsCurveAllBean odd_warp;
	/**
	 * Stored as the int array Jackson built from the JSON array and handed out by getOrder without
	 * a copy; null when the key is absent.
	 */
	private int[] order;
	/**
	 * The setter suffix is the binding key, so the spelling order_recommond must match the JSON
	 * key exactly; renaming setOrder_recommond would stop this field being filled.
	 */
	private EPBasicBean.OrderRecommondBean order_recommond;
	/**
	 * Holds its tips object under hatips1, not hatips as in the other manual sections, next to a
	 * VideoBean.
	 */
	private EPBasicBean.program_guestBean program_guest;
	private EPBasicBean.recent_newsBean recent_news;
	private AnalysisMatch.AnalysisScore score;
	private SeasonFormationBean season_formation;
	private MagicShareBean share;
	private EPStatsBean stats;
	/**
	 * Match_manualBean, Stats_manualBean and recent_newsBean each wrap an
	 * EPMatchManualBean.HaTipsBean under the hatips key, so all three read the same nested shape.
	 */
	private EPBasicBean.Stats_manualBean stats_manual;
	private EPTechCompareBean tech_compare;
	private EPTechDiffBean tech_diff_team;
	private EPTechGoalBean tech_goal;
	private EPBasicBean.Tech_manualBean tech_manual;
	private EPTechMinBean tech_mining;
	private EPTechPointBean tech_point;
	private TrainListBean trainer;
	/**
	 * The expert_reason text is reached through two levels, zqmf_detail.data.expert_reason, and
	 * either level may be null.
	 */
	private EPBasicBean.Zqmf_detailBean zqmf_detail;
	/**
	 * Each entry has only string fields; a missing list stays null, and an empty JSON array yields
	 * an empty list.
	 */
	private List<EPBasicBean.zqmf_videoBean> zqmf_video;
	/**
	 * Reuses the vote type of IntelligenceDetailBean, so vote JSON here must match that bean's
	 * shape.
	 */
	private List<IntelligenceDetailBean.VoteBean> zqmf_vote;

	public EPBasicBean.analystBean getAnalyst() {
		return analyst;
	}

	public void setAnalyst(EPBasicBean.analystBean analyst) {
		this.analyst = analyst;
	}

	public EPTeamNameBean getBasic() {
		return basic;
	}

	public void setBasic(EPTeamNameBean basic) {
		this.basic = basic;
	}

	public EPBasicBean.BigDataModelBean getBig_data_model() {
		return big_data_model;
	}

	public void setBig_data_model(EPBasicBean.BigDataModelBean big_data_model) {
		this.big_data_model = big_data_model;
	}

	public BigNameListBean getBig_name_list() {
		return big_name_list;
	}

	public void setBig_name_list(BigNameListBean big_name_list) {
		this.big_name_list = big_name_list;
	}

	public EPBasicBean.box_statsBean getBox_stats() {
		return box_stats;
	}

	public void setBox_stats(EPBasicBean.box_statsBean box_stats) {
		this.box_stats = box_stats;
	}

	public List<EPConfigBean> getConfig() {
		return config;
	}

	public void setConfig(List<EPConfigBean> config) {
		this.config = config;
	}

	public String getConfig_tip() {
		return config_tip;
	}

	public void setConfig_tip(String config_tip) {
		this.config_tip = config_tip;
	}

	public EPBasicBean.ConsensusExponent getConsensus_exponent() {
		return consensus_exponent;
	}

	public void setConsensus_exponent(EPBasicBean.ConsensusExponent consensus_exponent) {
		this.consensus_exponent = consensus_exponent;
	}

	public int getData_empty() {
		return data_empty;
	}

	public void setData_empty(int data_empty) {
		this.data_empty = data_empty;
	}

	public FirstFormationBean getFirst_formation() {
		return first_formation;
	}

	public void setFirst_formation(FirstFormationBean first_formation) {
		this.first_formation = first_formation;
	}

	public EPBasicBean.Formation_manualBean getFormation_manual() {
		return formation_manual;
	}

	public void setFormation_manual(EPBasicBean.Formation_manualBean formation_manual) {
		this.formation_manual = formation_manual;
	}

	public EPGsBasicBean getGs_basic() {
		return gs_basic;
	}

	public void setGs_basic(EPGsBasicBean gs_basic) {
		this.gs_basic = gs_basic;
	}

	public AnalysisMatch.AnalysisHistory getHistory_match() {
		return history_match;
	}

	public void setHistory_match(AnalysisMatch.AnalysisHistory history_match) {
		this.history_match = history_match;
	}

	public InjuryFormationBean getInjury() {
		return injury;
	}

	public void setInjury(InjuryFormationBean injury) {
		this.injury = injury;
	}

	public AnalysisMatch.AnalysisLast getLast_match() {
		return last_match;
	}

	public void setLast_match(AnalysisMatch.AnalysisLast last_match) {
		this.last_match = last_match;
	}

	public List<MatchLiveBean> getLeague_room_list() {
		return league_room_list;
	}

	public void setLeague_room_list(List<MatchLiveBean> league_room_list) {
		this.league_room_list = league_room_list;
	}

	public EPShooterBean getMatch_assist() {
		return match_assist;
	}

	public void setMatch_assist(EPShooterBean match_assist) {
		this.match_assist = match_assist;
	}

	public EPCoachBean getMatch_coach() {
		return match_coach;
	}

	public void setMatch_coach(EPCoachBean match_coach) {
		this.match_coach = match_coach;
	}

	public EPJudgeBean getMatch_judge() {
		return match_judge;
	}

	public void setMatch_judge(EPJudgeBean match_judge) {
		this.match_judge = match_judge;
	}

	public EPBasicBean.Match_manualBean getMatch_manual() {
		return match_manual;
	}

	public void setMatch_manual(EPBasicBean.Match_manualBean match_manual) {
		this.match_manual = match_manual;
	}

	public EPBasicBean.Match_player_statusBean getMatch_player_status() {
		return match_player_status;
	}

	public void setMatch_player_status(EPBasicBean.Match_player_statusBean match_player_status) {
		this.match_player_status = match_player_status;
	}

	public EPShooterBean getMatch_shooter() {
		return match_shooter;
	}

	public void setMatch_shooter(EPShooterBean match_shooter) {
		this.match_shooter = match_shooter;
	}

	public EPBasicBean.match_windBean getMatch_wind() {
		return match_wind;
	}

	public void setMatch_wind(EPBasicBean.match_windBean match_wind) {
		this.match_wind = match_wind;
	}

	public boolean isMember() {
		return member;
	}

	public void setMember(boolean member) {
		this.member = member;
	}

	public EPBasicBean.Money_planBean getMoney_plan() {
		return money_plan;
	}

	public void setMoney_plan(EPBasicBean.Money_planBean money_plan) {
		this.money_plan = money_plan;
	}

	public NcInfoBean getNc_info() {
		return nc_info;
	}

	public void setNc_info(NcInfoBean nc_info) {
		this.nc_info = nc_info;
	}

	public EPBasicBean.New_infoDataBean getNew_info() {
		return new_info;
	}

	public void setNew_info(EPBasicBean.New_infoDataBean new_info) {
		this.new_info = new_info;
	}

	public EPBasicBean.NewsBean getNews() {
		return news;
	}

	public void setNews(EPBasicBean.NewsBean news) {
		this.news = news;
	}

	public AnalysisMatch.AnalysisNext getNext_match() {
		return next_match;
	}

	public void setNext_match(AnalysisMatch.AnalysisNext next_match) {
		this.next_match = next_match;
	}

	public AnalysisMatch.AnalysisOdds getOdd() {
		return odd;
	}

	public void setOdd(AnalysisMatch.AnalysisOdds odd) {
		this.odd = odd;
	}

	public EPOddChangeBean getOdd_change() {
		return odd_change;
	}

	public void setOdd_change(EPOddChangeBean odd_change) {
		this.odd_change = odd_change;
	}

	public EPOddDivergentBean getOdd_divergent() {
		return odd_divergent;
	}

	public void setOdd_divergent(EPOddDivergentBean odd_divergent) {
		this.odd_divergent = odd_divergent;
	}

	public EPBasicBean.Odd_manualBean getOdd_manual() {
		return odd_manual;
	}

	public void setOdd_manual(EPBasicBean.Odd_manualBean odd_manual) {
		this.odd_manual = odd_manual;
	}

	public EPOddReadBean getOdd_read() {
		return odd_read;
	}

	public void setOdd_read(EPOddReadBean odd_read) {
		this.odd_read = odd_read;
	}

	public OddsCurveAllBean getOdd_warp() {
		return odd_warp;
	}

	public void setOdd_warp(OddsCurveAllBean odd_warp) {
		this.odd_warp = odd_warp;
	}

	/**
	 * Returns the stored array itself, so writing into it changes this bean.
	 */
	public int[] getOrder() {
		return order;
	}

	public void setOrder(int[] order) {
		this.order = order;
	}

	public EPBasicBean.OrderRecommondBean getOrder_recommond() {
		return order_recommond;
	}

	public void setOrder_recommond(EPBasicBean.OrderRecommondBean order_recommond) {
		this.order_recommond = order_recommond;
	}

	public EPBasicBean.program_guestBean getProgram_guest() {
		return program_guest;
	}

	public void setProgram_guest(EPBasicBean.program_guestBean program_guest) {
		this.program_guest = program_guest;
	}

	public EPBasicBean.recent_newsBean getRecent_news() {
		return recent_news;
	}

	public void setRecent_news(EPBasicBean.recent_newsBean recent_news) {
		this.recent_news = recent_news;
	}

	public AnalysisMatch.AnalysisScore getScore() {
		return score;
	}

	public void setScore(AnalysisMatch.AnalysisScore score) {
		this.score = score;
	}

	public SeasonFormationBean getSeason_formation() {
		return season_formation;
	}

	public void setSeason_formation(SeasonFormationBean season_formation) {
		this.season_formation = season_formation;
	}

	public MagicShareBean getShare() {
		return share;
	}

	public void setShare(MagicShareBean share) {
		this.share = share;
	}

	public EPStatsBean getStats() {
		return stats;
	}

	public void setStats(EPStatsBean stats) {
		this.stats = stats;
	}

	public EPBasicBean.Stats_manualBean getStats_manual() {
		return stats_manual;
	}

	public void setStats_manual(EPBasicBean.Stats_manualBean stats_manual) {
		this.stats_manual = stats_manual;
	}

	public EPTechCompareBean getTech_compare() {
		return tech_compare;
	}

	public void setTech_compare(EPTechCompareBean tech_compare) {
		this.tech_compare = tech_compare;
	}

	public EPTechDiffBean getTech_diff_team() {
		return tech_diff_team;
	}

	public void setTech_diff_team(EPTechDiffBean tech_diff_team) {
		this.tech_diff_team = tech_diff_team;
	}

	public EPTechGoalBean getTech_goal() {
		return tech_goal;
	}

	public void setTech_goal(EPTechGoalBean tech_goal) {
		this.tech_goal = tech_goal;
	}

	public EPBasicBean.Tech_manualBean getTech_manual() {
		return tech_manual;
	}

	public void setTech_manual(EPBasicBean.Tech_manualBean tech_manual) {
		this.tech_manual = tech_manual;
	}

	public EPTechMinBean getTech_mining() {
		return tech_mining;
	}

	public void setTech_mining(EPTechMinBean tech_mining) {
		this.tech_mining = tech_mining;
	}

	public EPTechPointBean getTech_point() {
		return tech_point;
	}

	public void setTech_point(EPTechPointBean tech_point) {
		this.tech_point = tech_point;
	}

	public TrainListBean getTrainer() {
		return trainer;
	}

	public void setTrainer(TrainListBean trainer) {
		this.trainer = trainer;
	}

	public EPBasicBean.Zqmf_detailBean getZqmf_detail() {
		return zqmf_detail;
	}

	public void setZqmf_detail(EPBasicBean.Zqmf_detailBean zqmf_detail) {
		this.zqmf_detail = zqmf_detail;
	}

	public List<EPBasicBean.zqmf_videoBean> getZqmf_video() {
		return zqmf_video;
	}

	public void setZqmf_video(List<EPBasicBean.zqmf_videoBean> zqmf_video) {
		this.zqmf_video = zqmf_video;
	}

	public List<IntelligenceDetailBean.VoteBean> getZqmf_vote() {
		return zqmf_vote;
	}

	public void setZqmf_vote(List<IntelligenceDetailBean.VoteBean> zqmf_vote) {
		this.zqmf_vote = zqmf_vote;
	}

	/**
	 * Holds only the data list of DataModelBean.Model_recommendBean entries; the outer
	 * big_data_model key maps to this object and its data key maps to the list.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class BigDataModelBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<DataModelBean.Model_recommendBean> data;

		public List<DataModelBean.Model_recommendBean> getData() {
			return data;
		}

		public void setData(List<DataModelBean.Model_recommendBean> data) {
			this.data = data;
		}
	}

	/**
	 * One row with home, away and name as strings in public fields without accessors, which
	 * Jackson fills directly; a numeric JSON value for home or away arrives as its text form.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ConsensusBean implements Serializable {
		private static final long serialVersionUID = 1L;
		public String away;
		public String home;
		public String name;
	}

	/**
	 * tips is a String[] here while the tip sections use List<String>; Jackson builds either from
	 * a JSON array of strings, but callers get an array from this one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class ConsensusExponent implements Serializable {
		private static final long serialVersionUID = 1L;
		public List<EPBasicBean.ConsensusBean> list;
		public String[] tips;
	}

	/**
	 * Holds the expert_reason string; Zqmf_detailBean.data is the only field in this file typed
	 * with it.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String expert_reason;

		public String getExpert_reason() {
			return expert_reason;
		}

		public void setExpert_reason(String expert_reason) {
			this.expert_reason = expert_reason;
		}
	}

	/**
	 * One of the tips-only sections; tips is null when the key is missing and an empty list for an
	 * empty JSON array.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Formation_manualBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> tips;

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * Wraps the hatips object for match_manual.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Match_manualBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPMatchManualBean.HaTipsBean hatips;

		public EPMatchManualBean.HaTipsBean getHatips() {
			return hatips;
		}

		public void setHatips(EPMatchManualBean.HaTipsBean hatips) {
			this.hatips = hatips;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Match_player_statusBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> tips;

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * The new_status field is typed with the nested class of the same name declared further down,
	 * so new_status names both the property and its type.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Money_planBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<VipListBean.DataBean> data;
		private EPBasicBean.new_status new_status;

		public List<VipListBean.DataBean> getData() {
			return data;
		}

		public void setData(List<VipListBean.DataBean> data) {
			this.data = data;
		}

		public EPBasicBean.new_status getNew_status() {
			return new_status;
		}

		public void setNew_status(EPBasicBean.new_status new_status) {
			this.new_status = new_status;
		}
	}

	/**
	 * The new_info section's list sits under data; each entry is a new_infoBean.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class New_infoDataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<EPBasicBean.new_infoBean> data;

		public List<EPBasicBean.new_infoBean> getData() {
			return data;
		}

		public void setData(List<EPBasicBean.new_infoBean> data) {
			this.data = data;
		}
	}

	/**
	 * Alert entries for the news section, read from its data array as AlertListBean.AlertBean
	 * objects.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class NewsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<AlertListBean.AlertBean> data;

		public List<AlertListBean.AlertBean> getData() {
			return data;
		}

		public void setData(List<AlertListBean.AlertBean> data) {
			this.data = data;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Odd_manualBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> tips;

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * Four strings, including activeOrder and countOrder; a numeric JSON value arrives as text, so
	 * any arithmetic on the counts needs parsing first, and parsing null or non-numeric text
	 * throws.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class OrderRecommondBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String activeOrder;
		private String color;
		private String countOrder;
		private String msg;

		public String getActiveOrder() {
			return activeOrder;
		}

		public void setActiveOrder(String activeOrder) {
			this.activeOrder = activeOrder;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getCountOrder() {
			return countOrder;
		}

		public void setCountOrder(String countOrder) {
			this.countOrder = countOrder;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

	/**
	 * Four independent string lists keyed dxq, jc, jcrq and yp; each stays null on its own when
	 * its key is missing, so readers check them one by one.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class StatsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> dxq;
		private List<String> jc;
		private List<String> jcrq;
		private List<String> yp;

		public List<String> getDxq() {
			return dxq;
		}

		public void setDxq(List<String> dxq) {
			this.dxq = dxq;
		}

		public List<String> getJc() {
			return jc;
		}

		public void setJc(List<String> jc) {
			this.jc = jc;
		}

		public List<String> getJcrq() {
			return jcrq;
		}

		public void setJcrq(List<String> jcrq) {
			this.jcrq = jcrq;
		}

		public List<String> getYp() {
			return yp;
		}

		public void setYp(List<String> yp) {
			this.yp = yp;
		}
	}

	/**
	 * Wraps the hatips object for stats_manual, in the same shape as Match_manualBean.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Stats_manualBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPMatchManualBean.HaTipsBean hatips;

		public EPMatchManualBean.HaTipsBean getHatips() {
			return hatips;
		}

		public void setHatips(EPMatchManualBean.HaTipsBean hatips) {
			this.hatips = hatips;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Tech_manualBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> tips;

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * The video held by program_guestBean, with end_url_rex, img and names as strings; distinct
	 * from zqmf_videoBean, which uses other keys.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class VideoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String end_url_rex;
		private String img;
		private String names;

		public String getEnd_url_rex() {
			return end_url_rex;
		}

		public void setEnd_url_rex(String end_url_rex) {
			this.end_url_rex = end_url_rex;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getNames() {
			return names;
		}

		public void setNames(String names) {
			this.names = names;
		}
	}

	/**
	 * Middle level between zqmf_detail and DataBean; data is null when its key is absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Zqmf_detailBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPBasicBean.DataBean data;

		public EPBasicBean.DataBean getData() {
			return data;
		}

		public void setData(EPBasicBean.DataBean data) {
			this.data = data;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class analystBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<String> tips;

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * The box_stats section: a StatsBean under stats and a tips list side by side.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class box_statsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPBasicBean.StatsBean stats;
		private List<String> tips;

		public EPBasicBean.StatsBean getStats() {
			return stats;
		}

		public void setStats(EPBasicBean.StatsBean stats) {
			this.stats = stats;
		}

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * home_favour and away_favour are strings, so a numeric JSON value becomes text and comparing
	 * them as numbers needs parsing first; tips sits beside them.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class match_windBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String away_favour;
		private String home_favour;
		private List<String> tips;

		public String getAway_favour() {
			return away_favour;
		}

		public void setAway_favour(String away_favour) {
			this.away_favour = away_favour;
		}

		public String getHome_favour() {
			return home_favour;
		}

		public void setHome_favour(String home_favour) {
			this.home_favour = home_favour;
		}

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * One entry of new_info.data. Flags such as is_fee, is_payed and match_status are strings
	 * rather than ints or booleans, so tests on them compare text. mgr_super and mgr_user_member
	 * are nested SuperMember and VipConsumeBean objects that stay null when absent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class new_infoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String contact_user_id;
		private String good_league;
		private String good_league_txt;
		private String id;
		private String is_fee;
		private String is_payed;
		private String match_status;
		private SuperMember mgr_super;
		private VipConsumeBean mgr_user_member;
		private String nick_name;
		private String price;
		private String profile_image_url;
		private String tag;
		private String tag_color;
		private String title;

		public String getContact_user_id() {
			return contact_user_id;
		}

		public void setContact_user_id(String contact_user_id) {
			this.contact_user_id = contact_user_id;
		}

		public String getGood_league() {
			return good_league;
		}

		public void setGood_league(String good_league) {
			this.good_league = good_league;
		}

		public String getGood_league_txt() {
			return good_league_txt;
		}

		public void setGood_league_txt(String good_league_txt) {
			this.good_league_txt = good_league_txt;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getIs_fee() {
			return is_fee;
		}

		public void setIs_fee(String is_fee) {
			this.is_fee = is_fee;
		}

		public String getIs_payed() {
			return is_payed;
		}

		public void setIs_payed(String is_payed) {
			this.is_payed = is_payed;
		}

		public String getMatch_status() {
			return match_status;
		}

		public void setMatch_status(String match_status) {
			this.match_status = match_status;
		}

		public SuperMember getMgr_super() {
			return mgr_super;
		}

		public void setMgr_super(SuperMember mgr_super) {
			this.mgr_super = mgr_super;
		}

		public VipConsumeBean getMgr_user_member() {
			return mgr_user_member;
		}

		public void setMgr_user_member(VipConsumeBean mgr_user_member) {
			this.mgr_user_member = mgr_user_member;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getProfile_image_url() {
			return profile_image_url;
		}

		public void setProfile_image_url(String profile_image_url) {
			this.profile_image_url = profile_image_url;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public String getTag_color() {
			return tag_color;
		}

		public void setTag_color(String tag_color) {
			this.tag_color = tag_color;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * Status object of money_plan with color, discount, is_new and msg, all strings; is_new is
	 * text, not a boolean, so checks on it compare strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class new_status implements Serializable {
		private static final long serialVersionUID = 1L;
		private String color;
		private String discount;
		private String is_new;
		private String msg;

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public String getDiscount() {
			return discount;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public String getIs_new() {
			return is_new;
		}

		public void setIs_new(String is_new) {
			this.is_new = is_new;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

	/**
	 * Holds hatips1 and a VideoBean; because the key is hatips1 rather than hatips, reading this
	 * JSON with one of the other wrappers would skip it and leave hatips null.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class program_guestBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPMatchManualBean.HaTipsBean hatips1;
		private EPBasicBean.VideoBean video;

		public EPMatchManualBean.HaTipsBean getHatips1() {
			return hatips1;
		}

		public void setHatips1(EPMatchManualBean.HaTipsBean hatips1) {
			this.hatips1 = hatips1;
		}

		public EPBasicBean.VideoBean getVideo() {
			return video;
		}

		public void setVideo(EPBasicBean.VideoBean video) {
			this.video = video;
		}
	}

	/**
	 * Carries both a hatips object and a plain tips list; it is the only nested class here with
	 * both.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class recent_newsBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private EPMatchManualBean.HaTipsBean hatips;
		private List<String> tips;

		public EPMatchManualBean.HaTipsBean getHatips() {
			return hatips;
		}

		public void setHatips(EPMatchManualBean.HaTipsBean hatips) {
			this.hatips = hatips;
		}

		public List<String> getTips() {
			return tips;
		}

		public void setTips(List<String> tips) {
			this.tips = tips;
		}
	}

	/**
	 * One entry of zqmf_video with hd, ld, pic, title and type, all strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class zqmf_videoBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private String hd;
		private String ld;
		private String pic;
		private String title;
		private String type;

		public String getHd() {
			return hd;
		}

		public void setHd(String hd) {
			this.hd = hd;
		}

		public String getLd() {
			return ld;
		}

		public void setLd(String ld) {
			this.ld = ld;
		}

		public String getPic() {
			return pic;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}
	}
}
