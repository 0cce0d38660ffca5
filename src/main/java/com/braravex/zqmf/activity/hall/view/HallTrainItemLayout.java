/*
 * Fills one hall list row for a training item from a HallContentBean: created time, content, a
 * certificate count and a selection indicator. The constructors keep the context both as a Context
 * and cast to an Activity. onFinishInflate looks up the child views by id. A tap either clears an
 * already selected bean through the adapter or sends the bound type and position to the
 * HallSelectorCallBack singleton.
 */
package com.braravex.zqmf.activity.hall.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.views.MyShoopdailog;

public class HallTrainItemLayout extends LinearLayout {
    private Context context;
    LinearLayout ll_hall_train;
    TextView tv_hall_train_home;
    TextView tv_hall_time;
    TextView tv_hall_train_number;
    TextView tv_hall_tag;
    ImageView img_hall_selector;
    ImageView iv_hall_arrow;
    private MyShoopdailog dialogBy;
    private Activity myActivity;
    private View viewLine;
    private String mMatchID;
    private HallContentBean mBean;

    public HallTrainItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Each constructor casts the context to Activity, so the row must be created with an
        // Activity context; any other Context throws ClassCastException here.
        this.myActivity = (Activity) context;
    }

    public HallTrainItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.myActivity = (Activity) context;
    }

    public HallTrainItemLayout(Context context) {
        super(context);
        this.context = context;
        this.myActivity = (Activity) context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train = (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_train_home = (TextView) findViewById(R.id.tv_hall_train_home);
        tv_hall_time = (TextView) findViewById(R.id.tv_hall_time);
        tv_hall_train_number = (TextView) findViewById(R.id.tv_hall_train_number);
        tv_hall_tag = (TextView) findViewById(R.id.tv_hall_tag);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine = findViewById(R.id.view_line);
    }

    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position,boolean isClick) {
        if (mBean != null) {
            // Keeps the last bound bean and its gsm_match_id in fields on every bind with a
            // non-null bean.
            this.mBean = mBean;
            mMatchID = mBean.getGsm_match_id();
            // create_time is shown as the raw string.
            tv_hall_time.setText(mBean.create_time);
            tv_hall_train_home.setText(mBean.content);
            // The count is prefixed with X, so 5 shows as "X5".
            tv_hall_train_number.setText("X" + mBean.certificate_num);
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }
            // A listener is set only when isClick is true. A selected row clears its own flag and
            // redraws through the adapter; an unselected one reports type and position to
            // HallSelectorCallBack.
            if (isClick) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBean.isSeletor) {
                            mBean.isSeletor = false;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            HallSelectorCallBack.getInst().onLoginSuccess(type, position);
                        }

                    }
                });
            }
        }

    }

    /**
     * Hides the selector strip and divider; nothing happens when the layout has no ll_hall_train.
     */
    public void hideLayoutSelector() {
        if (ll_hall_train != null) {
            ll_hall_train.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the arrow only when the layout contains one.
     */
    public void showHallArrow() {
        if (iv_hall_arrow != null) {
            iv_hall_arrow.setVisibility(View.VISIBLE);
        }
    }

    private long last_time;
}
