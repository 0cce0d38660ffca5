/*
 * A LinearLayout that shows an expert's per-period price and a status image that acts as the buy
 * button, and runs the reserve and buy requests behind it. setDataForView(bean) stores the bean
 * and membership record in fields, then the string overload draws the price labels and picks the
 * status image's click handler from mgr_super and the status code. A click stores the expert name
 * and description in preferences, may call Tools.expertPay, requires login, then skip opens
 * PayDetailActivity either directly or after a member payment dialog. getVipreservation, confimbuy
 * and buyRound form a separate chain: a period-price dialog, a confirm request with a second
 * dialog, then the final request. The status and confirm buttons share last_time as a double-tap
 * guard.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.mine.ModifyPhoneActivity;
import com.braravex.zqmf.activity.mine.PayDetailActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.activity.score.adapter.VipShoopAdapter;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * 类型名称: 期数View
 */
public class ProductVipShoopView extends LinearLayout {
    private TextView tv_default_price, tv_default_qishu,//默认显示价格和期数
            tv_block_num1, tv_price1;//竞彩专家的价格
    private Context context;
    /**
     * The dialog most recently built by getVipreservation or confimbuy; the close and confirm
     * handlers read this field when clicked, so they dismiss whichever dialog was assigned last.
     */
    private MyShoopdailog dialogs;
    private ImageView right_colse_img, im_status;
    private Button ensure_btn, ensure_btn1, ensurenex_btn;
    private ImageView close_1x;

    /**
     * The period price the user tapped in the reservation list. Null means the first list entry is
     * used, and each confirm or close resets it to null so the next dialog starts from that
     * default.
     */
    private VipReservationBean.DataBean.Blockprice pricebean;

    /**
     * Keeps the Context because the dialogs, tips and navigation cast it to Activity, so this view
     * must be created with an Activity context.
     */
    public ProductVipShoopView(Context context) {
        super(context);
        this.context = context;
        initview();
    }

    /**
     * Constructor used by layout inflation; like the one above it keeps the Context and builds the
     * child views at once.
     */
    public ProductVipShoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initview();
    }

    //默认价格标签
    private TextView tv_price_dw;
    private TextView tv_vip_title;
    private TextView tv_vip_new;

    /**
     * Inflates the layout straight into this view (attachToRoot true) and caches its children; it
     * runs from both constructors, before any setDataForView call writes to these references.
     */
    private void initview() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recommended_vip_shooping, this, true);
        tv_default_price = (TextView) view.findViewById(R.id.tv_default_price);
        tv_default_qishu = (TextView) view.findViewById(R.id.tv_default_qishu);
        tv_price_dw = (TextView) view.findViewById(R.id.tv_price_dw);
        tv_vip_title = (TextView) view.findViewById(R.id.tv_vip_title);
        tv_price1 = (TextView) view.findViewById(R.id.tv_price1);
        tv_block_num1 = (TextView) view.findViewById(R.id.tv_block_num1);
        im_status = (ImageView) view.findViewById(R.id.im_status);
        tv_vip_new = (TextView) view.findViewById(R.id.tv_vip_new);
        vipMember = (VipMemberView) view.findViewById(R.id.vipMember);
    }

    //单机专家价格
    private void setPrice(String price, String block_num) {
        // Both labels are made visible first because the member branch of setDataForView hides
        // them, and a later bind for a non-member must show them again.
        tv_block_num1.setVisibility(View.VISIBLE);
        tv_price1.setVisibility(View.VISIBLE);
        tv_vip_title.setText("促销：");

        // With an empty price the label reads "无" and the period suffix is hidden; with a price
        // set, block_num is compared with "1", so it must not be null then.
        if (!TextUtils.isEmpty(price)) {
            tv_block_num1.setVisibility(View.VISIBLE);
            tv_price1.setText(price);
            // A period count of "1" shows as a bare "/期" and any other count as "/N期", so "3"
            // gives "/3期".
            if (block_num.equals("1")) {
                tv_block_num1.setText("/期");
            } else {
                tv_block_num1.setText("/" + block_num + "期");
            }
        } else {

            tv_price1.setText("无");
            tv_block_num1.setVisibility(View.GONE);
        }
    }

    /**
     * The last bound bean; skip and the free-entry click handler read it at click time, not at
     * bind time.
     */
    private VipListBean.DataBean detailBean;
    /**
     * Membership record of the current user for this expert; a type of 1 or more switches the
     * price area to the member layout.
     */
    private VipConsumeBean mgr_user_member;
    private VipMemberView vipMember;

    //根据专家数据设置View
    public void setDataForView(VipListBean.DataBean bean) {
        // A null bean is ignored. Any exception while binding is only printed, so a bad bean can
        // leave the view partly filled from an earlier bind.
        if (bean != null) {
            try {
                this.detailBean = bean;
                mgr_user_member = bean.getMgr_user_member();
                // With a non-empty block price list, the first entry supplies the offer and temp
                // becomes true, which enables the expertPay call on click. Otherwise temp is
                // reset to false.
                if (bean.getBlockprice() != null && bean.getBlockprice().size() > 0) {
                    setDataForView(bean.getDefault_price(), bean.getBlockprice().get(0), bean.getStatus(), bean.getId(),
                            bean.getExpert_name(), bean.getExpert_disc(), false, true);
                } else {
                    temp = false;
                    setDataForView(bean.getDefault_price(), "", "", bean.getStatus(), bean.getId(),
                            bean.getExpert_name(), bean.getExpert_disc(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Timestamp for the double-tap guard. Each click resets it whether or not Tools.LongSpace
     * accepts it, so a run of quick taps keeps being rejected until the user pauses long enough.
     */
    private long last_time = 0;

    //price : 执行价格 price_origin:原价格 status:专家状态
    public void setDataForView(String price, String price_origin, String block_num, final String status,
                               final String expert_id, final String Expert_name, final String desc, boolean isHasPlayYear) {
        String price1 = price;
        this.price_origin = price_origin;
        this.block_num = block_num;
        if (TextUtils.isEmpty(price1)) {
            price1 = "0";
        }
        tv_default_price.setText(price1);
        tv_default_qishu.setText("/期");
        tv_price_dw.setVisibility(View.VISIBLE);
        // Members (type 1 or higher) see only the default price with the title "会员："; the
        // promotion price and the new-user label are hidden.
        if (mgr_user_member != null && mgr_user_member.getType() >= 1) {
            tv_block_num1.setVisibility(View.GONE);
            tv_price1.setVisibility(View.GONE);
            tv_vip_new.setVisibility(View.GONE);
            tv_vip_title.setText("会员：");

        } else {
            setPrice(price_origin, block_num);
        }

        // The super-member panel gets the mgr_super data when present and is hidden otherwise.
        if (detailBean != null && detailBean.getMgr_super() != null) {
            vipMember.setData(detailBean.getMgr_super());
        } else {
            vipMember.setVisibility(View.GONE);
        }

        // When mgr_super carries a free entry, the image opens the recommendation screen for the
        // current block instead of a purchase, regardless of status.
        if (detailBean.getMgr_super() != null && detailBean.getMgr_super().free != null) {
            im_status.setBackgroundResource(R.drawable.ic_vip_buy_look);
            im_status.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String start_time = detailBean.getStart_time();
                    // Start and end times arrive as "yyyy-MM-dd HH:mm:ss" and are cut to
                    // "yyyy-MM-dd", then joined as "start至\nend" for the period text.
                    String s_time = Tools.getStringToStr(start_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    String end_time = detailBean.getEnd_time();
                    String e_time = Tools.getStringToStr(end_time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                    String zhouqi_time = s_time + "至\n" + e_time;
                    // A null or empty block id means no period is open, so a tip is shown instead
                    // of opening the screen.
                    if (detailBean.getBlock_id() == null || detailBean.getBlock_id().equals("")) {
                        Tips.showTips((Activity) context, "专家期数不足");
                    } else {
                        RDMarketsVipRecomActivity.show((Activity) context, zhouqi_time, detailBean.getBlock_id(), detailBean.getId(), 2);
                    }
                }
            });
        } else {
            // Status 1, 3 or 5 leads to skip with type 1, status 2 to skip with type 2, and 4 or 6
            // only shows "停售中". Any other status leaves the image's previous background and click
            // handler in place.
            if (status.equals("1") || status.equals("3") || status.equals("5")) {
                im_status.setBackgroundResource(R.drawable.recommend_vip_buy1);
                im_status.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and description are written to preferences before the login check,
                        // so they are stored even when login is then cancelled.
                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                            last_time = System.currentTimeMillis();
                            PersonSharePreference.setStringMes("expert_name", Expert_name);
                            PersonSharePreference.setStringMes("expert_desc", desc);
                            // temp is true only after a bind from a non-empty block price list;
                            // price_origin and block_num are read from the fields when clicked, so
                            // a later rebind changes the values sent.
                            if (temp) {
                                Tools.expertPay(context, expert_id, false, StrUtil.toDouble(ProductVipShoopView.this.price_origin), false, Expert_name, "", "", "", 0.0, StrUtil.toDouble(ProductVipShoopView.this.block_num));
                            }

                            // A logged-in user goes to skip at once; otherwise skip runs from the
                            // login success callback, and a failed login does nothing. An empty
                            // expert id skips nothing in either case.
                            if (PersonSharePreference.isLogInState((Activity) context)) {
                                if (!TextUtils.isEmpty(expert_id)) {
                                    skip(1, expert_id, Expert_name);
                                }
                            } else {
                                LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        if (!TextUtils.isEmpty(expert_id)) {
                                            skip(1, expert_id, Expert_name);
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            }
                        } else {
                            last_time = System.currentTimeMillis();
                        }
                    }
                });
            } else if (status.equals("2")) {
                im_status.setBackgroundResource(R.drawable.recommend_vip_buy3);
                im_status.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the status 1/3/5 handler, but skip gets type 2, which is
                        // passed on to PayDetailActivity.
                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                            last_time = System.currentTimeMillis();
                            PersonSharePreference.setStringMes("expert_name", Expert_name);
                            PersonSharePreference.setStringMes("expert_desc", desc);
                            if (temp) {
                                Tools.expertPay(context, expert_id, false, StrUtil.toDouble(ProductVipShoopView.this.price_origin), false, Expert_name, "", "", "", 0.0, StrUtil.toDouble(ProductVipShoopView.this.block_num));
                            }

                            if (PersonSharePreference.isLogInState((Activity) context)) {
                                if (!TextUtils.isEmpty(expert_id)) {
                                    skip(2, expert_id, Expert_name);
                                }
                            } else {
                                LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        if (!TextUtils.isEmpty(expert_id)) {
                                            skip(2, expert_id, Expert_name);
                                        }
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            }
                        } else {
                            last_time = System.currentTimeMillis();
                        }
                    }
                });
            } else if (status.equals("4") || status.equals("6")) {
                im_status.setBackgroundResource(R.drawable.recommend_vip_buy4);
                im_status.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stopped sale: the guard still applies, so a fast second tap shows no
                        // tip.
                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                            last_time = System.currentTimeMillis();
                            Tips.showTips("停售中");
                        } else {
                            last_time = System.currentTimeMillis();
                        }
                    }
                });
            }
        }

    }

    /**
     * Goes straight to PayDetailActivity when mgr_super has a free entry, when mgr_super is null,
     * or when the "vip_member_show" preference is 1. Because && binds tighter than ||, a non-null
     * mgr_super with a null free entry and the preference at 0 takes the member payment path.
     */
    private void skip(final int type, final String expert_id, final String Expert_name) {
        if (detailBean.getMgr_super() != null && detailBean.getMgr_super().free != null || detailBean.getMgr_super() == null || PersonSharePreference.getIntmes("vip_member_show") == 1) {
            PayDetailActivity.show((Activity) context, type, expert_id, Expert_name, detailBean);
        } else {
            // The member payment uses the first block price, or "0" when the list is null or
            // empty; PayDetailActivity opens only after that payment reports success.
            String price = "0";

            if (detailBean.getBlockprice() != null && detailBean.getBlockprice().size() > 0) {
                VipListBean.DataBean.blockpriceBean blockpriceBean = detailBean.getBlockprice().get(0);
                price = blockpriceBean.getPrice();
            }
            MemberPayParamsModel model = new MemberPayParamsModel.Builder(detailBean.getUserid(), detailBean.getId(), 6, price).buildParamsBySuperMember(detailBean.getMgr_super());
            Tools.clickVipMember((Activity) getContext(), model, new MemberClickDialog.PayBackListener() {
                @Override
                public void success() {
                    PayDetailActivity.show((Activity) context, type, expert_id, Expert_name, detailBean);
                }
            });

        }
    }

    //多参数设置复用
    public void setDataForView(String price, VipListBean.DataBean.blockpriceBean bean, String status,
                               String expert_id, String Expert_name, String desc, boolean isHasPlayYear) {

        if (bean != null) {
            this.setDataForView(price, bean.getPrice(), bean.getBlock_num(), status, expert_id, Expert_name, desc, isHasPlayYear);
        }
    }

    /**
     * Set by the eight-argument overload below; gates the expertPay call in the buy handlers.
     */
    private boolean temp;
    private String price_origin;
    private String block_num;

    /**
     * temp is assigned after drawing, which still works because the click handlers read it only
     * when clicked; a null entry leaves the view and temp unchanged.
     */
    public void setDataForView(String price, VipListBean.DataBean.blockpriceBean bean, String status,
                               String expert_id, String Expert_name, String desc, boolean isHasPlayYear, boolean temp) {
        if (bean != null) {
            this.setDataForView(price, bean.getPrice(), bean.getBlock_num(), status, expert_id, Expert_name, desc, isHasPlayYear);
            this.temp = temp;
        }

    }

    /**
     * Posts the expert and user ids to the round-show endpoint. On code "9004" with at least one
     * period price it builds a list dialog; an empty list shows "暂无购买", and other codes do
     * nothing. Type 1 gives one confirm button, type 2 a renamed join button plus a second
     * skip-period button.
     */
    public void getVipreservation(final String expert_id, final String Expert_name, final int type) {
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("expert_id", expert_id);
            postBody.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_ROUNDSHOW);
        task.initPOST(postBody, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {

                    ObjectMapper m = new ObjectMapper();
                    // A parse failure or a missing field throws into the catch below, so no dialog
                    // appears and nothing is shown to the user.
                    final VipReservationBean vip_res_bean = m.readValue(result, VipReservationBean.class);
                    if (vip_res_bean.getMsg_code().equals("9004")) {
                        if (vip_res_bean.getData().getBlockprice().size() > 0) {
                            dialogs = new MyShoopdailog((Activity) context);
                            dialogs.showDialog(R.layout.recommended_vip3_dialog, 0, 0);
                            final VipShoopAdapter vipshoopadapter = new VipShoopAdapter((Activity) context);
                            ListView re_listview = (ListView) dialogs.findViewById(R.id.re_listview);
                            re_listview.setAdapter(vipshoopadapter);
                            vipshoopadapter.setList(vip_res_bean.getData().getBlockprice());
                            re_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The tapped entry is kept for the confirm buttons and
                                    // highlighted in the adapter.
                                    pricebean = vip_res_bean.getData().getBlockprice().get(position);
                                    vipshoopadapter.setSelectedPosition(position);
                                }
                            });
                            TextView tv_name = (TextView) dialogs.findViewById(R.id.tv_name);
                            TextView tv_maney = (TextView) dialogs.findViewById(R.id.tv_maney);
                            TextView tv_phone = (TextView) dialogs.findViewById(R.id.tv_phone);
                            tv_name.setText("购买" + Expert_name);
                            // An amount of exactly "0" is shown as "0.00"; any other string is
                            // shown as sent.
                            if (vip_res_bean.getData().getAmount().equals("0")) {
                                tv_maney.setText("0.00");
                            } else {
                                tv_maney.setText(vip_res_bean.getData().getAmount());
                            }
                            tv_phone.setText(vip_res_bean.getData().getMobilephone());
                            // Each button maps to a confimbuy (type, status) pair: type 1's
                            // confirm sends (1, 1), type 2's join sends (2, 1), and type 2's
                            // skip-period button sends (1, 2).
                            if (type == 1) {
                                ensure_btn = (Button) dialogs.findViewById(R.id.ensure_btn);
                                ensure_btn.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();
                                            // Without a phone number the user is sent to set one
                                            // and no request goes out; the dialog is still
                                            // dismissed and the selection is kept.
                                            if (vip_res_bean.getData().getMobilephone().equals("")) {
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                // The chosen entry is cleared after use so the next
                                                // dialog defaults to the first period again.
                                                if (pricebean != null) { //用户手动操作产生id
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            pricebean.getId(), 1, 1);
                                                    pricebean = null;
                                                } else {
                                                    //默认第一期
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            vip_res_bean.getData().getBlockprice().get(0).getId(), 1, 1);
                                                }
                                            }
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });
                            } else if (type == 2) {
                                ensure_btn = (Button) dialogs.findViewById(R.id.ensure_btn);
                                ensure_btn.setText("立即加入");
                                ensure_btn.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();
                                            if (vip_res_bean.getData().getMobilephone().equals("")) { //手机号码没有设置
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                if (pricebean != null) { //选择的期数
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            pricebean.getId(), 2, 1);
                                                    pricebean = null;
                                                } else {
                                                    //默认生成
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            vip_res_bean.getData().getBlockprice().get(0).getId(), 2, 1);
                                                }
                                            }
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });
                                // Only type 2 shows this button; it reserves the chosen or first
                                // period with status 2 instead of buying.
                                ensurenex_btn = (Button) dialogs.findViewById(R.id.ensurenex_btn);
                                ensurenex_btn.setVisibility(View.VISIBLE);
                                ensurenex_btn.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                            last_time = System.currentTimeMillis();
                                            if (vip_res_bean.getData().getMobilephone().equals("")) {
                                                ModifyPhoneActivity.show((Activity) context, vip_res_bean.getData().getMobilephone());
                                            } else {
                                                if (pricebean != null) { //跳期 ： 预约状态
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            pricebean.getId(), 1, 2);
                                                    pricebean = null;
                                                } else {
                                                    //默认跳期状态的预约
                                                    confimbuy(expert_id, vip_res_bean.getData().getMobilephone(),
                                                            vip_res_bean.getData().getBlockprice().get(0).getId(), 1, 2);
                                                }
                                            }
                                            dialogs.dismiss();
                                        } else {
                                            last_time = System.currentTimeMillis();
                                        }
                                    }
                                });
                            }
                            right_colse_img = (ImageView) dialogs.findViewById(R.id.right_colse_img);
                            right_colse_img.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing drops the selection so it does not carry into the
                                    // next dialog.
                                    pricebean = null;
                                    dialogs.dismiss();
                                }
                            });
                            // The dialog is shown only after the list and every button handler are
                            // set up.
                            dialogs.show();
                        } else {
                            Tips.showTips((Activity) context, "暂无购买");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError result) {
                result.printStackTrace();
                // On failure the waiting indicator is hidden before the error message is shown.
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, result.getMessage());
            }
        });

    }

    //预约跳期弹出框
    private void confimbuy(final String expert_id, final String phone, final String block_price_id, final int type, final int status) {
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("user_id", PersonSharePreference.getUserLogInId());
            postBody.put("expert_id", expert_id);
            postBody.put("phone", phone);
            postBody.put("block_price_id", block_price_id);
            postBody.put("type", type);
            postBody.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_CONFIRMBUY);
        task.initPOST(postBody, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper m = new ObjectMapper();
                    VipListBean vip_list = m.readValue(result, VipListBean.class);
                    if (vip_list.getMsg_code().equals("9004")) {
                        // This replaces the dialogs field, so the close handler below dismisses
                        // this confirm dialog.
                        dialogs = new MyShoopdailog((Activity) context);
                        dialogs.showDialog(R.layout.recommended_vip2_dialog, 0, 0);
                        TextView prompt_text = (TextView) dialogs.findViewById(R.id.prompt_text);
                        prompt_text.setText(vip_list.getMsg());
                        ensure_btn1 = (Button) dialogs.findViewById(R.id.ensure_btn1);
                        ensure_btn1.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                                    last_time = System.currentTimeMillis();
                                    // A reservation goes out with the status the confirm request
                                    // used, so a skip-period one stays so; a purchase with status 1.
                                    // Type 1 means reserve and type 2 means buy; other types send
                                    // nothing but still close the dialog.
                                    if (type == 1) { //预约
                                        buyRound(expert_id, phone, block_price_id, 1, status);
                                    } else if (type == 2) { //购买
                                        buyRound(expert_id, phone, block_price_id, 2, 1);
                                    }
                                    dialogs.dismiss();
                                } else {
                                    last_time = System.currentTimeMillis();
                                }

                            }
                        });
                        close_1x = (ImageView) dialogs.findViewById(R.id.right_colse_img);
                        close_1x.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogs.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError result) {
                result.printStackTrace();
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, result.getMessage());
            }
        });
    }

    /**
     * Final request to the buy-round endpoint. On code "9004" it shows "预订成功！" for type 1 or
     * "购买成功！" for type 2; other codes and parse errors give no message.
     */
    private void buyRound(String expert_id, String phone, String block_price_id, final int type, int status) {
        JSONObject postBody = new JSONObject();
        try {
            postBody.put("user_id", PersonSharePreference.getUserLogInId());
            postBody.put("expert_id", expert_id);
            postBody.put("phone", phone);
            postBody.put("block_price_id", block_price_id);
            postBody.put("type", type);
            postBody.put("status", status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask((Activity) context, AppIntefaceUrlConfig.VIP_BUYROUND);
        task.initPOST(postBody, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {

                    ObjectMapper m = new ObjectMapper();
                    // The reply is read with the same list bean as confimbuy; only its message
                    // code is used here.
                    VipListBean vip_list = m.readValue(result, VipListBean.class);
                    if (vip_list.getMsg_code().equals("9004")) {
                        if (type == 1) {
                            Tips.showTips((Activity) context, "预订成功！");
                        } else if (type == 2) {
                            Tips.showTips((Activity) context, "购买成功！");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError result) {
                result.printStackTrace();
                // As in the other requests, the waiting indicator is hidden and the failure
                // message shown.
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, result.getMessage());
            }
        });

    }

}
