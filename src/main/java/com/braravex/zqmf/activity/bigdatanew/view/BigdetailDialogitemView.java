/*
 * One row of the radar explanation dialog, inflated from bigdata_item and filled by setValue once
 * for each explanation entry.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;

public class BigdetailDialogitemView extends LinearLayout {

    private TextView tv_masg;
    private TextView tv_conte;

    public BigdetailDialogitemView(Context context) {
        super(context);
        initview(context);
    }

    public BigdetailDialogitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.bigdata_item, this, true);
        tv_masg = (TextView) view.findViewById(R.id.tv_masg);
        tv_conte = (TextView) view.findViewById(R.id.tv_conte);
    }

    /**
     * The entry's v goes into tv_masg and its name into tv_conte, so swapping the fields in the
     * layout means swapping these two calls.
     */
    public void setValue(DataInitBean.model_detailBean detail) {
        tv_masg.setText(detail.getV());
        tv_conte.setText(detail.getName());
    }
}
