/*
 * Builds a top bar by inflating common_top_view2 into itself, with back, right, title and count
 * views plus a match status view that can take the place of the middle title area. All
 * constructors go through initview; in the layout editor only a red placeholder label is added and
 * the child fields stay null. setScoreValue swaps the middle from the title layout to the match
 * view and passes the bean to it. Within the title layout, the text and image titles toggle
 * through isAppTitleShow. Both setImageRigthRes and getIv_right_menu make the right-menu
 * RelativeLayout visible, so merely obtaining the image view reveals that container.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.Logger;

/**
 * 顶部栏，可在中间显示比赛比分（setScoreValue）代替标题
 */
public class CommonTopView2 extends RelativeLayout {

    private Context mContext;
    private LayoutInflater inflater;
    private View layout;
    private TextView leftText;//顶部返回按钮
    private TextView rightText;//顶部右边按钮
    private TextView appTitle;//中间头部标题
    private TextView appTitleImg;//中间头部标题图片
    private TextView countTitle;
    private TextView tv_topRightText_right;
    private ImageView iv_right_menu;

    private LinearLayout topMiddleLayout;

    private RelativeLayout top_play_pptv;
    private MatchTeamStatusView match_team_view;
    /**
     * Looked up in initview and only exposed through getTx_play_text; no method here changes it.
     */
    private TextView tx_play_text;
    public CommonTopView2(Context context) {
        super(context);
        initview(context);
    }

    public CommonTopView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public CommonTopView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    /**
     * In the layout editor a placeholder label replaces the real layout. At runtime, inflating
     * with attachToRoot true returns this bar, so layout and this are the same object.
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
            layout = inflater.inflate(R.layout.common_top_view2, this, true);
            leftText = (TextView) layout.findViewById(R.id.tv_goback);
            rightText = (TextView) layout.findViewById(R.id.tv_topRightText);
            topMiddleLayout = (LinearLayout) layout.findViewById(R.id.topMiddleLayout);
            appTitle = (TextView) layout.findViewById(R.id.app_title);
            appTitleImg = (TextView) layout.findViewById(R.id.app_title_img);
            countTitle = (TextView) layout.findViewById(R.id.count_title);
            tv_topRightText_right = (TextView) layout.findViewById(R.id.tv_topRightText_right);
            iv_right_menu = (ImageView) layout.findViewById(R.id.iv_play_pptv);

            // Calling findViewById on this gives the same result as calling it on layout, because
            // the inflated root is this bar.
            tx_play_text = (TextView) findViewById(R.id.tx_play_text);
            top_play_pptv = (RelativeLayout) findViewById(R.id.top_play_pptv);
            match_team_view = (MatchTeamStatusView) findViewById(R.id.match_team_view);
        }

    }

    /**
     * Shows the far-right text before setting it, so it appears even if it was hidden.
     */
    public void setTv_topRightText_right(String tv_topRightText_right) {
        this.tv_topRightText_right.setVisibility(View.VISIBLE);
        this.tv_topRightText_right.setText(tv_topRightText_right);
    }
    public void setImageRigthRes(int resid) {
        this.iv_right_menu.setVisibility(View.VISIBLE);
        // Along with the image, the RelativeLayout found under top_play_pptv is made visible.
        top_play_pptv.setVisibility(VISIBLE);
        iv_right_menu.setImageResource(resid);
    }

    /**
     * Hides topMiddleLayout with GONE so it frees its space, then shows the match view and fills
     * it from bean. Nothing here makes topMiddleLayout visible again, so later setAppTitle calls
     * change the title views while that layout stays gone.
     */
    public  void  setScoreValue( MatchBaseBean bean){
        topMiddleLayout.setVisibility(View.GONE);
        match_team_view.setVisibility(View.VISIBLE);
        match_team_view.setDataForView(bean);
    }
    /**
     * 清除左边图片，并设置背景资源
     *
     * @param drawable
     */
    public void setLeftImgBg(int drawable) {
        // Clearing all compound drawables first drops any icon from setLeftTextImg, so only the
        // new background shows.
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
        // A margin of 0 makes the three-argument version skip its margin step.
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
        // Only positive ids are loaded; 0 or below keeps the current icon. A failing lookup is
        // caught and printed, and the text is still set afterwards. The icon goes on the left and
        // the other sides are cleared.
        if (Drawableid > 0) {
            try {
                Drawable leftDrawable = getResources().getDrawable(Drawableid);
                Logger.i("info", "setLeftTextImg");
                leftText.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Raw pixels, not dp: 16 means 16 px on every density. The cast expects
        // RelativeLayout.LayoutParams, and re-setting the params applies the change.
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
        // Resolves the string, then takes the same path with margin 0.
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
        // Shows the text title and hides the image title with GONE before filling it.
        isAppTitleShow(true);
        appTitle.setText(mContext.getResources().getString(R_string));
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
     * 设置头部标题 图片，默认文字
     *
     * @param R_string
     */
    public void setAppTitleImg(int R_string) {
        // Shows the image title and hides the text title before filling it.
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
     * Both count title setters make the view visible before writing the text.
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
     * Changes only the text of the right button, not its visibility or icon.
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
        // Removes the icon set by setRightTextImg, leaving only the background.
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
        // Follows the same rules as setLeftTextImg: only ids above zero, errors printed and
        // ignored, margin in pixels; the icon sits on the left of the right button's text.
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
        // Has a side effect: every call makes the container visible before returning the image
        // view.
        top_play_pptv.setVisibility(VISIBLE);
        return iv_right_menu;
    }

    /**
     * true 显示文字标题，false 显示图片标题
     *
     * @param b
     */
    private void isAppTitleShow(boolean b) {
        // GONE rather than INVISIBLE, so the hidden title takes no room in the bar.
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

    public TextView getTx_play_text() {
        return tx_play_text;
    }
}
