/*
 * Lists company names for selection, showing a discount tag when a company has one. The chosen row
 * is highlighted with a filled background, white text and, if the company has an href, a link
 * icon. Selection lives in each CompanyBean's choose flag, so the owner moves the highlight by
 * changing the flags and calling notifyDataSetChanged.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.CompanyBean;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CompanyBean> list = new ArrayList<>();
	private Context context;

	public CompanyAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Empty input is ignored. Otherwise the adapter keeps the caller's list object, so flag
	 * changes the caller makes to it appear on the next refresh.
	 */
	public void setData(List<CompanyBean> list) {
		if (list.size() > 0) {
			if (this.list != list) {
				this.list.clear();
			}
			this.list = list;
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {

		return list.size();
	}

	@Override
	public Object getItem(int position) {

		return list.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder vh = null;
		if (view == null) {
			// Inflated without a parent, so the layout root's own layout params are not applied
			// against the list.
			view = inflater.inflate(R.layout.odds_company_item, null);
			vh = new ViewHolder();
			vh.iv_company = (ImageView) view.findViewById(R.id.iv_company_item);
			vh.name = (TextView) view.findViewById(R.id.name);
			vh.rl_company_item = (RelativeLayout) view.findViewById(R.id.rl_company_item);
			vh.rl_company_c = (RelativeLayout) view.findViewById(R.id.rl_company_c);
			vh.tv_odds_tag = (TextView) view.findViewById(R.id.tv_odds_tag);
			view.setTag(vh);
		} else
			vh = (ViewHolder) view.getTag();
		CompanyBean bean = list.get(position);
		vh.name.setText(bean.getCompany());
		// Only non-empty colors are parsed, since Color.parseColor throws on text it cannot read.
		if (StrUtil.isNotEmpty(bean.getColor())) {
			vh.name.setTextColor(Color.parseColor(bean.getColor()));
		}
        // The tag shows only when is_discount equals 1. Otherwise its text is also cleared, so a
        // recycled row does not keep another company's tag.
        if (1 == bean.getIs_discount()){
            vh.tv_odds_tag.setVisibility(View.VISIBLE);
            vh.tv_odds_tag.setText(bean.getDiscount_txt());
        }else {
            vh.tv_odds_tag.setVisibility(View.GONE);
            vh.tv_odds_tag.setText("");
        }
		// The chosen style sets white text after the bean color, so white wins on the selected
		// row.
		if (bean.isChoose()) {
			vh.rl_company_item.setBackgroundColor(context.getResources().getColor(R.color.mine_exit_bg));
			vh.name.setTextColor(context.getResources().getColor(R.color.white));
			if (StrUtil.isNotEmpty(bean.getHref())) {
				vh.iv_company.setVisibility(View.VISIBLE);
			}
		} else {
			vh.rl_company_item.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			vh.iv_company.setVisibility(View.GONE);
		}
		return view;
	}

	class ViewHolder {
		TextView name;
		RelativeLayout rl_company_item;
		RelativeLayout rl_company_c;
		ImageView iv_company;
		TextView tv_odds_tag;
	}
}
