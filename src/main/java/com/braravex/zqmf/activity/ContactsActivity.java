/*
 * Loads the logged-in user's contact lists in one request. On msg_code "9004" it keeps the
 * followed list and the previously @-mentioned list and shows the followed one first. The two tabs
 * swap the adapter's list, and cont records which one is shown. A tapped row is read from the list
 * matching cont and returned, with result code 100, under a key naming that list. It is also
 * posted on the default EventBus, and the page closes.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 联系人(@好友): 关注的 / @过的 两个列表; 选中的人以 attlistBean/interlistBean 回传(请求码100), 同时通过 EventBus 发出
 */
public class ContactsActivity extends BasicActivity {
	private ListView listview;
	private ContactsAdapter adapter;
	private TextView tvfocuson, tvfocusout;
	/**
	 * 0 while the followed tab is shown, 1 for the @ tab; item clicks use it to pick the list and
	 * the result key.
	 */
	private int cont = 0;
	/**
	 * Both stay null until the request succeeds with "9004".
	 */
	ArrayList<ContactslistBean.AttlistBean> att_alBean = null;
	ArrayList<ContactslistBean.AttlistBean> inter_albean = null;

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, ContactsActivity.class));
	}

	public static void showResutfor(Activity activity) {
		// The result code set on a pick is 100, not RESULT_OK, so
		// BasicActivity.onBasicActivityResult does not receive it; callers read it in
		// onActivityResult directly.
		activity.startActivityForResult(new Intent(activity, ContactsActivity.class), 100);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.contacts_layout);
		CommonTopView commontopview = (CommonTopView) findViewById(R.id.topview);
		commontopview.setAppTitle("联系人");
		listview = (ListView) findViewById(R.id.listview);
		tvfocuson = (TextView) findViewById(R.id.tv_focus_on);
		tvfocusout = (TextView) findViewById(R.id.tv_focus_out);
		tvfocusout.setText("@过的");
		adapter = new ContactsAdapter(this);
		getTask();
		tvfocuson.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvfocusout.setBackgroundResource(R.color.common_bg);
				tvfocuson.setBackgroundResource(R.color.white);
				adapter.setList(att_alBean);
				// The adapter is set again after each list swap so the rows are redrawn.
				listview.setAdapter(adapter);
				cont = 0;
			}
		});
		tvfocusout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvfocusout.setBackgroundResource(R.color.white);
				tvfocuson.setBackgroundResource(R.color.common_bg);
				adapter.setList(inter_albean);
				listview.setAdapter(adapter);
				cont = 1;
			}
		});
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				// position indexes the list matching cont, which is the same list last given to
				// the adapter.
				ContactslistBean.AttlistBean bean = cont == 0 ? att_alBean.get(position) : inter_albean.get(position);
				Intent intent = new Intent();
				intent.putExtra(cont == 0 ? "attlistBean" : "interlistBean", bean);
				setResult(100, intent);
				// Posted even for plain show() launches, where no caller waits for a result.
				EventBus.getDefault().post(bean);
				finish();
			}
		});
	}

	public void getTask() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.GET_USERLIST_BYID).initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ContactslistBean bean = new ObjectMapper().readValue(result, ContactslistBean.class);
					// Any other msg_code leaves both lists null and the list empty, with no
					// message shown.
					if ("9004".equals(bean.getMsg_code())) {
						att_alBean = bean.getData().getAtt_list();
						inter_albean = bean.getData().getInter_list();
						adapter.setList(att_alBean);
						listview.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError e) {
				Tips.showTips(ContactsActivity.this, e.getMessage());
			}
		});
	}
}
