/*
 * Vertical layout with a 1px divider above a row of text tags. setData rebuilds the row from the
 * member's hyzx, hyxm and hymf lists and the single free entry, in that order.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.bean.SuperMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员权益标签：一条分隔线，下面一排会员咨询 / 雄鸣 / 秒发 / 免费查看的彩色标签
 */
public class VipMemberView extends LinearLayout {
	private android.view.View vipLine;
	private LinearLayout tags;

	public VipMemberView(Context context) {
		this(context, null);
	}

	public VipMemberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		vipLine = new android.view.View(context);
		vipLine.setBackgroundColor(Color.rgb(230, 230, 230));
		addView(vipLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
		tags = new LinearLayout(context);
		addView(tags);
	}

	public void setVipLineVisible(boolean visible) {
		vipLine.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setData(SuperMember member) {
		// Old tags are removed first, so repeated calls replace the row rather than append to it.
		tags.removeAllViews();
		List<SuperMember.SingleMember> all = new ArrayList<>();
		if (member != null) {
			if (member.hyzx != null) all.addAll(member.hyzx);
			if (member.hyxm != null) all.addAll(member.hyxm);
			if (member.hymf != null) all.addAll(member.hymf);
			if (member.free != null) all.add(member.free);
		}
		// With nothing to show, the whole view, divider included, is hidden.
		setVisibility(all.isEmpty() ? GONE : VISIBLE);
		int pad = (int) (getResources().getDisplayMetrics().density * 4);
		for (SuperMember.SingleMember m : all) {
			TextView tv = new TextView(getContext());
			// The short text is preferred; an empty or null one falls back to the full text.
			tv.setText(TextUtils.isEmpty(m.short_text) ? m.text : m.short_text);
			tv.setTextSize(11);
			// No left padding and an 8dp right gap, so tags start flush with the view's left edge.
			tv.setPadding(0, pad, pad * 2, pad);
			try {
				// A missing or malformed colour string makes parseColor throw, and the fixed red
				// is used instead.
				tv.setTextColor(Color.parseColor(m.color));
			} catch (Exception e) {
				tv.setTextColor(Color.rgb(242, 80, 80));
			}
			tags.addView(tv);
		}
	}
}
