/*
 * Shows one player row per lineup bean in the score_team_item layout. Each row view keeps a
 * ViewHolder as its tag, so a reused row skips the findViewById lookups. setList keeps its own
 * reference to the list and also hands it to MyBaseAdapter; getView reads rows from that
 * reference, so setList must be called before the list is drawn. Empty positions hide their label,
 * and a missing or "0" height shows "-".
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.ScoreTeamlineupBean.S_TeamlineupBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/** 比分球队item */
public class ScoreTeamAdapter extends MyBaseAdapter<S_TeamlineupBean> implements ListAdapter {

    private Context context;
    /**
     * Shared by every getView call and reassigned at the start of each one, so it holds the holder
     * of the row being bound at that moment.
     */
    private ScoreTeamAdapter.ViewHolder holder = null;
    /**
     * getView indexes this field directly, so it must hold the same list that was passed to the
     * base class.
     */
    private ArrayList<S_TeamlineupBean> s_tBeans;

    public ScoreTeamAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setList(ArrayList<S_TeamlineupBean> list) {
        this.s_tBeans = list;
        super.setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views are cached in a ViewHolder tag; a reused row
        // takes the else branch and reads the tag back.
        if (convertView == null) {
            holder = new ScoreTeamAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.score_team_item, null);
            holder.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
            holder.tv_shirt_number = (TextView) convertView.findViewById(R.id.tv_shirt_number);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_area_name = (TextView) convertView.findViewById(R.id.tv_area_name);
            holder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
            holder.tv_age = (TextView) convertView.findViewById(R.id.tv_age);

            holder.im_area_img = (ImageView) convertView.findViewById(R.id.im_area_img);

            convertView.setTag(holder);
        } else {
            holder = (ScoreTeamAdapter.ViewHolder) convertView.getTag();
        }
        S_TeamlineupBean s_teamlineupBean = s_tBeans.get(position);
        if (s_teamlineupBean != null) {
            // Visibility is set in both branches because a reused row may come from an entry whose
            // label was hidden.
            if (TextUtils.isEmpty(s_teamlineupBean.getPosition())) {
                holder.tv_position.setVisibility(View.GONE);
            } else {
                holder.tv_position.setVisibility(View.VISIBLE);
                holder.tv_position.setText(s_teamlineupBean.getPosition());
            }
            holder.tv_shirt_number.setText(s_teamlineupBean.getShirt_number());
            holder.tv_name.setText(s_teamlineupBean.getName());
            holder.tv_area_name.setText(s_teamlineupBean.getArea_name());
            // "0" is treated like an empty height: "" or "0" shows "-", while "180" shows "180".
            if (!TextUtils.isEmpty(s_teamlineupBean.getHeight()) && !"0".equals(s_teamlineupBean.getHeight())) {
                holder.tv_height.setText(s_teamlineupBean.getHeight());
            } else {
                holder.tv_height.setText("-");
            }
            holder.tv_age.setText(s_teamlineupBean.getAge());

            // Passes R.drawable.banner along with the area image URL and the target ImageView.
            GlideImageUtil.getInstance().glideLoadImage(context, s_teamlineupBean.getArea_img(), holder.im_area_img, R.drawable.banner);//加载图片
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_position;// 位置
        TextView tv_shirt_number;// 球衣号
        TextView tv_name;// 名字
        TextView tv_area_name;// 国籍
        TextView tv_height;// 身高
        TextView tv_age;// 年龄

        ImageView im_area_img;// 国籍图
    }
}
