/*
 * Shows league standings in three tabs (total, home, away) filled from one POST that sends the
 * leagueID argument as season_id. getInstance packs the arguments, onCreate reads them back, and
 * onCreateView wires the adapter, the retry click and the tab listener before starting the first
 * request. On success the response gives the three lists and a qualification config, each config
 * entry's zone is marked on the rows of all three lists, and the total list is shown. The tab
 * listener only swaps which stored list the adapter shows, and the legend view is visible on the
 * total tab only.
 */
package com.braravex.zqmf.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.Rank1Bean;
import com.braravex.zqmf.activity.message.bean.RankFragment1Bean;
import com.braravex.zqmf.activity.score.odds.RankBottomView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.SegmentedGroup;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class RankFragmeng1 extends Fragment{
	
	private ListView listview;
	private RankFragment1Adapter adapter;
	private LoadingView loadingview;
	
	private String leagueID;
	private String homeName;
	private String awayName;
	private SegmentedGroup rank_segmented;
	private RadioButton radio_button1;
	private RadioButton radio_button2;
	private RadioButton radio_button3;
	/**
	 * Set only by a successful response; before that these are null, so a tab switch passes null
	 * to the adapter.
	 */
	private List<RankFragment1Bean> list;
	private List<RankFragment1Bean> home;
	private List<RankFragment1Bean> away;

	private RankBottomView rbv_rank;
	
	private TextView tv_score_example;
	/**
	 * The bundle keys here must match the ones onCreate reads.
	 */
	public static RankFragmeng1 getInstance(String leagueID,String homeName,String awayName){
		RankFragmeng1 fragment = new RankFragmeng1();
		
		Bundle bundle = new Bundle();
		bundle.putString("leagueID", leagueID);
		bundle.putString("home_name", homeName);
		bundle.putString("away_name", awayName);
		
		fragment.setArguments(bundle);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		leagueID = getArguments().getString("leagueID");
		homeName = getArguments().getString("home_name");
		awayName = getArguments().getString("away_name");
		Logger.i("-----leagueID----->"+leagueID);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_fragment1, null);
		
		listview = (ListView)view.findViewById(R.id.listview);
		
		adapter = new RankFragment1Adapter(getActivity(),homeName,awayName);
		listview.setAdapter(adapter);
		Tools.setListViewHeightBasedOnChildren(listview);
		loadingview = (LoadingView)view.findViewById(R.id.loadingview);
		// A click on the loading view repeats the same request, e.g. after showNoData on a
		// failure.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			
			@Override
			public void onClick(android.view.View v) {
				getDataTask();
			}
		});
		
		tv_score_example = (TextView)view.findViewById(R.id.tv_score_example);
		rbv_rank = (RankBottomView) view.findViewById(R.id.rbv_rank);
		rank_segmented = (SegmentedGroup)view.findViewById(R.id.rank_segmented);
		rank_segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the adapter data and legend visibility change here; no new request is made.
				switch (checkedId) {
				case R.id.radio_button1:
					adapter.setData(list);
					rbv_rank.setVisibility(View.VISIBLE);
					Tools.setListViewHeightBasedOnChildren(listview);
					break;
				case R.id.radio_button2:
					adapter.setData(home);
					rbv_rank.setVisibility(View.GONE);
					Tools.setListViewHeightBasedOnChildren(listview);
					break;
				case R.id.radio_button3:
					adapter.setData(away);
					rbv_rank.setVisibility(View.GONE);
					Tools.setListViewHeightBasedOnChildren(listview);
					break;

				default:
					break;
				}
			}
		});
		
		radio_button1 = (RadioButton)view.findViewById(R.id.radio_button1);
		radio_button2 = (RadioButton)view.findViewById(R.id.radio_button2);
		radio_button3 = (RadioButton)view.findViewById(R.id.radio_button3);
		
		// Runs each time the view is created, so a recreated view fetches again.
		getDataTask();
		
		return view;
	}
	
	private void getDataTask(){
		JSONObject params = new JSONObject();
		try {
			// The leagueID argument is sent under the key season_id.
			params.put("season_id", leagueID);
			
		} catch (Exception e) {
			
		}
	
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_SCORE).initPOST(params, new DataTaskListener() {
			
			@Override
			public void success(String result) {
				try {
					Rank1Bean rank1Bean = new ObjectMapper().readValue(result, Rank1Bean.class);
					
					if(rank1Bean != null){
						list = rank1Bean.getTotal();
						home = rank1Bean.getHome();
						away = rank1Bean.getAway();
						
						List<Rank1Bean.Qualification_config> mlist = rank1Bean.getQualification_config();
						
						// The legend is set only for a non-empty config, and the zone loop below
						// is skipped for a null config.
						if(mlist!=null&&mlist.size()>0){
							rbv_rank.setValue(mlist);
						}
						
						//遍历区域
						for (int j = 0; mlist != null && j < mlist.size(); j++) {
							//遍历列表
							boolean start = false;//是否处于区域内
							
							// Zone scan: a row with only zone_start equal to the config id opens
							// the zone, every row from there on is tagged with j, the name and the
							// color, and a row with only zone_end equal to the id closes it.
							// Example: rows A (start X), B (no ids), C (end X), D with config j =
							// 1 and id X tag A, B and C with type 1 and leave D untouched.
							Iterator<RankFragment1Bean> iterator = list.iterator();
							
							while (iterator.hasNext()) {
								
								RankFragment1Bean next = iterator.next();
								
								String zone_start = next.getZone_start();
								String zone_end = next.getZone_end();
								
								boolean startNull = TextUtils.isEmpty(zone_start);
								boolean endNull = TextUtils.isEmpty(zone_end);
								
								// The same config entry for every row of pass j; a later j retags
								// the rows its zone covers, so overlapping zones end with the
								// higher index.
								Rank1Bean.Qualification_config qualiBean = mlist.get(j);
								
								if(!startNull && endNull){//起始不为空，终止为空
									
									if(zone_start.equals(qualiBean.get_id())){
										
										start = true;
									}
								}
								
								if(start){
									next.setType(j);
									next.setCn_name(qualiBean.getCn_name());
									next.setColor(qualiBean.getColor());
								}
								
								// The closing row is tagged before start is cleared, because the
								// open-state check above runs first.
								if(startNull && !endNull){//起始为空，终止不为空
									
									if(zone_end.equals(qualiBean.get_id())){
										
										start = false;
									}
								}
								
								if(!startNull && !endNull){//起始不为空，终止不为空
									
									// A single-row zone whose start and end both equal the id is
									// tagged whatever the open state is.
									if(zone_start.equals(qualiBean.get_id()) && zone_end.equals(qualiBean.get_id())){
										
										next.setType(j);
										next.setCn_name(qualiBean.getCn_name());
										next.setColor(qualiBean.getColor());
									}
								}
								
							}
							
							// Cleared so a zone still open at the end of the total list does not
							// spill into the first rows of the home list.
							start = false;
							Iterator<RankFragment1Bean> iterator_home = home.iterator();
							
							while (iterator_home.hasNext()) {
								
								RankFragment1Bean next = iterator_home.next();
								
								String zone_start = next.getZone_start();
								String zone_end = next.getZone_end();
								
								boolean startNull = TextUtils.isEmpty(zone_start);
								boolean endNull = TextUtils.isEmpty(zone_end);
								
								Rank1Bean.Qualification_config qualiBean = mlist.get(j);
								
								if(!startNull && endNull){//起始不为空，终止为空
									
									if(zone_start.equals(qualiBean.get_id())){
										
										start = true;
									}
								}
								
								if(start){
									next.setType(j);
									next.setCn_name(qualiBean.getCn_name());
									next.setColor(qualiBean.getColor());
								}
								
								if(startNull && !endNull){//起始为空，终止不为空
									
									if(zone_end.equals(qualiBean.get_id())){
										
										start = false;
									}
								}
								
								if(!startNull && !endNull){//起始不为空，终止不为空
									
									if(zone_start.equals(qualiBean.get_id()) && zone_end.equals(qualiBean.get_id())){
										
										next.setType(j);
										next.setCn_name(qualiBean.getCn_name());
										next.setColor(qualiBean.getColor());
									}
								}
								
							}
							
							// Same reset before the away list is scanned.
							start = false;
							Iterator<RankFragment1Bean> iterator_away = away.iterator();
							
							while (iterator_away.hasNext()) {
								
								RankFragment1Bean next = iterator_away.next();
								
								String zone_start = next.getZone_start();
								String zone_end = next.getZone_end();
								
								boolean startNull = TextUtils.isEmpty(zone_start);
								boolean endNull = TextUtils.isEmpty(zone_end);
								
								Rank1Bean.Qualification_config qualiBean = mlist.get(j);
								
								if(!startNull && endNull){//起始不为空，终止为空
									
									if(zone_start.equals(qualiBean.get_id())){
										
										start = true;
									}
								}
								
								if(start){
									next.setType(j);
									next.setCn_name(qualiBean.getCn_name());
									next.setColor(qualiBean.getColor());
								}
								
								if(startNull && !endNull){//起始为空，终止不为空
									
									if(zone_end.equals(qualiBean.get_id())){
										
										start = false;
									}
								}
								
								if(!startNull && !endNull){//起始不为空，终止不为空
									
									if(zone_start.equals(qualiBean.get_id()) && zone_end.equals(qualiBean.get_id())){
										
										next.setType(j);
										next.setCn_name(qualiBean.getCn_name());
										next.setColor(qualiBean.getColor());
									}
								}
								
							}
							
						}
						// The total list is shown once tagging is done, with names and colors
						// already set on its rows.
						adapter.setData(list);
						Tools.setListViewHeightBasedOnChildren(listview);
					}
					
					// Also reached when rank1Bean is null, which hides loading without changing
					// the list.
					loadingview.hiddenLoadingView();
				} catch (Exception e) {
					loadingview.showNoData();
					e.printStackTrace();
				}
			}
			
			@Override
			public void fail(VolleyTaskError error) {
				// A failed request ends in the same no-data view, whose click listener sends the
				// request again.
				loadingview.showNoData();
			}
		});
	}
}
