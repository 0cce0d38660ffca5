/*
 * Shows one of several lists picked by the integer type in the launch bundle. Type 1 picks a
 * station, 2 picks today's boxes for a recommendation, 3 lists followed users, 4 and 44 list
 * posts, and 8, 9, 10 and 11 list comments, collections, quotes and @-mentions. onInitParams reads
 * the extras, then setupViews builds the views and getAddR loads the first page. getAddR posts to
 * an endpoint chosen by type, parses the reply with Jackson, appends it to that type's list and
 * refreshes the attached adapter. The scroll listener raises pageNO to fetch later pages. Types 1
 * and 2 hand the choice back through setResult, and types 8 to 11 can clear their list on the
 * server through deleAll.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleChoosAdapter;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexAdapter;
import com.braravex.zqmf.activity.circle.adapter.CirclecommendAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyattenAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleChoosBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.adapter.AlertsNewAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加入推荐、选择情报站等
 */
public class CircleAddRecommendActivity extends BasicActivity implements
		View.OnClickListener {
	/**
	 * Both show helpers launch with this request code, so the caller's result callback sees it
	 * together with result code 11 (station choice) or 10 (box choice).
	 */
	public static final int requestCode = 805;
	private ListView listview;
	private TextView tv_chang, tv_tuijan, tv_conte;
	private TextView tv_date, tv_num;
	private CommonTopView topview;
	private MyMarketRecommAdapter adapter;
	private CircleChoosAdapter choosadapter;
	private MyattenAdapter myAdapter;
	private CirclecommendAdapter commendAdapter;
	private AlertsNewAdapter newAdapter;
	private RDmarketsIndexBean.ListBean boxBean;
	private long last_time = 0;
	/**
	 * The box row last tapped in type 2, taken from addBeans.
	 */
	private MyMarketBean.BoxBean addBean = null;
	private CircleChoosBean.ChoosBean chooBean = null;
	private MycommentsBean.CommentsBean commentBean;
	private CircleMyattenBean.Myatten myattenBean;
	private IntelligenceHomeBean.IntelligenceBean intebean;
	private LoadingView loadingview;
	/**
	 * Index of the last row on screen, kept current by onScroll and compared with the adapter's
	 * last index to decide when to load the next page.
	 */
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	/**
	 * 1-based page number sent for types 3, 4, 44, 8, 9, 10 and 11. On page 1, empty or failed
	 * results switch to the LoadingView; on later pages they only show a tip.
	 */
	private int pageNO = 1;
	private RelativeLayout ll_addre;
	/**
	 * Cleared when a later page comes back empty, and for types 8, 10 and 11 also when page 1 is
	 * empty. While false, scrolling to the end loads nothing; onEvent sets it back to true.
	 */
	private boolean isCanLoading = true;
	/**
	 * Screen mode: 1, 2, 3, 4, 44, 8, 9, 10 or 11. It selects the title, adapter, endpoint, parser
	 * and tap action.
	 */
	private int type;
	/**
	 * In type 1 this is the chosen station's id. In type 44 it is sent as user_id, so it names the
	 * user whose posts are listed.
	 */
	private String station_id;
	private String title;
	/**
	 * Starts at -1, but onInitParams overwrites it with Bundle.getInt, which gives 0 when the key
	 * is absent, as it is for launches from the first show helper.
	 */
	private int selectedPosition = -1;
	/**
	 * Current box picks for type 2, seeded by the caller, toggled by taps and returned whole on
	 * confirm.
	 */
	private ArrayList<MyMarketBean.BoxBean> boxBeans = new ArrayList<>();
	/**
	 * Every box loaded from the server for type 2; tapped rows are read from here by position.
	 */
	ArrayList<MyMarketBean.BoxBean> addBeans = new ArrayList<>();
	ArrayList<CircleChoosBean.ChoosBean> choosBeans = new ArrayList<>();
	ArrayList<CircleMyattenBean.Myatten> myBeans = new ArrayList<>();
	ArrayList<MycommentsBean.CommentsBean> commentsBeans = new ArrayList<>();
	ArrayList<IntelligenceHomeBean.IntelligenceBean> intellis = new ArrayList<>();
	private CircleIndexAdapter mCollectAdapter;
	/**
	 * Shared by reference with mCollectAdapter, so appending to it and calling
	 * notifyDataSetChanged is enough to redraw the type 9 list.
	 */
	private List<CircleIntelligenceBean> mCollectBeans = new ArrayList<>();

	/**
	 * Launches with the caller's current box picks under "boxBeans". In box-picking mode they are
	 * shown as preselected and sent back after confirm.
	 */
	public static void show(Activity activity, ArrayList<MyMarketBean.BoxBean> boxBeans, int type) {
		Intent intent = new Intent(activity, CircleAddRecommendActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("boxBeans", boxBeans);
		data.putInt("type", type);
		intent.putExtras(data);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Launches with a station id and list position under the keys onInitParams reads. Type 1 uses
	 * them to keep the previous pick; type 44 reads station_id as the user id.
	 */
	public static void show(Activity activity, int selectedPosition, String station_id, int type) {
		Intent intent = new Intent(activity, CircleAddRecommendActivity.class);
		Bundle data = new Bundle();
		data.putInt("selectedPosition", selectedPosition);
		data.putString("station_id", station_id);
		data.putInt("type", type);
		intent.putExtras(data);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// The keys match those written by the two show helpers. A key missing from the bundle
		// reads as null for getSerializable and getString, and as 0 for getInt.
		boxBeans = (ArrayList<MyMarketBean.BoxBean>) savedInstanceState.getSerializable("boxBeans");
		type = savedInstanceState.getInt("type");
		selectedPosition = savedInstanceState.getInt("selectedPosition");
		station_id = savedInstanceState.getString("station_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// initview has to run before getAddR, because the request callbacks use listview,
		// loadingview and the adapters that initview creates.
		setContentView(R.layout.alerts_circle_add_recom);
		initview();
		getAddR();
	}

	private void initview() {
		ll_addre = (RelativeLayout) findViewById(R.id.ll_addre);
		topview = (CommonTopView) findViewById(R.id.topview);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_num = (TextView) findViewById(R.id.tv_num);
		tv_chang = (TextView) findViewById(R.id.tv_chang);
		tv_tuijan = (TextView) findViewById(R.id.tv_tuijan);
		tv_conte = (TextView) findViewById(R.id.tv_conte);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		if (type == 4) {//自己的发帖
			// Only the own-posts screen subscribes to EventBus, so only it reaches onEvent and
			// reloads from page 1.
			EventBus.getDefault().register(this);
			loadingview.setNoDataImageRes(R.drawable.ic_internal_nodata);
			loadingview.setNoDataText(R.string.internal_nodata);
			loadingview.setNoDataBtnText(getString(R.string.internal_nodata_btn), null);
			loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
				@Override
				public void noDataClick(int code) {
					// The empty-state button of the own-posts screen opens the post composer.
					CirclefabuActivity.show(CircleAddRecommendActivity.this, "0", "");
				}
			});
		} else {
			loadingview.setNoDataImageRes(R.drawable.ic_msg_nodata);
			loadingview.setNoDataText(R.string.msg_nodata);
		}

		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				// Retry runs getAddR again with the current pageNO, so after a failed later page
				// it asks for that same page again.
				getAddR();
			}
		});
		// Sets the title bar and header row for each type; the right-hand title view acts as the
		// confirm or clear-all button where it is shown.
		if (type == 1) {
			topview.setAppTitle("选择情报站");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.setRightTextImg("", R.drawable.confirm_icon);
		} else if (type == 2) {
			topview.setAppTitle("+添加推荐");
			ll_addre.setVisibility(View.VISIBLE);
			Calendar now = Calendar.getInstance();
			// Calendar.MONTH counts from zero, hence the +1; on 5 March this shows "3月5日".
			tv_date.setText((now.get(Calendar.MONTH) + 1) + "月" + now.get(Calendar.DATE) + "日");
			topview.getRightTextView().setVisibility(View.VISIBLE);
			topview.setRightTextImg("", R.drawable.confirm_icon);
		} else if (type == 3) {
			topview.setAppTitle("关注");
			ll_addre.setVisibility(View.VISIBLE);
			tv_date.setVisibility(View.GONE);
			tv_num.setVisibility(View.GONE);
			tv_chang.setVisibility(View.GONE);
			tv_tuijan.setVisibility(View.GONE);
			tv_conte.setVisibility(View.VISIBLE);
		} else if (type == 4) {
			topview.setAppTitle("我的帖子");
			ll_addre.setVisibility(View.GONE);
		} else if (type == 44) {
			topview.setAppTitle("Ta的帖子");
			ll_addre.setVisibility(View.GONE);
		}else if (type == 8) {
			topview.setAppTitle("评论");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.GONE);
			// Opening a list sets its unread counter in preferences back to 0; types 9, 10 and 11
			// do the same for their own counters below.
			PersonSharePreference.savecomment_new_num(0);
		} else if (type == 9) {
			topview.setAppTitle("收藏");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(R.drawable.im_delete);
			// setCompoundDrawables draws only within the drawable's bounds, so the bounds are set
			// to its intrinsic minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
			// A View keeps one click listener, so the anonymous listener installed right after
			// this type chain takes its place.
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.savecollect_new_num(0);
		} else if (type == 10) {
			topview.setAppTitle("引用");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(R.drawable.im_delete);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.savecite_new_num(0);
		} else if (type == 11) {
			topview.setAppTitle("@我");
			ll_addre.setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
			Drawable drawable = getResources().getDrawable(R.drawable.im_delete);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
			topview.getRightTextView().setOnClickListener(this);
			PersonSharePreference.saveinter_new_num(0);
		}



		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Types 1 and 2 return their choice and close. Types 8 to 11 ask for confirmation
				// and then call deleAll with the server's clear type: 8 maps to 1, 9 to 2, 10 to 4
				// and 11 to 3.
				if (type == 1) {
					Intent intent = new Intent();
					Bundle data = new Bundle();
					data.putString("station_id", station_id);
					data.putString("title", title);
					data.putInt("selectedPosition", selectedPosition);
					intent.putExtras(data);
					intent.setClass(CircleAddRecommendActivity.this, CirclefabuActivity.class);
					// Result code 11 lets the caller tell a station choice apart from a box
					// choice, which uses code 10.
					CircleAddRecommendActivity.this.setResult(11, intent);
					CircleAddRecommendActivity.this.finish();
				} else if (type == 2) {
					Intent intent = new Intent();
					Bundle data = new Bundle();
					// The whole boxBeans list goes back, including boxes the caller passed in that
					// were not removed by a tap.
					data.putSerializable("boxBeans", boxBeans);
					intent.putExtras(data);
					intent.setClass(CircleAddRecommendActivity.this, CirclefabuActivity.class);
					setResult(10, intent);
					CircleAddRecommendActivity.this.finish();
				} else if (type == 8) {
					Tips.showConfirm(CircleAddRecommendActivity.this, "提示", "确定要清空吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Only the positive button clears; any other button leaves the list as
							// it is.
							if (which==dialog.BUTTON_POSITIVE){
								try {
									deleAll(1);//删除全部
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				} else if (type == 9) {
					Tips.showConfirm(CircleAddRecommendActivity.this, "提示", "确定要清空吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which==dialog.BUTTON_POSITIVE){
								try {
									deleAll(2);//删除全部
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				} else if (type == 10) {
					Tips.showConfirm(CircleAddRecommendActivity.this, "提示", "确定要清空吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which==dialog.BUTTON_POSITIVE){
								try {
									deleAll(4);//删除全部
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				} else if (type == 11) {
					Tips.showConfirm(CircleAddRecommendActivity.this, "提示", "确定要清空吗？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (which==dialog.BUTTON_POSITIVE){
								try {
									deleAll(3);//删除全部
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					});
				}
			}
		});
		listview = (ListView) findViewById(R.id.lv_add);
		// All five adapters are built for every type, but only the one for the current type is
		// attached. The collect adapter exists only in type 9, and every use of it checks for that
		// type.
		choosadapter = new CircleChoosAdapter(this);
		adapter = new MyMarketRecommAdapter(this);
		myAdapter = new MyattenAdapter(this);
		commendAdapter = new CirclecommendAdapter(this);
		newAdapter = new AlertsNewAdapter(this);

		if (type == 1) {
			listview.setAdapter(choosadapter);
		} else if (type == 2) {
			listview.setAdapter(adapter);
		} else if (type == 3) {
			listview.setAdapter(myAdapter);
		} else if (type == 10 || type == 11 || type == 8) {
			listview.setAdapter(commendAdapter);
		} else if (type == 4 || type == 44) {
			listview.setAdapter(newAdapter);
		} else if (type == 9) {
			mCollectAdapter = new CircleIndexAdapter(mCollectBeans, this);
			listview.setAdapter(mCollectAdapter);
		}
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (type == 3 || type == 4 || type == 44
						|| type == 11 || type == 10 || type == 9 || type == 8) {
					// Starts at -1 and is set from the adapter attached for this type, so it holds
					// the index of the last row.
					int countnum = -1;
					if (type == 3) {
						countnum = myAdapter.getCount() - 1;
					} else if (type == 11 || type == 10 || type == 8) {
						countnum = commendAdapter.getCount() - 1;
					} else if (type == 4 || type == 44) {
						countnum = newAdapter.getCount() - 1;
					} else if (type == 9) {
						countnum = mCollectAdapter.getCount() - 1;
					}
					// Example: with 20 rows, countnum is 19. If the first visible row is 12 and 8
					// rows are visible, lastVisibleIndex is 12 + 8 - 1 = 19, so an idle list loads
					// the next page.
					if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
							&& lastVisibleIndex == countnum && isCanLoading) {
						// pageNO is bumped before the request. A failed type 9 load steps it back;
						// the other types keep it, so the retry button reloads the bumped page.
						pageNO++;
						getAddR();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int
					visibleItemCount, int totalItemCount) {
				CircleAddRecommendActivity.this.visibleItemCount = visibleItemCount;
				// Called on every scroll step, so the index is current when the scroll state turns
				// idle.
				lastVisibleIndex = firstVisibleItem + CircleAddRecommendActivity.this.visibleItemCount - 1;
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (type == 1) {
					// In type 1 a tap only records the pick and highlights it; confirming from the
					// title bar returns it.
					selectedPosition = position;
					chooBean = choosBeans.get(position);
					title = chooBean.getTitle();
					station_id = chooBean.getId();
					choosadapter.setSelectedPosition(selectedPosition);
				} else if (type == 2) {
					addBean = addBeans.get(position);
					if (addBean != null) {
						// Tapping a box adds it to the picks or takes it out. contains and remove
						// rely on BoxBean equality to match an entry passed in by the caller.
						if (boxBeans.contains(addBean)) {
							boxBeans.remove(addBean);
						} else {
							boxBeans.add(addBean);
						}
					}
					// Gives the adapter the updated picks so it can mark the chosen rows.
					adapter.setmaps(boxBeans);
				} else if (type == 4  || type == 44) {
					intebean = new IntelligenceHomeBean.IntelligenceBean();
					intebean = intellis.get(position);
					ClutterFunction.jumpToIntellDetail(CircleAddRecommendActivity.this, intebean.getIs_live(), intebean.getMatch_id(),intebean.getId(),true);
				} else {
					if (type == 8) {//评论
						commentBean = new MycommentsBean.CommentsBean();
						commentBean = commentsBeans.get(position);
						ClutterFunction.jumpToIntellDetail(CircleAddRecommendActivity.this,
								commentBean.getIs_live(), commentBean.getMatch_id()
								,commentBean.getPos_id(),true);
					} else if (type == 9) {//收藏
						// The row is read from the adapter, which is backed by mCollectBeans, and
						// the tap opens the matching content through Tools.intelligenceSkip.
						CircleIntelligenceBean bean = (CircleIntelligenceBean) mCollectAdapter.getItem(position);
						CircleIntelligenceMsgBean data = bean.getInfo();

						Tools.intelligenceSkip(CircleAddRecommendActivity.this,data, bean);
					} else if (type == 10) {//引用
						commentBean = new MycommentsBean.CommentsBean();
						commentBean = commentsBeans.get(position);
						// Quotes and @-mentions open the same reply screen, with mode 2 for quotes
						// and 1 for @-mentions.
						CircleReplymyActivity.show(CircleAddRecommendActivity.this, commentBean, 2);
					} else if (type == 11) {//@我
						commentBean = new MycommentsBean.CommentsBean();
						commentBean = commentsBeans.get(position);
						CircleReplymyActivity.show(CircleAddRecommendActivity.this, commentBean, 1);
					}
				}
			}
		});

	}

	/**
	 * No action here; the right-hand title view's clicks go to the anonymous listener set in
	 * initview.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * Loads one page for the current type. Results are appended to the type's list and never
	 * replaced; onEvent empties the my-posts list before reloading from page 1.
	 */
	public void getAddR() {
		// Every path of the success and fail callbacks hides this waiting tip again, including the
		// exception handler.
		Tips.showWaitingTips(this);
		JSONObject object = new JSONObject();
		try {
			String user_id = PersonSharePreference.getUserLogInId();
			// The user id sent is the signed-in user's, except in type 44, where it is the id
			// passed in station_id.
			if (type == 44) {
				object.put("user_id", station_id);
			} else {
				object.put("user_id", user_id);
			}

			// Types 1 and 2 send no page number, so each of their requests fetches the whole list
			// at once.
			if (type == 3 || type == 4 || type == 44 || type == 9 || type == 8) {
				object.put("page", pageNO);
			}

			// Types 10 and 11 share one endpoint and differ only in flag: 0 for @-mentions and 1
			// for quotes.
			if (type == 11) {
				object.put("page", pageNO);
				object.put("flag", 0);
			}
			if (type == 10) {
				object.put("page", pageNO);
				object.put("flag", 1);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		VolleyTask task = null;
		if (type == 1) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_USERSTATIONINFO);
		} else if (type == 2) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_USERBOXINFO);
		} else if (type == 3) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_MYATTENTION);
		} else if (type == 4 || type == 44) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_USERRELEASE);
		} else if (type == 8) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_PERSONCOMMENT);
		} else if (type == 9) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.APP_USERCOLLECT);
		} else if (type == 11 || type == 10) {
			task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_GETCOMMENTINTERLIST);
		}
		task.initPOST(object, true, new DataTaskListener() {

			@Override
			public void success(String data) {
				try {
					// Each type has its own bean class; types 1, 2, 8, 10 and 11 also check the
					// message code before using the data.
					ObjectMapper mapper = new ObjectMapper();
					if (type == 1) {
						CircleChoosBean bean = mapper.readValue(data, CircleChoosBean.class);
						// "9004" is the success code checked for types 1, 2, 8, 10 and 11. If
						// another code comes back, the load is handled as failed.
						if ("9004".equals(bean.getMsg_code())) {
							// Type 1 has no paging, so an empty reply means there are no stations
							// at all and the empty-state view is shown.
							if (bean.getData().size() < 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							choosBeans.addAll(bean.getData());
							choosadapter.setList(choosBeans, selectedPosition);
						} else {
							onResultFail();
						}
					} else if (type == 2) {
						ScoreDetailBean bean = mapper.readValue(data, ScoreDetailBean.class);
						if ("9004".equals(bean.getMsg_code())) {
							if (bean.getData().size() < 1) {
								// An empty box list only shows a tip; the list and the header row
								// stay visible.
								Tips.showTips(CircleAddRecommendActivity.this, "你今天还没发布过情报箱");
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
							addBeans.addAll(bean.getData());
							// The header count is the number of boxes loaded so far.
							tv_num.setText(addBeans.size() + "");
							if (boxBeans.size() > 0) {
								for (int i = 0; i < boxBeans.size(); i++) {
									Logger.i("info", "eeeeeeeeeee" + boxBeans.get(i).getBox_id());
								}
							}
							adapter.setList(addBeans, 11, boxBeans);
						} else {
							onResultFail();
						}
					} else if (type == 3) {
						CircleMyattenBean bean = mapper.readValue(data, CircleMyattenBean.class);
						// Type 3 does not check the message code. An empty later page stops
						// paging; an empty first page shows the server's message and the empty
						// state.
						if (bean.getData().size() < 1 && pageNO != 1) {
							Tips.showTips(CircleAddRecommendActivity.this, R.string.common_nomore_data);
							isCanLoading = false;
						}
						if (bean.getData().size() < 1 && pageNO == 1) {
							Tips.showTips(CircleAddRecommendActivity.this, bean.getMsg());
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						} else {
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
						}
						if (bean.getCount() != null) {
							// Shows the total number of followed users when the reply includes
							// one, e.g. "共12位".
							tv_conte.setText("共" + bean.getCount() + "位");
						}
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						myBeans.addAll(bean.getData());
						// The list is the user's own follow list, so every loaded entry, earlier
						// pages included, gets the value "1".
						for (CircleMyattenBean.Myatten bean2 : myBeans) {
							bean2.setIs_guanzhu("1");
						}
						myAdapter.setList(myBeans);
					} else if (type == 9) {
						// Only the "data" member of the reply is parsed here, into a HomeBean
						// whose intelligence list holds the collected items.
						CircleHomeBean.HomeBean bean = mapper.readValue(
								JsonUtility.optString(data,"data"),
								CircleHomeBean.HomeBean.class);
						if (bean != null) {
							List<CircleIntelligenceBean> intelligence = bean.getIntelligence();
							if (intelligence != null && intelligence.size() < 1 && pageNO == 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}
							// An empty later page stops further scroll loads and shows the
							// no-more-data tip; the items already shown stay.
							if (intelligence != null && intelligence.size() < 1 && pageNO != 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								Tips.showTips(CircleAddRecommendActivity.this, R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							mCollectBeans.addAll(intelligence);
							mCollectAdapter.notifyDataSetChanged();
						} else {
							// A reply without a data object shows the empty state on page 1 and
							// only a tip on later pages; isCanLoading is not changed here.
							if (pageNO == 1) {
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								Tips.showTips(CircleAddRecommendActivity.this, R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						}

					} else if (type == 4 || type == 44) {
						IntelligenceHomeBean.IntelligenceDataBean bean = mapper.readValue(data, IntelligenceHomeBean.IntelligenceDataBean.class);
						// Same paging rules as collections: an empty page 1 shows the empty state,
						// and an empty later page stops paging.
						if (bean.getData().size() < 1 && pageNO == 1) {
							listview.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						} else {
							listview.setVisibility(View.VISIBLE);
							loadingview.setVisibility(View.GONE);
						}
						if (bean.getData().size() < 1 && pageNO != 1) {
							isCanLoading = false;
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							Tips.showTips(CircleAddRecommendActivity.this, R.string.common_nomore_data);
						}
						Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
						intellis.addAll(bean.getData());
						// The adapter gets the whole accumulated list each time, not just the new
						// page.
						newAdapter.setData(intellis, 1);
					}else if (type == 11 || type == 10 || type == 8) {
						MycommentsBean bean = mapper.readValue(data, MycommentsBean.class);
						if ("9004".equals(bean.getMsg_code())) {
							// For these three types an empty first page also turns off paging,
							// because there is nothing to scroll past.
							if (bean.getData().size() < 1 && pageNO == 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								listview.setVisibility(View.GONE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.VISIBLE);
								loadingview.showNoData();
							} else {
								listview.setVisibility(View.VISIBLE);
								loadingview.setVisibility(View.GONE);
							}
							if (bean.getData().size() < 1 && pageNO != 1) {
								isCanLoading = false;
								Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
								Tips.showTips(CircleAddRecommendActivity.this, R.string.common_nomore_data);
							}
							Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
							commentsBeans.addAll(bean.getData());
							// The adapter is told which of the three list kinds it shows, using
							// the screen type as the code.
							if (type == 8) {
								commendAdapter.setList(commentsBeans, 8);
							} else if (type == 10) {
								commendAdapter.setList(commentsBeans, 10);
							} else if (type == 11) {
								commendAdapter.setList(commentsBeans, 11);
							}
						} else {
							onResultFail();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Parsing or UI errors show the retry view only on page 1; on a later page the
					// rows already shown stay and pageNO keeps its raised value.
					if (pageNO == 1) {
						listview.setVisibility(View.GONE);
						loadingview.setVisibility(View.VISIBLE);
						loadingview.loadingFail();
					}
					Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(CircleAddRecommendActivity.this);
				if (pageNO != 1) {
					Tips.showTips(CircleAddRecommendActivity.this, R.string.loading_fail);
				}
				// Example: type 9 fails on page 3, so pageNO goes back to 2 and the next scroll to
				// the end asks for page 3 again. Any other type failing on page 3 hides the list
				// and shows retry, which asks for page 3.
				if (type != 9 || pageNO == 1) {
					listview.setVisibility(View.GONE);
					loadingview.setVisibility(View.VISIBLE);
					loadingview.loadingFail();
				} else {
					pageNO--;
				}
			}
		});
	}

	private void onResultFail() {
		// Handles a reply with an unexpected message code like a failed load: the retry view on
		// page 1, and on later pages only the waiting tip is hidden.
		if (pageNO == 1) {
			listview.setVisibility(View.GONE);
			loadingview.setVisibility(View.VISIBLE);
			loadingview.loadingFail();
		}
		Tips.hiddenWaitingTips(this);
	}

	/**
	 * clearType is the server's clear-all type code, not the screen type. After a "9004" reply only the
	 * matching local list is emptied; the other paging state, such as pageNO and isCanLoading, is
	 * left unchanged.
	 */
	private void deleAll(final int clearType) {
		JSONObject object = new JSONObject();
		try {
			// The request carries only the clear type and the signed-in user id; the server
			// decides what gets removed.
			object.put("type",clearType);
			object.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_CLEARALL);
		task.initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String str) {
				try {
					JSONObject ob2 = new JSONObject(str);
					// getString throws JSONException when "msg" or "msg_code" is missing, which
					// shows the failure tip.
					String msg = ob2.getString("msg");
					if (ob2.getString("msg_code").equals("9004")){
						Tips.showTips(CircleAddRecommendActivity.this, msg);
						// Server clear types 1, 3 and 4 all empty the shared comment list; type 2
						// empties collections. For other codes nothing happens on screen.
						if (clearType== 1||clearType==3||clearType==4){
							commentsBeans.clear();
							commendAdapter.notifyDataSetChanged();
						}else if (clearType== 2){
							mCollectBeans.clear();
							mCollectAdapter.notifyDataSetChanged();
						}

					}
				} catch (JSONException e) {
					Tips.showTips(CircleAddRecommendActivity.this, "清除失败");
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.showTips(CircleAddRecommendActivity.this, "清除失败");
			}
		});
	}

	public void onEvent(String arg) {
		// Any String event posted on the default EventBus resets paging, empties the posts list
		// and loads page 1 again. EventBus 2 calls onEvent on the thread that posted the event.
		pageNO = 1;
		isCanLoading = true;
		intellis.clear();
		newAdapter.setData(intellis, 1);
		getAddR();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from the default bus; only type 4 registered in initview.
		EventBus.getDefault().unregister(this);
	}
}
