/*
 * Shows the live discussion thread for one match: a header with the post, match facts and odds,
 * and a paged comment list below it, with a side drawer for switching matches. setupViews wires
 * the views and starts the first loads. getMatchMes fills the header and starts the odds polling
 * loop. getDetailTask loads the post with its first comment page and then fetches the share data.
 * Shared fields such as match_id, post_id, pageNO, isCanLoading and Commentlist carry state
 * between the asynchronous Volley callbacks, and every full reload sets pageNO back to 1 and
 * clears Commentlist first. View clicks, adapter Handler messages and comment-menu clicks all pass
 * a login check, which defers the action until LoginActivity reports success.
 */
package com.braravex.zqmf.activity.circle;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.activity.circle.bean.OddsBean;
import com.braravex.zqmf.activity.message.AReplyActivity;
import com.braravex.zqmf.activity.message.ShowImageActivity;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.AdvLivesBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SDKUtil;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.branch.util.XPermissionUtils;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.AutoScrollHorizontalScrollView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MatchTeamStatusView;
import com.braravex.zqmf.views.MatchlivesView;
import com.braravex.zqmf.views.MyCommentPopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity that is its own click listener, the row-menu callback for MyCommentPopView and the
 * submit callback for IntelligenceCommentDialog, so those three entry points all land on this one
 * instance and share its fields.
 */
public class IntelligenceDetailActivity2 extends BasicActivity implements OnClickListener, MyCommentPopView.mylayoutClick, IntelligenceCommentDialog.SubmitCallBack {

    private DrawerLayout drawerLayout;
    private RelativeLayout drawer_right;
    /**
     * Match whose thread is shown. It comes from the launch extras and is replaced when a drawer
     * tab picks another match or a new intent arrives. The detail, marquee, odds, match-info and
     * share requests all read it.
     */
    private String match_id;
    private CommonTopView topview;
    /**
     * Post-moderation menu, built by initPopWindowManager only when the page-1 response marks the
     * viewer as a manager, channel owner or station head; ishow is false while it is on screen.
     */
    private PopupWindow popupWindowManager;
    private TextView tv_menu_1, tv_menu_2, tv_menu_3, tv_menu_4, tv_menu_5, tv_menu_6, tv_menu_7, tv_menu_8;
    private ListView listview;
    private AlertDialog dialog;
    private MyCommentPopView myPopWindowMenu;
    /**
     * Id of the post being shown, copied from every detail response. Until the first response
     * arrives it is null, so requests sent before then, such as the marquee request made in
     * setupViews, skip their posts_id field.
     */
    private String post_id;
    private TextView invis;
    /**
     * Launch flag read from the extras and passed straight to headview.setValue with each page-1
     * result.
     */
    private boolean isShow = true;
    private ImageView image, attImg;
    private LinearLayout abortLayout;
    private ImageView refreshImg, im_jubao, im_fenxiang, im_gengduo, recom_apply;
    private EditText replyEdit;
    private IntelligenceDetailHeadView2 headview;
    private IntelligenceDetailAdapter intellDetailadapter;
    private IntelligenceCommentDialog mCommentDialog;
    /**
     * Backing list for the adapter. Paging appends to it, full reloads clear it, and Handler
     * messages index into it with msg.what, so it must not be replaced by another list instance.
     */
    private ArrayList<ADetailListBean> Commentlist = new ArrayList<>();
    private LinearLayout ll_pinglun, ll_null1, ll_null2, ll_top_adv_show;
    private LinearLayout rl_pinglun;
    private TextView tv_pinglunnum;// 评论数
    /**
     * Count of comments posted from this screen, starting at 0; each successful post
     * pre-increments it and hands it to the header, so two posts show 1 and then 2.
     */
    private int replyCount = 0;// 回复数
    /**
     * Number of the comment page last requested. It starts at 1, rises by one on each
     * bottom-of-list load, falls back by one when that load fails, and is reset to 1 before every
     * full reload.
     */
    private int pageNO = 1;
    /**
     * Adapter position of the last visible row, kept by onScroll. The list header sits at position
     * 0, so when this equals Commentlist.size() the last comment is on screen.
     */
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * Gate against duplicate page requests: cleared when a bottom-of-list load starts and set
     * again by the response, so a second idle event during the request does nothing.
     */
    private boolean isCanLoading = false;
    /**
     * The first successful load only clears this flag; later loads call hiddenWaitingTips in its
     * place.
     */
    private boolean isFirstLoading = true;
    /**
     * Id of the comment the inline reply targets; an empty value sends the reply to the post
     * itself. It is set by the reply row action and cleared by scrolling, item taps and successful
     * replies.
     */
    private String citeID = "";
    /**
     * Camera output file under the zqmf folder on external storage; the comment dialog receives
     * it, and request code 1 in onActivityResult decodes it.
     */
    private File sdcardTempFile;
    /**
     * Width and height of the compressed attached picture, sent with image replies and reset to 0
     * after each successful post or image removal.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    /**
     * GIF size copied from the submit bean just before addgif sends it.
     */
    private int gifimgWidth = 0, gifimgHeight = 0;
    /**
     * Base64 text of the compressed attached picture; an empty string means no picture is
     * attached.
     */
    private String imgData = "";
    /**
     * Recomputed before each detail or list load: 1 only when the connection is not WiFi and the
     * saved no-image preference is 1, else 0.
     */
    private int noimage = 0;
    /**
     * Poster-only filter flag, flipped between 0 and 1 by the top-bar button and sent as
     * is_landlord on every detail and page request.
     */
    private int is_landord = 0;
    /**
     * Timestamp of the last accepted or rejected tap, shared by the share button, list item taps
     * and the send button for Tools.LongSpace debouncing.
     */
    private long last_time = 0;
    /**
     * True while the moderation popup is hidden; onClickLogic, onKeyDown and onTouchEvent read it
     * to decide whether to dismiss.
     */
    private Boolean ishow = true;
    /**
     * User id picked with the @ action from a comment's menu. replyTask writes it last, so it
     * takes priority over both contact beans.
     */
    private String otherUser_id = "";
    /**
     * Recomputed on every scroll as the first visible row's height minus 270 px, and used to
     * decide whether the team bar shows.
     */
    int headerHeight = 0;
    /**
     * Post data from the page-1 response. The moderation, collect and comment-count code reads it,
     * so it stays null until the first detail load succeeds.
     */
    IntelligenceDetailBean.IntellDataBean intellDataBean;
    /**
     * Comment chosen by the last adapter Handler message; every row-menu action in menuClick works
     * on it.
     */
    ADetailListBean commentBean;
    /**
     * Contacts returned from the @ picker under request code 100; when set, replyTask sends their
     * id as comment_user_id.
     */
    private ContactslistBean.AttlistBean attlistBean;
    private ContactslistBean.AttlistBean interlistBean;
    /**
     * Anonymity choice copied from each submitted comment; every comment request that follows
     * sends it.
     */
    private int anonymous;
    /**
     * List index of the last tapped comment, reused to scroll back after a pin change triggers a
     * full reload.
     */
    private int top_number;
    private MatchlivesView match_lives;
    private MatchTeamStatusView match_team_view;
    /**
     * match_time is refreshed by match info and each odds response and sent back on the next odds
     * poll. top_essen holds the last value sent by postManageTask.
     */
    private String match_time, top_essen = "0";
    private AutoScrollHorizontalScrollView.ShowWay showWayResult = AutoScrollHorizontalScrollView.ShowWay.cycle;// 默认滚动方式
    private AutoScrollHorizontalScrollView.Speed speedResult = AutoScrollHorizontalScrollView.Speed.slow; // 默认速度
    /**
     * Share payload filled by fenxiangData; share() does nothing while it is still null.
     */
    private ShareDataBean shareDataBean;
    PopupWindow popW = null;

    /**
     * Opens the thread for a match with the default flag false and an empty post id.
     */
    public static void show(Activity context, String matchId) {
        show(context, matchId, false, "");
    }

    /**
     * Packs match_id and isShow into the extras that onInitParams and onNewIntent read; any
     * exception from starting the activity is printed and swallowed.
     */
    public static void show(Activity context, String matchid, boolean isshow, String post_id) {
        try {
            Intent intent = new Intent(context, IntelligenceDetailActivity2.class);
            Bundle bundle = new Bundle();
            bundle.putString("match_id", matchid);
            bundle.putBoolean("isShow", isshow);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        match_id = bundle.getString("match_id");
        isShow = bundle.getBoolean("isShow");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        AppMain.getApp().setRefreshAlert(false);
        setContentView(R.layout.msg_attention_detail_layout2);
        // Registered here and unregistered in onDestroy, so the onEvent overloads receive posts
        // only while this activity exists.
        EventBus.getDefault().register(this);
        // Makes sure the zqmf folder exists before the camera temp file path is built inside it.
        File savedir = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
        sdcardTempFile = new File(savedir, "temp_pic.jpg");
        topview = (CommonTopView) findViewById(R.id.topview);
        recom_apply = (ImageView) findViewById(R.id.iv_play_pptv);
        topview.setAppTitle("即时比分");
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.xuanchang);
        ll_top_adv_show = (LinearLayout) findViewById(R.id.ll_top_adv_show);

        //赛事信息,侧拉
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        drawer_right = (RelativeLayout) findViewById(R.id.drawer_right);
        match_lives = (MatchlivesView) findViewById(R.id.match_lives);
        im_gengduo = (ImageView) findViewById(R.id.im_gengduo);
        im_gengduo.setOnClickListener(this);
        match_team_view = (MatchTeamStatusView) findViewById(R.id.match_team_view);
        // The schedule icon opens the right drawer, whose MatchlivesView tabs switch the shown
        // match.
        recom_apply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(drawer_right);
            }
        });


        // The poster-only toggle starts hidden with the off icon; its listener is attached here
        // and swapped out during scrolling.
        topview.getRightTextView().setVisibility(View.GONE);
        topview.setRightTextImg("", R.drawable.icon_info_louzhu_0);
        topview.getRightTextView().setOnClickListener(topwerOnClickListener);
        // The adapter receives the Handler below; its row messages carry the comment index in what
        // and, for menu taps, the anchor view in obj.
        intellDetailadapter = new IntelligenceDetailAdapter(this, handler, 0, null);
        image = (ImageView) findViewById(R.id.image);
        image.setOnClickListener(this);

        image.setVisibility(View.GONE);

        listview = (ListView) findViewById(R.id.listview);
        headview = new IntelligenceDetailHeadView2(this);
        // The header takes adapter position 0, which shifts every comment by one; the jump to
        // position 1 and the bottom check in onScrollStateChanged both rely on this offset.
        listview.addHeaderView(headview);

        invis = (TextView) findViewById(R.id.tv_invis);

        // Adds the header again only if the list reports none, so it is never added twice; it must
        // come before setAdapter.
        if (listview.getHeaderViewsCount() <= 0) {
            listview.addHeaderView(headview);
        }
        listview.setAdapter(intellDetailadapter);

        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        tv_pinglunnum = (TextView) findViewById(R.id.tv_pinglunnum);
        rl_pinglun = (LinearLayout) findViewById(R.id.rl_pinglun);
        rl_pinglun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the comment count scrolls to position 1, the first comment row just
                // under the header.
                listview.setSelection(1);
            }
        });
        im_jubao = (ImageView) findViewById(R.id.im_jubao);
        im_jubao.setOnClickListener(this);
        im_fenxiang = (ImageView) findViewById(R.id.im_fenxiang);
        im_fenxiang.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // When Tools.LongSpace rejects the tap it is dropped. last_time is refreshed on
                // both branches, so a dropped tap still counts as the latest tap for the next
                // check.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                // On devices where SDKUtil.hasMarshmallow() holds, the storage permission is
                // requested at runtime before the screenshot used for sharing is written.
                if (SDKUtil.hasMarshmallow()) {
                    XPermissionUtils.requestPermissions(IntelligenceDetailActivity2.this, 10001, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            share();
                        }

                        @Override
                        public void onPermissionDenied() {
                            XPermissionUtils.showAlertDialog(IntelligenceDetailActivity2.this, getString(R.string.save_space));
                        }
                    });
                } else {
                    share();
                }

            }
        });
        ll_pinglun.setOnClickListener(this);
        ll_null1 = (LinearLayout) findViewById(R.id.ll_null1);
        ll_null2 = (LinearLayout) findViewById(R.id.ll_null2);
        replyEdit = (EditText) findViewById(R.id.reply_edit);
        // The inline edit box is not focusable at first, so a tap counts as a click and opens the
        // reply screen through onClickLogic; the reply row action in menuClick makes it focusable.
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);
        replyEdit.setOnClickListener(this);
        attImg = (ImageView) findViewById(R.id.attention_img);
        attImg.setOnClickListener(this);
        abortLayout = (LinearLayout) findViewById(R.id.abort_layout);
        abortLayout.setOnClickListener(this);
        refreshImg = (ImageView) findViewById(R.id.refresh_image);
        // The refresh button clears the list and reloads page 1; it loses this listener while the
        // list scrolls.
        refreshImg.setOnClickListener(myOnClickListener);
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same debounce as the share button; an accepted tap drops any pending reply
                // target and closes input.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }
                citeID = "";
                closeInput();

            }
        });

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The last visible position is first plus count minus one; with first 3 and 5 rows
                // visible it is 7.
                IntelligenceDetailActivity2.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + IntelligenceDetailActivity2.this.visibleItemCount - 1;
                // The floating label follows the adapter's boundary index return_new. With
                // return_new 3, a first visible row of 2 shows the pinned label, 5 shows the
                // latest label, and 0 hides it. A value of -1 hides it once the header scrolls
                // away.
                intellDetailadapter.geturn_re();
                int return_new = intellDetailadapter.geturn_new();

                if (firstVisibleItem >= 1 && firstVisibleItem <= return_new) {
                    IntelligenceDetailActivity2.this.invis.setVisibility(View.VISIBLE);
                    IntelligenceDetailActivity2.this.invis.setText("置顶");
                } else if (firstVisibleItem > return_new && return_new != -1) {
                    IntelligenceDetailActivity2.this.invis.setVisibility(View.VISIBLE);
                    IntelligenceDetailActivity2.this.invis.setText("最新");
                } else {
                    IntelligenceDetailActivity2.this.invis.setVisibility(View.GONE);
                }

                // Child 0 is whichever row is topmost, so top is how far it has scrolled up. With
                // a height of 800, headerHeight is 530: a top of 300 shows the team bar and 0
                // hides it. A larger top shows it only once firstVisibleItem is above 1.
                View cellView = listview.getChildAt(0);
                if (cellView != null) {
                    int top = -cellView.getTop();
                    headerHeight = cellView.getHeight() - 270;
                    Logger.i("------top------>" + top + "----headerHeight--->" + cellView.getHeight() + "---->" + headerHeight);
                    if (top > 0 && top <= headerHeight) {
                        match_team_view.setVisibility(View.VISIBLE);
                    } else if (top == 0) {

                        match_team_view.setVisibility(View.GONE);

                    } else if (firstVisibleItem > 1) {
                        match_team_view.setVisibility(View.VISIBLE);
                    }
                }

            }

            @SuppressLint("NewApi")
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (null == Commentlist || Commentlist.size() < 0)
                    return;
                // Any scroll state change hides the inline reply bar.
                if (ll_null1.getVisibility() == View.VISIBLE) {
                    ll_null1.setVisibility(View.GONE);
                }
                // The load fires only when idle, isCanLoading is set, and lastVisibleIndex equals
                // the comment count. With 10 comments plus the header, the last row is at position
                // 10. The page number goes up first, and the last comment's id and stop flag go
                // out as the cursor.
                int itemsLastIndex = Commentlist.size();
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && lastVisibleIndex == itemsLastIndex && isCanLoading
                        && itemsLastIndex > 0 && itemsLastIndex - 1 < Commentlist.size()) {

                    //判断滚动到底部
                    pageNO++;
                    ADetailListBean commentBean = Commentlist.get(itemsLastIndex - 1);
                    // Cleared before the request so further idle events at the bottom do nothing
                    // until the response sets it again.
                    isCanLoading = false;

                    getTowDetailTask(commentBean.getId(), commentBean.getStop());
                }

                // While the list moves, the refresh and poster-only buttons lose their listeners
                // so stray taps do not reload. They get them back when it goes idle. The reply
                // target is dropped and the bottom bar shown.
                if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    refreshImg.setOnClickListener(myOnClickListener);
                    topview.getRightTextView().setOnClickListener(topwerOnClickListener);
                } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == OnScrollListener.SCROLL_STATE_FLING) {

                    topview.getRightTextView().setOnClickListener(null);
                    refreshImg.setOnClickListener(null);
                    citeID = "";
                    ll_null2.setVisibility(View.VISIBLE);
                    closeInput();

                }
                // setImageAlpha needs API 16. The refresh icon fades during a fling and turns
                // opaque when idle; a touch scroll leaves its alpha unchanged.
                if (Build.VERSION.SDK_INT >= 16) {
                    if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                        refreshImg.setImageAlpha(255);

                    } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                        refreshImg.setImageAlpha(100);

                    }
                }

            }
        });

        match_lives.setTabsOnClickLinstener(new MatchlivesView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(String match_id, String match_no, String match_time, String match_state) {
                // 不是当前赛事时，切换了赛事
                if (!match_id.equals(IntelligenceDetailActivity2.this.match_id)) {
                    EventBus.getDefault().post(new MyScoreDetailEventBean(match_id, match_time, match_no, -1, match_state, null, null, null, null));
                }
                IntelligenceDetailActivity2.this.match_id = match_id;
                Commentlist.clear();
                pageNO = 1;
                isCanLoading = true;
                getDetailTask();
                // Passing false keeps the drawer's tab list as it is, since only the initial load
                // seeds it with the match id.
                getMatchMes(false);

                drawerLayout.closeDrawer(drawer_right);
            }
        });
        // The first loads start at once and their responses can arrive in any order.
        // getMatchMes(true) seeds the drawer tabs, and the marquee request goes out before post_id
        // is known.
        getMatchMes(true);
        getDetailTask();
        getAdvTask();
        initAdvertising();
        // adv_view is assigned by initAdvertising on the line above, so this call must follow it.
        StrUtil.hideView(adv_view);

    }

    /**
     * Builds a new share payload and leaves the stored one unchanged. A screenshot of the window
     * goes to screen.png under the external storage path, with the top bar and status bar height
     * passed to Tools.getViewBitmap. The image path is set only if the save succeeds. The other
     * fields are copied from the server data, with the alert and match ids blanked and match_id
     * passed separately.
     */
    private void share() {
        if (null == shareDataBean) {
            return;
        }
        ShareDataBean shareDataBeans = new ShareDataBean();
        String path = DeviceUtil.getSDPath() + "/screen.png";
        View decorView = getWindow().getDecorView();
        int height = topview.getHeight() + DeviceUtil.getStatusBarHeight();
        Bitmap bitmap = Tools.getViewBitmap(decorView, height);
        if (Tools.savePic(bitmap, path)) {
            shareDataBeans.setShare_image_path(path);
        }

        shareDataBeans.setShare_image_url(shareDataBean.getShare_image_url());
        shareDataBeans.setShare_title(shareDataBean.getShare_title());
        shareDataBeans.setShare_http_url(shareDataBean.getShare_http_url());
        shareDataBeans.setShare_status_alerts_id("");
        shareDataBeans.setShare_status_match_id("");
        shareDataBeans.setShare_status_type(shareDataBean.getShare_status_type());
        shareDataBeans.setShare_status_user_id(shareDataBean.getShare_status_user_id());

        ShareActivity.show(IntelligenceDetailActivity2.this, shareDataBeans, match_id, false);
    }

    @Override
    public void onSubmitCallBack(MyCommentSubmitBean mbean) {
        if (null != mbean) {
            anonymous = mbean.getAnonymous();
            switch (mbean.getCommentType()) {
                case 2:
                    gifimgWidth = mbean.getGifimgWidth();
                    gifimgHeight = mbean.getGifimgHeight();
                    addgif(mbean.getBoxBean());
                    break;
                case 3:
                    replyTask(mbean.getContent());
                    break;
                case 4:
                    imgData = "";
                    break;
                case 0:
                    addReplyTask(mbean.getCiteID(), mbean.getContent());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 初始化管理菜单
     *
     * @param type
     * @param topvalue 提供0，1
     */
    private void initPopWindowManager(int type, String essence, int topvalue) {
        View view = getLayoutInflater().inflate(R.layout.manager_intelligence_popwindow, null);
        popupWindowManager = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowManager.setBackgroundDrawable(new BitmapDrawable());
        popupWindowManager.setOutsideTouchable(true);
        tv_menu_1 = (TextView) view.findViewById(R.id.tv_menu_1);
        tv_menu_2 = (TextView) view.findViewById(R.id.tv_menu_2);
        tv_menu_3 = (TextView) view.findViewById(R.id.tv_menu_3);
        tv_menu_4 = (TextView) view.findViewById(R.id.tv_menu_4);
        tv_menu_5 = (TextView) view.findViewById(R.id.tv_menu_5);
        tv_menu_6 = (TextView) view.findViewById(R.id.tv_menu_6);
        tv_menu_7 = (TextView) view.findViewById(R.id.tv_menu_7);
        tv_menu_8 = (TextView) view.findViewById(R.id.tv_menu_8);// 取消
        tv_menu_8.setOnClickListener(new myPopWOnclicklister());
        tv_menu_4.setVisibility(View.GONE);
        is_setTvMenu1(topvalue);
        is_setTvMenu2(essence);
        tv_menu_1.setOnClickListener(new myPopWOnclicklister());
        tv_menu_2.setOnClickListener(new myPopWOnclicklister());
        tv_menu_3.setOnClickListener(new myPopWOnclicklister());
        tv_menu_4.setOnClickListener(new myPopWOnclicklister());
        tv_menu_5.setOnClickListener(new myPopWOnclicklister());
        if (type == 3) {
            tv_menu_6.setVisibility(View.VISIBLE);
            tv_menu_7.setVisibility(View.VISIBLE);
            tv_menu_6.setOnClickListener(new myPopWOnclicklister());
            tv_menu_7.setOnClickListener(new myPopWOnclicklister());
        } else {
            tv_menu_6.setVisibility(View.GONE);
            tv_menu_7.setVisibility(View.GONE);
        }

    }

    /**
     * 是否置顶的显示文字
     */
    private void is_setTvMenu1(int topvalue) {
        // Only 1 counts as pinned; any other value shows the plain pin label.
        if (1 == topvalue) {
            tv_menu_1.setText("取消置顶");
        } else {
            tv_menu_1.setText("置顶");
        }
    }

    /**
     * 是否加精的显示文字
     */
    private void is_setTvMenu2(String essence) {
        // The literal comes first, so a null essence shows the plain highlight label.
        if ("1".equals(essence)) {
            tv_menu_2.setText("取消加精");
        } else {
            tv_menu_2.setText("加精");
        }
    }

    /**
     * Handles every moderation menu item. Whatever the branch, the popup is dismissed and ishow
     * reset afterwards. Item 4 has a listener but no case, so a tap on it only closes the popup.
     */
    private class myPopWOnclicklister implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_menu_1:
                    // 置顶
                    postManageTask(1, Integer.toString(intellDataBean.getIs_top()));
                    break;
                case R.id.tv_menu_2:
                    // 加精
                    postManageTask(2, intellDataBean.getIs_essence());
                    break;
                case R.id.tv_menu_3:
                    // 踢出(管理)
                    delComment(2);
                    break;
                case R.id.tv_menu_5:
                    // 删除(个人)
                    delComment(1);
                    break;
                case R.id.tv_menu_6:
                    // 加入到黑名单(管理)
                    AlertDialog.Builder builder = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                    builder.setTitle("提示");
                    builder.setMessage("您确定把他加入黑名单吗？");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addBlackListTask(intellDataBean.getUser_id());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.tv_menu_7:
                    // 封号(管理)
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                    builder1.setTitle("提示");
                    builder1.setMessage("您确定要封掉此人吗？");
                    builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Feng(intellDataBean.getUser_id());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.tv_menu_8:
                    // 取消
                    popupWindowManager.dismiss();
                    ishow = true;
                    break;
            }
            popupWindowManager.dismiss();
            ishow = true;
        }
    }

    /**
     * 置顶，加精 type=2加精 1置顶
     *
     * @param type
     */
    private void postManageTask(final int type, String top_vote) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("post_id", post_id);
            jsonObject.put("mamage_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("type", type);
            if ("1".equals(top_vote)) {
                top_essen = "2";
            } else {
                top_essen = "1";
            }
            jsonObject.put("type_value", top_essen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_postManage);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (type == 1) {
                        intellDataBean.setIs_top(top_essen.equals("1") ? 1 : 0);
                        is_setTvMenu1(top_essen.equals("1") ? 1 : 0);
                    } else {
                        intellDataBean.setIs_essence(top_essen.equals("1") ? "1" : "0");
                        is_setTvMenu2((top_essen.equals("1") ? "1" : "0"));
                    }

                    Tips.showTips(IntelligenceDetailActivity2.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });

    }

    /**
     * 确认操作（1删除，2踢出）
     *
     * @param type
     */
    private void delComment(final int type) {
        // Picks the confirmation text by type. The confirm button then runs delCommentTask for
        // type 1 or userManageTask for type 2.
        String content = "";
        if (type == 1) {
            content = "您确定要删除吗？";
        } else if (type == 2) {
            content = "您确定要踢掉他吗？";
        } else {
            content = "您确定要对他禁言吗？";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    delCommentTask();
                } else if (type == 2) {
                    userManageTask();
                }
            }
        }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog,
                            int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除帖子
     */
    private void delCommentTask() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", intellDataBean.getUser_id());
            jsonObject.put("station_id", intellDataBean.getStation_id());
            jsonObject.put("post_id", post_id);
            jsonObject.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_delPost);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity2.this, "删除成功");
                    headview.initWebview();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "删除失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * 踢出用户（管理）
     */
    private void userManageTask() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", intellDataBean.getUser_id());
            jsonObject.put("station_id", intellDataBean.getStation_id());
            jsonObject.put("stauts", 3);
            jsonObject.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_USERMANAGE);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity2.this, "踢出成功");
                    headview.initWebview();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "踢出失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }


    /**
     * Starts as an empty bean so favMatch has something to read before match info arrives;
     * getMatchMes replaces it.
     */
    private MatchBaseBean baseBean = new MatchBaseBean();

    /**
     * Switches the icon to the requested state before the request returns. is_focus itself flips
     * only when the server replies with "9004".
     */
    private void favMatch() {

        if (baseBean.getIs_focus() == 1) {
            FocusMatch(2, 2, baseBean.get_id());
            attImg.setImageResource(R.drawable.match_un_focus);
        } else {
            FocusMatch(2, 1, baseBean.get_id());
            attImg.setImageResource(R.drawable.match_focus);
        }
    }

    /**
     * 关注或取消关注赛事
     *
     * @param type
     * @param method
     * @param match_id
     */
    private void FocusMatch(int type, int method, String match_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (type > 0) {
                jsonObject.put("type", type);
            }
            if (method > 0) {
                jsonObject.put("method", method);//1加关注 2取消关注
            }
            if (!TextUtils.isEmpty(match_id)) {
                jsonObject.put("match_id", match_id);//值为赛事ID
            }
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());

            String push_time = PersonSharePreference.getPushTimeText();
            int pushtime = -1;
            if ("1天".equals(push_time)) {
                pushtime = 1;
            } else if ("3天".equals(push_time)) {
                pushtime = 3;
            } else if ("1周".equals(push_time)) {
                pushtime = 7;
            } else if ("1个月".equals(push_time)) {
                pushtime = 30;
            } else if ("永久".equals(push_time)) {
                pushtime = -1;
            }
            if (!TextUtils.isEmpty(push_time)) {
                jsonObject.put("expires", pushtime);//关注赛事（过期时间）
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    BaseBean base = new ObjectMapper().readValue(result, BaseBean.class);
                    // "9004" is handled as success: the matching message is shown and is_focus
                    // flips; any other code only shows a failure message.
                    if (base.getMsg_code().equals("9004")) {
                        if (method == 1)
                            Tips.showTips(IntelligenceDetailActivity2.this, "已关注成功");
                        else
                            Tips.showTips(IntelligenceDetailActivity2.this, "已取消关注");
                        if (baseBean.getIs_focus() == 1) {
                            baseBean.setIs_focus(0);
                        } else {
                            baseBean.setIs_focus(1);
                        }


                    } else {
                        if (method == 1)
                            Tips.showTips(IntelligenceDetailActivity2.this, "关注失败");
                        else
                            Tips.showTips(IntelligenceDetailActivity2.this, "取消关注失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 收藏或取消收藏帖子
     */
    private void addCollectTask() {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("posts_id", post_id);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_ADDCOLLECTION);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (intellDataBean.getIs_box().equals("1")) {
                        intellDataBean.setIs_box("0");
                    } else {
                        intellDataBean.setIs_box("1");
                    }
                    if (intellDataBean.getIs_box().equals("1")) {
                        attImg.setImageResource(R.drawable.match_un_focus);
                    } else {
                        attImg.setImageResource(R.drawable.match_focus);
                    }
                    Tips.showTips(IntelligenceDetailActivity2.this, jsonObject.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * One step of the odds loop. On "9004" it stores the new match_time, asks secondOdds to call
     * it again after the returned seconds, and gives the odds to the header. Example: seconds "30"
     * waits 30000 ms. A failed or non-"9004" reply schedules nothing, which ends the loop.
     */
    public void getOddsNow() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("match_id", match_id);
            jsonObject.put("match_time", match_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_GETODDSNOW);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    OddsBean oddsBean = mapper.readValue(result, OddsBean.class);
                    if (oddsBean.getMsg_code().equals("9004")) {
                        int second = StrUtil.toInt(oddsBean.getData().getSeconds());
                        match_time = oddsBean.getData().getMatch().getMatch_time();
                        secondOdds(second * 1000);
                        headview.setodds(oddsBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());

            }
        });
    }

    /**
     * An AlphaAnimation from 1 to 1 changes nothing on screen and serves as a timer on topview;
     * its end callback starts the next poll. The listener is attached before the next frame, which
     * is when the animation begins. A duration of 0 makes the next poll follow within a frame.
     */
    private void secondOdds(int millis) {
        AlphaAnimation alpha = new AlphaAnimation(1, 1);
        alpha.setDuration(millis);
        topview.startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                getOddsNow();
            }
        });
    }

    /**
     * 获取帖子详情
     */
    private void getDetailTask() {

        NetworkManager netWorkBean = new NetworkManager();
        int isNotImg = PersonSharePreference.isNoimage();
        if (netWorkBean.isWIFI()) {
            noimage = 0;
        } else if (isNotImg == 1) {
            noimage = 1;
        } else {
            noimage = 0;
        }

        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noimage", noimage);
            jsonObject.put("page", pageNO);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("is_landlord", is_landord);
            jsonObject.put("match_id", match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW_LIVE);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                refreshImg.clearAnimation();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    IntelligenceDetailBean interlDetailbean = new ObjectMapper().readValue(result, IntelligenceDetailBean.class);
                    // post_id is taken from every response, so a drawer switch to another match
                    // also switches the post used by all later requests.
                    post_id = interlDetailbean.getData().getId();
                    // The header and role menus are rebuilt only for page 1; later pages only
                    // append comments.
                    if (pageNO == 1) {
                        long server_time = interlDetailbean.getServer_time();
                        intellDataBean = interlDetailbean.getData();
                        headview.setTrain(intellDataBean.getLottery_dealer(), match_id);
                        if (null != intellDataBean.getGame())
                            headview.setGame(intellDataBean.getGame());
                        headview.setValue(intellDataBean, isShow, post_id, server_time, match_id);
                        if (intellDataBean.getComment_number() != null) {
                            // The comment count is broadcast on the bus and shown locally only
                            // when the server sent one.
                            EventBus.getDefault().post(new ScoreCommentEventBean(intellDataBean.getComment_number()));
                            tv_pinglunnum.setVisibility(View.VISIBLE);
                            tv_pinglunnum.setText(intellDataBean.getComment_number());
                        }
                        intellDataBean.getVote();
                        // Managers get menu type 3, with blacklist and ban. Channel owners and
                        // station heads get type 2. Everyone else gets type 1, with the more
                        // button hidden, so the moderation popup is never opened without having
                        // been built.
                        if (1 == intellDataBean.getIs_mgr_user()) {
                            //管理
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity2.this, 3);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity2.this);
                            initPopWindowManager(3, intellDataBean.getIs_essence(), intellDataBean.getIs_top());
                            im_gengduo.setVisibility(View.VISIBLE);
                        } else if (1 == intellDataBean.getIs_sp_user() || 1 == intellDataBean.getIs_station_head()) {
                            // 频道主和站长
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity2.this, 2);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity2.this);
                            initPopWindowManager(2, intellDataBean.getIs_essence(), intellDataBean.getIs_top());
                            im_gengduo.setVisibility(View.VISIBLE);
                        } else {
                            im_gengduo.setVisibility(View.GONE);
                            //普通用户
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity2.this, 1);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity2.this);
                        }

                    }
                    List<ADetailListBean> commentList = interlDetailbean.getData().getComment();

                    Commentlist.addAll(commentList);
                    intellDetailadapter.setData(Commentlist);
                    // Paging is turned off only when page 1 comes back empty; any other result
                    // leaves it on.
                    if (pageNO == 1 && (commentList == null || commentList.size() <= 0)) {
                        isCanLoading = false;
                    } else {
                        isCanLoading = true;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    } else {
                        Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                    }
                    String posts_id = interlDetailbean.getData().getId();
                    //获取详情分享数据
                    fenxiangData(posts_id);

                    refreshImg.setOnClickListener(myOnClickListener);

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "数据加载失败");
                    Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                refreshImg.clearAnimation();
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

            }
        });
    }

    /**
     * 获取更多回复
     */
    private void getTowDetailTask(String id, String stop) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("posts_id", post_id);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("is_landlord", is_landord);
            jsonObject.put("comment_id", id);
            jsonObject.put("stop", stop);
            jsonObject.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_POSTCOMMENT);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                refreshImg.clearAnimation();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    IntelligenceDetailBean interlDetailbean = new ObjectMapper().readValue(result, IntelligenceDetailBean.class);
                    List<ADetailListBean> commentList = interlDetailbean.getData().getComment();
                    Commentlist.addAll(commentList);
                    if (pageNO == 1 && (commentList == null || commentList.size() <= 0)) {
                        isCanLoading = false;
                    } else {
                        isCanLoading = true;
                    }
                    if (null != commentList && commentList.size() < 1 && pageNO != 1) {
                        Tips.showTips(IntelligenceDetailActivity2.this, R.string.common_nomore_data);
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    } else {
                        isCanLoading = true;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    } else {
                        Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                    }

                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "数据加载失败");
                    Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                refreshImg.clearAnimation();
                isCanLoading = true;
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * 获取顶部滚动广告
     */
    private void getAdvTask() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(post_id))
                jsonObject.put("posts_id", post_id);
            jsonObject.put("type", 1);
            jsonObject.put("match_id", match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.STATION_MARQUEE);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    AdvLivesBean advBean = new ObjectMapper().readValue(result, AdvLivesBean.class);
                    if (null != advBean && null != advBean.getData() && advBean.getData().size() > 0) {
                        ll_top_adv_show.setVisibility(View.VISIBLE);
                        AutoScrollHorizontalScrollView auto_hor_scrollView = (AutoScrollHorizontalScrollView) findViewById(R.id.auto_hor_scrollView);
                        auto_hor_scrollView.setShowContent(advBean.getData());
                        auto_hor_scrollView.setSpeed(speedResult);
                        auto_hor_scrollView.setShowWay(showWayResult);
                        /* 设置完属性后必须手动启动 */
                        auto_hor_scrollView.startAutoScroll();

                    } else {
                        ll_top_adv_show.setVisibility(View.GONE);
                    }
                    StrUtil.hideView(ll_top_adv_show);

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "数据加载失败");
                    Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                refreshImg.clearAnimation();
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    //显示广播的效果
    @SuppressLint("NewApi")
    private void showTouristDialog(ArrayList<AdvLivesBean.LivesBean> list) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentview = inflater.inflate(R.layout.my_adv_pop_window, null);
        AutoScrollHorizontalScrollView autoScrollHorizontalScrollView = (AutoScrollHorizontalScrollView) contentview.findViewById(R.id.scrollView);
        /* 注意：必须在startAutoScroll函数执行前设置滚动，滚动方式，速度 */
        autoScrollHorizontalScrollView.setShowContent(list);
        autoScrollHorizontalScrollView.setSpeed(speedResult);
        autoScrollHorizontalScrollView.setShowWay(showWayResult);
        /* 设置完属性后必须手动启动 */
        autoScrollHorizontalScrollView.startAutoScroll();
        popW = new PopupWindow(contentview, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popW.setBackgroundDrawable(new BitmapDrawable());
        popW.setFocusable(false);
        popW.setTouchable(true);
        popW.setOutsideTouchable(false);
        popW.showAtLocation(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), Gravity.TOP | Gravity.LEFT, 0, DeviceUtil.dip2px(44) + DeviceUtil.getStatusBarHeight());
    }

    /**
     * post回复
     */
    private void replyTask(String content) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("anonymous", anonymous);
            jsonObject.put("posts_id", post_id);
            if (null != attlistBean) {
                jsonObject.put("comment_user_id", attlistBean.getId());
            }
            if (null != interlistBean) {
                jsonObject.put("comment_user_id", interlistBean.getId());
            }
            if (!TextUtils.isEmpty(otherUser_id)) {
                jsonObject.put("comment_user_id", otherUser_id);
            }
            jsonObject.put("content", URLEncoder.encode(content));
            jsonObject.put("img", URLEncoder.encode(imgData));
            jsonObject.put("img_width", imgWidth);
            jsonObject.put("img_height", imgHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addInteraction);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("msg_code").equals("9004")) {
                        imgWidth = 0;
                        imgHeight = 0;
                        citeID = "";
                        attlistBean = null;
                        interlistBean = null;
                        commentBean = null;
                        otherUser_id = "";
                        pageNO = 1;
                        isCanLoading = true;
                        imgData = "";
                        getDetailListTask();
                    }
                    Tips.showTips(jsonObject.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.showTips(e.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }
        });
    }

    /**
     * post回复
     */
    private void addReplyTask(String cid, String msg) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("posts_id", post_id);
            jsonObject.put("cid", cid);
            jsonObject.put("content", URLEncoder.encode(msg));
            if (TextUtils.isEmpty(cid) || cid.equals("0"))
                jsonObject.put("anonymous", anonymous);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData) && cid.equals("0")) {
                jsonObject.put("img", URLEncoder.encode(imgData));
                jsonObject.put("img_width", imgWidth);
                jsonObject.put("img_height", imgHeight);
            }
        } catch (Exception e) {
        }

        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                String msg = "发布成功";
                try {
                    imgWidth = 0;
                    imgHeight = 0;
                    citeID = "";
                    attlistBean = null;
                    interlistBean = null;
                    commentBean = null;
                    otherUser_id = "";
                    pageNO = 1;
                    isCanLoading = true;
                    imgData = "";
                    getDetailListTask();
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("msg");
                    headview.setReplyCount(++replyCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Afterwards the keyboard is hidden, the edit box emptied, and the bottom bar
                // restored in place of the inline reply bar.
                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity2.this);
                replyEdit.setText("");
                ll_null1.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                Tips.showTips(IntelligenceDetailActivity2.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });

    }

    /**
     * post回复GIF
     */
    private void addgif(FaceBean.data_infoBean mbean) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("posts_id", post_id);
            jsonObject.put("cid", "0");
            jsonObject.put("anonymous", anonymous);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("emoticon_number", mbean.getEmoticon_number());
            jsonObject.put("img", mbean.getDynamic_img());
            jsonObject.put("platform", "Android");
            jsonObject.put("content", mbean.getTitle());
            jsonObject.put("img_width", gifimgWidth);
            jsonObject.put("img_height", gifimgHeight);
        } catch (Exception e) {
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                String msg = "发布成功";
                try {
                    pageNO = 1;
                    isCanLoading = true;
                    getDetailListTask();
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("msg");
                    headview.setReplyCount(++replyCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity2.this);
                replyEdit.setText("");
                ll_null1.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                Tips.showTips(IntelligenceDetailActivity2.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });

    }

    /**
     * 获取评论列表
     */
    private void getDetailListTask() {
        Tips.showWaitingTips(this);
        NetworkManager netWorkBean = new NetworkManager();
        int isNotImg = PersonSharePreference.isNoimage();
        if (netWorkBean.isWIFI()) {
            noimage = 0;
        } else if (isNotImg == 1) {
            noimage = 1;
        } else {
            noimage = 0;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noimage", noimage);
            if (!TextUtils.isEmpty(post_id))
                jsonObject.put("posts_id", post_id);
            jsonObject.put("match_id", match_id);
            jsonObject.put("page", pageNO);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("is_landlord", is_landord);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW_LIVE);
        volleyTask.initPOST(jsonObject, false, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    ArrayList<ADetailListBean> commentList = new ObjectMapper().readValue(jsonObject.getString("comment"),
                            new TypeReference<ArrayList<ADetailListBean>>() {
                            });
                    //评论数字+1
                    intellDataBean.setComment_number((StrUtil.toInt(intellDataBean.getComment_number()) + 1) + "");
                    if (intellDataBean.getComment_number() != null) {
                        EventBus.getDefault().post(new ScoreCommentEventBean(intellDataBean.getComment_number()));
                        tv_pinglunnum.setVisibility(View.VISIBLE);
                        tv_pinglunnum.setText(intellDataBean.getComment_number());
                    }
                    // An empty result turns paging off so the bottom scroll stops asking.
                    if (null != commentList && commentList.size() < 1) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    isFirstLoading = false;
                    Commentlist.clear();
                    Commentlist.addAll(commentList);
                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity2.this, "数据加载失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        new FSManager();
        // The two picture branches also require RESULT_OK. Request 1 decodes the camera temp file
        // and request 2 the picked Uri. Both compress the bitmap, keep its size and Base64 text,
        // and preview it in the open dialog.
        if (resultCode == RESULT_OK && requestCode == 1) {
            try {
                Bitmap bit = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
                Bitmap compbit = Tools.comp(bit);
                imgData = Tools.bitmapToBase64(compbit);
                imgWidth = compbit.getWidth();
                imgHeight = compbit.getHeight();
                if (null != mCommentDialog) {
                    mCommentDialog.setImageBitmap(compbit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            ContentResolver cr = getContentResolver();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                Bitmap compbit = Tools.comp(bitmap);
                imgWidth = compbit.getWidth();
                imgHeight = compbit.getHeight();
                imgData = Tools.bitmapToBase64(compbit);
                if (null != mCommentDialog) {
                    mCommentDialog.setImageBitmap(compbit);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == AppConfig.retCod_PeopleMian || requestCode == AppConfig.retCod_TeamMian) {
            try {
                Bundle bundle = data.getExtras();
                AContentBean mBCbean = (AContentBean) bundle.getSerializable("data");
                intellDetailadapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        } else if (requestCode == 339 && null != data) {
            Bundle bundle = data.getExtras();
            boolean isDelete = bundle.getBoolean("isDelete");
            if (isDelete) {
                imgData = "";
                imgWidth = 0;
                imgHeight = 0;
                if (null != mCommentDialog) {
                    mCommentDialog.setImageResource(R.drawable.default_icon);
                }
            }
        } else if (805 == requestCode && null != data) {
            Bundle bundle = data.getExtras();
            boolean isReply = bundle.getBoolean("isReply");
            if (isReply) {
                pageNO = 1;
                isCanLoading = true;
                getDetailListTask();

                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity2.this);
            }
        } else if (100 == requestCode && null != data) {
            //@他跳转回来
            Bundle bundle = data.getExtras();
            attlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("attlistBean");
            interlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("interlistBean");
            if (null != mCommentDialog) {
                if (null != attlistBean) {
                    mCommentDialog.setAiTeName("@" + attlistBean.getNick_name());
                    otherUser_id = "";
                } else if (null != interlistBean) {
                    otherUser_id = "";
                    mCommentDialog.setAiTeName("@" + interlistBean.getNick_name());
                } else {
                    mCommentDialog.setAiTeName("跟帖");
                }
            }
        }
    }

    /**
     * 添加加入黑名单
     */
    private void addBlackListTask(String user_id) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("ManageId", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_pullBlack);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                String msg = "失败";
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    msg = jsonObject.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(IntelligenceDetailActivity2.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * 置顶回复
     */
    private void topComment(final ADetailListBean bean) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", bean.getUser_id());
            jsonObject.put("comment_id", bean.getId());
            jsonObject.put("post_id", bean.getStation_post_id());
            jsonObject.put("mamage_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("is_top", "1".equals(bean.getStop()) ? "2" : "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_topComment);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("9004".equals(jsonObject.getString("msg_code"))) {
                        Logger.i("---------", "----------topnumber" + top_number);
                        //局部刷新置顶状态
                        if ("1".equals(bean.getStop())) {
                            //取消置顶
                            if (pageNO == 1 || (pageNO == 2 && Commentlist.size() < 10)) {
                                pageNO = 1;
                                Commentlist.clear();
                                getDetailTask();
                                listview.setSelection(top_number);
                            } else {
                                bean.setStop("0");
                                Commentlist.remove(bean);
                            }
                            Tips.showTips(IntelligenceDetailActivity2.this, "取消顶成功");
                        } else {
                            if (pageNO == 1 || (pageNO == 2 && Commentlist.size() < 10)) {
                                pageNO = 1;
                                Commentlist.clear();
                                getDetailTask();
                                listview.setSelection(top_number);
                            } else {
                                // Example: on page 3, pinning the comment at index 25 marks it "1"
                                // and moves it to position 0 without a reload.
                                bean.setStop("1");
                                Commentlist.remove(bean);
                                Commentlist.add(0, bean);
                            }
                            Tips.showTips(IntelligenceDetailActivity2.this, "添加顶成功");
                        }
                        intellDetailadapter.notifyDataSetChanged();
                        myPopWindowMenu.dismiss();

                    } else
                        Tips.showTips(IntelligenceDetailActivity2.this, "添加顶失败");
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * 删除回复
     */
    private void deleteComment(String comment_id, final ADetailListBean bean) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", bean.getUser_id());
            jsonObject.put("comment_id", comment_id);
            jsonObject.put("post_id", bean.getStation_post_id());
            jsonObject.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_delComment);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ("9004".equals(jsonObject.getString("msg_code"))) {
                        Commentlist.remove(bean);
                        intellDetailadapter.notifyDataSetChanged();
                        Tips.showTips(IntelligenceDetailActivity2.this, "删除成功");
                        intellDataBean.setComment_number((StrUtil.toInt(intellDataBean.getComment_number()) - 1) + "");
                        if (intellDataBean.getComment_number() != null) {
                            EventBus.getDefault().post(new ScoreCommentEventBean(intellDataBean.getComment_number()));
                            tv_pinglunnum.setVisibility(View.VISIBLE);
                            tv_pinglunnum.setText(intellDataBean.getComment_number());
                        } else {
                            tv_pinglunnum.setVisibility(View.GONE);
                        }
                    } else
                        Tips.showTips(IntelligenceDetailActivity2.this, "删除失败");
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * 点赞回复
     */
    private void addSupportTask(final ADetailListBean bean) {
        Tips.showWaitingTips(this);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("good_user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("comment_id", bean.getId());
            jsonObject.put("comment_user_id", bean.getUser_id());

        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addCommendation);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    intellDetailadapter.notifyDataSetChanged();
                    bean.setGood_count((StrUtil.toInt(bean.getGood_count()) + 1) + "");
                    Tips.showTips(IntelligenceDetailActivity2.this, jsonObject.getString("msg"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());
            }
        });
    }

    /**
     * Receives row messages from the adapter. A logged-out user is sent to login first, and on
     * success the deferred message is handled on the UI thread because it touches views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity2.this)) {

                //跳到登录界面
                LoginActivity.show(IntelligenceDetailActivity2.this, new LoginActivity.LoginCallback() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void success() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handlerLogic(msg);
                            }
                        });

                    }
                });
            } else {
                handlerLogic(msg);
            }
        }

    };

    /**
     * 这个界面需要登陆的逻辑
     *
     * @param msg
     */
    private void handlerLogic(Message msg) {
        commentBean = Commentlist.get(msg.what);
        top_number = msg.what;

        if (msg.arg1 == 99) {
            final View view = (View) msg.obj;
            if (myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
            } else {
                if (commentBean.getStop().equals("1")) {
                    myPopWindowMenu.getTv_top().setText("取消顶");
                } else {
                    myPopWindowMenu.getTv_top().setText("顶");
                }
                myPopWindowMenu.show(view);
            }
        }

        // 只保留当前点击项的选中状态切换
        boolean check = commentBean.isCheck();
        for (int i = 0; i < Commentlist.size(); i++) {
            Commentlist.get(i).setCheck(false);
        }
        commentBean.setCheck(!check);
        intellDetailadapter.notifyDataSetChanged();
    }

    /**
     * Full refresh: clears the list, turns paging back on, and spins the icon until the detail
     * callback clears the animation.
     */
    private OnClickListener myOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // 清除之前的数据
            if (null != Commentlist)
                Commentlist.clear();
            pageNO = 1;
            isCanLoading = true;
            Animation animation = AnimationUtils.loadAnimation(IntelligenceDetailActivity2.this, R.anim.iv_rotate_main);
            refreshImg.startAnimation(animation);
            getDetailTask();
        }
    };
    /**
     * Flips the poster-only filter, updates its icon, and reloads from page 1 with paging off
     * until the response decides.
     */
    private OnClickListener topwerOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            is_landord = is_landord == 1 ? 0 : 1;
            if (is_landord == 0) {
                topview.setRightTextImg("", R.drawable.icon_info_louzhu_0);
            } else {
                topview.setRightTextImg("", R.drawable.icon_info_louzhu_1);
            }
            isCanLoading = false;
            Commentlist.clear();
            pageNO = 1;
            getDetailTask();
        }
    };

    @Override
    public void onClick(View v) {
        final View finalView = v;
        if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity2.this)) {

            //跳到登录界面
            LoginActivity.show(IntelligenceDetailActivity2.this, new LoginActivity.LoginCallback() {
                @Override
                public void onFail() {

                }

                @Override
                public void success() {
                    onClickLogic(finalView);

                }
            });
        } else {
            onClickLogic(v);
        }

    }

    /**
     * Branches by view: the edit box opens the reply screen, the comment bar opens the shared
     * dialog, and the send button posts the inline reply. The other views toggle the match follow,
     * pick or preview a picture, report the post, or toggle the moderation popup.
     */
    private void onClickLogic(View v) {

        if (v == replyEdit) {
            AReplyActivity.show(this, post_id, false);
        } else if (v == ll_pinglun) {
            if (null == mCommentDialog) {
                // The dialog is created once and reused, so it keeps the citeID value it had when
                // first opened.
                mCommentDialog = new IntelligenceCommentDialog(IntelligenceDetailActivity2.this, sdcardTempFile, citeID);
                mCommentDialog.setSubmitCallBack(IntelligenceDetailActivity2.this);
            }
            mCommentDialog.show();

        } else if (v == abortLayout) {
            // Same debounce as the share button, so a double tap cannot post the inline reply
            // twice.
            if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
            } else {
                last_time = System.currentTimeMillis();
                return;
            }
            if (replyEdit.getText().toString().length() > 0) {
                addReplyTask(citeID, replyEdit.getText().toString());
                // Restores the edit box click listener that the reply row action removed.
                replyEdit.setOnClickListener(this);
            } else {
                Tips.showTips(this, "请输入评论内容！");
            }
        } else if (v == attImg) {
            favMatch();
        } else if (v == image) {
            // With no picture attached, a tap opens the picture source chooser; with one attached,
            // it opens the picture preview.
            if (TextUtils.isEmpty(imgData)) {
                StrUtil strUtil = new StrUtil();
                String[] fromUserItem = StrUtil.getResoucesArray(this, R.array.common_takePhone);
                strUtil.changeHeadImg(IntelligenceDetailActivity2.this, fromUserItem, "", 2, 1);
            } else {
                ShowImageActivity.show(IntelligenceDetailActivity2.this, imgData);
            }
        } else if (v == im_jubao) {
            CirclejubaoActivity.show(IntelligenceDetailActivity2.this, intellDataBean, 1);
        } else if (v == im_gengduo) {
            if (!ishow) {
                popupWindowManager.dismiss();
                ishow = true;
            } else {
                // Shows the moderation popup at the bottom of the screen, 200 px up, anchored on
                // the bottom bar.
                popupWindowManager.showAtLocation((View) findViewById(R.id.ll_null2), Gravity.BOTTOM, 0, 200);
                ishow = false;
            }
        }
    }

    @Override
    protected void onResume() {
        // Analytics page start and end are paired in onResume and onPause under the class's simple
        // name.
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != headview) {
            headview.webViewDestory();
        }
        if (null != mCommentDialog) {
            mCommentDialog.dismiss();
            mCommentDialog = null;
        }


        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!ishow) {
                popupWindowManager.dismiss();
                ishow = true;
            }
            if (myPopWindowMenu != null && myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
                return true;
            }
            final WindowManager.LayoutParams attrs = IntelligenceDetailActivity2.this.getWindow().getAttributes();
            if (attrs.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                IntelligenceDetailActivity2.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != myPopWindowMenu && myPopWindowMenu.isShowing()) {
            myPopWindowMenu.dismiss();
            return true;
        }
        if (!ishow) {
            popupWindowManager.dismiss();
            ishow = true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 底部PopWindow点击事件
     */
    @Override
    public void onlayoutClick(int id) {
        final int v_id = id;
        if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity2.this)) {

            //跳到登录界面
            LoginActivity.show(IntelligenceDetailActivity2.this, new LoginActivity.LoginCallback() {

                @Override
                public void success() {
                    menuClick(v_id);
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            menuClick(v_id);
        }
    }

    /**
     * Runs the row menu action on commentBean. The mention action refuses anonymous comments, then
     * opens the dialog with an @ label and stores the author id. The reply action switches to the
     * inline bar, checks only this comment, stores its id in citeID, and raises the keyboard. The
     * other actions confirm with a dialog before deleting, banning, blacklisting or pinning.
     */
    public void menuClick(final int id) {
        switch (id) {
            case R.id.ll_jubao:
                CirclejubaoActivity.show(IntelligenceDetailActivity2.this, commentBean, 2);
                break;
            case R.id.ll_ta:
                if (!TextUtils.isEmpty(commentBean.getAnonymous()) && commentBean.getAnonymous().equals("1")) {
                    Tips.showTips(IntelligenceDetailActivity2.this, "不能@匿名用户！");
                    return;
                }
                if (null == mCommentDialog) {
                    mCommentDialog = new IntelligenceCommentDialog(IntelligenceDetailActivity2.this, sdcardTempFile, citeID);
                    mCommentDialog.setSubmitCallBack(IntelligenceDetailActivity2.this);
                }
                mCommentDialog.show();
                mCommentDialog.setAiTeName("@" + commentBean.getNick_name());
                otherUser_id = commentBean.getUser_id();
                if (myPopWindowMenu.isShowing()) {
                    myPopWindowMenu.dismiss();
                }
                break;
            case R.id.reply_layout:
                ll_null2.setVisibility(View.GONE);
                ll_null1.setVisibility(View.VISIBLE);
                replyEdit.setOnClickListener(null);
                //当有人回复别人的回复时，点击到别人的回复时，其他需要变成不选中
                for (int i = 0; i < Commentlist.size(); i++) {
                    Commentlist.get(i).setCheck(false);
                }
                commentBean.setCheck(true);
                myPopWindowMenu.dismiss();
                if (commentBean.isCheck()) {
                    citeID = commentBean.getId();
                } else {
                    citeID = "";
                }
                replyEdit.setFocusable(true);
                replyEdit.setFocusableInTouchMode(true);
                replyEdit.requestFocus();
                replyEdit.requestFocusFromTouch();
                // 显示键盘
                SoftKeyboardUtil.showInputMethod(replyEdit);
                break;
            case R.id.praise_layout:
                addSupportTask(commentBean);
                break;
            case R.id.praise_del:
                AlertDialog.Builder builder = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                builder.setTitle("提示");
                builder.setMessage("您确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteComment(commentBean.getId(), commentBean);

                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.praise_jin:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                builder3.setTitle("提示");
                builder3.setMessage("您确定要禁掉此人吗？");
                builder3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();

                break;
            case R.id.praise_feng:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                builder2.setTitle("提示");
                builder2.setMessage("您确定要封掉此人吗？");
                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Feng(commentBean.getUser_id());
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();

                break;
            case R.id.praise_hei:
                AlertDialog.Builder builder3_ = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                builder3_.setTitle("提示");
                builder3_.setMessage("您确定把他加入黑名单吗？");
                builder3_.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addBlackListTask(commentBean.getUser_id());
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case R.id.praise_ding:
                //置顶
                String stop = commentBean.getStop();
                String content = "您确定要顶吗？";
                // Any non-empty stop other than "0" counts as pinned and asks to unpin.
                if (!TextUtils.isEmpty(stop) && !stop.equals("0")) {
                    content = "您确定取消顶吗？";
                }
                AlertDialog.Builder builder4 = new AlertDialog.Builder(IntelligenceDetailActivity2.this);
                builder4.setTitle("提示");
                builder4.setMessage(content);
                builder4.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                topComment(commentBean);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int whichButton) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != Commentlist)
            Commentlist.clear();
        pageNO = 1;
        Bundle bundle = intent.getExtras();
        match_id = bundle.getString("match_id");
        post_id = bundle.getString("post_id");
        isShow = bundle.getBoolean("isShow");

        getDetailTask();
    }

    //封
    private void Feng(final String userId) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid1", PersonSharePreference.getUserLogInId());
            jsonObject.put("uid2", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask volleyTask = new VolleyTask(IntelligenceDetailActivity2.this, AppIntefaceUrlConfig.CIRCLE_alert_addBlackDisable);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    String msg = jsonObject.optString("msg");
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity2.this, msg);
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);
                Tips.showTips(IntelligenceDetailActivity2.this, e.getMessage());

            }
        });
    }

    /**
     * @param pullData 是否拉取比分详情加载按点
     * @des:请求app比分详情内容
     */
    private void getMatchMes(final boolean pullData) {
        if (TextUtils.isEmpty(match_id)) {
            return;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("match_id", match_id);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_DETAIL_URL);
        volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // 忽略json字符串中未知的字段
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
                            false);
                    // 把空字符串转为null对象
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT,
                            true);
                    mapper.configure(
                            DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    MatchBaseAllBean mAllBean = mapper.readValue(result, MatchBaseAllBean.class);
                    baseBean = mAllBean.getData();
                    match_time = baseBean.getMatch_time();
                    headview.initNeckData(baseBean);
                    match_team_view.setDataForView(IntelligenceDetailActivity2.this, baseBean);
                    getOddsNow();
                    if (pullData) {
                        match_lives.setMatchId(IntelligenceDetailActivity2.this, match_id, match_time);
                    }
                    if (baseBean.getIs_focus() == 1) {
                        attImg.setImageResource(R.drawable.match_focus);
                    } else {
                        attImg.setImageResource(R.drawable.match_un_focus);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 详情分享数据
     *
     * @param id
     */
    private void fenxiangData(final String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("posts_id", id);
        } catch (Exception e) {

        }

        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_station_share);
        volleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    shareDataBean = new ShareDataBean();
                    shareDataBean.setShare_http_url(jsonObject.optString("share"));
                    shareDataBean.setShare_title(jsonObject.optString("title"));
                    shareDataBean.setShare_text(jsonObject.optString("summary"));
                    shareDataBean.setShare_image_url(jsonObject.optString("images"));
                    shareDataBean.setShare_status_alerts_id(id);
                    shareDataBean.setShare_status_match_id("");
                    shareDataBean.setShare_status_type("3");
                    shareDataBean.setShare_status_user_id("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

            }

            @Override
            public void fail(VolleyTaskError e) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity2.this);

            }
        });
    }

    /**
     * String events posted on the bus reach this overload and are ignored.
     */
    public void onEvent(String msg) {
    }

    /**
     * Luck-draw types 2 and 4 clear the list and reload the detail from page 1. The reload is
     * posted to the UI thread because the event may arrive on another thread.
     */
    public void onEvent(LuckDrawEventBean msg) {
        if (null != msg) {
            if (2 == msg.getLuckDrawType() || 4 == msg.getLuckDrawType()) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Commentlist.clear();
                        pageNO = 1;
                        getDetailTask();
                    }
                });
            }
        }
    }

    /**
     * Assigned in initAdvertising, which setupViews calls before hiding it.
     */
    private AdvertView adv_view;

    // 广告
    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);

        adv_view.setImageUrl(this, 20, 3);
    }
}
