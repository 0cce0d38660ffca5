/*
 * Opens the box-release dialog for one match only after the user is logged in, has a verified
 * account and is not blacklisted. It also checks the pay state of an intelligence item and routes
 * the user by real-name status. executeBox first handles login and verification, then
 * initUserInfoData posts the user id and parses the reply into userInfoBean and userbean.
 * sendListener then uses those two shared fields to pick and show the dialog. Every step after
 * login runs inside asynchronous callbacks, so the dialog appears only once the account request
 * succeeds and parses.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoginNewAccountdailog;

import org.json.JSONObject;

public class PublishInfoBox {

    private Activity mActivity;
    private BoxReleaseDailog boxreleaseDailog;
    /**
     * Starts as an empty bean and is filled from the account reply, so isNotBlacklisted sees
     * server values only after initUserInfoData has succeeded.
     */
    private RDmarketsIndexBean.UserBean userbean = new RDmarketsIndexBean.UserBean();
    private UserInfoAccountBean userInfoBean;
    private LoginNewAccountdailog createdialog;
    private MatchBaseBean baseBean;

    /**
     * The activity hosts every dialog and alert; baseBean supplies the match id passed to the
     * release dialog.
     */
    public PublishInfoBox(Activity mActivity, MatchBaseBean baseBean) {
        this.mActivity = mActivity;
        this.baseBean = baseBean;
    }

    public void executeBox(final Context mContext){

        if (PersonSharePreference.isLogInState(mActivity)) {
            // Only a verify flag of exactly "1" goes on to fetch account data; any other value
            // opens the new-account dialog instead, with both numeric arguments set to zero.
            if (PersonSharePreference.getverify_account().equals("1")) {
                initUserInfoData();
            } else {
                createdialog = new LoginNewAccountdailog(mContext);
                createdialog.showDialog(mContext, 0, 0);
            }
        } else {
            // When not logged in, the same verification check runs in the login success callback;
            // onFail is empty, so a cancelled or failed login ends the flow with nothing shown.
            LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    if (PersonSharePreference.getverify_account().equals("1")) {
                        initUserInfoData();
                    } else {
                        createdialog = new LoginNewAccountdailog(mContext);
                        createdialog.showDialog(mContext, 0, 0);
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }
    }
    private void initUserInfoData(){
        VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject object = new JSONObject();
        try {
            // Both callers reach this only after login has succeeded, so user_id is normally
            // present; without login the request body would be an empty object.
            if (PersonSharePreference.isLogInState(mActivity)) {
                object.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        task.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    userInfoBean = mapper.readValue(data, UserInfoAccountBean.class);
                    // Copies the fetched blacklist, box and status fields into userbean, which
                    // isNotBlacklisted reads, so this must run before sendListener.
                    userbean.setIs_black(userInfoBean.getData().isIs_black());
                    userbean.setIs_box(userInfoBean.getData().getIs_box());
                    // User status is copied only when the reply carries one, so a missing status
                    // leaves the bean's existing value in place.
                    if (userInfoBean.getData().getUser_status() != null)
                        userbean.setUser_status(userInfoBean.getData().getUser_status());
                    sendListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
                volleyTaskError.getMsg_code();
            }
        });
    }

    private void sendListener() {
        // The cache is cleared on every attempt, even when the blacklist check then stops the
        // dialog.
        ApplyForNextActivity.clearCache();

        if (isNotBlacklisted()) {

            // The expert flag "1" passes true to the dialog; any other value, such as "0", passes
            // false, with the same account bean in both cases.
            if (PersonSharePreference.getexpert_vest().equals("1")) {
                boxreleaseDailog = new BoxReleaseDailog(mActivity, true, userInfoBean);
            } else {
                boxreleaseDailog = new BoxReleaseDailog(mActivity, false, userInfoBean);
            }
            boxreleaseDailog.showDialog(baseBean.get_id());
        }
    }

    /**
     * 判断用户是否被拉黑
     **/
    private boolean isNotBlacklisted() {
        // A null bean counts as allowed; a blacklisted bean shows its stored message as an alert
        // and blocks the dialog.
        if (userbean != null) {
            if (userbean.isIs_black()) {
                Tips.showAlert(mActivity, userbean.getIs_black_msg());
                return false;
            } else {
                return true;
            }
        } else
            return true;
    }

    public void getIntell(final String id, final Handler handler){
        // Passes no refresh callback and an empty source, so the callback steps in the full
        // overload are skipped.
        getIntell(id,handler,null,"");
    }
    /**
     * 购买情报
     * @param id
     * @param refreshCallBack
     * @param handler
     */
    public void getIntell(final String id, final Handler handler, final IntelligenceClickDialog.RefreshCallBack refreshCallBack, final String source) {
        // The waiting tip opened here is hidden on every path: after success, in the parse catch,
        // and in the failure callback.
        Tips.showWaitingTips(mActivity);
        JSONObject object = new JSONObject();
        try {
            object.put("oversea_info_id",id);
        } catch (Exception e) {
        }
        final VolleyTask pay = new VolleyTask(mActivity, AppIntefaceUrlConfig.CHECK_PAY_INTELL);
        pay.initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    CheckBoxAccessBean model = mapper.readValue(data, CheckBoxAccessBean.class);
                    // Three cases: status "1" (already paid) refreshes and then calls
                    // intelligencePay. Status "0" with an original price above zero opens the pay
                    // screen in mode 3 and also calls intelligencePay. Every other case is treated
                    // like paid, so status "0" with original price 0 refreshes and calls
                    // intelligencePay directly.
                    if (model.getPay_status().equals("1")) { // 用户已支付
                        if (refreshCallBack != null) {
                            refreshCallBack.success(1);
                        }
                        Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), false, model.getPrice(),false,source,0);
                    } else if(model.getPay_status().equals("0")&&model.getOriginal_price()>0){
                        CommonPayActivity.show(mActivity,3,model,id,refreshCallBack);
                        Tools.intelligencePay(mActivity,id, mActivity.getResources().getString(R.string.intellgence_pay),false,model.getPrice(),false,source,0);
                    } else {
                        if (refreshCallBack != null) {
                            refreshCallBack.success(1);
                        }
                        Tools.intelligencePay(mActivity, id, mActivity.getResources().getString(R.string.intellgence_pay), false, model.getPrice(),false,source,0);
                    }

                    Tips.hiddenWaitingTips(mActivity);
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(mActivity);
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                // The server error message is shown before the waiting tip is hidden.
                Tips.showTips(mActivity, volleyTaskError.getMessage());
                Tips.hiddenWaitingTips(mActivity);
            }
        });
    }
    /**
     * Does nothing when the bean or its status is null, or when the code is "1". Code "2" opens
     * the result screen with the remark as checkReason, code "3" opens it without a bundle, and
     * any other code, for example "0", opens the application screen.
     */
    public static void realNameJudge(Activity activity,UserInfoAccountBean userInfoAccountBean){
        if (userInfoAccountBean != null) {
            if (userInfoAccountBean.getData().getUser_status() != null) {
                if (!userInfoAccountBean.getData().getUser_status().getCode().equals("1")) {
                    if (userInfoAccountBean.getData().getUser_status().getCode().equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("code", "2");
                        bundle.putString("checkReason", userInfoAccountBean.getData().getUser_status().getRemark());
                        ApplyResultActivity.show(activity, bundle);
                    }else if(userInfoAccountBean.getData().getUser_status().getCode().equals("3")){
                        ApplyResultActivity.show(activity);
                    }
                     else {
                        ApplyForActivity.show(activity);
                    }
                }
            }
        }
    }
}
