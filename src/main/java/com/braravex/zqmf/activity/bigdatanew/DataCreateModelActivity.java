/*
 * Builds a data-search model from preselected defaults, posts it to a search endpoint and shows
 * the returned match count, hit rate and win/draw/loss split as text and a pie chart. On setup,
 * setferst turns the selected BigdataBean into four JSON strings (op, yp, dgs, gs) plus a league
 * array, and registers each group's name in the slot map from app.getSearch_term_type() (0 lm, 1
 * op, 2 yp, 3 gs, 4 dgs). getTask assembles the slot names and the JSON into one POST body. The
 * success callback merges returned type entries, updates the views and rewrites the slots from
 * each entry's open flag. Editor screens return through onActivityResult and replace one JSON
 * group, and the adapter's handler triggers reruns. The slot map lives on the shared AppMain
 * object, so it outlives this activity.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataCreateModelAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataSearchBean;
import com.braravex.zqmf.activity.bigdatanew.view.PiechartBigView;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataCreateModelActivity extends BasicActivity implements View.OnClickListener{
	private AppMain app = AppMain.getApp();
	/**
	 * Placeholder only; initview replaces it with the app's init data before anything reads it.
	 */
	private DataInitBean.InitBean initBean = new DataInitBean.InitBean();
	/**
	 * Source of every default condition read by setferst; replaced in initview with
	 * initBean.getBigdata_selected().
	 */
	private DataInitBean.BigdataBean selectInitBean = new DataInitBean.BigdataBean();
	private MyGridView gridview;
	private PiechartBigView piechartbigView;
	private RelativeLayout rl_more;
	private DataCreateModelAdapter b_cadapter;
	private CommonTopView topview;
	
	private TextView tv_match_per,tv_match_count,tv_win,tv_flat,tv_lose,tv_selectmore;
	
	/**
	 * The four group beans are overwritten in setferst from selectInitBean; the initial empty
	 * instances are only used if that assignment never happens.
	 */
	private DataInitBean.Op_bgBean op_bgBeans =  new DataInitBean.Op_bgBean();
	private DataInitBean.Op_bgBean dgs_bgBeans = new DataInitBean.Op_bgBean();
	private DataInitBean.Op_bgBean yp_bgBeans =  new DataInitBean.Op_bgBean();
	private DataInitBean.Op_bgBean gs_bgBeans =  new DataInitBean.Op_bgBean();
	
	/**
	 * League list from the selected defaults; only its league ids are copied into lmjson.
	 */
	private ArrayList<DataInitBean.League_matchBean> lm_bgBeans = new ArrayList<DataInitBean.League_matchBean>();
	
	private String opjson;//OP查询参数
	private String dgsjson;//dgsjson查询参数
	private String ypjson;//ypjson查询参数
	private String gsjson;//gs查询参数
	private JSONArray lmjson;//lmjson查询参数
	/**
	 * Sent as change_status with every request: "1" for the first search, then "2" after any
	 * successful response and before every handler-driven rerun.
	 */
	private String change_status = "1";
	
	/**
	 * Last parsed search response; null until the first success, and forwarded to the day-match
	 * and analysis screens.
	 */
	private DataSearchBean match_bean;
	
	private String strs;//赛事id，逗号分隔
	
	/**
	 * Snapshots of the last request's search_term_type array and search_terms object, taken before
	 * the request is sent and forwarded by onClick.
	 */
	private String typejson,termsobj;
	
	/**
	 * Type entries with their open flags; the first response fills it, and later responses only
	 * replace entries whose type already exists, at the same index, so its order and membership
	 * come from the first response.
	 */
	private ArrayList<DataSearchBean.SearchTypeBean> searchTypeBeans = new ArrayList<DataSearchBean.SearchTypeBean>();
	
	/**
	 * Time of the last run-button tap, used with Tools.LongSpace to throttle it.
	 */
	private long last_time = 0;
	
	//OP 数据向导入口参数
	private int maintype = 1;
	/**
	 * Both default to 1 and are overwritten only by the op editor result (request code 10); they
	 * are passed on to the adapter's setData.
	 */
	private int moretype = 1;
	
	/**
	 * Starts this screen with an empty bundle; no extras are read, because onInitParams does
	 * nothing.
	 */
	public static void show(Activity activity) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity,
				DataCreateModelActivity.class);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}
	
	/**
	 * Any message, whatever its content, marks the search as a change and reruns it; the handler
	 * reaches the adapter through setData.
	 */
	private Handler Myhandler = new Handler(){
		public void handleMessage(Message msg) {
			change_status = "2";
			getTask("");
		};
	};
	

	
	@Override
	protected void onInitParams(Bundle bundle) {
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// initview must run before setferst, because setferst reads selectInitBean, which initview
		// assigns; getTask then sends the first search with change_status "1".
		setContentView(R.layout.bigdatanew_createmodel_layout);
		initview();
		setferst();
		getTask("");
	}

	private void initview() {
		initBean =app.getInitBean().getData();
		selectInitBean = initBean.getBigdata_selected();
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("创建模型");
		gridview = (MyGridView) findViewById(R.id.gridview);
		b_cadapter = new DataCreateModelAdapter(DataCreateModelActivity.this);
		gridview.setAdapter(b_cadapter);
		piechartbigView = (PiechartBigView) findViewById(R.id.piechartbigView);
		
		tv_match_per = (TextView) findViewById(R.id.tv_match_per);
		tv_match_count = (TextView) findViewById(R.id.tv_match_count);
		tv_win = (TextView) findViewById(R.id.tv_win);
		tv_flat = (TextView) findViewById(R.id.tv_flat);
		tv_lose = (TextView) findViewById(R.id.tv_lose);
		rl_more = (RelativeLayout) findViewById(R.id.rl_more);
		tv_selectmore = (TextView) findViewById(R.id.tv_selectmore);
		// The run button stays hidden until a response carries result percentages; its listener is
		// attached now so it works as soon as it is shown.
		topview.getRightTextView().setVisibility(View.GONE);
		topview.getRightTextView().setText("  运行");
		topview.getRightTextView().setOnClickListener(this);
	}
	/**
	 * Each group is built in its own try block, so an exception in one leaves that group's JSON
	 * null and its slot unset while the other groups still run. Most lists contribute only their
	 * first element.
	 */
	private void setferst() {
		try {
			op_bgBeans = selectInitBean.getOp_bg();
			JSONObject jsonobj = new JSONObject();
			JSONObject bidobj = new JSONObject();
			JSONObject oddobj = new JSONObject();
			// An empty list leaves its sub-object as {} rather than omitting the key.
			if (op_bgBeans.getPv().size()>0) {
				oddobj.put("id", op_bgBeans.getPv().get(0).getId());
				oddobj.put("v1", op_bgBeans.getPv().get(0).getV1());
				oddobj.put("v2", op_bgBeans.getPv().get(0).getV2());
				oddobj.put("name", op_bgBeans.getPv().get(0).getName());
			}
			
			JSONObject bidtypeobj = new JSONObject();
			if (op_bgBeans.getType_section().size()>0) {
				// The type and the match result type both come from the first type_section entry's
				// values.
				bidtypeobj.put("id", op_bgBeans.getType_section().get(0).getValues().getType().getId());
				bidtypeobj.put("v", op_bgBeans.getType_section().get(0).getValues().getType().getV());
				bidtypeobj.put("name", op_bgBeans.getType_section().get(0).getValues().getType().getName());
			}
			JSONObject resulttypeobj = new JSONObject();
			if (op_bgBeans.getSection().size()>0) {
				resulttypeobj.put("id", op_bgBeans.getType_section().get(0).getValues().getSection().getId());
				resulttypeobj.put("v", op_bgBeans.getType_section().get(0).getValues().getSection().getV());
				resulttypeobj.put("name", op_bgBeans.getType_section().get(0).getValues().getSection().getName());
			}
			JSONObject trendobj = new JSONObject();
			if (op_bgBeans.getGv().size()>0) {
				trendobj.put("id", op_bgBeans.getGv().get(0).getId());
				trendobj.put("v1", op_bgBeans.getGv().get(0).getV1());
				trendobj.put("v2", op_bgBeans.getGv().get(0).getV2());
			}
			// bid is always sent as an empty object.
			jsonobj.put("bid", bidobj);
			jsonobj.put("odd", oddobj);
			jsonobj.put("type", bidtypeobj);
			jsonobj.put("match_result_type", resulttypeobj);
			if (trendobj!=null) {
				jsonobj.put("trend", trendobj);
			}else{
				jsonobj.put("trend", null);
			}
			
			opjson = jsonobj.toString();
			// The slot is registered only after the string is built, so a failure above leaves
			// slot 1 unregistered.
			app.getSearch_term_type().put(1, "op");
			Logger.i("ssssssssss", "sssssssop"+opjson);
		} catch (Exception e1) {
			e1.printStackTrace();
		}  
		
		
		try {
			// yp uses a single v for odds and type, but the shui list supplies v1/v2 for the
			// trend.
			yp_bgBeans =  selectInitBean.getYp_bg();
			JSONObject jsonobj = new JSONObject();
			JSONObject bidobj = new JSONObject();
			JSONObject oddobj = new JSONObject();
			if (yp_bgBeans.getPv().size()>0) {
				oddobj.put("id", yp_bgBeans.getPv().get(0).getId());
				oddobj.put("v", yp_bgBeans.getPv().get(0).getV());
				oddobj.put("name", yp_bgBeans.getPv().get(0).getName());
			}
			JSONObject bidtypeobj = new JSONObject();
			if (yp_bgBeans.getType().size()>0) {
				bidtypeobj.put("id", yp_bgBeans.getType().get(0).getId());
				bidtypeobj.put("v", yp_bgBeans.getType().get(0).getV());
				bidtypeobj.put("name", yp_bgBeans.getType().get(0).getName());
			}
			JSONObject trendobj = new JSONObject();
			if (yp_bgBeans.getShui().size()>0) {
				trendobj.put("id", yp_bgBeans.getShui().get(0).getId());
				trendobj.put("v1", yp_bgBeans.getShui().get(0).getV1());
				trendobj.put("v2", yp_bgBeans.getShui().get(0).getV2());
				trendobj.put("name", yp_bgBeans.getShui().get(0).getName());
			}
			
			jsonobj.put("bid", bidobj);
			jsonobj.put("odd", oddobj);
			jsonobj.put("type", bidtypeobj);
			if (trendobj!=null) {
				jsonobj.put("trend", trendobj);
			}else{
				jsonobj.put("trend", null);
			}
			
			ypjson = jsonobj.toString();
			app.getSearch_term_type().put(2, "yp");
			Logger.i("ssssssssss", "sssssssyp"+ypjson);
		} catch (Exception e1) {
			e1.printStackTrace();
		}  
		
		try {
			dgs_bgBeans =  selectInitBean.getDgs_bg();
			JSONObject jsonobj = new JSONObject();
			
			JSONObject bidobj = new JSONObject();
			JSONObject firstwinperobj = new JSONObject();
			
			// First and end win-rate ranges each take the first element of their list, or stay {}
			// when it is empty.
			if (dgs_bgBeans.getGv_first().size()>0) {
				firstwinperobj.put("id", dgs_bgBeans.getGv_first().get(0).getId());
				firstwinperobj.put("v1", dgs_bgBeans.getGv_first().get(0).getV1());
				firstwinperobj.put("v2", dgs_bgBeans.getGv_first().get(0).getV2());
			}
			JSONObject endwinperobj = new JSONObject();
			if (dgs_bgBeans.getGv_end().size()>0) {
				endwinperobj.put("id", dgs_bgBeans.getGv_end().get(0).getId());
				endwinperobj.put("v1", dgs_bgBeans.getGv_end().get(0).getV1());
				endwinperobj.put("v2", dgs_bgBeans.getGv_end().get(0).getV2());
			}
		
				
				jsonobj.put("vsbid", bidobj);
				jsonobj.put("first_winper", firstwinperobj);
				jsonobj.put("end_winper", endwinperobj);
				// dgsjson stays null if this block never ran to completion. The success handler
				// and onActivityResult compare against the literal "{}" to decide whether slot 4
				// is active.
				dgsjson = jsonobj.toString();
				app.getSearch_term_type().put(4, "dgs");
				Logger.i("ssssssssss", "sssssssdgs"+dgsjson);
			} catch (Exception e1) {
			e1.printStackTrace();
		}  
		
		try {
			gs_bgBeans =  selectInitBean.getGs_bg();
			JSONObject jsonobj = new JSONObject();
			JSONObject trendobj = new JSONObject();
			
				if (gs_bgBeans.getGv().size()>0) {
					trendobj.put("id", gs_bgBeans.getGv().get(0).getId());
					trendobj.put("v1", gs_bgBeans.getGv().get(0).getV1());
					trendobj.put("v2", gs_bgBeans.getGv().get(0).getV2());
				}
				// Unlike the other lists, every guess_result entry is copied, in order.
				JSONArray array = new JSONArray();
				if (gs_bgBeans.getGuess_result().size()>0) {
					for (int i = 0; i < gs_bgBeans.getGuess_result().size(); i++) {
						JSONObject back = new JSONObject();
						back.put("id", gs_bgBeans.getGuess_result().get(i).getId());
						back.put("v", gs_bgBeans.getGuess_result().get(i).getV());
						back.put("name", gs_bgBeans.getGuess_result().get(i).getName());
						array.put(back);
					}
				}
				jsonobj.put("trend", trendobj);
				jsonobj.put("guess_result", array);
				gsjson = jsonobj.toString();
				app.getSearch_term_type().put(3, "gs");
				Logger.i("ssssssssss", "sssssssgs"+gsjson);
			} catch (Exception e1) {
			e1.printStackTrace();
		}  
		
		try {
			lm_bgBeans= selectInitBean.getLeague_match();
			JSONArray leaguearray = new JSONArray();
			
			// Only the league ids are kept, e.g. ids 12 and 34 give
			// [{"league_id":12},{"league_id":34}].
			for (DataInitBean.League_matchBean type : lm_bgBeans) {
				JSONObject back = new JSONObject();
				back.put("league_id", type.getLeague_id());
				leaguearray.put(back);
			}
			lmjson = leaguearray ;
			app.getSearch_term_type().put(0, "lm");
			Logger.i("ssssssssss", "ssssssslm"+lmjson);
		} catch (Exception e1) {
			e1.printStackTrace();
		}  
	}


	/**
	 * Reads slots 0 to 4 in that order and adds every non-empty name, so
	 * {0:"lm",1:"op",2:"",3:"gs",4:"dgs"} gives ["lm","op","gs","dgs"]. A slot with no entry
	 * throws when toString is called and is skipped by its catch.
	 */
	private void getTask(String oplist) {
		JSONArray currlist = new JSONArray();
		try {
			if (!TextUtils.isEmpty(app.getSearch_term_type().get(0).toString())) {
				currlist.put(app.getSearch_term_type().get(0).toString());
			}
		} catch (Exception e) {
		}
		
		try {
			if (!TextUtils.isEmpty(app.getSearch_term_type().get(1).toString())) {
				currlist.put(app.getSearch_term_type().get(1).toString());
			}
		} catch (Exception e) {
		}
		
		try {
			if (!TextUtils.isEmpty(app.getSearch_term_type().get(2).toString())) {
				currlist.put(app.getSearch_term_type().get(2).toString());
			}
		} catch (Exception e) {
		}
		try {
			if (!TextUtils.isEmpty(app.getSearch_term_type().get(3).toString())) {
				currlist.put(app.getSearch_term_type().get(3).toString());
			}
		} catch (Exception e) {
		}
		try {
			if (!TextUtils.isEmpty(app.getSearch_term_type().get(4).toString())) {
				currlist.put(app.getSearch_term_type().get(4).toString());
			}
		} catch (Exception e) {
		}
		
		
		
		// search_terms is built independently of the slot map: any group whose JSON string is
		// non-empty is sent even when its slot was cleared.
		JSONObject jsonObject = new JSONObject();
		try {
			// A null lmjson throws here and is caught, so lm is simply omitted.
			if (lmjson.length()>0) {
				jsonObject.put("lm", lmjson);
			}
		} catch (Exception e) {
		}
		try {
			if (!TextUtils.isEmpty(opjson)) {
				jsonObject.put("op", new JSONObject(opjson));
			}
		} catch (Exception e) {
		}
		
		try {
			if (!TextUtils.isEmpty(dgsjson)) {
				jsonObject.put("dgs", new JSONObject(dgsjson));
			}
		} catch (Exception e) {
		}
		try {
			if (!TextUtils.isEmpty(ypjson)) {
				jsonObject.put("yp", new JSONObject(ypjson));
			}
		} catch (Exception e) {
		}
		
		try {
			if (!TextUtils.isEmpty(gsjson)) {
				jsonObject.put("gs", new JSONObject(gsjson));
			}
		} catch (Exception e) {
		}
		// The waiting indicator is hidden in both callbacks and in the success handler's outer
		// catch.
		Tips.showWaitingTips(DataCreateModelActivity.this);
		
		JSONObject jsonobj = new JSONObject();
		try {
			// Captured before the response arrives, so after a success they describe the request
			// that produced match_bean.
			typejson = currlist.toString();
			termsobj = jsonObject.toString();
			jsonobj.put("user_id", PersonSharePreference.getUserLogInId());
			jsonobj.put("change_status", change_status);
			jsonobj.put("search_terms", jsonObject);
			jsonobj.put("search_term_type", currlist);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		new VolleyTask(DataCreateModelActivity.this,AppIntefaceUrlConfig.BIGDATA2_SEARCH).initPOST(jsonobj, true, new DataTaskListener() {
			
			@Override
			public void success(String data) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					// A parse failure jumps to the outer catch, which only hides the indicator and
					// leaves the views unchanged.
					match_bean = mapper.readValue(data,DataSearchBean.class);
					change_status = "2";
					Tips.hiddenWaitingTips(DataCreateModelActivity.this);
					
					// Example: the stored types are [lm, op, yp], and the response carries op with
					// a new open flag; the stored op entry at index 1 is replaced in place, and a
					// returned type that is not stored is ignored.
					if (searchTypeBeans.size()<1) {
						searchTypeBeans.addAll(match_bean.getData().getTypes());
					}else{
						for (int i = 0; i < match_bean.getData().getTypes().size(); i++) {
							for (int j = 0; j < searchTypeBeans.size(); j++) {
								if (searchTypeBeans.get(j).getType().equals(match_bean.getData().getTypes().get(i).getType())) {
									searchTypeBeans.remove(j);
									searchTypeBeans.add(j, match_bean.getData().getTypes().get(i));
								}
							}
						}
					}
					
					try {
						// Any exception in this block resets the count, rate and all three result
						// labels to placeholders.
						tv_match_count.setText(match_bean.getData().getAll().getMatch_count());
						tv_match_per.setText(match_bean.getData().getAll().getMatch_per()+"%");
						ArrayList<PagerHomeUserBean.LeagueBean> leagueDetailBeans = new ArrayList<PagerHomeUserBean.LeagueBean>();
						// i = 0, 1 and 2 map x4 to win, x2 to draw and x1 to loss. Each slice
						// count is the percentage times 100, truncated, so "45.5" becomes 4550.
						// Only non-empty values get a slice.
						for (int i = 0; i < 3	; i++) {
							PagerHomeUserBean.LeagueBean detailBean = new PagerHomeUserBean.LeagueBean();
							if (i==0) {
								if(!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX4())){
									detailBean.setCount((int)(StrUtil.toDouble(match_bean.getData().getAll().getResult_per().getX4())*100));
									detailBean.setLeague_name("胜");
									tv_win.setText("胜"+match_bean.getData().getAll().getResult_per().getX4()+"%");
									leagueDetailBeans.add(detailBean);
								}else{
									tv_win.setText("胜"+" "+"0%");
								}
							}else if (i==1) {
								if(!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX2())){
									detailBean.setCount((int)(StrUtil.toDouble(match_bean.getData().getAll().getResult_per().getX2())*100));
									detailBean.setLeague_name("平");
									tv_flat.setText("平"+match_bean.getData().getAll().getResult_per().getX2()+"%");
									leagueDetailBeans.add(detailBean);
								}else{
									tv_flat.setText("平"+" "+"0%");
								}
								
							}else if (i==2) {
								if(!TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX1())){
									detailBean.setCount((int)(StrUtil.toDouble(match_bean.getData().getAll().getResult_per().getX1())*100));
									detailBean.setLeague_name("负");
									tv_lose.setText("负"+match_bean.getData().getAll().getResult_per().getX1()+"%");
									leagueDetailBeans.add(detailBean);
								}else{
									tv_lose.setText("负"+" "+"0%");
								}
							}
						}
						
						// When all three values are empty, one unnamed slice with count 1 is
						// added, so the chart still receives data.
						if (TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX4())&&TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX2())
								&&TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX1())) {
							PagerHomeUserBean.LeagueBean detailBean = new PagerHomeUserBean.LeagueBean();
							detailBean.setCount(1);
							detailBean.setLeague_name("");
							leagueDetailBeans.add(detailBean);
						}
						piechartbigView.setRecomment1Data(DataCreateModelActivity.this, leagueDetailBeans);
					} catch (Exception e) {
						tv_match_count.setText("-");
						tv_match_per.setText("-%");
						tv_win.setText("胜"+" "+"0%");
						tv_flat.setText("平"+" "+"0%");
						tv_lose.setText("负"+" "+"0%");
					}
					// The same all-empty test decides whether the "more" row and the run button
					// are usable after this response.
					if (TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX4())&&TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX2())
							&&TextUtils.isEmpty(match_bean.getData().getAll().getResult_per().getX1())) {
						tv_selectmore.setVisibility(View.GONE);
						topview.getRightTextView().setVisibility(View.GONE);
						rl_more.setOnClickListener(null);
					}else{
						tv_selectmore.setVisibility(View.VISIBLE);
						topview.getRightTextView().setVisibility(View.VISIBLE);
						rl_more.setOnClickListener(DataCreateModelActivity.this);
					}
					
		
					// Open "0" clears a type's slot name, which removes it from the next
					// search_term_type. op controls both slot 1 and slot 4 (dgs). Any other open
					// value restores the name, but dgs comes back only when dgsjson is non-null
					// and not "{}".
					for (DataSearchBean.SearchTypeBean searchtypebean : searchTypeBeans) {
						if (searchtypebean.getOpen().equals("0")) {
							if (searchtypebean.getType().equals("op")) {
								app.getSearch_term_type().put(1, "");
								app.getSearch_term_type().put(4, "");
							}else if (searchtypebean.getType().equals("yp")) {
								app.getSearch_term_type().put(2, "");
							}else if (searchtypebean.getType().equals("gs")) {
								app.getSearch_term_type().put(3, "");
							}else if (searchtypebean.getType().equals("lm")) {
								app.getSearch_term_type().put(0, "");
							}
						}else{
							if (searchtypebean.getType().equals("op")) {
								app.getSearch_term_type().put(1, "op");
								if (dgsjson != null && !dgsjson.equals("{}")) {
									app.getSearch_term_type().put(4, "dgs");
								}else{
									app.getSearch_term_type().put(4, "");
								}
							}else if (searchtypebean.getType().equals("yp")) {
								app.getSearch_term_type().put(2, "yp");
							}else if (searchtypebean.getType().equals("gs")) {
								app.getSearch_term_type().put(3, "gs");
							}else if (searchtypebean.getType().equals("lm")) {
								app.getSearch_term_type().put(0, "lm");
							}
						}
					}
					// The adapter receives the merged list plus the handler and the current strs,
					// dgsjson, maintype and moretype, which are refreshed after every successful
					// search.
					b_cadapter.setList(searchTypeBeans);
					b_cadapter.setData(null, Myhandler,strs,dgsjson,maintype,moretype);
				} catch (Exception e) {
					e.printStackTrace();
					Tips.hiddenWaitingTips(DataCreateModelActivity.this);
				}
			}
			
			@Override
			public void fail(VolleyTaskError volleyTaskError) {
				volleyTaskError.printStackTrace();
				Tips.hiddenWaitingTips(DataCreateModelActivity.this);
				Tips.showTips(DataCreateModelActivity.this, volleyTaskError.getMessage());
			}
		});
	}


	
	 @Override
	 @SuppressWarnings("deprecation")
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        Logger.i("sssssss", "sssssssresultCode"+resultCode+"====sssssssrequestCode"+requestCode+"sssssss"+data);
	        // Request codes 10 (op and dgs), 20 (yp), 30 (lm) and 40 (gs) each replace their
	        // stored JSON, mark the slot and rerun the search; change_status is left as it is. A
	        // null result intent changes nothing.
	        if (requestCode == 10) {
	            if (data != null) {
	                Bundle bundle = data.getExtras();
	                opjson = bundle.getString("op");
	                dgsjson = bundle.getString("dgs");
					maintype = bundle.getInt("maintype");
					moretype = bundle.getInt("moretype");
					// Slot 1 is set only for a non-empty op string; an empty one leaves slot 1 as
					// it was.
					if (!TextUtils.isEmpty(opjson)) {
						app.getSearch_term_type().put(1, "op");
					}

	                // As in the success handler, the literal "{}" means no dgs conditions and
	                // clears slot 4.
	                if (!dgsjson.equals("{}")) {
	                	app.getSearch_term_type().put(4, "dgs");
					}else{
						app.getSearch_term_type().put(4, "");
					}
					
	                getTask("");
				}
			}else if (requestCode == 20) {//yp
				if (data != null) {
					Bundle bundle = data.getExtras();
					ypjson = bundle.getString("yp");
					app.getSearch_term_type().put(2, "yp");
					getTask("");
				}
			}else if (requestCode == 30) {//lm
				if (data != null) {
					Bundle bundle = data.getExtras();
					// strs is a comma-separated id list: "12,34" becomes
					// [{"league_id":"12"},{"league_id":"34"}] (ids as strings here), and an empty
					// strs yields one entry with an empty id.
					strs = bundle.getString("strs");
					app.getSearch_term_type().put(0, "lm");
					lmjson = new JSONArray();
					try {
						String[] array = new String[strs.split(",").length];
						String array1[] = strs.split(",");
						for (int i = 0; i < array1.length; i++) {
							JSONObject back = new JSONObject();
							back.put("league_id", array1[i]);
							lmjson.put(back);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					getTask("");
				}
			}else if (requestCode == 40) {//gs
				if (data != null) {
					Bundle bundle = data.getExtras();
					gsjson = bundle.getString("gs");
					app.getSearch_term_type().put(3, "gs");
					getTask("");
				}
			}
	        Logger.i("ssssssss---op", "-----"+opjson);
	        Logger.i("ssssssss---yp", "-----"+ypjson);
	        Logger.i("ssssssss---dgs", "-----"+dgsjson);
	        Logger.i("ssssssss---gs", "-----"+gsjson);
	        Logger.i("ssssssss---lm", "-----"+lmjson);
	    }
	 
	 
	 @Override
	public void onClick(View v) {
		// A tap that Tools.LongSpace rejects still moves last_time forward, so repeated rapid taps
		// keep being ignored.
		if (v==topview.getRightTextView()) {
			if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
				last_time = System.currentTimeMillis();
				return;
			}
			last_time = System.currentTimeMillis();
			int currlist = 0;
			// Running requires at least one type whose open flag is "1"; otherwise a "please
			// configure parameters" tip is shown.
			for (int i = 0; i < searchTypeBeans.size(); i++) {
				if (searchTypeBeans.get(i).getOpen().equals("1")) {
					currlist ++;
				}
			}
			if (currlist!= 0) {
				// Passes the last response and the snapshots of the request that produced it,
				// along with the current change_status.
				DataDayMatchActivity.show(DataCreateModelActivity.this,"",match_bean,change_status,typejson,termsobj,"",0);
			}else{
				Tips.showTips(DataCreateModelActivity.this, "请配置参数！");
			}
		}else if(v==rl_more){
			// rl_more only has this listener while the last response had at least one non-empty
			// result percentage.
			DataAnalysisActivity.show(DataCreateModelActivity.this,match_bean,termsobj,typejson);
		}
	}
	 @Override
	protected void gobackButtonClick() {
		 // The app-wide selected bean is replaced with a new empty one before the default back
		 // handling runs.
		 app.setSelectInitBean(new DataInitBean.BigdataBean());
		 super.gobackButtonClick();
	}
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back resets the selected bean here and again inside gobackButtonClick, then returns
			// false. Every other key returns true without calling super.
			if(keyCode == KeyEvent.KEYCODE_BACK){
				app.setSelectInitBean(new DataInitBean.BigdataBean());
				gobackButtonClick();
				return false;
			}else
				return true;
		}

	
}
