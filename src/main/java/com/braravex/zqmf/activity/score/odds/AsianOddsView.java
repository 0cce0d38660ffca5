/*
 * Hosts the Asian odds list: an AsianOddsHeadView header above a ListView of company rows, with a
 * LoadingView for loading, empty and failed states. The caller sets the match id and team names
 * with setMatchID and then calls getDataTask. getDataTask posts the id once, parses the reply into
 * list, maxBean and matchTime, and passes them to both the adapter and the header. Row toggles
 * reach the handler and redraw the header chart. Clicking a row opens AllOddsDetailActivity.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.AsianMaxBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class AsianOddsView extends LinearLayout{
	private Context mContext;
	private AsianOddsHeadView asianOddsHeadView;
	private ListView listview;
	private AsianOddsViewAdapter adapter;
	private AsianMaxBean maxBean = new AsianMaxBean();
	private ArrayList<AsianBean> list = new ArrayList<AsianBean>();
	private LoadingView loadingview;
	private long matchTime;
	private final float JULI_WOTER = 0;

	private String topTeam = "";
	private String bottomTeam = "";
	private String matchID = "";
	private String status;

	public AsianOddsView(Context context) {
		super(context);
		this.mContext = context;
		initview();
	}

	public AsianOddsView(Context context, AttributeSet attrs) {
		super(context,attrs);
		this.mContext = context;
		initview();
	}

	private void initview(){
		View view=LayoutInflater.from(getContext()).inflate(R.layout.asian_odds_view, this);
		listview=(ListView)view.findViewById(R.id.listview);
		asianOddsHeadView =new AsianOddsHeadView(mContext);
		listview.addHeaderView(asianOddsHeadView);
		// handler is a field initializer, so it already exists when the constructor runs initview
		// and passes it to the adapter.
		adapter=new AsianOddsViewAdapter(getContext(),handler);
		loadingview=(LoadingView)view.findViewById(R.id.loadingview);
		loadingview.setNoDataText(R.string.magic_detail_no_data); // 设置无数据显示字段
		loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);   // 设置无数据显示图片
		loadingview.setOnClick(new LoadingView.LoadingClickListener() { // 设置点击回调监听接口
			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
		listview.setAdapter(adapter);
		listview.setDividerHeight(0);
		listview.setFocusable(false);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Position 0 is the header view, so list indexes are one less than the row
				// position.
				if(position - 1 < 0) {return;}
				AllOddsDetailActivity.show((Activity)mContext,1,list,matchTime,matchID,status,false,position - 1);
			}
		});
	}
	/**
	 * Must run before getDataTask, which posts matchID and later passes the team names to the
	 * header.
	 */
	public void setMatchID(String matchID,String topTeam, String bottomTeam,String status){
		this.matchID = matchID;
		this.topTeam = topTeam;
		this.bottomTeam =bottomTeam;
		this.status=status;
	}
	// 更新点击数据被调用
	public void getDataTask(){
		// Once a non-empty list is loaded, later calls, including retry clicks, do nothing; the
		// data is fetched only once.
		if(list.size()>0){
			return;
		}
		JSONObject json=new JSONObject();
		try {
			json.put("matchid", matchID);
		} catch (Exception e) {

		}

		VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_ASIAN_ODDS);
		task.initPOST(json, true, new DataTaskListener() {

			@Override
			public void success(String jsonstr) {
				try {
					ObjectMapper mapper=new ObjectMapper();
					JSONObject object = new JSONObject(jsonstr);
					// The reply must hold data, match_time and largemaxarr. A missing key or a
					// parse failure throws and ends in the no-data state.
					list = mapper.readValue(object.getString("data"),new TypeReference<ArrayList<AsianBean>>(){} );
					if(list!=null&&list.size()>0){
						// Marks the first company as drawn, matching the header's initial
						// drawAreaLine(0).
						list.get(0).setDraw(true);
						loadingview.hiddenLoadingView();
					}else
						loadingview.showNoData();
					matchTime=object.getLong("match_time");
					String thisAnalyzeCount=object.optString("analyze_count");
					maxBean=mapper.readValue(object.getString("largemaxarr"),AsianMaxBean.class );
					adapter.setData(list);
					loadingview.hiddenLoadingView();
					asianOddsHeadView.setInitData(list, matchTime, topTeam, bottomTeam);
					asianOddsHeadView.setData(thisAnalyzeCount, matchID, status,maxBean);
				} catch (Exception e) {
					loadingview.showNoData();
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				loadingview.loadingFail();
			}
		});

	}

	/**
	 * msg.what is a row index from the adapter. That row's flag flips on if it was off; every
	 * other row, and the row itself if it was already on, is cleared. When the row is switched
	 * off, drawAreaLine receives an undrawn bean and draws empty lists.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int pos = msg.what;
			for(int i=0;i<list.size();i++){
				AsianBean bean=list.get(i);
				if(i==pos&&!bean.isDraw()){
					bean.setDraw(true);
				}else
					bean.setDraw(false);
			}
			asianOddsHeadView.drawAreaLine(msg.what);
			adapter.notifyDataSetChanged();
		}
	};

	
}
