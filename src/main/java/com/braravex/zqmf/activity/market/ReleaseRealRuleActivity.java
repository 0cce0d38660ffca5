/*
 * Shows the rules for publishing orders as HTML text. When launched with a non-empty "content"
 * extra it renders that text at once and hides the loader. Otherwise it posts an empty JSON body
 * to the rule endpoint, parses the reply into a BetOrderDetailBean and renders its rule, switching
 * to the loading-fail state on any error.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.BetOrderDetailBean;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

public class ReleaseRealRuleActivity extends BaseLoadingActivity {

    private CommonTopView topView;
    private String content;

    /**
     * Launching without content always leads to the network request in setupViews.
     */
    public static void show(Activity activity){
        if(activity != null){
            activity.startActivity(new Intent(activity,ReleaseRealRuleActivity.class));
        }
    }
    public static void show(Activity activity,String content){
        if(activity != null){
            Intent intent = new Intent(activity,ReleaseRealRuleActivity.class);
            intent.putExtra("content",content);
            activity.startActivity(intent);
        }
    }
    @Override
    protected void onInitParams(Bundle bundle) {
        // content stays null when no bundle is given, which sends setupViews down the network
        // path.
        if(null != bundle){
            content = bundle.getString("content");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_rule);
        topView = (CommonTopView) findViewById(R.id.topview);
        topView.setAppTitle(R.string.real_release_remm_rule);
        // Null and "" are both treated as missing content.
        if(TextUtils.isEmpty(content)){
            loadData();
        }else{
            ((TextView)findViewById(R.id.tv_real_rule)).setText(Html.fromHtml(content));
            // No request is made on this path, so the loader is hidden directly.
            hideLoading();
        }
    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_real_rule;
    }

    @Override
    public void noDataClick(int i) {

    }

    @Override
    public void loadData() {
        super.loadData();
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_RULE).initPOST(new JSONObject(), new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A local mapper is configured leniently: unknown fields are ignored, an empty
                    // string is accepted as a null object, and unknown enum values become null.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    BetOrderDetailBean betOrderDetailBean = mapper.readValue(result, BetOrderDetailBean.class);
                    ((TextView)findViewById(R.id.tv_real_rule)).setText(Html.fromHtml(betOrderDetailBean.getRule()));
                    hideLoading();
                }catch (Exception e){
                    // Parse errors and exceptions while setting the text end here, replacing the
                    // content with the fail state.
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
}
