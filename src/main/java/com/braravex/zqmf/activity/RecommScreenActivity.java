/*
 * Lets the user filter the box list by two type toggles, two fee toggles and a grid of leagues
 * fetched from the server. The four toggles live in mapTypeFree, while the app-wide map from
 * AppMain keeps the saved choices: key 0 holds the type codes, key 1 the fee codes and key 2 the
 * league string from the adapter. At setup, initScreen seeds defaults, initHead builds the top
 * bar, and initview binds the views before initData restores the toggles and getDataTask loads the
 * leagues. Pressing confirm writes all three keys back and finishes; back instead sets the type
 * flag to 1 and leaves the map unchanged.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.RecommScreenAdapter;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecommScreenActivity extends BasicActivity implements View.OnClickListener {
    /**
     * The app singleton's map outlives this screen, which is how the choices saved here reach
     * later visits.
     */
    private AppMain app = AppMain.getApp();
    private GridView matchGridView;
    private CommonTopView topview;
    private LoadingView loadingview;
    private TextView allText;//全选
    private TextView reverseText;//反选
    private RecommScreenAdapter recommScreenAdapter;
    private TextView tv_type_jc;
    private TextView tv_type_yp;
    private TextView tv_free1;
    private TextView tv_free2;
    /**
     * Keys are type_1 (shown on tv_type_jc, code "2"), type_2 (tv_type_yp, code "1"), free_1 (code
     * "1") and free_2 (code "2"); every toggle listener assumes all four keys were set by
     * initData.
     */
    private Map<String, Boolean> mapTypeFree = new HashMap<>();

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, RecommScreenActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void gobackButtonClick() {
        // Back records flag 1 before finishing, while confirm records 0, so readers of this flag
        // can tell the two exits apart.
        app.setTypeIsSel(1);
        super.gobackButtonClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is routed through gobackButtonClick so it sets the same flag as
        // the top-bar back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gobackButtonClick();
            return false;
        }
        return true;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.recomm_select_layout);
        initScreen();
        initHead();
        initview();
    }

    private void initScreen() {
        // Defaults apply only when the map is empty, so a first visit starts with both types and
        // both fees selected and no league string, which later makes the grid select every league.
        if (app.getMapRecomm()==null||app.getMapRecomm().size()==0){
            app.getMapRecomm().put(0, "1,2");//应凡接和竞足
            app.getMapRecomm().put(1, "1,2");//免费收费
        }
    }

    private void initHead() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("情报箱筛选");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setText("确定");
        topview.getRightTextView().setOnClickListener(this);
    }

    private void initview() {
        loadingview = (LoadingView) this.findViewById(R.id.loadingview);
        // Clicking the loading view after a failure simply repeats the league request.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });

        matchGridView = (GridView) this.findViewById(R.id.match_gridview);
        recommScreenAdapter = new RecommScreenAdapter(this);
        matchGridView.setAdapter(recommScreenAdapter);
        tv_type_yp = (TextView) this.findViewById(R.id.tv_type_yp);
        tv_type_jc = (TextView) this.findViewById(R.id.tv_type_jc);
        tv_free1 = (TextView) this.findViewById(R.id.tv_free1);
        tv_free2 = (TextView) this.findViewById(R.id.tv_free2);
        allText = (TextView) this.findViewById(R.id.all_choose);
        allText.setOnClickListener(this);
        reverseText = (TextView) this.findViewById(R.id.reverse_choose);
        reverseText.setOnClickListener(this);

        matchGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles one grid cell, then reports to setViewState whether every league is now
                // selected.
                RecommScreenAdapter adapter = (RecommScreenAdapter) parent.getAdapter();
                adapter.setOneState(position);
                setViewState(adapter.isSelectAll());
            }
        });

        initData();
        getDataTask();
    }

    private void setViewState(boolean selectAll) {

    }

    /**
     * The bg1 drawable marks a chosen toggle and bg2 an unchosen one; setTypeSelect and
     * setTypeFree use the same pairing.
     */
    private void setTVBG(TextView tv, boolean flag) {
        if (flag) {
            tv.setBackgroundResource(R.drawable.mdsx_bg1_2x);
        } else {
            tv.setBackgroundResource(R.drawable.mdsx_bg2_2x);
        }
    }

    private void initData() {
        String typeRecomm = app.getMapRecomm().get(0);
        String freeRecomm = app.getMapRecomm().get(1);
        setTypeSelect(typeRecomm);
        setTypeFree(freeRecomm);
        tv_type_jc.setText(getJc());
        tv_type_yp.setText(getYp());
        tv_type_jc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The background is drawn from the negated value before that value is stored,
                // which keeps view and map in step; for example, true becomes false with bg2
                // shown.
                setTVBG(tv_type_jc, !mapTypeFree.get("type_1"));
                mapTypeFree.put("type_1", !mapTypeFree.get("type_1"));
            }
        });
        tv_type_yp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTVBG(tv_type_yp, !mapTypeFree.get("type_2"));
                mapTypeFree.put("type_2", !mapTypeFree.get("type_2"));
            }
        });
        tv_free1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTVBG(tv_free1, !mapTypeFree.get("free_1"));
                mapTypeFree.put("free_1", !mapTypeFree.get("free_1"));
            }
        });
        tv_free2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTVBG(tv_free2, !mapTypeFree.get("free_2"));
                mapTypeFree.put("free_2", !mapTypeFree.get("free_2"));
            }
        });
    }

    private void setTypeSelect(String typeRecomm) {
        // An empty or null string selects both types. Otherwise a comma split decides each toggle
        // separately: the saved value "1" turns tv_type_jc off and tv_type_yp on.
        if (TextUtils.isEmpty(typeRecomm)) {
            mapTypeFree.put("type_1", true);
            mapTypeFree.put("type_2", true);
            setTVBG(tv_type_jc, mapTypeFree.get("type_1"));
            setTVBG(tv_type_yp, mapTypeFree.get("type_2"));
            return;
        }
        List<String> typeList = Arrays.asList(typeRecomm.split(","));
        if (typeList.contains("2")) {
            tv_type_jc.setBackgroundResource(R.drawable.mdsx_bg1_2x);
            mapTypeFree.put("type_1", true);
        } else {
            tv_type_jc.setBackgroundResource(R.drawable.mdsx_bg2_2x);
            mapTypeFree.put("type_1", false);
        }
        if (typeList.contains("1")) {
            tv_type_yp.setBackgroundResource(R.drawable.mdsx_bg1_2x);
            mapTypeFree.put("type_2", true);
        } else {
            tv_type_yp.setBackgroundResource(R.drawable.mdsx_bg2_2x);
            mapTypeFree.put("type_2", false);
        }

    }

    private void setTypeFree(String freeRecomm) {
        // Follows the same rules as the type codes, but here code "1" maps to tv_free1 and code
        // "2" to tv_free2, so "2" alone selects only the second fee toggle.
        if (TextUtils.isEmpty(freeRecomm)) {
            mapTypeFree.put("free_1", true);
            mapTypeFree.put("free_2", true);
            setTVBG(tv_free1, mapTypeFree.get("free_1"));
            setTVBG(tv_free2, mapTypeFree.get("free_2"));
            return;
        }
        List<String> freeList = Arrays.asList(freeRecomm.split(","));
        if (freeList.contains("1")) {
            tv_free1.setBackgroundResource(R.drawable.mdsx_bg1_2x);
            mapTypeFree.put("free_1", true);
        } else {
            tv_free1.setBackgroundResource(R.drawable.mdsx_bg2_2x);
            mapTypeFree.put("free_1", false);
        }
        if (freeList.contains("2")) {
            tv_free2.setBackgroundResource(R.drawable.mdsx_bg1_2x);
            mapTypeFree.put("free_2", true);
        } else {
            tv_free2.setBackgroundResource(R.drawable.mdsx_bg2_2x);
            mapTypeFree.put("free_2", false);
        }
    }

    private void getDataTask() {
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_JTLEAGUENAME);
        JSONObject jsonObj = new JSONObject();
        // Posts an empty object; the reply must be a JSON array of string arrays, one per grid
        // cell.
        task.initPOST(jsonObj, new DataTaskListener() {

            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    ArrayList<String[]> lists = mapper.readValue(data, new TypeReference<ArrayList<String[]>>() {
                    });

                    recommScreenAdapter.setData(lists);
                    // Saved league choices under key 2 restore the checked cells; when none are
                    // saved, all cells are checked.
                    String str = app.getMapRecomm().get(2);
                    if (!TextUtils.isEmpty(str)) {
                        recommScreenAdapter.setListCheckTure(str);
                    } else {
                        recommScreenAdapter.setAlltrue();
                    }
                    // The loading view is hidden only after a successful parse, so a malformed
                    // reply leaves it on screen.
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                // On failure the loading view switches to its failed state, whose click listener
                // retries the request.
                loadingview.loadingFail();
                volleyTaskError.printStackTrace();
            }
        });

    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // Reverse inverts every cell, select-all checks every cell, and the top-bar confirm text
        // saves the choices and closes.
        if (v == reverseText) {
            recommScreenAdapter.contrary();
        } else if (v == allText) {
            recommScreenAdapter.setAlltrue();
        } else if (v == topview.getRightTextView()) {
            app.setTypeIsSel(0);
            String string = recommScreenAdapter.getString();
            Logger.i("info", "====tt=" + string);
            String types = "";
            // Type codes are built in the order "2" then "1": both on gives "2,1", only type_2
            // gives "1", and neither gives "".
            if (mapTypeFree.get("type_1")) {
                types = "2";
            }
            if (mapTypeFree.get("type_2")) {
                if (types.length() > 0) {
                    types += ",1";
                } else {
                    types = "1";
                }
            }

            String frees = "";
            // Fee codes are built as "1" then "2", giving "1,2", "1", "2" or "".
            if (mapTypeFree.get("free_1")) {
                frees = "1";
            }
            if (mapTypeFree.get("free_2")) {
                if (frees.length() > 0) {
                    frees += ",2";
                } else {
                    frees = "2";
                }
            }
            Logger.i("info", "====types=" + types);
            Logger.i("info", "====frees=" + frees);
            // An empty string saved here is read back by setTypeSelect or setTypeFree as both
            // toggles selected.
            app.getMapRecomm().put(0, types);
            app.getMapRecomm().put(1, frees);
            app.getMapRecomm().put(2, string);
            Logger.i("info", "===size=" + app.getMapRecomm().size());
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page-view tracking starts here and is closed by the matching onPageEnd and onPause calls
        // below.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

}
