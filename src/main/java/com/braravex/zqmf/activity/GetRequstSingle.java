/*
 * Fetches shared server configuration, revalidates a saved login and sends click logs, all through
 * one shared instance that posts JSON with VolleyTask and handles each response in an anonymous
 * DataTaskListener. getFiexd parses the configuration response with Jackson into FiexdBean and
 * copies its fields into PersonSharePreference, with defaults where a section is missing, and it
 * also updates a few in-memory AppMain fields. loginValidate replays the stored username and
 * password, saves the returned user data on success and reports the outcome through a
 * RequestCallBack. The two click-log methods send a request and ignore the reply, only printing
 * failures. State kept between calls is the login flag and the time of the last login response.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.FiexdBean;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.SpecAdInitCfgBean;
import com.braravex.zqmf.bean.eventbus.ResumeLoginEventBean;
import com.braravex.zqmf.bean.eventbus.WarmTipEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.app.AppUtil;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.LoginUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRequstSingle {

    /**
     * Single shared instance; it is null until the first getInstance call creates it.
     */
    private static GetRequstSingle wsSingle;
    private RequestCallBack requestCallBack;
    /**
     * Set to System.currentTimeMillis() each time a login validation response reaches the success
     * listener.
     */
    private long temp_time = 0;

    /**
     * Creates the instance on the first call; every later call returns that same object, so flag
     * and temp_time are shared by all callers.
     */
    public static GetRequstSingle getInstance() {
        if (wsSingle == null) {
            wsSingle = new GetRequstSingle();
        }
        return wsSingle;
    }

    /**
     * Last known login state: loginValidate seeds it from the stored login state, then its
     * listeners set it to true on a "9004" response or to false on a failed request.
     */
    private boolean flag;

    /**
     * Same request as the two-argument overload, but nothing is notified; the response only
     * updates the stored values.
     */
    public void getFiexd(Activity activty){
        getFiexd(activty,null);
    }
    /**
     * 获取固定信息（获取游戏简称）
     */
    public void getFiexd(final Activity activty,
                         final GetFixedCallback  fixedCallback){
        // The request has no body; every value it returns is saved locally so other screens can
        // read it later without asking the server again.
        String url = AppIntefaceUrlConfig.COMMON_GETFIEXD;
        VolleyTask task=new VolleyTask(activty, url);
        task.initPOST(null, true,new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper=new ObjectMapper();
                    // Jackson is used here without extra configuration, so a malformed body throws
                    // and the catch below reports onFail.
                    FiexdBean bean=mapper.readValue(result, FiexdBean.class);
                    // The token uses its own setter; the fields that follow are copied one-for-one
                    // into string entries under PersonSharePreference keys or literal key names.
                    PersonSharePreference.setGametoken(bean.getData().getToken());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy_new,bean.getData().getZcxy_new());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_zcxy,bean.getData().getZcxy());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjzn_new,bean.getData().getTjzn_new());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_rule,bean.getData().getMarket_rule());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_pbgz,bean.getData().getPbgz());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_tjsc,bean.getData().getTjsc());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_dzp_login,bean.getData().getDzp_login());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_open,bean.getData().getRecommended_market_agreement());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_market_open_txt,bean.getData().getRecommended_market_agreement_txt());
                    PersonSharePreference.setStringMes(PersonSharePreference.fixed_market_unread,bean.getData().getRecommended_market_agreement_alert_txt());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_qbzxy,bean.getData().getQbzxy());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_recharge, bean.getData().getAndroid());
                    PersonSharePreference.setStringMes(PersonSharePreference.vip_rule,bean.getData().getVip_rule());
                    PersonSharePreference.setStringMes(PersonSharePreference.live_icon,bean.getData().getLive_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.zqmf_icon,bean.getData().getZqmf_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.zqmf_fee_icon,bean.getData().getZqmf_fee_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.alipay_callback,bean.getData().getAlipay_callback());
                    PersonSharePreference.setStringMes(PersonSharePreference.fixed_coupon_sel_info,bean.getData().getCoupon_sel_info());
                    PersonSharePreference.setStringMes(PersonSharePreference.train_icon,bean.getData().getTrain_icon());
                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_text,bean.getData().getOddsstar_text());
                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_url,bean.getData().getOddsstar_url());
                    PersonSharePreference.setStringMes(PersonSharePreference.oddsstar_jump,bean.getData().getOddsstar_jump());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_text,bean.getData().getQutouzhu_text());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_url,bean.getData().getQutouzhu_url());
                    PersonSharePreference.setStringMes(PersonSharePreference.qutouzhu_jump,bean.getData().getQutouzhu_jump());
                    PersonSharePreference.setStringMes(PersonSharePreference.disclaimer,bean.getData().getDisclaimer());
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary,bean.getData().getUnitary());
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary_href,bean.getData().getUnitary_href());
                    PersonSharePreference.setStringMes(PersonSharePreference.unitary_is_show,bean.getData().getUnitary_is_show());
                    PersonSharePreference.setStringMes(PersonSharePreference.forum_native_h5,bean.getData().getH5_pxb());
                    PersonSharePreference.setStringMes(PersonSharePreference.forum_h5_url,bean.getData().getH5_jump_url());
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_league_id,bean.getData().getEuro_league_id());
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_league_name,bean.getData().getEuro_league_name());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_agree_des,bean.getData().getBuy_agree_des());
                    PersonSharePreference.setStringMes(PersonSharePreference.fiexd_buy_faile_des,bean.getData().getBuy_faile_des());
                    PersonSharePreference.setStringMes(PersonSharePreference.star_league_display,bean.getData().getStar_league_display());
                    PersonSharePreference.setStringMes(PersonSharePreference.euro_display,bean.getData().getEuro_display());
                    // These three entries use literal key names rather than PersonSharePreference
                    // constants, so readers must use the same strings.
                    PersonSharePreference.setStringMes("user_agreement_agreement_mobile",bean.getData().getAgreementMobile());
                    PersonSharePreference.setStringMes("user_agreement_privacy_agreement",bean.getData().getPrivacyagreement());
                    PersonSharePreference.setStringMes("user_logout",bean.getData().getLogout());

                    /**玩法命名**/
                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getJc())){
                        // The server name is used only when gaming_name is present and this field
                        // is non-empty; otherwise the else branch stores a fixed default label.
                        // The six checks below follow the same pattern, so each of these label
                        // keys holds a non-empty value after a successful parse.
                        PersonSharePreference.setStringMes(PersonSharePreference.jc,bean.getData().getGaming_name().getJc());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.jc,"胜平负");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getYp())){
                        PersonSharePreference.setStringMes(PersonSharePreference.yp,bean.getData().getGaming_name().getYp());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.yp,"亚洲指数");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getDxq())){
                        PersonSharePreference.setStringMes(PersonSharePreference.dxq,bean.getData().getGaming_name().getDxq());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.dxq,"进球数");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getRang_fen())){
                        PersonSharePreference.setStringMes(PersonSharePreference.rang_fen,bean.getData().getGaming_name().getRang_fen());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.rang_fen,"让分");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getDx_fen())){
                        PersonSharePreference.setStringMes(PersonSharePreference.dx_fen,bean.getData().getGaming_name().getDx_fen());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.dx_fen,"大小分");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getCp())){
                        PersonSharePreference.setStringMes(PersonSharePreference.cp,bean.getData().getGaming_name().getCp());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.cp,"彩票");
                    }

                    if (bean.getData().getGaming_name()!=null&&!TextUtils.isEmpty(bean.getData().getGaming_name().getSd())){
                        PersonSharePreference.setStringMes(PersonSharePreference.sd,bean.getData().getGaming_name().getSd());
                    }else{
                        PersonSharePreference.setStringMes(PersonSharePreference.sd,"实单");
                    }

                    // The payment-info object is stored as a JSON string produced by
                    // JsonUtility.obj2JOStr, so readers must parse it back.
                    PersonSharePreference.setStringMes("base_pay_info_desc_color", JsonUtility.obj2JOStr(bean.getData().getZfInfo()));
                    //首页悬浮层信息
                    if(bean.getData().getDzq()!=null){
                        // Written only when the dzq section exists; if it is absent, the
                        // previously stored layer values remain.
                        PersonSharePreference.setStringMes("index_layer_count", bean.getData().getDzq().getZk_left_count());
                        PersonSharePreference.setStringMes("index_layer_href", bean.getData().getDzq().getLink());
                        PersonSharePreference.setStringMes("index_layer_txt", bean.getData().getDzq().getTxt());
                        // The warm-tip event is posted only when AppUtil.getClassName reports
                        // "MainActivity" for the calling activity, so screens can react without a
                        // direct reference.
                        if(AppUtil.getClassName(activty).equals("MainActivity"))
                            EventBus.getDefault().post(new WarmTipEventBean());
                    }

                    if(bean.getData().getPay_show_andriod()!=null){
                        // When the payment-visibility section is present its three values are
                        // stored as sent; when it is absent the else branch stores "1" for all
                        // three.
                        Logger.i("info" , "====getAliPay=" + bean.getData().getPay_show_andriod().getAliPay());
                        Logger.i("info" , "====getWeiXin=" + bean.getData().getPay_show_andriod().getWeixin());
                        PersonSharePreference.setStringMes("pay_type_alipay", bean.getData().getPay_show_andriod().getAliPay());
                        PersonSharePreference.setStringMes("pay_type_weixin", bean.getData().getPay_show_andriod().getWeixin());
                        PersonSharePreference.setStringMes("pay_type_union", bean.getData().getPay_show_andriod().getUnionPay());
                    }else{
                        PersonSharePreference.setStringMes("pay_type_alipay", "1");
                        PersonSharePreference.setStringMes("pay_type_weixin", "1");
                        PersonSharePreference.setStringMes("pay_type_union", "1");
                    }

                    PersonSharePreference.setIntmes("pay_union_is_discount", bean.getData().getUnionPayIsDiscount());

                    // Unlike the payment section there is no else branch, so a missing run_ad
                    // keeps whatever values were stored before.
                    if(bean.getData().getRun_ad()!=null) {
                        PersonSharePreference.setStringMes("whole_adv_href", bean.getData().getRun_ad().getHref());
                        PersonSharePreference.setStringMes("whole_adb_img", bean.getData().getRun_ad().getImage());
                        PersonSharePreference.setStringMes("whole_adb_title", bean.getData().getRun_ad().getTxt());
                    }

                    PersonSharePreference.setIntmes("order_follow_white", bean.getData().getIsFW());
                    PersonSharePreference.setIntmes("order_publish_white", bean.getData().getIsPW());

                    PersonSharePreference.saveAndroidShow(bean.getData().getAndroidIsShowAdv());
                    PersonSharePreference.setStringMes("vip_member_url", bean.getData().getMgr_h5_url());

                    //全局界面广告时间控制
                    SpecAdInitCfgBean spec_ad_init_cfg = bean.getData().getSpec_ad_init_cfg();
                    if (spec_ad_init_cfg!=null){
                        // The interval is multiplied by 1000 before storing, so an interval_time
                        // of 30 becomes 30000; the same scaled value goes into AppMain.showTime so
                        // the running app and later reads agree.
                        PersonSharePreference.saveCountAdsTime(spec_ad_init_cfg.getInterval_time() * 1000);
                        PersonSharePreference.saveShowAd(spec_ad_init_cfg.isIs_open());
                        AppMain.getApp().isShowAdView = spec_ad_init_cfg.isIs_open();
                        AppMain.getApp().showTime = spec_ad_init_cfg.getInterval_time() * 1000;
                    }else{
                        // With no ad config, both storage and the in-memory fields are reset to
                        // zero time and ads off, so old settings never carry over.
                        PersonSharePreference.saveCountAdsTime(0);
                        PersonSharePreference.saveShowAd(false);
                        AppMain.getApp().isShowAdView = false;
                        AppMain.getApp().showTime = 0;
                    }

                    PersonSharePreference.setStringMes("counsel_chat", bean.getData().getCounsel());

                    //VIP会员
                    PersonSharePreference.setIntmes("vip_member_show", 0);//默认情况下， 需要自己去判断
                    // vip_member_show is reset to 0 on every call before the list is read; entries
                    // with types 1, 2 and 3 set their own key, any other type is ignored, and when
                    // two entries share a type the later one's url overwrites the earlier.
                    List<FiexdBean.SuperVipItem> super_vip_item = bean.getData().getSuper_vip_item();
                    if(super_vip_item!=null && super_vip_item.size()>0){
                        for (int i = 0; i < super_vip_item.size(); i++) {
                            if(super_vip_item.get(i).type == 1){//情报员
                                PersonSharePreference.setStringMes("qingbao_member", super_vip_item.get(i).url);
                            }else if(super_vip_item.get(i).type == 2){//决策师
                                PersonSharePreference.setStringMes("juece_member", super_vip_item.get(i).url);
                            }else if(super_vip_item.get(i).type == 3){//专家
                                PersonSharePreference.setStringMes("zhuanjia_member", super_vip_item.get(i).url);
                            }
                        }
                    }

                    // Reached only after every write above; an exception partway (a failed parse,
                    // or a null data section) skips to onFail, but values already written stay
                    // stored.
                    if (fixedCallback!=null)
                        fixedCallback.success();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fixedCallback!=null)
                        fixedCallback.onFail();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // A network or server failure writes nothing, so the previously stored
                // configuration stays in effect.
                e.printStackTrace();
                if (fixedCallback!=null)
                    fixedCallback.onFail();
            }
        });
    }


    /**
     * 登录验证
     */
    public boolean loginValidate(final Activity activty,
                                 final RequestCallBack mRequestCallBack) {
        // flag is seeded from the stored login state; the value returned at the end comes from
        // this field.
        flag = PersonSharePreference.isLogInState(activty);
        // A non-empty oauth type means the session is not a password login, so replaying
        // credentials is skipped and the caller gets fail at once.
        if(!TextUtils.isEmpty(PersonSharePreference.getOauthType())){
            if(mRequestCallBack!=null)
                mRequestCallBack.fail();
            return false;
        }
        VolleyTask mVolley = new VolleyTask(activty, AppIntefaceUrlConfig.USERWEB_URL);
        String userName = PersonSharePreference.getLoginName();
        String passWd = PersonSharePreference.getUserPwd();
        // Without both a stored name and password there is nothing to send, so the caller is told
        // fail and no request is made.
        if(TextUtils.isEmpty(userName)||TextUtils.isEmpty(passWd)) {
            if(mRequestCallBack!=null)
                mRequestCallBack.fail();
            return false;
        }
        // The request body holds the stored username and password in the fields "username" and
        // "passwd".
        JSONObject json = new JSONObject();
        try {
            json.put("username",userName);
            json.put("passwd",passWd);
        } catch (Exception e) {
            e.printStackTrace();
            if(mRequestCallBack!=null)
                mRequestCallBack.fail();
        }
        mVolley.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                // Stays false unless the response code matches, so any other code or a parse error
                // ends in fail.
                boolean validated = false;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj != null) {
                        // getString throws JSONException when msg_code is missing, which the catch
                        // turns into a fail result.
                        String code = obj.getString("msg_code");
                        // "9004" is the only code treated as success: the data object is saved as
                        // the current user, ResumeLoginEventBean is posted, and flag becomes true.
                        if (TextUtils.equals(code, "9004")) {
                            JSONObject jsonDataObject = new JSONObject(obj.optString("data"));
                            LoginUtil.saveUserData(activty, jsonDataObject, "", "");
                            EventBus.getDefault().post(new ResumeLoginEventBean());
                            flag = true;
                            validated = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs whether parsing succeeded or threw, so temp_time is
                    // updated and the callback receives exactly one of success or fail for each
                    // response.
                    temp_time = System.currentTimeMillis();
                    if(mRequestCallBack!=null) {
                        if (validated)
                            mRequestCallBack.success();
                        else
                            mRequestCallBack.fail();
                    }
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // Any request failure marks the session as not logged in.
                flag = false;
                // Error code "0009" also clears the stored user data and shows the login-again
                // tip; other codes only report fail.
                if(e.getMsg_code().equals("0009")){
                    LoginUtil.cleanUserData(activty);
                    Tips.showTips(activty, R.string.login_again);
                }
                if(mRequestCallBack!=null)
                    mRequestCallBack.fail();
            }
        });

        // The listeners above run when the response arrives and change flag then; this returns the
        // value flag holds at this point.
        return flag;
    }

    /**
     * Returns without sending anything when there is no push match; otherwise device model, OS
     * version and the match's fields go out together with click_from.
     */
    public void clickPushMsg(Context context,int click_from,PushMatchBean mMatch){
        if(mMatch==null){
            return;
        }
        JSONObject json=new JSONObject();
        try {
            json.put("phone_type", DeviceUtil.getDeviceModel());
            json.put("os_version", DeviceUtil.getOSMainVersion());
            json.put("push_type",mMatch.getPush_type());
            json.put("match_id",mMatch.getMatch_id());
            json.put("tag_user_id",mMatch.getUser_id());
            json.put("lottery_id",mMatch.getLottery_id());
            json.put("post_id",mMatch.getPost_id());
            json.put("dealer_id",mMatch.getDealer_id());
            json.put("expert_id",mMatch.getExpert_id());
            json.put("href",mMatch.getHref());
            json.put("click_from",click_from);
        }catch (Exception e){
            // A failed put is only printed; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        // The reply is ignored and failures are only printed, so this log never affects the
        // caller.
        new VolleyTask(context, AppIntefaceUrlConfig.PUSH_CLICK_LOG).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String result) {

            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 来球点击日志
     */
    public void clicklaiBetLog(Context context,String from_channel){
        // The channel is logged before the empty check, so empty calls still show up in the log.
        Logger.i("info", "====clicklaiBetLog==from_channel="+from_channel);
        // A null or empty channel sends nothing.
        if(TextUtils.isEmpty(from_channel)){
            return;
        }
        JSONObject json=new JSONObject();
        try {
            json.put("from_channel", from_channel);
        }catch (Exception e){
            e.printStackTrace();
        }
        new VolleyTask(context,AppIntefaceUrlConfig.LAIBETAPI_LAIBETLOG).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String result) {

            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Callback used by loginValidate: success for a "9004" response, fail for every other outcome,
     * including the early returns.
     */
    public interface RequestCallBack{
        void success();
        void fail();
    }
    /**
     * Stores a callback on the shared instance, so it outlives the caller that set it.
     */
    public void setRequestCallBack(RequestCallBack mRequestCallBack){
        this.requestCallBack = mRequestCallBack;
    }

    /**
     * Callback used by getFiexd: success after all values are stored, onFail on a parse error or a
     * failed request.
     */
    public interface GetFixedCallback{
        void success();
        void onFail();
    }
}
