/*
 * Shows one row per trophy entry, giving its name, the number of entries in its years list, and
 * those years joined by "、". The list given to setList is kept here for getView and is also handed
 * to the MyBaseAdapter parent, so both refer to the same list.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.ScoreTeamDetailBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;

import java.util.ArrayList;

/**
 * 荣誉
 */

public class ScoreHonorapter extends MyBaseAdapter<ScoreTeamDetailBean.trophyBean> implements ListAdapter {

    /**
     * getView reads its rows from this field, not through the parent.
     */
    private ArrayList<ScoreTeamDetailBean.trophyBean> trophyBeans;
    private ViewHolder holder = null;




    public ScoreHonorapter(Context context) {
        super(context);
    }

    public void setList(ArrayList<ScoreTeamDetailBean.trophyBean> trophyBeans){
        this.trophyBeans = trophyBeans;
        super.setList(this.trophyBeans);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.score_team_info_item,null);


            holder.im_honor_icon=(ImageView) convertView.findViewById(R.id.im_honor_icon);
            holder.tv_name=(TextView)convertView.findViewById(R.id.tv_name);
            holder.tv_years=(TextView)convertView.findViewById(R.id.tv_years);
            holder.tv_number=(TextView)convertView.findViewById(R.id.tv_number);


            convertView.setTag(holder);
        } else {
            // A recycled row brings back its holder, so the four views are looked up only once per
            // inflated row.
            holder=(ViewHolder)convertView.getTag();
        }
        ScoreTeamDetailBean.trophyBean item=trophyBeans.get(position);
        holder.tv_name.setText(item.getName());

        String str_years="";
        // Example: years ["2015","2017"] build "2015、2017、" and the count label reads "2次："; the
        // trailing separator is cut below, giving "2015、2017".
        for(int i=0;i<item.getYears().size();i++){
            str_years+=item.getYears().get(i)+"、";
        }
        holder.tv_number.setText(item.getYears().size()+"次："+"");
        // drop the trailing separator, if any
        holder.tv_years.setText(str_years.isEmpty() ? "" : str_years.substring(0,str_years.length()-1));






        return convertView;

    }

    class ViewHolder{
         TextView tv_number,tv_years,tv_name;
        ImageView im_honor_icon;
    }
}
