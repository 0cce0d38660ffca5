/*
 * Renders past match records as rows showing competition, time, teams, score and a handicap
 * result. Whichever side matches a given team name is highlighted in a color the caller chooses.
 * The records, team name and color arrive together through setData, and each getView call inflates
 * a fresh row from those values.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatchBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class AnalysisFragmentAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    
    /**
     * Starts empty, so getCount returns 0 until setData receives a non-empty list.
     */
    private ArrayList<AnalysisMatchBean.Records> list = new ArrayList<AnalysisMatchBean.Records>();
    
    private String teamName;
    
    private String color;
    
    public AnalysisFragmentAdapter(Context context) {
	inflater = LayoutInflater.from(context);
    }
    
    /**
     * An empty list is ignored, so the previous records, name and color stay; a non-empty list is
     * kept by reference, not copied.
     */
    public void setData(ArrayList<AnalysisMatchBean.Records> list, String name, String color) {
	if(list.size() < 1){
	    return;
	}
	this.teamName = name;
	this.color = color;
	this.list = list;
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
	AnalysisMatchBean.Records records = list.get(position);
	// A new row is inflated on every call and convertView is not reused.
	View view = inflater.inflate(R.layout.analysis_match_item, null);
	TextView type = (TextView)view.findViewById(R.id.type);
	type.setText(records.getLeague_name());
	TextView score = (TextView)view.findViewById(R.id.score);
	score.setText(records.getScore());
	TextView aName = (TextView)view.findViewById(R.id.away_name);
	aName.setText(records.getAway_name());
	TextView time = (TextView)view.findViewById(R.id.time);
	time.setText(records.getTime());
	TextView homeName = (TextView)view.findViewById(R.id.home_name);
	TextView awayName = (TextView)view.findViewById(R.id.away_name);
	homeName.setText(records.getHome_name());
	awayName.setText(records.getAway_name());
	// Only the side whose name equals teamName gets the caller's color; the other side gets the
	// fixed grey. A null home or away name throws here, outside the try block.
	if (records.getHome_name().equals(teamName)) {
	    homeName.setTextColor(StrUtil.strToColor(color));
	}else {
	    homeName.setTextColor(StrUtil.strToColor("#646766"));
	}
	if (records.getAway_name().equals(teamName)) {
	    awayName.setTextColor(StrUtil.strToColor(color));
	}else {
	    awayName.setTextColor(StrUtil.strToColor("#646766"));
	}
	TextView rehandicap_num = (TextView)view.findViewById(R.id.handicap_num);
	TextView rehandicap_str = (TextView)view.findViewById(R.id.handicap_str);
	// The remark picks the label color: "走" gives yellow, "赢" gives red, an empty remark hides the
	// label and greys the number, and anything else is grey. An exception here, such as a null
	// remark, is swallowed and leaves the handicap views partly set.
	try {
	    rehandicap_num.setText(records.getRemark_num());
	    rehandicap_str.setText(records.getRemark());
	    if (records.getRemark().equals("走")) {
		rehandicap_str.setVisibility(View.VISIBLE);
		rehandicap_str.setBackgroundColor(StrUtil.strToColor("#ffcc00"));
		rehandicap_num.setTextColor(StrUtil.strToColor("#ffcc00"));
	    }else if(records.getRemark().equals("赢")){
		rehandicap_str.setVisibility(View.VISIBLE);
		rehandicap_str.setBackgroundColor(StrUtil.strToColor("#FF0000"));
		rehandicap_num.setTextColor(StrUtil.strToColor("#FF0000"));
	    }else if(records.getRemark().equals("")) {
		rehandicap_str.setVisibility(View.INVISIBLE);
		rehandicap_num.setTextColor(StrUtil.strToColor("#b9b9b9"));
	    }else {
		rehandicap_str.setVisibility(View.VISIBLE);
		rehandicap_str.setBackgroundColor(StrUtil.strToColor("#b9b9b9"));
		rehandicap_num.setTextColor(StrUtil.strToColor("#b9b9b9"));
	    }
	} catch (Exception e) {
	}
	return view;
    }
}
