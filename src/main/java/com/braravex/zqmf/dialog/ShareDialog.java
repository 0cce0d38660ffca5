/*
 * Shows a bottom-anchored share sheet that sends a web link described by a ShareDataBean to one of
 * six SHARE_MEDIA targets through a Umeng ShareAction, then reports successful shares to the
 * server. instance() packs the bean, post id and counting flag into the fragment arguments, and
 * onCreate unpacks them. onCreateView positions the window, wires the buttons and builds the
 * single ShareAction that every platform button reuses. A tap validates the bean and link, sets
 * the platform and shares. The SDK then calls onResult, onError or onCancel on this same fragment,
 * which dismiss it, show a toast and, on success, may post a share count and a post-share record.
 */
package com.braravex.zqmf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import org.json.JSONObject;

public class ShareDialog extends DialogFragment implements View.OnClickListener, UMShareListener {

    /**
     * Captured in onCreate and used as the context for toasts, the ShareAction, bitmap decoding
     * and both network tasks.
     */
    private Activity mActivity;

    private Button btn_share__cancel;// 取消
    private Button btn_wechat_friend;// 微信好友
    private Button btn_wechat_circle_friend;// 朋友圈
    private Button btn_sina_weibo;// 新浪微
    private Button btn_tengxun_weibo;// 腾讯微
    private Button btn_qq_kongjian;// qq空间
    private Button btn_qq_mes;// qq消息

    /**
     * Cache shared by getNeedDialog and getNeedWindow; mWindow is cleared whenever mDialog is
     * replaced.
     */
    private Dialog mDialog;
    private Window mWindow;
    /** 分享的Bean信息 */
    private ShareDataBean shareDataBean;

    private DialogInterface dialogInterface;
    private boolean isNeedCount = false;//如果isNeedCount为true,判断是否需要添加分享次数，
    /**
     * Defaults to "" when the arguments carry no id; it is sent as posts_id by recordpostshare.
     */
    private String alertID = "";

    /**
     *
     * @param isNeedCount 是否需要添加分享次数
     * @param alertID 帖子id
     */
    public static ShareDialog instance(ShareDataBean bean, String alertID, boolean isNeedCount) {
        ShareDialog dialog = new ShareDialog();
        Bundle args = new Bundle();
        args.putSerializable("share_data_bean", bean);
        args.putBoolean("isNeedCount", isNeedCount);
        args.putString("alertID", alertID);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
        // Arguments survive fragment recreation, so the bean and flags are read back here rather
        // than kept only in fields set by instance().
        if (getArguments() != null) {
            shareDataBean = (ShareDataBean) getArguments().getSerializable("share_data_bean");
            isNeedCount = getArguments().getBoolean("isNeedCount", false);
            alertID = getArguments().getString("alertID", "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getNeedDialog();
        Window window = getNeedWindow();
        // Gravity BOTTOM, combined with the MATCH_PARENT width set in onActivityCreated, gives a
        // full-width sheet along the bottom edge; tapping outside or pressing back cancels it.
        final WindowManager.LayoutParams param = window.getAttributes();
        param.gravity = Gravity.BOTTOM;
        window.setAttributes(param);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        View view = inflater.inflate(R.layout.my_match_share_popupwindow, container, false);
        init(view);
        // Needs the views from init and a bean from the arguments, since initShareAction reads
        // shareDataBean without a null check.
        initShareAction();

        return view;
    }

    private void init(View view) {

        btn_share__cancel = (Button) view.findViewById(R.id.btn_share__cancel);
        btn_wechat_friend = (Button) view.findViewById(R.id.btn_wechat_friend);
        btn_wechat_circle_friend = (Button) view.findViewById(R.id.btn_wechat_circle_friend);
        btn_sina_weibo = (Button) view.findViewById(R.id.btn_sina_weibo);
        btn_tengxun_weibo = (Button) view.findViewById(R.id.btn_tengxun_weibo);
        btn_qq_kongjian = (Button) view.findViewById(R.id.btn_qq_kongjian);
        btn_qq_mes = (Button) view.findViewById(R.id.btn_qq_mes);

        btn_share__cancel.setOnClickListener(this);
        btn_wechat_friend.setOnClickListener(this);
        btn_wechat_circle_friend.setOnClickListener(this);
        btn_sina_weibo.setOnClickListener(this);
        btn_tengxun_weibo.setOnClickListener(this);
        btn_qq_kongjian.setOnClickListener(this);
        btn_qq_mes.setOnClickListener(this);

        Logger.i("-------sharebean---->" + shareDataBean);
    }


    /**
     * Built once per view creation; each platform button only swaps its platform before calling
     * share().
     */
    private ShareAction mShareAction;

    /**
     * Text and description come from the bean. The thumbnail is chosen in priority order: a
     * drawable resource id above 0, then an image URL, then a local file path. With no source the
     * thumbnail stays null. Example: id 0, URL "" and a path set gives a file-based image.
     */
    private void initShareAction() {
        mShareAction = new ShareAction(mActivity);
        mShareAction.withSubject(shareDataBean.getShare_title());
        if (!TextUtils.isEmpty(shareDataBean.getShare_text())) {
            mShareAction.withText(shareDataBean.getShare_text());
        } else {
            // An empty or null text is replaced by a single space for the action. The bean's text
            // is normalised to "" so setDescription below gets an empty string instead of null.
            mShareAction.withText(" ");
            shareDataBean.setShare_text("");
        }
        UMWeb web = new UMWeb(shareDataBean.getShare_http_url());
        web.setTitle(shareDataBean.getShare_title());//标题
        web.setDescription(shareDataBean.getShare_text());//描述
        UMImage image = null;
        if (shareDataBean.getShare_image_id() > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), shareDataBean.getShare_image_id());
            image = new UMImage(mActivity, bitmap);
        } else if (!TextUtils.isEmpty(shareDataBean.getShare_image_url())) {
            image = new UMImage(mActivity, shareDataBean.getShare_image_url());
        } else if (!TextUtils.isEmpty(shareDataBean.getShare_image_path())) {
            image = new UMImage(mActivity, new File(shareDataBean.getShare_image_path()));
        }
        web.setThumb(image);  //缩略图
        mShareAction.withMedia(web);
        // Routes the SDK's start, result, error and cancel events back to this fragment.
        mShareAction.setCallback(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (shareDataBean == null) {
                Tips.showTips(mActivity, "未获取到分享数据！");
                dismiss();
                return;
            } else if (shareDataBean != null && !shareDataBean.getShare_http_url().contains("http")) {
                Tips.showTips(mActivity, "分享链接异常！");
                dismiss();
                return;
            }
            Logger.i("-------sharebean--111-->" + shareDataBean + "----id--->" + view.getId() + "-wei--->2131230930");
            switch (view.getId()) {

                case R.id.btn_share__cancel://取消分享
                    // The dialog is dismissed before the callback runs, so the listener sees it
                    // already closing.
                    dismiss();
                    if (dialogInterface != null) {
                        dialogInterface.cancle();
                    }
                    break;

                case R.id.btn_wechat_circle_friend://分享到朋友圈
                    // setPlatform changes the target on the shared action, so consecutive taps on
                    // different buttons reuse the same text, link and thumbnail.
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;

                case R.id.btn_wechat_friend://分享到好友
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;

                case R.id.btn_sina_weibo://分享到新浪微博
                    mShareAction.setPlatform(SHARE_MEDIA.SINA).share();
                    break;

                case R.id.btn_tengxun_weibo://分享到腾讯微博
                    mShareAction.setPlatform(SHARE_MEDIA.TENCENT).share();
                    break;

                case R.id.btn_qq_kongjian://分享到qq空间
                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                    break;

                case R.id.btn_qq_mes://分享到qq聊天
                    mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Both getters cache until the Dialog changes; a call before the Dialog exists caches nothing
     * and returns null.
     */
    private Dialog getNeedDialog() {
        // Compared by reference; any new Dialog instance also drops the cached Window so the next
        // getNeedWindow call reads the new one.
        if (mDialog != getDialog()) {
            mDialog = getDialog();
            mWindow = null;

        }
        return mDialog;
    }

    private Window getNeedWindow() {
        if (mWindow == null) {
            // Throws if no Dialog exists yet, because getNeedDialog then returns null.
            mWindow = getNeedDialog().getWindow();
        }
        return mWindow;
    }

    /**
     * requestFeature has to come before super, because DialogFragment's onActivityCreated sets the
     * dialog's content view, and window features can't be requested after content is added.
     * Clearing the background lets the inflated layout's own background show, and the layout call
     * makes the window span the full width.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //在创建视图前
        getNeedWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getNeedWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getNeedWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Set through setDialogInterface; cancle is called from the cancel button after dismiss.
     */
    public interface DialogInterface {
        void shareItem(int position);

        void cancle();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * For the SHARE_MEDIA values listed, and WEIXIN_FAVORITE matched by name, the method only
     * dismisses: no toast and no reporting. For any other target it shows a success toast, posts a
     * count when isNeedCount is set, and records a post share when the status type is "3".
     * Example: type "3" with isNeedCount true sends both requests.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        dismiss();
        if (share_media.name().equals("WEIXIN_FAVORITE") || share_media == SHARE_MEDIA.MORE
                || share_media == SHARE_MEDIA.SMS || share_media == SHARE_MEDIA.EMAIL
                || share_media == SHARE_MEDIA.FLICKR || share_media == SHARE_MEDIA.FOURSQUARE
                || share_media == SHARE_MEDIA.TUMBLR || share_media == SHARE_MEDIA.POCKET
                || share_media == SHARE_MEDIA.PINTEREST || share_media == SHARE_MEDIA.LINKEDIN
                || share_media == SHARE_MEDIA.INSTAGRAM || share_media == SHARE_MEDIA.GOOGLEPLUS
                || share_media == SHARE_MEDIA.YNOTE || share_media == SHARE_MEDIA.EVERNOTE) {
            return;
        } else {
            // A toast failure is printed and swallowed, so the counting and recording below still
            // run.
            try {
                Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isNeedCount) {
                AddShareCount();
            }
            // The null check is on the share type; the status type is compared null-safely.
            if (shareDataBean.getShare_status_share_type() != null) {
                if ("3".equals(shareDataBean.getShare_status_type())) {
                    recordpostshare();
                }
            }
        }
    }

    /**
     * Uses the same skip list as onResult except WEIXIN_FAVORITE, so a failure on that target does
     * show the failure toast.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dismiss();
        if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                || share_media == SHARE_MEDIA.EMAIL || share_media == SHARE_MEDIA.FLICKR
                || share_media == SHARE_MEDIA.FOURSQUARE || share_media == SHARE_MEDIA.TUMBLR
                || share_media == SHARE_MEDIA.POCKET || share_media == SHARE_MEDIA.PINTEREST
                || share_media == SHARE_MEDIA.LINKEDIN || share_media == SHARE_MEDIA.INSTAGRAM
                || share_media == SHARE_MEDIA.GOOGLEPLUS || share_media == SHARE_MEDIA.YNOTE
                || share_media == SHARE_MEDIA.EVERNOTE) {
            return;
        } else {
            try {
                Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Unlike the other callbacks, cancellation toasts for every platform, with no skip list.
        dismiss();
        try {
            Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报帖子分享记录
     */
    private void recordpostshare() {
        // Bundles the post id, logged-in user and the bean's share type and sharer id. A put
        // failure leaves the fields added so far, and the request is still sent.
        JSONObject obj = new JSONObject();
        try {
            obj.put("posts_id", alertID);
            obj.put("user_id", PersonSharePreference.getUserLogInId());
            obj.put("share_type", shareDataBean.getShare_status_share_type());
            obj.put("share_user_id", shareDataBean.getShare_status_user_id());
        } catch (Exception e) {

        }
        VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.MSG_ADDPOSTSHARE);
        // The request is not awaited; both response handlers are empty, so the result has no
        // effect on the dialog.
        task.initPOST(obj, new DataTaskListener() {
            @Override
            public void success(String json) {

            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }

    /**
     * type and share_type are always added. user_id, share_match_id, share_alerts_id and
     * share_user_id are added only when non-empty, so the server sees them missing rather than
     * blank. The POST to SHARELOG_SHARE_COUNT is not awaited, and its response is ignored.
     */
    private void AddShareCount() {
        JSONObject object = new JSONObject();
        try {
            String uid = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(uid)) {
                object.put("user_id", uid);
            }
            object.put("type", shareDataBean.getShare_status_type());
            object.put("share_type", shareDataBean.getShare_status_share_type());
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_match_id())) {
                object.put("share_match_id", shareDataBean.getShare_status_match_id());
            }
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_alerts_id())) {
                object.put("share_alerts_id", shareDataBean.getShare_status_alerts_id());
            }
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_user_id())) {
                object.put("share_user_id", shareDataBean.getShare_status_user_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.SHARELOG_SHARE_COUNT);
        task.initPOST(object, new DataTaskListener() {
            @Override
            public void success(String json) {

            }

            @Override
            public void fail(VolleyTaskError error) {

            }
        });
    }

    /**
     * Can be set at any time before the cancel button is tapped; with no listener, cancel only
     * dismisses.
     */
    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }
}
