/*
 * Feeds a ListView with plan entries. setData replaces the list, addData appends a further page,
 * and both keep mList non-null and then redraw. getView reuses rows through a Holder stored as the
 * view's tag. setHolderData then fills the avatar, name, relative times from Tools.CountTime,
 * amounts and hit counts, a visibility badge chosen by secret_type, and the expected return range.
 */
package com.braravex.zqmf.activity.shidan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.shidan.bean.FatherShidanBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShidanListAdapter extends BaseAdapter {
    Context mContext;
    List<FatherShidanBean.ShidanData> mList;

    public void setData(List<FatherShidanBean.ShidanData> mList) {
        this.mList = mList;
        // A null list becomes an empty one, so getCount, getView and addData never see null.
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends in place and redraws even when the page is null or empty, in which case nothing is
     * added. Because setData keeps the caller's reference, appending also grows the caller's list.
     */
    public void addData(List<FatherShidanBean.ShidanData> mData) {
        if (this.mList == null) {
            this.mList = new ArrayList<>();
        }
        if(mData!=null&&mData.size()>0)
            mList.addAll(mData);
        notifyDataSetChanged();
    }

    public ShidanListAdapter(Context ctx) {
        this.mContext = ctx;
    }

    @Override
    public int getCount() {
        // Creates the list on demand so that getView's mList.get is never reached with a null
        // list.
        if(mList==null)
            mList=new ArrayList<>();
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShidanListAdapter.Holder holder;
        if(convertView==null){
            holder=new ShidanListAdapter.Holder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.adapter_shidan_list_item,null);
            holder.iv_icon_url=convertView.findViewById(R.id.iv_icon_url);
            holder.tv_name=convertView.findViewById(R.id.tv_name);
            holder.tv_time=convertView.findViewById(R.id.tv_time);
            holder.tv_gendan_funds=convertView.findViewById(R.id.tv_gendan_funds);
            holder.tv_zhongjiang_counts=convertView.findViewById(R.id.tv_zhongjiang_counts);
            holder.tv_strategy=convertView.findViewById(R.id.tv_strategy);
            holder.tv_fanan_name=convertView.findViewById(R.id.tv_fanan_name);
            holder.tv_fanan_label=convertView.findViewById(R.id.tv_fanan_label);
            holder.tv_fanan_time=convertView.findViewById(R.id.tv_fanan_time);
            holder.tv_chuanguan_impl=convertView.findViewById(R.id.tv_chuanguan_impl);
            holder.tv_huibao_impl=convertView.findViewById(R.id.tv_huibao_impl);
            holder.tv_per_price_impl=convertView.findViewById(R.id.tv_per_price_impl);
            holder.tv_follow_instant=convertView.findViewById(R.id.tv_follow_instant);
            convertView.setTag(holder);
        }else {
            holder=(ShidanListAdapter.Holder)convertView.getTag();
        }
        // The item is taken straight from mList by position. getCount bounds the position, so it
        // is always in range.
        setHolderData(holder,mList.get(position));
        return convertView;
    }

    void setHolderData(Holder holder, FatherShidanBean.ShidanData item){
        // A null holder or item leaves the row as it was, which may be content from a recycled
        // row.
        if(holder==null || item==null)
            return;
        // Loads the avatar as a circle, falling back to error_heard when loading fails.
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext,item.profile_image_url,holder.iv_icon_url,2, R.drawable.error_heard);

        holder.tv_name.setText(item.nick_name);
        // created_time is passed through Tools.CountTime as it is, with no text added.
        holder.tv_time.setText(Tools.CountTime(item.created_time));
        holder.tv_gendan_funds.setText(item.recommend_bonus);
        holder.tv_zhongjiang_counts.setText(item.total_recommend_success);
        // secret_type must be non-null here because equals is called on it. A value of "0" gives
        // the red badge with one label; any other value gives the yellow badge with the other
        // label.
        if(item.secret_type.equals("0")){
            holder.tv_strategy.setBackgroundResource(R.drawable.shape_buten16_red);
            holder.tv_strategy.setText("截止可见");
        }else{
            holder.tv_strategy.setBackgroundResource(R.drawable.shape_buten16_yellow);
            holder.tv_strategy.setText("结算可见");
        }

        holder.tv_fanan_name.setText(item.title);
        holder.tv_fanan_label.setText(item.order_type);
        // The deadline text is Tools.CountTime's result with a fixed suffix appended.
        holder.tv_fanan_time.setText(Tools.CountTime(item.deadline)+"后截止");
        holder.tv_chuanguan_impl.setText(item.pass_the_betting);

        // The minimum and maximum multiples are joined with "~" and followed by a unit. For
        // example, min "2" and max "5" shows "2~5倍".
        holder.tv_huibao_impl.setText(item.expected_return_multiple_min+"~"+item.expected_return_multiple_max+"倍");
        holder.tv_per_price_impl.setText(item.amount_money);//方案金额

    }

    class Holder{
        ImageView iv_icon_url;
        TextView tv_name;
        TextView tv_time;
        TextView tv_gendan_funds;//跟单金额
        TextView tv_zhongjiang_counts;//命中次数
        TextView tv_strategy;//方案
        TextView tv_fanan_name;//方案名称
        TextView tv_fanan_label;//方案标签
        TextView tv_fanan_time;//方案时间
        TextView tv_chuanguan_impl;//串关实现
        TextView tv_huibao_impl;//回报实现
        TextView tv_per_price_impl;//每单价格
        TextView tv_follow_instant;//实时跟单

    }
}
