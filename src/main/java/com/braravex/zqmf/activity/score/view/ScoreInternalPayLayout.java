/*
 * Shows the paid summary: bullet lists of home, away and neutral titles, a price line and a submit
 * button. setBean builds each list as "·"-prefixed titles joined by newlines and hides the
 * sections that are empty. It also stores the price bean that the button later hands to
 * PayMagicClickLister. Button clicks are throttled through Tools.LongSpace. A logged-out user goes
 * through LoginActivity first, and the same purchase call runs after a successful login.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.GeCouponView;

import java.util.List;

/**
 * 魔方内参 付费
 */

public class ScoreInternalPayLayout extends RelativeLayout implements View.OnClickListener {
    private GeCouponView layout_coupon;
    private TextView tvHomeTitle;
    private TextView tvAwayTitle;
    private TextView tvNeutralTitle;
    private TextView tvPrice;
    private TextView tvPriceTitle;
    private Button btnSubmit;
    private Context mContext;
    private View mHomeAway;
    /**
     * Time of the last click; it is updated on every click, whether or not the click was let
     * through.
     */
    private long lastTime;
    private EPInternalPriceBean mBean;
    /**
     * Margins converted from dp once per instance and reused in setBean.
     */
    private int magr10 = DeviceUtil.dip2px(10);
    private int magr21 = DeviceUtil.dip2px(21);
    private int magr5 = DeviceUtil.dip2px(5);

    public ScoreInternalPayLayout(Context context) {
        super(context);
    }

    public ScoreInternalPayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreInternalPayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mContext = getContext();
        layout_coupon = (GeCouponView) findViewById(R.id.layout_coupon);
        mHomeAway = findViewById(R.id.ll_internal_content);
        tvHomeTitle = (TextView) findViewById(R.id.tv_internal_home);
        tvAwayTitle = (TextView) findViewById(R.id.tv_internal_away);
        tvNeutralTitle = (TextView) findViewById(R.id.tv_internal_medium);
        tvPrice = (TextView) findViewById(R.id.tv_internal_price);
        tvPriceTitle = (TextView) findViewById(R.id.tv_internal_price_title);
        btnSubmit = (Button) findViewById(R.id.btn_internal_submit);
        btnSubmit.setOnClickListener(this);
    }

    public void setBean(List<PayMagicInternalBean> mNeutralBeans,
                        List<PayMagicInternalBean> mHomeBeans,
                        List<PayMagicInternalBean> mAwayBeans,
                        EPInternalPriceBean mBean) {
//当主场和客场都没有的时候
        StringBuffer stringBuffer = new StringBuffer();
        // All three lists must not be null. With no home and no away items, the home/away block is
        // hidden and the neutral title gets a 21 dp top margin instead of 5 dp; the cast requires
        // its parent to be a LinearLayout.
        if (mHomeBeans.size() <= 0 && mAwayBeans.size() <= 0) {
            mHomeAway.setVisibility(GONE);
            ((LinearLayout.LayoutParams) tvNeutralTitle.getLayoutParams()).setMargins(magr10, magr21, magr10, 0);
        } else {
            mHomeAway.setVisibility(VISIBLE);
            ((LinearLayout.LayoutParams) tvNeutralTitle.getLayoutParams()).setMargins(magr10, magr5, magr10, 0);
            // Titles "A" and "B" give "·A\n·B", with no newline after the last item.
            for (int i = 0; i < mHomeBeans.size(); i++) {
                stringBuffer.append("·");
                stringBuffer.append(mHomeBeans.get(i).getTitle());
                if (i != mHomeBeans.size() - 1) {
                    stringBuffer.append("\n");
                }
            }

            // With an empty home list, tvHomeTitle keeps whatever text it had before.
            if (stringBuffer.length() > 0)
                tvHomeTitle.setText(stringBuffer.toString());

            // Clears the buffer so the away list starts empty.
            stringBuffer.setLength(0);

            for (int i = 0; i < mAwayBeans.size(); i++) {
                stringBuffer.append("·");

                stringBuffer.append(mAwayBeans.get(i).getTitle());
                if (i != mAwayBeans.size() - 1) {
                    stringBuffer.append("\n");
                }
            }

            if (stringBuffer.length() > 0)
                tvAwayTitle.setText(stringBuffer.toString());
        }

        // Clears the buffer again before the neutral list, whichever branch ran above.
        stringBuffer.setLength(0);
        for (int i = 0; i < mNeutralBeans.size(); i++) {
            stringBuffer.append("·");

            stringBuffer.append(mNeutralBeans.get(i).getTitle());
            if (i != mNeutralBeans.size() - 1) {
                stringBuffer.append("\n");
            }
        }


        // The neutral section is visible only when it has at least one item.
        if (!TextUtils.isEmpty(stringBuffer)) {
            tvNeutralTitle.setText(stringBuffer.toString());
            tvNeutralTitle.setVisibility(VISIBLE);
        } else {
            tvNeutralTitle.setVisibility(GONE);
        }


        // A null price bean leaves the price texts, the button label and the stored mBean as they
        // were from the previous call.
        if (mBean != null) {
            this.mBean = mBean;

            tvPrice.setText(mBean.getMofang_fee());
            // Appends a full-width colon after the fee label.
            tvPriceTitle.setText(mBean.getMagiccube_fee_text() + "：");
            btnSubmit.setText(mBean.getMagiccube_click_open());

        }
    }

    @Override
    public void onClick(View v) {
        // When LongSpace rejects the click, the else branch still moves lastTime to now.
        if (Tools.LongSpace(System.currentTimeMillis(), lastTime)) {
            lastTime = System.currentTimeMillis();
            if (PersonSharePreference.isLogInState(mContext)) {//是否登录
                new PayMagicClickLister(mContext, mBean).onClick(mContext.getResources().getString(R.string.mf_pay_neican));
            } else {
                // A successful login repeats the same purchase call; onFail does nothing.
                LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        new PayMagicClickLister(mContext, mBean).onClick(mContext.getResources().getString(R.string.mf_pay_neican));
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        } else {
            lastTime = System.currentTimeMillis();

        }
    }

}
