/*
 * A generic base for list adapters that keeps its items in its own ArrayList and leaves row
 * creation to subclasses through getView. Each setList variant and notifyChangeEmpty builds a
 * fresh list and then calls notifyDataSetChanged. The ListView reference is only stored here, for
 * subclasses or callers to read.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> mList = new ArrayList<T>();
	protected ListView mListView;

	public MyBaseAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList == null ? null : mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public abstract View getView(int position, View convertView, ViewGroup parent);

	/**
	 * Copies the array element by element into a list sized to its length, then hands it to
	 * setList(List). A null array throws at array.length.
	 */
	public void setList(T[] array) {
		List<T> l = new ArrayList<T>(array.length);
		for (T t : array)
			l.add(t);
		setList(l);
	}

	public void setList(List<T> list) {
		// The old data is always discarded. A null list leaves the adapter empty.
		mList = new ArrayList<T>();
		if (null != list) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}

	/**
	 * Unlike setList(List), a null list throws here from addAll. The isAddAll flag is not read.
	 */
	public void setList(List<T> list, boolean isAddAll) {
		mList = new ArrayList<T>();
		mList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Empties the adapter by swapping in a new list rather than clearing the old one.
	 */
	public void notifyChangeEmpty() {
		mList = new ArrayList<T>();
		notifyDataSetChanged();
	}

	public ListView getListView() {
		return mListView;
	}

	public void setListView(ListView listView) {
		this.mListView = listView;
	}
}
