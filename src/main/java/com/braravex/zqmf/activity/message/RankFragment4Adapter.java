/*
 * Binds the assists ranking rows loaded by RankFragmeng4 into recycled item views: rank, player
 * name, team and count. The rank text comes from each bean, not from the position. setData
 * refreshes even when the new list is empty. getView resets and reapplies the home and away
 * highlight, then paints the rank badge by position: one colour for the first three rows and a
 * default for the rest.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankFragment4Bean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;

public class RankFragment4Adapter extends BaseAdapter {

    private ArrayList<RankFragment4Bean> list = new ArrayList<RankFragment4Bean>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each is compared with a row's team id; a null value turns off that highlight.
     */
    private String homeName,awayName;

    public RankFragment4Adapter(Context context,String homeName,String awayName) {
        this.context = context;
        this.homeName= homeName;
        this.awayName= awayName;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<RankFragment4Bean> list) {
        // An empty list keeps the current rows, yet the refresh below still runs and redraws them.
        if(list.size()>0){
            this.list = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.rank_fragment4_item, null);

            viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            viewHolder.teamName = (TextView) convertView.findViewById(R.id.team_name);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.count_text);
            viewHolder.rank_layout = (LinearLayout) convertView.findViewById(R.id.rank_layout);
            viewHolder.v_rank1 = convertView.findViewById(R.id.v_rank1);
            viewHolder.ll_rank1= (LinearLayout) convertView.findViewById(R.id.ll_rank1);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankFragment4Bean info = list.get(position);
        // Reset first because a recycled row may still be highlighted from the row it showed
        // before.
        viewHolder.v_rank1.setVisibility(View.INVISIBLE);
        viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        if (homeName!=null &&homeName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_num));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        // If one team id matched both values, the away colour would win because it is applied
        // second.
        if (awayName != null && awayName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_time));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }

        // The default colour is set first, so a recycled row that was once in the top three does
        // not keep that colour.
        GradientDrawable shape2 = (GradientDrawable)viewHolder.rank_layout.getBackground();
        shape2.setColor(context.getResources().getColor(R.color.score_detail_other_bg));

        // The badge colour follows the position, but the rank text below comes from the bean. If
        // two rows share rank 3 at positions 2 and 3, only the first one gets the top colour.
        if(position == 0 || position == 1|| position == 2){
            shape2.setColor(context.getResources().getColor(R.color.day_content_font1));
        }

        // The rank is the bean's own value, so ties or gaps sent by the server show as they are.
        viewHolder.rankText.setText(info.getRank());
        viewHolder.nameText.setText(info.getName());
        viewHolder.teamName.setText(info.getTeam_name());
        viewHolder.countText.setText(info.getCount());

        return convertView;
    }

    class ViewHolder{
        TextView rankText;
        TextView nameText;
        TextView countText;
        TextView teamName;
        LinearLayout rank_layout;
        View v_rank1;
        LinearLayout ll_rank1;
    }
}
