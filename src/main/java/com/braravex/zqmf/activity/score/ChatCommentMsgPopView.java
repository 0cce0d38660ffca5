/*
 * Shows a fixed-height popup of comment actions just below a chat message, with its width and
 * visible buttons chosen by an account type given at construction. The constructor stores the type
 * before inflating the layout, because initView reads it to show or hide the action rows and their
 * dividers. initView then registers the popup itself as click listener for every row. Each click
 * is passed by view id to a registered mylayoutClick callback, going through a login screen first
 * when the user is not logged in.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class ChatCommentMsgPopView extends PopupWindow implements View.OnClickListener {

	private mylayoutClick mLayoutClick;
	private Context	mContext;
	/**
	 * Reused buffer for anchor.getLocationOnScreen in show: index 0 holds x and index 1 holds y,
	 * in screen pixels.
	 */
	private final int[] mLocation = new int[2];
	private LinearLayout reply_layout;// 回复布局
	private LinearLayout ll_ta;
	private LinearLayout ll_jubao;
	private LinearLayout praise_layout;// 点赞布局
	
	private TextView attaText;//@TA
	private LinearLayout praise_ding;
	private LinearLayout praise_hei;
	private LinearLayout praise_del;
	private LinearLayout praise_jin;
	private LinearLayout praise_feng;

	/**
	 * Read only while initView runs, so it decides the buttons of this popup's view; the width is
	 * fixed in the constructor from the same value.
	 */
	private	int	type;
	
	/**
	 * Popup widths in pixels, one per button set: 265dp for type 3, 205dp for type 2, 170dp for
	 * type 4 and 145dp for every other type.
	 */
	private int	mywidth = DeviceUtil.dip2px(265);
	private int	mywidth2 = DeviceUtil.dip2px(205);
	private int	mywidth3 = DeviceUtil.dip2px(145);
	private int mywidth4=DeviceUtil.dip2px(170);
	private int	myHeight = DeviceUtil.dip2px(40);
	private TextView tv_top;
	/**
	 * 弹框弹出
	 * @param mContext
	 * @param width 未使用，宽度由 type 决定
	 * @param height 未使用，高度固定
	 * @param type 用户类型 1 客服 2 运营账号 3 金笛子 4离散账号 5 普通用户
	 */
	public ChatCommentMsgPopView(Context mContext, int width, int height, int type) {
		this.mContext = mContext;
		this.type = type;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// Same branching as initView: type 3 shows six rows (reply, @TA, ding, del, feng, hei),
		// type 2 shows four, type 4 shows three, and any other value shows only reply and @TA.
		if (type == 3){
			setWidth(mywidth);
		}
		else if (type == 2){
			setWidth(mywidth2);
		}
		else if(type == 4){
			setWidth(mywidth4);
		}
		else{
			setWidth(mywidth3);
		}
		setHeight(myHeight);
		
		setBackgroundDrawable(new BitmapDrawable());
		final View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_chat_comment, null);
		setContentView(view);		
		// Must come after this.type is assigned, or initView would build the button set for type
		// 0, which is the default branch.
		initView(view);
	}

	/**
	 * 弹框弹出
	 * @param mContext
	 * @param type 用户类型 1 客服 2 运营账号 3 金笛子 4离散账号 5 普通用户
	 */
	
	public ChatCommentMsgPopView(Context mContext, int type) {
		this(mContext, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, type);
	}

	/**
	 * 设置用户类型，仅在下次创建视图时生效
	 * @param type 用户类型
	 */
	public void setTyep( int type){
		this.type=type;
	}
	
	private void initView(View view) {
		attaText = (TextView) view.findViewById(R.id.atta_text);
		tv_top=(TextView)view.findViewById(R.id.tv_top);
		attaText.setText("@TA");
		reply_layout = (LinearLayout) view.findViewById(R.id.reply_layout);
		ll_ta = ((LinearLayout) view.findViewById(R.id.ll_ta));
		praise_layout=(LinearLayout) view.findViewById(R.id.praise_layout);
		praise_ding=(LinearLayout) view.findViewById(R.id.praise_ding);
		praise_hei=(LinearLayout) view.findViewById(R.id.praise_hei);
		praise_del=(LinearLayout) view.findViewById(R.id.praise_del);
		praise_jin=(LinearLayout) view.findViewById(R.id.praise_jin);
		praise_feng=(LinearLayout) view.findViewById(R.id.praise_feng);
		ll_jubao=(LinearLayout) view.findViewById(R.id.ll_jubao);
		
		
		View v_line_1=view.findViewById(R.id.v_line_1);
		View v_line_2=view.findViewById(R.id.v_line_2);
		View v_line_3=view.findViewById(R.id.v_line_3);
		View v_line_4=view.findViewById(R.id.v_line_4);
		View v_line_5=view.findViewById(R.id.v_line_5);
		
		// Only the visibility of the rows and dividers is set here; praise_layout and ll_jubao
		// keep whatever visibility the layout gives them.
		if (type == 3) {
			reply_layout.setVisibility(View.VISIBLE);
			ll_ta.setVisibility(View.VISIBLE);
			praise_ding.setVisibility(View.VISIBLE);
			praise_del.setVisibility(View.VISIBLE);
			praise_jin.setVisibility(View.GONE);
			praise_feng.setVisibility(View.VISIBLE);
			praise_hei.setVisibility(View.VISIBLE);
			
			v_line_1.setVisibility(View.VISIBLE);
			v_line_2.setVisibility(View.VISIBLE);
			v_line_3.setVisibility(View.GONE);
			v_line_4.setVisibility(View.VISIBLE);
			v_line_5.setVisibility(View.VISIBLE);
			
		} else if (type == 2) {
			reply_layout.setVisibility(View.VISIBLE);
			ll_ta.setVisibility(View.VISIBLE);
			praise_ding.setVisibility(View.VISIBLE);
			praise_del.setVisibility(View.VISIBLE);
			praise_jin.setVisibility(View.GONE);
			praise_feng.setVisibility(View.GONE);
			praise_hei.setVisibility(View.GONE);
			
			v_line_1.setVisibility(View.VISIBLE);
			v_line_2.setVisibility(View.VISIBLE);
			v_line_3.setVisibility(View.GONE);
			v_line_4.setVisibility(View.GONE);
			v_line_5.setVisibility(View.GONE);
			
		} else if (type == 4) {
			reply_layout.setVisibility(View.VISIBLE);
			ll_ta.setVisibility(View.VISIBLE);
			praise_ding.setVisibility(View.VISIBLE);
			praise_del.setVisibility(View.GONE);
			praise_jin.setVisibility(View.GONE);
			praise_feng.setVisibility(View.GONE);
			praise_hei.setVisibility(View.GONE);
			
			v_line_1.setVisibility(View.VISIBLE);
			v_line_2.setVisibility(View.GONE);
			v_line_3.setVisibility(View.GONE);
			v_line_4.setVisibility(View.GONE);
			v_line_5.setVisibility(View.GONE);
			
		} else {
			reply_layout.setVisibility(View.VISIBLE);
			ll_ta.setVisibility(View.VISIBLE);
			praise_ding.setVisibility(View.GONE);
			praise_del.setVisibility(View.GONE);
			praise_jin.setVisibility(View.GONE);
			praise_feng.setVisibility(View.GONE);
			praise_hei.setVisibility(View.GONE);
			
			v_line_1.setVisibility(View.GONE);
			v_line_2.setVisibility(View.GONE);
			v_line_3.setVisibility(View.GONE);
			v_line_4.setVisibility(View.GONE);
			v_line_5.setVisibility(View.GONE);
			
		}
		
	
		
		// Every row shares this one listener, and onClick tells them apart only by view id, so a
		// new row needs a listener line here and a case in the callback.
		reply_layout.setOnClickListener(this);
		ll_ta.setOnClickListener(this);
		praise_layout.setOnClickListener(this);
		praise_ding.setOnClickListener(this);
		praise_hei.setOnClickListener(this);
		praise_del.setOnClickListener(this);
		praise_feng.setOnClickListener(this);
		praise_jin.setOnClickListener(this);
		ll_jubao.setOnClickListener(this);
	}

	/**
	 * 在 anchor 下方水平居中显示
	 * @param anchor
	 */
	public void show(View anchor) {
		anchor.getLocationOnScreen(mLocation);
		setAnimationStyle(R.style.chat_pop_anim);
		// x centres the popup on the screen, not on the anchor. For a 1080 px screen and a 435 px
		// wide popup, x = 540 - 217 = 323. y is the anchor's bottom edge.
		showAtLocation(anchor, Gravity.NO_GRAVITY, DeviceUtil.getScreenPixelsWidth()/2 - getWidth()/2, mLocation[1]+anchor.getHeight());
	}

	@Override
	public void onClick(View v) {
		// Kept final so the login callback below forwards the same id after a later successful
		// login.
		final int	id = v.getId();
		// With no callback registered, a click does nothing, not even the login prompt.
		if (null != mLayoutClick) {
			if (PersonSharePreference.isLogInState(mContext))
				mLayoutClick.onlayoutClick(id);
			else {
				// Casts mContext to Activity, so the popup must be built with an Activity context
				// for a logged-out user's click to open the login screen.
				LoginActivity.show((Activity)mContext, new LoginActivity.LoginCallback() {
					
					@Override
					public void success() {
						// Reads mLayoutClick when the login succeeds, so it calls whichever
						// callback is registered at that time.
						mLayoutClick.onlayoutClick(id);
					}
					
					@Override
					public void onFail() {}
				});
			}
		}
	}
	
	public mylayoutClick getmLayoutClick() {
		return mLayoutClick;
	}
	public void setmLayoutClick(mylayoutClick mLayoutClick) {
		this.mLayoutClick = mLayoutClick;
	}
	public TextView getTv_top() {
		return tv_top;
	}
	public void setTv_top(TextView tv_top) {
		this.tv_top = tv_top;
	}
	/**
	 * Receives the view id of the tapped row, for example R.id.reply_layout or R.id.praise_del.
	 */
	public interface mylayoutClick {
		public void onlayoutClick(int id);
	}
}
