/*
 * Loads a competition's group rankings and knockout rankings in one POST request and shows them in
 * two ListViews, each with its own adapter. getInstance stores the id and team names as arguments,
 * and onCreate reads them back. onCreateView builds the adapters, makes the loading view's retry
 * click call the same loader, and starts the first load. On success the JSON is parsed with
 * Jackson into Rank1Bean, and each non-empty section goes to its adapter; any parse error or
 * request failure shows the no-data state.
 */
package com.braravex.zqmf.activity.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.Rank1Bean;
import com.braravex.zqmf.activity.message.bean.RankPointBean;
import com.braravex.zqmf.activity.message.bean.RankPointGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.List;

import org.json.JSONObject;

/**
 * 赛程积分
 * 1:小组赛
 * 2:淘汰赛
 */
public class RankPointFragment extends Fragment{
	private ListView listview,groupListview;
	private String leagueID;
	private String homeName,awayName;
	private LoadingView loadingview;
	private RankFragmentGAdapter groupAdapter;
	private RankFragmentPointAdapter finalAdapter;
	
	/**
	 * The values go into fragment arguments, which the framework restores when it recreates the
	 * fragment; onCreate reads them back.
	 */
	public static RankPointFragment getInstance(String id,String home_name,String away_name){
		RankPointFragment fragment = new RankPointFragment();
		Bundle bundle = new Bundle();
		bundle.putString("leagueID", id);
		bundle.putString("home_name", home_name);
		bundle.putString("away_name", away_name);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments exist only when the fragment was made through getInstance; the keys here must
		// match the ones put there.
		leagueID = getArguments().getString("leagueID");
		homeName = getArguments().getString("home_name");
		awayName = getArguments().getString("away_name");
		Logger.i("-----leagueID----->"+leagueID);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rank_point_fragment, null);
		listview = (ListView) view.findViewById(R.id.listview);
		groupListview = (ListView) view.findViewById(R.id.listview2);
		groupAdapter = new RankFragmentGAdapter(getActivity(),homeName,awayName);
		finalAdapter = new RankFragmentPointAdapter(getActivity(),homeName,awayName);
		// listview shows the knockout list through finalAdapter; groupListview (listview2) shows
		// the group list.
		listview.setAdapter(finalAdapter);
		groupListview.setAdapter(groupAdapter);
		
		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			
			@Override
			public void onClick(View v) {
				getDataTask();
			}
		});
		// The first load starts only after both adapters and the loading view are set, because the
		// callbacks use all three.
		getDataTask();
		return view;
	}
	
	
	/**
	 * Runs on open and on every retry click; each call shows the loading view and sends a fresh
	 * request.
	 */
	private void getDataTask(){
		loadingview.setVisibility(View.VISIBLE);
		JSONObject jsonObject = new JSONObject();
		try {
			// The request body is {"match_id": leagueID}, so the leagueID argument is sent under
			// the match_id key.
			jsonObject.put("match_id", leagueID);
		} catch (Exception e) {}
		
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_SCOR_CUP).initPOST(jsonObject, new DataTaskListener(){

			@Override
			public void success(String result) {
				try {
					ObjectMapper mapper = new ObjectMapper();
					Rank1Bean rank1Bean = mapper.readValue(result,Rank1Bean .class);
					if (rank1Bean!=null) {
						List<RankPointGroupBean> gb = rank1Bean.getGroup();
						if(gb!=null&&gb.size()>0){
							groupAdapter.setData(gb);
							// Each ListView's height is set from its children only after its
							// adapter has the new data, since the height is measured from those
							// rows.
							Tools.setListViewHeightBasedOnChildren(groupListview);
						}
						List<RankPointBean> fb = rank1Bean.getFinal_way();
						if(fb!=null&&fb.size()>0){
							finalAdapter.setData(fb);
							Tools.setListViewHeightBasedOnChildren(listview);
						}
					}
					// Also reached when both sections are null or empty, so the loading view is
					// hidden even when no rows appear.
					loadingview.hiddenLoadingView();
				} catch (Exception e) {
					// Any parse or binding exception leaves the no-data state showing, which keeps
					// the retry click available.
					loadingview.showNoData();
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError volleyError) {
				loadingview.showNoData();
			}

		});
	}

}
