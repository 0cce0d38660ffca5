/*
 * Row of equal-width single-line text buttons built from a title list; a tap highlights the item
 * and reports its index. setTitles stores the background and text-color resources for focused and
 * unfocused items. setActionTab reapplies them to every item, so at most one item looks selected.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡：一排等宽文字按钮，选中项换背景和文字颜色
 */
public class ChooseView extends LinearLayout {

	public interface TabsViewOnClickLinstener {
		void onClick(int position);
	}

	private TabsViewOnClickLinstener mListener;
	private List<TextView> items = new ArrayList<TextView>();
	private int unfocusBg, focusBg, focusColor, unfocusColor;

	public ChooseView(Context context) {
		super(context);
	}

	public ChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
		this.mListener = listener;
	}

	public void setTitles(List<String> titles) {
		// Defaults are no margin, the first item selected and 12sp text. The unfocused color from
		// ThemeSwitchUtils must be a color resource id, since setActionTab resolves it with
		// getColor.
		setTitles(titles, 0, 0, R.drawable.big_in_choose, R.drawable.big_choose, R.color.white,
				ThemeSwitchUtils.getFontColor3(), 12);
	}

	/**
	 * @param margin 选项之间的间距(px)
	 * @param select 默认选中项
	 */
	public void setTitles(List<String> titles, int margin, int select, int unfocusBg, int focusBg,
			int focusColor, int unfocusColor, float textSize) {
		this.unfocusBg = unfocusBg;
		this.focusBg = focusBg;
		this.focusColor = focusColor;
		this.unfocusColor = unfocusColor;
		removeAllViews();
		items.clear();
		for (int i = 0; i < titles.size(); i++) {
			TextView tv = new TextView(getContext());
			tv.setText(titles.get(i));
			tv.setGravity(Gravity.CENTER);
			tv.setSingleLine();
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			// Zero width with weight 1 gives each item an equal share; the margin goes only before
			// items after the first, so n items have n-1 gaps.
			LayoutParams p = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
			if (i > 0) {
				p.leftMargin = margin;
			}
			final int index = i;
			tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a listener a tap changes nothing, not even the highlight.
					if (mListener != null) {
						setActionTab(index);
						mListener.onClick(index);
					}
				}
			});
			items.add(tv);
			addView(tv, p);
		}
		// An index outside the list leaves every item unfocused.
		setActionTab(select);
	}

	public void setActionTab(int index) {
		for (int i = 0; i < items.size(); i++) {
			TextView tv = items.get(i);
			tv.setBackgroundResource(i == index ? focusBg : unfocusBg);
			// focusColor and unfocusColor are resource ids resolved here, not color values.
			tv.setTextColor(getResources().getColor(i == index ? focusColor : unfocusColor));
		}
	}
}
