/*
 * Lets the user write a reply or comment of at most 300 counted characters, with one optional
 * picture, and posts it to one of two server endpoints. One of two show() overloads starts the
 * page for a result, passing either a serialized reply target bean or a post id. onInitParams
 * reads those values, and initview sets the title and the @-contact button from them.
 * onActivityResult fills in the picture fields and the picked contact. On the Send tap,
 * addReplyTask runs when no target bean is set and replyTask runs otherwise. A 9004 msg_code from
 * either one sets isReply, may open the post detail, and finishes the page with isReply in the
 * result bundle.
 */
package com.braravex.zqmf.activity.message;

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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.ContactsActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 *
 * 回复/评论页
 *
 */
public class AReplyActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Request code passed to startActivityForResult by both show() overloads. backToParentActivity
     * passes it again to BasicActivityFinish, so the caller can match on 805.
     */
    public static final int requestCode = 805;// 打开本页的请求码
    /**
     * Compared against editCount, the value returned by StrUtil.getStringLength, not the raw char
     * count. The send handler rejects text above it, and the watcher turns the counter red.
     */
    private static final int MAX_COUNT = 300;// 评论的最大长度

    private CommonTopView topview;

    private TextView countText;// 统计输入字数
    private ImageView plusImg;// 添加图片布局
    private ImageView closeImg;// 关闭图片布局
    private ImageView atmineImg;// 选择@联系人
    private EditText contentEdit;// 输入框

    private ADetailListBean adlistbean;
    private AlertDialog dialog;

    /**
     * Post id, set only by the String overload of show(). When it is non-empty the page comments
     * on that post and shows the @-contact picker.
     */
    private String alter_id;
    /**
     * When true, a successful send also opens IntelligenceDetailActivity for the post before this
     * page closes.
     */
    private boolean is_showDetail;

    /**
     * Contact picked on request code 100. attlistBean wins over interlistBean when both are set,
     * for the title and for comment_user_id in replyTask.
     */
    private ContactslistBean.AttlistBean attlistBean;
    private ContactslistBean.AttlistBean interlistBean;

    /**
     * Opens the page to reply to an existing comment. The bean supplies the post id, the replied
     * user and the source comment id that replyTask sends, and the title shows its nick name.
     */
    static public void show(Activity activity, ADetailListBean bean, boolean is_showDetail) {//打开回复页
        Intent intent = new Intent(activity, AReplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);// 提交参数
        intent.putExtras(bundle);
        intent.putExtra("is_showDetail", is_showDetail);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the page to comment on a post by id. No target bean is passed, so unless a contact is
     * picked, sending goes through addReplyTask.
     */
    static public void show(Activity activity, String alter_id, boolean is_showDetail) {//打开回复页
        Intent intent = new Intent(activity, AReplyActivity.class);
        intent.putExtra("alter_id", alter_id);
        intent.putExtra("is_showDetail", is_showDetail);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // The bean comes from the Bundle passed to this hook. alter_id and the flag are read
        // straight from the Intent, and stay null and false when it is absent.
        adlistbean = (ADetailListBean) savedInstanceState.getSerializable("bean");
        if (getIntent() != null) {
            alter_id = getIntent().getStringExtra("alter_id");
            is_showDetail = getIntent().getBooleanExtra("is_showDetail", false);
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_areply_layout);
        initview();
    }

    private File sdcardTempFile;

    private void initview() {
        // Creates the zqmf folder under the DeviceUtil.getSDPath path, so that the photo branch of
        // onActivityResult can decode temp_pic.jpg from it.
        File pictrueFile = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!pictrueFile.exists()) {
            pictrueFile.mkdirs();
        }
        sdcardTempFile = new File(pictrueFile, "temp_pic.jpg");
        topview = (CommonTopView) findViewById(R.id.topview);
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
        // alter_id takes precedence: when both are set, the title is the comment title and the @
        // button shows. When neither is set, the title and button keep their layout defaults.
        if (!TextUtils.isEmpty(alter_id)) {
            atmineImg.setVisibility(View.VISIBLE);
            topview.setAppTitle("评论");
        } else if (adlistbean != null) {
            topview.setAppTitle("@ " + adlistbean.getNick_name());
            atmineImg.setVisibility(View.GONE);
        }
    }

    /**
     * Size of the compressed bitmap last picked, sent as img_width and img_height. Tapping
     * closeImg clears imgData but not these two, so addReplyTask decides by imgData, while
     * replyTask sends them every time.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picture branches pass the decoded image through Tools.comp, show it in plusImg,
        // record its size and keep its Base64 form in imgData. An exception only prints its stack
        // trace, so fields set before it keep their new values.
        if (resultCode == RESULT_OK && requestCode == 1) {// 拍照
            try {
                Bitmap bitmap = Tools.comp(BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath()));
                plusImg.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
                closeImg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {// 相册选择
            // The gallery result carries the picked image as a Uri, which is opened through the
            // ContentResolver.
            Uri uri = data.getData();
            ContentResolver resolver = this.getContentResolver();
            try {
                Bitmap bitmap = Tools.comp(BitmapFactory.decodeStream(resolver.openInputStream(uri)));
                plusImg.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
                closeImg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 100 && data != null) {
            Bundle b = data.getExtras();
            attlistBean = (ContactslistBean.AttlistBean) b.getSerializable("attlistBean");
            interlistBean = (ContactslistBean.AttlistBean) b.getSerializable("interlistBean");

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


    /**
     * Base64 of the chosen picture, or empty when there is none. addReplyTask adds img only when
     * it is non-empty.
     */
    private String imgData = "";
    /**
     * Updated by mTextWatcher on every edit and read by the send handler.
     */
    private int editCount = 0;
    /**
     * Set only after a 9004 server reply, and returned to the caller so it can tell whether
     * anything was posted.
     */
    private boolean isReply = false;

    @Override
    protected void backToParentActivity() {
        // Packs isReply into a bundle and finishes through BasicActivityFinish with the page's
        // request code. Both success callbacks call it.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isReply", isReply);
        BasicActivityFinish(requestCode, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v == plusImg) {// 拍照图片
            // Shows the take-photo or album choice built from R.array.common_takePhone.
            new StrUtil().changeHeadImg(this, StrUtil.getResoucesArray(this, R.array.common_takePhone), "", 2, 1);
        } else if (v == closeImg) { // 关闭添加照片布局
            plusImg.setImageResource(R.drawable.plus_image);
            imgData = "";
            closeImg.setVisibility(View.GONE);
        } else if (v == topview.getRightTextView()) {
            // Length is checked first, then emptiness. For example, 301 counted characters shows
            // the over-limit tip and nothing is sent.
            if (editCount > MAX_COUNT) {
                Tips.showTips("超过" + MAX_COUNT + "字了。");
                return;
            }
            if (contentEdit.length() <= 0) {
                Tips.showTips("请输入内容");
                return;
            }

            // addReplyTask runs only for a plain comment with no picked contact and no reply
            // target. Any bean sends the request through replyTask, which builds the post id from
            // alter_id or from adlistbean.
            if (attlistBean == null && interlistBean == null && adlistbean == null) {
                addReplyTask("0", contentEdit.getText().toString());
            } else {
                replyTask();
            }

        } else if (v == atmineImg) {
            ContactsActivity.showResutfor(AReplyActivity.this);
        }

    }


    /**
     * Posts to CIRCLE_addInteraction. With alter_id set, the target user is the picked contact;
     * otherwise all three ids come from the reply bean. Content and image are URL-encoded inside
     * the JSON, and a JSON error is only printed, so the request still goes out with the fields
     * already added.
     */
    private void replyTask() {
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            params.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(alter_id)) {
                params.put("posts_id", alter_id);
                if (attlistBean != null) {
                    params.put("comment_user_id", attlistBean.getId());
                } else {
                    params.put("comment_user_id", interlistBean.getId());
                }
            } else {
                params.put("posts_id", adlistbean.getStation_post_id());
                params.put("comment_user_id", adlistbean.getUser_id());
                params.put("comment_id", adlistbean.getId()); // 源评论id
            }
            params.put("content", URLEncoder.encode(contentEdit.getText().toString()));
            params.put("img", URLEncoder.encode(imgData));
            params.put("img_width", imgWidth);
            params.put("img_height", imgHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addInteraction).initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String data) {
                Tips.hiddenWaitingTips(AReplyActivity.this);
                try {
                    JSONObject json = new JSONObject(data);
                    // Only msg_code 9004 counts as success. The server's msg is shown whenever the
                    // response parses.
                    if (json.getString("msg_code").equals("9004")) {
                        isReply = true;
                        if (is_showDetail) {
                            // Uses alter_id if present, else the bean's station post id, so the
                            // detail page opens on the post that was answered.
                            String postId = !TextUtils.isEmpty(alter_id) ? alter_id : String.valueOf(adlistbean.getStation_post_id());
                            IntelligenceDetailActivity.show(AReplyActivity.this, postId, true);// 跳到回复详情
                        }
                        // Removing the send listener stops a second tap from posting again while
                        // the page finishes.
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(AReplyActivity.this);
                        backToParentActivity();
                    }
                    Tips.showTips(json.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips("数据请求错误");
                Tips.hiddenWaitingTips(AReplyActivity.this);
            }
        });
    }

    /**
     * Posts a plain comment on the post in alter_id to CIRCLE_addComment. cid is sent as "0", and
     * the image fields are sent only when a picture was chosen.
     */
    private void addReplyTask(String cid, String content) {
        Tips.showWaitingTips(this);
        JSONObject params = new JSONObject();
        try {
            params.put("posts_id", alter_id);
            params.put("cid", "0");
            params.put("content", URLEncoder.encode(content));
            params.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData)) {
                params.put("img", URLEncoder.encode(imgData));
                params.put("img_width", imgWidth);
                params.put("img_height", imgHeight);
            }
        } catch (Exception e1) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(params, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                Tips.hiddenWaitingTips(AReplyActivity.this);
                try {
                    JSONObject dataJson = new JSONObject(result);
                    // optString returns an empty string when msg_code is missing, so such a
                    // response skips the success branch instead of throwing here.
                    if ("9004".equals(dataJson.optString("msg_code"))) {
                        isReply = true;
                        if (is_showDetail) {
                            IntelligenceDetailActivity.show(AReplyActivity.this, alter_id, true);// 跳到回复详情
                        }
                        topview.getRightTextView().setOnClickListener(null);
                        SoftKeyboardUtil.hidenInputMethod(AReplyActivity.this);
                        backToParentActivity();

                    }
                    Tips.showTips(dataJson.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(AReplyActivity.this);
                // On failure, this method shows the error's own message, while replyTask shows a
                // fixed text.
                Tips.showTips(AReplyActivity.this, error.getMessage());
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The listener is removed and added back around the update, so that a text change made
            // here cannot re-enter afterTextChanged.
            contentEdit.removeTextChangedListener(mTextWatcher);
            editCount = (int) StrUtil.getStringLength(s.toString());
            // For example, 305 counted characters turns the counter red and sending is refused. At
            // 300 the counter stays gray and sending is allowed.
            if (editCount > MAX_COUNT) {
                countText.setTextColor(getResources().getColor(R.color.red));
            } else {
                countText.setTextColor(getResources().getColor(R.color.color_6B6B6B));
            }

            contentEdit.addTextChangedListener(mTextWatcher);
            countText.setText(editCount + "");
        }
    };

}
