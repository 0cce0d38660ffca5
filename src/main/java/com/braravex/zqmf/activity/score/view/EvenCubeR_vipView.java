/*
 * Shows a titled list of VIP entries in a RecyclerView, plus an optional banner for new users
 * whose text comes from a new_status object. While attached, the view is registered with
 * UserGreenHandsCallBack. Each onUserCallBack uses a per-user click count stored in
 * PersonSharePreference, together with isNew, to decide whether the banner shows, and fades it in
 * when it does. Tapping the banner stores an incremented count, hides it and unregisters, so no
 * further callbacks reach this view until it is attached again.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeR_vipAdapter;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.receiver.UserGreenHandsCallBack;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.List;

public class EvenCubeR_vipView extends LinearLayout implements  OnClickListener, UserGreenHandsCallBack.UserGreenCallBack {
    private Activity myActivity;
    //定义控件
    private LinearLayout ll_green_new;
    private RecyclerView trainlistview;
    private RelativeLayout ll_num1;
    private EvenCubeR_vipAdapter recomAdapter3;
    private long last_time;
    private TextView tv_green_new, tv_title;
    private ObjectAnimator anim;
    private String isNew;
    /**
     * Tap count mirrored from preferences; starts at 1 and is reset to 1 when nothing is stored
     * for the user.
     */
    private int clickNumer = 1;

    public EvenCubeR_vipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview();
    }

    public EvenCubeR_vipView(Context context) {
        super(context);
        initview();
    }

    public void initview() {
        initNeckView(LayoutInflater.from(getContext()).inflate(R.layout.cube_recommend_view3, this));

    }

    /**
     * Registration is paired with removal in onDetachedFromWindow and on banner tap, so callbacks
     * only reach an attached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        UserGreenHandsCallBack.getInst().addUserChangeAction(this);
    }

    private void initNeckView(View view) {
        trainlistview = (RecyclerView) view.findViewById(R.id.trainlistview);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_num1 = (RelativeLayout) view.findViewById(R.id.ll_num1);
        tv_green_new = (TextView) view.findViewById(R.id.tv_green_new);
        ll_green_new = (LinearLayout) view.findViewById(R.id.ll_green_new);
        ll_green_new.setOnClickListener(this);
    }


    public void setData(Activity context, String title, List<VipListBean.DataBean> infoList) {
        this.myActivity = context;
        try {
            tv_title.setText(title);
            recomAdapter3 = new EvenCubeR_vipAdapter(this.myActivity);
            trainlistview.setAdapter(recomAdapter3);
            trainlistview.addItemDecoration(new DividerItemDecoration(this.myActivity, DividerItemDecoration.VERTICAL_LIST));
            recomAdapter3.setData(infoList);
            // The background must be a GradientDrawable; a failed cast is caught and logged,
            // leaving the layout-manager setup below undone.
            GradientDrawable gr = (GradientDrawable) ll_num1.getBackground();
            gr.setColor(this.myActivity.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
            LinearLayoutManager manager = new LinearLayoutManager(this.myActivity);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            trainlistview.setLayoutManager(manager);
            trainlistview.setItemAnimator(new DefaultItemAnimator());
            trainlistview.setHasFixedSize(true);
            trainlistview.setFocusable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only this overload sets isNew; with the three-argument form it stays null and onUserCallBack
     * keeps the banner hidden. The message's %s is replaced by the discount in a font tag: msg
     * "save %s", color "ff0000" and discount "30%" give "save <font color='#ff0000'>30%</font>",
     * rendered by Html.fromHtml.
     */
    public void setData(Activity context, String title, List<VipListBean.DataBean> infoList, EPBasicBean.new_status new_status) {
        setData(context, title, infoList);
        if (new_status != null) {
            isNew = new_status.getIs_new();
            StringBuffer sb = new StringBuffer().append("<font color='#" + new_status.getColor() + "'>" + new_status.getDiscount() + "</font>");
            String str = new_status.getMsg().replace("%s", sb);
            tv_green_new.setText(Html.fromHtml(str));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_green_new:
                // The count is keyed by the logged-in user id and stored pre-incremented, so the
                // first tap saves "2".
                PersonSharePreference.setStringMes(PersonSharePreference.getUserLogInId(), "" + (++clickNumer));
                ll_green_new.setVisibility(View.GONE);
                UserGreenHandsCallBack.getInst().removeUserChangeAction(this);
                break;
        }

    }
    /**
     * With no stored count the banner shows whenever isNew is "1"; otherwise it shows only while
     * the stored count is at most 3. Taps store 2, 3 and then 4, so a new user can dismiss it
     * three times before it stays hidden.
     */
    @Override
    public void onUserCallBack() {
        String userClickString = PersonSharePreference.getStringMes(PersonSharePreference.getUserLogInId());
        if(TextUtils.isEmpty(userClickString)){
            ll_green_new.setVisibility("1".equals(isNew) ? View.VISIBLE : View.GONE);
            clickNumer = 1;
        }else{
            clickNumer = StrUtil.toInt(userClickString);
            ll_green_new.setVisibility((clickNumer <= 3 && "1".equals(isNew)) ? View.VISIBLE : View.GONE);
        }
        if(ll_green_new.getVisibility() == View.VISIBLE){
            startPropertyAnim();
        }
    }
    /**
     * Fades the banner from transparent to opaque over 800 ms; anim is cleared when the fade ends.
     */
    private void startPropertyAnim(){
        //alpha,scaleX，scaleY，rotation，pivotX，pivotY，translationX，translationY
        anim = ObjectAnimator.ofFloat(ll_green_new, "alpha",  new float[]{0.0f,1.0f});
        anim.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animator) { }
            @Override
            public void onAnimationRepeat(Animator animator) { }
            @Override
            public void onAnimationEnd(Animator animator) { anim = null; }
            @Override
            public void onAnimationCancel(Animator animator) { }
        });
        anim.setDuration(800);
        anim.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserGreenHandsCallBack.getInst().removeUserChangeAction(this);
    }
}
