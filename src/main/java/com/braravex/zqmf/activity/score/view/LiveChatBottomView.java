/*
 * Shows the bottom bar of a live match chat: a follow icon, an input label and a comment count.
 * onFinishInflate binds the three children and routes their clicks to onClick, while setMatchBean
 * supplies the match whose follow state the icon reflects. A tap on the icon, after a login if
 * needed, switches the icon at once, updates ScoreDetailActivity3's sdb_vew when that activity is
 * the host, and posts the change to the server. The bean's is_focus flips only when the reply
 * carries msg_code 9004, and a tap on the count hands a type-6 MyCommentSubmitBean to the
 * registered callback.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceCommentDialog;
import com.braravex.zqmf.activity.circle.bean.MyCommentSubmitBean;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * 即时聊天底部布局
 */
public class LiveChatBottomView extends LinearLayout implements View.OnClickListener {

    private TextView tv_input,tv_comment_count;
    private ImageView attImg;
    private Activity mActivity;
    private MatchBaseBean baseBean;

    public LiveChatBottomView(Context context) {
        super(context);
    }

    public LiveChatBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveChatBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The view must be inflated with an Activity context, because this cast throws
        // ClassCastException for any other kind.
        mActivity = (Activity) getContext();
        tv_input = (TextView) findViewById(R.id.tv_input);
        tv_comment_count =(TextView) findViewById(R.id.tv_comment_count);
        tv_input.setOnClickListener(this);
        tv_comment_count.setOnClickListener(this);

        attImg = (ImageView) findViewById(R.id.attImg);
        attImg.setOnClickListener(this);
    }

    public TextView getInputTv(){
        return tv_input;
    }
    public void setCommentNumber(String number){
        tv_comment_count.setText(number);
    }

    /**
     * baseBean must be non-null here, since getIs_focus is read straight away. An is_focus of 1
     * shows the followed icon, and every other value shows the unfollowed one.
     */
    public void setMatchBean(MatchBaseBean baseBean) {
        this.baseBean = baseBean;
        if (baseBean.getIs_focus() == 1) {
            attImg.setImageResource(R.drawable.match_focus);
        } else {
            attImg.setImageResource(R.drawable.match_un_focus);
        }
    }
    /**
     * Changes only the icon and leaves baseBean alone, so the next tap still takes its direction
     * from the bean's is_focus.
     */
    public void setAttImg(int isFoucs) {
        attImg.setImageResource(isFoucs == 1 ? R.drawable.match_focus : R.drawable.match_un_focus);
    }
    /**
     * Does nothing until setMatchBean has stored a bean. The direction comes from the bean's
     * current is_focus, and the icon here and in the host's sdb_vew is switched before the request
     * is answered.
     */
    private void favMatch() {
        if (baseBean != null) {
            if (baseBean.getIs_focus() == 1) {
                // A method of 2 means unfollow and 1 means follow, matching the method checks in
                // the callback. The type is always 2 here.
                FocusMatch(2, 2, baseBean.get_id());
                attImg.setImageResource(R.drawable.match_un_focus);
                if (mActivity instanceof  ScoreDetailActivity3){
                    if (((ScoreDetailActivity3)mActivity).sdb_vew!=null){
                        ((ScoreDetailActivity3)mActivity).sdb_vew.setAttImg(2);
                    }
                }
            } else {
                FocusMatch(2, 1, baseBean.get_id());
                attImg.setImageResource(R.drawable.match_focus);
                if (mActivity instanceof  ScoreDetailActivity3){
                    if (((ScoreDetailActivity3)mActivity).sdb_vew!=null){
                        ((ScoreDetailActivity3)mActivity).sdb_vew.setAttImg(1);
                    }
                }
            }
        }
    }

    /**
     * Builds the follow request body and posts it. key_type and method are sent only when positive
     * and match_id only when non-empty, while user_id is always added.
     */
    private void FocusMatch(int key_type, int method, String match_id) {
        JSONObject json = new JSONObject();
        try {
            if (key_type > 0) {
                json.put("type", key_type);
            }

            if (method > 0) {
                json.put("method", method);
            }

            if (!TextUtils.isEmpty(match_id)) {
                json.put("match_id", match_id);
            }

            json.put("user_id", PersonSharePreference.getUserLogInId());
            String pushTimeText = PersonSharePreference.getPushTimeText();
            // -1 is the default, so both the permanent option and any text outside the four listed
            // durations send -1. For example, "1周" sends 7.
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

            // An empty or null push-time setting sends no expires key at all.
            if (!TextUtils.isEmpty(pushTimeText)) {
                json.put("expires", expires);
            }

        } catch (Exception e) {
            // A JSON error is only logged, and the request still goes out with the keys added
            // before it.
            e.printStackTrace();
        }

        new VolleyTask(mActivity, AppIntefaceUrlConfig.SCORE_INTEREST_URL).initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mMapper = new ObjectMapper();
                    BaseBean bean = mMapper.readValue(result, BaseBean.class);
                    // Only msg_code 9004 counts as success; any other code shows a failure tip and
                    // leaves is_focus unchanged.
                    if (bean.getMsg_code().equals("9004")) {
                        // method is the enclosing parameter, so the tip matches the requested
                        // action rather than the bean's state.
                        if (method == 1) {
                            Tips.showTips(mActivity, "已关注成功");
                        } else {
                            Tips.showTips(mActivity, "已取消关注");
                        }
                        // Toggles rather than setting from method, so two quick taps can each
                        // flip the state.
                        if (baseBean.getIs_focus() == 1) {
                            baseBean.setIs_focus(0);
                        } else {
                            baseBean.setIs_focus(1);
                        }
                    } else {
                        if (method == 1) {
                            Tips.showTips(mActivity, "关注失败");
                        } else {
                            Tips.showTips(mActivity, "取消关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure is only logged, with no tip and no change to is_focus.
                error.printStackTrace();
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v==attImg){
            if (PersonSharePreference.isLogInState(mActivity)) {
                favMatch();
            } else {
                // When the user is logged out, favMatch runs only after the login callback reports
                // success; a failed login does nothing.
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
        }else if (v==tv_comment_count){
            //弹出评论框
            if (mSubmitCallBack!=null){
                MyCommentSubmitBean submitBean = new MyCommentSubmitBean();
                submitBean.setCommentType(6); //及时聊天
                mSubmitCallBack.onSubmitCallBack(submitBean);
            }
        }
    }

    /**
     * Stays null until setmSubmitCallBack is called, and while it is null a tap on the comment
     * count is ignored.
     */
    private IntelligenceCommentDialog.SubmitCallBack mSubmitCallBack;

    public void setmSubmitCallBack(IntelligenceCommentDialog.SubmitCallBack submitCallBack){
        mSubmitCallBack = submitCallBack;
    }
}
