/*
 * Backs a RecyclerView chat list whose items are a mixed list of HallMsgBean and HallContentBean
 * objects. getItemViewType turns each item's class and msgSource into one of four row types.
 * onCreateViewHolder inflates the matching sent or received layout for that type. onBindViewHolder
 * then casts the holder's root view to EaseChatRowText or EaseChatRowInfo and hands it the bean,
 * its position and this adapter. The adapter keeps the caller's list reference, so edits made
 * through getDatas are seen once the adapter is notified.
 */
package com.braravex.zqmf.activity.hall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.bean.HallMsgBean;
import com.braravex.zqmf.activity.hall.chatitem.EaseChatRowInfo;
import com.braravex.zqmf.activity.hall.chatitem.EaseChatRowText;

import java.util.List;

public class CIAHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The four row types are arbitrary distinct ints; getItemViewType, onCreateViewHolder and
     * onBindViewHolder must all agree on them.
     */
    public static final int RECEIVEDMSG = 1;
    public static final int RECEIVEDINFO = 2;
    public static final int SENDMSG = 3;
    public static final int SENDINFO = 4;
    /**
     * Each element must be either a HallMsgBean or a HallContentBean; anything else fails the cast
     * in getItemViewType.
     */
    public List<Object> datas;
    public Context mContext;
    public CIAHallAdapter(Context mContext, List<Object> datas){
        this.mContext = mContext;
        this.datas = datas;
    }
    @Override
    public int getItemViewType(int position) {
        // msgSource 2307 marks an item sent by the current user
        if (datas.get(position) instanceof HallMsgBean) {
            if (((HallMsgBean) datas.get(position)).msgSource == 2307) {
                return SENDMSG;
            } else {
                return RECEIVEDMSG;
            }
        } else {
            // Any item that is not a HallMsgBean is treated as a HallContentBean, so a third class
            // here throws ClassCastException.
            if (((HallContentBean) datas.get(position)).msgSource == 2307) {
                return SENDINFO;
            } else {
                return RECEIVEDINFO;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both holder classes are empty, so binding depends on each layout's root view being the
        // row class that onBindViewHolder casts to.
        switch (viewType) {
            case SENDINFO:
                View inflate2 = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_info_send, parent, false);
                return new ViewHolder2(inflate2);
            case SENDMSG:
                View inflate1 = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_message_send, parent, false);
                return new ViewHolder1(inflate1);
            case RECEIVEDINFO:
                View inflate4 = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_info_received, parent, false);
                return new ViewHolder2(inflate4);
            case RECEIVEDMSG:
                View inflate3 = LayoutInflater.from(mContext).inflate(R.layout.hall_chat_row_message_received, parent, false);
                return new ViewHolder1(inflate3);
            default:
                return null;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding, such as a failed cast, is caught and dropped, so the row
        // is simply left unbound.
        try {
            switch (getItemViewType(position)) {
                case SENDMSG:
                case RECEIVEDMSG:
                    ((EaseChatRowText) holder.itemView).setUpView((HallMsgBean) datas.get(position), position, this);
                    break;
                case RECEIVEDINFO:
                case SENDINFO:
                    ((EaseChatRowInfo) holder.itemView).setUpView((HallContentBean) datas.get(position), position, this);
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<Object> getDatas() {
        return datas;
    }

    /**
     * Holds only the item view; all row state lives in the inflated row class.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        public ViewHolder1(View itemView) {
            super(itemView);
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(View itemView) {
            super(itemView);
        }
    }
}
