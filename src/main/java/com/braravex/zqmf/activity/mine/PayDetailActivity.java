/*
 * Lets the user pick one price block for an expert's VIP plan and place a reservation or purchase
 * for it. Launch extras set type, the expert ids and an optional detail bean; setupViews then
 * fetches balance, phone and price blocks into vip_res_bean. The adapter reports the chosen row
 * through the handler into select, and the pay button sends that row's id with the phone to the
 * buy endpoint. If no phone is on file, the user goes to ModifyPhoneActivity, and the
 * VipReservationBean event it causes triggers a refetch.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.PayDetailAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 专家VIP购买详情：选期数，type 1 预约，2 购买；余额扣费由服务端判定
 */
public class PayDetailActivity extends BasicActivity implements View.OnClickListener {
	private TextView tv_expert_name, tv_expert_desc, tv_balance, tv_phone;
	private PayDetailAdapter adapter;
	private int type;
	private String expert_id, expert_name, expert_period_id;
	private VipListBean.DataBean detailBean;
	private VipReservationBean vip_res_bean;
	/**
	 * Index of the chosen price block, defaulting to the first; only adapter messages change it.
	 */
	private int select = 0;

	public static void show(Activity activity, int type, String expert_id, String expert_name, VipListBean.DataBean bean) {
		show(activity, type, expert_id, expert_name, null, bean);
	}

	public static void show(Activity activity, int type, String expert_id, String expert_name, String expert_period_id, VipListBean.DataBean bean) {
		Intent intent = new Intent(activity, PayDetailActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("expert_id", expert_id);
		intent.putExtra("expert_name", expert_name);
		intent.putExtra("expert_period_id", expert_period_id);
		intent.putExtra("bean", bean);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		type = bundle.getInt("type");
		expert_id = bundle.getString("expert_id");
		expert_name = bundle.getString("expert_name");
		expert_period_id = bundle.getString("expert_period_id");
		detailBean = (VipListBean.DataBean) bundle.getSerializable("bean");
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what is taken as the block index that onClick later uses.
			select = msg.what;
		}
	};

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_detail);
		// This registration is paired with the unregister in onDestroy, so the activity stops
		// receiving events once it is gone.
		EventBus.getDefault().register(this);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		// type 1 titles the screen for a reservation, and any other value titles it for a
		// purchase.
		topview.setAppTitle(type == 1 ? "预约" : "购买");
		tv_expert_name = (TextView) findViewById(R.id.tv_expert_name);
		tv_expert_desc = (TextView) findViewById(R.id.tv_expert_desc);
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_expert_name.setText(expert_name);
		if (detailBean != null) {
			tv_expert_desc.setText(detailBean.getExpert_disc());
		}
		RecyclerView rv_pay = (RecyclerView) findViewById(R.id.rv_pay);
		rv_pay.setLayoutManager(new LinearLayoutManager(this));
		adapter = new PayDetailAdapter(this, handler);
		rv_pay.setAdapter(adapter);
		findViewById(R.id.btn_pay).setOnClickListener(this);
		getVipreservation();
	}

	/** 绑定手机号后 ModifyPhoneActivity 发出，重新取手机号 */
	public void onEvent(VipReservationBean bean) {
		getVipreservation();
	}

	private void getVipreservation() {
		JSONObject postBody = new JSONObject();
		try {
			postBody.put("expert_id", expert_id);
			postBody.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.VIP_ROUNDSHOW).initPOST(postBody, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					VipReservationBean bean = new ObjectMapper().readValue(result, VipReservationBean.class);
					tv_balance.setText(bean.getData().getAmount());
					tv_phone.setText(bean.getData().getMobilephone());
					adapter.setDataList(bean.getData().getBlockprice());
					// The bean is stored only after the views and adapter are updated, so a reply
					// that throws midway leaves the previous bean, or null, in place.
					vip_res_bean = bean;
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(PayDetailActivity.this, "数据加载失败");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(PayDetailActivity.this, error.getMessage());
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Ignores the click until a reply has loaded, and when select is past the end of the block
		// list, e.g. select 3 with 3 blocks.
		if (v.getId() != R.id.btn_pay || vip_res_bean == null || vip_res_bean.getData().getBlockprice() == null
				|| vip_res_bean.getData().getBlockprice().size() <= select) {
			return;
		}
		String phone = vip_res_bean.getData().getMobilephone();
		// An empty phone routes to the phone-binding screen instead of buying; the refresh that
		// follows lets a second tap proceed.
		if (TextUtils.isEmpty(phone)) {
			ModifyPhoneActivity.show(this, phone);
			return;
		}
		buyRound(phone, vip_res_bean.getData().getBlockprice().get(select).getId());
	}

	private void buyRound(String phone, String block_price_id) {
		JSONObject postBody = new JSONObject();
		try {
			postBody.put("user_id", PersonSharePreference.getUserLogInId());
			postBody.put("expert_id", expert_id);
			postBody.put("phone", phone);
			postBody.put("block_price_id", block_price_id);
			postBody.put("type", type);
			// status is always sent as 1, and type passes the screen's reservation or purchase
			// mode.
			postBody.put("status", 1);
			// Sent only when a launcher passed one; the shorter show overload leaves it null.
			if (!TextUtils.isEmpty(expert_period_id)) {
				postBody.put("expert_period_id", expert_period_id);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.VIP_BUYROUND).initPOST(postBody, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				Tips.showTips(PayDetailActivity.this, type == 1 ? "预订成功！" : "购买成功！");
				// Broadcasts the vip_refresh string on the EventBus before closing, so subscribers
				// to String events can reload.
				EventBus.getDefault().post("vip_refresh");
				finish();
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(PayDetailActivity.this, error.getMessage());
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the bus would keep a reference to the destroyed activity and still deliver
		// events to it.
		EventBus.getDefault().unregister(this);
	}
}
