/*
 * Loads one expert's detail from the VIP detail endpoint and binds it into views of a page owned
 * by the calling activity. The caller supplies the activity, expert id and two outside views
 * through setActivity, then calls initView with the inflated layout before initData, because
 * initData and its reply fill the fields found there. The reply is parsed with Jackson, and the
 * first price block is handed to Tools.expertPay. setDataForView copies selected fields into a
 * VipListBean.DataBean for the purchase view and, only when show is true, fills the description,
 * ROI chart and a short service record list.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipRecordActivity;
import com.braravex.zqmf.activity.score.adapter.RecordVipRoi1Adapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LineChartView;
import com.braravex.zqmf.views.ProductVipDescView;
import com.braravex.zqmf.views.ProductVipShoopView;
import com.braravex.zqmf.views.StickyScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonDirectView {
    private Activity activity;
    private String expert_id;
    private String titlename;
    private TextView tv_ph_week;
    private TextView tv_ph_current;
    private VipDetailBean.VipDetailDataBean detailBeanVip;
    private TextView tv_service_record;
    private TextView tv_x_dw, tv_line_x;
    private Boolean byshow = false;
    private RecyclerView lv_service_record;
    private ProductVipDescView pvd_view;
    private RelativeLayout rl_roi;
    private LineChartView mlc_roi;
    private RecordVipRoi1Adapter recordRoiAdapter;
    private ProductVipShoopView product_view_shoop;
    private StickyScrollView stickyScrollView;


    /**
     * Stores the references used later; product_view_shoop receives the copied VIP data on each
     * reply with data, and a null stickyScrollView only turns setScrollView into a no-op.
     */
    public void setActivity(Activity activity, String expert_id, boolean showlogin, ProductVipShoopView product_view_shoop, StickyScrollView stickyScrollView) {
        this.activity = activity;
        this.expert_id = expert_id;
        this.byshow = showlogin;
        this.product_view_shoop = product_view_shoop;
        this.stickyScrollView = stickyScrollView;
    }

    public void setScrollView() {
        if (stickyScrollView != null) {
            // Posting queues the scroll on the view's UI thread, so it runs after work already
            // queued there instead of at once.
            stickyScrollView.post(new Runnable() {
                @Override
                public void run() {
                    stickyScrollView.fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    public void initView(View viewPerson) {
        tv_ph_week = (TextView) viewPerson.findViewById(R.id.tv_ph_week);
        tv_ph_current = (TextView) viewPerson.findViewById(R.id.tv_ph_current);
        tv_service_record = (TextView) viewPerson.findViewById(R.id.tv_service_record);
        pvd_view = (ProductVipDescView) viewPerson.findViewById(R.id.pvd_view);
        rl_roi = (RelativeLayout) viewPerson.findViewById(R.id.rl_roi);
        mlc_roi = (LineChartView) viewPerson.findViewById(R.id.lc_roii);
        tv_x_dw = (TextView) viewPerson.findViewById(R.id.tv_x_dw);
        tv_line_x = (TextView) viewPerson.findViewById(R.id.tv_line_x);
        //服务战绩
        lv_service_record = (RecyclerView) viewPerson.findViewById(R.id.lv_service_record);
    }


    public void initData(final boolean show) {
        // A new adapter is created and attached on each initData call, so calling it again
        // replaces the list shown.
        recordRoiAdapter = new RecordVipRoi1Adapter(activity);
        lv_service_record.setLayoutManager(new LinearLayoutManager(activity));
        lv_service_record.setAdapter(recordRoiAdapter);
        // Keeps the nested list from taking focus, which would otherwise make the enclosing scroll
        // view jump to it.
        lv_service_record.setFocusable(false);
        recordRoiAdapter.setOnItemClickListener(new RecordVipRoi1Adapter.OnRecyclerViewItemClickListener() {
            // Any row tap opens the full record screen for this expert; the tapped record itself
            // is not used.
            @Override
            public void onItemClick(View view, VipDetailBean.RecordBean recordBean) {
                //点击跳转到更多全部
                RDMarketsVipRecordActivity.show(activity, "服务战绩", expert_id);
            }
        });

        //请求专家详情
        String url = AppIntefaceUrlConfig.VIP_DETAIL;
        JSONObject objects = new JSONObject();
        Tips.showWaitingTips(activity);
        try {
            // user_id goes in only for a logged-in user, while expert_id is always sent.
            if (PersonSharePreference.isLogInState(activity)) {
                objects.put("user_id", PersonSharePreference.getUserLogInId());
            }
            objects.put("expert_id", expert_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, url).initPOST(objects, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                ObjectMapper om = new ObjectMapper();
                try {
                    // The whole reply is bound to VipDetailBean; its data part is kept in
                    // detailBeanVip and its name and description are also saved to shared
                    // preferences.
                    VipDetailBean vipInfo = om.readValue(result, VipDetailBean.class);
                    detailBeanVip = vipInfo.getData();

                    if (detailBeanVip != null) {
                        PersonSharePreference.setStringMes("expert_name", detailBeanVip.getExpert_name());
                        PersonSharePreference.setStringMes("expert_desc", detailBeanVip.getExpert_disc());
                        tv_ph_week.setText(detailBeanVip.getProfit_num());
                        tv_ph_current.setText(detailBeanVip.getVisit_num());
                    }
                    // setDataForView is called even when data is null and returns at once in that
                    // case.
                    setDataForView(detailBeanVip, vipInfo.getServer_time(), show);

                    if (detailBeanVip != null) {
                        if (detailBeanVip.getBlockprice() != null && detailBeanVip.getBlockprice().size() > 0) {
                            VipListBean.DataBean.blockpriceBean blockpriceBean = detailBeanVip.getBlockprice().get(0);
                            Tools.expertPay(activity, expert_id, false, StrUtil.toDouble(blockpriceBean.getPrice()), false, detailBeanVip.getExpert_name(), "", "", detailBeanVip.getId(), 0.0, 0.0);
                        }
                    }

                } catch (Exception e) {
                    // Any parse or binding error is only logged, and the finally block still hides
                    // the waiting tip.
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(activity);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure nothing is shown beyond removing the waiting tip.
                Tips.hiddenWaitingTips(activity);
            }
        });
    }

    /**
     * 把详情转换为VipListBean.DataBean后设置到视图
     */
    private void setDataForView(VipDetailBean.VipDetailDataBean detailBeanVip, int server_time, final boolean show) {
        if (detailBeanVip == null) return;
        try {
            // The copy sits in its own try, so a failure here is logged and the show-only section
            // below still runs.
            VipListBean.DataBean vipDataClass = new VipListBean.DataBean();
            vipDataClass.setMgr_user_member(detailBeanVip.getMgr_user_member());
            vipDataClass.setId(detailBeanVip.getId());
            vipDataClass.setBlock_id(detailBeanVip.getBlock_id());
            vipDataClass.setStart_time(detailBeanVip.getStart_time());
            vipDataClass.setEnd_time(detailBeanVip.getEnd_time());
            vipDataClass.setStatus(Integer.toString(detailBeanVip.getStatus()));
            vipDataClass.setMgr_super(detailBeanVip.getMgr_super());
            vipDataClass.setStatus(Integer.toString(detailBeanVip.getStatus()));
            vipDataClass.setUserid(detailBeanVip.getUserid());
            vipDataClass.setBlockprice(detailBeanVip.getBlockprice());

            product_view_shoop.setDataForView(vipDataClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With show false the purchase view is still filled above, but the description, chart
            // and records are left untouched.
            if (!show) return;
            pvd_view.setDataForView(detailBeanVip, server_time, expert_id, activity);

            // With ROI points the chart and axis labels are shown; each point's roi is parsed with
            // Double.parseDouble and its count with StrUtil.toInt, so roi "1.25" with roi_num "8"
            // becomes 1.25 and 8. A roi that cannot be parsed throws, and the outer catch then
            // skips the record section.
            if (detailBeanVip.getRoi_data() != null && detailBeanVip.getRoi_data().size() > 0) {
                rl_roi.setVisibility(View.VISIBLE);
                tv_x_dw.setVisibility(View.VISIBLE);
                tv_line_x.setVisibility(View.VISIBLE);
                ArrayList<PagerHomeUserBean.RoiDataValuseBean> roiData = new ArrayList<PagerHomeUserBean.RoiDataValuseBean>();
                for (int i = 0; i < detailBeanVip.getRoi_data().size(); i++) {
                    PagerHomeUserBean.RoiDataValuseBean roiBean = new PagerHomeUserBean.RoiDataValuseBean();
                    roiBean.setRoi(Double.parseDouble(detailBeanVip.getRoi_data().get(i).getRoi()));
                    roiBean.setCount(StrUtil.toInt(detailBeanVip.getRoi_data().get(i).getRoi_num()));
                    roiData.add(roiBean);
                }
                mlc_roi.setLineChartData(roiData);
            } else {
                // Without points the ROI block stays visible, but the two axis labels are hidden.
                rl_roi.setVisibility(View.VISIBLE);
                tv_x_dw.setVisibility(View.GONE);
                tv_line_x.setVisibility(View.GONE);
            }
            //设置服务战绩的过滤规则

            try {
                // Example: zhanji_count "12" gives "服务战绩(已推荐12期)", and an empty or null count
                // gives the bare title.
                if (!TextUtils.isEmpty(detailBeanVip.getZhanji_count())) {
                    tv_service_record.setText("服务战绩(已推荐" + detailBeanVip.getZhanji_count() + "期)");
                } else {
                    tv_service_record.setText("服务战绩");
                }
                //最多显示两条战绩
                List<VipDetailBean.RecordBean> list = detailBeanVip.getRecord();
                // Lists longer than one are cut to their first two entries, so five records show
                // two; a single record or null passes through unchanged.
                if (list != null && list.size() > 1)
                    list = detailBeanVip.getRecord().subList(0, 2);

                recordRoiAdapter.setList(list);
            } catch (Exception e) {
                // The inner catch keeps a record failure from reaching the outer one, so the chart
                // already drawn stays.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
