/*
 * Binds win, draw and loss rows with a win percentage into recycled item views. The rank is taken
 * from list position, not from a bean field. setData takes a new list only when it is non-empty.
 * getView resets and then reapplies the home and away highlight on every bind. It also repaints
 * the rank badge: one colour for the first three positions and a default for the rest.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankFragment2Bean;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;

public class RankFragment2Adapter extends BaseAdapter {

    private ArrayList<RankFragment2Bean> list = new ArrayList<RankFragment2Bean>();

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each is compared with a row's team id; a null value turns off that highlight.
     */
    private String homeName,awayName;

    public RankFragment2Adapter(Context context,String homeName,String awayName) {
        this.context = context;
        this.homeName = homeName;
        this.awayName = awayName;
        inflater =  LayoutInflater.from(context);
    }

    public void setData(ArrayList<RankFragment2Bean> list) {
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
            convertView = inflater.inflate(R.layout.rank_fragment2_item, null);
            viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            viewHolder.winProbText = (TextView) convertView.findViewById(R.id.win_prob);
            viewHolder.winText = (TextView) convertView.findViewById(R.id.win_text);
            viewHolder.drawText = (TextView) convertView.findViewById(R.id.draw_text);
            viewHolder.loseText = (TextView) convertView.findViewById(R.id.lose_text);
            viewHolder.rank_layout = (LinearLayout) convertView.findViewById(R.id.rank_layout);
            viewHolder.v_rank1 = convertView.findViewById(R.id.v_rank1);
            viewHolder.ll_rank1= (LinearLayout) convertView.findViewById(R.id.ll_rank1);
            convertView.setTag(viewHolder);

        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankFragment2Bean info = list.get(position);
        // Reset first because a recycled row may still be highlighted from the team it showed
        // before.
        viewHolder.v_rank1.setVisibility(View.INVISIBLE);
        viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        if (homeName!=null&&homeName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_num));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        // If one team id matched both values, the away colour would win because it is applied
        // second.
        if (awayName!=null&&awayName.equals(info.getTeam_id())){
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_time));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        viewHolder.nameText.setText(info.getTeam_name());
        // The percent sign is appended only when win_percent is non-empty; otherwise this text is
        // cleared during this bind.
        if(!TextUtils.isEmpty(info.getWin_percent())){
            viewHolder.winProbText.setText(info.getWin_percent() + "%");
        } else {
            viewHolder.winProbText.setText("");
        }
        viewHolder.winText.setText(info.getWin());
        viewHolder.drawText.setText(info.getDraw());
        viewHolder.loseText.setText(info.getFail());

        // The shown rank is position plus one, so position 0 shows "1"; the order of the list
        // therefore decides the rank.
        viewHolder.rankText.setText((position+1)+"");

        // The default colour is set first, so a recycled row that was among the first three loses
        // the top colour.
        GradientDrawable shape2 = (GradientDrawable)viewHolder.rank_layout.getBackground();
        shape2.setColor(context.getResources().getColor(R.color.score_detail_other_bg));

        // Positions 0, 1 and 2 all get the same colour; from position 3 onward the default set
        // above stays.
        if(position == 0){
            shape2.setColor(context.getResources().getColor(R.color.day_content_font1));
        } else if(position == 1){
            shape2.setColor(context.getResources().getColor(R.color.day_content_font1));
        } else if(position == 2){
            shape2.setColor(context.getResources().getColor(R.color.day_content_font1));
        }


        return convertView;
    }

    class ViewHolder{
        TextView rankText;
        TextView nameText;
        TextView winProbText;
        TextView winText;
        TextView drawText;
        TextView loseText;
        LinearLayout rank_layout;
        View v_rank1;
        LinearLayout ll_rank1;
    }
}
