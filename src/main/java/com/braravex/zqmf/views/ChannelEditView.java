/*
 * Plain LinearLayout with two pass-through constructors; it declares a click callback taking a
 * channel id but holds no listener.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 频道编辑视图，点击频道时回调频道 id
 */
public class ChannelEditView extends LinearLayout {

	public interface onViewOnClickLinstener {
		void onClick(int channelId);
	}

	public ChannelEditView(Context context) {
		super(context);
	}

	public ChannelEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
