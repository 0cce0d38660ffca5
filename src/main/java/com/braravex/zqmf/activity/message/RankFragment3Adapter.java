/*
 * Binds individual count rankings into recycled item views: name, team and count. The rank number
 * is taken from list position. setDate takes a new list only when it is non-empty. getView resets
 * and reapplies the team highlight on every bind. It paints the rank badge with one colour for the
 * first three rows and a default for the others.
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
import com.braravex.zqmf.activity.message.bean.RankFragment3Bean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;

public class RankFragment3Adapter extends BaseAdapter {

    private ArrayList<RankFragment3Bean> list = new ArrayList<RankFragment3Bean>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each is compared with a row's team id; a null value turns off that highlight.
     */
    private String homeName,awayName;

    public RankFragment3Adapter(Context context,String homeName,String awayName) {
        this.context = context;
        this.homeName = homeName;
        this.awayName = awayName;
        inflater = LayoutInflater.from(context);
    }

    public void setDate(ArrayList<RankFragment3Bean> list) {
        // An empty list is ignored, so the earlier rows stay on screen and no refresh is sent.
        if(list.size()>0){
            this.list = list;
            notifyDataSetChanged();
        }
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
            convertView = inflater.inflate(R.layout.rank_fragment3_item, null);

            viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.count_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            viewHolder.teamName = (TextView) convertView.findViewById(R.id.team_name);
            viewHolder.rank_layout = (LinearLayout) convertView.findViewById(R.id.rank_layout);
            viewHolder.v_rank1 = convertView.findViewById(R.id.v_rank1);
            viewHolder.ll_rank1= (LinearLayout) convertView.findViewById(R.id.ll_rank1);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankFragment3Bean info = list.get(position);
        // Reset first because a recycled row may still be highlighted from the row it showed
        // before.
        viewHolder.v_rank1.setVisibility(View.INVISIBLE);
        viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        if (homeName!=null&&homeName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_num));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        // This uses the same marker colour as the home match, so home and away rows look the same
        // in this list.
        if (awayName!=null&&awayName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_num));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        viewHolder.countText.setText(info.getCount());
        viewHolder.nameText.setText(info.getName());
        viewHolder.teamName.setText(info.getTeam_name());

        // The shown rank is position plus one, so the third item shows "3" whatever its count is.
        viewHolder.rankText.setText((position+1)+"");

        // The default colour is set first, so a recycled row that was once in the top three does
        // not keep that colour.
        GradientDrawable shape2 = (GradientDrawable)viewHolder.rank_layout.getBackground();
        shape2.setColor(context.getResources().getColor(R.color.score_detail_other_bg));

        // Positions 0 to 2 get the top colour; every later position keeps the default.
        if(position == 0 || position == 1|| position == 2){
            shape2.setColor(context.getResources().getColor(R.color.day_content_font1));
        }

        return convertView;
    }

    class ViewHolder{
        TextView rankText;
        TextView countText;
        TextView nameText;
        TextView teamName;
        LinearLayout rank_layout;
        View v_rank1;
        LinearLayout ll_rank1;
    }
}
