/*
 * Builds a top bar by inflating common_top_number_view into itself and keeping references to its
 * left, right, title, count and number child views. Its setters and getters change those views'
 * text, drawables, background, margin and visibility. All three constructors go through initview,
 * and every other method relies on the fields it fills; in the layout editor only a red
 * placeholder label is added and those fields stay null. The text title and the image title share
 * one slot: each setAppTitle or setAppTitleImg call first runs isAppTitleShow, which makes one of
 * them visible and the other GONE. The getters hand out the child views themselves so callers can
 * wire listeners or add styling.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;

public class CommonTopRightNumberView extends RelativeLayout {

	private Context mContext;
	private LayoutInflater inflater;
	private View layout;
	private TextView leftText;//顶部返回按钮，带文字
	private TextView rightText;//顶部右边按钮
	private TextView appTitle;//中间头部标题
	private TextView appTitleImg;//中间头部标题图片
	private TextView countTitle;
	private TextView tv_topRightText_right;
	private RelativeLayout top_view;
	private ImageView iv_right_menu;
	private RelativeLayout rl_h_number;
	/**
	 * NumberView taken from the inflated layout; getNv_count reads it and setNv_count replaces the
	 * stored reference.
	 */
	private NumberView nv_count;

	public CommonTopRightNumberView(Context context) {
		super(context);
		initview(context);
	}

	public CommonTopRightNumberView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}
	public CommonTopRightNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initview(context);
	}

	/**
	 * isInEditMode is true inside the layout editor, where the placeholder label stands in for the
	 * real layout. At runtime the layout is inflated with attachToRoot true, so the returned view
	 * is this bar itself and the lookups below search its new children; an id absent from the
	 * layout leaves its field null.
	 */
	private void initview(Context context){
		mContext = context;
		if (isInEditMode()){
			TextView tv = new TextView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			tv.setLayoutParams(params);
			tv.setText("Top View");
			tv.setTextColor(getResources().getColor(R.color.red));
			addView(tv);
		}else{
			inflater = LayoutInflater.from(context);
			layout = inflater.inflate(R.layout.common_top_number_view, this, true);
			leftText = (TextView) layout.findViewById(R.id.tv_goback);
			rightText = (TextView) layout.findViewById(R.id.tv_topRightText);
			appTitle = (TextView) layout.findViewById(R.id.app_title);
			appTitleImg = (TextView) layout.findViewById(R.id.app_title_img);
			countTitle = (TextView) layout.findViewById(R.id.count_title);
			tv_topRightText_right = (TextView) layout.findViewById(R.id.tv_topRightText_right);
			top_view = (RelativeLayout) layout.findViewById(R.id.top_view);
			iv_right_menu = (ImageView) layout.findViewById(R.id.iv_play_pptv);
			rl_h_number=(RelativeLayout) layout.findViewById(R.id.rl_h_number);
			nv_count = (NumberView) layout.findViewById(R.id.nv_count);
		}

	}
	/**
	 * Makes the far-right text view visible before setting its text, so it appears even if it was
	 * hidden earlier.
	 */
	public void setTv_topRightText_right(String tv_topRightText_right) {
		this.tv_topRightText_right.setVisibility(View.VISIBLE);
		this.tv_topRightText_right.setText(tv_topRightText_right);
	}
	/**
	 * Also forces the image visible, so one call both reveals and fills it.
	 */
	public void setImageRigthRes(int resid){
		this.iv_right_menu.setVisibility(View.VISIBLE);
		iv_right_menu.setImageResource(resid);
	}
	/**
	 * 设置topview的背景资源
	 * @param drawable
	 */
	public void setTopViewBg(int drawable){
		top_view.setBackgroundResource(drawable);
	}

	/**
	 *
	 * 清除左边图片，并设置背景资源
	 * @param drawable
	 */
	public void setLeftImgBg(int drawable){
		// Clearing all four compound drawables first removes any icon set by setLeftTextImg, so
		// only the new background shows.
		leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		leftText.setBackgroundResource(drawable);
	}
	/**
	 * 设置左边图片+文字，不改变左边距
	 * @param text 文字
	 * @param Drawableid 图片id
	 */
	public void setLeftTextImg(String text, int Drawableid){
		// Passes a margin of 0, which skips the margin branch below and keeps the current margin.
		setLeftTextImg(text, Drawableid, 0);
	}
	/**
	 * 设置左边图片+文字
	 * @param text 文字
	 * @param Drawableid 图片id
	 * @param leftMargin 控件的左边距
	 */
	public void setLeftTextImg(String text, int Drawableid, int leftMargin){
		// Only positive ids are loaded; 0 or a negative id keeps whatever compound drawable is
		// already there. A failing lookup throws inside the try, is printed, and the text below is
		// still set. The drawable goes on the left side and the other three sides are cleared.
		if(Drawableid>0){
			try {
				Drawable leftDrawable = getResources().getDrawable(Drawableid);
				Logger.i("info", "setLeftTextImg");
				leftText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		// The value is raw pixels, not dp: passing 20 gives a 20 px margin on every screen
		// density. The cast expects RelativeLayout.LayoutParams, and setting the params back is
		// what requests the new layout.
		if(leftMargin>0){ //改变控件的左边距
			LayoutParams param = (LayoutParams) leftText.getLayoutParams();
			//取控件当前的布局参数
			param.leftMargin = leftMargin;// 使用px
			leftText.setLayoutParams(param);
			//使设置好的布局参数应用到控件中
		}
		leftText.setText(text);
	}
	/**
	 * 设置左边图片+文字，文字取自字符串资源
	 * @param R_string 文字资源id
	 * @param Drawableid 图片id
	 */
	public void setLeftTextImg(int R_string, int Drawableid){
		// Resolves the string first, then follows the same path with margin 0.
		setLeftTextImg(getResources().getString(R_string), Drawableid);
	}

	public TextView getLeftText() {
		return leftText;
	}

	/**
	 * 设置头部标题，默认文字
	 * @param R_string
	 */
	public void setAppTitle(int R_string){
		// Switches to the text title before filling it, so the image title cannot stay visible
		// beside it.
		isAppTitleShow(true);
		appTitle.setText(mContext.getResources().getString(R_string));
	}
	/**
	 * 设置左边文字
	 * @param leftText
	 */
	public void setLeftText(String leftText) {
		this.leftText.setText(leftText);
	}

	/**
	 * 设置头部标题，自定义文字
	 * @param text
	 */
	public void setAppTitle(String text){
		isAppTitleShow(true);
		appTitle.setText(text);
	}

	/**
	 * 设置头部标题 图片，默认文字
	 * @param R_string
	 */
	public void setAppTitleImg(int R_string){
		// Switches to the image title first, which hides the text title with GONE.
		isAppTitleShow(false);
		appTitleImg.setText(mContext.getResources().getString(R_string));
	}

	/**
	 * 设置头部标题 图片，自定义文字
	 * @param text
	 */
	public void setAppTitleImg(String text){
		isAppTitleShow(false);
		appTitleImg.setText(text);
	}

	public TextView getAppTitle() {
		return appTitle;
	}

	public TextView getAppTitleImg() {
		return appTitleImg;
	}
	/**
	 * Unlike the right-button setters, both count title setters also make the view visible.
	 */
	public void setCountTitle(int R_string){
		countTitle.setVisibility(View.VISIBLE);
		countTitle.setText(mContext.getResources().getString(R_string));
	}
	public void setCountTitle(String countTitle){
		this.countTitle.setVisibility(View.VISIBLE);
		this.countTitle.setText(countTitle);
	}

	public TextView getCountTitle() {
		return countTitle;
	}
	public TextView getRightTextView() {
		return rightText;
	}
	/**
	 * Changes only the text; the right button's visibility and drawables stay as they are.
	 */
	public void setRightTextViewText(int R_string) {
		this.rightText.setText(mContext.getResources().getString(R_string));
	}
	public void setRightTextViewText(String text) {
		this.rightText.setText(text);
	}
	public void setRightTextViewEnable(boolean enable){
		this.rightText.setEnabled(enable);
	}

	/**
	 *
	 * 清除右边图片，并设置背景资源
	 * @param drawable
	 */
	public void setRightImgBg(int drawable){
		// Clears any icon from setRightTextImg before applying the background.
		rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		rightText.setBackgroundResource(drawable);
	}
	/**
	 * 设置右边图片+文字，不改变左边距
	 * @param text 文字
	 * @param Drawableid 图片id
	 */
	public void setRightTextImg(String text, int Drawableid){
		setRightTextImg(text, Drawableid, 0);
	}
	/**
	 * 设置右边图片+文字
	 * @param text 文字
	 * @param Drawableid 图片id
	 * @param leftMargin 控件的左边距
	 */
	public void setRightTextImg(String text, int Drawableid, int leftMargin){
		// The same rules as setLeftTextImg apply: only ids above zero, failures printed and
		// ignored, margin in pixels. The icon is still placed on the left side of the right
		// button's text.
		if(Drawableid>0){
			try {
				Drawable leftDrawable = getResources().getDrawable(Drawableid);
				rightText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		if(leftMargin>0){ //改变控件的左边距
			LayoutParams param = (LayoutParams) rightText.getLayoutParams();
			//取控件当前的布局参数
			param.leftMargin = leftMargin;// 使用px
			rightText.setLayoutParams(param);
			//使设置好的布局参数应用到控件中
		}
		rightText.setText(text);
	}

	/**
	 * 设置最右边图片+文字，不改变左边距
	 * @param text
	 * @param Drawableid
	 */
	public void setRightTextImgRight(String text, int Drawableid){
		setRightTextImgRight(text, Drawableid, 0);
	}
	/**
	 * 设置最右边图片+文字
	 * @param text 文字
	 * @param Drawableid 图片id
	 * @param leftMargin 控件的左边距
	 */
	public void setRightTextImgRight(String text, int Drawableid, int leftMargin){
		// The drawable goes on the left of the far-right text. Unlike setTv_topRightText_right,
		// this path leaves visibility unchanged.
		if(Drawableid>0){
			try {
				Drawable leftDrawable = getResources().getDrawable(Drawableid);
				tv_topRightText_right.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		if(leftMargin>0){ //改变控件的左边距
			LayoutParams param = (LayoutParams) tv_topRightText_right.getLayoutParams();
			//取控件当前的布局参数
			param.leftMargin = leftMargin;// 使用px
			tv_topRightText_right.setLayoutParams(param);
			//使设置好的布局参数应用到控件中
		}
		tv_topRightText_right.setText(text);
	}

	public ImageView getIv_right_menu() {
		return iv_right_menu;
	}

	/**
	 * true 显示文字标题，false 显示图片标题
	 * @param b
	 */
	private void isAppTitleShow(boolean b){
		if(b){
			appTitle.setVisibility(View.VISIBLE);
			appTitleImg.setVisibility(View.GONE);
		}else{
			appTitle.setVisibility(View.GONE);
			appTitleImg.setVisibility(View.VISIBLE);
		}
	}

	public TextView getTv_topRightText_right() {
		return tv_topRightText_right;
	}

	public RelativeLayout getRl_h_number() {
		return rl_h_number;
	}

	/**
	 * Replaces only the stored reference; the view already in the layout is not swapped, and later
	 * getRl_h_number calls return the passed view.
	 */
	public void setRl_h_number(RelativeLayout rl_h_number) {
		this.rl_h_number = rl_h_number;
	}

	public NumberView getNv_count() {
		return nv_count;
	}

	public void setNv_count(NumberView nv_count) {
		this.nv_count = nv_count;
	}
}
