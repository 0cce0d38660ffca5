/*
 * Chat row for plain hall messages. setUpView binds the shared header through the base class, then
 * switches on msgType to show an image (2306), a text (2305) or a tip line (2309), as the case
 * comments mark. Any other msgType leaves every view's visibility as it was.
 */
package com.braravex.zqmf.activity.hall.chatitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

/**
 * @description: 大厅聊天内容 文字
 */
public class EaseChatRowText extends BaseChatRow {

    private TextView contentView;
    private TextView tv_hall_into;
    private HallMsgBean hallMsgBean;
    private ImageView iv_chat_img;
    private RelativeLayout rl_send_msg;



    public EaseChatRowText(Context context) {
        super(context);
    }

    public EaseChatRowText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatRowText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = (TextView)findViewById(R.id.tv_chatcontent);
        tv_hall_into = (TextView) findViewById(R.id.tv_hall_into);
        iv_chat_img = (ImageView) findViewById(R.id.iv_chat_img);
        rl_send_msg = (RelativeLayout) findViewById(R.id.rl_send_msg);
    }

    /**
     * This is an overload, not an override; handing the HallMsgBean to the base version means it
     * is a HallChatBean, so the header is filled before the body.
     */
    public void setUpView(HallMsgBean hallChatBean, int position, RecyclerView.Adapter adapter) {
        super.setUpView(hallChatBean, position, adapter);
        this.hallMsgBean = hallChatBean;

        switch (hallMsgBean.msgType){
            case 2306://图片
                contentView.setVisibility(GONE);
                iv_chat_img.setVisibility(VISIBLE);
                rl_send_msg.setVisibility(VISIBLE);
                // The tip view is hidden only when it is present, so layouts without it still bind
                // the image and text cases.
                if(tv_hall_into != null){
                    tv_hall_into.setVisibility(GONE);
                }
                // The image comes from the bean's img field, with alerts_default passed to the
                // loader as the default drawable.
                GlideImageUtil.getInstance().glideLoadImage(context,hallChatBean.img,iv_chat_img,R.drawable.alerts_default);
                break;

            case 2305://文字
                iv_chat_img.setVisibility(GONE);
                contentView.setVisibility(VISIBLE);
                rl_send_msg.setVisibility(VISIBLE);
                if(tv_hall_into != null){
                    tv_hall_into.setVisibility(GONE);
                }
                contentView.setText(hallMsgBean.content);
                break;
            // The tip case hides the whole send block and shows only the tip line.
            case 2309://提示
                tv_hall_into.setText("情报师-某某某");
                tv_hall_into.setVisibility(VISIBLE);
                rl_send_msg.setVisibility(GONE);
                break;

            // Unknown types change nothing, so a reused row keeps the visibility left by its
            // previous bind.
            default:
                break;
        }
    }
}
