package com.braravex.zqmf.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.braravex.zqmf.R;

/**
 * Custom implementation of the MarkerView.
 */
public class RadarMarkerView extends MarkerView {

    private TextView tvContent;

    public RadarMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);
		
	    tvContent = (TextView) findViewById(R.id.tvContent);
	}

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Shows the raw float value of the highlighted entry, for example "3.0".
        tvContent.setText("" + e.getVal());
        
    }

    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
