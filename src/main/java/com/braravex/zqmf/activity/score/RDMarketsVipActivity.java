/*
 * Shows a screen with a header view and a list of users, filled from a single POST request. The
 * caller passes a title through show(), which onInitParams reads back and setupViews puts in the
 * top bar. setupViews builds the list and then calls getvip, which sends the logged-in user's id
 * and, on a success code, fills the header and appends the returned users. Clicks on list rows
 * open that user's home page, and quick repeat clicks are ignored.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDMvipBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RDMarketsVipActivity extends BasicActivity {
    private CommonTopView topview;
    private LoadingView loadingview;
    private ListView listview;
    private RDFreeboxAdapter adapter;
    private RDMarketsVipView headview;
    private String titlename;
    private String url;
    /**
     * Row bean from the most recent accepted click, read from listBeans by the click handler.
     */
    private RDmarketsIndexBean.ListBean boxBean = null;
    /**
     * Time in milliseconds of the last click, used for the repeat-click check; it starts at 0.
     */
    private long last_time = 0;
    /**
     * Data behind the list rows; the same list is handed to the adapter, so click positions are
     * looked up here.
     */
    ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    private String title;

    /**
     * Puts the title under the "titlename" key that onInitParams reads, then starts this activity
     * from the given one.
     */
    public static void show(Activity activity, String titlenames) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RDMarketsVipActivity.class);
        bundle.putString("titlename", titlenames);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getString returns null when the caller left out the key, and that null then
        // reaches setAppTitle.
        titlename = bundle.getString("titlename");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recommended_markets_listview);
        topview = (CommonTopView) findViewById(R.id.topview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new RDFreeboxAdapter(this);
        headview = new RDMarketsVipView(this);
        // The header is added before setAdapter, so the ListView wraps the adapter and row
        // positions start at 1.
        listview.addHeaderView(headview);
        listview.setAdapter(adapter);

        topview.setAppTitle(titlename);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position != 0) {
                    // Subtracts one for the header, so the first data row at position 1 maps to
                    // listBeans index 0.
                    boxBean = listBeans.get(position - 1);
                    // ignore clicks that come too quickly after the previous one
                    if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        // A rejected click still moves last_time forward, so a steady burst of
                        // taps keeps being ignored until the user pauses.
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    last_time = System.currentTimeMillis();
                    if (boxBean != null) {
                        PersonalHomePageActivity3.show(RDMarketsVipActivity.this, boxBean.getUser_id(), "" + boxBean.getOt_type(), 0);
                    }
                }
            }
        });
        // The data loads once when the views are set up; nothing here reloads it.
        getvip();
    }

    public void getvip() {
        Tips.showWaitingTips(this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.LB_VIP);
        task.initPOST(obj, true, new DataTaskListener() {
            @Override
            public void success(String JSONString) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    final RDMvipBean bean = mapper.readValue(JSONString, RDMvipBean.class);
                    // Only the "9004" code fills the screen; any other code leaves the header and
                    // list unchanged and shows no message.
                    if ("9004".equals(bean.getMsg_code())) {
                        title = bean.getData().getTitle();
                        Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                        url = bean.getData().getUrl();
                        final String img = bean.getData().getImg();
                        headview.setData(url, img,title);
                        // addAll appends to what the list already holds, so running getvip a
                        // second time would show each user twice.
                        listBeans.addAll(bean.getData().getUserlist());
                        adapter.setList(listBeans, 6, 0);
                    }
                } catch (Exception e) {
                    // A parse failure or missing field ends up here and shows the load-failed
                    // message.
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network or server failure hides the waiting indicator and shows the error's
                // own message.
                error.printStackTrace();
                Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                Tips.showTips(RDMarketsVipActivity.this, error.getMessage());
            }
        });
    }
}
