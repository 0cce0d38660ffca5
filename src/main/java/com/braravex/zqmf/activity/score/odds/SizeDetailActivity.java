/*
 * Displays a two-pane odds detail screen, with a company list on the left and the selected
 * company's odds rows on the right, drawn by SizeDetailAdapter. Callers start it through show,
 * which packs the bean list, selected index, match time, type, match id, an auto-open flag and a
 * status into intent extras that onInitParams reads back. If the passed list is missing or empty,
 * setupViews POSTs the match id to SCORE_SIZE_ODDS and builds the views in the success callback;
 * otherwise it builds them at once. Both paths run initCompanyList before initview, because
 * initview selects companyList.get(index). The title's right text opens an interpretation dialog
 * for the selected company, behind a login check.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyBBStationView;
import com.braravex.zqmf.views.MyOdddailog;

import java.util.ArrayList;

import org.json.JSONObject;

public class SizeDetailActivity extends BasicActivity{

	/**
	 * Source beans; companyList is built from it one to one, so a position in either list refers
	 * to the same company.
	 */
	private ArrayList<SizeBean> dataList=new ArrayList<SizeBean>();
	/**
	 * Also remembers the last tapped row, so that a second tap on the same company can open its
	 * link.
	 */
	private int index=0;// 默认选中的公司
	private String matchId;
	/**
	 * Passed to SizeDetailAdapter to format each row's time; it is replaced by match_time from the
	 * response when data is fetched.
	 */
	private long matchTime;
	private ListView leftListview,rightListview;
	private CompanyAdapter leftAdapter;
	private SizeDetailAdapter rightAdapter;
	private ArrayList<CompanyBean> companyList=new ArrayList<CompanyBean>();
	private TextView cnameText;
	private CommonTopView topView;
	private MyOdddailog odddialogs;
	private MyBBStationView tv_common_odds_start;
	/**
	 * Only forwarded, as a string, to tv_common_odds_start.setMyTextByType with mode 9.
	 */
	private int type;
	/**
	 * When true, initview opens the interpretation dialog as soon as the views are built.
	 */
	private boolean is_w_odds;
	/**
	 * Compared against "2" in the title click handler; that value blocks the dialog and shows a
	 * tip instead.
	 */
	private String status;
	
	/**
	 * Short overload: no auto-open dialog and a null status, so the title action is never blocked
	 * by status.
	 */
	public static void show(Activity context, ArrayList<SizeBean> data , int index, long matchTime, int type, String matchId){
		show(context, data, index, matchTime, type, matchId, false, null);
	}
	
	/**
	 * These keys must match those read in onInitParams; the list goes in as Serializable, so its
	 * SizeBean elements must be serializable for the intent to be delivered.
	 */
	public static void show(Activity context, ArrayList<SizeBean> data , int index, long matchTime, int type, String matchId, boolean is_w_odds, String status){
		Intent  intent=new Intent(context, SizeDetailActivity.class);
		Bundle bundle=new Bundle();
		bundle.putInt("index", index);
		bundle.putLong("matchtime", matchTime);
		bundle.putSerializable("data", data);
		bundle.putInt("type", type);
		bundle.putString("matchId",matchId);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putString("status", status);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onInitParams(Bundle params) {
		// A missing "data" extra leaves dataList null, which setupViews treats like an empty list
		// and fetches from the server.
		dataList=(ArrayList<SizeBean>) params.getSerializable("data");
		index=params.getInt("index");
		matchTime=params.getLong("matchtime");
		type=params.getInt("type");
		matchId=params.getString("matchId");
		is_w_odds=params.getBoolean("is_w_odds");
		status=params.getString("status");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.size_detail_layout);
		if(dataList!=null && dataList.size()>0){
			initCompanyList();
			initview();
		}else{
			// No views are built here; getDataTask builds them only after a successful response.
			getDataTask();
		}
	}
	
	private void initview(){
		leftListview=(ListView) findViewById(R.id.left_listview);
		rightListview=(ListView) findViewById(R.id.right_listview);
		cnameText=(TextView) findViewById(R.id.cname);
		// index must be a valid position in dataList; it is used here and in companyList.get below
		// without a range check.
		cnameText.setText(dataList.get(index).getCompany());
		topView=(CommonTopView) findViewById(R.id.topview);
		topView.setAppTitle("指数详情");
		topView.setRightTextViewText("解读指数  ");
		topView.getRightTextView().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// StrUtil.isNotEmpty keeps equals from running on the null status that the short
				// show overload passes.
				if(StrUtil.isNotEmpty(status) && status.equals("2")){
					Tips.showTips(SizeDetailActivity.this, "比赛已经结束，不能发表解读");
				}else{
					showDiloagViewClick();
				}
			}
		});
		tv_common_odds_start=(MyBBStationView) findViewById(R.id.tv_common_odds_start);
		
		leftAdapter=new CompanyAdapter(this);
		leftListview.setAdapter(leftAdapter);
		// Marks the initial company before setData, so the adapter's first draw already highlights
		// it.
		companyList.get(index).setChoose(true);
		leftAdapter.setData(companyList);
		leftListview.setSelection(index);//默认选中显示
		
		rightAdapter=new SizeDetailAdapter(this, matchTime, dataList);
		rightListview.setAdapter(rightAdapter);
		// setIndex loads the selected company's rows into the adapter and refreshes the list.
		rightAdapter.setIndex(index);
		
		
		leftListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				cnameText.setText(companyList.get(position).getCompany());
				// Selection is exclusive: every company is cleared, then the tapped one is set, so
				// exactly one row is highlighted.
				for(int j=0;j<companyList.size();j++){
					companyList.get(j).setChoose(false);
				}
				companyList.get(position).setChoose(true);
				
				leftAdapter.notifyDataSetChanged();
				
				rightAdapter.setIndex(position);
				rightAdapter.notifyDataSetChanged();
				
				// A link opens only on a second tap of the already selected company. For example,
				// tapping row 3 while index is 1 just selects it; tapping row 3 again, with index
				// now 3, opens its href. index is updated after this check, so the comparison sees
				// the previous selection.
				if(index==position && StrUtil.isNotEmpty(companyList.get(position).getHref())){
					ClutterFunction.pageShow(SizeDetailActivity.this, companyList.get(position).getHref(), "", 0, "");
				}
				index=position;
			}
		});
		tv_common_odds_start.setMyTextByType(this, 9, Integer.toString(type));
		
		if(is_w_odds){
			showDiloagViewClick();
		}
	}
	/**
	 * 获取数据
	 */
	public void getDataTask(){
		// The waiting tip is hidden in both the success and the fail callback.
		Tips.showWaitingTips(this);
		
		JSONObject param = new JSONObject();
		try {
			param.put("matchid", matchId);
		} catch (Exception e) {

		}
		
		new VolleyTask(this, AppIntefaceUrlConfig.SCORE_SIZE_ODDS).initPOST(param, true, new DataTaskListener() {

			@Override
			public void success(String response) {
				
				Tips.hiddenWaitingTips();
				try {
					ObjectMapper mapper = new ObjectMapper();
					JSONObject object = new JSONObject(response);
					
					// The "data" field is itself a JSON string, which Jackson maps to SizeBean
					// objects; the first bean is then flagged with setDraw(true).
					list = mapper.readValue(object.getString("data")
							, new TypeReference<ArrayList<SizeBean>>() {});
					
					if(list != null && list.size() > 0){
						list.get(0).setDraw(true);
					}
					
					matchTime = object.getLong("match_time");
					
					// initCompanyList and initview read dataList, so it must be assigned before they run.
					SizeDetailActivity.this.dataList = list;
					
					initCompanyList();
					initview();
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				
				Tips.hiddenWaitingTips();
			}
		});
		
	}
	/**
	 * Holds the most recently fetched list; after a successful fetch it is the same instance as
	 * dataList.
	 */
	private ArrayList<SizeBean> list=new ArrayList<SizeBean>();
	
	
	/**
	 * Opens the interpretation dialog for dataList.get(index), passing type "4". When the user is
	 * not logged in, the login screen comes first, and the dialog opens only from its success
	 * callback, posted to the UI thread; a failed login does nothing.
	 */
	private void showDiloagViewClick() {


		if (!PersonSharePreference.isLogInState(this)) {
			LoginActivity.show(this,new LoginActivity.LoginCallback() {

				@Override
				public void success() {
					SizeDetailActivity.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							odddialogs = new MyOdddailog(SizeDetailActivity.this);
							odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0,matchId,"4",dataList.get(index).getBid(),dataList.get(index).getCompany());
						}
					});
				}

				@Override
				public void onFail() {


				}
			});
		} else {
			odddialogs = new MyOdddailog(this);
			odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0,matchId,"4",dataList.get(index).getBid(),dataList.get(index).getCompany());
		}
	}
	
	
	
	
	/**
	 * Appends one unselected CompanyBean per SizeBean, carrying name, color and link, without
	 * clearing first; each build path calls it once.
	 */
	private void initCompanyList(){
		for(int i=0;i<dataList.size();i++){
			CompanyBean cBean=new CompanyBean();
			cBean.setChoose(false);
			cBean.setCompany(dataList.get(i).getCompany());
			cBean.setColor(dataList.get(i).getColor());
			cBean.setHref(dataList.get(i).getHref());
			companyList.add(cBean);
		}
	}

}
