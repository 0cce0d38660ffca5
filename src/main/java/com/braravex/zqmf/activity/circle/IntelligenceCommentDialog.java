/*
 * Bottom-sheet comment composer for intelligence posts; it never posts anything itself. Send, face
 * pick and image removal each build a MyCommentSubmitBean, whose last constructor argument is the
 * commentType, and hand it to the registered SubmitCallBack. Camera and gallery picks are started
 * on the host activity, so their results arrive there, and the host pushes a preview back through
 * setImageBitmap or setImageResource. onCreate loads the face sets from the server, and the bottom
 * tab list switches which set fills the single-page ViewPager.
 */
package com.braravex.zqmf.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ContactsActivity;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFaceAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyfaceBotomAdapter;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FileProvider7;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.MyHorizontalListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 情报评论输入框(底部弹出): 文字, 表情, 图片, 不出名, @好友; 结果经 SubmitCallBack 交给页面提交
 * commentType: 0 引用评论(citeID) 2 表情 3 回复帖子 4 删除已选图片
 */
public class IntelligenceCommentDialog extends Dialog implements View.OnClickListener {

    /**
     * Implemented by the host page, which does the actual submission.
     */
    public interface SubmitCallBack {
        void onSubmitCallBack(MyCommentSubmitBean result);
    }

    private Activity mActivity;
    /**
     * File the camera writes into; it is supplied by the host, which reads the picture back after
     * request code 1.
     */
    private File sdcardTempFile;
    /**
     * Passed unchanged into every bean this dialog submits.
     */
    private String citeID;
    private SubmitCallBack submitCallBack;
    /**
     * 1 while the anonymous toggle is selected, 0 otherwise; copied into every bean at submit
     * time.
     */
    private int anonymous = 0;

    private EditText et_input;
    private TextView tv_face, tv_notname, tv_at, tv_print, tv_send;
    private ImageView img_pic, img_cloes_img, img_open_other;
    private View ll_other, ll_pw_null2, rl_img;
    private android.support.v4.view.ViewPager viewpager;
    private MyHorizontalListView hls_match_date;
    private MyfaceBotomAdapter myfaceBotomAdapter;
    private ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<>();
    /**
     * Hint text kept so that a setAiTeName call made before the dialog is created still takes
     * effect in onCreate.
     */
    private String aiTeName;

    public IntelligenceCommentDialog(Activity activity, File sdcardTempFile, String citeID) {
        super(activity, R.style.tp_dialog);
        this.mActivity = activity;
        this.sdcardTempFile = sdcardTempFile;
        this.citeID = citeID;
    }

    public void setSubmitCallBack(SubmitCallBack submitCallBack) {
        this.submitCallBack = submitCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_chat);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is set to the full screen width in pixels, so the sheet spans edge to edge at the
        // bottom.
        lp.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        et_input = (EditText) findViewById(R.id.et_input);
        tv_face = (TextView) findViewById(R.id.tv_face);
        tv_notname = (TextView) findViewById(R.id.tv_notname);
        tv_at = (TextView) findViewById(R.id.tv_at);
        tv_print = (TextView) findViewById(R.id.tv_print);
        tv_send = (TextView) findViewById(R.id.tv_send);
        img_pic = (ImageView) findViewById(R.id.img_pic);
        img_cloes_img = (ImageView) findViewById(R.id.img_cloes_img);
        img_open_other = (ImageView) findViewById(R.id.img_open_other);
        ll_other = findViewById(R.id.ll_other);
        ll_pw_null2 = findViewById(R.id.ll_pw_null2);
        rl_img = findViewById(R.id.rl_img);
        viewpager = (android.support.v4.view.ViewPager) findViewById(R.id.viewpager);
        hls_match_date = (MyHorizontalListView) findViewById(R.id.hls_match_date);
        tv_face.setOnClickListener(this);
        tv_notname.setOnClickListener(this);
        tv_at.setOnClickListener(this);
        tv_print.setOnClickListener(this);
        tv_send.setOnClickListener(this);
        img_cloes_img.setOnClickListener(this);
        img_open_other.setOnClickListener(this);
        et_input.setOnClickListener(this);
        // Starts with both extra panels and the image preview hidden, leaving only the input row.
        tv_send.setVisibility(View.VISIBLE);
        ll_other.setVisibility(View.GONE);
        ll_pw_null2.setVisibility(View.GONE);
        rl_img.setVisibility(View.GONE);
        myfaceBotomAdapter = new MyfaceBotomAdapter(mActivity);
        hls_match_date.setAdapter(myfaceBotomAdapter);
        // The views exist only after setContentView, so a hint set earlier is applied here.
        if (aiTeName != null) {
            et_input.setHint(aiTeName);
        }
        getFace();
    }

    /** 输入框提示: "@昵称" 或 "跟帖" */
    public void setAiTeName(String name) {
        aiTeName = name;
        // Before onCreate, et_input is null; the name is kept in aiTeName and applied later.
        if (et_input != null) {
            et_input.setHint(name);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Calls made before onCreate are ignored because img_pic is still null; a null bitmap
        // leaves the preview unchanged.
        if (bitmap != null && img_pic != null) {
            img_pic.setImageBitmap(bitmap);
            rl_img.setVisibility(View.VISIBLE);
        }
    }

    /** 图片被删除后换回默认图并收起预览 */
    public void setImageResource(int resId) {
        if (img_pic != null) {
            img_pic.setImageResource(resId);
            rl_img.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == img_open_other) {
            // ll_other and ll_pw_null2 never show together: each branch that opens one hides the
            // other, and tapping the input hides both.
            ll_other.setVisibility(ll_other.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            ll_pw_null2.setVisibility(View.GONE);
        } else if (v == et_input) {
            ll_other.setVisibility(View.GONE);
            ll_pw_null2.setVisibility(View.GONE);
        } else if (v == tv_face) {
            ll_other.setVisibility(View.GONE);
            ll_pw_null2.setVisibility(View.VISIBLE);
            // The keyboard is hidden so it does not cover the face panel.
            SoftKeyboardUtil.hidenInputMethod(mActivity);
        } else if (v == tv_at) {
            ContactsActivity.show(mActivity);
        } else if (v == tv_notname) {
            // The selected state decides and anonymous mirrors it; the first tap selects and sets
            // 1, the second clears and sets 0.
            tv_notname.setSelected(!tv_notname.isSelected());
            anonymous = tv_notname.isSelected() ? 1 : 0;
        } else if (v == tv_print) {
            photoChoose();
        } else if (v == tv_send) {
            sendMsg();
        } else if (v == img_cloes_img) {
            rl_img.setVisibility(View.GONE);
            // Removal is reported as type 4 with no text or face, so the host can drop its stored
            // image; the dialog stays open.
            submit(new MyCommentSubmitBean(anonymous, null, 0, 0, null, citeID, 4));
        }
    }

    private void sendMsg() {
        String content = et_input.getText().toString();
        // Whitespace-only input is rejected, but the text sent is the untrimmed original.
        if (content.trim().length() <= 0) {
            Tips.showTips(mActivity, "请输入评论内容！");
            return;
        }
        // 有引用 id 时是评论某条跟帖, 否则是回复帖子
        int type = TextUtils.isEmpty(citeID) ? 3 : 0;
        submit(new MyCommentSubmitBean(anonymous, content, 0, 0, null, citeID, type));
        // Clears the input and hides the preview before dismissing, so reopening the same dialog
        // starts empty.
        et_input.setText("");
        rl_img.setVisibility(View.GONE);
        dismiss();
    }

    private void submit(MyCommentSubmitBean bean) {
        // With no registered callback, every submit is dropped without notice.
        if (submitCallBack != null) {
            submitCallBack.onSubmitCallBack(bean);
        }
    }

    private void photoChoose() {
        new AlertDialog.Builder(mActivity).setItems(new String[]{"相机", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                SoftKeyboardUtil.hidenInputMethod(mActivity);
                if (SDKUtil.hasMarshmallow()) {
                    // The camera needs CAMERA plus storage read, the gallery only storage read; if
                    // permission is denied nothing happens.
                    String[] permissions = which == 0
                            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}
                            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Separate request codes, 10002 and 10001, keep the camera and gallery
                    // permission results apart.
                    XPermissionUtils.requestPermissions(mActivity, which == 0 ? 10002 : 10001, permissions,
                            new XPermissionUtils.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    openPhoto(which);
                                }

                                @Override
                                public void onPermissionDenied() {
                                }
                            });
                } else {
                    // When SDKUtil.hasMarshmallow() is false, the choice opens straight away with
                    // no runtime request.
                    openPhoto(which);
                }
            }
        }).create().show();
    }

    /** 0 拍照(写入 sdcardTempFile, 请求码 1)  1 相册(请求码 2) */
    private void openPhoto(int which) {
        if (which == 0) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Camera output goes to sdcardTempFile through the URI from FileProvider7, so the host
            // reads the picture from that file.
            i.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.getUriForFile(mActivity, sdcardTempFile));
            mActivity.startActivityForResult(i, 1);
        } else {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT, null);
            i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            // Both requests go through mActivity, which receives the results with codes 1 and 2;
            // this dialog has no result handler.
            mActivity.startActivityForResult(i, 2);
        }
    }

    /** 查询表情集合 */
    private void getFace() {
        JSONObject params = new JSONObject();
        try {
            params.put("platform", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_EMOTICON).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String jsonData) {
                try {
                    FaceBean faceBean = new ObjectMapper().readValue(jsonData, FaceBean.class);
                    // Only msg_code "9004" with a non-empty data list is used; any other reply
                    // leaves the face panel empty.
                    if ("9004".equals(faceBean.getMsg_code()) && faceBean.getData() != null && faceBean.getData().size() > 0) {
                        // The field is replaced by the server list, so the tab click handler below
                        // indexes the same list the adapter shows.
                        faceDataBeanlist = faceBean.getData();
                        myfaceBotomAdapter.setData(faceDataBeanlist);
                        // The first set is shown at the start; tapping tab i highlights it and
                        // rebuilds the page from set i.
                        initEmotion(faceDataBeanlist.get(0).getData_info());
                        hls_match_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                myfaceBotomAdapter.setLableStr(position);
                                initEmotion(faceDataBeanlist.get(position).getData_info());
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Failure only logs, and the face panel stays empty.
                error.printStackTrace();
            }
        });
    }

    /** 一组表情放进一个 4 列网格, 点击即作为表情评论提交 */
    private void initEmotion(final ArrayList<FaceBean.data_infoBean> faces) {
        // Four columns with five 16dp gaps (padding on both sides plus three spacings). On a
        // 1080px screen where dip2px(16) gives 48, itemW = (1080 - 240) / 4 = 210.
        int screenWidth = DeviceUtil.getScreenPixelsWidth();
        int px = DeviceUtil.dip2px(16);
        final int itemW = (screenWidth - px * 5) / 4;
        View page = LayoutInflater.from(mActivity).inflate(R.layout.face_gridview, null);
        GridView grid = (GridView) page.findViewById(R.id.myGridView);
        grid.setNumColumns(4);
        grid.setPadding(px, px, px, px);
        grid.setHorizontalSpacing(px);
        grid.setVerticalSpacing(px);
        MyFaceAdapter adapter = new MyFaceAdapter(mActivity);
        adapter.setData(faces, itemW);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The face is sent as type 2 with itemW as both width and height, then the dialog
                // closes.
                submit(new MyCommentSubmitBean(anonymous, null, itemW, itemW, faces.get(position), citeID, 2));
                dismiss();
            }
        });
        List<View> pages = new ArrayList<>();
        pages.add(page);
        // Each call replaces the pager adapter with a single new page, so switching sets discards
        // the previous grid.
        viewpager.setAdapter(new EmotionPagerAdapter(pages));
        android.view.ViewGroup.LayoutParams lp = viewpager.getLayoutParams();
        // The height fits two rows: top padding, one vertical spacing, bottom padding and two
        // items. With the numbers above that is 48 * 3 + 210 * 2 = 564px.
        lp.height = px * 3 + itemW * 2;
        viewpager.setLayoutParams(lp);
    }
}
