/*
 * Shows the competitions of one nation or category, loads them from the server, and lets the user
 * follow or unfollow all of them in one action. onInitParams reads the extras that show packs,
 * then setupViews builds the views and starts the first load. type picks the loader: getCI for 1
 * and 2, and getLeague for any other value. Both loaders store the parsed items in the shared list
 * field, count the followed ones and post 0 or 1 to handler, which sets the select-all icon and
 * is_fav. onClick reads is_fav to choose the action, and FocusMatch's success callback rewrites
 * every item in list, so it works on the list left by the last successful load.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MyFollowSearchAdapter;
import com.braravex.zqmf.activity.circle.bean.MyFollwSearchBean;
import com.braravex.zqmf.bean.MyFollowWordBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFollowLeagueActivity extends BasicActivity implements
		View.OnClickListener {
	/**
	 * Passed to startActivityForResult in show, so the caller can match this activity's result by
	 * this code.
	 */
	public static final int requestCode = 805;

	private String nation_id;
	private String img;
	private int type = 0; // 0 联赛 1 杯赛 2 洲际
	private String name;

	private int pageNO = 1;
	private CommonTopView topview;
	private RelativeLayout ll_follow_tag;
	private TextView tv_follows;
	private LoadingView loadingview;
	private PullToRefreshListView listview;
	private TextView tv_follow_tag;
	private RelativeLayout rl_bottom_menu;
	private MyFollowSearchAdapter myFollowLeagueAdapter;
	private ImageView iv_check_all;
	/**
	 * Created on the main thread, so handleMessage runs there. The adapter receives this handler
	 * too. Message 0 shows the unselected icon and sets is_fav to 0, so the next tap follows all;
	 * message 1 does the reverse. Other codes are ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case 0:
				iv_check_all.setImageResource(R.drawable.select_outfocus);
				is_fav = 0;
				break;
			case 1:
				iv_check_all.setImageResource(R.drawable.select_infocus);
				is_fav = 1;
				break;
			default:
				break;
			}
		};
	};

	/**
	 * The bundle keys must match those read in onInitParams. type is stored with putInt because it
	 * is read back with getInt.
	 */
	public static void show(Activity activity, String nation_id, String img,
			int type, String name) {
		Intent intent = new Intent(activity, MyFollowLeagueActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("nation_id", nation_id);
		bundle.putString("img", img);
		bundle.putInt("type", type);
		bundle.putString("name", name);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onInitParams(Bundle param) {
		nation_id = param.getString("nation_id");
		img = param.getString("img");
		// getInt returns 0 when the key is absent, which falls into the default (league) branches
		// everywhere type is switched on.
		type = param.getInt("type");
		name = param.getString("name");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_follow_league);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		rl_bottom_menu = (RelativeLayout) findViewById(R.id.rl_bottom_menu);
		ll_follow_tag = (RelativeLayout) findViewById(R.id.ll_follow_tag);
		ll_follow_tag.setOnClickListener(this);
		tv_follows = (TextView) findViewById(R.id.tv_follows);

		topview.setAppTitle(name);

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				// Retrying from the loading view repeats the same loader that the first load used.
				switch (type) {
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				default:
					getLeague();
					break;
				}

			}
		});

		listview = (PullToRefreshListView) findViewById(R.id.listview);
		tv_follow_tag = (TextView) findViewById(R.id.tv_follow_tag);
		tv_follow_tag.setOnClickListener(this);
		

		// All three branches disable pull refresh, so the refresh listener below cannot fire while
		// this mode holds.
		switch (type) {
		case 1:
			listview.setMode(PullToRefreshBase.Mode.DISABLED);
			break;
		case 2:
			listview.setMode(PullToRefreshBase.Mode.DISABLED);
			break;
		default:
			listview.setMode(PullToRefreshBase.Mode.DISABLED);
			break;
		}

		// The adapter also gets the handler and tv_follows, so toggling single rows can update the
		// select-all icon and the count label without going through this activity.
		myFollowLeagueAdapter = new MyFollowSearchAdapter(this, 3, img,
				handler, tv_follows);

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageNO = 1;
				switch (type) {
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				default:
					break;
				}
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// For type 0 neither pull direction reloads, because getLeague is not called here.
				switch (type) {
				case 1:
					getCI(1);
					break;
				case 2:
					getCI(2);
					break;
				default:
					break;
				}
			}
		});
		listview.setAdapter(myFollowLeagueAdapter);
		// The handler dereferences iv_check_all, so this lookup must stay before the first load
		// below starts.
		iv_check_all = (ImageView) findViewById(R.id.iv_check_all);

		switch (type) {
		case 1:
			getCI(1);
			break;
		case 2:
			getCI(2);
			break;
		default:
			getLeague();
			break;
		}

	}

	/**
	 * Holds the last parsed server response. It is shared by both loaders and FocusMatch and stays
	 * null until a load succeeds.
	 */
	private List<MyFollwSearchBean> list = null;
	private int is_fav = 0; // 0 取消 1 关注
	/**
	 * Posts the user id, page 1 and nation_id to SELECT_LEAGUE and expects a JSON array of
	 * MyFollwSearchBean.
	 */
	public void getLeague() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id",
					PersonSharePreference.getUserLogInId());
			json.put("page", 1);
			json.put("nation_id", nation_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this,
				AppIntefaceUrlConfig.SELECT_LEAGUE)
				.initPOST(json, new DataTaskListener() {

					@Override
					public void success(String json) {
						try {
							ObjectMapper mapper = new ObjectMapper();
							list = mapper.readValue(
									json,
									new TypeReference<ArrayList<MyFollwSearchBean>>() {
									});
							// A response of JSON null parses to null and skips every view update,
							// leaving the loading view as it was.
							if (list != null) {
								if (list.size() <= 0) {
									rl_bottom_menu.setVisibility(View.GONE);
									loadingview.showNoData();
								} else {
									loadingview.hiddenLoadingView();
								}

								// Any single unfollowed item sets is_allcheck, so select-all shows
								// as on only when every item is followed. Example: is_fav values
								// 1,0,1 give count 2 and message 0, while 1,1 give count 2 and
								// message 1. An empty list gives count 0 and message 1.
								int count = 0;
								boolean is_allcheck = false;
								for (MyFollwSearchBean bean : list) {
									if (bean.is_fav == 0) {
										is_allcheck = true;
									} else {
										count++;
									}
								}

								tv_follows.setText("已选:" + count);

								// Despite its name, is_allcheck true means at least one item is
								// unfollowed, so message 0 is sent.
								if (is_allcheck) {
									handler.sendEmptyMessage(0);
								} else {
									handler.sendEmptyMessage(1);
								}

								myFollowLeagueAdapter.setList(list);

							}

						} catch (Exception e) {
							e.printStackTrace();
							// A parse error shows the no-data view, whereas a network failure in
							// fail shows loadingFail.
							loadingview.showNoData();
						} finally {
							// Placed in finally so the refresh indicator stops after both success
							// and parse errors.
							listview.onRefreshComplete();
						}

					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						loadingview.loadingFail();
						listview.onRefreshComplete();
					}
				});

	}

	/**
	 * Works like getLeague, but posts ciType to MY_ATTENTION_TEAM_CI instead of nation_id, so the
	 * list is not limited to one nation.
	 */
	public void getCI(int ciType) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id",
					PersonSharePreference.getUserLogInId());
			json.put("page", 1);
			json.put("type", ciType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this,
				AppIntefaceUrlConfig.MY_ATTENTION_TEAM_CI).initPOST(json,
				new DataTaskListener() {

					@Override
					public void success(String json) {
						try {
							ObjectMapper mapper = new ObjectMapper();
							list = mapper.readValue(
									json,
									new TypeReference<ArrayList<MyFollwSearchBean>>() {
									});
							if (list != null) {
								if (list.size() <= 0) {
									rl_bottom_menu.setVisibility(View.GONE);
									loadingview.showNoData();
								} else {
									loadingview.hiddenLoadingView();
								}

								int count = 0;
								boolean is_allcheck = false;
								for (MyFollwSearchBean bean : list) {
									if (bean.is_fav == 0) {
										is_allcheck = true;
									} else {
										count++;
									}
								}

								tv_follows.setText("已选:" + count);

								if (is_allcheck) {
									handler.sendEmptyMessage(0);
								} else {
									handler.sendEmptyMessage(1);
								}

								myFollowLeagueAdapter.setList(list);
							}

							// This is skipped for an empty list, so the no-data view set just
							// above stays visible.
							if (list == null || list.size() > 0) {
								loadingview.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
							loadingview.showNoData();
						} finally {
							listview.onRefreshComplete();
						}

					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						loadingview.loadingFail();
						listview.onRefreshComplete();
					}
				});

	}

	@Override
	public void onClick(View v) {
		// Both follow controls pick the action from is_fav: "2" (unfollow) when everything is
		// followed, otherwise "1" (follow).
		switch (v.getId()) {
		case R.id.tv_topRightText:
			EventBus.getDefault().post(new MyFollowWordBean());
			finish();
			break;
		case R.id.tv_follow_tag:
			if (is_fav == 1) {
				FocusMatch("2", nation_id);
			} else {
				FocusMatch("1", nation_id);
			}
			break;
        case R.id.ll_follow_tag:
			   if(is_fav==1){
				   FocusMatch("2", nation_id);
			   }else{
				   FocusMatch("1", nation_id);
			   }
			break;
		default:
			break;
		}

	}

	/**
	 * Every branch uses the same URL and fields. Only nation_type differs and mirrors type, with
	 * any value other than 1 or 2 sent as 0.
	 */
	private void FocusMatch(final String action, String nation_ids) {
		JSONObject jsonObject = new JSONObject();
		String url = "";

		try {
			jsonObject.put("type", action);
			switch (type) {
			case 1:
				url = AppIntefaceUrlConfig.MY_ATTENTION_LEAGUE_ALL;
				jsonObject.put("nation_id", nation_ids);
				jsonObject.put("user_id",
						PersonSharePreference.getUserLogInId());
				jsonObject.put("nation_type", 1);
				break;
			case 2:
				url = AppIntefaceUrlConfig.MY_ATTENTION_LEAGUE_ALL;
				jsonObject.put("nation_id", nation_ids);
				jsonObject.put("user_id",
						PersonSharePreference.getUserLogInId());
				jsonObject.put("nation_type", 2);

				break;
			default:
				url = AppIntefaceUrlConfig.MY_ATTENTION_LEAGUE_ALL;

				jsonObject.put("nation_id", nation_ids);
				jsonObject.put("user_id",
						PersonSharePreference.getUserLogInId());
				jsonObject.put("nation_type", 0);
				break;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, url).initPOST(jsonObject,
				new DataTaskListener() {
					@Override
					public void success(String json) {
						try {
							// The server result is not inspected: any success response marks every
							// item followed for "1" (5 items give "已选:5") or unfollowed otherwise.
							// The beans are changed in place and then handed back to the adapter
							// so the rows redraw.
							if (action.equals("1")) {
								Tips.showTips(MyFollowLeagueActivity.this,
										"已关注成功");
								iv_check_all.setImageResource(R.drawable.select_infocus);
								is_fav =1;
								for (MyFollwSearchBean bean : list) {
									bean.is_fav = 1;
								}

								tv_follows.setText("已选:" + list.size());
							} else {
								Tips.showTips(MyFollowLeagueActivity.this,
										"已取消关注");
								iv_check_all.setImageResource(R.drawable.select_outfocus);
								is_fav =0;

								for (MyFollwSearchBean bean : list) {
									bean.is_fav = 0;
								}
								tv_follows.setText("已选:0");
							}
							myFollowLeagueAdapter.setList(list);
							

						} catch (Exception e) {
							e.printStackTrace();

						}

					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						// On failure only a tip is shown; is_fav, the icon and the items keep
						// their previous state.
						Tips.showTips(MyFollowLeagueActivity.this,
								error.getMessage());
					}
				});

	}

}
