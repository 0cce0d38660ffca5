/*
 * Shows a title and a block of tip lines in the cube_recommend_view4 layout. setData writes the
 * title, joins the strings one per line into tv_tips and recolours the ll_num1 background from the
 * theme. It relies on the fields that initview fills during construction.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

/**
 * 标题加多行提示的控件
 */
public class EvenCubeR_eventView extends LinearLayout implements View.OnClickListener {
    private TextView tv_title,tv_tips;

    private Activity myActivity;
    private LinearLayout ll_num1;


    public EvenCubeR_eventView(Context context) {
        super(context);
        initview();
    }

    public EvenCubeR_eventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public void initview() {
        initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view4, this));
    }

    private void initNeckView(View viewbody2) {
        ll_num1 = (LinearLayout) viewbody2.findViewById(R.id.ll_num1);

        tv_title = (TextView) viewbody2.findViewById(R.id.tv_title);
        tv_tips= (TextView) viewbody2.findViewById(R.id.tv_tips);
    }

    public void setData(Activity mActivity, String title, List<String> datalist) {
        myActivity = mActivity;
        tv_title.setText(title);
        // Each entry is followed by a newline, so ["a", "b"] becomes "a\nb\n" before trimming. A
        // null entry appears as the text null, and a null list throws at datalist.size().
        String tips="";
        for (int i = 0; i < datalist.size(); i++) {
           tips+=datalist.get(i)+"\n";
        }
        // 去掉末尾多余的换行
        if (tips.length() > 0) {
            tips=tips.substring(0,tips.length()-1);
        }
        tv_tips.setText(tips);

        // Unlike the sibling views there is no try block here, so a background that is not a
        // GradientDrawable throws to the caller.
        GradientDrawable mGroupDrawable = (GradientDrawable) ll_num1.getBackground();
        mGroupDrawable.setColor(myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
    }

    @Override
    public void onClick(View v) {


    }
}
