/*
 * Shows the logged-in user's invitation summary (avatar, nickname, reward) and a paged list of
 * invited users. Page 1 loads on setup. Scrolling to the last row and stopping requests the next
 * page, and results pile up in listBeans, which is handed to the adapter each time. The scroll
 * listener, the retry handler and the response callbacks share pageNO and isCanLoading.
 * LoadingView covers the empty and failed states, and its no-data button opens
 * MyInviteCodeActivity, as does the summary row.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MyinviteAdapter;
import com.braravex.zqmf.activity.train.bean.MyinviteBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的邀请
 */

public class MyInviteActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private RelativeLayout rl_votelayout;
    private ImageView im_icon_url;
    private TextView tv_name;
    private TextView tv_many;
    private MyinviteAdapter myinviteAdapter;
    private ListView listview_invite;
    /**
     * Page number sent to the server, starting at 1.
     */
    private int pageNO = 1;
    /**
     * Becomes false when a page after the first comes back empty. That stops further scroll loads
     * until a retry resets it.
     */
    private boolean isCanLoading = true;
    private LoadingView loadingview;
    /**
     * Index of the last row on screen, kept current by onScroll.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * All rows loaded so far, across every page.
     */
    ArrayList<MyinviteBean.listBean> listBeans = new ArrayList<>();

    public static void show(Activity activity) {
        Intent i = new Intent(activity, MyInviteActivity.class);
        Bundle b = new Bundle();
        i.putExtras(b);
        // A plain start with no result expected; the bundle carries no extras.
        activity.startActivity(i);
    }

    /**
     * Nothing to read; the request depends only on the stored login id.
     */
    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_myinvite_layout);
        initview();
        getMyInvite();

    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的邀请");
        rl_votelayout = (RelativeLayout) findViewById(R.id.rl_votelayout);
        rl_votelayout.setOnClickListener(this);
        im_icon_url = (ImageView) findViewById(R.id.im_icon_url);

        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_many = (TextView) findViewById(R.id.tv_many);
        myinviteAdapter = new MyinviteAdapter(this);
        listview_invite = (ListView) findViewById(R.id.listview_invite);
        listview_invite.setAdapter(myinviteAdapter);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_invite_nodata);
        loadingview.setNoDataText(R.string.invite_nodata);
        loadingview.setNoDataBtnText(getString(R.string.invite_nodata_btn), null);
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int position) {
                MyInviteCodeActivity.show(MyInviteActivity.this);
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                // A retry starts over with page 1, an empty list and loading re-enabled, so old
                // rows are not kept ahead of the fresh page 1.
                pageNO = 1;
                listBeans.clear();
                isCanLoading = true;
                getMyInvite();
            }
        });
        listview_invite.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Example: 13 rows give itemsLastIndex 12. With first visible 5 and 8 rows
                // visible, lastVisibleIndex is also 12, so stopping there loads the next page.
                int itemsLastIndex = myinviteAdapter.getCount() - 1;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleIndex == itemsLastIndex&&isCanLoading) {
                    // pageNO is advanced before the request; a failed request rolls it back.
                    pageNO++;
                    getMyInvite();

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleCount, int totalItemCount) {
                visibleItemCount = visibleCount;
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });

    }

    private void getMyInvite() {
        JSONObject json = new JSONObject();

        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
            // page selects which page of invitees the server returns.
            json.put("page", pageNO);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_MYINVITATION).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String jsonrep) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    MyinviteBean bean = objectMapper.readValue(jsonrep, MyinviteBean.class);
                    // Responses with any other msg_code change nothing on screen.
                    if ("9004".equals(bean.getMsg_code())) {
                        loadingview.setVisibility(View.GONE);

                        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(MyInviteActivity.this, bean.getData().getUser_img(), im_icon_url);
                        tv_name.setText(bean.getData().getNick_name());
                        // An empty reward is shown as "0.00".
                        if (!TextUtils.isEmpty(bean.getData().getReward())) {
                            tv_many.setText(bean.getData().getReward());
                        }else {
                            tv_many.setText("0.00");
                        }
                        // An empty first page shows the no-data state. An empty later page ends
                        // paging with a tip.
                        if (bean.getData().getList().size() < 1&&pageNO==1) {
                            loadingview.showNoData();

                        }
                        if (bean.getData().getList().size() < 1&&pageNO!=1) {
                            isCanLoading=false;
                            Tips.showTips(MyInviteActivity.this,R.string.common_nomore_data);

                        }

                        // Each page is appended, and the adapter always receives the whole
                        // accumulated list.
                        listBeans.addAll(bean.getData().getList());

                        myinviteAdapter.setList(listBeans);
                    }
                }catch (Exception e){
                    // A parse failure shows the failure state only for page 1. On later pages the
                    // rows already shown stay.
                    if (pageNO==1){
                        loadingview.loadingFail();
                    }

                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Never goes below 1. The failure view is shown for any page, not only the first.
                if (pageNO > 1) {
                    pageNO--;
                }
                loadingview.loadingFail();

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The summary row and the top bar's right text view both open MyInviteCodeActivity.
        if (view == rl_votelayout) {
            MyInviteCodeActivity.show(this);
        }else if (view == topview.getRightTextView()){
            MyInviteCodeActivity.show(this);

        }


    }
}
