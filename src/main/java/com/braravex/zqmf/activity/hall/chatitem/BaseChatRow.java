/*
 * Base row view for the hall chat list. After inflation it looks up the shared header views:
 * avatar, user name, user title and timestamp. setUpView stores the bean, position and adapter,
 * then fills the name, title and avatar. Subclasses call super in onFinishInflate before finding
 * their own views, and add their own setUpView overload that calls this one first. A tap on the
 * avatar posts the bean, tagged with its row position, on the default EventBus, but only when its
 * msgSource equals 2308.
 */
package com.braravex.zqmf.activity.hall.chatitem;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallChatBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import de.greenrobot.event.EventBus;

public abstract class BaseChatRow extends LinearLayout implements View.OnClickListener{

    protected static final String TAG = "BaseChatRowCopy";

    protected Context context;
    protected Activity activity;
    protected HallChatBean hallChatBean;
    protected int position;
    protected RecyclerView.Adapter adapter;


    protected ImageView iv_userhead;
    public TextView tv_userName;
    public TextView tv_userType;
    public TextView timestamp;

    /**
     * Each constructor casts the context to Activity, so inflating this row with any other kind of
     * context throws ClassCastException; subclasses use the activity field to open screens.
     */
    public BaseChatRow(Context context) {
        super(context);
        this.context = context;
        activity = (Activity) context;
    }

    public BaseChatRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        activity = (Activity) context;
    }

    public BaseChatRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        activity = (Activity) context;

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iv_userhead = (ImageView) findViewById(R.id.iv_userhead);
        tv_userName = (TextView) findViewById(R.id.tv_userName);
        tv_userType = (TextView) findViewById(R.id.tv_userType);
        timestamp = (TextView) findViewById(R.id.timestamp);

    }

    /**
     * 设置数据与适配器
     * @param hallChatBean
     * @param position
     * @param adapter
     */
    public void setUpView(HallChatBean hallChatBean,int position,RecyclerView.Adapter adapter){
        // This must run after onFinishInflate, because setUpBaseView writes into the views found
        // there; the position is kept only for the avatar click event.
        this.hallChatBean = hallChatBean;
        this.position = position;
        this.adapter = adapter;
        setUpBaseView();
    }

    private void setUpBaseView(){
        tv_userName.setText(hallChatBean.uName);
        // Both branches set visibility, so a reused row never keeps the title of the bean it
        // showed before.
        if(!TextUtils.isEmpty(hallChatBean.getuTitle())){
            tv_userType.setText(hallChatBean.getuTitle());
            tv_userType.setVisibility(VISIBLE);
        }else{
            tv_userType.setVisibility(GONE);
        }
        GlideImageUtil.getInstance().glideLoadImage(context,hallChatBean.uIcon,iv_userhead);
        GlideImageUtil.getInstance().glideCircleLoadImage(context,hallChatBean.uIcon,iv_userhead,5, R.drawable.error_heard);
        // The listener is attached on each bind, so the avatar reacts to taps only after setUpView
        // has run.
        iv_userhead.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_userhead){
            //点击用户头像
            if(hallChatBean.getMsgSource() == 2308){
                // The position is copied onto the bean just before posting so the subscriber can
                // tell which row was tapped; any other msgSource ignores the tap.
                hallChatBean.setPosition(position);
                EventBus.getDefault().post(hallChatBean);
            }
        }
    }


}
