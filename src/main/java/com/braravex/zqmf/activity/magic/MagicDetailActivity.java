/*
 * Shows the detail page for one match: a title bar with team names and score, a MagicDetailView
 * filled section by section, a loading view and a share button. show packs a MagicIndexBean into
 * the intent and onInitParams reads it back. setupViews then fires two independent POST requests,
 * one for the score shown in the title view and one for the detail data. The detail response's
 * required parts decide between hiding the loading view and showing failure, while each optional
 * section is skipped on its own if it can't be read. The share button opens ShareActivity with
 * whatever share data has been stored.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.magic.bean.DetailBean;
import com.braravex.zqmf.activity.magic.bean.LeiCanBean;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 足球魔方详情页
 */
public class MagicDetailActivity extends BasicActivity implements View.OnClickListener {
    private MagicDetailView magicdetailview;
    private LoadingView loadingview;
    private MagicIndexBean titleBean;//带过来的数据，用来显示顶部标题栏
    private MagicTitleView magictitleview;
    private CommonTopView topview;
    private TextView shareText;//分享按钮
    /**
     * Created empty so the share button has data even before or without a successful load; it is
     * filled field by field from the response's share object.
     */
    private ShareDataBean shareBean = new ShareDataBean();//分享数据


    /**
     * The bean goes under the key "bean", the same key onInitParams reads, so the two must change
     * together.
     */
    public static void show(Activity activity, MagicIndexBean b) {
        Intent intent = new Intent(activity, MagicDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", b);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        titleBean = (MagicIndexBean) params.getSerializable("bean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.magic_detail_layout);
        initview();
        // Exceptions here, such as from a missing bean, are swallowed so the page still loads and
        // both requests are still sent.
        try {
            magictitleview.setTeamName(titleBean.getHome_team_name(), titleBean.getAway_team_name(), titleBean.getMatch_number(), titleBean.getDistime());
        } catch (Exception e) {
        }

        // The score request uses the gsm id; the detail request uses the jc match id plus the
        // logged-in user id.
        getTask();
        getDataTask();
    }

    /**
     * 获取比分数据
     */
    private void getTask() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("match_id", titleBean.getGsm_id());
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(MagicDetailActivity.this, AppIntefaceUrlConfig.SCORE_DETAIL_URL);
        // Only the title view depends on this response. A parse error or a failed request is
        // printed, and the rest of the page is unaffected.
        task.initPOST(jo, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    MatchBaseBean bean = mapper.readValue(result, MatchBaseBean.class);
                    if (bean != null) {
                        magictitleview.setValue(bean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDataTask() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("match_id", titleBean.getJc_match_id());
            jo.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(MagicDetailActivity.this, AppIntefaceUrlConfig.MAGIC_DETAIL_URL);
        task.initPOST(jo, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // data, odds, the DetailBean mapping and info are required: a failure in any
                    // of them aborts the whole parse and shows the loading failure state.
                    JSONObject JO = new JSONObject(result);
                    JSONObject jsonObject = JO.getJSONObject("data");
                    JSONObject jo_odds = new JSONObject(jsonObject.getString("odds"));
                    magicdetailview.setMagicPointViewFun(jo_odds, titleBean.getGsm_id());
                    DetailBean bean = mapper.readValue(jsonObject.toString(), DetailBean.class);
                    magicdetailview.initDetailFun(bean);
                    // Each optional section has its own try, so a missing or malformed sudi,
                    // neican, fxsxs, zhuanjia or share block only skips that section.
                    try {
                        LeiCanBean bean2 = mapper.readValue(jsonObject.getString("sudi"), LeiCanBean.class);
                        magicdetailview.setSDViewFun(bean2);
                    } catch (Exception e) {
                    }
                    try {
                        LeiCanBean bean3 = mapper.readValue(jsonObject.getString("neican"), LeiCanBean.class);
                        magicdetailview.setLCViewFun(bean3);
                    } catch (Exception e) {
                    }
                    try {
                        LeiCanBean bean4 = mapper.readValue(jsonObject.getString("fxsxs"), LeiCanBean.class);
                        magicdetailview.setFxsxsViewFun(bean4);
                    } catch (Exception e) {
                    }
                    try {
                        JSONArray jo_zhuanjia = new JSONArray(jsonObject.getString("zhuanjia"));
                        magicdetailview.setExpertFun(jo_zhuanjia);
                    } catch (Exception e) {
                    }
                    try {
                        // If one of the four share keys is missing, the fields set before it keep
                        // their new values and the later ones keep their previous values.
                        JSONObject shareJo = jsonObject.getJSONObject("share");
                        shareBean.setShare_title(shareJo.getString("show_title"));
                        shareBean.setShare_text(shareJo.getString("show_content"));
                        shareBean.setShare_http_url(shareJo.getString("show_url"));
                        shareBean.setShare_image_url(shareJo.getString("show_image"));
                    } catch (Exception e) {
                    }

                    JSONArray jo_info = new JSONArray(jsonObject.getString("info"));
                    magicdetailview.setSLZYFun(jo_info);
                    // The loading view is hidden only after every required section has been
                    // applied.
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }


    private void initview() {
        magicdetailview = (MagicDetailView) findViewById(R.id.magicdetailview);
        magictitleview = (MagicTitleView) findViewById(R.id.magictitleview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Retrying from the loading view reruns only the detail request, not the score request.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("足球魔方");
        shareText = topview.getRightTextView();
        shareText.setVisibility(View.VISIBLE);
        shareText.setText("分享");
        shareText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity. The loading view restarts its spinner and reloads the
        // detail data, and the share text opens ShareActivity with the current shareBean.
        if (v == loadingview) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.loading();
            getDataTask();
        } else if (v == topview.getRightTextView()) {
            ShareActivity.show(MagicDetailActivity.this, shareBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the simple class name, and onPause passes the same name to onPageEnd
        // so that start and end pair up.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
