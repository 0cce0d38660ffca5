/*
 * Lists price blocks for a VIP purchase dialog, showing each price, its period count and a check
 * mark on the selected row. `setSelectedPosition` moves the check mark and redraws. `priceBean` is
 * written both by callers through `setPriceBean` and by every `getView` call, so reading it back
 * returns whichever of these wrote last.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.views.ProductVipRecently5View;

import java.util.ArrayList;

public class VipShoopAdapter extends BaseAdapter {
    private ArrayList<VipReservationBean.DataBean.Blockprice> Blockprices;
    private LayoutInflater inflater;
    private Context context;
    private ProductVipRecently5View.TabsViewOnClickLinstener mListener;
    private VipReservationBean.DataBean.Blockprice priceBean;
    /**
     * Position of the checked row; it defaults to 0, so the first block shows as checked until
     * `setSelectedPosition` is called.
     */
    private int ischox = 0;

    public VipReservationBean.DataBean.Blockprice getPriceBean() {
        return priceBean;
    }

    public void setPriceBean(VipReservationBean.DataBean.Blockprice priceBean) {
        this.priceBean = priceBean;
    }

    public VipShoopAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setList(ArrayList<VipReservationBean.DataBean.Blockprice> blockprices) {

        this.Blockprices = blockprices;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int ischox) {
        this.ischox = ischox;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (Blockprices == null) {
            return 0;
        }
        return Blockprices.size();
    }

    @Override
    public Object getItem(int i) {
        return Blockprices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private ViewHolder holder = null;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.recommended_vip3_dialog_item, null);
            holder.tv_many = (TextView) view.findViewById(R.id.tv_many);
            holder.tv_block_num = (TextView) view.findViewById(R.id.tv_block_num);
            holder.im_radio = (ImageView) view.findViewById(R.id.im_radio);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Overwrites the shared `priceBean` with the row being bound.
        priceBean = Blockprices.get(i);
        holder.tv_many.setText(priceBean.getPrice() + "");

        // One period shows "/期" with no number; other counts show the number, so "3" gives "/3期".
        if (priceBean.getBlock_num().equals("1")) {
            holder.tv_block_num.setText("/期");
        } else {
            holder.tv_block_num.setText("/" + priceBean.getBlock_num() + "期");
        }

        // Every row resets its radio background, so a recycled row does not keep a stale check
        // mark.
        if (ischox == i) {
            holder.im_radio.setBackgroundResource(R.drawable.recommend_vip_check);
        } else {
            holder.im_radio.setBackgroundResource(R.drawable.recommend_vip_uncheck);
        }

        return view;
    }

    class ViewHolder {
        TextView tv_many, tv_block_num;
        ImageView im_radio;
        RadioGroup radioGroup;
    }

}
