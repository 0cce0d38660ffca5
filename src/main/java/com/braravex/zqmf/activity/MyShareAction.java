/*
 * Wraps the Umeng share builder for one activity. showShare fills in the title, text, web link and
 * thumbnail, then starts the share with this object as the callback. The callbacks show a toast
 * and finish the activity, except that errors on a fixed list of platforms return without doing
 * either. After a success, one or two POST requests built from the stored ShareDataBean may report
 * the share to the server. The bean must be set, by initParam or showShare, before a result
 * arrives, because onResult reads it.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class MyShareAction extends ShareAction implements UMShareListener {
    /**
     * Used only for toasts; the strong activity field is what gets finished and passed to
     * requests.
     */
    private WeakReference<Activity> mActivity;
    private boolean isNeedCount=false;
    private Activity activity;
    private ShareDataBean shareDataBean;
    /**
     * Static, so the last handler given to initParam is shared by every instance.
     */
    private static Handler mHandler;
    private boolean isNeedFinish;
    /**
     * Post id sent with the post-share record; empty unless passed to showShare.
     */
    private String alertID = "";

    public MyShareAction(Activity ac) {
        super(ac);
        activity = ac;
        mActivity = new WeakReference<Activity>(activity);
    }

    public void initParam(Activity ac,ShareDataBean shareDataBean,boolean isNeedFinish) {
        this.shareDataBean  = shareDataBean;
        this.isNeedFinish=isNeedFinish;
    }
    /**
     * Same as the other initParam, but also stores the handler.
     */
    public void initParam(Activity ac,ShareDataBean shareDataBean,Handler handler,boolean isNeedFinish) {
        this.shareDataBean  = shareDataBean;
        this.isNeedFinish=isNeedFinish;
        mHandler=handler;
    }

    /**
     * 设置分享内容
     *
     * @param platform  分享平台
     * @param shareDataBean  平台分享参数
     */
    public void showShare(SHARE_MEDIA platform, ShareDataBean shareDataBean,String alertID,boolean isNeedFinish) {
        this.shareDataBean = shareDataBean;
        this.alertID = alertID;
        withSubject(this.shareDataBean.getShare_title());
        // Empty text is sent as a single space, and the bean's text is set to "" so the web
        // description below is never null.
        if(!TextUtils.isEmpty(this.shareDataBean.getShare_text())){
            withText(this.shareDataBean.getShare_text());
        }else{
            withText(" ");
            this.shareDataBean.setShare_text("");
        }

        UMWeb web = new UMWeb(this.shareDataBean.getShare_http_url());
        web.setTitle(this.shareDataBean.getShare_title());
        web.setDescription(this.shareDataBean.getShare_text());

        // Thumbnail source by priority: a positive drawable resource id, then an image URL, then a
        // local file path. With none of them the thumb stays null.
        UMImage thumb = null;
        if (this.shareDataBean.getShare_image_id() > 0) {
            Bitmap imag = BitmapFactory.decodeResource(activity.getResources(), this.shareDataBean.getShare_image_id());
            thumb = new UMImage(activity, imag);
        }else if(!TextUtils.isEmpty(this.shareDataBean.getShare_image_url())){
            thumb = new UMImage(activity, this.shareDataBean.getShare_image_url());
        }else if(!TextUtils.isEmpty(this.shareDataBean.getShare_image_path())){
            thumb = new UMImage(activity, new File(this.shareDataBean.getShare_image_path()));
        }

        web.setThumb(thumb);
        withMedia(web);

        // Registering this object as the callback makes onResult, onError or onCancel run when the
        // share ends.
        setPlatform(platform).setCallback(this).share();
    }
    /**
     * 设置分享内容
     *
     * @param platform  分享平台
     * @param shareDataBean  平台分享参数
     */
    public void showShare(SHARE_MEDIA platform, ShareDataBean shareDataBean) {
        // Shares with an empty post id and isNeedFinish false.
        showShare(platform, shareDataBean,"",false);
    }
    @Override

    public void onResult(SHARE_MEDIA platform) {
        activity.finish();//分享成功或者失败都要结束掉
        // Finishing already happened above for every platform; WEIXIN_FAVORITE and the listed
        // platforms then end here without a toast or any server report.
        if(platform.name().equals("WEIXIN_FAVORITE")){
            return;
        }else if(platform==SHARE_MEDIA.MORE||platform==SHARE_MEDIA.SMS||platform==SHARE_MEDIA.EMAIL||platform==SHARE_MEDIA.FLICKR||platform==SHARE_MEDIA.FOURSQUARE||
                platform==SHARE_MEDIA.TUMBLR||platform==SHARE_MEDIA.POCKET||platform==SHARE_MEDIA.PINTEREST||
                platform==SHARE_MEDIA.LINKEDIN||platform==SHARE_MEDIA.INSTAGRAM||platform==SHARE_MEDIA.GOOGLEPLUS||platform==SHARE_MEDIA.YNOTE||
                platform==SHARE_MEDIA.EVERNOTE){
            return;
        }else{
            try {
                // The try keeps a failing toast from stopping the server reports that follow.
                Toast.makeText(mActivity.get(), "分享成功", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
            if(isNeedCount){
                AddShareCount();
            }
            // A share status type of "3" also records a post share carrying alertID.
            if(shareDataBean.getShare_status_type()!=null&&shareDataBean.getShare_status_type().equals("3")){
                recordpostshare();
            }
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // For the listed platforms an error returns without a toast and without finishing the
        // activity.
        if(platform==SHARE_MEDIA.MORE||platform==SHARE_MEDIA.SMS||platform==SHARE_MEDIA.EMAIL||platform==SHARE_MEDIA.FLICKR||platform==SHARE_MEDIA.FOURSQUARE||
                platform==SHARE_MEDIA.TUMBLR||platform==SHARE_MEDIA.POCKET||platform==SHARE_MEDIA.PINTEREST||
                platform==SHARE_MEDIA.LINKEDIN||platform==SHARE_MEDIA.INSTAGRAM||platform==SHARE_MEDIA.GOOGLEPLUS||platform==SHARE_MEDIA.YNOTE||
                platform==SHARE_MEDIA.EVERNOTE){
            return;
        }else{
            try {
                Toast.makeText(mActivity.get(), "分享失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.finish();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

        activity.finish();//分享取消都要结束掉
        try {
            Toast.makeText(mActivity.get(), "取消分享", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the post id, current user, share type and shared user to the post-share endpoint. The
     * response and any failure are ignored, and a JSON error leaves the params partly filled.
     */
    private void recordpostshare() {
        JSONObject params = new JSONObject();
        try {
            params.put("posts_id", alertID);
            params.put("user_id", PersonSharePreference.getUserLogInId());
            params.put("share_type",   shareDataBean.getShare_status_share_type());
            params.put("share_user_id", shareDataBean.getShare_status_user_id());
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(activity,AppIntefaceUrlConfig.MSG_ADDPOSTSHARE);
        task.initPOST(params,new DataTaskListener() {

            @Override
            public void success(String response) {
            }


            @Override
            public void fail(VolleyTaskError err) {
            }
        });
    }

    /**
     * Reports a share to the share-count endpoint. type and share_type are always set, while
     * user_id and the match, alerts and user ids are added only when non-empty. The result is
     * ignored.
     */
    private void AddShareCount() {
        JSONObject params = new JSONObject();
        try {
            String uId =  PersonSharePreference.getUserLogInId();
            if(!TextUtils.isEmpty(uId)){
                params.put("user_id",uId);
            }
            params.put("type",  shareDataBean.getShare_status_type());
            params.put("share_type",  shareDataBean.getShare_status_share_type());
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_match_id()))
                params.put("share_match_id",  shareDataBean.getShare_status_match_id());
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_alerts_id()))
                params.put("share_alerts_id",  shareDataBean.getShare_status_alerts_id());
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_user_id()))
                params.put("share_user_id",  shareDataBean.getShare_status_user_id());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        VolleyTask task = new VolleyTask(activity,AppIntefaceUrlConfig.SHARELOG_SHARE_COUNT);
        task.initPOST(params,new DataTaskListener() {
            @Override
            public void success(String response) {
            }

            @Override
            public void fail(VolleyTaskError err) {
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
}
