/*
 * Pages through an expert's VIP service record. getvip posts expert_id and the current page number
 * to the VIP record endpoint, and on a "9004" reply it appends the parsed records to recordBeans
 * and gives the whole list to RecordVipRoiAdapter. When scrolling settles with the last row
 * visible, the next page is requested until an empty later page clears isCanLoading. Tapping a
 * record with a nonzero box count opens RDMarketsVipRecomActivity in type 2, titled with the
 * record's date range.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.RecordVipRoiAdapter;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RDMarketsVipRecordActivity extends BasicActivity implements View.OnClickListener {

    private String titleName;
    private CommonTopView topview;
    private ListView listview;
    private long last_time = 0;
    /**
     * Cleared once a page after the first comes back empty; after that, scrolling to the end only
     * shows the no-more-data toast.
     */
    private boolean isCanLoading = true;
    /**
     * 1-based page sent with each request; raised before a load-more request and lowered again
     * when that request fails.
     */
    private int pageNO = 1;
    private String expert_id;
    /**
     * Refreshed by onScroll and read when scrolling stops, to tell whether the last row is on
     * screen.
     */
    private int lastVisibleIndex = 0, visibleItemCount = 0;
    private RecordVipRoiAdapter recordAdapter;
    private VipDetailBean.RecordBean recordBean = new VipDetailBean.RecordBean();


    /**
     * titleName is stored by onInitParams, but setupViews sets a fixed title instead.
     */
    public static void show(Activity activity, String titleName, String expert_id) {
        Bundle bundle = new Bundle();
        Intent i = new Intent(activity, RDMarketsVipRecordActivity.class);
        bundle.putString("titlename", titleName);
        bundle.putString("expert_id", expert_id);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        titleName = bundle.getString("titlename");
        expert_id = bundle.getString("expert_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_vip_record);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("服务战绩");
        listview = (ListView) findViewById(R.id.listview);
        recordAdapter = new RecordVipRoiAdapter(this);
        listview.setAdapter(recordAdapter);
        // Loads page 1 before any scroll-driven paging.
        getvip();
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                int itemsLastIndex = recordAdapter.getCount() - 1;    //数据集最后一项的索引
                // For example, with 20 rows, the first visible row at index 12 and 8 rows visible,
                // lastVisibleIndex is 19, which equals the last index, so the next page is
                // requested.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex) {
                    if (isCanLoading) {
                        // The page number rises before the request and is rolled back if the
                        // request fails, so that page is asked for again.
                        pageNO++;
                        getvip();
                    } else {
                        Tips.showTips(RDMarketsVipRecordActivity.this, R.string.common_nomore_data);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                visibleItemCount = i1;
                // onScroll receives the first visible index and the visible row count; their sum
                // minus one is the index of the last visible row.
                lastVisibleIndex = i + visibleItemCount - 1;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // recordBeans is the same list handed to the adapter, so position i matches the
                // tapped row.
                recordBean = recordBeans.get(i);
                //添加防抖动
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if (recordBean != null) {
                        // Both timestamps are reformatted from date-time to date only and joined
                        // with "至" and a newline, and the result becomes the title of the
                        // recommendation screen.
                        String name = Tools.getStringToStr(recordBean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
                                + "至\n" + Tools.getStringToStr(recordBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        // A box count of "0" shows a "no recommendations" toast; otherwise the
                        // record id is passed as block_id along with its expert id and type 2.
                        if (!recordBean.getBox_num().equals("0")) {
                            RDMarketsVipRecomActivity.show(RDMarketsVipRecordActivity.this, name,
                                    recordBean.getId(), recordBean.getExpert_id(), 2);

                        } else {
                            Tips.showTips(RDMarketsVipRecordActivity.this, "暂无推荐");
                        }
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

    }


    /**
     * Accumulates every loaded page in order; it is never cleared, so each page is appended after
     * the last one.
     */
    List<VipDetailBean.RecordBean> recordBeans = new ArrayList<VipDetailBean.RecordBean>();

    public void getvip() {
        Tips.showWaitingTips(this);
        JSONObject json = new JSONObject();
        try {
            json.put("expert_id", expert_id);
            json.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask getVipsListTask = new VolleyTask(this, AppIntefaceUrlConfig.VIP_record);
        getVipsListTask.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String s) {

                ObjectMapper mapper;
                JSONObject json;
                try {
                    mapper = new ObjectMapper();
                    json = new JSONObject(s);
                    // Only "9004" counts as success; the data field is then parsed as a JSON array
                    // of records.
                    if ("9004".equals(json.optString("msg_code"))) {
                        ArrayList<VipDetailBean.RecordBean> boxBeans = mapper.readValue(
                                json.optString("data"), new TypeReference<List<VipDetailBean.RecordBean>>() {
                                });
                        // An empty first page just leaves the list empty, while an empty later
                        // page, such as page 3, stops further loading and pageNO stays at 3.
                        if (boxBeans.size() < 1&&pageNO != 1) {
                            Tips.showTips(RDMarketsVipRecordActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }
                        // The adapter always receives the full accumulated list, not just the new
                        // page.
                        recordBeans.addAll(boxBeans);
                        recordAdapter.setList(recordBeans);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipRecordActivity.this, "数据加载失败");
                } finally {
                    // The finally block hides the waiting indicator on every path through success,
                    // including a non-9004 code and parse errors.
                    Tips.hiddenWaitingTips(RDMarketsVipRecordActivity.this);
                }


            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                // The guard keeps the page number at least 1 when the first request fails.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.hiddenWaitingTips(RDMarketsVipRecordActivity.this);
                Tips.showTips(RDMarketsVipRecordActivity.this, e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
