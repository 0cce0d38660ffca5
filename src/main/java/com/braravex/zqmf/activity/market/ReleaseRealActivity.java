/*
 * Lets the user publish one of their bet orders, identified by the orderSn passed to show, as a
 * recommendation with a title, an analysis and a charging choice. Setup pre-fills the title, then
 * requests the order's recommendation data, whose parsed bean is kept in mBean and drawn by
 * showData. The paired option views set secretType (2 or 3) and brokerageType (0 free, 1 charged),
 * and the commit button sends these with the texts to the save endpoint. After a successful save
 * it posts an empty BetOrderBean on EventBus and closes. The order-info and rule clicks, and the
 * follower count, depend on mBean being loaded first.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.BetOrderBean;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.FlowLayout;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class ReleaseRealActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * Read from the "orderSn" entry of the bundle given to onInitParams; sent as order_id by both
     * requests, and stays null if the entry is absent.
     */
    private String orderSn;
    private CommonTopView topView;
    private FlowLayout flChargeBonus;
    private EditText etSchemeTitle, etSchemeAnalysis;
    private TextView tvRealTitlte, tvRealTime, tvRealOrderPrice, tvRealBonus, tvReadlBetMsg, tvRealMark,
            tvRealUpto, tvRealCloes, tvChargeFree, tvChargeBonus, tvChargeBonusMark;
    private TextView tvRealNumber;
    /**
     * 2 while the "upto" option is selected and 3 for the other option; sent as secret_type.
     */
    private int secretType=2;
    //分成(即收费设置)类型（0免费跟单，1收费跟单）
    private int brokerageType=1;
    /**
     * Null until the recommendation request succeeds; every click path that reads it checks for
     * null first.
     */
    private BetOrderBean mBean;

    /**
     * Does nothing for a null activity; the extra key must match the one read in onInitParams.
     */
    public static void show(Activity activity, String orderSn) {
        if (activity != null) {
            Intent intent = new Intent(activity, ReleaseRealActivity.class);
            intent.putExtra("orderSn", orderSn);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        if (null != bundle) {
            orderSn = bundle.getString("orderSn");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_release_real);
        initView();
    }

    private void initView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle(R.string.real_release_remm);

        tvRealTitlte = (TextView) findViewById(R.id.tv_real_title);
        tvRealNumber = (TextView) findViewById(R.id.tv_real_number);
        tvChargeBonusMark = (TextView) findViewById(R.id.tv_real_charge_bonus_mark);

        tvRealTime = (TextView) findViewById(R.id.tv_real_time);
        tvRealOrderPrice = (TextView) findViewById(R.id.tv_real_order_price);
        tvRealBonus = (TextView) findViewById(R.id.tv_real_bonus);
        tvReadlBetMsg = (TextView) findViewById(R.id.tv_real_bet_msg);
        tvRealMark = (TextView) findViewById(R.id.tv_real_mark);
        tvRealUpto = (TextView) findViewById(R.id.tv_real_upto);
        tvRealCloes = (TextView) findViewById(R.id.tv_real_cloes);
        tvChargeFree = (TextView) findViewById(R.id.tv_real_charge_free);

        etSchemeAnalysis = (EditText) findViewById(R.id.et_real_scheme_analysis);
        etSchemeTitle = (EditText) findViewById(R.id.et_real_scheme_title);

        tvChargeBonus =(TextView) findViewById(R.id.tv_real_charge_bonus);

        tvRealUpto.setOnClickListener(this);
        tvRealCloes.setOnClickListener(this);
        tvChargeFree.setOnClickListener(this);
        tvChargeBonus.setOnClickListener(this);
        findViewById(R.id.tv_real_lift).setOnClickListener(this);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.rl_order_info).setOnClickListener(this);
        // The title is pre-filled from a format string and the stored nickname, so the empty-title
        // check in onSubmit only fires if the user clears it.
        etSchemeTitle.setText(String.format(getString(R.string.real_scheme_hint),PersonSharePreference.getNickName()));
        // The request is asynchronous, so the two selections below are applied before any data
        // arrives.
        loadData();//showData on network data
        // These initial selections match the field defaults secretType 2 and brokerageType 1.
        tvRealUpto.setSelected(true);
        tvChargeBonus.setSelected(true);
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_release_real;
    }

    @Override
    public void noDataClick(int i) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_order_info:
                if(mBean!=null){
                    ClutterFunction.pageShow(this,mBean.getJump(),"",0,"");
                }
                break;
            case R.id.tv_real_lift:
                if(mBean!=null){
                    ReleaseRealRuleActivity.show(this,mBean.getRule());
                }
                break;
            case R.id.tv_real_upto:
                tvRealUpto.setSelected(true);
                tvRealCloes.setSelected(false);
                secretType = 2;
                break;
            case R.id.tv_real_cloes:
                tvRealUpto.setSelected(false);
                tvRealCloes.setSelected(true);
                secretType = 3;
                break;
            // Free mode hides the share-percent mark and shows the free follower count; without a
            // loaded bean only the selection and type change.
            case R.id.tv_real_charge_free:
                tvChargeFree.setSelected(true);
                tvChargeBonus.setSelected(false);
                tvChargeBonusMark.setVisibility(View.GONE);
                brokerageType =0;
                if(mBean!=null){
                    showRealNumber(mBean.getFree_can_follow_num());
                }
                break;
            case R.id.tv_real_charge_bonus:
                tvChargeFree.setSelected(false);
                tvChargeBonus.setSelected(true);
                tvChargeBonusMark.setVisibility(View.VISIBLE);
                brokerageType = 1;
                if(mBean!=null){
                    // The charged count is turned into a string with +"" because showRealNumber
                    // takes a String.
                    showRealNumber(mBean.getCan_follow_num()+"");
                }
                break;
            case R.id.btn_commit:
                onSubmit();
                break;
        }
    }

    /**
     * Takes the bean's can_follow_num_wenan template, replaces its first "%d" with the given
     * number wrapped in a red font tag, and renders the result as HTML; for a template "up to %d"
     * and "5" it shows "up to 5" with 5 in red. It reads mBean, so callers call it only after
     * mBean is set.
     */
    private void showRealNumber(String can_follow_num) {
        StringBuffer buffer = new StringBuffer(mBean.getCan_follow_num_wenan());
        int index = buffer.indexOf("%d");
        buffer.replace(index,index+2,"<font color='#E33C1C'>"+can_follow_num+"</font>");
        tvRealNumber.setText(Html.fromHtml(buffer.toString()));
    }

    private void onSubmit() {

        closeInput();
        String title = etSchemeTitle.getText().toString();
        // TextUtils.isEmpty is true for null or "", so a title of only spaces still passes.
        if(TextUtils.isEmpty(title)){
            Toast.makeText(this,R.string.real_no_title,Toast.LENGTH_SHORT).show();
            return;
        }
        if(secretType==-1){
            Toast.makeText(this,R.string.real_no_secret,Toast.LENGTH_SHORT).show();
            return;
        }
        if(brokerageType==-1){
            Toast.makeText(this,R.string.real_no_brokerage,Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",orderSn);
            jsonObject.put("secret_type",secretType);
            jsonObject.put("brokerage_type",brokerageType);
            jsonObject.put("description",etSchemeAnalysis.getText().toString());
            jsonObject.put("title",title);
            // Without a loaded bean the request carries only order_id, the two types, description
            // and title.
            if(mBean!=null){
                jsonObject.put("bonus_share_percent",mBean.getBonus_share_percent());
                jsonObject.put("can_follow_num",brokerageType==0?mBean.getFree_can_follow_num():mBean.getCan_follow_num());
                // JSONObject.put replaces an existing key, so the final bonus_share_percent is 0
                // in free mode and the bean's percent otherwise; can_follow_num is the free count
                // for type 0 and the charged count for type 1.
                if(brokerageType == 0){
                    //免费收费，分享奖励为0
                    jsonObject.put("bonus_share_percent",0);
                }else{
                    jsonObject.put("bonus_share_percent",mBean.getBonus_share_percent());
                }
                jsonObject.put("can_follow_num",brokerageType ==0?mBean.getFree_can_follow_num():mBean.getCan_follow_num());
            }

        }catch (Exception e){
            // A JSON error is only logged; the request below is still sent with whatever keys were
            // already set.
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_SAVE).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    Toast.makeText(ReleaseRealActivity.this,R.string.real_commit_success,Toast.LENGTH_SHORT).show();


                    //先发出一个空bean当信号，通知实单列表刷新
                    EventBus.getDefault().post(new BetOrderBean());
                    // The event is posted before finishing so that a registered list screen can
                    // reload while this one closes.
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError taskError) {
                // On failure the screen stays open with the error message shown, so the user can
                // submit again.
                taskError.printStackTrace();
                Toast.makeText(ReleaseRealActivity.this,taskError.getMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loadData() {
        //LAIBET_ORDER_RECOMMEND
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("order_id",orderSn);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The response is parsed with the inherited mapper and drawn by showData inside the same
        // try, so a parse error or an exception while filling views ends in the loading-fail state
        // rather than hiding the loader.
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_RECOMMEND).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    BetOrderBean betOrderBean = mapper.readValue(result,BetOrderBean.class);
                    showData(betOrderBean);
                    hideLoading();
                }catch (Exception e){
                    e.printStackTrace();
                    showLoadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError taskError) {
                taskError.printStackTrace();
                showLoadingFail();
            }
        });

    }

    /**
     * A null bean leaves the views and mBean unchanged; otherwise the bean is stored before any
     * view is filled.
     */
    private void showData(BetOrderBean bean) {
        if(bean!=null){
            mBean =bean;
            tvRealTitlte.setText(bean.getOrder_type());
            tvRealTime.setText(Tools.timeStamp2Date(bean.getCreated_time(),null));
            tvRealOrderPrice.setText(Html.fromHtml(String.format(getString(R.string.real_order_price),
                    "<font color='#e86516'>"+bean.getEach_price()+bean.getMoney_unit()+"</font>")));
            // When the minimum bonus is present and parses to 0, only the maximum with its unit is
            // shown; otherwise a range is shown, e.g. min "10" and max "120" become "10-120"
            // followed by the unit. A minimum that is not a number throws NumberFormatException,
            // which ends in the fail state.
            if(bean.getExpected_return_multiple_min_bonus()!=null
                    && Double.parseDouble(bean.getExpected_return_multiple_min_bonus())== 0){
                tvRealBonus.setText(Html.fromHtml(String.format(getString(R.string.real_order_bonus),
                        "<font color='#e86516'>"+bean.getExpected_return_multiple_max_bonus()+bean.getMoney_unit()+"</font>")));
            }else{
                tvRealBonus.setText(Html.fromHtml(String.format(getString(R.string.real_order_bonus),
                        "<font color='#e86516'>"+bean.getExpected_return_multiple_min_bonus()+"-"+bean.getExpected_return_multiple_max_bonus()+bean.getMoney_unit()+"</font>")));
            }
            tvReadlBetMsg.setText(Html.fromHtml(String.format(getString(R.string.real_bet_msg),
                    "<font color='#596380'>"+bean.getPass_the_betting()+"</font>")));
            tvRealMark.setText(bean.getNotice());
            // The initial count uses the charged figure, matching the default brokerageType of 1.
            showRealNumber(bean.getCan_follow_num()+"");
            // The mark text is the bean's percent followed by a fixed suffix; it stays hidden
            // while free mode is selected.
            tvChargeBonusMark.setText(bean.getBonus_share_percent()+"%分成");
        }
    }

}
