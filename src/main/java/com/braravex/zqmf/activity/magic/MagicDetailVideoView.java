/*
 * Shows a video player above a horizontal strip of clips, picks each clip's HD or LD address
 * depending on whether the network type is "WIFI", and can advance through the list on its own.
 * setDataForView must run first: it stores the activity and list, fills the strip, sets up the
 * unlock button and a progress listener, and registers the jcBuriedPointStandard callbacks that
 * drive advancing. Those callbacks and listeners share playIndex, isLoopPlay, video_type and
 * is_first_total_time. A video_type of "1" shows a trial-time tip, suppresses the next-up tip and
 * reveals the charge panel when playback completes. On a non-WIFI start, showDialog pauses
 * playback and asks once.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.PayMagicClickLister;
import com.braravex.zqmf.branch.net.NetworkManager;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.MyHorizontalListView;

import fm.jiecao.jcvideoplayer_lib.JCBuriedPointStandard;
import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class MagicDetailVideoView extends LinearLayout implements View.OnClickListener {
    /**
     * Clips from the last setDataForView call; the strip's click listener, the progress listener
     * and onAutoComplete all index into this list by playIndex or by list position.
     */
    private List<EPBasicBean.zqmf_videoBean> myVideos;
    private MagicDetailVideoAdapter galleryAdapter;
    /**
     * Position in myVideos of the clip loaded in the player; set by strip clicks and incremented
     * by onAutoComplete.
     */
    private int playIndex = 0;
    private Context mContext;
    private JCVideoPlayerStandard jcVideoPlayerStandard;
    private MyHorizontalListView hls_video_list;
    private TextView tv_next_tips, tv_lock_tips, tv_look_star_msg, tv_unlock_money, tv_look_end_msg;
    private LinearLayout ll_video, ll_charge_video;
    private RelativeLayout rl_title;
    /**
     * Whether finishing the current clip should load the next one; also gates the next-up tip in
     * the progress listener.
     */
    private boolean isLoopPlay;
    /**
     * Set after the first progress tick following a start, so the trial tip and seek-bar setup run
     * once per start; cleared by the start callbacks and by nextPlay.
     */
    private boolean is_first_total_time;
    private String video_type = "0";//是否是付费视频，默认0，免费
    /**
     * Needed as a window owner for the login screen and the network dialog; only assigned in
     * setDataForView, so showDialog depends on that call having happened.
     */
    private Activity mActivity;
    public MagicDetailVideoView(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public MagicDetailVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }


    private Button btn_unlock;

    /**
     * The layout is inflated with this view as its attached parent, so findViewById on either this
     * or the returned view finds the same children.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.magic_fragment_video, this, true);
        jcVideoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.custom_videoplayer_standard);
        hls_video_list = (MyHorizontalListView) findViewById(R.id.hls_video_list);
        ll_video = (LinearLayout) view.findViewById(R.id.ll_video);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        tv_next_tips = (TextView) view.findViewById(R.id.tv_next_tips);
        tv_lock_tips = (TextView) view.findViewById(R.id.tv_lock_tips);
        ll_charge_video = (LinearLayout) findViewById(R.id.ll_charge_video);
        tv_look_star_msg = (TextView) view.findViewById(R.id.tv_look_star_msg);
        tv_unlock_money = (TextView) view.findViewById(R.id.tv_unlock_money);
        tv_look_end_msg = (TextView) view.findViewById(R.id.tv_look_end_msg);
        btn_unlock = (Button) view.findViewById(R.id.btn_unlock);
    }

    /**
     * Describe:设置数据到view中
     */
    public void setDataForView(Activity activity, List<EPBasicBean.zqmf_videoBean> myVideos, final EPInternalPriceBean mEPInternalPriceBean) {
        // The list must be non-null; an empty list hides the whole view and returns before any
        // listener or adapter is set.
        mActivity = activity;
        if (myVideos.size() < 1) {
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }
        // With one clip there is nothing to pick, so the strip is hidden.
        if (myVideos.size() == 1) {
            hls_video_list.setVisibility(GONE);
        } else {
            hls_video_list.setVisibility(VISIBLE);
        }
        // The charge panel is reset on every call so a panel or click handler from an earlier clip
        // list does not carry over.
        ll_charge_video.setVisibility(GONE);
        ll_charge_video.setOnClickListener(null);
        if (mEPInternalPriceBean != null) {
            // Errors while reading the price bean are caught here so the player and list setup
            // below still run.
            try {
                String magiccube_alert_text = mEPInternalPriceBean.getMagiccube_alert_text();
                if (!TextUtils.isEmpty(magiccube_alert_text)) {
                    // The alert text is split on the literal "ds"; for "ABdsCD" the parts are "AB"
                    // and "CD", set as the start and end messages. With fewer than two parts
                    // neither label is changed, and parts after the second are ignored.
                    String[] strings = magiccube_alert_text.split("ds");
                    if (strings != null && strings.length > 1) {
                        tv_look_star_msg.setText(strings[0]);
                        tv_look_end_msg.setText(strings[1]);
                    }
                }
                tv_unlock_money.setText(mEPInternalPriceBean.getMofang_fee());
                btn_unlock.setText(mEPInternalPriceBean.getMagiccube_click_open());
                btn_unlock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment flow runs only when Tools.isClickAllowed returns true.
                        if (Tools.isClickAllowed()) {
                            // A logged-out user is sent to login first and the payment starts only
                            // from the success callback; a failed login does nothing.
                            if (!PersonSharePreference.isLogInState(mActivity)) {
                                LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                                    @Override
                                    public void success() {
                                        new PayMagicClickLister(mContext, mEPInternalPriceBean).onClick(mContext.getResources().getString(R.string.mf_pay_video));
                                    }

                                    @Override
                                    public void onFail() {

                                    }
                                });
                            } else {
                                new PayMagicClickLister(mContext, mEPInternalPriceBean).onClick(mContext.getResources().getString(R.string.mf_pay_video));
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.myVideos = myVideos;
        galleryAdapter = new MagicDetailVideoAdapter(mContext);
        hls_video_list.setAdapter(galleryAdapter);
        galleryAdapter.setList(myVideos);
        String url;
        // Only the first clip is prepared here. Looping is on only when the network type is "WIFI"
        // and there are at least two clips; otherwise the LD address is used and looping stays
        // off.
        if ("WIFI".equals(NetworkManager.GetNetworkType())) {
            url = myVideos.get(0).getHd();
            if (this.myVideos.size() > 1) {
                isLoopPlay = true;
            } else {
                isLoopPlay = false;
            }
        } else {
            url = myVideos.get(0).getLd();
            isLoopPlay = false;
        }
        video_type = this.myVideos.get(0).getType();
        // The tip is emptied so the progress listener fills it for the new clip.
        tv_lock_tips.setText("");
        jcVideoPlayerStandard.setUp(url, "");
        GlideImageUtil.getInstance().glideLoadImage(mContext, myVideos.get(0).getPic(), jcVideoPlayerStandard.ivThumb);
        // A tap loads the chosen clip without starting it and makes it the current index. Looping
        // is on unless it is the last clip: with three clips, position 1 gives true and position 2
        // gives false. Unlike the first setup, the network type does not affect looping here.
        hls_video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String urlNew;
                if ("WIFI".equals(NetworkManager.GetNetworkType())) {
                    urlNew = MagicDetailVideoView.this.myVideos.get(position).getHd();
                } else {
                    urlNew = MagicDetailVideoView.this.myVideos.get(position).getLd();
                }
                ll_charge_video.setVisibility(GONE);
                playIndex = position;
                //是否是付费视频
                video_type = MagicDetailVideoView.this.myVideos.get(position).getType();
                tv_lock_tips.setText("");
                if (playIndex < MagicDetailVideoView.this.myVideos.size() - 1) {
                    isLoopPlay = true;
                } else {
                    isLoopPlay = false;
                }
                jcVideoPlayerStandard.setUp(urlNew, "");
                GlideImageUtil.getInstance().glideLoadImage(mContext, MagicDetailVideoView.this.myVideos.get(position).getPic(), jcVideoPlayerStandard.ivThumb);
                Logger.i("info", "======playIndex=" + playIndex + "==isLoopPlay=" + isLoopPlay + "==video_type=" + video_type);
            }
        });
        // The callbacks are registered through the player class's static setter rather than on
        // this player instance.
        JCVideoPlayerStandard.setJcBuriedPointStandard(jcBuriedPointStandard);
        jcVideoPlayerStandard.setMyView(tv_lock_tips);
        jcVideoPlayerStandard.setMyChangeTimeListener(new JCVideoPlayerStandard.myChangeTimeListener() {
            @Override
            public void getChangTime(int currentTime, int totalTime) {
              // Runs only on the first tick after a start. For type "1" the tip shows the total
              // length in whole seconds, so a totalTime of 30000 ms shows 30.
              if (MagicDetailVideoView.this.myVideos != null && !is_first_total_time) {

                        if ("1".equals(video_type)) {
                            tv_lock_tips.setText("您可以免费试看" + totalTime / 1000 + "秒");
                            tv_lock_tips.setVisibility(VISIBLE);
                        } else {
                            tv_lock_tips.setVisibility(GONE);
                        }
                        jcVideoPlayerStandard.setSkProgress(true);
                        is_first_total_time = true;
                    }
                 // The next-up tip only applies when there are at least two clips and the current
                 // clip is not type "1".
                 if (MagicDetailVideoView.this.myVideos == null || MagicDetailVideoView.this.myVideos.size() < 2) {
                    return;
                }
                if ("1".equals(video_type)) {
                    return;
                }
                //还有10s的时候
                int row = (totalTime - currentTime) / 1000;
                Logger.i("info", "======setMyChangeTimeListener=" + currentTime + "==totalTime=" + totalTime + "==row=" + row + "=isLoopPlay=" + isLoopPlay + "==vistips=" + tv_next_tips.getVisibility());
                // The visibility check makes the tip appear once per clip; it stays up until
                // onAutoComplete hides it.
                if (row <= 10 && isLoopPlay && View.GONE == tv_next_tips.getVisibility()) {
                    int nextPlay = playIndex + 1;
                    if (nextPlay < MagicDetailVideoView.this.myVideos.size()) {
                        tv_next_tips.setVisibility(VISIBLE);
                        tv_next_tips.setText("即将播放:" + MagicDetailVideoView.this.myVideos.get(nextPlay).getTitle());
                    } else {
                        tv_next_tips.setVisibility(GONE);
                    }
                }
            }
        });
    }

    /**
     * Hands an outside view to the player through the same setter used for the lock tip in
     * setDataForView.
     */
    public void goneView(View v) {
        Logger.i("info", "=====goneView=====v=");
        jcVideoPlayerStandard.setMyView(v);
    }

    /**
     * Player callbacks. Most only log; the start callbacks reset the first-tick flag, and
     * onAutoComplete drives the advance to the next clip.
     */
    JCBuriedPointStandard jcBuriedPointStandard = new JCBuriedPointStandard() {
        @Override
        public void onClickStartThumb(String url, Object... objects) {
            Log.i("Buried_Point", "onClickStartThumb title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
            // Clearing the flag makes the next progress tick re-run the trial tip and seek-bar
            // setup for this start.
            jcVideoPlayerStandard.setSkProgress(false);
            is_first_total_time=false;
        }

        @Override
        public void onClickBlank(String url, Object... objects) {
            Log.i("Buried_Point", "onClickBlank title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickBlankFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onClickBlankFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickStartIcon(String url, Object... objects) {
            Log.i("Buried_Point", "onClickStartIcon title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
            jcVideoPlayerStandard.setSkProgress(false);
            is_first_total_time=false;
            // Starting from the play icon also runs the network check, which can pause playback
            // and show a dialog.
            showDialog();


        }

        @Override
        public void onClickStartError(String url, Object... objects) {
            Log.i("Buried_Point", "onClickStartError title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickStop(String url, Object... objects) {
            Log.i("Buried_Point", "onClickStop title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);

        }

        @Override
        public void onClickStopFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onClickStopFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickResume(String url, Object... objects) {
            Log.i("Buried_Point", "onClickResume title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickResumeFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onClickResumeFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickSeekbar(String url, Object... objects) {
            Log.i("Buried_Point", "onClickSeekbar title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onClickSeekbarFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onClickSeekbarFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onAutoComplete(String url, Object... objects) {
            Log.i("Buried_Point", "onAutoComplete title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);

            Logger.i("Buried_Point", "=====isLoopPlay=" + isLoopPlay + "==playIndex=" + playIndex + "==myVideos.size()=" + myVideos.size());
            // A type "1" clip ends by revealing the charge panel and never advances.
            if ("1".equals(video_type)) {
                ll_charge_video.setVisibility(VISIBLE);
                return;
            }
            ll_charge_video.setVisibility(GONE);
            tv_next_tips.setVisibility(GONE);
            // Without looping the player stays on the finished clip.
            if (!isLoopPlay) {
                return;
            }
            // Advances only while a next clip exists: with three clips, playIndex 0 becomes 1 and
            // the clip at 1 is loaded. isLoopPlay is not recomputed here.
            if (playIndex + 1 < myVideos.size()) {
                playIndex++;
                // The next clip is loaded from its HD address whatever the network type.
                String nextUrl = myVideos.get(playIndex).getHd();
                video_type = myVideos.get(playIndex).getType();
                jcVideoPlayerStandard.setUp(nextUrl, "");
                GlideImageUtil.getInstance().glideLoadImage(mContext, myVideos.get(playIndex).getPic(), jcVideoPlayerStandard.ivThumb);
                // Only on "WIFI" is the state set and an automatic start scheduled; on other
                // networks the next clip waits for the user to start it.
                if ("WIFI".equals(NetworkManager.GetNetworkType())) {
                    jcVideoPlayerStandard.setStateAndUi(4);
                    nextPlay();
                }
            }

        }

        @Override
        public void onAutoCompleteFullscreen(String url, Object... objects) {
            // Fullscreen completion only toggles the charge panel and the next-up tip; it never
            // loads another clip.
            Log.i("Buried_Point", "onAutoCompleteFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
            try {
                if ("1".equals(video_type)) {
                    ll_charge_video.setVisibility(VISIBLE);
                    return;
                }
                ll_charge_video.setVisibility(GONE);
                tv_next_tips.setVisibility(GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onEnterFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onEnterFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);
        }

        @Override
        public void onQuitFullscreen(String url, Object... objects) {
            Log.i("Buried_Point", "onQuitFullscreen title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url);

        }
    };

    private void nextPlay() {
        // A Handler made with no arguments posts to the current thread's looper, so the runnable
        // runs on the thread that completed playback.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                is_first_total_time = false;
                // After 500 ms, performs a click on the player's thumbnail view. Clearing the flag
                // first lets the new clip's first tick set its trial tip again.
                jcVideoPlayerStandard.ivThumb.performClick();
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns without a dialog once the user has confirmed before (stored as "1") or when the
     * network type is "WIFI".
     */
    private void showDialog() {
        try {
            if ("1".equals(PersonSharePreference.getStringMes(PersonSharePreference.is_wifi_show_dialog))) {
                return;
            }
            if ("WIFI".equals(NetworkManager.GetNetworkType())) {
                return;
            }
            try {
                // When the player's state is 2, the shared media player is paused and the player's
                // UI state is changed. Errors here are caught so the dialog can still be shown.
                if (jcVideoPlayerStandard != null && jcVideoPlayerStandard.CURRENT_STATE == 2) {
                    JCMediaManager.intance().mediaPlayer.pause();
                    jcVideoPlayerStandard.setStateAndUi(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // No dialog is shown if the activity is already finishing.
            if (mActivity.isFinishing()) {
                return;
            }
            AlertDialog ad = new AlertDialog.Builder(mActivity, R.style.mydialog).setTitle("提示").setMessage("你正在非WIFI环境下，跑视频会有点费！是否继续(不再提示)").
                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            // Confirming stores "1" so every later call returns early; cancelling
                            // only dismisses and leaves playback where the check above left it.
                            PersonSharePreference.setStringMes(PersonSharePreference.is_wifi_show_dialog, "1");
                        }
                    }).
                    setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).create();
            // The dialog cannot be dismissed by back or outside taps, so the user must choose one
            // of the two buttons.
            ad.setCanceledOnTouchOutside(false);
            ad.setCancelable(false);
            ad.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    public JCVideoPlayerStandard getJcVideoPlayerStandard() {
        return jcVideoPlayerStandard;
    }

    /**
     * Replaces the player that every listener and callback in this view works on.
     */
    public void setJcVideoPlayerStandard(JCVideoPlayerStandard jcVideoPlayerStandard) {
        this.jcVideoPlayerStandard = jcVideoPlayerStandard;
    }
}
