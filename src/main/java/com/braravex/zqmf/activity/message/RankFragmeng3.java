/*
 * Lists entries fetched by a POST to the MSG_SHOOTER address, sending the leagueID argument as
 * season_id and parsing the reply as a JSON array of RankFragment3Bean. Arguments travel through
 * the bundle built in getInstance and are read back in onCreate; onCreateView builds the adapter
 * with both team names, hooks the retry click and issues the first request. Until rows arrive the
 * loading view covers the list, and any failure switches it to a no-data state that retries when
 * clicked.
 */
package com.braravex.zqmf.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankFragment3Bean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankFragmeng3 extends Fragment{

	private ListView listview;
	private RankFragment3Adapter adapter;
	private LoadingView loadingview;
	
	private String leagueID;
	private String homeName;
	private String awayName;
	
	/**
	 * The bundle keys here are the ones onCreate reads.
	 */
	public static RankFragmeng3 getInstance(String leagueID,String homeName,String awayName){
		RankFragmeng3 fragment = new RankFragmeng3();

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
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_fragment3, null);

		listview = (ListView)view.findViewById(R.id.listview);
		
		adapter = new RankFragment3Adapter(getActivity(), homeName, awayName);
		listview.setAdapter(adapter);
		Tools.setListViewHeightBasedOnChildren(listview);
		loadingview = (LoadingView)view.findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			
			@Override
			public void onClick(android.view.View v) {
				getDataTask();
			}
		});
		
		getDataTask();
		
		return view;
	}

	private void getDataTask(){
		JSONObject params = new JSONObject();
		try {
			params.put("season_id", leagueID);

		} catch (Exception e) {

		}

		new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_SHOOTER).initPOST(params, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// Parsing fails on anything other than a JSON array of entries, which lands in
					// showNoData below.
					ArrayList<RankFragment3Bean> list = new ObjectMapper().readValue(result,new TypeReference<ArrayList<RankFragment3Bean>>() {});
					
					adapter.setDate(list);
					Tools.setListViewHeightBasedOnChildren(listview);
					// Hidden only after the adapter has the rows and the list height is updated.
					loadingview.hiddenLoadingView();
				} catch (Exception e) {
					loadingview.showNoData();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Same no-data state as a parse failure; a click on it runs getDataTask again.
				loadingview.showNoData();
			}
		});
	}
	
}
