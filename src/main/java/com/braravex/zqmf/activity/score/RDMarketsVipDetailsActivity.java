/*
 * Shows one VIP expert's detail page. It posts the expert id to the detail endpoint and fills the
 * header, the shop view, the ROI chart and a first set of service records. As the list is scrolled
 * to its end, it pages further records from a second endpoint. initData drives the load and hands
 * the parsed bean to setDataForView, which on a full refresh also resets the record list to page
 * one; getvip then appends pages into the same recordBeans list the adapter shows. detailBeanVip
 * is shared by the load, the follow button and FocusMatch, which writes the new follow state back
 * into it; EventBus registration in setupViews and unregistration in onDestroy bracket the two
 * onEvent reload hooks.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.score.adapter.RecordVipRoiAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.bean.eventbus.BuyVipStatusEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LineChartView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.ProductVipDescView1;
import com.braravex.zqmf.views.ProductVipShoopView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * vip专家详情界面
 */
public class RDMarketsVipDetailsActivity extends BasicActivity {

    private ImageView iv_share;
    private ListView lv_service_record;
    private CommonTopView topview;
    private LoadingView loadingview;
    private ImageView iv_user_heard, iv_focus;
    private TextView tv_user_title, tv_user_desc, tv_visit_num, tv_profit_num, tv_service_record;
    private LineChartView linechartview;
    private RelativeLayout rl_roi;
    /**
     * Latest parsed detail data, replaced on every successful load and read later by the follow
     * button, so its is_guanzhu has to match what the follow icon shows.
     */
    private VipDetailBean.VipDetailDataBean detailBeanVip;
    private String expert_id;
    private String titlename;
    private Boolean byshow = false;
    private ProductVipDescView1 pvd_view;
    private ProductVipShoopView product_view_shoop;
    /**
     * Cleared once a later page returns fewer than 10 records; scrolling to the end then only
     * shows the no-more-data tip. A full refresh sets it back to true.
     */
    private boolean isCanLoading = true;
    private RecordVipRoiAdapter recordRoiAdapter;
    /**
     * Number of the last record page requested. Page 1 is the records that come inside the detail
     * response, so the first scroll load asks for page 2; a failed getvip steps it back.
     */
    private int pageNO = 1;
    /**
     * lastVisibleIndex counts the list header, so it is compared directly with the adapter count,
     * which does not include the header.
     */
    private int lastVisibleIndex = 0, //最后一个可见的 item 的位置
            visibleItemCount = 0;//当前一页需要显示的 item 数量
    private long last_time = 0;//记录上一次点击列表项的时间
    /**
     * Holds the record last tapped; the initial empty instance is overwritten by each item click.
     */
    private VipDetailBean.RecordBean recordBean;

    /**
     * Starts this screen with two extras, which onInitParams reads back under the same keys.
     */
    public static void show(Activity context, String expert_id, boolean byshow) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, RDMarketsVipDetailsActivity.class);
        bundle.putString("expert_id", expert_id);
        bundle.putBoolean("byshow", byshow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        expert_id = params.getString("expert_id");
        byshow = params.getBoolean("byshow");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // The layout has to be set before the init methods call findViewById. Registering here
        // lets posted events reach the onEvent methods for the life of the screen.
        setContentView(R.layout.recommended_vip_details);
        EventBus.getDefault().register(this);
        initTopView();
        initView();
    }

    private void initTopView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        // The right-hand title text is made visible and opens the rules page in a web view, with
        // expert_id appended as a query parameter.
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.setRightTextViewText("规则  ");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWebViewActivity.show(RDMarketsVipDetailsActivity.this, "http://app.scoreapp.example/app/VipExpert/rules?expert_id=" + expert_id, "规则详情");
            }
        });
    }

    private void initView() {

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        recordBean = new VipDetailBean.RecordBean();
        // Tapping the loading view after a failure retries with a full refresh.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });


        lv_service_record = (ListView) findViewById(R.id.lv_service_record);
        iv_user_heard = (ImageView) findViewById(R.id.iv_user_heard);

        // The header holds the record title, description view and ROI chart, so those views are
        // looked up in head rather than in the activity. It becomes list position 0, which is why
        // item clicks subtract one.
        View head = LayoutInflater.from(RDMarketsVipDetailsActivity.this).inflate(R.layout.recommended_vip_details_head, null);
        lv_service_record.addHeaderView(head);

        // These views live in the activity layout, outside the list header.
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_focus = (ImageView) findViewById(R.id.iv_focus);
        tv_user_title = (TextView) findViewById(R.id.tv_user_title);
        tv_user_desc = (TextView) findViewById(R.id.tv_user_desc);
        tv_visit_num = (TextView) findViewById(R.id.tv_visit_num);
        tv_profit_num = (TextView) findViewById(R.id.tv_profit_num);

        tv_service_record = (TextView) head.findViewById(R.id.tv_service_record);
        pvd_view = (ProductVipDescView1) head.findViewById(R.id.pvd_view);

        rl_roi = (RelativeLayout) head.findViewById(R.id.rl_roi);
        linechartview = (LineChartView) head.findViewById(R.id.linechartview);

        product_view_shoop = (ProductVipShoopView) findViewById(R.id.product_view_shoop);


        // The adapter starts empty; setDataForView and getvip later hand it the recordBeans list.
        recordRoiAdapter = new RecordVipRoiAdapter(RDMarketsVipDetailsActivity.this);
        lv_service_record.setAdapter(recordRoiAdapter);

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });
        /**
         *listview的滚动监听
         */
        lv_service_record.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Adapter count excludes the header while lastVisibleIndex includes it, so
                // equality means the last record row is on screen. Example: with 10 records the
                // rows sit at positions 1 to 10; first visible 4 with 7 visible gives 4+7-1 = 10,
                // equal to the count of 10.
                int lastIndex = recordRoiAdapter.getCount();
                Logger.i("------lastIndex---->" + lastIndex + "----isCanloading--->" + isCanLoading);
                // The check runs only when scrolling comes to rest, not on every onScroll call, so
                // a slow drag past the end does not send repeated requests.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == lastIndex) {
                    if (isCanLoading) {
                        // The page is advanced before the request; getvip's fail path steps it
                        // back when it is above 1.
                        pageNO++;
                        getvip();
                    } else {
                        Tips.showTips(RDMarketsVipDetailsActivity.this, R.string.common_nomore_data);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                RDMarketsVipDetailsActivity.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + RDMarketsVipDetailsActivity.this.visibleItemCount - 1;
                Logger.i("------lastVisibleIndex---->" + lastVisibleIndex);
            }
        });

        lv_service_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtract one for the header view; a tap on the header gives -1 and is ignored.
                int trueposition = position - 1;
                if (trueposition < 0) {
                    return;
                }

                // Indexes recordBeans, the same list most recently given to the adapter, so
                // positions line up with rows.
                recordBean = recordBeans.get(trueposition);

                // The record opens only when Tools.LongSpace accepts the gap between now and
                // last_time. Both branches reset last_time, so each tap is measured from the tap
                // before it.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if (recordBean != null) {
                        // Both timestamps are reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd
                        // and joined with 至 and a line break, giving a two-line period label.
                        String bytime = Tools.getStringToStr(recordBean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "至\n" + Tools.getStringToStr(recordBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                        // For a box_num equal to the string 0 only the 暂无推荐 tip is shown; any
                        // other value opens the recommendation screen with this record's id,
                        // expert id and mode 2.
                        if (!recordBean.getBox_num().equals("0")) {
                            RDMarketsVipRecomActivity.show(RDMarketsVipDetailsActivity.this, bytime, recordBean.getId(), recordBean.getExpert_id(), 2);
                        } else {
                            Tips.showTips(RDMarketsVipDetailsActivity.this, "暂无推荐");
                        }
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        // The first load is a full refresh.
        initData(true);
    }

    /**
     * With mberefresh true the whole page is redrawn and the record list reset. With false, as
     * sent by the vip_refresh event, only the shop view is refreshed.
     */
    private void initData(final boolean mberefresh) {

        String url = AppIntefaceUrlConfig.VIP_DETAIL;
        JSONObject parma = new JSONObject();
        try {
            // user_id is added only for a logged-in user; expert_id is sent in both cases.
            if (PersonSharePreference.isLogInState(this))
                parma.put("user_id", PersonSharePreference.getUserLogInId());
            parma.put("expert_id", expert_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(this, url);
        task.initPOST(parma, true, new DataTaskListener() {
            @Override
            public void success(String result) {

                ObjectMapper mapper = new ObjectMapper();

                try {

                    // Any parse or view exception in this block lands in the catch, which shows
                    // the loading failure view instead of hiding it.
                    VipDetailBean vipDetailBean = mapper.readValue(result, VipDetailBean.class);

                    detailBeanVip = vipDetailBean.getData();
                    topview.setAppTitle(detailBeanVip.getExpert_name());


                    // The server time from the response is passed through for the description
                    // view.
                    setDataForView(detailBeanVip, vipDetailBean.getServer_time(), mberefresh);

                    // The expert name and description are also written to string preferences under
                    // expert_name and expert_desc.
                    PersonSharePreference.setStringMes("expert_name", detailBeanVip.getExpert_name());
                    PersonSharePreference.setStringMes("expert_desc", detailBeanVip.getExpert_disc());
                    if (detailBeanVip != null) {
                        if (detailBeanVip.getBlockprice() != null && detailBeanVip.getBlockprice().size() > 0) {
                            VipListBean.DataBean.blockpriceBean _blockpriceBean = (VipListBean.DataBean.blockpriceBean) detailBeanVip.getBlockprice().get(0);
                            Tools.expertPay(RDMarketsVipDetailsActivity.this, expert_id, false, StrUtil.toDouble(_blockpriceBean.getPrice()), false, detailBeanVip.getExpert_name(), "", "", detailBeanVip.getId(), 0, 0);

                        }
                    }

                    // The loading overlay is hidden only after the data has been applied.
                    loadingview.hiddenLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // Network failure leaves the page behind the failure view, whose tap retries
                // through initData(true).
                loadingview.loadingFail();
            }
        });
    }

    /**
     * Loads page pageNO of service records and appends it to recordBeans, so the caller sets
     * pageNO first. A waiting tip stays up until the response and is hidden in finally on success
     * or in fail.
     */
    public void getvip() {
        Tips.showWaitingTips(RDMarketsVipDetailsActivity.this);
        String targetUrl = AppIntefaceUrlConfig.VIP_record;
        JSONObject parma = new JSONObject();
        try {
            parma.put("expert_id", expert_id);
            parma.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(RDMarketsVipDetailsActivity.this, targetUrl);
        task.initPOST(parma, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    JSONObject jsonObject = new JSONObject(result);

                    // Records are appended only when msg_code is 9004; any other code leaves the
                    // list unchanged and shows no tip.
                    if ("9004".equals(jsonObject.optString("msg_code"))) {
                        List<VipDetailBean.RecordBean> pageRecords = mapper.readValue(jsonObject.optString("data"), new TypeReference<List<VipDetailBean.RecordBean>>() {
                        });
                        // A short page after page 1 marks the end. With pages of 10, page 3
                        // returning 4 records sets isCanLoading false, and those 4 are still
                        // appended below.
                        if (pageRecords != null && pageRecords.size() < 10 && pageNO != 1) {
                            isCanLoading = false;
                            Tips.showTips(RDMarketsVipDetailsActivity.this, R.string.common_nomore_data);
                            isCanLoading = false;
                        }

                        // Appending to recordBeans and passing it again makes the adapter show the
                        // grown list.
                        recordBeans.addAll(pageRecords);
                        recordRoiAdapter.setList(recordBeans);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipDetailsActivity.this, "数据加载失败");
                } finally {
                    Tips.hiddenWaitingTips(RDMarketsVipDetailsActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Rolls back the increment made before the request, so the next scroll asks for
                // the same page again; page 1 is never lowered.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.showTips(RDMarketsVipDetailsActivity.this, error.getMessage());
                Tips.hiddenWaitingTips(RDMarketsVipDetailsActivity.this);
            }
        });

    }

    List<VipDetailBean.RecordBean> recordBeans = new ArrayList();

    /**
     * On every call the detail fields are copied into a VipListBean.DataBean for the shop view.
     * Only when mberefresh is true are the header, follow button, description, ROI chart and
     * record list filled. Separate try blocks keep a shop-view failure from stopping the rest.
     */
    private void setDataForView(final VipDetailBean.VipDetailDataBean detailBean,
                                int nowtime, boolean mberefresh) {

        if (detailBean == null) {
            return;
        }

        try {
            VipListBean.DataBean vipListbean = new VipListBean.DataBean();
            vipListbean.setMgr_user_member(detailBean.getMgr_user_member());
            vipListbean.setId(detailBean.getId());
            vipListbean.setExpert_name(detailBean.getExpert_name());
            vipListbean.setBlock_id(detailBean.getBlock_id());
            vipListbean.setStart_time(detailBean.getStart_time());
            vipListbean.setEnd_time(detailBean.getEnd_time());

            vipListbean.setMgr_super(detailBean.getMgr_super());
            // Status is an int in the detail bean and a string in the list bean, hence the
            // conversion.
            vipListbean.setStatus(Integer.toString(detailBean.getStatus()));
            vipListbean.setUserid(detailBean.getUserid());
            vipListbean.setBlockprice(detailBean.getBlockprice());
            vipListbean.setDefault_price(detailBean.getDefault_price());
            vipListbean.setExpert_disc(detailBean.getExpert_disc());

            product_view_shoop.setDataForView(vipListbean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Partial reloads stop here, leaving the header and the paged record list as they are.
            if (!mberefresh) {
                return;
            }


            if (!TextUtils.isEmpty(detailBean.getExpert_img())) {
                // Without an image URL the default head image is set directly.
                GlideImageUtil.getInstance().glideCircleLoadImage(this, detailBean.getExpert_img(), iv_user_heard, 0, R.drawable.error_heard);
            } else {
                iv_user_heard.setImageResource(R.drawable.error_heard);
            }
            if (!TextUtils.isEmpty(detailBean.getExpert_name())) {
                tv_user_title.setText(detailBean.getExpert_info());
            } else {
                tv_user_title.setText("");
            }

            if (!TextUtils.isEmpty(detailBean.getExpert_disc())) {
                tv_user_desc.setText(detailBean.getExpert_disc());
            } else {
                tv_user_desc.setText("");
            }

            if (!TextUtils.isEmpty(detailBean.getVisit_num())) {
                tv_visit_num.setText(detailBean.getVisit_num());
            } else {
                tv_visit_num.setText("");
            }

            if (!TextUtils.isEmpty(detailBean.getProfit_num())) {
                tv_profit_num.setText(detailBean.getProfit_num());
            } else {
                tv_profit_num.setText("");
            }

            // The icon follows is_guanzhu: 1 shows vip_focus, any other value vip_focus2x.
            setFocusState(detailBean.getIs_guanzhu());

            // The listener is set again on each full refresh, replacing the previous one.
            iv_focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PersonSharePreference.isLogInState(RDMarketsVipDetailsActivity.this)) {
                        // is_guanzhu is read at click time, not when the listener is set.
                        // FocusMatch writes the new state back into detailBeanVip, which is the
                        // bean read here, so the next tap sends the opposite action.
                        FocusMatch(detailBeanVip.getUserid(), detailBeanVip.getIs_guanzhu() == 1 ? "del" : "add");

                    } else {
                        // When not logged in, the login screen is shown and the same toggle runs
                        // from its success callback; a failed login does nothing.
                        LoginActivity.show(RDMarketsVipDetailsActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                FocusMatch(detailBeanVip.getUserid(), detailBeanVip.getIs_guanzhu() == 1 ? "del" : "add");
                            }

                            @Override
                            public void onFail() {
                            }
                        });
                    }
                }
            });
            //数据说明


            pvd_view.setDataForView(detailBean, nowtime, expert_id, this);


            // Each ROI entry's roi string is parsed with Double.parseDouble and its roi_num with
            // StrUtil.toInt into a chart value bean, in the order received.
            if (detailBean.getRoi_data() != null && detailBean.getRoi_data().size() > 0) {

                rl_roi.setVisibility(View.VISIBLE);

                ArrayList<PagerHomeUserBean.RoiDataValuseBean> roi_data = new ArrayList<PagerHomeUserBean.RoiDataValuseBean>();

                for (int i = 0; i < detailBean.getRoi_data().size(); i++) {
                    PagerHomeUserBean.RoiDataValuseBean valuseBean = new PagerHomeUserBean.RoiDataValuseBean();
                    valuseBean.setRoi(Double.parseDouble(detailBean.getRoi_data().get(i).getRoi()));
                    valuseBean.setCount(StrUtil.toInt(detailBean.getRoi_data().get(i).getRoi_num()));
                    roi_data.add(valuseBean);
                }
                linechartview.setLineChartData(roi_data);
            } else {
                rl_roi.setVisibility(View.VISIBLE);
            }

            try {


                // The title shows the count when present; for example, a zhanji_count of 12 gives
                // 服务战绩(已推荐12期).
                if (!TextUtils.isEmpty(detailBean.getZhanji_count())) {

                    String zhanji_count = detailBean.getZhanji_count();

                    tv_service_record.setText("服务战绩(已推荐" + zhanji_count + "期)");
                } else {
                    tv_service_record.setText("服务战绩");
                }

                Logger.i("------recordBeans----->" + recordBeans);
                // A new list, page 1 and isCanLoading true restart paging, so the scroll loader
                // next asks for page 2. Records from earlier pages are dropped.
                recordBeans = new ArrayList<>();
                pageNO = 1;
                isCanLoading = true;
                // The first records arrive inside the detail response; getvip adds the later
                // pages.
                List<VipDetailBean.RecordBean> recordBeansvip = detailBean.getRecord();
                if (recordBeansvip != null && recordBeansvip.size() > 0) {
                    recordBeans.addAll(recordBeansvip);
                }
                recordRoiAdapter.setList(recordBeans);

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置关注按钮状态
    private void setFocusState(int focusStatus) {
        // Only 1 counts as followed; FocusMatch passes 2 after an unfollow, which falls into the
        // else branch.
        if (focusStatus == 1) {
            iv_focus.setImageResource(R.drawable.vip_focus);
        } else {
            iv_focus.setImageResource(R.drawable.vip_focus2x);
        }
    }


    /**
     * 关注或取消关注专家
     */
    private void FocusMatch(String gz_user_id, final String status) {

        // Sends the follow action for gz_user_id with the current user as fans_id, adding each
        // field only when non-empty. status is del to unfollow and add to follow.
        String url = AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU;

        JSONObject parma = new JSONObject();
        try {
            if (!TextUtils.isEmpty(gz_user_id)) {
                parma.put("gz_user_id", gz_user_id);

            }
            String userLogInId = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(userLogInId)) {
                parma.put("fans_id", userLogInId);

            }
            if (!TextUtils.isEmpty(status))
                parma.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(RDMarketsVipDetailsActivity.this, url);
        task.initPOST(parma, true, new DataTaskListener() {

            @Override
            public void success(String result) {

                try {

                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean baseBean = mapper.readValue(result, BaseBean.class);
                    // On msg_code 9004 both the icon and detailBeanVip's is_guanzhu are updated,
                    // so the next tap sends the opposite action. On any other code only a failure
                    // tip is shown and the state is unchanged.
                    if (baseBean.getMsg_code().equals("9004")) {
                        if ("del".equals(status)) {
                            Tips.showTips(RDMarketsVipDetailsActivity.this, getResources().getString(R.string.focus_sucess_cancel));
                            setFocusState(2);
                            detailBeanVip.setIs_guanzhu(0);
                        } else {
                            Tips.showTips(RDMarketsVipDetailsActivity.this, getResources().getString(R.string.focus_sucess));
                            setFocusState(1);
                            detailBeanVip.setIs_guanzhu(1);
                        }
                    } else {
                        if ("del".equals(status)) {
                            Tips.showTips(RDMarketsVipDetailsActivity.this, getResources().getString(R.string.focus_fail_cancel));
                        } else {
                            Tips.showTips(RDMarketsVipDetailsActivity.this, getResources().getString(R.string.focus_fail));
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only logged; the icon and bean keep their old state, so the
                // next tap repeats the same action.
                error.printStackTrace();

            }
        });

    }

    /**
     * EventBus calls this for any posted String; only vip_refresh triggers a partial reload.
     */
    @SuppressWarnings("unused")
    public void onEvent(String flush) {
        if (flush != null) {
            if (flush.equals("vip_refresh")) {
                initData(false);
            }
        }

    }

    /**
     * A successful purchase triggers a full reload, which also restarts the record list at page 1.
     */
    public void onEvent(BuyVipStatusEventBean buyVipStatusEventBean) {
        Log.i("fhp", RDMarketsVipDetailsActivity.class.getSimpleName() + " -> " + "onEvent(BuyVipStatusEventBean) >> buyVipStatusEventBean=" + buyVipStatusEventBean.toString());
        if (buyVipStatusEventBean.isSuccess()) {
            initData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that events posted after the screen is destroyed no longer reach it.
        EventBus.getDefault().unregister(this);
    }
}
