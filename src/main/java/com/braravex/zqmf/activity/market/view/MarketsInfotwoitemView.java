/*
 * Renders one text-only information card with title, author name and league, and a price area,
 * then routes taps. The price area uses the same tests as the avatar card: paid shows the price
 * and hides the VIP view; unpaid with a positive price shows the price and passes mgr_super to the
 * VIP view; unpaid with a zero or negative price and a mgr_super entry shows only the VIP view;
 * otherwise everything is hidden. A throttled tap opens the detail page at once when free access
 * applies, and otherwise only after a successful member payment.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipMemberView;

public class MarketsInfotwoitemView extends LinearLayout {
    private Activity myActivity;
    private RelativeLayout rl_view;
    private TextView tv_name, tv_location, tv_content, tv_cube_info_one;
    private VipMemberView vipMemberView;
    private View layout_price;

    public MarketsInfotwoitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsInfotwoitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_infoitem2, this);
        rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_cube_info_one = (TextView) view.findViewById(R.id.tv_cube_info_one);
        layout_price = view.findViewById(R.id.layout_price);
        vipMemberView = (VipMemberView) view.findViewById(R.id.vip_member);
    }

    /**
     * Time of the last tap on rl_view, starting at 0. The click listener reads it and moves it to
     * now on every tap.
     */
    private long last_time;

    public void setData(final Activity context, final RDNewmarketsIndexBean.overseaBean o_seaBean) {
        this.myActivity = context;
        // The title is set before any null check on the user, so it always reflects this bean.
        tv_content.setText(o_seaBean.getOversea().getTitle());
        // A null user leaves the name and league text from an earlier setData.
        if (o_seaBean.getUser() != null) {
            tv_name.setText(o_seaBean.getUser().getUser_name());
            // The league label is hidden for null or empty text instead of showing a blank line.
            if (!TextUtils.isEmpty(o_seaBean.getUser().getGood_league())) {
                tv_location.setVisibility(VISIBLE);
                tv_location.setText(o_seaBean.getUser().getGood_league());
            } else {
                tv_location.setVisibility(GONE);
            }
        }
        //已支付
        if (o_seaBean.getOversea().getIs_payed() != null && o_seaBean.getOversea().getIs_payed().equals("1")) {
            tv_cube_info_one.setVisibility(VISIBLE);
            tv_cube_info_one.setText(o_seaBean.getOversea().getPrice() + "");
            layout_price.setVisibility(VISIBLE);
            vipMemberView.setVisibility(GONE);
        } else {
            if (StrUtil.toDouble(o_seaBean.getOversea().getPrice()) > 0) {
                tv_cube_info_one.setVisibility(VISIBLE);
                tv_cube_info_one.setText(o_seaBean.getOversea().getPrice() + "");
                layout_price.setVisibility(VISIBLE);
                vipMemberView.setData(o_seaBean.getMgr_super());
            } else if (StrUtil.toDouble(o_seaBean.getOversea().getPrice()) <= 0 && o_seaBean.getMgr_super() != null) {
                tv_cube_info_one.setVisibility(GONE);
                layout_price.setVisibility(VISIBLE);
                vipMemberView.setVisibility(VISIBLE);
                vipMemberView.setData(o_seaBean.getMgr_super());
            } else {
                tv_cube_info_one.setVisibility(GONE);
                layout_price.setVisibility(GONE);
                vipMemberView.setVisibility(GONE);
            }
        }
        rl_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttle: the tap goes on only when Tools.LongSpace(now, last_time) is true, and
                // last_time becomes now either way.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // Opens the detail page at once when mgr_super has a non-null free field or the
                // vip_member_show preference equals 1.
                if ((o_seaBean.getMgr_super() != null && o_seaBean.getMgr_super().free != null) ||
                        (PersonSharePreference.getIntmes("vip_member_show") == 1))
                {
                    IntelligenceDetailActivity3.show(myActivity, o_seaBean.getOversea().getId());
                } else {
                    // Builds the payment parameters from the outer bean's contact user id, id and
                    // price, then completes them from mgr_super.
                    MemberPayParamsModel params = new MemberPayParamsModel.Builder(o_seaBean.getContact_user_id(), o_seaBean.getId(), o_seaBean.getPrice())
                            .buildParamsBySuperMember(o_seaBean.getMgr_super());
                    // The detail page for the nested oversea id opens only from the success
                    // callback of the pay listener.
                    Tools.clickVipMember(myActivity, params, new MemberClickDialog.PayBackListener() {
                        @Override
                        public void success() {
                            IntelligenceDetailActivity3.show(myActivity, o_seaBean.getOversea().getId());
                        }
                    });
                }

            }
        });

    }
}
