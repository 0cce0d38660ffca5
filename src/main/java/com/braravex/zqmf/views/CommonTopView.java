/*
 * Builds a top bar by inflating common_top_view into itself. It keeps references to the back,
 * right, title, count and far-right views, a two-button segmented group and two notice dot views.
 * All constructors go through initview, which fills these fields at runtime; in the layout editor
 * it only adds a red placeholder label and the fields stay null. The text and image titles are
 * mutually exclusive through isAppTitleShow. The segment bar keeps its layout-defined visibility
 * until getSegmentGroup reveals it and returns the group so the caller can attach its own check
 * listener.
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
import com.braravex.zqmf.branch.util.StrUtil;

public class CommonTopView extends RelativeLayout {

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
    /**
     * Two buttons of the segmented bar: setRadioButtonCheck resets the selection to the first one,
     * and getSegmentGroup may relabel the second.
     */
    private RadioButton radioButton1, radio_button2;
    private RelativeLayout rl_common_top_seg;
    private SegmentedGroup score_segmented;
    private TextView tv_new_notice_seg;//公告红点
    /**
     * Drives the dot on the segment bar; the int is passed straight through, so use View.VISIBLE,
     * View.INVISIBLE or View.GONE.
     */
    public void setNoticeRed(int visibility){
        tv_new_notice_seg.setVisibility(visibility);
    }

    /**
     * Targets a different dot, tv_mine_notice, than setNoticeRed does; that field is declared
     * below this method but is filled in initview like the rest.
     */
    public void showNoticeRed(int visibility){
        tv_mine_notice.setVisibility(visibility);
    }
    private TextView tv_mine_notice;
    public CommonTopView(Context context) {
        super(context);
        initview(context);
    }

    public CommonTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public CommonTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    /**
     * The placeholder lets the layout editor render without inflating the real layout. At runtime,
     * inflating with attachToRoot true returns this view, so each findViewById below searches the
     * bar's fresh children; an id absent from the layout leaves its field null.
     */
    private void initview(Context context) {
        mContext = context;
        if (isInEditMode()) {
            TextView tv = new TextView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(params);
            tv.setText("Top View");
            tv.setTextColor(getResources().getColor(R.color.red));
            addView(tv);
        } else {
            inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.common_top_view, this, true);
            leftText = (TextView) layout.findViewById(R.id.tv_goback);
            rightText = (TextView) layout.findViewById(R.id.tv_topRightText);
            appTitle = (TextView) layout.findViewById(R.id.app_title);
            appTitleImg = (TextView) layout.findViewById(R.id.app_title_img);
            countTitle = (TextView) layout.findViewById(R.id.count_title);
            tv_topRightText_right = (TextView) layout.findViewById(R.id.tv_topRightText_right);
            top_view = (RelativeLayout) layout.findViewById(R.id.top_view);
            iv_right_menu = (ImageView) layout.findViewById(R.id.iv_play_pptv);
            score_segmented = (SegmentedGroup) layout.findViewById(R.id.score_segmented);
            radio_button2 = (RadioButton) layout.findViewById(R.id.radio_button2);
            radioButton1 = (RadioButton) layout.findViewById(R.id.radio_button1);
            rl_common_top_seg = (RelativeLayout) layout.findViewById(R.id.rl_common_top_seg);
            tv_new_notice_seg = (TextView) layout.findViewById(R.id.tv_new_notice_seg);
            tv_mine_notice = (TextView) layout.findViewById(R.id.tv_mine_notice);
        }

    }

    /**
     * Makes the far-right text visible before setting it, so it appears even if it was hidden
     * before.
     */
    public void setTv_topRightText_right(String tv_topRightText_right) {
        this.tv_topRightText_right.setVisibility(View.VISIBLE);
        this.tv_topRightText_right.setText(tv_topRightText_right);
    }

    /**
     * Forces the image visible as well as setting it, so one call both reveals and fills it.
     */
    public void setImageRigthRes(int resid) {
        this.iv_right_menu.setVisibility(View.VISIBLE);
        iv_right_menu.setImageResource(resid);
    }

    /**
     * 设置topview的背景资源
     *
     * @param drawable
     */
    public void setTopViewBg(int drawable) {
        top_view.setBackgroundResource(drawable);
    }

    /**
     * 清除左边图片，并设置背景资源
     *
     * @param drawable
     */
    public void setLeftImgBg(int drawable) {
        // Removing every compound drawable first drops any icon from setLeftTextImg, leaving just
        // the background.
        leftText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        leftText.setBackgroundResource(drawable);
    }

    /**
     * 设置左边图片+文字，不改变左边距
     *
     * @param text       文字
     * @param Drawableid 图片id
     */
    public void setLeftTextImg(String text, int Drawableid) {
        // A margin of 0 makes the three-argument version skip its margin step, so the existing
        // margin stays.
        setLeftTextImg(text, Drawableid, 0);
    }

    /**
     * 设置左边图片+文字
     *
     * @param text       文字
     * @param Drawableid 图片id
     * @param leftMargin 控件的左边距
     */
    public void setLeftTextImg(String text, int Drawableid, int leftMargin) {
        // Only ids above zero are looked up; 0 or a negative id keeps the current icon. A lookup
        // that throws is caught and printed, and the text below is still applied. The icon is
        // placed on the left and the other three sides are cleared.
        if (Drawableid > 0) {
            try {
                Drawable leftDrawable = getResources().getDrawable(Drawableid);
                Logger.i("info", "setLeftTextImg");
                leftText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Raw pixels, not dp: 24 means 24 px on any density. The cast expects
        // RelativeLayout.LayoutParams, and setting the params again is what makes the change take
        // effect.
        if (leftMargin > 0) { //改变控件的左边距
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
     *
     * @param R_string   文字资源id
     * @param Drawableid 图片id
     */
    public void setLeftTextImg(int R_string, int Drawableid) {
        // Resolves the string resource, then takes the same path with margin 0.
        setLeftTextImg(getResources().getString(R_string), Drawableid);
    }

    public TextView getLeftText() {
        return leftText;
    }

    /**
     * 设置头部标题，默认文字
     *
     * @param R_string
     */
    public void setAppTitle(int R_string) {
        // Shows the text title and hides the image title before setting the text.
        isAppTitleShow(true);
        appTitle.setText(mContext.getResources().getString(R_string));
    }

    /**
     * 设置左边文字
     *
     * @param leftText
     */
    public void setLeftText(String leftText) {
        this.leftText.setText(leftText);
    }

    /**
     * 设置头部标题，自定义文字
     *
     * @param text
     */
    public void setAppTitle(String text) {
        isAppTitleShow(true);
        appTitle.setText(text);
    }
    /**
     * 显示segment栏，name 不为空时设为第二个按钮的文字
     *
     * @param name
     */
    public SegmentedGroup getSegmentGroup(String name) {
        // Makes the segment bar visible on every call. name replaces the second button's label
        // only when StrUtil.isNotEmpty accepts it, so null or an empty string keeps the current
        // label; the first button is never relabelled here. Returning the group lets the caller
        // attach its own listener.
        rl_common_top_seg.setVisibility(VISIBLE);
        if (StrUtil.isNotEmpty(name)) {
            radio_button2.setText(name);
        }
        return score_segmented;
    }
    /**
     * Checks the first button and explicitly unchecks the second, so the bar shows the first
     * option even if the second one was selected.
     */
    public void setRadioButtonCheck() {
        radioButton1.setChecked(true);
        radio_button2.setChecked(false);
    }

    /**
     * 设置头部标题 图片，默认文字
     *
     * @param R_string
     */
    public void setAppTitleImg(int R_string) {
        // Shows the image title and hides the text title with GONE before setting it.
        isAppTitleShow(false);
        appTitleImg.setText(mContext.getResources().getString(R_string));
    }

    /**
     * 设置头部标题 图片，自定义文字
     *
     * @param text
     */
    public void setAppTitleImg(String text) {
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
     * Both count title setters reveal the view before writing to it.
     */
    public void setCountTitle(int R_string) {
        countTitle.setVisibility(View.VISIBLE);
        countTitle.setText(mContext.getResources().getString(R_string));
    }

    public void setCountTitle(String countTitle) {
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
     * Only the text changes; visibility, drawables and enabled state of the right button stay as
     * they were.
     */
    public void setRightTextViewText(int R_string) {
        this.rightText.setText(mContext.getResources().getString(R_string));
    }

    public void setRightTextViewText(String text) {
        this.rightText.setText(text);
    }

    public void setRightTextViewEnable(boolean enable) {
        this.rightText.setEnabled(enable);
    }

    /**
     * 清除右边图片，并设置背景资源
     *
     * @param drawable
     */
    public void setRightImgBg(int drawable) {
        // Removes the icon from setRightTextImg before applying the background.
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightText.setBackgroundResource(drawable);
    }

    /**
     * 设置右边图片+文字，不改变左边距
     *
     * @param text       文字
     * @param Drawableid 图片id
     */
    public void setRightTextImg(String text, int Drawableid) {
        // Passes margin 0, so the current margin is kept.
        setRightTextImg(text, Drawableid, 0);
    }

    /**
     * 设置右边图片+文字
     *
     * @param text       文字
     * @param Drawableid 图片id
     * @param leftMargin 控件的左边距
     */
    public void setRightTextImg(String text, int Drawableid, int leftMargin) {
        // Follows the same rules as setLeftTextImg: only positive ids, errors printed and ignored,
        // margin in pixels. The icon still sits on the left of the right button's text.
        if (Drawableid > 0) {
            try {
                Drawable leftDrawable = getResources().getDrawable(Drawableid);
                rightText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (leftMargin > 0) { //改变控件的左边距
            LayoutParams param = (LayoutParams) rightText.getLayoutParams();
            //取控件当前的布局参数
            param.leftMargin = leftMargin;// 使用px
            rightText.setLayoutParams(param);
            //使设置好的布局参数应用到控件中
        }
        rightText.setText(text);
    }

    public ImageView getIv_right_menu() {
        return iv_right_menu;
    }

    /**
     * true 显示文字标题，false 显示图片标题
     *
     * @param b
     */
    private void isAppTitleShow(boolean b) {
        if (b) {
            appTitle.setVisibility(View.VISIBLE);
            appTitleImg.setVisibility(View.GONE);
        } else {
            appTitle.setVisibility(View.GONE);
            appTitleImg.setVisibility(View.VISIBLE);
        }
    }

    public TextView getTv_topRightText_right() {
        return tv_topRightText_right;
    }

}
