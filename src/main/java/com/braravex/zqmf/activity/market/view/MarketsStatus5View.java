/*
 * Builds a grid of market cards from a list of rows, each row a list of entries. setDataforView
 * clears the container and then, for each row, creates a horizontal LinearLayout. Each entry in
 * the row becomes a card by type: "1" gives MarketsStatus1View, "2" gives MarketsStatus3View, and
 * "3" gives MarketsStatus2View. Other types add nothing. Each card is sized from the screen width
 * read at init, gets a click handler, and its row is appended to ll_five_status. The whole build
 * runs in one try block, so an exception stops the remaining entries and rows, but views already
 * added stay on screen.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

/**
 * 推荐市场详情
 */
public class MarketsStatus5View extends LinearLayout {
    private LinearLayout ll_five_status;
    private Context mContext;
    //屏幕的宽度
    private int v_screen_width;
    private Activity mActivity;
    private long last_time;
    //行之间的距离
    private int line_px = 1;


    public MarketsStatus5View(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MarketsStatus5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.recommend_linearlayout_vertical, this, true);
        ll_five_status = (LinearLayout) view.findViewById(R.id.ll_five_status);
        //获取屏幕的宽度
        v_screen_width = DeviceUtil.getScreenPixelsWidth();
    }


    public void setDataforView(Activity myActivity, ArrayList<ArrayList<RDNewmarketsIndexBean.operationsBean>> data) {
        // The click listeners read this field when tapped, not when created, so after a later call
        // every card opens screens from the newest activity.
        this.mActivity = myActivity;
        Logger.i("info", "=======setDataforView========");
        try {
            // Clearing first makes repeated calls replace the grid instead of appending to it.
            ll_five_status.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                LinearLayout ll = new LinearLayout(mContext);
                //设置水平
                ll.setOrientation(HORIZONTAL);
                //拿到这一行的所有数据
                ArrayList<RDNewmarketsIndexBean.operationsBean> line = data.get(i);
                for (int j = 0; j < line.size(); j++) {
                    //这一列的数据
                    final RDNewmarketsIndexBean.operationsBean operator = line.get(j);
                    // 1文章类型，2达人的跟买 3都跟买
                    if ("1".equals(operator.getType())) {
                        //新建view
                        MarketsStatus1View viewExpert = new MarketsStatus1View(mContext);
                        viewExpert.setDataforView(operator);
                        ll.addView(viewExpert);
                        //添加margin,添加内容
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) viewExpert.getLayoutParams();
                        mParams.height = DeviceUtil.dip2px(92);
                        mParams.width = v_screen_width / 2 - line_px;
                        if (j != 0) {
                            mParams.leftMargin = line_px;
                        }
                        viewExpert.setLayoutParams(mParams);
                        //点击事件
                        viewExpert.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转到内部页面
                                RDMarketsVipDetailsActivity.show(mActivity, operator.getRel_id(), false);
                            }
                        });


                    } else if ("2".equals(operator.getType())) {
                        //新建view    达人的跟买市场，区分彩种
                        MarketsStatus3View viewDr = new MarketsStatus3View(mContext, operator.getSpr_id());
                        viewDr.setDataforView(operator);
                        ll.addView(viewDr);
                        //添加不同的内容
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) viewDr.getLayoutParams();
                        // A spr_id of "1" gets half the screen and any other value gets a quarter.
                        // On 1080 px that is 539 px versus 269 px, so two quarter cards fit in the
                        // space of one half card.
                        if ("1".equals(operator.getSpr_id())) {
                            mParams.width = v_screen_width / 2 - line_px;
                        } else {
                            mParams.width = v_screen_width / 4 - line_px;
                        }
                        mParams.height = DeviceUtil.dip2px(92);
                        if (j != 0) {
                            mParams.leftMargin = line_px;
                        }
                        viewDr.setLayoutParams(mParams);
                        //点击事件
                        viewDr.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转个人中心页面
                                String gameType = "1".equals(operator.getGaming_type()) ? "1" :
                                        "2".equals(operator.getGaming_type()) ? "0" : "2";
                                PersonalHomePageActivity3.show(mActivity, operator.getRel_id(), gameType, 0);
                            }
                        });


                    } else if ("3".equals(operator.getType())) {
                        //新建达人和专家之外的view
                        MarketsStatus2View viewOs = new MarketsStatus2View(mContext);
                        viewOs.setDataforView(operator);
                        ll.addView(viewOs);
                        //添加不同的内容
                        LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) viewOs.getLayoutParams();
                        mParams.height = DeviceUtil.dip2px(110);
                        mParams.width = v_screen_width / 2 - line_px;
                        if (j != 0) {
                            mParams.leftMargin = line_px;
                        }
                        viewOs.setLayoutParams(mParams);
                        //点击事件
                        viewOs.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // && binds tighter than ||, so the detail opens directly when
                                // mgr_super has a non-null free, when mgr_super is null, or when
                                // the stored vip_member_show value is 1. Otherwise a payment model
                                // is built and the detail opens only from the success callback.
                                if (operator.getOversea().getMgr_super() != null && operator.getOversea().getMgr_super().free != null || operator.getOversea().getMgr_super() == null || PersonSharePreference.getIntmes("vip_member_show") == 1) {
                                    IntelligenceDetailActivity3.show(mActivity, operator.getOversea().getId(), false);
                                } else {
                                    MemberPayParamsModel model = new MemberPayParamsModel.Builder(operator.getRel_id(), operator.getOversea().getId(),  operator.getOversea().getPrice()).buildParamsBySuperMember(operator.getOversea().getMgr_super());
                                    Tools.clickVipMember(mActivity, model, new MemberClickDialog.PayBackListener() {
                                        @Override
                                        public void success() {
                                            IntelligenceDetailActivity3.show(mActivity, operator.getOversea().getId(), false);
                                        }
                                    });
                                }

                            }
                        });


                    }


                }//循环一行


                // The first row keeps the default params given by addView. Each later row gets
                // WRAP_CONTENT params with a line_px top margin, forming the horizontal gaps
                // between rows.
                if (i != 0) {
                    LinearLayout.LayoutParams mParams = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    mParams.topMargin = line_px;
                    ll.setLayoutParams(mParams);
                }

                //添加这一行
                ll_five_status.addView(ll);
            }


        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal and the grid may be partly
            // built.
            e.printStackTrace();

        }
    }
}
