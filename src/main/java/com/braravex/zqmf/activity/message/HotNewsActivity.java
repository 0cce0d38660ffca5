/*
 * Shows the day's football headlines in a list. setupViews sets the title bar to today's month and
 * day, builds the header view and the adapter, then posts today's date to the headline endpoint.
 * On success, a non-empty "images" array becomes a header above the list, and the "headers" array
 * fills the adapter. The adapter is attached to the list only after the data arrives. An images
 * parse error is ignored, a headers parse error shows a tip, and a network failure leaves the
 * screen with just the title bar.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.message.bean.AHeaderBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean.ImgBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 头条界面
 *
 */
public class HotNewsActivity extends BasicActivity {

    private HotNewsAdapter adapter;
    private ListView listview;
    private HotNewsHeaderView headerview;
    private CommonTopView topview;

    /**
     * Opens this screen from any activity; the attached bundle is empty and onInitParams reads
     * nothing from it.
     */
    public static void show(Activity activity){
        Intent intent = new Intent(activity, HotNewsActivity.class);
        intent.putExtras(new Bundle());
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.hot_news_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        // The pattern gives a two-digit month and day, so the title gets a suffix of the form
        // 03月05日.
        String toptitle = Tools.getNowTime("MM月dd日");
        topview.setAppTitle("足球头条" + toptitle);
        headerview = new HotNewsHeaderView(this);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new HotNewsAdapter(this);

        // The request is sent last because its success callback uses the adapter, the header view
        // and the list.
        getDataTask();
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    /**
     * 请求得到头条数据
     */
    private void getDataTask(){
        JSONObject obj = new JSONObject();
        try {
            // If put throws, the exception is swallowed and the body is posted without a date.
            obj.put("date", Tools.getNowTime("yyyy-MM-dd"));
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.HOTNEWS_URL);
        task.initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String obj) {
                try {
                    JSONObject json = new JSONObject(obj);
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        // Images are parsed in their own try block, so a missing or malformed
                        // "images" key only skips the header and the headlines below still load.
                        ArrayList<ImgBean> list = mapper.readValue(json.getString("images"), new TypeReference<ArrayList<ImgBean>>() {});
                        if(list.size() > 0){
                            // The header is added before setAdapter is called below, which
                            // ListView on older Android versions requires.
                            listview.addHeaderView(headerview);
                            headerview.setImages(list);
                        }
                    } catch (Exception e){

                    }
                    // A missing "headers" key or bad JSON goes to the outer catch, so no adapter
                    // is set and the list stays empty.
                    ArrayList<AHeaderBean> header = mapper.readValue(json.getString("headers"), new TypeReference<ArrayList<AHeaderBean>>() {});
                    adapter.setData(header);
                    listview.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(HotNewsActivity.this,"数据获取错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }
}
