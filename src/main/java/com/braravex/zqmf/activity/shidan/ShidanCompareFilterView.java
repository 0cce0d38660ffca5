/*
 * A RelativeLayout overlay that inflates one layout holding a sort list and a filter panel of four
 * option grids, and shows one of them at a time through showView (1 is the sort list, anything
 * else is the panel). Picking a sort row records it, hides the overlay and passes that row's id
 * and name to compare. In the grids, each tap toggles one option per grid. Submit collects the ids
 * of the options still switched on into a JSON array string for filter. Reset clears all four
 * grids, and a tap on the bare background hides the overlay and calls dismissed.
 */
package com.braravex.zqmf.activity.shidan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.shidan.bean.FatherShidanBean;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the click listener for the reset and submit buttons and for the filter panel itself.
 */
public class ShidanCompareFilterView extends RelativeLayout implements View.OnClickListener{
    Context mContext;
    View mFilterView;
    View rootView;

    ListView mCompareView;
    private int currentType;

    //过滤的view
    GridView price_gridview;
    GridView fund_gridview;
    GridView repay_gridview;
    GridView chuanguan_gridview;
    CompareAdapter compareAdapter;
    TextView tv_paixu, tv_shaixuan, tv_reset, tv_submit;

    TextView filter_price_label, filter_fund_label,filter_chuanguan_label,filter_repay_label;

    /**
     * One adapter per grid; each keeps its own single toggled choice, and the four are read in a
     * fixed order when the filter is built.
     */
    FilterAdapter priceAdapter,fundAdapter,repayAdapter,chuanguanAdapter;

    /**
     * Passed to setSelected on reset: no row has index -1, so every flag is cleared, and a
     * position of -1 makes getValueId return 0.
     */
    int invalid_flag= -1;
    List<Integer> current  = new ArrayList<>();

    /**
     * Both constructors run the same three steps in this order, because init and setOnListeners
     * dereference the views that initview looks up.
     */
    public ShidanCompareFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
        init();
        setOnListeners();
    }

    public ShidanCompareFilterView(Context context) {
        super(context);
        initview(context);
        init();
        setOnListeners();
    }

    /**
     * Null is allowed; every call site checks the callback before using it.
     */
    public void setCompareFilterCallbackListener(CompareFilterCallback compareFilterCallback){
        this.compareFilterCallback=compareFilterCallback;
    }
    /**
     * Sort picks report the row's id and name, submit reports a JSON array text of ids, and a
     * background tap reports dismissed.
     */
    public interface CompareFilterCallback{
        void compare(int sortid,String sortname);
        void filter(String filterjson);
        void dismissed();
    }

    CompareFilterCallback compareFilterCallback;

    private void initview(Context context){
        mContext=context;
        // Inflating with this view as root attaches the layout and returns this view, so rootView
        // is the overlay itself, and showing or hiding it changes what isShowing reports.
        rootView = LayoutInflater.from(context).inflate(R.layout.shidan_compare_popwindow, this);
        mCompareView = (ListView)rootView. findViewById(R.id.lv_compare_view);
        mFilterView = rootView.findViewById(R.id.ll_filter_view);
        filter_price_label = (TextView) rootView.findViewById(R.id.filter_price_label);
        price_gridview = (GridView) rootView.findViewById(R.id.price_gridview);
        filter_fund_label = (TextView) rootView.findViewById(R.id.filter_fund_label);
        fund_gridview = (GridView) rootView.findViewById(R.id.fund_gridview);
        filter_repay_label = (TextView) rootView.findViewById(R.id.filter_repay_label);
        repay_gridview = (GridView) rootView.findViewById(R.id.repay_gridview);
        filter_chuanguan_label = (TextView) rootView.findViewById(R.id.filter_chuanguan_label);
        chuanguan_gridview = (GridView) rootView.findViewById(R.id.chuanguan_gridview);
        tv_reset = (TextView) rootView.findViewById(R.id.tv_reset);
        tv_submit = (TextView) rootView.findViewById(R.id.tv_submit);
    }

    /**
     * Each grid gets its own FilterAdapter; all start with no data and stay empty until setData
     * supplies the search sections.
     */
    void init(){
        compareAdapter = new CompareAdapter();
        mCompareView.setAdapter(compareAdapter);
        priceAdapter = new FilterAdapter();

        price_gridview.setAdapter(priceAdapter);
        fundAdapter = new FilterAdapter();

        fund_gridview.setAdapter(fundAdapter);
        repayAdapter = new FilterAdapter();
        repay_gridview.setAdapter(repayAdapter);
        chuanguanAdapter = new FilterAdapter();
        chuanguan_gridview.setAdapter(chuanguanAdapter);
    }

    /**
     * Collects the switched-on id of each grid in the order price, fund, repay, chuanguan, leaving
     * out grids that report 0 (nothing on); for example, price id 12 and repay id 30 on gives
     * [12,30].
     */
    private JSONArray getArray() {
        JSONArray filter =new JSONArray();
        if(priceAdapter.getValueId()!=0){
            filter.put(priceAdapter.getValueId());
        }
        if(fundAdapter.getValueId()!=0){
            filter.put(fundAdapter.getValueId());
        }
        if(repayAdapter.getValueId()!=0){
            filter.put(repayAdapter.getValueId());
        }
        if(chuanguanAdapter.getValueId()!=0){
            filter.put(chuanguanAdapter.getValueId());
        }

        return filter;
    }



    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Clears the choice in all four grids without hiding the overlay or calling back; the
            // user still has to submit to apply the empty filter.
            case R.id.tv_reset:
                priceAdapter.setSelected(invalid_flag);
                fundAdapter.setSelected(invalid_flag);
                repayAdapter.setSelected(invalid_flag);
                chuanguanAdapter.setSelected(invalid_flag);

                break;
            case R.id.tv_submit:
               // The overlay is hidden before the callback runs, even when no callback is set.
               dismiss();
                if (compareFilterCallback != null){
                    // Same order and zero rule as getArray; with nothing switched on the callback
                    // receives "[]".
                    JSONArray filter =new JSONArray();
                    if(priceAdapter.getValueId()!=0){
                        filter.put(priceAdapter.getValueId());
                    }
                    if(fundAdapter.getValueId()!=0){
                        filter.put(fundAdapter.getValueId());
                    }
                    if(repayAdapter.getValueId()!=0){
                        filter.put(repayAdapter.getValueId());
                    }
                    if(chuanguanAdapter.getValueId()!=0){
                        filter.put(chuanguanAdapter.getValueId());
                    }
                    compareFilterCallback.filter(filter.toString());
                }
                break;
        }
    }

    /**
     * The sort rows come from order, and the four grids and their labels come from search entries
     * 0 to 3 in the order price, fund, repay, chuanguan.
     */
    public void setData(FatherShidanBean.ConfigBean data) {
        compareAdapter.setData(data.order);
        try {
            // Null or empty search leaves the grids and labels as they were, after the sort list
            // has already been replaced.
            if(data.search==null||data.search.size()<=0) return;
            FatherShidanBean.Search_Config price_c = data.search.get(0);
            priceAdapter.setData(price_c.list);
            filter_price_label.setText(price_c.title);
            // The positions are fixed, so search must list its sections in exactly this order.
            FatherShidanBean.Search_Config fund_c = data.search.get(1);
            fundAdapter.setData(fund_c.list);
            filter_fund_label.setText(fund_c.title);
            FatherShidanBean.Search_Config repay_c = data.search.get(2);
            repayAdapter.setData(repay_c.list);
            filter_repay_label.setText(repay_c.title);
            FatherShidanBean.Search_Config chuanguan_c = data.search.get(3);
            chuanguanAdapter.setData(chuanguan_c.list);
            filter_chuanguan_label.setText(chuanguan_c.title);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 1.排序列表  2.筛选列表
     * @param type
     */
    int mType=-1;
    /**
     * Also remembers the type so getType can report which list was last opened.
     */
    public void showView(int type) {
        mType=type;
        if( type == 1){
            mFilterView.setVisibility(View.GONE);
            mCompareView.setVisibility(View.VISIBLE);
        }else{
            mFilterView.setVisibility(View.VISIBLE);
            mCompareView.setVisibility(View.GONE);
        }
        // rootView is this view, so this line is what makes a dismissed overlay visible again.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns -1 until showView has been called once.
     */
    public int getType() {
        return mType;
    }

    /**
     * Only hides the view; no callback is made here.
     */
    public void dismiss() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility()==VISIBLE;
    }


    /**
     * A plain single choice for the sort list: a tap just moves the highlighted row and never
     * toggles it off.
     */
    class CompareAdapter extends BaseAdapter{
        int mposition=-1;
        public void setSelected(int position){
            mposition = position;
            notifyDataSetChanged();
        }
        /**
         * Reads the row at mposition, so it must only be called after setSelected has stored a
         * valid row, as the item click listener does.
         */
        public int getValueId(){
            Logger.i("------getValueId----->"+mList+"---position--->"+mposition);
            if(mList!=null){
                return mList.get(mposition).id;
            }
            return 0;
        }
        public String getValueName(){
            Logger.i("------getValueId----->"+mList+"---position--->"+mposition);
            if(mList!=null){
                return mList.get(mposition).name;
            }
            return "";
        }

        List<FatherShidanBean.Order_Config> mList;
        /**
         * A null list is replaced by an empty one so that getCount and getView can index it
         * without null checks.
         */
        public void setData( List<FatherShidanBean.Order_Config> list){
            mList=list;
            if(mList==null){
                mList=new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Creates the list lazily so that a count can be given before setData has run.
            if(mList==null){
                mList=new ArrayList<>();
            }
            return mList.size();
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
                view= LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_compare_item,null);
                holder.tv_title=view.findViewById(R.id.tv_title);
                holder.line=view.findViewById(R.id.line);
                view.setTag(holder);
            }else{
                view=convertView;
                holder=(Holder) view.getTag();
            }
            // The highlight is redrawn on every bind, so recycled rows never keep an old row's
            // colours.
            setSelectedStatus(holder,mposition,position);
            setDataView(holder,mList.get(position));
            return view;
        }
        void setDataView(Holder holder,FatherShidanBean.Order_Config configBean){
            holder.tv_title.setText(configBean.name);
        }
        /**
         * The chosen row gets the accent colour on both its title and its underline; the others
         * get the default text and line colours.
         */
        void setSelectedStatus(Holder holder,int selectposition,int position){
            if(selectposition==position){
                holder.tv_title.setTextColor(getResources().getColor(R.color.color_5682D9));
                holder.line.setBackgroundResource(R.color.color_5682D9);
            }else {
                holder.tv_title.setTextColor(getResources().getColor(R.color.day_content_font2));
                holder.line.setBackgroundResource(R.color.common_line_color_new);
            }
        }
        class Holder{
            TextView tv_title;
            View line;
        }

    }

    /**
     * One adapter per filter grid; what counts as selected is the flag stored on each bean, which
     * allows at most one option on per grid and lets a second tap turn it off.
     */
    class FilterAdapter extends BaseAdapter{
        int mposition=-1;
        /**
         * Flips the tapped item's flag and forces all others off. For example, tapping 2 when it
         * is off turns it on, tapping 2 again turns it off, and tapping 0 then turns 0 on and
         * keeps 2 off.
         */
        public void setSelected(int position){
            if(mList!=null){
                for(int i=0;i<mList.size();i++){
                    FatherShidanBean.Order_Config item = mList.get(i);
                    item.flag = i==position ? !item.flag : false;
                }
            }
            mposition = position;
            notifyDataSetChanged();
        }
        /**
         * Returns the stored row's id only while its flag is on, so after a second tap on the same
         * option, or after reset, this grid adds nothing to the filter.
         */
        public int getValueId(){
            if(mList!=null&&mposition!=-1){
                Logger.i("-------flag----->"+ mList.get(mposition).flag);
                if(mList.get(mposition).flag){
                    return mList.get(mposition).id;
                }
            }
            return 0;
        }

        List<FatherShidanBean.Order_Config> mList;
        public void setData( List<FatherShidanBean.Order_Config> list){
            mList=list;
            if(mList==null){
                mList=new ArrayList<>();
            }
            notifyDataSetChanged();
        }

        int type;
        @Override
        public int getCount() {
            if(mList==null){
                mList=new ArrayList<>();
            }
            return mList.size();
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
                view= LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_filter_item,null);
                holder.tv_item=view.findViewById(R.id.tv_item);
                view.setTag(holder);
            }else{
                view=convertView;
                holder=(Holder) view.getTag();
            }
            // A position of -1 (after reset) draws by position only, so every item appears
            // unselected; setSelected has already cleared the flags stored on the beans.
            if(mposition==-1){
                //还原
                setSelectedStatus(holder,mposition,position);
                setDataView(holder,mList.get(position));
            }else {

                // 点中的项切换选中状态，其余项取消选中
                FatherShidanBean.Order_Config conf = mList.get(position);
                // The flag of the selected item is flipped once per tap in setSelected. Tapping the
                // same item twice therefore turns it on and then off, while every other row bound
                // here is forced off.
                if(mposition==position){
                    mList.set(position,conf);
                    JSONArray array = getArray();
                    int length = array.length();
                }
                else
                    conf.flag=false;
                // Colour comes from the bean's flag rather than from the position, so a tapped row
                // that has been toggled off is drawn as unselected.
                setSelectedStatus(holder, conf,position);
                setDataView(holder, mList.get(position));
            }
            return view;
        }
        void setDataView(Holder holder, FatherShidanBean.Order_Config configBean){
            holder.tv_item.setText(configBean.name);
        }

        /**
         * A filled accent circle with white text when the flag is on; otherwise an outlined circle
         * with muted text.
         */
        private void setSelectedStatus(Holder holder, FatherShidanBean.Order_Config config, int position) {
            Logger.i("-----selectposition--->"+config+"----position--->"+position);
            if(config.flag){
                holder.tv_item.setTextColor(getResources().getColor(R.color.white));
                holder.tv_item.setBackgroundResource(R.drawable.shape_5682d9_solid_circle);
            }else {
                holder.tv_item.setTextColor(getResources().getColor(R.color.color_9099B4));
                holder.tv_item.setBackgroundResource(R.drawable.shape_1a000000_stroke_circle);
            }
        }

        /**
         * Only called with selectposition -1, which no row index matches, so every row gets the
         * outlined style.
         */
        private void setSelectedStatus(Holder holder,int selectposition,int position){
            Logger.i("-----selectposition--->"+selectposition+"----position--->"+position);
            if(selectposition==position){
                holder.tv_item.setTextColor(getResources().getColor(R.color.white));
                holder.tv_item.setBackgroundResource(R.drawable.shape_5682d9_solid_circle);
            }else {
                holder.tv_item.setTextColor(getResources().getColor(R.color.color_9099B4));
                holder.tv_item.setBackgroundResource(R.drawable.shape_1a000000_stroke_circle);
            }
        }
        class Holder{
            TextView tv_item;
        }

    }

    /**
     * 侦听
     */
    private void setOnListeners() {

        // Order matters here: the row is stored before the overlay hides, and getValueId and
        // getValueName then read that stored row for the callback.
        mCompareView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                compareAdapter.setSelected(position);
                dismiss();
                if (compareFilterCallback != null){
                    Logger.i("====compare----->"+compareAdapter.getValueId());
                    compareFilterCallback.compare( compareAdapter.getValueId(),compareAdapter.getValueName());
                }
            }
        });
        // A grid tap only changes that grid's toggle; nothing reaches the callback until submit.
        price_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("------111111--->");
                priceAdapter.setSelected(position);
            }
        });
        fund_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("------22222--->");
                fundAdapter.setSelected(position);
            }
        });
        repay_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("------333333--->");
                repayAdapter.setSelected(position);
            }
        });
        chuanguan_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.i("------4444444--->");
                chuanguanAdapter.setSelected(position);
            }
        });
        /*筛选的*/
        tv_reset.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Registering a listener makes the panel clickable, so taps on its empty area reach
        // onClick, which has no case for it, instead of falling through to the root's dismiss
        // handler.
        mFilterView.setOnClickListener(this);
        // A tap that no child handles lands on the overlay itself, which hides it and, unlike
        // submit or a sort pick, reports dismissed.
        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(compareFilterCallback!=null)
                    compareFilterCallback.dismissed();
            }
        });

    }

}
