/*
 * Shows a team header (logo, name, follower count, follow button) above a horizontal list of
 * leagues. setHandler stores the parent's Handler and loads the league list. The first league is
 * checked and its id goes to the parent handler. Messages from HListAdapter carry a list index in
 * what; they move the check and send the new id. The follow button toggles the follow state for
 * the current leagueID, logging in first when needed, and on success adjusts the shown count
 * locally.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.message.bean.AContentBean;
import com.braravex.zqmf.activity.message.bean.ATitleBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.HorizontalListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ATeamView extends LinearLayout {

    private Context mContext;

    private Activity activity;
    private HorizontalListView hlistview;
    private HListAdapter hAdapter;
    private ArrayList<ATitleBean> hList;

    private ImageView logo, attImg;
    private TextView nameText, attText;
    /**
     * Sent as the type field of the follow request, and set by setValueTeam.
     */
    private String type;
    /**
     * Local copy of the follower count. attentionTask changes it by one on success, so the text
     * updates without a reload.
     */
    private int attCount = 0;
    /**
     * Local follow state. It decides add or del in the request and flips after a successful
     * response.
     */
    private boolean isAttention;
    /**
     * Id of the checked league, set by defaultLogic and sent as lid by attentionTask. It stays
     * null until the league list has loaded with a parent handler set.
     */
    private String leagueID;

    public ATeamView(Context context) {
        super(context);
        this.mContext = context;
        initview();
    }

    public ATeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview();
    }

    private void initview() {
        // The cast throws ClassCastException unless the view's context is an Activity.
        activity = (Activity) getContext();
        View footView = LayoutInflater.from(activity).inflate(R.layout.msg_attention_ateam_view, this);
        hlistview = (HorizontalListView) footView.findViewById(R.id.hlistview);
        // The adapter gets the internal handler, which reads the tapped position from msg.what.
        hAdapter = new HListAdapter(activity, handler);
        hlistview.setAdapter(hAdapter);

        nameText = (TextView) footView.findViewById(R.id.name);
        attText = (TextView) footView.findViewById(R.id.attention);
        logo = (ImageView) footView.findViewById(R.id.logo);
        attImg = (ImageView) footView.findViewById(R.id.att_img);

        attImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // 添加/取消关注，未登录先登录
                if (!PersonSharePreference.isLogInState(mContext)) {
                    // After a successful login the follow request is sent at once. A failed login
                    // does nothing.
                    LoginActivity.show((Activity) getContext(), new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            attentionTask();
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                } else {
                    attentionTask();
                }
            }
        });
    }

    /**
     * Fills the header from one team bean. The count text and attCount both come from gz_count,
     * and an is_attention value of 1 means the team is followed.
     */
    public void setValueTeam(AContentBean team) {
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(mContext, AppMain.getApp().getBase1Bean().getStatic_url() + team.getImg(), logo);
        nameText.setText(team.getName());
        attText.setText(team.getGz_count() + "");
        type = team.getType();
        attCount = StrUtil.toInt(team.getGz_count());
        isAttention = team.is_attention() == 1;
        if (isAttention) {
            attImg.setImageResource(R.drawable.yiguanzhu_2x);
        } else {
            attImg.setImageResource(R.drawable.jiaguanzhu_2x);
        }
    }


    /**
     * 上层给我传过来一个handler 让我去驱动
     */
    private Handler hHandler;

    /**
     * Must be called to load the league list. Before it, hHandler is null and no league id reaches
     * the parent.
     */
    public void setHandler(Handler h) {
        this.hHandler = h;
        getTask();
    }

    private void getTask() {
        new VolleyTask(mContext, AppIntefaceUrlConfig.MSG_GET_LEAGUE).initPOST(new JSONObject(), new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    hList = mapper.readValue(result, new TypeReference<ArrayList<ATitleBean>>() {
                    });
                    // Checks the first league and reports it. An empty list throws here, and the
                    // exception is only printed, so the adapter gets no data.
                    hList.get(0).setChecked(true);
                    hAdapter.setData(hList);
                    defaultLogic(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }

    /**
     * 默认逻辑，把选中联赛的id发给上层handler
     *
     * @param index
     */
    private void defaultLogic(int index) {
        // dispatchMessage calls the parent's handleMessage at once on this thread, without
        // queueing. The league id travels in obj.
        if (hHandler != null) {
            Message msgLeague = new Message();
            leagueID = hList.get(index).getLeague_id();
            msgLeague.obj = leagueID;
            hHandler.dispatchMessage(msgLeague);
        }
    }


    /**
     * A tap on the league that is already checked is ignored. Otherwise every check is cleared,
     * the tapped league is checked, the list is redrawn and its id is sent up.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (hList.get(msg.what).isChecked()) {
                return;
            }
            for (int i = 0; i < hList.size(); i++) {
                hList.get(i).setChecked(false);
            }
            hList.get(msg.what).setChecked(true);
            hAdapter.notifyDataSetChanged();
            defaultLogic(msg.what);
        }
    };


    private void attentionTask() {
        Tips.showWaitingTips(activity);
        JSONObject params = new JSONObject();
        try {
            params.put("fid", PersonSharePreference.getUserLogInId());
            params.put("lid", leagueID);
            // The value is chosen from the current state: del unfollows and add follows.
            params.put("status", isAttention ? "del" : "add");
            params.put("type", type);
        } catch (Exception e) {
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.MSG_GET_TEAMGUANZHU).initPOST(params, true, new DataTaskListener() {
            @Override
            public void success(String result) {

                try {
                    Tips.hiddenWaitingTips(activity);
                    JSONObject js = new JSONObject(result);
                    // Only status 1 changes local state. For example, 12 followers and not
                    // followed becomes 13 and followed. Any other status only shows a failure tip.
                    if (js.getInt("status") == 1) {
                        if (isAttention) {
                            attCount--;
                            Tips.showTips(activity, "取消关注成功");
                            attImg.setImageResource(R.drawable.jiaguanzhu_2x);
                        } else {
                            attCount++;
                            Tips.showTips(activity, "添加关注成功");
                            attImg.setImageResource(R.drawable.yiguanzhu_2x);
                        }
                        isAttention = !isAttention;
                        attText.setText(attCount + "");
                    } else {
                        if (isAttention) {
                            Tips.showTips(activity, "取消关注失败");
                        } else {
                            Tips.showTips(activity, "添加关注失败");
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure only hides the waiting tip and shows no message.
                Tips.hiddenWaitingTips(activity);
            }
        });
    }
}
