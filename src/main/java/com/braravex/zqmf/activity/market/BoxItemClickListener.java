/*
 * Decides what happens when the buy button of a recommended box is tapped. checkItem first makes
 * sure the user is logged in, going through LoginActivity with a callback if not. It then offers a
 * VIP membership dialog for boxes that are neither read nor in the local cache, unless the box's
 * mgr_super has a free value, has no mgr_super, or the stored vip_member_show flag is 1. Each path
 * that goes on ends in initPriceStateData, which asks the server whether the box may be opened
 * and, from the returned status, opens the pay screen or the detail screen, or shows a message.
 * The context is cast to Activity throughout, so it must be one.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.activity.CommonPayActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.mine.MsgBoxDetailActivity;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;

import org.json.JSONObject;

/**
 * 推荐item  购买按钮跳转逻辑
 *
 */
public class BoxItemClickListener {
    /**
     * The tapped box; checkItem returns at once when it is null.
     */
    private MyMarketBean.BoxBean boxBean;
    private Context mContext;
    private CacheDB mCacheDb;
    /**
     * Passed on to the pay and detail screens; stays 0 when the two-argument constructor is used.
     */
    private int page;
    /**
     * Forwarded to the detail screen; null unless setExpertName runs before checkItem.
     */
    private String expert_name;
    /**
     * Set by checkItem and read later inside the asynchronous server callback, so another
     * checkItem call made before the reply arrives changes which detail-screen call that reply
     * uses.
     */
    private int is_oversea = 0;

    public BoxItemClickListener(MyMarketBean.BoxBean myBoxBean,int page, Context context) {
        this.boxBean = myBoxBean;
        this.mContext = context;
        this.page = page;
    }
    public BoxItemClickListener(MyMarketBean.BoxBean myBoxBean, Context context) {
        this.boxBean = myBoxBean;
        this.mContext = context;
    }
    public void setExpertName(String name){
        this.expert_name = name;
    }

    /**
     * Same as checkItem(0): the request carries no is_oversea field and the shorter detail-screen
     * call is used.
     */
    public void checkItem(){
        checkItem(0);
    }

    /**
     * A value above 0 adds is_oversea=1 to the access request and selects the longer detail-screen
     * call.
     */
    public void checkItem(int is_oversea){
        if(boxBean==null){
            return;
        }
        this.is_oversea = is_oversea;
        //////////判断是否登录////////
        if(PersonSharePreference.isLogInState(mContext)){
            //走正常流程
            ////////判断是不是vip  ///////////////
            if(boxBean.getMgr_super()!=null&&boxBean.getMgr_super().free!=null||boxBean.getMgr_super()==null
                    ||PersonSharePreference.getIntmes("vip_member_show")==1){
                // Reached when mgr_super has a free value, when there is no mgr_super, or when
                // vip_member_show is 1; && binds tighter than ||, so the null check only guards
                // the read of free.
                initPriceStateData(boxBean);
            }else{
                //不是vip 判断是不是已经购买过  是不是免费的
                if(!boxBean.isIs_read()&&(CacheDB.getInstance(mContext) == null ||
                        CacheDB.getInstance(mContext).selectIdByid(boxBean.getBox_id()) <= 0)){
                    //不是vip  开通vip的流程
                    MemberPayParamsModel model = new MemberPayParamsModel.Builder(boxBean.getUser_id(),boxBean.getBox_id(),1,boxBean.getMoney())
                            .buildParams(boxBean.getMgr_super())
                            .buildParamsBoxDesc(boxBean.getRecommend_desc());
                    // Access is checked only after the membership dialog reports success;
                    // otherwise nothing more happens for this tap.
                    Tools.clickVipMember((Activity)mContext, model, new MemberClickDialog.PayBackListener() {
                        @Override
                        public void success() {
                            initPriceStateData(boxBean);
                        }
                    });
                }else{
                    // A box already read, or one the local cache finds (selectIdByid above 0),
                    // skips the membership offer.
                    initPriceStateData(boxBean);
                }
            }

        }else{
            //未登录 跳转到登陆页面 登陆成功后显示开通vip 弹框
            LoginActivity.show((Activity)mContext, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    // Repeats the logged-in decision once login succeeds; the membership builder
                    // below is given the user id, box id and money without the extra 1 used in the
                    // logged-in branch.
                    if(boxBean.getMgr_super()!=null&&boxBean.getMgr_super().free!=null ||boxBean.getMgr_super() == null
                            || PersonSharePreference.getIntmes("vip_member_show") == 1){
                        initPriceStateData(boxBean);
                    }else{
                        if(!boxBean.isIs_read()&&(CacheDB.getInstance(mContext) == null ||
                                CacheDB.getInstance(mContext).selectIdByid(boxBean.getBox_id()) <= 0)) {
                            MemberPayParamsModel model = new MemberPayParamsModel.Builder(boxBean.getUser_id(), boxBean.getBox_id(), boxBean.getMoney())
                                    .buildParams(boxBean.getMgr_super())
                                    .buildParamsBoxDesc(boxBean.getRecommend_desc());
                            Tools.clickVipMember((Activity)mContext, model, new MemberClickDialog.PayBackListener() {
                                @Override
                                public void success() {
                                    initPriceStateData(boxBean);
                                }
                            });
                        }else{
                            initPriceStateData(boxBean);
                        }
                    }
                }

                // A failed or cancelled login leaves the tap with no effect.
                @Override
                public void onFail() {
                }
            });
        }
    }


    /**
     * 检查推荐接口数据
     */
    private void initPriceStateData(final MyMarketBean.BoxBean boxBean) {
        if (boxBean == null) {
            return;
        }
        String userId = PersonSharePreference.getUserLogInId();
        VolleyTask volleyTask = new VolleyTask(mContext, AppIntefaceUrlConfig.MYMARKET_CHECKBOXACCESS);
        JSONObject jsonObj = new JSONObject();
        try {
            // The fields are added only when logged in; otherwise an empty JSON object is posted.
            if(PersonSharePreference.isLogInState(mContext)){
                jsonObj.put("user_id", userId);
                jsonObj.put("box_id", boxBean.getBox_id());
                // The key "d" carries the box's gamble type.
                jsonObj.put("d", boxBean.getGamble_type());
                jsonObj.put("platform", "android");
                jsonObj.put("is_wallet", "1");
                // Sent only when positive, so checkItem() leaves it out.
                if(is_oversea>0){
                    jsonObj.put("is_oversea", 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(jsonObj, true, new DataTaskListener() {
            @Override
            public void success(String obj) {
                try {
                    CheckBoxAccessBean boxAccessBean = new ObjectMapper().readValue(obj, CheckBoxAccessBean.class);
                    String titleStr = PersonSharePreference.getStringMes(PersonSharePreference.unitary);
                    String titleUrl = PersonSharePreference.getStringMes(PersonSharePreference.unitary_href);
                    String titleIsShow = PersonSharePreference.getStringMes(PersonSharePreference.unitary_is_show);
                    // Status 1 and 3 both open the pay screen in mode 2 with the access reply,
                    // status 2 opens the details, and any other value, e.g. 0, shows the server's
                    // msg.
                    if (boxAccessBean.getStatus() == 1 || boxAccessBean.getStatus() == 3) {
                        //拦截
                        String msg = boxAccessBean.getMsg();
                        CommonPayActivity.show((Activity)mContext,2, boxBean,boxAccessBean,page);

                        // Called with the reply's original price and type and a label such as
                        // "HomeVSAway", in both the status 1/3 and the status 2 branches.
                        Tools.boxPay(mContext, boxBean.getBox_id(),false,boxAccessBean.getOriginal_price(), false, boxAccessBean.getType(),boxBean.getMatch_id(),boxBean.getLeague_name(),boxBean.getHome_name()+"VS"+boxBean.getAway_name(),0);

                    } else if (boxAccessBean.getStatus() == 2) {
                        //正常显示
                        Tools.boxPay(mContext, boxBean.getBox_id(),false,boxAccessBean.getOriginal_price(), false, boxAccessBean.getType(),boxBean.getMatch_id(),boxBean.getLeague_name(),boxBean.getHome_name()+"VS"+boxBean.getAway_name(),0);
                        if(is_oversea>0){
                            // The oversea path passes the same arguments plus 0 and 1.
                            MsgBoxDetailActivity.show((Activity)mContext, boxBean.getUser_id(),boxBean.getBox_id(),""+boxBean.getGamble_type(),false,null,page,expert_name,0,1);
                        }else{
                            MsgBoxDetailActivity.show((Activity)mContext,boxBean.getUser_id(),boxBean.getBox_id(),""+boxBean.getGamble_type(),false,null,page,expert_name);
                        }
                    } else {
                        Tips.showTips((Activity)mContext, boxAccessBean.getMsg());
                    }


                } catch (Exception e) {
                    // Parse or screen errors are only logged; the user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                // Network errors show the error's message to the user.
                Tips.showTips((Activity)mContext, err.getMessage());
            }
        });

    }
}
