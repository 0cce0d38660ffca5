/*
 * Binds a list of strings to a RecyclerView, one title per cube_recom1_item row.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;

import java.util.ArrayList;
import java.util.List;

public class EvenCubeR_guestsAdapter extends RecyclerView.Adapter<EvenCubeR_guestsAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts empty. setData keeps the caller's list itself rather than a copy, and a null argument
     * keeps the current list but still triggers a refresh.
     */
    List<String> intelList = new ArrayList<>();


    public EvenCubeR_guestsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(List<String> list) {

        if (list != null) {
            intelList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 渲染子布局
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // holderView always points at the most recently inflated row; onBindViewHolder attaches
        // its listener to that view.
        holderView = inflater.inflate(R.layout.cube_recom1_item, parent, false);
        return new ViewHolder(holderView);
    }

    private View holderView;


    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView im_url;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            im_url = (ImageView) view.findViewById(R.id.im_url);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int index) {
        // RecyclerView passes an index below getItemCount(), that is, below the list size, so
        // get() stays in range.
        final String title = intelList.get(index);

        if (holderView != null) {
            holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        holder.tv_title.setText(title);


    }


    @Override
    public int getItemCount() {
        return intelList != null ? intelList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so an id names a slot, not a particular title.
        return position;
    }


}
