/*
 * Shows one expert tile that switches between two child groups. setData shows the data group with
 * the expert's name, bonus label, value, unit and round avatar; setDataView shows the placeholder
 * group. Only these two methods change the groups' visibility, so before either call both follow
 * the layout's own settings.
 */
package com.braravex.zqmf.activity.market.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.MarketOrderRecommend;
import com.braravex.zqmf.branch.util.GlideImageUtil;

public class SingleItemIconView extends LinearLayout{
	ImageView iv_icon;
	TextView tv_name;
	TextView tv_label_1;
	TextView tv_value;
	TextView tv_label_2;
	RelativeLayout ll_two_icon;
	LinearLayout ll_two_icon_data;
	TextView tv_two_nodata;
	Context mContext;
	Activity myActivity;
	public SingleItemIconView(Context context) {
		super(context);
		initview(context);
	}
	public SingleItemIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}
	private void initview(Context context) {
		mContext = context;
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		// Inflates into this view, so the child lookups below search the tile's own layout.
		View mView = mInflater.inflate(R.layout.two_icon_item,this,true);

		iv_icon= (ImageView) mView.findViewById(R.id.iv_icon);
		tv_name = (TextView) mView.findViewById(R.id.tv_name);
		tv_label_1 = (TextView) mView.findViewById(R.id.tv_label_1);
		tv_value = (TextView) mView.findViewById(R.id.tv_value);
		tv_label_2 = (TextView) mView.findViewById(R.id.tv_label_2);

		ll_two_icon = (RelativeLayout) mView.findViewById(R.id.ll_two_icon);
		ll_two_icon_data = (LinearLayout) mView.findViewById(R.id.ll_two_icon_data);
		tv_two_nodata = (TextView) mView.findViewById(R.id.tv_two_nodata);
	}
	public void  setData(MarketOrderRecommend.OrderExpertChild orderExpertChild) {
		// A null expert changes nothing and does not switch to the placeholder; callers pick
		// setDataView for empty slots themselves.
		if (orderExpertChild != null) {
			ll_two_icon_data.setVisibility(VISIBLE);
			ll_two_icon.setVisibility(GONE);

			tv_name.setText(orderExpertChild.name);
			tv_label_1.setText(orderExpertChild.total_bonus_txt);
			// Concatenating with an empty string converts total_bonus to text before display.
			tv_value.setText(""+orderExpertChild.total_bonus);
			tv_label_2.setText(orderExpertChild.total_bonus_unit_txt);
			// Avatar loading errors are caught, so the text fields set above stay in place.
			try {
				GlideImageUtil.getInstance().glideCircleLoadImage(mContext,orderExpertChild.avatar,iv_icon,4, R.drawable.error_heard);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Hides the data group and shows the placeholder; text set by earlier setData calls stays in
	 * the hidden views.
	 */
	public void  setDataView() {
		ll_two_icon_data.setVisibility(GONE);
		ll_two_icon.setVisibility(VISIBLE);
	}
}
