/*
 * Shows filter options whose rows are String arrays, with index 0 holding an id and index 1 the
 * label shown. A map from row position to a flag records which rows are selected. setData replaces
 * the rows and resets every position to unselected. The other methods select all, invert, toggle
 * one row or select by a comma-separated id list, and getString joins the ids of the selected
 * rows. getView colours each row from its flag. Because flags are keyed by position, setData must
 * run whenever the rows change.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RecommScreenAdapter extends BaseAdapter {
	private ArrayList<String[]> list = new ArrayList<String[]>();
	/**
	 * Holds one entry per row, keyed 0 to size-1, but only after setData. Before that it is empty.
	 */
	private Map<Integer,Boolean> is_select = new HashMap<Integer,Boolean>();
	
	private LayoutInflater inflater;
	private Context mContext;

	/**
	 * This value is read only by the log call in setData.
	 */
	private String str = null;

	public RecommScreenAdapter(Context mContext) {
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
	}

	public void setStr(String str) {
		this.str = str;
	}

	/**
	 * A null list is ignored, and the earlier rows and flags stay as they were.
	 */
	public void setData(ArrayList<String[]> list) {
		if (list != null) {
			this.list = list;
			if(is_select != null){
				is_select.clear();
			}
			
			Logger.i("------strs----->"+str);
			
			for (int i = 0; i < list.size(); i++) {
				is_select.put(i, false);
			}
			
			notifyDataSetChanged();
		}
	}

	public void setAlltrue(){
		Iterator iter = is_select.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            is_select.put((Integer) key, true);
        }
		notifyDataSetChanged();
	}

	// 反选，返回选中的个数
	public int contrary(){
		int count = 0;
		Iterator iter = is_select.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if(is_select.get((Integer) key)){
            	is_select.put((Integer) key, false);
            }else{
            	is_select.put((Integer) key, true);
            	count++;
            }
            
        }
		notifyDataSetChanged();
		return count;
	}

	// 切换一项的选中状态，返回选中的个数
	public int setOneState(int i){
		int count = 0;
		// Flips one row, then counts every selected row, not just the changed one.
		if(is_select.get(i)){
			is_select.put(i, false);
		}else{
			is_select.put(i, true);
		}
		
		Iterator iter = is_select.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if(is_select.get((Integer) key)){
            	count++;
            }
        }
		notifyDataSetChanged();
		return count;
	}

	/**
	 * Does not refresh the view. setListCheckTure refreshes once after its loop.
	 */
	public void setOneStateTure(int i){
		is_select.put(i, true);
	}
	
	public String getString(){
		String s = "";
		// Ids follow the map's iteration order. For example, with ids "a", "b", "c" and rows 0 and
		// 2 selected, the result is "a,c". With nothing selected, an empty string is returned.
		Iterator iter = is_select.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if(is_select.get((Integer) key)){
            	s += list.get((Integer) key)[0]+",";
            }
        }
        if(TextUtils.isEmpty(s)){
        	return s;
        }else{
        	return s.substring(0, s.length()-1);
        }
	}
	
	//判断是否都选中了
	public boolean isSelectAll(){
		Iterator iter = is_select.keySet().iterator();
        while (iter.hasNext()) {
            Object key = iter.next();
            if(!is_select.get((Integer) key)){
            	return false;
            }
        }
		return true;
	}
	
	// 按逗号分隔的 id 选中对应项
	public void setListCheckTure(String strs){
		// Only adds selections and never clears existing ones. Each row whose id matches any
		// listed id is selected, and any exception is swallowed.
		if(TextUtils.isEmpty(strs)){
			return;
		}
		try {
			// For example, "3,7" selects every row whose id is "3" or "7".
			String[] arrType = strs.split(",");
			for(int j = 0;j<arrType.length;j++){
				for(int i = 0;i<list.size();i++){
					if(arrType[j].equals(list.get(i)[0])){
						setOneStateTure(i);
					}
				}
			}
			notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		View v;

		if (arg1 == null) {
			holder = new ViewHolder();
			v = inflater.inflate(R.layout.magic_filter_item2_1, null);
			holder.content = (TextView) v.findViewById(R.id.content);

			v.setTag(holder);
		} else {
			v = arg1;
			holder = (ViewHolder) v.getTag();
		}

		String[] row = list.get(i);

		holder.content.setText(row[1]);

		// A position with no flag entry fails when the flag is unboxed. The catch logs it, and a
		// recycled view keeps its earlier colours.
		try {
			if(is_select.get(i)){
				holder.content.setBackgroundResource(R.drawable.shape_magic_18_sel);
				holder.content.setTextColor(mContext.getResources().getColor(R.color.white));
			}else{
				holder.content.setBackgroundResource(R.drawable.shape_magic_18_un_sel);
				holder.content.setTextColor(mContext.getResources().getColor(R.color.tabs_score_color));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	class ViewHolder {
		TextView content;

	}
}
