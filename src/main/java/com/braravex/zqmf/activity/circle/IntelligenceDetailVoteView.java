/*
 * Header view holding an expandable list of vote items. setDataForView attaches the adapter,
 * passes it the votes and the server time, and expands every group. The group click listener
 * consumes taps, so the groups stay open.
 */
package com.braravex.zqmf.activity.circle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.IntellVoteExpanAdapter;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.MyHeightExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名:IntelligenceDetailVoteView
 * 描述:情报详情
 */
public class IntelligenceDetailVoteView extends LinearLayout {

    private Context mContext;
    private LayoutInflater inflater;
    private View layout;

    private MyHeightExpandableListView myExpanListView;
    private IntellVoteExpanAdapter intellVoteAdapter;

    private List<IntelligenceDetailBean.VoteBean> lisVoteBean;

    private long serverTime;

    public IntelligenceDetailVoteView(Context context) {
        super(context);
        initview(context);
    }

    public IntelligenceDetailVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public IntelligenceDetailVoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        // Starts as an empty list so the field is not null before setDataForView, which replaces
        // it with the caller's list.
        lisVoteBean = new ArrayList<IntelligenceDetailBean.VoteBean>();

        inflater = LayoutInflater.from(mContext);
        layout = inflater.inflate(R.layout.intell_detail_headview_vote, this, true);

        myExpanListView = (MyHeightExpandableListView) layout.findViewById(R.id.myExpanListView);
        // Built with a null list and attached to the list view only in setDataForView, which also
        // supplies the data.
        intellVoteAdapter = new IntellVoteExpanAdapter(null, mContext);
        myExpanListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks the click as handled, so ExpandableListView skips its
                // default collapse and expand.
                return true;
            }
        });
    }

    /**
     * voteBean must not be null, since its size is read. The adapter gets the data before the loop
     * so the groups exist to expand. For example, three votes expand groups 0, 1 and 2.
     */
    public void setDataForView(List<IntelligenceDetailBean.VoteBean> voteBean, long servetime) {
        serverTime = servetime;
        lisVoteBean = voteBean;
        Logger.i("info", "");
        myExpanListView.setAdapter(intellVoteAdapter);
        intellVoteAdapter.setList(voteBean, servetime);
        for (int i = 0; i < voteBean.size(); i++) {
            myExpanListView.expandGroup(i);
            Logger.i("info", "===========dddddd" + voteBean.get(i).getVote_title());
        }
    }
}
