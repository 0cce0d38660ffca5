/*
 * Fills one hall list row for an intelligence item from a HallContentBean: title, an image, the
 * poster's name, a time derived from create_time and a selection indicator. Child views are looked
 * up in onFinishInflate, so binding needs an inflated layout with those ids. Taps work as in the
 * other hall rows: a selected bean is cleared locally, and an unselected one is reported to the
 * HallSelectorCallBack singleton with the bound type and position.
 */
package com.braravex.zqmf.activity.hall.view;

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
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

public class HallIntelligenceItemLayout extends LinearLayout {
    private Context context;
    LinearLayout ll_hall_train;
    TextView tv_hall_topic_content;
    TextView tv_hall_train_time;
    TextView tv_hall_train_name;
    ImageView iv_hall_topic;
    ImageView img_hall_selector;
    ImageView iv_hall_arrow;
    private View viewLine;

    public HallIntelligenceItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HallIntelligenceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HallIntelligenceItemLayout(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ll_hall_train = (LinearLayout) findViewById(R.id.ll_hall_train);
        tv_hall_topic_content = (TextView) findViewById(R.id.tv_hall_topic_content);
        tv_hall_train_time = (TextView) findViewById(R.id.tv_hall_train_time);
        tv_hall_train_name = (TextView) findViewById(R.id.tv_hall_train_name);
        iv_hall_topic = (ImageView) findViewById(R.id.iv_hall_topic);
        img_hall_selector = (ImageView) findViewById(R.id.img_hall_selector);
        iv_hall_arrow = (ImageView) findViewById(R.id.iv_hall_arrow);
        viewLine = findViewById(R.id.view_line);
    }

    /**
     * Refreshes the views from mBean on each call; a null bean leaves the row unchanged. type and
     * position are captured for the tap.
     */
    public void setHallContentBean(final HallContentBean mBean, final BaseAdapter mAdapter, final int type, final int position,boolean isClick) {
        if (mBean != null) {
            tv_hall_topic_content.setText(mBean.title);
            // Loads mBean.img into iv_hall_topic through GlideImageUtil, with alerts_default
            // passed as the default image.
            GlideImageUtil.getInstance().glideCircleLoadImage(context, mBean.img, iv_hall_topic, 5, R.drawable.alerts_default);
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }

            // create_time is parsed into a long with the pattern yyyy-MM-dd HH:mm:ss, and
            // Tools.CountTime turns that long into the shown text. A string in another format
            // depends on how getStringToLong handles it.
            tv_hall_train_time.setText(Tools.CountTime(Tools.getStringToLong(mBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss")));

            tv_hall_train_name.setText(mBean.user_name);
            if (mBean.isSeletor) {
                img_hall_selector.setSelected(true);
            } else {
                img_hall_selector.setSelected(false);
            }
            // A listener is set only when isClick is true. Tapping a selected row clears its flag
            // and redraws through the adapter; otherwise the selection request goes to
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
     * Hides the selector strip and the divider; nothing happens when the layout has no
     * ll_hall_train.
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
}
