/*
 * Shows the over/under odds of one match as a ListView, with SizeOddsHeadView as its header.
 * setMatchID must be called before getDataTask. That call posts the match id, parses "data" into a
 * SizeBean list and "largemaxarr" into a SizeMaxBean, and hands both to the header and the
 * adapter. The list is shared by the header, the adapter and the Handler. When a row's toggle is
 * tapped, the adapter sends the row index to the Handler, which changes the draw flags and asks
 * the header to redraw. LoadingView shows the loading, empty and failure states, and tapping it
 * retries the load.
 */
package com.braravex.zqmf.activity.score.odds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.bean.SizeMaxBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SizeOddsView extends LinearLayout {

    /**
     * Cast to Activity when a row is tapped, so this view must be built with an Activity context.
     */
    private Context mContext;

    private ListView listview;

    private SizeOddsViewAdapter adapter;

    /**
     * Replaced on every successful load and passed straight to the header.
     */
    private SizeMaxBean maxBean = new SizeMaxBean();

    private SizeOddsHeadView sizeOddsHeadView;

    /**
     * Starts empty; getDataTask treats a non-empty list as already loaded.
     */
    private ArrayList<SizeBean> list = new ArrayList<SizeBean>();

    private String matchID;

    private String status;

    private long matchTime;

    private LoadingView loadingview;

    public SizeOddsView(Context context) {
        super(context);
        this.mContext = context;
        initview();

    }

    public SizeOddsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    private void initview() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.size_odds_view, this);
        listview = (ListView) v.findViewById(R.id.listview);
        // The header is added before setAdapter, which older Android versions require for ListView
        // header views.
        sizeOddsHeadView = new SizeOddsHeadView(mContext);
        sizeOddsHeadView.setHideView(VISIBLE);
        listview.addHeaderView(sizeOddsHeadView);

        loadingview = (LoadingView) v.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.magic_detail_no_data);
        loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the load; this does nothing once the list holds data.
                getDataTask();
            }
        });

        // handler is a field initializer, so it is already set when the constructor body calls
        // initview.
        adapter = new SizeOddsViewAdapter(getContext(), handler);
        listview.setAdapter(adapter);

        listview.setDividerHeight(0);
        listview.setFocusable(false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {

                // 减去头布局
                int position = itemPosition - 1;
                // Tapping the header gives -1, which is ignored.
                if (position < 0)
                    return;
                // Opens the detail screen with the whole list and the index of the tapped row.
                AllOddsDetailActivity.show((Activity) mContext,
                        2, matchTime, list, matchID, status, false, position);
            }
        });
    }


    public void setMatchID(String matchID, String status) {
        this.matchID = matchID;
        this.status = status;
    }

    public void getDataTask() {

        // The load runs at most once per non-empty result; later calls return here.
        if (list.size() > 0) {
            return;
        }
        JSONObject params = new JSONObject();

        try {
            // A null matchID leaves the key out, since JSONObject.put with a null value removes
            // the name.
            params.put("matchid", matchID);
        } catch (Exception e) {
        }

        new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_SIZE_ODDS).initPOST(
                params, true, new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        try {
                            ObjectMapper om = new ObjectMapper();
                            JSONObject obj = new JSONObject(result);
                            // Replaces the list reference; the header and adapter receive this new
                            // object below.
                            list = om.readValue(
                                    obj.getString("data"),
                                    new TypeReference<ArrayList<SizeBean>>() {
                                    });

                            if (list != null && list.size() > 0) {
                                // The first company is plotted by default.
                                list.get(0).setDraw(true);
                                loadingview.hiddenLoadingView();
                            } else {
                                loadingview.showNoData();
                            }

                            // getLong and getString throw when a key is missing. Any exception
                            // here, or from the header's setData, ends in the catch, which shows
                            // the no-data state.
                            matchTime = obj.getLong("match_time");
                            String analyze_count = obj.optString("analyze_count");

                            maxBean = om.readValue(obj.getString("largemaxarr"), SizeMaxBean.class);
                            sizeOddsHeadView.setData(analyze_count, matchID, status, maxBean, matchTime, list);

                            adapter.setData(list);
                            loadingview.hiddenLoadingView();
                        } catch (Exception e) {
                            loadingview.showNoData();
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        loadingview.loadingFail();
                    }
                });

    }


    /**
     * The adapter calls dispatchMessage, so handleMessage runs at once on the calling thread
     * instead of being queued. At most one entry is left drawn: tapping a drawn row turns every
     * flag off, and tapping another row turns only that one on. Example: flags [T,F,F], tap 2,
     * give [F,F,T]; tapping 2 again gives all false, and the chart is cleared.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = msg.what;
            for (int i = 0; i < list.size(); i++) {
                SizeBean data = list.get(i);
                if (i == position) {
                    if (!data.isDraw()) {
                        data.setDraw(true);
                    } else {
                        data.setDraw(false);
                    }
                } else {
                    data.setDraw(false);
                }
            }
            // The redraw must follow the flag update because drawAreaLine reads the flag;
            // notifyDataSetChanged refreshes the selection icons in the rows.
            sizeOddsHeadView.drawAreaLine(msg.what);
            adapter.notifyDataSetChanged();
        }
    };

}
