/*
 * Shows one list fetched by a POST to the MSG_ODDS address with the leagueID argument as
 * season_id, parsed as a JSON array of RankFragment2Bean. getInstance stores the id and team names
 * in the arguments, onCreate reads them back, and onCreateView creates the adapter with the team
 * names and starts the first request. The loading view covers the list until data arrives and
 * shows a no-data state on any failure; clicking it sends the request again.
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
import com.braravex.zqmf.activity.message.bean.RankFragment2Bean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankFragmeng2 extends Fragment{

	private ListView listview;
	private RankFragment2Adapter adapter;
	private LoadingView loadingview;
	
	private String leagueID;
	private String homeName;
	private String awayName;
	
	/**
	 * Keys must match those read back in onCreate.
	 */
	public static RankFragmeng2 getInstance(String leagueID,String homeName,String awayName){
		RankFragmeng2 fragment = new RankFragmeng2();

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
		View view = inflater.inflate(R.layout.rank_fragment2, null);

		listview = (ListView)view.findViewById(R.id.listview);
		
		adapter = new RankFragment2Adapter(getActivity(), homeName, awayName);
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

		new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_ODDS).initPOST(params, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// The response has to be a top-level JSON array; an object or malformed text
					// throws and ends in showNoData.
					ArrayList<RankFragment2Bean> list = new ObjectMapper().readValue(result,new TypeReference<ArrayList<RankFragment2Bean>>() {});
					
					adapter.setData(list);
					Tools.setListViewHeightBasedOnChildren(listview);
					// Loading is hidden only after the new rows are set and the list height
					// recomputed.
					loadingview.hiddenLoadingView();
				} catch (Exception e) {
					loadingview.showNoData();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// Request failure and parse failure end in the same state, from which a click
				// retries.
				loadingview.showNoData();
			}
		});
	}
	
}
