/*
 * Shows a row of six share icons and, once given a post id, fetches that post's share content
 * (link, title, summary, image) from the server into a ShareDataBean. A click needs a logged-in
 * user. A logged-in user shares at once if the bean already has a title. Otherwise the fetch is
 * repeated with is_share set, so the share runs when the response arrives. A logged-out user goes
 * through LoginActivity first, and the same check then runs on the UI thread. shareContent maps
 * the clicked icon's id to a social platform and hands the bean to MyShareAction, so the hosting
 * Context must be an Activity for these casts to work.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MyShareAction;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

/**
 * 类名:IntelligenceDetailShareView
 * 描述:分享
 */
public class IntelligenceDetailShareView extends LinearLayout implements View.OnClickListener {

    /**
     * Saved in initview and later cast to Activity for the waiting tips, the login screen and
     * sharing.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private View layout;
    private static Handler mHandler;

    /**
     * Each icon is matched to one platform by its view id in shareContent.
     */
    private ImageView iv_share_1, iv_share_2, iv_share_3, iv_share_4, iv_share_5, iv_share_6;

    public IntelligenceDetailShareView(Context context) {
        super(context);
        initview(context);
    }

    public IntelligenceDetailShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public IntelligenceDetailShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview(context);
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true adds the layout's views as
     * children of this LinearLayout, so the icons are looked up through the returned view.
     */
    private void initview(Context context) {
        mContext = context;

        inflater = LayoutInflater.from(mContext);
        layout = inflater.inflate(R.layout.intell_detail_headview_share, this, true);

        iv_share_1 = (ImageView) layout.findViewById(R.id.iv_share_1);
        iv_share_2 = (ImageView) layout.findViewById(R.id.iv_share_2);
        iv_share_3 = (ImageView) layout.findViewById(R.id.iv_share_3);
        iv_share_4 = (ImageView) layout.findViewById(R.id.iv_share_4);
        iv_share_5 = (ImageView) layout.findViewById(R.id.iv_share_5);
        iv_share_6 = (ImageView) layout.findViewById(R.id.iv_share_6);
        iv_share_1.setOnClickListener(this);
        iv_share_2.setOnClickListener(this);
        iv_share_3.setOnClickListener(this);
        iv_share_4.setOnClickListener(this);
        iv_share_5.setOnClickListener(this);
        iv_share_6.setOnClickListener(this);
    }

    /**
     * Set only by a successful response in GetData and null until then. onClick treats a null bean
     * or an empty title as "no content yet" and fetches again.
     */
    private ShareDataBean shareDataBean;
    /**
     * Post id from setDataForView, sent as posts_id and also stored in the bean as the alerts id.
     */
    private String post_id;

    /**
     * Prefetches with is_share false, so the bean is ready and a later click can share without
     * waiting. A click before this call sends no post id.
     */
    public void setDataForView(String key) {

        post_id = key;
        GetData(false, 0);
    }

    /**
     * is_share and v_id carry the click through the asynchronous request: when is_share is true,
     * the success handler calls shareContent(v_id) right after building the bean. setDataForView
     * passes false and 0, so only the cache is filled.
     */
    private void GetData(final boolean is_share, final int v_id) {
        JSONObject tmpJo = new JSONObject();
        try {
            tmpJo.put("user_id", PersonSharePreference.getUserLogInId());
            tmpJo.put("posts_id", post_id);
        } catch (Exception e) {
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_station_share).initPOST(tmpJo, new DataTaskListener() {

            @Override
            public void success(String json) {
                try {
                    // Fields are read with optString, so a missing key gives an empty string
                    // rather than an exception. For example, a response without "title" leaves an
                    // empty title, and the next click fetches again.
                    JSONObject tmpJo = new JSONObject(json);
                    shareDataBean = new ShareDataBean();
                    shareDataBean.setShare_http_url(tmpJo.optString("share"));
                    shareDataBean.setShare_title(tmpJo.optString("title"));
                    shareDataBean.setShare_text(tmpJo.optString("summary"));
                    shareDataBean.setShare_image_url(tmpJo.optString("images"));
                    Logger.i("info",
                            "======" + shareDataBean.getShare_http_url() + "==" + shareDataBean.getShare_title() + "==" + shareDataBean.getShare_image_url());
                    // Share status fields are fixed here: the post id as alerts id, type "3", and
                    // empty match and user ids.
                    shareDataBean.setShare_status_alerts_id(post_id);
                    shareDataBean.setShare_status_match_id("");
                    shareDataBean.setShare_status_type("3");
                    shareDataBean.setShare_status_user_id("");
                    if (is_share) {
                        shareContent(v_id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try/catch, so the waiting tip is hidden even when parsing throws;
                // the fail path hides it too.
                Tips.hiddenWaitingTips((Activity) mContext);
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                Tips.hiddenWaitingTips((Activity) mContext);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PersonSharePreference.isLogInState(mContext)) {
            // A missing bean or title means the content is not usable yet, so the click id is
            // passed to GetData and the share happens in its callback.
            if (shareDataBean == null || TextUtils.isEmpty(shareDataBean.getShare_title())) {
                GetData(true, v.getId());
            } else {
                shareContent(v.getId());
            }
        } else {
            // Login opens first. On success, the same fetch-or-share choice is posted to the UI
            // thread with runOnUiThread, using the icon that was clicked.
            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        public void run() {
                            if (shareDataBean == null || TextUtils.isEmpty(shareDataBean.getShare_title())) {
                                GetData(true, v.getId());
                            } else {
                                shareContent(v.getId());
                            }
                        }
                    });
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Public, and switches on the icon id: 1 WeChat, 2 WeChat moments, 3 QQ, 4 QZone, 5 Tencent, 6
     * Sina. Any other id does nothing. Each call has its own try/catch, so a failing share is
     * printed rather than thrown to the click handler.
     */
    public void shareContent(int id) {
        switch (id) {
            case R.id.iv_share_1:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.WEIXIN, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_2:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.WEIXIN_CIRCLE, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_3:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.QQ, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_4:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.QZONE, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_5:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.TENCENT, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share_6:
                try {
                    new MyShareAction((Activity) mContext).showShare(SHARE_MEDIA.SINA, shareDataBean, "", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void AddShareCount() {
        JSONObject tmpJo = new JSONObject();
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                tmpJo.put("user_id", user_id);
            }
            tmpJo.put("type", shareDataBean.getShare_status_type());
            tmpJo.put("share_type", shareDataBean.getShare_status_share_type());
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_match_id())) {
                tmpJo.put("share_match_id", shareDataBean.getShare_status_match_id());
            }
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_alerts_id())) {
                tmpJo.put("share_alerts_id", shareDataBean.getShare_status_alerts_id());
            }
            if (!TextUtils.isEmpty(shareDataBean.getShare_status_user_id())) {
                tmpJo.put("share_user_id", shareDataBean.getShare_status_user_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.SHARELOG_SHARE_COUNT).initPOST(tmpJo, new DataTaskListener() {

            @Override
            public void success(String arg0) {
            }

            @Override
            public void fail(VolleyTaskError arg0) {
            }
        });
    }

}
