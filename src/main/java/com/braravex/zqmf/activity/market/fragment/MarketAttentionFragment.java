/*
 * Shows the signed-in user's followed market entries as a paged RecyclerView list and fetches the
 * next page whenever scrolling stops on the last row. onCreateViewLazy builds the list and
 * adapter, then initData installs the scroll listener and requests page 1. Each request posts the
 * current pageNO, and the response handler appends the parsed entries to listBeans and hands the
 * whole list to the adapter. isCanLoading and pullFlag are shared between the scroll listener and
 * the response handler: a short or empty page stops paging, and pullFlag decides whether a waiting
 * tip covers the next request.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketAttentionAdapter;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class MarketAttentionFragment extends BaseLoadingFragment implements  View.OnClickListener, LoadingView.LoadingNoDataClickLinstener {


    /**
     * Last parsed response, null until the first page arrives; noDataClick reads its link when the
     * empty view is tapped.
     */
    private RDmarketsSTeadyBean myFocusBean ;

    /**
     * Takes no parameters, so the arguments Bundle is attached empty.
     */
    public static MarketAttentionFragment newInstance() {
        MarketAttentionFragment fragment = new MarketAttentionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView recycler_view ;
    private MyMarketAttentionAdapter attentionAdapter ;
    /**
     * lastVisibleIndex is refreshed on every scroll and compared with the adapter's item count
     * once scrolling stops.
     */
    private int lastVisibleIndex = 0 , visibleItemCount = 0;
    private int pageNO = 1; // 页码
    /**
     * Only ever set to false here, so once a short or empty page arrives, no further pages are
     * requested while this fragment instance lives.
     */
    private boolean  isCanLoading = true ;

    private long last_time = 0L;// 记录上一次点击时间，防抖处理
    /**
     * Accumulates every page received; it is never cleared, so each response adds to it and the
     * adapter always gets the full list.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    /**
     * True only after a page of 10 or more items, so the first request runs without a waiting tip
     * and later ones show it.
     */
    private boolean pullFlag = false ;//是ture 拉取在次数据

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_attention);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        // The layout manager must be a LinearLayoutManager because onScrolled casts it to read the
        // last visible position.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        attentionAdapter = new MyMarketAttentionAdapter(getActivity());
        recycler_view.setAdapter(attentionAdapter);
        initData() ;
    }

    private void initData() {
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->"+lastVisibleIndex +"---adapter--->"+attentionAdapter.getItemCount() + "--flag->"+ (newState == RecyclerView.SCROLL_STATE_IDLE));
                // Example: with 10 rows loaded, stopping with row index 9 visible gives 9 + 1 ==
                // 10, so page 2 is requested.
                if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleIndex + 1) == attentionAdapter.getItemCount() && isCanLoading) {
                    // pageNO is advanced before the request and is rolled back on failure, so
                    // a failed page is asked for again on the next trigger.
                    pageNO ++ ;
                    loadData();
                    Logger.i("------pageNo---44444->" + pageNO);

                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleIndex = ((LinearLayoutManager)(recycler_view.getLayoutManager())).findLastVisibleItemPosition();
                Logger.i("----index---->"+lastVisibleIndex);
            }
        });
        // Requests the first page right after the listener is attached.
        loadData();
    }

    @Override
    public void loadData() {
        // The flag passed in is not read by initAttentionData.
        initAttentionData(true);
    }




    private void initAttentionData(boolean isBasicList) {
        // Installed again on every request; each install has the same behavior.
        attentionAdapter.setOnItemClickListener(new MyMarketAttentionAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, RDmarketsIndexBean.ListBean boxBean) {
                // last_time is updated in both branches, so every tap restarts the interval that
                // Tools.LongSpace checks against the next tap.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if (PersonSharePreference.isLogInState(getActivity())){
                        // Entries whose expert flag is "1" open the expert detail screen by expert
                        // id; all others open the user's home page, with ot_type passed as a
                        // string.
                        if(boxBean.getExpert()!=null&&boxBean.getExpert().getIs_expert().equals("1")){
                            RDMarketsVipDetailsActivity.show(getActivity(),boxBean.getExpert().getExpert_id(), false);
                        }else{
                            PersonalHomePageActivity3.show(getActivity(), boxBean.getUser_id(),boxBean.getOt_type()+"" ,0);
                        }

                    }else{
                        // When not logged in, the same routing runs only after login succeeds; a
                        // failed login leaves the user on this list.
                        LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if(boxBean.getExpert()!=null&&boxBean.getExpert().getIs_expert().equals("1")){
                                    RDMarketsVipDetailsActivity.show(getActivity(),boxBean.getExpert().getExpert_id(), false);
                                }else{
                                    PersonalHomePageActivity3.show(getActivity(), boxBean.getUser_id(),boxBean.getOt_type()+"" ,0);
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }


                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        VolleyTask volleyTask = new VolleyTask(getActivity(), AppIntefaceUrlConfig.MYMARKET_NEW_ATTENTION);
        JSONObject js_data = new JSONObject();
        if(pullFlag){
            Tips.showWaitingTips(getActivity());
        }
        try {
            // user_id is sent only for a logged-in user, while page is always sent; if building
            // the JSON throws, the trace is printed and the request still goes out.
            if (PersonSharePreference.isLogInState(getActivity())) //判断是否登录
                js_data.put("user_id", PersonSharePreference.getUserLogInId());
            js_data.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(js_data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    myFocusBean = mapper.readValue(data, RDmarketsSTeadyBean.class);
                    // A page of fewer than 10 entries is treated as the last one. Example: 7
                    // entries are appended, and both isCanLoading and pullFlag become false.
                    // Exactly 10 entries keep paging on.
                    if(myFocusBean.getData()!=null && myFocusBean.getData().size() >0){
                        pullFlag = true ;
                        if(myFocusBean.getData().size() < 10){
                            isCanLoading = false ;
                            pullFlag = false ;
                        }
                        listBeans.addAll(myFocusBean.getData()) ;
                    }else{
                        isCanLoading = false ; // 说明当前数据已经加载完成
                        pullFlag = false ;
                    }
                    // Every entry in the accumulated list, not just the new page, is marked as
                    // followed before display.
                    for (Iterator<RDmarketsIndexBean.ListBean> iterator = listBeans.iterator(); iterator.hasNext();) {
                        RDmarketsIndexBean.ListBean bean = iterator.next();
                        bean.setIs_focus(1) ;
                    }
                    Logger.i("----------------listBean--size-------------->" + listBeans.size());
                    // An empty result is only shown when nothing has been collected, so a short
                    // last page still leaves earlier pages on screen.
                    if(listBeans !=null && listBeans.size() >0){
                        hideLoading();
                        attentionAdapter.setList(listBeans,11, 0);
                    }else{
                        setLoadData(3);//我的关注
                        showLoadingNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadData(3);//我的关注
                    showLoadingNoData();
                }finally {
                    // Runs on both success and parse failure, so the tip shown when pullFlag was
                    // set is always hidden; the fail callback below hides it too.
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(getActivity());
                // The empty view appears only if nothing has loaded yet, and pageNO is stepped
                // back but never below 1, so the same page is requested on the next trigger.
                if (listBeans.isEmpty()) {
                    showLoadingNoData();
                }
                if (pageNO > 1) {
                    pageNO -= 1;
                }
            }
        });
    }

    private int kind = 3 ;
    /**
     * Only type 3 sets the no-data texts and image; any other value is stored in kind and changes
     * nothing shown.
     */
    private  void setLoadData(int type){
        kind =type ;
        switch (kind){
            case 3: // 我的关注
                setNoDataMsg(getString(R.string.market_attention), getString(R.string.market_attention_left),
                        getString(R.string.market_attention_right), R.drawable.ic_analyst_nodata, 180, 0);
                break;

        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void noDataClick(int i) {
        switch (i) {
            case 1:
                if (myFocusBean != null && StrUtil.isNotEmpty(myFocusBean.getLink())) {
                    ClutterFunction.pageShow(getActivity(), myFocusBean.getLink(), "", 0, "", false);
                }
                break;
            case 2:
                String data_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url) ;
                MyWebViewForumActivity.show(getActivity(), data_url,MyWebViewForumActivity.h5_type_forum_great, "", "", "", "1","");
                break;
        }
    }
    @Override
    public int getLayoutIntRes() {
        return R.id.recycler_view;
    }


}
