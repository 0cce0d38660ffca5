/*
 * Adapts a list of RecyclerExpandGroupData to the advanced RecyclerView expandable-item adapter.
 * Each group element becomes a header row showing its title, and each string in its child list
 * becomes a child row showing that string as its heading. The list passed to the constructor is
 * held by reference and read on every count and bind, so changes to it must be followed by the
 * usual adapter notifications. Group and child ids are simply positions, and the group binder
 * reads the expandable manager's state flags to drive the turn indicator.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.RecyclerExpandGroupData;
import com.braravex.zqmf.activity.score.EventPointExpandView;
import com.braravex.zqmf.activity.score.EventPointSubHeadView;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.ImageViewturnsView;

import java.util.List;

@SuppressWarnings("ALL")
class ExpandableRecyclerCubeAdapter_bf
        extends AbstractExpandableItemAdapter<ExpandableRecyclerCubeAdapter_bf.MyGroupViewHolder, ExpandableRecyclerCubeAdapter_bf.MyChildViewHolder> {
    private static final String TAG = "MyExpandableItemAdapter";

    private static interface Expandable extends ExpandableItemConstants {
    }
    private List<RecyclerExpandGroupData> mData;
    private Context mContext;

    /**
     * The context and the list are stored as given, not copied. The list must be non-null before
     * any count or bind call, since getGroupCount dereferences it directly.
     */
    public ExpandableRecyclerCubeAdapter_bf(Context context, List<RecyclerExpandGroupData> data) {
        mData = data;
        mContext = context;
        // ExpandableItemAdapter requires stable ID, and also
        // have to implement the getGroupItemId()/getChildItemId() methods appropriately.
        setHasStableIds(true);
    }

    @Override
    public int getGroupCount() {
        // The group count is the list length, so an empty list yields no rows.
        return mData.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Each group's children are the strings returned by getChildBeans, and that list must be
        // non-null for every group that is counted.
        return mData.get(groupPosition).getChildBeans().size();
    }

    /**
     * The id equals the position: group 2 reports 2, so an id follows the slot, not the data in
     * it.
     */
    @Override
    public long getGroupId(int groupPosition) {
        // This method should return a stable (not changeable) ID for the requested position.
        return groupPosition;
    }

    /**
     * Child ids restart at 0 in every group, which meets the within-group uniqueness rule above.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // This method should return a stable (not changeable) ID for the requested position.
        // The return value must be unique within the parent group.
        return childPosition;
    }

    /**
     * Every group uses view type 0, so one header layout serves all groups; children below
     * likewise share type 0.
     */
    @Override
    public int getGroupItemViewType(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildItemViewType(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row itself.
     */
    @Override
    public MyGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout for that item here
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_new_rank_head, parent, false);

        return new MyGroupViewHolder(v);
    }

    /**
     * The child row reuses the layout of IndicatorContentDataExpandView, so MyChildViewHolder
     * finds the same ids that view uses.
     */
    @Override
    public MyChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // inflate the layout for that item here
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.magic_indicator_content_data_expand_view, parent, false);
        return new MyChildViewHolder(v);
    }





    @Override
    public void onBindGroupViewHolder(MyGroupViewHolder groupViewHolder, int position, int i1) {
        // Rows are bound by position into mData. The title goes to the header text, and both the
        // indicator and the header body are made clickable on every bind.
        RecyclerExpandGroupData groupData = mData.get(position);
        groupViewHolder.tv_group_name.setText(groupData.getTitle());
        groupViewHolder.imageViewturnsView.setClickable(true);
        groupViewHolder.ll_event_point_basic.setClickable(true);
        // The expandable manager sets these flags: IS_UPDATED marks that the state is known for
        // this bind, IS_EXPANDED gives the current state, and HAS_EXPANDED_STATE_CHANGED marks a
        // change since the last bind.
        final int expandState = groupViewHolder.getExpandStateFlags();
        Logger.i("info","=====expandState=="+expandState+";"+"ExpandableItemConstants.STATE_FLAG_IS_UPDATED=="+ExpandableItemConstants.STATE_FLAG_IS_UPDATED);
        Logger.i("info","=====expandState=& & & ="+(expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED));
        // The indicator is touched only when the updated bit is set. For example, flags with
        // IS_UPDATED and IS_EXPANDED both set give isExpanded true, while flags without IS_UPDATED
        // leave the indicator as the recycled holder last had it.
        if ((expandState & ExpandableItemConstants.STATE_FLAG_IS_UPDATED) != 0) {
            boolean isExpanded;
            boolean animateIndicator;

            isExpanded = (expandState & ExpandableItemConstants.STATE_FLAG_IS_EXPANDED) != 0;
            animateIndicator = ((expandState & ExpandableItemConstants.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0);

            // On each updated bind the indicator gets the expanded flag and 600, whether or not
            // the state just changed.
            groupViewHolder.imageViewturnsView.setTurns(isExpanded,600);

        }
    }

    @Override
    public void onBindChildViewHolder(MyChildViewHolder myChildViewHolder, int groupPosition, int childPosition, int viewType) {
        // The child's text is looked up by group position, then child position, and the string
        // becomes the heading of the child row.
        RecyclerExpandGroupData groupData = mData.get(groupPosition);
        String childText = groupData.getChildBeans().get(childPosition);

        myChildViewHolder.eventPointSubHeadView.setHeadName(childText);

    }

    /**
     * Returning false tells the expandable manager not to expand or collapse the group on a tap,
     * so group state changes only through explicit expand or collapse calls on the manager.
     */
    @Override
    public boolean onCheckCanExpandOrCollapseGroup(MyGroupViewHolder groupViewHolder, int groupPosition, int x, int y, boolean expand) {
        // check whether the item at 'groupPosition' can be collapsed/expanded or not here.
        return false;
    }



    /**
     * Shared holder base that looks up a container frame and the platform text1 view in whatever
     * row layout it is given; the subclasses add their own views.
     */
    public abstract static class MyBaseViewHolder extends AbstractExpandableItemViewHolder {
        public FrameLayout mContainer;
        public TextView mTextView;

        public MyBaseViewHolder(View v) {
            super(v);
            mContainer = (FrameLayout) v.findViewById(R.id.container);
            mTextView = (TextView) v.findViewById(android.R.id.text1);
        }
    }
    /**
     * Holds the header row views; imageViewturnsView is the indicator driven from the expand flags
     * in onBindGroupViewHolder.
     */
    public static class MyGroupViewHolder extends MyBaseViewHolder {
        public View v_score_new;
        public TextView tv_group_name;
        public RelativeLayout ll_event_point_basic;
        public ImageView iv_event_point_set;
        public ImageViewturnsView imageViewturnsView;
        public MyGroupViewHolder(View v) {
            super(v);
            v_score_new = v.findViewById(R.id.v_score_new);
            tv_group_name = (TextView) v.findViewById(R.id.tv_score_new_name);
            ll_event_point_basic =(RelativeLayout) v.findViewById(R.id.ll_event_point_basic);
            iv_event_point_set = (ImageView) v.findViewById(R.id.iv_event_point_set);
            imageViewturnsView = (ImageViewturnsView) v.findViewById(R.id.iv_event_point);
        }
    }
    /**
     * Holds the child row views; only eventPointSubHeadView is written during binding.
     */
    public static class MyChildViewHolder extends MyBaseViewHolder {
        public EventPointSubHeadView eventPointSubHeadView;
        public LinearLayout ll_statistic_item;
        public LinearLayout ll_child_expand;
        public EventPointExpandView epv_expand;

        public MyChildViewHolder(View v) {
            super(v);
            eventPointSubHeadView = (EventPointSubHeadView) v.findViewById(R.id.esv_shot_sub_head);
            ll_statistic_item = (LinearLayout) v.findViewById(R.id.ll_statistic_item);
            ll_child_expand = (LinearLayout) v.findViewById(R.id.ll_child_expand);
            epv_expand = (EventPointExpandView) v.findViewById(R.id.epv_expand);
        }
    }

}
