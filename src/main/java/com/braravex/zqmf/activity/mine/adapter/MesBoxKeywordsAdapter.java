/*
 * Shows an array of keyword strings as a list, putting each string into the tv_focus_mes text of
 * its own focus_view row.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class MesBoxKeywordsAdapter extends BaseAdapter {
	private String[] strs=new String[]{};
	private LayoutInflater inflater;
	public MesBoxKeywordsAdapter(Context context) {
		inflater=LayoutInflater.from(context);
	}
	/**
	 * Null is ignored, but an empty array is accepted and clears the list, since getCount then
	 * returns 0.
	 */
	public void setData(String[] strs){
		if(strs!=null){
			this.strs=strs;
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return strs.length;
	}

	@Override
	public Object getItem(int position) {
		return strs[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh row is inflated on every call, so nothing from a previously shown row carries
		// over.
		view=inflater.inflate(R.layout.focus_view, null);
		TextView tv1=(TextView) view.findViewById(R.id.tv_focus_mes);
		tv1.setText(strs[position]);
		
		return view;
	}

}
