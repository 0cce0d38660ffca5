/*
 * Binds standings rows into recycled item views: rank, team, games played, wins, draws, losses,
 * points, and goals for and against. setData takes a new list only when it is non-empty. getView
 * builds or reuses each row's holder and clears the highlight. It then marks the row whose team id
 * equals the home or away value. It also tints the rank badge with the row's own colour string, or
 * with a default colour when that string is empty.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.RankFragment1Bean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;

import java.util.ArrayList;
import java.util.List;

public class RankFragment1Adapter extends BaseAdapter {

    /**
     * 显示数据
     */
    private List<RankFragment1Bean> list = new ArrayList<RankFragment1Bean>();

    private Context context;

    /**
     * 布局填充器
     */
    private LayoutInflater inflater;
    /**
     * Each is compared with a row's team id; a null value turns off that highlight.
     */
    private String homeName;
    private String awayName;

    public RankFragment1Adapter(Context context, String homeName, String awayName) {
        this.context = context;
        this.homeName = homeName;
        this.awayName = awayName;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty list is ignored, so the rows already shown stay and no refresh is sent. A
     * non-empty list is kept by reference, not copied.
     */
    public void setData(List<RankFragment1Bean> list) {

        if (list != null && list.size() > 0) {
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
        // The position serves as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up once, when a row is inflated, and cached in the tag. Recycled
        // rows reuse that holder.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.rank_fragment1_item, null);
            viewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.name_text);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.time_text);
            viewHolder.winText = (TextView) convertView.findViewById(R.id.win_text);
            viewHolder.drawText = (TextView) convertView.findViewById(R.id.draw_text);
            viewHolder.failText = (TextView) convertView.findViewById(R.id.fail_text);
            viewHolder.scoreText = (TextView) convertView.findViewById(R.id.score_text);
            viewHolder.getText = (TextView) convertView.findViewById(R.id.get_text);
            viewHolder.loseText = (TextView) convertView.findViewById(R.id.lose_text);
            viewHolder.rl_rank = (RelativeLayout) convertView.findViewById(R.id.rl_rank_fragment);
            viewHolder.rank_layout = (LinearLayout) convertView.findViewById(R.id.rank_layout);
            // Each row gets its own badge drawable, so one row's zone colour does not repaint the others.
            viewHolder.rank_layout.getBackground().mutate();
            viewHolder.v_rank1 = convertView.findViewById(R.id.v_rank1);
            viewHolder.ll_rank1 = (LinearLayout) convertView.findViewById(R.id.ll_rank1);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RankFragment1Bean info = list.get(position);
        // Reset before the checks because a recycled row may still carry the marker and background
        // of a row it showed before.
        viewHolder.v_rank1.setVisibility(View.INVISIBLE);
        // The default row background comes from the current theme.
        viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
        if (homeName != null && homeName.equals(info.getTeam_id())) {
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_num));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }
        // If one team id matched both values, the away colour would win because it is applied
        // second.
        if (awayName != null && awayName.equals(info.getTeam_id())) {
            viewHolder.v_rank1.setVisibility(View.VISIBLE);
            viewHolder.v_rank1.setBackgroundColor(context.getResources().getColor(R.color.score_time));
            viewHolder.ll_rank1.setBackgroundColor(context.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
        }

        viewHolder.rankText.setText(info.getRank());
        viewHolder.nameText.setText(info.getTeam_name());
        viewHolder.timeText.setText(info.getMatches_total());
        viewHolder.winText.setText(info.getMatches_won());
        viewHolder.drawText.setText(info.getMatches_draw());
        viewHolder.failText.setText(info.getMatches_lost());
        viewHolder.scoreText.setText(info.getPoints());
        viewHolder.getText.setText(info.getGoals_pro());
        viewHolder.loseText.setText(info.getGoals_against());

        Logger.i("-----type---->" + info.getType());
        // A non-empty colour string from the row is turned into a colour by StrUtil.strToColor.
        // Otherwise the default colour is set, so a recycled row never keeps the previous row's
        // badge colour.
        if (!TextUtils.isEmpty(info.getColor())) {
            GradientDrawable shape2 = (GradientDrawable) viewHolder.rank_layout.getBackground();
            shape2.setColor(StrUtil.strToColor(info.getColor()));
        } else {

            GradientDrawable shape2 = (GradientDrawable) viewHolder.rank_layout.getBackground();
            shape2.setColor(context.getResources().getColor(R.color.score_detail_other_bg));
        }


        return convertView;
    }

    class ViewHolder {
        TextView rankText;
        TextView nameText;
        TextView timeText;
        TextView winText;
        TextView drawText;
        TextView failText;
        TextView scoreText;
        TextView getText;
        TextView loseText;
        RelativeLayout rl_rank;
        LinearLayout rank_layout;
        View v_rank1;
        LinearLayout ll_rank1;
    }
}
