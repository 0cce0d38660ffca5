/*
 * Custom layout that shows one team entry from its XML-inflated children. Three views are looked
 * up once inflation finishes. setData writes the percentage and team name, sizes a bar to a
 * fraction of a given height, and colors it. getScaleX is overridden to return the percentage
 * label's x position in the window.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvBean;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * 团队分析(自定义控件)
 */
public class BigDataTeamAnalysisLayout extends LinearLayout {
    public BigDataTeamAnalysisLayout(Context context) {
        super(context);
    }

    public BigDataTeamAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigDataTeamAnalysisLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView tv_data_team_scale, tv_data_team_title;
    private View view_data_team, view_data_line;

    /**
     * Children are looked up only here, so setData needs this view to be inflated from XML with
     * these ids. If it is built with a constructor alone, the fields stay null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_data_team_scale = (TextView) findViewById(R.id.tv_data_team_scale);
        tv_data_team_title = (TextView) findViewById(R.id.tv_data_team_title);
        view_data_team = findViewById(R.id.view_data_team);
    }

    public void setData(int h, DataTeamsLvBean bean) {
        // A null bean leaves every child unchanged.
        if (bean != null) {
            tv_data_team_scale.setText(bean.getLv()+"%");
            tv_data_team_title.setText(bean.getTeam_name());
            LinearLayout.LayoutParams layoutParams = (LayoutParams) view_data_team.getLayoutParams();
            // The bar height is h scaled by lv and cut to an int. For example, h 200 and lv 0.45
            // give 90. The same lv appears in the label as "0.45%".
            int i = (int) (h * bean.getLv());
            // Changes the bar's existing layout params object in place.
            layoutParams.height = i;
            String color = bean.getColor();
            // The color string is turned into a color int by StrUtil.strToColor before it is
            // applied.
            view_data_team.setBackgroundColor(StrUtil.strToColor(color));

        }
    }

    @Override
    public float getScaleX() {
        int[] location = new int[2];
        tv_data_team_scale.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        return location[0];
    }

}
