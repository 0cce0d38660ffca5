/*
 * Presents a full-screen, partly transparent chooser for which kind of publication to start, and
 * for some users skips the chooser and opens the next screen directly. The constructors fix
 * whether the plan row is shown and, optionally, the account data. Its is_box value decides
 * between the box-publishing screens and PublishInfoBox.realNameJudge. One constructor copies user
 * status, is_box and the white-list flag from a market bean. showDialog stores the match id and
 * chooses the visible buttons from isShowPlan and two stored preferences. It then either shows the
 * dialog or routes the user at once, and onClick routes each button and closes the dialog. A
 * non-empty match id sends the box flow to step 2 with that id; otherwise step 1 opens.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.PublishInfoBox;
import com.braravex.zqmf.activity.market.SelectorRealActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep1Activity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;

public class BoxReleaseDailog extends Dialog implements View.OnClickListener {

    private Context context;
    private Window window = null;
    private View myDialog;
    private boolean isShowPlan;//true 三按钮 false 两按钮
    private String matchid;//非空 走晒单流程
    private UserInfoAccountBean userInfoBean;//实名认证基础资料

    private View releaseTwo;
    private View tvFormal;
    private View tvPlan;
    private View tvRealOne;
    private View tvRealTwo;


    public BoxReleaseDailog (Context context, boolean isShowPlan) {
        super(context, R.style.mydialog);
        this.context = context;
        this.isShowPlan = isShowPlan;
    }

    /**
     * If copying throws, for example when getUser() returns null, the exception is printed and
     * userInfoBean is left without data. The routing code then treats the user like one whose
     * is_box is not "1" and sends them to realNameJudge.
     */
    public BoxReleaseDailog (Context context, boolean isShowPlan, RDNewmarketsIndexBean.RDNewmarketsBean userInfoBean) {
        super(context, R.style.mydialog);
        this.context = context;
        this.isShowPlan = isShowPlan;

        if (userInfoBean != null) {
            try {
                this.userInfoBean = new UserInfoAccountBean();
                UserInfoAccountBean.InfoAc info = new UserInfoAccountBean.InfoAc();
                info.setUser_status(userInfoBean.getUser_status());
                info.setIs_box(userInfoBean.getUser().getIs_box());
                info.setIsBelongWhite(userInfoBean.getIsBelongWhite());
                this.userInfoBean.setData(info);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public BoxReleaseDailog (Context context, boolean isShowPlan, UserInfoAccountBean userInfoBean) {
        super(context, R.style.mydialog);
        this.context = context;
        this.isShowPlan = isShowPlan;
        this.userInfoBean = userInfoBean;
    }

    /**
     * This method is used in place of a bare show(). It may return without showing anything, after
     * opening another screen instead.
     */
    public void showDialog (String matchid) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.box_release_dialog);
        this.matchid = matchid;


        myDialog = findViewById(R.id.dialog);
        // An alpha of 75 out of 255 makes the backdrop about 29% opaque. The backdrop has the id
        // R.id.dialog, and tapping it only dismisses the dialog.
        myDialog.getBackground().setAlpha(75);
        myDialog.setOnClickListener(this);

        //初始化控件
        releaseTwo = findViewById(R.id.ll_release_2);

        tvFormal = findViewById(R.id.tv_formal);
        tvPlan = findViewById(R.id.tv_plan);
        tvRealOne = findViewById(R.id.tv_real_2);
        // tvRealOne is bound to tv_real_2 and tvRealTwo to tv_real_1. Both ids share one click
        // case, so either button opens the same screen.
        tvRealTwo = findViewById(R.id.tv_real_1);

        tvFormal.setOnClickListener(this);
        tvPlan.setOnClickListener(this);
        tvRealOne.setOnClickListener(this);
        tvRealTwo.setOnClickListener(this);


        //是否展示计划彩单和未实名认证按钮
        if (isShowPlan) {
            tvPlan.setVisibility(View.VISIBLE);
            tvRealTwo.setVisibility(View.GONE);

            if (PersonSharePreference.getIntmes("order_publish_white") > 0) {
                if (!"0".equals(PersonSharePreference.getAndroidShow())) {
                    tvRealOne.setVisibility(View.VISIBLE);
                } else {
                    tvRealOne.setVisibility(View.GONE);
                }
            } else {
                tvRealOne.setVisibility(View.GONE);
            }

        } else {
            // Without the plan row, a user whose order_publish_white is positive keeps the
            // chooser. For any other user with account data, this branch routes immediately and
            // skips the dialog.
            releaseTwo.setVisibility(View.GONE);
            if (PersonSharePreference.getIntmes("order_publish_white") > 0) {
                if (!"0".equals(PersonSharePreference.getAndroidShow())) {
                    tvRealTwo.setVisibility(View.VISIBLE);
                }
            } else {
                tvRealOne.setVisibility(View.GONE);
                tvRealTwo.setVisibility(View.GONE);
                if (userInfoBean != null) {
                    // A null is_box is treated the same as any value other than "1".
                    if (userInfoBean.getData() != null && "1".equals(userInfoBean.getData().getIs_box())) {
                        if (!TextUtils.isEmpty(matchid)) {
                            //------晒单流程------
                            SendMesBoxStep2Activity.show((Activity) context, matchid);
                        } else {
                            //------发布信息流程------
                            SendMesBoxStep1Activity.show((Activity) context, 0);
                        }
                    } else {
                        PublishInfoBox.realNameJudge((Activity)context,userInfoBean);
                    }
                    // Returning here leaves the dialog unshown. When userInfoBean is null,
                    // execution falls through instead and the chooser appears with only the formal
                    // button's row.
                    return;
                }

            }
        }

        show();//先让对话框能拿到焦点并显示，然后获得对话框的尺寸，最后让对话框达到设定后的显示的尺寸
        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams params = this.getWindow().getAttributes(); // 创建布局
        // For example, on a 1080 by 2340 display the window becomes 1080 by 2340, so the backdrop
        // covers the whole screen.
        params.width = d.getWidth(); // 宽度为屏幕宽度
        params.height = d.getHeight(); // 高度为屏幕高度
        this.getWindow().setAttributes(params);
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.dialog:
                dismiss();
                break;

            // Without account data this button only closes the dialog. It opens step 1 with 0, and
            // tv_plan opens it with 1; outside the match-id case, that argument is the only
            // difference between the two buttons.
            case R.id.tv_formal:
                Logger.i("----userInfoBean---->" + userInfoBean);
                if (userInfoBean != null) {
                    if (userInfoBean.getData() != null && "1".equals(userInfoBean.getData().getIs_box())) {
                        if (!TextUtils.isEmpty(matchid)) {
                            // 晒单流程
                            SendMesBoxStep2Activity.show((Activity) context, matchid);
                        } else {
                            // 发布信息正常流程
                            SendMesBoxStep1Activity.show((Activity) context, 0);
                        }
                    }else {
                        PublishInfoBox.realNameJudge((Activity)context,userInfoBean);
                    }
                }
                dismiss();
                break;

            case R.id.tv_plan:
                if (userInfoBean != null) {
                    if (userInfoBean.getData() != null && "1".equals(userInfoBean.getData().getIs_box())) {
                        if (!TextUtils.isEmpty(matchid)) {
                            // 晒单流程
                            SendMesBoxStep2Activity.show((Activity) context, matchid);
                        } else {
                            // 发布信息正常流程
                            SendMesBoxStep1Activity.show((Activity) context, 1);
                        }
                    }else {
                        PublishInfoBox.realNameJudge((Activity)context,userInfoBean);
                    }
                }
                dismiss();
                break;

            // Both real-name buttons open SelectorRealActivity whatever the account data holds.
            case R.id.tv_real_2:
            case R.id.tv_real_1:
                SelectorRealActivity.show((Activity) context);
                dismiss();
                break;
        }
    }

    /**
     * Applies the translucent animation, a transparent background and x/y offsets from the
     * window's gravity position. Because it changes only x and y in the current attributes,
     * calling it after showDialog keeps the full-screen size set there.
     */
    public void windowDeploy (int x, int y) {
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.translucent); // 设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置对话框背景为透明
        WindowManager.LayoutParams wl = window.getAttributes();
        // 根据x，y坐标设置窗口需要显示的位置
        wl.x = x; // x小于0左移，大于0右移
        wl.y = y; // y小于0上移，大于0下移
        window.setAttributes(wl);
    }
}
