/*
 * Draws a line chart of percentage values in a framed plot whose left edge is at margin and top at
 * marginTop. Callers hand data in through the setters: the y range, lines keyed by group and then
 * by colour string, time strings per group, the time span and an optional reference line. Every
 * onDraw first recomputes sizes in initData. It then paints the frame, time captions, guides, y
 * labels, the data lines and finally the reference line, so that line sits on top. Times map
 * linearly onto x between l_left_time and l_right_time, and values onto y from yBig at the top to
 * ySmall at the bottom.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LineChartView extends View {
	private Paint paint = null;
	private Context context;
	private int height = 0;
	private int width = 0;
	private int strokeWidth = 2;
	/**
	 * Splits the plot height into four bands, giving three guide lines and five y labels.
	 */
	private final int number = 4;// y轴数量
	/**
	 * Left inset of the frame; initData recomputes it on every draw from the screen width and the
	 * width of the top label.
	 */
	private int margin = 50;
	private final int marginTop = 20;
	private float density = 0;
	/**
	 * Column of each float[] point read as its y value, so every point must hold at least index +
	 * 1 entries.
	 */
	private int index = 0;
	/**
	 * Bottom and top of the y range in percent; 24 and 40 give labels 24.0% to 40.0% in steps of
	 * 4.0.
	 */
	private float ySmall = 24f;
	private float yBig = 40f;

	private String leftTitle = "(初赔)";
	private String leftValue = "39%";

	private String leftTime = "";
	private String rightTime = "";
	/**
	 * Outer key groups lines sharing one time list in sel_map_time; the inner key is the colour
	 * string (empty means black) and each float[] is one point.
	 */
	private Map<Integer, Map<String, ArrayList<float[]>>> values = new HashMap<Integer, Map<String, ArrayList<float[]>>>();
	/**
	 * Parsed with StrUtil.toLong and matched to points by position; points beyond the list, or in
	 * a group without one, sit at margin.
	 */
	private Map<Integer, ArrayList<String>> sel_map_time = new HashMap<Integer, ArrayList<String>>();
	private boolean is_show_gs;
	private float gs_y;
	private String gs_color;

	private String gs_name;

	/**
	 * Span the x axis covers, set by setTimeValue(long, long, long).
	 */
	private long l_left_time;
	private long l_right_time;

	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		paint = new Paint();
	}

	public LineChartView(Context context) {
		super(context);
		this.context = context;
		paint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		initview(canvas);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	private void initview(Canvas canvas) {

		// Must run first: every later step reads the height, width, margin and density it sets.
		initData();
		Logger.i("info", "=====width=" + width);

		paint.setColor(getResources().getColor(
				R.color.score_odd_lineview));
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(0 + margin, marginTop, width, height, paint);

		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textPaint.setColor(getResources()
				.getColor(R.color.tabs_unfocus_color));
		float leftWidth = paint.measureText(leftTime);
		canvas.drawText(leftTime, margin, height + density * 10 + 8, textPaint);
		float rightWidth = paint.measureText(rightTime);
		canvas.drawText(rightTime, width - margin - rightWidth / 2 - density
				* 10, height + density * 10 + 8, textPaint);
		int size = values.size();

		// 画y轴辅位线
		Paint paintLine = new Paint();
		paintLine.setStrokeWidth(1);
		paintLine.setColor(getResources().getColor(
				R.color.score_odd_lineview));
		// Integer division: if height were 300, each band is (300 - 20) / 4 = 70 px, with guides
		// at 90, 160 and 230.
		float space = (height - marginTop) / number;
		for (int i = 1; i < number; i++) {// 画y 辅助线
			// The middle guide uses the frame paint, so it is drawn thicker than the 1px guides.
			if (i == number / 2) {
				canvas.drawLine(0 + margin, i * space + marginTop, width, i
						* space + marginTop, paint);
			} else {
				canvas.drawLine(0 + margin, i * space + marginTop, width, i
						* space + marginTop, paintLine);
			}
		}

		drawY(canvas);
		drawLine(canvas);

		drawGSLine(canvas);

	}

	/**
	 * Draws a horizontal reference line at gs_y captioned with gs_name, only when setGSLine
	 * enabled it and gs_y is above zero.
	 */
	private void drawGSLine(Canvas canvas) {
		if (is_show_gs) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			// 抗锯齿
			paint.setAntiAlias(true);
			if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
				paint.setStrokeWidth(4);
			} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
				paint.setStrokeWidth(3);
			} else {
				paint.setStrokeWidth(2);
			}
			if (TextUtils.isEmpty(gs_color)) {
				paint.setColor(getResources().getColor(R.color.red));
			} else {
				paint.setColor(Color.parseColor(gs_color));// 公司线的颜色
			}

			if (gs_y > 0) {
				// Pixels per percent; with height 300 and range 24..40 this is 280 / 16 = 17.5.
				float yDis = (height - marginTop) / (yBig - ySmall);// 每单位对应的像素数
				float y = 0;
				// A zero range makes the divisor above zero, so the line is put near the vertical
				// middle instead.
				if (yBig == ySmall) {
					y = height / 2 + marginTop - 5;
				} else {
					y = yDis * (yBig - gs_y) + marginTop;
				}
				Logger.i("info", "=====drawGSLine=ydis=" + yDis + ";y=" + y);
				canvas.drawLine(0 + margin, y, width, y, paint);

				TextPaint textPaint = new TextPaint();
				textPaint.setTextSize(DeviceUtil.sp2px(context, 7));
				if (TextUtils.isEmpty(gs_color)) {
					textPaint.setColor(getResources().getColor(R.color.red));
				} else {
					textPaint.setColor(Color.parseColor(gs_color));
				}

				// Caption goes 4dp above the line, or 8dp below it when y is not greater than
				// margin.
				if (y > margin) {
					canvas.drawText(gs_name, margin + 4 * density, y - 4
							* density, textPaint);
				} else {
					canvas.drawText(gs_name, margin + 4 * density, y + 8
							* density, textPaint);
				}

			}
		}

	}

	// 画y轴
	private void drawY(Canvas canvas) {
		// Labels are right-aligned 8dp left of the frame, 3px below each guide; i = 0 is the top
		// (yBig) and i = number the bottom (ySmall).
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textPaint.setColor(getResources()
				.getColor(R.color.tabs_unfocus_color));
		DecimalFormat df = new DecimalFormat("0.0");
		float max = yBig;
		float min = ySmall;
		float space = (yBig - ySmall) / number;
		float spaceY = (height - marginTop) / number;
		for (int i = number; i >= 0; i--) {// 画y
			if (i == 0) {
				String text = df.format(yBig) + "%";
				canvas.drawText(text, margin - textPaint.measureText(text) - 8
						* density, i * spaceY + 3 + marginTop, textPaint);
			} else if (i == number) {
				String text = df.format(ySmall) + "%";
				canvas.drawText(text, margin - textPaint.measureText(text) - 8
						* density, i * spaceY + 3 + marginTop, textPaint);
			} else {
				String text = df.format(yBig - i * space) + "%";
				canvas.drawText(text, margin - textPaint.measureText(text) - 8
						* density, i * spaceY + 3 + marginTop, textPaint);
			}
		}
	}

	// 画数据线
	private void drawLine(Canvas canvas) {
		// Each point is a 4px-radius dot joined to the previous one, and the last point is carried
		// flat to the right edge.
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		// 抗锯齿
		paint.setAntiAlias(true);
		Logger.i("info",
				"====drawLine()==getScreenPixelsWidth="
						+ DeviceUtil.getScreenPixelsWidth());
		if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
			paint.setStrokeWidth(4);
		} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
			paint.setStrokeWidth(3);
		} else {
			paint.setStrokeWidth(2);
		}

		for (Integer key : values.keySet()) {
			Map<String, ArrayList<float[]>> values_sel = values.get(key);
			ArrayList<String> times = sel_map_time.get(key);
			for (String color : values_sel.keySet()) {
				if (TextUtils.isEmpty(color)) {
					paint.setColor(getResources().getColor(R.color.black));
				} else {
					paint.setColor(Color.parseColor(color));
				}
				ArrayList<float[]> value = values_sel.get(color);
				float pointX = 0f;// 记录上一点的X坐标
				float pointY = 0f;// 记录上一点的Y坐标
				int pointCount = value.size();// 数据数量
				for (int i = 0; i < pointCount; i++) {
					float x = margin;
					// With span 1000..2000, width 1000 and margin 70, time 1500 lands at 70 + 930
					// * 500 / 1000 = 535; the long division truncates.
					if (null != times && i < times.size()) {
						long time = StrUtil.toLong(times.get(i));
						// A zero span would divide by zero, so every point then stays at margin.
						if (l_right_time - l_left_time == 0) {
							x = margin;
						} else {
							x = margin
									+ ((width - margin) * (time - l_left_time))
									/ (l_right_time - l_left_time);

						}
					}
					float yDis = (height - marginTop) / (yBig - ySmall);// 每单位对应的像素数
					float y = 0;
					if (yBig == ySmall) {
						y = height / 2 + marginTop;
					} else {
						// Example: range 24..40, height 300 and value 32 give 17.5 * 8 + 20 + 2 =
						// 162.
						y = yDis * (yBig - value.get(i)[index]) + marginTop + 2;
					}
					canvas.drawCircle(x - 2, y - 0, 4, paint);// x-2,y-0:为了点的中心在对应的y值的位置
					if (i > 0) {
						canvas.drawLine(pointX, pointY, x - 2, y - 0, paint);
					}
					if (i == pointCount - 1) {// 终点补线
						// When the last point falls short of the right edge, a dot there and a
						// flat segment carry its value to the end.
						if (x < width) {
							canvas.drawCircle(width, y, 4, paint);
							canvas.drawLine(x, y, width, y, paint);
						}
					}
					pointX = x - 2;
					pointY = y - 2;
				}
			}
		}

	}

	private void initData() {
		density = DeviceUtil.getScreenDensity();
		// Sizes come from the screen, not the measured view: height is 150dp and width the screen
		// width less 20dp.
		height = DeviceUtil.dip2px(150);
		width = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(20);
		if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
			margin = 70;
		} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
			margin = 50;
		} else {
			margin = 50;
		}
		// The Y labels are right-aligned 8dp before the frame in the 9sp text paint, so the
		// margin widens where the top label does not fit.
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		margin = Math.max(margin, (int) (textPaint.measureText(new DecimalFormat("0.0").format(yBig) + "%") + 8 * density));
	}

	/**
	 * initData overwrites width from the screen at the start of every draw, so this value lasts
	 * only until the next onDraw.
	 */
	public void setViewWidth(int width) {
		this.width = width;
	}

	/**
	 * Equal bounds switch drawLine and drawGSLine to their middle-of-plot fallback.
	 */
	public void setValues(int bigY, int smallY) {
		this.ySmall = smallY;
		this.yBig = bigY;
		Logger.i("=====ySmall==" + ySmall + "=======" + bigY);

	}

	/**
	 * @param isShows
	 *            是否显示公司线
	 * @param percent
	 *            百分比
	 * @param color
	 *            颜色
	 * @param name
	 *            公司名称
	 */
	public void setGSLine(String isShows, float percent, String color,
			String name) {
		// Only the string "1" turns the line on; null, empty or any other string turns it off.
		if (TextUtils.isEmpty(isShows)) {
			is_show_gs = false;
		} else if ("1".equals(isShows)) {
			is_show_gs = true;
		} else {
			is_show_gs = false;
		}
		this.gs_y = percent;
		this.gs_color = color;
		this.gs_name = name;
		Logger.i("=====setGSLine==" + isShows + "=======" + percent);

	}

	public void setLinesValue(Map<Integer, Map<String, ArrayList<float[]>>> value) {
		// The map is held by reference and read as it stands at each draw.
		this.values = value;
	}

	public void setLinesValueTimes(Map<Integer, ArrayList<String>> times) {
		this.sel_map_time = times;
	}

	public void setIndex(int i) {
		this.index = i;
	}

	public void setLeftValues(String leftValue) {
		this.leftValue = leftValue;
	}

	public void setTimeValue(String value, String rightValue) {
		this.leftTime = "(初)" + value;
		this.rightTime = "(即)" + rightValue;
	}

	/**
	 * Keeps the raw span for x placement and formats each end against matchTime; a time of zero or
	 * less leaves that caption as its prefix only.
	 */
	public void setTimeValue(long leftLongTime, long rightLongTime,
			long matchTime) {
		l_left_time = leftLongTime;
		l_right_time = rightLongTime;
		String left = "";
		String right = "";
		if (leftLongTime <= 0) {
			// 时间无效时保持为空
		} else {
			left = Tools.getTimeForOdds(matchTime, leftLongTime);
		}
		if (rightLongTime <= 0) {
			// 时间无效时保持为空
		} else {
			right = Tools.getTimeForOdds(matchTime, rightLongTime);
		}

		setTimeValue(left, right);
	}
}
