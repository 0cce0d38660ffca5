/*
 * Renders recommendation rows for a home page list: weekday tag, league, teams with score or VS,
 * praise and disdain counts, a recommendation label, price, age and result. setData replaces the
 * list, sets a type that picks one of two label layouts (1 or 2), stores a time value, and then
 * redraws. getView compares each match's start time with that stored time to decide whether a paid
 * price shows as expired with a strike-through. It also colors the result text by its outcome
 * string.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.HomePageListBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class HomePageItemAdapter extends BaseAdapter {
    private List<HomePageListBean.JcYpDataBean> list = new ArrayList<HomePageListBean.JcYpDataBean>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * type picks the label branch in getView; now_time is multiplied by 1000 before it is compared
     * with the parsed match time.
     */
    private int type,now_time;

    public HomePageItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * A null list keeps the previous one, while type and time are always replaced; the stored list
     * is the caller's own, not a copy.
     */
    public void setData(List<HomePageListBean.JcYpDataBean> list,int type,int time) {
        if (list != null) {
            this.list = list;
        }
        this.type = type;
        now_time = time;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_page_item, null);
            holder = new ViewHolder();
            holder.tv_match_mes = (TextView) convertView.findViewById(R.id.tv_match_mes);
            holder.tv_match_ls = (TextView) convertView.findViewById(R.id.tv_match_ls);
            holder.tv_team_name = (TextView) convertView.findViewById(R.id.tv_team_name);
            holder.tv_recommend_name = (TextView) convertView.findViewById(R.id.tv_recommend_name);
            holder.tv_recommend_price = (TextView) convertView.findViewById(R.id.tv_recommend_price);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_price_dw = (TextView) convertView.findViewById(R.id.tv_price_dw);
            holder.tv_match_result = (TextView) convertView.findViewById(R.id.tv_match_result);
            holder.tv_price_time_over = (TextView) convertView.findViewById(R.id.tv_price_time_over);
            holder.tv_praise = (TextView) convertView.findViewById(R.id.tv_praise);
            holder.tv_disdain = (TextView) convertView.findViewById(R.id.tv_disdain);
            holder.tv_sp = (TextView) convertView.findViewById(R.id.tv_sp);
            holder.tv_mcup = (TextView) convertView.findViewById(R.id.tv_mcup);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomePageListBean.JcYpDataBean bean = list.get(position);
        if (TextUtils.isEmpty(bean.getJc_weekday())) {
            holder.tv_match_mes.setVisibility(View.GONE);
        } else {
            holder.tv_match_mes.setVisibility(View.VISIBLE);
            holder.tv_match_mes.setText(bean.getJc_weekday());
        }
        holder.tv_match_ls.setText(bean.getLeague_name_short());
        // The score string is built first and then replaced: home 2 and away 1 give " 2：1 ", but
        // if either full score is empty the teams are joined with " VS ".
        String score = "";

        try{
            score = " " + bean.getHome_full_score()+"："+ bean.getAway_full_score() + " ";
        }catch (Exception e){}
        if(TextUtils.isEmpty(bean.getHome_full_score())||TextUtils.isEmpty(bean.getAway_full_score())){
            score = " VS ";
        }
        holder.tv_team_name.setText(bean.getHome_team_name() +score+ bean.getAway_team_name());
        holder.tv_praise.setText(bean.getTop_nums());
        holder.tv_disdain.setText(bean.getStep_nums());
        // For type 1 the label sums the integer values of the six pick fields that are non-empty.
        // A total above 1 appends 双选, exactly 1 appends 单选, and 0 leaves the stored jc label
        // alone. For example, win "1" and draw "1" with the rest empty give 2, so the label ends
        // in 双选.
        if (type==1){
            holder.tv_sp.setText("奖金：" + bean.getSp());
            String recommend="";
            if ("2".equals(bean.getType_id())){
                recommend= PersonSharePreference.getStringMes(PersonSharePreference.jc);
            }else {
                recommend = PersonSharePreference.getStringMes(PersonSharePreference.jc) + "(" + bean.getJc_rang() + ")";
            }
            int i=0;
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_rq_win())?StrUtil.toInt(bean.getPreview_jc_rq_win()):0);
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_rq_draw())?StrUtil.toInt(bean.getPreview_jc_rq_draw()):0);
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_rq_lose())?StrUtil.toInt(bean.getPreview_jc_rq_lose()):0);
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_win())?StrUtil.toInt(bean.getPreview_jc_win()):0);
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_draw())?StrUtil.toInt(bean.getPreview_jc_draw()):0);
            i=i+(!TextUtils.isEmpty(bean.getPreview_jc_lose())?StrUtil.toInt(bean.getPreview_jc_lose()):0);
            String name=PersonSharePreference.getStringMes(PersonSharePreference.jc);
            if(i>1){
                recommend = PersonSharePreference.getStringMes(PersonSharePreference.jc)+"双选" ;
            }else if(i== 1){
                recommend = PersonSharePreference.getStringMes(PersonSharePreference.jc)+"单选" ;
            }else{
                recommend = PersonSharePreference.getStringMes(PersonSharePreference.jc);
            }
            holder.tv_recommend_name.setText(recommend);
            holder.tv_mcup.setVisibility(View.GONE);

        }else if (type==2){
            holder.tv_sp.setText("指数：" + bean.getSp());
            holder.tv_mcup.setVisibility(View.VISIBLE);
            holder.tv_mcup.setText("指数：" + bean.getMcup());
            holder.tv_recommend_name.setText("亚盘");
        }
        // A price that is empty or the string 0 counts as free. A paid price stays plain while the
        // parsed match start is later than now_time times 1000; once it is not, the over-time
        // marker appears and the price is struck through.
        if (!TextUtils.isEmpty(bean.getBox_price())&&!"0".equals(bean.getBox_price())) {
            holder.tv_recommend_price.setText(bean.getBox_price());
            holder.tv_price_dw.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getMatch_time())) {
                Logger.i("info", "=====" + now_time * 1000L + ";=matchtime=" + Tools.getStringToLong(
                        bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss"));
                if (Tools.getStringToLong(bean.getMatch_time(), "yyyy-MM-dd HH:mm:ss")
                        > now_time * 1000L) {
                    holder.tv_price_time_over.setVisibility(View.GONE);
                    // Paint flags are reset to 0 because a recycled row may still carry the
                    // strike-through from an earlier item.
                    holder.tv_recommend_price.getPaint()
                            .setFlags(0);
                } else {
                    holder.tv_price_time_over.setVisibility(View.VISIBLE);
                    //中划线
                    holder.tv_recommend_price.getPaint()
                            .setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        } else {
            holder.tv_recommend_price.setText("免费");
            holder.tv_price_dw.setVisibility(View.GONE);
            holder.tv_price_time_over.setVisibility(View.GONE);
            holder.tv_recommend_price.getPaint()
                    .setFlags(0);
        }
        holder.tv_time.setText(Tools.CountTime(bean.getCreate_time()));

        // Any result other than 未处理 is shown: 输 in the line color, 走 in its own color, and
        // anything else in red. The sp text is hidden when it is empty or the result is 输, so it
        // appears only when neither holds.
        if (!bean.getIs_win().equals("未处理")) {
            if ("输".equals(bean.getIs_win())) {
                holder.tv_match_result.setTextColor(context.getResources()
                        .getColor(R.color.common_line_color));
            } else {
                if ("走".equals(bean.getIs_win())) {
                    holder.tv_match_result.setTextColor(context.getResources()
                            .getColor(R.color.person_zou_color));
                } else {
                    holder.tv_match_result.setTextColor(context.getResources()
                            .getColor(R.color.red));
                }
            }
            holder.tv_match_result.setText(bean.getIs_win());
            holder.tv_sp.setVisibility(View.VISIBLE);
            if ((bean.getSp() == null || bean.getSp().equals("")))
                holder.tv_sp.setVisibility(View.GONE);
            if("输".equals(bean.getIs_win()))
                holder.tv_sp.setVisibility(View.GONE);
        }else{
            // An unprocessed result clears the text and hides sp, because a recycled row may still
            // show an earlier item's values.
            holder.tv_match_result.setText("");
            holder.tv_sp.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_match_ls, tv_team_name, tv_recommend_name, tv_recommend_price, tv_time, tv_price_dw, tv_match_result,
                tv_price_time_over, tv_praise, tv_match_mes, tv_disdain, tv_sp, tv_mcup;
    }
}
