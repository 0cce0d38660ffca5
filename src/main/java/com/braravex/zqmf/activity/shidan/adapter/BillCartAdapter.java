/*
 * Binds a list of cart items to ListView rows. Each row shows a match title with optional
 * bracketed ranks, an options text, a bet-count label and a selection marker. Rows are reused
 * through a ViewHolder stored as the view's tag. Tapping a row flips the item's own select flag
 * and redraws, so the selection state lives in the item objects rather than in the adapter.
 */
package com.braravex.zqmf.activity.shidan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.shidan.bean.CartBean;

import java.util.ArrayList;
import java.util.List;

public class BillCartAdapter extends BaseAdapter {

	private Context mContext;
	private List<CartBean.CartItemBean> datas;
	/**
	 * Controls only the marker's visibility. When false the marker is INVISIBLE rather than GONE,
	 * so it keeps its space and the row layout does not shift between modes.
	 */
	private boolean is_show_sel=false;
	
	private List<CartBean.CartItemBean>getSeldata;
	public BillCartAdapter(Context context,
			List<CartBean.CartItemBean> data,boolean is_show_sel) {
		this.mContext=context;
		// The caller's list is stored by reference, so changes the caller makes to it appear after
		// the next notifyDataSetChanged.
		this.datas=data;
		this.is_show_sel=is_show_sel;
		getSeldata=new ArrayList<CartBean.CartItemBean>();
	}
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.sel_bill_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			final CartBean.CartItemBean mBean=datas.get(position);
			String home_num="";
			String away_num="";
			// A rank is wrapped in brackets only when present. For example, home rank "3" with an
			// empty away rank gives "[3]Home VS Away".
			if(!TextUtils.isEmpty(mBean.getHome_rank()))
				home_num="["+mBean.getHome_rank()+"]";
			if(!TextUtils.isEmpty(mBean.getAway_rank()))
				away_num="["+mBean.getAway_rank()+"]";
			String title=home_num+mBean.getHome_name()+" VS "+mBean.getAway_name()+away_num;
			viewHolder.tv_title.setText(title);
			viewHolder.tv_content.setText(mBean.getOptions_txt());
			// The label is hidden when selected_num is empty or "0". A value of "2" shows the
			// label ending in "x2".
			if(TextUtils.isEmpty(mBean.getSelected_num())||"0".equals(mBean.getSelected_num())) {
				viewHolder.tv_sel_num.setVisibility(View.GONE);
			} else {
				viewHolder.tv_sel_num.setVisibility(View.VISIBLE);
				viewHolder.tv_sel_num.setText("已投注 x"+mBean.getSelected_num());
			}
			viewHolder.iv_sel_cart.setVisibility(is_show_sel==true?View.VISIBLE:View.INVISIBLE);
			viewHolder.iv_sel_cart.setSelected(mBean.is_Select());
			// A new listener is attached on every bind so it captures the bean for this position,
			// not one left from a recycled row. After toggling, notifyDataSetChanged re-runs
			// getView, and setSelected then shows the new flag.
			viewHolder.ll_bel.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(mBean.is_Select()) {
						mBean.setIs_Select(false);
					} else {
						mBean.setIs_Select(true);
					}
					notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	class ViewHolder {
		private LinearLayout ll_bel;
		public TextView tv_title,tv_sel_num,tv_content;
		public ImageView iv_sel_cart;

		public ViewHolder(View view) {
			ll_bel=(LinearLayout) view.findViewById(R.id.ll_bel);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_sel_num = (TextView) view.findViewById(R.id.tv_sel_num);
			tv_content = (TextView) view.findViewById(R.id.tv_content);
			iv_sel_cart = (ImageView) view.findViewById(R.id.iv_sel_cart);
		}
	}
	
	public List<CartBean.CartItemBean> getGetSeldata() {
		return getSeldata;
	}
	public void setGetSeldata(List<CartBean.CartItemBean> getSeldata) {
		this.getSeldata = getSeldata;
	}
}
