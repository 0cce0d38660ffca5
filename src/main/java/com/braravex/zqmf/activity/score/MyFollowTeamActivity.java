/*
 * Shows the leagues and teams of the nation id passed to show(), in an expandable list where every
 * group is expanded after each load. Pull-down reloads page 1. Pull-up asks for the next page, and
 * success() records that page in pageNO. After each load the followed teams across all loaded
 * leagues are counted and shown, and handler messages 0 and 1 set the follow-all icon and is_fav.
 * The follow-all controls read is_fav to send follow ("1") or unfollow ("2") for the whole nation.
 * On success they rewrite the local is_fav flags instead of reloading.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.adapter.MyFollow2Adapter;
import com.braravex.zqmf.bean.MyFollowTeamBean;
import com.braravex.zqmf.bean.MyFollowWordBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 页面功能: 选择关注的球队
 * <p/>
 */
public class MyFollowTeamActivity extends BasicActivity implements View.OnClickListener
{
	private PullToRefreshFloatingGroupEListView pulltorefresh;
	private FloatingGroupExpandableListView     expandableListview;

	private CommonTopView topView;
	private TextView      tv_team_follows;
	private TextView      tv_team_follow_all;
	private LoadingView   loadingview;

	/**
	 * Leagues from every loaded page, and the same list the adapter receives; it is cleared on
	 * pull-down and again when page 1 succeeds.
	 */
	private ArrayList<MyFollowTeamBean.LeagueBean> allScoreList = new ArrayList<>();
	private List<String>                           listInterest = new ArrayList<>();

	private WrapperExpandableListAdapter wrapperAdapter;
	private MyFollow2Adapter             myFollow2Adapter;
	private ImageView iv_team_check_all;
	/**
	 * Last page that loaded successfully. It is only advanced inside success(), so a failed
	 * pull-up leaves it unchanged and the next pull-up asks for the same page again.
	 */
	private int       pageNO = 1;

	private String nation_id;

	/**
	 * The nation id travels in the extras under "nation_id", the key onInitParams reads back.
	 */
	public static void show(Activity activity, String nation_id) {
		Intent intent = new Intent(activity, MyFollowTeamActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("nation_id", nation_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		nation_id = savedInstanceState.getString("nation_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.my_follow_team_activity);
		initView();
		initListener();
	}

	private void initView() {
		loadingview = (LoadingView) this.findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener()
		{
			@Override
			public void onClick(View loadingView) {
				// Retry from the loading view requests the current page again as a refresh.
				getDataTask(pageNO, 0);
			}
		});
		rl_team_bottom = (RelativeLayout) this.findViewById(R.id.rl_team_bottom);
		ll_follow_tag = (RelativeLayout) this.findViewById(R.id.ll_follow_tag);
		ll_follow_tag.setOnClickListener(this);
		tv_team_follows = (TextView) this.findViewById(R.id.tv_team_follows);


		topView = (CommonTopView) this.findViewById(R.id.topview);
		topView.setAppTitle("选择球队");

		iv_team_check_all = (ImageView) this.findViewById(R.id.iv_team_check_all);
		// 全选
		tv_team_follow_all = (TextView) this.findViewById(R.id.tv_team_follow_all);
		tv_team_follow_all.setOnClickListener(this);

		pulltorefresh = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pulltorefresh);
		expandableListview = pulltorefresh.getRefreshableView();
		// The handler and the selected-count view are handed to the adapter, which the list sees
		// only through WrapperExpandableListAdapter.
		myFollow2Adapter = new MyFollow2Adapter(null, this, 2, handler, tv_team_follows);
		wrapperAdapter = new WrapperExpandableListAdapter(myFollow2Adapter);
		expandableListview.setAdapter(wrapperAdapter);

		expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
		{
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				WrapperExpandableListAdapter wrapperAdapter = (WrapperExpandableListAdapter) parent.getExpandableListAdapter();
				MyFollow2Adapter adapter = (MyFollow2Adapter) wrapperAdapter.getWrappedAdapter();
				return false;
			}

		});
		// Returning false leaves ExpandableListView's default expand/collapse on header taps in
		// place.
		expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
		{
			@Override
			public boolean onGroupClick(ExpandableListView parent,
										View v,
										int groupPosition,
										long id) {

				return false;
			}

		});
		// The first request runs here, so nation_id has to be set before setupViews runs.
		getDataTask(pageNO, 0);
	}

	/**
	 * Holds the most recently parsed page, replaced on each successful response.
	 */
	private List<MyFollowTeamBean.LeagueBean> list = null;

	private void initListener() {
		pulltorefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// Resetting to page 1 and clearing the lists first means the response rebuilds the
				// view from scratch.
				pageNO = 1;
				allScoreList.clear();
				listInterest.clear();
				getDataTask(pageNO, 0);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// The next page is requested here; success() stores it in pageNO once it has
				// loaded.
				getDataTask(pageNO + 1, 1);
			}
		});

	}

	private RelativeLayout rl_team_bottom;
	private RelativeLayout ll_follow_tag;

	/**
	 * 获取数据
	 *
	 * @param page
	 * @param status 0刷新 1加载更多
	 */
	public void getDataTask(int page, final int status) {
		loadingview.setVisibility(View.VISIBLE);
		// "page" is sent only when positive, and "user_id" only when someone is logged in, so the
		// server can return per-user is_fav flags.
		JSONObject jsonObject = new JSONObject();
		try {
			if (page > 0) {
				jsonObject.put("page", page);
			}
			jsonObject.put("nation_id", nation_id);
			String user_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(user_id)) {
				jsonObject.put("user_id", user_id);
			}
		} catch (Exception e) {
			e.printStackTrace();
			pulltorefresh.onRefreshComplete();
		}

		VolleyTask volley = new VolleyTask(this, AppIntefaceUrlConfig.SELECT_COUNTRY_ID);
		volley.initPOST(jsonObject, new DataTaskListener()
		{
			@Override
			public void success(String json) {
				try {
					// Page 1 replaces the accumulated leagues and later pages append. Example:
					// with pageNO 2, a pull-up requests 3 and pageNO becomes 3 only here.
					if (page == 1) {
						allScoreList.clear();
					}
					pageNO = page;
					ObjectMapper objectMapper = new ObjectMapper();
					TypeReference<ArrayList<MyFollowTeamBean.LeagueBean>> t = new TypeReference<ArrayList<MyFollowTeamBean.LeagueBean>>()
					{
					};
					list = objectMapper.readValue(json, t);
					if (null != list) {
						// An empty page after the first still just hides the loading view. Only an
						// empty first page counts as no data.
						if (list.size() > 0 || page > 1) {
							loadingview.hiddenLoadingView();
						} else {
							// An empty first page hides the bottom follow-all bar; it is not made
							// visible again in this class.
							rl_team_bottom.setVisibility(View.GONE);
							loadingview.showNoData();
						}

						allScoreList.addAll(list);
					}
					// Counts over all loaded leagues, not just this page. Example: teams with
					// is_fav {1,0} and {1,1} give count 3 and flag true, so message 0 shows the
					// unchecked icon.
					boolean flag = false; // 是否存在未关注的球队
					int count = 0; // 已选数量
					List<MyFollowTeamBean.TeamBean> teamBeans = null;
					for (MyFollowTeamBean.LeagueBean leagueBean : allScoreList) {
						teamBeans = leagueBean.getTeams();
						for (MyFollowTeamBean.TeamBean teamBean : teamBeans) {
							if (teamBean.is_fav == 0) {
								flag = true;
							} else {
								count++;
							}
						}
					}
					Logger.i("------flag---->" + flag);
					tv_team_follows.setText("已选:" + count);
					// The icon and is_fav are updated through the handler rather than directly, so
					// that state changes only in handleMessage.
					if (flag) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
					myFollow2Adapter.setList(allScoreList);
					// Expands every group so all teams are visible without tapping a league.
					for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
						expandableListview.expandGroup(i);
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.showNoData();
				} finally {
					// Runs after both a good parse and an exception, so the pull-to-refresh header
					// always stops.
					pulltorefresh.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				volleyTaskError.printStackTrace();
				pulltorefresh.onRefreshComplete();
				loadingview.loadingFail();
			}
		});
	}

	/**
	 * Message 0 means at least one loaded team is unfollowed, giving the unchecked icon and is_fav
	 * 0. Message 1 means all loaded teams are followed, giving the checked icon and is_fav 1.
	 */
	private Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:// 未全选
					iv_team_check_all.setImageResource(R.drawable.select_outfocus);
					is_fav = 0;
					break;
				case 1:// 已全选
					iv_team_check_all.setImageResource(R.drawable.select_infocus);
					is_fav = 1;
					break;
			}
		}
	};

	/**
	 * 1 means every loaded team is followed; onClick then sends unfollow ("2") instead of follow
	 * ("1").
	 */
	private int is_fav = 0; // 是否全选

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The follow-all text and the bottom bar run the same toggle.
			case R.id.tv_team_follow_all:
				if (is_fav == 1) { // 取消关注
					FocusMatch("2", nation_id);
				} else {
					FocusMatch("1", nation_id);
				}
				break;
			case R.id.ll_follow_tag:
				if (is_fav == 1) { // 取消关注
					FocusMatch("2", nation_id);
				} else {
					FocusMatch("1", nation_id);
				}
				break;
			case R.id.tv_topRightText:
				// Posts a MyFollowWordBean on the default EventBus before closing.
				EventBus.getDefault().post(new MyFollowWordBean());
				finish();
				break;
		}
	}

	/**
	 * 一键关注/取消关注
	 *
	 * @param action
	 * @param nation_id
	 */
	private void FocusMatch(final String action, String nation_id) {
		JSONObject json = new JSONObject();
		String url = "";
		try {
			json.put("type", action);
			url = AppIntefaceUrlConfig.MY_ATTENTION_TEAM_ALL;
			json.put("nation_id", nation_id);
			json.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask volleyTask = new VolleyTask(this, url);
		volleyTask.initPOST(json, new DataTaskListener()
		{
			@Override
			public void success(String json) {
				try {
					int count = 0;
					List<MyFollowTeamBean.TeamBean> teamBeans = null;
					// The branch is chosen from the action that was sent, not from anything in the
					// response body.
					if (action.equals("1")) {
						Tips.showTips(MyFollowTeamActivity.this, "已关注成功");
						iv_team_check_all.setImageResource(R.drawable.select_infocus);
						is_fav = 1;
						for (MyFollowTeamBean.LeagueBean leagueBean : allScoreList) {
							leagueBean.is_fav = 1;
							teamBeans = leagueBean.getTeams();
							for (MyFollowTeamBean.TeamBean teamBean : teamBeans) {
								teamBean.is_fav = 1;
								count++;
							}
						}
						tv_team_follows.setText("已选:" + count);
					} else {
						Tips.showTips(MyFollowTeamActivity.this, "已取消关注");
						iv_team_check_all.setImageResource(R.drawable.select_outfocus);
						is_fav = 0;

						for (MyFollowTeamBean.LeagueBean leagueBean : allScoreList) {
							leagueBean.is_fav = 0;
							teamBeans = leagueBean.getTeams();
							for (MyFollowTeamBean.TeamBean teamBean : teamBeans) {
								teamBean.is_fav = 0;
							}
						}
						tv_team_follows.setText("已选:0");
					}
					myFollow2Adapter.setList(allScoreList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				volleyTaskError.printStackTrace();
				// A failed request only shows the error message; icon, flags and count keep their
				// previous values.
				Tips.showTips(MyFollowTeamActivity.this, volleyTaskError.getMessage());
			}
		});
	}
}
