/*
 * Form for publishing a tip box for one match. It runs in one of two modes. With only gsm_match_id
 * it creates a new box, and the play type can be switched. With box_id it completes a presale box:
 * the price is prefilled and locked, the play buttons get no listener, and the request goes to the
 * update endpoint with box_id and discount. The flow is onInitParams reading the extras, then
 * setupViews binding the views and calling getStep2, which stores the match data and applies
 * box_type through setPlay, and finally sendBox validating the form and posting it.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MesBoxKeywordsAdapter;
import com.braravex.zqmf.bean.CBoxStep2Bean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.SelectOddBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发布锦囊第二步：选玩法(1 亚盘, 4 大小球, 其它 竞彩)、盘口和选项、关键字、价格后发布；
 * 带 box_id 进入时是完善预售箱，价格和玩法固定
 */
public class SendMesBoxStep2Activity extends BasicActivity implements View.OnClickListener {
	private TextView tv_match, tv_play_yp, tv_play_dxq, tv_play_jc, tv_o1, tv_o2, tv_o3;
	private EditText et_price;
	private ListView lv_odds;
	private MesBoxKeywordsAdapter keywordsAdapter;
	private List<SelectOddBean> odds = new ArrayList<SelectOddBean>();
	private OddsAdapter oddsAdapter;
	/**
	 * Stays null until getStep2 succeeds. setPlay checks for null, so a play chosen before the
	 * response arrives shows an empty odds list.
	 */
	private CBoxStep2Bean.CBox2Bean data;
	private String gsm_match_id, box_id, keyword;
	/**
	 * discount and money are used only in presale mode. box_type starts at 1 and is overwritten
	 * from the extras.
	 */
	private int discount, money, box_type = 1;
	/**
	 * oddIndex -1 means no odds row is chosen, and option 0 means no outcome is chosen. Options 1
	 * to 3 match tv_o1 to tv_o3.
	 */
	private int oddIndex = -1, option = 0;

	public static void show(Activity activity, String gsm_match_id) {
		Intent intent = new Intent(activity, SendMesBoxStep2Activity.class);
		intent.putExtra("gsm_match_id", gsm_match_id);
		activity.startActivity(intent);
	}

	/**
	 * Entry point for completing a presale box. Passing a non-empty box_id is what switches the
	 * screen into presale mode.
	 */
	public static void show(Activity activity, int discount, String match_id, String box_id, int money, int box_type, int from) {
		Intent intent = new Intent(activity, SendMesBoxStep2Activity.class);
		intent.putExtra("discount", discount);
		intent.putExtra("gsm_match_id", match_id);
		intent.putExtra("box_id", box_id);
		intent.putExtra("money", money);
		intent.putExtra("box_type", box_type);
		intent.putExtra("from", from);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		gsm_match_id = bundle.getString("gsm_match_id");
		box_id = bundle.getString("box_id");
		// Bundle.getInt returns 0 when the extra is absent, so a new box gets discount and money
		// of 0.
		discount = bundle.getInt("discount");
		money = bundle.getInt("money");
		// Falls back to play type 1 when no box_type extra was passed.
		box_type = bundle.getInt("box_type", 1);
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.send_mesbox_step2_layout);
		CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(TextUtils.isEmpty(box_id) ? "发布锦囊" : "完善预售锦囊");
		tv_match = (TextView) findViewById(R.id.tv_match);
		tv_play_yp = (TextView) findViewById(R.id.tv_play_yp);
		tv_play_dxq = (TextView) findViewById(R.id.tv_play_dxq);
		tv_play_jc = (TextView) findViewById(R.id.tv_play_jc);
		tv_o1 = (TextView) findViewById(R.id.tv_o1);
		tv_o2 = (TextView) findViewById(R.id.tv_o2);
		tv_o3 = (TextView) findViewById(R.id.tv_o3);
		et_price = (EditText) findViewById(R.id.et_price);
		lv_odds = (ListView) findViewById(R.id.lv_odds);
		oddsAdapter = new OddsAdapter();
		lv_odds.setAdapter(oddsAdapter);
		lv_odds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stores the row position only. The row is looked up in odds when the box is sent.
				oddIndex = position;
				oddsAdapter.notifyDataSetChanged();
			}
		});
		GridView gv_keywords = (GridView) findViewById(R.id.gv_keywords);
		keywordsAdapter = new MesBoxKeywordsAdapter(this);
		gv_keywords.setAdapter(keywordsAdapter);
		gv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// keyword stays null until a cell is tapped. JSONObject.put with a null value
				// removes the key, so an unchosen keyword is left out of the request.
				keyword = (String) keywordsAdapter.getItem(position);
				// Only visible child views are walked, and each is marked selected only if it is
				// the tapped view.
				for (int i = 0; i < parent.getChildCount(); i++) {
					parent.getChildAt(i).setSelected(parent.getChildAt(i) == view);
				}
			}
		});
		// 完善预售箱时价格和玩法已定
		if (!TextUtils.isEmpty(box_id)) {
			// The price fixed by the presale box is shown as plain digits.
			et_price.setText(String.valueOf(money));
			et_price.setEnabled(false);
		} else {
			// Only a new box can change play type. In presale mode box_type stays as passed in the
			// extras.
			tv_play_yp.setOnClickListener(this);
			tv_play_dxq.setOnClickListener(this);
			tv_play_jc.setOnClickListener(this);
		}
		// The outcome buttons and the send button work in both modes.
		tv_o1.setOnClickListener(this);
		tv_o2.setOnClickListener(this);
		tv_o3.setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		// Fetched last because the success handler fills adapters and views bound above.
		getStep2();
	}

	private void getStep2() {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("gsm_match_id", gsm_match_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_CBOXSTEP2New).initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
					data = mapper.readValue(result, CBoxStep2Bean.class).getData();
					// Header text is the league, then home VS away, then the match time, separated
					// by double spaces.
					tv_match.setText(data.getLeague_name() + "  " + data.getHome_name() + " VS " + data.getAway_name() + "  " + data.getMatch_time());
					if (data.getTitle() != null) {
						tv_play_yp.setText(data.getTitle().getYp());
						tv_play_dxq.setText(data.getTitle().getDxq());
						tv_play_jc.setText(data.getTitle().getJc());
					}
					// Keyword cells come from the same response as the odds.
					keywordsAdapter.setData(data.getKeywords());
					// Applying the play only after data is set fills the odds list. In presale
					// mode this applies the fixed play from the extras.
					setPlay(box_type);
				} catch (Exception e) {
					// A parse failure is only printed, which leaves the form without match data or
					// odds.
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(SendMesBoxStep2Activity.this, error.getMessage());
			}
		});
	}

	/** 切换玩法，盘口列表换成该玩法的 */
	private void setPlay(int type) {
		// Type 1 gives home/away labels, type 4 gives over/under labels, and any other value is
		// handled as the three-way play. For example, setPlay(2) selects tv_play_jc, shows the
		// middle draw option and wraps the single jc odds entry as one row.
		box_type = type;
		tv_play_yp.setSelected(type == 1);
		tv_play_dxq.setSelected(type == 4);
		tv_play_jc.setSelected(type != 1 && type != 4);
		// The middle option exists only for the three-way play and is hidden for types 1 and 4.
		tv_o2.setVisibility(type != 1 && type != 4 ? View.VISIBLE : View.GONE);
		tv_o1.setText(type == 1 ? "主" : type == 4 ? "大" : "胜");
		tv_o2.setText("平");
		tv_o3.setText(type == 1 ? "客" : type == 4 ? "小" : "负");
		// The row and outcome selections are cleared, so oddIndex cannot point into the previous
		// play's list and option cannot refer to the previous labels.
		odds.clear();
		oddIndex = -1;
		setOption(0);
		if (data != null && data.getOdds() != null) {
			if (type == 1 && data.getOdds().getYp() != null) {
				odds.addAll(data.getOdds().getYp());
			} else if (type == 4 && data.getOdds().getDxq() != null) {
				odds.addAll(data.getOdds().getDxq());
			} else if (type != 1 && type != 4 && data.getOdds().getJc() != null) {
				// The three-way odds arrive as a single entry, so they are copied into one
				// SelectOddBean. The list then has at most row 0.
				ScoreBean.OddBean jc = data.getOdds().getJc();
				SelectOddBean bean = new SelectOddBean();
				bean.setBname(jc.getTitle());
				bean.setO1(jc.getO1());
				bean.setO2(jc.getO2());
				bean.setO3(jc.getO3());
				odds.add(bean);
			}
		}
		oddsAdapter.notifyDataSetChanged();
	}

	/**
	 * Records the chosen outcome, from 0 to 3, and highlights only the matching button. Passing 0
	 * clears all three buttons.
	 */
	private void setOption(int o) {
		option = o;
		tv_o1.setSelected(o == 1);
		tv_o2.setSelected(o == 2);
		tv_o3.setSelected(o == 3);
	}

	@Override
	public void onClick(View v) {
		if (v == tv_play_yp) {
			setPlay(1);
		} else if (v == tv_play_dxq) {
			setPlay(4);
		} else if (v == tv_play_jc) {
			// The three-way play is sent to the server as type 2.
			setPlay(2);
		} else if (v == tv_o1) {
			setOption(1);
		} else if (v == tv_o2) {
			setOption(2);
		} else if (v == tv_o3) {
			setOption(3);
		} else if (v.getId() == R.id.btn_send) {
			sendBox();
		}
	}

	private void sendBox() {
		// Both an odds row and an outcome are required before anything is sent.
		if (oddIndex < 0 || option == 0) {
			Tips.showTips(this, "请选择盘口和选项");
			return;
		}
		// The price is checked only for being non-empty and is sent as the raw text.
		if (TextUtils.isEmpty(et_price.getText().toString())) {
			Tips.showTips(this, "请输入价格");
			return;
		}
		// oddIndex is a position from the current odds list, since setPlay resets it whenever the
		// list is rebuilt.
		SelectOddBean odd = odds.get(oddIndex);
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", PersonSharePreference.getUserLogInId());
			json.put("gsm_match_id", gsm_match_id);
			json.put("box_type", box_type);
			json.put("oid", odd.getOid());
			json.put("o1", odd.getO1());
			json.put("o2", odd.getO2());
			json.put("o3", odd.getO3());
			json.put("option", option);
			json.put("keyword", keyword);
			json.put("money", et_price.getText().toString());
			// Only the presale update carries the box id and the discount from the extras.
			if (!TextUtils.isEmpty(box_id)) {
				json.put("box_id", box_id);
				json.put("discount", discount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// An empty box_id selects the create endpoint, and any other value selects the presale
		// update endpoint.
		String url = TextUtils.isEmpty(box_id) ? AppIntefaceUrlConfig.MYMARKET_SAVEBOX : AppIntefaceUrlConfig.MARKET_UPDATEPREBOX;
		new VolleyTask(this, url).initPOST(json, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				Tips.showTips(SendMesBoxStep2Activity.this, "发布成功");
				// On success the screen closes, and nothing from the response is read.
				finish();
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(SendMesBoxStep2Activity.this, error.getMessage());
			}
		});
	}

	/**
	 * Reads odds and oddIndex from the activity, so callers must call notifyDataSetChanged after
	 * changing either one.
	 */
	class OddsAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return odds.size();
		}

		@Override
		public Object getItem(int position) {
			return odds.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {
				view = LayoutInflater.from(SendMesBoxStep2Activity.this).inflate(R.layout.focus_view, parent, false);
			}
			SelectOddBean bean = odds.get(position);
			TextView tv = (TextView) view.findViewById(R.id.tv_focus_mes);
			// Each row shows the odds name followed by the three odds values, separated by double
			// spaces.
			tv.setText(bean.getBname() + "  " + bean.getO1() + "  " + bean.getO2() + "  " + bean.getO3());
			// Only the row at oddIndex is highlighted, so no row is highlighted while it is -1.
			view.setSelected(position == oddIndex);
			return view;
		}
	}
}
