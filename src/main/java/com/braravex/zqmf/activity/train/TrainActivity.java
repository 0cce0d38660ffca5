/*
 * Runs a training discussion page: a header with the training post's details, a paged list of
 * comments under it, a bottom reply bar, and a full-screen composer with emoticon pages, an image
 * attachment and an anonymous toggle. Each onResume reloads three things: the header through
 * dealerDetial, the emoticon groups through getFace, and the first comment page through
 * getDetailComment. The header response decides which MyCommentPopView level is built and which
 * bottom buttons show. The paging state (Commentlist, pageNO, comment_id, stop, isCanLoading) is
 * shared by the scroll listener, the refresh button, the filter popup and every posting task, and
 * each of them resets it before reloading. List taps reach handler, which requires a login first;
 * it then toggles the per-comment action menu, whose choices arrive in menuClick.
 */
package com.braravex.zqmf.activity.train;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.LoginActivity.LoginCallback;
import com.braravex.zqmf.activity.circle.CirclejubaoActivity;
import com.braravex.zqmf.activity.circle.IntelligenceDetailAdapter;
import com.braravex.zqmf.activity.circle.adapter.EmotionPagerAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyFaceAdapter;
import com.braravex.zqmf.activity.circle.adapter.MyfaceBotomAdapter;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.train.bean.TraindetailsHeadBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.FSManager;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.SoftKeyboardUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.MyCommentPopView;
import com.braravex.zqmf.views.MyCommentPopView.mylayoutClick;
import com.braravex.zqmf.views.MyHorizontalListView;
import com.braravex.zqmf.views.NumberView;
import com.braravex.zqmf.views.ScrollPoints;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * 类名 ： 培训主页
 */
public class TrainActivity extends BasicActivity implements OnClickListener , mylayoutClick
{
    /**
     * Label and target depend on the header's is_dealer value: "1" opens TrainPushActivity and "2"
     * posts callTrain. dealerDetial and callTrain remove its listener when status is not "1" or
     * has_call is not "0".
     */
    private TextView tv_calltrainer;
    /**
     * Total comment count in the bottom bar. Both comment loaders set it from all_num on every
     * successful response.
     */
    private NumberView tv_somnum;
    /**
     * Floating section label over the list. onScroll shows or hides it and switches its text
     * according to where the first visible row sits relative to the adapter's geturn_new position.
     */
    private TextView invis;
    /**
     * Tapping it toggles the filter popup built in initPopWindow.
     */
    private RelativeLayout ll_chat;
    private TextView tv_chat;
    private TextView tv_pinglunnum;//评论
    private ImageView recom_apply;// 我要报名
    private TextView tv_reward; //悬赏问答
    private LinearLayout ll_pinglun; // 评论对话框
    private LinearLayout abort_layout;// 评论按钮
    private EditText replyEdit;// 评论输入框
    private ListView listview;
    private IntelligenceDetailAdapter intellDetailadapter;
    private ScrollPoints scrollpoint;
    private MyHorizontalListView hls_match_date;// 表情
    private MyfaceBotomAdapter myfaceBotomAdapter;
    private EditText content_edit;// 评论内容输入框
    private TextView tv_submet;
    private TextView tv_cancel;
    private TextView tv_name;
    private ImageView im_notname;
    private ImageView close_img1;
    private ImageView im_down1;
    private ImageView im_down2;
    // 评论上方显示回复@回复人，及重新回复
    private LinearLayout ll_null3, ll_null1, ll_null2;
    private RelativeLayout rl_pinglun;
    // 刷新
    private ImageView refreshImg;
    private int popupWidth;
    private RelativeLayout rl_pinglnum;//所有评论
    private RelativeLayout rl_wendanum;//提问的评论
    private RelativeLayout rl_teachernum;//教练的评论
    private RelativeLayout ll_reward;//悬赏问答
    private NumberView tv_rewardnum;//悬赏问答
    private NumberView tv_pinglnum;//评论
    private NumberView tv_wendanum;//提问的评论
    private NumberView tv_teachernum;//教练的评论
    private PopupWindow popupWindow;

    /**
     * Both values come from the launching intent's extras. Every header, comment and posting
     * request sends dealer_id.
     */
    private String match_id, dealer_id;
    /**
     * Sent as "is_landlord" with getDetailComment. It starts from the launcher's value, then the
     * filter popup rows set it to 0, 2 or 1 for all, question and trainer comments.
     */
    private int is_landord;
    /**
     * File the camera writes to. onActivityResult decodes it when request code 11 returns
     * RESULT_OK.
     */
    private File sdcardTempFile;
    /**
     * Toggled between 0 and 1 by im_notname. Sent with new top-level posts, @-mention posts and
     * emoticon posts.
     */
    private int anonymous; // 是否匿名 0 或1

    /**
     * Filled by dealerDetial's success path. Read by every request that sends is_trainer, and by
     * callTrain for the trainer's user id.
     */
    TraindetailsHeadBean t_h_bean;
    /**
     * Accumulates comment pages in load order: getDetailComment appends and getDetailListTask
     * replaces. The adapter receives this same list through setData, and handlerLogic indexes it
     * by msg.what.
     */
    private ArrayList<ADetailListBean> Commentlist = new ArrayList<ADetailListBean>();
    /**
     * The comment that the action menu or an answer acts on. handlerLogic sets it on arg1 99 and
     * handler_icon_editor sets it on arg1 22. Posting tasks and cancel reset it to null.
     */
    ADetailListBean commentBean; // 单个评论实体
    /**
     * Id of the comment the bottom bar replies to; an empty string means no target. Scrolling,
     * item taps, cancel and successful posts clear it.
     */
    private String citeID = ""; // 评论ID
    /**
     * Set only by the ll_ta menu action. When it is non-empty, the composer's send goes to
     * replyTask instead of addReplyTask, and replyTask sends it as comment_user_id.
     */
    private String otherUser_id = "";
    /**
     * One-based page number. The scroll listener increments it before a request, a failed
     * getDetailComment steps it back, and every reset puts it back to 1.
     */
    private int pageNO = 1; // 当前页
    /**
     * Dialog text from the header response. It is shown when the user leaves or opens
     * TrainMyActivity while the header's is_selected is "0".
     */
    private String leave_message;
    // 分页
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * Becomes false once a comment page comes back empty, which stops further scroll loads. Every
     * reset path sets it back to true.
     */
    private boolean isCanLoading = true;
    private boolean isFirstLoading = true;
    /**
     * One timestamp shared by the debounced handlers: list item taps, emoticon taps, the bottom
     * send and the composer send. Rejected taps also refresh it, so a burst of quick taps keeps
     * being rejected until Tools.LongSpace accepts the gap.
     */
    private long last_time = 0; // 上次点击时间
    /**
     * Size of the attached picture after Tools.comp shrinks it. Sent with the image, and set back
     * to 0 after a successful post or on cancel.
     */
    private int imgWidth = 0; // 图片宽
    private int imgHeight = 0; // 图片高
    /**
     * Emoticon posts set both values to the grid cell width, so the server receives a square size.
     */
    private int gifimgWidth = 0; // 动图图片宽
    private int gifimgHeight = 0; // 动图片高
    /**
     * Base64 of the attached picture. An empty string means no attachment; addReplyTask sends it
     * only when it is non-empty and cid is "0".
     */
    private String imgData = ""; // 图片BASE64
    private AlertDialog dialog;
    private ImageView plus_image;// 发布上传
    private RelativeLayout rl_image;// 发布上传

    // 顶边view
    private View topview;
    private ImageView im_pw_face, im_pw_print, im_pw_keyboard;
    private RelativeLayout plus_layout;
    private LinearLayout ll_pw_null1, ll_pw_null2;
    /**
     * Rebuilt on every successful dealerDetial with level 3, 2 or 1 according to the user's
     * rights, and registered so its clicks reach onlayoutClick. It stays null until that first
     * response.
     */
    private MyCommentPopView myPopWindowMenu;// 关注 箭头弹出框
    // 培训详情头部view
    private TrainHeawdView headView;

    private ViewPager viewpager;

    /**
     * True while the bottom bar is answering a reward question (handler_icon_editor, arg1 22). The
     * bottom send then calls trainAnawer instead of addReplyTask.
     */
    private boolean isamawer = false;
    private AdvertView adv_view;
    /**
     * Paging cursor taken from the last loaded comment and sent with the next getDetailComment.
     * Resets put stop back to "0"; comment_id keeps its last value.
     */
    private String comment_id = "0";
    private String stop = "0";
    
    /**
     * 页面跳转入口
     * 
     * @param context
     *            源activity
     * @param dealer_id
     *            俱乐部ID
     * @param matchId
     *            赛事ID
     * @param is_landord
     */
    public static void show(Activity context, String dealer_id, String matchId, int is_landord)
    {
        // When the stored forum_native_h5 flag equals "1", the same match and club open in
        // MyWebViewForumActivity, and this activity does not start.
        if ("1".equals(PersonSharePreference.getStringMes(PersonSharePreference.forum_native_h5))){
            MyWebViewForumActivity.show(context, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url),2, matchId,"", dealer_id,"", "");
        }else {
            Intent in = new Intent(context, TrainActivity.class);
            // These extra keys must match the ones onInitParams reads back.
            Bundle bundle = new Bundle();
            bundle.putString("dealer_id", dealer_id);
            bundle.putString("match_id", matchId);
            bundle.putInt("is_landord", is_landord);
            in.putExtras(bundle);
            context.startActivity(in);
        }
    }
    /**
     * Bundle.getInt returns 0 when "is_landord" is absent, so a caller that omits it gets the
     * unfiltered list value.
     */
    @Override
    protected void onInitParams(Bundle bundle) {
        match_id = bundle.getString("match_id");
        dealer_id = bundle.getString("dealer_id");
        is_landord = bundle.getInt("is_landord");
    }
    /**
     * Order matters: initview creates refreshImg, the list adapter and headView, which onResume
     * and the network callbacks use. The popup comes last, because its count views are only
     * written by later responses.
     */
    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.training_section_layout);
        initAdvertising();
        initview();
        initPopWindow();
    }
    /**
     * Finds and wires every view of the page, registers with EventBus, prepares the camera temp
     * file, and installs the list's tap and scroll listeners. It must run before onResume, because
     * the loaders write into the views it assigns.
     */
    private void initview() {
        topview = findViewById(R.id.topview);
        ((CommonTopView)topview).setAppTitle("互动详情");
        ((CommonTopView)topview).getRightTextView().setVisibility(View.GONE);
        // The top bar's right text view gets a join-record icon. It stays hidden until
        // dealerDetial finds is_dealer "1", so its click handler only runs after t_h_bean exists.
        Drawable recordIcon = getResources().getDrawable(R.drawable.join_record);
        recordIcon.setBounds(0, 0 , recordIcon.getMinimumWidth(), recordIcon.getMinimumHeight());
        ((CommonTopView)topview).getRightTextView().setCompoundDrawables(recordIcon, null, null, null);
        ((CommonTopView)topview).getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainJoinRecordActivity.show(TrainActivity.this,match_id,t_h_bean.getData().getId());
            }
        });
        // 关注
        recom_apply = (ImageView)findViewById(R.id.iv_play_pptv);
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.trian_my);
        recom_apply.setPadding(10, 10, 10, 10);
        recom_apply.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // When the header's is_selected is "0", the user first confirms a dialog showing
                // leave_message, then goes to TrainMyActivity. Any other value opens it directly.
                // backToParentActivity uses the same check.
                if (headView.getIs_selected().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TrainActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage(leave_message);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            TrainMyActivity.show(TrainActivity.this);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).show();
                } else {
                    TrainMyActivity.show(TrainActivity.this);
                }
            }
        });
        
        // Paired with the unregister in onDestroy. EventBus then delivers String events to
        // onEvent.
        EventBus.getDefault().register(this);
        
        // 拍照用的临时文件名
        String tempFileName = "temp_pic.jpg";
        // Creates the photo directory under the storage path if it is missing, so the camera
        // intent has somewhere to write temp_pic.jpg.
        File dir = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!dir.exists())
            dir.mkdirs();// 创建照片的存储目录
        sdcardTempFile = new File(dir, tempFileName);// 临时文件

        // The adapter gets handler for row actions, which are login-gated, and handler_icon_editor
        // for opening an answer in the bottom bar.
        intellDetailadapter = new IntelligenceDetailAdapter(TrainActivity.this, handler, 1, handler_icon_editor);
        listview = (ListView)findViewById(R.id.listview);
        headView = new TrainHeawdView(TrainActivity.this, handler);
        invis = (TextView)findViewById(R.id.tv_invis);
        // The header is added only when none is present, so the list keeps exactly one header.
        // Position 0 is the header, which is why setSelection(1) and the scroll math treat row 1
        // as the first comment.
        if (listview.getHeaderViewsCount() <= 0)
            listview.addHeaderView(headView);
        listview.setAdapter(intellDetailadapter);
        refreshImg = (ImageView)findViewById(R.id.refresh_image);
        // The scroll listener drops this refresh listener while the list moves and restores it
        // when the list goes idle.
        refreshImg.setOnClickListener(myOnClickListener);

        // 评论
        ll_null1 = (LinearLayout)findViewById(R.id.ll_null1);// 回复XXX
        ll_null2 = (LinearLayout)findViewById(R.id.ll_null2);// 评论中间的 ' '元素背景
        ll_null3 = (LinearLayout)findViewById(R.id.ll_null3);// 出现 发布页的背景，全屏

        ll_pinglun = (LinearLayout)findViewById(R.id.ll_pinglun);
        rl_pinglun = (RelativeLayout)findViewById(R.id.rl_pinglun);
        abort_layout = (LinearLayout)findViewById(R.id.abort_layout);
        tv_somnum = (NumberView)findViewById(R.id.tv_somnum);
        ll_reward = (RelativeLayout)findViewById(R.id.ll_reward);
        tv_reward = (TextView)findViewById(R.id.tv_reward);
        tv_rewardnum = (NumberView)findViewById(R.id.tv_rewardnum);
        tv_calltrainer = (TextView)findViewById(R.id.tv_calltrainer);
        ll_chat = (RelativeLayout)findViewById(R.id.ll_chat);
        tv_chat = (TextView)findViewById(R.id.tv_chat);
        
        ll_pinglun.setOnClickListener(this);
        abort_layout.setOnClickListener(this);
        rl_pinglun.setOnClickListener(this);
        ll_reward.setOnClickListener(this);
        tv_calltrainer.setOnClickListener(this);
        ll_chat.setOnClickListener(this);
        

        replyEdit = (EditText)findViewById(R.id.reply_edit);
        // The bottom input stays non-focusable until a reply or answer target is chosen; menuClick
        // and handler_icon_editor then make it focusable and raise the keyboard.
        replyEdit.setFocusable(false);
        replyEdit.setFocusableInTouchMode(false);

        ll_pw_null1 = (LinearLayout)findViewById(R.id.ll_pw_null1);
        ll_pw_null2 = (LinearLayout)findViewById(R.id.ll_pw_null2);
        plus_layout = (RelativeLayout)findViewById(R.id.plus_layout);
        plus_layout.setOnClickListener(null);

        im_pw_face = (ImageView)findViewById(R.id.im_pw_face);
        im_notname = (ImageView)findViewById(R.id.im_notname);
        im_pw_print = (ImageView)findViewById(R.id.im_pw_print);
        im_pw_keyboard = (ImageView)findViewById(R.id.im_pw_keyboard);
        rl_image = (RelativeLayout)findViewById(R.id.rl_image);
        plus_image = (ImageView)findViewById(R.id.plus_image);
        close_img1 = (ImageView)findViewById(R.id.close_img1);

        // 添加表情
        viewpager = (ViewPager)findViewById(R.id.viewpager);
        scrollpoint = (ScrollPoints)findViewById(R.id.scrollpoint);
        hls_match_date = (MyHorizontalListView)findViewById(R.id.hls_match_date);
        myfaceBotomAdapter = new MyfaceBotomAdapter(TrainActivity.this);
        hls_match_date.setAdapter(myfaceBotomAdapter);
        tv_cancel = (TextView)findViewById(R.id.tv_cancel);
        tv_name = (TextView)findViewById(R.id.tv_names);
        tv_submet = (TextView)findViewById(R.id.tv_submet);
        content_edit = (EditText)findViewById(R.id.content_edit);
        content_edit.setFocusable(false);
        content_edit.setFocusableInTouchMode(false);
        tv_pinglunnum = (TextView)findViewById(R.id.tv_pinglunnum);
        // 添加表情END
        // 添加评论监听类
        im_pw_face.setOnClickListener(new pinglunPopWOnclicklister());
        im_notname.setOnClickListener(new pinglunPopWOnclicklister());
        im_pw_print.setOnClickListener(new pinglunPopWOnclicklister());
        im_pw_keyboard.setOnClickListener(new pinglunPopWOnclicklister());
        close_img1.setOnClickListener(new pinglunPopWOnclicklister());
        tv_cancel.setOnClickListener(new pinglunPopWOnclicklister());
        tv_submet.setOnClickListener(new pinglunPopWOnclicklister());
        content_edit.setOnClickListener(new pinglunPopWOnclicklister());
        // 添加评论监听类END

        listview.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap accepted by the debounce clears the reply target, restores the plain
                // bottom bar, hides the composer overlay and closes the input. A tap inside the
                // interval only refreshes last_time.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    citeID = "";
                    ll_null2.setVisibility(View.VISIBLE);
                    ll_null3.setVisibility(View.GONE);
                   closeInput();
                } else {
                    last_time = System.currentTimeMillis();
                }

            }
        });

        listview.setOnScrollListener(new OnScrollListener() {
            @SuppressLint("NewApi")
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try {
                    // Loads the next page when the list settles with the last row visible. With 10
                    // adapter rows plus the header, the last row sits at position 10, so
                    // lastVisibleIndex 10 equals a count of 10.
                    int itemsLastIndex = intellDetailadapter.getCount();
                    if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
                            && lastVisibleIndex == itemsLastIndex) {
                        if (isCanLoading) {
                            // Picks the comment whose id and stop become the cursor. The index is
                            // count−1, floored at 0 and capped at Commentlist.size()−1: count 10
                            // with 8 comments gives 7. With an empty list the index is −1, get
                            // throws, and the catch below swallows it, so nothing loads.
                            int index = itemsLastIndex - 1 < 0 ? 0 : itemsLastIndex - 1;
                            index = index > Commentlist.size()-1 ? Commentlist.size()-1 :index;
                            ADetailListBean bean = Commentlist.get(index);
                            comment_id = bean.getId();
                            stop = bean.getStop();
                            // The page number goes up before the request. getDetailComment's fail
                            // path steps it back, so a retry asks for the same page.
                            pageNO++;
                            getDetailComment();
                        }
                    }
                    // Refresh taps are only accepted while the list is idle.
                    if (scrollState == OnScrollListener.SCROLL_STATE_IDLE ) {
                        refreshImg.setOnClickListener(myOnClickListener);
                    }else if (scrollState == OnScrollListener.SCROLL_STATE_FLING || scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        refreshImg.setOnClickListener(null);
                        citeID = "";
                        ll_null2.setVisibility(View.VISIBLE);
                        ll_null3.setVisibility(View.GONE);
                        ll_null1.setVisibility(View.GONE);
                        closeInput();
                    }
                    // setImageAlpha requires API 16. The refresh icon dims only during a fling and
                    // returns to full opacity when idle; touch scrolling leaves the alpha
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                            refreshImg.setImageAlpha(255);
                        } else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                            refreshImg.setImageAlpha(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int arg3) {
                // lastVisibleIndex is first + count − 1: first row 5 with 6 visible rows gives 10.
                TrainActivity.this.visibleItemCount = visibleItemCount;
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
                intellDetailadapter.geturn_re(); // 置顶距离
                // news is the adapter position where the newest comments begin, and −1 means there
                // is none. With news 3, first rows 1–3 show the pinned label, row 4 and beyond
                // shows the newest label, and row 0 (the header) hides the label. With news −1 the
                // label is hidden.
                int news = intellDetailadapter.geturn_new(); // 全部评论首次出现位置
                if (firstVisibleItem >= 1 && firstVisibleItem <= news) {
                    invis.setVisibility(View.VISIBLE);
                    invis.setText("置顶");
                } else if (firstVisibleItem > news && news != -1) {
                    invis.setVisibility(View.VISIBLE);
                    invis.setText("最新");
                } else {
                    invis.setVisibility(View.GONE);
                }
            }
        });
    }
    private void initPopWindow() {
        // Builds the filter popup with its three rows. A background drawable is set because
        // PopupWindow needs one for outside touches to dismiss it on older platforms.
        View pw_layout = getLayoutInflater().inflate(R.layout.train_chat_popwindow, null);
        popupWindow = new PopupWindow(pw_layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);// 高度自适应
        popupWidth = pw_layout.getMeasuredWidth();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        rl_pinglnum = (RelativeLayout)pw_layout.findViewById(R.id.rl_pinglnum);
        rl_wendanum = (RelativeLayout)pw_layout.findViewById(R.id.rl_wendanum);
        rl_teachernum = (RelativeLayout)pw_layout.findViewById(R.id.rl_teachernum);
        tv_pinglnum = (NumberView)pw_layout.findViewById(R.id.tv_pinglnum);
        tv_wendanum = (NumberView)pw_layout.findViewById(R.id.tv_wendanum);
        tv_teachernum = (NumberView)pw_layout.findViewById(R.id.tv_teachernum);
        im_down1 = (ImageView)pw_layout.findViewById(R.id.im_down1);
        im_down2 = (ImageView)pw_layout.findViewById(R.id.im_down2);

        rl_pinglnum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
               // Each filter row follows the refresh sequence: clear Commentlist, set pageNO to 1,
               // set stop to "0", allow loading, then call getDetailComment. The clear must come
               // first because getDetailComment appends.
               is_landord = 0;
               Commentlist.clear();
               isCanLoading = true;
               pageNO = 1;
               stop = "0";
               getDetailComment();
               popupWindow.dismiss();
            }
        });

        rl_wendanum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                is_landord = 2;
                Commentlist.clear();
                isCanLoading = true;
                pageNO = 1;
                stop = "0";
                // 获取问答数据
                getDetailComment();
                popupWindow.dismiss();
            }
        });

        rl_teachernum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                is_landord = 1;
                Commentlist.clear();
                isCanLoading = true;
                pageNO = 1;
                stop = "0";
                getDetailComment();
                popupWindow.dismiss();
            }
        });
    }
    
    /**
     * Back from the top bar follows the same is_selected check as the record button: "0" asks for
     * confirmation with leave_message before finishing, any other value finishes at once.
     */
    @Override
    protected void backToParentActivity()
    {
        if (headView.getIs_selected().equals("0")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TrainActivity.this);
            builder.setTitle("提示");
            builder.setMessage(leave_message);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            finish();
        }
    };

    /**
     * 刷新 最新 热门切换
     */
    private OnClickListener myOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View arg0) {

            // Resets paging, starts the rotate animation, then reloads the header and the first
            // comment page. getDetailComment's success path stops the animation.
            if (Commentlist != null) {
                Commentlist.clear();
            }
            pageNO = 1;
            isCanLoading = true;
            stop = "0";
            Animation operatingAnim = AnimationUtils.loadAnimation(TrainActivity.this,
                    R.anim.iv_rotate_main);
            refreshImg.startAnimation(operatingAnim);
            dealerDetial();
            getDetailComment();
        }
    };

    // 评论底部点击 回复 显示评论输入框
    @SuppressLint("HandlerLeak")
    private Handler handler_icon_editor = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only arg1 22 is handled. It switches the bottom bar into answer mode for the comment
            // in msg.obj, shows the reply strip, makes the input focusable and raises the
            // keyboard.
            if (msg.arg1 == 22) {
                isamawer = true;
                commentBean = (ADetailListBean)msg.obj;
                ll_null3.setVisibility(View.GONE);
                ll_null2.setVisibility(View.GONE);
                ll_null1.setVisibility(View.VISIBLE);
                replyEdit.setOnClickListener(null);
                replyEdit.setFocusable(true);
                replyEdit.setFocusableInTouchMode(true);
                replyEdit.requestFocus();
                replyEdit.requestFocusFromTouch();
                SoftKeyboardUtil.showInputMethod(replyEdit);
            }
        }

    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // Row actions need a logged-in user. Without one, LoginActivity opens, and on success
            // the same message is replayed through runOnUiThread so handlerLogic updates views on
            // the main thread. A failed or cancelled login drops the tap.
            if (!PersonSharePreference.isLogInState(TrainActivity.this)) {
                LoginActivity.show(TrainActivity.this, new LoginCallback() {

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

    // 获取评论列表
    public void getDetailComment() {
        // Fetches one page and appends it to Commentlist. The request sends the cursor
        // (comment_id, stop), pageNO, the filter is_landord and the header's is_dealer. A
        // successful response also refreshes the counts in the filter popup, the bottom bar and
        // the reward badge.
        Tips.showWaitingTips(this);
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("comment_id", comment_id);
            param.put("stop", stop);
            param.put("dealer_id", dealer_id);
            param.put("page", pageNO);
            param.put("is_landlord", is_landord);
            param.put("is_trainer", t_h_bean.getData().getIs_dealer());

        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DETAILCOMMENT).initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                // Stops the refresh rotation as soon as any successful response arrives, before
                // parsing.
                refreshImg.clearAnimation();
                try {
                    IntelligenceDetailBean bean = new ObjectMapper().readValue(responseString, IntelligenceDetailBean.class);
                    List<ADetailListBean> tempList = bean.getData().getComment();
                    tv_rewardnum.setNumberView(StrUtil.toInt(bean.getData().getMy_reward_num()),
                            false, false);
                    tv_teachernum.setNumberView(StrUtil.toInt(bean.getData().getTrainer_num()),
                            false, false);
                    tv_pinglnum.setNumberView(StrUtil.toInt(bean.getData().getAll_num()), false, false);
                    tv_wendanum.setNumberView(StrUtil.toInt(bean.getData().getReward_num()), false,
                            false);
                    
                    tv_somnum.setNumberView(StrUtil.toInt(bean.getData().getAll_num()), false, false);
                    tv_somnum.setVisibility(View.VISIBLE);
                    tv_rewardnum.setVisibility(View.VISIBLE);

                    // New rows are appended, never replaced. Callers that want a fresh list clear
                    // Commentlist first.
                    if (tempList != null) {
                        Commentlist.addAll(tempList);
                    }
                    // An empty first page stops scroll loading quietly. An empty later page also
                    // stops it and shows the no-more-data tip.
                    if (pageNO == 1 && (tempList == null || tempList.size() <= 0)) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    if ((tempList == null || tempList.size() < 1) && pageNO != 1) {
                        Tips.showTips(TrainActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }
                    Tips.hiddenWaitingTips(TrainActivity.this);
                    // The adapter receives the whole accumulated list each time, not only the new
                    // page.
                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(TrainActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Undoes the scroll listener's increment. A failed page 3 returns to 2, and the
                // next scroll to the bottom asks for 3 again.
                if (pageNO > 1) {
                    pageNO--;
                }
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    // 获取评论列表
    private void getDetailListTask() {
        // Reloads the current page for the unfiltered list after a post. It sends no cursor and a
        // fixed is_landlord "0", and it replaces Commentlist instead of appending. The posting
        // tasks set pageNO to 1 before calling it.
        Tips.showWaitingTips(this);
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("dealer_id", dealer_id);
            param.put("page", pageNO);
            param.put("is_trainer", t_h_bean.getData().getIs_dealer()); // 是否为教练发的帖子
            param.put("is_landlord", "0");
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DETAILCOMMENT).initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                refreshImg.clearAnimation();
                try {
                    IntelligenceDetailBean bean = new ObjectMapper().readValue(responseString, IntelligenceDetailBean.class);
                    List<ADetailListBean> tempList = bean.getData().getComment();
                    
                    if (pageNO == 1 && (tempList == null || tempList.size() <= 0)) {
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    if ((tempList == null || tempList.size() < 1) && pageNO != 1) {
                        Tips.showTips(TrainActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                        refreshImg.setOnClickListener(myOnClickListener);
                    }
                    tv_rewardnum.setNumberView(StrUtil.toInt(bean.getData().getMy_reward_num()),
                            false, false);
                    tv_teachernum.setNumberView(StrUtil.toInt(bean.getData().getTrainer_num()),
                            false, false);
                    tv_pinglnum
                            .setNumberView(StrUtil.toInt(bean.getData().getAll_num()), false, false);
                    tv_wendanum.setNumberView(StrUtil.toInt(bean.getData().getReward_num()), false,
                            false);
                    tv_somnum.setNumberView(StrUtil.toInt(bean.getData().getAll_num()), false, false);
                    tv_somnum.setVisibility(View.VISIBLE);
                    tv_rewardnum.setVisibility(View.VISIBLE);
                    if (isFirstLoading) {
                        isFirstLoading = false;
                    }
                    Tips.hiddenWaitingTips(TrainActivity.this);
                    // The list is cleared only after a successful parse, so a bad response leaves
                    // the old rows on screen.
                    Commentlist.clear();
                    if (tempList != null) {
                        Commentlist.addAll(tempList);
                    }
                    intellDetailadapter.setData(Commentlist);
                    refreshImg.setOnClickListener(myOnClickListener);
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(TrainActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Emoticon groups from getFace. The bottom tab strip shows one tab per group, and a tab's
     * position indexes this list.
     */
    ArrayList<FaceBean.faceDataBean> faceDataBeanlist = new ArrayList<FaceBean.faceDataBean>();

    /**
     * Loads the emoticon groups. When msg_code is "9004" it fills the tab strip, builds the first
     * group's pages and lets each tab rebuild the pages from its own group. An empty data list
     * makes get(0) throw, which the catch logs.
     */
    public void getFace() {

        JSONObject param = new JSONObject();
        try {
            param.put("platform", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_EMOTICON).initPOST(param, true, new DataTaskListener() {
                    @Override
                    public void success(String res) {
                        try {
                            FaceBean bean = new ObjectMapper().readValue(res, FaceBean.class);
                            if (bean.getMsg_code().equals("9004")) {
                                faceDataBeanlist = bean.getData();
                                myfaceBotomAdapter.setData(faceDataBeanlist);
                                initEmotion(faceDataBeanlist.get(0).getData_info());
                                hls_match_date.setOnItemClickListener(new OnItemClickListener() {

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
                        error.printStackTrace();
                        Tips.showTips(TrainActivity.this,error.getMessage());
                    }
                });
    }

    /**
     * Splits a group into pages of 8 faces (4 columns by 2 rows) and sizes the pager to fit. Five
     * gaps span the width (two paddings and three spacings), and two rows plus three gaps set the
     * height. At 1080 px with a 48 px gap: item (1080−240)/4 = 210, area 420+144 = 564.
     */
    private void initEmotion(ArrayList<FaceBean.data_infoBean> list) {
        int screenWidth = DeviceUtil.getScreenPixelsWidth();
        int space = DeviceUtil.dip2px(16);
        int item_width = (screenWidth - space * 5) / 4;
        int areaHeight = item_width * 2 + space * 3;
        // index counts pages built and i counts faces in the unfinished page. For 19 faces, two
        // full pages of 8 are built and i ends at 3, which adds a third page. Exactly 16 leaves i
        // at 0, so no empty page is added.
        int index = 0;
        int i = 0;
        List<View> list_views = new ArrayList<View>();
        ArrayList<FaceBean.data_infoBean> result_emotionList = new ArrayList<FaceBean.data_infoBean>();
        for (FaceBean.data_infoBean faceBean : list) {
            result_emotionList.add(faceBean);
            if (result_emotionList.size() == 8) {
                list_views.add(createEmotionGridView(result_emotionList, screenWidth, space, item_width,
                        areaHeight));
                index++;
                result_emotionList = new ArrayList<FaceBean.data_infoBean>();
                i = 0;
            } else
                i++;
        }
        if (i > 0) { // 未装满也要加载
            index++;
            list_views.add(createEmotionGridView(result_emotionList, screenWidth, space, item_width,
                    areaHeight));
        }
        // One indicator dot per page, with the first selected. An empty group produces zero pages
        // and zero dots.
        scrollpoint.initPoints(this, index, 0);

        EmotionPagerAdapter adapter = new EmotionPagerAdapter(list_views);
        viewpager.setAdapter(adapter);
        viewpager.setOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                // Keeps the selected dot in step with the visible page.
                scrollpoint.changeSelectedPoint(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
        // Fixes the pager to the full screen width and the computed two-row height, so every page,
        // including a partly filled last one, has the same size.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth, areaHeight);
        viewpager.setLayoutParams(param);
    }

    /**
     * Builds one 4-column grid page using the same gap as initEmotion's size math, so cells come
     * out item_width wide. A debounced tap posts that face straight away as a new comment through
     * addgif, with a square size.
     */
    private View createEmotionGridView(final ArrayList<FaceBean.data_infoBean> list, int screenWidth, int space,
            final int item_width, int areaHeight) {

        View back_view = LayoutInflater.from(this).inflate(R.layout.face_gridview, null);
        GridView gridView = (GridView)back_view.findViewById(R.id.myGridView);

        gridView.setBackgroundResource(R.color.white);
        gridView.setSelector(R.color.circle_common_line);
        gridView.setNumColumns(4);
        gridView.setPadding(space, space, space, space);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);

        final MyFaceAdapter emotionGvAdapter = new MyFaceAdapter(this);
        emotionGvAdapter.setData(list, item_width);
        gridView.setAdapter(emotionGvAdapter);

        gridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FaceBean.data_infoBean item = list.get(position);
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    gifimgWidth = item_width;
                    gifimgHeight = item_width;
                  
                    addgif(item);
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });

        return back_view;
    }

    // 监听触屏 PopWin消失
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While the action menu is open, a touch on the activity only closes it and is consumed.
        if (myPopWindowMenu != null && myPopWindowMenu.isShowing()) {
            myPopWindowMenu.dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    // 键盘返回
    @SuppressWarnings("deprecation")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes things one layer at a time, in this order: the filter popup, the action
        // menu, a window whose soft input mode is exactly STATE_VISIBLE, then the composer
        // overlay. Only when none of these applies does the key reach the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if(popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
                return true;
            }
            if (myPopWindowMenu != null && myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
                return true;
            }
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            if (attrs.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
                return true;
            }

            // Closing the composer overlay brings back the plain bottom bar and consumes the key.
            if (ll_null3.getVisibility() == View.VISIBLE) {
                ll_null3.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    // 聊天区点击事件
    @Override
    public void onlayoutClick(int id) {
        menuClick(id);
    }

    /**
     * Runs the menu action on commentBean, the comment chosen in handlerLogic. Pin, delete,
     * blacklist and ban first ask for confirmation, and their dialogs read commentBean when the
     * button is pressed.
     */
    public void menuClick(int id) {
        ADetailListBean bean = commentBean;
        switch (id) {
        case R.id.praise_layout: // 赞
            addSupportTask(bean);
            break;
        case R.id.praise_ding: // 顶
            String stopp = bean.getStop();
            String confirmMessage;
            // An empty or "0" stop flag asks to pin, and any other value asks to unpin. topComment
            // then sends the matching is_top and flips the flag locally.
            if (TextUtils.isEmpty(stopp) || stopp.equals("0"))
                confirmMessage = "您确定要顶吗？";
            else
                confirmMessage = "您确定取消顶吗？";
            AlertDialog.Builder builder_ding = new AlertDialog.Builder(TrainActivity.this);
            builder_ding.setTitle("提示");
            builder_ding.setMessage(confirmMessage);
            builder_ding.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    topComment(commentBean);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            break;
        case R.id.reply_layout:// 回复
            // Leaves answer mode and marks only the chosen comment as checked. citeID therefore
            // takes its id, and the next bottom send goes to addReplyTask as a reply to that
            // comment.
            isamawer = false;
            ll_null3.setVisibility(View.GONE);
            ll_null2.setVisibility(View.GONE);
            ll_null1.setVisibility(View.VISIBLE);
            replyEdit.setOnClickListener(null);
            for (int i = 0; i < Commentlist.size(); i++) {
                Commentlist.get(i).setCheck(false);
            }
            bean.setCheck(true);
            myPopWindowMenu.dismiss();
            if (bean.isCheck())
                citeID = bean.getId();
            else
                citeID = "";
            replyEdit.setFocusable(true);
            replyEdit.setFocusableInTouchMode(true);
            replyEdit.requestFocus();
            replyEdit.requestFocusFromTouch();
            SoftKeyboardUtil.showInputMethod(replyEdit);
            break;
        case R.id.praise_del: // 删除
            AlertDialog.Builder builder_del = new AlertDialog.Builder(TrainActivity.this);
            builder_del.setTitle("提示");
            builder_del.setMessage("您确定要删除吗？");
            builder_del.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteComment(commentBean.getId(), commentBean);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
            break;
        case R.id.praise_hei: // 拉黑
            AlertDialog.Builder builder_hei = new AlertDialog.Builder(
                    TrainActivity.this);
            builder_hei.setTitle("提示");
            builder_hei.setMessage("您确定把他加入黑名单吗？");
            builder_hei.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            addBlackListTask(commentBean.getUser_id());
                        }
                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                        }
                    }).show();
            break;
        case R.id.praise_feng: // 封号
            AlertDialog.Builder builder_feng = new AlertDialog.Builder(
                    TrainActivity.this);
            builder_feng.setTitle("提示");
            builder_feng.setMessage("您确定要封掉此人吗？");
            builder_feng.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            Feng(commentBean.getUser_id());
                        }
                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                int which) {
                            dialog.dismiss();
                        }
                    }).show();
            break;
        case R.id.ll_ta: // 他
        	// Anonymous comments cannot be @-mentioned. Otherwise the composer opens on the
        	// keyboard tab with "@nick" as its title, and otherUser_id is set, so the composer's
        	// send goes to replyTask.
        	if(!TextUtils.isEmpty(commentBean.getAnonymous()) && commentBean.getAnonymous().equals("1") ){
        		Tips.showTips(this,"不能@匿名用户！");
        	}else{
        		
        		ll_null3.setVisibility(View.VISIBLE);
        		ll_null2.setVisibility(View.GONE);
        		// The face tab is disabled while an @-mention is being written. Cancel and a
        		// successful replyTask reattach its listener.
        		im_pw_face.setOnClickListener(null);
        		
        		ll_pw_null1.setVisibility(View.VISIBLE);
        		ll_pw_null2.setVisibility(View.GONE);
        		
        		im_pw_face.setImageResource(R.drawable.face_0);
        		im_pw_print.setImageResource(R.drawable.print_0);
        		im_pw_keyboard.setImageResource(R.drawable.keyboard_1);
        		// 出现弹出输入框
        		content_edit.setFocusable(true);
        		content_edit.setFocusableInTouchMode(true);
        		content_edit.requestFocus();
        		content_edit.requestFocusFromTouch();
        		SoftKeyboardUtil.showInputMethod(content_edit);
        		openInput();
        		tv_name.setText("@" + commentBean.getNick_name());
        		otherUser_id = commentBean.getUser_id();
        		if (myPopWindowMenu.isShowing()) {
        			myPopWindowMenu.dismiss();
        		}
        	}
          
            break;
        case R.id.ll_jubao: // 举报
            CirclejubaoActivity.show(TrainActivity.this,commentBean, 2);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View clickView) {
         // Opens the full-screen composer on the keyboard tab with the text field focused.
         if (clickView == ll_pinglun) {
            ll_null3.setVisibility(View.VISIBLE);
            ll_null2.setVisibility(View.GONE);
            content_edit.setFocusable(true);
            content_edit.setFocusableInTouchMode(true);
            content_edit.requestFocus();
            content_edit.requestFocusFromTouch();
            
            ll_pw_null1.setVisibility(View.VISIBLE);
            ll_pw_null2.setVisibility(View.GONE);

            im_pw_face.setImageResource(R.drawable.face_0);
            im_pw_print.setImageResource(R.drawable.print_0);
            im_pw_keyboard.setImageResource(R.drawable.keyboard_1);

            // 出现弹出输入框
            openInput();
           
         } else if (clickView == rl_pinglun) { // 评论按钮
             
            // Position 0 is the header, so 1 jumps to the first comment row.
            listview.setSelection(1);
         } else if (clickView == abort_layout) {// 发布按钮
             // Debounce: a tap inside the interval refreshes last_time and returns without
             // sending.
             if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                 last_time = System.currentTimeMillis();
                 return;
             } else {
                 last_time = System.currentTimeMillis();
             }
             
             // A non-empty bottom input goes to trainAnawer in answer mode. Otherwise it goes to
             // addReplyTask with citeID, which is empty when no reply target is set.
             if (replyEdit.getText().toString().length() > 0) {
                 if(isamawer)
                     trainAnawer(commentBean, replyEdit.getText().toString());
                 else
                     addReplyTask(citeID, replyEdit.getText().toString());
                 replyEdit.setOnClickListener(this);
             } else {
                 Tips.showTips(this, "请输入评论内容！");
             }
             
         } else if (clickView == ll_reward) { // 悬赏问答
             TrainRewardActivity.show(this,dealer_id,match_id);
         } else if (clickView == tv_calltrainer){
             // The call button's action follows the header's is_dealer: "1" opens the group push
             // page, "2" calls the trainer, and other values do nothing.
             if(t_h_bean.getData() != null && t_h_bean.getData().getIs_dealer().equals("1")){//教练
                 TrainPushActivity.show(this,dealer_id,match_id);
             }else if(t_h_bean.getData() != null && t_h_bean.getData().getIs_dealer().equals("2")){//俱乐部群
                 callTrain();
             }
         }else if (clickView == ll_chat){
             setpopupWindow();
         }
    }

    /**
     * Toggles the filter popup. Positions 0 and 2 of Tools.getLocation, used here as x and width,
     * centre a 150 dp-wide popup over ll_chat, 56 dp above the bottom. With x=300, width=200 and
     * 150 dp=450 px, the left edge is 300−225+100 = 175.
     */
    private void setpopupWindow() {
        if(popupWindow != null){
            if(popupWindow.isShowing()){
                popupWindow.dismiss();
            }else{
                Logger.i("info", "=====setpopupWindow()=="+Arrays.toString(Tools.getLocation(ll_chat)));
                int x = Tools.getLocation(ll_chat)[0];
                int y = Tools.getLocation(ll_chat)[1];
                int width = Tools.getLocation(ll_chat)[2];
                int height = Tools.getLocation(ll_chat)[3];
                popupWindow.showAtLocation(ll_chat, Gravity.BOTTOM|Gravity.LEFT, x-DeviceUtil.dip2px(150)/2 + width/2, DeviceUtil.dip2px(56));
                // is_dealer "3" shows the second arrow variant; every other value shows the first.
                if(t_h_bean.getData().getIs_dealer().equals("3")){
                    im_down1.setVisibility(View.GONE);
                    im_down2.setVisibility(View.VISIBLE);
                }else{
                    im_down1.setVisibility(View.VISIBLE);
                    im_down2.setVisibility(View.GONE);
                }
            }
        }
        
    }

    // 上传图片 ,请求拍照加入的动作
    // 在activity中重写onActivityResult()
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 11 (camera temp file) and 2 (gallery URI) match those passed to
        // changeHeadImg from the composer's picture tab. Both paths shrink the bitmap with
        // Tools.comp, show a preview, and store its size and Base64 for the next post.
        FSManager myFS = new FSManager();

        // 拿到图片数据
        if (resultCode == RESULT_OK && requestCode == 11) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(sdcardTempFile.getAbsolutePath());
                bitmap = Tools.comp(bitmap);
                rl_image.setVisibility(View.VISIBLE);
                plus_image.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
            } catch (Exception e) {

                e.printStackTrace();

            }
        } else if (resultCode == RESULT_OK && requestCode == 2) {

            // The gallery result carries the picked image's URI in the intent data, opened through
            // the content resolver.
            Uri uri = data.getData();
            ContentResolver cr = this.getContentResolver();
            try {

                Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                bitmap = Tools.comp(bitmap);
                rl_image.setVisibility(View.VISIBLE);
                plus_image.setImageBitmap(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * arg1 88 reloads the header. arg1 99 toggles the action menu at the tapped view and marks the
     * comment at index msg.what as the only checked one. Tapping the same comment twice flips its
     * check from true back to false.
     */
    private void handlerLogic(Message msg) {
        if (msg.arg1 == 88) { // 关注
            dealerDetial();
        }
        if (msg.arg1 == 99) { // 回复 或更多
            View view = (View)msg.obj;
            if (myPopWindowMenu.isShowing()) {
                myPopWindowMenu.dismiss();
            } else {
                myPopWindowMenu.show(view);
            }
            // msg.what is used directly as a Commentlist index, so the adapter must send the
            // comment's list position and not its row position, which counts the header.
            commentBean = Commentlist.get(msg.what);
            boolean check = commentBean.isCheck();
            for (int i = 0; i < Commentlist.size(); i++) {
                Commentlist.get(i).setCheck(false);
            }
            commentBean.setCheck(!check);
            intellDetailadapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts an @-mention comment to TRAIN_ADDINTERACTION. Content and image are URL-encoded with
     * the single-argument URLEncoder.encode, and comment_user_id is sent only when otherUser_id is
     * set. On msg_code "9004" it clears the composer state, restores the face tab and reloads the
     * first page; the server msg is shown in every parsed case.
     */
    private void replyTask() {

        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("anonymous", anonymous);
            jsonObject.put("is_trainer", t_h_bean.getData().getIs_dealer());
            if(!TextUtils.isEmpty(otherUser_id)){
            	jsonObject.put("comment_user_id", otherUser_id);
            }
            jsonObject.put("content", URLEncoder.encode(content_edit.getText().toString()));
            jsonObject.put("img", URLEncoder.encode(imgData));
            jsonObject.put("img_width",imgWidth);
            jsonObject.put("img_height", imgHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_ADDINTERACTION).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                try {
                    JSONObject jo = new JSONObject(responseString);
              
                    // Only this result code resets the composer. Any other code keeps the typed
                    // text and image, so the user can retry.
                    if(jo.getString("msg_code").equals("9004")){
                  
                        content_edit.setText("");
                        imgData = "";
                        imgWidth = 0;
                        imgHeight =  0;
                        citeID = "";
                        commentBean = null;
                        otherUser_id = "";
                        plus_image.setImageResource(R.drawable.default_icon);
                        pageNO = 1;
                        isCanLoading = true;
                        ll_null2.setVisibility(View.VISIBLE);
                        ll_null3.setVisibility(View.GONE);
                        tv_name.setText("跟帖");
                        plus_image.setImageResource(R.drawable.plus_image );
                        rl_image.setVisibility(View.GONE);
                        im_pw_face.setOnClickListener(new pinglunPopWOnclicklister());
                        getDetailListTask();
                      }
                    Tips.showTips(jo.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(error.getMessage());
                Tips.hiddenWaitingTips(TrainActivity.this);
            }
        });

    }

    /**
     * Posts an answer to a reward question. The asker comes from the comment's reward and the
     * answerer is the current user. Any success response resets both inputs and answer mode and
     * reloads the list before the body is parsed, so the reset happens even when msg cannot be
     * read.
     */
    private void  trainAnawer(ADetailListBean bean, String message){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("match_id", match_id);
            jsonObject.put("is_trainer", t_h_bean.getData().getIs_dealer());
            jsonObject.put("quest_user_id", bean.getReward().getQuest_user_id());
            jsonObject.put("answer_user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("comment_id", bean.getId());
            jsonObject.put("message", message);
    } catch (Exception e) {
    }
    
    new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_TRAINANAWER).initPOST(jsonObject, true, new DataTaskListener() {
        
        @Override
        public void success(String responseString) {
                  try {
                      content_edit.setText("");
                      imgData = "";
                      imgWidth = 0;
                      imgHeight =  0;
                      citeID = "";
                      otherUser_id = "";
                      plus_image.setImageResource(R.drawable.default_icon);
                      pageNO = 1;
                      isCanLoading = true;
                      ll_null2.setVisibility(View.VISIBLE);
                      ll_null3.setVisibility(View.GONE);
                      ll_null1.setVisibility(View.GONE);
                      tv_name.setText("跟帖");
                      plus_image.setImageResource(R.drawable.plus_image );
                      rl_image.setVisibility(View.GONE);
                      replyEdit.setText("");
                      isamawer = false;
                      getDetailListTask();
                      JSONObject  jo = new JSONObject(responseString);
                      String msg = jo.getString("msg");
                      SoftKeyboardUtil.hidenInputMethod(TrainActivity.this);
                      Tips.showTips(TrainActivity.this, msg);
                  } catch (Exception e) {
                      e.printStackTrace();
                  }
        }
        
        @Override
        public void fail(VolleyTaskError error) {
                Tips.showTips(TrainActivity.this, error.getMessage());
        }
    });
}
    
    /**
     * Posts to TRAIN_ADDCOMMENT; cid "0" means a new top-level comment. anonymous goes only with
     * an empty or "0" cid, and the image only with cid "0" and a non-empty imgData. The composer
     * sends "0" (anonymous and image included); a bottom reply with citeID "57" sends neither.
     */
    private void addReplyTask(String cid, String content) {
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("cid", cid);
            jsonObject.put("content", URLEncoder.encode(content));
            if (TextUtils.isEmpty(cid) || cid.equals("0"))
                jsonObject.put("anonymous", anonymous);
            jsonObject.put("is_trainer", t_h_bean.getData().getIs_dealer());
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData)&&cid.equals("0")) {
                jsonObject.put("img", URLEncoder.encode(imgData));
                jsonObject.put("img_width",imgWidth);
                jsonObject.put("img_height", imgHeight);
            }
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_ADDCOMMENT).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                // The composer and bottom bar are reset and the list reloaded before the response
                // is parsed. When the body cannot be read, a fixed success text is shown instead
                // of the server msg.
                String msg ;
                try {
                 
                    content_edit.setText("");
                    imgData = "";
                    imgWidth = 0;
                    imgHeight =  0;
                    citeID = "";
                    commentBean = null;
                    otherUser_id = "";
                    plus_image.setImageResource(R.drawable.default_icon);
                    pageNO = 1;
                    isCanLoading = true;
                    ll_null2.setVisibility(View.VISIBLE);
                    ll_null3.setVisibility(View.GONE);
                    ll_null1.setVisibility(View.GONE);
                    tv_name.setText("跟帖");
                    plus_image.setImageResource(R.drawable.plus_image );
                    rl_image.setVisibility(View.GONE);
                    getDetailListTask();
                    JSONObject jo = new JSONObject(responseString);
                    msg = jo.getString("msg");
                } catch (Exception e) {
                  e.printStackTrace();
                  msg = "发布成功";
                }
                SoftKeyboardUtil.hidenInputMethod(TrainActivity.this);
                replyEdit.setText("");
                ll_null1.setVisibility(View.GONE);
                ll_null2.setVisibility(View.VISIBLE);
                Tips.showTips(TrainActivity.this, msg);
                Tips.hiddenWaitingTips(TrainActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });

    }
    
    

  // 添加表情上传
    private void addgif(FaceBean.data_infoBean bean){
        // Posts a face as a new top-level comment (cid "0") to the same endpoint as addReplyTask.
        // The face's dynamic image value goes where Base64 would go, with its title as content.
        // Typed text and any attached picture stay in the composer untouched.
        Tips.showWaitingTips(this);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("dealer_id", dealer_id);
                jsonObject.put("cid", "0");
                jsonObject.put("anonymous", anonymous);
                jsonObject.put("is_trainer", t_h_bean.getData().getIs_dealer());
                jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
                jsonObject.put("emoticon_number", bean.getEmoticon_number());
                jsonObject.put("img", bean.getDynamic_img());
                jsonObject.put("platform", "Android");
                jsonObject.put("content", bean.getTitle());// 文字说明
                jsonObject.put("img_width",gifimgWidth);
                jsonObject.put("img_height", gifimgHeight);
            } catch (Exception e) {
            }
            new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_ADDCOMMENT).initPOST(jsonObject, true, new DataTaskListener() {
                @Override
                public void success(String responseString) {
                    String msg ;
                    try {
                        pageNO = 1;
                        isCanLoading = true;
                        ll_null2.setVisibility(View.VISIBLE);
                        ll_null3.setVisibility(View.GONE);
                        getDetailListTask();
                        JSONObject jo = new JSONObject(responseString);
                        msg = jo.getString("msg");
                    } catch (Exception e) {
                      e.printStackTrace();
                      msg = "发布成功";
                    }
                    SoftKeyboardUtil.hidenInputMethod(TrainActivity.this);
                    replyEdit.setText("");
                    ll_null1.setVisibility(View.GONE);
                    ll_null2.setVisibility(View.VISIBLE);
                    Tips.showTips(TrainActivity.this, msg);
                    Tips.hiddenWaitingTips(TrainActivity.this);
                }

                @Override
                public void fail(VolleyTaskError error) {
                    Tips.hiddenWaitingTips(TrainActivity.this);
                    Tips.showTips(TrainActivity.this, error.getMessage());
                }
            });


        
    }
    
    
    
    // 评论 输入框监听
    private class pinglunPopWOnclicklister implements OnClickListener {
        @Override
        public void onClick(View clicView) {
            switch (clicView.getId()) {
            // Drops the attached picture and its Base64. The stored width and height stay until
            // the next post or cancel.
            case R.id.close_img1: // 删除图片
                plus_image.setImageResource(R.drawable.plus_image );
                imgData = "";
                rl_image.setVisibility(View.GONE);
                break;
            case R.id.im_notname: // 是否匿名
                // Flips anonymous between 0 and 1 and changes the send label to match.
                if (anonymous == 0) {
                    anonymous = 1;
                    im_notname.setImageResource(R.drawable.notname_in);
                    tv_submet.setText("匿名发送");
                } else {
                    anonymous = 0;
                    im_notname.setImageResource(R.drawable.notname_out);
                    tv_submet.setText("发送");
                }
                break;
            // Switches to the emoticon pane and hides the keyboard.
            case R.id.im_pw_face: // 表情
                ll_pw_null1.setVisibility(View.GONE);
                ll_pw_null2.setVisibility(View.VISIBLE);
                
                im_pw_face.setImageResource(R.drawable.face_1);
                im_pw_print.setImageResource(R.drawable.print_0);
                im_pw_keyboard.setImageResource(R.drawable.keyboard_0);
                closeInput();
                break;
            // Opens the camera or gallery chooser. Its results come back to onActivityResult with
            // request codes 2 and 11.
            case R.id.im_pw_print: // 图片
                ll_pw_null1.setVisibility(View.VISIBLE);
                ll_pw_null2.setVisibility(View.GONE);
                
                im_pw_face.setImageResource(R.drawable.face_0);
                im_pw_print.setImageResource(R.drawable.print_1);
                im_pw_keyboard.setImageResource(R.drawable.keyboard_0);
                new StrUtil().changeHeadImg(TrainActivity.this,StrUtil.getResoucesArray(TrainActivity.this, R.array.common_takePhone), "", 2, 11);
                break;
            case R.id.im_pw_keyboard: // 键盘编辑
                content_edit.setFocusable(true);
                content_edit.setFocusableInTouchMode(true);
                content_edit.requestFocus();
                content_edit.requestFocusFromTouch();
                ll_pw_null1.setVisibility(View.VISIBLE);
                ll_pw_null2.setVisibility(View.GONE);

                im_pw_face.setImageResource(R.drawable.face_0);
                im_pw_print.setImageResource(R.drawable.print_0);
                im_pw_keyboard.setImageResource(R.drawable.keyboard_1);

                openInput();
                break;
            // Closes the composer and clears everything a post would clear (text, image, reply
            // target, mention), and restores the face tab that ll_ta disabled.
            case R.id.tv_cancel: // 放弃
                ll_null2.setVisibility(View.VISIBLE);
                ll_null3.setVisibility(View.GONE);
                im_pw_face.setOnClickListener(new pinglunPopWOnclicklister());
                content_edit.setText("");
                imgData = "";
                imgWidth = 0;
                imgHeight =  0;
                citeID ="";
                commentBean = null;
                otherUser_id = "";
                tv_name.setText("跟帖");
                rl_image.setVisibility(View.GONE);
                closeInput();
                break;
            case R.id.tv_submet: // 发送
                // Same debounce as the bottom send. A non-empty text goes to replyTask when a
                // mention is set, otherwise to addReplyTask with cid "0".
                if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    return;
                } else {
                    last_time = System.currentTimeMillis();
                }
                if (content_edit.getText().toString().length() > 0) {
                    if(!TextUtils.isEmpty(otherUser_id))
                        replyTask();
                    else
                        addReplyTask("0", content_edit.getText().toString());
                } else {
                    Tips.showTips(TrainActivity.this, "请输入评论内容！");
                }
                break;

            }
        }
    }

    // 训练主页详情
    public void dealerDetial() {

        // Loads the header details. Only when msg_code is "9004" does it build the action menu and
        // set the bottom buttons: is_mgr_user "1" gives level 3, otherwise is_dealer_head "1"
        // gives level 2, and anyone else gets level 1. It then hands the data to headView.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("match_id", match_id);
        } catch (Exception e) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DEALERDETIAL).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String res) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    t_h_bean = mapper.readValue(res, TraindetailsHeadBean.class);
                    if ("9004".equals(t_h_bean.getMsg_code())) {
                        // 弹出框是否有权限
                        if (t_h_bean.getData().getIs_mgr_user().equals("1")) {
                            myPopWindowMenu = new MyCommentPopView(TrainActivity.this, 3);
                            myPopWindowMenu.setmLayoutClick(TrainActivity.this);
                        } else if(t_h_bean.getData().getIs_dealer_head().equals("1")){
                            myPopWindowMenu = new MyCommentPopView(TrainActivity.this, 2);
                            myPopWindowMenu.setmLayoutClick(TrainActivity.this);
                        } else {
                            myPopWindowMenu = new MyCommentPopView(TrainActivity.this, 1);
                            myPopWindowMenu.setmLayoutClick(TrainActivity.this);
                        }
                        leave_message = t_h_bean.getData().getLeave_message();
                        // is_dealer "1" shows the record icon and the group push button, "2" shows
                        // the reward entry and the call button, and any other value hides all
                        // three.
                        if(t_h_bean.getData().getIs_dealer().equals("1")){ //教练帖子显示右上角的群推送
                            ((CommonTopView)topview).getRightTextView().setVisibility(View.VISIBLE);
                            ll_reward.setVisibility(View.GONE);
                            tv_calltrainer.setVisibility(View.VISIBLE);
                            tv_calltrainer.setText("群推送");
                        }else if(t_h_bean.getData().getIs_dealer().equals("2")){//俱乐部帖子我的提问显示呼叫教练按钮
                            ((CommonTopView)topview).getRightTextView().setVisibility(View.GONE);
                            ll_reward.setVisibility(View.VISIBLE);
                            tv_calltrainer.setVisibility(View.VISIBLE);
                            tv_calltrainer.setText("呼叫培训师");
                            // A has_call other than "0" greys the call button and removes its
                            // listener, so the trainer is not called twice.
                            if(t_h_bean.getData().getHas_call().equals("0"))
                                tv_calltrainer.setTextColor(getResources().getColor(R.color.white));
                            else{
                                tv_calltrainer.setTextColor(getResources().getColor(R.color.login_3text_color));
                                tv_calltrainer.setOnClickListener(null);
                            }
                        }else{
                            ((CommonTopView)topview).getRightTextView().setVisibility(View.GONE);
                            ll_reward.setVisibility(View.GONE);
                            tv_calltrainer.setVisibility(View.GONE);
                        }
                        // A status other than "1" greys and disables both the reward entry and the
                        // call button, whatever the branch above set.
                        if(!t_h_bean.getData().getStatus().equals("1")){
                            tv_calltrainer.setTextColor(getResources().getColor(R.color.login_3text_color));
                            tv_reward.setTextColor(getResources().getColor(R.color.login_3text_color));
                            ll_reward.setOnClickListener(null);
                            tv_calltrainer.setOnClickListener(null);
                        }
                        
                        headView.setData(t_h_bean.getData(), match_id);
                        Tips.hiddenWaitingTips(TrainActivity.this);
                    }
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(TrainActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
          
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        // Every return to the foreground reloads the header, the emoticons and the first comment
        // page. Paging is reset right before getDetailComment, because that method appends to
        // Commentlist.
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this); // 友盟统计
        dealerDetial();
        getFace();
        Commentlist.clear();
        pageNO = 1;
        isCanLoading = true;
        stop = "0";
        
        getDetailComment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        MobclickAgent.onPause(this); // 友盟统计
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in initview, so EventBus stops delivering to this activity once
        // it is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    
    // 给他点赞
    private void addSupportTask(final ADetailListBean bean){
        // Likes the comment as the current user. On any parseable response, the local good_count
        // goes up by one and the server msg is shown; the count is never re-read from the server.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("good_user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("comment_id", bean.getId());
            jsonObject.put("comment_user_id", bean.getUser_id());
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_ADDCOMMENDATION).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                try {
                    String msg;
                    JSONObject jo = new JSONObject(responseString);
                    intellDetailadapter.notifyDataSetChanged();
                    bean.setGood_count(StrUtil.toInt(bean.getGood_count()) + 1 + "");
                    msg = jo.getString("msg");
                    Tips.showTips(TrainActivity.this, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);

                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });

    }
    
    // 置顶
    private void topComment(final ADetailListBean bean){
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", bean.getId());
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            // The request asks for the opposite of the current state: stop "1" sends is_top "2",
            // anything else sends "1". On "9004", the local stop is flipped between "1" and "0" to
            // match.
            jsonObject.put("is_top", ("1".equals(bean.getStop()))?"2":"1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_TOPCOMMENT).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                try {
                    JSONObject jo = new JSONObject(responseString);
                    String msg_code = jo.getString("msg_code");
                    if ("9004".equals(msg_code)) {
                        // 点顶
                        if("1".equals(bean.getStop())){
                            bean.setStop("0");
                        }else{
                            bean.setStop("1");
                        }
                        intellDetailadapter.notifyDataSetChanged();
                        Tips.showTips(TrainActivity.this, "添加顶成功");
                    } else {
                        Tips.showTips(TrainActivity.this, "添加顶失败");
                    }
                } catch (Exception e) {
                }
                Tips.hiddenWaitingTips(TrainActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }
    
    // 删除
    private void deleteComment(String commentID, final ADetailListBean bean) {
        // Deletes the comment for the current user as actor. On "9004" it removes that same bean
        // from Commentlist, so the row disappears without a reload.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_user_id", bean.getUser_id()); // 被删除的评论人
            jsonObject.put("comment_id", commentID);// 评论ID
            jsonObject.put("dealer_id", dealer_id);
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DELCOMMENT).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                try {
                    JSONObject jo = new JSONObject(responseString);
                    String msg_code = jo.getString("msg_code");
                    if ("9004".equals(msg_code)) {
                        // 删除
                        Commentlist.remove(bean);
                        intellDetailadapter.notifyDataSetChanged();
                        Tips.showTips(TrainActivity.this, "删除成功");
                    } else {
                        Tips.showTips(TrainActivity.this, "删除失败");
                    }
                } catch (Exception e) {
                }
                Tips.hiddenWaitingTips(TrainActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    // 将他放入黑名单
    private void addBlackListTask(String blackUserID) {
        // Blacklists the target user, with the current user sent as ManageId. An unparseable
        // response shows a fixed failure text.
        Tips.showWaitingTips(this);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("user_id", blackUserID);// 拉黑用户ID
            jobj.put("ManageId", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_pullBlack).initPOST(jobj, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                String msg;
                try {
                    JSONObject jo = new JSONObject(responseString);
                    msg = jo.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = "失败";
                }
                Tips.showTips(TrainActivity.this, msg);
                Tips.hiddenWaitingTips(TrainActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    // 封号
    private void Feng(String blackUserID) {
        // Bans the target user: uid1 is the current user and uid2 the banned one. optString
        // returns an empty string when msg is missing.
        Tips.showWaitingTips(this);
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("uid1", PersonSharePreference.getUserLogInId());
            jobj.put("uid2", blackUserID);// 被封
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_alert_addBlackDisable).initPOST(jobj, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
                try {
                    JSONObject jo = new JSONObject(responseString);
                    String msg = jo.optString("msg");
                    intellDetailadapter.notifyDataSetChanged();
                    Tips.showTips(TrainActivity.this, msg);
                } catch (Exception e) {
                }
                Tips.hiddenWaitingTips(TrainActivity.this);
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }

    /**
     * EventBus needs at least one onEvent method on a registered class. This one receives String
     * events and does nothing with them.
     */
    public void onEvent(String eventStr) {
    }
    
    private void callTrain(){
        // Asks the trainer from the header to respond. The reply's data.has_call then sets the
        // button: "0" keeps it white and active, any other value greys it and removes its
        // listener.
        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("trainer_user_id", t_h_bean.getData().getUser_id());
            jsonObject.put("match_id", match_id);
            jsonObject.put("dealer_id", dealer_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_CALLTRAIN).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String responseString) {
       
                try {
                    JSONObject jo = new JSONObject(responseString);
                    Tips.showTips(TrainActivity.this, jo.getString("msg"));
                    Tips.hiddenWaitingTips(TrainActivity.this);
                    JSONObject dataObj = jo.getJSONObject("data");
                    if(dataObj.getString("has_call").equals("0")){
                        tv_calltrainer.setTextColor(getResources().getColor(R.color.white));
                    }else{
                        tv_calltrainer.setTextColor(getResources().getColor(R.color.greadDark_select));
                        tv_calltrainer.setOnClickListener(null);
                    }
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(TrainActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.hiddenWaitingTips(TrainActivity.this);
                Tips.showTips(TrainActivity.this, error.getMessage());
            }
        });
    }
    
    /**
     * 初始化广告
     */
    private void initAdvertising()
    {
        // Fills the ad banner through AdvertView.setImageUrl with fixed arguments. setupViews runs
        // this before initview.
        adv_view = (AdvertView)findViewById(R.id.adv_view);

            adv_view.setImageUrl(this, 21, 6);

    }

}
