/*
 * Sends the match id to the fee-check endpoint and acts on the reply: if the server says the item
 * is already purchased it posts a LuckDrawEventBean on the EventBus, otherwise it opens
 * CommonPayActivity with the prices and coupons from the reply and calls Tools.mofangPay. The
 * constructor that takes an EPInternalPriceBean keeps it, so its league and team names reach both
 * calls. The three-argument constructor leaves it null, and empty strings are passed instead. Each
 * onClick sends a new POST, and both callbacks cast the context to Activity, so it must be one.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.CommonPayActivity;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayMagicDialogBean;
import com.braravex.zqmf.bean.CheckBoxAccessBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMagicClickLister {
    private Context mContext;
    private String matchId;
    private String gsmLeagueId;
    private EPInternalPriceBean mEPInternalPriceBean;

    /**
     * Reads the match and league ids from the bean, so the bean must not be null here; it is also
     * kept for the payment screen and the labels passed to mofangPay.
     */
    public PayMagicClickLister(Context mContext, EPInternalPriceBean mEPInternalPriceBean) {
        this.matchId = mEPInternalPriceBean.getMatch_id();
        this.mContext = mContext;
        this.gsmLeagueId = mEPInternalPriceBean.getGsm_league_id();
        this.mEPInternalPriceBean = mEPInternalPriceBean;
    }

    /**
     * Leaves mEPInternalPriceBean null, which sends onClick down its empty-label branch.
     */
    public PayMagicClickLister(Context mContext, String matchId, String gsmLeagueId) {
        this.matchId = matchId;
        this.mContext = mContext;
        this.gsmLeagueId = gsmLeagueId;
    }

    /**
     * The source string is passed unchanged to both CommonPayActivity.show and Tools.mofangPay.
     */
    public void onClick(final String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", matchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new VolleyTask(mContext, AppIntefaceUrlConfig.CHECKMOFANGFEE).
                initPOST(object, new DataTaskListener() {
                    @Override
                    public void success(String json) {
                        ObjectMapper mapper = new ObjectMapper();
                        try {
                            // Jackson parsing errors surface as IOException and end in the catch
                            // below, which shows the load-failure tip instead of opening anything.
                            final PayMagicDialogBean bean = mapper.readValue(json, PayMagicDialogBean.class);
                            if (bean != null) {
                                if (bean.getPurchased() == 1) {//已经购买
                                    // In the purchased case only the event is posted: no payment
                                    // screen is opened and mofangPay is not called.
                                    EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                } else {
                                    if (bean != null) {
                                        // Copies the pricing, coupon, wallet and advert fields
                                        // from the reply into the bean the payment screen takes.
                                        CheckBoxAccessBean checkBoxBean = new CheckBoxAccessBean();
                                        checkBoxBean.setActive_zk_price(bean.getActive_zk_price());
                                        checkBoxBean.setCoupon_ids(bean.getCoupon_ids());
                                        checkBoxBean.setCoupon_num(bean.getCoupon_num());
                                        checkBoxBean.setAdvertise(bean.getAdvertise());
                                        checkBoxBean.setCouponMoney(bean.getCouponMoney());
                                        checkBoxBean.setOriginal_price(bean.getOriginal_price());
                                        checkBoxBean.setMoney(bean.getMoney());
                                        checkBoxBean.setWallet_money(bean.getWallet_money());
                                        checkBoxBean.setTitle(bean.getTitle());
                                        checkBoxBean.setPrice(bean.getPrice());
                                        checkBoxBean.setFee_content(bean.getFee_content());
                                        // Hands over the match and league ids, the caller's source
                                        // and the price bean, which is null when the
                                        // three-argument constructor was used.
                                        CommonPayActivity.show((Activity) mContext,
                                                1, checkBoxBean, matchId, gsmLeagueId,
                                                source, mEPInternalPriceBean);
                                    }

                                    if (mEPInternalPriceBean != null) {
                                        // The second label joins the team names with "VS" and no
                                        // spaces, so home "A" and away "B" give "AVSB".
                                        Tools.mofangPay(mContext, matchId, false, bean.getPrice(), false, source,
                                                mEPInternalPriceBean.league_name,
                                                mEPInternalPriceBean.home_name + "VS" + mEPInternalPriceBean.away_name, 0);
                                    } else {
                                        Tools.mofangPay(mContext, matchId, false, bean.getPrice(), false,
                                                source, "", "", 0);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            Tips.showTips((Activity) mContext, mContext.getString(R.string.loading_fail));
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError volleyTaskError) {
                        // Network or server errors only show the error's message as a tip; there
                        // is no retry.
                        Tips.showTips((Activity) mContext, volleyTaskError.getMessage());
                    }
                });
    }
}
