/*
 * Lays out the lower part of a model detail screen: an ROI line chart, a radar chart of ratings, a
 * league pie chart, and links to the model's log and its match distribution. setDataForView takes
 * the detail response plus three lists already extracted for the charts. It sets the section
 * captions from the response's shared text and shows each chart section only when its list has
 * entries. The radar section also wires an info icon that opens a dialog listing the rating
 * explanations from the same shared text, so setDataForView must run before that icon is tapped.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.DataMatchScatterActivity;
import com.braravex.zqmf.activity.bigdatanew.DataSaveLogActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;
import com.braravex.zqmf.bean.PagerHomeUserBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.LineChartView;
import com.braravex.zqmf.views.MyShoopdailog;
import com.braravex.zqmf.views.PiechartView;
import com.braravex.zqmf.views.RadarView;

import java.util.ArrayList;

public class BigRoiPolylineView extends LinearLayout {

    private LineChartView linechartview;
    private LinearLayout ll_roititle;
    private TextView tv_roitext;
    private TextView tv_roitext2;
    private TextView tv_roitext3;
    private ImageView im_radarview;
    private LinearLayout ll_radartitle;
    private TextView tv_radartitle;
    private TextView tv_radar;
    private RadarView radarView;
    private PiechartView piechartView;
    /**
     * Stored by setDataForView and cast to Activity when a link is tapped, so the context passed
     * in must be an Activity.
     */
    private Context Mycontext;
    /**
     * Replaced by a new dialog on every tap of the radar info icon.
     */
    private MyShoopdailog dialogs;
    private LinearLayout ll_model_match;
    private TextView tv_charttext;
    private LinearLayout ll_savelog;
    private TextView tv_model_log;
    private TextView tv_league;
    private DataInitBean.Use_textBean init_userBean;

    public BigRoiPolylineView(Context context) {
        super(context);
        initview(context);
    }

    public BigRoiPolylineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.bigdatanew_model_detailview, this, true);
        ll_roititle = (LinearLayout) view.findViewById(R.id.ll_roititle);
        linechartview = (LineChartView) view
                .findViewById(R.id.linechartview);
        tv_roitext = (TextView) view.findViewById(R.id.tv_roitext);
        tv_roitext2 = (TextView) view.findViewById(R.id.tv_roitext2);
        tv_roitext3 = (TextView) view.findViewById(R.id.tv_roitext3);
        radarView = (RadarView) view.findViewById(R.id.radarView);
        im_radarview = (ImageView) view.findViewById(R.id.im_radarview);
        ll_radartitle = (LinearLayout) view.findViewById(R.id.ll_radartitle);
        tv_radartitle = (TextView) view.findViewById(R.id.tv_radartitle);
        tv_radar = (TextView) view.findViewById(R.id.tv_radar);
        piechartView = (PiechartView) view.findViewById(R.id.piechartView);
        ll_model_match = (LinearLayout) view.findViewById(R.id.ll_model_match);
        tv_charttext = (TextView) view.findViewById(R.id.tv_charttext);
        ll_savelog = (LinearLayout) view.findViewById(R.id.ll_savelog);
        tv_model_log = (TextView) view.findViewById(R.id.tv_model_log);
        tv_league = (TextView) view.findViewById(R.id.tv_league);
    }

    /**
     * model_infoBean must carry data, use_text and model_info with a user_id, because they are
     * read without null checks. The three chart lists may be null; a null list is treated the same
     * as an empty one.
     */
    public void setDataForView(Context context,
                               final DataModelDetailBean model_infoBean,
                               ArrayList<PagerHomeUserBean.RoiDataValuseBean> arrayList,
                               ArrayList<DataModelDetailBean.Rating_infoBean> rating_info,
                               ArrayList<PagerHomeUserBean.LeagueBean> leagueData) {
        Mycontext = context;
        init_userBean = model_infoBean.getData().getUse_text();
        tv_roitext.setText(init_userBean.getModel_roi());
        tv_roitext3.setText(init_userBean.getModel_roi_text());
        tv_radartitle.setText(init_userBean.getModel_rating());
        tv_radar.setText(init_userBean.getModel_rating_text());
        tv_model_log.setText(init_userBean.getModel_log());
        tv_charttext.setText(init_userBean.getMatch_distributed());
        tv_league.setText(init_userBean.getModel_league());

        // The log link shows only when the model's owner id matches the logged-in user id. Its
        // click handler is set either way, but a GONE view receives no clicks.
        if (model_infoBean.getData().getModel_info().getUser_id()
                .equals(PersonSharePreference.getUserLogInId())) {
            ll_savelog.setVisibility(View.VISIBLE);
        } else {
            ll_savelog.setVisibility(View.GONE);
        }
        ll_savelog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSaveLogActivity.show((Activity) Mycontext,
                        model_infoBean.getData().getModel_info().getId());
            }
        });

        // All three chart sections follow the same rule: a null or empty list hides the whole
        // section, including its title row.
        if (arrayList != null && arrayList.size() > 0) {
            ll_roititle.setVisibility(View.VISIBLE);
            linechartview.setLineChartData(arrayList);
        } else {
            ll_roititle.setVisibility(View.GONE);
        }

        if (rating_info != null && rating_info.size() > 0) {
            ll_radartitle.setVisibility(View.VISIBLE);
            setRadarView(rating_info);
        } else {
            ll_radartitle.setVisibility(View.GONE);
        }

        if (leagueData != null && leagueData.size() > 0) {
            ll_model_match.setVisibility(View.VISIBLE);
            piechartView.setRecomment1Data(Mycontext, leagueData, 0);
        } else {
            ll_model_match.setVisibility(View.GONE);
        }
        ll_model_match.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DataMatchScatterActivity.show((Activity) Mycontext,
                        model_infoBean.getData().getModel_info().getId());
            }
        });
    }

    /**
     * Splits the ratings into parallel title and value arrays. For example, three ratings give two
     * arrays of length three, with index i taken from rating i. The maximum comes only from the
     * first rating's max_nu, so the list must be non-empty, which setDataForView checks before
     * calling.
     */
    private void setRadarView(ArrayList<DataModelDetailBean.Rating_infoBean> rating_info) {
        String[] radarMentions = new String[rating_info.size()];
        String[] radarValues = new String[rating_info.size()];
        for (int i = 0; i < rating_info.size(); i++) {
            radarMentions[i] = rating_info.get(i).getTitle();
            radarValues[i] = rating_info.get(i).getValue();
        }
        radarView.setTitles(radarMentions);
        radarView.setData(radarValues);
        radarView.setEqual(5);
        radarView.setMaxValue(StrUtil.toInt(rating_info.get(0).getMax_nu()));
        // Each tap builds a fresh dialog. tv_bigname's background must be a GradientDrawable for
        // the cast, and its fill is recolored before the title is set.
        im_radarview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs = new MyShoopdailog(Mycontext);
                dialogs.showDialog(R.layout.bigdata_dialog, 0, 0);
                dialogs.setCanceledOnTouchOutside(true);
                final LinearLayout ll_shuoming = (LinearLayout) dialogs
                        .findViewById(R.id.ll_shuoming);
                TextView tv_bigname = (TextView) dialogs
                        .findViewById(R.id.tv_bigname);
                GradientDrawable myGrad = (GradientDrawable) tv_bigname
                        .getBackground();
                myGrad.setColor(StrUtil.getResoucesColor(Mycontext, R.color.day_bg2));
                tv_bigname.setText(init_userBean.getModel_rating());
                // Cleared before filling so the dialog holds exactly one row per entry of
                // model_detail_text, in list order.
                ll_shuoming.removeAllViews();
                for (final DataInitBean.model_detailBean detail : init_userBean
                        .getModel_detail_text()) {
                    BigdetailDialogitemView bigdetailDialogitemView = new BigdetailDialogitemView(
                            Mycontext);
                    bigdetailDialogitemView.setValue(detail);
                    ll_shuoming.addView(bigdetailDialogitemView);
                }

            }
        });
    }

}
