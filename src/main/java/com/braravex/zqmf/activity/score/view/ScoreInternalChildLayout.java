/*
 * Shows one internal-reference entry: a title, body text that may end in an underlined link hint,
 * and an optional tag with a divider. setBean fills the texts and chooses the title colour and
 * content background from is_fee, the tag and night mode. setNeutralBean runs setBean and then
 * restyles the paid or free case with margins and an outer background. clearBean resets the views
 * for reuse. When the entry has an href the whole layout becomes clickable, and a click opens the
 * href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

/**
 * 魔方内参
 */

public class ScoreInternalChildLayout extends RelativeLayout implements View.OnClickListener {
    private TextView tvTag;
    private TextView tvTitle;
    private TextView tvContent;
    private Context mContext;
    private View viewLine;
    private View viewChildContent;
    private View viewLayout;
    private PayMagicInternalBean mBean;
    /**
     * Converted from dp once per instance: 9 dp side margins and a 5 dp top margin for paid
     * entries.
     */
    int margLeft = DeviceUtil.dip2px(9);
    int margTop = DeviceUtil.dip2px(5);


    public ScoreInternalChildLayout(Context context) {
        super(context);
    }

    public ScoreInternalChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreInternalChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // mContext is set only here, so the setters must not run before inflation has finished.
        mContext = getContext();
        viewLayout = findViewById(R.id.ll_view);
        viewChildContent = findViewById(R.id.rl_child_content);
        viewLine = findViewById(R.id.view_line);
        tvTag = (TextView) findViewById(R.id.tv_internal_tag);
        tvTitle = (TextView) findViewById(R.id.tv_internal_title);
        tvContent = (TextView) findViewById(R.id.tv_internal_content);
    }

    /**
     * getIs_fee must not be null, or equals throws; the title colour set by setBean is overwritten
     * in both branches.
     */
    public void setNeutralBean(PayMagicInternalBean beans) {
        if (beans != null) {
            setBean(beans);
            if (beans.getIs_fee().equals("1")) {//付费
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_D19C41));
                // New LayoutParams replace any earlier ones, which is why the free branch below
                // sets its margins to 0.
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = margLeft;
                params.rightMargin = margLeft;
                params.topMargin = margTop;
                viewChildContent.setLayoutParams(params);
                // In night mode paid entries get a plain colour; otherwise they get a drawable
                // background.
                if (PersonSharePreference.getNightDay()) {//夜间模式
                    viewLayout.setBackgroundResource(R.color.night_white);
                } else {
                    viewLayout.setBackgroundResource(R.drawable.ic_internal_center);
                }
            } else {//免费
                tvTitle.setTextColor(ContextCompat.getColor(mContext, ThemeSwitchUtils.getFontColor2()));
                LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                params.leftMargin = 0;
                params.rightMargin = 0;
                params.topMargin = 0;
                viewChildContent.setLayoutParams(params);
                viewLayout.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());
            }
        }
    }

    /**
     * 清除数据
     */
    public void clearBean() {
        // Resets the texts, title colour, tag and divider, and the content area's background and
        // margins; viewLayout's background and mBean are not changed.
        tvContent.setText("");
        tvTitle.setText("");
        tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font2));
        tvTag.setText("");
        tvTag.setVisibility(GONE);
        viewLine.setVisibility(GONE);
        viewChildContent.setBackgroundResource(R.color.white);
        // LayoutParams without margins removes the margins that setNeutralBean may have set.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        viewChildContent.setLayoutParams(params);
    }

    public void setBean(PayMagicInternalBean bean) {
        if (bean != null) {
            mBean = bean;
            if (bean.getIs_fee().equals("1")) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_D19C41));
            } else {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.day_content_font2));
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(mBean.getContent());
            // With an href, href_tips is appended after the content and underlined. Content
            // "Preview" (7 chars) and tips "More" (4) give a span from 7 to 11 that covers only
            // "More".
            if (!TextUtils.isEmpty(mBean.getHref())) {
                stringBuffer.append(mBean.getHref_tips());
                SpannableString bs = new SpannableString(stringBuffer.toString());
                bs.setSpan(new UnderlineSpan(), mBean.getContent().length(),
                        mBean.getContent().length() + mBean.getHref_tips().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The click listener is registered only in this branch; nothing in this class
                // removes it.
                setOnClickListener(this);
                tvContent.setText(bs);
            } else {
                tvContent.setText(stringBuffer.toString());
            }

            tvTitle.setText(mBean.getTitle());

            // A tag shows the tag text and divider and tints the content background, with a theme
            // colour in night mode.
            if (!TextUtils.isEmpty(mBean.getTag())) {
                tvTag.setText(mBean.getTag());
                tvTag.setVisibility(VISIBLE);
                viewLine.setVisibility(VISIBLE);
                if (PersonSharePreference.getNightDay()) {//夜间模式
                    viewChildContent.setBackgroundResource(ThemeSwitchUtils.getBgColor3());

                } else {
                    viewChildContent.setBackgroundResource(R.color.color_fffaf2);
                }
            } else {
                tvTag.setVisibility(GONE);
                viewLine.setVisibility(GONE);

                viewChildContent.setBackgroundResource(ThemeSwitchUtils.getscore_item_bg());

            }
        }
    }


    @Override
    public void onClick(View v) {
        // Casts the context to Activity and opens the stored bean's href, with empty and zero
        // values for the other arguments.
        ClutterFunction.pageShow((Activity) mContext, mBean.getHref(), "", 0, "");
    }
}
