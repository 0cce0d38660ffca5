/*
 * Fills a grid of text cells, one per inner list of the outer list, using element 1 of each inner
 * list as the cell's text. A parallel int array sets each cell's look: a 1 at the same position
 * gives black text on teambtn2, and any other value gives white text on teambtn1. setlist swaps
 * the data and the flags together, and the grid redraws when notifyDataSetChanged is called.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.util.ArrayList;

public class GridViewArrayAdapter extends BaseAdapter {
    private ArrayList<ArrayList<Object>> list = new ArrayList<ArrayList<Object>>();
    private int[] raceArray = new int[]{};
    private Context context;
    private String[] country;


    public GridViewArrayAdapter(Context context, ArrayList<ArrayList<Object>> list, int[] raceArray) {
        this.context = context;
        this.list = list;
        this.raceArray = raceArray;
    }

    /**
     * The String[] constructor leaves list at its empty default, so getCount is zero until setlist
     * supplies rows.
     */
    public GridViewArrayAdapter(Context context, String[] country, int[] colorarray) {
        this.country = country;
        this.context = context;
        this.raceArray = colorarray;
    }

    public void setlist(ArrayList<ArrayList<Object>> list, int[] raceArray) {
        this.list = list;
        this.raceArray = raceArray;

    }

    // 获取数量
    @Override
    public int getCount() {
        return this.list.size();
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

        final LayoutInflater mInflater = LayoutInflater.from(context);
        View v = convertView;
        if (v == null) {
            v = mInflater.inflate(R.layout.main_getup_ball_txt, null);
        }

        TextView tv_gridview_item = (TextView) v.findViewById(R.id.tv_gridview_item);

        // When raceArray is non-null it needs an entry for every position; a null array gives all
        // cells the white style.
        if ((raceArray != null) && (raceArray[position] == 1)) {
            tv_gridview_item.setTextColor(context.getResources().getColor(R.color.black));
            tv_gridview_item.setBackgroundResource(R.drawable.teambtn2);

        } else {
            tv_gridview_item.setTextColor(context.getResources().getColor(R.color.white));
            tv_gridview_item.setBackgroundResource(R.drawable.teambtn1);
        }

        tv_gridview_item.setText(list.get(position).get(1).toString());

        return v;
    }

}
