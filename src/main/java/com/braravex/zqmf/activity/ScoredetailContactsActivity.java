/*
 * Offers a contact picker in two tabs, filled from one POST of the logged-in user id to the
 * user-list endpoint. A response with msg_code "9004" supplies att_list and inter_list, and the
 * first is shown at start. The tab buttons swap which list the one adapter shows and record it in
 * cont. Tapping a row returns the chosen bean to the caller with result code 100 and closes the
 * screen.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.ContactsAdapter;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ScoredetailContactsActivity extends BasicActivity {
	private ListView listview;
	private ContactsAdapter adapter;
	private TextView tvfocuson, tvfocusout;
	/**
	 * 0 while att_alBean is shown, 1 while inter_albean is shown; item clicks use it to pick the
	 * list and the extra key.
	 */
	private int cont=0;
	/**
	 * 跳转
	 * 
	 * @param activity
	 *            Activity
	 */
	public static void show(Activity activity) {
		Intent intent = new Intent(activity, ScoredetailContactsActivity.class);
		activity.startActivity(intent);
	}
	/**
	 * Request code 100; the chosen contact comes back through the result set in the item click.
	 */
	public static void showResutfor(Activity activity) {
		activity.startActivityForResult(new Intent(activity, ScoredetailContactsActivity.class), 100);
		
	}
	@Override
	protected void onInitParams(Bundle params) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.contacts_layout);
		CommonTopView commontopview = (CommonTopView) findViewById(R.id.topview);
		commontopview.setAppTitle("联系人");
		listview = (ListView) findViewById(R.id.listview);
		tvfocuson=(TextView)findViewById(R.id.tv_focus_on);
		tvfocusout=(TextView)findViewById(R.id.tv_focus_out);
		tvfocusout.setText("@过的");
	// getTask builds the adapter before it returns, so the tab listeners below find it set.
	getTask();
		tvfocuson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selected tab turns white and the other takes the common background.
				tvfocusout.setBackgroundResource(R.color.common_bg);
				tvfocuson.setBackgroundResource(R.color.white);
				adapter.setList(att_alBean);
				listview.setAdapter(adapter);
				cont=0;
			}
		});
		tvfocusout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvfocusout.setBackgroundResource(R.color.white);
				tvfocuson.setBackgroundResource(R.color.common_bg);
				adapter.setList(inter_albean);
				listview.setAdapter(adapter);
				cont=1;
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				Intent intent;
				Bundle bundle;
				if(cont==0){
					// position indexes the list of the current tab; the extra key "attlistBean" or
					// "interlistBean" tells the caller which tab the contact came from.
					ContactslistBean.AttlistBean attlistbBean = att_alBean.get(position);
					intent = new Intent();
					bundle = new Bundle();
					bundle.putSerializable("attlistBean",attlistbBean);
					intent.putExtras(bundle);
					intent.setClass(ScoredetailContactsActivity.this,ScoreDetailviAReplyActivity.class);
					setResult(100, intent);
					finish();
				}else{
					ContactslistBean.AttlistBean interlistbBean = inter_albean.get(position);
					intent = new Intent();
					bundle = new Bundle();
					bundle.putSerializable("interlistBean",interlistbBean);
					intent.putExtras(bundle);
					intent.setClass(ScoredetailContactsActivity.this,ScoreDetailviAReplyActivity.class);
					setResult(100, intent);
					finish();
				}
				setResult(1001, new Intent());
				finish();
			}

		});
	}
	ArrayList<ContactslistBean.AttlistBean> att_alBean = null;
	ArrayList<ContactslistBean.AttlistBean> inter_albean = null;
	public void getTask() {
		JSONObject json = new JSONObject();
		try {
			// The id comes from preferences; a failure to build the JSON is only printed, and the
			// request is still sent.
			json.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		adapter = new ContactsAdapter(ScoredetailContactsActivity.this);
		new VolleyTask(ScoredetailContactsActivity.this, AppIntefaceUrlConfig.GET_USERLIST_BYID).initPOST(json, true, new DataTaskListener() {
					@Override
					public void success(String result) {
						try {
							att_alBean=new ArrayList<ContactslistBean.AttlistBean>();
							ContactslistBean bean = mapper.readValue(result, ContactslistBean.class);
							// Only code "9004" fills the lists; any other code leaves the list
							// view without an adapter.
							if(bean.getMsg_code().equals("9004")){
								att_alBean=bean.getData().getAtt_list();
								inter_albean=bean.getData().getInter_list();
								adapter.setList(att_alBean);
								listview.setAdapter(adapter);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					@Override
					public void fail(VolleyTaskError e) {
						e.printStackTrace();
						// The error message is shown in a toast.
						Tips.showTips(ScoredetailContactsActivity.this, e.getMessage());
					}
				});
	}
}
