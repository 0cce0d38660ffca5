/*
 * Binds groups headed by their f_char key, each holding name-and-logo child rows, with the
 * favourite images hidden in both kinds of row. getPositionForSection lets a caller find the first
 * group whose key begins with a given character. FocusMatch builds a match follow request with
 * optional type, method and match id, plus an expiry taken from the stored push-time text. It
 * parses the reply with Jackson; on code "9004" it shows a tip and posts a "focus_mothod_" +
 * method string on the default EventBus, otherwise it shows a failure tip.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.FollowWordBean;
import com.braravex.zqmf.bean.MyFollowWordBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyFollowAddAdapter extends BaseExpandableListAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private ArrayList<FollowWordBean> list = new ArrayList<FollowWordBean>();
    /**
     * Shared field, not a local, that is reassigned on every child bind, so it only points to the
     * current row during getChildView.
     */
    ViewHolder holder;

    public MyFollowAddAdapter(ArrayList<FollowWordBean> list, Activity activity) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<FollowWordBean>();
        }
        this.activity = activity;
        inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(ArrayList<FollowWordBean> list) {
        if (list != null) {
            this.list = list;
        } else {
            this.list = new ArrayList<FollowWordBean>();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group has a non-null child list.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        try {
            return list.get(groupPosition);
        } catch (Exception e) {
            // An out-of-range position returns an empty placeholder object instead of throwing.
            return new ScoreGroupBean();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        try {
            return list.get(groupPosition).getList().get(childPosition);
        } catch (Exception e) {
            return new ScoreBean();
        }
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

    class GroupViewHolder {
        TextView tv_my_follow_group;
        ImageView fav_img;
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
            convertView = inflater.inflate(R.layout.my_follow_fragment_group,
                    parent, false);
            holder.fav_img = (ImageView) convertView.findViewById(R.id.fav_img);
            holder.tv_my_follow_group = (TextView) convertView
                    .findViewById(R.id.tv_my_follow_group);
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
            final FollowWordBean bean = list.get(groupPosition);
            if (bean != null) {
                // The key "z#" is shown as "#"; any other key is shown as it is.
                if (bean.f_char.equals("z#")) {
                    holder.tv_my_follow_group.setText("#");
                } else {
                    holder.tv_my_follow_group.setText(bean.f_char);
                }

            }
            // The favourite image is always hidden here, so its tip-only listener is not reachable
            // by touch.
            holder.fav_img.setVisibility(View.GONE);
            holder.fav_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tips.showTips(activity, "关注");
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
        if (convertView == null) {
            holder = new ViewHolder();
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
        // Each child entry is cast to MyFollowWordBean, and only its name and img are used.
        MyFollowWordBean bean = (MyFollowWordBean) list.get(groupPosition).getList().get(childPosition);
        if (bean != null) {
            holder.tv_my_follow_name.setText(bean.name);
        }
        holder.fav_img.setVisibility(View.GONE);
        // The empty listener replaces any listener left on a recycled row.
        holder.fav_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        GlideImageUtil.getInstance().glideLoadImage(activity,bean.img,holder.iv_team_logo, R.drawable.banner, R.drawable.banner);

        return convertView;
    }



    /**
     * 关注比赛和取消关注比赛
     */
    @SuppressWarnings("deprecation")
    private void FocusMatch(int type, final int method, String matchId) {
        JSONObject object = new JSONObject();
        try {
            // type and method are included only when positive, and match_id only when non-empty.
            if (type > 0) {
                object.put("type", type);
            }
            if (method > 0) {
                object.put("method", method);
            }
            if (!TextUtils.isEmpty(matchId)) {
                object.put("match_id", matchId);
            }
            object.put("user_id", PersonSharePreference.getUserLogInId());

            // Maps the stored push-time text to a day count: e.g. the week option gives 7, and the
            // month option gives 30. The permanent option, or any unrecognised text, leaves -1.
            int timeNum = -1;
            String times = PersonSharePreference.getPushTimeText();

            if ("1天".equals(times)) {
                timeNum = 1;
            } else if ("3天".equals(times)) {
                timeNum = 3;
            } else if ("1周".equals(times)) {
                timeNum = 7;
            } else if ("1个月".equals(times)) {
                timeNum = 30;
            } else if ("永久".equals(times)) {
                timeNum = -1;
            }
            // expires is sent whenever the text is non-empty, so unrecognised text still sends -1.
            // Empty text leaves the key out.
            if (!TextUtils.isEmpty(times)) {
                object.put("expires", timeNum);// 时间
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VolleyTask volleyTask = new VolleyTask(activity,
                AppIntefaceUrlConfig.SCORE_INTEREST_URL);
        volleyTask.initPOST(object, true, new DataTaskListener() {

            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    BaseBean bean = mapper.readValue(result, BaseBean.class);
                    // Only msg_code "9004" counts as success. method 1 is treated as follow, and
                    // any other value as cancel, for choosing the tip.
                    if (bean.getMsg_code().equals("9004")) {
                        if (method == 1) {
                            Tips.showTips(activity, "已关注成功");
                        } else {
                            Tips.showTips(activity, "已取消关注");
                        }
                        // Listeners receive "focus_mothod_1" after a follow, or e.g.
                        // "focus_mothod_2" for method 2.
                        EventBus.getDefault().post("focus_mothod_" + method);
                    } else {
                        if (method == 1) {
                            Tips.showTips(activity, "关注失败");
                        } else {
                            Tips.showTips(activity, "取消关注失败");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                // A failed request is only logged; no tip is shown.
                e.printStackTrace();
            }
        });
        // Redraws as soon as the request is queued, without waiting for the reply.
        this.notifyDataSetChanged();
    }

    /**
     * Linear scan that skips empty keys, upper-cases each key and compares its first character
     * with section as a char code. Section 'B' (66) matches key "b", and the "z#" group matches
     * 'Z'. Returns the first match, or -1 if none.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getGroupCount(); i++) {
            String sortStr = list.get(i).f_char;
            if (TextUtils.isEmpty(sortStr)) {
                continue;
            }

            char firstChar = sortStr.toUpperCase().charAt(0);
            if (sortStr != null && firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
