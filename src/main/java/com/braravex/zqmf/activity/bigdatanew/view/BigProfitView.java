/*
 * Renders one ranked model entry: a rank badge background plus the model's ROI and title. initview
 * caches the views from the inflated layout, and setValue fills them.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.views.NumberView;

public class BigProfitView extends LinearLayout {

    private TextView tv_name;
    private TextView tv_roi;
    private TextView tv_day;
    private NumberView tv_new;
    private ImageView iv_icon;
    private RelativeLayout rl_null;

    public BigProfitView(Context context) {
        super(context);
        initview(context);
    }

    public BigProfitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.bigdatanew_model_roiview, this, true);
        rl_null = (RelativeLayout) view.findViewById(R.id.rl_null);
        tv_new = (NumberView) view.findViewById(R.id.tv_new);
        tv_roi = (TextView) view.findViewById(R.id.tv_roi);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
    }

    /**
     * Flag 1, 2 or 3 picks the first, second or third badge drawable. Any other value keeps the
     * existing background, which in a reused view may be an earlier badge. flag must not be null,
     * since equals is called on it. Only the ROI and title are written here; the other cached
     * views keep their layout contents.
     */
    public void setValue(String flag, DataModelBean.Model_dataBean moddelbean) {
        if (flag.equals("1")) {
            rl_null.setBackgroundResource(R.drawable.icon_big_one);
        } else if (flag.equals("2")) {
            rl_null.setBackgroundResource(R.drawable.icon_big_two);
        } else if (flag.equals("3")) {
            rl_null.setBackgroundResource(R.drawable.icon_big_three);
        }
        tv_roi.setText(moddelbean.getRoi());
        tv_name.setText(moddelbean.getModel_title());
    }
}
