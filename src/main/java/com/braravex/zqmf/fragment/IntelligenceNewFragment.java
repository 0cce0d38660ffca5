/*
 * Shows a pull-to-refresh list of intelligence items under a carousel header, filled from two POST
 * endpoints. setheader reloads page one into mBeans, the list shared with CircleIndexAdapter. It
 * runs on pull-down, on resume while tab index 2 is active, and on several EventBus events. It is
 * throttled to once per five minutes through temp_time. getMore appends the page held in page, and
 * both loaders advance that counter after a non-empty load. The lifecycle callbacks also count
 * visits and visible seconds in preferences, start and stop the header loop, and show a once-a-day
 * dialog.
 */
package com.braravex.zqmf.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleHeadNewView;
import com.braravex.zqmf.activity.circle.adapter.CircleIndexAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceBean;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.config.EnumType;
import com.braravex.zqmf.receiver.UserBuyInterllingenCallBack;
import com.braravex.zqmf.views.ChannelEditView;
import com.braravex.zqmf.views.CommonTopView2;
import com.braravex.zqmf.views.MyIndexdailog;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the channel edit listener with an empty onClick; the list state below is shared by
 * setheader, getMore, the scroll listener and the onEvent handlers.
 */
@SuppressWarnings("deprecation")
public class IntelligenceNewFragment extends Fragment implements ChannelEditView.onViewOnClickLinstener{
	private CircleHeadNewView circleHeadView;
	/**
	 * Set to true by any of the three no-image dialog controls; initview offers the dialog only
	 * while this is false.
	 */
	private boolean promptIsColse = false;
	private View rootView;
	private PullToRefreshListView pr_listview;
	private CircleIndexAdapter newAdapter;
	/**
	 * Backing list for newAdapter: setheader replaces its contents and getMore appends to it.
	 */
	private List<CircleIntelligenceBean> mBeans;
	/**
	 * Reset to null at the start of each load callback, then set to the response data when
	 * msg_code is "9004".
	 */
	private CircleHomeBean.HomeBean homeBean = new CircleHomeBean.HomeBean();
	/**
	 * Time the page last became visible; onHiddenChanged subtracts it to add the seconds shown to
	 * a stored total.
	 */
	private long pageStartTime = 0;
	private int pageTime = 0;
	private RelativeLayout promptlayout;
	private ImageView right_colse_img;
	private Button ensure_btn,ensure_notx;
	/**
	 * Next page getMore requests; setheader resets it to 1 and raises it to 2 on a loaded list, so
	 * the first pull-up asks for page 2.
	 */
	private int page = 1;
	private ListView lv;
	private RelativeLayout rl_warm_tips;//顶部警示栏
	private TextView tv_warm_tip;
	private int xinshounum=1;
	private ImageView im_xinshou,im_loding;
	private AnimationDrawable animationDrawable ;
	private int tixingnum = 0;
	private CommonTopView2 topview;
	/**
	 * Set after the list is forced into PULL_FROM_START mode; the next scroll-state change
	 * restores BOTH and clears it.
	 */
	private boolean isSettingListViewMode = false;
	/**
	 * This flag and isStopIndex alternate so startHandler1 and stopHandler each fire once per
	 * crossing, not on every onScroll call.
	 */
	boolean isStartIndex = true;
	boolean isStopIndex = true;
	/**
	 * Time the last load response was handled; setheader returns at once within five minutes of
	 * it, so forced reloads first set it to 0.
	 */
	private long temp_time = 0;
	private Dialog noImgdialog;
	private NetworkManager networkmanager;
	private int isnoimage;
	private MyIntelligenceInterface intellinterface;

	public void setIntellinterface(MyIntelligenceInterface intellinterface) {
		this.intellinterface = intellinterface;
	}
	/**
	 * Created in onResume when a new day is detected; the onboarding image and the ProDialogBean
	 * event use it only when it is not null.
	 */
	private MyIndexdailog dialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy; EventBus delivers to the onEvent overloads below
		// by parameter type.
		EventBus.getDefault().register(this); // 注册eventBus
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// rootView is kept across view recreation, so initview and its listeners run once per
		// fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.intelligencenew_fragment, null);
			initview();
		}

		// A kept rootView may still be attached to the previous container, and ListView-style
		// parents refuse a child that already has a parent, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@SuppressWarnings("unchecked")
	private void initview() {
		pr_listview = (PullToRefreshListView) rootView.findViewById(R.id.lv_pull_refresh);
		im_loding = (ImageView) rootView.findViewById(R.id.im_loding);
		initHeardView(rootView);
		mBeans = new ArrayList<>();
		// Hands the same mBeans instance to the adapter. Later clear and addAll
		// calls on mBeans are what the adapter shows after notifyDataSetChanged.
		newAdapter = new CircleIndexAdapter(mBeans, getActivity());
		lv = pr_listview.getRefreshableView();
		circleHeadView = new CircleHeadNewView(getActivity());
		// With this header in place, onItemClick subtracts 2 from the row position to index the
		// adapter, so position 2 maps to the first bean.
		lv.addHeaderView(circleHeadView);
		pr_listview.setAdapter(newAdapter);
		pr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			// The listener clears temp_time before calling setheader, so a manual pull-down is
			// never skipped by the five-minute throttle.
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			   	//下拉刷新
				temp_time = 0;
				setheader(false);
			}
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			    //上拉刷新
				getMore();
			}
		});

		pr_listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(isSettingListViewMode)
				{	
					//恢复双向刷新模式
					pr_listview.setMode(PullToRefreshBase.Mode.BOTH);
					isSettingListViewMode = false;
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
				 // Entering row 1 starts the header handler and moving past it stops it; e.g.
				 // scrolling 0 to 1 starts, 1 to 3 stops, and back to 1 starts again.
				 if( isStartIndex &&  firstVisibleItem == 1 && circleHeadView!=null){
					 circleHeadView.startHandler1();
					 isStartIndex = false;
					 isStopIndex = true;
			        }else if( isStopIndex && firstVisibleItem > 1 && circleHeadView!=null){
			        	circleHeadView.stopHandler();
			        	isStartIndex = true;
			        	isStopIndex = false;
			        }
				
			}
		});

		pr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				try {
					// Any exception from a position that does not map to a bean is caught and
					// printed, so the tap does nothing.
					CircleIntelligenceBean bean = (CircleIntelligenceBean) newAdapter.getItem(position - 2);
					CircleIntelligenceMsgBean infobean = bean.getInfo();

					Tools.intelligenceSkip(getActivity(), infobean, bean);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		networkmanager = new NetworkManager();
		isnoimage = PersonSharePreference.isNoimage();
		// The dialog appears only when the network is up, the connection is not Wi-Fi and no
		// choice is stored (isnoimage 0). Close saves 0, so the dialog can be offered again on a
		// later creation; the two buttons save 1 or 2.
		if (!promptIsColse) {
			if (NetworkManager.networkIsConnected()) {
				if (!networkmanager.isWIFI() && isnoimage == 0) {
					noImgdialog = new Dialog(getActivity(), R.style.MyDialog);
					noImgdialog.setContentView(R.layout.recom_dialog);
					noImgdialog.show();
					promptlayout = (RelativeLayout) noImgdialog.findViewById(R.id.prompt_layout);
					right_colse_img = (ImageView) noImgdialog.findViewById(R.id.right_colse_img);
					right_colse_img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PersonSharePreference.saveNoimage(0);
							promptIsColse = true;
							noImgdialog.dismiss();
						}
					});
					ensure_btn = (Button) noImgdialog.findViewById(R.id.ensure_btn);
					ensure_btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The two buttons swap backgrounds to mark the chosen one. ensure_notx
							// is assigned further down, but it is set before any click can run.
							ensure_btn.setBackgroundResource(R.drawable.ensure_btn);
							ensure_notx.setBackgroundResource(R.drawable.ensure_notx);
							PersonSharePreference.saveNoimage(1);
							promptIsColse = true;
							noImgdialog.dismiss();
						}
					});
					ensure_notx = (Button) noImgdialog.findViewById(R.id.ensure_notx);
					ensure_notx.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ensure_btn.setBackgroundResource(R.drawable.ensure_notx);
							ensure_notx.setBackgroundResource(R.drawable.ensure_btn);
							PersonSharePreference.saveNoimage(2);
							promptIsColse = true;
							noImgdialog.dismiss();
						}
					});
					// Outside touches are ignored, so one of the three controls must be used to
					// leave.
					noImgdialog.setCanceledOnTouchOutside(false);
				}
			}
		}
		tv_warm_tip=(TextView) rootView.findViewById(R.id.tv_warm_tip);;
		rl_warm_tips=(RelativeLayout) rootView.findViewById(R.id.rl_warm_tips);

	}
	private void initHeardView(View view) {
		topview = (CommonTopView2)view.findViewById(R.id.topview);
		topview.setAppTitle(R.string.title_guess_text);
		topview.getLeftText().setVisibility(View.GONE);
		topview.setLeftTextImg("", R.drawable.recom_wo_2);
		topview.setImageRigthRes(R.drawable.tixing3);
		im_xinshou = (ImageView)view.findViewById(R.id.im_xinshou);
		// A value of 0 means the onboarding image was never dismissed; the loading image is hidden
		// so the onboarding image shows alone.
		if(PersonSharePreference.firstcricle280() == 0){
			im_loding.setVisibility(View.GONE);
			im_xinshou.setVisibility(View.VISIBLE);
		}else{
			im_xinshou.setVisibility(View.GONE);
		}
		im_xinshou.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // Records 1 so the image stays hidden later, then shows the daily dialog only if
				 // onResume already created one.
				 PersonSharePreference.savefirstcricle280(1);
				 im_xinshou.setVisibility(View.GONE);
				 if(dialog != null){
					 dialog.showUp();
				 }
				
			 }
		 });
		
		topview.getLeftText().setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
			 	// Only opens login when logged out; both login callbacks are empty, so nothing
			 	// follows a successful login here.
			 	if(!PersonSharePreference.isLogInState(getActivity())){
			 	   LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
					@Override
					public void success() {}
					@Override
					public void onFail() {}
				});
			 	}
			 }
		 });
		
		topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {

			 @Override
			 public void onClick(View v) {
				// Opens the messages page with argument 1, going through login first when logged
				// out; a successful login opens it from the callback.
				if(!PersonSharePreference.isLogInState(getActivity())){
					LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							MinemypagenewsActivity.show(getActivity(), 1);
							}
						@Override
						public void onFail() {}
					});
				}else{
			 	   MinemypagenewsActivity.show(getActivity(), 1);
				}

			 }
		 });
	}

	private void setheader(boolean isshow) {
		// Example: a load handled at 10:00:00 sets temp_time, so a call at 10:04 returns here
		// (240000 < 300000 ms) while a call at 10:06 goes ahead.
		if(System.currentTimeMillis() - temp_time < 5* 60 *1000 ) return;
		page = 1;
		JSONObject jsonObject = new JSONObject();
		try {
			// A failed put is ignored and the request still goes out with whatever was added.
			jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {

		}
		// isshow is forwarded as the first initPOST argument: true from onResume, false from
		// pull-down and events.
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.APP_DYNAMIC).initPOST(isshow, jsonObject, true,
				new DataTaskListener() {
					public void success(String jsonvalue) {
						try {
							homeBean = null;
							ObjectMapper mapper=new ObjectMapper();
							// Lenient parsing: unknown fields are skipped, empty strings become
							// null objects and unknown enum values become null.
							mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
							mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
							mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
							CircleHomeBean bean= mapper.readValue(jsonvalue, CircleHomeBean.class);
							JSONObject jobj = new JSONObject(jsonvalue);
							// Only code "9004" counts as success; other codes leave the list as it
							// was, though the finally block still runs.
							if("9004".equals(bean.getMsg_code())){
								im_loding.setVisibility(View.GONE);
								homeBean = bean.getData();
								// A non-null list replaces mBeans even when empty; a null list
								// swaps in a one-row ArrayAdapter of an empty string.
								if(homeBean.getIntelligence() != null ){
									mBeans.clear();
									mBeans.addAll(homeBean.getIntelligence());
									// ListView wraps adapters in a HeaderViewListAdapter once
									// headers exist, so the wrapped adapter is compared to tell
									// whether the placeholder is showing.
									if (lv.getAdapter() instanceof HeaderViewListAdapter
											&& ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() != newAdapter) {
										pr_listview.setAdapter(newAdapter);
									}
									newAdapter.notifyDataSetChanged();
									page++;
                                }else{
                                    String[] mStrings = {""};
                                    ArrayAdapter<String> arr = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_expandable_list_item_1, mStrings);
                                    pr_listview.setAdapter(arr);
                                }

								circleHeadView.setAllData(getActivity(),homeBean);


							}

						}catch (Exception ex) {
							ex.printStackTrace();
						} finally {
							Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip,false);
							pr_listview.onRefreshComplete();
							temp_time = System.currentTimeMillis();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						pr_listview.onRefreshComplete();
						Tips.showTips(getActivity(), error.getMessage());
					}
				});

	}

	/**
	 * Not throttled; sends the current page with type 0 to the intelligence endpoint.
	 */
	private void getMore() {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			jsonObject.put("page", page);
			jsonObject.put("type",0);
		} catch (Exception e) {

		}
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.APP_INTELLIGENCE).initPOST(jsonObject, true,
				new DataTaskListener() {
					public void success(String jsonvalue) {
						try {


							homeBean = null;
							ObjectMapper mapper=new ObjectMapper();
							mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
							mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
							mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
							CircleHomeBean bean= mapper.readValue(jsonvalue, CircleHomeBean.class);
							if("9004".equals(bean.getMsg_code())){
								im_loding.setVisibility(View.GONE);
								homeBean = bean.getData();
								// A null or empty page shows the no-more tip and leaves page
								// unchanged, so the next pull-up requests the same page again.
								if(homeBean.getIntelligence() != null && homeBean.getIntelligence().size()>0){
									mBeans.addAll(homeBean.getIntelligence());
									newAdapter.notifyDataSetChanged();
									page++;
								}else{
									Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
								}
							}

						}catch (Exception ex) {
							ex.printStackTrace();
						} finally {
							Tools.warmTip(getActivity(), rl_warm_tips, tv_warm_tip,false);
							pr_listview.onRefreshComplete();
							// This also stamps temp_time, so a setheader from onResume within five
							// minutes after a load-more returns early. Pull-down still reloads
							// because it clears temp_time first.
							temp_time = System.currentTimeMillis();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						error.printStackTrace();
						pr_listview.onRefreshComplete();
						Tips.showTips(getActivity(), error.getMessage());
					}
				});

	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.i("info","====11111111111111111111111==intelligenceFragment==onResume===");
		// Reloads and checks the daily dialog only when the app's active tab index is 2.
		if(AppMain.getApp().getApp_tab_index()==2){
			AppConfig.outSource = getActivity().getResources().getString(R.string.home_index);
			setheader(true);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间
			String max_time = formatter.format(curDate);
			DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date storedTime =df.parse(PersonSharePreference.getIndexMarketTime());
				Date currentTime =df.parse(max_time);
				// Dates are parsed at day granularity, so e.g. stored 2-01 and today 2-02 qualify.
				// Once onboarding is done, today is saved and the dialog shows once a day.
				// Otherwise it is shown with false and the date is not saved. A stored value that
				// does not parse goes to the catch and no dialog appears.
				if(currentTime.getTime() > storedTime.getTime()){//需要更新弹出框
					dialog = new MyIndexdailog(getActivity(), 1);
					if(PersonSharePreference.firstcricle280() == 1){
						dialog.showDialog(R.layout.pro_dialog_layout,0,0,true);
						PersonSharePreference.saveIndexMarketTime(max_time);
					}else{
						dialog.showDialog(R.layout.pro_dialog_layout, 0, 0, false);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		pageStartTime = System.currentTimeMillis();
		// Visits are counted on each resume and on each show in onHiddenChanged.
		PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.ALERTS, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.ALERTS) + 1);
		MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
		MobclickAgent.onResume(getActivity());
		circleHeadView.startLoopAd();

	}
     
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(getActivity());
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			
			circleHeadView.stopLoopAd();
			Logger.i("info","=====IntelligenceFragment==hidden()=");
			// Whole seconds visible are added to the stored total; e.g. 90500 ms shown adds 90.
			pageTime = (int) ((System.currentTimeMillis() - pageStartTime) / 1000);
			int pageCacheTime = PersonSharePreference.getPageCacheTime(EnumType.PAGE_TYPE.ALERTS);
			PersonSharePreference.savePageCacheTime(EnumType.PAGE_TYPE.ALERTS, pageTime + pageCacheTime);
		} else {
			circleHeadView.startLoopAd();
			Logger.i("info","=====IntelligenceFragment==show()=");
			pageStartTime = System.currentTimeMillis();
			PersonSharePreference.savePageCacheCount(EnumType.PAGE_TYPE.ALERTS, PersonSharePreference.getPageCacheCount(EnumType.PAGE_TYPE.ALERTS) + 1);
			if(topview != null && topview.getTx_play_text() != null){

				// The four new-message counters are summed here, but the badge below depends on
				// StrUtil.getAppNoticeCount(5).
				tixingnum = PersonSharePreference.getcomment_new_num() +
						PersonSharePreference.getcollect_new_num() +
							PersonSharePreference.getcite_new_num() +
						PersonSharePreference.getinter_new_num();
				// A zero count hides the text and shows the still icon; otherwise the tixingdh
				// drawable is cast to AnimationDrawable and started.
				if(StrUtil.getAppNoticeCount(5) == 0){
					topview.getTx_play_text().setVisibility(View.GONE);
					topview.setImageRigthRes(R.drawable.tixing3);
				}else{
					topview.setImageRigthRes(R.drawable.tixingdh);
					animationDrawable = (AnimationDrawable) topview.getIv_right_menu().getDrawable();
					animationDrawable.start();
					topview.getTx_play_text().setVisibility(View.VISIBLE);
				}

			}
		}
	}

	/**
	 * 个人信息变更
	 */
	public void onEvent(MyUserDataEventBean bean) {
		// Clears the throttle so user data changes always reload page one.
		temp_time = 0;
		setheader(false);
	}

	/**
	 * 个人vip变更
	 */
	public void onEvent(BuyVipStatusEventBean bean) {
		// Only status 1 forces a reload; other statuses are ignored.
		if (bean.getmStatus() == 1) {
			temp_time = 0;
			setheader(false);
		}
	}

	public void onEvent(CircleIntelligenceMsgBean bean) {
		//重载数据
		temp_time = 0;
		// Ends any running refresh, limits the mode to pull-from-start, shows the refreshing state
		// and scrolls to the top. The next scroll-state change restores BOTH.
		pr_listview.onRefreshComplete();
		pr_listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pr_listview.setRefreshing(true);
		isSettingListViewMode = true;
		lv.setSelection(0);
	}
	
	/**
	 * 广播dialog
	 */
	public void onEvent(ProDialogBean bean) {
		// Needs both the event and a dialog already created by onResume.
		if(bean != null && dialog != null){
			dialog.getProDialog(true);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the header handler, closes the dialog, unregisters from EventBus and removes the
		// adapter from the buy callback registry.
		if(circleHeadView != null) circleHeadView.stopHandler();
		if(dialog != null) dialog.dismiss();
		EventBus.getDefault().unregister(this); // 反注册eventBus
		UserBuyInterllingenCallBack.getInst().removeBuyInterllAction(newAdapter);
	}

	@Override
	public void onClick(int channelId) {
	}
}
