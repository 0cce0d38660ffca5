/*
 * Dialog holding a single-choice list. initPushTime fills it from one of two AppConfig string
 * arrays, and the adapter's handler messages keep the check marks and type_state in step.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.adapter.PushTimeDialogAdapter;
import com.braravex.zqmf.activity.mine.adapter.TimeBean;
import com.braravex.zqmf.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送时间(1)/推送频率(2)选择弹框，选中项的下标在 type_state，未选为 -1
 */
public class PushTimeDialog extends Dialog {

	/**
	 * Public so the caller can read the choice; initPushTime leaves it unchanged, so it keeps the
	 * last tapped index.
	 */
	public int type_state = -1;
	private TextView tv_title, tv_cancel;
	private ListView listview;
	private List<TimeBean> list = new ArrayList<TimeBean>();
	private PushTimeDialogAdapter adapter;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setChecked(i == msg.what);
			}
			// Records the tapped row's index for the caller, e.g. tapping the first row sets 0.
			type_state = msg.what;
			adapter.notifyDataSetChanged();
		}
	};

	public PushTimeDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.dialog_push_time);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_cancel = (TextView) findViewById(R.id.tv_cancel);
		listview = (ListView) findViewById(R.id.listview);
		adapter = new PushTimeDialogAdapter(context, list, handler);
		listview.setAdapter(adapter);
	}

	/**
	 * type 1 picks the push-time array and title, and any other value the push-rate ones. current
	 * marks the preselected index, and a value outside the array, such as -1, checks nothing.
	 */
	public void initPushTime(int type, int current) {
		String[] strs = type == 1 ? AppConfig.strs_push_time : AppConfig.strs_push_rate;
		tv_title.setText(type == 1 ? "推送时间" : "推送频率");
		list.clear();
		for (int i = 0; i < strs.length; i++) {
			list.add(new TimeBean(strs[i], i == current));
		}
		adapter.notifyDataSetChanged();
	}

	public TextView getCancelText() {
		return tv_cancel;
	}
}
