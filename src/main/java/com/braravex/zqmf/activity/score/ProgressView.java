/*
 * Compound view that inflates progress_view and shows a left value, a right value and a title
 * above a progress bar. One setValue fills empty values with "0", can append "%", and sets the bar
 * so the left value's share of the left-plus-right total is the progress. The other setValue shows
 * the text unchanged, takes explicit progress and max, and narrows the title to leave room for the
 * wider side text. Screen width and density are read once, when each instance is created.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;

public class ProgressView extends LinearLayout {

	private TextView leftScore;
	private TextView rightScore;
	private TextView titleText;
	private ProgressBar progressBar;

	private TextPaint paint;

	private int screenWidth = DeviceUtil.getScreenPixelsWidth();
	private float dens = DeviceUtil.getScreenDensity();

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}

	public ProgressView(Context context) {
		super(context);
		initview(context);
	}

	private void initview(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.progress_view, this);
		leftScore = (TextView) view.findViewById(R.id.left_score);
		rightScore = (TextView) view.findViewById(R.id.right_score);
		titleText = (TextView) view.findViewById(R.id.title_text);

		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		// The title's paint measures the side texts too, so those widths assume the side labels
		// use the same text size.
		paint = titleText.getPaint();
	}

	/**
	 * 设置字体颜色
	 */
	public void setTextColor() {
		leftScore.setTextColor(getResources().getColor(R.color.recommend_text_color));
		rightScore.setTextColor(getResources().getColor(R.color.recommend_text_color));
		titleText.setTextColor(getResources().getColor(R.color.recommend_text_color));
	}

	/**
	 * 设置数据
	 * 
	 * @param left
	 *            左侧数字
	 * @param right
	 *            右侧数字
	 * @param title
	 *            中间显示字符
	 * @param type
	 *            显示值的类型 0代表直接显示的值 1代表显示是百分比 显示加%
	 */
	public void setValue(String left, String right, String title, int type) {

		if (TextUtils.isEmpty(left))
			left = "0";
		if (TextUtils.isEmpty(right))
			right = "0";

		String suffix = "";
		if (type == 1)
			suffix = "%";
		leftScore.setText(left + suffix);
		rightScore.setText(right + suffix);
		titleText.setText(title);

		// For example, left "30" and right "70" give max 100 and progress 30; the "%" suffix
		// affects only the displayed text, not these numbers.
		progressBar.setMax(StrUtil.toInt(left) + StrUtil.toInt(right));
		progressBar.setProgress(StrUtil.toInt(left));
	}

	/**
	 * 设置数据 显示原数据，并按两侧文字宽度调整中间标题宽度
	 */
	public void setValue(String left, String right, String title, int progress, int max) {
		leftScore.setText(left);
		rightScore.setText(right);
		titleText.setText(title);

		int leftLenght = (int) paint.measureText(left);
		int rightLenght = (int) paint.measureText(right);

		int pro = 0;
		// The wider of the two side texts is reserved on both sides: on a 1080 px screen at
		// density 3 with a 100 px widest side, the title gets 1080 - 200 - 120 = 760 px.
		if (leftLenght <= rightLenght) {
			pro = rightLenght;
		} else {
			pro = leftLenght;
		}

		ViewGroup.LayoutParams lp = titleText.getLayoutParams();
		lp.width = screenWidth - pro * 2 - (int) (40 * dens);// 40dp 为控件之间的间距
		titleText.setLayoutParams(lp);

		progressBar.setMax(max);
		progressBar.setProgress(progress);
	}

}
