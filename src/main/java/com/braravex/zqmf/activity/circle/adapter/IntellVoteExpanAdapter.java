/*
 * Shows a list of votes as an expandable list in which every group is a complete vote card and no
 * group has children. Each getGroupView call inflates a fresh IntelligenceVoteGroup and hands it
 * the VoteBean, its group index and the server time last passed to setList.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceVoteGroup;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;

import java.util.List;

/**
 * 情报详情投票列表: 每组是一张投票卡片(IntelligenceVoteGroup), 选项行和提交都在卡片内, 组下没有子项
 */
public class IntellVoteExpanAdapter extends BaseExpandableListAdapter {
    private List<IntelligenceDetailBean.VoteBean> list;
    private Context mContext;
    /**
     * Stays 0 until setList is called, because the constructor never sets it. Cards built before
     * that call receive 0.
     */
    private long serverTime;

    public IntellVoteExpanAdapter(List<IntelligenceDetailBean.VoteBean> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    /**
     * Replaces the list and the server time together, then redraws. A null list is allowed and
     * shows no groups.
     */
    public void setList(List<IntelligenceDetailBean.VoteBean> list, long serverTime) {
        this.list = list;
        this.serverTime = serverTime;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With zero children per group, the list view never asks for getChild or getChildView, so
        // their null returns are never used.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The layout's root must be an IntelligenceVoteGroup, or the cast throws ClassCastException.
     * Inflating with the parent and attachToRoot false gives the card the parent's layout params
     * without adding it to the parent.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 卡片离开窗口时会清空选项行, 所以每次都重新生成, 不复用 convertView
        IntelligenceVoteGroup group = (IntelligenceVoteGroup) LayoutInflater.from(mContext).inflate(R.layout.intelligence_vote_group, parent, false);
        group.setBean(list.get(groupPosition), groupPosition, serverTime);
        return group;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
