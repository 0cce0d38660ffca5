/*
 * Draws an odds trend chart on a fixed-size area. It paints a frame with time and team labels, a
 * band above the trend line bounded by topList, a band below it bounded by bottomList, and the
 * line itself with a dot per point. The setters only store values. Each onDraw recomputes size and
 * left margin from the screen, then paints the frame and labels, and, when values is not empty,
 * both bands before the line so the line stays on top. Values map to y through the yBig..ySmall
 * range, and times map to x through the left and right times.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 走势线和区域图的图形view
 */
public class AreaChartView extends View {
	private Paint paint = new Paint();
	private List<Long> l_times;
	private int height = 0;
	private int width = 0;
	private final int alpha = 204;
	private int strokeWidth = 2;
	private Context context;
	private final int number = 4;
	/**
	 * Left gutter in pixels. initData overwrites it on every draw based on screen width.
	 */
	private int margin = 50;
	private final int marginTop = 20;
	private float density = 0;
	private long l_left_time;
	private long l_right_time;
	private String color = "#FF0000";
	private float maxValue = 0;
	private float minValue = 0;
	private float asianValue = 0;
	private String leftTime = "";
	private String rightTime = "";
	private float ySmall = -0.5f;
	private float yBig = 2.5f;
	private String rightTitle = "走势线";// 水平右边的线所要显示的标题
	private String topTeam = "";// 上边的球队
	private String bottomTeam = "";// 下边的球队
	private List<Float> values = new ArrayList<Float>();// 线的值
	/**
	 * topList is read at every index of values, so it must be at least as long as values.
	 */
	private List<Float> topList = new ArrayList<Float>();
	private List<Float> bottomList = new ArrayList<Float>();

	private String left_line_tag = "";

	public AreaChartView(Context ctx) {
		super(ctx);
		this.context = ctx;
	}

	public AreaChartView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		this.context = ctx;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		initview(canvas);
	}

	private void initview(Canvas canvas) {
		initData();
		paint.setColor(getResources().getColor(R.color.thingrey));
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(0 + margin, marginTop, width, height, paint);// 画个矩形
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textPaint.setColor(getResources().getColor(R.color.thingrey));

		float w = paint.measureText(rightTime);
		// Both time labels sit 10 dp below the frame. The right one is moved left by its measured
		// width plus the margin.
		canvas.drawText(rightTime, width - w - margin, height + 10 * density,
				textPaint);

		canvas.drawText(leftTime, margin, height + 10 * density, textPaint);

		canvas.drawText(topTeam, 10 + margin, marginTop + 10 * density,
				textPaint);
		canvas.drawText(bottomTeam, 10 + margin, height - 5 * density,
				textPaint);
		canvas.drawText("指数", 5, 28, textPaint);
		Paint linePaint = new Paint();
		linePaint.setStrokeWidth(1f);
		linePaint.setColor(getResources().getColor(R.color.thingrey));
		int temp = (height - marginTop) / number;

		// With no values only the frame and labels appear, because the band and line helpers read
		// the first point.
		if (values.size() > 0) {
			drawY(canvas);
			drawTopArea(canvas);
			drawBottomArea(canvas);
			drawLine(canvas);
		}
	}

	private void drawY(Canvas canvas) {
		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textPaint.setColor(getResources().getColor(R.color.thingrey));
	}

	private void drawLine(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(StrUtil.strToColor(color));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStrokeWidth(2);
		int t = values.size();// 点的个数
		// Pixels per value unit. With height 300, marginTop 20, yBig 2.5 and ySmall -0.5 this is
		// 280 / 3 ≈ 93.3, so a value of 1.0 lands (2.5 - 1.0) × 93.3 = 140 px below marginTop.
		float yScale = (float) (height - marginTop) / (yBig - ySmall);
		float tempx = 0;// 取每次循环的x
		float tempy = 0;// 取每次循环的y
		float x = margin;// 上一个点的x
		float y = 0;// 上一个点的y
		for (int i = 0; i < t; i++) {
			tempx = margin;
			// Without times every point sits at the left margin. Points past the end of l_times
			// reuse the last time.
			if (l_times != null && l_times.size() > 0) {
				if (l_times.size() > i) {
					tempx = getXwidth(l_times.get(i), i);
				} else {
					tempx = getXwidth(l_times.get(l_times.size() - 1), i);
				}
			}
			tempy = (yBig - values.get(i)) * yScale;// 取pt对应的坐标点
			// The net -2 px raises dots and segments slightly above the band edges, which use the
			// plain mapped y.
			tempy += marginTop + 4f - 6f;
			canvas.drawCircle(tempx - 1, tempy, 4, paint);
			if (i > 0) {
				canvas.drawLine(x, y, tempx, tempy, paint);// 连接相邻两点
			}
			// The next segment starts 2 px right of this point, past the dot drawn at tempx - 1.
			x = tempx + 2;
			y = tempy;
		}

		TextPaint textPaint = new TextPaint();
		textPaint.setTextSize(DeviceUtil.sp2px(context, 9));
		textPaint.setColor(getResources().getColor(R.color.thingrey));

		// The tag sits in the left gutter and the title just inside the frame, both at the height
		// of the first value.
		canvas.drawText(left_line_tag, 7,
				(yBig - values.get(0)) * yScale + marginTop + 4f, textPaint);

		textPaint.setColor(getResources().getColor(R.color.black));

		canvas.drawText(rightTitle, margin + 5, (yBig - values.get(0)) * yScale
				+ marginTop - 10, textPaint);
	}

	private void drawTopArea(Canvas canvas) {
		int t = values.size();// 点的个数
		Path path = new Path();
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.light_blue));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStrokeWidth(2);
		paint.setAlpha(alpha);
		float yScale = (float) (height - marginTop) / (yBig - ySmall);
		float tempx = 0;// 取每次循环的x
		float tempy = 0;// 取每次循环的y
		// The band's upper edge follows topList left to right. From the second point on it is
		// clamped at marginTop so it stays inside the frame.
		float y = (yBig - topList.get(0)) * yScale + marginTop;// 起点的y
		path.moveTo(margin, y);
		for (int i = 1; i < t; i++) {
			tempx = margin;
			if (l_times != null && l_times.size() > 0) {
				if (l_times.size() > i) {
					tempx = getXwidth(l_times.get(i), i);
				} else {
					tempx = getXwidth(l_times.get(0), i);
				}
			}
			tempy = (yBig - topList.get(i)) * yScale;// 取pt对应的坐标点
			tempy += marginTop;
			tempy += 4f;
			if (tempy < marginTop) {
				tempy = marginTop;
			}
			path.lineTo(tempx, tempy);
		}
		// list is used only for its size, values.size() - 1, so the return pass walks values from
		// the last index down to 0 and closes the shape along the trend line.
		List<Float> list = new ArrayList<Float>();
		for (int i = values.size() - 1; i > 0; i--) {
			list.add(values.get(i));
		}

		// 沿走势线倒序回到起点，闭合区域
		for (int i = list.size(); i >= 0; i--) {
			tempx = margin;
			if (l_times != null && l_times.size() > 0) {
				if (l_times.size() > i) {
					tempx = getXwidth(l_times.get(i), i);
				} else {
					tempx = getXwidth(l_times.get(l_times.size() - 1), i);
				}
			}
			tempy = (yBig - values.get(i)) * yScale;// 取pt对应的坐标点
			tempy += marginTop;
			path.lineTo(tempx, tempy);
		}
		path.close();
		canvas.drawPath(path, paint);
	}

	private void drawBottomArea(Canvas canvas) {
		int t = values.size();// 点的个数
		Path path = new Path();
		Paint paint = new Paint();
		paint.setColor(getResources().getColor(R.color.light_pink));
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);// 消除锯齿
		paint.setStrokeWidth(2);
		paint.setAlpha(alpha);
		float yScale = (float) (height - marginTop) / (yBig - ySmall);
		float tempx = 0;// 取每次循环的x
		float tempy = 0;// 取每次循环的y
		float y;// 起点的y
		// The lower band starts on the trend line, runs forward along values, then comes back
		// along bottomList clamped at height.
		y = (yBig - values.get(0)) * yScale + marginTop;
		path.moveTo(margin, y);
		for (int i = 1; i < t; i++) {
			tempx = margin;
			if (l_times != null && l_times.size() > 0) {
				if (l_times.size() > i) {
					tempx = getXwidth(l_times.get(i), i);
				} else {
					tempx = getXwidth(l_times.get(0), i);
				}
			}
			tempy = (yBig - values.get(i)) * yScale;// 取pt对应的坐标点
			tempy += marginTop;
			path.lineTo(tempx, tempy);
		}
		List<Float> list = new ArrayList<Float>();
		// Size-only again: the return pass walks bottomList from its last index down to 0, so its
		// length may differ from values.
		for (int i = bottomList.size() - 1; i > 0; i--) {
			list.add(bottomList.get(i));
		}
		// 沿下边界倒序回到起点，闭合区域
		for (int i = list.size(); i >= 0; i--) {
			tempx = margin;
			if (l_times != null && l_times.size() > 0) {
				if (l_times.size() > i) {
					tempx = getXwidth(l_times.get(i), i);
				} else {
					tempx = getXwidth(l_times.get(l_times.size() - 1), i);
				}
			}
			tempy = (yBig - bottomList.get(i)) * yScale;// 取pt对应的坐标点
			tempy += marginTop;
			if (tempy > height) {
				tempy = height;
			}
			path.lineTo(tempx, tempy);
		}
		path.close();
		canvas.drawPath(path, paint);
	}

	/**
	 * Maps a time linearly onto margin..width. With left 0, right 100, width 1000 and margin 70,
	 * time 50 gives 70 + 50 × 930 / 100 = 535. The arithmetic is long, so the fraction is
	 * truncated. Equal ends give no span, so index 0 goes to the margin and every other index to
	 * the right edge.
	 */
	private float getXwidth(long nowtime, int i) {
		float width2 = 0;
		if (l_right_time == l_left_time) {
			if (i == 0) {
				width2 = margin;
			} else {
				width2 = width;
			}
		} else {
			width2 = margin + ((nowtime - l_left_time) * (width - margin))
					/ (l_right_time - l_left_time);
			if (width2 > width) {
				width2 = width;
			}
		}
		return width2;
	}

	private void initData() {// 计算屏幕密度、图形宽高和左边距
		density = DeviceUtil.getScreenDensity();

		// Size comes from the device, not the view's measured bounds: 150 dp tall and the screen
		// width minus 30 dp wide. The gutter is 60 px from 720 px of screen width and 70 px from
		// 1080 px.
		height = DeviceUtil.dip2px(150);
		width = DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(30);
		if (DeviceUtil.getScreenPixelsWidth() >= 1080) {
			margin = 70;
		} else if (DeviceUtil.getScreenPixelsWidth() >= 720) {
			margin = 60;
		} else {
			margin = 50;
		}
	}

	/**
	 * The first argument is the top of the range and the second the bottom. They must differ,
	 * because their difference divides yScale.
	 */
	public void setValues(float pan_max, float pam_min) {
		this.yBig = pan_max;
		this.ySmall = pam_min;
	}

	public void setMaxValues(float max, float min) {
		this.maxValue = max;
		this.minValue = min;
	}

	public void setLineValues(List<Float> list) {
		this.values = list;
	}

	public void setLongTimes(List<Long> list) {
		this.l_times = list;
	}

	public void setColorValues(String color) {
		this.color = color;
	}

	public void setTopBottomVaules(List<Float> topList, List<Float> bottomList) {
		this.topList = topList;
		this.bottomList = bottomList;
	}

	public void setTimeValue(String leftTime, String rightTime) {
		this.leftTime = leftTime;
		this.rightTime = rightTime;
	}

	/**
	 * Stores the raw times for x mapping. Each positive time becomes a label through
	 * Tools.getTimeForOdds relative to matchTime; zero or negative times give an empty label.
	 */
	public void setTimeValue(long left, long right, long matchTime) {
		this.l_left_time = left;
		this.l_right_time = right;
		Logger.i("info", "=====l_left_time=" + l_left_time + "==l_right_time="
				+ l_right_time);
		String leftTime = "";
		String rightTime = "";
		if (l_left_time <= 0) {
			leftTime = "";
		} else {
			leftTime = Tools.getTimeForOdds(matchTime, l_left_time);
		}
		if (right <= 0) {
			rightTime = "";
		} else {
			rightTime = Tools.getTimeForOdds(matchTime, l_right_time);
		}
		setTimeValue(leftTime, rightTime);
	}

	public void setTeamValues(String topTeam, String bottomTeam) {
		this.topTeam = topTeam;
		this.bottomTeam = bottomTeam;
	}

	public void setAsianValue(float asianValue) {
		this.asianValue = asianValue;
	}

	public void setLeftLineTag(String tag) {
		// One leading minus sign is dropped before display; tag must not be null.
		if (tag.startsWith("-")) {
			tag = tag.substring("-".length());
		}
		this.left_line_tag = tag;
	}
}
