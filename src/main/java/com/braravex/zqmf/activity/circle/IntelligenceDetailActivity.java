/*
 * Shows one circle post with its paged comment list in a ListView, where a header view holds the
 * post itself, and lets the signed-in user comment, reply, send an emoticon, collect, share,
 * report and, depending on role, manage the post or single comments. A caller starts the screen
 * through the static show overloads. They pack the post id into extras, which onInitParams reads
 * before setupViews wires the views and calls getDetailTask. Every server action builds a
 * JSONObject, posts it with VolleyTask and updates shared fields in its callbacks: Commentlist,
 * pageNO and isCanLoading drive paging, intellDataBean holds the loaded post, and commentBean
 * names the comment the popup menu acts on. Taps on guarded controls pass a login check first and
 * then reach onClickLogic, handlerLogic or menuClick.
 */
package com.braravex.zqmf.activity.circle;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.activity.message.AReplyActivity;
import com.braravex.zqmf.activity.message.ShowImageActivity;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.bean.ShareDataBean;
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
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyCommentPopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 情报站 详情
 *
 */
public class IntelligenceDetailActivity extends BasicActivity implements View.OnClickListener, MyCommentPopView.mylayoutClick, IntelligenceCommentDialog.SubmitCallBack {
    /** 情报ID 详情ID*/
    private String alertsID;
    /** 选中哪一个 */
    private int position;
    /**
     * Passed unchanged into the header's setValue when the first page loads. Every launch overload
     * that takes no isShow argument sends false, and onInitParams overwrites this initial true on
     * every launch.
     */
    private boolean isShow = true;
    /**
     * Read from extras on launch and again in onNewIntent. The shorter show overloads put an empty
     * string here.
     */
    private String aid;
    /**
     * Set to -1 by the two-argument and isShow launch overloads. Only the four- and six-argument
     * forms let a caller choose it.
     */
    private int groupPositon;
    /**
     * Only the seven-argument show overload puts the webdata extra. For other launches
     * Bundle.getString returns null, so this stays null.
     */
    private String webData;

    /** 自定义Title */
    private CommonTopView topview;

    /**
     * Covers the screen until the first detail request succeeds. Its retry click calls
     * getDetailTask again, and a failed request or an unparseable response switches it to the
     * failed state.
     */
    private LoadingView loadingview;
    /**
     * Floating section label over the list. onScroll sets it to the pinned or the latest text, or
     * hides it, by comparing the first visible position with the adapter's section boundary.
     */
    private TextView invis;

    private ListView listview;

    /**
     * Built with this activity's handler, so taps inside comment rows come back as Messages to
     * handler and then to handlerLogic. Its data is always the Commentlist instance passed through
     * setData.
     */
    private IntelligenceDetailAdapter intellDetailadapter;
    /**
     * Added as the list header, so the comment at index i of Commentlist sits at list position i +
     * 1. The scroll paging check, the section label and rl_pinglun's setSelection(1) all rely on
     * this one-row offset.
     */
    private IntelligenceDetailHeadView headview;

    /**
     * Send button of the inline reply bar. onClickLogic posts replyEdit's text through
     * addReplyTask with the current citeID.
     */
    private LinearLayout abortLayout;
    /**
     * Inline reply field. It stays unfocusable by default so that a tap opens AReplyActivity. The
     * reply_layout menu action makes it focusable for typing directly.
     */
    private EditText replyEdit;

    /**
     * Inline reply bar, shown by the reply_layout menu action. Any list scroll or a successful
     * send hides it again.
     */
    private LinearLayout ll_null1;
    /**
     * Default bottom bar. The management popup is anchored to it, and every action that drops a
     * pending reply target makes it visible again.
     */
    private LinearLayout ll_null2;
    /** 刷新图片 **/
    private ImageView refreshImg;
    /**
     * Comment action popup, created on each first-page load with role level 3, 2 or 1.
     * handlerLogic and menuClick use it directly, so comment taps depend on a first page having
     * loaded.
     */
    private MyCommentPopView myPopWindowMenu;

    /**
     * Accumulates comment pages: getDetailTask and getTowDetailTask append to it, while
     * getDetailListTask replaces its contents. Refresh, the landlord toggle, a successful top
     * change that reloads, and onNewIntent clear it before requesting page one.
     */
    private ArrayList<ADetailListBean> Commentlist = new ArrayList<ADetailListBean>();
    /**
     * Counts only comments posted from this screen since it opened, starting at 0. Each successful
     * addReplyTask or addgif passes the new total to the header.
     */
    private int replyCount = 0;
    /**
     * Page sent with each list request. Scroll paging raises it before the request and a failed
     * request lowers it back. Every full reload resets it to 1.
     */
    private int pageNO = 1;
    private int lastVisibleIndex = 0;    //当前屏幕中最后一个可见item的位置
    private int visibleItemCount = 0;
    /**
     * Gate for scroll-triggered paging. It is cleared when a request is fired, when a page comes
     * back empty, or when landlord mode is toggled, and it is set again by successful loads and by
     * a failed page request.
     */
    private boolean isCanLoading = false;
    private boolean isFirstLoading = true;

    /**
     * Id of the comment being replied to inline. An empty value means the reply targets the post.
     * menuClick's reply_layout sets it, and a list item tap, a drag or fling, or a successful send
     * clears it.
     */
    private String citeID = "";
    /**
     * User picked through the comment menu's mention action. Because replyTask puts
     * comment_user_id last from this field, it wins over attlistBean and interlistBean when it is
     * not empty.
     */
    private String otherUser_id = "";

    /**
     * Comment selected by the last handlerLogic call. Every action in menuClick reads this field
     * rather than a parameter, so it must be set before the popup is used.
     */
    ADetailListBean commentBean;
    /**
     * Shared debounce timestamp used by the item tap, the send button and the share button. Each
     * check passes the current time and this value to Tools.LongSpace and then stores the current
     * time whichever branch runs, so one control's tap also delays the others.
     */
    private long last_time = 0;

    /**
     * Pixel size of the compressed picture held in imgData. Both are set in onActivityResult and
     * reset to 0 whenever imgData is cleared.
     */
    private int imgWidth = 0, imgHeight = 0;

    /**
     * Spacer row of the management popup, made visible each time the popup is built.
     */
    private View v_popwind_bottom;

    /**
     * Container of the blacklist and ban rows. It is hidden for role level 1 in
     * initPopWindowManager.
     */
    private LinearLayout ll_intell_other;
    private TextView tv_menu_1, tv_menu_2, tv_menu_3, tv_menu_4, tv_menu_5, tv_menu_6, tv_menu_7, tv_menu_8,tv_menu_9;
    /**
     * Post management popup. It is rebuilt with fresh labels on each first-page load and toggled
     * by the more icon together with ishow.
     */
    private PopupWindow popupWindowManager;

    /**
     * Post loaded by a first-page request with is_landord 0. Management, collecting, reporting and
     * the comment counter all read it, so they need that load to have succeeded.
     */
    IntelligenceDetailBean.IntellDataBean intellDataBean;
    /**
     * Mention choices returned on request code 100. replyTask sends their id as comment_user_id,
     * and a successful reply sets both back to null.
     */
    private ContactslistBean.AttlistBean attlistBean;
    private ContactslistBean.AttlistBean interlistBean;
    /**
     * Index in Commentlist of the last comment tapped. topComment scrolls the list to this index
     * after a reload.
     */
    private int top_number;
    /**
     * 收藏图
     */
    private ImageView attImg;
    /**
     * Overwritten from every comment dialog submit before the matching request reads it.
     */
    private int anonymous;//是否匿名 1 匿名 0 公开
    /**
     * The image view is hidden in setupViews. A tap on it either starts picture selection, when no
     * picture is attached, or previews imgData.
     */
    private ImageView image, im_gengduo,im_jubao,im_fenxiang;
    private AlertDialog dialog;
    /**
     * Fixed output file for camera shots, handed to IntelligenceCommentDialog and decoded when
     * request code 1 returns OK.
     */
    private File sdcardTempFile;//临时文件
    /**
     * Tapping it jumps to list position 1, the first comment under the header.
     */
    private LinearLayout rl_pinglun;
    /**
     * Opens the comment dialog, creating it the first time.
     */
    private LinearLayout ll_pinglun;
    /**
     * Shows intellDataBean's comment number. getDetailListTask raises it and deleteComment lowers
     * it locally after success.
     */
    private TextView tv_pinglunnum;

    // 分享参数
    private ShareDataBean shareDataBean;
    /**
     * Sent as noimage. A value of 1 asks the server to leave images out, and it is chosen only off
     * Wi-Fi when the user's no-image preference is 1.
     */
    private int noimage = 0;
    /**
     * 1 shows only the poster's comments and 0 shows all. topwerOnClickListener toggles it and
     * every list request sends it as is_landlord.
     */
    private int is_landord = 0;
    /**
     * Toggle state of the management popup. true means the next tap on the more icon shows it.
     */
    private Boolean ishow = true;


    /**
     * An empty value means no picture is attached. replyTask always sends it, while addReplyTask
     * sends it only for a top-level comment with citeID "0".
     */
    private String imgData = "";// Base64 编码
    private int gifimgHeight, gifimgWidth;
    /**
     * Value sent as type_value in postManageTask: "1" when adding top or essence and "2" when
     * removing it. The success callback reads it back to update the local state.
     */
    private  String top_essen ="0";
    /**
     * Created lazily on the first open and then reused, so its mention label and image persist
     * between opens. onDestroy dismisses it and drops the reference.
     */
    private IntelligenceCommentDialog mCommentDialog;

    /**
     * Opens the post with no list position: position and groupPositon become -1, isShow false and
     * aid empty.
     */
    public static void show(Activity context, String alertsID) {
        show(context, alertsID, -1, -1);
    }

    /**
     * Keeps the caller's list position while sending isShow false and an empty aid.
     */
    public static void show(Activity context, String alertsID, int position, int groupPositon) {
        show(context, alertsID, position, groupPositon, false, "");
    }

    /**
     * Opens the post with no list position but lets the caller choose isShow.
     */
    public static void show(Activity context, String alertsID, boolean isShow) {
        show(context, alertsID, -1, -1, isShow, "");
    }

    /**
     * Puts every extra into one Bundle. onInitParams and onNewIntent read the same keys back, so
     * renaming a key means changing all three places.
     */
    public static void show(Activity context, String alertsID, int position, int groupPositon, boolean isShow, String aid) {
        Intent _intent = new Intent(context, IntelligenceDetailActivity.class);
        Bundle _bundle = new Bundle();
        _bundle.putString("alertsID", alertsID);
        _bundle.putInt("position", position);
        _bundle.putInt("groupPositon", groupPositon);
        _bundle.putBoolean("isShow", isShow);
        _bundle.putString("aid", aid);
        _intent.putExtras(_bundle);
        context.startActivity(_intent);
    }

    /**
     * Same as the six-argument form plus the webdata extra, which only this overload supplies.
     */
    public static void show(Activity context, String alertsID, int position, int groupPositon, boolean isShow, String aid, String webdata) {
        Intent _intent = new Intent(context, IntelligenceDetailActivity.class);
        Bundle _bundle = new Bundle();
        _bundle.putString("alertsID", alertsID);
        _bundle.putInt("position", position);
        _bundle.putInt("groupPositon", groupPositon);
        _bundle.putBoolean("isShow", isShow);
        _bundle.putString("aid", aid);
        _bundle.putString("webdata", webdata);
        _intent.putExtras(_bundle);
        context.startActivity(_intent);
    }

    @Override
    protected void onInitParams(Bundle extras) {
        alertsID = extras.getString("alertsID");
        position = extras.getInt("position");
        isShow = extras.getBoolean("isShow");
        aid = extras.getString("aid");
        webData = extras.getString("webdata");
        groupPositon = extras.getInt("groupPositon");
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        AppMain.getApp().setRefreshAlert(false);
        Logger.i("info", "===========IntelligenceDetailActivityIntelligenceDetailActivity====");
        setContentView(R.layout.msg_attention_detail_layout);
        // Registers for EventBus posts. onEvent(String) is the receiving method, and onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        // The local File names the folder, created when missing. The field then points at
        // temp_pic.jpg inside it, the path the comment dialog receives and onActivityResult
        // decodes for request code 1.
        File sdcardTempFile = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!sdcardTempFile.exists()) sdcardTempFile.mkdirs();// 创建文件夹
        this.sdcardTempFile = new File(sdcardTempFile, "temp_pic.jpg");// 相机拍照的图片名称

        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("详情");
        topview.setRightTextImg("", R.drawable.fenxiang_1x);
        im_gengduo = (ImageView) findViewById(R.id.iv_play_pptv);
        AppConfig.outSource = getResources().getString(R.string.sc_comment_tie);
        topview.getRightTextView().setOnClickListener(this);

        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View view) {
                getDetailTask();
            }
        });
        invis = (TextView) findViewById(R.id.tv_invis);
        intellDetailadapter = new IntelligenceDetailAdapter(IntelligenceDetailActivity.this, handler, 0, null);
        headview = new IntelligenceDetailHeadView(IntelligenceDetailActivity.this);
        image = (ImageView) findViewById(R.id.image);
        image.setOnClickListener(this);
        image.setVisibility(View.GONE);
        listview = (ListView) findViewById(R.id.listview);
        // Adding the header a second time would insert another copy and shift every comment
        // position by one more row, breaking the position arithmetic in onScroll.
        if (listview.getHeaderViewsCount() <= 0) {
            listview.addHeaderView(headview);
        }
        // Toggles landlord-only mode and reloads page one.
        headview.iv_floor.setOnClickListener(topwerOnClickListener);
        listview.setAdapter(intellDetailadapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap accepted by the debounce check drops any pending reply target, restores
                // the default bottom bar and closes the keyboard. A rejected tap only updates
                // last_time.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    citeID = "";
                    ll_null2.setVisibility(View.VISIBLE);
                    closeInput();
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
        tv_pinglunnum = (TextView) findViewById(R.id.tv_pinglunnum);
        rl_pinglun = (LinearLayout) findViewById(R.id.rl_pinglun);
        rl_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header, so position 1 is the first comment.
                listview.setSelection(1);
            }
        });
        im_jubao = (ImageView) findViewById(R.id.im_jubao);
        im_jubao.setOnClickListener(this);

        ll_pinglun.setOnClickListener(this);
        im_fenxiang = (ImageView) findViewById(R.id.im_fenxiang);
        im_fenxiang.setOnClickListener(this);

        abortLayout = (LinearLayout) findViewById(R.id.abort_layout);
        abortLayout.setOnClickListener(this);
        ll_null1 = (LinearLayout) findViewById(R.id.ll_null1);
        ll_null2 = (LinearLayout) findViewById(R.id.ll_null2);

        attImg = (ImageView) findViewById(R.id.attention_img);
        attImg.setOnClickListener(this);
        refreshImg = (ImageView) findViewById(R.id.refresh_image);
        refreshImg.setOnClickListener(myOnClickListener);

        replyEdit = (EditText) findViewById(R.id.reply_edit);
        // Keeping the field unfocusable means a tap is delivered as a click to onClickLogic, which
        // opens AReplyActivity instead of raising the keyboard here.
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);
        replyEdit.setOnClickListener(this);
        // 输入法设置
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);

        // 滑到底部加载更多
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            @SuppressLint("NewApi")
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Because of the header row, the comment count equals the list position of the
                // last comment, which is what lastVisibleIndex is compared with.
                int _lastIndex = Commentlist.size();
                // Any scroll state change hides the inline reply bar.
                if (ll_null1.getVisibility() == View.VISIBLE) {
                    ll_null1.setVisibility(View.GONE);
                }

                // With no comments there is nothing to page from, so the refresh and alpha
                // handling below is skipped too.
                if (_lastIndex <= 0) {
                    return;
                }
                if (scrollState == SCROLL_STATE_IDLE && (lastVisibleIndex == _lastIndex) && isCanLoading) {
                    // pageNO is raised before the request and is rolled back on failure, so a
                    // failed page is asked for again on the next attempt.
                    pageNO++;
                    // The last loaded comment's id and stop value go to the server as the cursor
                    // for the next page.
                    ADetailListBean bean = Commentlist.get(_lastIndex - 1);
                    // Cleared before the request so that further idle scroll events cannot fire
                    // the same page again. The success and fail callbacks set it back.
                    isCanLoading = false;
                    getTowDetailTask(bean.getId(), bean.getStop());
                }

                // The refresh button works only while the list is idle. A drag or fling also
                // cancels a pending inline reply, exactly like a list item tap.
                if (scrollState == SCROLL_STATE_IDLE) {
                    refreshImg.setOnClickListener(myOnClickListener);
                } else if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    refreshImg.setOnClickListener(null);
                    citeID = "";
                    ll_null2.setVisibility(View.VISIBLE);
                    closeInput();

                }

                // setImageAlpha needs API 16. On older devices the refresh icon keeps full
                // opacity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        refreshImg.setImageAlpha(255);
                    } else if (scrollState == SCROLL_STATE_FLING) {
                        refreshImg.setImageAlpha(100);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int _visibleItemCount, int totalItemCount) {
                visibleItemCount = _visibleItemCount;
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;

                intellDetailadapter.geturn_re();
                int turn_new = intellDetailadapter.geturn_new();

                if (firstVisibleItem >=1 && firstVisibleItem <= turn_new)
                {
                    invis.setVisibility(View.VISIBLE);
                    invis.setText("置顶");
                    invis.setBackgroundResource(R.drawable.qingbaozhan_zhid);

                } else if (firstVisibleItem > turn_new && turn_new != -1)
                {
                    invis.setVisibility(View.VISIBLE);
                    invis.setText("最新");
                    invis.setBackgroundResource(R.drawable.qingbaozhan_zuire);
                } else
                {
                    invis.setVisibility(View.GONE);
                }
            }

        });
        // First load uses pageNO 1 and all comments.
        getDetailTask();
    }


    /**
     * 分享数据
     *
     * @param post_id
     */
    private void fenxiangData(final String post_id) {
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            _JSON.put("posts_id", post_id);
        } catch (Exception _e) {

        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_station_share).initPOST(_JSON, new DataTaskListener() {

            @Override
            public void success(final String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    if (_jsonObject != null) {
                        shareDataBean = new ShareDataBean();
                        shareDataBean.setShare_http_url(_jsonObject.optString("share"));
                        shareDataBean.setShare_title(_jsonObject.optString("title"));
                        shareDataBean.setShare_text(_jsonObject.optString("summary"));
                        shareDataBean.setShare_image_url(_jsonObject.optString("images"));
                        shareDataBean.setShare_status_alerts_id(post_id);
                        shareDataBean.setShare_status_match_id("");
                        shareDataBean.setShare_status_type("3");
                        shareDataBean.setShare_status_user_id("");
                    }
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }
        });
    }

    /**
     * 初始化帖子管理Dialog
     *
     * @param type 用户权限
     */
    private void initPopWindowManager(int type, String essence, int top) {
        View view = getLayoutInflater().inflate(R.layout.manager_intelligence_popwindow, null);
        popupWindowManager = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that setOutsideTouchable takes effect and a touch
        // outside the content closes the popup.
        popupWindowManager.setBackgroundDrawable(new BitmapDrawable());
        popupWindowManager.setOutsideTouchable(true);
        view.measure(0, 0);
        tv_menu_1 = (TextView) view.findViewById(R.id.tv_menu_1);
        tv_menu_2 = (TextView) view.findViewById(R.id.tv_menu_2);
        tv_menu_3 = (TextView) view.findViewById(R.id.tv_menu_3);
        tv_menu_4 = (TextView) view.findViewById(R.id.tv_menu_4);
        tv_menu_5 = (TextView) view.findViewById(R.id.tv_menu_5);
        tv_menu_6 = (TextView) view.findViewById(R.id.tv_menu_6);
        tv_menu_7 = (TextView) view.findViewById(R.id.tv_menu_7);
        tv_menu_8 = (TextView) view.findViewById(R.id.tv_menu_8);
        tv_menu_9 = (TextView) view.findViewById(R.id.tv_menu_9);

        tv_menu_8.setOnClickListener(new myPopWOnclicklister());
        tv_menu_4.setVisibility(View.GONE);
        ll_intell_other = (LinearLayout) view.findViewById(R.id.ll_intell_other);
        v_popwind_bottom = view.findViewById(R.id.v_popwind_bottom);
        v_popwind_bottom.setVisibility(View.VISIBLE);
        // Labels must match the current state because a click sends the current value and the
        // server flips it.
        is_setTvMenu1(top);
        is_setTvMenu2(essence);
        tv_menu_1.setOnClickListener(new myPopWOnclicklister());
        tv_menu_2.setOnClickListener(new myPopWOnclicklister());
        tv_menu_3.setOnClickListener(new myPopWOnclicklister());
        tv_menu_4.setOnClickListener(new myPopWOnclicklister());
        tv_menu_5.setOnClickListener(new myPopWOnclicklister());
        tv_menu_9.setOnClickListener(new myPopWOnclicklister());

        if (type == 3) {
            tv_menu_6.setVisibility(View.VISIBLE);
            tv_menu_7.setVisibility(View.VISIBLE);
            tv_menu_6.setOnClickListener(new myPopWOnclicklister());
            tv_menu_7.setOnClickListener(new myPopWOnclicklister());
        } else if (type == 2) {
            tv_menu_6.setVisibility(View.GONE);
            tv_menu_7.setVisibility(View.GONE);
        } else {
            ll_intell_other.setVisibility(View.GONE);
        }
    }

    /**
     * A top value of 1 means the post is pinned, so the row offers removal. Any other value offers
     * pinning.
     */
    private void is_setTvMenu1(int top) {
        if (1 == top) {
            tv_menu_1.setText("取消置顶");
        } else {
            tv_menu_1.setText("置顶");
        }
    }

    /**
     * Only the string "1" counts as essence. A null or any other value offers adding it.
     */
    private void is_setTvMenu2(String essence) {
        if ("1".equals(essence)) {
            tv_menu_2.setText("取消加精");
        } else {
            tv_menu_2.setText("加精");
        }
    }

    @Override
    public void onSubmitCallBack(MyCommentSubmitBean result) {
        if (result != null) {
            anonymous = result.getAnonymous();
            int commentType = result.getCommentType();
            switch (commentType) {
                case 0://评论
                    addReplyTask(result.getCiteID(), result.getContent());
                    break;
                case 2://表情
                    gifimgWidth = result.getGifimgWidth();
                    gifimgHeight = result.getGifimgHeight();
                    addgif(result.getBoxBean());
                    break;
                case 3://回复post
                    replyTask(result.getContent());
                    break;
                case 4:
                    imgData = "";
                    break;
            }
        }
    }

    /**
     * 帖子管理接口
     *
     * @param type 1 置顶  2 加精
     * @param currentValue 当前值，为 "1" 时取消，否则添加
     */
    private void postManageTask(final int type, String currentValue) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("post_id", alertsID);
            _JSON.put("mamage_id", PersonSharePreference.getUserLogInId());
            _JSON.put("type", type);
            if ("1".equals(currentValue)) {
                top_essen = "2";
            } else {
                top_essen = "1";
            }
            _JSON.put("type_value", top_essen);
        } catch (Exception _e) {
            _e.printStackTrace();
        }

        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_postManage).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(final String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    // Only type 1 touches the top state. Every other type is treated as essence.
                    if (type == 1) {
                        intellDataBean.setIs_top(top_essen.equals("1") ? 1 : 0);
                        is_setTvMenu1(top_essen.equals("1") ? 1 : 0);
                    } else {
                        intellDataBean.setIs_essence(top_essen.equals("1") ? "1" : "0");
                        is_setTvMenu2(top_essen.equals("1") ? "1" : "0");
                    }
                    Tips.showTips(IntelligenceDetailActivity.this, _jsonObject.getString("msg"));
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 删除帖子
     */
    private void delComment(final int type) {
        String str = "";
        if (type == 1) {
            str = "您确定要删除吗？";
        } else if (type == 2) {
            str = "您确定要踢掉他吗？";
        } else {
            str = "您确定要对他禁言吗？";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(str).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 删除post
                if (type == 1) {
                    delCommentTask();
                } else if (type == 2) {
                    userManageTask();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * 删除帖子
     */
    private void delCommentTask() {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id", intellDataBean.getUser_id());
            _JSON.put("station_id", intellDataBean.getStation_id());
            _JSON.put("post_id", alertsID);
            _JSON.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_delPost).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity.this, "删除成功");
                    headview.initWebview();
                } catch (Exception _e) {
                    _e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity.this, "删除失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 用户管理
     */
    private void userManageTask() {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id", intellDataBean.getUser_id());
            _JSON.put("station_id", intellDataBean.getStation_id());
            _JSON.put("stauts", 3);//3:踢出
            _JSON.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_USERMANAGE).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity.this, "踢出成功");
                    headview.initWebview();
                } catch (Exception _e) {
                    _e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity.this, "踢出失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 收藏和取消收藏
     */
    private void addCollectTask() {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("posts_id", alertsID);
            _JSON.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception _e) {
        }

        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_ADDCOLLECTION).initPOST(_JSON, true, new DataTaskListener() {
            @Override
            public void success(final String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    intellDataBean.setIs_collect(intellDataBean.getIs_collect() == 1 ? 0 : 1);
                    if (intellDataBean.getIs_collect() == 1) {
                        attImg.setImageResource(R.drawable.xin_2x);
                    } else {
                        attImg.setImageResource(R.drawable.xin2x);
                    }
                    Tips.showTips(IntelligenceDetailActivity.this, _jsonObject.getString("msg"));
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * POST:获取帖子详情
     */
    private void getDetailTask() {
        //非WIFI下按用户设置决定是否加载图片
        NetworkManager nt = new NetworkManager();
        int isnoimage = PersonSharePreference.isNoimage();
        if (nt.isWIFI()) {
            noimage = 0;
        } else if (isnoimage == 1) {
            noimage = 1;
        } else {
            noimage = 0;
        }
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("noimage", noimage);
            _JSON.put("posts_id", alertsID);
            _JSON.put("page", pageNO);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
            {
                _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            }
            _JSON.put("is_landlord", is_landord);//是否只看楼主
        } catch (Exception _e) {
            _e.printStackTrace();
        }

        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW).initPOST(_JSON, true, new DataTaskListener() {
            @Override
            public void success(final String _response) {
                refreshImg.clearAnimation();
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    ObjectMapper objectMapper = new ObjectMapper();
                    IntelligenceDetailBean intelligenceDetailBean = objectMapper.readValue(_response, IntelligenceDetailBean.class);
                    List<ADetailListBean> list = null;
                    // intellDataBean and the header are replaced only in all-comments mode. A
                    // landlord-only reload keeps the post loaded earlier and only rebuilds the
                    // menus from it.
                    if (pageNO == 1) {
                        if (is_landord == 0) {
                            long servertime = intelligenceDetailBean.getServer_time();
                            intellDataBean = intelligenceDetailBean.getData();
                            headview.setValue(intellDataBean, isShow, alertsID, servertime, "");
                            if (intellDataBean.getComment_number() != null) {
                                tv_pinglunnum.setVisibility(View.VISIBLE);
                                tv_pinglunnum.setText(intellDataBean.getComment_number());
                            }
                            intellDataBean.getVote();
                            if (intellDataBean.getIs_collect() == 1) {
                                attImg.setImageResource(R.drawable.xin_2x);
                            } else {
                                attImg.setImageResource(R.drawable.xin2x);
                            }
                        }

                        Logger.i("------>" + intellDataBean.getIs_mgr_user() + "----->" + intellDataBean.getIs_sp_user() + "---->" + intellDataBean.getIs_station_head());
                        // Role level: a manager gets 3, a special user or station head gets 2,
                        // anyone else 1. The same level builds both the comment popup and the post
                        // management popup.
                        if (1 == intellDataBean.getIs_mgr_user()) {
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity.this, 3);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity.this);
                            initPopWindowManager(3, intellDataBean.getIs_essence(), intellDataBean.getIs_top());
                        } else if (1 == intellDataBean.getIs_sp_user() || 1 == intellDataBean.getIs_station_head()) {
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity.this, 2);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity.this);
                            initPopWindowManager(2, intellDataBean.getIs_essence(), intellDataBean.getIs_top());
                        } else {
                            myPopWindowMenu = new MyCommentPopView(IntelligenceDetailActivity.this, 1);
                            myPopWindowMenu.setmLayoutClick(IntelligenceDetailActivity.this);
                            initPopWindowManager(1, intellDataBean.getIs_essence(), intellDataBean.getIs_top());
                        }
                        im_gengduo.setVisibility(View.VISIBLE);
                        im_gengduo.setImageResource(R.drawable.more_icon);
                        im_gengduo.setPadding(10, 5, 10, 5);
                        // The listener is replaced on every first-page load, and it always toggles
                        // the popup built in the same load.
                        im_gengduo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ishow true means the next tap shows the management menu. Every
                                // menu item sets it back to true.
                                if (!ishow) {
                                    popupWindowManager.dismiss();
                                    ishow = true;
                                } else {
                                    popupWindowManager.showAtLocation((View) findViewById(R.id.ll_null2), Gravity.BOTTOM, 0, 100);
                                    ishow = false;
                                }
                            }
                        });
                    }
                    // Appended, not replaced, so callers wanting a fresh list clear Commentlist
                    // before calling this method.
                    list = intelligenceDetailBean.getData().getComment();

                    Commentlist.addAll(list);
                    intellDetailadapter.setData(Commentlist);

                    // An empty first page stops scroll paging. Any other result re-enables it,
                    // including an empty later page.
                    if ((null == list || list.size() <= 0) && pageNO == 1) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    } else {
                        isCanLoading = true;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }
                    // Share data is fetched again after every successful load so that share() has
                    // the post's link and title.
                    fenxiangData(intelligenceDetailBean.getData().getId());
                    refreshImg.setOnClickListener(myOnClickListener);
                    loadingview.hiddenLoadingView();
                } catch (Exception _e) {
                    _e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError _error) {
                refreshImg.clearAnimation();
                loadingview.loadingFail();
            }
        });
    }


    /**
     * 获取评论列表详情
     */
    private  void  getTowDetailTask(String id,String stop)
    {
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("posts_id", alertsID);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
            {
                _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            }
            _JSON.put("is_landlord", is_landord);
            _JSON.put("comment_id", id);
            _JSON.put("stop", stop);
            _JSON.put("page", pageNO);
        } catch (Exception _e) {
            _e.printStackTrace();
        }

        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_POSTCOMMENT).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(final String _response) {
                refreshImg.clearAnimation();
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    ObjectMapper objectMapper = new ObjectMapper();
                    IntelligenceDetailBean intelligenceDetailBean = objectMapper.readValue(_response, IntelligenceDetailBean.class);
                    List<ADetailListBean>list = intelligenceDetailBean.getData().getComment();
                    // Added before the adapter update, so a parse error after this point still
                    // leaves the rows in Commentlist without a redraw.
                    Commentlist.addAll(list);

                    if ((null == list || list.size() <= 0) && pageNO == 1) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    } else {
                        isCanLoading = true;
                    }

                    if ((null != list && list.size() >= 1 || pageNO == 1)) {
                        isCanLoading = true;
                    } else {
                        Tips.showTips(IntelligenceDetailActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }

                    Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception _e) {
                    _e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError _error) {
                refreshImg.clearAnimation();
                // Re-enables paging and steps pageNO back, so the same page is asked for again on
                // the next idle scroll at the bottom. Page 1 is never lowered.
                isCanLoading = true;
                if (pageNO > 1) {
                    pageNO -= 1;
                }
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }
        });
    }
    /**
     * 回复post
     *
     */
    private void replyTask(String _value) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            _JSON.put("anonymous", anonymous);
            _JSON.put("posts_id", alertsID);
            if (null != attlistBean) {
                _JSON.put("comment_user_id", attlistBean.getId());
            }
            if (null != interlistBean) {
                _JSON.put("comment_user_id", interlistBean.getId());
            }
            if (!TextUtils.isEmpty(otherUser_id)) {
                _JSON.put("comment_user_id", otherUser_id);
            }
            _JSON.put("content", URLEncoder.encode(_value));
            _JSON.put("img", URLEncoder.encode(imgData));
            _JSON.put("img_width", imgWidth);
            _JSON.put("img_height", imgHeight);// 图片高度

        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_addInteraction).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    // Only msg_code "9004" clears the picture, cite and mention state and reloads
                    // page one through getDetailListTask. Any other code keeps them so the user
                    // can retry. The server's msg is shown in both cases.
                    if (_jsonObject.getString("msg_code").equals("9004")) {
                        imgData = "";
                        imgWidth = 0;
                        imgHeight = 0;
                        citeID = "";
                        attlistBean = null;
                        interlistBean = null;
                        commentBean = null;
                        otherUser_id = "";
                        pageNO = 1;
                        isCanLoading = true;
                        getDetailListTask();
                    }
                    Tips.showTips(_jsonObject.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.showTips(_error.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }
        });
    }
    /**
     * 回复别人 评论 -接口
     */
    private void addReplyTask(final String _citeID, String _value) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("posts_id", alertsID);
            _JSON.put("cid", _citeID);
            if (TextUtils.isEmpty(_citeID) || _citeID.equals("0")) {
                _JSON.put("anonymous", anonymous);
            }
            _JSON.put("content", URLEncoder.encode(_value));
            _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData) && _citeID.equals("0")) {
                _JSON.put("img", URLEncoder.encode(imgData));
                _JSON.put("img_width", imgWidth);
                _JSON.put("img_height", imgHeight);// 图片高度
            }

        } catch (Exception _e) {

        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(final String _response) {
                // Reply state is cleared and page one reloaded before the response is parsed, so
                // these happen even when the body is not valid JSON. Only replyCount and the shown
                // message depend on a successful parse.
                String msg = "发布成功";
                try {
                    imgData = "";
                    imgWidth = 0;
                    imgHeight = 0;
                    citeID = "";
                    attlistBean = null;
                    interlistBean = null;
                    commentBean = null;
                    otherUser_id = "";
                    pageNO = 1;
                    isCanLoading = true;
                    getDetailListTask();
                    JSONObject _jsonObject = new JSONObject(_response);
                    msg = _jsonObject.getString("msg");
                    replyCount++;
                    headview.setReplyCount(replyCount);
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity.this);
                replyEdit.setText("");
                ll_null1.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                Tips.showTips(IntelligenceDetailActivity.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 回复表情-接口
     *  @param fbinfo
     */
    private void addgif(FaceBean.data_infoBean fbinfo) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("posts_id", alertsID);
            _JSON.put("cid","0");
            _JSON.put("anonymous", anonymous);
            _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            _JSON.put("emoticon_number", fbinfo.getEmoticon_number());
            _JSON.put("img", fbinfo.getDynamic_img());
            _JSON.put("platform", "Android");
            _JSON.put("content", fbinfo.getTitle());
            _JSON.put("img_width", gifimgWidth);
            _JSON.put("img_height", gifimgHeight);
        } catch (Exception _e) {

        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(final String _response) {
                String msg = "发布成功";
                try {
                    // Unlike addReplyTask, this path leaves any attached picture, cite or mention
                    // in place.
                    pageNO = 1;
                    isCanLoading = true;
                    getDetailListTask();
                    JSONObject _jsonObject = new JSONObject(_response);
                    msg = _jsonObject.getString("msg");
                    replyCount++;
                    headview.setReplyCount(replyCount);
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity.this);
                replyEdit.setText("");
                ll_null1.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                Tips.showTips(IntelligenceDetailActivity.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }


            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }
    /**
     * POST:获取帖子评论列表
     * 更新专用
     */
    private void getDetailListTask() {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        NetworkManager nt = new NetworkManager();
        int isnoimage = PersonSharePreference.isNoimage();
        if (nt.isWIFI()) {
            noimage = 0;
        } else if (isnoimage == 1) {
            noimage = 1;
        } else {
            noimage = 0;
        }
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("noimage", noimage);
            _JSON.put("posts_id", alertsID);
            _JSON.put("page", pageNO);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId()))
            {
                _JSON.put("user_id", PersonSharePreference.getUserLogInId());
            }
            _JSON.put("is_landlord", is_landord);
        } catch (Exception _e) {
            _e.printStackTrace();
        }

        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_POSTSHOW).initPOST(_JSON, false, new DataTaskListener() {
            @Override
            public void success(final String _response) {

                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    String cmomment = _jsonObject.getString("comment");
                    ObjectMapper objectMapper = new ObjectMapper();
                    ArrayList<ADetailListBean> datalist = objectMapper.readValue(cmomment,
                            new TypeReference<ArrayList<ADetailListBean>>() {
                            });
                    intellDataBean.setComment_number(StrUtil.toInt(intellDataBean.getComment_number()) + 1 + "");

                    if (intellDataBean.getComment_number() != null) {
                        tv_pinglunnum.setVisibility(View.VISIBLE);
                        tv_pinglunnum.setText(intellDataBean.getComment_number());
                    }
                    // An empty page stops scroll paging until the next reload sets isCanLoading
                    // again.
                    if (datalist.size() < 1) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    isFirstLoading = false;
                    Commentlist.clear();
                    Commentlist.addAll(datalist);
                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception _e) {
                    _e.printStackTrace();
                    Tips.showTips(IntelligenceDetailActivity.this, "数据加载失败");
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }
        });
    }

    /**
     * 列表项点选
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity.this)) {
                LoginActivity.show(IntelligenceDetailActivity.this, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handlerLogic(msg);
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else {
                handlerLogic(msg);
            }
        }
    };

    /**
     * 刷新图片监听
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            if (Commentlist != null) {
                Commentlist.clear();
            }
            pageNO = 1;
            isCanLoading = true;
            //动画
            Animation mFlipAnimation = AnimationUtils.loadAnimation(IntelligenceDetailActivity.this, R.anim.iv_rotate_main);
            refreshImg.startAnimation(mFlipAnimation);
            getDetailTask();
        }
    };

    /**
     * 只看楼主切换
     */
    private View.OnClickListener topwerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            is_landord = is_landord == 1 ? 0 : 1;
            if (is_landord == 0) {
                headview.iv_floor.setImageResource(R.drawable.icon_info_louzhu_0);
            } else {
                headview.iv_floor.setImageResource(R.drawable.icon_info_louzhu_1);
            }
            Commentlist.clear();
            isCanLoading = false;
            pageNO = 1;
            getDetailTask();
        }
    };

    /**
     * 列表项点选具体逻辑和权限
     *
     * @param msg 基本信息必须登录
     */
    private void handlerLogic(Message msg) {
        commentBean = Commentlist.get(msg.what);
        top_number = msg.what;
        if (msg.arg1 == 99) {
            View parent = (View) msg.obj;
            if (myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
            } else {
                // A stop of "1" marks a topped comment, so the popup offers removal.
                if (commentBean.getStop().equals("1")) {
                    myPopWindowMenu.getTv_top().setText("取消顶");
                } else {
                    myPopWindowMenu.getTv_top().setText("顶");
                }
                myPopWindowMenu.show(parent);
            }
        }
        boolean click = commentBean.isCheck();
        for (int i = 0; i < Commentlist.size(); i++) {
            Commentlist.get(i).setCheck(false);
        }
        commentBean.setCheck(!click);
        intellDetailadapter.notifyDataSetChanged();
    }

    /**
     * 加入黑名单
     */
    private void addBlackListTask(String user_id) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id", user_id);
            _JSON.put("ManageId", PersonSharePreference.getUserLogInId());
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_pullBlack).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                String msg = "失败";
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    msg = _jsonObject.getString("msg");
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
                Tips.showTips(IntelligenceDetailActivity.this, msg);
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 置顶评论
     */
    private void topComment(final ADetailListBean bean) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id",bean.getUser_id());
            _JSON.put("comment_id", bean.getId());
            _JSON.put("post_id",bean.getStation_post_id());
            _JSON.put("mamage_id", PersonSharePreference.getUserLogInId());
            _JSON.put("is_top","1".equals(bean.getStop())?"2":"1");
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_topComment).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    if ("9004".equals(_jsonObject.getString("msg_code"))) {
                        if ("1".equals(bean.getStop())) {
                            Logger.i("---------", "----------topnumber" + top_number);
                            // Example: on page 1 with 6 comments, un-topping clears the list and
                            // reloads it. On page 3 the comment is only removed locally, because a
                            // reload would drop the pages already loaded.
                            if (pageNO == 1 || (pageNO == 2 && Commentlist.size()<10)){
                                pageNO = 1;
                                Commentlist.clear();
                                getDetailTask();
                                listview.setSelection(top_number);
                            }else {
                                bean.setStop("0");
                                Commentlist.remove(bean);
                            }
                            Tips.showTips(IntelligenceDetailActivity.this, "取消顶成功");
                        } else {
                            if (pageNO == 1 || (pageNO == 2 && Commentlist.size()<10)){
                                pageNO = 1;
                                Commentlist.clear();
                                getDetailTask();
                                listview.setSelection(top_number);
                            }else{
                                bean.setStop("1");
                                Commentlist.remove(bean);
                                Commentlist.add(0, bean);
                            }
                            Tips.showTips(IntelligenceDetailActivity.this, "添加顶成功");
                        }
                        intellDetailadapter.notifyDataSetChanged();
                        myPopWindowMenu.dismiss();
                    } else {
                        Tips.showTips(IntelligenceDetailActivity.this, "添加顶失败");
                    }
                } catch (Exception _e) {
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteComment(String comment_id,final ADetailListBean bean) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("user_id",bean.getUser_id());
            _JSON.put("comment_id", comment_id);
            _JSON.put("post_id",bean.getStation_post_id());
            _JSON.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_delComment).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    if ("9004".equals(_jsonObject.getString("msg_code"))) {
                        Commentlist.remove(bean);
                        intellDetailadapter.notifyDataSetChanged();
                        Tips.showTips(IntelligenceDetailActivity.this, "删除成功");
                        intellDataBean.setComment_number(StrUtil.toInt(intellDataBean.getComment_number()) - 1 + "");
                        if (intellDataBean.getComment_number() != null) {
                            tv_pinglunnum.setVisibility(View.VISIBLE);
                            tv_pinglunnum.setText(intellDataBean.getComment_number());
                        } else {
                            tv_pinglunnum.setVisibility(View.GONE);
                        }
                    } else {
                        Tips.showTips(IntelligenceDetailActivity.this, "删除失败");
                    }
                } catch (Exception _e) {
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    /**
     * 回复 点赞接口
     */
    private void addSupportTask(final ADetailListBean bean) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("good_user_id", PersonSharePreference.getUserLogInId());
            _JSON.put("comment_id", bean.getId());
            _JSON.put("comment_user_id", bean.getUser_id());
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_addCommendation).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    intellDetailadapter.notifyDataSetChanged();
                    bean.setGood_count(StrUtil.toInt(bean.getGood_count()) + 1+ "");
                    Tips.showTips(IntelligenceDetailActivity.this, _jsonObject.getString("msg"));
                } catch (Exception _e) {
                    _e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }

    @Override
    public void onClick(final View v) {
        if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity.this)) {
            LoginActivity.show(IntelligenceDetailActivity.this, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            onClickLogic(v);
                        }
                    });
                }

                @Override
                public void onFail() {

                }
            });
        } else {
            onClickLogic(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        new FSManager();
        Logger.i("------测试----222222--》");
        if (requestCode == 123) {
            Logger.i("------测试----1111--》");
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            try {
                Bitmap photoBmp = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
                photoBmp = Tools.comp(photoBmp);
                imgWidth = photoBmp.getWidth();
                imgHeight = photoBmp.getHeight();
                imgData = Tools.bitmapToBase64(photoBmp);
                if (mCommentDialog != null) {
                    mCommentDialog.setImageBitmap(photoBmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();

            try {
                // Any failure here, including an unreadable stream or a decode that returns null,
                // is caught and leaves the earlier picture state unchanged.
                Bitmap bmp = BitmapFactory.decodeStream(cr.openInputStream(uri));
                bmp = Tools.comp(bmp);
                imgWidth = bmp.getWidth();
                imgHeight = bmp.getHeight();
                imgData = Tools.bitmapToBase64(bmp);
                if (mCommentDialog != null) {
                    mCommentDialog.setImageBitmap(bmp);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (requestCode == AppConfig.retCod_PeopleMian || requestCode == AppConfig.retCod_TeamMian) {
            // getExtras or the cast can fail on a missing or mismatched result. The catch keeps
            // that from reaching the activity.
            try {
                AContentBean bean = (AContentBean) data.getExtras().getSerializable("data");
                intellDetailadapter.notifyDataSetChanged();
            } catch (Exception e) {
            }

        } else if (requestCode == 339) {
            if (data != null && data.getBooleanExtra("isDelete", false)) {
                imgData = "";
                imgWidth = 0;
                imgHeight = 0;
            }
        } else if (requestCode == 805) {
            if (data != null && data.getBooleanExtra("isReply", false)) {
                pageNO = 1;
                isCanLoading = true;
                getDetailListTask();
                SoftKeyboardUtil.hidenInputMethod(IntelligenceDetailActivity.this);
            }

        } else if (requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                // Both beans are replaced on every result with data, so choosing nothing clears an
                // earlier mention. The label then falls back to the plain follow-post text.
                attlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("attlistBean");
                interlistBean = (ContactslistBean.AttlistBean) bundle.getSerializable("interlistBean");
                // The beans are kept even without a dialog, but no label is set because there is
                // nothing to show it in.
                if (null == mCommentDialog) {
                    return;
                }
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
     * Dispatches a click by view identity. Each branch handles one control, and views not listed
     * are ignored.
     */
    private void onClickLogic(View v) {
        if (v == replyEdit) {
            //发布评论
            AReplyActivity.show(IntelligenceDetailActivity.this, alertsID, false);
        } else if (v == ll_pinglun) {
            if (null == mCommentDialog) {
                mCommentDialog = new IntelligenceCommentDialog(IntelligenceDetailActivity.this, sdcardTempFile, citeID);
                mCommentDialog.setSubmitCallBack(IntelligenceDetailActivity.this);
            }
            mCommentDialog.show();
        } else if (v == im_jubao) {
            //举报
            CirclejubaoActivity.show(IntelligenceDetailActivity.this, intellDataBean,1);

        } else if (v == abortLayout) {
            // The send button ignores a tap rejected by the debounce check and shows a prompt for
            // empty text. After a send it reattaches replyEdit's click listener, which the
            // reply_layout menu action had removed.
            if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
            } else {
                last_time = System.currentTimeMillis();
                if (replyEdit.getText().toString().length() > 0) {
                    addReplyTask(citeID, replyEdit.getText().toString());
                    replyEdit.setOnClickListener(this);
                } else {
                    Tips.showTips(IntelligenceDetailActivity.this, "请输入评论内容！");
                }
            }
        } else if (v == attImg) {
            addCollectTask();
        } else if (v == image) {
            // With no picture attached, the tap opens the photo choice list with request setup 2
            // and 1. Otherwise it previews the Base64 data.
            if (TextUtils.isEmpty(imgData)) {
                new StrUtil().changeHeadImg(IntelligenceDetailActivity.this, StrUtil.getResoucesArray(
                        IntelligenceDetailActivity.this, R.array.common_takePhone), "", 2, 1);
            } else {
                ShowImageActivity.show(IntelligenceDetailActivity.this, imgData);
            }
        } else if (v == topview.getRightTextView()) {
            // The share button is debounced like the send button. On Android 6.0 and later it asks
            // for the external storage read permission before sharing, and a refusal shows the
            // storage explanation dialog.
            if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
            } else {
                last_time = System.currentTimeMillis();
                if (SDKUtil.hasMarshmallow()) {
                    XPermissionUtils.requestPermissions(IntelligenceDetailActivity.this, 10003, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new XPermissionUtils.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            share();
                        }

                        @Override
                        public void onPermissionDenied() {
                            XPermissionUtils.showAlertDialog(IntelligenceDetailActivity.this, getString(R.string.save_space));
                        }
                    });
                } else {
                    share();
                }
            }
        }
    }

    /**
     * Captures the window below the top bar and the status bar and saves it as screen.png under
     * the storage path. The image path is added only when the save succeeds. The share screen
     * opens only after fenxiangData has filled shareDataBean, and the link, title and image come
     * from it.
     */
    private void share() {
        ShareDataBean shareDataBeans = new ShareDataBean();

        String savePicPath = DeviceUtil.getSDPath() + "/screen.png";
        Bitmap screenShot = Tools.getViewBitmap(getWindow().getDecorView(), topview.getHeight() + DeviceUtil.getStatusBarHeight());
        if (Tools.savePic(screenShot, savePicPath)) {
            shareDataBeans.setShare_image_path(savePicPath);
        }
        if (null != shareDataBean) {
            shareDataBeans.setShare_image_url(shareDataBean.getShare_image_url());// 图片网址（可选 ）
            shareDataBeans.setShare_title(shareDataBean.getShare_title());
            shareDataBeans.setShare_http_url(shareDataBean.getShare_http_url());// 分享的链接
            Logger.i("sssssssssss", "==============ssss==" + shareDataBean.getShare_image_url() + "===title" + shareDataBean.getShare_title() + "====http_url()" + shareDataBean.getShare_http_url());
            shareDataBeans.setShare_status_alerts_id("");// 情报id（可选 ）
            shareDataBeans.setShare_status_match_id("");// 赛事id（可选 ）
            shareDataBeans.setShare_status_type(shareDataBean.getShare_status_type());// 赛事状态 类型（可选
            shareDataBeans.setShare_status_user_id(shareDataBean.getShare_status_user_id());// 用户id（用户id或达人id，可选
            ShareActivity.show(IntelligenceDetailActivity.this, shareDataBeans, alertsID, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headview != null) {
            headview.onResume();
        }
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headview != null) {
            headview.onPause();
        }
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (headview != null) {
            headview.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headview != null) {
            Logger.i("info", "====onDestroy==listview=removeAllViews（）");
            headview.webViewDestory();
            listview.removeHeaderView(headview);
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
            if (myPopWindowMenu != null && myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
                return true;
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
            if (attrs.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (myPopWindowMenu != null && myPopWindowMenu.isShowing()) {
            myPopWindowMenu.dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onlayoutClick(final int v_id) {
        if (!PersonSharePreference.isLogInState(IntelligenceDetailActivity.this)) {
            LoginActivity.show(IntelligenceDetailActivity.this, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            menuClick(v_id);
                        }
                    });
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
     * 评论弹出菜单点选
     */
    public void menuClick(int viewid) {
        switch (viewid) {
            case R.id.praise_layout:
                addSupportTask(commentBean);
                break;
            // Switches to the inline reply bar. It removes replyEdit's click listener so a tap
            // types instead of opening AReplyActivity, marks only this comment as checked, sets
            // citeID to its id and gives the field focus and the keyboard.
            case R.id.reply_layout:
                ll_null2.setVisibility(View.GONE);
                ll_null1.setVisibility(View.VISIBLE);
                replyEdit.setOnClickListener(null);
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
                SoftKeyboardUtil.showInputMethod(replyEdit);
                break;
            case R.id.praise_ding:
                // An empty or "0" stop asks to top the comment. Any other value asks to remove the
                // top.
                String stop=commentBean.getStop();
                String text="您确定要顶吗？";
                if (!TextUtils.isEmpty(stop)) {
                    if (!stop.equals("0")) {
                        text="您确定取消顶吗？";
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示").setMessage(text).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        topComment(commentBean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_hei:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

                builder1.setTitle("提示").setMessage("您确定把他加入黑名单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addBlackListTask(commentBean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_feng:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);

                builder2.setTitle("提示").setMessage("您确定要封掉此人吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Feng(commentBean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_del:
                AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
                builder3.setTitle("提示").setMessage("您确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteComment(commentBean.getId(),commentBean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.praise_jin:
                AlertDialog.Builder builder4 = new AlertDialog.Builder(this);
                builder4.setTitle("提示").setMessage("您确定要禁掉此人吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            // Mentions are refused for comments whose anonymous value is "1". Otherwise the dialog
            // opens with the author's nickname, and otherUser_id makes replyTask address that
            // author.
            case R.id.ll_ta:
                if (!TextUtils.isEmpty(commentBean.getAnonymous()) && commentBean.getAnonymous().equals("1")) {
                    Tips.showTips(IntelligenceDetailActivity.this, "不能@匿名用户！");
                } else {
                    if (null == mCommentDialog) {
                        mCommentDialog = new IntelligenceCommentDialog(IntelligenceDetailActivity.this, sdcardTempFile, citeID);
                        mCommentDialog.setSubmitCallBack(IntelligenceDetailActivity.this);
                    }
                    mCommentDialog.show();
                    mCommentDialog.setAiTeName("@" + commentBean.getNick_name());
                    otherUser_id = commentBean.getUser_id();
                    if (myPopWindowMenu.isShowing()) {
                        myPopWindowMenu.dismiss();
                    }
                }
                break;
            case R.id.ll_jubao:
                CirclejubaoActivity.show(IntelligenceDetailActivity.this, commentBean,2);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Commentlist != null) {
            Commentlist.clear();
        }
        pageNO = 1;
        Bundle extras = intent.getExtras();
        alertsID = extras.getString("alertsID");
        position = extras.getInt("position");
        isShow = extras.getBoolean("isShow");
        aid = extras.getString("aid");
        webData = extras.getString("webdata");
        groupPositon = extras.getInt("groupPositon");
        getDetailTask();
    }

    /**
     * Handles every row of the management popup. After any row the popup is dismissed and ishow is
     * set back to true, so the more icon's next tap shows it again.
     */
    private class myPopWOnclicklister implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_menu_1://置顶
                    // is_top is turned into a string so postManageTask's "1" check treats a pinned
                    // post as a request to remove the pin.
                    postManageTask(1, Integer.toString(intellDataBean.getIs_top()));
                    break;
                case R.id.tv_menu_2://加精
                    postManageTask(2, intellDataBean.getIs_essence());
                    break;
                case R.id.tv_menu_3://踢出
                    delComment(2);
                    break;
                case R.id.tv_menu_5://删除
                    delComment(1);
                    break;
                case R.id.tv_menu_6://加入黑名单
                    AlertDialog.Builder builder = new AlertDialog.Builder(IntelligenceDetailActivity.this);
                    builder.setTitle("提示").setMessage("您确定把他加入黑名单吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            addBlackListTask(intellDataBean.getUser_id());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_menu_7://封号
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(IntelligenceDetailActivity.this);
                    builder2.setTitle("提示").setMessage("您确定要封掉此人吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Feng(intellDataBean.getUser_id());
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 显示取消按钮
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                    break;
                case R.id.tv_menu_8://取消
                    popupWindowManager.dismiss();
                    ishow = true;
                    break;
                case R.id.tv_menu_9://举报
                    CirclejubaoActivity.show(IntelligenceDetailActivity.this, intellDataBean,1);
                    break;
            }
            popupWindowManager.dismiss();
            ishow = true;
        }
    }


    /**
     * 封号
     *
     * @param user_id
     */
    private void Feng(String user_id) {
        Tips.showWaitingTips(IntelligenceDetailActivity.this);
        JSONObject _JSON = new JSONObject();
        try {
            _JSON.put("uid1", PersonSharePreference.getUserLogInId());
            _JSON.put("uid2", user_id);
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        new VolleyTask(IntelligenceDetailActivity.this, AppIntefaceUrlConfig.CIRCLE_alert_addBlackDisable).initPOST(_JSON, true, new DataTaskListener() {

            @Override
            public void success(String _response) {
                try {
                    JSONObject _jsonObject = new JSONObject(_response);
                    String msg = _jsonObject.optString("msg");
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(IntelligenceDetailActivity.this, msg);
                } catch (Exception _e) {
                }
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
            }

            @Override
            public void fail(VolleyTaskError _error) {
                Tips.hiddenWaitingTips(IntelligenceDetailActivity.this);
                Tips.showTips(IntelligenceDetailActivity.this, _error.getMessage());
            }
        });
    }


    /**
     * greenrobot EventBus finds subscriber methods by the onEvent name, so this is the method that
     * register in setupViews binds. Its empty body receives String events and ignores them.
     */
    public void onEvent(final String event) {

    }


}
