/*
 * Feeds an ExpandableListView whose groups are ScoreGroupBean entries and whose children are the
 * ScoreBean items in each group's data list. A group row shows a day label, a weekday and the
 * child count, all derived from the group's full_time string. getChildType picks one of two child
 * layouts from the match status: status "1" maps to no_start, any other status to nother, and a
 * null child falls back to no_start. getChildView only inflates or reuses the row view for that
 * type and returns it. The group list is the one given to the constructor, held by reference with
 * no setter.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.view.ScoreItemNoStartView;
import com.braravex.zqmf.activity.score.view.ScoreItemView;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

/**
 *
 赛事 公用adapter
 */
public class ScoreBasketBallAdapter extends BaseExpandableListAdapter {

    /**
     * These are the view type ids returned by getChildType. They must stay in
     * 0..getChildTypeCount()-1.
     */
    public static final int no_start = 0,nother = 1;

    /**
     * Each group carries its own list of matches; a null or empty list means no groups.
     */
    private List<ScoreGroupBean> groupLists;
    private Context mContext;
    private LayoutInflater inflater;

    public ScoreBasketBallAdapter(List<ScoreGroupBean> groupLists, Context mContext) {
        this.groupLists = groupLists;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty list both report zero groups.
        return groupLists != null && groupLists.size() > 0 ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the size of the group's data list, or 0 when the group list or the entry at this
        // position is null.
        return  groupPosition>=0&&groupLists!=null&&groupLists.get(groupPosition)!=null?groupLists.get(groupPosition).getData().size():0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same guards as getChildrenCount but returns null instead of zero; getChildType
        // relies on that null to fall back to no_start.
        return groupPosition>=0&&groupLists!=null&&groupLists.get(groupPosition)!=null?groupLists.get(groupPosition).getData().get(childPosition):null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at zero in every group, so they are unique only within one group, and
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder holder = null;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflated against the parent without attaching, so the layout params from the XML are
            // kept.
            convertView = inflater.inflate(R.layout.match_group_item_simple,parent,false);
            holder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_match_group_name);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The group name is its day and weekday with the match count, e.g. "今天 周一(3)".
        long longtime = Tools.getStringToLong(groupLists.get(groupPosition).getFull_time(), "yyyy-MM-dd HH:mm:ss");
        holder.tv_group_name.setText(Tools.mathTimeToWeekdays(longtime) + " " + Tools.getWeekStr(longtime) + "(" + getChildrenCount(groupPosition) + ")");

        return convertView;
    }

    @Override
    public int getChildTypeCount() {
        // There are two layouts, one for each of the ids no_start and nother; the list keeps a
        // separate recycle pool for each type, so a convertView passed in always matches the type
        // asked for.
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        ScoreBean baseMatchInfo = (ScoreBean) getChild(groupPosition,childPosition);
        if(baseMatchInfo!=null) {
            // Only the exact string "1" selects no_start; for example "2" or "3" select nother.
            if (baseMatchInfo.getStatus().equals("1")) {
                return no_start;
            } else {
                return nother;
            }
        }
        // A null child still gets a valid type id.
        return no_start;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        switch (getChildType(groupPosition,childPosition)){
            case no_start:
                if(convertView==null){
                    // The cast requires the root element of item_score_nostart to be a
                    // ScoreItemNoStartView; the view is stored as its own tag.
                    ScoreItemNoStartView holderView= (ScoreItemNoStartView) inflater.inflate(R.layout.item_score_nostart, null);
                    convertView = holderView;
                    convertView.setTag(holderView);
                }else{
                    // Reading the tag back gives the same view, and here it is only logged.
                    ScoreItemNoStartView holderView = (ScoreItemNoStartView) convertView.getTag();
                    Log.i("android_xw", "对象："+holderView);
                }

                break;
            case nother:
                if(convertView==null){
                    // Same pattern for started or finished matches: the root of
                    // item_score_underway must be a ScoreItemView.
                    ScoreItemView holderView= (ScoreItemView) inflater.inflate(R.layout.item_score_underway, null);
                    convertView = holderView;
                    convertView.setTag(holderView);
                }else{
                    ScoreItemView holderView = (ScoreItemView) convertView.getTag();
                    Log.i("android_xw", "对象："+holderView);
                }
                break;

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected and clicked.
        return true;
    }

    class GroupViewHolder {
        TextView tv_group_name;
    }

}
