/*
 * Renders one paid-information card with an author avatar and decides what a tap on it opens.
 * setData fills the author row, the title and the price area, then attaches a throttled click
 * listener to rl_view. The price area has four states: paid shows the price without the VIP view;
 * unpaid with a positive price shows both; unpaid with a zero or negative price but a mgr_super
 * entry shows only the VIP view; otherwise the whole area is hidden. A tap opens the detail page
 * directly when free access applies, or first goes through Tools.clickVipMember and opens it only
 * from the payment success callback.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.bean.RDNewmarketsIndexBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipMemberView;

public class MarketsInfooneitemView extends LinearLayout {
    private Activity myActivity;
    private RelativeLayout rl_view;
    private ImageView im_url;
    private TextView tv_name, tv_good_league, tv_content, tv_cube_info_one;
    private View layout_price;
    private VipMemberView vip_member;

    public MarketsInfooneitemView(Context context) {
        super(context);
        initview(context);
    }

    public MarketsInfooneitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    private void initview(Context context) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.recommended_markets_infoitem1, this);
        rl_view = (RelativeLayout) view.findViewById(R.id.rl_view);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_good_league = (TextView) view.findViewById(R.id.tv_good_league);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        im_url = (ImageView) view.findViewById(R.id.im_url);
        tv_cube_info_one = (TextView) view.findViewById(R.id.tv_cube_info_one);
        layout_price = view.findViewById(R.id.layout_price);
        vip_member = (VipMemberView) view.findViewById(R.id.vip_member);
    }

    /**
     * Time of the last tap on rl_view, used by the throttle in the click listener. It starts at 0.
     */
    private long last_time;

    public void setData(final Activity context, final RDNewmarketsIndexBean.overseaBean o_seaBean) {
        this.myActivity = context;
        // When the user is null, the avatar, name and league are not touched and keep whatever an
        // earlier setData put there.
        if (o_seaBean.getUser() != null) {
            GlideImageUtil.getInstance().glideCircleLoadImage(myActivity, o_seaBean.getUser().getUser_img(), im_url, 5, R.drawable.error_heard);
            tv_name.setText(o_seaBean.getUser().getUser_name());
            tv_good_league.setText("擅长：" + o_seaBean.getUser().getGood_league());
        }
        //已支付
        if (o_seaBean.getOversea().getIs_payed() != null && o_seaBean.getOversea().getIs_payed().equals("1")) {
            tv_cube_info_one.setVisibility(VISIBLE);
            tv_cube_info_one.setText(o_seaBean.getOversea().getPrice() + "");
            layout_price.setVisibility(VISIBLE);
            vip_member.setVisibility(GONE);
        } else {
            if (StrUtil.toDouble(o_seaBean.getOversea().getPrice()) > 0) {
                tv_cube_info_one.setVisibility(VISIBLE);
                tv_cube_info_one.setText(o_seaBean.getOversea().getPrice() + "");
                layout_price.setVisibility(VISIBLE);
                vip_member.setVisibility(VISIBLE);
                vip_member.setData(o_seaBean.getMgr_super());
            } else if (StrUtil.toDouble(o_seaBean.getOversea().getPrice()) <= 0 && o_seaBean.getMgr_super() != null) {
                layout_price.setVisibility(VISIBLE);
                tv_cube_info_one.setVisibility(GONE);
                vip_member.setVisibility(VISIBLE);
                vip_member.setData(o_seaBean.getMgr_super());
            } else {
                layout_price.setVisibility(GONE);
                tv_cube_info_one.setVisibility(GONE);
                vip_member.setVisibility(GONE);
            }
        }
        tv_content.setText(o_seaBean.getOversea().getTitle());

        rl_view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttle: the tap goes on only when Tools.LongSpace(now, last_time) is true.
                // last_time moves to now in both branches, so rapid taps keep resetting the wait.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // Direct entry needs either a non-null free field on mgr_super or the
                // vip_member_show preference equal to 1; either one is enough.
                if ((o_seaBean.getMgr_super() != null && o_seaBean.getMgr_super().free != null)
                        || (PersonSharePreference.getIntmes("vip_member_show") == 1))
                {
                    //有免费信息或会员展示开关开启时直接打开详情
                    IntelligenceDetailActivity3.show(myActivity, o_seaBean.getOversea().getId());
                } else {
                    // The payment parameters use the outer bean's contact user id, id and price,
                    // not the nested oversea object's, and are then filled in from mgr_super.
                    MemberPayParamsModel params = new MemberPayParamsModel.Builder(o_seaBean.getContact_user_id(), o_seaBean.getId(), o_seaBean.getPrice())
                            .buildParamsBySuperMember(o_seaBean.getMgr_super());
                    // The detail page opens only from the success callback of the pay listener.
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
