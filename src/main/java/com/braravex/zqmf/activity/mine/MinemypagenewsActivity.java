/*
 * Shows a two-tab message screen. The notification tab lists push message types, each with a
 * new-message count read from a local cache database. The interaction tab lists per-category
 * counters kept in shared preferences. The stored type picks the starting tab, and tab clicks swap
 * which list is visible; the title-bar clear and mark-read actions appear only on the notification
 * tab. onResume refreshes both badges and the interaction list, and an EventBus event reloads the
 * notification list, so the registration in onCreate is paired with the unregister in onDestroy.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.adapter.MyNotInteractionAdapter;
import com.braravex.zqmf.adapter.MyNotificationAdapter;
import com.braravex.zqmf.bean.MinenewsBean;
import com.braravex.zqmf.bean.PushMesCountBean;
import com.braravex.zqmf.bean.PushMesTypeBean;
import com.braravex.zqmf.bean.eventbus.MyPushMesEventBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyCancleConfirmDailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MinemypagenewsActivity extends BasicActivity implements
		View.OnClickListener {

	private CommonTopView topview;
	private ListView listview,listviewhd;

	/**
	 * Only the value 0 selects the notification tab in initview; any other value falls through to
	 * the interaction tab.
	 */
	private int type;
	private LinearLayout ll_notice, ll_interact;
	private TextView tv_notice, tv_interact;
	private View vw_notice, vw_interact;
	private TextView tv_new_notice, tv_new_interact;
	
	private MyNotificationAdapter notiAdapter;
	private MyNotInteractionAdapter hdnotAdapter;
	
	/**
	 * The type goes into the intent as an int extra under the key "type", the same key
	 * onInitParams reads back.
	 */
	public static void show(Activity context, int type) {
		Bundle bundle = new Bundle();
		Intent intentapp = new Intent(context, MinemypagenewsActivity.class);
		intentapp.putExtra("type", type);
		intentapp.putExtras(bundle);
		context.startActivity(intentapp);
	}
	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		// Bundle.getInt returns 0 when the key is absent, so a missing type opens the notification
		// tab.
		type = savedInstanceState.getInt("type");// 0:通知推送，1：互动消息
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lets onEvent receive MyPushMesEventBean posts for as long as the activity
		// lives.
		EventBus.getDefault().register(this);
	}
	
	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.circle_mynews_layout);
		initview();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("消息");
		topview.setImageRigthRes(R.drawable.im_delete);
		topview.getIv_right_menu().setOnClickListener(this);
		topview.setRightTextImg("", R.drawable.img_known);
		topview.getRightTextView().setOnClickListener(this);
		ll_notice = (LinearLayout) findViewById(R.id.ll_notice);
		ll_notice.setOnClickListener(this);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		vw_notice = findViewById(R.id.vw_notice);
		tv_new_notice = (TextView) findViewById(R.id.tv_new_notice);
		ll_interact = (LinearLayout) findViewById(R.id.ll_interact);
		ll_interact.setOnClickListener(this);
		tv_interact = (TextView) findViewById(R.id.tv_interact);
		vw_interact = findViewById(R.id.vw_interact);
		tv_new_interact = (TextView) findViewById(R.id.tv_new_interact);
		
		listview = (ListView) findViewById(R.id.listview);
		listviewhd = (ListView) findViewById(R.id.listviewhd);
		
		// The interaction adapter starts empty here and is filled in onResume, which runs after
		// setup.
		hdnotAdapter = new MyNotInteractionAdapter(this);
		listviewhd.setAdapter(hdnotAdapter);
		
		notiAdapter = new MyNotificationAdapter(this);
		listview.setAdapter(notiAdapter);
		// The notification list is filled at once, and is reloaded again after events and after
		// the clear and mark-read actions.
		notiAdapter.setList(getNotiList());
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The cast assumes the adapter holds PushMesTypeBean items; the tapped type's push
				// type and name are passed on to the detail screen.
				PushMesTypeBean typeBean = (PushMesTypeBean) notiAdapter.getItem(position);
				Logger.i("info", "==typeBean="+typeBean.toString());
				MyPushMesActivity.show(MinemypagenewsActivity.this, typeBean.getPush_type(), typeBean.getN_name());
			}
		});

		// These view states duplicate the two tab branches in onClick, so a style change must be
		// made in both places.
		if (type == 0) {// 系统 推送消息通知
			tv_notice.setTextColor(getResources().getColor(R.color.score_cl_qf));
			vw_notice.setVisibility(View.VISIBLE);
			tv_interact.setTextColor(getResources().getColor(
					R.color.tabs_score_color));
			vw_interact.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			listviewhd.setVisibility(View.GONE);

			// The delete icon and the mark-read text act only on notification data, which is why
			// they are hidden on the interaction tab.
			topview.getIv_right_menu().setVisibility(View.VISIBLE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
		} else {// 与人的联系
			tv_notice.setTextColor(getResources().getColor(
					R.color.tabs_score_color));
			vw_notice.setVisibility(View.GONE);
			tv_interact.setTextColor(getResources().getColor(
					R.color.score_cl_qf));
			vw_interact.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			listviewhd.setVisibility(View.VISIBLE);

			topview.getIv_right_menu().setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == ll_notice) {
			tv_notice.setTextColor(getResources().getColor(R.color.score_cl_qf));
			vw_notice.setVisibility(View.VISIBLE);
			tv_interact.setTextColor(getResources().getColor(
					R.color.tabs_score_color));
			vw_interact.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			listviewhd.setVisibility(View.GONE);

			topview.getIv_right_menu().setVisibility(View.VISIBLE);
			topview.getRightTextView().setVisibility(View.VISIBLE);
		} else if (v == ll_interact) {
			tv_notice.setTextColor(getResources().getColor(
					R.color.tabs_score_color));
			vw_notice.setVisibility(View.GONE);
			tv_interact.setTextColor(getResources().getColor(
					R.color.score_cl_qf));
			vw_interact.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
			listviewhd.setVisibility(View.VISIBLE);

			topview.getIv_right_menu().setVisibility(View.GONE);
			topview.getRightTextView().setVisibility(View.GONE);
		}else if(v==topview.getIv_right_menu()){
			// Touching outside does not dismiss the dialog, and cancel does nothing, so data is
			// only deleted on an explicit confirm.
			final MyCancleConfirmDailog myCCDailog = new MyCancleConfirmDailog(this, "是否确认清空本地通知数据？");
			myCCDailog.setCanceledOnTouchOutside(false);
			myCCDailog.setMyCCDailogListener(new MyCancleConfirmDailog.MyCCDailogListener() {
				@Override
				public void onConfirmClick() {
					// If a cache call throws, the exception is printed and the reload, badge hide
					// and tip after it are skipped.
					try{
						CacheDB	cachedb = new CacheDB(MinemypagenewsActivity.this);
						cachedb.deleteMesByTypeNewAll();
						cachedb.closeDB();
						
						notiAdapter.setList(getNotiList());
						tv_new_notice.setVisibility(View.GONE);
						
						Tips.showTips(MinemypagenewsActivity.this, "清空成功！");
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				@Override
				public void onCancleClick() {
				}
			});
			myCCDailog.showDialog();
		}else if(v==topview.getRightTextView()){
			//全部标为已读，并刷新。
			try{
				// The database is updated before the list is reloaded, so the reloaded counts come
				// from the rows already marked read.
				CacheDB cachedb = new CacheDB(this);
				cachedb.updateMesReadAll();
				cachedb.closeDB();
				
				notiAdapter.setList(getNotiList());
				tv_new_notice.setVisibility(View.GONE);
				
				Tips.showTips(this, "消息已全部标为已读！");
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the notification rows from AppConfig.getPushTypes, then attaches to bean i the first
	 * count row found for notification_push_type[i]; both sequences must share the same order, and
	 * the bean list needs at least count entries. For example, with 5 push types and an excluded
	 * channel, only indices 0 to 3 are queried, and the last bean gets no count attached here.
	 */
	private ArrayList<PushMesTypeBean> getNotiList(){
		ArrayList<PushMesTypeBean> beans = AppConfig.getPushTypes(this);
		CacheDB cache = new CacheDB(this);
		int count = AppConfig.notification_push_type.length;
		//过滤app_qtz应用，去掉圈子推送
		String appname = StrUtil.getAppMetaData(this, "UMENG_CHANNEL");
		// The channel comes from the manifest meta-data key UMENG_CHANNEL; a match drops the last
		// entry of the push type array from the loop.
		if(StrUtil.contains(AppConfig.strs_not_qtz_mes, appname)){
			count = AppConfig.notification_push_type.length-1;
		}
		for(int i=0;i<count;i++){
			List<PushMesCountBean> newbeans = cache.SelectMesNewCount(AppConfig.notification_push_type[i]);
			// A null or empty result leaves the bean as getPushTypes built it; only the first row
			// is used.
			if(newbeans!=null&&newbeans.size()>0){
				beans.get(i).setPmc_bean(newbeans.get(0));
			}
		}
		cache.closeDB();
		return beans;
	}
	
	/**
	 * Each id in notificationhd_id is parsed to an int and mapped to one preference counter by
	 * position; for example, id "8" sets bean i to the mention count. Ids outside 6 to 10 leave
	 * that bean's count unchanged.
	 */
	private ArrayList<MinenewsBean> getNohdtiList(){
		ArrayList<MinenewsBean> beans = AppConfig.getMinenewshdBeans(this);
		int count = AppConfig.notificationhd_id.length;
		for(int i=0;i<count;i++){
			switch (StrUtil.toInt(AppConfig.notificationhd_id[i])) {
			case 6://评论
				beans.get(i).setNews(PersonSharePreference.getcomment_new_num());
				break;
			case 7://喜欢
				beans.get(i).setNews(PersonSharePreference.getcollect_new_num());
				break;
			case 8://提到
				beans.get(i).setNews(PersonSharePreference.getcite_new_num());
				break;
			case 9://粉丝
				beans.get(i).setNews(PersonSharePreference.getinter_new_num());
				break;
			case 10://训练
				beans.get(i).setNews(PersonSharePreference.gettrain_new_num());
				break;
			}
		}
		return beans;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Both badges and the interaction list are rebuilt on every resume, so counts changed on
		// screens opened from here show up on return.
		setDataPoint();
		hdnotAdapter.setList(getNohdtiList());
	}

	private void setDataPoint() {
		// The interaction badge reflects the sum of the five counters; for example, 2 comments
		// plus 1 fan gives 3, so the badge is shown.
		int count = PersonSharePreference.getcomment_new_num()
				+ PersonSharePreference.getcollect_new_num()
				+ PersonSharePreference.getcite_new_num()
				+ PersonSharePreference.getinter_new_num()
				+ PersonSharePreference.gettrain_new_num();

		if (count == 0) {
			tv_new_interact.setVisibility(View.GONE);
		} else {
			tv_new_interact.setVisibility(View.VISIBLE);
		}
		
		CacheDB cache = new CacheDB(this);
		// Any unread total other than zero shows the notification badge.
		int unreadsize = cache.selectMesUnRead(0);
		if(unreadsize==0){
			tv_new_notice.setVisibility(View.GONE);
		}else{
			tv_new_notice.setVisibility(View.VISIBLE);
		}
		cache.closeDB();
	}
	
	/**
	 * Only the notification list is reloaded here; the badges are not recomputed until the next
	 * onResume.
	 */
	public void onEvent(MyPushMesEventBean event){
		notiAdapter.setList(getNotiList());
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate so the bus drops its reference to this
		// activity.
		EventBus.getDefault().unregister(this);
	}

}
