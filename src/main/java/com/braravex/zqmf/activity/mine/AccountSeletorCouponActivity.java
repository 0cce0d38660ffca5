/*
 * Lets the user pick coupons from a list fetched for a scene, target and price, shows the
 * resulting discount and amount left to pay, and broadcasts the choice back. show() packs the
 * extras, onInitParams reads them back, and setupViews builds the list and calls loadData, which
 * preselects items whose ids arrived in coupon_ids. Each tap goes through the item listener, which
 * updates couponIds and the beans' selected flags, then setSeletorPrice refreshes the totals and
 * isSelectorPrice decides whether more items may be picked. Pressing btn_use sends the selected
 * bean and the id list as a broadcast whose action is the caller's flag.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.AccountSelectorCouponAdapter;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AccountSeletorCouponActivity extends BasicActivity implements
		View.OnClickListener {

	private CommonTopView topview;
	private LoadingView loadingView;
	private ListView lv_alerts_circle_hot;
	private List<AccountCouponBean> datas;
	private AccountSelectorCouponAdapter mAdapter;
	private TextView tv_remission, tv_net;
	private String flag, target_id, scene;
	private double oPrice;
	/**
	 * Ids of the selected coupons in tap order; this list is attached to the bean sent back on
	 * btn_use.
	 */
	private ArrayList<String> couponIds;
	/**
	 * Last selected bean in list order, refreshed by setSeletorPrice; it is not reset when
	 * everything is deselected, so it keeps the previous one.
	 */
	private AccountCouponBean isSeletorBean = null;
	/**
	 * Set from isOnly of a selected bean; while true, the click handler refuses to select any
	 * other item.
	 */
	private boolean isRadio = false;// 不可多选
	/**
	 * True when the selected items already cover price; while true, no further item can be
	 * selected.
	 */
	private boolean isPrice = false;// 优惠券,抵扣金

	/**
	 * price travels as a string and is parsed in onInitParams, while oPrice is a double that is
	 * sent to the server as it is.
	 */
	public static void show(Activity activity, String flag, String target_id,
			String scene, String price, ArrayList<String> couponIds,
			double oPrice) {
		Intent intent = new Intent(activity, AccountSeletorCouponActivity.class);
		intent.putExtra("flag", flag);
		intent.putExtra("target_id", target_id);
		intent.putExtra("scene", scene);
		intent.putExtra("price", price);
		intent.putExtra("oPrice", oPrice);
		intent.putStringArrayListExtra("coupon_ids", couponIds);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		try {
			flag = bundle.getString("flag");
			target_id = bundle.getString("target_id");
			scene = bundle.getString("scene");
			oPrice = bundle.getDouble("oPrice");
			couponIds = bundle.getStringArrayList("coupon_ids");
			// Parsed last, so a missing or malformed price leaves the other fields set and price
			// at 0; with price 0, isSelectorPrice returns true and no item can be newly selected.
			price = Double.parseDouble(bundle.getString("price"));
		} catch (Exception e) {
		}
	}

	private double price;

	public boolean isRadio() {
		return isRadio;
	}

	public boolean isPrice() {
		return isPrice;
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coupon_selector);
		initView();
	}

	private void initView() {

		this.topview = (CommonTopView) this.findViewById(R.id.topview);
		this.topview.setAppTitle(R.string.coupon_select_title);
		loadingView = (LoadingView) this.findViewById(R.id.loadingView);
		loadingView.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});

		lv_alerts_circle_hot = (ListView) this
				.findViewById(R.id.lv_alerts_circle_hot);
		// An absent extra becomes an empty list, so the click handler can add ids without a null
		// check.
		if (couponIds == null) {
			couponIds = new ArrayList<String>();
		}
		lv_alerts_circle_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AccountCouponBean bean = datas.get(position);
				if (bean.isSeletor()) {
					bean.setSeletor(false);
					AccountSeletorCouponActivity.this.isRadio = false;
					// Ids are removed only when price is positive, so with price 0 a deselected id
					// stays in the list.
					if (couponIds != null && price > 0) {
						couponIds.remove(bean.getId());
					}
					setSeletorPrice();

				} else {
					// Selection is refused once the selected amount reaches price; for example,
					// with price 50 and a 60 coupon selected, a second pick is ignored.
					if (isSelectorPrice()) {// 优惠券/抵扣金
						return;
					}
					if (AccountSeletorCouponActivity.this.isRadio) {
						return;
					}
					bean.setSeletor(true);
					AccountSeletorCouponActivity.this.isRadio = bean.isOnly();
					setSeletorPrice();
					// An exclusive coupon replaces the whole selection: the id list is reset to
					// its id alone and every other bean is unselected.
					if (AccountSeletorCouponActivity.this.isRadio) {
						couponIds.clear();
						couponIds.add(bean.getId());
						Iterator<AccountCouponBean> it = datas.iterator();
						while (it.hasNext()) {
							AccountCouponBean temp = it.next();
							if (temp != bean) {
								temp.setSeletor(false);
							}
						}
					} else {
						couponIds.add(bean.getId());
					}
				}
				// Recomputes isPrice from the final selection so that the next tap checks against
				// the updated limit.
				isSelectorPrice();
				mAdapter.notifyDataSetChanged();

			}
		});
		datas = new ArrayList<AccountCouponBean>();
		mAdapter = new AccountSelectorCouponAdapter(this, datas);
		lv_alerts_circle_hot.setAdapter(mAdapter);

		tv_remission = (TextView) findViewById(R.id.tv_remission);
		tv_net = (TextView) findViewById(R.id.tv_net);
		findViewById(R.id.btn_use).setOnClickListener(this);

		loadData();
	}

	/**
	 * Sums the balance of each selected bean; a selected bean of type 3 or 4 sets the running
	 * total to price, and later beans still add to it. With price 30 and balances 10 and 20 the
	 * total is 30, so isPrice becomes true.
	 */
	private boolean isSelectorPrice() {
		double value = 0;
		Iterator<AccountCouponBean> it = datas.iterator();
		while (it.hasNext()) {
			AccountCouponBean temp = it.next();
			if (temp.isSeletor()) {
				switch (temp.getType()) {
				default:
					// The balance must parse as a number; otherwise NumberFormatException
					// propagates out of this method.
					value += Double.parseDouble(temp.getBalance());
					break;
				case 3:
				case 4:
					value = price;
					break;
				}
			}
		}
		if (value >= price) {
			isPrice = true;
		} else {
			isPrice = false;
		}
		return isPrice;
	}

	/**
	 * The user id is sent only when one is stored, and the request carries oPrice, not the parsed
	 * price.
	 */
	private void loadData() {
		JSONObject json = new JSONObject();
		try {
			String uid = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(uid)) {
				json.put("user_id", uid);
			}
			json.put("scene", scene);
			json.put("target_id", target_id);
			json.put("price", oPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.ACCOUNT_COUPONLISTBYSCENE)
				.initPOST(json, new DataTaskListener() {

					@Override
					public void success(String object) {
						try {
							// Unknown fields are ignored and empty strings become null, so extra
							// or blank fields in the response do not fail parsing.
							ObjectMapper mapper = new ObjectMapper();
							mapper.configure(
									DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
									false);
							mapper.configure(
									DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT,
									true);
							mapper.configure(
									DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL,
									true);
							List<AccountCouponBean> temps = mapper
									.readValue(
											object,
											new TypeReference<ArrayList<AccountCouponBean>>() {
											});
							if (temps != null && temps.size() > 0) {
								Iterator<AccountCouponBean> it = temps
										.iterator();
								while (it.hasNext()) {
									AccountCouponBean temp = it.next();
									// Beans whose ids were passed in start selected, and isRadio
									// takes the isOnly value of the last such bean in response
									// order.
									if (couponIds != null
											&& couponIds.size() > 0
											&& couponIds.contains(temp.getId())) {
										isRadio = temp.isOnly();
										temp.setSeletor(true);
									}
									// Items are appended without clearing datas first.
									datas.add(temp);
								}
								setSeletorPrice();
								isSelectorPrice();// 优惠券/抵扣金
								mAdapter.notifyDataSetChanged();
								loadingView.setVisibility(View.GONE);
							} else {
								loadingView.showNoData();
								loadingView.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {
							e.printStackTrace();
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

	/**
	 * Totals the selected beans the same way as isSelectorPrice, then shows the discount capped at
	 * price and the net amount floored at 0. For price 50 and selected balances 20 and 40:
	 * usePrice is 60, the discount is 50 and the net is 0. Both figures are also stored on
	 * isSeletorBean; an exception such as an unparsable balance is swallowed and leaves the views
	 * unchanged.
	 */
	private void setSeletorPrice() {
		try {
			Iterator<AccountCouponBean> it = datas.iterator();
			double usePrice = 0;
			while (it.hasNext()) {
				AccountCouponBean temp = it.next();
				if (temp.isSeletor()) {
					isSeletorBean = temp;
					switch (temp.getType()) {
					default:
						usePrice += Double.parseDouble(temp.getBalance());
						break;
					case 3:
					case 4:
						usePrice = price;
						break;
					}
				}
			}
			tv_remission.setText(String.format(
					getString(R.string.coupon_remission),
					Tools.reserve2f((usePrice >= price) ? price : usePrice)));
			double img = price - usePrice >= 0 ? price - usePrice : 0;
			tv_net.setText(Tools.reserve2f(img));
			if (isSeletorBean != null) {
				isSeletorBean
						.setAllCouponPrice((usePrice >= price) ? price
								: usePrice);
				isSeletorBean.setCountPrice(img);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_use) {
			Intent intent = new Intent();
			// When no bean has ever been selected, no data extra is added, but the receiver still
			// gets the flag action.
			if (isSeletorBean != null) {
				isSeletorBean.setCouponIds(couponIds);
				intent.putExtra("data", isSeletorBean);
			}
			intent.setAction(flag);
			sendBroadcast(intent);
			finish();
		}
	}

}
