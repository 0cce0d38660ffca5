/*
 * Creates a new intelligence station, or edits one when started with a positive station_id. Setup
 * loads the tag list first. Only then, in edit mode, does it fetch the existing station, so saved
 * tags can be matched by name against the grid. Grid positions stay aligned with tags because the
 * adapter is built from tagNames in the same order. A picked image is uploaded at once and the
 * returned URL is kept in imgUrl. submit sends imgUrl with the title, introduction and checked tag
 * ids to the create or the update endpoint.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * 创建情报站; 带 station_id 时为修改(先取 stationInfo, 提交 updateStationInfo)
 */
public class CreateCircleActivity extends BasicActivity {

    private CommonTopView topview;
    private ImageView iv_create_circle_img;
    private EditText et_create_circle_title;
    private EditText et_create_circle_intro;
    private GridView gv_create_circle_tag;
    private TextView tv_create_circle_submit;

    /**
     * 0 means create mode. Any positive value switches the title, triggers the prefill request,
     * picks the update endpoint and adds station_id to the body.
     */
    private int station_id = 0;
    /**
     * The URL sent as img; it stays "" until an upload succeeds or edit mode fills it in.
     */
    private String imgUrl = "";
    /**
     * tags and tagNames are parallel lists: grid position i shows tagNames.get(i) and stands for
     * tags.get(i).
     */
    private ArrayList<LableBean> tags = new ArrayList<>();
    private ArrayList<String> tagNames = new ArrayList<>();
    private CircleUserCBean stationInfo;

    public static void show(Activity activity) {
        // Create mode goes through the same launcher with id 0.
        show(activity, 0);
    }

    public static void show(Activity activity, int station_id) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        intent.putExtra("station_id", station_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // A missing extra defaults to 0, which means create mode.
        station_id = params.getInt("station_id", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_create);
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(station_id > 0 ? "修改情报站" : "创建情报站");
        iv_create_circle_img = (ImageView) findViewById(R.id.iv_create_circle_img);
        iv_create_circle_img.setOnClickListener(this);
        et_create_circle_title = (EditText) findViewById(R.id.et_create_circle_title);
        et_create_circle_intro = (EditText) findViewById(R.id.et_create_circle_intro);
        gv_create_circle_tag = (GridView) findViewById(R.id.gv_create_circle_tag);
        // Multiple-choice mode is what makes getCheckedItemPositions in submit return the
        // selection.
        gv_create_circle_tag.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE);
        tv_create_circle_submit = (TextView) findViewById(R.id.tv_create_circle_submit);
        tv_create_circle_submit.setOnClickListener(this);
        // The edit-mode prefill is started from getTags' callbacks, not from here, so it runs
        // after the tag grid has its adapter.
        getTags();
    }

    /** 情报站标签 */
    private void getTags() {
        JSONObject param = new JSONObject();
        try {
            param.put("type", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_GET_TAGINFO).initPOST(param, false, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    ArrayList<LableBean> list = new ObjectMapper().readValue(json, new TypeReference<ArrayList<LableBean>>() {
                    });
                    // Clearing both lists first keeps them parallel if this runs again.
                    tags.clear();
                    tagNames.clear();
                    tags.addAll(list);
                    for (LableBean bean : tags) {
                        tagNames.add(bean.getTag_name());
                    }
                    gv_create_circle_tag.setAdapter(new ArrayAdapter<String>(CreateCircleActivity.this,
                            android.R.layout.simple_list_item_multiple_choice, tagNames));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getStationInfo is called on both success and failure, so edit mode still fills
                // in the title, intro and image when tags fail to load; with no tags, no grid item
                // gets checked.
                if (station_id > 0) {
                    getStationInfo();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                if (station_id > 0) {
                    getStationInfo();
                }
            }
        });
    }

    /** 修改时取出原有的情报站信息 */
    private void getStationInfo() {
        JSONObject param = new JSONObject();
        try {
            param.put("station_id", station_id);
            param.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_STATION_INFO).initPOST(param, false, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    stationInfo = new ObjectMapper().readValue(json, CircleUserCBean.class);
                    et_create_circle_title.setText(stationInfo.getTitle());
                    et_create_circle_intro.setText(stationInfo.getIntroduction());
                    // A null image becomes "", so submit never puts null into the img field.
                    imgUrl = stationInfo.getImg() == null ? "" : stationInfo.getImg();
                    GlideImageUtil.getInstance().glideLoadImageDefaultHeard(CreateCircleActivity.this, imgUrl, iv_create_circle_img);
                    if (stationInfo.getTag() != null) {
                        for (LableBean tag : stationInfo.getTag()) {
                            // Tags are matched by name, not by id, and a saved tag whose name is
                            // not in the current list is skipped. For example, saved tags A and C
                            // against a grid of [A, B] check only position 0.
                            int i = tagNames.indexOf(tag.getTag_name());
                            if (i >= 0) {
                                gv_create_circle_tag.setItemChecked(i, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(CreateCircleActivity.this, error.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == iv_create_circle_img) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT, null);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // The picker starts only if some app can handle the intent; otherwise the tap does
            // nothing.
            if (i.resolveActivity(getPackageManager()) != null) {
                // Request code 2 is the one checked in onActivityResult.
                startActivityForResult(i, 2);
            }
        } else if (v == tv_create_circle_submit) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs the matching request code, an OK result and a content URI; a cancelled pick is
        // ignored.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // decodeStream returns null when the data cannot be decoded. The compress call
                // then throws, the catch below logs it, and no upload happens.
                Bitmap bmp = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                iv_create_circle_img.setImageBitmap(bmp);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The image is re-encoded as JPEG at quality 80 and then as Base64, so the upload
                // size comes from the decoded pixels, not from the original file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                uploadImg(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void uploadImg(String imgData) {
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            // Base64 DEFAULT output can contain '+', '/', '=' and line breaks, and URL encoding
            // escapes them before the string goes into the JSON body.
            params.put("img", URLEncoder.encode(imgData, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD).initPOST(params, false, new DataTaskListener() {
            @Override
            public void success(String url) {
                Tips.hiddenWaitingTips(CreateCircleActivity.this);
                // The response body itself is taken as the image URL.
                imgUrl = url;
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(CreateCircleActivity.this);
                // On failure imgUrl keeps its previous value, so submit sends the old image or "".
                Tips.showTips(CreateCircleActivity.this, "上传图片失败");
            }
        });
    }

    private void submit() {
        // Both fields are trimmed, so whitespace-only input counts as empty.
        String title = et_create_circle_title.getText().toString().trim();
        String intro = et_create_circle_intro.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Tips.showTips(this, "请输入情报站名称");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            Tips.showTips(this, "请输入情报站介绍");
            return;
        }
        JSONArray tag_array = new JSONArray();
        SparseBooleanArray checked = gv_create_circle_tag.getCheckedItemPositions();
        // Walks tags by index and sends tags.get(i).getId() for each checked grid position; for
        // example, checked positions 0 and 2 send the ids of tags 0 and 2. A null selection array
        // sends an empty tag array.
        for (int i = 0; checked != null && i < tags.size(); i++) {
            if (checked.get(i)) {
                tag_array.put(tags.get(i).getId());
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("title", title);
            params.put("introduction", intro);
            params.put("img", imgUrl);
            params.put("tag", tag_array);
            // Only edit mode adds station_id; together with the URL choice below, this decides
            // create or update.
            if (station_id > 0) {
                params.put("station_id", station_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tips.showWaitingTips(this);
        String url = station_id > 0 ? AppIntefaceUrlConfig.CIRCLE_STATION_UPDATE : AppIntefaceUrlConfig.ALERTS_CIRCLE_CREATE;
        new VolleyTask(this, url).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String content) {
                Tips.hiddenWaitingTips(CreateCircleActivity.this);
                try {
                    // Shows the server's msg field. A body that is not JSON only logs, and the
                    // flow still goes on to post the event and finish.
                    Tips.showTips(CreateCircleActivity.this, new JSONObject(content).optString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 我管理的情报站等列表收到 BaseBean 后重新加载
                EventBus.getDefault().post(new BaseBean());
                // The screen closes only on success; on failure the form stays filled so the user
                // can retry.
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(CreateCircleActivity.this);
                Tips.showTips(CreateCircleActivity.this, error.getMessage());
            }
        });
    }
}
