/*
 * Shows a live match page in a WebView with a scrolling comment feed beside it, which replays
 * fetched comments one at a time and lets a logged-in user post new ones. initView builds the list
 * and the comment dialog, fetches comments at once and starts a poll through runnable, while init
 * sets up the WebView and loads live_url. Each fetch stores its batch in liveWebBeans, shows the
 * first item, and starts runnable1 to append the rest every 2 s; comment_id carries the last id
 * forward as the cursor for the next fetch. smoothMoveToPosition and RecyclerViewListener share
 * move and mIndex to finish scrolls whose target lies below the screen, and MyItemAnimator fades
 * rows in and out.
 */
package com.braravex.zqmf.activity.score;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.adapter.LiveWebViewAdapter;
import com.braravex.zqmf.activity.score.bean.LiveWebBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.MatchWebViewdailog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class MatchWebViewActivity extends BasicActivity implements View.OnClickListener {
    private WebView web_myview;
    private ImageView iv_live_web_back, iv_web_live, iv_live_refresh, iv_live_close;
    private TextView tv_live_web_link;

    private TextView tv_web_input;
    private RecyclerView listview;
    /**
     * Rows handed to the adapter; grows as fetched comments are replayed and as the user's own
     * posts are added.
     */
    private List<LiveWebBean> list = new ArrayList<>();
    private RelativeLayout ll_live_web_comment;
    /**
     * Cursor sent with each fetch; starts at "0" and, after each non-empty response, becomes the
     * id of the last item in the reversed batch.
     */
    private String comment_id = "0";
    private TextView tv_web_live_comment;

    private MatchWebViewdailog matchDiaolg;
    private View commentDialogView = null;
    private TextView tv_cancel, tv_submet, tv_nametiele;
    private EditText content_edit;
    private String post_id;
    private boolean firstFlag = false;
    private RelativeLayout rl_live_web_bottom;

    /**
     * Latest fetched batch, in reversed order; each successful fetch replaces it, and runnable1
     * walks it by replayIndex.
     */
    private List<LiveWebBean> liveWebBeans = new ArrayList<>();
    /**
     * Time of the last submit tap, compared through Tools.LongSpace to throttle repeated taps.
     */
    private long last_time = 0;
    private String js_code;
    private String live_url;
    private boolean flag = false;
    private LiveWebViewAdapter webAdapter;
    private Handler handler = new Handler();
    /**
     * Polling loop that reschedules itself 25 s after each run; if getComment throws first,
     * postDelayed is skipped and the loop stops.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                getComment();
                handler.postDelayed(this, 25000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Index in liveWebBeans of the last row appended; getComment appends index 0 itself, so
     * runnable1 increments before reading and starts at 1.
     */
    private int replayIndex = 0;

    /**
     * Packs the three strings under the keys onInitParams reads back, so the keys here and there
     * must match.
     */
    public static void show(Activity context, String js_code, String url, String post_id) {
        Intent intent = new Intent(context, MatchWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("js_code", js_code);
        bundle.putString("live_url", url);
        bundle.putString("post_id", post_id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        js_code = params.getString("js_code");
        live_url = params.getString("live_url");
        post_id = params.getString("post_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // setContentView must come first, because both initView and init look up views from this
        // layout.
        setContentView(R.layout.web_activity);
        initView();
        init();

    }


    private LinearLayoutManager layoutManager;

    private void initView() {
        iv_web_live = (ImageView) findViewById(R.id.iv_web_live);
        iv_web_live.setOnClickListener(this);
        tv_web_live_comment = (TextView) findViewById(R.id.tv_web_live_comment);
        tv_web_live_comment.setOnClickListener(this);
        iv_live_web_back = (ImageView) findViewById(R.id.iv_live_web_back);
        iv_live_web_back.setOnClickListener(this);
        listview = (RecyclerView) findViewById(R.id.listview);



        // Vertical, not reversed, so rows appended at the end of list appear at the bottom.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        listview.setLayoutManager(layoutManager);
        // The custom animator makes each notifyItemInserted row fade in over one second.
        listview.setItemAnimator(new MyItemAnimator());
        webAdapter = new LiveWebViewAdapter(this);
        listview.setAdapter(webAdapter);


        // Completes scrolls that smoothMoveToPosition starts toward a target below the visible
        // rows.
        listview.addOnScrollListener(new RecyclerViewListener());

        ll_live_web_comment = (RelativeLayout) findViewById(R.id.ll_live_web_comment);

        tv_web_input = (TextView) findViewById(R.id.tv_web_input);
        tv_web_input.setOnClickListener(this);
        rl_live_web_bottom = (RelativeLayout) findViewById(R.id.rl_live_web_bottom);
        iv_live_refresh = (ImageView) findViewById(R.id.iv_live_refresh);
        iv_live_refresh.setOnClickListener(this);
        iv_live_close = (ImageView) findViewById(R.id.iv_live_close);
        iv_live_close.setOnClickListener(this);

        tv_live_web_link = (TextView) findViewById(R.id.tv_live_web_link);
        tv_live_web_link.setText(live_url);

        matchDiaolg = new MatchWebViewdailog(this);
        // The dialog content is inflated once here and reused each time the dialog opens;
        // cancelDialog clears its text.
        commentDialogView = LayoutInflater.from(this).inflate(
                R.layout.odds_open_dialog, null);
        tv_cancel = (TextView) commentDialogView.findViewById(R.id.tv_cancel);
        tv_nametiele = (TextView) commentDialogView.findViewById(R.id.tv_nametiele);
        tv_nametiele.setVisibility(View.GONE);
        tv_submet = (TextView) commentDialogView.findViewById(R.id.tv_submet);
        content_edit = (EditText) commentDialogView.findViewById(R.id.content_edit);

        content_edit.setFocusable(true);
        content_edit.setFocusableInTouchMode(true);
        content_edit.requestFocus();
        content_edit.requestFocusFromTouch();

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        tv_submet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When Tools.LongSpace rejects the tap, last_time is still updated, so continued
                // rapid tapping keeps being rejected.
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    if (PersonSharePreference.isLogInState(MatchWebViewActivity.this)) {
                        if (content_edit.getText().toString().length() > 0) {
                            addMatch(post_id, content_edit.getText().toString());
                        } else {
                            Tips.showTips(MatchWebViewActivity.this, "请输入评论内容！");
                        }
                    } else {
                        // After a successful login the text is read again at callback time and the
                        // same empty check runs before posting.
                        LoginActivity.show(MatchWebViewActivity.this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                if (content_edit.getText().toString().length() > 0) {
                                    addMatch(post_id, content_edit.getText().toString());
                                } else {
                                    Tips.showTips(MatchWebViewActivity.this, "请输入评论内容！");
                                }
                            }

                            @Override
                            public void onFail() {

                            }

                        });
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        matchDiaolg.showDialog(commentDialogView, 0, 0, post_id);
        // Fetches at once, then lets the poll take over from 15 s on, every 25 s after that.
        getComment();
        handler.postDelayed(runnable, 15000);
    }

    private void init() {
        web_myview = (WebView) findViewById(R.id.web_test1);
        // The custom client runs the injected script after each page load.
        web_myview.setWebViewClient(new MyWebviewCient());
        WebSettings webSettings = web_myview.getSettings();
        // 启用支持javascript
        webSettings.setJavaScriptEnabled(true);
        //支持多窗口
        web_myview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        web_myview.getSettings().setPluginState(WebSettings.PluginState.ON);
        web_myview.setWebChromeClient(new WebChromeClient());

        initData();
    }

    private void getComment() {
        // Request body: the post, type 1 and the comment_id cursor; a failed put is ignored and
        // the object is sent as far as it was filled.
        JSONObject object = new JSONObject();
        try {
            object.put("post_id", post_id);
            object.put("type", 1);
            object.put("comment_id", comment_id);
        } catch (Exception ex) {
        }
        new VolleyTask(this, AppIntefaceUrlConfig.LIVE_WEB_VIEW_COMMENT).initPOST(object
                , true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws when the key is missing, which lands in the catch below and
                    // shows the parse-failure alert.
                    String comment_count = object.getString("comment_count");

                    if (StrUtil.isNotEmpty(comment_count)) {
                        tv_web_live_comment.setText(comment_count);
                    } else {
                        tv_web_live_comment.setText("0");
                    }

                    liveWebBeans = new ObjectMapper().readValue(object.getString("data"),
                            new TypeReference<List<LiveWebBean>>() {
                            });

                    // Reversed so that index 0 is shown first and the cursor is taken from the far
                    // end; for ids [9, 8, 7] the list becomes [7, 8, 9], 7 is shown now, 8 and 9
                    // follow through runnable1, and comment_id becomes "9".
                    Collections.reverse(liveWebBeans);
                    for (int i = 0; i < liveWebBeans.size(); i++) {
                        Logger.i("----id----->" + liveWebBeans.get(i).id);
                    }
                    // An empty batch returns here, leaving list and comment_id unchanged so the
                    // next poll sends the same cursor, though liveWebBeans has already been
                    // replaced by the empty list.
                    if (null != liveWebBeans && liveWebBeans.size() > 0) {
                        firstFlag = true;
                    } else {
                        return;
                    }
                    LiveWebBean bean = liveWebBeans.get(0);
                    comment_id = liveWebBeans.get(liveWebBeans.size() - 1).id;

                    list.add(bean);
                    webAdapter.setData(list);
                    // Passes list.size(), one past the last index, as the scroll target.
                    smoothMoveToPosition(list.size());
                    // Replay of the rest of the batch begins 3 s after the first row appears.
                    handler.postDelayed(runnable1, 3000);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showAlert(MatchWebViewActivity.this, "数据解析失败");
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon and iv_web_live toggle the comment panel in opposite directions, swapping
        // the open icon with the comment count.
        switch (v.getId()) {
            case R.id.iv_live_web_back:
                if (ll_live_web_comment.getVisibility() == View.VISIBLE) {
                    ll_live_web_comment.setVisibility(View.GONE);
                    iv_web_live.setVisibility(View.VISIBLE);
                    tv_web_live_comment.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_web_live:
                if (ll_live_web_comment.getVisibility() == View.GONE) {
                    ll_live_web_comment.setVisibility(View.VISIBLE);
                    iv_web_live.setVisibility(View.GONE);
                    tv_web_live_comment.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_live_refresh:
                web_myview.reload();
                break;
            case R.id.iv_live_close:
                finish();
                break;
            case R.id.tv_web_input:
                // Users who are not logged in go through login first, and the dialog opens only on
                // success; the return skips the show below.
                if (!PersonSharePreference.isLogInState(MatchWebViewActivity.this)) {
                    LoginActivity.show(MatchWebViewActivity.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            matchDiaolg.show();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                    return;
                }
                matchDiaolg.show();
                break;
            case R.id.tv_web_live_comment:
                // Uses the size of the current batch, not of list, as the scroll target.
                smoothMoveToPosition(liveWebBeans.size());
                break;
        }
    }

    private void initData() {
        // An empty live_url falls back to a fixed default page.
        if (StrUtil.isNotEmpty(live_url)) {
            web_myview.loadUrl(live_url);
        } else {
            // 加载需要显示的网页
            web_myview.loadUrl("http://m.le.com/live/play_sports.html?id=1020160321110411");
        }

    }

    /**
     * Clears the draft and hides the keyboard using both the dialog's focused window and the edit
     * field's window before dismissing.
     */
    private void cancelDialog() {
        content_edit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(matchDiaolg.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        imm.hideSoftInputFromWindow(content_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (null != matchDiaolg) {
            matchDiaolg.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Calls WebView.onResume through reflection; any failure, such as the method not being
        // found, is only logged.
        try {
            web_myview.getClass()
                    .getMethod("onResume", new Class[]{})
                    .invoke(web_myview, ((Object[]) null));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same reflective call for onPause, so the page pauses while the activity is in the
        // background.
        try {
            web_myview.getClass()
                    .getMethod("onPause", new Class[]{})
                    .invoke(web_myview, ((Object[]) null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both callbacks stops the poll and the replay, so neither runs after the
        // activity is gone.
        web_myview.destroy();
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnable1);
    }

    /**
     * Second stage of smoothMoveToPosition for targets that were below the screen.
     */
    class RecyclerViewListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once the scroll settles, the target's child index is mIndex minus the first visible
            // position; with mIndex 12 and first visible 8, child 4's top offset is scrolled so it
            // aligns with the top of the list.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - layoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < listview.getChildCount()) {
                    int top = listview.getChildAt(n).getTop();
                    listview.smoothScrollBy(0, top);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    /**
     * Appends one row from the batch every 2 s; for a batch of 3 it appends indices 1 and 2, then
     * on the third run resets replayIndex to 0 and stops.
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            try {
                replayIndex++;

                if (replayIndex < liveWebBeans.size()) {
                    list.add(liveWebBeans.get(replayIndex));
                    // A single-item insert lets MyItemAnimator fade in just the new row.
                    webAdapter.notifyItemInserted(list.size() - 1);
                    smoothMoveToPosition(list.size());
                    handler.postDelayed(this, 2 * 1000);
                } else {
                    replayIndex = 0;
                    handler.removeCallbacks(runnable1);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Request interception defers to the default behaviour; only page-finished handling is added.
     */
    public class MyWebviewCient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.d("info", "***on page finished");
            // Runs after every load, including reloads from the refresh icon: the page's startPlay
            // is called, then the passed js_code is evaluated.
            web_myview.loadUrl("javascript:startPlay()");
            web_myview.loadUrl("javascript:" + js_code);
        }
    }

    /**
     * Sends the comment, and on success closes the dialog and appends a local row with the user id
     * as its name, so the post shows without waiting for the next poll.
     */
    public void addMatch(final String postId, final String content) {

        Tips.showWaitingTips(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
            jsonObject.put("posts_id", postId);
            // The single-argument URLEncoder.encode uses the platform's default charset.
            jsonObject.put("content", URLEncoder.encode(content));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_addComment).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {

                    Tips.hiddenWaitingTips(MatchWebViewActivity.this);
                    Tips.showTips(MatchWebViewActivity.this, "发布成功");
                    cancelDialog();
                    LiveWebBean bean = new LiveWebBean();
                    bean.content = content;
                    bean.nick_name = PersonSharePreference.getUserLogInId();
                    list.add(bean);
                    webAdapter.notifyItemInserted(list.size() - 1);
                    smoothMoveToPosition(list.size());

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                // On failure the waiting indicator is hidden and the error text shown; the dialog
                // stays open with the draft kept.
                Tips.hiddenWaitingTips(MatchWebViewActivity.this);
                Tips.showTips(MatchWebViewActivity.this, e.getMessage());
            }
        });

    }


    /**
     * Shared with RecyclerViewListener: move marks a pending alignment and mIndex holds its
     * target.
     */
    private boolean move = false;
    private int mIndex = 0;

    /**
     * Picks a strategy from the visible range; with rows 3 to 8 visible, n = 2 scrolls to the
     * position, n = 5 scrolls by child 2's top, and n = 10 scrolls toward it and sets move so the
     * listener aligns it once idle.
     */
    private void smoothMoveToPosition(int n) {
        mIndex = n;
        // Stops any running scroll so the visible positions read next describe a settled layout.
        listview.stopScroll();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (n <= firstItem) {            // on top of screen
            listview.smoothScrollToPosition(n);

        } else if (n <= lastItem) {    // on screen now
            int top = listview.getChildAt(n - firstItem).getTop();
            listview.smoothScrollBy(0, top);

        } else {                         // bottom of screen
            listview.smoothScrollToPosition(n);
            move = true;
        }

    }

    /**
     * Gathers add, remove and move requests in pending lists, then runPendingAnimations plays
     * removes, moves and adds as one-second animators; the running lists keep isRunning true until
     * the last animation ends, which then reports that all have finished. Change animations are
     * declined.
     */
    class MyItemAnimator extends SimpleItemAnimator {

        private ArrayList<RecyclerView.ViewHolder> mPendingAddHolders = new ArrayList<>();
        private ArrayList<RecyclerView.ViewHolder> mPendingRemoveHolders = new ArrayList<>();
        private ArrayList<MoveInfo> mPendingMoveHolders = new ArrayList<>();


        private ArrayList<RecyclerView.ViewHolder> mAddAnimtions = new ArrayList<>();
        private ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
        private ArrayList<MoveInfo> mMoveAnimtions = new ArrayList<>();

        @Override
        public void runPendingAnimations() {
            //1 处理待定的item动画，但是待定的item动画和新创建出来的item布局有差异，新建的有布局参数的影响
            // 待定的add和remove动画，是对于创建出来的item动画，但是有可能是要被删除的对象
            boolean isRemove = !mPendingRemoveHolders.isEmpty();
            boolean isMove = !mPendingMoveHolders.isEmpty();
            boolean isAdd = !mPendingAddHolders.isEmpty();
            // Nothing pending, so nothing to start.
            if (!isRemove && !isMove && !isAdd) {
                return;
            }
            //2 remove动画
            if (isRemove) {
                //创建remove动画
                Iterator<RecyclerView.ViewHolder> iterator = mPendingRemoveHolders.iterator();
                while (iterator.hasNext()) {
                    RecyclerView.ViewHolder holder = iterator.next();
                    animateRemoveImpl(holder);
                }
                mPendingRemoveHolders.clear();
            }
            //3 move动画
            if (isMove) {
                //创建move动画
                ArrayList<MoveInfo> moveList = new ArrayList();
                moveList.addAll(mPendingMoveHolders);
                mPendingMoveHolders.clear();
                Iterator<MoveInfo> iterator = moveList.iterator();
                while (iterator.hasNext()) {
                    MoveInfo moveInfo = iterator.next();
                    animateMoveImpl(moveInfo);
                }
                moveList.clear();
            }
            //4 add动画
            if (isAdd) {
                ArrayList<RecyclerView.ViewHolder> addList = new ArrayList();
                addList.addAll(mPendingAddHolders);
                mPendingAddHolders.clear();
                Iterator<RecyclerView.ViewHolder> iterator = addList.iterator();
                while (iterator.hasNext()) {
                    RecyclerView.ViewHolder holder = iterator.next();
                    animateAddImpl(holder);
                }
                addList.clear();
            }

        }

        private void animateAddImpl(RecyclerView.ViewHolder holder) {
            // Registered as running before it starts, so isRunning stays true until its end
            // listener removes it.
            mAddAnimtions.add(holder);
            View view = holder.itemView;

            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);

            objectAnimator.setDuration(1 * 1000);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchAddStarting(holder);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // A cancelled fade leaves the row fully visible rather than partly
                    // transparent.
                    view.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dispatchAddFinished(holder);
                    mAddAnimtions.remove(holder);
                    // Only the animation that empties every list reports all animations finished.
                    if (!isRunning()) {
                        dispatchAnimationsFinished();
                    }

                }
            });
            objectAnimator.start();
        }

        private void animateMoveImpl(MoveInfo moveInfo) {
            mMoveAnimtions.remove(moveInfo);
            View view = moveInfo.holder.itemView;
            // Slides from the offset set in animateMove back to zero, so the row moves from its
            // old spot to its new layout position.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
            objectAnimator.setDuration(1 * 1000);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchMoveStarting(moveInfo.holder);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dispatchMoveFinished(moveInfo.holder);
                    mMoveAnimtions.remove(moveInfo.holder);
                    if (!isRunning()) {
                        dispatchAnimationsFinished();
                    }
                }
            });
            objectAnimator.start();


        }

        private void animateRemoveImpl(RecyclerView.ViewHolder holder) {
            mRemoveAnimations.add(holder);
            final View view = holder.itemView;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f);
            objectAnimator.setDuration(1 * 1000);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    dispatchRemoveStarting(holder);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mRemoveAnimations.remove(holder);
                    // Alpha is reset after the fade-out so the view is visible when it is reused
                    // for another row.
                    view.setAlpha(1.0f);
                    dispatchRemoveFinished(holder);
                    if (!isRunning()) {
                        dispatchAnimationsFinished();
                    }
                }
            });

            objectAnimator.start();
        }

        @Override
        public boolean animateAdd(RecyclerView.ViewHolder viewHolder) {
            //将要创建的动画item设置为透明
            View view = viewHolder.itemView;
            // Kept invisible until runPendingAnimations starts its fade; returning true tells
            // RecyclerView to call runPendingAnimations.
            view.setAlpha(0);
            // 创建一个item动画 add待定动画容器
            mPendingAddHolders.add(viewHolder);
            return true;
        }

        @Override
        public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
            mPendingRemoveHolders.add(viewHolder);
            return true;
        }

        @Override
        public boolean animateMove(RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
            //增加待定动画item 相对于底部y坐标值
            View view = viewHolder.itemView;
            // Offsets the view so it still draws at its old spot after layout; with fromY 100,
            // translation 0 and toY 160 it gets translation -60 and later slides down 60 pixels.
            int addY = (int) (fromY + view.getTranslationY());
            view.setTranslationY(-(toY - addY));

            MoveInfo moveInfo = new MoveInfo(viewHolder, fromX, addY, toX, toY);
            mPendingMoveHolders.add(moveInfo);
            return true;
        }

        @Override
        public boolean animateChange(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1, int i, int i1, int i2, int i3) {
            // Returning false means changes are not animated.
            return false;
        }

        @Override
        public void endAnimation(RecyclerView.ViewHolder viewHolder) {

        }

        @Override
        public void endAnimations() {

        }

        @Override
        public boolean isRunning() {
            // True while any request is pending or any animation is still in flight.
            return !(mPendingAddHolders.isEmpty() && mPendingMoveHolders.isEmpty() && mPendingRemoveHolders.isEmpty() && mAddAnimtions.isEmpty() && mRemoveAnimations.isEmpty() && mMoveAnimtions.isEmpty());
        }

        @Override
        public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preInfo, @NonNull ItemHolderInfo postInfo) {
            return false;
        }

        /**
         * Bundles a moving holder with its start and end coordinates; only the holder is read
         * during the animation.
         */
        class MoveInfo {
            private android.support.v7.widget.RecyclerView.ViewHolder holder;
            private int fromX;
            private int fromY;
            private int toX;
            private int toY;

            public MoveInfo(
                    android.support.v7.widget.RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
                super();
                this.holder = holder;
                this.fromX = fromX;
                this.fromY = fromY;
                this.toX = toX;
                this.toY = toY;
            }
        }


    }
}
