/*
 * Shows the outcome of an interaction for one match and dealer. setupViews builds the views and
 * then calls reportag, which posts user_id, match_id and dealer_id and parses the reply into
 * TrainResultsBean. The reply only changes the screen when msg_code is "9004": the final result
 * and odds go into the header, one of two result panels is chosen by is_dealer, and the player
 * list goes to the adapter. The top bar's right button opens TrainMyActivity.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.train.adapter.TrainResultsapter;
import com.braravex.zqmf.activity.train.bean.TrainResultsBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

public class TrainResultsActivity extends BasicActivity {

	private LoadingView loadingview;
	private TextView tv_name;
	private TextView tv_results, tv_results1;
	private TextView tv_shouru0;
	private TextView tv_shouru;
	private CommonTopView topview;
	private ListView lv_result;
	private TrainResultsapter trainResultsapter;
	private RelativeLayout rl_result, rl_result1;

	private String match_id;
	private String dealer_id;
	private String status;
	private String type;

	/**
	 * Packs all four values into a bundle under the keys that onInitParams reads.
	 */
	public static void show(Activity context, String match_id,
			String dealer_id, String type, String status) {
		Intent i = new Intent(context, TrainResultsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("status", status);
		bundle.putString("match_id", match_id);
		bundle.putString("dealer_id", dealer_id);
		bundle.putString("type", type);
		i.putExtras(bundle);
		context.startActivity(i);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		match_id = savedInstanceState.getString("match_id");
		dealer_id = savedInstanceState.getString("dealer_id");
		type = savedInstanceState.getString("type");
		status = savedInstanceState.getString("status");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.training_results_layout);
		initview();
		// Must run after initview, because the success callback writes into the views found there.
		reportag();
	}

	private void initview() {
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("互动结果");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first, or the icon would have zero size.
		Drawable drawable = getResources().getDrawable(R.drawable.trian_my);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		topview.getRightTextView().setCompoundDrawables(drawable, null, null, null);
		topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TrainMyActivity.show(TrainResultsActivity.this);
			}
		});
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_results = (TextView) findViewById(R.id.tv_results);
		tv_results1 = (TextView) findViewById(R.id.tv_results1);
		tv_shouru0 = (TextView) findViewById(R.id.tv_shouru0);
		tv_shouru = (TextView) findViewById(R.id.tv_shouru);
		rl_result = (RelativeLayout) findViewById(R.id.rl_result);
		rl_result1 = (RelativeLayout) findViewById(R.id.rl_result1);
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		lv_result = (ListView) findViewById(R.id.listview);
		trainResultsapter = new TrainResultsapter(this);
		lv_result.setAdapter(trainResultsapter);
	}

	public void reportag() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("match_id", match_id);
			json.put("dealer_id", dealer_id);
		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(this,
				AppIntefaceUrlConfig.TRAIN_TRAINRESILT);
		task.initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String object) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					TrainResultsBean bean = mapper.readValue(object,
							TrainResultsBean.class);

					// Any other msg_code leaves the screen unchanged without a tip.
					if ("9004".equals(bean.getMsg_code())) {
						// For example, end_result "2:1" and end_odds "1.95" show as "2:1 1.95".
						tv_name.setText(bean.getData().getMatch()
								.getEnd_result()
								+ " "
								+ bean.getData().getMatch().getEnd_odds());
						// When is_dealer is "2", only rl_result shows, with result_txt. Any other
						// value shows the dealer panel instead. A null is_dealer throws here, and
						// the empty catch below leaves the rest unfilled.
						if (bean.getData().getIs_dealer().equals("2")) {
							rl_result.setVisibility(View.VISIBLE);
							rl_result1.setVisibility(View.GONE);
							tv_results.setText(bean.getData().getResult_txt());
						} else {
							// The panel background comes from the dealer's result_txt_color
							// string, converted by StrUtil.strToColor.
							rl_result1.setBackgroundColor(StrUtil
									.strToColor(bean.getData().getDealer()
											.getResult_txt_color()));
							rl_result.setVisibility(View.GONE);
							rl_result1.setVisibility(View.VISIBLE);
							// A success_rate of "75" is shown as "75%".
							tv_results1.setText(bean.getData().getDealer()
									.getSuccess_rate()
									+ "%");

							// The label and the dealer's income are filled only in the dealer
							// branch.
							tv_shouru0.setText("收入:");
							tv_shouru.setText(bean.getData().getDealer()
									.getIncome());
						}
						// An empty player list hides the list and shows the loading view's no-data
						// state. setList is still called below with that empty list.
						if (bean.getData().getPlayer().size() < 1) {
							lv_result.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						}

						// The second argument to setList is always 1 on this screen.
						trainResultsapter.setList(bean.getData().getPlayer(), 1);

					}
				} catch (Exception e) {
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(TrainResultsActivity.this, error.getMessage());
			}
		});
	}
}
