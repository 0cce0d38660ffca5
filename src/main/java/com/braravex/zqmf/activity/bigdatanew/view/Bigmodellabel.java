/*
 * A single colored tag chip: the inflated layout holds a container and a text view, and setValue
 * writes the tag text and tints the container.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.StrUtil;

public class Bigmodellabel extends LinearLayout {

    private TextView tv_text;
    private LinearLayout ll_bel;
    private float width = DeviceUtil.getScreenDpWidth() * DeviceUtil.getScreenDensity();

    public Bigmodellabel(Context context) {
        super(context);
        initview(context);
    }

    public Bigmodellabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.bigdatanew_label_item, this, true);
        ll_bel = (LinearLayout) view.findViewById(R.id.ll_bel);
        tv_text = (TextView) view.findViewById(R.id.tv_text);
    }

    /**
     * The color string goes through StrUtil.strToColor and is applied to ll_bel's background, not
     * to the text, so the text color stays whatever the layout defines.
     */
    public void setValue(String colors, String values) {
        tv_text.setText(values);
        ll_bel.setBackgroundColor(StrUtil.strToColor(colors));
    }

}
