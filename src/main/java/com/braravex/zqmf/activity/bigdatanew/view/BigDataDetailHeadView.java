/*
 * Header view for the model detail page. It inflates a layout holding a model info view and a ROI
 * polyline chart. setData then passes one DataModelDetailBean to both children. The chart takes
 * its ROI, rating and match-distribution parts from the bean's data object.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelDetailBean;

public class BigDataDetailHeadView extends LinearLayout {
    private BigRoiPolylineView bigroi_view;
    private BigModelInfoView big_headView;
    /**
     * Starts as an empty bean, but setData replaces it with the caller's instance.
     */
    private DataModelDetailBean b_m_bean=new DataModelDetailBean();
    private Activity MyActivity;

    public BigDataDetailHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);

    }

    public BigDataDetailHeadView(Context context) {
        super(context);
        initview(context);
    }

    private void initview(Context context) {
        // Inflating with this as root and attachToRoot set to true puts the children inside this
        // layout, so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.bigdatanew_model_detail_head_layout, this, true);
        bigroi_view = (BigRoiPolylineView) findViewById(R.id.bigroi_view);
        big_headView = (BigModelInfoView) findViewById(R.id.big_headView);
    }

    public void setData(Activity MyActivity, DataModelDetailBean b_m_bean) {
        this.MyActivity = MyActivity;
        this.b_m_bean = b_m_bean;
       // Each child gets its own try block, so an exception in the heading view does not stop the
       // chart from receiving data.
       try {
           big_headView.setData(MyActivity, this.b_m_bean);
       }catch (Exception e){}
        try {
            // If getData() returns null, the NullPointerException is swallowed here and the chart
            // keeps whatever it showed before.
            bigroi_view.setDataForView(MyActivity,this.b_m_bean,this.b_m_bean.getData().getRoi_info(),this.b_m_bean.getData().getRating_info(),this.b_m_bean.getData().getMatch_distributed());
        }catch (Exception e){}
    }
}
