/*
 * A RelativeLayout header bar that inflates common_top_view3 into itself and caches references to
 * its back text, two right-hand texts, a right image, a SegmentedGroup and three radio buttons. In
 * the layout editor preview it adds only a red "Top View" label instead, so every cached field
 * stays null there and the getters return null. The setters restyle the cached views, and the
 * getters hand them to callers, who attach their own listeners. The radio-button and group setters
 * only replace the stored reference and do not touch the inflated layout.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;

public class CommonTopView3 extends RelativeLayout {
	private LayoutInflater inflater;
	private View layout;
	private TextView leftText,rightText,tv_topRightText_right;
	private ImageView iv_right_menu;


	private RadioButton radio_button1;
	private RadioButton radio_button2;
	private RadioButton radio_button3;
	private SegmentedGroup sg_type;

	public CommonTopView3(Context context) {
		super(context);
		initview(context);
	}

	public CommonTopView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}

	public CommonTopView3(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initview(context);
	}
	
	/**
	 * Kept so setRightTextViewText(int) can resolve string ids through the context the view was
	 * built with.
	 */
	private Context mContext;
	/**
	 * Shared by all three constructors, so the view is wired the same way however it is created.
	 */
	private void initview(Context context) {
		mContext = context;
		// isInEditMode is true only inside the layout editor, where a simple placeholder stands in
		// for the inflated layout.
		if (isInEditMode()) {
			TextView t = new TextView(mContext);
			t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			t.setText("Top View");
			t.setTextColor(getResources().getColor(R.color.red));
			addView(t);
		} else {
			inflater = LayoutInflater.from(context);
			// With attachToRoot true the inflated children become children of this view and
			// inflate returns this, so the lookups below search this header itself.
			layout = inflater.inflate(R.layout.common_top_view3, this, true);
			leftText = (TextView) layout.findViewById(R.id.tv_goback);
			rightText = (TextView) layout.findViewById(R.id.tv_topRightText);
			sg_type = (SegmentedGroup) layout.findViewById(R.id.sg_type);
			radio_button1 = (RadioButton)layout.findViewById(R.id.radio_button1);
			radio_button2 = (RadioButton)layout.findViewById(R.id.radio_button2);
			radio_button3 = (RadioButton)layout.findViewById(R.id.radio_button3);
			tv_topRightText_right = (TextView)layout.findViewById(R.id.tv_topRightText_right);
			// The right image field is bound to the view with id iv_play_pptv.
			iv_right_menu = (ImageView) layout.findViewById(R.id.iv_play_pptv);
		}
	}

	/**
	 * 设置头部右侧文字
	 * @param right_text
     */
	public void setTv_topRightText_right(String right_text) {
		// The view is forced visible on each call, so setting text also reveals it if the layout
		// starts it hidden.
		tv_topRightText_right.setVisibility(View.VISIBLE);
		tv_topRightText_right.setText(right_text);
	}

	public void setImageRigthRes(int r) {
		iv_right_menu.setVisibility(View.VISIBLE);
		iv_right_menu.setImageResource(r);
	}
	
	/**
	 * 设置左边返回图标
	 * @param r
	 */
	public void setLeftImgBg(int r){
		// Clearing the compound drawables first removes any icon set by setLeftTextImg, so only
		// the background image shows.
		leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		leftText.setBackgroundResource(r);
	}
	/**
	 * 设置返回按钮名字和图片
	 * @param name
	 * @param r
	 */
	public void setLeftTextImg(String name,int r){
		// Passing 0 as the margin leaves the current left margin unchanged.
		setLeftTextImg( name, r,0);
	}
	/**
	 * 设置返回按钮名字和图片
	 * @param name
	 * @param r
	 */
	public void setLeftTextImg(String name,int r,int marginLeft){
		// A resource id of 0 or less keeps the current icon; if getDrawable throws, the error is
		// printed and the text is still set below.
		if (r>0) {
			try {
				Drawable drawable = getResources().getDrawable(r);
				Logger.i("info","setLeftTextImg");
				leftText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (marginLeft>0) {
			// The cast needs the text's parent to be a RelativeLayout; the margin is in pixels, so
			// marginLeft 20 gives a 20 px margin, while 0 or a negative value skips the change.
			RelativeLayout.LayoutParams lp = (LayoutParams) leftText.getLayoutParams();
			lp.leftMargin = marginLeft;
			leftText.setLayoutParams(lp);
		}
		leftText.setText(name);
	}
	/**
	 * 设置返回按钮名字和图片
	 * @param nameId
	 * @param r
	 */
	public void setLeftTextImg(int nameId,int r){
		// An unknown string id makes getString throw here, and that exception is not caught.
		String name = getResources().getString(nameId);
		setLeftTextImg(name, r);
	}
	public TextView getLeftText() {
		return leftText;
	}	
	public SegmentedGroup getSg_type() {
		return sg_type;
	}
	/**
	 * Replaces only the stored reference; the group in the layout is unchanged.
	 */
	public void setSg_type(SegmentedGroup sgType) {
		sg_type = sgType;
	}
	public RadioButton getRadio_button1() {
		return radio_button1;
	}
	public void setRadio_button1(RadioButton radioButton1) {
		radio_button1 = radioButton1;
	}
	public RadioButton getRadio_button2() {
		return radio_button2;
	}
	public void setRadio_button2(RadioButton radioButton2) {
		radio_button2 = radioButton2;
	}
	public RadioButton getRadio_button3() {
		return radio_button3;
	}
	public void setRadio_button3(RadioButton radioButton3) {
		radio_button3 = radioButton3;
	}
	public TextView getRightTextView() {
		return rightText;
	}
	/**
	 * 设置右边按钮文字
	 * 
	 * @param nameId
	 */
	public void setRightTextViewText(int nameId) {
		// Here mContext's resources are used, while the rest of the class uses getResources();
		// both come from the same context.
		String name = mContext.getResources().getString(nameId);
		rightText.setText(name);
	}
	/**
	 * 设置右边按钮文字
	 * 
	 * @param text
	 */
	public void setRightTextViewText(String text) {
		rightText.setText(text);
	}
	/**
	 * 设置右边按钮是否可用
	 * 
	 * @param enb
	 */
	public void setRightTextViewEnable(boolean enb) {
		rightText.setEnabled(enb);
	}

	public void setRightImgBg(int imgId) {
		// Removes the icon from setRightTextImg so the background image is not drawn under it.
		rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null,	null);
		rightText.setBackgroundResource(imgId);
	}

	/**
	 * 设置右边按钮文字和左侧图片
	 * @param text
	 * @param resId
	 */
	public void setRightTextImg(String text,int resId){
		setRightTextImg(text, resId,0);
	}
	/**
	 * 设置右边按钮文字和左侧图片
	 * @param text
	 * @param resId
	 * @param leftMargin 按钮左边距
	 */
	public void setRightTextImg(String text,int resId,int leftMargin){
		// Same rules as setLeftTextImg: a resource id of 0 or less keeps the current icon, and a
		// margin of 0 or less keeps the current margin.
		if (resId>0) {
			try {
				Drawable drawable = getResources().getDrawable(resId);
				
				rightText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (leftMargin>0) {
			RelativeLayout.LayoutParams lp = (LayoutParams) rightText.getLayoutParams();
			lp.leftMargin = leftMargin;
			rightText.setLayoutParams(lp);
		}
		rightText.setText(text);
	}

	public ImageView getIv_right_menu() {
		return iv_right_menu;
	}

	public TextView getTv_topRightText_right() {
		return tv_topRightText_right;
	}
	
	
}
