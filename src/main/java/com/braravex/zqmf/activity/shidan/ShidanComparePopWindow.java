/*
 * A full-screen PopupWindow that uses the same layout as the filter view and, in show, opens as a
 * drop-down below an anchor, showing the sort list for type 1 and otherwise the filter panel. An
 * optional cover view is shown when the window opens and hidden whenever it closes. Its sort list
 * always has five rows, and a tap only highlights one of them.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * PopupWindow
 */
public class ShidanComparePopWindow extends PopupWindow implements View.OnClickListener{
    Context context;
    LayoutInflater inflater;
    View rootView;
    View mFilterView,cover_view;

    ListView mCompareView;

    CompareAdapter compareAdapter;

    /**
     * The steps run in this order because initWindowAttrs sets rootView as content and the
     * listeners need mCompareView, and both are created in initView; the adapter from init is used
     * only once a click happens.
     */
    public ShidanComparePopWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        //自定义布局
        initView(context);

        //窗口外部点击事件
        initWindowAttrs();

        // 侦听事件
        setOnListeners();

        //初始化数据
        init();

    }

    void initView(Context activity){
        context=activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.shidan_compare_popwindow, null);
        mCompareView = (ListView)rootView. findViewById(R.id.lv_compare_view);
        mFilterView = rootView.findViewById(R.id.ll_filter_view);
    }
    /**
     * The window is made to fill the screen in both directions and to take focus.
     */
    void initWindowAttrs(){
        setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(null);
    }

    @Override
    public void onClick(View v) {

    }
     void setOnListeners() {

        // A tap only moves the highlight; the window stays open and nothing is reported.
        mCompareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                compareAdapter.setSelected(position);
            }
        });
        // Runs on every dismissal of the window, not just dismissWindow, so the cover never stays
        // visible after the window closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if(cover_view!=null)
                    cover_view.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Optional dimming view, shown with the popup and hidden whenever the popup closes.
     */
    public void setCoverBg(View view){
        cover_view=view;
    }

    void init(){

        compareAdapter = new CompareAdapter();
        mCompareView.setAdapter(compareAdapter);

    }

    /**
     * 1.排序列表  2.筛选列表
     * @param type
     */
    public void show(View parent,int type) {
        if( type == 1){
            mFilterView.setVisibility(View.GONE);
            mCompareView.setVisibility(View.VISIBLE);
        }else{
            mFilterView.setVisibility(View.VISIBLE);
            mCompareView.setVisibility(View.GONE);
        }
        // Only a call made while the window is closed opens it and reveals the cover; a later call
        // while it is open just switches which list is visible.
        if (!isShowing()) {
            showAsDropDown(parent);

            // 使其聚集
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if(cover_view!=null)
            cover_view.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides the window and, through the dismiss listener as well as the direct check here, the
     * cover.
     */
    public void dismissWindow() {
        dismiss();
        if(cover_view!=null)
            cover_view.setVisibility(View.GONE);
    }

    /**
     * The chosen row gets the accent colour on its title and underline; the others get the default
     * colours.
     */
    void setSelectedStatus(Holder holder,int selectposition,int position){
        if(selectposition==position){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.color_5682D9));
            holder.line.setBackgroundResource(R.color.color_5682D9);
        }else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.day_content_font2));
            holder.line.setBackgroundResource(R.color.common_line_color_new);
        }
    }

    class Holder{
        TextView tv_title;
        View line;
    }

    class CompareAdapter extends BaseAdapter{
        int mposition=-1;
        public void setSelected(int position){
            mposition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The row count is fixed at five and does not depend on any data.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            if(convertView==null){
                holder=new Holder();
                view=inflater.inflate(R.layout.adapter_shidan_compare_item,null);
                holder.tv_title=view.findViewById(R.id.tv_title);
                holder.line=view.findViewById(R.id.line);
                view.setTag(holder);
            }else{
                view=convertView;
                holder=(Holder) view.getTag();
            }
            // Each bind only applies the selection style; while mposition is -1, no row is
            // highlighted.
            setSelectedStatus(holder,mposition,position);
            return view;
        }

    }

    public void setData(){

    }
}
