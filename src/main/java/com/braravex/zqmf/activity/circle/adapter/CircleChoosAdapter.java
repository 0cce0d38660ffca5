/*
 * Shows a list of CircleChoosBean.ChoosBean rows from cirle_choose_item, each with a name and an
 * avatar, and marks one chosen position with an image. A second mode adds a role label per row.
 * The two setList overloads each replace the list and set one piece of state: either the selected
 * position or the role-label flag. Every setter calls notifyDataSetChanged so the rows redraw.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleChoosBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

public class CircleChoosAdapter extends BaseAdapter {
	private ArrayList<CircleChoosBean.ChoosBean> Attlist;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * -1 matches no position, so no row is marked until a selection is set.
	 */
	private int selectedPosition = -1;
	/**
	 * Boxed flag that getView unboxes, so it must not be set to null through setList.
	 */
	private Boolean type=false;
	public CircleChoosAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		Attlist=new ArrayList<CircleChoosBean.ChoosBean>();
		this.context = context;
	}



	/**
	 * Leaves the role-label flag unchanged, while the Boolean overload below leaves the selected
	 * position unchanged.
	 */
	public void setList(ArrayList<CircleChoosBean.ChoosBean> list, int selectedPosition) {
		Attlist=list;
		this.selectedPosition=selectedPosition;
		notifyDataSetChanged();
	}
	public void setList(ArrayList<CircleChoosBean.ChoosBean> list,Boolean type) {
		Attlist=list;
		this.type=type;
		notifyDataSetChanged();
	}
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();

	}
	@Override
	public int getCount() {
		// A null list yields no rows, but getItem has no such guard.
		if(Attlist==null){
			return 0;
		}else {
			return Attlist.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return Attlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.cirle_choose_item, null);
			holder.image = (ImageView) convertView.findViewById(R.id.imv_userimage);
			holder.xuanzhong = (ImageView) convertView.findViewById(R.id.iv_xuanzhong);
			holder.nick_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ll_add = (LinearLayout) convertView.findViewById(R.id.ll_add);
			holder.tv_type=(TextView)convertView.findViewById(R.id.tv_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CircleChoosBean.ChoosBean ad = Attlist.get(position);
		// Only the single row whose position equals selectedPosition shows the mark, and every
		// recycled row is reset to hidden.
		if (selectedPosition == position) {
			holder.xuanzhong.setVisibility(View.VISIBLE);
		} else {

			holder.xuanzhong.setVisibility(View.GONE);
		}
		holder.nick_name.setText(ad.getTitle());
		// The role label maps user_type 1, 2 and 3 to member, station owner and administrator
		// texts. Any other value leaves whatever text the label already had.
		if(type){
			holder.tv_type.setVisibility(View.VISIBLE);
			if(ad.getUser_type()==1){
				holder.tv_type.setText("Ta是成员");
			}else if(ad.getUser_type()==2){
				holder.tv_type.setText("Ta是站长");
			}else if(ad.getUser_type()==3){
				holder.tv_type.setText("Ta是管理员");
			}
		}
		String url = ad.getImg();
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,url,holder.image);
		return convertView;
	}

	class ViewHolder {
		ImageView image;
		ImageView xuanzhong;
		TextView nick_name;
		LinearLayout ll_add;
		TextView tv_type;
	}

}
