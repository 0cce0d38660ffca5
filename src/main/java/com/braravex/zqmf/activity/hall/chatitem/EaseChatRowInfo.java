/*
 * Chat row that shows a hall content card inside a message. setUpView first hides all four card
 * views, then shows the one matching the bean's viewType (1 training, 2 topic, 4 intelligence, 5
 * box) and binds it. A text bubble above the card shows the commit content when there is any. The
 * row background is chosen from whether text is present and whether msgSource equals 2307. onClick
 * routes card taps by view id, reading the bean stored at bind time, after the base class has
 * handled avatar taps.
 */
package com.braravex.zqmf.activity.hall.chatitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity3;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.view.HallBoxItemLayout;
import com.braravex.zqmf.activity.hall.view.HallIntelligenceItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTopicItemLayout;
import com.braravex.zqmf.activity.hall.view.HallTrainItemLayout;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.train.TrainClickListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;

/**
 * @description: 大厅聊天内容信息点击比赛
 */
public class EaseChatRowInfo extends BaseChatRow {

    /**
     * Set only by the HallContentBean overload of setUpView; onClick reads it for every card tap.
     */
    private HallContentBean hallContentBean;

    HallTrainItemLayout hall_train_item;
    HallBoxItemLayout hall_box_item;
    HallIntelligenceItemLayout hall_intelligence_item;
    HallTopicItemLayout hall_topic_item;
    LinearLayout ll_selector_hall_content;

    private TextView tv_chatcontent;
    RelativeLayout bubble;

    public EaseChatRowInfo(Context context) {
        super(context);
    }

    public EaseChatRowInfo(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public EaseChatRowInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tv_chatcontent = (TextView)findViewById(R.id.tv_chatcontent);

        hall_train_item = (HallTrainItemLayout) findViewById(R.id.hall_train_item);
        hall_box_item = (HallBoxItemLayout) findViewById(R.id.hall_box_item);
        hall_intelligence_item = (HallIntelligenceItemLayout) findViewById(R.id.hall_intelligence_item);
        hall_topic_item = (HallTopicItemLayout) findViewById(R.id.hall_topic_item);
        ll_selector_hall_content = (LinearLayout) findViewById(R.id.ll_selector_hall_content);

        // All four cards share this row as listener, so onClick below tells them apart by view id;
        // the bubble gets no listener.
        hall_train_item.setOnClickListener(this);
        hall_box_item.setOnClickListener(this);
        hall_intelligence_item.setOnClickListener(this);
        hall_topic_item.setOnClickListener(this);
        bubble = (RelativeLayout) findViewById(R.id.bubble);
    }

    @Override
    public void onClick(View v) {
        // The base handler acts only on the avatar id, so calling it first does nothing for card
        // ids and keeps avatar taps working.
        super.onClick(v);
        int id = v.getId();
        switch (id){
            case R.id.hall_box_item:
                // Builds a box bean from the content's team names, box id, gamble type and money
                // plus the logged-in user's id, then lets BoxItemClickListener.checkItem handle
                // the tap.
                MyMarketBean.BoxBean boxBean = new MyMarketBean.BoxBean();
                boxBean.setHome_name(hallContentBean.getHome_name());
                boxBean.setAway_name(hallContentBean.getAway_name());
                boxBean.setBox_id(hallContentBean.getBox_id());
                boxBean.setGamble_type(hallContentBean.getGamble_type());
                boxBean.setUser_id(PersonSharePreference.getUserLogInId());
                boxBean.setMoney(hallContentBean.getMoney());
                BoxItemClickListener  boxItemClickListener = new BoxItemClickListener(boxBean,activity);
                boxItemClickListener.checkItem();
                break;

            case R.id.hall_intelligence_item:
                IntelligenceDetailActivity3.show(activity,hallContentBean.getId());
                break;

            case R.id.hall_topic_item:
                // Opens the forum page whose base URL is read from preferences, passing the
                // logged-in user id and the content's related id; the empty strings and "1" are
                // passed as they stand.
                MyWebViewForumActivity.show(
                        activity,
                        PersonSharePreference
                                .getStringMes(PersonSharePreference.forum_h5_url),
                        MyWebViewForumActivity.h5_type_forum_topic, "", "",
                        "", "1", PersonSharePreference.getUserLogInId(),
                        hallContentBean.getRelated_id());

                break;

            case R.id.hall_train_item:
                // The training handler receives the content id and its gsm match id, and its
                // onClick runs the tap handling.
                TrainClickListener trainClickListener = new TrainClickListener(activity,hallContentBean.getId(),hallContentBean.getGsm_match_id(),"1","");
                trainClickListener.onClick();
                break;
        }
    }

    /**
     * This overloads rather than overrides the base setUpView, so callers must pass a
     * HallContentBean to get a card bound; passing it to the base version means HallContentBean is
     * a HallChatBean.
     */
    public void setUpView(HallContentBean hallContentBean, int position, RecyclerView.Adapter adapter) {
        super.setUpView(hallContentBean, position, adapter);

        if(hallContentBean != null){
            this.hallContentBean = hallContentBean;
            // Every card is hidden first because the row may be reused for a different viewType; a
            // viewType with no case, for example 3, leaves all four hidden.
            hall_box_item.setVisibility(GONE);
            hall_intelligence_item.setVisibility(GONE);
            hall_topic_item.setVisibility(GONE);
            hall_train_item.setVisibility(GONE);
            // Null or empty content hides the bubble and uses the white backgrounds. In both
            // branches msgSource 2307 selects the send or right-side drawable, and any other value
            // selects the plain or left-side one.
            if(hallContentBean.getCommitContent() != null && !hallContentBean.getCommitContent().equals("")){
                tv_chatcontent.setText(hallContentBean.getCommitContent());
                bubble.setVisibility(VISIBLE);
                if(hallContentBean.getMsgSource() == 2307){
                    ll_selector_hall_content.setBackgroundResource(R.drawable.ic_hall_content_send);
                }else{
                    ll_selector_hall_content.setBackgroundResource(R.drawable.ic_hall_content);
                }
            }else{
                bubble.setVisibility(GONE);
                if(hallContentBean.getMsgSource() == 2307){
                    ll_selector_hall_content.setBackgroundResource(R.drawable.hall_chat_bgwhite_right);
                }else{
                    ll_selector_hall_content.setBackgroundResource(R.drawable.hall_chat_bgwhite_left);
                }
            }

            switch (hallContentBean.getViewType()){
                case 1://比赛训练
                    hall_train_item.setVisibility(VISIBLE);
                    // Each card is bound with null, 0, 0 and false, then its selector is hidden
                    // and its hall arrow shown; the same three calls repeat in every case.
                    hall_train_item.setHallContentBean(hallContentBean,null,0,0,false);
                    hall_train_item.hideLayoutSelector();
                    hall_train_item.showHallArrow();
                    break;
                case 2://大厅话题
                    hall_topic_item.setVisibility(VISIBLE);
                    hall_topic_item.setHallContentBean(hallContentBean,null,0,0,false);
                    hall_topic_item.hideLayoutSelector();
                    hall_topic_item.showHallArrow();
                    break;
                case 4://情报
                    hall_intelligence_item.setVisibility(VISIBLE);
                    hall_intelligence_item.setHallContentBean(hallContentBean,null,0,0,false);
                    hall_intelligence_item.hideLayoutSelector();
                    hall_intelligence_item.showHallArrow();
                    break;
                case 5://对战
                    hall_box_item.setVisibility(VISIBLE);
                    hall_box_item.setHallContentBean(hallContentBean,null,0,0,false);
                    hall_box_item.hideLayoutSelector();
                    hall_box_item.showHallArrow();
                    break;

            }
        }
    }
}
