/*
 * Runs the recharge screen: it loads the balance, an optional notice and the price tiers from the
 * server, then shows the tiers in a grid. Tapping a tier stores its position in current, redraws
 * the grid and puts the formatted price on the pay bar. Tapping a pay tab while a tier is chosen
 * hands the amount, the tab id and the tier bean to PayModeListener. A successful payment reloads
 * everything. The prices list and the current index are shared by both click handlers and the
 * adapter, and every reload clears the selection.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.bean.ReChargePriceActivtyBean;
import com.braravex.zqmf.activity.mine.bean.ReChargeResultBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.PayTabAliWxView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值：余额、充值档位，选支付宝/微信后下单；到账以支付结果为准
 */
public class RechargeActivity extends BasicActivity {
	private CommonTopView topview;
	private LoadingView loadingview;
	private TextView tv_balance, tv_recharge_msg;
	private GridView gv_price;
	private PayTabAliWxView pay_view;
	/**
	 * Filled only by getRecharge. It is cleared and refilled in place rather than replaced, so the
	 * adapter and the click handlers keep reading the same list object.
	 */
	private List<ReChargePriceActivtyBean> prices = new ArrayList<ReChargePriceActivtyBean>();
	private PriceAdapter priceAdapter;
	/**
	 * Index into prices, where -1 means no tier is chosen. The pay handler refuses to pay while it
	 * is negative. It is reset on every reload, so an old index cannot point past a shorter new
	 * list.
	 */
	private int current = -1;

	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, RechargeActivity.class));
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recharge);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("充值");
		tv_balance = (TextView) findViewById(R.id.tv_balance);
		tv_recharge_msg = (TextView) findViewById(R.id.tv_recharge_msg);
		gv_price = (GridView) findViewById(R.id.gv_price);
		priceAdapter = new PriceAdapter();
		gv_price.setAdapter(priceAdapter);
		gv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid is redrawn so that getView moves the selected highlight to the new
				// position.
				current = position;
				priceAdapter.notifyDataSetChanged();
				// The pay bar becomes active and shows the tier's rmb value formatted with the
				// pattern #0.00. This is the same pattern used for the amount handed to payment,
				// so the shown price and the charged price are built alike.
				pay_view.setValue(true, "¥" + StrUtil.resultStr(String.valueOf(prices.get(position).getRmb()), "#0.00"));
			}
		});
		pay_view = (PayTabAliWxView) findViewById(R.id.pay_view);
		// The pay bar starts inactive with empty text until a tier is tapped.
		pay_view.setValue(false, "");
		pay_view.setTabsOnClickLinstener(new PayTabAliWxView.PayTabAliWxViewLinstener() {
			@Override
			public void onClick(int checkId) {
				// Without a chosen tier there is nothing to pay for, so only a prompt is shown.
				if (current < 0) {
					Tips.showTips(RechargeActivity.this, "请选择充值金额");
					return;
				}
				ReChargePriceActivtyBean bean = prices.get(current);
				new PayModeListener(RechargeActivity.this).payStart(StrUtil.resultStr(String.valueOf(bean.getRmb()), "#0.00"), checkId, bean, new PayModeListener.BuyCommodityCallBack<String>() {
					@Override
					public void onSucces(String s) {
						Tips.showTips(RechargeActivity.this, "充值成功");
						// Reloading refreshes the balance after a top-up, and it also resets
						// current to -1 and deactivates the pay bar.
						getRecharge();
					}

					@Override
					public void onFail(String str) {
						Tips.showTips(RechargeActivity.this, str);
					}
				});
			}
		});
		loadingview = (LoadingView) findViewById(R.id.loadingview);
		// The loading view's retry action repeats the same request.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				getRecharge();
			}
		});
		// The first load runs only after every view and the adapter are bound, because the success
		// handler writes to all of them.
		getRecharge();
	}

	/**
	 * Posts the user id and the recharge source, then rebuilds the balance, the notice and the
	 * tier list from the response. The loading overlay stays visible until parsing succeeds, and
	 * any failure switches it to the fail state, where tapping retries.
	 */
	private void getRecharge() {
		loadingview.setVisibility(View.VISIBLE);
		loadingview.loading();
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("source", AppConfig.recharge);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.USER_RECHARGE).initPOST(json, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// Response fields that have no matching bean property are skipped instead of
					// failing the parse.
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					ReChargeResultBean bean = mapper.readValue(result, ReChargeResultBean.class);
					// If the account part is missing, the balance text keeps its previous value.
					if (bean.getAccount() != null) {
						tv_balance.setText(bean.getAccount().getMoney());
					}
					// The notice is shown only when isShow equals 1. Any other value, or a missing
					// msg, hides the line.
					if (bean.getMsg() != null && bean.getMsg().getIsShow() == 1) {
						tv_recharge_msg.setVisibility(View.VISIBLE);
						tv_recharge_msg.setText(bean.getMsg().getContent());
						tv_recharge_msg.setTextColor(StrUtil.strToColor(bean.getMsg().getColor()));
					} else {
						tv_recharge_msg.setVisibility(View.GONE);
					}
					prices.clear();
					if (bean.getList() != null && bean.getList().getProduct() != null) {
						prices.addAll(bean.getList().getProduct());
					}
					// The selection is cleared because the tier list was just replaced.
					current = -1;
					pay_view.setValue(false, "");
					priceAdapter.notifyDataSetChanged();
					loadingview.setVisibility(View.GONE);
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.loadingFail();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				loadingview.loadingFail();
			}
		});
	}

	/**
	 * Reads prices and current from the activity directly, so callers must call
	 * notifyDataSetChanged after changing either one.
	 */
	class PriceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return prices.size();
		}

		@Override
		public Object getItem(int position) {
			return prices.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				// Views are inflated only when the grid has no view to recycle.
				view = LayoutInflater.from(RechargeActivity.this).inflate(R.layout.recharge_price_item, parent, false);
			}
			ReChargePriceActivtyBean bean = prices.get(position);
			((TextView) view.findViewById(R.id.tv_money)).setText(StrUtil.resultStr(String.valueOf(bean.getMoney()), "#0.##") + "魔币");
			((TextView) view.findViewById(R.id.tv_rmb)).setText("¥" + StrUtil.resultStr(String.valueOf(bean.getRmb()), "#0.00"));
			((TextView) view.findViewById(R.id.tv_msg)).setText(bean.getMsg());
			// The selected state highlights only the cell at position current, so no cell is
			// highlighted while current is -1.
			view.setSelected(position == current);
			return view;
		}
	}
}
