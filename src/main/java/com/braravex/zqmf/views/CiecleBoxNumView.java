/*
 * Replaces its children with one 11sp TextView per entry showing its description and number
 * separated by a space, and hides itself when the list is empty.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.bean.CircleHomeBean.MatchInfoNumBean;

import java.util.List;

/**
 * 比赛相关动态数量（晒单、神盒、海外动态、训练动态），每项一段“描述 数量”
 */
public class CiecleBoxNumView extends LinearLayout {

	public CiecleBoxNumView(Context context) {
		super(context);
	}

	public CiecleBoxNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(List<MatchInfoNumBean> list) {
		removeAllViews();
		setVisibility(list.isEmpty() ? GONE : VISIBLE);
		for (MatchInfoNumBean bean : list) {
			TextView tv = new TextView(getContext());
			tv.setText(bean.getDes() + " " + bean.getNum());
			tv.setTextSize(11);
			// The 20px right padding spaces the entries apart.
			tv.setPadding(0, 0, 20, 0);
			addView(tv);
		}
	}
}
