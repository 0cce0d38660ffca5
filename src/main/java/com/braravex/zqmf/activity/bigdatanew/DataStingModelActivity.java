/*
 * Loads an existing prediction model from the server and lets the user edit and save its settings.
 * Setup binds the views, then posts user_id and model_id to the model-edit endpoint. The JSON
 * reply is mapped into DataStingModelBean, and setModel and setAnalysisresult fill the form and
 * the statistics from it. Taps then change shared state fields: the win/flat/loss flags with
 * result_perBean, status, model_square and time_jsion. saveModel reads that state back, adds
 * result_per_jsion, posts a nested JSON payload to the add-model endpoint and closes the screen on
 * success.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataStingModelBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.SelectListPopupWindow;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataStingModelActivity extends BasicActivity implements View.OnClickListener {

	private CommonTopView topview;
	private EditText name_edit, edit_about, et_modelmaney;
	private TextView tv_gongsiname, tv_match_count, tv_win1, tv_flat1, tv_lose1, tv_win, tv_flat, tv_loss, tv_push_time;
	private ImageView im_all, im_square;
	private SelectListPopupWindow menuWindow;
	private AppMain app = AppMain.getApp();
	/**
	 * Replaced in initview by the app-wide init data; its guess_time_bg list supplies the names
	 * offered in the time popup and the id/v/name looked up by name.
	 */
	private DataInitBean.InitBean initBean = new DataInitBean.InitBean();
	/**
	 * Holds id, v and name of the chosen prediction time; it stays an empty object until a name
	 * matches an entry in guess_time_bg.
	 */
	private JSONObject time_jsion = new JSONObject();
	private JSONArray result_jsion = new JSONArray();
	/**
	 * Filled once from the loaded statistics and sent back unchanged as result_per on save; only
	 * non-empty x4/x2/x1 values become keys.
	 */
	private JSONObject result_per_jsion = new JSONObject();
	/**
	 * Tracks the selected outcomes as codes: x4 holds "4" for win, x2 holds "2" for flat, x1 holds
	 * "1" for loss, and an empty string means not selected.
	 */
	private DataSearchBean.Result_perBean result_perBean = new DataSearchBean.Result_perBean();
	private long last_time = 0;
	// 推荐时间
	private String date_show;
	/**
	 * Mirror the selection in result_perBean so the click handlers can enforce the two-of-three
	 * limit without reading the bean.
	 */
	private boolean win = false, flat = false, loss = false;
	/**
	 * Both toggles carry "0" or "1" straight into the save payload; "0" is shown with
	 * select_genera_2x and "1" with select_grayon_2x.
	 */
	private String status = "1";
	private String model_square = "1";
	private DataStingModelBean setingBean;
	private String model_id;

	/**
	 * Starts the editor with model_id in the extras, which onInitParams reads back under the same
	 * key.
	 */
	public static void show(Activity activity, String model_id) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, DataStingModelActivity.class);
		bundle.putString("model_id", model_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}

	@Override
	protected void onInitParams(Bundle bundle) {
		model_id = bundle.getString("model_id");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.bigdatanew_savemodel_layout);
		initview();
	}

	private void initview() {
		// Must run before setModel, which looks up the loaded time name in this init data.
		initBean = app.getInitBean().getData();
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("设置");
		topview.getRightTextView().setVisibility(View.VISIBLE);
		topview.getRightTextView().setText("  保存");
		topview.getRightTextView().setOnClickListener(this);
		tv_match_count = (TextView) findViewById(R.id.tv_match_count);
		tv_win1 = (TextView) findViewById(R.id.tv_win1);
		tv_flat1 = (TextView) findViewById(R.id.tv_flat1);
		tv_lose1 = (TextView) findViewById(R.id.tv_lose1);
		name_edit = (EditText) findViewById(R.id.name_edit);
		edit_about = (EditText) findViewById(R.id.edit_about);
		tv_gongsiname = (TextView) findViewById(R.id.tv_gongsiname);
		et_modelmaney = (EditText) findViewById(R.id.et_modelmaney);
		tv_win = (TextView) findViewById(R.id.tv_win);
		tv_flat = (TextView) findViewById(R.id.tv_flat);
		tv_loss = (TextView) findViewById(R.id.tv_loss);
		tv_win.setOnClickListener(this);
		tv_flat.setOnClickListener(this);
		tv_loss.setOnClickListener(this);
		tv_push_time = (TextView) findViewById(R.id.tv_push_time);
		im_all = (ImageView) findViewById(R.id.im_all);
		im_square = (ImageView) findViewById(R.id.im_square);
		tv_push_time.setOnClickListener(this);
		im_all.setOnClickListener(this);
		im_square.setOnClickListener(this);
		// The load request is sent only after every view is bound, because its success callback
		// writes into them.
		getModelEdit();
	}

	private void getModelEdit() {
		Tips.showWaitingTips(this);
		JSONObject modeledit = new JSONObject();
		try {
			modeledit.put("user_id", PersonSharePreference.getUserLogInId());
			modeledit.put("model_id", model_id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODEL_EDIT);
		task.initPOST(modeledit, true, new DataTaskListener() {

			@Override
			public void success(String data) {
				// The order matters: setModel and setAnalysisresult fill the form first, and only
				// then are the non-empty statistics copied into result_per_jsion for the later
				// save.
				try {
					ObjectMapper Mapper = new ObjectMapper();
					setingBean = Mapper.readValue(data, DataStingModelBean.class);
					Tips.hiddenWaitingTips(DataStingModelActivity.this);
					setModel();
					setAnalysisresult();
					
					if(!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX4())) {
						result_per_jsion.put("x4", setingBean.getData().getAll().getResult_per().getX4());
					}
					if(!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX2())) {
						result_per_jsion.put("x2", setingBean.getData().getAll().getResult_per().getX2());
					}
					if(!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX1())) {
						result_per_jsion.put("x1", setingBean.getData().getAll().getResult_per().getX1());
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(DataStingModelActivity.this);
				}

			}

			@Override
			public void fail(VolleyTaskError taskError) {
				taskError.printStackTrace();
				Tips.hiddenWaitingTips(DataStingModelActivity.this);
				Tips.showTips(DataStingModelActivity.this, taskError.getMessage());
			}
		});
	}

	private void setModel() {
		// The popup is created here once the edit data loads; a tap on tv_push_time before that
		// creates it on demand.
		initPopupwindowDate();
		name_edit.setText(setingBean.getData().getModel_info().getModel_title());
		edit_about.setText(setingBean.getData().getModel_info().getModel_remark());
		et_modelmaney.setText(setingBean.getData().getModel_info().getModel_price());
		// Any status other than "0" is treated as "1", so the toggle always holds one of the two
		// values that onClick flips between.
		if (setingBean.getData().getModel_info().getStatus().equals("0")) {
			im_all.setImageResource(R.drawable.select_genera_2x);
			status = "0";
		} else {
			im_all.setImageResource(R.drawable.select_grayon_2x);
			status = "1";
		}

		if (setingBean.getData().getModel_info().getModel_square().equals("0")) {
			im_square.setImageResource(R.drawable.select_genera_2x);
			model_square = "0";

		} else {
			im_square.setImageResource(R.drawable.select_grayon_2x);
			model_square = "1";
		}
		date_show = setingBean.getData().getModel_info().getPredict_time().getName();
		tv_push_time.setText(date_show);
		// Finds the time entry whose name equals the loaded one and records its id, v and name; if
		// two entries share a name, the last one wins.
		for (DataInitBean.Type_Bean bean : initBean.getBigdata().getGuess_time_bg()) {
			if (date_show.equals(bean.getName())) {
				try {
					time_jsion.put("id", bean.getId());
					time_jsion.put("v", bean.getV());
					time_jsion.put("name", bean.getName());
				} catch (Exception e) {
				}
			}
		}
		try {
			// Each code in guess_result preselects one button. For example, ["4","1"] highlights
			// win and loss, sets x4="4" and x1="1", and leaves flat unselected. An exception here
			// is swallowed and selection stops where it failed.
			for (int i = 0; i < setingBean.getData().getModel_info().getGuess_result().size(); i++) {
				if (setingBean.getData().getModel_info().getGuess_result().get(i).equals("4")) {
					tv_win.setTextColor(getResources().getColor(R.color.white));
					tv_win.setBackgroundResource(R.drawable.big_choosein);
					result_perBean.setX4("4");
					win = true;
				} else if (setingBean.getData().getModel_info().getGuess_result().get(i).equals("2")) {
					tv_flat.setTextColor(getResources().getColor(R.color.white));
					tv_flat.setBackgroundResource(R.drawable.big_choosein);
					result_perBean.setX2("2");
					flat = true;
				} else if (setingBean.getData().getModel_info().getGuess_result().get(i).equals("1")) {
					tv_loss.setTextColor(getResources().getColor(R.color.white));
					tv_loss.setBackgroundResource(R.drawable.big_choosein);
					result_perBean.setX1("1");
					loss = true;
				}
			}
		} catch (Exception e) {
		}

	}

	private void setAnalysisresult() {
		String types_name = "";
		// Joins the names with "$" and then cuts the trailing separator: ["A","B"] gives "A$B$",
		// and the substring gives "A$B". An empty list shows "无" instead.
		if (setingBean.getData().getTypes_name().size() > 0) {
			for (String name : setingBean.getData().getTypes_name())
				types_name += (name + "$");
			tv_gongsiname.setText(types_name.substring(0, types_name.length() - 1));
		} else {
			tv_gongsiname.setText("无");
		}
		if (!TextUtils.isEmpty(setingBean.getData().getAll().getMatch_count())) {
			tv_match_count.setText(setingBean.getData().getAll().getMatch_count());
		} else {
			tv_match_count.setText("-");
		}
		// Each percentage falls back to "0%" when the value is empty, so a model with no
		// statistics shows 0% for all three outcomes.
		if (!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX4())) {
			tv_win1.setText(setingBean.getData().getAll().getResult_per().getX4() + "%");
		} else {
			tv_win1.setText("0%");
		}
		if (!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX2())) {
			tv_flat1.setText(setingBean.getData().getAll().getResult_per().getX2() + "%");
		} else {
			tv_flat1.setText("0%");
		}
		if (!TextUtils.isEmpty(setingBean.getData().getAll().getResult_per().getX1())) {
			tv_lose1.setText(setingBean.getData().getAll().getResult_per().getX1() + "%");
		} else {
			tv_lose1.setText("0%");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initPopupwindowDate() {
		menuWindow = new SelectListPopupWindow(this, menuWindowListen, 0);
	}
	@Override
	public void onClick(View v) {
		// The save button is checked by reference, not by id. Saving requires a non-empty name
		// whose length, as measured by StrUtil.getStringLength, is at most 7.
		if(v == topview.getRightTextView()){
			if(TextUtils.isEmpty(name_edit.getText().toString())){
				Tips.showTips(this, "模型名称不能为空！");
				return;
			}
			if(StrUtil.getStringLength(name_edit.getText().toString()) > 7){
				Tips.showTips(this, "模型名称不能超过七个字！");
				return;
			}
			saveModel();
		}
		// The three outcome buttons share one rule: at most two may be selected. The tapped button
		// is refused only when the other two are both on. For example, with flat and loss on,
		// tapping win shows the tip and changes nothing.
		switch (v.getId()) {
		case R.id.tv_win:
			if (flat == true && loss == true) {
				Tips.showTips(this, "最多可以选两项!");
				return;
			}
			if (win == false) {
				tv_win.setTextColor(getResources().getColor(R.color.white));
				tv_win.setBackgroundResource(R.drawable.big_choosein);
				result_perBean.setX4("4");
				win = true;
			} else {
				// Deselecting restores the theme-dependent text color and background and clears
				// the bean code, so saveModel leaves that outcome out.
				tv_win.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
				tv_win.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
				result_perBean.setX4("");
				win = false;
			}
			break;
		case R.id.tv_loss:
			if (flat == true && win == true) {
				Tips.showTips(this, "最多可以选两项!");
				return;
			}
			if (loss == false) {
				tv_loss.setTextColor(getResources().getColor(R.color.white));
				tv_loss.setBackgroundResource(R.drawable.big_choosein);
				result_perBean.setX1("1");
				loss = true;
			} else {
				tv_loss.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
				tv_loss.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
				result_perBean.setX1("");
				loss = false;
			}
			break;
		case R.id.tv_flat:
			if (win == true && loss == true) {
				Tips.showTips(this, "最多可以选两项!");
				return;
			}
			if (flat == false) {
				tv_flat.setTextColor(getResources().getColor(R.color.white));
				tv_flat.setBackgroundResource(R.drawable.big_choosein);
				result_perBean.setX2("2");
				flat = true;
			} else {
				tv_flat.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
				tv_flat.setBackgroundResource(ThemeSwitchUtils.getbig_chooseout());
				result_perBean.setX2("");
				flat = false;
			}
			break;
		case R.id.tv_push_time:
			if (menuWindow == null) {
				initPopupwindowDate();
			}
			try {
				// The list is rebuilt on each tap in the order of guess_time_bg, and the popup's
				// selection is later matched back by name. A failure here is printed, and the
				// popup is still shown.
				String[] time_arr = new String[initBean.getBigdata().getGuess_time_bg().size()];
				for (int i = 0; i < initBean.getBigdata().getGuess_time_bg().size(); i++) {
					time_arr[i] = initBean.getBigdata().getGuess_time_bg().get(i).getName();
				}
				menuWindow.initDataList(time_arr);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The popup is anchored to the bottom center of the window.
			menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.im_all:
			// Each tap flips between "0" and "1" and swaps the icon to match; the new value is
			// only sent on the next save.
			if (status.equals("0")) {
				im_all.setImageResource(R.drawable.select_grayon_2x);
				status = "1";
			} else {
				im_all.setImageResource(R.drawable.select_genera_2x);
				status = "0";
			}
			break;
		case R.id.im_square:
			if (model_square.equals("0")) {
				im_square.setImageResource(R.drawable.select_grayon_2x);
				model_square = "1";
			} else {
				im_square.setImageResource(R.drawable.select_genera_2x);
				model_square = "0";
			}

			break;
		default:
			break;
		}
	}

	private View.OnClickListener menuWindowListen = new View.OnClickListener() {
		// 时间选择弹窗的点击监听，确认时记录所选时间
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.btn_select_ok:
				// The selected name is matched back against guess_time_bg to refresh time_jsion.
				// If nothing matches, the previous id, v and name are kept while the label shows
				// the new text.
				date_show = menuWindow.getNowSelect();
				tv_push_time.setText(date_show);
				for (DataInitBean.Type_Bean bean : initBean.getBigdata().getGuess_time_bg()) {
					if (date_show.equals(bean.getName())) {
						try {
							time_jsion.put("id", bean.getId());
							time_jsion.put("v", bean.getV());
							time_jsion.put("name", bean.getName());
						} catch (Exception e) {
						}
					}
				}

				break;
			default:
				break;
			}
			// Every click on the popup closes it, but only the confirm button records a choice.
			menuWindow.dismiss();
		}
	};
	private void saveModel() {
		Tips.showWaitingTips(this);
		// A fresh array is created on each save, so repeated saves never carry over codes from an
		// earlier attempt.
		result_jsion = new JSONArray();
		try {
			if (!TextUtils.isEmpty(result_perBean.getX4())) {
				// result_jsion is rebuilt on every save from the current choices; the order is
				// always 4, 2, 1 regardless of click order.
				result_jsion.put(result_perBean.getX4());
			}
			if (!TextUtils.isEmpty(result_perBean.getX2())) {
				result_jsion.put(result_perBean.getX2());
			}
			if (!TextUtils.isEmpty(result_perBean.getX1())) {
				result_jsion.put(result_perBean.getX1());
			}
		} catch (Exception e) {
		}
		// The payload nests the editable settings under big_model and puts result_per and user_id
		// beside it at the top level.
		JSONObject model_person = new JSONObject();
		JSONObject modelsetting = new JSONObject();
		try {
			String userid= PersonSharePreference.getUserLogInId();
			String nick_name = PersonSharePreference.getNickName();
			modelsetting.put("model_id", model_id);
			modelsetting.put("model_title", name_edit.getText().toString());
			modelsetting.put("model_remark", edit_about.getText().toString());
			modelsetting.put("status", status);
			modelsetting.put("model_square", model_square);
			// guess_result and model_guess_time are JSON values taken from the current selection
			// state, not strings.
			modelsetting.put("guess_result", result_jsion);
			modelsetting.put("model_guess_time", time_jsion);
			modelsetting.put("user_name", nick_name);
			model_person.put("big_model", modelsetting);
			model_person.put("result_per", result_per_jsion);
			model_person.put("user_id", userid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_ADDMODELDATA);
		task.initPOST(model_person, true, new DataTaskListener() {

			// On success the tip is shown, the keyboard is closed and the activity finishes before
			// the waiting tip is hidden.
			@Override
			public void success(String data) {
				try {
					ObjectMapper Mapper = new ObjectMapper();
					Tips.showTips(DataStingModelActivity.this, "修改成功");
					closeInput();
					finish();
					Tips.hiddenWaitingTips(DataStingModelActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(DataStingModelActivity.this);
				}

			}

			@Override
			public void fail(VolleyTaskError taskError) {
				taskError.printStackTrace();
				Tips.hiddenWaitingTips(DataStingModelActivity.this);
				Tips.showTips(DataStingModelActivity.this, taskError.getMessage());
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

}
