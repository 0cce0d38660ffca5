/*
 * Binds message-box entries (Qt_box) into a ListView. Each row shows the weekday, the short league
 * name, a time string from Tools.CountTime and a "home vs away" title. It also shows an essence
 * icon, a recommendation label and a price line. The label text comes from PersonSharePreference
 * and depends on the box type. For non-type-1 boxes, the number of picked preview options adds a
 * single or double suffix. Non-zero prices get a coloured span.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MsgBoxDetailBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class MsgBoxDetailAdapter extends BaseAdapter {
	private ArrayList<MsgBoxDetailBean.Qt_box> list=new ArrayList<MsgBoxDetailBean.Qt_box>();
	
	private LayoutInflater inflater;
	public MsgBoxDetailAdapter(Context context) {
		inflater=LayoutInflater.from(context);
	}
	/**
	 * An empty list is ignored and the previous rows stay; otherwise the caller's list replaces
	 * the current one.
	 */
	public void setData(ArrayList<MsgBoxDetailBean.Qt_box> list){
		if(list.size()<1){
			return;
		}
		this.list=list;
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
		// The row is inflated anew for every call instead of reusing convertView, so every
		// visibility and text below starts from the layout defaults.
		View v=inflater.inflate(R.layout.msgbox_detail_item1, null);
		MsgBoxDetailBean.Qt_box item=list.get(position);
		TextView week_text=(TextView) v.findViewById(R.id.week_text);
		TextView type_text=(TextView) v.findViewById(R.id.type_text);
		TextView time_text=(TextView) v.findViewById(R.id.time_text);
		TextView title=(TextView) v.findViewById(R.id.title);
		ImageView Iv=(ImageView) v.findViewById(R.id.iv_essence);
		TextView recommend_text=(TextView) v.findViewById(R.id.recommend_text);
		TextView price_text=(TextView) v.findViewById(R.id.price_text);
		
		// Only the exact value "2" shows the essence icon. INVISIBLE, not GONE, keeps its space so
		// the other views do not shift.
		if("2".equals(item.getIs_screen())){
			Iv.setVisibility(View.VISIBLE);
		}else{
			Iv.setVisibility(View.INVISIBLE);
		}
		week_text.setText(item.getJc_weekday());
		type_text.setText(item.getJc_league_name_short());
		time_text.setText(Tools.CountTime(item.getCreate_time()));
		title.setText(item.getJc_home_team_name()+" vs "+item.getJc_away_team_name());
		String sp="";
		// Box type 1 uses the stored yp label as is, with no pick count.
		if(item.getBox_type() == 1){
		    sp = PersonSharePreference.getStringMes(PersonSharePreference.yp);
			recommend_text.setText("推荐："+sp);
		}else{
		    // The six preview fields are converted with StrUtil.toInt, and any empty or null field
		    // counts as 0.
		    int spf_rq = !TextUtils.isEmpty(item.getPreview_jc_rq_win())?StrUtil.toInt(item.getPreview_jc_rq_win()):0 ;
            int spf_rq0  = !TextUtils.isEmpty(item.getPreview_jc_rq_draw())?StrUtil.toInt(item.getPreview_jc_rq_draw()):0;
            int spf_rq3 = !TextUtils.isEmpty( item.getPreview_jc_rq_lose())?StrUtil.toInt(item.getPreview_jc_rq_lose()):0;
            
            int  spf = !TextUtils.isEmpty(item.getPreview_jc_win())?StrUtil.toInt(item.getPreview_jc_win()):0;
            int  spf0 = !TextUtils.isEmpty(item.getPreview_jc_draw())?StrUtil.toInt(item.getPreview_jc_draw()):0;
            int  spf3 =!TextUtils.isEmpty(item.getPreview_jc_lose())?StrUtil.toInt(item.getPreview_jc_lose()):0;
            
            // total number of picked options decides single/double selection label
            int pickCount = spf_rq + spf_rq0 + spf_rq3 + spf + spf0 + spf3;
            sp =PersonSharePreference.getStringMes( PersonSharePreference.jc);
            String recommendLabel =  sp;
            
            // For example, a rq win of "1" and a draw of "1" with the rest empty give a pickCount
            // of 2, so the label becomes sp + "双选". A single pick appends "单选", and 0 leaves the
            // bare sp.
            if(pickCount > 1){
                recommendLabel = sp+ "双选";
            }else if(pickCount == 1){
                recommendLabel  = sp+"单选";
            }
			recommend_text.setText("推荐："+recommendLabel);
		}
		// getPrice must parse as a float. A value equal to 0, such as "0" or "0.00", shows the
		// free text.
		if(Float.parseFloat(item.getPrice())==0){
			price_text.setText("价格：免费");
		}else{
			String str="价格："+item.getPrice()+"魔币";
			// The span starts at index 3, just past the three-character "价格：" prefix, and ends one
			// character before the end. For price "5" the string has length 6, so characters 3 to
			// 4 ("5魔") are coloured.
			price_text.setText(setTextColor(str, 3, str.length()-1));
		}
		
		return v;
	}
	/**
	 * Applies a fixed #FF6D00 foreground colour to the half-open range start to end.
	 * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
	 */
	private SpannableString setTextColor(String str,int start,int end){
		SpannableString sp = new SpannableString(str);
		String color = "#FF6D00";
		 sp.setSpan(new ForegroundColorSpan(StrUtil.strToColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sp;
	}
}
