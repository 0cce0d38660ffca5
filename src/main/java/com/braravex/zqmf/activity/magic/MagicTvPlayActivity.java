/*
 * Shows a paged list of programmes fetched by POST and opens a tapped item's URL in an external
 * video viewer. setupViews inflates the layout, wires the list in initview, then loads page 1
 * through getTask. Every reply is appended to TvplayBeans, and that same list is handed to the
 * adapter. When scrolling stops on the last row, the scroll listener raises pageNO and calls
 * getTask again. pageNO, isCanLoading and TvplayBeans are shared by the scroll listener and the
 * network callbacks, and a failed request moves pageNO back so the same page is asked for next
 * time.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.magic.bean.MagicTvPlayBean;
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
 * 魔方节目
 */
public class MagicTvPlayActivity extends BasicActivity {
    private CommonTopView topview;
    private ListView TvPlaylistview;
    private MagicTvPlayAdapter tvPlayAdapter;
    /**
     * Page sent as "page" in each request; raised before a load-more request and lowered again if
     * that request fails, but never below 1.
     */
    private int pageNO = 1;
    /**
     * Turns false once a page after the first comes back empty; from then on, reaching the bottom
     * shows the "no more data" tip instead of requesting.
     */
    private boolean isCanLoading = true;
    /**
     * Index of the last row on screen, updated in onScroll; for example, first visible 10 with 5
     * visible gives 14.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private MagicTvPlayBean.TvPlayBean tvplayBean;
    /**
     * Time of the last item tap, used with Tools.LongSpace to decide whether a tap opens the
     * viewer.
     */
    private long last_time = 0;
    /**
     * Holds every page received so far; the adapter shows this same list, so a click position
     * indexes straight into it.
     */
    ArrayList<MagicTvPlayBean.TvPlayBean> TvplayBeans = new ArrayList<>();
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MagicTvPlayActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.tv_play_layout);
        // initview must run first because the request callback writes to tvPlayAdapter.
        initview();
        getTask();
    }

    private void initview() {
        topview=findViewById(R.id.topview);
        topview.setAppTitle("魔方节目");
        TvPlaylistview =findViewById(R.id.tvplaylistview);
        tvPlayAdapter=new MagicTvPlayAdapter(this);
        TvPlaylistview.setAdapter(tvPlayAdapter);
        TvPlaylistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //底部加载数据 上下滑动listview
                int itemsLastIndex = tvPlayAdapter.getCount() - 1; // 数据集最后一项的索引
                // A load is requested only when scrolling has stopped and the last visible row is
                // the last data row, e.g. 20 items means index 19.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lastVisibleIndex == itemsLastIndex) {
                        if (isCanLoading) {
                            // Incremented before getTask so the request carries the new page
                            // number; fail() undoes it.
                            pageNO++;
                            getTask();
                        } else {
                            Tips.showTips(MagicTvPlayActivity.this,
                                    R.string.common_nomore_data);
                        }
                    }
                }

            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                MagicTvPlayActivity.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + MagicTvPlayActivity.this.visibleItemCount - 1; // 获取最后一个可见view的索引
            }
        });

        TvPlaylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvplayBean = TvplayBeans.get(position);
                // last_time is updated in both branches, so a tap that is rejected still restarts
                // the interval.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    Tools.actionViewActivity(MagicTvPlayActivity.this, tvplayBean.getEnd_url_rex(), "video/*");
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

    }

    public void getTask() {
        // Each call shows the waiting tip; it is hidden once a reply or an error comes back.
        Tips.showWaitingTips(MagicTvPlayActivity.this);
        JSONObject data = new JSONObject();
        try {
            data.put("page",pageNO);
            } catch (Exception e) {
                e.printStackTrace();
        }
        VolleyTask volleyTask=new VolleyTask(this, AppIntefaceUrlConfig.MAGIC_MATCH_XINYINGVIDEO);
            volleyTask.initPOST(data, true, new DataTaskListener() {
                @Override
                public void success(String json) {
                    try {
                        MagicTvPlayBean magicmatchbean = new ObjectMapper().readValue(json, MagicTvPlayBean.class);
                        // Only a reply whose msg_code is "9004" is appended to the list.
                        if ("9004".equals(magicmatchbean.getMsg_code())) {
                            // An empty first page is just shown as an empty list; only an empty
                            // later page ends paging.
                            if (magicmatchbean.getData().size() < 1 && pageNO != 1) {
                                Tips.showTips(MagicTvPlayActivity.this,
                                        R.string.common_nomore_data);
                                isCanLoading = false;
                            }
                            Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                            // Appends rather than replaces, then passes the same list so the
                            // adapter refreshes.
                            TvplayBeans.addAll(magicmatchbean.getData());
                            tvPlayAdapter.setList(TvplayBeans);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Tips.showTips(MagicTvPlayActivity.this, "数据加载失败");
                        Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                    }
                }

                @Override
                public void fail(VolleyTaskError error) {
                    error.printStackTrace();
                    // Rolls back the increment made by the scroll listener so the next bottom
                    // scroll retries the failed page; page 1 stays 1.
                    if (pageNO > 1) {
                        pageNO--;
                    }
                    Tips.showTips(MagicTvPlayActivity.this, error.getMessage());
                    Tips.hiddenWaitingTips(MagicTvPlayActivity.this);
                }
            });

    }

    @Override
    protected void onResume() {
        super.onResume();
        }
    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

}
