/*
 * Dialog listing live-stream rows for a match: an optional row for br_rul, one row per zhiboBean
 * with a divider after each, and a final share row, all 60dp high. Every row shares the one click
 * listener passed in and is told apart by its tag: -1 for the br_rul row, the list index for each
 * item, and -2 for the share row. setData must be called before the dialog is first shown, because
 * onCreate builds the rows from those fields only once.
 */
package com.braravex.zqmf.activity.score;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.DetailLiveChildLayout;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

/**
 * 足彩详情页面 -》直播弹窗
 */
public class ScoreDetailLiveDialog extends Dialog {
	private List<MatchBaseBean.zhiboBean> list;
	private String br_rul;
	private LinearLayout layout_view;
	private View.OnClickListener onClickListener;

	public ScoreDetailLiveDialog(@NonNull Context context,View.OnClickListener onClickListener) {
		super(context, R.style.mydialog);
		this.onClickListener = onClickListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_score_live);

		layout_view = (LinearLayout) findViewById(R.id.layout_view);
		findViewById(R.id.img_cloes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		initView();
	}

	private void initView() {
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtil.dip2px(60));

		if (!TextUtils.isEmpty(br_rul)) {
			DetailLiveChildLayout childLayout = (DetailLiveChildLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_score_live_layout, null);
			childLayout.setLayoutParams(param);
			childLayout.setData(br_rul);
			childLayout.setTag(-1);
			childLayout.setOnClickListener(onClickListener);
			layout_view.addView(childLayout);
		}

		// For example, a non-empty br_rul and two items give rows tagged -1, 0, divider, 1,
		// divider, -2. No divider follows the br_rul row.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				DetailLiveChildLayout childLayout = (DetailLiveChildLayout) LayoutInflater.from(getContext()).inflate(R.layout.dialog_score_live_layout, null);
				childLayout.setLayoutParams(param);
				childLayout.setData(list.get(i));
				childLayout.setTag(i);
				childLayout.setOnClickListener(onClickListener);
				layout_view.addView(childLayout);

				addLine();
			}
		}

		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_score_live_share, null);
		inflate.setLayoutParams(param);
		inflate.setTag(-2);
		inflate.setOnClickListener(onClickListener);
		layout_view.addView(inflate);
	}

	/**
	 * Adds a full-width divider one pixel high in the day_search colour.
	 */
	private void addLine() {
		View inflate = new View(getContext());
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		inflate.setLayoutParams(param);
		inflate.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.day_search));
		layout_view.addView(inflate);
	}

	/**
	 * Only stores the values. Rows already built in onCreate are not changed.
	 */
	public void setData(List<MatchBaseBean.zhiboBean> list, String br_rul) {
		this.list = list;
		this.br_rul = br_rul;
	}
}
