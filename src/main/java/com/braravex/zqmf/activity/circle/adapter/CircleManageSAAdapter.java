/*
 * Shows a circle's members (StationUserBean.Data) with avatar, nickname and a role label, plus a
 * menu icon per row when the adapter type is 1. Tapping that icon does not act directly. It builds
 * a Message carrying the row position, the tapped view and the member's user type as an int, and
 * hands it synchronously to the Handler supplied by the owner, going through LoginActivity first
 * when nobody is logged in. setAdmin holds the request for granting or revoking admin rights. It
 * posts to CIRCLE_STATION_SET_ADMIN, and on msg_code "9004" it updates the button background and
 * the member's user_type, posts "find" on the default EventBus, and redraws with type 1.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleManageSAAdapter extends BaseAdapter {

    private List<StationUserBean.Data> list;
    private LayoutInflater inflater;
    private Activity ac;
    /**
     * Starts at 0 and only setList changes it; getView shows the menu icon only when it is 1.
     */
    private int type = 0;
    /**
     * Reset to false at the start of setAdmin and set to true in its success callback when the
     * server answers "9004".
     */
    private boolean flag = false;
    /**
     * Supplied by the owning screen. It receives menu taps through dispatchMessage, which runs its
     * handling immediately on the calling thread instead of queueing the message.
     */
    private Handler handler;

    public CircleManageSAAdapter(List<StationUserBean.Data> list, Activity ac, Handler handler) {
        this.handler = handler;
        this.list = list;
        inflater = LayoutInflater.from(ac);
        this.ac = ac;
    }


    /**
     * Replaces the rows and the mode together, then redraws. setAdmin calls this with type 1 after
     * a successful change.
     */
    public void setList(List<StationUserBean.Data> list, int type) {
        this.list = list;
        this.type = type;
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
        // The position is used as the id, which is also what the menu message carries in what.
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled row is offered; the ViewHolder stays in the tag for
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_set_admin_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StationUserBean.Data info = list.get(position);
        // Maps user_type to the role label: "1" or null gives ordinary member, "2" gives station
        // founder, and "3" gives admin. Any other value sets no text.
        if (info.getUser_type() != null) {
            if (info.getUser_type().equals("1")) {
                holder.level.setText("普通成员");
            } else if (info.getUser_type().equals("2")) {
                holder.level.setText("建站者");
            } else if (info.getUser_type().equals("3")) {
                holder.level.setText("管理员");
            }
        }else{
            holder.level.setText("普通成员");
        }


        // Set on every bind so that recycled rows follow the current type.
        if (type == 1) {
            holder.iv_user_menu.setVisibility(View.VISIBLE);
        } else {
            holder.iv_user_menu.setVisibility(View.GONE);
        }
        // The name, the avatar and the avatar click are bound only when the nested user object
        // exists.
        if (info.getUser() != null) {
            holder.name.setText(info.getUser().getNick_name());
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(ac, info.getUser().getProfile_image_url(), holder.head);

            holder.head.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MinemypageActivity.show(ac, 2, info.getUser_id());

                }
            });
        }


        // 设置管理员事件
        holder.iv_user_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // When nobody is logged in, the message is sent only after LoginActivity reports
                // success. onFail does nothing, so the tap is dropped.
                if (!PersonSharePreference.isLogInState(ac)) {
                    LoginActivity.show(ac, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {
                            // Carries the same fields as the logged-in branch: what is the row
                            // position, arg1 is the constant 88, obj is the tapped icon, and arg2
                            // is user_type as an int. For example, "3" yields 3 if StrUtil.toInt
                            // parses it.
                            Message msg = new Message();
                            msg.what = position;
                            msg.arg1 = 88;
                            msg.obj = v;
                            msg.arg2 = StrUtil.toInt(info.getUser_type());
                            handler.dispatchMessage(msg);
                        }

                        @Override
                        public void onFail() {

                        }
                    });
                } else {
                    Message msg = new Message();
                    msg.what = position;
                    msg.arg1 = 88;
                    msg.obj = v;
                    msg.arg2 = StrUtil.toInt(info.getUser_type());
                    // Because dispatchMessage handles the message in place, the handler runs
                    // before this onClick returns.
                    handler.dispatchMessage(msg);


                }


            }
        });


        return convertView;
    }

    /**
     * type is the member's current user_type, not the requested action. "1" sends type 1 to add an
     * admin, "3" sends type 2 to remove one, and "2" only shows a tip that the founder needs no
     * setting, then returns false without a request. Any other value posts a body holding only id.
     */
    private boolean setAdmin(String id, final String type, final StationUserBean.Data info,
                             final Button set_admin) {
        flag = false;
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            if (type.equals("1")) {
                json.put("type", 1);//添加管理员
            } else if (type.equals("3")) {
                json.put("type", 2);//取消管理员
            } else if (type.equals("2")) {
                Tips.showTips(ac, "我是本站站长，不需要设置");
                return flag;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyTask dataTask = new VolleyTask(ac, AppIntefaceUrlConfig.CIRCLE_STATION_SET_ADMIN);
        dataTask.initPOST(json, true, new DataTaskListener() {

            // setBackground needs API 16, and this annotation silences lint for the calls below.
            @SuppressLint("NewApi")
            @Override
            public void success(String content) {
                Logger.i("-------content----->" + content);
                ObjectMapper mapper = new ObjectMapper();
                BaseBean baseBean = null;
                try {
                    baseBean = mapper.readValue(content, BaseBean.class);
                    // On "9004", the button background and the cached user_type change together.
                    // For example, a member at "1" becomes "3", and the next redraw labels them
                    // admin; "3" goes back to "1".
                    if (baseBean.getMsg_code().equals("9004")) {
                        if (type.equals("1")) {
                            Tips.showTips(ac, "设置管理员成功");
                            set_admin.setBackground(ac.getResources().getDrawable(R.drawable.circle_set_adin));
                            info.setUser_type("3");
                        } else if (type.equals("3")) {
                            Tips.showTips(ac, "取消管理员成功");
                            set_admin.setBackground(ac.getResources().getDrawable(R.drawable.circle_set_admin));
                            info.setUser_type("1");

                        }
                        // Posting the String "find" reaches every subscriber for String events on
                        // the default bus. setList(list, 1) then redraws with the menu icon
                        // visible, whatever type was set before.
                        EventBus.getDefault().post("find");
                        setList(list, 1);
                        flag = true;
                    } else {
                        Tips.showTips(ac, baseBean.getMsg());

                    }
                } catch (Exception e) {
                    // If parsing failed, nothing is shown. If the failure came after parsing, the
                    // server's message is shown.
                    flag = false;
                    e.printStackTrace();
                    if (baseBean != null) {
                        Tips.showTips(ac, baseBean.getMsg());
                    }
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                // Request failures are only logged, and neither the button nor the member's
                // user_type changes.
                flag = false;
                error.printStackTrace();
            }
        });
        Logger.i("-----flag---->");
        return flag;
    }


    /**
     * Holds the avatar, name, role label and menu icon of a member row.
     */
    class ViewHolder {

        ImageView head;
        TextView name;
        TextView level;
        ImageView iv_user_menu;


        public ViewHolder(View v) {
            head = (ImageView) v.findViewById(R.id.iv_alerts_circle_admin_head);
            name = (TextView) v.findViewById(R.id.tv_alerts_circle_admin_name);
            level = (TextView) v.findViewById(R.id.tv_alerts_circle_admin_level);
            iv_user_menu = (ImageView) v.findViewById(R.id.iv_user_menu);
        }
    }


}
