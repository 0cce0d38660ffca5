/*
 * Shows one priced content entry in a list and turns a tap on it into either opening the detail
 * screen or a payment flow. setData fills in the author, title, avatar, tag and accuracy text,
 * then calls logic, which lays out the price area and badges and returns a link code; the click
 * listener built in setData branches on that code. The payment branches first require login, then
 * pay directly or go through the VIP member dialog. In the magic-cube branch the view registers
 * itself with HallSelectorCallBack, whose callback opens the detail screen, and it unregisters
 * when it is detached from the window.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.PayMagicClickLister;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import de.greenrobot.event.EventBus;

/**
 * 类似内参的显示方式
 */
public class EvenCubeInfoItemView extends LinearLayout  implements HallSelectorCallBack.HallSeleotrCallBack {
    private ImageView im_url;
    private TextView tv_name, tv_accuracy_txt, tv_content;

    private TextView tv_number;

    private TextView tv_alerts_new_enter, tv_alerts_new_free;
    /**
     * Divider-like view; it is made INVISIBLE, so it keeps its space, for position 0 only.
     */
    private View view0;

    private TextView tv_cube_info_cxt;
    private LinearLayout ll_data_info, ll_cube_info_zxj;
    private TextView tv_cube_info_orgin, tv_cube_info_one, tv_cube_info_zxj;

    /**
     * Entry from the latest non-null setData call; onSeleotrCallBack reads its id, so that
     * callback expects setData to have run first.
     */
    private EPBasicBean.new_infoBean infoBean;


    
    private LinearLayout ll_cube_info_qb;

    private TextView tv_express_text;
    private VipConsumeImageView img_vip_consume;
    private VipMemberView vipMemberView;

    public EvenCubeInfoItemView(Context context) {
        super(context);
        initview(context);
    }

    public EvenCubeInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    /**
     * Inflates cube_info_item with this layout as the root, then caches the child views; both
     * constructors call it, so every field is set before setData.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cube_info_item, this);

      
        
        img_vip_consume = (VipConsumeImageView) view.findViewById(R.id.img_vip_consume);
        
        ll_data_info = (LinearLayout) view.findViewById(R.id.ll_data_info);
        tv_name = (TextView) view.findViewById(R.id.tv_name);

        view0=  view.findViewById(R.id.view0);


        tv_accuracy_txt = (TextView) view.findViewById(R.id.accuracy_txt);


        tv_content = (TextView) view.findViewById(R.id.tv_content);
        im_url = (ImageView) view.findViewById(R.id.im_url);

        tv_cube_info_cxt = (TextView) view.findViewById(R.id.tv_cube_info_cxt);
        tv_alerts_new_enter = (TextView) view.findViewById(R.id.tv_alerts_new_enter);
        v_alerts_new_free = view.findViewById(R.id.v_alerts_new_free);
        tv_alerts_new_free = (TextView) view.findViewById(R.id.tv_alerts_new_free);
        v_alerts_new_free1 = view.findViewById(R.id.v_alerts_new_free1);
        tv_cube_info_orgin = (TextView) view.findViewById(R.id.tv_cube_info_orgin);
        tv_express_text = (TextView) view.findViewById(R.id.tv_express_text);
        ll_cube_info_zxj = (LinearLayout) view.findViewById(R.id.ll_cube_info_zxj);
        tv_cube_info_one = (TextView) view.findViewById(R.id.tv_cube_info_one);
        tv_cube_info_zxj = (TextView) view.findViewById(R.id.tv_cube_info_zxj);
        ll_cube_info_qb = (LinearLayout) view.findViewById(R.id.ll_cube_info_qb);
        vipMemberView = (VipMemberView) view.findViewById(R.id.vip_member);


    }
    
    public void setData(final EPBasicBean.new_infoBean infoBean, int position, final EPInternalPriceBean mEPInternalPriceBean) {
        // A null entry hides the whole item; a later non-null call makes it visible again.
        if (infoBean == null) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        this.infoBean = infoBean;
        // Only the first row hides view0; every other position shows it.
        if (position == 0) {
            view0.setVisibility(View.INVISIBLE);
        } else {
            view0.setVisibility(View.VISIBLE);
        }
        
        tv_name.setText(infoBean.getNick_name());

        // The accuracy text is the label followed by the league value, and only when both are
        // non-empty; otherwise it is cleared so a reused view drops the previous entry's text.
        if (StrUtil.isNotEmpty(infoBean.getGood_league()) && StrUtil.isNotEmpty(infoBean.getGood_league_txt())) {
            tv_accuracy_txt.setText(infoBean.getGood_league_txt() + infoBean.getGood_league());
        } else {
            tv_accuracy_txt.setText("");
        }


        // Tag text and tag colour are left unchanged when the entry has none, so a reused view
        // keeps whatever was set before.
        if (StrUtil.isNotEmpty(infoBean.getTag())) {
            tv_express_text.setText(infoBean.getTag());
        }

        if (StrUtil.isNotEmpty(infoBean.getTag_color())) {
            // Color.parseColor throws IllegalArgumentException on a malformed value such as
            // "#12345"; the catch only prints the trace, and the row renders with its existing
            // background.
            try {
                ll_cube_info_qb.setBackgroundColor(Color.parseColor(infoBean.getTag_color()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }







        // Price styling is reset to its defaults before logic runs, because logic and the
        // member-free branch below change these only in some cases.
        v_alerts_new_free1.setVisibility(GONE);
        tv_cube_info_orgin.setTextColor(getResources().getColor(R.color.qb_content));
        tv_cube_info_orgin.getPaint().setFlags(0);
        // logic must run before the listener is built, because the listener captures the code it
        // returns; mEPInternalPriceBean is dereferenced here, so callers must pass a non-null
        // value.
        final int link = logic(infoBean,mEPInternalPriceBean.getMofang_fee(),mEPInternalPriceBean.getMagiccube_fee_text());
        tv_content.setText(infoBean.getTitle());
        GlideImageUtil.getInstance().glideCircleLoadImage(getContext(), infoBean.getProfile_image_url(), im_url, 2, R.drawable.error_heard);

        //会员标示
        vipMemberView.setData(infoBean.getMgr_super());

        // This covers an unfinished, unpaid entry whose price parses above zero, e.g. status "1",
        // is_payed "0", price "5"; a non-numeric price makes parseDouble throw. If the
        // super-member data carries a free value, the discount row is hidden and the original
        // price is struck through in grey. Any other entry hides the VIP consume image.
        if (!"2".equals(infoBean.getMatch_status()) && !infoBean.getIs_payed().equals("1") && infoBean.getPrice()!=null
                && Double.parseDouble(infoBean.getPrice())>0){
            infoBean.getMgr_user_member();
            if(infoBean.getMgr_super()!=null && infoBean.getMgr_super().free!=null){
                //显示会员免费
                ll_cube_info_zxj.setVisibility(GONE);
                v_alerts_new_free1.setVisibility(GONE);
                tv_cube_info_orgin.setTextColor(getResources().getColor(R.color.color_8493a8));
                tv_cube_info_orgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
            }
        }else {
            img_vip_consume.setVisibility(GONE);
        }


        // The anonymous listener captures link, infoBean and mEPInternalPriceBean as they were in
        // this call; a later setData replaces the listener.
        ll_data_info.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                                Logger.i("-------link----->"+link);
                // Codes 0 and 3 both open the detail screen directly, with no payment step.
                if (link == 0) {
                    IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId());

                } else if (link == 3) {
                    IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId());
                } else if (link == 1) {
                    //魔方支付
                    if (PersonSharePreference.isLogInState(getContext())) {

                        // 如果会员  免费
                        if(infoBean.getMgr_super()!=null && infoBean.getMgr_super().free!=null ||
                                infoBean.getMgr_super()==null || PersonSharePreference.getIntmes("vip_member_show")==1){
                            // The member gate passes when the entry has a free member offer, or
                            // has no super-member data at all, or the stored vip_member_show value
                            // is 1. Registering this view first lets HallSelectorCallBack later
                            // call onSeleotrCallBack, which opens the detail screen.
                            HallSelectorCallBack.getInst().addUserLoginObserverAction(EvenCubeInfoItemView.this);
                            new PayMagicClickLister(getContext(),mEPInternalPriceBean).onClick(getContext().getResources().getString(R.string.mf_pay_intell));
                        }else {
                            // If the gate fails, the VIP member dialog is built from the contact
                            // user id, the entry id and the price; the magic-cube payment starts
                            // only from that dialog's success callback.
                            MemberPayParamsModel paramModel = new MemberPayParamsModel.Builder(infoBean.getContact_user_id(),
                                    infoBean.getId(),infoBean.getPrice()).buildParamsBySuperMember(infoBean.getMgr_super());
                            Tools.clickVipMember((Activity)getContext(), paramModel, new MemberClickDialog.PayBackListener() {
                                @Override
                                public void success() {
                                    HallSelectorCallBack.getInst().addUserLoginObserverAction(EvenCubeInfoItemView.this);
                                    new PayMagicClickLister(getContext(),mEPInternalPriceBean).onClick(getContext().getResources().getString(R.string.mf_pay_intell));
                                }
                            });
                        }

                    } else {
                        // When not logged in, LoginActivity runs first and its success callback
                        // repeats the same member gate; onFail is empty, so a failed login leaves
                        // the tap with no effect.
                        LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if(infoBean.getMgr_super()!=null && infoBean.getMgr_super().free!=null ||
                                        infoBean.getMgr_super()==null || PersonSharePreference.getIntmes("vip_member_show")==1){

                                    HallSelectorCallBack.getInst().addUserLoginObserverAction(EvenCubeInfoItemView.this);
                                    new PayMagicClickLister(getContext(),mEPInternalPriceBean).onClick(getContext().getResources().getString(R.string.mf_pay_intell));

                                }else{
                                    // Unlike the logged-in path, this builder call passes 5
                                    // between the entry id and the price.
                                    MemberPayParamsModel paramModel = new MemberPayParamsModel.Builder(infoBean.getContact_user_id(),
                                            infoBean.getId(),5,infoBean.getPrice()).buildParamsBySuperMember(infoBean.getMgr_super());
                                    Tools.clickVipMember((Activity)getContext(), paramModel, new MemberClickDialog.PayBackListener() {
                                        @Override
                                        public void success() {
                                            HallSelectorCallBack.getInst().addUserLoginObserverAction(EvenCubeInfoItemView.this);
                                            new PayMagicClickLister(getContext(),mEPInternalPriceBean).onClick(getContext().getResources().getString(R.string.mf_pay_intell));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }


                } else if (link == 2) {
                    // 积分支付
                    if (PersonSharePreference.isLogInState(getContext())) {

                        if(infoBean.getMgr_super()!=null && infoBean.getMgr_super().free!=null ||
                                infoBean.getMgr_super()==null || PersonSharePreference.getIntmes("vip_member_show")==1){
                            // The points path opens the detail screen with false and the
                            // intell_score string. When that screen reports success, a
                            // LuckDrawEventBean(4, "1") is posted on the default EventBus.
                            IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId(),false, new IntelligenceDetailActivity3.MarketRefreshCallback() {
                                @Override
                                public void success(int pos) {
                                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                }
                            },getContext().getResources().getString(R.string.intell_score));
                        }else {
                            MemberPayParamsModel paramModel = new MemberPayParamsModel.Builder(infoBean.getContact_user_id(),
                                    infoBean.getId(),infoBean.getPrice()).buildParamsBySuperMember(infoBean.getMgr_super());
                            // When the member gate fails, the points detail screen opens only
                            // after the VIP dialog reports success.
                            Tools.clickVipMember((Activity)getContext(), paramModel, new MemberClickDialog.PayBackListener() {
                                @Override
                                public void success() {
                                    IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId(),false, new IntelligenceDetailActivity3.MarketRefreshCallback() {
                                        @Override
                                        public void success(int pos) {
                                            EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                        }
                                    },getContext().getResources().getString(R.string.intell_score));
                                }
                            });
                        }

                    } else {
                        // The same login-first sequence as the magic-cube branch, followed by the
                        // same member gate and the points-path actions.
                        LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if(infoBean.getMgr_super()!=null && infoBean.getMgr_super().free!=null ||
                                        infoBean.getMgr_super()==null || PersonSharePreference.getIntmes("vip_member_show")==1){
                                    IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId(),false, new IntelligenceDetailActivity3.MarketRefreshCallback() {
                                        @Override
                                        public void success(int pos) {
                                            EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                        }
                                    },getContext().getResources().getString(R.string.intell_score));
                                }else {
                                    MemberPayParamsModel paramModel = new MemberPayParamsModel.Builder(infoBean.getContact_user_id(),
                                            infoBean.getId(),infoBean.getPrice()).buildParamsBySuperMember(infoBean.getMgr_super());
                                    Tools.clickVipMember((Activity)getContext(), paramModel, new MemberClickDialog.PayBackListener() {
                                        @Override
                                        public void success() {
                                            IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId(),false, new IntelligenceDetailActivity3.MarketRefreshCallback() {
                                                @Override
                                                public void success(int pos) {
                                                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                                }
                                            },getContext().getResources().getString(R.string.intell_score));
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });

                    }
                }
            }

        });
    }


    private View v_alerts_new_free, v_alerts_new_free1;

    //0直接查看，1魔方支付，2积分支付，3已购买
    private int logic(EPBasicBean.new_infoBean infoBean,String mofangFee,String magiccubeFeeText) {
        // The enter badge starts hidden every time. mutate() gives this view its own copy of the
        // badge background, so the colour set below does not change other views that share the
        // drawable.
        tv_alerts_new_enter.setVisibility(View.GONE);
        GradientDrawable gradientDrawable = (GradientDrawable) tv_alerts_new_enter.getBackground().mutate();
        // Only an entry whose price parses above zero gets the price layout. A null or
        // non-positive price, e.g. "0", falls through to the free branch at the end.
        if (infoBean.getPrice() != null && Double.parseDouble(infoBean.getPrice())>0) {
            String match_status = infoBean.getMatch_status();
            Logger.i("info","===match_status="+match_status+"==infoBean.getIsFree="+infoBean.getIs_fee()+"==getIs_payed="+infoBean.getIs_payed());
            tv_cube_info_orgin.setVisibility(View.VISIBLE);
            // An is_fee above 0 selects the fee layout: the original price is struck through
            // beside mofangFee and the badge is tinted train_join. For example, price "10", is_fee
            // "1" and status "1" show 10 struck through next to the fee.
            if (infoBean.getIs_fee() != null && StrUtil.toInt(infoBean.getIs_fee()) > 0) {

                tv_cube_info_cxt.setVisibility(View.GONE);

                ll_cube_info_zxj.setVisibility(View.VISIBLE);
                tv_content.setTextColor(getResources().getColor(R.color.qb_content));

                tv_cube_info_orgin.setVisibility(View.VISIBLE);
                tv_cube_info_orgin.setText(infoBean.getPrice());
                tv_cube_info_orgin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_cube_info_one.setText(mofangFee);
                tv_cube_info_one.setVisibility(View.VISIBLE);
                // A finished entry (status "2") removes the strike-through and the fee, and shows
                // v_alerts_new_free1 instead.
                if (match_status != null && match_status.equals("2")) {
                    tv_cube_info_orgin.setVisibility(View.VISIBLE);

                    v_alerts_new_free.setVisibility(View.GONE);
                    v_alerts_new_free1.setVisibility(View.VISIBLE);
                    tv_alerts_new_free.setVisibility(View.GONE);
                    tv_cube_info_orgin.getPaint().setFlags(0);
                    tv_cube_info_one.setVisibility(View.GONE);
                } else {
                    tv_cube_info_orgin.setVisibility(View.VISIBLE);
                    tv_cube_info_orgin.setTextColor(getResources().getColor(ThemeSwitchUtils.getFontColor3()));
                    v_alerts_new_free.setVisibility(View.GONE);
                    tv_alerts_new_free.setVisibility(View.GONE);
                }
                gradientDrawable.setColor(this.getResources().getColor(R.color.train_join));
            } else {
                // When is_fee is zero or missing, the entry shows a plain price with a money icon
                // and the badge is tinted common_button. v_alerts_new_free1 appears only for a
                // finished entry that is still unpaid.
                tv_cube_info_cxt.setVisibility(View.GONE);
                ll_cube_info_zxj.setVisibility(View.GONE);
                tv_cube_info_orgin.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.money), null);

                if (match_status != null && match_status.equals("2") && infoBean.getIs_payed().equals("0")) {
                    tv_alerts_new_free.setVisibility(View.GONE);
                    v_alerts_new_free1.setVisibility(View.VISIBLE);
                } else {
                    tv_alerts_new_free.setVisibility(View.GONE);
                    v_alerts_new_free1.setVisibility(View.GONE);
                }

                gradientDrawable.setColor(this.getResources().getColor(R.color.common_button));
            }

            // A paid entry shows the enter badge whichever fee layout was chosen.
            if (infoBean.getIs_payed().equals("1")) {

                tv_alerts_new_enter.setVisibility(View.VISIBLE);
            }
            // Sets the price text in both branches; the fee branch had already set the same value.
            tv_cube_info_orgin.setText("" + infoBean.getPrice());
            Log.i("fhp", "infoBean.getIs_payed() = " + infoBean.getIs_payed() + "\t infoBean.getIs_fee() = " + infoBean.getIs_fee());
            // The link code is checked in this order: status "2" gives 0; unpaid with member type
            // 1 or more gives 0; paid gives 3; unpaid with is_fee above 0 gives 1; unpaid with
            // is_fee of 0 or less gives 2; anything else, or a null is_payed or is_fee, gives 0.
            // For example, status "1", is_payed "0", no member and is_fee "2" give 1.
            if (infoBean.getIs_payed() != null && infoBean.getIs_fee() != null) {
                if (match_status != null && match_status.equals("2")) {
                    Log.i("fhp", "match_status = " + match_status);
                    return 0;
                } else if (infoBean.getIs_payed().equals("0") && infoBean.getMgr_user_member() != null && infoBean.getMgr_user_member().getType() >= 1) {
                    Log.i("fhp", "infoBean.getMgr_user_member().getType() = " + infoBean.getMgr_user_member().getType());
                    return 0;
                } else if (infoBean.getIs_payed().equals("1")) {
                    return 3;
                } else if (infoBean.getIs_payed().equals("0") && StrUtil.toInt(infoBean.getIs_fee()) > 0) {
                    return 1;
                } else if (infoBean.getIs_payed().equals("0") && StrUtil.toInt(infoBean.getIs_fee()) <= 0) {
                    return 2;
                } else {
                    return 0;
                }
            } else {
                Log.i("fhp", "-- other -- ");
                return 0;
            }

        } else {
            // A free entry gets the 免费 text but the view is hidden and its icon is removed.
            // Returning 2 sends taps through the points path.
            tv_cube_info_orgin.setText("免费");
            tv_cube_info_orgin.setVisibility(View.GONE);
            tv_cube_info_orgin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return 2;
        }
    }
    @Override
    public void onSeleotrCallBack(int position, int status) {
        // Invoked by HallSelectorCallBack after the magic-cube path registered this view; it opens
        // the detail screen for the entry from the last setData.
        IntelligenceDetailActivity3.show((Activity) getContext(), infoBean.getId());
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the HallSelectorCallBack singleton from keeping this view
        // as an observer after it leaves the window.
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

}
