/*
 * Inflates a colour block and a text view into itself and fills both in one call; the getters
 * expose the inner views for further styling.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * 图例：颜色块加说明文字
 */
public class LegendView extends LinearLayout {
	private View v_legend_color;
	private TextView tv_legend;
	private TabsViewOnClickLinstener mListener;

	public LegendView(Context context) {
		super(context);
		initview();
	}

	public LegendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}


	private void initview() {
		View mView = LayoutInflater.from(getContext()).inflate(R.layout.picchart_legend_layout, this, true);
		v_legend_color = mView.findViewById(R.id.v_legend_color);
		tv_legend = (TextView) mView.findViewById(R.id.tv_legend_mes);

	}

	public interface TabsViewOnClickLinstener {
		void onClick(int position);
	}

	/**
	 * colorId goes straight to setBackgroundColor, so it must be a packed ARGB colour, not a
	 * resource id.
	 */
	public void setDataForView(int colorId,String legendStr) {
		v_legend_color.setBackgroundColor(colorId);
		tv_legend.setText(legendStr);
	}


	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
		this.mListener = listener;
	}

	public View getV_legend_color() {
		return v_legend_color;
	}

	/**
	 * The setters only swap the field; the replaced view stays in the layout, and later
	 * setDataForView calls write to the new view instead.
	 */
	public void setV_legend_color(View v_legend_color) {
		this.v_legend_color = v_legend_color;
	}

	public TextView getTv_legend() {
		return tv_legend;
	}

	public void setTv_legend(TextView tv_legend) {
		this.tv_legend = tv_legend;
	}
}
