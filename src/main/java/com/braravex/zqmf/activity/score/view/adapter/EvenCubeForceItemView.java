/*
 * Builds one alert list card from the alerts_new_msg_item layout inflated into this view. setData
 * fills it from one AlertBean: the title gets a hot marker at 50 or more comments, then come the
 * comment count, optional image, author, station and last-comment time. A click opens
 * IntelligenceDetailActivity for the post. A null bean hides the card. Each bind sets visibility
 * on only some views, so the others keep the state left by earlier binds.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

public class EvenCubeForceItemView extends LinearLayout {

    /**
     * Kept from the constructor and passed to the image loader in setData.
     */
    private Context mContext;
    LinearLayout ll_itemview;
    ImageView iv_alerts_new_img,im_talk,im_newpl,im_user;
    LinearLayout ll_alerts_new_pictures,ll_come_zan;
    ImageView iv_alerts_new_img2,iv_alerts_new_img3,iv_alerts_new_img4;
    TextView tv_alerts_new_title_tag,tv_alerts_new_title,tv_tag_1,tv_tag_2,tv_tag_3,tv_tag_4,tv_tag_essence,tv_comment_count,tv_fazi;
    //用户布局
    LinearLayout ll_alerts_new_head,ll_alert_comment;
    ImageView iv_alert_user_heard,iv_alerts_new_comment;
    TextView tv_alert_user_name,tv_alert_create_time,tv_from,tv_alert_create_name;
    /**
     * Holds the last isshow passed to setData, which only controls view0.
     */
    boolean isshow=false;
    View view0;
    private AnimationDrawable animationDrawable;

    public EvenCubeForceItemView(Context context) {
        super(context);
        this.mContext = context;
        initview(context);
    }

    public EvenCubeForceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initview(context);
    }

    /**
     * Inflating into this attaches the layout's views to this LinearLayout, so every lookup below
     * searches this card.
     */
    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.alerts_new_msg_item, this);
        ll_itemview=(LinearLayout)view.findViewById(R.id.ll_itemview);
        iv_alerts_new_img=(ImageView)view.findViewById(R.id.iv_alerts_new_img);
        ll_alerts_new_pictures=(LinearLayout)view.findViewById(R.id.ll_alerts_new_pictures);
        iv_alerts_new_img2=(ImageView)view.findViewById(R.id.iv_alerts_new_img2);
        iv_alerts_new_img3=(ImageView)view.findViewById(R.id.iv_alerts_new_img3);
        iv_alerts_new_img4=(ImageView)view.findViewById(R.id.iv_alerts_new_img4);
        tv_alerts_new_title_tag=(TextView)view.findViewById(R.id.tv_alerts_new_title_tag);
        tv_alerts_new_title=(TextView)view.findViewById(R.id.tv_alerts_new_title);
        tv_tag_1=(TextView)view.findViewById(R.id.tv_tag_1);
        tv_tag_2=(TextView)view.findViewById(R.id.tv_tag_2);
        tv_tag_3=(TextView)view.findViewById(R.id.tv_tag_3);
        tv_tag_4=(TextView)view.findViewById(R.id.tv_tag_4);
        tv_tag_essence=(TextView)view.findViewById(R.id.tv_tag_essence);
        tv_from=(TextView)view.findViewById(R.id.tv_from);
        iv_alert_user_heard=(ImageView) view.findViewById(R.id.iv_alert_user_heard);
        tv_alert_user_name=(TextView)view.findViewById(R.id.tv_alert_user_name);
        tv_alert_create_time=(TextView)view.findViewById(R.id.tv_alert_create_time);
        ll_alert_comment=(LinearLayout)view.findViewById(R.id.ll_alert_comment);
        iv_alerts_new_comment=(ImageView)view.findViewById(R.id.iv_alerts_new_comment);
        tv_comment_count=(TextView)view.findViewById(R.id.tv_comment_count);
        ll_come_zan=(LinearLayout)view.findViewById(R.id.ll_come_zan);
        ll_alerts_new_head=(LinearLayout)view.findViewById(R.id.ll_alerts_new_head);
        im_talk=(ImageView)view.findViewById(R.id.im_talk);
        im_newpl=(ImageView)view.findViewById(R.id.im_newpl);
        im_user=(ImageView)view.findViewById(R.id.im_user);
        tv_alert_create_name=(TextView)view.findViewById(R.id.tv_alert_create_name);
        tv_fazi=(TextView)view.findViewById(R.id.tv_fazi);
        view0=view.findViewById(R.id.view0);
    }
    public void setData(AlertListBean.AlertBean intellBean, boolean isshow){
        // A null bean hides the whole item. A later non-null bind sets it back to VISIBLE.
        if(intellBean==null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.isshow=isshow;
        // GONE, unlike INVISIBLE, gives back the separator's space when it is hidden.
        if(isshow){
            view0.setVisibility(VISIBLE);
        }else{
            view0.setVisibility(GONE);
        }
        tv_fazi.setVisibility(VISIBLE);
        // The same cnum string drives the hot check here and the comment count below. For example,
        // cnum "72" gives 72, which is 50 or more, so the title gets the marker and the count
        // reads "72条评论".
        int hotnum = StrUtil.toInt(intellBean.getCnum());
        if(hotnum>=50){
            // The prefix is three characters (space, 热, space), which is why every span below
            // covers indexes 0 to 3.
            String hotstr=" 热 "+intellBean.getTitle();

            SpannableString spannableString = new SpannableString(hotstr);
            // Three spans share the prefix range: a red background, white text and a
            // RoundedBackgroundSpan built from the aler_heat and white color resources. The title
            // text after index 3 gets no span.
            spannableString.setSpan(new BackgroundColorSpan(0xFFFB0025), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            RoundedBackgroundSpan roundedBackgroundSpan = new RoundedBackgroundSpan(getContext(), R.color.aler_heat, R.color.white);
            spannableString.setSpan(roundedBackgroundSpan, 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_alerts_new_title.setText(spannableString);
        }else{
            // Only this branch hides tv_alerts_new_title_tag. The hot branch leaves its visibility
            // as it was.
            tv_alerts_new_title.setText(intellBean.getTitle());
            tv_alerts_new_title_tag.setVisibility(GONE);
        }

        // An empty or null cnum shows "0条评论" and does not concatenate the raw value.
        if (!TextUtils.isEmpty(intellBean.getCnum())) {
            tv_comment_count.setText(intellBean.getCnum() + "条评论");
        } else {
            tv_comment_count.setText( "0条评论");
        }
        // Without an image, both the single image and the pictures strip are hidden. With one,
        // only the single image is made visible, and the strip keeps its earlier visibility.
        if(TextUtils.isEmpty(intellBean.getImg())){
            iv_alerts_new_img.setVisibility(GONE);
            ll_alerts_new_pictures.setVisibility(GONE);
        }else{
            iv_alerts_new_img.setVisibility(VISIBLE);
            String img=intellBean.getImg();
            // Loads the image through the circle helper, with R.drawable.alerts_default as the
            // fallback image.
            GlideImageUtil.getInstance().glideCircleLoadImage(mContext,img,iv_alerts_new_img, 2, R.drawable.alerts_default);
            }
        tv_alert_create_name.setText(intellBean.getUser_name());

            // The ll_come_zan row and the station text are set on every non-null bind.
            ll_come_zan.setVisibility(VISIBLE);
            tv_from.setText(intellBean.getStation_title());
            // Long.parseLong throws NumberFormatException for a non-numeric create_time. That is
            // caught here, and the time view keeps whatever text and visibility it had before.
            try{
                if(intellBean!=null){
                    if(intellBean.getLast_post_comment()!=null&&intellBean.getLast_post_comment().getCreate_time()!=null) {
                        tv_alert_create_time.setVisibility(VISIBLE);
                        // create_time is multiplied by 1000 before Tools.CountTime, so a value of
                        // 90 is passed on as 90000.
                        tv_alert_create_time.setText(Tools.CountTime(Long.parseLong(intellBean.getLast_post_comment().getCreate_time()) * 1000));
                    }else{
                        tv_alert_create_time.setText("");
                        // INVISIBLE keeps the time view's space even when there is no last
                        // comment, so the row does not shift.
                        tv_alert_create_time.setVisibility(INVISIBLE);
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }
            // The listener captures this bean and is replaced on each bind. The click casts
            // getContext() to Activity, so it throws ClassCastException if the view was built with
            // a context that is not an Activity.
            ll_itemview.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntelligenceDetailActivity.show((Activity) getContext(),intellBean.getStation_post_id(),true);
                }
            });
        }

}
