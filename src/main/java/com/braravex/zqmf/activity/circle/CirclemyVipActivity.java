/*
 * Shows the current user's VIP entries and reloads them on every onResume, which also covers the
 * first showing. getVipData posts the user id, parses the reply as a bare JSON array of entries,
 * replaces the list and gives it to the adapter. A tap routes type "1" to the subclass detail page
 * and every other type to the base detail page. A tap on the loading view retries.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MyVipAdapter;
import com.braravex.zqmf.activity.circle.bean.MypageVipBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的VIP: 已开通和未开通的 VIP 列表; 点击进入详情(type 1 佳彩, 其他名家荐彩)
 */
public class CirclemyVipActivity extends BasicActivity {

    private CommonTopView topview;
    private LoadingView loadingview;
    private ListView listview;
    private MyVipAdapter adapter;
    /**
     * Replaced on each load; a row tap reads it directly by position.
     */
    private ArrayList<MypageVipBean.vipDataBean> list = new ArrayList<>();

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, CirclemyVipActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_myvip_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的VIP");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getVipData();
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        adapter = new MyVipAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MypageVipBean.vipDataBean bean = list.get(position);
                // The type is compared as a string, so null or any value other than "1" goes to
                // the base page.
                if ("1".equals(bean.getType())) {
                    CirclemyVip2DetailsActivity.show(CirclemyVipActivity.this, bean.getType(), bean.getExtension());
                } else {
                    CirclemyVipDetailsActivity.show(CirclemyVipActivity.this, bean.getType(), bean.getExtension());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 购买后回到本页时刷新开通状态
        getVipData();
    }

    private void getVipData() {
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.USER_GETVIPDATA).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    // The TypeReference keeps the element type, so Jackson builds vipDataBean
                    // objects and not maps.
                    ArrayList<MypageVipBean.vipDataBean> beans = new ObjectMapper().readValue(data,
                            new TypeReference<ArrayList<MypageVipBean.vipDataBean>>() {
                            });
                    // Clear, then addAll, so each resume replaces the rows rather than adding to
                    // them.
                    list.clear();
                    list.addAll(beans);
                    adapter.setData(list);
                    if (list.size() == 0) {
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the failure state, which allows a retry by tapping.
                    loadingview.setVisibility(View.VISIBLE);
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.setVisibility(View.VISIBLE);
                loadingview.loadingFail();
            }
        });
    }
}
