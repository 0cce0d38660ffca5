/*
 * Lists how one model's picks are spread across leagues, lets the user re-sort that list by match
 * count or by return, and opens a league's detail screen on tap. show passes model_id, setupViews
 * wires the two sort tabs and the list, and getMatch posts model_id and page and then fills
 * dataBeans. Each sort reorders dataBeans in place and hands it to the adapter with setList. The
 * sort direction of each tab is kept as a Boolean tag on its arrow ImageView; setTabTextStatus
 * flips the tag and onClick then reads it.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataMatchScatterAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

/**
 * Desc:联赛分布
 */

public class DataMatchScatterActivity extends BasicActivity implements View.OnClickListener {

    private CommonTopView topview;
    private String model_id;
    private ListView listview;
    private LoadingView loadingview;

    private DataMatchScatterAdapter matchadapter;
    private int pageNO = 1;
    private boolean isCanLoading = true;
    private LinearLayout ll_changci;
    private ImageView im_changci;
    private LinearLayout ll_huibao;
    private ImageView im_huibao;

    /**
     * The model id travels in a Bundle under the same key that onInitParams reads.
     */
    public static void show(Activity activity, String model_id) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, DataMatchScatterActivity.class);
        bundle.putString("model_id", model_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 初始化传递参数
     *
     * @param bundle
     */
    @Override
    protected void onInitParams(Bundle bundle) {
        model_id = bundle.getString("model_id");
    }

    /**
     * 初始化视图
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bigdata_match_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("联赛分布");

        ll_changci = (LinearLayout) findViewById(R.id.ll_changci);
        ll_changci.setOnClickListener(this);
        im_changci = (ImageView) findViewById(R.id.im_changci);
        ll_huibao = (LinearLayout) findViewById(R.id.ll_huibao);
        ll_huibao.setOnClickListener(this);
        im_huibao = (ImageView) findViewById(R.id.im_huibao);

        matchadapter = new DataMatchScatterAdapter(this);
        listview = (ListView) findViewById(R.id.listview);
        loadingview = (LoadingView) findViewById(R.id.loadingviews);
        listview.setAdapter(matchadapter);

        // Each tag holds its tab's sort direction as a Boolean, where true means ascending in
        // sortLeagues; both start as true.
        im_changci.setTag(true);
        im_huibao.setTag(true);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Debounces taps: the detail screen opens only when Tools.LongSpace accepts the
                // gap since last_time, and last_time is updated on both branches, so each tap is
                // measured from the one before it.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    PagerHomeUserBean.LeagueBean bean = (PagerHomeUserBean.LeagueBean) matchadapter.getItem(position);

                    //跳转新页面
                    DataEventsDetailActivity.show(DataMatchScatterActivity.this, bean.getLeague_id(), "", "");

                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });


        // The first load uses "down", which clears dataBeans before rows are added.
        getMatch("down");
    }


    /**
     * Time of the previous list tap in milliseconds; it is 0 until the first tap.
     */
    private long last_time = 0;


    public void getMatch(final String up_down) {
        // The waiting tip is hidden again on the success path, on an exception while handling the
        // response, and on failure.
        Tips.showWaitingTips(this);
        JSONObject req = new JSONObject();
        try {
            req.put("model_id", model_id);
            req.put("page", pageNO);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        VolleyTask request = new VolleyTask(this, AppIntefaceUrlConfig.BIGDATA2_MODELLEAGUE);
        request.initPOST(req, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                ObjectMapper readmapper = new ObjectMapper();
                try {
                    DataModelDetailBean data1 = readmapper.readValue(result, DataModelDetailBean.class);

                    listview.setVisibility(View.VISIBLE);
                    loadingview.setVisibility(View.GONE);

                    // An empty first page swaps the list for the empty-state view. Execution
                    // carries on, so the empty result still goes through the add and the sort
                    // below.
                    if (data1.getData().getMatch_distributed().size() < 1 && pageNO == 1) {
                        listview.setVisibility(View.GONE);
                        loadingview.setVisibility(View.VISIBLE);
                        loadingview.showNoData();
                    }


                    if (data1.getData().getMatch_distributed().size() < 1 && pageNO != 1) {
                        Tips.showTips(DataMatchScatterActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                    }

                    // "down" replaces the earlier rows; any other value appends to them.
                    if ("down".equals(up_down)) {
                        dataBeans.clear();
                    }

                    dataBeans.addAll(data1.getData().getMatch_distributed());

                    // After each load the return tab's tag is forced to false, so rows arrive
                    // sorted by return in descending order; a later tap on that tab flips the tag
                    // to true and sorts in ascending order.
                    im_huibao.setTag(false);
                    sortLeagues(1, (Boolean) im_huibao.getTag());

                    Tips.hiddenWaitingTips(DataMatchScatterActivity.this);


                } catch (Exception e) {
                    // An exception from parsing or from a missing data object is printed, and the
                    // only other step taken is hiding the waiting tip.
                    e.printStackTrace();
                    Tips.hiddenWaitingTips(DataMatchScatterActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(DataMatchScatterActivity.this);
                Tips.showTips(DataMatchScatterActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each tab first flips its own direction and arrow, then sorts by its field: type 0 for
        // count, type 1 for return.
        if (v == ll_changci) {
            setTabTextStatus(im_changci);
            sortLeagues(0, (Boolean) im_changci.getTag());
        }

        if (v == ll_huibao) {
            setTabTextStatus(im_huibao);
            sortLeagues(1, (Boolean) im_huibao.getTag());

        }
    }


    /**
     * Shows only the tapped tab's arrow and toggles its tag: true becomes false with the big_down
     * image, and false becomes true with big_on. onClick passes the new tag as is_up, so the first
     * tap on the count tab, whose tag starts as true, sorts in descending order.
     */
    private void setTabTextStatus(ImageView imaTab) {
        im_changci.setVisibility(imaTab.getId() == R.id.im_changci ? View.VISIBLE : View.GONE);
        im_huibao.setVisibility(imaTab.getId() == R.id.im_huibao ? View.VISIBLE : View.GONE);

        if (((boolean) imaTab.getTag()) == true) {
            imaTab.setImageResource(R.drawable.big_down);
            imaTab.setTag(false);
        } else {
            imaTab.setImageResource(R.drawable.big_on);
            imaTab.setTag(true);
        }
    }


    /**
     * Rows from every load that has not been cleared, sorted in place and passed to the adapter
     * after each sort.
     */
    ArrayList<PagerHomeUserBean.LeagueBean> dataBeans = new ArrayList<>();

    private void sortLeagues(final int type, final boolean is_up) {
        Collections.sort(dataBeans, new Comparator<PagerHomeUserBean.LeagueBean>() {
            public int compare(PagerHomeUserBean.LeagueBean a, PagerHomeUserBean.LeagueBean b) {
                int ret = 0;
                double aValue = 0.00;
                double bValue = 0.00;

                if (type == 0) {
                    if (TextUtils.isEmpty(a.getCount() + "") || TextUtils.isEmpty(b.getCount() + "")) {
                        aValue = 0.00;
                        bValue = 0.00;
                    } else {
                        aValue = StrUtil.toDouble(a.getCount() + "");
                        bValue = StrUtil.toDouble(b.getCount() + "");
                    }
                } else if (type == 1) {
                    // A side whose return string is empty is treated as 0.
                    aValue = TextUtils.isEmpty(a.getRoi().getRoi()) ? 0.00 : StrUtil.toDouble(a.getRoi().getRoi());
                    bValue = TextUtils.isEmpty(b.getRoi().getRoi()) ? 0.00 : StrUtil.toDouble(b.getRoi().getRoi());
                }

                // Equal values return 0, and Collections.sort is stable, so ties keep the order in
                // which the rows were added.
                if (aValue == bValue) {
                    ret = 0;
                } else if (aValue > bValue) {
                    if (is_up) {
                        ret = 1;
                    } else {
                        ret = -1;
                    }
                } else {
                    if (is_up) {
                        ret = -1;
                    } else {
                        ret = 1;
                    }
                }
                return ret;
            }
        });


        for (PagerHomeUserBean.LeagueBean item : dataBeans) {
            Logger.i("sssssssssss", "ssssssss+name" + item.getLeague_name() + "ssssssssCount" + item.getCount());
        }
        // Hands the sorted list to the adapter, so the visible order follows the last sort.
        matchadapter.setList(dataBeans);
    }
}
