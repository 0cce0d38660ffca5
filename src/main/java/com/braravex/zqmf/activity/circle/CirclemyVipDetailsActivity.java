/*
 * Shows one VIP plan's details and lets the user buy or renew it. show packs type and extension
 * into the intent and onInitParams reads them back. setupViews builds the views and calls
 * getVipConfig at once; its POST response fills the title, end time, slogan, image, button label
 * and the privilege list adapter. The buy button passes type on to MyVipAdapter's day-selection
 * flow.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MyVipAdapter;
import com.braravex.zqmf.activity.circle.adapter.MypageVipitemAdapter;
import com.braravex.zqmf.activity.circle.bean.MypageVipBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * VIP详情(名家荐彩 VIP): 图片, 名称, 到期时间, 特权列表; extension 为 "1" 时不能购买
 */
public class CirclemyVipDetailsActivity extends BasicActivity {

    private CommonTopView topview;
    private ImageView iv_vip_img;
    private TextView tv_vip_title, tv_vip_endtime, tv_vip_slogan, tv_vip_buy;
    private ListView lv_vip_privileged;
    private MypageVipitemAdapter adapter;

    protected String type;
    protected String extension;

    /**
     * Public entry point; it passes this class so the protected overload does the packing.
     */
    public static void show(Activity activity, String type, String extension) {
        show(activity, CirclemyVipDetailsActivity.class, type, extension);
    }

    /**
     * Takes the target class as a parameter, so a subclass can reuse the same "type" and
     * "extension" extras; the keys must match the ones read in onInitParams.
     */
    protected static void show(Activity activity, Class<?> cls, String type, String extension) {
        Intent intent = new Intent(activity, cls);
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("extension", extension);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        type = params.getString("type");
        extension = params.getString("extension");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_myvipdetails_layout);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("VIP详情");
        iv_vip_img = (ImageView) findViewById(R.id.iv_vip_img);
        tv_vip_title = (TextView) findViewById(R.id.tv_vip_title);
        tv_vip_endtime = (TextView) findViewById(R.id.tv_vip_endtime);
        tv_vip_slogan = (TextView) findViewById(R.id.tv_vip_slogan);
        tv_vip_buy = (TextView) findViewById(R.id.tv_vip_buy);
        tv_vip_buy.setOnClickListener(this);
        // Relies on extension already being set by onInitParams. "1" hides the buy button; any
        // other value, including null, shows it.
        tv_vip_buy.setVisibility("1".equals(extension) ? View.GONE : View.VISIBLE);
        lv_vip_privileged = (ListView) findViewById(R.id.lv_vip_privileged);
        adapter = new MypageVipitemAdapter(this);
        lv_vip_privileged.setAdapter(adapter);
        getVipConfig();
    }

    private void getVipConfig() {
        // Sends user_id, type and extension. A JSONException while building only logs, so the
        // request still goes out with whatever fields were put.
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
            object.put("type", type);
            object.put("extension", extension);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.USER_GETVIPCONFIG).initPOST(object, false, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // The same payload is parsed twice: Jackson maps the top-level fields into
                    // vipDataBean, and obj is kept only to pull out the privileged array below.
                    JSONObject obj = new JSONObject(data);
                    MypageVipBean.vipDataBean bean = mapper.readValue(data, MypageVipBean.vipDataBean.class);
                    topview.setAppTitle(bean.getTitle());
                    tv_vip_title.setText(bean.getTitle());
                    tv_vip_endtime.setText(bean.getVip_endtime());
                    tv_vip_slogan.setText(bean.getVip_slogan());
                    GlideImageUtil.getInstance().glideLoadImage(CirclemyVipDetailsActivity.this, bean.getImage(), iv_vip_img, R.drawable.alerts_new_jingh);
                    // Status "1" means the user already holds this VIP, so the button reads renew;
                    // anything else, including null, reads open.
                    if ("1".equals(bean.getStatus())) {
                        tv_vip_buy.setText("续订");
                    } else {
                        tv_vip_buy.setText("开通");
                    }
                    // A missing privileged key falls back to "[]", which gives an empty list
                    // instead of a parse error; for example {"privileged":[{..},{..}]} yields two
                    // rows.
                    ArrayList<MypageVipBean.privilegedBean> privileged = mapper.readValue(obj.optString("privileged", "[]"),
                            new TypeReference<ArrayList<MypageVipBean.privilegedBean>>() {
                            });
                    adapter.setData(privileged);
                } catch (Exception e) {
                    // Any parse failure stops here, leaving the fields already set above in place
                    // and the list unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network or server failure only shows the error message; the views keep their
                // layout defaults.
                Tips.showTips(CirclemyVipDetailsActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tv_vip_buy) {
            // 选择天数并用魔币购买, 与我的VIP列表的购买弹框相同
            new MyVipAdapter(this).getVipDays(type);
        }
    }
}
