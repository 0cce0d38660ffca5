/*
 * Shows a match tip block under a sub-header in one of three forms: home, away and neutral tip
 * text; an internal list with an optional advert; or a member card that leads to a purchase.
 * setLoginStatusAndMemberState stores the membership flag, switches between the content panel and
 * the member card, and installs the card button's handler. The seven-argument setDataForView then
 * reads that stored flag to decide which form to fill. Tip text is either joined plainly by
 * getStrMsg or split into tappable, partly underlined segments by setClickEvent. The price bean
 * kept by setDataForView is the one used once a payment succeeds.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.EPMatchManualBean;
import com.braravex.zqmf.activity.score.bean.NcInfoBean;
import com.braravex.zqmf.activity.score.view.PayMagicClickLister;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.eventbus.TrainEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.VipMemberView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 主平客
 * 魔法指数提示头信息展示界面
 */
public class MagicHomeAwayNeutralView extends LinearLayout implements View.OnClickListener
{
    private EventPointSubHeadView subHeadView;
    private Context context;
    private TextView tv_home_tips, tv_away_tips, tv_neutral_tips;
    private MagicInternalAddLayout lvScoreInternal;
    /**
     * ll_magic_neutral_ha holds the three tip texts and is swapped with the internal list;
     * ll_score_new_shot is the outer content panel that the member card replaces.
     */
    private View ll_magic_neutral_ha, ll_score_new_shot;
    /**
     * Starts false and is set only by setLoginStatusAndMemberState; until that runs, the
     * seven-argument setDataForView treats the user as a non-member.
     */
    private boolean mMemberState;
    private ViewGroup mViewGroupMemberCard;
    private ImageView mIvThumbnail, mIvCardTitle;
    private TextView mTvTitle, mTvContent, mTvPriceInfo, mBtnViewMore;
    private VipMemberView mVipMemberView;
    private View mMemberGuideLine;
    private View mMemberThumbnailGuideLine;
    /**
     * Written by the seven-argument setDataForView and read by the payment success callback, not
     * taken from the price bean given to setLoginStatusAndMemberState.
     */
    private EPInternalPriceBean mEPInternalPriceBean;

    public MagicHomeAwayNeutralView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MagicHomeAwayNeutralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.magic_home_away_neutral_view, this, true);
        subHeadView = (EventPointSubHeadView) view.findViewById(R.id.esv_shot_sub_head);
        tv_home_tips = (TextView) view.findViewById(R.id.tv_home_tips);
        tv_away_tips = (TextView) view.findViewById(R.id.tv_away_tips);
        tv_neutral_tips = (TextView) view.findViewById(R.id.tv_neutral_tips);
        lvScoreInternal = (MagicInternalAddLayout) findViewById(R.id.lv_score_internal);
        ll_magic_neutral_ha = findViewById(R.id.ll_magic_neutral_ha);
        ll_score_new_shot = findViewById(R.id.ll_score_new_shot);
        mViewGroupMemberCard = (ViewGroup) view.findViewById(R.id.ll_member_card);
        mIvThumbnail = (ImageView) view.findViewById(R.id.iv_thumbnail);
        mIvCardTitle = (ImageView) view.findViewById(R.id.iv_card_title);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mTvPriceInfo = (TextView) view.findViewById(R.id.tv_price_info);
        mBtnViewMore = (TextView) view.findViewById(R.id.btn_view_more);
        mVipMemberView = (VipMemberView) view.findViewById(R.id.vipMemberView);
        mMemberGuideLine = view.findViewById(R.id.memberGroupGuideLine);
        mMemberThumbnailGuideLine = view.findViewById(R.id.memberThumbnailGuideLine);
    }

    public void setDataForView(int viewType, String tips, EPMatchManualBean.HaTipsBean haTipsBean) {
        // The list overload runs first to reset the header and write plain text, and it shows the
        // content panel; the clickable text set below then replaces it. haTipsBean is dereferenced
        // here, outside the try, so a null bean throws to the caller.
        setDataForView(viewType, tips, haTipsBean.getHome(),
                haTipsBean.getAway(), haTipsBean.getMedium());

        ll_magic_neutral_ha.setVisibility(VISIBLE);
        lvScoreInternal.setVisibility(GONE);
        try {
            subHeadView.setHeadName(tips, viewType);
            // setClickEvent leaves the TextView untouched when its tips are empty, so the plain
            // text written by the delegated call stays in that case.
            setClickEvent(haTipsBean.getHome(),haTipsBean.getHome_href(),haTipsBean.getHome_href_tips(),tv_home_tips);
            setClickEvent(haTipsBean.getAway(),haTipsBean.getAway_href(),haTipsBean.getAway_href_tips(),tv_away_tips);
            String tishi_medium_str = getStrMsg(haTipsBean.getMedium());
            // The neutral line is hidden and cleared when its joined text is empty, so an earlier
            // call's text cannot remain.
            if (TextUtils.isEmpty(tishi_medium_str)) {
                tv_neutral_tips.setVisibility(GONE);
                tv_neutral_tips.setText("");
            } else {
                tv_neutral_tips.setVisibility(VISIBLE);
                setClickEvent(haTipsBean.getMedium(),haTipsBean.getMedium_href(),haTipsBean.getMedium_href_tips(),tv_neutral_tips);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataForView(int viewType, String tips, EPMatchManualBean.HaTipsBean haTipsBean,
                               EPInternalPriceBean priceBean, boolean needAd, String dataSource,
                               NcInfoBean ncInfoBean) {
        mEPInternalPriceBean = priceBean;
        try {
            // Both guide lines are reset first, so only the branch taken below can show one again.
            mMemberGuideLine.setVisibility(View.GONE);
            mMemberThumbnailGuideLine.setVisibility(View.GONE);
            // Shows the member card content when the user is not a member or not logged in and
            // card data exists; a logged-in member, or a missing ncInfoBean, falls through to the
            // internal list.
            if ((!mMemberState || !PersonSharePreference.isLogInState(getContext())) && ncInfoBean != null) {
                mTvContent.setText(StrUtil.isNotEmpty(ncInfoBean.content) ? ncInfoBean.content : "");
                mTvTitle.setText(StrUtil.isNotEmpty(ncInfoBean.title) ? ncInfoBean.title : "");
                mTvPriceInfo.setText(StrUtil.isNotEmpty(ncInfoBean.price) ? ncInfoBean.price : "");
                if (StrUtil.isNotEmpty(ncInfoBean.img)) {
                    mIvThumbnail.setVisibility(View.VISIBLE);
                    // With an image the thumbnail replaces its guide line; without one the guide
                    // line is shown in its place.
                    mMemberThumbnailGuideLine.setVisibility(View.GONE);
                    GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(getContext(), ncInfoBean.img, mIvThumbnail, DeviceUtil.dip2px(1), R.color.gray_ddb3b3b3);
                } else {
                    mMemberThumbnailGuideLine.setVisibility(View.VISIBLE);
                    mIvThumbnail.setVisibility(View.GONE);
                }

                if (StrUtil.isNotEmpty(ncInfoBean.icon)) {
                    mMemberGuideLine.setVisibility(View.VISIBLE);
                    mIvCardTitle.setVisibility(View.VISIBLE);
                    GlideImageUtil.getInstance().glideCircleLoadImage(getContext(), ncInfoBean.icon, mIvCardTitle, DeviceUtil.dip2px(28), R.color.gray_ddb3b3b3);
                } else {
                    mMemberGuideLine.setVisibility(View.GONE);
                    mIvCardTitle.setVisibility(View.GONE);
                }

                mVipMemberView.setData(ncInfoBean.mgr_super);
            } else {
                subHeadView.setHeadName(tips, viewType);
                // The price bean is attached to the tips bean before setBean so the internal list
                // receives both together.
                haTipsBean.setmEPInternalPriceBean(priceBean);
                ll_magic_neutral_ha.setVisibility(GONE);
                lvScoreInternal.setVisibility(VISIBLE);
                lvScoreInternal.setBean(haTipsBean);
                // The advert view is looked up on each call rather than cached in initView.
                AdvertView adView = (AdvertView) this.findViewById(R.id.adView);
                if (needAd) {
                    adView.setVisibility(VISIBLE);
                    if ("recent_news".equals(dataSource)) {
                        adView.setImageBean((Activity) context, 33, 4, (BanBean) AppMain.getApp().getScore_detial_ad_map().get(33));
                    } else {
                        adView.setImageBean((Activity) context, 34, 4, (BanBean) AppMain.getApp().getScore_detial_ad_map().get(34));
                    }//recent_news 使用广告标识33，其余使用34
                } else {
                    adView.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataForView(int viewType, String tips, List<String> homeTips,
                               List<String> awayTips,
                               List<String> neutraTips) {
        // Always shows the content panel, whatever the login or member state.
        loginStatus(true);
        subHeadView.setHeadName(tips, viewType);
        try {
            tv_home_tips.setText(getStrMsg(homeTips));
            tv_away_tips.setText(getStrMsg(awayTips));

            String tishi_medium_str = getStrMsg(neutraTips);
            // Neutral tips are optional; home and away text is set even when empty.
            if (TextUtils.isEmpty(tishi_medium_str)) {
                tv_neutral_tips.setVisibility(GONE);
                tv_neutral_tips.setText("");
            } else {
                tv_neutral_tips.setVisibility(VISIBLE);
                tv_neutral_tips.setText(tishi_medium_str);
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /** 是否显示魔法指数选中内容 */
    public void loginStatus(boolean loginFlag) {
        ll_score_new_shot.setVisibility(loginFlag ? VISIBLE : GONE);
    }

    public void setLoginStatusAndMemberState(boolean isMemberSuper, @Nullable final EPInternalPriceBean mPriceBean, @Nullable final String matchId, @Nullable final NcInfoBean mNcInfoBean) {
        mMemberState = isMemberSuper;
        // Any earlier button listener is dropped first, so a logged-in member's card button never
        // keeps a handler holding an older call's beans.
        mBtnViewMore.setOnClickListener(null);
        if (PersonSharePreference.isLogInState(getContext()) && isMemberSuper) {
            ll_score_new_shot.setVisibility(VISIBLE);
            mViewGroupMemberCard.setVisibility(GONE);
        } else {
            ll_score_new_shot.setVisibility(GONE);
            mViewGroupMemberCard.setVisibility(VISIBLE);
            mBtnViewMore.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every captured value has to be present, including a non-empty card price,
                    // before anything happens; otherwise the tap is ignored.
                    if (getContext() == null || mPriceBean == null || !StrUtil.isNotEmpty(matchId)
                            || mNcInfoBean == null || !StrUtil.isNotEmpty(mNcInfoBean.price)) {
                        return;
                    }
                    if (!PersonSharePreference.isLogInState(MagicHomeAwayNeutralView.this.getContext())) {
                        // A user who is not logged in is sent to login instead of paying; a
                        // successful login posts a TrainEventBean, and paying takes a later tap.
                        LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                EventBus.getDefault().post(new TrainEventBean(true));
                                if (getContext() == null) {
                                    return;
                                }
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                        return;
                    }
                    // Payment parameters combine the price bean's match id, the matchId argument
                    // and the card price, with the super-member flag taken from the card data.
                    MemberPayParamsModel clickParams = new MemberPayParamsModel.Builder(mPriceBean.getMatch_id(), matchId, mNcInfoBean.price).buildParamsBySuperMember(mNcInfoBean.mgr_super);
                    Tools.clickVipMember((Activity) getContext(), clickParams, new MemberClickDialog.PayBackListener() {
                        @Override
                        public void success() {
                            // After payment the stored mEPInternalPriceBean field, not mPriceBean,
                            // goes to PayMagicClickLister along with the mf_pay_neican string.
                            new PayMagicClickLister(MagicHomeAwayNeutralView.this.getContext(), mEPInternalPriceBean).onClick(MagicHomeAwayNeutralView.this.getContext().getResources().getString(R.string.mf_pay_neican));
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
    }

    private String getStrMsg(List<String> tips) {
        // Joins the entries with newlines and no trailing newline; null or empty input returns an
        // empty string.
        String msg_str = "";
        if (tips != null && tips.size() > 0) {
            for (int i = 0; i < tips.size(); i++) {
                if (i != tips.size() - 1) {
                    msg_str += tips.get(i) + "\n";
                } else {
                    msg_str += tips.get(i);
                }
            }
            return msg_str;
        } else {
            return "";
        }
    }

    /**设置点击跳转界面*/
    private void setClickEvent(List<String> tips, List<String> href,List<String> back_tips, TextView textView) {
        // First pass builds the full text: each tip followed by its back tip, with a newline
        // between entries.
        StringBuffer v1_tishi = new StringBuffer();
        if (tips != null && tips.size() > 0) {
            String backStr = "";
            for (int j = 0; j < tips.size(); j++) {
                // backStr is not reset between entries, so when back_tips is shorter the last back
                // tip repeats; tips A and B with back tips x give "Ax\nBx".
                if(back_tips!=null&&back_tips.size()>j)backStr = back_tips.get(j);
                v1_tishi.append(tips.get(j) + backStr);
                if (j < tips.size() - 1) {
                    v1_tishi.append("\n");
                }
            }
            if (href != null && href.size() > 0) {// 给TextView添加点击事件
                // 分别对需要添加点击事件的字符进行布局
                SpannableString spannableString = new SpannableString(v1_tishi.toString());
                // str_length marks where the current entry's segment begins, and each segment
                // starts where the previous one ended.
                int str_length = 0;
                StringBuffer leftBuffer = new StringBuffer();
                String leftBackStr = "";
                String lastBackStr = "";
                // The second pass rebuilds the same text a prefix at a time and repeats the
                // back-tip carry-over, so the span offsets line up with the first pass. href must
                // have at least as many entries as tips, or href.get throws.
                for (int j = 0; j < tips.size(); j++) {
                    leftBuffer.append(tips.get(j));

                    if(back_tips!=null&&back_tips.size()>j)lastBackStr = back_tips.get(j);
                    leftBackStr = lastBackStr;
                    leftBuffer.append(leftBackStr);
                    if (j < tips.size() - 1) {
                        leftBuffer.append("\n");
                        leftBackStr = leftBackStr+"\n";
                    }
                    Logger.i("info", "====str_length="+str_length+";;leftBuffer.length()="+leftBuffer.length()+"===jump——url="+href.get(j));
                    // The clickable span covers the whole segment, including its trailing newline,
                    // and carries href entry j and the theme font colour.
                    spannableString.setSpan(new TVClickableSpan(context,leftBuffer.toString(), href.get(j), ThemeSwitchUtils.getFontColor2()), str_length, leftBuffer.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Only the back tip and its newline are underlined; for tips Win and Lose,
                    // each with back tip more, the text is "Winmore\nLosemore", so entry 0 is
                    // clickable over 0 to 8 and underlined over 3 to 8, and entry 1 is clickable
                    // over 8 to 16 and underlined over 12 to 16.
                    int start = leftBuffer.length()-leftBackStr.length();
                    spannableString.setSpan(new UnderlineSpan(), //设置下划线
                            start, leftBuffer.length(),
                            0);
                    str_length = leftBuffer.length();
                }
                textView.setText(spannableString);
                // LinkMovementMethod is what lets the clickable spans receive taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Without any href the text is set plainly, with no spans.
                textView.setText(v1_tishi.toString());
            }
        }
    }
}
