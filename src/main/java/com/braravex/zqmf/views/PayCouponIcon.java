/*
 * Row for one payment method in a payment chooser: an icon, a title, a description, a check mark
 * and an optional union tag. Its child views come from the XML it is declared in and are bound in
 * onFinishInflate. The same step parses per-method description colours from JSON saved in
 * preferences under base_pay_info_desc_color. setViewInfo fills the row's content and setFocused
 * restyles it for the selected or unselected state, so both must run after inflation.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.PayInfoAllBean;
import com.braravex.zqmf.bean.PayInfoBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

public class PayCouponIcon extends RelativeLayout implements View.OnClickListener {

    PayInfoAllBean infoAllBean;
    private int current = 1;
    private ImageView ivUnionTag;
    private Context context;
    private TextView tvPayInfo;
    private ImageView iv_pay_icon;
    private TextView tv_pay_txt;
    private ImageView iv_coupon_checked;
    private LinearLayout ll_coupon_zfbbg;

    public PayCouponIcon(Context context) {
        super(context);
        this.context = context;
    }

    public PayCouponIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PayCouponIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iv_coupon_checked = ((ImageView) findViewById(R.id.iv_coupon_checked));
        ll_coupon_zfbbg = ((LinearLayout) findViewById(R.id.ll_coupon_zfbbg));
        iv_pay_icon = ((ImageView) findViewById(R.id.iv_pay_icon));
        ivUnionTag = ((ImageView) findViewById(R.id.ivUnionTag));
        tv_pay_txt = ((TextView) findViewById(R.id.tv_pay_txt));
        tvPayInfo = ((TextView) findViewById(R.id.tvPayInfo));

        // Parsed once per inflation. setFocused reads the colour entries from this object.
        infoAllBean = JsonUtility.convertJS2Obj(PersonSharePreference.getStringMes("base_pay_info_desc_color"), PayInfoAllBean.class);

    }


    public void setViewInfo(String title, String info, String path, int resourceID, int payTag, boolean isAddOrder) {
        // A non-empty image path is loaded with Glide; otherwise the bundled resourceID is shown.
        if (!TextUtils.isEmpty(path))
            GlideImageUtil.getInstance().glideLoadImage(context, path, iv_pay_icon);
        else
            iv_pay_icon.setImageResource(resourceID);
        // The icon width is set directly on its existing layout params: 92dp when isAddOrder is
        // true, 38dp otherwise.
        if (isAddOrder)
            iv_pay_icon.getLayoutParams().width = (int) DeviceUtil.dp2px(getResources(), 92);
        else
            iv_pay_icon.getLayoutParams().width = (int) DeviceUtil.dp2px(getResources(), 38);
        try {
            tv_pay_txt.setText(title);
            // Turns the two-character sequence backslash-n from the text into real line breaks, so
            // a\nb written with a literal backslash shows on two lines. A null info throws here
            // and is caught, which leaves the title already set and the description unchanged.
            tvPayInfo.setText(info.replace("\\n", "\n"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The union tag is shown for both the union and the Android Pay methods.
        if (payTag == PayCouponPrice.PAY_TYPE_ANDROID_PAY || PayCouponPrice.PAY_TYPE_UNION == payTag) {
            ivUnionTag.setVisibility(View.VISIBLE);
        } else {
            ivUnionTag.setVisibility(View.GONE);
        }
    }

    public void setViewInfo(String title, String info, String path, int resourceID, int payTag) {
        setViewInfo(title, info, path, resourceID, payTag, false);
    }

    /**
     * Uses the bean's name, desc and img as title, info and path, with isAddOrder false.
     */
    public void setViewInfo(PayInfoBean bean, int resourceID, int payTag) {
        setViewInfo(bean.getName(), bean.getDesc(), bean.getImg(), resourceID, payTag);
    }

    public void setFocused(boolean hasFocus, int index) {
        iv_coupon_checked.setImageResource(hasFocus ? R.drawable.pay_common_confirm : R.drawable.pay_common_cancel);
        // Title colour is dark when focused and light grey otherwise.
        int color1 = StrUtil.strToColor(hasFocus ? "#333333" : "#C0C0C0");

        int color2;
        // When unfocused, the description colour is always light grey. When focused, it is the
        // configured colour for the method, or #999999 if that colour is empty. Android Pay reuses
        // the union entry, and an unmatched index uses the default greys. The matched branches
        // need infoAllBean and its entry to be non-null.
        if (index == PayCouponPrice.PAY_TYPE_ALI) {
            color2 = TextUtils.isEmpty(infoAllBean.getAliZF().getColor()) ? StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0") : StrUtil.strToColor(hasFocus ? infoAllBean.getAliZF().getColor() : "#C0C0C0");

        } else if (index == PayCouponPrice.PAY_TYPE_WX) {
            color2 = TextUtils.isEmpty(infoAllBean.getWeixinZF().getColor()) ? StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0") : StrUtil.strToColor(hasFocus ? infoAllBean.getWeixinZF().getColor() : "#C0C0C0");

        } else if (index == PayCouponPrice.PAY_TYPE_UNION) {
            color2 = TextUtils.isEmpty(infoAllBean.getUnionZF().getColor()) ? StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0") : StrUtil.strToColor(hasFocus ? infoAllBean.getUnionZF().getColor() : "#C0C0C0");

        } else if (index == PayCouponPrice.PAY_TYPE_BALANCE) {
            color2 = TextUtils.isEmpty(infoAllBean.getBalanceZF().getColor()) ? StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0") : StrUtil.strToColor(hasFocus ? infoAllBean.getBalanceZF().getColor() : "#C0C0C0");

        } else if (index == PayCouponPrice.PAY_TYPE_ANDROID_PAY) {
            color2 = TextUtils.isEmpty(infoAllBean.getUnionZF().getColor()) ? StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0") : StrUtil.strToColor(hasFocus ? infoAllBean.getUnionZF().getColor() : "#C0C0C0");

        } else {

            color2 = StrUtil.strToColor(hasFocus ? "#999999" : "#C0C0C0");

        }

        tv_pay_txt.setTextColor(color1);
        tvPayInfo.setTextColor(color2);
    }

    @Override
    public void onClick(View view) {

    }
}
