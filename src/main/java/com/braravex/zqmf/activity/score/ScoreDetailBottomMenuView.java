/*
 * Builds the bottom action bar of a match-detail screen and routes its taps. The taps follow or
 * unfollow the match, open a bottom dialog of related entries, open an expert or recommendation
 * screen, or open a game web page. A host must call one of the setData overloads first, because
 * favMatch, onClick and the dialog code read the activity, bean and IDs that setData stores.
 * Tapping ll_share_zhuanq posts to MATCH_DIALOG through getTrainDataNew, which splits the reply
 * into ordered JSON items for ShowTrainNew. ShowTrainNew either builds a new dialog or refreshes
 * its existing adapter. The follow state lives in baseBean and flips only when the server answers
 * with code 9004.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.GameWebViewActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.mine.MemberClickDialog;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.activity.score.view.SpacesItemDecoration;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.adapter.DialogIndexAdapter;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.MatchJinghuaBean;
import com.braravex.zqmf.bean.MemberPayParamsModel;
import com.braravex.zqmf.bean.ProDialogBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MyShoopdailog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HallSeleotrCallBack side only matters through onSeleotrCallBack, which opens the forum page
 * for the entry stored in trainlbean by the last row tap.
 */
public class ScoreDetailBottomMenuView extends LinearLayout implements View.OnClickListener,HallSelectorCallBack.HallSeleotrCallBack {
    /**
     * Entries shown by ShowTrain's list. Row positions index into it, and its size decides between
     * the list and the no-data view and feeds the position strings of the two pattern buttons.
     */
    private ArrayList<TrainListBean.traonListBean> trainListBeans = new ArrayList<>();
        private Context mContext;
    private ImageView iv_match_focus, iv_share_zhuanq, score_licai, iv_fabu_auto, iv_voice;
    private TextView tv_new_notice, tv_comment_number;
    private LinearLayout rl_share_auto, ll_share_zhuanq, ll_score_detail_voice;
    /**
     * Entry from the most recent row tap in ShowTrain. The pay-success callback and
     * onSeleotrCallBack read it later, so it must outlive the click handler.
     */
    private TrainListBean.traonListBean trainlbean;
    /**
     * patterndan and patternduo are set by ShowTrain from entries whose pattern is "1" or "2".
     * match_id is remembered by getTrainDataNew so that RefreshTrai can request the same match
     * again.
     */
    private String patterndan, patternduo, match_id, minute;
    /**
     * dialogs always points at the most recently created dialog, which is the one RefreshTrai
     * checks and the close buttons dismiss.
     */
    private MyShoopdailog dialogs, dialogBy;
    /**
     * Time of the last tap inside the dialog, compared with the current time through
     * Tools.LongSpace to decide whether a tap is acted on.
     */
    private long last_time;
    AnimationDrawable animationDrawable = null;
    private TrainListBean trainListBean = null;
    private AdvertView adv_view;
    /**
     * Scanned by ShowTrain for pattern "1" and "2" entries, which decide whether the single and
     * multiple pattern buttons appear and what they say.
     */
    private ArrayList<TrainListBean.traonListBean> traonListBeans = new ArrayList<>();
    /**
     * Null until ShowTrainNew first builds a dialog. Once set, a call with flag false updates this
     * adapter instead of opening a new dialog.
     */
    private DialogIndexAdapter indexAdapter = null;
  /**
   * Set only by the MatchBaseAllBean overload of setData. iv_fabu_auto checks it for null, while
   * the dialog builders read the fee from it directly.
   */
  private MatchBaseAllBean baseAllBean;
    private LoginNewAccountdailog createdialog;
    private BoxReleaseDailog boxreleaseDailog;
    private MyViewOnClickLinstener myViewOnClickLinstener;
    public void setMyViewOnClickLinstener(MyViewOnClickLinstener myViewOnClickLinstener){
        this.myViewOnClickLinstener=myViewOnClickLinstener;
    }

    /**
     * Both constructors inflate the same layout, so the view works whether it is created in code
     * or from XML.
     */
    public ScoreDetailBottomMenuView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    public ScoreDetailBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    /**
     * The layout is inflated with this view as the attached root, so the findViewById calls on
     * this find its children. Five views get this class as click listener, and they are handled by
     * the switch in onClick.
     */
    private void initview() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.score_detail_bottom_menu, this);
        rl_share_auto = (LinearLayout) findViewById(R.id.rl_share_auto);
        tv_comment_number = (TextView) findViewById(R.id.tv_comment_number);
        iv_fabu_auto = (ImageView) findViewById(R.id.iv_fabu_auto);
        tv_new_notice = (TextView) findViewById(R.id.tv_new_notice);
        ll_share_zhuanq = (LinearLayout) findViewById(R.id.ll_share_zhuanq);
        score_licai = (ImageView) findViewById(R.id.iv_share_licai);
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        ll_score_detail_voice = (LinearLayout) findViewById(R.id.ll_score_detail_voice);
        ll_score_detail_voice.setOnClickListener(this);
        iv_fabu_auto.setOnClickListener(this);
        score_licai.setOnClickListener(this);
        rl_share_auto.setOnClickListener(this);
        ll_share_zhuanq.setOnClickListener(this);
        // Looked up on the inflated view, which is part of this view's own tree; it is the target
        // of setAnimation.
        iv_share_zhuanq = (ImageView) view.findViewById(R.id.iv_share_zhuanq);
        iv_match_focus = (ImageView) findViewById(R.id.iv_match_focus);
        iv_match_focus.setOnClickListener(this);
        // Created once with mode 1 and reused by every ShowTrain dialog.
        trainOpenAdapter = new TrainOpenAdapter(mContext, 1);
    }
    /**
     * Toggles the follow state. If is_focus is 1 it sends method 2 (unfollow), otherwise method 1
     * (follow). The icon changes at once, before the server replies, and the same state is
     * mirrored into ScoreDetailActivity3's chat bottom view through setAttImg. Nothing happens
     * while baseBean is null, that is, before setData.
     */
    private void favMatch(){
        if (baseBean != null) {
            if (baseBean.getIs_focus() == 1) {
                FocusMatch(2, 2, baseBean.get_id());
                iv_match_focus.setImageResource(R.drawable.match_un_focus);
                if(mActivity instanceof ScoreDetailActivity3){
                    if(((ScoreDetailActivity3) mActivity).mLiveChatBottomView!=null){
                        ((ScoreDetailActivity3) mActivity).mLiveChatBottomView.setAttImg(2);
                    }
                }
            } else {
                FocusMatch(2, 1, baseBean.get_id());
                iv_match_focus.setImageResource(R.drawable.match_focus);
                if(mActivity instanceof ScoreDetailActivity3){
                    if(((ScoreDetailActivity3) mActivity).mLiveChatBottomView!=null){
                        ((ScoreDetailActivity3) mActivity).mLiveChatBottomView.setAttImg(1);
                    }
                }
            }
        }
    }
    /**
     * Lets another view push the follow state in: 1 shows the followed icon, and any other value
     * shows the unfollowed one.
     */
    public void setAttImg(int att){
        iv_match_focus.setImageResource(att==1?R.drawable.match_focus:R.drawable.match_un_focus);
    }
    /**
     * Builds the follow request. type and method are sent only when positive, match_id only when
     * non-empty, and user_id always. expires comes from the stored push-time label: the five
     * recognised labels map to 1, 3, 7, 30 and -1 days. For example, the label "1周" sends expires
     * 7.
     */
    private void FocusMatch(int type, final int method, String match_id) {
        JSONObject object = new JSONObject();
        try {
            if (type > 0) {
                object.put("type", type);
            }
            if (method > 0) {
                object.put("method", method);
            }
            if (!TextUtils.isEmpty(match_id)) {
                object.put("match_id", match_id);
            }

            object.put("user_id", PersonSharePreference.getUserLogInId());
            String pushTimeText = PersonSharePreference.getPushTimeText();
            // -1 is both the default and the value kept for a non-empty label that matches none of
            // the five, so unknown labels are sent as -1.
            int expires = -1;
            if ("1天".equals(pushTimeText)) {
                expires = 1;
            } else if ("3天".equals(pushTimeText)) {
                expires = 3;
            } else if ("1周".equals(pushTimeText)) {
                expires = 7;
            } else if ("1个月".equals(pushTimeText)) {
                expires = 30;
            } else if ("永久".equals(pushTimeText)) {
                expires = -1;
            }
            // With an empty or null label the expires field is left out of the request entirely.
            if (!TextUtils.isEmpty(pushTimeText)) {
                object.put("expires", expires);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The response is parsed with Jackson into BaseBean. Any parse error is caught below and
        // only printed, leaving both is_focus and the already changed icon as they are.
        new VolleyTask(mContext, AppIntefaceUrlConfig.SCORE_INTEREST_URL).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String msg) {
                try {
                    BaseBean wbean = new ObjectMapper().readValue(msg, BaseBean.class);
                    // Only msg_code 9004 counts as success. Any other code shows a failure tip
                    // chosen by method and leaves is_focus unchanged.
                    if (wbean.getMsg_code().equals("9004")) {
                        if (method == 1) {
                            Tips.showTips((Activity) mContext, "已关注成功");
                        } else {
                            Tips.showTips((Activity) mContext, "已取消关注");
                        }
                        // is_focus is flipped rather than set from method, so the next favMatch
                        // call sends the opposite method.
                        if (baseBean.getIs_focus() == 1) {
                            baseBean.setIs_focus(0);
                        } else {
                            baseBean.setIs_focus(1);
                        }
                    } else {
                        if (method == 1) {
                            Tips.showTips((Activity) mContext, "关注失败");
                        } else {
                            Tips.showTips((Activity) mContext, "取消关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A network failure is only printed, with no tip shown to the user.
            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
            }
        });
    }

    private Activity mActivity;
    private MatchBaseBean baseBean;
    /**
     * These fields are set only by setData, and every click path reads them.
     */
    private String mStatus, mMatchID, mLottery_id,is_mf;

    /**
     * This overload does not touch baseAllBean, so it stays null unless the other overload ran
     * earlier. While it is null, the iv_fabu_auto tap does nothing.
     */
    public void setData(Activity activity, MatchBaseBean bean, String status, String matchID, String lottery_id,String IS_MF) {
        mActivity = activity;
        mStatus = status;
        baseBean = bean;
        mMatchID = matchID;
        mLottery_id = lottery_id;
        is_mf=IS_MF;
        setBottomMenu();
    }

    /**
     * baseBean is taken from bean.getData(), so bean must be non-null here. This is the overload
     * that enables the paths needing baseAllBean.
     */
    public void setData(Activity activity, MatchBaseAllBean bean, String status, String matchID, String lottery_id,String IS_MF) {
        mActivity = activity;
        mStatus = status;
        baseBean = bean.getData();
        baseAllBean = bean;
        mMatchID = matchID;
        mLottery_id = lottery_id;
        is_mf=IS_MF;
        setBottomMenu();
    }

    /**
     * Plays button_shake on iv_share_zhuanq and, when it ends, starts button_shake1. This chains
     * the two into one sequence. It loads the animations with mActivity, so it needs setData to
     * have run first.
     */
    public void setAnimation() {
        final Animation rotateAnimation = AnimationUtils
                .loadAnimation(mActivity, R.anim.button_shake);
        final Animation show = AnimationUtils.loadAnimation(mActivity,
                R.anim.button_shake1);

        // 必须要调用该方法当动画完成后保持动画最后所在的状态
        // 要不动画完成后就返回动画的初始状态了
        rotateAnimation.reset();
        // With fillAfter, each animation holds its final frame instead of snapping back when it
        // ends.
        rotateAnimation.setFillAfter(true);
        // 开始动画
        iv_share_zhuanq.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {


            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Resetting first makes button_shake1 start from its beginning if it has run
                // before.
                show.reset();
                show.setFillAfter(true);
                iv_share_zhuanq.startAnimation(show);
            }
        });

    }

    /**
     * Sets visibility from the stored bean. When the AndroidShow preference is "0", the essence
     * entry is hidden. Otherwise the entry and its badge show only when jinghua_count parses to a
     * value above 0. For example, "3" shows the badge "3" and "0" hides both. The game entry has
     * its own rule on the next lines, and the follow icon follows is_focus.
     */
    private void setBottomMenu() {
        if ("0".equals(PersonSharePreference.getAndroidShow())) {

            ll_share_zhuanq.setVisibility(View.GONE);
        } else {
            if (StrUtil.toInt(baseBean.getJinghua_count()) > 0) {
                ll_share_zhuanq.setVisibility(View.VISIBLE);
                tv_new_notice.setVisibility(View.VISIBLE);
                tv_new_notice.setText(baseBean.getJinghua_count());
            } else {
                tv_new_notice.setVisibility(View.GONE);
                ll_share_zhuanq.setVisibility(View.GONE);
            }
        }

        IntelligenceDetailBean.gameBean game = baseBean.getGame();
        // The game entry needs all three conditions: a game object, is_show equal to "1", and an
        // AndroidShow preference other than "0".
        if (game != null && !TextUtils.isEmpty(game.getIs_show()) && game.getIs_show().equals("1") && !PersonSharePreference.getAndroidShow().equals("0")) {
            rl_share_auto.setVisibility(View.VISIBLE);
        } else {
            rl_share_auto.setVisibility(View.GONE);
        }

        if (baseBean.getIs_focus() == 1) {
            iv_match_focus.setImageResource(R.drawable.match_focus);
        } else {
            iv_match_focus.setImageResource(R.drawable.match_un_focus);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Following requires login. When logged out, favMatch runs only from the login success
            // callback, and a failed login does nothing.
            case R.id.iv_match_focus:
                if (PersonSharePreference.isLogInState(mActivity)) {
                    favMatch();
                } else {
                    LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            favMatch();
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
                break;
            // The request runs only when isClickAllowed returns true, which is the same gate
            // used by the other buttons. Passing true forces a new dialog each time.
            case R.id.ll_share_zhuanq:
                if (com.braravex.zqmf.branch.util.Tools.isClickAllowed()) {
                    getTrainData(mMatchID, true);
                }
                break;


            // Needs baseBean. When is_expert is "1" it opens the VIP detail page for expert_id,
            // otherwise the new VIP page titled with expert_title.
            case R.id.iv_share_licai:
                if (com.braravex.zqmf.branch.util.Tools.isClickAllowed() && baseBean != null) {
                    if (!TextUtils.isEmpty(baseBean.getIs_expert()) && baseBean.getIs_expert().equals("1")) {
                        RDMarketsVipDetailsActivity.show(mActivity, baseBean.getExpert_id(), false);
                    } else {
                        RDMarketsNewVipActivity.show(mActivity, baseBean.getExpert_title());
                    }
                }
                break;
            case R.id.iv_fabu_auto:
             // Runs only after the MatchBaseAllBean overload of setData, because it passes
             // baseAllBean and values from its data on to RecommendBoxActivity.
             if (Tools.isClickAllowed()&&baseAllBean!=null&&baseAllBean.getData()!=null){
                    RecommendBoxActivity.show(mActivity, 0, baseAllBean.getData().getGsm_match_id(), baseAllBean, baseAllBean.getData().getLottery_id());
                }
                break;
            // Opening the game page requires login. Once logged in, it opens GameWebViewActivity
            // with the game's text and url. The ad log entry below is written on every tap,
            // including taps where login is still pending or is cancelled.
            case R.id.rl_share_auto:
                if (!PersonSharePreference.isLogInState(mContext)) {
                    LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            IntelligenceDetailBean.gameBean game = baseBean.getGame();
                            GameWebViewActivity.show((Activity) mContext, game.getTxt(), game.getUrl());
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    IntelligenceDetailBean.gameBean game = baseBean.getGame();
                    GameWebViewActivity.show((Activity) mContext, game.getTxt(), game.getUrl());
                }
                AdLogUtil.getInstance().addAdLog((Activity) getContext(), "post_to_game", "", "", "");
                break;
        }
    }






    /**
     * Thin entry point. flag true comes from the user's tap and forces a new dialog. flag false
     * comes from RefreshTrai and lets ShowTrainNew reuse its adapter.
     */
    public void getTrainData(String matchid, boolean flag) {
        getTrainDataNew(matchid, flag);
    }


    /**
     * Stores matchid for RefreshTrai, then posts user_id and match_id to MATCH_DIALOG. On success
     * the same response string is parsed twice: by Jackson, to build the DialogContent list, and
     * as a JSONObject, for the ordered item array in ShowTrainNew.
     */
    public void getTrainDataNew(String matchid, final boolean flag) {
        match_id = matchid;
        JSONObject param = new JSONObject();
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("match_id", matchid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new VolleyTask(mContext, AppIntefaceUrlConfig.MATCH_DIALOG).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String msg) {
                // Any exception from parsing, or from iterating a list that is absent, is caught
                // and printed. In that case no dialog is shown or refreshed.
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    MatchJinghuaBean bean = mapper.readValue(msg, MatchJinghuaBean.class);
                    if (bean != null) {
                        bean.getLotteryDealer();
                        List<ProDialogBean.DialogContent> contentList = new ArrayList<>();
                        List<ProDialogBean.DialogContent> innerContent = new ArrayList<>();
                        TrainListBean bean1 = bean.getLotteryDealer();
                        if (bean1 != null) {
                            List<TrainListBean.traonListBean> listBeens = bean1.getData();
                            // Dealer items with a non-empty pattern_text go to contentList, and
                            // all others go to innerContent, each tagged popups_type 3. For
                            // example, 2 dealer items (one with pattern_text) and 3 newInfo items
                            // give contentList 1 entry and innerContent 4.
                            for (TrainListBean.traonListBean listBean : listBeens) {
                                ProDialogBean.DialogContent content = new ProDialogBean.DialogContent();
                                content.popups_type = 3;
                                content.id = listBean.getId();
                                if (!TextUtils.isEmpty(listBean.getPattern_text())) {
                                    contentList.add(content);
                                } else {
                                    innerContent.add(content);
                                }
                            }
                        }

                        List<CircleIntelligenceMsgBean> msgBeans = bean.getNewInfo();
                        // newInfo items are appended after the dealer items and tagged popups_type
                        // 2, matching the order ShowTrainNew uses for its JSON array.
                        for (CircleIntelligenceMsgBean msgBean : msgBeans) {
                            ProDialogBean.DialogContent content = new ProDialogBean.DialogContent();
                            content.popups_type = 2;
                            content.id = msgBean.getId();
                            innerContent.add(content);
                        }

                        JSONObject jObject = new JSONObject(msg);
                        // Only innerContent is handed on; contentList stays local to this
                        // callback.
                        ShowTrainNew(innerContent, jObject, flag);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips(mActivity, e.getMessage());
            }
        });
    }

    /**
     * Builds a bottom dialog from train_open2_dialog. It has a list of trainListBeans with a jump
     * footer row, single and multiple pattern buttons, and a no-data view with retry. Row and
     * button taps are throttled through last_time and open forum pages or TrainClickListener. It
     * reads trainListBean and baseAllBean, so both must be set before it runs.
     */
    private void ShowTrain() {
        dialogs = new MyShoopdailog(mActivity);
        dialogs.showDialog(R.layout.train_open2_dialog, 0, 0);
        dialogs.setCanceledOnTouchOutside(true);
        Window window = dialogs.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // With BOTTOM gravity, y is the offset up from the bottom edge, so the dialog sits 125
        // pixels above the screen bottom at full width.
        lp.y = 125;
        lp.width = LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        adv_view = (AdvertView) dialogs.findViewById(R.id.adv_view);
        // The ad view is given its image source and then hidden with StrUtil.hideView.
        adv_view.setImageUrl(mActivity, 14, 0);
        StrUtil.hideView(adv_view);
        ImageView colse = (ImageView) dialogs.findViewById(R.id.im_colse);
        final ListView listView = (ListView) dialogs.findViewById(R.id.listView_train);
        final TextView tv_1 = (TextView) dialogs.findViewById(R.id.tv_single);
        final TextView tv_more = (TextView) dialogs.findViewById(R.id.tv_more);
        LoadingView loadingView = (LoadingView) dialogs.findViewById(R.id.loadingview);

        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through RefreshTrai, which requests again only while the current
                // dialog is showing.
                RefreshTrai();
            }
        });
        loadingView.setNoDataText(R.string.no_data);
        tv_1.setVisibility(View.GONE);
        tv_more.setVisibility(View.GONE);

        View v = View.inflate(mActivity, R.layout.train_open2_dialog_item, null);
        // The footer is added before setAdapter is called further down; older ListView versions
        // reject footers added after an adapter is set.
        listView.addFooterView(v);
        RelativeLayout rl_Jump = (RelativeLayout) listView.findViewById(R.id.rl_Jump);
        TextView tv_Jump = (TextView) listView.findViewById(R.id.tv_Jump);
        // The jump row shows only when jump_square.hide is "1". When jump_square is null, the row
        // keeps the layout's own visibility.
        if (trainListBean.getJump_square() != null) {
            if (trainListBean.getJump_square().getHide().equals("1")) {
                rl_Jump.setVisibility(View.VISIBLE);
                tv_Jump.setText(trainListBean.getJump_square().getValue());
            } else {
                rl_Jump.setVisibility(View.GONE);
            }
        }

        rl_Jump.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String h5_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
                MyWebViewForumActivity.show(mActivity, h5_url, 4, "", "", "", "1", PersonSharePreference.getUserLogInId());
            }
        });
        // An empty list hides the ListView and shows the no-data state. Otherwise the loading view
        // is hidden.
        if (trainListBeans.size() < 1) {
            listView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showNoData();

        } else {
            listView.setVisibility(View.VISIBLE);
            loadingView.hiddenLoadingView();
        }
        // An entry with pattern "1" reveals the single button and one with pattern "2" reveals the
        // multiple button. If several entries share a pattern, the last one's text wins.
        for (int i = 0; i < traonListBeans.size(); i++) {
            if (traonListBeans.get(i).getPattern().equals("1")) {
                patterndan = traonListBeans.get(i).getPattern();
                tv_1.setVisibility(View.VISIBLE);
                tv_1.setText(traonListBeans.get(i).getPattern_text());
            } else if (traonListBeans.get(i).getPattern().equals("2")) {
                patternduo = traonListBeans.get(i).getPattern();
                tv_more.setVisibility(View.VISIBLE);
                tv_more.setText(traonListBeans.get(i).getPattern_text());

            }
        }


        listView.setAdapter(trainOpenAdapter);
        // The fee comes from baseAllBean.getData(), so this dialog needs the MatchBaseAllBean
        // overload of setData.
        trainOpenAdapter.setList(trainListBeans, baseAllBean.getData().getMofang_fee());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position,
                                    long arg3) {
                // A position equal to the list size is the footer row, which has its own click
                // handler, so it is ignored here.
                if (trainListBeans.size() == position) {
                    return;
                }
                trainlbean = trainListBeans.get(position);

                // A tap is acted on only when Tools.LongSpace accepts the gap since last_time.
                // last_time is updated in both branches, so each rejected tap also restarts the
                // interval.
                if (com.braravex.zqmf.branch.util.Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    // A logged-out user is sent to login. On success a LuckDrawEventBean(4, "1")
                    // is posted on the UI thread through EventBus, rather than the tapped entry
                    // being opened.
                    if (!PersonSharePreference.isLogInState(mActivity)) {
                        LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new LuckDrawEventBean(4, "1"));
                                    }
                                });
                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    } else if ((trainlbean.getMgr_super() != null && trainlbean.getMgr_super().free != null) || PersonSharePreference.getIntmes("vip_member_show")==1) {
                        if (trainlbean.getType() != null && trainlbean.getType().equals("2")){
                            if ((trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4")) || StrUtil.isNotEmpty(trainlbean.getIs_auth()) && StrUtil.toInt(trainlbean.getIs_auth())>0){
                                // 跳wap话题详情
                                MyWebViewForumActivity.show(mActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), trainlbean.getTopic_id());
                            }else {
                                // 跳wap竞猜列表
                                MyWebViewForumActivity.show(mActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());
                            }
                        }else {
                            new TrainClickListener(mActivity, trainlbean.getId(), mMatchID, baseAllBean.getData().getGsm_league_id(), (position + 2) + "", "").onClick();
                        }
                    } else {
                    // The paid path acts only when player_cost is present. It builds pay
                    // parameters from the entry's user_id, id, 3, cost c and super-member data.
                    // After payment succeeds, it routes exactly as the free path does.
                    if (trainlbean.getPlayer_cost() != null) {
                            MemberPayParamsModel paramsModel = new MemberPayParamsModel.Builder(trainlbean.getUser_id(), trainlbean.getId(), 3, trainlbean.getPlayer_cost().getC()).buildParamsBySuperMember(trainlbean.getMgr_super());
                        Tools.clickVipMember((Activity) getContext(), paramsModel, new MemberClickDialog.PayBackListener() {
                            @Override
                            public void success() {
                                if (trainlbean.getType() != null && trainlbean.getType().equals("2")){
                                    if ((trainlbean.getJoin_type() != null && trainlbean.getJoin_type().equals("4")) || StrUtil.isNotEmpty(trainlbean.getIs_auth()) && StrUtil.toInt(trainlbean.getIs_auth())>0){
                                        // 跳wap话题详情
                                        MyWebViewForumActivity.show(mActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_topic, "", "", "", "1", PersonSharePreference.getUserLogInId(), trainlbean.getTopic_id());
                                    }else {
                                        // 跳wap竞猜列表
                                        MyWebViewForumActivity.show(mActivity, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());
                                    }
                                }else {
                                    new TrainClickListener(mActivity, trainlbean.getId(), mMatchID, baseAllBean.getData().getGsm_league_id(), (position + 2) + "", "").onClick();
                                }
                            }
                        });
                        }
                    }
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        // Dismisses whatever dialogs refers to, which is the most recently created dialog.
        colse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogs.dismiss();
            }
        });
        // Opens TrainClickListener with an empty id, patterndan, and a position string of list
        // size + 1; with 4 entries it passes "5". It uses the same LongSpace throttle as the rows.
        tv_1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (com.braravex.zqmf.branch.util.Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    new TrainClickListener(mActivity, "", mMatchID, baseAllBean.getData().getGsm_league_id(), (trainListBeans.size() + 1) + "", patterndan).onClick();
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
        // Same throttle, with a position string of list size + 2; with 4 entries it passes "6".
        tv_more.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                    new TrainClickListener(mActivity, "", mMatchID, baseAllBean.getData().getGsm_league_id(), (trainListBeans.size() + 2) + "", patterndan).onClick();
                } else {
                    last_time = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * Created in initview and kept for the view's lifetime, so each ShowTrain dialog rebinds the
     * same adapter.
     */
    private TrainOpenAdapter trainOpenAdapter;

    /**
     * Converts the raw response into one ordered JSON array. Dealer items with a missing or empty
     * pattern_text come first. Items with non-empty pattern_text are collected into Recommend and
     * do not enter LotteryDealer. newInfo items follow. For example, 3 dealer items (one with
     * pattern_text) and 2 newInfo items give indexes 0–1 for dealer items and 2–3 for newInfo.
     */
    private void ShowTrainNew(List<ProDialogBean.DialogContent> list, JSONObject jsonObject, boolean flag) {
        JSONArray LotteryDealer = new JSONArray();
        JSONArray newInfo = new JSONArray();
        JSONArray Recommend = new JSONArray();
        JSONArray Ordinary = new JSONArray();
        if (!jsonObject.isNull("lotteryDealer")) {
            JSONObject object = jsonObject.optJSONObject("lotteryDealer");
            if (!object.isNull("data")) {
                JSONArray array = object.optJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        try {
                            JSONObject itemJ = array.optJSONObject(i);
                            // An item that lacks pattern_text, or has it as JSON null, is treated
                            // as ordinary, the same as an empty string.
                            if (itemJ != null && !itemJ.isNull("pattern_text")) {
                                String pattern_text = itemJ.getString("pattern_text");
                                if (StrUtil.isNotEmpty(pattern_text)) {
                                    //推荐队列
                                    Recommend.put(array.optJSONObject(i));
                                } else {
                                    //普通队列
                                    Ordinary.put(array.optJSONObject(i));
                                }
                            } else {
                                Ordinary.put(array.optJSONObject(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    //先显示普通队列
                    for (int i = 0; i < Ordinary.length(); i++) {
                        try {
                            // Copying by index keeps the ordinary items in their response order at
                            // the start of the array.
                            LotteryDealer.put(i, Ordinary.optJSONObject(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
        if (!jsonObject.isNull("newInfo")) {
            JSONArray array1 = jsonObject.optJSONArray("newInfo");
            if (Ordinary != null && array1.length() > 0) {
                for (int i = 0; i < array1.length(); i++) {
                    try {
                        // Indexing starts after the dealer items so that newInfo items always
                        // follow them. If lotteryDealer is absent, Ordinary stays empty and
                        // newInfo starts at index 0.
                        LotteryDealer.put(Ordinary.length() + i, array1.optJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // A user tap (flag true), or the first call ever, builds a fresh dialog and adapter. A
        // refresh with an existing adapter only rebinds data. So repeated taps stack new dialogs,
        // while retry refreshes in place.
        if (flag || indexAdapter == null) {
            dialogs = new MyShoopdailog(mActivity);
            dialogs.showDialog(R.layout.train_open3_dialog, 0, 0);
            dialogs.setCanceledOnTouchOutside(true);
            Window window = dialogs.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // Same placement as ShowTrain: anchored to the bottom, raised 125 pixels and full
            // width.
            lp.y = 125;
            lp.width = LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            ImageView closeBtn = (ImageView) dialogs.findViewById(R.id.im_colse);
            TextView tv_menu_2 = (TextView) dialogs.findViewById(R.id.tv_menu_2);
            LoadingView loadingView = (LoadingView) dialogs.findViewById(R.id.loadingview);
            loadingView.setOnClick(new LoadingView.LoadingClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshTrai();
                }
            });
            loadingView.setNoDataText(R.string.no_data);

            RecyclerView recyler_pro_dialog = (RecyclerView) dialogs.findViewById(R.id.recyler_pro_dialog);
            // The adapter receives both the DialogContent list and the JSON array. The fee comes
            // from baseAllBean, which must already be set.
            indexAdapter = new DialogIndexAdapter(mActivity, list);
            recyler_pro_dialog.setLayoutManager(new LinearLayoutManager(mActivity));
            recyler_pro_dialog.addItemDecoration(new SpacesItemDecoration(10));
            indexAdapter.setList(LotteryDealer, 1, baseAllBean.getData().getMofang_fee());
            recyler_pro_dialog.setAdapter(indexAdapter);
            closeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener dismisses whatever dialogs refers to when it fires, which may
                    // be a newer dialog than the one this button belongs to.
                    if (dialogs != null) {
                        dialogs.dismiss();
                    }

                }
            });
        } else {
            // The refresh path updates the existing adapter with the new array and list without
            // touching the dialog itself.
            indexAdapter.setList(LotteryDealer, 1, baseAllBean.getData().getMofang_fee());
            indexAdapter.setData(list);
        }
    }

    /**
     * Ignores both arguments and opens the forum intro page for trainlbean, which stays null until
     * a row has been tapped in ShowTrain.
     */
    @Override
    public void onSeleotrCallBack(int selotr, int type) {
        String h5_url = PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url);
        MyWebViewForumActivity.show(mActivity, h5_url, MyWebViewForumActivity.h5_type_forum_intro, "", "", trainlbean.getId(), "1", PersonSharePreference.getUserLogInId());
    }


    /**
     * Requests again only while a dialog exists and is showing, using the stored match_id. flag
     * false lets ShowTrainNew refresh its existing adapter.
     */
    public void RefreshTrai() {
        if (dialogs != null && dialogs.isShowing()) {
            getTrainData(match_id, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

    /**
     * Callback type stored by setMyViewOnClickLinstener, taking an int method code.
     */
    public interface MyViewOnClickLinstener{
        void onClick(int method);
    }
}
