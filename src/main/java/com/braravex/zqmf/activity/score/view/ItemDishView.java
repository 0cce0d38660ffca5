/*
 * Fills one row of rebate-odds data from a DishItemBean. Child views are bound in onFinishInflate,
 * so the view must be inflated from XML that contains those ids before setData is called. setData
 * shows the trimmed update time and the order time. It then either shows the three odds with
 * up/down arrows and colours, or, when code is non-empty, a closed state with a single green "封".
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.DishItemBean;
import com.braravex.zqmf.branch.util.Tools;

/**
 * @functional 返点凉菜界面
 */

public class ItemDishView extends LinearLayout {
    private TextView text_1,text_2,text_3,text_4,text_5,text_6;
    private ImageView img_3,img_4,img_5;
    private DishItemBean mBean;

    public ItemDishView(Context context) {
        super(context);
    }

    public ItemDishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemDishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens after XML inflation rather than in the constructors, so a view built in
        // code has null children.
        text_1 = (TextView) findViewById(R.id.text_1);
        text_2 = (TextView) findViewById(R.id.text_2);
        text_3 = (TextView) findViewById(R.id.text_3);
        text_4 = (TextView) findViewById(R.id.text_4);
        text_5 = (TextView) findViewById(R.id.text_5);
        text_6 = (TextView) findViewById(R.id.text_6);

        img_3 = (ImageView) findViewById(R.id.img_3);
        img_4 = (ImageView) findViewById(R.id.img_4);
        img_5 = (ImageView) findViewById(R.id.img_5);
    }

    //返点凉菜设置数据
    public void setData(DishItemBean dishItemBean){
        // A null bean is ignored and the row keeps its previous content.
        if (dishItemBean==null) {
            return;
        }
        mBean=dishItemBean;
        showTime();//处理“时”
        text_6.setText(Tools.timeStampSDate(dishItemBean.order,"HH:mm"));

        // An empty code means the row is open. A non-empty code switches to the closed display in
        // the else branch.
        if (TextUtils.isEmpty(dishItemBean.code)){
            // With odds null in the open state, the three odds cells keep whatever they showed
            // before.
            if (dishItemBean.odds!=null){//设置数值,显示颜色
                DishItemBean.Odds odds=dishItemBean.odds;
                // The cells are filled in the order o1, o3, o2 from left to right, each paired
                // with its matching change flag.
                text_3.setText(odds.o1);
                showText(img_3,text_3,dishItemBean.o1Change);

                text_4.setText(odds.o3);
                showText(img_4,text_4,dishItemBean.o3Change);

                text_5.setText(odds.o2);
                showText(img_5,text_5,dishItemBean.o2Change);
            }
        }else {//封盘
            text_4.setText("封");
            text_3.setText("");
            text_5.setText("");
            img_5.setImageResource(0);
            img_4.setImageResource(0);
            img_3.setImageResource(0);
            text_4.setTextColor(ContextCompat.getColor(getContext(),R.color.common_green));
        }

    }

    //处理“时”
    private void showTime(){
        // The update time is cut after the first "时", or failing that after the first "分". For
        // example, "15分钟前" becomes "15分". An empty value leaves text_1 unchanged.
        if (!TextUtils.isEmpty(mBean.updateTime)){
            if (mBean.updateTime.contains("时")){
                int indexStart = mBean.updateTime.indexOf("时");
                text_1.setText(mBean.updateTime.subSequence(0,indexStart+1));
            }else if (mBean.updateTime.contains("分")){
                int indexStart = mBean.updateTime.indexOf("分");
                text_1.setText(mBean.updateTime.subSequence(0,indexStart+1));
            }else {
                text_1.setText(mBean.updateTime);
            }

        }
    }


    /**
     * 显示返点颜色
     * @param img  imageView,第三,四,五位上的箭头
     *
     * @param point 返点数值文本
     * @param attribute 返点变化值
     */
    private void showText(ImageView img, TextView point, int attribute) {
        // Flag 0 restores the normal colour with no arrow, 1 shows the score colour with an up
        // arrow, and 2 shows green with a down arrow. Other values leave the cell untouched.
        switch (attribute) {
            case 0:
                point.setTextColor(ContextCompat.getColor(getContext(),R.color.day_content_font1));
                img.setImageResource(0);
                break;
            case 1:
                point.setTextColor(ContextCompat.getColor(getContext(),R.color.score_num));
                img.setImageResource(R.drawable.icon_up);
                break;
            case 2:
                point.setTextColor(ContextCompat.getColor(getContext(),R.color.common_green));
                img.setImageResource(R.drawable.icon_down);
                break;
        }
    }

}
