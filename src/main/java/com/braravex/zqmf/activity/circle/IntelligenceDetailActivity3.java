/*
 * Shows the detail screen for one item fetched by its alertsID, gated behind login and, for priced
 * items not yet paid, behind a purchase step. The static show overloads pack arguments into Intent
 * extras, and onInitParams reads them back. setupViews builds the list with its header view and
 * calls getDetailTask. getDetailTask either opens the purchase flow or renders the header and
 * builds the share data. After a purchase, getDetailTask1 refetches and renders without the
 * paywall check. EventBus events and the lifecycle methods keep the screen in sync with read-state
 * changes, close requests and logout.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.PublishInfoBox;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.mine.IntelligenceClickDialog;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.dialog.ShareDialog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * The list holds only the header view that renders the item. The adapter starts with null data, so
 * all content arrives through headview.setValue.
 */
public class IntelligenceDetailActivity3 extends BasicActivity implements View.OnClickListener {

    /**
     * Receives the parsed detail in setValue. It also owns a web view that onDestroy tears down.
     */
    private IntelligenceDetailHeadView3 headview;

    private PublishInfoBox publishInfoBox;

    /**
     * Copied from the "webdata" extra, which is set only by the seven-argument show overload.
     */
    private String webData;

    private ListView listview;
    private LinearLayout ll_detail_layout;
    private CommonTopView topview;
    private IntelligenceDetailAdapter intellDetailadapter;
    /**
     * Item id, sent to the server as oversea_info_id and to the purchase flow. It is never
     * reassigned after onInitParams.
     */
    private String alertsID;
    /**
     * The initializer is overwritten in onInitParams; Bundle.getBoolean yields false if the extra
     * is absent. The value is passed to headview.setValue and decides whether the caller's
     * callback gets success(1).
     */
    private boolean isShow = true;
    /**
     * Held on the activity so share callbacks survive while the activity lives, but the listener
     * itself only weakly references the activity.
     */
    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    private String aid;

    /**
     * Notified with a jump level after a purchase, or with 1 on a direct load when isShow is true.
     * It may be null.
     */
    private MarketRefreshCallback marketRefreshCallback;
    private String source;

    /**
     * Shortest entry point: position and groupPositon become -1, isShow false and aid "".
     */
    public static void show(Activity activity, String alertsID) {
        IntelligenceDetailActivity3.show(activity, alertsID, -1, -1);
    }

    /**
     * Keeps list coordinates but fixes isShow to false and aid to "".
     */
    public static void show(Activity activity, String alertsID, int position, int groupPositon) {
        IntelligenceDetailActivity3.show(activity, alertsID, position, groupPositon, false, "");
    }

    /**
     * Passes isShow through while defaulting the list coordinates to -1 and aid to "".
     */
    public static void show(Activity activity, String alertsID, boolean isShow) {
        IntelligenceDetailActivity3.show(activity, alertsID, -1, -1, isShow, "");
    }

    /**
     * Entry point for callers that need a refresh callback and a source tag, which is later
     * forwarded to the purchase and pay calls.
     */
    public static void show(Activity activity, String alertsID, boolean isShow,
            MarketRefreshCallback marketRefreshCallback, String source) {
        IntelligenceDetailActivity3.show(activity, alertsID, -1, -1, isShow, "", marketRefreshCallback, source);
    }

    /**
     * Starts the activity at once when logged in. Otherwise it first runs the login screen and
     * starts the activity only from LoginCallback.success, so a cancelled or failed login opens
     * nothing.
     */
    public static void show(Activity activity, final String alertsID, final int position,
            final int groupPositon, final boolean isShow, final String aid) {
        // Both branches build the same Bundle; the only difference is whether a successful login
        // must come first.
        if (!PersonSharePreference.isLogInState(activity)) {
            LoginActivity.show(activity, new LoginActivity.LoginCallback() {

                @Override
                public void success() {
                    Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("alertsID", alertsID);
                    bundle.putInt("position", position);
                    bundle.putInt("groupPositon", groupPositon);
                    bundle.putBoolean("isShow", isShow);
                    bundle.putString("aid", aid);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

                // Login failure intentionally drops the navigation; the caller stays where it was.
                @Override
                public void onFail() {
                }
            });
        } else {
            Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
            Bundle bundle = new Bundle();
            bundle.putString("alertsID", alertsID);
            bundle.putInt("position", position);
            bundle.putInt("groupPositon", groupPositon);
            bundle.putBoolean("isShow", isShow);
            bundle.putString("aid", aid);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * A callback object cannot travel inside a Bundle. It is therefore placed in
     * ObjectSessionStore, and only the String key it returns goes into the "callback" extra for
     * onInitParams to look up.
     */
    public static void show(Activity activity, final String alertsID, final int position,
            final int groupPositon, final boolean isShow, final String aid,
            final MarketRefreshCallback marketRefreshCallback, final String source) {
        if (!PersonSharePreference.isLogInState(activity)) {
            LoginActivity.show(activity, new LoginActivity.LoginCallback() {

                @Override
                public void success() {
                    Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("alertsID", alertsID);
                    bundle.putInt("position", position);
                    bundle.putInt("groupPositon", groupPositon);
                    bundle.putBoolean("isShow", isShow);
                    bundle.putString("aid", aid);
                    // The store insertion happens only after login succeeds, so an abandoned login
                    // puts nothing into the store.
                    bundle.putString("callback", ObjectSessionStore.insertObject(marketRefreshCallback));
                    bundle.putString("source", source);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
            Bundle bundle = new Bundle();
            bundle.putString("alertsID", alertsID);
            bundle.putInt("position", position);
            bundle.putInt("groupPositon", groupPositon);
            bundle.putBoolean("isShow", isShow);
            bundle.putString("aid", aid);
            bundle.putString("callback", ObjectSessionStore.insertObject(marketRefreshCallback));
            bundle.putString("source", source);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Same login gate as the other overloads, adding the "webdata" extra that onInitParams copies
     * into webData.
     */
    public static void show(Activity activity, final String alertsID, final int position,
            final int groupPositon, final boolean isShow, final String aid, final String webData) {
        if (!PersonSharePreference.isLogInState(activity)) {
            LoginActivity.show(activity, new LoginActivity.LoginCallback() {

                @Override
                public void success() {
                    Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("alertsID", alertsID);
                    bundle.putInt("position", position);
                    bundle.putInt("groupPositon", groupPositon);
                    bundle.putBoolean("isShow", isShow);
                    bundle.putString("aid", aid);
                    bundle.putString("webdata", webData);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }

                @Override
                public void onFail() {
                }
            });
        } else {
            Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
            Bundle bundle = new Bundle();
            bundle.putString("alertsID", alertsID);
            bundle.putInt("position", position);
            bundle.putInt("groupPositon", groupPositon);
            bundle.putBoolean("isShow", isShow);
            bundle.putString("aid", aid);
            bundle.putString("webdata", webData);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Restores the launch arguments from the Intent extras before the views are set up. The keys
     * must match the ones the show overloads write, including the spelling "webdata".
     */
    @Override
    protected void onInitParams(Bundle params) {
        this.alertsID = params.getString("alertsID");
        this.isShow = params.getBoolean("isShow");
        this.aid = params.getString("aid");
        this.webData = params.getString("webdata");
        // Resolves the callback from the key stored by show. Overloads that never wrote "callback"
        // leave the lookup to ObjectSessionStore's handling of an absent key.
        marketRefreshCallback = (MarketRefreshCallback)ObjectSessionStore
                .getObject(params.getString("callback"));
        source = params.getString("source");
    }

    /**
     * Builds the views and wires the retry, share and EventBus hooks. It then starts the first
     * load last, because the network callbacks write into headview, loadingview and shareDean.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_attention_detail_layout3);
        // The header must exist before addHeaderView and setAdapter, since ListView needs headers
        // added before the adapter is set on older platform versions.
        headview = new IntelligenceDetailHeadView3(IntelligenceDetailActivity3.this);
        topview = (CommonTopView)findViewById(R.id.topview);
        topview.setAppTitle("详情");
        topview.setRightTextImg("", R.drawable.fenxiang_1x);

        listview = (ListView)findViewById(R.id.listview);
        listview.addHeaderView(headview);
        intellDetailadapter = new IntelligenceDetailAdapter(IntelligenceDetailActivity3.this, null, 0, null);
        listview.setAdapter(intellDetailadapter);
        // Registration makes both onEvent methods live; onDestroy unregisters to balance it.
        EventBus.getDefault().register(this);

        loadingview = (LoadingView)findViewById(R.id.loadingview);
        // Tapping the loading view after a failure or empty result reruns the full load, paywall
        // check included.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View v) {
                getDetailTask();
            }
        });

        /*----------------友盟分享----------------*/

        mShareListener = new CustomShareListener(this);
        // Prepares a share board with five platforms. A pick on the board shares a web page with
        // fixed title, description and logo thumbnail through a fresh ShareAction that reports to
        // mShareListener.
        mShareAction = new ShareAction(IntelligenceDetailActivity3.this)
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The board's own copy-text and copy-link entries only show a toast; every
                        // other entry leads to a real share.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(IntelligenceDetailActivity3.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            Toast.makeText(IntelligenceDetailActivity3.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            UMWeb web = new UMWeb("https://www.baidu.com");
                            web.setTitle("来自分享面板标题");// 标题
                            web.setDescription("来自分享面板内容");// 描述

                            UMImage thumb = new UMImage(IntelligenceDetailActivity3.this, R.drawable.logo);
                            web.setThumb(thumb); // 缩略图

                            // Builds a new ShareAction per tap so each share is bound to the
                            // platform that was picked.
                            new ShareAction(IntelligenceDetailActivity3.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

        /*----------------友盟分享----------------*/

        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // shareDean stays null until a load reaches the render branch, so the share button
                // does nothing on a failed load or while the purchase prompt is pending.
                if (shareDean != null) {
                    ShareDialog.instance(shareDean, "", false).show(getSupportFragmentManager(),
                            "dialogFragment");

                }

            }
        });

        // First load, run after every listener above is in place.
        getDetailTask();

    }

    private long last_time = 0;

    /**
     * Loads the detail and branches on payment state. An unpaid priced item goes to the purchase
     * flow (PublishInfoBox.getIntell). Anything else renders the header, notifies the caller,
     * calls Tools.intelligencePay and builds share data. Any parse or data error shows a failure
     * tip and the no-data view.
     */
    private void getDetailTask() {
        Tips.showWaitingTips(IntelligenceDetailActivity3.this);
        JSONObject reqBody = new JSONObject();

        try {
            // JSONObject.put only throws on a null key or a non-finite number, so the body is
            // normally {"oversea_info_id": alertsID}.
            reqBody.put("oversea_info_id", alertsID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.PERSON_HOME_DETAIL);
        // The waiting tip shown above must be hidden on every path: both success branches, the
        // catch block and fail each call hiddenWaitingTips.
        task.initPOST(reqBody, true, new DataTaskListener() {

            @Override
            public void success(String response) {

                try {
                    // Parses the raw response only to check that it is valid JSON; a malformed
                    // body throws into the catch below before Jackson is tried.
                    new JSONObject(response);
                    IntelligenceDetailBean intelligenceDetailBean = Tools.getMapper().readValue(response,
                            IntelligenceDetailBean.class);

                    String match_status = intelligenceDetailBean.getData().getMatch_status();

                    // Paywall test. pay_status must be 0 or less, price must be present and parse
                    // above 0, and match_status must be present and not "2". Example: pay_status
                    // 0, price "5", match_status "1" goes to purchase. Price "0", or match_status
                    // "2", renders directly. A non-numeric price throws NumberFormatException and
                    // ends in the "load failed" path.
                    if (intelligenceDetailBean.getData().getPay_status() <= 0
                            && intelligenceDetailBean.getData().getPrice() != null
                            && Double
                                    .parseDouble(intelligenceDetailBean.getData().getPrice()) > 0
                            && match_status != null
                            && !match_status.equals("2")) {
                        // The header is not rendered on this path; the flag stays false until a
                        // purchase completes.
                        isShowLoading = false;
                        Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);
                        if (PersonSharePreference.isLogInState(IntelligenceDetailActivity3.this)) {

                            publishInfoBox = new PublishInfoBox(IntelligenceDetailActivity3.this, null);
                            // After a successful purchase, the jump level is passed on to the
                            // caller. getDetailTask1 then refetches, skipping the paywall test so
                            // the screen cannot loop back into purchase.
                            publishInfoBox.getIntell(alertsID, null, new IntelligenceClickDialog.RefreshCallBack() {

                                @Override
                                public void success(int jumpLevel) {
                                    if (marketRefreshCallback != null) {
                                        marketRefreshCallback.success(jumpLevel);
                                    }
                                    // Set before the refetch so the header is rendered with
                                    // loading enabled.
                                    isShowLoading = true;
                                    getDetailTask1();
                                }
                            }, source);
                        } else {
                            // A logged-out user must sign in first; the purchase flow then runs
                            // the same way as above. A failed login leaves the screen without a
                            // rendered header.
                            LoginActivity.show(IntelligenceDetailActivity3.this, new LoginActivity.LoginCallback() {

                                @Override
                                public void success() {
                                    publishInfoBox = new PublishInfoBox(
                                            IntelligenceDetailActivity3.this,
                                            null);
                                    publishInfoBox.getIntell(alertsID, null,
                                            new IntelligenceClickDialog.RefreshCallBack() {

                                                @Override
                                                public void success(int jumpLevel) {
                                                    if (marketRefreshCallback != null) {
                                                        marketRefreshCallback.success(jumpLevel);
                                                    }
                                                    isShowLoading = true;
                                                    getDetailTask1();
                                                }
                                            }, source);

                                }

                                @Override
                                public void onFail() {
                                }
                            });
                        }
                    } else {
                        // Direct-render branch: the item is free, already paid, or has
                        // match_status "2", or the price or match_status is null.
                        isShowLoading = true;

                        // The caller hears success with level 1 only when it asked to be shown
                        // (isShow) and supplied a callback.
                        if (marketRefreshCallback != null && isShow) {
                            marketRefreshCallback.success(1);
                        }

                        Tools.intelligencePay(IntelligenceDetailActivity3.this, alertsID,
                                getResources().getString(R.string.intellgence_pay), false, 0, false,
                                source, 0);

                        // pageNO is private and only ever 1 here, so this always renders.
                        // intellDataBean must be set here because the share data below reads it.
                        if (pageNO == 1) {
                            long time = intelligenceDetailBean.getServer_time();
                            intellDataBean = intelligenceDetailBean.getData();
                            headview.setValue(intellDataBean, isShow, alertsID, time, "",
                                    isShowLoading);

                        }

                        // Share data comes from the item's share_oversea block. The type is fixed
                        // to "3" and the user id is left empty. A missing share_oversea throws
                        // into the catch, which shows the failure tip and the no-data view.
                        shareDean = new ShareDataBean();
                        shareDean.setShare_title(intellDataBean.getShare_oversea().getTitle());
                        shareDean.setShare_text(intellDataBean.getShare_oversea().getContent());
                        shareDean.setShare_image_url(intellDataBean.getShare_oversea().getImg());
                        shareDean.setShare_http_url(intellDataBean.getShare_oversea().getLink());
                        shareDean.setShare_status_alerts_id(intellDataBean.getId());
                        shareDean.setShare_status_match_id(intellDataBean.getMatch_id());
                        shareDean.setShare_status_type("3");
                        shareDean.setShare_status_user_id("");

                        if (isFirstLoading) {
                            isFirstLoading = false;
                        }

                        Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 请求遇到未知错误
                    Tips.showTips(IntelligenceDetailActivity3.this, "数据加载失败");

                    Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);

                    // Unlike a network failure, a bad response shows the no-data state, whose
                    // click handler retries the load.
                    loadingview.showNoData();
                }
            }

            // Network or server error: shows its message and switches the loading view to its
            // failure state.
            @Override
            public void fail(VolleyTaskError e) {
                Tips.showTips(IntelligenceDetailActivity3.this, e.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);

                loadingview.loadingFail();
            }
        });

    }

    /**
     * Last argument to headview.setValue. It is false only while the purchase prompt is pending.
     */
    boolean isShowLoading = false;

    /**
     * Closes the screen when it comes back to the foreground after the user has logged out
     * elsewhere. The first onResume only arms the flag, so a fresh launch is never closed by this
     * check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (flag) {
            boolean isLogInState = PersonSharePreference.isLogInState(this);
            if (!isLogInState) {
                finish();
            }
        }
        // Set after the check: the first resume skips it, and every later resume runs it.
        flag = true;
    }

    boolean flag = false;

    /**
     * Refetch used after a purchase. It parses with a new ObjectMapper, renders the header and
     * rebuilds the share data with no paywall test and no caller notification. On failure it only
     * shows a tip and leaves the loading view as it was.
     */
    private void getDetailTask1() {
        Tips.showWaitingTips(IntelligenceDetailActivity3.this);
        JSONObject reqBody = new JSONObject();

        try {
            reqBody.put("oversea_info_id", alertsID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.PERSON_HOME_DETAIL);
        task.initPOST(reqBody, true, new DataTaskListener() {

            @Override
            public void success(String response) {

                try {
                    // Same JSON validity check as in getDetailTask; a bad body lands in the catch.
                    new JSONObject(response);
                    IntelligenceDetailBean intelligenceDetailBean = new ObjectMapper().readValue(
                            response,
                            IntelligenceDetailBean.class);

                    // Always true while pageNO stays 1, so intellDataBean is refreshed before the
                    // share data reads it.
                    if (pageNO == 1) {
                        long time = intelligenceDetailBean.getServer_time();
                        intellDataBean = intelligenceDetailBean.getData();
                        headview.setValue(intellDataBean, isShow, alertsID, time, "", isShowLoading);

                    }
                    // 分享
                    shareDean = new ShareDataBean();
                    // Uses the same mapping as getDetailTask so the share dialog shows the data of
                    // the item just bought.
                    shareDean.setShare_title(intellDataBean.getShare_oversea().getTitle());
                    shareDean.setShare_text(intellDataBean.getShare_oversea().getContent());
                    shareDean.setShare_image_url(intellDataBean.getShare_oversea().getImg());
                    shareDean.setShare_http_url(intellDataBean.getShare_oversea().getLink());
                    shareDean.setShare_status_alerts_id(intellDataBean.getId());
                    shareDean.setShare_status_match_id(intellDataBean.getMatch_id());
                    shareDean.setShare_status_type("3");
                    shareDean.setShare_status_user_id("");
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }

                    Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // 请求遇到未知错误
                    Tips.showTips(IntelligenceDetailActivity3.this, "数据加载失败");

                    Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);
                }
            }

            // Leaves the previous header and share data in place and only reports the error.
            @Override
            public void fail(VolleyTaskError e) {
                Tips.showTips(IntelligenceDetailActivity3.this, e.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity3.this);
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * EventBus (greenrobot 2.x) delivers events to public onEvent methods by parameter type. This
     * one marks the header's recommended box as read and refreshes its adapter.
     */
    public void onEvent(BoxMesReadEventBean bean) {
        try {
            // Each link of the chain may still be null if the header has not rendered its
            // recommendation section yet; the event is then ignored.
            if (headview != null && headview.intelDetailRecommend != null
                    && headview.intelDetailRecommend.recommdAdapter != null
                    && headview.intelDetailRecommend.boxBean != null) {
                headview.intelDetailRecommend.boxBean.setIs_read(true);
                headview.intelDetailRecommend.recommdAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes this screen when any sender posts the string "closeIntell"; every other string event
     * is ignored.
     */
    public void onEvent(String bean) {
        if (bean != null) {
            if (bean.equals("closeIntell")) {
                finish();
            }

        }

    }

    /**
     * Releases the header's web view, stops event delivery and frees the share SDK's references to
     * this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headview != null) {
            headview.webViewDestory();
        }
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    /**
     * Parsed item data shared by the render code and the share-data builders. It is null until the
     * first render.
     */
    IntelligenceDetailBean.IntellDataBean intellDataBean;
    private LoadingView loadingview;
    /**
     * Read by both loaders to decide whether to render the header. Nothing in this class changes
     * it.
     */
    private int pageNO = 1;
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    private boolean isCanLoading = false;
    private boolean isFirstLoading = true;
    private String citeID = "";
    /**
     * Share payload for ShareDialog. It is null until a render succeeds, and replaced on each
     * render.
     */
    ShareDataBean shareDean;

    /**
     * 回调
     */
    public interface MarketRefreshCallback {

        /**
         * Receives the jump level reported by the purchase flow, or 1 after a direct load when
         * isShow is set.
         */
        void success(int jumpLevel);
    }

    /**
     * Lets a holder of the activity set the callback directly, replacing any value that
     * onInitParams resolved from the session store.
     */
    public void setMarketRefreshCallback(MarketRefreshCallback marketRefreshCallback) {
        this.marketRefreshCallback = marketRefreshCallback;
    }

    /*----------------友盟分享----------------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK needs the results of the platform screens it launches, so every result is
        // forwarded after the normal handling.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static nested class with a weak reference, so a share callback arriving late does not keep a
     * finished activity in memory.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<IntelligenceDetailActivity3> mActivity;

        private CustomShareListener(IntelligenceDetailActivity3 activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A favourite result on the WEIXIN_FAVORITE platform gets its own "saved" toast
            // instead of the share-success toast.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // The twelve platforms listed here get no success toast; every other platform
                // does.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST
                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The same twelve platforms are silent on error; every other platform shows a failure
            // toast.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * A cancel shows a toast for every platform, with no exclusions.
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /*----------------友盟分享----------------*/
}
