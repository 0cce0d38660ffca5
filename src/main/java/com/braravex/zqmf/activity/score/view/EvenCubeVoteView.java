/*
 * Shows vote items in an expandable list under a shared header. The constructor inflates the
 * layout, makes group taps inert and tints the list background with the theme colour.
 * setDataForView then binds the adapter, passes the data and server time, and expands every group.
 * It finally hands the list and the value 8 to ehv_head.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.activity.score.EventPointHeadView;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeVoteAdapter;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.MyHeightExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class EvenCubeVoteView extends LinearLayout {

    private View layout;
    private EventPointHeadView ehv_head;
    private MyHeightExpandableListView myExpanListView;
    private Context mContext;
    private List<IntelligenceDetailBean.VoteBean> lisVoteBean;
    private LayoutInflater inflater;
    private EvenCubeVoteAdapter intellVoteAdapter;

    private long serverTime;


    public EvenCubeVoteView(Context context) {
        super(context);
        initview(context);
    }

    public EvenCubeVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public EvenCubeVoteView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        mContext = context;
        lisVoteBean = new ArrayList<IntelligenceDetailBean.VoteBean>();
        inflater = LayoutInflater.from(mContext);
        layout = inflater.inflate(R.layout.evencube_headview_vote, this, true);

        ehv_head = (EventPointHeadView) layout
                .findViewById(R.id.ehv_head);
        myExpanListView = (MyHeightExpandableListView) layout
                .findViewById(R.id.myvoteExpanListView);
        intellVoteAdapter = new EvenCubeVoteAdapter(null,mContext);
        // Returning true consumes group taps, so the user cannot collapse or re-expand a group.
        myExpanListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        myExpanListView.setFocusable(false);
        // The list's background must be a GradientDrawable or this cast throws. Its fill is
        // replaced with the theme's item background colour.
        GradientDrawable solidColor = (GradientDrawable) myExpanListView.getBackground();
        solidColor.setColor(mContext.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
    }

    /**
     * listdata must be non-null. The adapter is re-attached on every call before the new list is
     * given to it.
     */
    public void setDataForView(List<IntelligenceDetailBean.VoteBean> listdata, long serverTime) {
        this.serverTime = serverTime;
        lisVoteBean = listdata;
        myExpanListView.setAdapter(intellVoteAdapter);
        intellVoteAdapter.setList(listdata, serverTime);
        // Every group is expanded, so all vote children show at once. The log line prints each
        // title.
        for (int i = 0; i < lisVoteBean.size(); i++) {
            myExpanListView.expandGroup(i);
            Logger.i("info", "===========dddddd" + lisVoteBean.get(i).getVote_title());
        }

        ehv_head.setValue(myExpanListView, 8);
    }

}
