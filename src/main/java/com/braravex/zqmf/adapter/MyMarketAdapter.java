/*
 * Backs an expandable list with one list of JcYpDataBean items, where both the group count and
 * each group's child count equal the list size. Group and child rows are inflated from their
 * layouts and tagged with holder objects, but no bean data is written into them. The setters swap
 * in a new list and redraw, and a null list becomes an empty one. A private routine posts a follow
 * or unfollow request for a match, shows a result tip, and broadcasts a string event on EventBus.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.HomePageListBean.JcYpDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMarketAdapter extends BaseExpandableListAdapter {
    /**
     * Never null after construction or setList, because a null argument is replaced by an empty
     * list; the count methods rely on this.
     */
    private ArrayList<JcYpDataBean> list = new ArrayList<JcYpDataBean>();
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private int _type;
    private AnimationDrawable animationDrawable;

    /**
     * Field initializers run before a constructor body, so the empty strs from its declaration is
     * replaced here by the four "1" entries from str().
     */
    public MyMarketAdapter(ArrayList<JcYpDataBean> mlist, Context context, int type) {
        strs = str();
        if (mlist != null) {
            list = mlist;
        } else {
            list = new ArrayList<JcYpDataBean>();
        }
        this.context = context;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    /**
     * Unlike the other constructor, this one does not call str(), so strs stays as the empty list
     * from its initializer.
     */
    public MyMarketAdapter(ArrayList<JcYpDataBean> mlist, Context context,
                           Activity activity, int type) {

        if (mlist != null) {
            list = mlist;
        } else {
            list = new ArrayList<JcYpDataBean>();
        }
        this.context = context;
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _type = type;
    }

    private ArrayList<String> str() {
        ArrayList<String> s = new ArrayList<String>();
        s.add("1");
        s.add("1");
        s.add("1");
        s.add("1");
        return s;
    }

    private List<String> strs = new ArrayList<String>();

    /**
     * A null strs keeps the current one; the list goes through setList below, which also triggers
     * the redraw.
     */
    public void setList(ArrayList<JcYpDataBean> list, List<String> strs) {
        if (strs != null) {
            this.strs = strs;
        }
        setList(list);
    }

    public void setList(ArrayList<JcYpDataBean> mlist) {
        if (mlist != null) {
            list = mlist;
        } else {
            list = new ArrayList<JcYpDataBean>();
        }

        // Tells the attached ExpandableListView to re-query the counts and rebuild its visible
        // rows.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    /**
     * The child count ignores groupPosition and repeats the group count, so 3 beans give 3 groups
     * of 3 children each, 9 child rows in all.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // An out-of-range position throws inside List.get and yields a fresh empty bean rather
        // than an exception, so callers get a new object on each such call.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new JcYpDataBean();
        }

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition is not used; the child is the bean at the group's own position.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new JcYpDataBean();
        }

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, which is why stable ids are reported as false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Recycled rows come back with their holder in the tag; in both branches the row is
        // returned exactly as the layout inflated it.
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Passing the parent with attachToRoot false lets the root's layout params be resolved
            // against the list without attaching the row to it.
            convertView = inflater.inflate(
                    R.layout.recommend_market_header_group_item, parent, false);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * A single adapter field, overwritten on each getChildView call, so it only refers to the most
     * recently bound child row.
     */
    ViewHolder holder;

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root the inflater has no parent to resolve the layout's root layout_
            // attributes against.
            convertView = inflater.inflate(R.layout.home_page_item, null);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * type, method and match_id go into the request only when positive or non-empty; user_id is
     * always added from preferences.
     */
    private void FocusMatch(int type, final int method, String matchid) {
        final JSONObject obj = new JSONObject();
        try {

            if (type > 0) {
                obj.put("type", type);
            }
            if (method > 0) {
                obj.put("method", method);// 1 关注 2 取消
            }
            if (!TextUtils.isEmpty(matchid)) {
                obj.put("match_id", matchid);// 赛事ID
            }
            String id = PersonSharePreference.getUserLogInId();
            obj.put("user_id", id);
            String expires = PersonSharePreference.getPushTimeText();
            // Defaults to -1, so a non-empty label not matched below is also sent as -1. Example:
            // the stored label "1周" gives 7. An empty label omits expires entirely.
            int day = -1;
            if ("1天".equals(expires)) {
                day = 1;
            } else if ("3天".equals(expires)) {
                day = 3;
            } else if ("1周".equals(expires)) {
                day = 7;
            } else if ("1个月".equals(expires)) {
                day = 30;
            } else if ("永久".equals(expires)) {
                day = -1;
            }
            if (!TextUtils.isEmpty(expires)) {
                obj.put("expires", day);// -1永久关注，1天等等
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        VolleyTask task = new VolleyTask(context,
                AppIntefaceUrlConfig.SCORE_INTEREST_URL);

        task.initPOST(obj, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {

                    ObjectMapper om = new ObjectMapper();
                    // A parse failure, or a null msg_code, throws into the catch below, and then
                    // no tip and no event are produced.
                    BaseBean bean = om.readValue(result, BaseBean.class); // 9004--成功
                    if (bean.getMsg_code().equals("9004")) {
                        // Only method 1 counts as follow; any other value gets the cancel
                        // messages.
                        if (method == 1) {
                            // context must be an Activity for this cast; otherwise the cast throws
                            // and the catch below swallows it.
                            Tips.showTips((Activity) context, "已关注成功");
                        } else {
                            Tips.showTips((Activity) context, "已取消关注");
                        }
                        // Posts a plain string such as "focus_mothod_1" or "focus_mothod_2", which
                        // subscribers have to match exactly.
                        EventBus.getDefault()
                                .post("focus_mothod_" + method);
                    } else {
                        if (method == 1) {
                            Tips.showTips((Activity) context, "关注失败");
                        } else {
                            Tips.showTips((Activity) context, "取消关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });

        // Runs right after the request is queued, before any response arrives.
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class ViewHolder {

        TextView leftName, leftTitle, rightName, rightTitle, unknowText,
                matchTime, cupName, matchState, matchResult, leftRedCard,
                leftYellowCard, rightRedCard, rightYellowCard, tv_score_o1,
                tv_score_o2, tv_score_o3, tv_score_o4, tv_score_o5,
                tv_score_o6, tv_score_o7, tv_score_y1, tv_score_y2_1,
                tv_score2_3, tv_score_y3, tv_score_y4, tv_score_y5,
                tv_score_y6, tv_score_y7, tv_minute_tag, tv_score_y2;

        ImageView favImg, iv_pptv;
        LinearLayout ll_caiguo;
        View nullView, bottom_null_view;
    }

    class GroupViewHolder {
        TextView tv_group_name;
    }


}
