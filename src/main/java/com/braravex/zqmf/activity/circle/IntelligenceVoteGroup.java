/*
 * Shows a vote card: a single- or multiple-choice tag, the title, an optional deadline, one
 * IntelligenceVoteChild row per option, and a submit button. setBean inflates the rows and hands
 * each the shared VoteBean, whose chooses list the rows fill as the user taps. Submitting needs at
 * least one choice and a login, then posts the chosen ids. A success code or an "already voted"
 * code marks the chosen options as voted locally, and rebinding the rows switches them to results,
 * where they hide the submit button. Rows are dropped on detach and rebuilt on attach from the
 * stored bean, serverTime and groupPosition.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.List;

import org.json.JSONObject;

public class IntelligenceVoteGroup extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private TextView tv_vote_tag,vote_endtime,vote_title;
    private LinearLayout ll_vote,ll_support;
    private IntelligenceDetailBean.VoteBean mVoteBean;
    private int groupPosition;
    private long serverTime;
    public IntelligenceVoteGroup(Context context) {
        super(context);
    }

    public IntelligenceVoteGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntelligenceVoteGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContext = getContext();
        tv_vote_tag = (TextView) findViewById(R.id.tv_vote_tag);
        vote_endtime = (TextView) findViewById(R.id.vote_endtime);
        vote_title = (TextView) findViewById(R.id.vote_title);
        ll_vote = (LinearLayout) findViewById(R.id.ll_vote);
        ll_support = (LinearLayout)findViewById(R.id.ll_support);
        // The submit button routes to onClick, which checks that something is chosen.
        ll_support.setOnClickListener(this);
    }

    public void setBean(IntelligenceDetailBean.VoteBean mVoteBean, int groupPosition,long serverTime ){
        if (null != mVoteBean) {
            this.serverTime = serverTime;
            this.mVoteBean = mVoteBean;
            this.groupPosition = groupPosition;
            try{
                if (StrUtil.toInt(mVoteBean.getOptions_num())>1){
                    tv_vote_tag.setText("多选");
                }else{
                    tv_vote_tag.setText("单选");
                }
                vote_title.setText(mVoteBean.getVote_title());
                if (!TextUtils.isEmpty(mVoteBean.getEnd_time())){
                    vote_endtime.setVisibility(VISIBLE);
                    vote_endtime.setText("截止时间  "+mVoteBean.getEnd_time());
                }else{
                    vote_endtime.setVisibility(GONE);
                }
                List<IntelligenceDetailBean.VoteOptionBean> arrays = mVoteBean.getOptions();
                // Old rows are cleared first, so binding again rebuilds the list instead of
                // appending duplicates.
                ll_vote.removeAllViews();
                if (null != arrays && arrays.size() > 0) {
                    int n = arrays.size();
                    for (int i = 0; i < n; i++) {
                        // The layout's root must be an IntelligenceVoteChild. Inflating without a
                        // parent drops the root's layout attributes, so addView gives the row
                        // ll_vote's default params.
                        IntelligenceVoteChild voteChild = (IntelligenceVoteChild) LayoutInflater.from(mContext).inflate(
                                R.layout.intelligence_vote_child, null);
                        voteChild.setBean(mVoteBean, groupPosition,i,this,serverTime);
                        ll_vote.addView(voteChild);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Each row redraws its radio icon from its own choose flag, which chooseVote has just reset.
     */
    public void setVoteSelectorView (){
        int count = ll_vote.getChildCount();
        for (int i=0;i<count;i++){
            IntelligenceVoteChild voteChild = (IntelligenceVoteChild)ll_vote.getChildAt(i);
            voteChild.setImChoose();
        }
    }

    /**
     * Rebinds the existing rows in place so they recompute shares and state. This assumes the
     * number of rows still equals the number of options.
     */
    private void setVoteSuccess() {
        int count = ll_vote.getChildCount();
        for (int i=0;i<count;i++){
            IntelligenceVoteChild voteChild = (IntelligenceVoteChild)ll_vote.getChildAt(i);
            voteChild.setBean(mVoteBean, groupPosition,i,this,serverTime);
        }
    }

    /**
     * Called by rows entering the voted state, so the submit button disappears once results are
     * shown.
     */
    public void isVote() {
        ll_support.setVisibility(GONE);
    }

    private void checkVote() {
        if(!PersonSharePreference.isLogInState(mContext)){
            LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    voteTask();
                }

                @Override
                public void onFail() {

                }
            });
        }else{
            voteTask();
        }
    }

    /**
     * vote_options_id is the chooses list serialised by Jackson into JSON array text. An exception
     * while building the body is ignored, and the request still goes out with whatever fields were
     * set.
     */
    private void voteTask() {
        Tips.showWaitingTips((Activity) mContext);
        JSONObject object = new JSONObject();
        try {
            ObjectMapper mapper = new ObjectMapper();
            String vote_options_id = mapper.writeValueAsString(mVoteBean.getChooses());
            Logger.i("--------","-----dddd----"+vote_options_id);
            object.put("vote_options_id", vote_options_id);
            object.put("vote_id", mVoteBean.getId());
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e){
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_ADD_VOTE_MULTIPLE).initPOST(object, true,
                new DataTaskListener() {

                    @Override
                    public void success(String data) {
                        String msg = "投票成功";
                        try {
                            JSONObject object = new JSONObject(data);
                            // Code "9004" counts as success. Each chosen option is marked voted
                            // and its count rises by one locally, so "7" becomes "8" and the
                            // shares update without a reload.
                            if ("9004".equals(object.optString("msg_code"))){
                                for(int i =0 ; i < mVoteBean.getChooses().size(); i++ ){
                                    for(int j=0;j<mVoteBean.getOptions().size();j++){
                                        if(mVoteBean.getChooses().get(i).equals(mVoteBean.getOptions().get(j).getId())){
                                            mVoteBean.getOptions().get(j).setIs_vote(1);
                                            int vote_num = StrUtil.toInt(mVoteBean.getOptions().get(j).getVote_num());
                                            mVoteBean.getOptions().get(j).setVote_num((vote_num+1)+"");
                                        }
                                    }
                                }
                                setVoteSuccess();
                            }
                            // The server's msg replaces the default text, and a parse error
                            // replaces it with the failure text.
                            msg = object.optString("msg");
                        }catch (Exception e){
                            e.printStackTrace();
                            msg = "投票失败";
                        }finally {
                            // The finally block shows the message and closes the waiting dialog
                            // whatever happens.
                            Tips.showTips((Activity) mContext, msg);
                            Tips.hiddenWaitingTips((Activity) mContext);
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        Tips.hiddenWaitingTips((Activity) mContext);
                        // Code "9002" marks the chosen options as voted without adding to their
                        // counts, then rebinds so the results show. getMsg_code() must not be null
                        // here.
                        if(error.getMsg_code().equals("9002")){
                            for(int i =0 ; i < mVoteBean.getChooses().size(); i++ ){
                                for(int j=0;j<mVoteBean.getOptions().size();j++){
                                    if(mVoteBean.getChooses().get(i).equals(mVoteBean.getOptions().get(j).getId())){
                                        mVoteBean.getOptions().get(j).setIs_vote(1);
                                    }
                                }
                            }
                            setVoteSuccess();
                        }
                        Tips.showTips((Activity) mContext, error.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Submitting with nothing chosen only shows a prompt and sends no request.
        if (mVoteBean.getChooses().size()>0){
            checkVote();
        }else{
            Tips.showTips((Activity) mContext, "请选择投票选项！");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The option rows are removed here and rebuilt when the view is attached again.
        if (null != ll_vote) {
            ll_vote.removeAllViews();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rows are rebuilt only for a card that was bound before and is empty now, which avoids
        // rebuilding twice.
        if (null != ll_vote && null != mVoteBean && ll_vote.getChildCount() == 0) {
            setBean(mVoteBean, groupPosition, serverTime);
        }
    }
}
