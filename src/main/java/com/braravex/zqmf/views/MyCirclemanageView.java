/*
 * Shows a small popup menu with three clickable rows for managing a circle. The constructor
 * inflates the layout, makes all three rows visible and gives each one a listener. A tap on any
 * row passes that row's view id to a single mylayoutClick callback. show places the popup just
 * left of an anchor view and centres it vertically on that anchor.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;

/**
 * 类<code>'MyCirclemanageView'</code>
 * 圈子管理的弹出框
 *
 */
public class MyCirclemanageView extends PopupWindow {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * This callback is called with no null check, so it must be set through setmLayoutClick before
     * a row can be tapped.
     */
    private mylayoutClick mLayoutClick;
    private LinearLayout reply_layout;
    private LinearLayout ll_ti;
    private LinearLayout ll_guanli;
    private TextView tv_guanli;

    /**
     * show fills this array with the anchor's on-screen position.
     */
    private final int[] mLocation = new int[2];  //mLocation[0]为x,mLocation[1]为y

    /**
     * The popup size is fixed at 100dp by 32dp, converted to pixels. The width and height passed
     * to the constructor are not used for this.
     */
    private int mywidth = DeviceUtil.dip2px(100);
    private int myHeight = DeviceUtil.dip2px(32);


    public MyCirclemanageView(Context context, int width, int height) {
        super();
        mContext = context;
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setWidth(mywidth);
        this.setHeight(myHeight);
        // A background drawable is set together with setOutsideTouchable, so a touch outside the
        // popup can dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.msg_circle_item_popwindow, null);
        setContentView(contentView);
        initView(contentView);
    }
    public MyCirclemanageView(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public TextView getTv_guanli() {
        return tv_guanli;
    }

    public void setTv_guanli(TextView tv_guanli) {
        this.tv_guanli = tv_guanli;
    }

    private void initView(View contentView) {
        reply_layout = (LinearLayout) contentView.findViewById(R.id.ll_replys);
        ll_ti = (LinearLayout) contentView.findViewById(R.id.ll_ti);
        ll_guanli = (LinearLayout) contentView.findViewById(R.id.ll_guanli);
        tv_guanli = (TextView) contentView.findViewById(R.id.tv_guanli);
        //回复
        reply_layout.setVisibility(View.VISIBLE);
        ll_ti.setVisibility(View.VISIBLE);
        ll_guanli.setVisibility(View.VISIBLE);
        reply_layout.setOnClickListener(new myOnClickListener());
        ll_ti.setOnClickListener(new myOnClickListener());
        ll_guanli.setOnClickListener(new myOnClickListener());
    }

    /**
     * Forwards the id of the tapped row, so the callback must compare it with R.id.ll_replys,
     * R.id.ll_ti or R.id.ll_guanli.
     */
    public class myOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mLayoutClick.onlayoutClick(v.getId());
        }
    }


    public void show(View anchor) {
        anchor.getLocationOnScreen(mLocation);
        this.setAnimationStyle(R.style.cricleBottomAnimation);
        Logger.i("info", "---mLocation[0]=" + mLocation[0] + ";this.getWidth()=" + getWidth());
        // Example: an anchor at x=500, y=800 with height 40, and a popup 300 by 96 px. That gives
        // x=500-300=200 and y=800-(96-40)/2=772, so the popup's right edge meets the anchor's left
        // edge, centred vertically on it.
        showAtLocation(anchor, Gravity.NO_GRAVITY, mLocation[0] - getWidth(), mLocation[1] - (getHeight() - anchor.getHeight()) / 2);
    }

    public mylayoutClick getmLayoutClick() {
        return mLayoutClick;
    }

    public void setmLayoutClick(mylayoutClick mLayoutClick) {
        this.mLayoutClick = mLayoutClick;
    }

    public interface mylayoutClick {
        void onlayoutClick(int viewid);
    }

}
