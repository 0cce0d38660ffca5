/*
 * Compound subscribe button that inflates focus_view into itself and switches one background and
 * one text view between two looks. setViewflag(true) shows the follow_un background with the
 * title-focus text colour, and false shows the follow background with white text. The two-argument
 * form uses fixed labels, and the three-argument form takes both labels from the caller. The
 * getters and setters expose the two inner views that setViewflag styles.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * 公共组织器  头部 （订阅和取消订阅）
 */

public class FocusView extends LinearLayout {
    private TextView  tv_content;
    private LinearLayout layout;
    private  TabsViewOnClickLinstener  mListener;
    public FocusView(Context context) {
        super(context);
        initview();
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    private  void  initview(){
        // attachToRoot is true, so inflate returns this view itself and both lookups search the
        // children just added; setViewflag relies on them being found here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.focus_view, this, true);
        layout= (LinearLayout) view.findViewById(R.id.ll_bg);
        tv_content= (TextView) view.findViewById(R.id.tv_focus_mes);

    }

    /**
     * true 订阅
     * false  取消订阅
     * @param flag
     */
    public  void  setViewflag(boolean flag){
    if(flag){
        layout.setBackgroundResource(R.drawable.shape_btn_follow_un);
        tv_content.setTextColor(getContext().getResources().getColor(R.color.common_title_focus_color));
        tv_content.setText("订阅");

    }else{
        layout.setBackgroundResource(R.drawable.shape_btn_follow);
        tv_content.setTextColor(getContext().getResources().getColor(R.color.white));
        tv_content.setText("已订阅");

    }

    }
    /**
     * Same two looks as the one-argument form, but the caller supplies the text: msgOne for true,
     * msgTwo for false.
     */
    public  void  setViewflag(boolean flag, String msgOne, String msgTwo){
        if(flag){
            layout.setBackgroundResource(R.drawable.shape_btn_follow_un);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.common_title_focus_color));
            tv_content.setText(msgOne);

        }else{
            layout.setBackgroundResource(R.drawable.shape_btn_follow);
            tv_content.setTextColor(getContext().getResources().getColor(R.color.white));
            tv_content.setText(msgTwo);

        }

    }
    public  void    setTabsOnClickLinstener(TabsViewOnClickLinstener  listener){
        this.mListener=listener;
    }
    public interface TabsViewOnClickLinstener {
        void onClick(int index);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Replaces only the reference that setViewflag styles; the inflated background view stays in
     * the layout and is no longer updated.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public TextView getTv_content() {
        return tv_content;
    }

    /**
     * Same as setLayout: later setViewflag calls style the view passed here, not the inflated one.
     */
    public void setTv_content(TextView tv_content) {
        this.tv_content = tv_content;
    }
}
