/*
 * Opens a screen titled 联赛分布 that shows a list bound to a UserboxListAdapter. Callers start it
 * through show, which passes an empty bundle. setupViews clears AppMain's refresh-alert flag and
 * then inflates the layout, sets the title and attaches the adapter.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.UserboxListAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.views.CommonTopView;

public class LeaguematchActivity extends BasicActivity{

	private CommonTopView topview;
	private ListView listview;
	private UserboxListAdapter adapter;
	public static void show(Activity activity) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, LeaguematchActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// The flag is turned off each time this screen is set up; nothing in this class sets it
		// back.
		AppMain.getApp().setRefreshAlert(false);
		setContentView(R.layout.recommended_markets_listview);
		topview=(CommonTopView)findViewById(R.id.topview);
		topview.setAppTitle("联赛分布");
		listview=(ListView)findViewById(R.id.listview);
		adapter=new UserboxListAdapter(this);
		listview.setAdapter(adapter);
	}

}
