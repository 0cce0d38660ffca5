/*
 * Lists user applications (UserAuditBean.Info) for a circle and lets the manager accept or reject
 * each one. getView binds the applicant's name, the reason as coloured HTML and the avatar, and
 * wires three click handlers per row. The avatar opens the applicant's page, while agree and
 * refuse both call setAudit, with status "1" or "2". setAudit posts the decision to
 * CIRCLE_STATION_AGREE_REFUSE through VolleyTask. When the reply's msg_code is "9004", the bean's
 * status is updated, a tip is shown, and the application is removed from the shared list, which
 * redraws the rows.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.UserAuditBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleManageAuditAdapter extends BaseAdapter {

    private List<UserAuditBean.Info> list;
    private LayoutInflater inflater;
    private Activity ac;
    /**
     * Shared across all rows. Each setAudit call resets it to false, and it becomes true only in
     * the success callback when the server answers "9004".
     */
    private boolean flag = false;

    public CircleManageAuditAdapter(List<UserAuditBean.Info> list, Activity ac) {
        this.list = list;
        inflater = LayoutInflater.from(ac);
        this.ac = ac;
    }


    /**
     * Replaces the list reference and redraws. setAudit also calls it after removing a handled
     * application.
     */
    public void setList(List<UserAuditBean.Info> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of throwing when no list has been set.
        if (list != null) {
            return list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable once rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled row is offered, caching the ViewHolder in the tag for
        // later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_audit_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // audit is final so the listeners below capture this bind's bean. Because the listeners
        // are reassigned on every bind, a recycled row always acts on the application it currently
        // shows.
        final UserAuditBean.Info audit = list.get(position);
        holder.name.setText(audit.getUser_name());
        // The surrounding text, "( reason for application: … )", is blue, and the reason itself is
        // red.
        holder.reason.setText(Html.fromHtml("<font color=\"#527acc\">( 申请理由: </font>" + "<font color=\"#de3e41\">" + audit.getResaon() + "</font>" + "<font color=\"#527acc\"> )</font>"));
        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(ac, audit.getUser_img(), holder.head);

        holder.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MinemypageActivity.show(ac, 2, audit.getUser_id());
            }
        });

        //同意申请
        holder.agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status "1" accepts the application. The refuse handler sends "2" with the same
                // ids.
                setAudit(audit.getId(), "1", audit.getUser_id(), audit.getStation_id(), audit);
            }
        });

        //拒绝
        holder.refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setAudit(audit.getId(), "2", audit.getUser_id(), audit.getStation_id(), audit);

            }
        });

        return convertView;
    }

    /**
     * Builds the request body from the application id, the decision, the applicant and station
     * ids, and the logged-in user's id as ManageId, then posts it. The outcome is handled in the
     * callback once the request completes.
     */
    private boolean setAudit(final String id, final String status, String userId,
                             String stationId, final UserAuditBean.Info audit) {
        flag = false;
        JSONObject json = new JSONObject();
        try {

            json.put("user_apply_id", id);
            json.put("status", status);
            json.put("user_id", userId);
            json.put("station_id", stationId);
            json.put("ManageId", PersonSharePreference.getUserLogInId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyTask dataTask = new VolleyTask(ac, AppIntefaceUrlConfig.CIRCLE_STATION_AGREE_REFUSE);
        dataTask.initPOST(json, true, new DataTaskListener() {

            @Override
            public void success(String content) {
                Logger.i("-------content----->" + content);
                ObjectMapper mapper = new ObjectMapper();
                BaseBean baseBean = null;
                try {
                    baseBean = mapper.readValue(content, BaseBean.class);
                    // Only msg_code "9004" counts as success; any other code shows the server's
                    // msg. A null msg_code throws inside the try and lands in the catch.
                    if (baseBean.getMsg_code().equals("9004")) {
                        flag = true;
                        if (status.equals("1")) {
                            audit.setStatus("1");
                            Tips.showTips(ac, "添加成功");
                        } else if (status.equals("2")) {
                            audit.setStatus("2");
                            Tips.showTips(ac, "拒绝成功");
                        }
                        // Removes the handled bean from the adapter's list, which is the caller's
                        // list object as well, and setList redraws so the row disappears.
                        list.remove(audit);
                        setList(list);
                    } else {
                        Tips.showTips(ac, baseBean.getMsg());
                    }
                } catch (Exception e) {
                    // If parsing failed, baseBean is still null and nothing is shown. If the
                    // failure came after parsing, the server's message is shown.
                    e.printStackTrace();
                    flag = false;
                    if (baseBean != null) {
                        Tips.showTips(ac, baseBean.getMsg());
                    }
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Network or server errors are only logged and flag is cleared. The row stays,
                // with its buttons still wired.
                error.printStackTrace();
                flag = false;
            }
        });
        return flag;
    }


    /**
     * Holds the avatar, the two decision buttons and the two text views of an audit row.
     */
    class ViewHolder {

        ImageView head, agree, refuse;
        TextView name;
        TextView reason;

        public ViewHolder(View v) {
            head = (ImageView) v.findViewById(R.id.iv_circle_audit_head);
            name = (TextView) v.findViewById(R.id.tv_circle_audit_name);
            reason = (TextView) v.findViewById(R.id.tv_circle_audit_reason);
            agree = (ImageView) v.findViewById(R.id.iv_circle_audit_agree);
            refuse = (ImageView) v.findViewById(R.id.iv_circle_audit_refuse);
        }
    }


}
