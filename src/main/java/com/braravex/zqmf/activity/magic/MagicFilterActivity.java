/*
 * Shows a filter screen with two grids of checkable options, fetched from the condition service
 * for the date passed to show(), and saves the choices into app-wide strings held by AppMain.
 * getDataTask posts the date and builds the upper grid from the first element of the JSON array
 * reply. It builds the lower grid from an optional second element, and pre-checks items whose ids
 * appear in the saved strings. Each adapter is given its own Handler, whose messages flip the
 * checked state of one list item and refresh that grid. The confirm button writes the checked ids
 * back to AppMain, posts a SelectMagicEventBean on EventBus and closes the screen.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.bean.FilterBean;
import com.braravex.zqmf.adapter.MagicFilterAdapter;
import com.braravex.zqmf.bean.eventbus.SelectMagicEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MagicFilterActivity extends BasicActivity implements View.OnClickListener {

    private TextView
            allText,
            reverseText,
            contentTitle,
            matchTitle;
    private MagicFilterAdapter contentAdapter;
    private MagicFilterAdapter matchAdapter;
    private GridView contentGridview, matchGridView;
    private ArrayList<FilterBean> contentList, matchList;
    private CommonTopView topview;
    private RelativeLayout rl_magic_filter;
    private LoadingView loadingview;
    /**
     * Date sent as the datetime field of the condition request; it stays empty until onInitParams
     * reads the extra.
     */
    private String dateTime = "";

    /**
     * Starts this screen, passing the date under the "datetime" key that onInitParams reads back.
     */
    public static void show(Activity context, String dateTime) {
        Intent intent = new Intent(context, MagicFilterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("datetime", dateTime);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // If the extra is missing, dateTime becomes null and the request goes out without a
        // datetime field, because JSONObject.put with a null value removes the key.
        dateTime = bundle.getString("datetime");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.magic_filter_layout);
        initview();
    }

    private void initview() {
        // Each adapter gets its own Handler, so a message from the content grid only touches
        // contentList and one from the match grid only touches matchList.
        contentAdapter = new MagicFilterAdapter(this, contentHandler);
        matchAdapter = new MagicFilterAdapter(this, matchHandler);
        contentGridview = (GridView) findViewById(R.id.content_gridview);
        contentGridview.setAdapter(contentAdapter);
        matchGridView = (GridView) findViewById(R.id.match_gridview);
        matchGridView.setAdapter(matchAdapter);

        allText = (TextView) findViewById(R.id.all_choose);
        allText.setOnClickListener(this);
        reverseText = (TextView) findViewById(R.id.reverse_choose);
        reverseText.setOnClickListener(this);

        contentTitle = (TextView) findViewById(R.id.content_title);
        matchTitle = (TextView) findViewById(R.id.match_title);

        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("魔方筛选");

        rl_magic_filter = (RelativeLayout) findViewById(R.id.rl_magic_filter);

        //右边按钮
        Drawable rightdr = getResources().getDrawable(R.drawable.confirm_icon);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; without this the icon would not show.
        rightdr.setBounds(0, 0, rightdr.getMinimumWidth(), rightdr.getMinimumHeight());
        topview.getRightTextView().setCompoundDrawables(rightdr, null, null, null);
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setOnClickListener(this);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Tapping the loading view after a failure reruns the whole request.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                getDataTask();
            }
        });
        // The first load starts as soon as the views exist.
        getDataTask();
    }

    /**
     * Posts the date to the condition URL and fills both grids from the reply; the loading view
     * shows loading first, then is hidden on success or switched to the failed state on any error.
     */
    private void getDataTask() {
        JSONObject params = new JSONObject();
        try {
            params.put("datetime", dateTime);
        } catch (Exception ex) {
        }
        loadingview.loading();
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MAGIC_CONDITION_URL);
        task.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The reply must be a JSON array. Element 0 is the content group, with
                    // condition_name as its title and condition_data as a JSON string of
                    // FilterBean items; any parse or type error lands in the catch below.
                    JSONArray arr = new JSONArray(result);
                    ObjectMapper objectMapper = new ObjectMapper();
                    JSONObject contentObj = arr.getJSONObject(0);
                    contentTitle.setText(contentObj.getString("condition_name"));
                    contentList = objectMapper.readValue(contentObj.getString("condition_data"), new TypeReference<ArrayList<FilterBean>>() {
                    });

                    Logger.i("info", "===getCtStr()==" + AppMain.getApp().getCtStr());
                    Logger.i("info", "===getLgStr()==" + AppMain.getApp().getLgStr());
                    // Saved content choices are a JSON array of ids, and an item starts checked
                    // when its id, in string form, is in that array. For example, a saved
                    // ["3","7"] pre-checks the items with ids 3 and 7.
                    if (!TextUtils.isEmpty(AppMain.getApp().getCtStr())) {
                        ArrayList<String> ctList = new ObjectMapper().readValue(AppMain.getApp().getCtStr(),
                                new TypeReference<ArrayList<String>>() {
                                });
                        FilterBean fb;
                        for (int i = 0; i < contentList.size(); i++) {
                            fb = contentList.get(i);
                            Logger.i("info", "===contentList==" + fb.getId());
                            if (ctList.contains(String.valueOf(fb.getId()))) {
                                fb.setChecked(true);
                            }
                        }
                    }
                    contentAdapter.setDate(contentList);
                    // The match group is optional. With a single-element reply the match section
                    // is hidden and matchList keeps its previous value (null on the first load),
                    // so the select-all, reverse and save steps skip it.
                    if (arr.length() > 1) {
                        JSONObject obj = arr.getJSONObject(1);
                        matchTitle.setText(obj.getString("condition_name"));
                        matchList = objectMapper.readValue(obj.getString("condition_data"),
                                new TypeReference<ArrayList<FilterBean>>() {
                                });
                        // Same pre-check as for the content list, using the saved match string.
                        if (!TextUtils.isEmpty(AppMain.getApp().getLgStr())) {
                            ArrayList<String> lgList = new ObjectMapper().readValue(AppMain.getApp().getLgStr(),
                                    new TypeReference<ArrayList<String>>() {
                                    });
                            FilterBean fb;
                            for (int i = 0; i < matchList.size(); i++) {
                                fb = matchList.get(i);
                                if (lgList.contains(String.valueOf(fb.getId()))) {
                                    fb.setChecked(true);
                                }
                            }
                        }
                        matchAdapter.setDate(matchList);
                        rl_magic_filter.setVisibility(View.VISIBLE);
                    } else {
                        rl_magic_filter.setVisibility(View.GONE);
                    }
                    loadingview.hiddenLoadingView();
                } catch (Exception e) {
                    // Any failure after the request succeeds, such as a missing key or a non-array
                    // condition_data, shows the failed state so the user can retry.
                    loadingview.loadingFail();
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
                error.printStackTrace();
            }
        });
    }

    /**
     * msg.what carries the item position and arg1 is 1 for checked, anything else for unchecked.
     * The position indexes contentList directly, so it must lie within the list that was handed to
     * the adapter.
     */
    private Handler contentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.what;
            boolean status = msg.arg1 == 1;
            contentList.get(position).setChecked(status);
            contentAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Same message format as contentHandler, applied to matchList.
     */
    private Handler matchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.what;
            boolean status = msg.arg1 == 1;
            matchList.get(position).setChecked(status);
            matchAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View view) {
        // Reverse flips every match item, so with A checked and B unchecked the result is A
        // unchecked and B checked; the content grid is left alone.
        if (view == reverseText) {
            //反选
            if (!is_matchList()) return;
            for (int i = 0; i < matchList.size(); i++) {
                FilterBean fb = matchList.get(i);
                fb.setChecked(!fb.isChecked());
            }
            matchAdapter.notifyDataSetChanged();
        } else if (view == allText) {
            //全选
            if (!is_matchList()) return;
            // Select-all applies only to the match grid.
            for (int i = 0; i < matchList.size(); i++) {
                FilterBean fb = matchList.get(i);
                fb.setChecked(true);
            }
            matchAdapter.notifyDataSetChanged();
        } else if (view == topview.getRightTextView()) {
            //保存数据
            if (contentList == null || contentList.size() < 1) return;
            FilterBean fb;
            JSONArray array = new JSONArray();
            for (int i = 0; i < contentList.size(); i++) {
                fb = contentList.get(i);
                if (fb.isChecked()) {
                    array.put(fb.getId());
                }
            }

            // Match choices are only rewritten when a match list exists; otherwise the previously
            // saved match string is kept unchanged.
            if (is_matchList()) {
                JSONArray marray = new JSONArray();
                for (int i = 0; i < matchList.size(); i++) {
                    fb = matchList.get(i);
                    if (fb.isChecked()) {
                        marray.put(fb.getId());
                    }
                }
                // An empty selection is stored as an empty string rather than "[]", so the next
                // load skips the pre-check step.
                if (marray.length() > 0) {
                    AppMain.getApp().setLgStr(marray.toString());
                } else {
                    AppMain.getApp().setLgStr("");
                }
            }

            if (array.length() > 0) {
                AppMain.getApp().setCtStr(array.toString());
            } else {
                AppMain.getApp().setCtStr("");
            }
            // The event carries the match string first and the content string second, read back
            // from AppMain after both are stored.
            EventBus.getDefault().post(new SelectMagicEventBean(AppMain.getApp().getLgStr(), AppMain.getApp().getCtStr()));
            finish();
        } else {
            // Any other view that routes its click here closes the screen without saving.
            finish();
        }
    }

    /**
     * True only when a match list has been loaded and holds at least one item.
     */
    private boolean is_matchList() {
        return matchList != null && matchList.size() > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page timing is keyed by the class's simple name and pairs with onPageEnd in
        // onPause.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
