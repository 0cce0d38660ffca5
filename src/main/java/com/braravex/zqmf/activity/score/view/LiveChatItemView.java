/*
 * Renders one live chat message row and handles taps on it. setData fills every child from an
 * ADetailListBean and keeps that bean and the match bean in fields, which isShowImg and the click
 * handlers read later, so setData must run with a non-null bean before any tap. isShowImg shows at
 * most three badge icons, and the reply area shows either an is_xiaomei reply with a coloured link
 * or a plain quoted reply. A like tap, behind a login check, posts to the server and raises the
 * shown count by one on reply; content and image taps go to the ChatViewCommentListener singleton.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.receiver.ChatViewCommentListener;

import org.json.JSONObject;

/**
 * 即时聊天
 */
public class LiveChatItemView extends RelativeLayout implements View.OnClickListener{

    /**
     * 头像、留言图片
     */
    private ImageView head_img, img_content;
    /**
     * 置顶、最新标记图标
     */
    private ImageView tv_new;
    /**
     * 用户名、 点赞数量
     */
    private TextView tv_name, tv_zan;
    /**
     * Badge icons, shown or hidden by isShowImg according to the bean's flags and member data.
     */
    private ImageView  im_open, im_vip, im_jc, im_trian, im_tz;

    /**
     * 楼层、回复小助理、
     */
    private TextView tv_floor_number, reply_xm_content;
    /**
     * 时间、评论内容
     */
    private TextView time, tv_content;
    /**
     * 回复评论
     */
    private TextView reply_content;
    /**
     * The click, profile and like paths cast this to Activity, so the view needs an Activity
     * context.
     */
    private Context context;

    public LiveChatItemView(Context context) {
        super(context);
        this.context = context;

    }

    public LiveChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LiveChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        img_content = (ImageView) findViewById(R.id.img_content);
        tv_new = (ImageView) findViewById(R.id.tv_new);
        tv_name = (TextView) findViewById(R.id.tv_name);
        reply_xm_content = (TextView) findViewById(R.id.reply_xm_content);
        tv_floor_number = (TextView) findViewById(R.id.tv_floor_number);
        time = (TextView) findViewById(R.id.time);

        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_content = (TextView) findViewById(R.id.content);
        reply_content = (TextView) findViewById(R.id.reply_content);
        head_img = (ImageView) findViewById(R.id.head_img);
        head_img.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        tv_zan.setOnClickListener(this);
        img_content.setOnClickListener(this);
        im_open = (ImageView) findViewById(R.id.im_open);
        im_vip = (ImageView) findViewById(R.id.im_vip);
        im_jc = (ImageView) findViewById(R.id.im_jc);
        im_trian = (ImageView) findViewById(R.id.im_trian);
        im_tz = (ImageView) findViewById(R.id.im_tz);
    }

    public void setMatchBaseBean(MatchBaseBean matchBaseBean){
        this.matchBaseBean = matchBaseBean;
    }

    private ADetailListBean bean;
    private MatchBaseBean matchBaseBean;

    /**
     * A null bean returns at once and leaves the row showing whatever the last call set. The three
     * ints only pick the corner marker: OUTPUT_COMMON equal to TOP_POSITION shows the pin icon,
     * equal to NEW_MESSAGE shows the new icon, and otherwise no marker shows. If both match, the
     * pin wins.
     */
    public void setData(ADetailListBean bean, int TOP_POSITION, int NEW_MESSAGE, int OUTPUT_COMMON, MatchBaseBean matchBaseBean) {
        if (bean ==null){
            return;
        }
        this.matchBaseBean = matchBaseBean;
        this.bean = bean;
        if (!TextUtils.isEmpty(bean.getFloor())) {
            tv_floor_number.setVisibility(VISIBLE);
            tv_floor_number.setText(bean.getFloor());
        } else {
            tv_floor_number.setVisibility(GONE);
        }
        StringBuffer sb = new StringBuffer();
        // mentionEnd is the end of the "@nickname" prefix, which gets highlighted. For example
        // "@Tom" gives mentionEnd = 4, and it stays 0 when there is no mention, so the span is empty.
        int mentionEnd = 0;
        ADetailListBean.CommentBean userlink = bean.getComment_interaction();
        if (userlink != null) {
            if (!TextUtils.isEmpty(userlink.getNick_name())) {
                sb.append("@" + userlink.getNick_name());
                mentionEnd = sb.length();
            } else {
                sb.append("");
            }
        }
        // The content always follows a space, so "@Tom" and "hi" give "@Tom hi", and a row without
        // a mention starts with a space.
        sb.append(" " + bean.getContent());
        // Text colour goes by priority: a member of type 1 or more uses its own vip_color, then
        // any reward gets a fixed colour, then the default grey. Color.parseColor throws
        // IllegalArgumentException on a malformed vip_color.
        if (bean.getMgr_user_member() != null && bean.getMgr_user_member().getType() >= 1) {
            tv_content.setTextColor(Color.parseColor(bean.getMgr_user_member().getVip_color()));
        } else if (bean.getReward() != null) {
            tv_content.setTextColor(Color.parseColor("#26304d"));
        } else {
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.deepgrey));
        }
        // Visibility depends on the content alone, so a mention with empty content is hidden as
        // well.
        if (TextUtils.isEmpty(bean.getContent())) {
            tv_content.setVisibility(GONE);
        } else {
            tv_content.setVisibility(VISIBLE);
            tv_content.setText(setTextColor(sb.toString(), 0, mentionEnd));

        }
        tv_name.setText(bean.getNick_name());
        // create_time is in seconds and is scaled to milliseconds for Tools.CountTime, so "60"
        // becomes 60000. A non-numeric value throws NumberFormatException.
        time.setText(Tools.CountTime(Long.parseLong(bean.getCreate_time())*1000));
        // The like icon is selected for any count other than the exact string "0".
        tv_zan.setSelected(!"0".equals(bean.getGood_count()));
        tv_zan.setText(bean.getGood_count());
        // The avatar field is used when present, and user_img otherwise.
        if (!TextUtils.isEmpty(bean.getAvater())) {
            GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getAvater(), head_img, 100, R.drawable.error_heard2);
        } else {
            GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getUser_img(), head_img, 100, R.drawable.error_heard2);
        }
        // isShowImg reads the bean field, so it has to run after the assignment above.
        isShowImg();
        // Both reply views are hidden first, so a reply from an earlier setData call does not stay
        // visible when the new cite has none.
        reply_content.setVisibility(GONE);
        reply_xm_content.setVisibility(GONE);
        // cite is used without a null check in both branches, so the bean must carry one.
        ADetailListBean.CiteBean cite = bean.getCite();
        if (bean.getIs_xiaomei() == 1) {
            if (!TextUtils.isEmpty(cite.getLink_type())) {
                reply_xm_content.setVisibility(VISIBLE);

                // For nick "A", content "B" and link_type "C", the text reads "A：B" followed by
                // "C" in #1150CD, rendered through Html.fromHtml.
                StringBuffer stringBuffer = new StringBuffer().append(cite.getNick_name() + "：" + cite.getContent() + "<font color = '#1150CD'>" + cite.getLink_type() + "</font>");
                reply_xm_content.setText(Html.fromHtml(stringBuffer.toString()));
                reply_xm_content.setOnClickListener(this);
            } else if (!TextUtils.isEmpty(cite.getContent())) {
                reply_xm_content.setVisibility(VISIBLE);
                reply_xm_content.setText(cite.getNick_name() + "：" + cite.getContent());
                reply_xm_content.setOnClickListener(this);
            }
        } else {
            // Outside the is_xiaomei case, a quoted reply appears only when the cite has content,
            // and it gets no click listener.
            if (!TextUtils.isEmpty(cite.getContent())) {
                reply_content.setVisibility(VISIBLE);
                reply_content.setText(cite.getNick_name() + "：" + cite.getContent());

            }
        }
        if (!TextUtils.isEmpty(bean.getImg())) {
            img_content.setVisibility(VISIBLE);
            GlideImageUtil.getInstance().glideLoadImage(context, bean.getImg(), img_content);
        } else {
            img_content.setVisibility(GONE);
        }
        if (OUTPUT_COMMON == TOP_POSITION) {
            tv_new.setVisibility(VISIBLE);
            tv_new.setImageResource(R.drawable.ic_chat_ding);

        } else if (OUTPUT_COMMON == NEW_MESSAGE) {
            tv_new.setVisibility(VISIBLE);
            tv_new.setImageResource(R.drawable.ic_chat_new);
        } else {
            tv_new.setVisibility(GONE);
        }
    }

    /**
     * count tracks the badges shown so far. The open, member and jc badges always show when
     * flagged, while trainer and tz need count under 3. tz does not add to count, so at most three
     * badges appear. For example, with open, member and jc all set, count is 3 and trainer and tz
     * are hidden.
     */
    private void isShowImg(){
        int count = 0;
        if (!TextUtils.isEmpty(bean.getIs_openmarkt())&&bean.getIs_openmarkt().equals("1")){
            im_open.setVisibility(VISIBLE);
            im_open.setImageResource(R.drawable.im_open1);
            count ++;
        }else {
            im_open.setVisibility(GONE);
        }

        VipConsumeBean member = bean.getMgr_user_member();
        if (member !=null){
            count ++;
            im_vip.setVisibility(VISIBLE);
            // Any member object shows a badge and adds to count. Types 1 and 2 get their own
            // icons, and every other type falls to the default icon.
            switch (member.getType()){

                case 1://免费
                    im_vip.setImageResource(R.drawable.vip_member_mf_m);
                    break;
                case 2://尊享
                    im_vip.setImageResource(R.drawable.vip_member_zx_m);
                    break;
                default://赞赏
                    im_vip.setImageResource(R.drawable.vip_member_zs_m);
                    break;
            }

        }else {
            im_vip.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(bean.getIs_jcd())&& bean.getIs_jcd().equals("1")){
            im_jc.setVisibility(VISIBLE);
            im_jc.setImageResource(R.drawable.jinccai_icon1);
            count ++;
        }else {
            im_jc.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bean.getIs_trainer())&& bean.getIs_trainer().equals("1") && count <3){
            im_trian.setVisibility(VISIBLE);
            im_trian.setImageResource(R.drawable.train_teacher1);
            count ++;
        }else {
            im_trian.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(bean.getIs_qutouzhu())&& bean.getIs_qutouzhu().equals("1")&& count <3){
            im_tz.setVisibility(VISIBLE);
            im_tz.setImageResource(R.drawable.touzhu_icon1);

        }else {
            im_tz.setVisibility(GONE);
        }
    }
    /**
     * Highlights the characters from start (inclusive) to end (exclusive). When start equals end
     * nothing is coloured.
     */
    private SpannableString setTextColor(String matcherSearchText, int start, int end) {
        SpannableString ss = new SpannableString(matcherSearchText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#527acc"));
        ss.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    public void onClick(View v) {
        if (v==head_img){
            // The profile opens only when the anonymous flag is empty or "0".
            if (TextUtils.isEmpty(bean.getAnonymous()) || bean.getAnonymous().equals("0")){
                MinemypageActivity.show((Activity) context, 2,bean.getUser_id());
            }
        }else if(tv_zan==v){ //点赞
            // Without a login, the like is sent only once the login callback reports success.
            if (PersonSharePreference.isLogInState(context)) {
                addSupportTask();
            }else {
                LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                    @Override
                    public void success() {
                        addSupportTask();
                    }

                    @Override
                    public void onFail() {

                    }
                });
            }
        }else if (tv_content == v || img_content ==v){  //评论，图片
            // Content and image taps both hand the tapped view and this row's bean to the
            // ChatViewCommentListener singleton.
            ChatViewCommentListener.getInst().onChatViewCommentAction(v,bean);
        }else if (reply_xm_content ==v){
            if (matchBaseBean !=null){
            }
        }
    }

    /**
     * 点赞
     */
    private void addSupportTask() {
        // The waiting tip is hidden in both callbacks, so each request path ends it.
        Tips.showWaitingTips((Activity) context);
        JSONObject object = new JSONObject();
        try {
            object.put("good_user_id", PersonSharePreference.getUserLogInId());
            object.put("comment_id", bean.getId());
            object.put("comment_user_id", bean.getUser_id());
        }catch (Exception e){
            e.printStackTrace();
        }
        new VolleyTask(context, AppIntefaceUrlConfig.CIRCLE_addCommendation).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String info) {
                Tips.hiddenWaitingTips((Activity) context);
                try {
                    // Parsing comes first, so a reply that is not JSON leaves the count alone. A
                    // reply without msg only skips the tip, since the count is already raised by
                    // then.
                    JSONObject jsonObj = new JSONObject(info);
                    // The count rises locally by one, so "5" becomes "6", without reading a count
                    // from the reply.
                    bean.setGood_count("" + (StrUtil.toInt(bean.getGood_count()) + 1));
                    tv_zan.setText(bean.getGood_count());
                    tv_zan.setSelected(true);
                    Tips.showTips((Activity) context, jsonObj.getString("msg"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the count stays as it was and the error message is shown.
                Tips.hiddenWaitingTips((Activity) context);
                Tips.showTips((Activity) context, error.getMessage());
            }
        });
    }

}
