/*
 * Compound follow button that inflates the shared focus_view layout into itself. setViewflag
 * switches the background, text colour and label between the unfollowed and followed looks.
 */
package com.braravex.zqmf.activity.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * 关注按钮(关注 / 已关注), 与 views.FocusView 同一布局
 */
public class FocusView2 extends LinearLayout {
    private TextView tv_content;
    private LinearLayout layout;

    public FocusView2(Context context) {
        super(context);
        initview();
    }

    public FocusView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private void initview() {
        // With attachToRoot true, the inflated layout becomes a child of this view and the
        // returned view is this view itself, so the lookups below search the new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.focus_view, this, true);
        layout = (LinearLayout) view.findViewById(R.id.ll_bg);
        tv_content = (TextView) view.findViewById(R.id.tv_focus_mes);
    }

    /**
     * true 未关注(显示 关注)
     * false 已关注
     */
    public void setViewflag(boolean flag) {
        // initview sets no state of its own, so until the first call the button shows whatever
        // focus_view defines.
        if (flag) {
            layout.setBackgroundResource(R.drawable.shape_btn_follow_un);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.common_title_focus_color));
            tv_content.setText("关注");
        } else {
            layout.setBackgroundResource(R.drawable.shape_btn_follow);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_content.setText("已关注");
        }
    }
}
