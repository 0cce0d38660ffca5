/*
 * Shows the live chat comment thread for one match and lets the user post to it. The first
 * successful load stores the thread's post_id, and paging, replies, GIF posts and share data all
 * depend on it. Comments are loaded as page one, and more are appended when the list is scrolled
 * to its bottom. Submissions from ChatMsgDialog or the bottom bar arrive in onSubmitCallBack. Item
 * callbacks arrive in onViewCallBack, which picks commentBean for the role-based popup menu that
 * menuClick handles. Server calls go through VolleyTask. Their results change mDatas, the list
 * shared with LiveChatAdapter, and then notify the adapter.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.circle.CirclejubaoActivity;
import com.braravex.zqmf.activity.circle.IntelligenceCommentDialog;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.score.adapter.LiveChatAdapter;
import com.braravex.zqmf.activity.score.view.LiveChatBottomView;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.ContactslistBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.ChatViewCommentListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements SubmitCallBack so that both the dialog and the bottom view send their submissions to
 * onSubmitCallBack. Implements ChatViewCommentCallBack so that item events from
 * ChatViewCommentListener reach onViewCallBack while the fragment is registered.
 */
public class LiveChatFragment extends BaseLoadingFragment implements View.OnClickListener, IntelligenceCommentDialog.SubmitCallBack, ChatViewCommentListener.ChatViewCommentCallBack {
    private RecyclerView rec_view;
    private Activity mActivity;
    /**
     * The same list object is handed to LiveChatAdapter in initView. It is changed in place and
     * then notifyDataSetChanged is called, so replacing the reference would disconnect the
     * adapter.
     */
    private List<ADetailListBean> mDatas = new ArrayList<>();
    /**
     * Sent to the server as 0 or 1. loadData sets 1 only when the device is not on Wi-Fi and the
     * user preference isNoimage is 1.
     */
    private int noimage = 0;
    /**
     * Page sent with requests. Fresh loads reset it to 1, and load-more increments it before each
     * request. topComment reads it to choose between a local edit and a reload.
     */
    private int pageNO = 1;
    /**
     * Size of the compressed picture attached to the draft. onActivityResult sets it, and
     * clearData or the 339 delete result sets it back to 0.
     */
    private int imgWidth = 0;
    private int imgHeight = 0;
    private ChatCommentMsgPopView myPopWindowMenu;
    /**
     * GIF size, copied from the submit bean just before addgif sends it.
     */
    private int gifimgWidth = 0;
    private int gifimgHeight = 0;
    /**
     * Base64 text of the attached picture, where an empty string means no picture. addReplyTask
     * sends it only for a top-level comment, while replyTask always sends it.
     */
    private String imgData = "";
    /**
     * The comment that last opened the popup menu. Every menuClick action acts on it, and
     * clearData sets it to null.
     */
    private ADetailListBean commentBean;
    /**
     * Sent as is_landlord by the load-more request. No code here assigns a new value, so it stays
     * 0.
     */
    private int is_landord = 0;
    /**
     * Replaced by every successful loadData and read by paging, the reply and GIF posts, and
     * fenxiangData.
     */
    private String post_id;
    /**
     * Copied from each submission in onSubmitCallBack before any posting request reads it.
     */
    private int anonymous;
    /**
     * Mention target. The SelMatch-style event or the menu's mention action sets it, replyTask
     * sends its id as comment_user_id, and clearData clears it.
     */
    private ContactslistBean.AttlistBean attlistBean;
    /**
     * Post data from the last load. It carries the role flags used by initPopwindow and the
     * comment count shown in the bottom bar.
     */
    IntelligenceDetailBean.IntellDataBean intellDataBean;
    private LiveChatAdapter mAdapter;
    /**
     * Becomes true when loadData first runs. A match-switch event reloads only when this is true,
     * so an earlier event just replaces match_bean for initView to use.
     */
    private boolean isLoad;
    /**
     * Created on first use in showCommentDialog and reused for the fragment's lifetime.
     */
    private ChatMsgDialog commentDialog;
    /**
     * Filled asynchronously by fenxiangData and null until that request succeeds.
     */
    private ShareDataBean shareDataBean;
    private MatchBaseAllBean match_bean;
    /**
     * Capture target for the camera. It is passed to ChatMsgDialog, and the request-code-1 result
     * decodes it.
     */
    private File sdcardTempFile;
    /**
     * Gate for load-more. It opens after a non-empty first page or a paged response of 10 or more
     * items. It closes as soon as a page request starts, so only one request runs at a time.
     */
    private boolean isCanLoading = false;
    /**
     * Indicator over the list. The scroll listener switches it between the pinned icon, the new
     * icon and hidden.
     */
    private ImageView invis;

    private LiveChatBottomView mLiveChatBottomView;

    /**
     * Stores the match under "match_bean", where onCreate reads it back. initView dereferences
     * match_bean.getData(), so the match must be present before the view is built.
     */
    public static LiveChatFragment newInstance(MatchBaseAllBean matchBaseAllBean) {
        LiveChatFragment fragment = new LiveChatFragment();
        Bundle args = new Bundle();
        args.putSerializable("match_bean", matchBaseAllBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Any registration exception is printed and ignored, so onCreate still reads its
        // arguments.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            match_bean = (MatchBaseAllBean) bundle.getSerializable("match_bean");
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout is built lazily, and initView then starts the first load.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_live_chat);
        initView();
    }

    private void initView() {
        // Creates the temp directory under the storage path returned by DeviceUtil. The mkdirs
        // result is not checked.
        File tempPath = new File(DeviceUtil.getSDPath() + "/zqmf/");
        if (!tempPath.exists()) {
            tempPath.mkdirs();
        }
        // Every camera capture reuses this one file, so each new picture overwrites the last.
        sdcardTempFile = new File(tempPath, "temp_pic.jpg");
        invis = (ImageView) findViewById(R.id.tv_invis);
        rec_view = (RecyclerView) findViewById(R.id.fragment_live_chat);
        // The adapter gets the match data. Its header count is later subtracted in the scroll
        // listener to turn adapter positions into list indexes.
        mAdapter = new LiveChatAdapter(getActivity(), mDatas, match_bean.getData());
        rec_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rec_view.setAdapter(mAdapter);
        addHeaderView();
        addOnScrollListener();
        Log.i("android_xw", "是否直播畅聊");
        // pageNO still holds its initial 1 here, so this requests the first page.
        loadData();
    }


    /**
     * Adds one listener with two jobs: loading the next page when scrolling stops at the bottom,
     * and updating the indicator while scrolling.
     */
    private void addOnScrollListener() {


        rec_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && isCanLoading && mDatas.size() > 0) {
                    //加载更多功能的代码
                    isCanLoading = false;
                    // Fires only when scrolling is idle, the list cannot scroll further down, the
                    // gate is open and the list is not empty. The gate was just closed, so a
                    // second idle event cannot start a duplicate request. Example: after a first
                    // page, pageNO becomes 2 and the request carries the last item's id and stop
                    // flag.
                    pageNO++;
                    ADetailListBean adetailListBean = mDatas.get(mDatas.size() - 1);
                    getTowDetailTask(adetailListBean.getId(), adetailListBean.getStop());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Converts the first visible adapter position to a list index. Example: with one
                // header, position 0 gives -1, which hides the indicator.
                int firstVisible = linearLayoutManager.findFirstVisibleItemPosition() - mAdapter.getHeaderCount();
                // Index of the first unpinned item, as set by initAdapterInew, or -1 when there is
                // none.
                int i_new = mAdapter.getI_new();
                // Example with i_new 3. Index 1 is still inside the pinned block and shows the
                // pinned icon. Index 3 or higher shows the new icon. With i_new -1, a non-negative
                // index falls through to hidden.
                if (firstVisible < 0) {
                    invis.setVisibility(View.GONE);
                } else if (firstVisible < i_new) {
                    invis.setVisibility(View.VISIBLE);
                    invis.setImageResource(R.drawable.ic_chat_ding);
                } else if (i_new != -1) {
                    invis.setVisibility(View.VISIBLE);
                    invis.setImageResource(R.drawable.ic_chat_new);
                } else {
                    invis.setVisibility(View.GONE);
                }


            }
        });


    }

    public void setBottomView(LiveChatBottomView mLiveChatBottomView) {
        // Only the first bottom view is kept, and later calls change nothing. The fragment becomes
        // its submit callback, so its posts use the same dispatch as the dialog.
        if (this.mLiveChatBottomView == null) {
            this.mLiveChatBottomView = mLiveChatBottomView;
            this.mLiveChatBottomView.setmSubmitCallBack(this);
            this.mLiveChatBottomView.getInputTv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // showCommentDialog must run first, because it creates commentDialog on first
                    // use and openInput would otherwise be called on null.
                    showCommentDialog();
                    commentDialog.openInput();
                }
            });
        }

    }

    public LiveChatBottomView getBottomView() {
        return mLiveChatBottomView;
    }

    /**
     * Any view that uses this fragment as its click listener opens the comment dialog.
     */
    @Override
    public void onClick(View v) {
        showCommentDialog();
    }


    private void showCommentDialog() {

        // The dialog is built once, given this fragment and the temp file, and registered for
        // submissions.
        if (commentDialog == null) {
            commentDialog = new ChatMsgDialog(mActivity, sdcardTempFile);
            commentDialog.setFragment(this);
            commentDialog.setmSubmitCallBack(this);
        }

        commentDialog.show();
        // Runs on every show, so the dialog has the current match after a match-switch event.
        commentDialog.setMatch_bean(match_bean);
    }

    //点击@他档传递人昵称@功能
    public void onEvent(ContactslistBean.AttlistBean attlistBean) {
        // Storing the target lets replyTask send its id. If the dialog does not exist yet, only
        // the field is set and the input is not prefilled.
        this.attlistBean = attlistBean;
        if (commentDialog != null) {
            commentDialog.setInputATa("@" + attlistBean.getNick_name());
        }
    }

    public void onEvent(SelMatchEventBean event) {
        // The gate closes even for a null event, which stops paging for the old match.
        isCanLoading = false;
        if (event == null) {
            return;
        }

        match_bean = event.getMatchBaseAllBean();
        if (isLoad) {
            // Before reloading, the page resets and the adapter is pointed at the new match.
            // loadData's success then clears and refills mDatas.
            pageNO = 1;
            mAdapter.setMatchBaseBean(match_bean.getData());
            addHeaderView();
            loadData();
        }
    }

    //加载更多评论
    private void getTowDetailTask(String comment_id, String stop) {
        // The request names the thread by post_id and gives the last loaded item's id and stop
        // flag with pageNO, so the server can continue after it. user_id is added only when
        // someone is logged in. A JSON error is printed and the request is still sent.
        JSONObject param = new JSONObject();
        try {
            param.put("posts_id", post_id);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
                param.put("user_id", PersonSharePreference.getUserLogInId());
            }
            param.put("is_landlord", is_landord);
            param.put("comment_id", comment_id);
            param.put("stop", stop);
            param.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_POSTCOMMENT);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                try {
                    IntelligenceDetailBean intell = new ObjectMapper().readValue(resultData, IntelligenceDetailBean.class);
                    List<ADetailListBean> datas = intell.getData().getComment();
                    // New items are appended, and the pinned and new indexes are computed again
                    // over the whole list.
                    if (datas != null && datas.size() > 0) {
                        mDatas.addAll(datas);
                        initAdapterInew(mDatas);
                        mAdapter.notifyDataSetChanged();
                        // The gate reopens only for a full page. Example: 12 items reopen it,
                        // while 7 items leave it closed and paging stops.
                        isCanLoading = datas.size() >= 10;
                    } else {
                        isCanLoading = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(mActivity, "数据加载失败");
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.showTips(mActivity, err.getMessage());

            }
        });


    }


    @Override
    public void loadData() {

        NetworkManager networkManager = new NetworkManager();
        int isNoimage = PersonSharePreference.isNoimage();

        // Wi-Fi always gives 0. Otherwise the preference decides. Example: mobile data with
        // preference 1 sends noimage 1.
        if (networkManager.isWIFI()) {
            noimage = 0;
        } else if (isNoimage == 1) {
            noimage = 1;
        } else {
            noimage = 0;
        }


        JSONObject param = new JSONObject();
        try {
            param.put("noimage", noimage);
            param.put("page", pageNO);
            if (!TextUtils.isEmpty(PersonSharePreference.getUserLogInId())) {
                param.put("user_id", PersonSharePreference.getUserLogInId());
            }
            // The first-page request always asks with is_landlord 0 and names the thread by the
            // current match's match id.
            param.put("is_landlord", 0);
            param.put("match_id", match_bean.getData().getGsm_match_id());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is set before the response arrives, so a match-switch event during this load
        // already triggers a reload.
        isLoad = true;
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_POSTSHOW_LIVE);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                try {
                    IntelligenceDetailBean intell = new ObjectMapper().readValue(resultData, IntelligenceDetailBean.class);
                    // post_id is replaced from the response, and the share data is fetched at once
                    // for that post.
                    intellDataBean = intell.getData();
                    List<ADetailListBean> datas = intell.getData().getComment();
                    post_id = intell.getData().getId();
                    fenxiangData(post_id);
                    // The list is cleared first, so an empty response leaves no stale comments.
                    // The indexes are computed on the new items before they are added.
                    mDatas.clear();
                    if (datas != null && datas.size() > 0) {
                        initAdapterInew(datas);
                        mDatas.addAll(datas);
                        pageNO = 1;
                        // A non-empty first page resets paging to page 1 and opens the load-more
                        // gate.
                        isCanLoading = true;
                        hideLoading();
                    } else {
                        // When there are no comments, a match with is_ai 1 still shows the normal
                        // content, and any other match shows the no-data state.
                        if (match_bean.getData().getIs_ai() == 1) {
                            hideLoading();
                        } else {
                            showLoadingNoData();
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // If no bottom view has been set, it is taken from a ScoreDetailActivity3
                    // host.
                    if (mLiveChatBottomView == null && mActivity instanceof ScoreDetailActivity3) {
                        setBottomView(((ScoreDetailActivity3) mActivity).mLiveChatBottomView);
                    }
                    mLiveChatBottomView.setCommentNumber(intellDataBean.getComment_number());
                    // The popup menu is built again on every load, because the role flags come
                    // from this response.
                    initPopwindow();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse or dereference error in this callback shows the load-failure
                    // state.
                    showLoadingFail();
                }

            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                showLoadingFail();
            }
        });
    }

    private void sendMsgToXiaoMei(String msg) {
    }


    private void initAdapterInew(List<ADetailListBean> datas) {
        // Sets i_re to the index of the first item whose stop is "1", or -1. Example: stops
        // "1","1","0" give i_re 0 and i_new 2. An empty list calls neither setter, so the adapter
        // keeps its old values.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getStop().equals("1")) {
                mAdapter.setI_re(i);
                break;
            }
            mAdapter.setI_re(-1);
        }

        // Same scan for the first stop of "0", which becomes i_new. A null stop throws here, and
        // each caller's catch handles it.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getStop().equals("0")) {
                mAdapter.setI_new(i);
                break;
            }
            mAdapter.setI_new(-1);
        }

    }

    private void initPopwindow() {
        // The manager flag is checked first, so a manager gets type 3 even if the other flags are
        // set. A special or station-head user gets 2, and anyone else gets 1.
        if (1 == intellDataBean.getIs_mgr_user()) {
            myPopWindowMenu = new ChatCommentMsgPopView(mActivity, 3);
        } else if (1 == intellDataBean.getIs_sp_user() || 1 == intellDataBean.getIs_station_head()) {
            myPopWindowMenu = new ChatCommentMsgPopView(mActivity, 2);
        } else {
            myPopWindowMenu = new ChatCommentMsgPopView(mActivity, 1);
        }
        // Item clicks in the menu are sent to menuClick with the id of the clicked layout.
        myPopWindowMenu.setmLayoutClick(new ChatCommentMsgPopView.mylayoutClick() {
            @Override
            public void onlayoutClick(int view) {
                menuClick(view);
            }
        });
    }


    //弹出菜单点击事件
    public void menuClick(int view) {

        // Every branch acts on commentBean, which is set by onViewCallBack when the menu is
        // opened.
        switch (view) {
            case R.id.praise_layout://点赞
                // addSupportTask dismisses the menu itself.
                addSupportTask(commentBean);
                break;
            case R.id.reply_layout://回复
                showCommentDialog();
                // The dialog is shown before setCiteID, so it is sure to exist. The cited id later
                // reaches addReplyTask as cid.
                commentDialog.setCiteID(commentBean.getId(), "引用" + commentBean.getNick_name());
                myPopWindowMenu.dismiss();
                break;
            case R.id.ll_jubao: //举报
                CirclejubaoActivity.show(mActivity, commentBean, 2);
                break;
            case R.id.ll_ta://@他
                // An author whose anonymous flag is "1" cannot be mentioned. A tip is shown and
                // the menu stays open.
                if (!TextUtils.isEmpty(commentBean.getAnonymous()) && commentBean.getAnonymous().equals("1")) {
                    Tips.showTips(mActivity, "不能@匿名用户！");
                } else {
                    showCommentDialog();
                    // Builds a new mention target from the comment's author, replacing any earlier
                    // one, so replyTask sends this author's id.
                    attlistBean = new ContactslistBean.AttlistBean();
                    attlistBean.setId(commentBean.getUser_id());
                    attlistBean.setNick_name(commentBean.getNick_name());
                    commentDialog.setInputATa("@" + commentBean.getNick_name());
                    myPopWindowMenu.dismiss();
                }
                break;
            case R.id.praise_ding://有权限进行置顶
                String stop = commentBean.getStop();

                // A null, empty or "0" stop means the comment is not pinned, so the prompt asks to
                // pin it. Any other value asks to unpin. topComment chooses is_top from the same
                // flag.
                String message = TextUtils.isEmpty(stop) || stop.equals("0") ? "您确定要顶吗？" : "您确定取消顶吗？";

                AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
                builder1.setTitle("提示");

                builder1.setMessage(message);

                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The network call runs only after confirmation, and cancelling just
                        // closes the dialog.
                        topComment(commentBean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_del://有权限进行删除
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
                builder2.setTitle("提示");

                builder2.setMessage("您确定要删除吗？");

                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Passing the bean lets the success path remove that exact object from
                        // mDatas.
                        deleteComment(commentBean.getId(), commentBean);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_hei://有权限进行加入黑名单
                AlertDialog.Builder builder3 = new AlertDialog.Builder(mActivity);
                builder3.setTitle("提示");

                builder3.setMessage("您确定把他加入黑名单吗？");

                builder3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The target is the author of the selected comment.
                        addBlackListTask(commentBean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_feng://有权限进行封号
                AlertDialog.Builder builder4 = new AlertDialog.Builder(mActivity);
                builder4.setTitle("提示");

                builder4.setMessage("您确定要封掉此人吗？");

                builder4.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // The author of the selected comment is passed as the user to ban.
                        Feng(commentBean.getUser_id());
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
            case R.id.praise_jin://有权限进行禁言
                AlertDialog.Builder builder5 = new AlertDialog.Builder(mActivity);
                builder5.setTitle("提示");

                builder5.setMessage("您确定要禁掉此人吗？");

                builder5.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }

    }

    public void share() {
        try {
            ShareDataBean shareData = new ShareDataBean();

            // The screenshot is attached only if saving it succeeds. Otherwise the share goes out
            // without a local image.
            String path = DeviceUtil.getSDPath() + "/screen.png";
            Bitmap cardBitmap = Tools.getViewBitmap(mActivity.getWindow().getDecorView(),
                    DeviceUtil.dip2px(44.0F) + DeviceUtil.getStatusBarHeight());
            if (Tools.savePic(cardBitmap, path)) {
                shareData.setShare_image_path(path);
            }

            // shareDataBean is filled by fenxiangData once a load has given the post id. Before
            // that, this throws, and the exception is swallowed, so nothing is shared.
            shareData.setShare_image_url(shareDataBean.getShare_image_url());
            shareData.setShare_title(shareDataBean.getShare_title());
            shareData.setShare_http_url(shareDataBean.getShare_http_url());
            // The alerts and match ids are blanked here. The match id is instead passed to
            // ShareActivity.show directly.
            shareData.setShare_status_alerts_id("");
            shareData.setShare_status_match_id("");
            shareData.setShare_status_type(shareDataBean.getShare_status_type());
            shareData.setShare_status_user_id(shareDataBean.getShare_status_user_id());
            ShareActivity.show(mActivity, shareData, match_bean.getData().getGsm_match_id(), false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fenxiangData(final String id) {
        JSONObject param = new JSONObject();
        try {
            // user_id is sent as read, even when no one is logged in.
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("posts_id", id);
        } catch (Exception e) {

        }
        VolleyTask volleyTask;
        volleyTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_station_share);
        volleyTask.initPOST(param, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                try {
                    JSONObject object = new JSONObject(resultData);
                    shareDataBean = new ShareDataBean();
                    // optString returns an empty string for a missing key, so absent fields become
                    // empty text rather than failing.
                    shareDataBean.setShare_http_url(object.optString("share"));
                    shareDataBean.setShare_title(object.optString("title"));
                    shareDataBean.setShare_text(object.optString("summary"));
                    shareDataBean.setShare_image_url(object.optString("images"));
                    // The share is typed "3" and keyed by the post id passed in by loadData.
                    shareDataBean.setShare_status_alerts_id(id);
                    shareDataBean.setShare_status_match_id("");
                    shareDataBean.setShare_status_type("3");
                    shareDataBean.setShare_status_user_id("");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // A failure is ignored, so shareDataBean keeps its earlier value or stays null.
            @Override
            public void fail(VolleyTaskError err) {

            }
        });
    }

    //点赞
    private void addSupportTask(final ADetailListBean bean) {
        // Every callback path hides the waiting tip again.
        Tips.showWaitingTips(mActivity);
        JSONObject param = new JSONObject();

        try {
            param.put("good_user_id", PersonSharePreference.getUserLogInId());
            param.put("comment_id", bean.getId());
            param.put("comment_user_id", bean.getUser_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The menu closes before the request, whatever the outcome.
        myPopWindowMenu.dismiss();
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_addCommendation);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                Tips.hiddenWaitingTips(mActivity);
                try {
                    JSONObject object = new JSONObject(resultData);
                    // The count is raised locally instead of reloading. Example: "12" becomes
                    // "13". The increment runs before msg is read, so a missing msg keeps the new
                    // count and only skips the tip.
                    bean.setGood_count((StrUtil.toInt(bean.getGood_count()) + 1) + "");
                    mAdapter.notifyDataSetChanged();
                    Tips.showTips(mActivity, object.getString("msg"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(mActivity, err.getMessage());
            }
        });
    }

    //底部回复功能添加 @人
    private void addReplyTask(final String cid, String content) {
        // cid is the cited comment id. anonymous is sent only for a top-level comment, where cid
        // is empty or "0". A picture is attached only when cid is "0" and imgData is not empty.
        Tips.showWaitingTips(mActivity);
        JSONObject param = new JSONObject();
        try {
            param.put("posts_id", post_id);
            param.put("cid", cid);
            param.put("content", URLEncoder.encode(content));
            if (TextUtils.isEmpty(cid) || cid.equals("0")) {
                param.put("anonymous", anonymous);
            }
            param.put("user_id", PersonSharePreference.getUserLogInId());
            if (!TextUtils.isEmpty(imgData) && cid.equals("0")) {
                param.put("img", URLEncoder.encode(imgData));
                param.put("img_width", imgWidth);
                param.put("img_height", imgHeight);
            }
        } catch (Exception e) {

        }


        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_addComment);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                Tips.hiddenWaitingTips(mActivity);
                String msg = "发布成功";
                try {
                    // The draft is cleared and page one reloaded before the response is parsed, so
                    // the reload happens even when the body is not valid JSON. In that case the
                    // default message is shown.
                    clearData();
                    loadData();
                    JSONObject object = new JSONObject(resultData);
                    msg = object.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(mActivity, msg);
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.showTips(mActivity, err.getMessage());
                Tips.hiddenWaitingTips(mActivity);
            }
        });
    }

    //底部回复功能添加没有@人
    private void replyTask(String content) {
        // Unlike addReplyTask, this always sends anonymous and the picture fields, even with an
        // empty picture. It adds the mention id only when a target is set, and it posts to a
        // different endpoint.
        Tips.showWaitingTips(mActivity);
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("anonymous", anonymous);
            param.put("posts_id", post_id);
            if (attlistBean != null) {
                param.put("comment_user_id", attlistBean.getId());
            }
            param.put("content", URLEncoder.encode(content));
            param.put("img", URLEncoder.encode(imgData));
            param.put("img_width", imgWidth);
            param.put("img_height", imgHeight);

        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_addInteraction);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                Tips.hiddenWaitingTips(mActivity);
                try {
                    JSONObject object = new JSONObject(resultData);
                    // Only msg_code "9004" clears the draft and reloads. Other codes just show the
                    // server's msg. A parse error shows a data-error tip.
                    if (object.getString("msg_code").equals("9004")) {
                        clearData();
                        loadData();
                    }
                    Tips.showTips(object.getString("msg"));
                } catch (Exception e) {
                    Tips.showTips("数据错误");
                }
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(err.getMessage());

            }
        });
    }

    private void addgif(FaceBean.data_infoBean gifInfo) {
        // Posts the emoticon as a top-level comment (cid "0") with its number, image, title as
        // content, and the size copied in onSubmitCallBack.
        Tips.showWaitingTips(mActivity);
        JSONObject param = new JSONObject();
        try {
            param.put("posts_id", post_id);
            param.put("cid", "0");
            param.put("anonymous", anonymous);
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("emoticon_number", gifInfo.getEmoticon_number());
            param.put("img", gifInfo.getDynamic_img());
            param.put("platform", "Android");
            param.put("content", gifInfo.getTitle());
            param.put("img_width", gifimgWidth);
            param.put("img_height", gifimgHeight);
        } catch (Exception e) {

        }
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_addComment);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                Tips.hiddenWaitingTips(mActivity);
                String msg = "发布成功";
                try {
                    // Success resets paging, opens the gate and reloads. It does not call
                    // clearData, so an attached picture or mention target stays in the draft.
                    pageNO = 1;
                    isCanLoading = true;
                    loadData();
                    JSONObject object = new JSONObject(resultData);
                    msg = object.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(mActivity, msg);
            }

            @Override
            public void fail(VolleyTaskError err) {
                err.printStackTrace();
                Tips.showTips(mActivity, err.getMessage());
                Tips.hiddenWaitingTips(mActivity);
            }
        });
    }

    private void clearData() {
        // Resets all draft state after a post. pageNO goes back to 1 so the following loadData
        // fetches the first page.
        imgWidth = 0;
        imgHeight = 0;
        attlistBean = null;
        pageNO = 1;
        imgData = "";
        commentBean = null;
    }

    @Override
    public void onViewCallBack(View view, ADetailListBean adetailListBean) {
        // Tapping again while the menu is open closes it. commentBean is updated in both cases.
        // The menu exists only after a successful loadData.
        if (myPopWindowMenu.isShowing()) {
            myPopWindowMenu.dismiss();
        } else {
            myPopWindowMenu.show(view);
        }
        commentBean = adetailListBean;
    }


    //监听输入框关闭回复时的返回,c=0为回复@人，c=3没有@任何人
    @Override
    public void onSubmitCallBack(MyCommentSubmitBean mySubmit) {
        // anonymous is stored before the dispatch, so every posting method reads the value from
        // this submission.
        if (mySubmit == null) {
            return;
        }
        anonymous = mySubmit.getAnonymous();

        // Type 0 is a reply or mention, 2 is a GIF, 3 is a plain post, 4 drops the picture and 6
        // scrolls to the top. Other types only update anonymous.
        switch (mySubmit.getCommentType()) {
            case 0:// 回复@人类
                addReplyTask(mySubmit.getCiteID(), mySubmit.getContent());
                break;
            case 2:
                gifimgWidth = mySubmit.getGifimgWidth();
                gifimgHeight = mySubmit.getGifimgHeight();
                addgif(mySubmit.getBoxBean());
                break;
            case 3: //回复不@任何人
                replyTask(mySubmit.getContent());
                break;
            case 4: //清空图片数据
                // Only the picture data is cleared here. The stored width and height stay until
                // clearData or the next picture.
                imgData = "";
                break;
            case 6:
                if (mDatas != null && mDatas.size() > 0) {
                    // Scrolls only when there are items, and position 0 is the first adapter row.
                    rec_view.scrollToPosition(0);
                }
                break;
        }
    }

    public void closeAiBallLayout() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);// 添加图片
        // Code 1 is a capture saved to sdcardTempFile. Code 2 is a picked image read through its
        // content Uri. Code 339 with isDelete removes the attached picture.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {// 当取的图片不为空或没有出现异常时
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(
                        sdcardTempFile.getAbsolutePath());

                // Size and Base64 text are taken from the compressed bitmap, so the reported width
                // and height match the uploaded image. A null decode throws and is caught, leaving
                // the draft unchanged.
                bitmap = Tools.comp(bitmap);
                imgData = Tools.bitmapToBase64(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();

                if (commentDialog != null) {
                    commentDialog.setImageBitmap(bitmap);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            ContentResolver resolver = mActivity.getContentResolver();
            Uri thisUri = data.getData();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(resolver
                        .openInputStream(thisUri));

                bitmap = Tools.comp(bitmap);
                imgWidth = bitmap.getWidth();
                imgHeight = bitmap.getHeight();
                imgData = Tools.bitmapToBase64(bitmap);
                if (commentDialog != null) {
                    commentDialog.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 339 && data.getExtras().getBoolean(
                "isDelete")) {
            // The 339 branch does not check resultCode, and it clears the picture and both sizes
            // together.
            imgData = "";
            imgWidth = 0;
            imgHeight = 0;
            if (commentDialog != null) {
                commentDialog.setImageBitmap(0);
            }
        }
    }


    //设置黑名单
    private void addBlackListTask(String user_id) {
        // The target goes in user_id and the current user in ManageId. When the response does not
        // parse, a fixed failure text is shown.
        Tips.showWaitingTips(mActivity);

        JSONObject param = new JSONObject();
        try {
            param.put("user_id", user_id);
            param.put("ManageId", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        myPopWindowMenu.dismiss();
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_pullBlack);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                String msg = "失败";
                try {
                    JSONObject object = new JSONObject(resultData);
                    msg = object.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Tips.showTips(mActivity, msg);
                Tips.hiddenWaitingTips(mActivity);
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(mActivity, err.getMessage());
            }
        });
    }


    //封号
    private void Feng(String user_id) {
        // The current user goes in uid1 and the target in uid2. A tip appears only when the
        // response parses, but the waiting tip is always hidden.
        Tips.showWaitingTips(mActivity);

        JSONObject param = new JSONObject();
        try {
            param.put("uid1", PersonSharePreference.getUserLogInId());
            param.put("uid2", user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        myPopWindowMenu.dismiss();
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_alert_addBlackDisable);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                String msg = "";
                try {
                    JSONObject object = new JSONObject(resultData);
                    msg = object.optString("msg");
                    Tips.showTips(mActivity, msg);
                } catch (Exception e) {

                }
                Tips.hiddenWaitingTips(mActivity);
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(mActivity, err.getMessage());
            }
        });
    }

    //删除评论
    private void deleteComment(final String id, final ADetailListBean bean) {
        // The author goes in user_id, the current user in mamage_id, and the post id is taken from
        // the bean.
        Tips.showWaitingTips(mActivity);

        JSONObject param = new JSONObject();
        try {

            param.put("user_id", bean.getUser_id());
            param.put("comment_id", id);
            param.put("post_id", bean.getStation_post_id());
            param.put("mamage_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        myPopWindowMenu.dismiss();
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_delComment);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                try {
                    JSONObject object = new JSONObject(resultData);
                    // On "9004" the bean is removed by equals, and the count is lowered locally.
                    // Example: "20" becomes "19". The new count is posted on EventBus for other
                    // subscribers and shown in the bottom bar.
                    if ("9004".equals(object.getString("msg_code"))) {
                        mDatas.remove(bean);
                        mAdapter.notifyDataSetChanged();
                        Tips.showTips(mActivity, "删除成功");
                        intellDataBean.setComment_number((StrUtil.toInt(intellDataBean.getComment_number()) - 1) + "");
                        if (intellDataBean.getComment_number() != null) {
                            EventBus.getDefault().post(new ScoreCommentEventBean(intellDataBean.getComment_number()));
                            mLiveChatBottomView.setCommentNumber(intellDataBean.getComment_number());
                        } else {
                            mLiveChatBottomView.setCommentNumber(null);
                        }
                    } else {
                        Tips.showTips(mActivity, "删除失败");
                    }
                } catch (Exception e) {
                }
                Tips.hiddenWaitingTips(mActivity);
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(mActivity, err.getMessage());

            }
        });
    }


    //设置顶
    private void topComment(final ADetailListBean bean) {

        // Sends is_top "2" to unpin a comment whose stop is "1", and "1" to pin any other.
        Tips.showWaitingTips(mActivity);

        JSONObject param = new JSONObject();
        try {
            param.put("user_id", bean.getUser_id());
            param.put("comment_id", bean.getId());
            param.put("post_id", bean.getStation_post_id());
            param.put("mamage_id", PersonSharePreference.getUserLogInId());

            /*1是顶 2是取消顶*/
            param.put("is_top", "1".equals(bean.getStop()) ? "2" : "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        myPopWindowMenu.dismiss();
        VolleyTask rtask;
        rtask = new VolleyTask(mActivity, AppIntefaceUrlConfig.CIRCLE_topComment);
        rtask.initPOST(param, true, new DataTaskListener() {
            @Override
            public void success(String resultData) {
                try {
                    JSONObject object = new JSONObject(resultData);
                    if ("9004".equals(object.getString("msg_code"))) {

                        // The index is captured before the list changes and is used as the scroll
                        // target after a reload.
                        int topnumber = mDatas.indexOf(bean);
                        Logger.i("---------", "----------topnumber" + topnumber);

                        if ("1".equals(bean.getStop())) {
                            // The list is edited locally only when pageNO is 3 or more, or 2 with
                            // at least 10 items. Example: page 2 with 8 items reloads page one,
                            // while page 2 with 15 items edits in place.
                            if (pageNO != 1 && (pageNO != 2 || mDatas.size() >= 10)) {
                                // A local unpin clears the flag and drops the item from the loaded
                                // list instead of moving it.
                                bean.setStop("0");
                                mDatas.remove(bean);
                            } else {
                                pageNO = 1;
                                loadData();
                                // The scroll runs right away, while the reload started above is
                                // still in flight.
                                rec_view.scrollToPosition(topnumber);
                            }
                            Tips.showTips(mActivity, "取消顶成功");
                        } else {
                            if (pageNO != 1 && (pageNO != 2 || mDatas.size() >= 10)) {
                                // A local pin sets the flag and moves the item to the front of the
                                // list.
                                bean.setStop("1");
                                mDatas.remove(bean);
                                mDatas.add(0, bean);
                            } else {
                                pageNO = 1;
                                loadData();
                                rec_view.scrollToPosition(topnumber);
                            }
                            Tips.showTips(mActivity, "添加顶成功");
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Tips.showTips(mActivity, "添加顶失败");
                    }
                } catch (Exception e) {
                }
                Tips.hiddenWaitingTips(mActivity);
            }

            @Override
            public void fail(VolleyTaskError err) {
                Tips.hiddenWaitingTips(mActivity);
                Tips.showTips(mActivity, err.getMessage());
            }
        });
    }

    @Override
    public void noDataClick(int type) {

    }


    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Registering on resume and removing on pause means item callbacks reach onViewCallBack
        // only while the fragment is resumed.
        ChatViewCommentListener.getInst().addAction(this);
    }

    protected void onFragmentStartLazy() {

        super.onFragmentStartLazy();
    }

    protected void onFragmentStopLazy() {

        super.onFragmentStopLazy();
    }

    protected void onPauseLazy() {
        super.onPauseLazy();
        ChatViewCommentListener.getInst().removeAction();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // The fragment leaves EventBus when its lazy view is destroyed, so match and mention
        // events stop reaching it.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public int getLayoutIntRes() {

        return R.id.fragment_live_chat;
    }

    private void addHeaderView() {
    }

}
