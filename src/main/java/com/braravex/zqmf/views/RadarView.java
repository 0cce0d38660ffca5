/*
 * Draws a radar chart on a Canvas. onSizeChanged fixes the centre and radius, and onDraw then runs
 * six passes in a fixed order: filled web, ring outlines with vertex dots, spokes, labels, data
 * region with a value bitmap per point, and a scale legend. All passes share the angle, count,
 * equal and radius fields. Spoke i sits at angle*i, measured from straight up and turning toward
 * the left. Paints are built once in init from theme and resource colours, and the colour setters
 * change them.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

/**
 * Radar chart with a polygon web of equal rings, one spoke per entry and a filled region for the
 * data. setTitles and setData redraw; the other setters only store values, so call invalidate()
 * afterwards to redraw.
 */
public class RadarView extends View
{
	private int centerY;
	private int centerX;
	private float radius;//雷达图半径
	private int count = 5;//数据个数
	private float angle = (float) (Math.PI * 2 / count);//平分角度
	private String[] titles;//数据标题
	private String[] data;//数据数值数组
	private int maxValue = 25;//数据最大值
	/**
	 * Number of concentric rings and the divisor for the scale labels; radius 180 with equal 5
	 * gives rings every 36 px.
	 */
	private int equal = 5;
	private Paint mainPaint;
	private Paint valuePaint;
	private Paint backgroundPaint;
	private Paint textPaint;
	private Paint solidPaint;
	private Paint valuePaint2;
	private Bitmap bitmap;
	public RadarView(Context context)
	{
		super(context);
		init();
	}

	public RadarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();

	}

	public RadarView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();

	}
	/**
	 * Holds the label view most recently inflated by getTextView; it is replaced for every data
	 * point on every frame.
	 */
	View player_view;
	private void init()
	{
		backgroundPaint = new Paint();
		backgroundPaint.setAntiAlias(true);
		backgroundPaint.setColor(getResources().getColor(ThemeSwitchUtils.getBgColor3()));
		backgroundPaint.setStyle(Paint.Style.FILL);

		mainPaint = new Paint();
		mainPaint.setAntiAlias(true);
		mainPaint.setColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
		mainPaint.setStyle(Paint.Style.STROKE);

		solidPaint = new Paint();
		solidPaint.setAntiAlias(true);
		solidPaint.setColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
		solidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		valuePaint = new Paint();
		valuePaint.setAntiAlias(true);
		valuePaint.setColor(getResources().getColor(R.color.score_home_coach));
		valuePaint.setStyle(Paint.Style.FILL);
		
		valuePaint2 = new Paint();
		valuePaint2.setAntiAlias(true);
		valuePaint2.setColor(getResources().getColor(R.color.event_point_red));
		valuePaint2.setStyle(Paint.Style.STROKE);

		textPaint = new Paint();
		textPaint.setTextSize(20);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
	}

	/**
	 * Inflates a fresh label layout with no parent on each call and writes the text into its
	 * tv_player_number view; drawRegion draws the result as a bitmap.
	 */
	private View getTextView(String text)
	{
		player_view = LayoutInflater.from(getContext()).inflate(R.layout.bigdata_radar_item, null, false);
		TextView tv_player_number = (TextView) player_view.findViewById(R.id.tv_player_number);
		tv_player_number.setText(text);
		return player_view;
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Math.min(h, w) / 2 is integer division before the scaling, so w=601 and h=800 give 300 *
		// 0.6 = 180 px; the unused margin holds the labels drawn beyond the outer ring.
		radius = Math.min(h, w) / 2 * 0.6f;
		centerX = w / 2;
		centerY = h / 2;
		postInvalidate();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The number of axes is recomputed each frame from whichever array is shorter, so a value
		// from setcount is overwritten here. Nothing is drawn until both arrays have been set.
		if (data == null || titles == null)
		{
			return;
		}
		count = Math.min(data.length, titles.length);
		angle = (float) (Math.PI * 2 / count);
		// Order matters because each pass paints over the ones before it, so the filled web goes
		// first and the data region and its value bitmaps end up above the rings and spokes.
		drawbackground(canvas);
		drawPolygon(canvas);
		drawLines(canvas);
		drawText(canvas);
		drawRegion(canvas);
		drawscale(canvas);
	}

	/*
	 * 绘制蜘蛛网背景
	 */
	private void drawbackground(Canvas canvas)
	{
		Path path = new Path();
		// Ring spacing. The rings are filled from the innermost out with the same paint, so the
		// visible result is one filled polygon at the outer radius.
		float r = radius / (equal);
		for (int i = 1; i < equal + 1; i++)
		{
			float curR = r * i;
			path.reset();
			// Runs count + 1 times so the last vertex, at angle 2π, lands back on vertex 0; the
			// path starts at the centre, which lies inside the polygon and so does not change the
			// filled shape.
			for (int j = 0; j < count + 1; j++)
			{
				if (j == 0)
				{
					path.moveTo(centerX, centerY);
				}

				// Vertex j of a ring of radius curR: subtracting sin and cos puts j=0 straight
				// above the centre and turns each later vertex toward the left; with count 5 the
				// step is 72°, so vertex 1 is at (cx − 0.951·curR, cy − 0.309·curR).
				float x = (float) (centerX - curR * Math.sin(angle * j));
				float y = (float) (centerY - curR * Math.cos(angle * j));
				path.lineTo(x, y);
			}
			path.close();
			canvas.drawPath(path, backgroundPaint);
		}
	}

	/*
	 * 绘制蜘蛛网状圆环
	 */
	private void drawPolygon(Canvas canvas)
	{
		Path path = new Path();
		float p = radius / (equal);
		for (int i = 1; i < equal + 1; i++)
		{
			float curR = p * i;
			// The centre dot is drawn once per ring, always at the same spot.
			canvas.drawCircle(centerX, centerY, 5, solidPaint);
			path.reset();
			for (int n = 0; n < count + 1; n++)
			{
				if (n == 0)
				{
					// Starts at the top vertex, the same point as n=0, so the outline begins and
					// ends there; each vertex also gets a 5 px dot.
					path.moveTo(centerX, centerY - curR);
				}

				float x = (float) (centerX - curR * Math.sin(angle * n));
				float y = (float) (centerY - curR * Math.cos(angle * n));
				path.lineTo(x, y);
				canvas.drawCircle(x, y, 5, solidPaint);
			}

			path.close();
			canvas.drawPath(path, mainPaint);
		}

	}

	/*
	 * 绘制连线
	 */
	private void drawLines(Canvas canvas)
	{
		Path path = new Path();
		for (int i = 0; i < count; i++)
		{
			path.reset();
			path.moveTo(centerX, centerY);
			// Spokes run from the centre to the outer ring only.
			float x = (float) (centerX - radius * Math.sin(angle * i));
			float y = (float) (centerY - radius * Math.cos(angle * i));
			path.lineTo(x, y);
			canvas.drawPath(path, mainPaint);
		}
	}

	/*
	 * 绘制文字
	 */
	private void drawText(Canvas canvas)
	{
		// Metrics are read before the size is set to 22, so on the first frame fontHeight reflects
		// the size 20 set in init, and on later frames the 22 left by this and the other passes.
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		float fontHeight = fontMetrics.descent - fontMetrics.ascent;
		textPaint.setTextSize(22);
		// Marks the centre as the zero value.
		canvas.drawText("0", centerX + 5, centerY, textPaint);
		for (int i = 0; i < count; i++)
		{
			// The label anchor sits half a text height beyond the outer ring, along spoke i.
			float x = (float) (centerX - (radius + fontHeight / 2) * Math.sin(angle * i));
			float y = (float) (centerY - (radius + fontHeight / 2) * Math.cos(angle * i));
			// The branch is chosen by the spoke's angle. With count 5 the angles are 0°, 72°,
			// 144°, 216° and 288°, so spokes 0 and 1 take this branch (title above maxValue, both
			// centred), spoke 2 the third, spoke 3 the fourth and spoke 4 the second.
			if (angle * i >= 0 && angle * i<= Math.PI / 2)
			{
				float textLength = textPaint.measureText(titles[i]);
				float twoLength =  textPaint.measureText(""+ maxValue);
				canvas.drawText(titles[i], x - textLength / 2,y-55,textPaint);
				canvas.drawText(""+maxValue, x - twoLength / 2,y-30,textPaint);
				Logger.i("ssss","sssssss000"+titles[i]);
			}
			else if (angle * i >= Math.PI * 3 / 2 && angle * i <= 2 * Math.PI)
			{
				float textLength = textPaint.measureText(titles[i]);
				float twoLength =  textPaint.measureText(""+ maxValue);
				// Upper-right spokes: maxValue is written 20 px right of the anchor, and the title
				// follows 10 px past the value's width.
				canvas.drawText(titles[i], x + 30+ twoLength ,y+10,textPaint);
				canvas.drawText(""+maxValue, x + 20, y+10, textPaint);
				Logger.i("ssss","sssssss111"+titles[i]);
			}
			else if (angle * i > Math.PI / 2 && angle * i <= Math.PI)
			{
				float textLength = textPaint.measureText(titles[i]);
				float twoLength =  textPaint.measureText(""+ maxValue);
				// Lower-left spokes, including the one pointing straight down at π: the text is
				// right-aligned against the anchor, with the value nearest it and the title to its
				// left.
				canvas.drawText(titles[i], x - textLength - twoLength-30,y+10,textPaint);
				canvas.drawText(""+maxValue, x - twoLength- 20,y+10, textPaint);
				Logger.i("ssss","sssssss2222"+titles[i]);
			}
			else if (angle * i >= Math.PI && angle * i < Math.PI * 3 / 2)
			{
				float textLength = textPaint.measureText(titles[i]);
				float twoLength =  textPaint.measureText(""+ maxValue);
				// Lower-right spokes: value and title are centred under the anchor, the title
				// below the value.
				canvas.drawText(titles[i], x - textLength / 2, y + 55, textPaint);
				canvas.drawText(""+maxValue, x - twoLength / 2, y+30, textPaint);
				Logger.i("ssss","sssssss333"+titles[i]);
			}
			
		}
	}

	/*
	 * 绘制内容区域
	 */
	private void drawRegion(Canvas canvas)
	{
		Path path = new Path();
		// Reset to opaque because the previous frame left the alpha at 127.
		valuePaint.setAlpha(255);
		for (int i = 0; i < count; i++)
		{
			// Each entry must parse as a number, and its share of maxValue scales the spoke: "15"
			// with maxValue 25 gives 0.6, which with radius 180 puts the point 108 px out. Values
			// above maxValue fall outside the web.
			double percent = Double.parseDouble(data[i]) / maxValue;
			float x = (float) (centerX - radius * Math.sin(angle * i) * percent);
			float y = (float) (centerY - radius * Math.cos(angle * i) * percent);
			if (i == 0)
			{
				path.moveTo(x, y);
			}
			else
			{
				path.lineTo(x, y);
			}
			textPaint.setTextSize(22);
			// A new label view is inflated and turned into the Bitmap returned by
			// Tools.textview2bitmap for every point on every frame; it is drawn centred above the
			// point, with its bottom edge on the point.
			bitmap = Tools.textview2bitmap(getTextView(""+data[i]));
			canvas.drawBitmap(bitmap, x - (bitmap.getWidth()/2), y-(bitmap.getHeight()), textPaint);
		}
		path.close();
		// The outline is stroked first, then the same path is filled over it at alpha 127, half
		// transparent, so the rings below stay visible.
		canvas.drawPath(path, valuePaint2);
		valuePaint.setAlpha(127);
		canvas.drawPath(path, valuePaint);
	}
	

	/**
	 * Draws a three-point scale legend on a line at y=45. It starts 200 px right of the centre,
	 * with points spaced one ring apart. Each dot is labelled with maxValue/equal*i in integer
	 * arithmetic, so maxValue 25 and equal 5 give 0, 5 and 10, while maxValue 24 gives 0, 4 and 8.
	 */
	private void drawscale(Canvas canvas)
	{
		float x;
		float y  = 45;
		Path path = new Path();
		float delta = radius / (equal);
		for(int i = 0;i<3;i++){
			if( i==0 ) {
				x 	=  centerX+200+(delta*i);
				path.moveTo( x,y  );
			}else{
				x 	=  centerX+200+(delta*i);
				path.lineTo( x,y );
			}
			float textLength = textPaint.measureText(""+ maxValue/equal*i);
			textPaint.setTextSize(22);
			canvas.drawText(""+ maxValue/equal*i,x-textLength/2 , y+30,textPaint);
			Logger.i("ssssss","sssssx"+x+"sssssy+"+y);
			canvas.drawCircle(x, y, 5, solidPaint);
		}
		canvas.drawPath(path, mainPaint);
	}

	public void setTitles(String[] titles)
	{
		this.titles = titles;
		invalidate();
	}

	public void setData(String[] data)
	{
		this.data = data;
		invalidate();
	}

	/**
	 * Returns the int maxValue widened to float.
	 */
	public float getMaxValue()
	{
		return maxValue;
	}

	/**
	 * drawRegion divides by this value for scaling, and drawText and drawscale print it in their
	 * labels.
	 */
	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}

	/**
	 * Sets the ring count, which also sets the ring spacing and the scale step in drawscale.
	 */
	public void setEqual(int equal)
	{
		this.equal = equal;
	}

	public void setcount(int count)
	{
		this.count = count;
	}

	/**
	 * Recolours both the outlines and the dots, which share this colour.
	 */
	public void setMainPaintColor(int color)
	{
		mainPaint.setColor(color);
		solidPaint.setColor(color);
	}

	public void setBackgroundPaintColor(int color)
	{
		backgroundPaint.setColor(color);
	}

	public void setTextPaintColor(int color)
	{
		textPaint.setColor(color);
	}

	public void setValuePaintColor(int color)
	{
		// drawRegion sets this paint's alpha itself on every frame, so the alpha part of color has
		// no effect.
		valuePaint.setColor(color);
	}
	public void setValuePaint2Color(int color)
	{
		valuePaint2.setColor(color);
	}
}
