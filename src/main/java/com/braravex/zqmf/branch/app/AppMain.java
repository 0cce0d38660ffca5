/*
 * Application subclass that keeps its instance in a static field, so getApp returns null until
 * onCreate runs. At start-up it resolves the configuration base URL into preferences and registers
 * AppActivities. After that it serves as a process-wide store of screen state: filter maps keyed
 * by tab type, closed-ad flags, dates and selection beans, all reached through getters and
 * setters. The getters hand out the live maps, so a change made by one caller is seen by all.
 */
package com.braravex.zqmf.branch.app;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean.BigdataBean;
import com.braravex.zqmf.bean.Base1Bean;
import com.braravex.zqmf.bean.NewBoxSelectBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口, 保存全局状态
 */
public class AppMain extends Application {

	/** 配置接口地址的默认值; 系统属性 base_config_url 可指向其他主机 */
	private static final String BASE_CONFIG_URL_DEFAULT = "http://app.example/";

	/**
	 * Assigned in onCreate. The system creates one Application per process, so every caller shares
	 * this instance.
	 */
	private static AppMain app;

	/** 最后离开的页面和时间 */
	public static String currentStopActivity = "";
	public static long tempStopTime;

	/** 夜间模式遮罩 */
	public View mNightView;
	public boolean mIsAddedView;

	/** 插屏广告开关与间隔(毫秒) */
	public boolean isShowAdView;
	public long showTime;

	private Base1Bean base1Bean;
	private DataInitBean initBean;
	/**
	 * Starts as an empty BigdataBean, so getSelectInitBean returns non-null until the setter
	 * replaces it.
	 */
	private BigdataBean selectInitBean = new BigdataBean();
	private NewBoxSelectBean jc_box_sleBean, yp_box_sleBean, dxq_box_sleBean;

	// 比分筛选, 按页签类型保存
	private Map<Integer, String> sxleague_id = new HashMap<Integer, String>();
	private Map<Integer, String> gsm_match_ids = new HashMap<Integer, String>();
	private Map<Integer, String> lottery = new HashMap<Integer, String>();
	private Map<Integer, String> menu = new HashMap<Integer, String>();
	/**
	 * ag0 is the only filter map with a setter. setAg0 swaps the instance, so a reference taken
	 * earlier from getAg0 no longer reflects the stored map.
	 */
	private Map<Integer, String> ag0 = new HashMap<Integer, String>();
	private Map<Integer, String> allxuan = new HashMap<Integer, String>();
	private Map<Integer, String> fanxuan = new HashMap<Integer, String>();
	private Map<Integer, String> search_term_type = new HashMap<Integer, String>();
	private Map<Integer, String> mapRecomm = new HashMap<Integer, String>();
	// 已关闭的广告
	private Map<Integer, Boolean> guanggao_show = new HashMap<Integer, Boolean>();
	private Map<String, Boolean> scoreguanggao_show = new HashMap<String, Boolean>();
	private Map<Integer, Object> score_detial_ad_map = new HashMap<Integer, Object>();
	/**
	 * Created empty, and no method in this class replaces it. getRecom_types returns it live.
	 */
	private ArrayList<Integer> recom_types = new ArrayList<Integer>();

	private boolean is_refresh_scroe;
	private boolean refreshAlert;
	private int all;
	private int app_tab_index;
	/**
	 * Defaults to 1, while the other int fields start at 0.
	 */
	private int screen_type = 1;
	private int typeIsSel;
	private int hot1, hot2, hot3;
	private int lottery1, lottery2, lottery3;
	/**
	 * This and the other date and filter strings start as empty strings rather than null, so their
	 * getters return "" until a setter stores another value.
	 */
	private String score_date = "";
	private String attentionScoreDate = "";
	private String notStartScoreDate = "";
	private String magicDate = "";
	private String ctStr = "";
	private String lgStr = "";
	private String trGq = "";
	private String trSy = "";
	private String type = "";
	private String aFilter = "";
	/**
	 * Null until setFocus_id is called. The list is stored by reference, not copied.
	 */
	private List<String> focus_id;

	public static AppMain getApp() {
		return app;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so that code reached from the rest of onCreate can already use getApp.
		app = this;
		// 须在读取AppIntefaceUrlConfig之前设置
		String baseUrl = System.getProperty(PersonSharePreference.BASE_CONFIG_URL);
		// Three cases. If the property is set to y, y is written and overrides any stored value.
		// If the property is unset and the stored value is empty, the default is written. If the
		// property is unset and the stored value is x, x is kept.
		if (baseUrl != null || TextUtils.isEmpty(PersonSharePreference.getStringMes(PersonSharePreference.BASE_CONFIG_URL))) {
			PersonSharePreference.setStringMes(PersonSharePreference.BASE_CONFIG_URL, baseUrl != null ? baseUrl : BASE_CONFIG_URL_DEFAULT);
		}
		// Registered in onCreate, before any activity is created, so the list sees every activity.
		registerActivityLifecycleCallbacks(new AppActivities());
	}

	/** 夜间模式: 在页面上盖一层不接收触摸的遮罩 */
	public void initNightView(Activity activity) {
		// The overlay is added once: after a successful add, later calls return immediately, even
		// when they pass a different activity.
		if (mIsAddedView) {
			return;
		}
		// The overlay is an application-type window that takes neither touches nor focus, so input
		// still reaches the page below. TRANSLUCENT allows a see-through colour.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		mNightView = new View(activity);
		// mIsAddedView is set only after addView returns. If addView throws, the flag stays false
		// and a later call tries again.
		activity.getWindowManager().addView(mNightView, params);
		mIsAddedView = true;
	}

	public Base1Bean getBase1Bean() {
		return base1Bean;
	}

	public DataInitBean getInitBean() {
		return initBean;
	}

	public void setInitBean(DataInitBean initBean) {
		this.initBean = initBean;
	}

	public BigdataBean getSelectInitBean() {
		return selectInitBean;
	}

	public void setSelectInitBean(BigdataBean selectInitBean) {
		this.selectInitBean = selectInitBean;
	}

	public NewBoxSelectBean getJc_box_sleBean() {
		return jc_box_sleBean;
	}

	public void setJc_box_sleBean(NewBoxSelectBean jc_box_sleBean) {
		this.jc_box_sleBean = jc_box_sleBean;
	}

	public NewBoxSelectBean getYp_box_sleBean() {
		return yp_box_sleBean;
	}

	public void setYp_box_sleBean(NewBoxSelectBean yp_box_sleBean) {
		this.yp_box_sleBean = yp_box_sleBean;
	}

	public NewBoxSelectBean getDxq_box_sleBean() {
		return dxq_box_sleBean;
	}

	public void setDxq_box_sleBean(NewBoxSelectBean dxq_box_sleBean) {
		this.dxq_box_sleBean = dxq_box_sleBean;
	}

	public Map<Integer, String> getSxleague_id() {
		return sxleague_id;
	}

	public Map<Integer, String> getGsm_match_ids() {
		return gsm_match_ids;
	}

	public Map<Integer, String> getLottery() {
		return lottery;
	}

	public Map<Integer, String> getMenu() {
		return menu;
	}

	public Map<Integer, String> getAg0() {
		return ag0;
	}

	public void setAg0(Map<Integer, String> ag0) {
		this.ag0 = ag0;
	}

	public Map<Integer, String> getAllxuan() {
		return allxuan;
	}

	public Map<Integer, String> getFanxuan() {
		return fanxuan;
	}

	public Map<Integer, String> getSearch_term_type() {
		return search_term_type;
	}

	public Map<Integer, String> getMapRecomm() {
		return mapRecomm;
	}

	public Map<Integer, Boolean> getGuanggao_show() {
		return guanggao_show;
	}

	public Map<String, Boolean> getScoreguanggao_show() {
		return scoreguanggao_show;
	}

	public Map<Integer, Object> getScore_detial_ad_map() {
		return score_detial_ad_map;
	}

	public void setScore_detial_ad_map(Map<Integer, ?> map) {
		// Copies the given map, so later edits to the caller's map do not reach the stored one. A
		// null argument throws from the HashMap constructor.
		this.score_detial_ad_map = new HashMap<Integer, Object>(map);
	}

	public ArrayList<Integer> getRecom_types() {
		return recom_types;
	}

	public boolean isIs_refresh_scroe() {
		return is_refresh_scroe;
	}

	public void setIs_refresh_scroe(boolean is_refresh_scroe) {
		this.is_refresh_scroe = is_refresh_scroe;
	}

	public void setRefreshAlert(boolean refreshAlert) {
		this.refreshAlert = refreshAlert;
	}

	public int getAll() {
		return all;
	}

	public void setAll(int all) {
		this.all = all;
	}

	public int getApp_tab_index() {
		return app_tab_index;
	}

	public void setApp_tab_index(int app_tab_index) {
		this.app_tab_index = app_tab_index;
	}

	public int getScreen_type() {
		return screen_type;
	}

	public void setScreen_type(int screen_type) {
		this.screen_type = screen_type;
	}

	public void setTypeIsSel(int typeIsSel) {
		this.typeIsSel = typeIsSel;
	}

	public void setHot1(int hot1) {
		this.hot1 = hot1;
	}

	public void setHot2(int hot2) {
		this.hot2 = hot2;
	}

	public void setHot3(int hot3) {
		this.hot3 = hot3;
	}

	public void setLottery1(int lottery1) {
		this.lottery1 = lottery1;
	}

	public void setLottery2(int lottery2) {
		this.lottery2 = lottery2;
	}

	public void setLottery3(int lottery3) {
		this.lottery3 = lottery3;
	}

	public String getScore_date() {
		return score_date;
	}

	public void setScore_date(String score_date) {
		this.score_date = score_date;
	}

	public String getAttentionScoreDate() {
		return attentionScoreDate;
	}

	public void setAttentionScoreDate(String attentionScoreDate) {
		this.attentionScoreDate = attentionScoreDate;
	}

	public String getNotStartScoreDate() {
		return notStartScoreDate;
	}

	public void setNotStartScoreDate(String notStartScoreDate) {
		this.notStartScoreDate = notStartScoreDate;
	}

	public String getMagicDate() {
		return magicDate;
	}

	public void setMagicDate(String magicDate) {
		this.magicDate = magicDate;
	}

	public String getCtStr() {
		return ctStr;
	}

	public void setCtStr(String ctStr) {
		this.ctStr = ctStr;
	}

	public String getLgStr() {
		return lgStr;
	}

	public void setLgStr(String lgStr) {
		this.lgStr = lgStr;
	}

	public String getTrGq() {
		return trGq;
	}

	public void setTrGq(String trGq) {
		this.trGq = trGq;
	}

	public String getTrSy() {
		return trSy;
	}

	public void setTrSy(String trSy) {
		this.trSy = trSy;
	}

	public void setType(String type) {
		this.type = type;
	}

	/** 关注的比赛 */
	public void setFocus_id(List<String> focus_id) {
		this.focus_id = focus_id;
	}

	public void setAFilter(String aFilter) {
		this.aFilter = aFilter;
	}
}
