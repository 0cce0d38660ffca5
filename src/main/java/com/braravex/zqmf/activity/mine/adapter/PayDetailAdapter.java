/*
 * Shows a list of price blocks as selectable rows in a RecyclerView, with one row marked as
 * selected. Binding a row draws the focus icon, the price, the "/N期" term and the mark and hot
 * badges. Tapping a row calls setCurrentSelect, which redraws the old and new rows and posts the
 * chosen position to the supplied Handler as an empty message. mCurrentSelect starts at 0, so the
 * first row is drawn as selected before any tap.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;

import java.util.ArrayList;
import java.util.List;

public class PayDetailAdapter extends RecyclerView.Adapter<PayDetailAdapter.Item1ViewHolder> {

	private Context context;
	private List<VipReservationBean.DataBean.Blockprice> hallBeans = new ArrayList<>();
	protected int mCurrentSelect = 0;
	protected boolean isEnableSelect = true;


	private boolean firsEnter=false;
	/**
	 * Stays -1 until the first setCurrentSelect call. That first call then always sends a message,
	 * even when it picks the row that is already selected.
	 */
	private int mark = -1;
	private Handler handler;

	public PayDetailAdapter(Context context,Handler handler) {
		this.context = context;
		this.handler=handler;
	}

	/**
	 * The list is kept by reference, and null is allowed because getItemCount then returns 0. The
	 * current selection is not reset, so it may point past a shorter new list.
	 */
	public void setDataList(List<VipReservationBean.DataBean.Blockprice> hallBeans) {
		this.hallBeans = hallBeans;
		notifyDataSetChanged();
	}



	@Override
	public PayDetailAdapter.Item1ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
		return new PayDetailAdapter.Item1ViewHolder(LayoutInflater.from(context).inflate(R.layout.pay_detail_item, parent, false));
	}

	@Override
	public void onBindViewHolder(PayDetailAdapter.Item1ViewHolder holder,final int position) {
		if (position == mCurrentSelect) {
			holder.iv_pay_item_focus.setImageResource(R.drawable.select_infocus);
		} else {
			holder.iv_pay_item_focus.setImageResource(R.drawable.select_outfocus);
		}

		if(!firsEnter&&position==0){
			firsEnter=true;
		}

		VipReservationBean.DataBean.Blockprice blockprice = hallBeans.get(position);
		holder.tv_pay_item_money.setText(blockprice.getPrice()+"");
		String type = blockprice.getType();
		if(type!=null&&type.equals("1")){
			holder.tv_pay_item_mark.setVisibility(View.VISIBLE);
		}else{
			holder.tv_pay_item_mark.setVisibility(View.GONE);
		}
		if(blockprice.getIs_hot()==1){
			holder.tv_pay_item_hot.setVisibility(View.VISIBLE);
		}else{
			holder.tv_pay_item_hot.setVisibility(View.GONE);
		}
		// For example, a block_num of 3 shows as "/3期" next to the price.
		holder.tv_pay_item_term.setText("/"+blockprice.getBlock_num()+"期");
		// The listener uses the position captured when the row was bound, and taps are ignored
		// while isEnableSelect is false.
		holder.rl_pay_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isEnableSelect) {
					setCurrentSelect(position);
				}
			}
		});

	}
	
	/**
	 * Trace from the start, with mCurrentSelect 0 and mark -1: tapping row 0 sends message 0 and
	 * sets mark to 0. Tapping row 0 again sends nothing. Tapping row 2 redraws rows 0 and 2 and
	 * sends message 2. The message's what field is the position.
	 */
	public void setCurrentSelect(int position) {
		// The old row is notified before mCurrentSelect changes, so on rebind it no longer matches
		// and gets the out-of-focus icon.
		notifyItemChanged(mCurrentSelect);

		if(mark==-1||position!=mCurrentSelect){
			handler.sendEmptyMessage(position);
		}
		mark=0;
		mCurrentSelect =position;
		notifyItemChanged(mCurrentSelect);
	}

	@Override
	public int getItemCount() {
		return hallBeans == null ? 0 : hallBeans.size();
	}

	class Item1ViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_pay_item_money;
		private TextView tv_pay_item_term;
		private ImageView tv_pay_item_mark;
		private ImageView tv_pay_item_hot;
		private ImageView iv_pay_item_focus;
		private RelativeLayout rl_pay_item;

		public Item1ViewHolder(View view) {
			super(view);
			tv_pay_item_money = (TextView) view.findViewById(R.id.tv_pay_item_money);
			tv_pay_item_term = (TextView) view.findViewById(R.id.tv_pay_item_term);
			tv_pay_item_mark = (ImageView) view.findViewById(R.id.tv_pay_item_mark);
			tv_pay_item_hot = (ImageView) view.findViewById(R.id.tv_pay_item_hot);
			iv_pay_item_focus = (ImageView) view.findViewById(R.id.iv_pay_item_focus);
			rl_pay_item = (RelativeLayout) view.findViewById(R.id.rl_pay_item);

		}
	}
}
