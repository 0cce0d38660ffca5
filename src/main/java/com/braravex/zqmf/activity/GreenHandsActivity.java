/*
 * Shows a screen with a list of tutorial entries loaded from the help-list endpoint, below the
 * title bar and an advert view. setupViews builds the views, and initView ends by calling
 * loadData, so the request starts as soon as the screen is set up. The response is parsed with a
 * lenient Jackson mapper and its items are appended to the list the adapter already holds, then
 * the adapter is notified. BaseLoadingActivity's hide, no-data and fail states report the outcome,
 * and tapping a row opens that entry's href.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.GreenHandsAdapter;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.GreenHandsBean;
import com.braravex.zqmf.bean.GreenHandsListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新手教程
 */
public class GreenHandsActivity extends BaseLoadingActivity {

    private CommonTopView mCommonTopView;
    private ListView mListView;
    private AdvertView mAdvertView;
    private List<GreenHandsListBean> datas;
    private GreenHandsAdapter mAdapter;

    /**显示*/
    public static void show(Activity activity){
        // A null activity is ignored, so callers need not check before showing the screen.
        if(activity!=null){
            activity.startActivity(new Intent(activity,GreenHandsActivity.class));
        }
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_green_hands;
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {}

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // initView must run after setContentView because it looks up views from this layout, and
        // it ends by starting the load.
        setContentView(R.layout.activity_green_hands);
        initView();
    }

    private void initView() {
        mCommonTopView = (CommonTopView) findViewById(R.id.topview);
        mCommonTopView.setAppTitle(R.string.app_green_hands);
        mListView = (ListView) findViewById(R.id.listview);
        mAdvertView = (AdvertView)findViewById(R.id.adv_view);
        mAdvertView.setImageUrl(this,35,0,false);
        // The adapter receives this same list instance, which is why appending to datas and
        // notifying the adapter is enough to refresh the rows.
        datas = new ArrayList<>();
        mAdapter = new GreenHandsAdapter(this,datas);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into datas, which matches the adapter's order
                // because both share one list.
                ClutterFunction.pageShow(GreenHandsActivity.this,datas.get(position).getHref(),null,0,null);
            }
        });
        loadData();
    }

    @Override
    public void noDataClick(int status) {

    }

    @Override
    public void loadData() {

        // The request body is an empty JSON object.
        JSONObject json =new JSONObject();

        VolleyTask mVolley=new VolleyTask(this, AppIntefaceUrlConfig.HELP_LIST);
        mVolley.initPOST(json,
                new DataTaskListener() {

                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper mapper=new ObjectMapper();
                            // ACCEPT_EMPTY_STRING_AS_NULL_OBJECT turns an empty string into null
                            // for object fields, and READ_UNKNOWN_ENUM_VALUES_AS_NULL turns
                            // unrecognised enum values into null rather than failing.
                            mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);//忽略json字符串中不识别的属性
                            mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                            mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

                            GreenHandsBean mBean = mapper.readValue(result,GreenHandsBean.class);
                            // Items are appended, not swapped in, so every successful call adds
                            // its entries after the ones already shown; a null bean, null list or
                            // empty list shows the no-data state instead.
                            if(mBean!=null&&mBean.getList()!=null&&mBean.getList().size()>0){
                                datas.addAll(mBean.getList());
                                mAdapter.notifyDataSetChanged();
                                hideLoading();
                            }else{
                                showLoadingNoData();
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            // Any parse error shows the same fail state as a network failure.
                            showLoadingFail();
                        }

                    }

                    @Override
                    public void fail(VolleyTaskError e) {
                        e.printStackTrace();
                        showLoadingFail();
                    }
                });


    }
}
