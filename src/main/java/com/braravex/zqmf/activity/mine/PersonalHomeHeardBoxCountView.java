/*
 * Inflates a row of box counts (total, win, lose and zou) into this LinearLayout and fills it from
 * a BoxCntValueBean through setDataView, where the type argument decides whether the zou column
 * appears. A click listener can be stored through setTabsOnClickLinstener.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MarketNewUserInfoBean;

public class PersonalHomeHeardBoxCountView extends LinearLayout {

    private TextView tv_boxcnt_total,tv_boxcnt_win,tv_boxcnt_lose,tv_boxcnt_zou,tv_boxcnt_zou_title;


    private TabsViewOnClickLinstener mListener;

    public interface TabsViewOnClickLinstener {
        void onClick(int type );
    }

    public PersonalHomeHeardBoxCountView(Context context) {
        super(context);
        initview();
    }
    public PersonalHomeHeardBoxCountView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initview();
    }
    private void initview(){
        // attachToRoot is true, so the layout's views become children of this view and the
        // returned rootView is this view itself.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.p_home_heard_box_count_view,this,true);
        tv_boxcnt_total = (TextView)rootView.findViewById(R.id.tv_boxcnt_total);
        tv_boxcnt_win = (TextView)rootView.findViewById(R.id.tv_boxcnt_win);
        tv_boxcnt_lose  = (TextView)rootView.findViewById(R.id.tv_boxcnt_lose);
        tv_boxcnt_zou = (TextView)rootView.findViewById(R.id.tv_boxcnt_zou);
        tv_boxcnt_zou_title = (TextView)rootView.findViewById(R.id.tv_boxcnt_zou_title);
    }

    /**
     * Each value is concatenated with "" so setText receives a string rather than a number that
     * could be read as a resource id. Type 1 hides the zou title and value; any other type shows
     * both and fills the value. A null bean throws inside the try, is printed, and leaves the
     * earlier text in place.
     */
    public void setDataView( MarketNewUserInfoBean.BoxCntValueBean boxCntNewBean,int type){
        try {
            tv_boxcnt_total.setText("" + boxCntNewBean.getTotal());
            tv_boxcnt_win.setText("" + boxCntNewBean.getWin());
            tv_boxcnt_lose.setText("" + boxCntNewBean.getLose());
            if ( type == 1 ){
                tv_boxcnt_zou_title.setVisibility(GONE);
                tv_boxcnt_zou.setVisibility(GONE);
            }else{
                tv_boxcnt_zou_title.setVisibility(View.VISIBLE);
                tv_boxcnt_zou.setVisibility(View.VISIBLE);
                tv_boxcnt_zou.setText("" + boxCntNewBean.getZou());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stores the listener in mListener, replacing any earlier one.
     */
    public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
        mListener = listener;
    }
}
