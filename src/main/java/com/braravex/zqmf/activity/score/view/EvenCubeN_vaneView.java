/*
 * A panel for the new vane section: a subtitle, tips joined from a list, and a home-versus-away
 * percentage bar. setData fills each part and hides the tips or the bar when its data is missing.
 * It hides the whole section container when both are hidden, then tints the background with the
 * theme item color. Any exception inside setData is printed, and the remaining steps for that call
 * are skipped.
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
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

/**
 * 新风向标
 */

public class EvenCubeN_vaneView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
    //新风向标相关
    private LinearLayout ll_num1;
    private TextView tv_content;

    private TextView tv_tips;
    private TextView tv_main_title;
    private EventPointPercentView event_percentView;
    private LinearLayout ll_new_vane;
    private String mMatchID;

    private Activity myActivity;

    public EvenCubeN_vaneView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeN_vaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    /**
     * Inflating with this as the root attaches cube_news_vane_view to the panel before
     * initNeckView looks up its children.
     */
    public void initview() {
        View popWinView = LayoutInflater.from(getContext()).inflate(
                R.layout.cube_news_vane_view, this);
        initNeckView(popWinView);
    }

    private void initNeckView(View view) {
        ll_num1 = (LinearLayout) view.findViewById(R.id.ll_num1);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        tv_main_title = (TextView) view.findViewById(R.id.tv_main_title);
        event_percentView = (EventPointPercentView) view.findViewById(R.id.event_percentView);
        ll_new_vane = (LinearLayout) view.findViewById(R.id.ll_new_vane);
    }


    /**
     * 设置新风向标
     *
     * @param subtitle
     * @param match_wind
     */
    public void setData(Activity activity, String subtitle, EPBasicBean.match_windBean match_wind) {
       this.myActivity =activity;
        // The title is set first, so a null match_wind throws only after that; the exception is
        // caught and printed, and the rest of the panel is left as it was.
        try {
            tv_main_title.setText(subtitle);
            String tips = "";
            if (match_wind.getTips() != null) {
                // Each tip gets a trailing newline. For example, tips a and b build a, newline, b,
                // newline, and the last newline is cut before display.
                for (int i = 0; i < match_wind.getTips().size(); i++) {
                    tips = tips + match_wind.getTips().get(i) + "\n";
                }
            }
            // 去掉末尾换行
            tv_tips.setText(tips.length() > 0 ? tips.substring(0, tips.length() - 1) : tips);
            // An absent or empty tips list leaves tips empty, which hides the tips line.
            if (StrUtil.isNotEmpty(tips)) {
                tv_tips.setVisibility(VISIBLE);
            } else {
                tv_tips.setVisibility(GONE);
            }

            // The bar needs both favour values; if either is empty it is hidden. Nothing here sets
            // it back to VISIBLE, so once hidden it stays hidden on later calls.
            if (StrUtil.isNotEmpty(match_wind.getHome_favour()) && StrUtil.isNotEmpty(match_wind.getAway_favour())) {
                event_percentView.setPercent(match_wind.getHome_favour(), match_wind.getAway_favour(), R.color.score_num, R.color.score_time, "");
            } else {
                event_percentView.setVisibility(GONE);
            }

            // The section container hides only when both the tips and the bar are hidden; like the
            // bar, it is not re-shown here.
            if(tv_tips.getVisibility()==GONE&&event_percentView.getVisibility()==GONE){
                ll_new_vane.setVisibility(GONE);
            }

            // 直接拿到控件的背景，进行颜色修改
            GradientDrawable myGrad = (GradientDrawable) ll_num1.getBackground();
            // The cast requires ll_num1's background to be a GradientDrawable; its fill is
            // replaced with the theme's item color.
            myGrad.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        } catch (Exception e) {
            e.printStackTrace();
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
