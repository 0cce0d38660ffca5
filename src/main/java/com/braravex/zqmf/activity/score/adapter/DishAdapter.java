/*
 * Feeds a list of DishItemBean into a RecyclerView. Each item_dish row is cast to ItemDishView in
 * onBindViewHolder, and the row fills itself from the bean at its position.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.DishItemBean;
import com.braravex.zqmf.activity.score.view.ItemDishView;

import java.util.List;

public class DishAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DishItemBean> mBeans;
    private LayoutInflater mInflater;

    public DishAdapter(Context context, List<DishItemBean> mBeans) {
        this.mContext = context;
        this.mBeans = mBeans;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned item view itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_dish, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Relies on the root of item_dish being an ItemDishView, otherwise this cast throws
        // ClassCastException.
        ItemDishView itemDishView = (ItemDishView) holder.itemView;
        itemDishView.setData(mBeans.get(position));

    }

    @Override
    public int getItemCount() {
        // The list is used without a null check, so the constructor must receive a non-null list.
        return mBeans.size();
    }

    /**
     * Holds no view references, because ItemDishView does its own binding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
