/*
 * Binds TrainMyBean.launchBean entries to train_my_item rows. Each row shows the league, both team
 * names, a nickname with its label, the creation time, an income pair, a cost pair and a status
 * text. setList stores the list and a type mode before redrawing, and getView reads that mode for
 * every row. With type 1, the cost pair comes from cost and the status from status_text. With any
 * other type, the cost pair comes from end_cost, and the status shows success_rate when status
 * equals "2" and status_text otherwise.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrainMyBean;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class Trainmyapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    public Trainmyapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private ArrayList<TrainMyBean.launchBean> launchBeans;
    /**
     * This mode is shared by all rows. Only 1 is handled on its own; every other value takes the
     * else branch in getView.
     */
    private int type;

    public void setList(ArrayList<TrainMyBean.launchBean> launchBeans, int type) {
        this.launchBeans = launchBeans;
        this.type = type;
        notifyDataSetChanged();
    }

    private ViewHolder holder = null;

    @Override
    public int getCount() {
        if (launchBeans == null) {
            return 0;
        }
        return launchBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return launchBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private TrainMyBean.launchBean launchBean;

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        // A row is inflated and its ten text views are looked up only when no recycled view is
        // given. Otherwise the cached holder comes back from the tag.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.train_my_item, null);
            holder.tv_league_name = (TextView) view.findViewById(R.id.tv_league_name);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);

            holder.tv_many = (TextView) view.findViewById(R.id.tv_many);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);

            holder.t_success_rate = (TextView) view.findViewById(R.id.t_success_rate);

            holder.tv_pexun = (TextView) view.findViewById(R.id.tv_pexun);
            holder.tv_cost = (TextView) view.findViewById(R.id.tv_cost);
            holder.tv_manycost = (TextView) view.findViewById(R.id.tv_manycost);
            holder.tv_nick_name_text = (TextView) view.findViewById(R.id.tv_nick_name_text);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }


        launchBean = launchBeans.get(position);
        // The league name is wrapped in square brackets, and the team names are joined with " VS
        // ".
        holder.tv_league_name.setText("[" + launchBean.getLeague_name() + "]");
        holder.tv_name.setText(launchBean.getHome_name() + " VS " + launchBean.getAway_name());
        holder.tv_nick_name_text.setText(launchBean.getNick_name_text());
        holder.tv_nick_name.setText(launchBean.getNick_name());
        // create_time is passed to Tools.getStringToStr with the stored pattern and the shorter
        // display pattern "MM-dd HH:mm".
        holder.tv_time.setText(Tools.getStringToStr(launchBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm"));

        // The income pair is bound the same way in both branches. Only the cost pair and the
        // status line depend on type.
        if (type == 1) { //未开始
            holder.tv_manycost.setText(launchBean.getIncome());
            // Fixed hex colors go through StrUtil.strToColor, the same call used below for the
            // entry's own text_color.
            holder.tv_manycost.setTextColor(StrUtil.strToColor("#e74c3c"));
            holder.tv_cost.setText(launchBean.getIncome_text());
            holder.tv_many.setText(launchBean.getCost());
            holder.tv_many.setTextColor(StrUtil.strToColor("#3a8e3d"));
            holder.tv_pexun.setText(launchBean.getCost_text());
            holder.t_success_rate.setText(launchBean.getStatus_text());
            holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));
        } else {
            holder.tv_manycost.setText(launchBean.getIncome());
            holder.tv_manycost.setTextColor(StrUtil.strToColor("#e74c3c"));
            holder.tv_cost.setText(launchBean.getIncome_text());
            holder.tv_many.setText(launchBean.getEnd_cost());
            holder.tv_many.setTextColor(StrUtil.strToColor("#3a8e3d"));
            holder.tv_pexun.setText(launchBean.getEnd_cost_text());
            // Example: when type is not 1, an entry with status "2" shows its success_rate, while
            // status "1" shows its status_text. Both use the entry's text_color.
            if (launchBean.getStatus().equals("2")) {  //以结束
                holder.t_success_rate.setText(launchBean.getSuccess_rate());
                holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));
            }else{
                holder.t_success_rate.setText(launchBean.getStatus_text());
                holder.t_success_rate.setTextColor(StrUtil.strToColor(launchBean.getText_color()));
            }
        }
        return view;
    }

    class ViewHolder {
        TextView t_success_rate;//成功率
        TextView tv_cost; //收益
        TextView tv_league_name; //球赛
        TextView tv_name; //xx VS XX
        TextView tv_pexun; //花费说明
        TextView tv_many; //价格
        TextView tv_manycost; //价格
        TextView tv_nick_name, tv_nick_name_text; //名字  名字说明
        TextView tv_time; //时间
    }
}
