/*
 * RecyclerView adapter for live chat entries, built on BaseRecyclerAdapter. The base class owns
 * the list (mBeans) and calls onCreateView and onBindData. Each item_live_chat row is cast to
 * LiveChatItemView and receives its bean, the adapter's two index markers i_re and i_new, its
 * position and the current match bean.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.score.view.LiveChatItemView;
import com.braravex.zqmf.adapter.BaseRecyclerAdapter;
import com.braravex.zqmf.bean.MatchBaseBean;

import java.util.List;

public class LiveChatAdapter extends BaseRecyclerAdapter<ADetailListBean> {

    /**
     * Both markers start at -1 and are passed as they are to every bound row. Their setters do not
     * trigger a redraw, so a change only shows when rows are bound again.
     */
    private int i_re = -1;
    private int i_new = -1;
    private LayoutInflater mInflater;
    private MatchBaseBean matchBaseBean;

    /**
     * This constructor leaves matchBaseBean null until setMatchBaseBean is called, and that null
     * reaches every row bound before then.
     */
    public LiveChatAdapter(Context context, List list) {
        super(context, list);
        mInflater = LayoutInflater.from(context);

    }

    public LiveChatAdapter(Context context, List list, MatchBaseBean matchBaseBean) {
        super(context, list);
        this.matchBaseBean = matchBaseBean;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the bean. Rows that are already bound pick it up on their next bind.
     */
    public void setMatchBaseBean(MatchBaseBean matchBaseBean) {
        this.matchBaseBean = matchBaseBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.item_live_chat, parent, false));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int viewType) {
        LiveChatItemView liveChatItemView = (LiveChatItemView) holder.itemView;
        // Relies on the root of item_live_chat being a LiveChatItemView. mBeans is the list held
        // by the base adapter.
        liveChatItemView.setData(mBeans.get(position), i_re, i_new, position, matchBaseBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getI_re() {
        return i_re;
    }

    public void setI_re(int i_re) {
        this.i_re = i_re;
    }

    public int getI_new() {
        return i_new;
    }

    public void setI_new(int i_new) {
        this.i_new = i_new;
    }
}
