/*
 * Wraps one inflated text line used as a single entry in LCSDView's columns; setValue writes the
 * given string into it.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class MFLCView extends LinearLayout {
    private TextView contentText;

    public MFLCView(Context context) {
        super(context);
        initview(context);
    }

    public MFLCView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.mflc_view, this, true);
        contentText = (TextView) v.findViewById(R.id.content);
    }

    /**
     * 设置数据
     */
    public void setValue(String str) {
        // A null or empty string leaves the current text as it was rather than clearing it.
        if (!TextUtils.isEmpty(str)) {
            contentText.setText(str);
        }
    }
}
