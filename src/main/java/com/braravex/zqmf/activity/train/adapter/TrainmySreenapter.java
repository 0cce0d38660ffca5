/*
 * Binds TrainMySreenBean.SreenBean entries to train_mysreen_item rows showing a type description,
 * title, content, a validity range and a total/remaining balance line. setList replaces the
 * backing list and triggers a redraw. getView reuses recycled rows through a ViewHolder kept in
 * the view tag. Each row is then styled with one of two full palettes chosen by the entry's
 * is_color value: "1" picks the first look and any other value the second.
 */
package com.braravex.zqmf.activity.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.train.bean.TrainMySreenBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class TrainmySreenapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    public TrainmySreenapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    private ArrayList<TrainMySreenBean.SreenBean> launchBeans;

    public void setList(ArrayList<TrainMySreenBean.SreenBean> launchBeans) {
        this.launchBeans = launchBeans;
        notifyDataSetChanged();
    }

    /**
     * Every getView call reassigns this field, so it only holds the holder of the row currently
     * being bound.
     */
    private ViewHolder holder = null;

    @Override
    public int getCount() {
        if (launchBeans == null) {
            return 0;
        }
        return launchBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return launchBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private TrainMySreenBean.SreenBean bean;

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {

        // A new row is inflated and its child views are looked up once. The holder stored in the
        // tag lets later reuse skip findViewById.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.train_mysreen_item, null);
            holder.llnull0 = (RelativeLayout) view.findViewById(R.id.llnull0);
            holder.tv_type = (TextView) view.findViewById(R.id.tv_type);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_title2 = (TextView) view.findViewById(R.id.tv_title2);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.im_tima11= (ImageView) view.findViewById(R.id.im_tima11);
            holder.im_tima1 = (ImageView) view.findViewById(R.id.im_tima1);
            holder.im_jihuo = (ImageView) view.findViewById(R.id.im_jihuo);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        bean = launchBeans.get(position);
        // This image is hidden on every bind, so it never shows in this list, even on a recycled
        // row.
        holder.im_jihuo.setVisibility(View.GONE);
        holder.tv_type.setText(bean.getDesc());
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getContent());
        // The start and end times each go to Tools.getStringToStr with the stored pattern
        // "yyyy-MM-dd HH:mm:ss" and the date-only display pattern "yyyy-MM-dd". They are then
        // joined by a separator character into one range text.
        holder.tv_time.setText(Tools.getStringToStr(bean.getStart_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd")+"至"+Tools.getStringToStr(bean.getEnd_time(),"yyyy-MM-dd HH:mm:ss","yyyy-MM-dd"));
        // One line is built from total_balance and balance, and each amount is followed by the
        // same unit word.
        holder.tv_title2.setText("总:"+bean.getTotal_balance()+"魔币 余"+bean.getBalance()+"魔币");

        // Each view set in this branch is also set in the else branch, so a recycled row never
        // keeps the colors or images of its previous entry.
        if(bean.getIs_color().equals("1")){    //可用的
            holder.llnull0.setBackgroundResource(R.drawable.mysreen1);
            holder.tv_type.setBackgroundResource(R.drawable.sy_type1);
            // The colors are read from the resources of the Context passed to the constructor.
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.train_sreen));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.train_sreen));
            holder.tv_title2.setTextColor(context.getResources().getColor(R.color.train_sreentext1));
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.train_sreentext1));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.train_sreentext1));
            holder.im_tima11.setImageResource(R.drawable.time_11);
            holder.im_tima1.setImageResource(R.drawable.time_1);
        }else{      //不可用的
            holder.llnull0.setBackgroundResource(R.drawable.mysreen0);
            holder.tv_type.setBackgroundResource(R.drawable.sy_type2);
            holder.tv_type.setTextColor(context.getResources().getColor(R.color.greadDark));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.train_sreentext));
            holder.tv_title2.setTextColor(context.getResources().getColor(R.color.train_sreentext11));
            holder.tv_content.setTextColor(context.getResources().getColor(R.color.train_sreentext11));
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.train_sreentext11));
            holder.im_tima11.setImageResource(R.drawable.time_22);
            holder.im_tima1.setImageResource(R.drawable.time_2);
        }


        return view;
    }

    class ViewHolder {
        RelativeLayout llnull0; //底
        ImageView  im_tima1,im_tima11,im_jihuo; //时间
        TextView tv_type; //类型描述
        TextView tv_title; //标题
        TextView tv_title2; //总额 余额
        TextView tv_content; //内容
        TextView tv_time; //有效时间
    }
}
