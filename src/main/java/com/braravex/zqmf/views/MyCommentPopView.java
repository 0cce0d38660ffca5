/*
 * Shows a popup menu of actions for a comment on the post detail page. The type passed at
 * construction sets the popup width and which rows and divider lines are shown. Type 3 shows the
 * most rows, 2 and 4 show fewer, and any other value shows only the base rows. Each row forwards
 * its view id to one mylayoutClick callback. show places the popup just left of an anchor and
 * centres it vertically on that anchor.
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
 * 类<code>'MyCommentPopView'</code>
 * 帖子详情页点击评论
 *
 */
public class MyCommentPopView extends PopupWindow {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * This callback is called with no null check, so setmLayoutClick must be called before the
     * user can tap a row.
     */
    private mylayoutClick mLayoutClick;
    private LinearLayout reply_layout;
    private LinearLayout ll_jubao;
    private TextView attaText;
    private LinearLayout ll_ta;
    private LinearLayout praise_layout;
    private LinearLayout praise_del;
    private LinearLayout praise_ding;
    private LinearLayout praise_feng;
    private LinearLayout praise_jin;
    private LinearLayout praise_hei;

    private TextView tv_top;

    private final int[] mLocation = new int[2];  //mLocation[0]为x,mLocation[1]为y
    /**
     * Width per type, in dp converted to pixels: 300 for type 3, 240 for type 2, 205 for type 4
     * and 170 for any other type. The height is always 32dp.
     */
    private int mywidth = DeviceUtil.dip2px(300);//type 3
    private int mywidth2 = DeviceUtil.dip2px(240);//type 2
    private int mywidth3 = DeviceUtil.dip2px(170);//其他 type
    private int mywidth4 = DeviceUtil.dip2px(205);//type 4
    private int myHeight = DeviceUtil.dip2px(32);
    /**
     * The constructor reads this once to set both the width and which rows are visible. Changing
     * it later with setTyep changes neither.
     */
    private int type;

    public void setTyep(int type) {
        this.type = type;
    }

    public MyCommentPopView(Context context, int width, int height, int type) {
        super();
        mContext = context;
        // This must be assigned before initView runs below, because initView reads it to choose
        // which rows to show.
        this.type = type;
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // Example: type 2 gives 240dp, while an unlisted type such as 0 or 5 falls through to
        // 170dp.
        if (type == 3) {
            this.setWidth(mywidth);
        } else if (type == 2) {
            this.setWidth(mywidth2);
        } else if (type == 4) {
            this.setWidth(mywidth4);
        } else {
            this.setWidth(mywidth3);
        }
        this.setHeight(myHeight);
        this.setBackgroundDrawable(new BitmapDrawable());
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.msg_adetail_item_popwindow, null);
        setContentView(contentView);
        initView(contentView);
    }

    public MyCommentPopView(Context context, int type) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, type);
    }

    private void initView(View contentView) {
        attaText = (TextView) contentView.findViewById(R.id.atta_text);
        tv_top = (TextView) contentView.findViewById(R.id.tv_top);
        attaText.setText("@TA");
        reply_layout = (LinearLayout) contentView.findViewById(R.id.reply_layout);
        ll_ta = (LinearLayout) contentView.findViewById(R.id.ll_ta);
        praise_layout = (LinearLayout) contentView.findViewById(R.id.praise_layout);
        praise_ding = (LinearLayout) contentView.findViewById(R.id.praise_ding);
        praise_hei = (LinearLayout) contentView.findViewById(R.id.praise_hei);
        praise_del = (LinearLayout) contentView.findViewById(R.id.praise_del);
        praise_jin = (LinearLayout) contentView.findViewById(R.id.praise_jin);
        praise_feng = (LinearLayout) contentView.findViewById(R.id.praise_feng);
        ll_jubao = (LinearLayout) contentView.findViewById(R.id.ll_jubao);

        // These five divider lines are shown or hidden together with the rows, so that only the
        // dividers between visible rows appear.
        View v1 = contentView.findViewById(R.id.v_line_1);
        View v2 = contentView.findViewById(R.id.v_line_2);
        View v3 = contentView.findViewById(R.id.v_line_3);
        View v4 = contentView.findViewById(R.id.v_line_4);
        View v5 = contentView.findViewById(R.id.v_line_5);

        // Type 3 shows every action row except praise_jin and hides only divider v3.
        if (type == 3) {
            reply_layout.setVisibility(View.VISIBLE);
            ll_ta.setVisibility(View.VISIBLE);
            praise_layout.setVisibility(View.VISIBLE);
            praise_ding.setVisibility(View.VISIBLE);
            praise_del.setVisibility(View.VISIBLE);
            praise_jin.setVisibility(View.GONE);
            praise_feng.setVisibility(View.VISIBLE);
            praise_hei.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.VISIBLE);
            v5.setVisibility(View.VISIBLE);

        } else if (type == 2) {
            reply_layout.setVisibility(View.VISIBLE);
            ll_ta.setVisibility(View.VISIBLE);
            praise_layout.setVisibility(View.VISIBLE);
            praise_ding.setVisibility(View.VISIBLE);
            praise_del.setVisibility(View.VISIBLE);
            praise_jin.setVisibility(View.GONE);
            praise_feng.setVisibility(View.GONE);
            praise_hei.setVisibility(View.GONE);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);


        } else if (type == 4) {
            reply_layout.setVisibility(View.VISIBLE);
            ll_ta.setVisibility(View.VISIBLE);
            praise_layout.setVisibility(View.VISIBLE);
            praise_ding.setVisibility(View.VISIBLE);
            praise_del.setVisibility(View.GONE);
            praise_jin.setVisibility(View.GONE);
            praise_feng.setVisibility(View.GONE);
            praise_hei.setVisibility(View.GONE);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);

        } else {
            reply_layout.setVisibility(View.VISIBLE);
            ll_ta.setVisibility(View.VISIBLE);
            praise_layout.setVisibility(View.VISIBLE);
            praise_ding.setVisibility(View.GONE);
            praise_del.setVisibility(View.GONE);
            praise_jin.setVisibility(View.GONE);
            praise_feng.setVisibility(View.GONE);
            praise_hei.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
        }
        // Every row gets a listener, even the ones hidden above, but a GONE row cannot be tapped.
        reply_layout.setOnClickListener(new myOnClickListener());
        ll_ta.setOnClickListener(new myOnClickListener());
        praise_layout.setOnClickListener(new myOnClickListener());
        praise_ding.setOnClickListener(new myOnClickListener());
        praise_hei.setOnClickListener(new myOnClickListener());
        praise_del.setOnClickListener(new myOnClickListener());
        praise_feng.setOnClickListener(new myOnClickListener());
        praise_jin.setOnClickListener(new myOnClickListener());
        // ll_jubao is never shown or hidden in the branches above, so it keeps the visibility set
        // in the layout.
        ll_jubao.setOnClickListener(new myOnClickListener());
    }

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
        // Example for type 2 (240dp, say 720 px on a 3x screen, with a height of 96 px): an anchor
        // at x=900, y=600 and height 48 gives x=180 and y=600-(96-48)/2=576.
        showAtLocation(anchor, Gravity.NO_GRAVITY, mLocation[0] - getWidth(),
                mLocation[1] - (getHeight() - anchor.getHeight()) / 2);
    }

    public mylayoutClick getmLayoutClick() {
        return mLayoutClick;
    }

    public void setmLayoutClick(mylayoutClick mLayoutClick) {
        this.mLayoutClick = mLayoutClick;
    }

    /**
     * Exposes the tv_top view so the caller can change its text after construction.
     */
    public TextView getTv_top() {
        return tv_top;
    }

    public void setTv_top(TextView tv_top) {
        this.tv_top = tv_top;
    }

    /**
     * Receives the view id of the tapped row, for example R.id.praise_del.
     */
    public interface mylayoutClick {
        void onlayoutClick(int viewid);
    }

}
