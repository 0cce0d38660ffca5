/*
 * Loads the UserAuditBean.Info rows for one station, whose id comes from the fragment arguments.
 * It posts the logged-in user and station_id to the audit endpoint and shows the result through
 * CircleManageAuditAdapter. A LoadingView covers the list while loading and then switches to a
 * no-data or failure state; its retry calls getData again.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.CircleManageAuditAdapter;
import com.braravex.zqmf.activity.circle.bean.UserAuditBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleAuditFragment extends Fragment implements View.OnClickListener {

    private View view;
    private ListView lv_alerts_circle_audit;
    private CircleManageAuditAdapter auditAdapter;
    /**
     * Handed to the adapter at construction and again through setList after each successful load.
     */
    private List<UserAuditBean.Info> beans = new ArrayList<UserAuditBean.Info>();
    private int station_id = 0;

    private LoadingView loadingview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so layout_ attributes on the layout's root element are
        // ignored.
        view = inflater.inflate(R.layout.alerts_circle_audit_fragment, null);
        // getArguments must be non-null or this throws. A missing station_id key falls back to 0,
        // which is still sent in the request.
        station_id = getArguments().getInt("station_id",0);
        initView(view);
        getData(true);
        return view;
    }

    private void initView(View view) {
        lv_alerts_circle_audit = (ListView) view.findViewById(R.id.lv_alerts_circle_audit);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the loading view calls getData again; a successful load replaces
                // the rows already listed.
                getData(true);
            }
        });
        auditAdapter = new CircleManageAuditAdapter(beans,getActivity());
        lv_alerts_circle_audit.setAdapter(auditAdapter);
    }

    /**
     * isShow only decides whether the loading view is made visible first; both callers here pass
     * true.
     */
    private void getData(boolean isShow){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("station_id",station_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isShow){
            loadingview.setVisibility(View.VISIBLE);
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.CIRCLE_STATION_AUIT_USER)
                .initPOST(jsonObject, false, new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        // Hidden as soon as any response arrives; the branches below show it again
                        // with a no-data state when there is nothing to list.
                        loadingview.setVisibility(View.GONE);
                        ObjectMapper mapper = new ObjectMapper();
                        try {
                            UserAuditBean bs = mapper.readValue(result,UserAuditBean.class);
                            if (bs != null){
                                if (bs.getInfo() != null && bs.getInfo().size() > 0){
                                    // Rows are cleared first, so each successful load replaces
                                    // what is shown.
                                    beans.clear();
                                    beans.addAll(bs.getInfo());
                                    auditAdapter.setList(beans);
                                }else{
                                    // An empty or missing info list leaves beans unchanged and
                                    // shows the no-data state.
                                    loadingview.setVisibility(View.VISIBLE);
                                    loadingview.showNoData();
                                }
                            }else{
                                loadingview.setVisibility(View.VISIBLE);
                                loadingview.showNoData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body Jackson can't map to UserAuditBean is treated the same as an
                            // empty result.
                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        // A network failure shows the failure state instead, from which the retry
                        // listener can reload.
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.loadingFail();
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

}
