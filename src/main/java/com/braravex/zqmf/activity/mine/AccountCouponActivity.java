/*
 * Shows the user's coupons in two tabs and fetches the list from the server again each time the
 * tab changes. setTab records the tab in isPass, marks the matching header selected, empties the
 * adapter and calls loadData, which POSTs user_id and is_pass and fills datas from the parsed
 * reply. The LoadingView serves as retry button, no-data notice and error display. Once the server
 * has supplied help_url, the header's right text opens it in a web view.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.mine.adapter.AccountCouponAdapter;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.activity.mine.bean.AccountCouponResultBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的优惠券：可使用(1) / 已失效(2)
 */
public class AccountCouponActivity extends BasicActivity implements View.OnClickListener {
	private CommonTopView topview;
	private TextView tv_coupon_use, tv_coupon_pass;
	private LoadingView loadingView;
	private ListView listview;
	private List<AccountCouponBean> datas = new ArrayList<AccountCouponBean>();
	private AccountCouponAdapter mAdapter;
	/**
	 * Current tab, 1 or 2; it is sent as is_pass, and each reply is checked against it so stale
	 * results are dropped.
	 */
	private int isPass = 1;
	/**
	 * Set from each successful reply; when it is empty, the right header text is hidden.
	 */
	private String help_url;

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, AccountCouponActivity.class));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_account_coupon);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(R.string.coupon_my_title);
		topview.getRightTextView().setText("使用说明");
		topview.getRightTextView().setOnClickListener(this);
		tv_coupon_use = (TextView) findViewById(R.id.tv_coupon_use);
		tv_coupon_pass = (TextView) findViewById(R.id.tv_coupon_pass);
		tv_coupon_use.setOnClickListener(this);
		tv_coupon_pass.setOnClickListener(this);
		listview = (ListView) findViewById(R.id.listview);
		mAdapter = new AccountCouponAdapter(this, datas);
		listview.setAdapter(mAdapter);
		loadingView = (LoadingView) findViewById(R.id.loadingView);
		loadingView.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		setTab(1);
	}

	private void setTab(int pass) {
		isPass = pass;
		tv_coupon_use.setSelected(pass == 1);
		tv_coupon_pass.setSelected(pass == 2);
		mAdapter.setIsPass(pass);
		// Clearing before the request keeps the old tab's coupons from showing while the new list
		// loads.
		datas.clear();
		mAdapter.notifyDataSetChanged();
		loadData();
	}

	private void loadData() {
		loadingView.setVisibility(View.VISIBLE);
		loadingView.loading();
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("is_pass", isPass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Snapshot of the tab this request is for, e.g. switching from 1 to 2 before a tab-1 reply
		// arrives makes that reply see pass 1 != isPass 2 and return.
		final int pass = isPass;
		new VolleyTask(this, AppIntefaceUrlConfig.ACCOUNT_COUPON).initPOST(json, new DataTaskListener() {
			@Override
			public void success(String object) {
				if (pass != isPass) {
					return;
				}
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Lets the reply carry fields the result bean does not declare without failing
					// the parse.
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					AccountCouponResultBean result = mapper.readValue(object, AccountCouponResultBean.class);
					help_url = result.getHelp_url();
					topview.getRightTextView().setVisibility(TextUtils.isEmpty(help_url) ? View.GONE : View.VISIBLE);
					datas.clear();
					// A missing list is treated the same as an empty one and leads to the no-data
					// view.
					if (result.getList() != null) {
						datas.addAll(result.getList());
					}
					mAdapter.notifyDataSetChanged();
					if (datas.size() > 0) {
						loadingView.setVisibility(View.GONE);
					} else {
						loadingView.showNoData();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure shows the same failed state as a network error, so a retry
					// tap reloads the current tab.
					loadingView.loadingFail();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				loadingView.loadingFail();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == tv_coupon_use) {
			// Tapping the tab that is already selected does nothing, which avoids a redundant
			// reload.
			if (isPass != 1) {
				setTab(1);
			}
		} else if (v == tv_coupon_pass) {
			if (isPass != 2) {
				setTab(2);
			}
		} else if (v == topview.getRightTextView()) {
			MyWebViewActivity.show(this, help_url, "使用说明");
		}
	}
}
