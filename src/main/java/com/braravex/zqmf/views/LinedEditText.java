/*
 * An EditText that rules a line under every line of its text, drawn in the common line colour
 * before the text itself.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.StrUtil;

public class LinedEditText extends EditText {
    private Rect mRect;
    private Paint mPaint;
    private Context context;

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(StrUtil.getResoucesColor(context, R.color.common_line_color));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Only lines holding text are ruled, each 6 px below its baseline and spanning the line's
        // bounds; mRect and mPaint are reused across draws.
        int count = getLineCount();
        Rect r = mRect;
        Paint paint = mPaint;
        for (int i = 0; i < count; i++) {
            int baseline = getLineBounds(i, r);
            canvas.drawLine(r.left, baseline + 6, r.right, baseline + 6, paint);
        }
        // Calling super last draws the text over the rules.
        super.onDraw(canvas);
    }
}
