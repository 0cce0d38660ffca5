/*
 * Lets the user choose which leagues to follow on the schedule screen. Setup posts to the
 * hot-league endpoint. Leagues whose is_fav is "1" are marked checked, and their ids and names are
 * saved to preferences as comma-joined strings. All leagues are then grouped by f_char into sorted
 * sections, and a side bar jumps between them. A grid lists the checked leagues, rebuilt from
 * comma strings; tapping a grid item unchecks that league in every section. Two handlers keep the
 * count label in step with both adapters, and the confirm button saves the selection locally and
 * posts it to the set-star endpoint.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.adapter.ScoreScreenAdapter2;
import com.braravex.zqmf.adapter.ScoreScreenAdapter2_1;
import com.braravex.zqmf.bean.ScoreScreenBean;
import com.braravex.zqmf.bean.ScoreScreenBean.ScoreScreenBeandata;
import com.braravex.zqmf.bean.ScoreScreenBean2;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyShoopdailog;
import com.braravex.zqmf.views.handle.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 赛程按钮
 * 
 */
public class ScoreScreenActivity3 extends BasicActivity implements
		View.OnClickListener {
	private CommonTopView topview;
	/**
	 * Held at 2, so the empty-data notice in getDataTask, which is skipped only when menu is 3,
	 * always shows for an empty response.
	 */
	private int menu = 2;
	private LoadingView loadingview1;
	private RelativeLayout rl_view1;
	private int type;
	private ListView ListView_lvcountry;
	private SideBar sidrbar;
	private TextView dialog;
	MyShoopdailog dialogs;
	/**
	 * Static, so the count is shared by every instance of this screen; getDataShowSel resets it to
	 * zero before recounting.
	 */
	public static int select_count = 0;
	private ScoreScreenAdapter2 scoreScreenAdapter;
	/**
	 * allnum keeps the league count of the last response; lottery is set to 1 in initHead.
	 */
	private int allnum, lottery = 0;
	private AppMain app = AppMain.getApp();
	/**
	 * Turns arg1 44 into arg1 66 with the same arg2 and hands it to handler through
	 * dispatchMessage, which runs at once on the calling thread rather than being queued.
	 */
	private Handler handlernumber = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 44) {
				Message m = new Message();
				m.arg1 = 66;
				m.arg2 = msg.arg2;
				handler.dispatchMessage(m);
			}
		}
	};
	private MyGridView gv_lvcountry;
	public ScoreScreenAdapter2_1 checkAdapter;
	ArrayList<ScoreScreenBean2> bean2s = null;
	private TextView tv_textnum;
	/**
	 * arg1 66 adds arg2 as a delta, so a count of 3 with arg2 -1 becomes 2; arg1 67 replaces the
	 * count with arg2. Both update tv_textnum.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg.arg1 == 66) {
				select_count += msg.arg2;
				tv_textnum.setText(select_count + "");
			} else if (msg.arg1 == 67) {
				select_count = msg.arg2;
				tv_textnum.setText(select_count + "");
			}
		}
	};

	/**
	 * 启动activity
	 * 
	 * @param activity
	 *            Activity
	 */
	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, ScoreScreenActivity3.class));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// The layout must be set before initHead and initview look up their views.
		setContentView(R.layout.score_select_layout3);
		initHead();
		initview();
	}

	@Override
	protected void onInitParams(Bundle params) {

	}

	@Override
	protected void gobackButtonClick() {
		// Leaving by back clears the refresh flag that the confirm button sets to true.
		AppMain.getApp().setIs_refresh_scroe(false);
		super.gobackButtonClick();
	}

	private void initHead() {
		// type is the key into app.getAg0(), which changeBeans reads to restore the list position.
		type = app.getScreen_type();
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("赛程设置");
			// The confirm icon is always shown and routed to onClick.
			lottery = 1;
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.setRightTextImg("", R.drawable.confirm_icon);
			topview.getRightTextView().setOnClickListener(this);
	}

	@SuppressWarnings("unchecked")
	private void initview() {
		scoreScreenAdapter = new ScoreScreenAdapter2(this, this, handler, 1);
		loadingview1 = (LoadingView) this.findViewById(R.id.loadingview1);
		loadingview1.setOnClickListener(this);
		rl_view1 = (RelativeLayout) findViewById(R.id.rl_view1);
		ListView_lvcountry = (ListView) findViewById(R.id.listView_lvcountry);
		sidrbar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		sidrbar.setTextView(dialog);
		ListView_lvcountry.setAdapter(scoreScreenAdapter);
		gv_lvcountry = (MyGridView) findViewById(R.id.gv_lvcountry);
		checkAdapter = new ScoreScreenAdapter2_1(this, handler, handlernumber, 2);
		gv_lvcountry.setAdapter(checkAdapter);
		gv_lvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				// stringZList(true) rebuilds the checked leagues from the list adapter, so
				// position picks the league in that order. Every entry in bean2s with the same
				// league id is unchecked; for example, tapping the item with id "12" clears "12"
				// in whichever section holds it. Both adapters are then refreshed.
				checkAdapter.setOneState(0, position);
				ArrayList<ScoreScreenBean.ScoreScreenBeandata> listbeans = stringZList(true);
				if (listbeans != null && listbeans.size() > 0) {
					ScoreScreenBean.ScoreScreenBeandata beandata = listbeans.get(position);
					Logger.i("------1111111---->" + beandata.getLeague_name());
					if (bean2s != null) {
						for (int i = 0; i < bean2s.size();i++) {
							for (ScoreScreenBeandata beandata2:bean2s.get(i).getBeandata()) {
								if (beandata.getLeague_id().equals(beandata2.getLeague_id())) {
									beandata2.setIs_check(false);
									beandata.setIs_check(false);
								}
							}
						}
						scoreScreenAdapter.updateListView(bean2s, type);
						checkAdapter.updateListView(null, stringZList(true));
					}
				}
			}
		});
		sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// The section is looked up by the first character of the touched letter; -1 means
				// no section starts with it, so the list is left where it is.
				int position = scoreScreenAdapter
						.getPositionForSection(s.charAt(0));
				if (position != -1) {
					ListView_lvcountry.setSelection(position);
				}
			}
		});
		tv_textnum = (TextView) findViewById(R.id.tv_textnum);
		// The fetch comes last because its callbacks use tv_textnum and both adapters.
		getDataTask();
	}

	@Override
	public void onClick(View v) {
		// Tapping the loading view retries the fetch.
		if (v == loadingview1)
			getDataTask();
		else if (v == topview.getRightTextView()) {
			AppMain.getApp().setIs_refresh_scroe(true);
			// The comma strings of checked ids and names come from the list adapter and are saved
			// locally before the post; the screen closes only when the post succeeds.
			String ifavIndex = scoreScreenAdapter.getString();
			String ifavVName = scoreScreenAdapter.getStringScore();
			PersonSharePreference.saveScoreSetting(ifavIndex);
			PersonSharePreference.saveScoreSettingV(ifavVName);
			setLeagueStar(ifavIndex, ifavVName);
		}
	}

	/**
	 * 赛程定制成功弹框
	 */
	private void dialogShow(String content) {
		dialogs = new MyShoopdailog(this);
		dialogs.showDialog(R.layout.score_setting_toast, 0, 0);
		TextView tv_content = (TextView) dialogs
				.findViewById(R.id.tv_score_toast_content);
		// Commas in the names are shown as "、", and tapping confirm dismisses the dialog and
		// closes the screen.
		tv_content.setText(Html
				.fromHtml("成功定制联赛:" + " <font color=\"#2d3859\">"
						+ content.replaceAll(",", "、") + "</font>"));
		TextView tv_confirm = (TextView) dialogs
				.findViewById(R.id.tv_score_toast_confirm);
		tv_confirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialogs.dismiss();
				finish();
			}
		});
	}

	/**
	 * 是否选择
	 * 
	 * @param list
	 */
	private void getDataShowSel(ArrayList<ScoreScreenBean.ScoreScreenBeandata> list) {
		// Example: three leagues with is_fav "1", "0", "1" leave a count of 2 and the ids saved as
		// "a,c" once the trailing comma is cut off.
		select_count = 0;
		if (list == null && list.size() <= 0)
			return;
		String ifavIndex = "";
		String ifavVName = "";
		for (int i = 0; i < list.size(); i++) {
			ScoreScreenBeandata beandata = list.get(i);
			if (beandata.getIs_fav().equals("1")) {
				ifavIndex += beandata.getLeague_id() + ",";
				ifavVName += beandata.getLeague_name() + ",";
				beandata.setIs_check(true);
				select_count++;
			} else {
				beandata.setIs_check(false);
			}
		}
		if (StrUtil.isNotEmpty(ifavIndex) && StrUtil.isNotEmpty(ifavVName)) {
			// substring drops the trailing comma that the loop appends after each entry.
			PersonSharePreference.saveScoreSetting(ifavIndex.substring(0,ifavIndex.length() - 1));
			PersonSharePreference.saveScoreSettingV(ifavVName.substring(0,ifavVName.length() - 1));
			// false makes the grid read the strings just written to preferences.
			checkAdapter.updateListView(null, stringZList(false));
		} else {
			// With no favourites, empty strings are saved; splitting "" yields one empty element,
			// which stringZList skips, so the grid gets no items.
			PersonSharePreference.saveScoreSetting("");
			PersonSharePreference.saveScoreSettingV("");
		}
		tv_textnum.setText(select_count + "");
	}
	/**
	 * 组织显示数据
	 * @param current true 目前状态, false 缓存值
	 */
	public ArrayList<ScoreScreenBeandata> stringZList(boolean current) {
		// Ids and names are paired by index, so both strings must list the same number of entries
		// in the same order; for example, "3,7" with "A,B" gives two checked items, (3,A) and
		// (7,B).
		ArrayList<ScoreScreenBeandata> listBeans = new ArrayList<ScoreScreenBean.ScoreScreenBeandata>();
		String ifavIndex,ifavVName;
		if (current) {
			ifavIndex = scoreScreenAdapter.getString();
			ifavVName = scoreScreenAdapter.getStringScore();
		} else {
			ifavIndex = PersonSharePreference.getScoreSetting();
			ifavVName = PersonSharePreference.getScoreSettingV();
		}
		String[] indexs = ifavIndex.split(",");
		String[] values = ifavVName.split(",");
		// split never returns null, and splitting an empty string still gives one element, so this
		// branch runs and the emptiness check inside filters blanks.
		if (indexs != null && indexs.length > 0 && values != null && values.length > 0) {
			gv_lvcountry.setVisibility(View.VISIBLE);
			for (int i = 0; i < indexs.length; i++) {
				if (StrUtil.isNotEmpty(values[i]) && StrUtil.isNotEmpty(indexs[i])) {
					ScoreScreenBeandata beandata = new ScoreScreenBeandata();
					beandata.setLeague_name(values[i]);
					beandata.setLeague_id(indexs[i]);
					Logger.i("-------33333----->" + values[i] + "--" + indexs[i]);
					beandata.setIs_check(true);
					listBeans.add(beandata);
				}
			}
		} else {
			gv_lvcountry.setVisibility(View.GONE);
		}
		Logger.i("-----222222----->" + listBeans.size());
		return listBeans;
	}
	/**
	 * 获取数据
	 */
	private void getDataTask() {
		// The waiting tip is hidden in the success, exception and failure paths.
		Tips.showWaitingTips(this);
		JSONObject json = new JSONObject();
		new VolleyTask(this, AppIntefaceUrlConfig.KEYNOTE_HOTLEAGUE)
				.initPOST(json, true, new DataTaskListener() {
					@SuppressWarnings("unchecked")
					@Override
					public void success(String result) {
						try {
							Tips.hiddenWaitingTips(ScoreScreenActivity3.this);
							loadingview1.setVisibility(View.GONE);
							ObjectMapper mapper = new ObjectMapper();
							ArrayList<ScoreScreenBeandata> mList = new ArrayList<ScoreScreenBeandata>();
							ScoreScreenBean2 bean2 = new ScoreScreenBean2();
							ScoreScreenBean bean = mapper.readValue(result,ScoreScreenBean.class);
							// An empty list still goes on to getDataShowSel and changeBeans, which
							// clear the saved selection and the sections.
							if (bean.getData().size() < 1 && menu != 3) { // 无数据
								loadingview1.setVisibility(View.VISIBLE);
								loadingview1.setResultText("暂无数据");
							}
							allnum = bean.getData().size();
							// is_check flags must be set before changeBeans hands the leagues to
							// the list adapter.
							getDataShowSel(bean.getData());
							changeBeans(bean.getData());
						} catch (Exception e) {
							e.printStackTrace();
							Tips.hiddenWaitingTips(ScoreScreenActivity3.this);
						}
					}

					@Override
					public void fail(VolleyTaskError e) {
						Tips.hiddenWaitingTips(ScoreScreenActivity3.this);
						// On failure, the loading view's text shows the error; tapping the loading
						// view retries.
						loadingview1.setResultText(e.getMessage());
						e.printStackTrace();
					}
				});
	}
	
	/**
	 * 设置联赛关注
	 * @param ifavIndex 关注联赛内部数据
	 * @param ifavVName 关注联赛数据
	 */
	public void setLeagueStar(String ifavIndex, String ifavVName) {
		VolleyTask volleyTask = new VolleyTask(this,AppIntefaceUrlConfig.KEYNOTE_SET_STAR);
		JSONObject json = new JSONObject();
		Tips.showWaitingTips(this);
		try {
			// An empty id string posts an empty league_arr; otherwise Jackson writes the ids as a
			// JSON array string, so "5,9" becomes ["5","9"], kept as strings.
			JSONArray arr = new JSONArray();
			if (StrUtil.isNotEmpty(ifavIndex)) {
				ObjectMapper mapper = new ObjectMapper();
				String[] leagueIds = ifavIndex.split(",");
				arr = new JSONArray(mapper.writeValueAsString(leagueIds));
			}
			json.put("league_arr", arr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		volleyTask.initPOST(json, new DataTaskListener() {
			@Override
			public void success(String result) {
				Tips.hiddenWaitingTips(ScoreScreenActivity3.this);
				Tips.showTips(ScoreScreenActivity3.this, "保存成功");
				// Only success closes the screen; on failure the user stays here with the
				// selection already saved locally.
				finish();
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.hiddenWaitingTips(ScoreScreenActivity3.this);
				if (dialogs != null)
					dialogs.dismiss();
				e.printStackTrace();
			}
		});
	}
	/**
	 * The LinkedHashMap collects each distinct f_char once, and each section keeps its leagues in
	 * response order. For example, f_char values B, A, B give section A with the second league and
	 * section B with the first and third. Sections are then sorted by String.compareTo, which is
	 * case-sensitive.
	 */
	public void changeBeans(ArrayList<ScoreScreenBeandata> beans){
		bean2s = new ArrayList<ScoreScreenBean2>();
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (ScoreScreenBeandata beandata : beans) {
			String char_data = beandata.getF_char();
			map.put(char_data, char_data);
		}
		for (String key : map.keySet()) {
			ScoreScreenBean2 bean2 = new ScoreScreenBean2();
			ArrayList<ScoreScreenBeandata> beans2 = new ArrayList<ScoreScreenBeandata>();
			for (int i = 0; i < beans.size(); i++) {
				ScoreScreenBeandata bean = beans.get(i);
				if (key.equals(bean.getF_char())) 
					beans2.add(bean);
			}
			bean2.setF_char(map.get(key));
			bean2.setBeandata(beans2);
			bean2s.add(bean2);
		}
		Collections.sort(bean2s, new Comparator<ScoreScreenBean2>() {

			@Override
			public int compare(ScoreScreenBean2 arg0, ScoreScreenBean2 arg1) {
				return arg0.getF_char().compareTo(arg1.getF_char());
			}
		});
		scoreScreenAdapter.updateListView(bean2s, type);
		// Scrolls to the position stored for this type, if one is set.
		if (!TextUtils.isEmpty(app.getAg0().get(type))) 
			ListView_lvcountry.setSelection(StrUtil.toInt(app.getAg0().get(type)));
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is KeyEvent.KEYCODE_BACK; it runs the same path as the top bar's back button
		// instead of the default handling.
		if (keyCode == 4) {// 返回键
			gobackButtonClick();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
