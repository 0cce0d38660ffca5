/*
 * Draws a two-sided ratio bar with left and right labels and an optional caption. Three public
 * setters differ only in what the labels show: raw values, caller text or computed percentages.
 * All three compute the left share of the sum, using 0.5 when the sum is zero, and pass it to
 * mathWidth. mathWidth colours the labels, shows or hides the caption, and splits the bar by
 * layout weight.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * @functional 意见百分比-公共
 */
public class EventOpinionPercentView extends LinearLayout {
    private TextView tv_percent_left, tv_percent_right;
    private TextView tv_percent_center;
    private TextView tv_percent_home, tv_percent_away,tv_percent_content;
    /**
     * Assigned before initView in both constructors, because initView inflates from it.
     */
    private Context context;

    public EventOpinionPercentView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventOpinionPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_percent, this, true);
        tv_percent_left = (TextView) view.findViewById(R.id.tv_percent_left);
        tv_percent_right = (TextView) view.findViewById(R.id.tv_percent_right);
        tv_percent_center = (TextView) view.findViewById(R.id.tv_percent_center);
        tv_percent_home = (TextView) view.findViewById(R.id.tv_percent_home);
        tv_percent_away = (TextView) view.findViewById(R.id.tv_percent_away);
        tv_percent_content = (TextView) view.findViewById(R.id.tv_percent_content);
    }

    /**
     * 左右数值原样显示,按左值占两者之和的比例计算宽度
     * @param leftValue   left value
     * @param rightValue  rightValue
     * @param leftColor   left color
     * @param rightColor  right color
     * @param content     底部内容
     * @return void
     */
    public void setData(String leftValue, String rightValue,int leftColor,int rightColor,String content) {
        tv_percent_left.setText(leftValue);
        tv_percent_right.setText(rightValue);
        // Example: "3" and "1" give a sum of 4 and a left share of 0.75. Two zeros fall back to
        // 0.5, an even split.
        double sum = StrUtil.toDouble(leftValue) + StrUtil.toDouble(rightValue);
        mathWidth(sum == 0 ? 0.5 : StrUtil.toDouble(leftValue) / sum, leftColor, rightColor, content);
    }

    /**
     * 显示传入的文字,按leftValue占两者之和的比例计算宽度,使用默认红蓝颜色
     * @param leftText    左侧文字
     * @param rightText   右侧文字
     * @param leftValue   left value
     * @param rightValue  right value
     * @param content     底部内容
     * @return void
     */
    public void setData(String leftText, String rightText,String leftValue, String rightValue,String content) {
        tv_percent_left.setText(leftText);
        tv_percent_right.setText(rightText);
        double sum = StrUtil.toDouble(leftValue) + StrUtil.toDouble(rightValue);
        // Labels show the caller's text, while the widths still come from the numeric values.
        // Label colours are fixed to red and blue.
        mathWidth(sum == 0 ? 0.5 : StrUtil.toDouble(leftValue) / sum, R.color.event_point_red, R.color.event_point_blue, content);
    }



    /**
     * 传入data 计算% 需要传入color和content
     * @param leftValue
     * @param rightValue
     * @param leftColor 左侧color
     * @param rightColor 右侧color
     * @param content 底部内容
     */
    public void setPercent(String leftValue, String rightValue,int leftColor,int rightColor,String content){
        // If either value is empty, the method returns before anything changes, so the previous
        // labels and bar stay.
        if (!StrUtil.isNotEmpty(leftValue) || !StrUtil.isNotEmpty(rightValue)){
            return;
        }
        double sum= StrUtil.toDouble(leftValue)+StrUtil.toDouble(rightValue);
        // Labels are rounded to whole percents. For example, 1 and 2 give "33%" and "67%". A zero
        // sum shows "0%" on both sides.
        tv_percent_left.setText(String.format("%.0f",sum==0?0:StrUtil.toDouble(leftValue)/sum*100)+"%");
        tv_percent_right.setText(String.format("%.0f",sum==0?0:StrUtil.toDouble(rightValue)/sum*100)+"%");
        mathWidth(sum==0?0.5:StrUtil.toDouble(leftValue)/sum,leftColor, rightColor,content);
    }

    /**
     * 计算宽度
     */
    private void mathWidth(double width, int leftColor,int rightColor,String content) {
        // A leftColor of 0 skips recolouring both labels, so 0 means keep the current text
        // colours.
        if (leftColor!=0){
            tv_percent_left.setTextColor(context.getResources().getColor(leftColor));
            tv_percent_right.setTextColor(context.getResources().getColor(rightColor));
        }
        // An empty caption hides the caption view instead of showing blank space.
        if (StrUtil.isNotEmpty(content)){
            tv_percent_content.setVisibility(VISIBLE);
            tv_percent_content.setText(content);
        }else {
            tv_percent_content.setVisibility(GONE);
        }


        // The bar halves are always red and blue, whatever label colours were passed. Each
        // background must be a GradientDrawable.
        GradientDrawable homeGrad = (GradientDrawable) this.tv_percent_home.getBackground();
        homeGrad.setColor(tv_percent_home.getResources().getColor(R.color.event_point_red));
        GradientDrawable awayGrad = (GradientDrawable) tv_percent_away.getBackground();
        awayGrad.setColor(tv_percent_home.getResources().getColor(R.color.event_point_blue));
        // Both halves are 9 pixels tall (2*4+1). Their weights, width and 1-width, share the row's
        // leftover space. For example, 0.75 gives the home bar three times the away bar's share.
        LayoutParams tv_hParams= new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                2 * 4+1, (float) width);

        LayoutParams tv_aParams= new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                2 * 4+1, 1.0F - (float) width);

        tv_percent_home.setLayoutParams(tv_hParams);
        tv_percent_away.setLayoutParams(tv_aParams);
    }



}
