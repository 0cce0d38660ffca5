/*
 * Inflates line_tv_vertical_view into itself and shows a fixed caption in its centre text view;
 * the listener setter only stores the listener.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class TextCenterLineView extends LinearLayout {
	private TextView tv_center_title;
	private TabsViewOnClickLinstener mListener;

	public TextCenterLineView(Context context) {
		super(context);
		initview();
	}

	public TextCenterLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}
	
	private void initview(){
		// Passing true attaches the layout to this view, so the lookup below searches this view's
		// own children.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.line_tv_vertical_view, this,true);
		tv_center_title = (TextView)view.findViewById(R.id.tv_center_title);
		tv_center_title.setText("副指");
	}
	
	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
		this.mListener = listener;
	}
	
	public void setDataForView(String str){
		
	}
	
	public interface TabsViewOnClickLinstener{
		public void onClick(int tabIndex);
	}
}
