/*
 * Binds a list of CircleUserCBean circles to rows of the alerts_circle_manage_item layout for a
 * list view. getView reuses recycled rows through a ViewHolder stored in the view tag. It fills in
 * the title, post count and member count, loads the head image, and works out an unread badge by
 * comparing the current post count with a value kept in CacheDB under the logged-in user id and
 * the circle id. The first time a circle is bound for that user, "0" is written there. The status
 * and user_type strings choose the role label on each row.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleUserCBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.db.CacheDB;
import com.braravex.zqmf.views.NumberView;

import java.util.List;

public class CircleManageAdapter extends BaseAdapter {

    /**
     * Backing rows, which may be null, in which case getCount reports 0. The list is held by
     * reference, so changes the caller makes to the same list appear on the next redraw.
     */
    private List<CircleUserCBean> list;
    private LayoutInflater inflater;
    private Activity ac;

    private int type = 0;

    public CircleManageAdapter(List<CircleUserCBean> list, Activity ac, int type) {
        this.ac = ac;
        this.list = list;
        this.type = type;
        inflater = LayoutInflater.from(ac);
    }


    /**
     * Swaps in the new list reference and asks the attached list view to rebind every visible row.
     */
    public void setList(List<CircleUserCBean> list) {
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
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when the list view offers no recycled row, and stores the ViewHolder in
        // the tag so later binds skip the findViewById lookups. With a null parent, the layout_*
        // attributes on the item's root are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.alerts_circle_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getView is only asked for positions below getCount, which is 0 when list is null, so
        // list is non-null here.
        CircleUserCBean info = list.get(position);
        holder.circleName.setText(info.getTitle());
        holder.msgCount.setText(info.getStation_posts_num());
        holder.peopleCount.setText(info.getStation_number());


        // Visibility is reset on every bind, not only on inflate, because a recycled row may come
        // from another position. The alerts block, the description and all three label rows stay
        // hidden, and the admin tag is shown.
        holder.ll_circle_item_alerts.setVisibility(View.GONE);
        holder.tv_alerts_circle_item_admin.setVisibility(View.VISIBLE);
        holder.des.setText(Html.fromHtml("<font color=\"#527acc\">最新快讯:</font>" + "<font color=\"#999999\">" + info.getIntroduction() + "</font>"));
        holder.des.setVisibility(View.GONE);
        holder.ll_1.setVisibility(View.GONE);
        holder.ll_2.setVisibility(View.GONE);
        holder.ll_3.setVisibility(View.GONE);

        GlideImageUtil.getInstance().glideLoadImageDefaultHeard(ac, info.getImg(), holder.headIcon);

        //计算红热数量
        holder.tv_numbernew.setVisibility(View.VISIBLE);
        // A new CacheDB is opened on each bind and closed only after both the lookup and the
        // possible write below, so closeDB must stay after the last db call.
        CacheDB db = new CacheDB(ac);
        // With a stored value, the badge is current posts minus stored posts. For example, if
        // StrUtil.toInt gives 12 for the post count and 9 for the stored value, the badge shows 3.
        if (db.getaddcircle_newByID(PersonSharePreference.getUserLogInId(), info.getId() + "") != null) {
            int count = StrUtil.toInt(info.getStation_posts_num()) - StrUtil.toInt(db.getaddcircle_newByID(PersonSharePreference.getUserLogInId(), info.getId() + ""));
            holder.tv_numbernew.setNumberView(count, true);
        } else {
            // On first sight of this user and circle, "0" is stored and the full post count
            // becomes the badge. Later binds then compute count minus 0 until the stored value
            // changes.
            db.saveaddcircle_newBan(PersonSharePreference.getUserLogInId(), info.getId() + "", "0");
            holder.tv_numbernew.setNumberView(StrUtil.toInt(info.getStation_posts_num()), true);

        }
        db.closeDB();
        //显示不通的身份
        if (info.getStatus().equals("0")) {
            holder.tv_alerts_circle_status.setText("审核中");
        } else {
            if (info.getStatus().equals("1")) {
                if (info.getUser_type().equals("2")) {
                    holder.tv_alerts_circle_status.setText("我是站长");
                } else if (info.getUser_type().equals("3")){
                    holder.tv_alerts_circle_status.setText("我是管理员");
                }
            } else {
                holder.tv_alerts_circle_status.setText("审核失败");
            }

        }

        return convertView;
    }


    /**
     * Holds the row's child views, looked up once when the row is inflated.
     */
    class ViewHolder {

        ImageView headIcon;
        TextView circleName, msgCount, peopleCount, time, des, tag1, tag2, tag3, tv_alerts_circle_item_admin;
        TextView tv_alerts_circle_status;
        NumberView tv_numbernew;
        LinearLayout ll_circle_item_alerts, ll_1, ll_2, ll_3;

        public ViewHolder(View view) {
            headIcon = (ImageView) view.findViewById(R.id.iv_alerts_circle_item_head);
            circleName = (TextView) view.findViewById(R.id.tv_alerts_circle_item_name);
            tv_alerts_circle_item_admin = (TextView) view.findViewById(R.id.tv_alerts_circle_item_admin);
            peopleCount = (TextView) view.findViewById(R.id.tv_alerts_circle_people_count);
            msgCount = (TextView) view.findViewById(R.id.tv_alerts_circle_msg_count);
            des = (TextView) view.findViewById(R.id.tv_alerts_circle_item_des);
            time = (TextView) view.findViewById(R.id.tv_alerts_circle_item_time);
            ll_circle_item_alerts = (LinearLayout) view.findViewById(R.id.ll_circle_item_alerts);
            tag1 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_1);
            tag2 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_2);
            tag3 = (TextView) view.findViewById(R.id.tv_alerts_circle_item_label_3);
            ll_1 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_1);
            ll_2 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_2);
            ll_3 = (LinearLayout) view.findViewById(R.id.ll_alerts_circle_item_label_3);
            tv_alerts_circle_status = (TextView) view.findViewById(R.id.tv_alerts_circle_status);
            tv_numbernew = (NumberView) view.findViewById(R.id.tv_numbernew);
        }
    }


}
