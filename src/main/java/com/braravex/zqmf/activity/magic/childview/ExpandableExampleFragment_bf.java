/*
 * Shows a list of expandable groups of match analysis data that are loaded from one of two score
 * endpoints, chosen by the tab position passed to newInstance. onCreateViewLazy builds the
 * RecyclerView with an expandable-item manager and calls initData. initData posts the match id and
 * parses the reply into an EPBasicBean plus a raw key map. getSortConfig, getShowConfigs and
 * setNulldataForConfig then turn the server config into the group list kept in now_configs, which
 * is handed to the adapter. EventBus events for match selection, training, lucky draws and hall
 * chat either reload that data or scroll the list to a given position.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallChatBean;
import com.braravex.zqmf.activity.magic.MagicScreenShowActivity;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.bean.MagicShareBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.receiver.MagicExpandCallBack;
import com.braravex.zqmf.receiver.UserGreenHandsCallBack;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 爆发
 */

public class ExpandableExampleFragment_bf extends LazyFragment implements RecyclerViewExpandableItemManager.OnGroupCollapseListener ,RecyclerViewExpandableItemManager.OnGroupExpandListener{
    private LoadingView loadingview;
    /**
     * Receives share data built in initData; stays null unless setHandler is called.
     */
    private Handler handler;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    /**
     * Adapter position requested by the last moveToPosition call, read again in onScrolled when
     * move is set.
     */
    private int mIndex;
    /**
     * Index in now_configs of the config found by indexOf(new EPConfigBean(5)) during the last
     * load for a logged-out user or non-member.
     */
    private int mNcIndex;
    /**
     * Tab position from the arguments: 0 selects the 20-in-1 endpoint and keeps the server's
     * config order, and any other value selects the 40-in-1 endpoint and applies getSortConfig.
     */
    private int position;
    private LinearLayoutManager mLayoutManager;
    private static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "RecyclerViewExpandableItemManager";
    private MatchBaseAllBean match_bean;
    private String match_id;
    private EPConfigBean ncConfigBean;
    ProgressDialog progressDialog;
    private EPInternalPriceBean mEPInternalPriceBean;
    /**
     * Set by moveToPosition when the target lay below the visible range, so the next onScrolled
     * finishes the scroll by aligning the target to the top.
     */
    private boolean move;
    /**
     * Group list given to the adapter; replaced on each successful load and then changed in place
     * for the id 5 and id 9 configs.
     */
    List<EPConfigBean> now_configs;
    ExpandableExampleAdapter_bf myItemAdapter;
    private TextView tv_no_content;

    /**
     * Puts the match, internal-price bean and tab position in the arguments, which onCreate reads
     * back, so the fragment must be built here rather than with the bare constructor.
     */
    public static ExpandableExampleFragment_bf newInstance(int position, MatchBaseAllBean match_bean, EPInternalPriceBean internal_bean){
        ExpandableExampleFragment_bf fragment = new ExpandableExampleFragment_bf();
        Bundle bundle = new Bundle();
        bundle.putSerializable("match_bean", match_bean);
        bundle.putSerializable("internal_bean", internal_bean);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a match_bean whose getData() is non-null, otherwise reading
        // the match id throws.
        match_bean = (MatchBaseAllBean) getArguments().getSerializable("match_bean");
        mEPInternalPriceBean = (EPInternalPriceBean) getArguments().getSerializable("internal_bean");
        position = getArguments().getInt("position");
        match_id = match_bean.getData().getGsm_match_id();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recycler_list_view);
        // Registration is wrapped because EventBus throws when a subscriber is registered twice,
        // and the view can be rebuilt while unregistering only happens in onDestroy.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataMargeTop(DeviceUtil.dip2px(180));
        loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
        loadingview.setNoDataText(R.string.magic_dataanalyze_nodata_tv);
        // Tapping the no-data view opens the screen-show page for the current match_id, guarded by
        // Tools.isClickAllowed.
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int id) {
                if (Tools.isClickAllowed()) {
                    MagicScreenShowActivity.show(getActivity(), match_id);
                }
            }
        });
        tv_no_content = (TextView)findViewById(R.id.tv_no_content);



        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setItemViewCacheSize(30);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);


        // Expand and collapse state saved in onSaveInstanceState is restored into the new manager,
        // so groups reopen as the user left them.
        final Parcelable eimSavedState =
                (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener(this);
        mRecyclerViewExpandableItemManager.setOnGroupCollapseListener(this);
        // adapter
        myItemAdapter=new ExpandableExampleAdapter_bf(getActivity(), null,position);
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(myItemAdapter);       // wrap for expanding

        final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

        // Disable change animations
        animator.setSupportsChangeAnimations(false);


        // Groups are opened only on a fresh start; on a restore the saved state decides, although
        // a successful load calls expandAll again anyway.
        if (eimSavedState == null) {
            mRecyclerViewExpandableItemManager.expandAll();
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        // The manager's wrapped adapter has to be set, not myItemAdapter itself, or the group and
        // child positions are not translated.
        mRecyclerView.setAdapter(mWrappedAdapter);  // requires *wrapped* adapter
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);



        // The scroll listener needs mLayoutManager and myItemAdapter, so it is added after both
        // exist and before the first load.
        recyclerViewScrollListener();
        initData();
    }

    private void recyclerViewScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //已经滑动到最下了
                if(myItemAdapter != null
                        && mLayoutManager != null
                        && (myItemAdapter.getCurrentPosition() != 0 && mLayoutManager.findLastVisibleItemPosition() > myItemAdapter.getCurrentPosition() || myItemAdapter.getCurrentPosition() == mLayoutManager.getItemCount())
                        && isGoCallBack){
                    //滑动了，通知用户滑动回调，告知是新手用户行为
                    UserGreenHandsCallBack.getInst().onUserChangeAction();
                    isGoCallBack = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Second half of moveToPosition: n is the target's child index, for example mIndex
                // 12 with the first visible item at 10 gives child 2, and scrolling by its top,
                // say 340px, puts it at the top of the list.
                if(move){
                    move = false;
                    int n = mIndex - mLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecyclerView.getChildCount()){
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }

                }
            }
        });
    }

    /**
     * Keeps the user-action callback above to one call for this fragment's lifetime.
     */
    private boolean isGoCallBack = true;

    /**
     * The handler is called through dispatchMessage, which runs handleMessage straight away on the
     * calling thread instead of queueing it.
     */
    public void setHandler(Handler handler){
        this.handler = handler;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The manager is null after onDestroyViewLazy, so a save after the view is gone writes
        // nothing.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER, mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        // The manager is released and the RecyclerView detached before
        // WrapperAdapterUtils.releaseAll frees the wrapper chain, and all are nulled so nothing
        // holds the old view.
        if (mRecyclerViewExpandableItemManager != null) {
            mRecyclerViewExpandableItemManager.release();
            mRecyclerViewExpandableItemManager = null;
        }
        if (mRecyclerView != null) {
            mRecyclerView.setItemAnimator(null);
            mRecyclerView.setAdapter(null);
            mRecyclerView = null;
        }
        if (mWrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(mWrappedAdapter);
            mWrappedAdapter = null;
        }
        mLayoutManager = null;

        super.onDestroyViewLazy();

    }

    @Override
    public void onGroupCollapse(int groupPosition, boolean fromUser, Object payload) {
        Log.i("info", "=======sdfsdf===" + groupPosition+"=fromUser="+fromUser);
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
        Log.i("info", "=======sdfsdf===" + groupPosition+"=fromUser="+fromUser);
        // Only expansions made by the user scroll the list; expandAll after a load does not.
        if (fromUser) {
            adjustScrollPositionOnGroupExpanded(groupPosition);
        }
    }

    private void adjustScrollPositionOnGroupExpanded(int groupPosition) {
        // Scrolls so the group's children, 45dp-dimension rows, fit on screen with 16dp above and
        // below; at density 2.0 each margin is 32px.
        int childItemHeight = getActivity().getResources().getDimensionPixelSize(R.dimen.dimen_45);
        int topMargin = (int) (getActivity().getResources().getDisplayMetrics().density * 16); // top-spacing: 16dp
        int bottomMargin = topMargin; // bottom-spacing: 16dp

        mRecyclerViewExpandableItemManager.scrollToGroup(groupPosition, childItemHeight, topMargin, bottomMargin);
    }

    private boolean supportsViewElevation() {
        // True from API 21 (Lollipop) up.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * The dialog object is reused only while it stays open, since hiddenDialog nulls it, so in
     * practice every load after a hide inflates a fresh dialog_wait view. Exceptions, such as a
     * detached activity, are printed and ignored.
     */
    private void showProgressDialog(){
        try {
            if(progressDialog == null){
                progressDialog = ProgressDialog.show(getActivity(), null, null, true);
                View progress = getActivity().getLayoutInflater().inflate(R.layout.dialog_wait, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                progressDialog.setContentView(progress, params);
            }else
                progressDialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Dismisses and drops the dialog so the next showProgressDialog creates a new one; a null
     * dialog does nothing.
     */
    private void hiddenDialog(){
        try {
            if(progressDialog != null){
                progressDialog.dismiss();
                progressDialog = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Loads the tab's data for match_id; it is called on start and from the event handlers. The
     * progress dialog shown here is hidden in both callbacks.
     */
    private void initData() {
        String url = AppIntefaceUrlConfig.SCORE_20IN1;
        if(position == 0){
            url = AppIntefaceUrlConfig.SCORE_20IN1;
        }else{
            url = AppIntefaceUrlConfig.SCORE_40IN1;
        }
        VolleyTask task = new VolleyTask(getActivity(), url);
        JSONObject json = new JSONObject();

        try {
            // match_id is only sent when the bean has data; otherwise the request body is empty.
            if(match_bean.getData() != null){
                json.put("match_id", match_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgressDialog();

        task.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String result) {

                // The mapper ignores unknown fields and reads empty strings, empty arrays and
                // unknown enum values as null, so partial replies still map.
                ObjectMapper objectMapper = new ObjectMapper();
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
                JSONObject rootMaps = null;
                try {
                    rootMaps = new JSONObject(result);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                try{
                    //获取公告
                    try {
                        // The notice is optional; a parse failure here is caught by itself so the
                        // main data still loads, and it is cached separately for tab 0 and other
                        // tabs.
                        if(!rootMaps.isNull("appNotice")) {
                            AppNotice appNotice = objectMapper.readValue(rootMaps.getString("appNotice"), AppNotice.class);
                            //保存到本地
                            if (appNotice != null) {
                                if (position == 0)
                                    PersonSharePreference.setMagic20AppNotice(objectMapper.writeValueAsString(appNotice));
                                else PersonSharePreference.setMagic40AppNotice(objectMapper.writeValueAsString(appNotice));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // The data node is read twice, once into EPBasicBean for typed fields and once
                    // into a Map further down, whose keys decide which modules have content.
                    EPBasicBean ep_bean = objectMapper.readValue(rootMaps.getString("data"), EPBasicBean.class);
                    try {
                        // data_empty of 1 counts as no data only on tabs other than 0. The return
                        // skips the adapter update, but the outer finally still hides the dialog
                        // and tip.
                        if(ep_bean.getData_empty() ==  1 && position == 1){
                            //代表暂无数据
                            loadingview.showNoData();
                            return;
                        }else{
                            loadingview.hiddenLoadingView();

                            MagicShareBean share = ep_bean.getShare();
                            if(share != null){
                                ShareDataBean shareDataBean = new ShareDataBean();
                                shareDataBean.setShare_http_url(share.getLink());
                                shareDataBean.setShare_title(share.getTitle());
                                shareDataBean.setShare_text(share.getContent());
                                shareDataBean.setShare_image_url(share.getImg());
                                // The status fields are set to empty strings and only link, title,
                                // text and image come from the reply.
                                shareDataBean.setShare_status_alerts_id("");
                                shareDataBean.setShare_status_match_id("");
                                shareDataBean.setShare_status_type("");
                                shareDataBean.setShare_status_user_id("");

                                if(handler != null){
                                    Message msg = new Message();
                                    msg.obj = shareDataBean;
                                    handler.dispatchMessage(msg);
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    Map<String, Object> map = objectMapper.readValue(rootMaps.getString("data"), Map.class);
                    // Tab 0 filters configs in server order, other tabs first reorder them; if
                    // getSortConfig gets a null config list it leaves now_configs from the
                    // previous load.
                    if(position == 0){
                        now_configs = getShowConfigs(ep_bean.getConfig(),map);
                    }else {
                        getSortConfig(ep_bean.getConfig(), ep_bean.getOrder(), map);
                    }
                    // For a logged-out user or non-member, the config matched by EPConfigBean(5)
                    // is found through EPConfigBean's equals. ncConfigBean gets a shallow copy of
                    // its full module list, and the shown entry is cut down to its first module.
                    if(!PersonSharePreference.isLogInState(getActivity()) || !ep_bean.isMember() ){
                        mNcIndex = now_configs.indexOf(new EPConfigBean(5));   //找到对应内参信息
                        Logger.i("info", "=======是否包含内参啊=mIndex=" + mNcIndex);
                        // The split only happens when the match is at a position above 0.
                        if (mNcIndex > 0) {
                            ncConfigBean = new EPConfigBean(now_configs.get(mNcIndex).getId());
                            ncConfigBean.setDisplay(now_configs.get(mNcIndex).getDisplay());
                            ncConfigBean.setTitle(now_configs.get(mNcIndex).getTitle());
                            ncConfigBean.setModules((ArrayList<EPConfigBean.EventPointBasic>) ((ArrayList<EPConfigBean.EventPointBasic>) now_configs.get(mNcIndex).getModules()).clone());
                            Logger.i("info", "===1111=ncConfigBean.getModules=" + ncConfigBean.getModules().size());
                            if (ncConfigBean.getModules().size() > 1) {
                                // Removing from the end keeps the lower indices valid: 4 modules
                                // lose indices 3, 2 and 1, leaving only index 0.
                                for (int i = now_configs.get(mNcIndex).getModules().size() - 1; i >= 1; i--) {
                                    //从第二个开始除去删除
                                    now_configs.get(mNcIndex).getModules().remove(i);
                                }
                                Logger.i("info", "===22222=ncConfigBean.getModules=" + ncConfigBean.getModules().size());

                            } else {
                                ncConfigBean = null;
                            }

                        }
                    }
                    //赋予最新的资料最低消费
                    int index_new = now_configs.indexOf(new EPConfigBean(9));
                    // The config matched by EPConfigBean(9) gets the first positive is_fee among
                    // new_info entries: values "0", "3", "5" give 3, and if every entry is 0 the
                    // fee is set to 0.
                    if(index_new > 0) {
                        if (ep_bean.getNew_info() != null && ep_bean.getNew_info().getData() != null && ep_bean.getNew_info().getData().size() > 0) {
                            int fee = 0;
                            for (int i = 0; i < ep_bean.getNew_info().getData().size(); i++) {
                                EPBasicBean.new_infoBean data = ep_bean.getNew_info().getData().get(i);
                                if (StrUtil.toInt(data.getIs_fee()) > 0) {
                                    fee = StrUtil.toInt(data.getIs_fee());
                                    break;
                                }
                            }
                            now_configs.get(index_new).setIs_fee(fee);
                        }
                    }

                    // A null now_configs, for example from a null map, throws here and is caught
                    // below, so the adapter keeps its old data.
                    if(now_configs.size() == 0) loadingview.showNoData();
                    else loadingview.hiddenLoadingView();

                    //设置数据源
                    myItemAdapter.setData(new JSONObject(rootMaps.getString("data")), ep_bean, now_configs, match_bean, position,mEPInternalPriceBean);
                    // Reopens every group, including ones added by this load.
                    mRecyclerViewExpandableItemManager.expandAll();


                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    // Runs on every path out of the try, including the early return for no data
                    // and any parse failure.
                    hiddenDialog();
                    Tips.hiddenWaitingTips(getActivity());
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The progress dialog opened in initData and the waiting tip are hidden on
                // failure.
                hiddenDialog();
                Tips.hiddenWaitingTips(getActivity());
            }
        });
    }



    /**
     * Rebuilds now_configs in the order of the given id array. A null order falls back to the
     * saved sort preference, and with neither it only filters. Each order id takes the first
     * config with that id; ids not found and configs not listed are dropped, for example order
     * [3,1] over ids 1,2,3 gives [3,1]. An exception leaves now_configs as built so far.
     */
    private void getSortConfig(List<EPConfigBean> data, int[] order,Map<String, Object> map) {

        if(data == null) return;
        now_configs = new ArrayList<EPConfigBean>();
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            if(order == null){
                if(StrUtil.isNotEmpty(PersonSharePreference.getSort())) order = objectMapper.readValue(PersonSharePreference.getSort(), int[].class);
            }
            if(order == null){
                now_configs = getShowConfigs(data,map);
            }else{
                List<String> temp = new ArrayList<>();
                boolean first = false;
                // Logged-in users, and logged-out users with no saved sort key, keep the modules'
                // display flags. Otherwise a module is shown only if its key is in the saved key
                // list.
                if(PersonSharePreference.isLogInState(getActivity())){
                    first = true;
                }else{
                    if(!TextUtils.isEmpty(PersonSharePreference.getSortKey())) {
                        temp = new ObjectMapper().readValue(PersonSharePreference.getSortKey(), new TypeReference<ArrayList<String>>() {
                        });
                    }else{
                        first = true;
                    }
                }
                for (int i = 0; i < order.length; i++) {
                    for (int j = 0; j < data.size(); j++) {
                        if(order[i] == data.get(j).getId()){
                            if(!first) {
                                List<EPConfigBean.EventPointBasic> modules = data.get(j).getModules();
                                for (int k = 0; k < modules.size(); k++) {
                                    if (temp.contains(modules.get(k).getKey())) {
                                        modules.get(k).setDisplay(1);
                                    } else {
                                        modules.get(k).setDisplay(0);
                                    }
                                }
                            }
                            now_configs.add(data.get(j));
                            break;
                        }
                    }
                }
                now_configs = getShowConfigs(now_configs,map);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Keeps configs whose display is 1 and that have modules. Inside each one it keeps modules
     * with display 1, and it drops a "trainer" module only when android_show is "0". The filtered
     * list replaces the module list on the input beans themselves, and the result then goes
     * through setNulldataForConfig.
     */
    private List<EPConfigBean> getShowConfigs(List<EPConfigBean> config,Map<String, Object> map){
        if(config == null || config.size() == 0) return new ArrayList<EPConfigBean>();
        List<EPConfigBean> temp = new ArrayList<EPConfigBean>();
        for (int i = 0; i < config.size(); i++) {
            EPConfigBean configBean = config.get(i);
            if(1 == configBean.getDisplay()){
                List<EPConfigBean.EventPointBasic> moudles = configBean.getModules();
                if(moudles == null || moudles.size() <= 0){
                    continue;
                }
                List<EPConfigBean.EventPointBasic> now = new ArrayList<EPConfigBean.EventPointBasic>();
                for(int n=0; n<moudles.size(); n++){
                    // "trainer" modules are hidden only when android_show is "0"
                    if((1 == moudles.get(n).getDisplay()) && (!"0".equals(PersonSharePreference.getAndroidShow()) || !"trainer".equals(moudles.get(n).getKey()))) {
                        now.add(moudles.get(n));
                    }
                }

                configBean.setModules(now);
                temp.add(configBean);
            }
        }
        return setNulldataForConfig(temp,map);
    }

    /**
     * Drops each module whose key is missing or null in the reply map, and each config left with
     * no modules. It then adds module-less configs: id 999 at the front when zqmf_video or
     * zqmf_detail is present, id 9998 after it or at the front when league_room_list is present,
     * and id 9999 at the end when zqmf_vote is present. For example, groups A and B with all four
     * keys give [999, 9998, A, B, 9999]. It returns null for a null map or an exception.
     */
    private List<EPConfigBean> setNulldataForConfig(List<EPConfigBean> configs, Map<String, Object> map) {
        Logger.i("info", "======map==nul="+(map == null));
        if(map == null) return null;
        try {
            for (String key : map.keySet()) {
                Logger.i("info", "======key="+key+"=map解析对象===" + map.get(key));
            }
            List<EPConfigBean> temp = new ArrayList<EPConfigBean>();
            for (int i = 0; i < configs.size(); i++) {
                List<EPConfigBean.EventPointBasic> modules = configs.get(i).getModules();
                if(modules == null) continue;
                List<EPConfigBean.EventPointBasic> now = new ArrayList<EPConfigBean.EventPointBasic>();
                for (int j = 0; j < modules.size(); j++) {
                    EPConfigBean.EventPointBasic basic = modules.get(j);
                    // A key present with a JSON null value counts as missing, since map.get
                    // returns null for both.
                    if(map.get(basic.getKey()) != null) now.add(basic);
                }
                if(now.size() > 0){
                    configs.get(i).setModules(now);
                    temp.add(configs.get(i));
                }
            }
            //判断是否有视频和数据动画
            boolean zqmfVideo  = (map.get("zqmf_video")) != null;
            boolean zqmfDetail = (map.get("zqmf_detail")) != null;
            if(zqmfVideo || zqmfDetail){
                EPConfigBean epVideoConfigBean = new EPConfigBean();
                epVideoConfigBean.setId(999);
                epVideoConfigBean.setDisplay(1);
                epVideoConfigBean.setModules(new ArrayList<EPConfigBean.EventPointBasic>());
                temp.add(0, epVideoConfigBean);
            }
            boolean leangue_list = (map.get("league_room_list")) != null;
            if(leangue_list){
                EPConfigBean epVideoConfigBean = new EPConfigBean();
                epVideoConfigBean.setId(9998);
                epVideoConfigBean.setDisplay(1);
                epVideoConfigBean.setModules(new ArrayList<EPConfigBean.EventPointBasic>());
                if(zqmfVideo || zqmfDetail)
                    temp.add(1, epVideoConfigBean);
                else
                    temp.add(0, epVideoConfigBean);
            }
            //判断是否有投票
            boolean isHaveVote = (map.get("zqmf_vote")) != null;
            if(isHaveVote){
                EPConfigBean epVideoConfigBean = new EPConfigBean();
                epVideoConfigBean.setId(9999);
                epVideoConfigBean.setDisplay(1);
                epVideoConfigBean.setModules(new ArrayList<EPConfigBean.EventPointBasic>());
                temp.add(temp.size(), epVideoConfigBean);
            }
            return temp;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Switching matches reloads with the new id; the new bean must have data for the id to be
     * sent.
     */
    public void onEvent(SelMatchEventBean event_bean){
        match_id = event_bean.getMatch_id();
        match_bean = event_bean.getMatchBaseAllBean();
        initData();
    }

    /**
     * Both branches reload; the first also shows the waiting tip, which the load's callbacks hide.
     */
    public void onEvent(TrainEventBean trainEventBean){
        if(trainEventBean!=null){
            if(trainEventBean.isNotifyDataSetChanged()){
                Tips.showWaitingTips(getActivity());
                initData();
            }else{
                initData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放EventBus
        EventBus.getDefault().unregister(this);
        MagicExpandCallBack.getInst().clear();
    }

    /**
     * Only draw types 2 and 4 reload. onEvent runs on the posting thread, so the reload is posted
     * to the UI thread.
     */
    public void onEvent(LuckDrawEventBean model_base){
        if(model_base != null){
            if(2 == model_base.getLuckDrawType() || 4 == model_base.getLuckDrawType()){
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        }
    }

   public void onEvent(HallChatBean hallChatBean){
       // Only the fragment the user can see scrolls, so other tabs ignore the chat position.
       if(getUserVisibleHint()) {
           moveToPosition(hallChatBean.getPosition());
       }
   }

    /**
     * At or above the first visible item, scrollToPosition brings the target to the top. Inside
     * the visible range it scrolls by the child's top, for example first 5 and target 8 uses child
     * 3. Below the range, scrollToPosition only brings it into view at the bottom, so move lets
     * onScrolled finish aligning it to the top.
     */
    private void moveToPosition(int n) {
        mIndex = n;
        int firstItem = mLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLayoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if ( n <= lastItem ) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
            move = true;
        }
    }

}
