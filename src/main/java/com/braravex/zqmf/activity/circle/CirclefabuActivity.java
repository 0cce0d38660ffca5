/*
 * Builds a post from a title, a body and an optional image, then submits it to a station. show()
 * packs the station id, title and image bytes into the extras; onInitParams reads them, and
 * setupViews previews the image. Send checks both fields and raises the waiting tip. With an image
 * it calls uploadImg, which passes the returned address to addPost; without one it calls addPost
 * directly with null. The waiting tip stays up across both requests and is hidden at each point
 * where the chain ends.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 发布帖子到情报站 station_id("0" 为不指定情报站); 带图片(如投注晒单截图)时先上传图片再发帖
 */
public class CirclefabuActivity extends BasicActivity {

    private CommonTopView topview;
    private EditText et_fabu_title;
    private EditText et_fabu_content;
    private ImageView iv_fabu_img;
    private TextView tv_fabu_send;

    private String station_id;
    private String station_title;
    /**
     * Optional image bytes. Null means a text-only post, and this field alone decides whether the
     * upload step runs.
     */
    private byte[] imgData;

    public static void show(Activity activity, String station_id, String title) {
        // The text-only overload passes a null image.
        show(activity, station_id, title, null);
    }

    public static void show(Activity activity, String station_id, String title, byte[] data) {
        Intent intent = new Intent(activity, CirclefabuActivity.class);
        Bundle b = new Bundle();
        b.putString("station_id", station_id);
        b.putString("title", title);
        b.putByteArray("data", data);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        station_id = params.getString("station_id");
        station_title = params.getString("title");
        imgData = params.getByteArray("data");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_fabu);
        topview = (CommonTopView) findViewById(R.id.topview);
        // The screen title falls back to a generic title when the station title is null or empty.
        topview.setAppTitle(TextUtils.isEmpty(station_title) ? "发布帖子" : station_title);
        et_fabu_title = (EditText) findViewById(R.id.et_fabu_title);
        et_fabu_content = (EditText) findViewById(R.id.et_fabu_content);
        iv_fabu_img = (ImageView) findViewById(R.id.iv_fabu_img);
        tv_fabu_send = (TextView) findViewById(R.id.tv_fabu_send);
        tv_fabu_send.setOnClickListener(this);
        if (imgData != null) {
            // The image is decoded only for the preview; the raw bytes are what gets uploaded.
            iv_fabu_img.setImageBitmap(BitmapFactory.decodeByteArray(imgData, 0, imgData.length));
            iv_fabu_img.setVisibility(View.VISIBLE);
        } else {
            iv_fabu_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_fabu_send) {
            String title = et_fabu_title.getText().toString().trim();
            String content = et_fabu_content.getText().toString().trim();
            // Both fields are trimmed and checked in order, so only the first missing field is
            // reported.
            if (TextUtils.isEmpty(title)) {
                Tips.showTips(this, "请输入标题");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                Tips.showTips(this, "请输入内容");
                return;
            }
            // The tip is shown once here and hidden in the callback of whichever request ends the
            // chain.
            Tips.showWaitingTips(this);
            if (imgData != null) {
                uploadImg(title, content);
            } else {
                addPost(title, content, null);
            }
        }
    }

    /** 图片以 Base64 上传, 返回的 data 是图片地址 */
    private void uploadImg(final String title, final String content) {
        JSONObject params = new JSONObject();
        try {
            // The bytes are Base64-encoded, with line breaks in DEFAULT mode, and then URL-encoded
            // as UTF-8. If encoding throws, "img" is left out, but the request is still sent.
            params.put("img", URLEncoder.encode(Base64.encodeToString(imgData, Base64.DEFAULT), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json);
                    // Only msg_code "9004" counts as success. addPost then takes over the waiting
                    // tip, so the return skips the hide below.
                    if ("9004".equals(obj.optString("msg_code"))) {
                        addPost(title, content, obj.getString("data"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when the code is not "9004" or when the response cannot be parsed.
                Tips.hiddenWaitingTips(CirclefabuActivity.this);
                Tips.showTips(CirclefabuActivity.this, "上传图片失败");
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(CirclefabuActivity.this);
                Tips.showTips(CirclefabuActivity.this, error.getMessage());
            }
        });
    }

    private void addPost(String title, String content, String img) {
        JSONObject param = new JSONObject();
        try {
            // The image array is empty for a text-only post and holds one address otherwise.
            JSONArray pic_array = new JSONArray();
            if (img != null) {
                pic_array.put(img);
            }
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("user_name", PersonSharePreference.getNickName());
            param.put("user_img", PersonSharePreference.getUserImgURL());
            param.put("img", pic_array);
            param.put("title", title);
            param.put("content", content);
            param.put("posts_tag", new JSONArray());
            param.put("station_id", station_id);
            // Vote and box are sent switched off, each with an empty array.
            param.put("is_vote", 0);
            param.put("vate_data", new JSONArray());
            param.put("is_box", 0);
            param.put("box_data", new JSONArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_ADDPOST).initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.hiddenWaitingTips(CirclefabuActivity.this);
                try {
                    JSONObject json = new JSONObject(response);
                    // The server's message is shown on every parsed reply, successful or not.
                    Tips.showTips(CirclefabuActivity.this, json.optString("msg"));
                    if ("9004".equals(json.optString("msg_code"))) {
                        // 情报站列表等页面收到 BaseBean 后刷新
                        EventBus.getDefault().post(new BaseBean());
                        finish();
                    }
                } catch (Exception e) {
                    // An unparsable reply shows a generic failure tip and keeps the screen open,
                    // so the user can send again.
                    Tips.showTips(CirclefabuActivity.this, "发布失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(CirclefabuActivity.this);
                Tips.showTips(CirclefabuActivity.this, error.getMessage());
            }
        });
    }
}
