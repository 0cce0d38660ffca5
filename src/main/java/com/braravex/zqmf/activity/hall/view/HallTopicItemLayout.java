/*
 * Fills one hall list row for a topic from a HallContentBean: end time, content, a cost or free
 * label, a certificate count, an image and a selection indicator. onFinishInflate looks up the
 * child views by id, so setHallContentBean can run only on an inflated row. A tap clears an
 * already selected bean through the adapter or hands type and position to the HallSelectorCallBack
 * singleton. hideLayoutSelector and showHallArrow adjust the strip, divider and arrow for the
 * caller.
 */
package com.braravex.zqmf.activity.hall.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class HallTopicItemLayout extends LinearLayout {
    private Context context;
    LinearLayout ll_hall_train;
    TextView tv_hall_topic_content;
    TextView tv_hall_time;
    TextView tv_hall_train_number;
    TextView tv_hall_tag;
    TextView tv_hall_train_home;
    ImageView img_hall_selector;
    ImageView iv_hall_topic;
    ImageView iv_hall_arrow;
    private View viewLine;

    public HallTopicItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HallTopicItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HallTopicItemLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train = (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_topic_content = (TextView) findViewById(R.id.tv_hall_topic_content);
        tv_hall_time = (TextView) findViewById(R.id.tv_hall_time);
        tv_hall_train_number = (TextView) findViewById(R.id.tv_hall_train_number);
        tv_hall_tag = (TextView) findViewById(R.id.tv_hall_tag);
        tv_hall_train_home = (TextView) findViewById(R.id.tv_hall_train_home);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_topic = (ImageView) findViewById(R.id.iv_hall_topic);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine = findViewById(R.id.view_line);
    }

    /**
     * Sets the views from mBean on every call; a null bean leaves the row untouched.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position,boolean isClick) {
        if (mBean != null) {
            // topic_end_time is shown as received, with no parsing or formatting.
            tv_hall_time.setText(mBean.topic_end_time);
            tv_hall_topic_content.setText(mBean.content);
            // A cost is shown as a price only when it is non-null and Tools.matchNumber accepts
            // it. It then gets the money icon with 5 pixels of drawable padding; otherwise the
            // view shows a fixed label and the icon is removed.
            if (mBean.player_cost != null && Tools.matchNumber(mBean.getPlayer_cost())) {
                tv_hall_train_home.setText(mBean.player_cost);
                tv_hall_train_home.setCompoundDrawablePadding(5);
                tv_hall_train_home.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_huanhu_money), null);

            } else {
                tv_hall_train_home.setText("免费");
                tv_hall_train_home.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // The count is prefixed with X, so a certificate_num of 3 shows as "X3".
            tv_hall_train_number.setText("X" + mBean.certificate_num);
            // Loads mBean.img through GlideImageUtil, with alerts_default passed as the default
            // image.
            GlideImageUtil.getInstance().glideCircleLoadImage(context, mBean.img, iv_hall_topic, 5, R.drawable.alerts_default);
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }
            // Only when isClick is true: a tap on a selected row clears its own flag and redraws
            // through the adapter, and a tap on an unselected row sends type and position to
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
     * Hides the selector strip and divider, and skips both when the layout has no ll_hall_train.
     */
    public void hideLayoutSelector() {
        if (ll_hall_train != null) {
            ll_hall_train.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the arrow when the layout has one.
     */
    public void showHallArrow() {
        if (iv_hall_arrow != null) {
            iv_hall_arrow.setVisibility(View.VISIBLE);
        }
    }
}
