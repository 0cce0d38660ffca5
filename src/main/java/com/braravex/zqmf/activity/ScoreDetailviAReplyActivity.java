/*
 * Lets the user compose a reply of up to a limited length, optionally with one picture, and post
 * it to the server. A caller opens it for a result either with a comment bean plus a match id or
 * with an alter_id; onInitParams reads these and initview picks the title and wires the listeners.
 * onActivityResult fills the picture fields or the mentioned contact. On send, onClick checks the
 * text and chooses replyTask or addReplyTask from which of bean, attlistBean and interlistBean are
 * set. A status of "1" from the server sets isReply, which goes back to the caller in the result
 * bundle.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ScoreDetailviAReplyActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Request code that both show overloads use to start this screen; backToParentActivity passes
     * it back when finishing, so the caller can match the result.
     */
    public static final int requestCode = 805;

    private CommonTopView topview;
    private ImageView plusImg;
    private ImageView closeImg;
    private ImageView atmineImg;
    private TextView countText;
    private EditText contentEdit;

    /**
     * Size and Base64 data of the attached picture. onActivityResult sets them together and the
     * close button resets them together, so an empty imgData means no picture is attached.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    private String imgData = "";
    /**
     * The camera photo is decoded from this path when request code 1 returns.
     */
    private File sdcardTempFile;

    /**
     * Compared against editCount. Longer text can still be typed, but send refuses it and the
     * counter turns red.
     */
    private static final int MAX_COUNT = 300;
    private int editCount = 0;

    private AlertDialog dialog;

    /**
     * Comment being replied to, passed by the first show overload; null when the screen is opened
     * with alter_id.
     */
    private ADetailListBean bean;
    /**
     * Filled from the contact picker result (request 100); replyTask takes comment_user_id from
     * this one first, then from interlistBean.
     */
    private ContactslistBean.AttlistBean attlistBean; //关注好友列表bean
    private ContactslistBean.AttlistBean interlistBean; //最近联系人bean

    private String match_id;
    private String alter_id;

    /**
     * Becomes true only after the server answers with status "1"; backToParentActivity puts it in
     * the result bundle.
     */
    private boolean isReply = false;

    /**
     * Opens the screen to reply to an existing comment; bean supplies the author and comment ids
     * and match_id the item.
     */
    public static void show(Activity activity, ADetailListBean bean, String match_id) {
        Intent intent = new Intent(activity, ScoreDetailviAReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("match_id", match_id);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen to comment on the item identified by alter_id, with no comment bean.
     */
    public static void show(Activity activity, String alter_id) {
        Intent intent = new Intent(activity, ScoreDetailviAReplyActivity.class);
        intent.putExtra("alter_id", alter_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // bean and match_id come from the given bundle, and alter_id comes straight from the
        // launching intent; values the chosen show overload did not put stay null.
        bean = (ADetailListBean) savedInstanceState.getSerializable("bean");
        alter_id = getIntent().getStringExtra("alter_id");
        match_id = savedInstanceState.getString("match_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_areply_layout);
        initview();
    }

    private void initview() {
        // The folder holding the camera output file is created first if it does not exist yet.
        File tempDir = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        sdcardTempFile = new File(tempDir, "temp_pic.jpg");
        topview = (CommonTopView) findViewById(R.id.topview);
        // The right-hand text of the top bar is the send button; onClick recognises it by
        // comparing against getRightTextView().
        topview.setRightTextViewText("发送");
        topview.getRightTextView().setVisibility(View.VISIBLE);
        topview.getRightTextView().setOnClickListener(this);

        plusImg = (ImageView) findViewById(R.id.plus_image);
        plusImg.setOnClickListener(this);
        closeImg = (ImageView) findViewById(R.id.close_img);
        closeImg.setOnClickListener(this);
        atmineImg = (ImageView) findViewById(R.id.atmine_image);
        atmineImg.setOnClickListener(this);
        countText = (TextView) findViewById(R.id.count_text);

        contentEdit = (EditText) findViewById(R.id.content_edit);
        contentEdit.addTextChangedListener(mTextWatcher);

        Logger.i("11111111111111111111" + alter_id);

        // With alter_id the screen is a plain comment. Otherwise, when a bean is present, the
        // title names the comment's author and the @ button is hidden, so the reply target stays
        // that author.
        if (!TextUtils.isEmpty(alter_id)) {
            topview.setAppTitle("评论");
        } else {
            if (bean != null) {
                topview.setAppTitle("@ " + bean.getNick_name());
                atmineImg.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. Request 1 decodes the photo from sdcardTempFile and request 2
        // decodes the picked image through its content URI. Each path compresses with Tools.comp,
        // shows the preview, records size and Base64, and shows the close button. An exception is
        // printed and skips the remaining steps.
        if (resultCode == -1 && requestCode == 1) {//拍照
            try {
                Bitmap bitMap = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
                bitMap = Tools.comp(bitMap);
                plusImg.setImageBitmap(bitMap);
                imgWidth = bitMap.getWidth();
                imgHeight = bitMap.getHeight();
                imgData = Tools.bitmapToBase64(bitMap);
                closeImg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == -1 && requestCode == 2) {//相册
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                bitmap = Tools.comp(bitmap);
                plusImg.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
                closeImg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            attlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("attlistBean");
            interlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("interlistBean");
            if (attlistBean != null) {
                topview.setAppTitle("@ " + attlistBean.getNick_name());
                atmineImg.setVisibility(View.VISIBLE);
            } else if (interlistBean != null) {
                topview.setAppTitle("@ " + interlistBean.getNick_name());
                atmineImg.setVisibility(View.VISIBLE);
            } else {
                topview.setAppTitle("评论");
                atmineImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void backToParentActivity() {
        // The result bundle carries only isReply, under the key "isReply".
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReply", isReply);
        BasicActivityFinish(requestCode, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v == plusImg) {
            new StrUtil().changeHeadImg(this, StrUtil.getResoucesArray(this, R.array.common_takePhone), "", 2, 1);
        } else if (v == closeImg) {
            // The preview and the stored picture data are both reset, so nothing is attached on send.
            plusImg.setImageResource(R.drawable.plus_image);
            imgData = "";
            imgWidth = 0;
            imgHeight = 0;
            closeImg.setVisibility(View.GONE);
        } else if (v == topview.getRightTextView()) {//发送
            Log.i("info", "====getRightTextView===");
            //超过了300个字符
            if (editCount > MAX_COUNT) {
                Tips.showTips("超过300字了。");
                return;
            }
            if (contentEdit.length() <= 0) {
                Tips.showTips("请输入内容");
                return;
            }
            // With no comment bean and no picked contact, a new comment with cid "0" goes to
            // MSG_ADD_COMMENT. Otherwise replyTask posts to ALERTS_REPLY. For example, opened with
            // alter_id and then a contact picked, replyTask is used.
            if (attlistBean == null && interlistBean == null && bean == null) {
                addReplyTask("0", contentEdit.getText().toString());
                return;
            } else {
                replyTask();
            }
        } else if (v == atmineImg) {//@
            ScoredetailContactsActivity.showResutfor(this);
        }
    }

    /**
     * With alter_id, alter_id goes out as match_id and the picked contact as comment_user_id. With
     * a bean, match_id, the bean's author and its comment id are used. Content and img are
     * URL-encoded, and img is sent even when empty, with width and height 0.
     */
    private void replyTask() {
        Tips.showWaitingTips(this);
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(alter_id)) {
                object.put("match_id", alter_id);
                object.put("type", 1);
                if (attlistBean != null) {
                    object.put("comment_user_id", attlistBean.getId());
                } else {
                    object.put("comment_user_id", interlistBean.getId());
                }

            } else {
                object.put("type", 1);
                object.put("match_id", match_id);
                object.put("comment_user_id", bean.getUser_id());
                object.put("comment_id", bean.getId());
            }


            object.put("content", URLEncoder.encode(contentEdit.getText().toString()));
            object.put("img", URLEncoder.encode(imgData));
            object.put("img_width", imgWidth);
            object.put("img_height", imgHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On status "1" the send listener is detached so a second tap cannot post again, the
        // keyboard is hidden and the screen finishes. The server's msg is shown either way, and a
        // response that fails to parse shows a generic data error tip.
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_REPLY).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String str) {
                Tips.hiddenWaitingTips(ScoreDetailviAReplyActivity.this);
                try {
                    JSONObject jsonObj = new JSONObject(str);
                    if (jsonObj.getString("status").equals("1")) {
                        isReply = true;
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(ScoreDetailviAReplyActivity.this);
                        backToParentActivity();
                    }
                    Tips.showTips(jsonObj.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips("数据请求错误");
                Tips.hiddenWaitingTips(ScoreDetailviAReplyActivity.this);
            }
        });

    }

    /**
     * Unlike replyTask, content is sent without URL encoding, and the img fields are added only
     * when a picture is attached.
     */
    private void addReplyTask(String cid, String content) {
        Tips.showWaitingTips(this);
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", alter_id);
            object.put("cid", "0");
            object.put("type", 1);
            object.put("content", contentEdit.getText().toString());
            object.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData)) {
                object.put("img", URLEncoder.encode(imgData));
                object.put("img_width", imgWidth);
                object.put("img_height", imgHeight);
            }
        } catch (Exception e) {
        }

        // Success is handled the same way as in replyTask; on failure the message from the
        // VolleyTaskError is shown instead of a fixed tip.
        new VolleyTask(this, AppIntefaceUrlConfig.MSG_ADD_COMMENT).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String str) {
                Tips.hiddenWaitingTips(ScoreDetailviAReplyActivity.this);
                try {
                    JSONObject jsonObj = new JSONObject(str);
                    if (jsonObj.getString("status").equals("1")) {
                        isReply = true;
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(ScoreDetailviAReplyActivity.this);
                        backToParentActivity();
                    }
                    Tips.showTips(jsonObj.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(ScoreDetailviAReplyActivity.this);
                Tips.showTips(ScoreDetailviAReplyActivity.this, error.getMessage());
            }
        });

    }

    /**
     * Keeps editCount and the counter text in step with the content field; onClick reads editCount
     * for the length check.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself while it runs, so any text change made during the update
            // cannot call it again, and it is re-attached before returning.
            contentEdit.removeTextChangedListener(mTextWatcher);

            // The length comes from StrUtil.getStringLength and is narrowed to int. For example, a
            // value of 301 turns the counter red and blocks sending, while 300 keeps the normal
            // colour.
            editCount = (int) StrUtil.getStringLength(s.toString());

            if (editCount > MAX_COUNT) {
                countText.setTextColor(getResources().getColor(R.color.red));
            } else {
                countText.setTextColor(getResources().getColor(R.color.color_6B6B6B));
            }

            contentEdit.addTextChangedListener(mTextWatcher);
            countText.setText("" + editCount);
        }
    };
}
