/*
 * Shows a list of TraindishBean.oddsBean rows, each with a letter title, three odds texts and a
 * choose indicator. setList swaps in the data and setLableStr picks one row to mark, and both call
 * notifyDataSetChanged so the list redraws. Until setLableStr is called with a value other than
 * -1, the mark follows each row's own is_main value. After that, only the row at the chosen
 * position is marked.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TraindishBean;

import java.util.ArrayList;

public class Traindishdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    public Traindishdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    private ArrayList<TraindishBean.oddsBean> oddsBeans;

    private int ischox = 0;
    private long last_time = 0;

    public void setList(ArrayList<TraindishBean.oddsBean> oddsBeans) {
        this.oddsBeans = oddsBeans;
        notifyDataSetChanged();
    }

    /**
     * -1 means no row has been chosen yet; any other value is compared with the adapter position
     * in getView.
     */
    private int selectedLable = -1;

    public void setLableStr(int position) {
        this.selectedLable = position;
        notifyDataSetChanged();
    }

    /**
     * getView reassigns this shared field on every call, so it only refers to the holder of the
     * row being bound right now.
     */
    private ViewHolder holder = null;

    @Override
    public int getCount() {
        if (oddsBeans == null) {
            return 0;
        }
        return oddsBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return oddsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private TraindishBean.oddsBean oddsBean;

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        // A recycled view already carries its ViewHolder in the tag, so the findViewById lookups
        // run once per inflated row, not on every bind.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.train_opentrain_item, null);
            holder.tv_type_title = (TextView) view.findViewById(R.id.tv_type_title);
            holder.tv_o1 = (TextView) view.findViewById(R.id.tv_o1);
            holder.tv_o2 = (TextView) view.findViewById(R.id.tv_o2);

            holder.tv_o3 = (TextView) view.findViewById(R.id.tv_o3);

            holder.im_choos = (ImageView) view.findViewById(R.id.im_choos);
            holder.im_choos.setVisibility(View.VISIBLE);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        oddsBean = oddsBeans.get(position);
        holder.tv_type_title.setText(oddsBean.getLetter_char());
        holder.tv_o1.setText(oddsBean.getO1());
        holder.tv_o2.setText(oddsBean.getO2());
        holder.tv_o3.setText(oddsBean.getO3());
        // no explicit selection yet: mark the main line
        if (selectedLable == -1) {
            // A row is marked only when is_main equals "1"; any other value gets choose_out.
            if (oddsBean.getIs_main().equals("1")) {
                holder.im_choos.setBackgroundResource(R.drawable.choose_in);
            }else{
                holder.im_choos.setBackgroundResource(R.drawable.choose_out);
            }
        }else{
            if (selectedLable == position) {
                holder.im_choos.setBackgroundResource(R.drawable.choose_in);
            }else{
                holder.im_choos.setBackgroundResource(R.drawable.choose_out);
            }
        }

        return view;
    }

    class ViewHolder {
        TextView tv_type_title, tv_o1, tv_o2, tv_o3;
        ImageView im_choos;
    }
}
