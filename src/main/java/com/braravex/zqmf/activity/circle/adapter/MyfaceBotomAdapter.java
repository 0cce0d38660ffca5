/*
 * Shows a strip of face images, one ImageView per entry from the intelligenceface_view_item
 * layout. setData supplies the entries and setLableStr moves the selection; both refresh the list.
 * getView then loads the checked image for the selected position and the plain image for every
 * other position.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class MyfaceBotomAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ArrayList<FaceBean.faceDataBean> list = new ArrayList<>();//列表数据
	private Activity context;

	public MyfaceBotomAdapter(Activity context) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	public void setData(ArrayList<FaceBean.faceDataBean> listBeans) {
		this.list = listBeans;
		notifyDataSetChanged();
	}

	/**
	 * Starts at 0, so the first entry is drawn selected before setLableStr is ever called.
	 */
	private int selectedLable = 0;

	public void setLableStr(int lableStr) {
		selectedLable = lableStr;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (list == null)
			return 0;
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final FaceBean.faceDataBean bean = list.get(position);
		ViewHolder viewHolder ;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.intelligenceface_view_item, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


			String check_img = bean.getCheck_img();
			String no_check_img = bean.getImg();
			// 选中状态
			if (selectedLable == position) {
				viewHolder.iv_icon.setBackgroundColor(context.getResources().getColor(R.color.common_line_color));
				GlideImageUtil.getInstance().glideLoadImage(context,check_img,viewHolder.iv_icon);

			} else {
				viewHolder.iv_icon.setBackgroundColor(context.getResources().getColor(R.color.common_bg_color));
				GlideImageUtil.getInstance().glideLoadImage(context,no_check_img,viewHolder.iv_icon);
			}



		return convertView;
	}

	class ViewHolder {

		ImageView iv_icon;

		public ViewHolder(View convertView) {

			iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		}

	}

}
