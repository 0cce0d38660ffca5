/*
 * Shows one paged list of purchased boxes with a summary header, and keeps the loaded rows in step
 * with later changes. newInstance packs the arguments and onCreate unpacks them. onCreateViewLazy
 * then builds the list, registers on the default EventBus and fetches page 1 through
 * initGetincomelist. Scrolling to the last row fetches the next page, and each successful response
 * appends to all_recom and redraws the adapter. Tapping a row stores it in boxBean, which the
 * onEvent handlers use to patch rows; when no rows arrive, setLoadData and noDataClick drive the
 * empty-screen actions.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommendAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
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
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a purchased-items list, shown inside MarketConsumeFragment's pager. The tab index
 * passed in as "type" is the "ot_type" request value; marketType is the adapter mode. Data
 * pages in as the user scrolls to the bottom. Event-bus events then patch the loaded items in place.
 */
public class MarketConsumeChildFragment extends BaseLoadingFragment implements View.OnClickListener, LoadingView.LoadingNoDataClickLinstener {
    // -----------------控件------------------------------
    private TextView tv_recomm_my_market_rate;
    private TextView tv_recomm_my_market_money;
    private TextView tv_recomm_my_market_yp;
    private TextView tv_recomm_my_market_rate_key;
    private TextView tv_recomm_my_market_money_key;
    private TextView tv_recomm_my_market_yp_key;

    private RecyclerView recycler_view;
    //------------------变量参数---------------------
    private int marketType;
    private int type;//类型
    // 利用变量保存最后可见的Item的索引
    private int lastVisibleIndex = 0;
    // 可见item的数量
    private int visibleItemCount = 0;
    /**
     * Turned off once a page returns fewer than 10 boxes and never turned back on in this class,
     * so scrolling to the bottom after that fetches nothing.
     */
    private boolean isCanLoading = true;//是否可以加载
    /**
     * Page number sent as "page". It advances after every parsed response, including an empty one,
     * and is reset to 1 only in initData.
     */
    private int pageNO = 1;
    //上拉加载刷新
    private boolean pullFlag = false;
    private MyMarketBean dataBean;//数据
    private UserInfoAccountBean userInfoBean;
    /**
     * The row the user last tapped. Every onEvent handler requires it to be non-null, so events
     * that arrive before any tap are ignored.
     */
    private MyMarketBean.BoxBean boxBean;
    // --------------类-------------------------
    private MyMarketRecommendAdapter marketRecommendAdapter;
    /**
     * Every row loaded so far across pages; the adapter is always handed this whole list, not just
     * the latest page.
     */
    ArrayList<MyMarketBean.BoxBean> all_recom = new ArrayList<>();
    private ClutterFunction cfc;
    private LoginNewAccountdailog createdialog;
    private BoxReleaseDailog boxreleaseDailog;
    /**
     * Time of the previous row tap, used to drop taps that come too quickly after it.
     */
    private long last_time = 0;
    /**
     * Starts at 3, which no branch of noDataClick handles, so the empty-screen actions do nothing
     * until setLoadData stores 1 or 2.
     */
    private int kind = 3;// 保存没有数据界面 判断 1 推荐界面 2 命中页面

    /**
     * Packs the adapter mode, the tab's ot_type value and the user account into the arguments,
     * which onCreate reads back; MarketConsumeFragment passes type 0, 1 and 2 for its three tabs.
     */
    public static MarketConsumeChildFragment newInstance(int marketType, int type, UserInfoAccountBean userInfoBean) {
        MarketConsumeChildFragment fragment = new MarketConsumeChildFragment();
        Bundle args = new Bundle();
        args.putInt("marketType", marketType);
        args.putInt("type", type);
        args.putSerializable("userInfoBean", userInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        marketType = getArguments().getInt("marketType");
        type = getArguments().getInt("type");
        userInfoBean = (UserInfoAccountBean) getArguments().getSerializable("userInfoBean");

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.my_market_consume_child);
        // The subscription is removed only in onDestroy, not in onDestroyViewLazy, so the onEvent
        // handlers stay registered for the fragment's whole life after the view is first built.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The six summary TextViews are looked up from this inflated header rather than from the
        // fragment layout, because the header is drawn by the adapter as its own row.
        marketRecommendAdapter = new MyMarketRecommendAdapter(getActivity());
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.my_market_consume_head, null);
        marketRecommendAdapter.setHeaderView(headerView);

        tv_recomm_my_market_rate = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_rate);
        tv_recomm_my_market_money = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_money);
        tv_recomm_my_market_yp = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_yp);
        tv_recomm_my_market_rate_key = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_rate_key);
        tv_recomm_my_market_money_key = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_money_key);
        tv_recomm_my_market_yp_key = (TextView) headerView.findViewById(R.id.tv_recomm_my_market_yp_key);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + marketRecommendAdapter.getItemCount() + "--flag->"
                        + (newState == RecyclerView.SCROLL_STATE_IDLE));
                // A new page is requested only when scrolling has stopped, the last visible
                // position is the adapter's last position and paging is still allowed. For
                // example, with 11 adapter positions the fetch fires when lastVisibleIndex is 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleIndex + 1) == marketRecommendAdapter.getItemCount()
                        && isCanLoading) {
                    loadData();
                    Logger.i("------pageNo---44444->" + pageNO);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Updated on every scroll step so onScrollStateChanged can compare it with the
                // item count once the list settles.
                lastVisibleIndex = ((LinearLayoutManager) recycler_view.getLayoutManager()).findLastVisibleItemPosition();
                Logger.i("----index---->" + lastVisibleIndex);
            }
        });

    }

    @Override
    public void loadData() {
        // Fetches the page held in pageNO with the same adapter mode and ot_type as the first
        // load.
        initGetincomelist(marketType, type, true);
    }

    private void initData() {
        cfc = new ClutterFunction(getActivity());
        recycler_view.setAdapter(marketRecommendAdapter);

        // Starts from page 1 with no rows and no tapped item, so the first response fills
        // all_recom from empty.
        pageNO = 1;
        all_recom.clear();// 清空数据
        boxBean = null;
        initGetincomelist(marketType, type, true);

    }

    /**
     * The parameter named type receives marketType and chooses the endpoint, while otType receives
     * the tab's type field; isCache is not read here. The item click listener is replaced with an
     * equivalent one on every call.
     */
    private void initGetincomelist(final int type, final int otType, boolean isCache) {
        Logger.i("----------------胜平负 -------亚盘----------------》" + otType);
        marketRecommendAdapter.setOnItemClickListener(new MyMarketRecommendAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, com.braravex.zqmf.activity.market.bean.MyMarketBean.BoxBean boxBean) {
                // A tap is handled only when Tools.LongSpace accepts the gap between now and
                // last_time.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    MarketConsumeChildFragment.this.boxBean = boxBean;
                    // Boxes whose box_types is "4" and whose pre_box_status is "1" open
                    // SendMesBoxStep2Activity; every other box goes to BoxItemClickListener.
                    if(!TextUtils.isEmpty(boxBean.getBox_types()) && boxBean.getBox_types().equals("4") && boxBean.getPre_box_status().equals("1")){
                        //通知跟单
                        SendMesBoxStep2Activity.show(getActivity(), 0, boxBean.getMatch_id(), boxBean.getBox_id(), StrUtil.toInt(boxBean.getMoney()), boxBean.getBox_type(), 1);
                    }else{
                        //跳转对应盒子详情
                        new BoxItemClickListener(boxBean, getActivity()).checkItem();
                    }
                } else {
                    // A rejected tap still moves last_time, so the next tap is measured from this
                    // one rather than from the last accepted tap.
                    last_time = System.currentTimeMillis();
                }

            }

        });

        // pullFlag is false on the first request, so only later page loads show the waiting tip;
        // both the finally block and fail hide it again.
        if (pullFlag) {
            Tips.showWaitingTips(getActivity());
        }

        // Only marketType 1 or 2 maps to an endpoint; any other value leaves the URL empty.
        String urls = "";
        if (type == 1) {
            urls = AppIntefaceUrlConfig.MYMARKET_NEW_CONSUME_LIST;
        } else if (type == 2) {
            urls = AppIntefaceUrlConfig.MYMARKET_NEW_BOX_LIST;
        }
        VolleyTask task = new VolleyTask(getActivity(), urls);
        JSONObject jsObject = new JSONObject();
        try {
            // user_id is sent only when logged in, while page and ot_type are always sent.
            if (PersonSharePreference.isLogInState(getActivity())) {
                jsObject.put("user_id", PersonSharePreference.getUserLogInId());
            }
            jsObject.put("page", pageNO);
            jsObject.put("ot_type", otType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        task.initPOST(jsObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    dataBean = mapper.readValue(result, MyMarketBean.class);

                    // The header is filled only when the cnt, money and rate entries are all
                    // present. Each one puts its value in one view and its label in the paired key
                    // view, and the count gets a unit suffix.
                    if (dataBean.getData() != null && dataBean.getData().getBasic() != null) {
                        MyMarketBean.CntBean cntBean = dataBean.getData().getBasic().getCnt();
                        MyMarketBean.MoneyBean moneyBean = dataBean.getData().getBasic().getMoney();
                        MyMarketBean.RateBean rateBean = dataBean.getData().getBasic().getRate();
                        if (cntBean != null && moneyBean != null && rateBean != null) {
                            tv_recomm_my_market_yp.setText(cntBean.getV() + "场");
                            tv_recomm_my_market_yp_key.setText(cntBean.getK());
                            tv_recomm_my_market_rate.setText(rateBean.getV());
                            tv_recomm_my_market_rate_key.setText(rateBean.getK());
                            tv_recomm_my_market_money.setText(moneyBean.getV());
                            tv_recomm_my_market_money_key.setText(moneyBean.getK());
                        }

                    }

                    // A page counts as data only when it has at least one box. A page of 10 or
                    // more keeps paging on and turns on the waiting tip for the next load; a page
                    // of, say, 7 ends paging and clears pullFlag.
                    if (dataBean.getData() != null && dataBean.getData().getBox() != null && dataBean.getData().getBox().size() > 0) {
                        pullFlag = true;// 上拉刷新
                        if (dataBean.getData().getBox().size() < 10) {
                            isCanLoading = false;
                            pullFlag = false;
                        }
                        // The page's boxes are run through cfc.getBoxIds and cfc.getBoxListBean
                        // before being appended, and the adapter receives the full accumulated
                        // list along with the adapter mode.
                        String boxIds = cfc.getBoxIds(dataBean.getData().getBox());
                        ArrayList<MyMarketBean.BoxBean> list = cfc.getBoxListBean(boxIds, dataBean.getData().getBox());
                        all_recom.addAll(list);

                        marketRecommendAdapter.setList(all_recom, type);
                    }
                    Logger.i("----------------all_recom--size-------------->" + all_recom.size());
                    // The empty screen appears only when nothing has been loaded at all, so an
                    // empty later page leaves the earlier rows on screen.
                    if (all_recom == null || all_recom.size() <= 0) {
                        setLoadData(type);
                        showLoadingNoData();
                    } else {
                        hideLoading();
                    }

                    Logger.i("-----list.size------->" + all_recom.size());

                    // Incremented even when the page was empty, so the next scroll-triggered
                    // request asks for the following page.
                    pageNO++;

                } catch (Exception e) {
                    // A parse or view error also shows the empty screen, with setLoadData choosing
                    // its text by adapter mode.
                    e.printStackTrace();
                    setLoadData(type);
                    showLoadingNoData();
                } finally {
                    Tips.hiddenWaitingTips(getActivity());
                }

            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                // A network failure shows the empty screen without calling setLoadData, so kind
                // and the empty-screen text stay as they were.
                Logger.i("info", "======sss=" + volleyTaskError.getMessage());
                Tips.hiddenWaitingTips(getActivity());
                showLoadingNoData();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void noDataClick(int which) {
        // which names the empty-screen action and kind the screen set by setLoadData. In kind 1,
        // actions 1 and 2 open the link_tuijian and link_jinghua pages when present; in kind 2,
        // actions 1 and 3 start a release.
        switch (which) {
            case 1:
                switch (kind) {
                    case 1:
                        Logger.i("-----dataBean--tuijian->" + dataBean);
                        if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_tuijian())) {
                            ClutterFunction.pageShow(getActivity(), dataBean.getLink_tuijian(), "", 0, "", false);
                        }
                        break;
                    case 2:
                        // Only an account whose verify flag is "1" reaches sendListener; any other
                        // value shows LoginNewAccountdailog instead.
                        if (PersonSharePreference.getverify_account().equals("1"))//是否验证了博客
                        {
                            sendListener();
                        } else {
                            createdialog = new LoginNewAccountdailog(getActivity());
                            createdialog.showDialog(getActivity(), 0, 0);
                        }

                        break;
                }
                break;
            case 2:
                switch (kind) {
                    case 1:
                        if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_jinghua())) {
                            ClutterFunction.pageShow(getActivity(), dataBean.getLink_jinghua(), "", 0, "", false);
                        }
                        break;
                }
                break;
            case 3:
                switch (kind) {
                    case 2:
                        if (PersonSharePreference.getverify_account().equals("1"))//是否验证了博客
                        {
                            sendListener();
                        } else {
                            createdialog = new LoginNewAccountdailog(getActivity());
                            createdialog.showDialog(getActivity(), 0, 0);
                        }

                        break;
                }
                break;
        }
    }

    /**
     * 根据类型 设置对应 界面
     *
     * @param kind 类型
     */
    private void setLoadData(int kind) {
        // noDataClick depends on the kind stored here. It is called with the adapter mode, so
        // marketType 1 gives the case-1 screen, 2 gives the case-2 screen (which has no right-hand
        // text), and any other value changes only kind.
        this.kind = kind;
        switch (kind) {
            case 1://推荐
                setNoDataMsg(getString(R.string.market_consume), getString(R.string.market_consume_left), getString(R.string.market_consume_right), R.drawable.ic_order_nodata, 180, 0);
                break;
            case 2://命中
                setNoDataMsg(getString(R.string.market_recomm), getString(R.string.market_recomm_left), null, R.drawable.ic_take_nodata, 120, 0);
                break;
        }
    }

    /**
     * 盒子点击发送预告
     */
    private void sendListener() {
        // The cached data is cleared before any dialog opens, even when isNotBlacklisted then
        // blocks the release.
        ApplyForNextActivity.clearCache();
        if (isNotBlacklisted()) {
            // An expert_vest value of "1" opens the release dialog with true; any other value
            // opens it with false.
            if (PersonSharePreference.getexpert_vest().equals("1"))// 判断是否是大神介绍马甲状态(1=>对外 0是匿名)
            {
                boxreleaseDailog = new BoxReleaseDailog(getActivity(), true, userInfoBean);
            } else {
                boxreleaseDailog = new BoxReleaseDailog(getActivity(), false, userInfoBean);
            }
            boxreleaseDailog.showDialog("");
        }
    }

    /**
     * 判断博客是否违规
     */
    private boolean isNotBlacklisted() {
        // Missing account data counts as not blacklisted; when the flag is set, the server message
        // is shown and no dialog opens.
        if (userInfoBean != null && userInfoBean.getData() != null && userInfoBean.getData().isIs_black()) {
            Tips.showAlert(getActivity(), userInfoBean.getData().getIs_black_msg());
            return false;
        }
        return true;
    }

    /**
     * Copies top_nums and step_nums onto the tapped row and redraws the list. Events missing
     * either key, or arriving before any tap, change nothing.
     */
    public void onEvent(JSONObject json) {
        Logger.i("-----boxBean---->" + boxBean + "----box--->" + json);
        if (boxBean != null && json != null && !json.isNull("top_nums")
                && !json.isNull("step_nums")) {
            try {
                boxBean.setTop_num(StrUtil.toInt(json.getString("top_nums")));
                boxBean.setStep_num(StrUtil.toInt(json.getString("step_nums")));
                marketRecommendAdapter.setList(all_recom, marketType);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        Logger.i("-----json--------->" + json);


    }

    /**
     * Marks the tapped row as read; the event's contents are not checked.
     */
    public void onEvent(BoxMesReadEventBean eventBean) {
        try {
            if (boxBean != null) {
                boxBean.setIs_read(true);
                marketRecommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Unlike the read event, this matches rows by box_id across all_recom. It sets pre_box_status
     * "0", sets no_reason to 0 when a general reason is given or 1 otherwise, and sets box_type 1
     * when jc or jc_rq holds more than one entry. It still runs only after some row has been
     * tapped.
     */
    public void onEvent(BoxMesFreEventBean eventBean) {
        try {
            if (boxBean != null && eventBean != null) {
                for (MyMarketBean.BoxBean bean : all_recom) {
                    if (bean.getBox_id().equals(eventBean.getBox_id())) {
                        bean.setPre_box_status("0");
                        if(!TextUtils.isEmpty(eventBean.getGeneral_reason()) && eventBean.getGeneral_reason().length()>0){
                            bean.setNo_reason(0);
                        }else{
                            bean.setNo_reason(1);
                        }
                        if(eventBean.getJc().size() > 1 || eventBean.getJc_rq().size() > 1){
                            bean.setBox_type(1);
                        }

                    }
                }
                marketRecommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sets pre_box_status "3" on every loaded row with the event's box_id, again only after some
     * row has been tapped.
     */
    public void onEvent(BoxMesFreBuyEventBean eventBean) {
        try {
            if (boxBean != null && eventBean != null) {
                for (MyMarketBean.BoxBean bean : all_recom) {
                    if (bean.getBox_id().equals(eventBean.getBox_id())) {
                        bean.setPre_box_status("3");
                    }
                }
                marketRecommendAdapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutIntRes() {
        // Gives the base class the id of the list view, not a layout resource.
        return R.id.recycler_view;
    }
}
