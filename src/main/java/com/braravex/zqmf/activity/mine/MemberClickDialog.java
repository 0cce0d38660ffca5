/*
 * Asks MEMBER_CHECK by POST whether the logged-in user may open a target, and shows itself as a
 * membership prompt only when access is not granted. The caller builds the dialog, registers a
 * PayBackListener and calls getMemberInfo. A status of "1" or "6", or missing target data, goes
 * straight to the listener with no dialog. Otherwise show() runs, onCreate binds the views, and
 * the response's inner info fills them and is kept in innerInfo. The open-VIP button later matches
 * that info against the model's SuperMember lists to open the member web page.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.CheckMember;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.SuperMember;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberClickDialog extends Dialog implements View.OnClickListener {


    private String targetId;
    private String shopId;
    private int type;
    private String price;
    private Activity mActivity;
    private ImageView iv_member_d_close, iv_member_d_head;
    private TextView tv_member_d_title, tv_member_d_name, tv_member_d_p, tv_member_content, tv_member_pay, tv_member_open_vip;

    /**
     * Set only from a check response that carries inner info. It stays null until then, and while
     * it is null the open-VIP click only dismisses.
     */
    CheckMember.CheckInnerInfo innerInfo;

    private MemberPayParamsModel mMemberPayParamsModel;


    public MemberClickDialog(Context context, String targetId, String shopId, int type, String price) {
        super(context, R.style.mydialog);
        // The context is cast to Activity, so passing a non-Activity context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        this.targetId = targetId;
        this.shopId = shopId;
        this.type = type;
        this.price = price;
    }

    /**
     * Keeps the model as well as copying its fields, because the open-VIP path needs its
     * SuperMember. Dialogs built with the other constructor leave the model null, and that button
     * then only dismisses.
     */
    public MemberClickDialog(Context context, MemberPayParamsModel memberPayParamsModel) {
        super(context, R.style.mydialog);
        mMemberPayParamsModel = memberPayParamsModel;
        mActivity = (Activity) context;
        this.targetId = memberPayParamsModel.getTargetId();
        this.shopId = memberPayParamsModel.getShopId();
        this.type = memberPayParamsModel.getType();
        this.price = memberPayParamsModel.getPrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, and Dialog runs onCreate on the first show(), so the view fields
        // stay null until show() has been called.
        setContentView(R.layout.member_dialog);
        iv_member_d_close = (ImageView) findViewById(R.id.iv_member_d_close);
        iv_member_d_close.setOnClickListener(this);
        tv_member_d_title = (TextView) findViewById(R.id.tv_member_d_title);
        iv_member_d_head = (ImageView) findViewById(R.id.iv_member_d_head);
        tv_member_d_name = (TextView) findViewById(R.id.tv_member_d_name);
        tv_member_d_p = (TextView) findViewById(R.id.tv_member_d_p);
        tv_member_content = (TextView) findViewById(R.id.tv_member_content);
        tv_member_pay = (TextView) findViewById(R.id.tv_member_pay);
        tv_member_pay.setOnClickListener(this);
        tv_member_open_vip = (TextView) findViewById(R.id.tv_member_open_vip);
        tv_member_open_vip.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_member_d_close:
                dismiss();
                break;
            //支付
            case R.id.tv_member_pay:
                if (listener != null) {
                    listener.success();
                }
                dismiss();
                break;
            case R.id.tv_member_open_vip:
                // A logged-in user goes straight to the member page. Otherwise the same lookup
                // runs in the login callback after a successful login, and a failed login does
                // nothing.
                if (PersonSharePreference.isLogInState(mActivity)) {
                    if (mMemberPayParamsModel != null) {
                        if (innerInfo != null) {
                            SuperMember superMember = mMemberPayParamsModel.getSuperMember();
                            SuperMember.SingleMember singleMember = getSingleMember(superMember, innerInfo.type);
                            if (singleMember != null)
                                Tools.skipToWebMemberPage(mActivity, innerInfo.type, singleMember.pro_user_id, true);
                        }
                    }
                }else {
                    LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            if (mMemberPayParamsModel != null) {
                                if (innerInfo != null) {
                                    SuperMember superMember = mMemberPayParamsModel.getSuperMember();
                                    SuperMember.SingleMember singleMember = getSingleMember(superMember, innerInfo.type);
                                    if (singleMember != null)
                                        Tools.skipToWebMemberPage(mActivity, innerInfo.type, singleMember.pro_user_id, true);
                                }
                            }
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                // Dismisses right away in both branches, without waiting for the login screen to
                // return.
                dismiss();
                break;

        }
    }

    /**
     * Only the first non-empty list is searched, checked in the order hymf, hyxm, hyzx. A matching
     * type in a later list is not found when an earlier list has entries. Returns null when
     * superMember is null or all three lists are null or empty.
     */
    private SuperMember.SingleMember getSingleMember(SuperMember superMember, String type) {
        if (superMember == null) {
            return null;
        }
        if (superMember.hymf != null && superMember.hymf.size() > 0) {
            return getOneSuperMember(superMember.hymf, type);
        } else if (superMember.hyxm != null && superMember.hyxm.size() > 0) {
            return getOneSuperMember(superMember.hyxm, type);
        } else if (superMember.hyzx != null && superMember.hyzx.size() > 0) {
            return getOneSuperMember(superMember.hyzx, type);
        }
        return null;
    }

    /**
     * Returns the first entry whose type equals the given one, and otherwise falls back to the
     * first entry. For example, types ["a","b"] searched for "c" yield the "a" entry. The caller
     * passes only non-empty lists, so get(0) always has an element.
     */
    private SuperMember.SingleMember getOneSuperMember(List<SuperMember.SingleMember> msg, String type) {
        for (SuperMember.SingleMember member : msg) {
            if (member.type.equals(type)) {
                return member;
            }
        }
        return msg.get(0);
    }


    public void getMemberInfo() {
        // Without login no request is sent. A successful login calls this method again, and the
        // second call passes this check.
        if (!PersonSharePreference.isLogInState(mActivity)) {
            LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    getMemberInfo();
                }

                @Override
                public void onFail() {

                }
            });
            return;
        }
        Logger.i("-----进来了---》" + targetId + "--->" + shopId + "----" + type);

        // A missing target or shop, or a type of 0, is treated as needing no check: the listener
        // runs at once and no request is made.
        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(shopId) || type == 0) {
            if (listener != null)
                listener.success();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Body fields sent to MEMBER_CHECK are the target, shop id, type and price taken from
            // the constructor.
            jsonObject.put("target", targetId);
            jsonObject.put("shop_id", shopId);
            jsonObject.put("type", type);
            jsonObject.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyTask mVolleyTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.MEMBER_CHECK);
        mVolleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    CheckMember checkMember = new ObjectMapper().readValue(result, CheckMember.class);
                    if (checkMember != null && checkMember.info != null) {
                        // Status "1" or "6" grants access, so the listener runs and the dialog is
                        // never shown. Any other status shows the prompt only when info.info is
                        // present, and otherwise nothing happens.
                        if ("1".equals(checkMember.info.status) || "6".equals(checkMember.info.status)) {
                            listener.success();
                        } else if (checkMember.info.info != null) {
                            // show() must come before the setText calls so that onCreate has
                            // already bound the TextView fields.
                            show();
                            innerInfo = checkMember.info.info;

                            tv_member_d_title.setText(innerInfo.type_desc);

                            tv_member_d_p.setText(innerInfo.title1);
                            tv_member_content.setText(innerInfo.desc);
                            // A price that parses above zero, such as "12.5", shows the pay button
                            // with its layout text. An empty or zero price shows it relabeled only
                            // for a type 1 model with a recommendation text, and otherwise hides
                            // it. A non-numeric price throws into the catch below, which skips the
                            // rest of this block, including the image load.
                            if (StrUtil.isNotEmpty(innerInfo.price) && Double.parseDouble(innerInfo.price)>0) {
                                tv_member_pay.setVisibility(View.VISIBLE);
                            }else if (mMemberPayParamsModel!=null&&1==mMemberPayParamsModel.getType()&& !TextUtils.isEmpty(mMemberPayParamsModel.getRecommend_desc())){
                                tv_member_pay.setText("立即加入");
                                tv_member_pay.setVisibility(View.VISIBLE);
                            } else {
                                tv_member_pay.setVisibility(View.GONE);
                            }

                            GlideImageUtil.getInstance()
                                    .glideCircleLoadImageCenterCrop(mActivity, innerInfo.img, iv_member_d_head, 2, R.drawable.alerts_default_index);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On a network failure the error message is shown as a tip; the dialog stays
                // hidden and the listener is not called.
                error.printStackTrace();
                Tips.showTips(mActivity, error.getMessage());
            }
        });
    }

    /**
     * Called both when the check grants access and when the pay button is tapped. It is null until
     * setPayListener runs.
     */
    private PayBackListener listener;

    public void setPayListener(PayBackListener listener) {
        this.listener = listener;
    }

    // 回调接口
    public interface PayBackListener {
        void success();
    }


}
