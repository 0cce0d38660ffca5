/*
 * Full-width popup with two buttons above a wheel picker, all built in code. The buttons carry
 * fixed ids and the caller's click listener, which tells them apart by id. initDataList loads the
 * picker's labels and resets it to the first row, and the getters read the chosen row from the
 * same array.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * 底部弹出的滚轮选择框：“今天”、“确定”两个按钮（点击交给调用方的监听），下面是可滚动选择的列表
 */
public class SelectListPopupWindow extends PopupWindow {

	private NumberPicker picker;
	private String[] datas = new String[0];

	public SelectListPopupWindow(Activity context, View.OnClickListener itemsOnClick, int type) {
		super(context);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		LinearLayout bar = new LinearLayout(context);
		bar.addView(button(context, R.id.btn_select_today, "今天", itemsOnClick), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		bar.addView(button(context, R.id.btn_select_ok, "确定", itemsOnClick), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(bar);
		picker = new NumberPicker(context);
		// Blocking descendant focus stops the picker's inner text field from taking focus and
		// opening the keyboard.
		picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		root.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable with a non-null background lets the popup take back presses and close on
		// outside touches.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private TextView button(Activity context, int id, String text, View.OnClickListener l) {
		TextView tv = new TextView(context);
		tv.setId(id);
		tv.setText(text);
		tv.setGravity(Gravity.CENTER);
		int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
		tv.setPadding(pad, pad, pad, pad);
		tv.setOnClickListener(l);
		return tv;
	}

	public void initDataList(String[] datas) {
		this.datas = datas;
		// Displayed values are cleared first because NumberPicker rejects a range larger than its
		// current labels array; with three labels the range becomes 0 to 2.
		picker.setDisplayedValues(null);
		picker.setMinValue(0);
		picker.setMaxValue(Math.max(0, datas.length - 1));
		// An empty array leaves a single unlabelled slot 0, and getNowSelect then returns an empty
		// string.
		picker.setDisplayedValues(datas.length > 0 ? datas : null);
		picker.setValue(0);
	}

	public void setSelelectValue(int index) {
		// Out-of-range indexes are ignored, keeping the current row.
		if (index >= 0 && index < datas.length) {
			picker.setValue(index);
		}
	}

	/** 选中的整行文字 */
	public String getNowSelect() {
		return datas.length == 0 ? "" : datas[picker.getValue()];
	}

	/** 选中行 tab 前的部分（日期） */
	public String getNowSelectList() {
		// Takes the text before the first tab, so "A\tB" gives "A"; a row with no tab is returned
		// whole.
		return getNowSelect().split("\t")[0];
	}
}
