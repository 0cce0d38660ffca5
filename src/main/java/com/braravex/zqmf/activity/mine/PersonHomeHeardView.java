/*
 * A compound LinearLayout that inflates one profile-header layout and fills it in one of two
 * modes. setDataForView fills the full profile: the ROI summary, a recommendation-count block
 * chosen by type, ranking rows, two pie charts and one of three ROI line charts. setData switches
 * to a statistics mode instead, which hides the profile parts and reuses the same title and value
 * text views. update refreshes the praise and disdain counts only when its box_id matches the one
 * stored by setDataForView, so setDataForView has to run first. The click listeners read the type,
 * myhomeBean and activity fields when they are tapped, so they follow the most recent
 * setDataForView and setActivity calls.
 */
package com.braravex.zqmf.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.score.RDMarketsListviewActivity;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.LineChartView;
import com.braravex.zqmf.views.PiechartView;
import com.braravex.zqmf.views.RankingItemView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonHomeHeardView extends LinearLayout {

    private TextView tv_praise, tv_disdain;//好评  差评
    /**
     * Holds the id of the first box_info entry, set in setDataForView. Until then it is null, so
     * the equals check in update never matches and no counts change.
     */
    private String box_id;//用于判断是不是当前的推荐
    private Context mContext;
    private ImageView image;
    /**
     * Overwritten with each leaderboard entry inside the ranking loop, so afterwards it holds the
     * last one. Each row's listener gets its own entry through MyOnclick rather than reading this
     * field.
     */
    private PagerHomeUserBean.LeaderBoderBean boderBean = null;
    /**
     * Kept so myDistributionJump can pass the current data to PHomeDistributionActivity when a pie
     * chart or its title is tapped.
     */
    private PagerHomeUserBean myhomeBean;
    private PersonalHomeHeardBoxCountView ph_boxcount_view;
    /**
     * Launch context for ranking clicks; MyOnclick and the fallback row both pass it to
     * RDMarketsListviewActivity.show.
     */
    private Activity activity;
    private Button btn_res;
    private ImageView iv_no_reason_1;

    /**
     * Needs to be called before a ranking row is tapped, because the row listeners read this field
     * at click time.
     */
    public void setActivity(Activity mActivity) {
        this.activity = mActivity;
    }


    /**
     * Both constructors call initview, so every view reference is bound before any setter can run.
     */
    public PersonHomeHeardView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    public PersonHomeHeardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    private PiechartView piechartView1, piechartView2;//饼状图
    private LineChartView linechartview, linechartview1, linechartview2;
    private TextView tv_total_title, tv_week_title, tv_month_title, tv_current_title;//漏斗标题
    private TextView tv_sp_title, tv_sp, tv_mcup, tv_month_reward;//漏斗的数据
    private TextView tv_ph_week, tv_ph_month, tv_ph_current, tv_rate_moon, tv_ph_reward_money;

    private TextView tv_team_name, tv_recommend_name, tv_recommend_price, tv_time, tv_match_mes, tv_match_ls,
            tv_match_time, tv_match_result, tv_price_time_over, tv_price_dw;
    private LinearLayout ll_week_month_current, ll_person_head, ll_personal_rate4, ll_ranking, ll_ranking_layout, ll_new_recomment;
    private ImageView im_new;
    private RelativeLayout rl_pc_recomment_title, rl_pc_sp_title, rl_person_page_red;
    private RelativeLayout rl_lc_roi, rl_roi, rl_box_count;
    private TextView tv_box_count;
    private TextView tv_pc_sp_title;

    /**
     * Inflates with attachToRoot true, so LayoutInflater returns this layout itself and every
     * findViewById searches its new children.
     */
    private void initview() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.person_home_heard_view, this,
                true);
        // Because view is this layout, this sets the header's own parameters: full parent width
        // and height that wraps its content.
        view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        ll_new_recomment = (LinearLayout) view.findViewById(R.id.ll_new_recomment);
        rl_pc_recomment_title = (RelativeLayout) view.findViewById(R.id.rl_pc_recomment_title);//饼状图标题包含层
        rl_pc_sp_title = (RelativeLayout) view.findViewById(R.id.rl_pc_sp_title);
        rl_lc_roi = (RelativeLayout) view.findViewById(R.id.rl_lc_roi);//roi折线图
        rl_roi = (RelativeLayout) view.findViewById(R.id.rl_roi);//roi折线图总区域
        tv_pc_sp_title = (TextView) view.findViewById(R.id.tv_pc_sp_title);//饼图中的标题2
        piechartView1 = (PiechartView) view.findViewById(R.id.piechartView1);
        piechartView2 = (PiechartView) view.findViewById(R.id.piechartView2);

        linechartview = (LineChartView) view.findViewById(R.id.linechartview);
        linechartview1 = (LineChartView) view.findViewById(R.id.linechartview1);
        linechartview2 = (LineChartView) view.findViewById(R.id.linechartview2);

        btn_res = (Button) view.findViewById(R.id.btn_res);

        ll_week_month_current = (LinearLayout) view.findViewById(R.id.ll_week_month_current);//盈利模型模块
        tv_ph_week = (TextView) view.findViewById(R.id.tv_ph_week);
        tv_ph_month = (TextView) view.findViewById(R.id.tv_ph_month);
        tv_ph_current = (TextView) view.findViewById(R.id.tv_ph_current);

        tv_rate_moon = (TextView) view.findViewById(R.id.tv_rate_moon);//总的

        ll_personal_rate4 = (LinearLayout) view.findViewById(R.id.ll_personal_rate4);
        tv_month_reward = (TextView) view.findViewById(R.id.tv_month_reward);//累计收入

        tv_ph_reward_money = (TextView) view.findViewById(R.id.tv_ph_reward_money);//累计收入

        ll_person_head = (LinearLayout) view.findViewById(R.id.ll_person_head);
        tv_match_time = (TextView) view.findViewById(R.id.tv_match_time);
        im_new = (ImageView) view.findViewById(R.id.im_new);
        tv_match_mes = (TextView) view.findViewById(R.id.tv_match_mes);
        tv_match_ls = (TextView) view.findViewById(R.id.tv_match_ls);
        tv_team_name = (TextView) view.findViewById(R.id.tv_team_name);
        tv_recommend_name = (TextView) view.findViewById(R.id.tv_recommend_name);
        tv_recommend_price = (TextView) view.findViewById(R.id.tv_recommend_price);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_price_dw = (TextView) view.findViewById(R.id.tv_price_dw);
        tv_match_result = (TextView) view.findViewById(R.id.tv_match_result);
        tv_price_time_over = (TextView) view.findViewById(R.id.tv_price_time_over);
        tv_praise = (TextView) view.findViewById(R.id.tv_praise);
        tv_disdain = (TextView) view.findViewById(R.id.tv_disdain);

        tv_sp_title = (TextView) view.findViewById(R.id.tv_sp_title);
        tv_sp = (TextView) view.findViewById(R.id.tv_sp);

        tv_mcup = (TextView) view.findViewById(R.id.tv_mcup);

        tv_week_title = (TextView) view.findViewById(R.id.tv_week_title);
        tv_month_title = (TextView) view.findViewById(R.id.tv_month_title);
        tv_current_title = (TextView) view.findViewById(R.id.tv_current_title);
        tv_total_title = (TextView) view.findViewById(R.id.tv_total_title);

        iv_no_reason_1 = (ImageView) view.findViewById(R.id.iv_no_reason_1);
        rl_person_page_red = (RelativeLayout) view.findViewById(R.id.rl_person_page_red);//普通个人主页的整体
        ll_ranking = (LinearLayout) view.findViewById(R.id.ll_ranking);
        ll_ranking_layout = (LinearLayout) view.findViewById(R.id.ll_ranking_layout);

        rl_box_count = (RelativeLayout) view.findViewById(R.id.rl_box_count);//推荐统计
        tv_box_count = (TextView) view.findViewById(R.id.tv_box_count);//推荐统计中的 红火
        image = (ImageView) view.findViewById(R.id.image);
        ph_boxcount_view = (PersonalHomeHeardBoxCountView) view.findViewById(R.id.ph_boxcount_view);//推荐统计中的 红火
        Logger.i("info", "====屏幕高度的啊==" + DeviceUtil.getScreenPixelsHeight());
    }


    /***
     * 赞和踩 的异步更新
     *
     * @param jsonObject
     */
    public void update(JSONObject jsonObject) {
        // isNull is true both for a missing key and for a JSON null value, so any incomplete
        // payload is ignored without changing the counts.
        if (jsonObject == null || jsonObject.isNull("top_nums") || jsonObject.isNull("step_nums") || jsonObject.isNull
                ("box_id")) {
            return;
        }
        try {
            // Counts are applied only when the payload's box_id equals the stored one. For
            // example, stored "42" and incoming "42" updates both texts, while incoming "43" is
            // ignored.
            if (jsonObject.getString("box_id") != null && jsonObject.getString("box_id").equals(box_id)) {
                tv_praise.setText(jsonObject.getString("top_nums"));
                tv_disdain.setText(jsonObject.getString("step_nums"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by setTvRoiData. The pattern keeps two decimals and no forced integer digit, so
     * 12.345 gives "12.35" (HALF_EVEN rounding) and 0.5 gives ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    /**
     * Last type passed to setDataForView (0, 1, or anything else). The click listeners read it so
     * the screens they open match the current chart.
     */
    private int type;

    /**
     * Steps run in a fixed order: ROI summary, recommendation count, ranking, pie charts, then
     * line charts. The method returns early when there is no ROI series, so the line-chart step
     * has to stay last. getData(), roi_rate with its four entries, and box_info are dereferenced
     * without null checks, so they have to be present.
     */
    public void setDataForView(final PagerHomeUserBean myhomeBean, final int type, MarketNewUserInfoBean
            marketInfoBean) {
        // Reverses the visibility that setData sets, so the same view can switch back to profile
        // mode.
        ll_personal_rate4.setVisibility(GONE);
        ll_person_head.setVisibility(VISIBLE);
        rl_person_page_red.setVisibility(VISIBLE);//红色背景+标题+推荐统计+盈利模式
        try {
            this.myhomeBean = myhomeBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.type = type;


        rl_box_count.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_new_recomment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each of the four ROI buckets carries a k (shown as the title) and a v (shown as the
        // value), filled pairwise into matching views.
        PagerHomeUserBean.RoiRateBean roiBean = myhomeBean.getData().getRoi_rate();
        tv_week_title.setText(roiBean.getWeek().getK());
        tv_month_title.setText(roiBean.getMonth().getK());
        tv_current_title.setText(roiBean.getCurrent().getK());
        tv_total_title.setText(roiBean.getTotal().getK());
        ll_week_month_current.setVisibility(VISIBLE);
        tv_ph_week.setText(roiBean.getWeek().getV());
        tv_ph_month.setText(roiBean.getMonth().getV());
        tv_ph_current.setText(roiBean.getCurrent().getV());
        tv_rate_moon.setText(roiBean.getTotal().getV());//总的

//  判断推荐统计
        if (myhomeBean.getData().getBox_info().size() > 0) {
            box_id = myhomeBean.getData().getBox_info().get(0).getBox_id();
            rl_box_count.setVisibility(View.VISIBLE);
            ll_new_recomment.setVisibility(View.VISIBLE);
            List<Object> boxInfoBeanList = new ArrayList<>();
            boxInfoBeanList.addAll(myhomeBean.getData().getBox_info());
            // Any exception thrown while walking marketInfoBean (for example a null box_cnt) is
            // caught here and hides the whole count block.
            try {
                rl_box_count.setVisibility(View.VISIBLE);
                // type selects the jc, yp or dxq bucket. A zero total hides the text, icon and
                // chart, while a non-zero total shows them and passes that bucket on. For example,
                // type 1 with a yp total of 5 calls setDataView(yp, 1). Other type values leave
                // these views as they were.
                if (type == 0) {
                    if (marketInfoBean.getData().getBox_cnt().getJc().getTotal() == 0) {
                        tv_box_count.setVisibility(GONE);
                        image.setVisibility(GONE);
                        ph_boxcount_view.setVisibility(GONE);
                    } else {
                        tv_box_count.setVisibility(VISIBLE);
                        image.setVisibility(VISIBLE);
                        ph_boxcount_view.setVisibility(VISIBLE);
                        ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getJc(), type);
                    }
                } else if (type == 1) {
                    if (marketInfoBean.getData().getBox_cnt().getYp().getTotal() == 0) {
                        tv_box_count.setVisibility(GONE);
                        image.setVisibility(GONE);
                        ph_boxcount_view.setVisibility(GONE);
                    } else {
                        tv_box_count.setVisibility(VISIBLE);
                        image.setVisibility(VISIBLE);
                        ph_boxcount_view.setVisibility(VISIBLE);
                        ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getYp(), type);
                    }
                } else if (type == 2) {
                    if (marketInfoBean.getData().getBox_cnt().getDxq().getTotal() == 0) {
                        tv_box_count.setVisibility(GONE);
                        image.setVisibility(GONE);
                        ph_boxcount_view.setVisibility(GONE);
                    } else {
                        tv_box_count.setVisibility(VISIBLE);
                        image.setVisibility(VISIBLE);
                        ph_boxcount_view.setVisibility(VISIBLE);
                        ph_boxcount_view.setDataView(marketInfoBean.getData().getBox_cnt().getDxq(), type);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                rl_box_count.setVisibility(View.GONE);
            }

            // "1" shows the badge and any other non-empty value hides it. A null or empty flag
            // leaves the badge as an earlier call set it.
            if (!TextUtils.isEmpty(myhomeBean.getData().getIs_new())) {
                if (myhomeBean.getData().getIs_new().equals("1")) {
                    im_new.setVisibility(View.VISIBLE);
                } else {
                    im_new.setVisibility(View.GONE);
                }
            }
        } else {
            // Without recommendations, both the count block and the new-recommendation row are
            // hidden.
            rl_box_count.setVisibility(View.GONE);
            ll_new_recomment.setVisibility(View.GONE);
        }

        //显示更多的集合
        ll_ranking_layout.removeAllViews();
        // One object is shared by the fallback row's listener and refilled with the default
        // board's ids and title on every tap.
        final RDmarketsIndexBean.Leader_boardBean boardBean = new RDmarketsIndexBean.Leader_boardBean();
        // A non-empty leaderboard adds one RankingItemView per entry. Old rows are removed first,
        // so repeated calls do not stack rows.
        if (myhomeBean.getData().getLeaderboard() != null && myhomeBean.getData().getLeaderboard().size() > 0) {
            ll_ranking.setVisibility(View.VISIBLE);
            List<PagerHomeUserBean.LeaderBoderBean> leaderBoderBean = myhomeBean.getData().getLeaderboard();
            for (int i = 0; i < leaderBoderBean.size(); i++) {
                boderBean = leaderBoderBean.get(i);
                RankingItemView mRankingItemView = new RankingItemView(mContext);
                // Each row captures its own index and entry, so a tap opens that row's board and
                // not the last one the loop saw.
                mRankingItemView.setOnClickListener(new MyOnclick(i, boderBean));
                boolean isShowline = false;
                // A divider is drawn under every row except the last. With three entries, i = 0
                // and 1 get a line and i = 2 does not; a single entry gets none.
                if (leaderBoderBean.size() > 1) {
//                    多条以上
                    if (i != leaderBoderBean.size() - 1) {
//                            不是最后一个
                        isShowline = true;
                    } else {
                        isShowline = false;
                    }
                } else {
                    isShowline = false;
                }
                // The rank is concatenated with "" to turn it into the text shown by the row.
                mRankingItemView.setDataForView(leaderBoderBean.get(i).getTitle(), leaderBoderBean.get(i)
                        .getRank() +
                        "", isShowline);
                ll_ranking_layout.addView(mRankingItemView);
            }
        } else if (myhomeBean.getData() != null && myhomeBean.getData().getBox_info() != null && myhomeBean.getData()
                .getBox_info().size()
                > 0) {
            ll_ranking.setVisibility(View.VISIBLE);
            View mRankingItemViewNo = LayoutInflater.from(mContext).inflate(R.layout.ranking_item_view_no, null);
            final PagerHomeUserBean.LeaderBoderBean border = myhomeBean.getData().getLeaderboard_default();
            // When there is no default entry, the title keeps the layout's text, and a tap throws
            // inside the listener's try, where the exception is caught and printed, so no screen
            // opens.
            if (border != null) {
                TextView tv_ranking_title = (TextView) mRankingItemViewNo.findViewById(R.id.tv_ranking_title);
                tv_ranking_title.setText(border.getTxt());
            }
            mRankingItemViewNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (boardBean != null) {
                            boardBean.setLb_id(StrUtil.toInt(border.getLb_id()));
                            boardBean.setTemplate_id(StrUtil.toInt(border.getTemplate_id()));
                            boardBean.setTitle(border.getTitle());
                            RDMarketsListviewActivity.show(activity, border.getTitle(),
                                    type, boardBean);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ll_ranking_layout.addView(mRankingItemViewNo);

        } else {
            // With neither leaderboard entries nor recommendations, the whole ranking section is
            // hidden.
            ll_ranking.setVisibility(GONE);
        }

        // A null or empty league list hides the first pie chart. Otherwise the chart and its title
        // container both open the distribution screen with 1 (league).
        if (myhomeBean.getData().getLeague() == null || myhomeBean.getData().getLeague().size() <= 0) {
            rl_pc_recomment_title.setVisibility(View.GONE);//饼状图标题的包含层
            piechartView1.setVisibility(GONE);
        } else {
            rl_pc_recomment_title.setVisibility(View.VISIBLE);//饼状图标题的包含层
            piechartView1.setVisibility(VISIBLE);
            rl_pc_recomment_title.setOnClickListener(new myDistributionJump(1));
            piechartView1.setOnClickListener(new myDistributionJump(1));
            piechartView1.setRecomment1Data(mContext, myhomeBean.getData().getLeague(), 0);
        }
        // Type 0 titles the second pie chart as a bonus distribution and any other type as an
        // index distribution.
        String recommed_goald;
        if (type == 0) {
            recommed_goald = "推荐奖金分布";
        } else {
            recommed_goald = "推荐指数分布";
        }
        tv_pc_sp_title.setText(recommed_goald);
        // Same rule for the sp list: empty or null hides it, otherwise both views open the
        // distribution screen with 2 (sp).
        if (myhomeBean.getData().getSp() == null || myhomeBean.getData().getSp().size() <= 0) {
            rl_pc_sp_title.setVisibility(GONE);
            piechartView2.setVisibility(GONE);
        } else {
            rl_pc_sp_title.setVisibility(View.VISIBLE);
            piechartView2.setVisibility(VISIBLE);
            rl_pc_sp_title.setOnClickListener(new myDistributionJump(2));
            piechartView2.setOnClickListener(new myDistributionJump(2));
            piechartView2.setRecomment2Data(mContext, myhomeBean.getData().getSp(), 0);
        }

        // The ROI chart area shows only when the series has at least one value. Otherwise the
        // method ends here, leaving the line charts as an earlier call left them.
        if (myhomeBean.getData().getRoi_data() != null && myhomeBean.getData().getRoi_data().getValue() !=
                null && myhomeBean.getData().getRoi_data().getValue().size() > 0) {
            rl_lc_roi.setVisibility(VISIBLE);//roi折线图
            rl_roi.setVisibility(VISIBLE);//roi折线图总区域
        } else {
            rl_lc_roi.setVisibility(GONE);
            rl_roi.setVisibility(GONE);
            return;
        }
        // Copies roi and count into new beans so the chart receives its own list rather than the
        // bean's.
        ArrayList<PagerHomeUserBean.RoiDataValuseBean> valuseBeanList = new ArrayList<>();
        for (int i = 0; i < myhomeBean.getData().getRoi_data().getValue().size(); i++) {
            PagerHomeUserBean.RoiDataValuseBean bean = new PagerHomeUserBean.RoiDataValuseBean();
            bean.setRoi(myhomeBean.getData().getRoi_data().getValue().get(i).getRoi());
            bean.setCount(myhomeBean.getData().getRoi_data().getValue().get(i).getCount());
            valuseBeanList.add(bean);
        }
        // type picks one of three chart views and hides the other two. For example, 0 uses
        // linechartview, 1 uses linechartview1, and 2 or any other value uses linechartview2.
        switch (type) {
            case 0:
                linechartview.setVisibility(VISIBLE);
                linechartview1.setVisibility(GONE);
                linechartview2.setVisibility(GONE);
                linechartview.setLineChartData(valuseBeanList);
                break;
            case 1:
                linechartview.setVisibility(GONE);
                linechartview1.setVisibility(VISIBLE);
                linechartview2.setVisibility(GONE);
                linechartview1.setLineChartData(valuseBeanList);
                break;
            default:
                linechartview.setVisibility(GONE);
                linechartview1.setVisibility(GONE);
                linechartview2.setVisibility(VISIBLE);
                linechartview2.setLineChartData(valuseBeanList);
                break;
        }
    }

    /**
     * Click handler for one ranking row. It builds a Leader_boardBean from the row's entry and
     * opens the list screen with the view's current type and activity.
     */
    private class MyOnclick implements OnClickListener {
        private int index;
        private PagerHomeUserBean.LeaderBoderBean boderBean;

        /**
         * Leaves index at 0 and boderBean null; setDataForView uses only the two-argument form.
         */
        public MyOnclick() {
        }

        public MyOnclick(int index, PagerHomeUserBean.LeaderBoderBean boderBean) {
            this.index = index;
            this.boderBean = boderBean;
        }

        /**
         * lb_id and template_id are converted with StrUtil.toInt before being passed on. index is
         * used only for logging.
         */
        @Override
        public void onClick(View v) {
            Logger.i("----index----->" + index);
            RDmarketsIndexBean.Leader_boardBean boardBean = new RDmarketsIndexBean.Leader_boardBean();
            boardBean.setLb_id(StrUtil.toInt(boderBean.getLb_id()));
            boardBean.setTemplate_id(StrUtil.toInt(boderBean.getTemplate_id()));
            boardBean.setTitle(boderBean.getTitle());
            RDMarketsListviewActivity.show(activity, boderBean.getTitle(), type, boardBean);
        }
    }

    /**
     * Opens the distribution screen for either the league pie chart (1) or the sp pie chart (2).
     */
    public class myDistributionJump implements OnClickListener {
        /**
         * 1 联赛分布  2 sp分布
         */
        private int sp_leager;

        public myDistributionJump(int sp_leager) {
            this.sp_leager = sp_leager;
        }

        @Override
        public void onClick(View v) {
            // The view's context has to be an Activity for this cast to succeed. type and
            // myhomeBean are read at tap time, so the latest setDataForView data is sent.
            PHomeDistributionActivity.show((Activity) mContext, sp_leager, type, myhomeBean.getData());
        }
    }

    /**
     * 设置折线图数据
     *
     * @param roiData
     */
    private void setLineChartData(PagerHomeUserBean.RoiDataBean roiData, LineChart lc_roi) {
        // The series is used twice: a sorted clone sets the axis bounds, and the original order
        // gives the plotted points and labels. The clone keeps the bean's list order unchanged.
        ArrayList<PagerHomeUserBean.RoiDataValuseBean> valueBean = roiData.getValue();
        @SuppressWarnings("unchecked")
        ArrayList<PagerHomeUserBean.RoiDataValuseBean> valueBeanCopy = (ArrayList<PagerHomeUserBean
                .RoiDataValuseBean>) valueBean
                .clone();
        // Sorts by roi from high to low, so index 0 holds the maximum and the last index the
        // minimum. For example, [0.2, -0.1, 0.5] becomes [0.5, 0.2, -0.1].
        Collections.sort(valueBeanCopy, new Comparator<PagerHomeUserBean.RoiDataValuseBean>() {
            @Override
            public int compare(PagerHomeUserBean.RoiDataValuseBean o1, PagerHomeUserBean.RoiDataValuseBean o2) {
                if (o1.getRoi() == o2.getRoi()) {
                    return 0;
                } else {
                    return o1.getRoi() < o2.getRoi() ? 1 : -1;
                }
            }
        });
        // An empty series makes get(0) throw, so callers have to pass at least one value.
        double maxRoi = valueBeanCopy.get(0).getRoi();
        double minRoi = valueBeanCopy.get(valueBeanCopy.size() - 1).getRoi();
        //y轴最大最小值
        int axisMax = (int) Math.ceil(maxRoi);
        int axisMin = (int) Math.floor(minRoi);

        YAxis axis = lc_roi.getAxisLeft();
        axis.setAxisMinValue(axisMin);
        axis.setAxisMaxValue(axisMax);
        // Forcing exactly four evenly spaced labels from -1 to 1 gives -1, -0.333, 0.333 and 1.
        // The formatter multiplies by 100, so these show as -100, -33, 33 and 100.
        axis.setLabelCount(4, true);
        axis.setDrawAxisLine(true);
        axis.setValueFormatter(new YAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, YAxis yAxis) {
                return new DecimalFormat("##").format(value * 100);
            }
        });
        // X labels are the count values as strings in their original order. Each Entry uses its
        // loop index as its x position, so label i and point i line up.
        ArrayList<PagerHomeUserBean.RoiDataValuseBean> valueBean1 = roiData.getValue();
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i < valueBean1.size(); i++) {
            xVals.add(valueBean1.get(i).getCount() + "");
        }
        ArrayList<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < valueBean1.size(); i++) {
            float floatValue = (float) valueBean1.get(i).getRoi();
            yVals1.add(new Entry(floatValue, i));
        }

        // Line, point and fill all use the score_num color; circles are 3f wide and drawn without
        // holes.
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.score_num));
        set1.setCircleColor(getResources().getColor(R.color.score_num));
        set1.setLineWidth(2f);
        set1.setCircleSize(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(getResources().getColor(R.color.score_num));
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setDrawCircleHole(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        // The percent pattern multiplies by 100, so a point at 0.1234 is labelled "12.3%".
        set1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler
                    viewPortHandler) {
                DecimalFormat df = new DecimalFormat("##.#%");
                return df.format(value);
            }
        });
        dataSets.add(set1); // add the datasets

        // This LineData form pairs the xVals labels with the entries by index.
        LineData data = new LineData(xVals, dataSets);
        // 设置折线的点的文字的颜色
        data.setValueTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor1()));
        data.setValueTextSize(9f);

        // The data is set before the X animation and the viewport limits, so those act on the new
        // series.
        lc_roi.setData(data);
        lc_roi.animateX(1500);

//        最多的显示数量
        lc_roi.setVisibleXRangeMaximum(8);
        axis.setLabelCount(4, true);//四条线
        Logger.i("info", "====lc_roi.getYChartMax()=" + lc_roi.getYChartMax());
        Logger.i("info", "====lc_roi.getYMax()=" + lc_roi.getYMax());
        lc_roi.moveViewToX(roiData.getValue().size());
    }

    /**
     * 设置roi文字及颜色
     *
     * @param roi
     * @param roiRate
     */
    @SuppressLint("ResourceAsColor")
    private void setTvRoiData(TextView roi, double roiRate) {
        // Zero shows "--" in green. Otherwise a positive rate is red and a negative one green,
        // shown ×100 through df. For example, -0.0567 gives "-5.67%".
        if (roiRate == 0) {
            roi.setTextColor(getResources().getColor(R.color.person_home_text_green));
            roi.setText("--");
        } else {
            if (roiRate > 0) {
                roi.setTextColor(getResources().getColor(R.color.person_home_text_red));
            } else {
                roi.setTextColor(getResources().getColor(R.color.person_home_text_green));
            }
            roi.setText(df.format(roiRate * 100) + "%");
        }
    }

    /**
     * 设置总roi文字
     *
     * @param roi
     * @param roiRate
     */
    private void setTvRoiTotalData(TextView roi, double roiRate) {

        // Same text rule as setTvRoiData, but the text color is left unchanged.
        if (roiRate == 0) {
            roi.setText("--");
        } else {
            roi.setText(df.format(roiRate * 100) + "%");
        }
    }

    /**
     * 若是盈利达人 就显示盈利情况
     *
     * @param statistics 盈利达人的单种信息
     */

    public void setData(MyOrderlBean.OrderStatistics statistics) {
        // Switches to statistics mode by hiding the profile parts. This is the reverse of
        // setDataForView's first three lines.
        ll_personal_rate4.setVisibility(VISIBLE);
        ll_person_head.setVisibility(GONE);//比赛信息部分
        rl_person_page_red.setVisibility(GONE);//普通个人主页的整体
        // A field that StrUtil.isNotEmpty rejects is replaced with "0" on the passed object
        // itself, so the caller's bean changes too.
        if (!StrUtil.isNotEmpty(statistics.getTotal_been_followed())) {
            statistics.setTotal_been_followed("0");
        }
        // Reuses the ROI summary slots with fixed titles. The week slot shows followers with "人",
        // the current slot the amount with "元", and the month slot the hit count with "单". For
        // example, "12" followers shows as "12人".
        tv_week_title.setText("跟单人次");
        tv_ph_week.setText(statistics.getTotal_been_followed() + "人");
        if (!StrUtil.isNotEmpty(statistics.getRecommend_money())) {
            statistics.setRecommend_money("0");
        }
        tv_current_title.setText("跟单金额");
        tv_ph_current.setText(statistics.getRecommend_money() + "元");
        if (!StrUtil.isNotEmpty(statistics.getTotal_success_all())) {
            statistics.setTotal_success_all("0");
        }
        tv_month_title.setText("中单数");
        tv_ph_month.setText(statistics.getTotal_success_all() + "单");
        // The reward label and amount sit in ll_personal_rate4, which is the section this mode
        // makes visible.
        tv_month_reward.setText("累计奖金");
        if (!StrUtil.isNotEmpty(statistics.getRecommend_bonus())) {
            statistics.setRecommend_bonus("0");
        }
        tv_ph_reward_money.setText(statistics.getRecommend_bonus() + "元");
    }


}
