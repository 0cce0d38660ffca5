/*
 * Lays out a two-option pay tab with an amount line and a buy button, inflating its own layout
 * into itself once XML inflation finishes. Tapping either image moves the highlight and stores the
 * choice in putType as 1 or 2, starting at 1. The buy button passes that value to the registered
 * listener, and setValue toggles the amount and type rows and sets the amount text.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class PayTabAliWxView extends LinearLayout implements View.OnClickListener {

    private ImageView ivAli;
    private ImageView ivWx;
    private TextView tvPayMoney;
    private View view1, view2;  // 控制隐藏
    private Button btnBuy;
    private LinearLayout layout;
    int putType;

    public PayTabAliWxView(Context context) {
        super(context);
    }

    public PayTabAliWxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initview();
    }

    private void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pay_tab_ali_wx_view, this, true);
        layout = (LinearLayout) view.findViewById(R.id.ll_bg);
        tvPayMoney = (TextView) view.findViewById(R.id.tv_money_pay);
        ivAli = (ImageView) view.findViewById(R.id.iv_m_recharge_ali);
        ivWx = (ImageView) view.findViewById(R.id.iv_m_recharge_wx);
        btnBuy = (Button) view.findViewById(R.id.btn_buy);

        view1 = view.findViewById(R.id.rl_pay_money);
        view2 = view.findViewById(R.id.ll_pay_type);

        // Selects the first tab before any tap, so putType is 1 if the buy button is pressed
        // first.
        setPayTab(ivAli.getId());

        ivAli.setOnClickListener(this);
        ivWx.setOnClickListener(this);
        btnBuy.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_m_recharge_ali:
                setPayTab(R.id.iv_m_recharge_ali);
                break;
            case R.id.iv_m_recharge_wx:
                setPayTab(R.id.iv_m_recharge_wx);
                break;
            case R.id.btn_buy:
                if (mListener != null) {
                    // With no listener set, a buy tap does nothing beyond the click itself.
                    mListener.onClick(putType);
                }
                break;
        }
    }

    /**
     * 切换选中的支付方式：1 支付宝，2 微信
     */
    private void setPayTab(int id) {
        // Any id other than the first image's maps to 2; a background resource of 0 clears the
        // highlight from the unselected tab.
        putType = ivAli.getId() == id ? 1 : 2;
        ivAli.setBackgroundResource(ivAli.getId() == id ? R.drawable.pay_tab_sel : 0);
        ivWx.setBackgroundResource(ivWx.getId() == id ? R.drawable.pay_tab_sel : 0);
    }

    // 外部控制值
    public void setValue(boolean isShow, String payMoney) {
        // Both rows share one flag, so the amount line and the type choice are always shown or
        // hidden together, while the amount text is set either way.
        view1.setVisibility(isShow ? VISIBLE : GONE);
        view2.setVisibility(isShow ? VISIBLE : GONE);
        tvPayMoney.setText(payMoney);
    }

    private PayTabAliWxViewLinstener mListener;

    public void setTabsOnClickLinstener(PayTabAliWxViewLinstener mListener) {
        this.mListener = mListener;
    }

    public interface PayTabAliWxViewLinstener {
        void onClick(int checkId);
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Only replaces the field returned by getLayout; nothing in this class attaches the new layout
     * to the view tree.
     */
    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }
}
