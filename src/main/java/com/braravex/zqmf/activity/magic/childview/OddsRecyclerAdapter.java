/*
 * Binds a list of EuropeBean odds rows into a RecyclerView, one row per bookmaker, using the same
 * row layout and display rules as OddsCompanyView. setData swaps in the list and Handler and
 * refreshes every row. onCreateViewHolder inflates a row and caches its children in ViewHolder.
 * onBindViewHolder fills them, and compareValue and compareValue2 mark how each immediate value
 * moved from its initial one. Unlike OddsCompanyView, a row tap here only reports the position to
 * the Handler and leaves the bean's isDraw flag and the icon unchanged.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class OddsRecyclerAdapter extends RecyclerView.Adapter<OddsRecyclerAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Handler handler;
    private Context context;
    private View holderView;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    ArrayList<EuropeBean> europeBeans = new ArrayList<>();
    public OddsRecyclerAdapter(Context context)
    {
        inflater= LayoutInflater.from(context);
        this.context = context;
    }
    public void setData(ArrayList<EuropeBean> europeBeans ,Handler handler)
    {
        // A null list keeps the current one, but the handler is always replaced, even by null.
        if (europeBeans != null)
        this.europeBeans = europeBeans;
        this.handler = handler;
        // Rebinds every row, so the labels and the positions captured by the listeners match the
        // new list.
        notifyDataSetChanged();
    }
    @Override
    public OddsRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the row's layout params be resolved. holderView keeps only the
        // most recently inflated row.
        holderView = inflater.inflate(R.layout.europe_odds_view_title2,parent,false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(OddsRecyclerAdapter.ViewHolder holder, final int position) {
        // The listeners set below capture this bean and position; a recycled holder gets new ones
        // on each bind, replacing those of the previous row.
        final EuropeBean bean = europeBeans.get(position);
        holder.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Message message = new Message();
                message.what = position;
                Logger.i("info", "=========================setDataForView=" + position + "====isDraw=" + bean.isDraw());
                // Only the position is reported; isDraw and the icon change on screen only when
                // the row is bound again with an updated bean.
                handler.dispatchMessage(message);
            }
        });

        // Both branches set the icon so a recycled holder never keeps the previous row's state.
        if (bean.isDraw())
            holder.changeImg.setImageResource(R.drawable.select_infocus);
        else
            holder.changeImg.setImageResource(R.drawable.select_outfocus);

        /** 设置公司名 */
        holder.name.setText(bean.getCompany());
        holder.name.setTextColor(StrUtil.strToColor(bean.getColor()));

        EuropeBean.ChildBean tempChild;
		/** 初赔赔率 */
        tempChild = bean.getInitial();
        float value1=tempChild.getO1();
        holder.text1.setText(""+String.format("%.2f", value1));

        float value2=tempChild.getO2();
        holder.text2.setText(""+String.format("%.2f", value2));

        float value3=tempChild.getO3();
        holder.text3.setText(""+String.format("%.2f", value3));

		/** 设置返还率 */
        int rate=Math.round(tempChild.getO4());
        // Rounded half up, so a rate of 95.5 shows "96%".
        holder.text4.setText(rate+"%");

        rate=Math.round(tempChild.getO5());
        holder.text5.setText(rate+"%");

        rate=Math.round(tempChild.getO6());
        holder.text6.setText(rate+"%");

		/** 即时赔率 */
        EuropeBean.ChildBean tempChild2=bean.getImmediate();

		/** 胜平负 */
        compareValue(tempChild.getO1(), tempChild2.getO1(), holder.text7,false);
        compareValue(tempChild.getO2(), tempChild2.getO2(), holder.text8,false);
        compareValue(tempChild.getO3(), tempChild2.getO3(), holder.text9,false);

        // isRate true makes compareValue2 round the immediate rate, matching the rounded initial
        // rates shown above.
        compareValue2(tempChild.getO4(), tempChild2.getO4(), holder.text10,true);
        compareValue2(tempChild.getO5(), tempChild2.getO5(), holder.text11,true);
        compareValue2(tempChild.getO6(), tempChild2.getO6(), holder.text12,true);

        if (StrUtil.isNotEmpty(bean.getHref()))
        {
            holder.iv_company_item.setVisibility(View.VISIBLE);
            holder.iv_company_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page opens only when getAndroidShow() is not "0"; otherwise the icon
                    // stays visible but the tap does nothing. The cast needs the adapter's context
                    // to be an Activity.
                    if (!PersonSharePreference.getAndroidShow().equals("0")) {
                        ClutterFunction.pageShow((Activity) context, bean.getHref(), "", 0, "");
                    }
                }
            });
        }else
        {
            // Hiding the icon explicitly is needed because a recycled holder may still show it
            // from a row that had a link.
            holder.iv_company_item.setVisibility(View.GONE);
        }
    }
    /**
     * Example: initial 3.20 and immediate 3.05 give "3.05" in odds_green with the down icon; a
     * rise gives red with the up icon; equal values clear the icon and use the unfocused tab
     * colour.
     */
    private void compareValue(float oldV,float newV,TextView tv,boolean isRate)
    {
        if(oldV == newV)
        {
            if(isRate)
                tv.setText(newV+"%");
            else
                tv.setText(""+String.format("%.2f", newV));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        }
        else if(oldV < newV)
        {
            if(isRate)
                tv.setText(newV+"%");
            else
                tv.setText(""+String.format("%.2f", newV));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            tv.setTextColor(context.getResources().getColor(R.color.red));
        }
        else
        {
            if(isRate)
                tv.setText(newV+"%");
            else
                tv.setText(""+String.format("%.2f", newV));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            tv.setTextColor(context.getResources().getColor(R.color.odds_green));
        }
    }

    /**
     * Raw floats are compared while the text is rounded, so a change from 92.6 to 92.8 reads "93%"
     * with an up arrow.
     */
    private void compareValue2(float oldV,float newV,TextView tv,boolean isRate)
    {
        if(oldV == newV)
        {
            if(isRate)
                tv.setText(Math.round(newV)+"%");
            else
                tv.setText(newV+"%");
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setTextColor(context.getResources().getColor(R.color.tabs_unfocus_color));
        }
        else if(oldV < newV)
        {
            if(isRate)
                tv.setText(Math.round(newV)+"%");
            else
                tv.setText(newV+"%");
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_up), null);
            tv.setTextColor(context.getResources().getColor(R.color.red));
        }
        else
        {
            if(isRate)
                tv.setText(Math.round(newV)+"%");
            else
                tv.setText(newV+"%");
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_down), null);
            tv.setTextColor(context.getResources().getColor(R.color.odds_green));
        }
    }
    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        return (europeBeans != null)?europeBeans.size():0;
    }
    @Override
    public long getItemId(int position) {
        // The id is the position, so it changes whenever a row moves.
        return position;
    }


    /**
     * Looks up each child once when a row is inflated, so binding does not search the view tree
     * again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder{
        TextView name,text1,text2,text3,text4,text5,text6,text7,text8,text9,text10,text11,text12;
        ImageView changeImg,iv_company_item;
        RelativeLayout layout1;
        public ViewHolder(View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.name);
            text1=(TextView)itemView.findViewById(R.id.text1);
            text2=(TextView)itemView.findViewById(R.id.text2);
            text3=(TextView)itemView.findViewById(R.id.text3);
            text4=(TextView)itemView.findViewById(R.id.text4);
            text5=(TextView)itemView.findViewById(R.id.text5);
            text6=(TextView)itemView.findViewById(R.id.text6);
            text7=(TextView)itemView.findViewById(R.id.text7);
            text8=(TextView)itemView.findViewById(R.id.text8);
            text9=(TextView)itemView.findViewById(R.id.text9);
            text10=(TextView)itemView.findViewById(R.id.text10);
            text11=(TextView)itemView.findViewById(R.id.text11);
            text12=(TextView)itemView.findViewById(R.id.text12);
            changeImg=(ImageView)itemView.findViewById(R.id.change_img);
            layout1=(RelativeLayout)itemView.findViewById(R.id.layout1);
            iv_company_item=(ImageView) itemView.findViewById(R.id.iv_company_item);
        }
    }
}
