/*
 * Binds leagues as expandable groups and each league's teams as child rows, each row with a
 * favourite image that toggles following. A tap flips the bean's is_fav at once, posts a follow
 * ("1") or unfollow ("2") request for that league or team, and redraws straight away without
 * waiting for the reply. The reply only chooses which tip is shown. When type is 2, group rows
 * hide the league favourite image and show an expand/collapse icon instead. Each team toggle also
 * recounts followed teams across every league, updates the optional count label, and tells the
 * handler whether any team is still unfollowed.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MyFollowTeamBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyFollow2Adapter extends BaseExpandableListAdapter {
    private Activity activity;
    /**
     * Screen width in pixels, from the dp width times the density; for example 360 dp at density
     * 3.0 gives 1080.
     */
    private float width = DeviceUtil.getScreenDpWidth() * DeviceUtil.getScreenDensity();
    private LayoutInflater inflater;
    /**
     * The constructors and setList replace this with the caller's list or a fresh empty one, so it
     * is never null. It is the caller's own object, so is_fav changes made here are visible to the
     * caller.
     */
    private ArrayList<MyFollowTeamBean.LeagueBean> list = new ArrayList<MyFollowTeamBean.LeagueBean>();
    /**
     * Display mode. Only the value 2 is tested: it hides the league favourite image and shows the
     * expand-state icon.
     */
    private int type;
    /**
     * Receives message 0 or 1 after each team toggle. A null handler skips the recount and the
     * label update.
     */
    private Handler handler;
    private boolean focusFlag = false;
    /**
     * Label showing the followed-team count. Only the five-argument constructor sets it; otherwise
     * it stays null and is never written.
     */
    private TextView textView;


    public MyFollow2Adapter(ArrayList<MyFollowTeamBean.LeagueBean> list, Activity activity, int type, Handler handler) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<MyFollowTeamBean.LeagueBean>();
        }
        this.type = type;
        this.activity = activity;
        this.handler = handler;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public MyFollow2Adapter(ArrayList<MyFollowTeamBean.LeagueBean> list, Activity activity, int type, Handler handler, TextView textView) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<MyFollowTeamBean.LeagueBean>();
        }
        this.type = type;
        this.activity = activity;
        this.handler = handler;
        this.textView = textView;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the given reference, not a copy, then asks the list view to rebind every visible row.
     */
    public void setList(ArrayList<MyFollowTeamBean.LeagueBean> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<MyFollowTeamBean.LeagueBean>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every league has a non-null team list.
        return list.get(groupPosition).getTeams().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        // An out-of-range position returns an empty placeholder object instead of throwing.
        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            return new ScoreGroupBean();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            return list.get(groupPosition).getTeams().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions. Child ids repeat across groups (child 0 of every league is 0),
        // which is why hasStableIds returns false.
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

    class GroupViewHolder {
        TextView tv_my_follow_group;
        ImageView fav_img, fav_icon;
    }

    class ViewHolder {
        TextView tv_my_follow_name;
        ImageView fav_img, iv_team_logo;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            // Inflating with the parent but not attaching it lets the row use the parent's layout
            // params while the list view keeps control of adding it.
            convertView = inflater.inflate(R.layout.my_follow_fragment_group,
                    parent, false);
            holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.tv_my_follow_group = (TextView) convertView
                    .findViewById(R.id.tv_my_follow_group);
            holder.fav_icon = (ImageView) convertView.findViewById(R.id.fav_icon);
            convertView.setTag(holder);
        } else {
            try {
                holder = (GroupViewHolder) convertView.getTag();

            } catch (Exception e) {
                e.printStackTrace();
                holder = null;
            }
        }
        try {
            final MyFollowTeamBean.LeagueBean bean = list.get(groupPosition);
            if (bean != null) {
                // Falls back to cn_name when league_name is empty. The value is written back into
                // the bean, so later binds and callers see it.
                if (!StrUtil.isNotEmpty(bean.league_name) && StrUtil.isNotEmpty(bean.cn_name)) {
                    bean.league_name = bean.cn_name;
                }
                holder.tv_my_follow_group.setText(bean.league_name);
                if (bean.is_fav == 1) {
                    holder.fav_img.setImageResource(R.drawable.score_in);
                } else {
                    holder.fav_img.setImageResource(R.drawable.score_out);
                }
                // A league_id of 0 has no league to follow, so it gets no favourite toggle; type 2
                // hides it for every league.
                if (bean.league_id == 0 || type == 2) {
                    holder.fav_img.setVisibility(View.GONE);
                } else {
                    holder.fav_img.setVisibility(View.VISIBLE);
                }
                if (type == 2) {
                    holder.fav_icon.setVisibility(View.VISIBLE);
                    // The icon follows the group's current expand state, which the list passes in
                    // on every bind.
                    if (isExpanded) {
                        holder.fav_icon.setImageResource(R.drawable.follow_team_s_icon);
                    } else {
                        holder.fav_icon.setImageResource(R.drawable.follow_team_icon);
                    }
                } else {
                    holder.fav_icon.setVisibility(View.GONE);
                }
                Logger.i("-----isExpanded---->" + isExpanded);
            }
            // The listener is replaced on every bind, so a recycled row acts on the bean it
            // currently shows, captured in the closure.
            holder.fav_img.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The flag is flipped before the request is sent and is not restored if the
                    // request fails.
                    if (bean.is_fav == 1) {
                        bean.is_fav = 0;
                        FocusMatch("2", bean, null);
                    } else {
                        bean.is_fav = 1;
                        FocusMatch("1", bean, null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.my_follow_fragment_child,
                    null);
            holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.tv_my_follow_name = (TextView) convertView
                    .findViewById(R.id.tv_my_follow_name);
            holder.iv_team_logo = (ImageView) convertView.findViewById(R.id.iv_team_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each team entry is cast to TeamBean.
        final MyFollowTeamBean.TeamBean bean = (MyFollowTeamBean.TeamBean) list.get(groupPosition).getTeams().get(childPosition);
        if (bean != null) {
            // Falls back to club_name when name_cn is empty, storing it on the bean.
            if (!StrUtil.isNotEmpty(bean.name_cn) && StrUtil.isNotEmpty(bean.club_name)) {
                bean.name_cn = bean.club_name;
            }
            holder.tv_my_follow_name.setText(bean.name_cn);
        }

        if (bean.is_fav == 1) {
            holder.fav_img.setImageResource(R.drawable.score_in);
        } else {
            holder.fav_img.setImageResource(R.drawable.score_out);
        }
        holder.fav_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same local flip as the group row. The team variant of FocusMatch also updates
                // the count label and the handler.
                if (bean.is_fav == 1) {
                    bean.is_fav = 0;
                    FocusMatch("2", bean);
                    Logger.i("-------aaaaaa------->");
                } else {
                    bean.is_fav = 1;
                    FocusMatch("1", bean);
                    Logger.i("-------bbbbbbbb------->");
                }
            }
        });
        // Loads the team logo, with the same drawable used as the placeholder and the error image.
        GlideImageUtil.getInstance().glideLoadImage(activity,bean.img,holder.iv_team_logo, R.drawable.banner, R.drawable.banner);

        return convertView;
    }

    /**
     * 关注或取消关注联赛
     */
    private void FocusMatch(final String action, final MyFollowTeamBean.LeagueBean bean, ImageView iv) {

        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
            // league_ids is sent as a string; an id of 12 becomes "12".
            object.put("league_ids", "" + bean.league_id);//当前添加或取消的联赛id
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(activity,
                AppIntefaceUrlConfig.ATTENTION_LEAGUE);
        // The request completes asynchronously. On success the tip depends only on action ("1"
        // shows followed, anything else shows unfollowed); on failure the error message is shown.
        volleyTask.initPOST(object, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    if (action.equals("1")) {
                        Tips.showTips(activity, "已关注成功");
                    } else {
                        Tips.showTips(activity, "已取消关注");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips(activity, e.getMessage());
            }
        });
        // Runs as soon as the request is queued, so the icon shows the local flip before the
        // server answers.
        this.notifyDataSetChanged();
    }

    /**
     * 关注或取消关注球队
     */
    private void FocusMatch(final String action, final MyFollowTeamBean.TeamBean bean) {
        focusFlag = false;
        JSONObject object = new JSONObject();
        try {
            object.put("action", action);
            // team_ids is put as its own type, unlike league_ids, which is turned into a string.
            object.put("team_ids", bean.team_id);//当前添加或取消的球队id
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(activity,
                AppIntefaceUrlConfig.ATTENTION_TEAM);
        volleyTask.initPOST(object, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    if (action.equals("1")) {
                        Tips.showTips(activity, "已关注成功");
                    } else {
                        Tips.showTips(activity, "已取消关注");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                Tips.showTips(activity, e.getMessage());
            }
        });
        this.notifyDataSetChanged();

        // Rescans every team in every league after each tap. flag becomes true if any team has
        // is_fav 0, and hasSelected counts the rest. Example: leagues with teams [1,0] and [1]
        // give hasSelected 2, flag true, message 0.
        if (handler != null) {
            boolean flag = false;
            int hasSelected = 0;

            for (MyFollowTeamBean.LeagueBean bean1 : list) {


                for (MyFollowTeamBean.TeamBean bean2 : bean1.getTeams()) {
                    if (bean2.is_fav == 0) {
                        flag = true;
                    } else {
                        hasSelected += 1;
                    }
                }
            }

            Logger.i("------flag---->" + flag);


            if (textView != null) {
                // The label is the fixed prefix followed by the count, e.g. the prefix then 2.
                textView.setText("已选:" + hasSelected);
            }
            // Message 0 means at least one team is unfollowed. Message 1 means all are followed,
            // which also covers a list with no teams at all.
            if (flag) {
                handler.sendEmptyMessage(0);
            } else {
                handler.sendEmptyMessage(1);
            }
        }

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
