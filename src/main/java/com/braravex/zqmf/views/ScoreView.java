/*
 * A score bar that inflates a layout with two alternative rows and shows one of them depending on
 * two numeric values. ShowView stores the centre text and both numbers as strings, then setStyle
 * parses them and picks the row, the labels to fill and the background colour. mathWidth sizes a
 * label as a fraction of a stored width and swaps a marker image by which side of the middle the
 * fraction falls. The constructors run initview first, so the views that setStyle uses are already
 * found.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;

public class ScoreView extends RelativeLayout {

	private TextView tv_left;
	private TextView tv_right;
	private TextView tv_leftnum;
	private TextView tv_rightnum;
	private TextView tv_view;
	private ImageView im_cont;
	private RelativeLayout rl_null1;
	private RelativeLayout rl_null2;
	/**
	 * Computed once from DeviceUtil values minus 20; mathWidth scales this figure by its ratio.
	 */
	private float width = DeviceUtil.getScreenDpWidth()
			* DeviceUtil.getScreenDensity() - 20;
	private Context mContext;

	public ScoreView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public ScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	private String leftnum;
	private String rightnum;
	private String _centre;

	private void initview() {

		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.score_view_layout, this, true);
		tv_left = (TextView) view.findViewById(R.id.tv_left);
		tv_right = (TextView) view.findViewById(R.id.tv_right);
		tv_leftnum = (TextView) view.findViewById(R.id.tv_leftnum);
		tv_rightnum = (TextView) view.findViewById(R.id.tv_rightnum);
		tv_view = (TextView) view.findViewById(R.id.tv_view);
		im_cont = (ImageView) view.findViewById(R.id.im_cont);
		rl_null1 = (RelativeLayout) view.findViewById(R.id.rl_null1);
		rl_null2 = (RelativeLayout) view.findViewById(R.id.rl_null2);

		// Both rows start hidden until setStyle chooses one.
		rl_null1.setVisibility(View.GONE);
		rl_null2.setVisibility(View.GONE);

	}

	/**
	 * 接受中间的提示语 数据
	 * 
	 * @param centreText
	 * @param leftnum
	 * @param rightnum
	 */
	public void ShowView(String centreText, String leftnum, String rightnum) {
		// Both numbers must parse as doubles in setStyle; a non-numeric string makes
		// Double.parseDouble throw NumberFormatException, and null throws NullPointerException.
		this._centre = centreText;
		this.leftnum = leftnum;
		this.rightnum = rightnum;
		setStyle();
	}

	/**
	 * 判断样式
	 */
	public void setStyle() {
		tv_view.setText(_centre);
		// A sum of zero or less takes the gray branch, which does not set the number labels, e.g.
		// "0" and "0" sum to 0.
		if ((Double.parseDouble(leftnum) + Double.parseDouble(rightnum)) > 0) {
			// With one side zero the single row is shown, blue when the left is zero and red when
			// the right is zero, e.g. "0" and "3" gives blue.
			if (Double.parseDouble(leftnum) == 0) {// 左边0，右边有值

				rl_null1.setVisibility(View.GONE);
				rl_null2.setVisibility(View.VISIBLE);
				tv_leftnum.setText(leftnum);
				tv_rightnum.setText(rightnum);
				rl_null2.setBackgroundResource(R.drawable.blue);

			} else if (Double.parseDouble(rightnum) == 0) {// 左边有值,右边0
				rl_null1.setVisibility(View.GONE);
				rl_null2.setVisibility(View.VISIBLE);
				tv_leftnum.setText(leftnum);
				tv_rightnum.setText(rightnum);
				rl_null2.setBackgroundResource(R.drawable.red);

			} else {// 左右都有值
				// When both sides are nonzero, the split row is used and its own labels tv_left
				// and tv_right receive the numbers.
				rl_null1.setVisibility(View.VISIBLE);
				rl_null2.setVisibility(View.GONE);
				tv_left.setText(leftnum);
				tv_right.setText(rightnum);
			}
		} else {
			rl_null1.setVisibility(View.GONE);
			rl_null2.setVisibility(View.VISIBLE);
			rl_null2.setBackgroundResource(R.drawable.gray);
		}

	}

	/**
	 * ratio is the fraction of width, e.g. 0.3 on a 1060 px width gives 318 px. Below 0.5 shows the
	 * left marker, above shows the right, exactly 0.5 the centre.
	 */
	private void mathWidth(double ratio, TextView tv) {
		tv.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams param;
		// The existing LayoutParams object is changed and then set again so that the new width
		// takes effect.
		param = tv.getLayoutParams();

		// The cast truncates, e.g. 0.333 times 1060 is 352.98, which becomes 352.
		param.width = (int) (width * ratio);// 乘以宽度的百分之多
		tv.setLayoutParams(param);
		if (ratio < 0.5) {
			im_cont.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.red_left));
		} else if (ratio > 0.5) {
			im_cont.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.red_right));
		} else if (ratio == 0.5) {
			im_cont.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.red_centre));
		}
	}
}
