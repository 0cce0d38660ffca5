/*
 * Makes a run of text clickable, drawing it in a chosen colour with no underline or shadow, and on
 * a tap opens the stored jump target through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;

public class TVClickableSpan extends ClickableSpan{

	private String str_mes;
	private Context context;
	private String jump_msg;
	/**
	 * A colour resource id, resolved through the context's resources each time the span is drawn.
	 */
	private int text_color;
	public TVClickableSpan(Context context,String str,String jump,int color){
		str_mes = str;
		this.context = context;
		jump_msg = jump;
		text_color = color;
	}
	public TVClickableSpan(Context context,String str,String jump){
		str_mes = str;
		this.context = context;
		jump_msg = jump;
		// Without a colour argument the text is drawn in the platform white.
		text_color = android.R.color.white;
	}


	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setUnderlineText(false);//超链接形式的下划线，false 表示不显示下划线，true表示显示下划线
		ds.setColor(context.getResources().getColor(text_color));
		ds.clearShadowLayer();
	}

	@Override
	public void onClick(View paramView) {
		Logger.i("info","========jump_msg="+jump_msg);
		// An empty or null target makes the tap do nothing.
		if(TextUtils.isEmpty(jump_msg))
			return;
		ClutterFunction.pageShow((Activity) context,jump_msg,"",0,"");
	}

}
