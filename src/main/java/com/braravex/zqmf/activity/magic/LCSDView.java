/*
 * Shows a titled, timestamped block of short entries split into two columns. The layout is
 * inflated once at construction and its two column containers are kept. setValue then fills the
 * title and time and adds one MFLCView per row of the bean's list, choosing the column from the
 * row's first cell.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.LeiCanBean;

public class LCSDView extends LinearLayout {
    private LinearLayout leftLCSDLayout, rightLCSDLayout;

    public LCSDView(Context context) {
        super(context);
        initview(context);
    }

    public LCSDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.lcsd_view, this, true);
        leftLCSDLayout = (LinearLayout) v.findViewById(R.id.left_lcsd_layout);
        rightLCSDLayout = (LinearLayout) v.findViewById(R.id.right_lcsd_layout);

    }


    /**
     * 设置数据
     */
    public void setValue(LeiCanBean bean) {
        // A null bean hides the whole block instead of leaving the layout's default text showing.
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        TextView title = (TextView) findViewById(R.id.lcsd_title);
        TextView time = (TextView) findViewById(R.id.lcsd_time);
        title.setText(bean.getTitle());
        time.setText(bean.getDatetime());

        // Each row is a pair: cell 0 picks the column and cell 1 is the text. For example
        // {"1","a"} goes left, while {"2","b"} or any other marker goes right. Rows are appended
        // after whatever children the columns already hold.
        for (int i = 0; i < bean.getList().length; i++) {
            MFLCView mfvi = new MFLCView(getContext());
            mfvi.setValue(bean.getList()[i][1]);
            if (bean.getList()[i][0].equals("1")) {
                leftLCSDLayout.addView(mfvi);
            } else {
                rightLCSDLayout.addView(mfvi);
            }

        }


    }


}
