/*
 * Compound view that inflates msgbox_detail_item into itself and fills its title, content, two tag
 * labels and image. Both constructors inflate before returning, so setColor and setValue can be
 * called on any instance.
 */
package com.braravex.zqmf.activity.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.StrUtil;

public class MsgBoxDetailView extends LinearLayout {
	
	private LayoutInflater inflater;
	private View view;
	private LinearLayout layout;
 	private TextView title;
	private TextView content;
	private TextView tagname1;
 	private TextView tagname2;
	private ImageView image;
 
	public MsgBoxDetailView(Context context) {
		super(context);
		
		initview();
	}
	
	public MsgBoxDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	 
		initview();
		
	}
	private void initview(){
		inflater = LayoutInflater.from(getContext());
		// Passing this as the root attaches the layout to this view, so the children found below
		// live inside it.
		view = inflater.inflate(R.layout.msgbox_detail_item, this);
		
		layout = (LinearLayout) view.findViewById(R.id.layout);
		title = (TextView) view.findViewById(R.id.title);
		content = (TextView) view.findViewById(R.id.content);
		tagname1 = (TextView) view.findViewById(R.id.tagname1);
		tagname2 = (TextView) view.findViewById(R.id.tagname2);
		image = (ImageView) view.findViewById(R.id.image);
		
	
	}
	
	public void setColor(String color){
		// StrUtil.strToColor converts the colour string, which is applied to the inner layout
		// rather than to this view.
		layout.setBackgroundColor(StrUtil.strToColor(color));
	}
	
	public void setValue(String titletext,String contettext,String tag1,String tag2,int imageid){
		title.setText(titletext);
		content.setText(contettext);
		tagname1.setText(tag1);
		tagname2.setText(tag2);
		// imageid must be a drawable resource id.
		image.setImageResource(imageid);
	}

}
