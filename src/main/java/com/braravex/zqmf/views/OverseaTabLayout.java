/*
 * Builds a horizontal row of equal-width text tabs from a list of labels, separated by 1px
 * vertical dividers, and reports taps by label. setData rebuilds all children and sizes the whole
 * row. setCurrentItem then bolds and selects one tab by its position, relying on the tab and
 * divider interleaving that setData creates. Taps go to a listener set through
 * setOnCallBackLinstener, which receives the tapped tab's text as stored in its tag.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.List;

public class OverseaTabLayout extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private OnCallBackLinstener mOnCallBackLinstener;

    public OverseaTabLayout(Context context) {
        super(context);
    }

    public OverseaTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears existing children first. For a null or empty list it returns before setting the
     * background or size, so the row keeps its previous background and layout params.
     */
    public void setData(List<String> tabs) {
        removeAllViews();
        mContext = getContext();
        if (tabs == null || tabs.size() <= 0) {
            return;
        }
        TextView textView;
        View viewLine;
        int mHeight = DeviceUtil.dip2px(30);
        for (int i = 0; i < tabs.size(); i++) {
            textView = new TextView(mContext);
            // Zero width with weight 1 shares the row width equally between tabs, at a fixed 30dp
            // height.
            LayoutParams layoutParams = new LayoutParams(0, mHeight);
            layoutParams.weight = 1;
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(ContextCompat.getColor(mContext,
                    ThemeSwitchUtils.getFontColor1()));
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(tabs.get(i));
            textView.setTag(tabs.get(i));
            textView.setOnClickListener(this);
            addView(textView);
            // Dividers go only between tabs, so n tabs produce 2n-1 children.
            if (i != tabs.size() - 1) {
                viewLine = new View(mContext);
                viewLine.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
                viewLine.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.color_c2ccE7));
                addView(viewLine);
            }
        }
        setBackgroundResource(R.drawable.ll_oversea_bg);
        // One tab is 116dp wide, two are 232dp, and three or more fill the parent width.
        if (tabs.size() == 1) {
            setLayoutParams(new LayoutParams(DeviceUtil.dip2px(116), DeviceUtil.dip2px(30)));
        } else if (tabs.size() == 2) {
            setLayoutParams(new LayoutParams(DeviceUtil.dip2px(232), DeviceUtil.dip2px(30)));
        } else {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(30)));
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnCallBackLinstener != null) {
            // The tag is the label, so two tabs with identical text report the same string.
            mOnCallBackLinstener.onCallBack((String) v.getTag());
        }
    }

    public void setCurrentItem(int index) {
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            // Tab i sits at child 2i because of the interleaved dividers. With three tabs the
            // children are tab, divider, tab, divider, tab, so index 1 selects child 2. Dividers
            // sit at odd positions, so they are always deselected and skip the typeface change.
            if (i == index * 2) {
                this.getChildAt(i).setSelected(true);
                if (this.getChildAt(i) instanceof TextView) {
                    ((TextView) this.getChildAt(i)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                this.getChildAt(i).setSelected(false);
                if (this.getChildAt(i) instanceof TextView) {
                    ((TextView) this.getChildAt(i)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }
        }
    }
    public void setOnCallBackLinstener(OnCallBackLinstener onCallBackLinstener) {
        this.mOnCallBackLinstener = onCallBackLinstener;
    }
    public interface OnCallBackLinstener {
        void onCallBack(String tag);
    }
}
