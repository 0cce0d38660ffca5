/*
 * Shows the assists ranking for one season as a list. getInstance packs the season id and the home
 * and away values into arguments, and onCreate reads them back. onCreateView builds the list and
 * its adapter, then posts the first request. The reply, a JSON array, is parsed into beans and
 * handed to the adapter. The loading view switches between loading, hidden and no-data states, and
 * a tap on it sends the same request again.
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
import com.braravex.zqmf.activity.message.bean.RankFragment4Bean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 排行 助攻榜
 */
public class RankFragmeng4 extends Fragment {
    /** 赛季ID */
    private String leagueID;

    /**
     * Home and away values are passed on to the adapter, which compares them with each row's team
     * id to highlight that row.
     */
    private String homeName;
    private String awayName;

    /** 加载状态视图 */
    private LoadingView loadingview;

    /** 适配器 */
    private RankFragment4Adapter adapter;

    /**
     * Kept in a field so its height can be measured again once the adapter has data.
     */
    private ListView listview;

    /**
     * The bundle keys here must match the ones read in onCreate; a null argument is stored as null
     * and read back as null.
     */
    public static RankFragmeng4 getInstance(String leagueID, String homeName, String awayName) {
        RankFragmeng4 fragmeng = new RankFragmeng4();
        Bundle b = new Bundle();
        b.putString("leagueID", leagueID);
        b.putString("home_name", homeName);
        b.putString("away_name", awayName);
        fragmeng.setArguments(b);
        return fragmeng;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //赛季ID
        leagueID = getArguments().getString("leagueID");
        homeName = getArguments().getString("home_name");
        awayName = getArguments().getString("away_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the parent does not apply the layout_ attributes on the
        // layout's root view.
        View view = inflater.inflate(R.layout.rank_fragment4, null);
        listview = (ListView) view.findViewById(R.id.listview);
        adapter = new RankFragment4Adapter(getActivity(), homeName, awayName);
        listview.setAdapter(adapter);
        // Measured here while the adapter is still empty; success measures it again after rows
        // arrive.
        Tools.setListViewHeightBasedOnChildren(listview);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // Tapping the loading view, for example after a failure shows no data, sends the same
        // request again.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        // Must run after the adapter, listview and loadingview are set, because the callbacks use
        // all three.
        getDataTask();
        return view;
    }

    /**
     * 获取数据
     */
    private void getDataTask() {

        JSONObject obj = new JSONObject();
        try {
            // With a null leagueID, JSONObject.put removes the key, so the body is sent without
            // season_id.
            obj.put("season_id", leagueID);
        } catch (Exception e) {

        }

        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_ASSISTS).initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String results) {
                try {
                    // The reply must be a JSON array of objects that map onto RankFragment4Bean;
                    // any parse error goes to the catch below.
                    ObjectMapper objectMapper = new ObjectMapper();
                    ArrayList<RankFragment4Bean> list = objectMapper.readValue(results,
                            new TypeReference<ArrayList<RankFragment4Bean>>() {
                            });
                    // An empty array leaves the adapter's earlier rows in place, but the loading
                    // view is still hidden.
                    adapter.setData(list);
                    Tools.setListViewHeightBasedOnChildren(listview);
                    loadingview.hiddenLoadingView();
                } catch (Exception e) {
                    // Parse errors show the no-data state, but rows from an earlier load stay in
                    // the adapter.
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.showNoData();
            }
        });
    }
}
