/*
 * A panel for the public-opinion index: a sub-header, tips joined from an array, and one
 * percentage bar per consensus entry. setData rebuilds the bars on each call, creating a new
 * EventPointPercentView for every list item from its home and away values, with the item name as
 * its label. It hides the tips container when there are no tips and tints the rounded background
 * with the theme's item color. Exceptions inside setData are printed and stop the remaining steps
 * for that call.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.EventPointPercentView;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

/**
 * 舆论指数 方子
 */

public class EvenCubeOpinionView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    //舆论指数相关
    private LinearLayout ll_num1;
    private LinearLayout ll_new_vane;
    private TextView tv_content;
    private TextView tv_tips;
    private LinearLayout ll_opinions;
    private EventPointSubHeadView esv_shot_sub_head;

    private Activity myActivity;

    public EvenCubeOpinionView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeOpinionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Inflating with this as the root attaches cube_opinion_view to the panel before its children
     * are looked up.
     */
    public void initview() {
        View popWinView = LayoutInflater.from(getContext()).inflate(
                R.layout.cube_opinion_view, this);
        initNeckView(popWinView);
    }

    private void initNeckView(View view) {
        ll_num1 = (LinearLayout) view.findViewById(R.id.ll_num1);
        esv_shot_sub_head = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        ll_opinions = (LinearLayout) view.findViewById(R.id.ll_opinions);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        ll_new_vane = (LinearLayout) view.findViewById(R.id.ll_new_vane);
    }


    /**
     * consensusExponent and its list must be non-null. A null one throws after the sub-header is
     * set, so the exception is caught, no bars are rebuilt and the background keeps its old color.
     */
    public void setData(Activity activity, String subtitle, EPBasicBean.ConsensusExponent consensusExponent) {
        this.myActivity = activity;


        try {
            //舆论指数相关
            esv_shot_sub_head.setHeadName(subtitle);
            String tips = "";
            if (consensusExponent.tips != null) {
                for (int i = 0; i < consensusExponent.tips.length; i++) {
                    // Each tip is followed by a blank line so the entries are spaced apart; a null
                    // tips array leaves the text empty and hides the tips view.
                    tips = tips + consensusExponent.tips[i] + "\n\n";
                }
            }
            tv_tips.setText(tips.length() > 0 ? tips.substring(0, tips.length() - 1) : tips);
            if (StrUtil.isNotEmpty(tips)) {
                tv_tips.setVisibility(VISIBLE);
            } else {
                tv_tips.setVisibility(GONE);
            }
            // Removing the old bars first lets setData run again without stacking duplicates.
            ll_opinions.removeAllViews();
            List<EPBasicBean.ConsensusBean> mlist = consensusExponent.list;
            for (int i = 0; i < mlist.size(); i++) {
                // One bar per entry, built with the Activity context; an empty list leaves
                // ll_opinions empty.
                EventPointPercentView eventPointPercentView = new EventPointPercentView(myActivity);
                eventPointPercentView.setData(
                        mlist.get(i).home,
                        mlist.get(i).away,
                        R.color.score_num,
                        R.color.score_time,
                        mlist.get(i).name
                );
                ll_opinions.addView(eventPointPercentView);
            }

            // Only the tips decide whether this container hides, however many bars were added; it
            // is not set back to VISIBLE here.
            if(tv_tips.getVisibility()==GONE){
                ll_new_vane.setVisibility(GONE);
            }

            // 直接拿到控件的背景，进行颜色修改
            GradientDrawable myGrad = (GradientDrawable) ll_num1.getBackground();
            // The cast requires ll_num1's background to be a GradientDrawable; its fill becomes
            // the theme's item color resource.
            myGrad.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));

        } catch (Exception E) {
            E.printStackTrace();
        }


    }


    /**
     * Returns false for every event, moves included, so this listener never consumes a touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            return false;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }
}
