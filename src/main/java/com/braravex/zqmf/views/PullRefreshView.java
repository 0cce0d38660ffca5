/*
 * Hosts a pull-to-refresh list whose header, adapter and floating button are chosen once, in
 * initview, from order_type: 99 shows a CircleHeadNewView header over AlertsNewAdapter fed by
 * setheader, 0 shows a search row over CircleGuangChangAdapter fed by getHotStation, and any other
 * value shows AlertsNewAdapter fed by initData. Pull-down resets page to 1 and reloads, while
 * pull-up asks for the next page, except on the 99 layout where both directions call setheader
 * again. Each loader posts JSON through VolleyTask and parses the reply with Jackson. On success
 * it replaces the shared list on a "down" load, or appends to it on an "up" load, before handing
 * it to the adapter. The Context is cast to Activity at each use, so it must be one.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.CircleFoundActivity;
import com.braravex.zqmf.activity.circle.CircleHeadNewView;
import com.braravex.zqmf.activity.circle.CirclefabuActivity;
import com.braravex.zqmf.activity.circle.CreateCircleActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleGuangChangAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.adapter.AlertsNewAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子 广场
 */
public class PullRefreshView extends LinearLayout {

    private PullToRefreshListView pr_listview;
    private ImageView im_fabu;
    private CircleGuangChangAdapter gcAdapter;


    /**
     * Backing list for gcAdapter, which receives it at construction; getHotStation clears or
     * extends this same list and then passes it back through setList.
     */
    List<CircleUserCBean> listCircleUserBean = new ArrayList<CircleUserCBean>();
    private AlertsNewAdapter newAdapter;
    /**
     * Items gathered across pages for initData; cleared on a "down" load, extended on an "up"
     * load, then given to newAdapter as a whole.
     */
    private List<IntelligenceHomeBean.IntelligenceBean> allIntelList;
    private CircleHeadNewView circleHeadView;
    /**
     * Next page to request, starting at 1; loaders advance it after a usable reply, and pull-down,
     * refreshView and refreshGcView reset it to 1.
     */
    private int page = 1;
    private int order_type = 0;//广场
    /**
     * Cursor copied from the last item of the most recent initData page and sent, with
     * essence_order, on every request after page 1.
     */
    private String post_id;
    private String essence_order;
    private String tag = "";


    //聊天室（领跑、费领跑） 根据type 分别加载
    private int typegc;


    private MyViewOnClickLinstener mListener;
    private Context mContext;

    /**
     * Without order_type or typegc, initview builds the square layout (order_type 0), and because
     * typegc is 0 it starts no load.
     */
    public PullRefreshView(Context context) {
        super(context);
        mContext = context;
        initview();
    }

    public PullRefreshView(Context context, int order_type, String tag) {
        super(context);
        mContext = context;
        this.order_type = order_type;
        this.tag = tag;
        initview();
    }

    /**
     * Fields are assigned before initview because it branches on order_type and typegc; for
     * example order_type 0 with typegc 5 builds the square layout and immediately loads hot
     * stations of type 1.
     */
    public PullRefreshView(Context context, int typegc, int order_type, String tag) {
        super(context);
        mContext = context;
        this.order_type = order_type;
        this.typegc = typegc;
        this.tag = tag;
        initview();
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pullrefresh_lv_layout, this, true);
        pr_listview = (PullToRefreshListView) view.findViewById(R.id.lv_pull_refresh);
        im_fabu = (ImageView) view.findViewById(R.id.im_fabu);

        // The button is hidden on the home layout; on the square layout its icon stands for
        // creating a chat room, on all others for posting.
        if (order_type == 99) {
            //首页
            im_fabu.setVisibility(View.GONE);
        } else if (order_type == 0) {
            //广场
            im_fabu.setImageResource(R.drawable.cahuangjian_1x);
        } else {
            im_fabu.setImageResource(R.drawable.fabu);
        }

        im_fabu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user sees the login screen first; on success the same action runs
                // as for a logged-in user: order_type 0 opens chat room creation, anything else
                // opens the post screen. A failed login does nothing.
                if (!PersonSharePreference.isLogInState((Activity) mContext)) {
                    LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            //发帖
                            if (order_type != 0) {
                                CirclefabuActivity.show((Activity) mContext, "0", "");
                            } else {
                                //创建聊天室
                                CreateCircleActivity.show((Activity) mContext);
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    //发帖
                    if (order_type != 0) {
                        CirclefabuActivity.show((Activity) mContext, "0", "");
                    } else {
                        //创建聊天室
                        CreateCircleActivity.show((Activity) mContext);

                    }
                }

            }
        });

        // Full-width, wrap-height params for the square search header, which is inflated without
        // being attached to the list.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        allIntelList = new ArrayList<IntelligenceHomeBean.IntelligenceBean>();
        gcAdapter = new CircleGuangChangAdapter(listCircleUserBean, (Activity) mContext,2);

        newAdapter = new AlertsNewAdapter(mContext);

        // In both header branches the header is added before setAdapter, since older ListView
        // versions reject headers added after an adapter is set.
        if (order_type == 99) {
            ListView realListView = pr_listview.getRefreshableView();
            //首页
            circleHeadView = new CircleHeadNewView(mContext);
            realListView.addHeaderView(circleHeadView);
            pr_listview.setAdapter(newAdapter);
            // The home layout loads its data at once; the other non-square layouts stay empty
            // until initData or a refresh is called.
            setheader();
        } else if (order_type == 0) {
            //广场

            View viewsph = LayoutInflater.from(getContext()).inflate(R.layout.search_item, pr_listview, false);
            viewsph.setLayoutParams(params);
            pr_listview.getRefreshableView().addHeaderView(viewsph);
            pr_listview.setAdapter(gcAdapter);
            // Only typegc 5 or 6 triggers a load here, mapped to station type 1 and 2; any other
            // value leaves the square list empty until a refresh.
            if (typegc == 5)
                getHotStation("down", 1);
            else if (typegc == 6)
                getHotStation("down", 2);
            viewsph.setVisibility(View.VISIBLE);
            viewsph.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入搜索界面
                    CircleFoundActivity.show((Activity) mContext);
                }
            });

        } else {
            pr_listview.setAdapter(newAdapter);
        }
        pr_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page first makes the request ask for page 1, and the "down" flag then
                // makes the success handler clear the list instead of appending.
                page = 1;
                if (order_type != 99) {
                        //非首页
                    if(typegc==5){
                        //获取广场数据
                        getHotStation("down",1);
                    }else if(typegc==6){
                        getHotStation("down",2);
                    }else {
                        // A typegc other than 5 or 6 loads the dynamic feed, passing typegc as
                        // order_filter.
                        initData("down", typegc);
                    }
                } else {
                    setheader();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps page as advanced by the last usable reply; on the home layout it
                // reloads the header data instead of paging.
                if (order_type != 99) {
                    if(typegc==5){
                        //获取广场数据
                        getHotStation("up",1);
                    }else if(typegc==6){
                        getHotStation("up",2);
                    }else{
                        initData("up", typegc);
                    }
                } else {
                    setheader();
                }
            }

        });
        pr_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps on the square layout are ignored here; its search header has its own click
                // listener.
                if (order_type != 0) {
                    if (order_type == 99) {
                        // List positions count header rows, so the adapter index is the position
                        // minus 2 on the home layout and minus 1 on the others; for example, on
                        // home, position 2 maps to item 0.
                        IntelligenceHomeBean.IntelligenceBean bean = (IntelligenceHomeBean.IntelligenceBean) newAdapter.getItem(position -2);
                        ClutterFunction.jumpToIntellDetail((Activity) mContext, bean.getIs_live(), bean.getMatch_id(), bean.getId(), true);

                    } else {
                        IntelligenceHomeBean.IntelligenceBean bean = (IntelligenceHomeBean.IntelligenceBean) newAdapter.getItem(position -1);
                        ClutterFunction.jumpToIntellDetail((Activity) mContext, bean.getIs_live(), bean.getMatch_id(), bean.getId(), true);

                    }
                }
            }
        });
    }

    /**
     * Loads with the current typegc as order_filter without resetting page, so after earlier loads
     * it asks for the page that follows them.
     */
    public void initData() {

        initData("down", typegc);
    }

    public void initData(final String up_down, final int orderFilter) {
        // Shows a waiting tip that each success and failure path below hides again.
        Tips.showWaitingTips((Activity) mContext);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("page", page);
            jsonObj.put("order_filter", orderFilter);
            String userId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userId)) {
                jsonObj.put("user_id", userId);
            }
            // From page 2 on, the cursor taken from the last item of the previous page is sent
            // with the page number.
            if (page > 1) {
                jsonObj.put("post_id", post_id);
                jsonObj.put("essence_order", essence_order);
            }
            // order_type 4 or above is sent as 4 plus the tag, so order_type 7 sends
            // "order_type":4 with its tag; 1 to 3 are sent unchanged and 0 sends no order_type
            // key.
            if (order_type >= 4) {
//                主页。台动态 图标台动态相关 tag
                jsonObj.put("tag", tag);
                jsonObj.put("order_type", 4);
            } else if (order_type != 0) {
                jsonObj.put("order_type", order_type);
            }

        } catch (Exception e) {
            // A JSON error is only printed; the request still goes out with whatever keys were
            // already put.
            e.printStackTrace();
        }

        new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_DYNAMIC)
                .initPOST(jsonObj, true, new DataTaskListener() {

                    @Override
                    public void success(String data) {
                        try {
                            IntelligenceHomeBean bean = new ObjectMapper().readValue(data,
                                    IntelligenceHomeBean.class);
                            // Only msg_code "9004" updates the list; any other code leaves it as
                            // is, though the finally block still ends the refresh.
                            if (bean.getMsg_code().equals("9004")) {
                                List<IntelligenceHomeBean.IntelligenceBean> listthird = bean.getData().getDynamic_info();
                                // An empty page moves neither page nor the cursor, so the next
                                // pull-up asks for the same page again.
                                if (listthird != null && listthird.size() > 0) {
                                    IntelligenceHomeBean.IntelligenceBean beanpid = listthird.get(listthird.size() - 1);
                                    post_id = beanpid.getId();
                                    essence_order = beanpid.getEssence_order();
                                    page++;
                                    // For example, a "down" load of 10 items followed by an "up"
                                    // load of 10 more gives setData 20 items.
                                    if ("down".equals(up_down)) {
                                        allIntelList.clear();
                                    }
                                    allIntelList.addAll(listthird);
                                    newAdapter.setData(allIntelList, 1);

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Tips.showTips((Activity) mContext, "数据加载失败");
                        } finally {
                            // Runs on every success path, including parse errors and non-"9004"
                            // replies, so the waiting tip and refresh spinner always stop.
                            Tips.hiddenWaitingTips((Activity) mContext);
                            pr_listview.onRefreshComplete();

                        }

                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        error.printStackTrace();
                        Tips.hiddenWaitingTips((Activity) mContext);
                        Tips.showTips((Activity) mContext, error.getMessage());
                        pr_listview.onRefreshComplete();
                    }
                });
    }

    /**
     * 圈子
     *
     * @param typegc
     */
    public void refreshView(int typegc) {
        // Resets to page 1 before loading, like refreshGcView.
        page = 1;
        this.typegc = typegc;
        initData("down", typegc);
    }

    /**
     * Public entry point for reloading the home header and its hot-post list.
     */
    public void sethead() {
        setheader();
    }

    /**
     * 广场
     *
     * @param typegc
     */
    public void refreshGcView(int typegc) {
        page = 1;
        this.typegc = typegc;
        // A typegc other than 5 or 6 is stored and page reset, but no request starts.
        if (typegc == 5)
            getHotStation("down",1);
        else if (typegc == 6)
            getHotStation("down",2);
    }

    /**
     * Loads one page of station-square entries for station type 1 or 2 into listCircleUserBean,
     * clearing it first on a "down" load.
     */
    private void getHotStation(final String down_up, int type) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("page", page);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Tips.showWaitingTips((Activity) mContext);

        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.CIRCLE_STATIONSQUARE).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String obj) {
                // The waiting tip is hidden before parsing, so a parse error here shows no
                // message, only a printed trace.
                Tips.hiddenWaitingTips((Activity) mContext);
                try {
                    // An empty body or a literal "[]" returns early without touching page or the
                    // list; the finally block still calls onRefreshComplete.
                    if(TextUtils.isEmpty(obj)||obj.equals("[]")){
                        return;
                    }

                    CircleUserCBean.StationSquare cntbean = new ObjectMapper().readValue(obj, CircleUserCBean.StationSquare.class);
                    // page advances on every reply that parses, whether or not it holds any info
                    // entries.
                    page++;
                    if ("down".equals(down_up)) {
                        listCircleUserBean.clear();
                    }
                    listCircleUserBean.addAll(cntbean.getInfo());
                    gcAdapter.setList(listCircleUserBean);

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    pr_listview.onRefreshComplete();

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips((Activity) mContext);
                Tips.showTips((Activity) mContext, error.getMessage());
                pr_listview.onRefreshComplete();
            }
        });
    }


    /**
     * @Description: 分配首页的头部view的数据填充
     */
    private void setheader() {
        // Sends only user_id, with no page, so each call fetches the whole home payload again.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {

        }

        new VolleyTask((Activity) mContext, AppIntefaceUrlConfig.CIRCLE_NEWSTATION_DYNAMIC).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String obj) {
                try {
                    // homeBean is cleared first, so after a parse error or a non-"9004" reply it
                    // is null rather than stale.
                    homeBean = null;
                    CircleHomeBean cntbean = new ObjectMapper().readValue(obj, CircleHomeBean.class);
                    if ("9004".equals(cntbean.getMsg_code())) {
                        homeBean = cntbean.getData();
                        // The post list is replaced only when non-empty, so an empty list keeps
                        // the previous items on screen; the header is refreshed whenever the code
                        // is "9004".
                        if(homeBean.getPostInfo().size()>0){
                            //有热门资讯内容
                            newAdapter.setData(homeBean.getPostInfo(), 1);
                        }
                        // circleHeadView is created only on the home layout, so setheader must
                        // only run there.
                        circleHeadView.setAllData((Activity) mContext, homeBean);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    pr_listview.onRefreshComplete();

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // setheader shows no waiting tip, so failure only ends the refresh and shows the
                // error message.
                error.printStackTrace();
                pr_listview.onRefreshComplete();
                Tips.showTips((Activity) mContext, error.getMessage());
            }
        });
    }

    private CircleHomeBean.HomeBean homeBean = new CircleHomeBean.HomeBean();
    private ArrayList<ArrayList<CircleHomeBean.StationInfoBean>> stationInfo = new ArrayList<ArrayList<CircleHomeBean.StationInfoBean>>();


    /**
     * Affects only later loads and click handling; the header, adapter and button set up in
     * initview stay as built.
     */
    public void setOrder(int order, String tag) {
        this.order_type = order;
        this.tag = tag;
    }

    public PullToRefreshListView getPr_listview() {
        return pr_listview;
    }

    /**
     * The refresh and item-click listeners stay on the list initview set up; a list passed in here
     * gets none of them.
     */
    public void setPr_listview(PullToRefreshListView pr_listview) {
        this.pr_listview = pr_listview;
    }

    public interface MyViewOnClickLinstener {

        public abstract void onMyClick(int which);
    }

    public void setmListener(MyViewOnClickLinstener mListener) {
        this.mListener = mListener;
    }


    public int getTypegc() {
        return typegc;
    }

    /**
     * Changes which loader later refreshes use, without starting a load.
     */
    public void setTypegc(int typegc) {
        this.typegc = typegc;
    }


}
