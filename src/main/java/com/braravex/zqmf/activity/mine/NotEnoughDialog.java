/*
 * A dialog offering recharge, a promotional link read from preferences, or a return to a
 * BoxItemDailog with the same box data. setData may be called before or after the dialog is
 * created. Before onCreate it only stores the beans, and onCreate runs it again once the views
 * exist. Every click is ignored unless Tools.isClickAllowed() returns true.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;

/**
 * Description：积分不足提示框
 */
public class NotEnoughDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor casts the context to Activity, so the dialog must be built with an Activity.
     * That Activity is used to start RechargeActivity and the box dialog.
     */
    private Activity mActivity;
    private TextView tv_pay_no_remain,tv_pays_cancel;
    private ImageView iv_pay_no_remain,close;
    private TextView tv_box_text;
    private CheckBoxAccessBean cbaBean;
    private MyMarketBean.BoxBean boxBean;
    private int page;
    private  LinearLayout ll_recomm_txt;

    public NotEnoughDialog(Context context) {
        super(context, R.style.mydialog);
        this.mActivity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_detail_no_remain);
        tv_pay_no_remain = (TextView) findViewById(R.id.tv_pay_no_remain);
        tv_pay_no_remain.setOnClickListener(this);
        tv_box_text = (TextView) findViewById(R.id.tv_box_text);
        iv_pay_no_remain = (ImageView) findViewById(R.id.iv_pay_no_remain);
        iv_pay_no_remain.setOnClickListener(this);
        ll_recomm_txt = (LinearLayout) findViewById(R.id.ll_recomm_txt);
        close = (ImageView) findViewById(R.id.iv_pay_no_close);
        close.setOnClickListener(this);
        tv_pays_cancel = (TextView) findViewById(R.id.tv_pays_cancel);
        tv_pays_cancel.setOnClickListener(this);
        // cbaBean is set here only if setData ran before show. Running setData again now applies
        // the stored values to the new views.
        if (cbaBean != null) {
            setData(cbaBean, boxBean, page);
        }
    }


    private void init() {
        Window dialogWindow = getWindow();
        WindowManager systemService = dialogWindow.getWindowManager();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Sets the dialog width to 80% of the display width; a 1080 px display gives 864.
        int width = (int) (systemService.getDefaultDisplay().getWidth() * 0.8);
        layoutParams.width = width;
        dialogWindow.setAttributes(layoutParams);

    }

    @Override
    public void onClick(View v) {
        // The click is handled only when Tools.isClickAllowed() returns true; otherwise it is
        // ignored.
        if (Tools.isClickAllowed()) {
            switch (v.getId()) {
                case R.id.iv_pay_no_close:
                    dismiss();
                    break;
                case R.id.tv_pays_cancel:
                    dismiss();
                    // Cancel reopens a BoxItemDailog with the box, access bean and page last given
                    // to setData.
                    BoxItemDailog boxDailog = new BoxItemDailog(mActivity);
                    boxDailog.show();
                    boxDailog.setData(boxBean,cbaBean,page);
                    break;
                case R.id.tv_pay_no_remain:
                    dismiss();
                    RechargeActivity.show(mActivity);
                    // Writes the box label string into the static AppConfig.recharge field after
                    // starting RechargeActivity.
                    AppConfig.recharge = StrUtil.getResoucesStr(mActivity, R.string.sc_box);
                    break;
                case R.id.iv_pay_no_remain:
                    //跳转
                    AdLogUtil.getInstance().addAdLog(mActivity, "pay_box_alert", "", "", "");
                    ClutterFunction.pageShow(mActivity, PersonSharePreference.getStringMes(PersonSharePreference.unitary_href), "", 0, PersonSharePreference.getUserLogInId());
                    break;
            }
        }
    }

    /**
     * 在弹窗之前传值
     */
    public void setData(CheckBoxAccessBean cbaBean,MyMarketBean.BoxBean boxBean,int page) {
        this.cbaBean=cbaBean;
        this.boxBean=boxBean;
        this.page=page;
        // tv_box_text is null until onCreate has run. In that case the values are only stored and
        // are applied from onCreate.
        if (tv_box_text == null) {
            return;
        }
        String pth = PersonSharePreference.getStringMes(PersonSharePreference.unitary);
        // The image and recommendation text are shown only when the Android show flag is not "0"
        // and a unitary image path is stored. Otherwise the image is removed from layout, and the
        // text keeps its space while invisible.
        if (!"0".equals(PersonSharePreference.getAndroidShow())&&StrUtil.isNotEmpty(pth)) {
            iv_pay_no_remain.setVisibility(View.VISIBLE);
            ll_recomm_txt.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(mActivity,pth,iv_pay_no_remain);
            Tools.setViewToImageRatio(iv_pay_no_remain,0.19f);
        } else {
            iv_pay_no_remain.setVisibility(View.GONE);// 没图片不可见
            ll_recomm_txt.setVisibility(View.INVISIBLE);
        }
        // cbaBean must be non-null here, because getMsg is called on it without a check.
        tv_box_text.setText(cbaBean.getMsg());
    }
}
