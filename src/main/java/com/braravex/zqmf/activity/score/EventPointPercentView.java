package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.StrUtil;

public class EventPointPercentView extends LinearLayout {
    private Context context;
    private TextView tv_percent_left;
    private TextView tv_percent_right;
    private TextView tv_percent_center;
    private TextView tv_percent_home;
    private TextView tv_percent_away;
    private TextView tv_percent_content;
    public EventPointPercentView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EventPointPercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.score_new_percent, this, true);
        tv_percent_left= (TextView)view.findViewById(R.id.tv_percent_left);
        tv_percent_right= (TextView)view.findViewById(R.id.tv_percent_right);
        tv_percent_center= (TextView)view.findViewById(R.id.tv_percent_center);
        tv_percent_home= (TextView)view.findViewById(R.id.tv_percent_home);
        tv_percent_away= (TextView)view.findViewById(R.id.tv_percent_away);
        tv_percent_content= (TextView)view.findViewById(R.id.tv_percent_content);
    }

    public void setData(String percent,String percentSurrR,int homeColor,int awayColor,String content){
        tv_percent_left.setText(percent);
        tv_percent_right.setText(percentSurrR);
        // For example, "60" and "40" total 100, giving a share of 0.6. A total of zero makes the
        // share 0.0/0.0, which is NaN.
        double allPercentMath=Double.parseDouble(percent)+Double.parseDouble(percentSurrR);
        mathWidth(Double.parseDouble(percent)/allPercentMath,homeColor,awayColor,content);
    }
    /**
     * homeValue and awayValue are numeric strings used for the split. For example, "3" and "1"
     * give a home share of 0.75. Colours are fixed to red and blue.
     */
    public void setData(String percent,String percentSurrR,String homeValue,String awayValue,String content){
        tv_percent_left.setText(percent);
        tv_percent_right.setText(percentSurrR);
        double allPercentMath=Double.parseDouble(homeValue)+Double.parseDouble(awayValue);
        mathWidth(Double.parseDouble(homeValue)/allPercentMath,R.color.event_point_red,R.color.event_point_blue,content);
    }

    /**
     * When either string is empty, nothing changes and the previous display stays.
     */
    public void setPercent(String percentLeft,String percentRight,int homeColor,int awayColor,String content){
        if(StrUtil.isNotEmpty(percentLeft)&&StrUtil.isNotEmpty(percentRight)){
            double allPercentMath=StrUtil.toDouble(percentLeft)+StrUtil.toDouble(percentRight);
            tv_percent_left.setText(percentLeft);
            tv_percent_right.setText(percentRight);
            mathWidth(StrUtil.toDouble(percentLeft)/allPercentMath,homeColor,awayColor,content);
        }
    }

    private void mathWidth(double math,int homeColor,int awayColor,String content){
        // A homeColor of 0 keeps the current text colours. Any other value means both arguments
        // are colour resource ids.
        if(homeColor!=0){
            tv_percent_left.setTextColor(context.getResources().getColor(homeColor));
            tv_percent_right.setTextColor(context.getResources().getColor(awayColor));
        }
        if(StrUtil.isNotEmpty(content)){
            tv_percent_content.setVisibility(VISIBLE);
            tv_percent_content.setText(content);
        }else{
            tv_percent_content.setVisibility(GONE);
        }

        // Both segment backgrounds must be GradientDrawable or the cast throws. The segments are
        // always red and blue here, regardless of homeColor and awayColor.
        GradientDrawable myGrad = (GradientDrawable)tv_percent_home.getBackground();
        myGrad.setColor(tv_percent_home.getResources().getColor(R.color.event_point_red));
        myGrad = (GradientDrawable)tv_percent_away.getBackground();
        myGrad.setColor(tv_percent_home.getResources().getColor(R.color.event_point_blue));
        // The height is 9 raw pixels. The weights math and 1 - math split the spare width, so a
        // share of 0.6 leaves a weight of 0.4 for the away segment.
        LinearLayout.LayoutParams paramsHome=new LayoutParams(LayoutParams.WRAP_CONTENT,9,(float)math);
        tv_percent_home.setLayoutParams(paramsHome);

        LayoutParams paramsAway=new LayoutParams(LayoutParams.WRAP_CONTENT,9,1-(float)math);
        tv_percent_away.setLayoutParams(paramsAway);
    }

}
