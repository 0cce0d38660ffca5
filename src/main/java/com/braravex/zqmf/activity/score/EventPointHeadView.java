/*
 * Builds the section header placed above each analysis block, with a title, a count, a collapse
 * arrow and a settings icon. setValue binds the header to the content view it controls and sets
 * the title, either from a numeric code or from a string. Clicking the arrow toggles that bound
 * view between VISIBLE and GONE and swaps the arrow icon, and clicking the settings icon opens
 * MagicScreenShowActivity when config is set. setImageView and setHideVepHead switch the header
 * into reduced forms.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicScreenShowActivity;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;

/**
 * 赛事分析头部
 */
public class EventPointHeadView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * The content view the arrow collapses. It stays null until a setValue overload is called.
     */
    private View currentView;
    /**
     * true means collapsed, with content GONE and the down arrow showing. It starts false,
     * matching the up arrow set in initView.
     */
    private boolean isExpand;
    private TextView tv_score_new_count, tv_magic_update, tv_score_new_name;
    private ImageView iv_event_point, iv_event_point_set;
    private View view_head_1, view_head_2, v_ep_head, v_score_new;
    private EPBasicBean config;

    public EventPointHeadView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public EventPointHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.score_new_rank_head, this, true);
        v_score_new = view.findViewById(R.id.v_score_new);
        tv_score_new_name = (TextView) view.findViewById(R.id.tv_score_new_name);
        iv_event_point = (ImageView) view.findViewById(R.id.iv_event_point);
        iv_event_point.setImageResource(R.drawable.cube_double_up);
        iv_event_point.setOnClickListener(this);
        iv_event_point_set = (ImageView) view.findViewById(R.id.iv_event_point_set);
        iv_event_point_set.setOnClickListener(this);
        tv_score_new_count = (TextView) view.findViewById(R.id.tv_score_new_count);
        tv_magic_update = (TextView) view.findViewById(R.id.tv_magic_update);
        view_head_1 = view.findViewById(R.id.view_head_1);
        view_head_2 = view.findViewById(R.id.view_head_2);
        v_ep_head = view.findViewById(R.id.v_ep_head);
    }

    public void setHideVepHead() {
        v_ep_head.setVisibility(View.GONE);
        view_head_1.setVisibility(View.GONE);
        view_head_2.setVisibility(View.GONE);
    }

    /**
     * Codes 1 to 9 map to fixed titles. Any other code leaves the title unchanged but still
     * rebinds currentView, and code 8 also shows a count of one.
     */
    public void setValue(View view, int titleCode) {
        currentView = view;
        // 1.	球队相关数据
        // 2.	高斯基本面
        // 3.	球队状态
        // 4.	实时互动
        // 5.	情报师
        // 6.	数据统计
        switch (titleCode) {
            case 1:
                tv_score_new_name.setText("球队相关数据");
                break;
            case 2:
                tv_score_new_name.setText("高斯基本面");
                break;
            case 3:
                tv_score_new_name.setText("球队状态");
                break;
            case 4:
                tv_score_new_name.setText("实时互动");
                break;
            case 5:
                tv_score_new_name.setText("情报师");
                break;
            case 6:
                tv_score_new_name.setText("数据统计");
                break;
            case 7:
                tv_score_new_name.setText("推荐");
                break;
            case 8:
                tv_score_new_name.setText("投票");
                setCount(1);
                break;
            case 9:
                tv_score_new_name.setText("新闻资讯");
                break;
            default:
                break;
        }
    }

    /**
     * Binds the view the same way as the numeric overload but takes the title as free text.
     */
    public void setValue(View view, String title) {
        currentView = view;
        tv_score_new_name.setText(title);
    }

    public void setCount(int count) {
        // The count is wrapped in parentheses, so 5 shows as "(5)".
        tv_score_new_count.setText("(" + count + ")");
    }

    /**
     * Hides the settings icon and removes the arrow's click listener, so the arrow stops
     * collapsing content and its image is replaced.
     */
    public void setImageView() {
        iv_event_point_set.setVisibility(View.GONE);
        iv_event_point.setOnClickListener(null);
        iv_event_point.setImageResource(R.drawable.set_shaixuan_yidong);
    }

    /**
     * Sets a background resource id on the marker view.
     */
    public void setMarkerBackground(int resId) {
        v_score_new.setBackgroundResource(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_event_point:
                // The flag flips before the null check, while the image and visibility change only
                // when a view is bound.
                isExpand = !isExpand;
                if (currentView != null) {
                    if (isExpand) {
                        iv_event_point.setImageResource(R.drawable.cube_double_down);
                        currentView.setVisibility(View.GONE);
                    } else {
                        iv_event_point.setImageResource(R.drawable.cube_double_up);
                        currentView.setVisibility(View.VISIBLE);
                    }

                }
                break;

            case R.id.iv_event_point_set:
                if (config != null) {
                    // The cast requires the header to have been created with an Activity as its
                    // context.
                    MagicScreenShowActivity.show((Activity) mContext, config);
                }
                break;
            default:
                break;
        }
    }

    private void show(View view) {
        // Slides the view from one of its own heights above its place (a Y fraction of -1.0
        // relative to itself) down into place over 500 ms.
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(500);
        view.startAnimation(ta);
    }

    private void hide(View view) {
        // Slides the view the opposite way, from its place up by one of its own heights, over 500
        // ms.
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        ta.setDuration(500);
        view.startAnimation(ta);
    }
}
