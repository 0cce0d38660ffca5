/*
 * Keeps a list of String arrays, each used as an id at index 0, a label at index 1 and an optional
 * flag at index 2, with a position-to-boolean map recording which rows are ticked. setData
 * rebuilds that map, the select-all, invert, toggle and mark-by-id methods change it, and
 * getString and isSelectAll read it back. getView only shows the label and a ticked or unticked
 * icon.
 */
package com.braravex.zqmf.activity.bigdatanew.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataSetLmAdapter extends BaseAdapter {
	private ArrayList<String[]> list = new ArrayList<String[]>();
	private Map<Integer, Boolean> is_select = new HashMap<Integer, Boolean>();
	private LayoutInflater inflater;
	private String str = null;

	public DataSetLmAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
	}
	
	public void setStr(String str){
		this.str = str;
	}

	/**
	 * Call setStr first if needed: a row starts ticked only when StrUtil.isNotEmpty(str) is false,
	 * the array has three elements and the third is "1". Every position gets an entry, which
	 * getView relies on; a null list is ignored.
	 */
	public void setData(ArrayList<String[]> list) {
		if (list != null) {
			this.list = list;

			if (is_select != null) {
				is_select.clear();
			}

			Logger.i("------strs----->"+str);
			for (int i = 0; i < list.size(); i++) {
				if (!StrUtil.isNotEmpty(str)&&list.get(i).length==3&&list.get(i)[2].equals("1")) {
					is_select.put(i, true);
				}else{
					is_select.put(i, false);
				}
			}
			notifyDataSetChanged();

		}
	}

	// 全选
	public void setAlltrue() {
		for (int i : is_select.keySet()) {
			is_select.put(i, true);
		}
		notifyDataSetChanged();
	}
	
	public void contrary(){
		for (int i : is_select.keySet()) {
			if (is_select.get(i)) {
				is_select.put(i, false);
			} else {
				is_select.put(i, true);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Toggles one row; position must already be a key, else unboxing the null value throws.
	 */
	public void setOneState(int position) {
		if (is_select.get(position)) {
			is_select.put(position, false);
		} else {
			is_select.put(position, true);
		}
		notifyDataSetChanged();
	}
	
	
	/**
	 * Does not request a redraw; setListCheckTure redraws once after marking all matches.
	 */
	public void setOneStateTure(int position) {
		is_select.put(position, true);
	}

//	获取选择联赛id
	public String getString(){
		// Joins the ids of ticked rows with commas and drops the last comma; HashMap keys come in
		// no fixed order, so ticked ids 12 and 40 may give "12,40" or "40,12".
		String ids = "";
		for (int i:is_select.keySet()){
			if (is_select.get(i)){
				ids = ids+list.get(i)[0]+",";
			}
		}
		if (TextUtils.isEmpty(ids)) {
			return ids;
		}
		return ids.substring(0, ids.length()-1);
	}
	
	/**
	 * Returns true when the map is empty.
	 */
	public boolean isSelectAll(){
		for (int i:is_select.keySet()){
			if (!is_select.get(i)){
				return false;
			}
		}
        return true;
	}

	/**
	 * Ticks every row whose id appears in the comma-separated list and never unticks others; if an
	 * exception is thrown, ticks made so far stay and no redraw is requested.
	 */
	public void setListCheckTure(String ids){
		if (TextUtils.isEmpty(ids))
			return;
		try {
			String[] strs = ids.split(",");
			for (int i = 0; i < strs.length; i++) {
				for (int j = 0; j < list.size(); j++){
					if (strs[i].equals(list.get(j)[0])){
						setOneStateTure(j);
					}
				}
			}
			notifyDataSetChanged();
		}catch (Exception e){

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
	public View getView(final int position, View convertView,
			ViewGroup parent) {

			// A new row is inflated on each call; the passed convertView is overwritten.
			convertView = inflater.inflate(R.layout.bigdata_setlm_item, null);

		final String[] s = list.get(position);
		
		TextView textView =  (TextView) convertView.findViewById(R.id.content);
		ImageView im_open = (ImageView) convertView.findViewById(R.id.im_open);
		textView.setText(s[1]);
		
		if (is_select.get(position)) {
			im_open.setImageResource(R.drawable.select_grayon_2x);
		} else {
			im_open.setImageResource(R.drawable.select_genera_2x);
		}

		
		return convertView;


	}

}
