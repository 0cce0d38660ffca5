/*
 * Shows bet orders in a list and lets the user pick one order that is not full. The selection is
 * kept on each BetOrderBean's isSelctor flag, and orderSn holds the chosen id. setOrderSn rewrites
 * every bean's flag so that only beans whose id matches stay selected. After each tap on a
 * selector icon, the button passed to setBtnCheck is recolored according to whether any bean is
 * selected. Full rows show a conflict icon that opens ReleaseRealRuleActivity with the text given
 * to skipRule, and tapping a row opens its jump target.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.ReleaseRealRuleActivity;
import com.braravex.zqmf.activity.market.bean.BetOrderBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.List;

public class SelectorRealAdapter extends BaseAdapter {

	/**
	 * Cast to Activity when pages are opened, so the adapter must be built with an Activity
	 * context.
	 */
	private Context mContext;
	private List<BetOrderBean> datas;

	private String orderSn;
	/**
	 * This button's GradientDrawable background is recolored on each selection change.
	 */
	private Button btn_next;
	/**
	 * Rule text passed to the rule screen from a full row's conflict icon; it stays null until
	 * skipRule is called.
	 */
	private String rule;

	public SelectorRealAdapter(final Context mContext, List<BetOrderBean> datas) {
		this.mContext = mContext;
		this.datas = datas;
	}

	public void setBtnCheck(Button button) {
		btn_next = button;
	}

	public void skipRule(String rule) {
		this.rule = rule;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Reuses the recycled row and the ViewHolder stored in its tag, and inflates a new row
		// only when none is given.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selector_real, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final BetOrderBean mBean = datas.get(position);
		holder.tvRealTitle.setText(mBean.getOrder_type());
		holder.tvRealTime.setText(Tools.timeStamp2Date(mBean.getCreated_time(), null));
		holder.tvRealPirce.setText(mBean.getEach_price() + mBean.getMoney_unit());
		// A value of 1 marks a full order: it gets its own background and a visible conflict icon,
		// whatever its selection flag.
		if (mBean.getIsFull() == 1) {
			holder.rl_item_selector_real.setBackgroundColor(
					mContext.getResources().getColor(ThemeSwitchUtils.getBgColor2()));
			holder.iv_real_conflict.setVisibility(View.VISIBLE);
			holder.iv_real_conflict.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ReleaseRealRuleActivity.show((Activity) mContext, rule);
				}
			});
		} else {
			holder.iv_real_conflict.setVisibility(View.GONE);
			if (mBean.isSelctor()) {
				holder.rl_item_selector_real.setBackgroundColor(
						mContext.getResources().getColor(ThemeSwitchUtils.getBgColor3()));
			} else {
				holder.rl_item_selector_real.setBackgroundColor(
						mContext.getResources().getColor(ThemeSwitchUtils.getscore_item_bg()));
			}
		}
		holder.imgRealSelector.setSelected(mBean.isSelctor());
		// Listeners are attached again on every bind because a recycled holder may have shown
		// another bean.
		holder.imgRealSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Full orders cannot be selected
				if (mBean.getIsFull() != 1) {
					// Toggling goes through setOrderSn, so picking one bean clears all the others.
					// Clearing passes an empty string, which deselects every bean whose id is not
					// empty.
					if (mBean.isSelctor()) {
						mBean.setSelctor(false);
						setOrderSn("");
					} else {
						mBean.setSelctor(true);
						setOrderSn(mBean.getId());
					}
					notifyDataSetChanged();
					boolean isSelector = false;
					// The loop stops at the first selected bean; that alone decides which button
					// color is used.
					for (BetOrderBean temp : datas) {
						if (temp.isSelctor()) {
							isSelector = true;
							break;
						}
					}
					// setBtnCheck must have been called first and the button background must be a
					// GradientDrawable, or this line throws.
					GradientDrawable submitgd = (GradientDrawable) btn_next.getBackground();
					if (isSelector) {
						submitgd.setColor(mContext.getResources().getColor(R.color.common_button));
					} else {
						submitgd.setColor(mContext.getResources().getColor(R.color.day_search));
					}
				}
			}
		});

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClutterFunction.pageShow((Activity) mContext, mBean.getJump(), "", 0, "");
			}
		});
		return convertView;
	}

	/**
	 * Returns the last id passed to setOrderSn. It is an empty string after a deselect, or null if
	 * nothing has been set yet.
	 */
	public String getOrderSn() {
		return orderSn;
	}

	/**
	 * Makes beans whose id equals orderSn the only selected ones. For example, ids a, b and c with
	 * orderSn b leave only b selected. orderSn must not be null because equals is called on it.
	 */
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
		for (int i = 0; i < datas.size(); i++) {
			datas.get(i).setSelctor(orderSn.equals(datas.get(i).getId()));
		}
		notifyDataSetChanged();
	}

	class ViewHolder {
		public TextView tvRealTime;
		public TextView tvRealPirce;
		public TextView tvRealTitle;
		public ImageView imgRealSelector;
		RelativeLayout rl_item_selector_real;
		ImageView iv_real_conflict;

		public ViewHolder(View convertView) {
			tvRealTime = (TextView) convertView.findViewById(R.id.tv_real_time);
			tvRealPirce = (TextView) convertView.findViewById(R.id.tv_real_price);
			tvRealTitle = (TextView) convertView.findViewById(R.id.tv_real_title);
			imgRealSelector = (ImageView) convertView.findViewById(R.id.img_real_selector);
			rl_item_selector_real = (RelativeLayout) convertView
					.findViewById(R.id.rl_item_selector_real);
			iv_real_conflict = (ImageView) convertView.findViewById(R.id.iv_real_conflict);
		}
	}

}
