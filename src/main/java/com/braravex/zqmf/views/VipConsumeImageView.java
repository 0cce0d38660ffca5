/*
 * Badge that hides itself for a null member or a type below 1, and otherwise shows the type
 * description in white on a small rounded background.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.braravex.zqmf.bean.VipConsumeBean;

/**
 * 会员消费标记：用户是会员（type >= 1）时显示会员类型，底色为会员颜色
 */
public class VipConsumeImageView extends TextView {

	public VipConsumeImageView(Context context) {
		super(context);
	}

	public VipConsumeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(VipConsumeBean member) {
		if (member == null || member.getType() < 1) {
			setVisibility(GONE);
			return;
		}
		setVisibility(VISIBLE);
		setText(member.getType_desc());
		// Size 10 is in sp, the default unit of setTextSize(float).
		setTextSize(10);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius(getResources().getDisplayMetrics().density * 2);
		try {
			// parseColor throws on a null or malformed value, and then a fixed fallback colour is
			// used.
			bg.setColor(Color.parseColor(member.getVip_color()));
		} catch (Exception e) {
			bg.setColor(Color.rgb(246, 181, 57));
		}
		setBackgroundDrawable(bg);
	}
}
