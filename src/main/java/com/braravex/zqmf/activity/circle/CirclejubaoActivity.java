/*
 * Report screen for a post, a comment or a box. Three public show overloads pull the id, author id
 * and name out of different beans and pass them to one private launcher. setupViews fetches the
 * report reasons for the type into two parallel lists and shows them as a single-choice list.
 * Submit needs a chosen reason, then posts the report. Reply code "9004" closes the screen.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.MsgBoxDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 举报: type 1 帖子  2 评论  3 方案; 举报理由来自 reportTag, 提交到 userReport
 */
public class CirclejubaoActivity extends BasicActivity {

    private CommonTopView topview;
    private TextView tv_jubao_name;
    private ListView lv_jubao_tag;
    private EditText et_jubao_content;
    private TextView tv_jubao_submit;

    private String report_id;
    private String report_user_id;
    private String report_name;
    private int type;
    /**
     * tagIds and tagNames are filled in the same order, so one list position picks the same tag in
     * both.
     */
    private ArrayList<String> tagIds = new ArrayList<>();
    private ArrayList<String> tagNames = new ArrayList<>();

    /** 举报帖子 */
    public static void show(Activity activity, IntelligenceDetailBean.IntellDataBean bean, int type) {
        // A null bean gives empty strings instead of a NullPointerException.
        show(activity, bean == null ? "" : bean.getId(), bean == null ? "" : bean.getUser_id(),
                bean == null ? "" : bean.getUser_name(), type);
    }

    /** 举报评论 */
    public static void show(Activity activity, ADetailListBean bean, int type) {
        show(activity, bean == null ? "" : bean.getId(), bean == null ? "" : bean.getUser_id(),
                bean == null ? "" : bean.getNick_name(), type);
    }

    /** 举报方案 */
    public static void show(Activity activity, String boxID, MsgBoxDetailBean bean, int type) {
        // For a box, the reported id comes from boxID and not from the bean.
        show(activity, boxID, bean == null ? "" : bean.getBox_user_id(),
                bean == null ? "" : bean.getNickname(), type);
    }

    private static void show(Activity activity, String id, String user_id, String name, int type) {
        Intent intent = new Intent(activity, CirclejubaoActivity.class);
        Bundle b = new Bundle();
        b.putString("report_id", id);
        b.putString("report_user_id", user_id);
        b.putString("report_name", name);
        b.putInt("type", type);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        report_id = params.getString("report_id");
        report_user_id = params.getString("report_user_id");
        report_name = params.getString("report_name");
        // Defaults to 0 when the extra is absent.
        type = params.getInt("type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_jubao);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("举报");
        tv_jubao_name = (TextView) findViewById(R.id.tv_jubao_name);
        // A null name shows as empty after the prefix.
        tv_jubao_name.setText("举报 " + (report_name == null ? "" : report_name));
        lv_jubao_tag = (ListView) findViewById(R.id.lv_jubao_tag);
        // Single choice lets getCheckedItemPosition return the one chosen row.
        lv_jubao_tag.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        et_jubao_content = (EditText) findViewById(R.id.et_jubao_content);
        tv_jubao_submit = (TextView) findViewById(R.id.tv_jubao_submit);
        tv_jubao_submit.setOnClickListener(this);
        getReportTag();
    }

    /** 举报理由列表 */
    private void getReportTag() {
        JSONObject params = new JSONObject();
        try {
            params.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_REPORTAG).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                try {
                    // optJSONArray returns null when "data" is missing or is not an array. The
                    // loop condition guards against that, leaving both lists empty.
                    JSONArray data = new JSONObject(content).optJSONArray("data");
                    // Both lists are cleared before refilling, so a reload does not duplicate the
                    // reasons.
                    tagIds.clear();
                    tagNames.clear();
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject tag = data.getJSONObject(i);
                        tagIds.add(tag.optString("id"));
                        tagNames.add(tag.optString("tag_name"));
                    }
                    lv_jubao_tag.setAdapter(new ArrayAdapter<String>(CirclejubaoActivity.this,
                            android.R.layout.simple_list_item_single_choice, tagNames));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(CirclejubaoActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tv_jubao_submit) {
            int checked = lv_jubao_tag.getCheckedItemPosition();
            // INVALID_POSITION means nothing is chosen, for example before the reasons load. The
            // size check stops a stale position. Example: with 3 reasons and row 1 checked,
            // tagIds.get(1) is sent.
            if (checked == AdapterView.INVALID_POSITION || checked >= tagIds.size()) {
                Tips.showTips(this, "请选择举报理由");
                return;
            }
            submitReport(tagIds.get(checked));
        }
    }

    private void submitReport(String tag_id) {
        // The waiting tip is hidden in both callbacks.
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("report_id", report_id);
            params.put("report_user_id", report_user_id);
            params.put("type", type);
            params.put("tag_id", tag_id);
            // The extra text is optional and is sent untrimmed, so it may be empty.
            params.put("content", et_jubao_content.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_USERREPORT).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                Tips.hiddenWaitingTips(CirclejubaoActivity.this);
                try {
                    JSONObject obj = new JSONObject(content);
                    Tips.showTips(CirclejubaoActivity.this, obj.optString("msg"));
                    // The screen closes only on code "9004"; otherwise it stays open so the user
                    // can try again.
                    if ("9004".equals(obj.optString("msg_code"))) {
                        finish();
                    }
                } catch (Exception e) {
                    Tips.showTips(CirclejubaoActivity.this, "举报失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(CirclejubaoActivity.this);
                Tips.showTips(CirclejubaoActivity.this, error.getMessage());
            }
        });
    }
}
