/*
 * Base RecyclerView adapter for a list of beans that can also show one optional header row before
 * the data and one optional footer row after it. Subclasses create and bind only the data rows.
 * onCreateView and onBindData receive the data index with the header offset already taken off. The
 * header and footer are stored Views wrapped in plain holders and never bound. getItemViewType,
 * getItemCount and the click handler all use the header count to map adapter positions to bean
 * indices. For example, with 5 beans, a header and a footer, there are 7 rows: header at 0, beans
 * at 1 to 5 and the footer at 6.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    private OnItemClickListener mOnItemClickListener;
    protected List<T> mBeans;
    /**
     * Type codes for the header and footer rows; the data rows use their adapter position as the
     * view type instead.
     */
    public final static int ITEM_HEADER = 10001;
    public final static int ITEM_FOOTER = 10002;
    protected Context mContext;
    /**
     * Only set by the three-argument constructor, so it stays null for adapters built with the
     * two-argument one.
     */
    protected Handler handler;
    private View mHeaderView,mFooterView;

    public BaseRecyclerAdapter(Context context, List<T> beans) {
        this.mBeans = beans;
        this.mContext = context;
    }

    public BaseRecyclerAdapter(Context context, List<T> beans, Handler handler) {
        this.mBeans = beans;
        this.mContext = context;
        this.handler = handler;
    }

    /**
     * Replaces the bean list and redraws every row, including the header and footer.
     */
    public void setData(List<T> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }

    /**
     * Passing null when no header is set, or passing the header already set, does nothing; only
     * real changes send a row notification at position 0.
     */
    public void setHeaderView(View mHeaderView) {
        try {
            if (null != this.mHeaderView && null == mHeaderView) {
                this.mHeaderView = null;
                notifyItemRemoved(0);
            } else if (null != mHeaderView) {
                if (null == this.mHeaderView) {
                    this.mHeaderView = mHeaderView;
                    notifyItemInserted(0);
                } else if (this.mHeaderView != mHeaderView) {
                    // When a different header is passed, row 0 is re-bound with the new header view.
                    this.mHeaderView = mHeaderView;
                    notifyItemChanged(0);
                }
            }
        }catch (Exception e){
            // Any exception from the notification calls is printed and swallowed, and the header
            // field keeps whatever was assigned before it.
            e.printStackTrace();
        }
    }

    public void setFootView(View mFooterView){
        // The footer sits at the end, right after the header and the data.
        int footerPosition = (mBeans != null ? mBeans.size() : 0) + getHeaderCount();
        if (null != this.mFooterView && null == mFooterView) {
            this.mFooterView = null;
            notifyItemRemoved(footerPosition);
        } else if (null != mFooterView) {
            if (null == this.mFooterView) {
                this.mFooterView = mFooterView;
                notifyItemInserted(footerPosition);
            } else if (this.mFooterView != mFooterView) {
                this.mFooterView = mFooterView;
                notifyItemChanged(footerPosition);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, so position 0 is the header whenever one is set.
        if(null != mHeaderView && position == 0){
            return ITEM_HEADER;
        }

        // The footer is the row just past the data; with 3 beans and a header that is position 4.
        if(null != mFooterView && position ==  (mBeans.size() + getHeaderCount())){
            return ITEM_FOOTER;
        }

        // For data rows the adapter position itself becomes the view type, so onCreateView
        // receives that position as its viewType argument.
        return position;
    }

    public int getHeaderCount(){
        return (null != mHeaderView) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            // The stored header View itself becomes the holder's item view, so the same View
            // instance is reused and never re-inflated.
            return new HeaderViewHolder(mHeaderView);
        }else if(viewType == ITEM_FOOTER){
            return new FooterViewHolder(mFooterView);
        }
        return onCreateView(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup parent,
                                                         int viewType);

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        // Header and footer rows return early because their content is the stored View and needs
        // no binding.
        int viewType = getItemViewType(position);
        if (viewType == ITEM_HEADER) {
            return;
        }else if(viewType == ITEM_FOOTER){
            return;
        }
        // The header offset is removed here, so with a header, adapter position 3 binds bean index
        // 2.
        onBindData(holder, position - getHeaderCount(), viewType);
        // A click handler is attached only if a listener was registered when the row was bound;
        // rows bound earlier get one on their next bind.
        if (this.mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays current if rows move
                    // without being re-bound.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The callback gets this adapter, the bean found by taking off the header
                    // offset, and the raw adapter position, header included.
                    mOnItemClickListener.setOnItemClickListener(
                            BaseRecyclerAdapter.this, mBeans.get(adapterPosition - getHeaderCount()),
                            adapterPosition);
                }
            });
        }
    }

    public abstract void onBindData(RecyclerView.ViewHolder holder,
                                    int position, int viewType);

    @Override
    public int getItemCount() {
        // A null bean list gives 0 rows even when a header or footer is set; otherwise each
        // present header or footer adds one row.
        if(null == mHeaderView && null == mFooterView){
            return mBeans != null ? mBeans.size() : 0;
        }else if(null == mHeaderView && null != mFooterView){
            return mBeans != null ? mBeans.size()+1 : 0;
        }else if(null !=mHeaderView && null == mFooterView){
            return mBeans != null ? mBeans.size() + 1 : 0;
        }else{
            return mBeans != null ? mBeans.size() +2 : 0;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    // 自定义的回调接口，参数可以在里面设置 RecyclerView.Adapter
    public interface OnItemClickListener {
        /**
         * Called from a row click with the adapter, the clicked bean and its adapter position.
         */
        void setOnItemClickListener(RecyclerView.Adapter parent, Object item, int position);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
