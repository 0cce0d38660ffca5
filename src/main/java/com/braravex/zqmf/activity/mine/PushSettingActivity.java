/*
 * Lists fixed push-duration choices and checks the one that matches the saved text. When the
 * adapter messages an index to the handler, the new choice is saved.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.PushTimeDialogAdapter;
import com.braravex.zqmf.activity.mine.adapter.TimeBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注比赛的推送时长，所选文字存在 PersonSharePreference 的 pushtimetext（关注比赛时换算成 expires 天数）
 */
public class PushSettingActivity extends BasicActivity {
	/**
	 * Order matters: the index sent by the adapter is both the saved focus-match value and the
	 * lookup into this array.
	 */
	private static final String[] times = {"1天", "3天", "1周", "1个月", "永久"};
	private List<TimeBean> list = new ArrayList<TimeBean>();
	private PushTimeDialogAdapter adapter;

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, PushSettingActivity.class));
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			for (int i = 0; i < list.size(); i++) {
				// Only the row whose index equals msg.what ends up checked.
				list.get(i).setChecked(i == msg.what);
			}
			PersonSharePreference.savePushTimeText(times[msg.what]);
			// Both the label and its index are saved, e.g. picking the third row stores "1周" and
			// 2.
			PersonSharePreference.saveFocusMatchTime(msg.what);
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.push_setting_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("关注比赛推送");
		String current = PersonSharePreference.getPushTimeText();
		for (String time : times) {
			// A saved text not in the array leaves every row unchecked.
			list.add(new TimeBean(time, time.equals(current)));
		}
		ListView listview = (ListView) findViewById(R.id.listview);
		adapter = new PushTimeDialogAdapter(this, list, handler);
		listview.setAdapter(adapter);
	}
}
