/*
 * Shows the user's own posts in a list and deletes one when its delete icon is tapped. setList
 * hands over the items, and getView fills each row and attaches the delete click handler. The
 * handler posts the delete request, then removes the row from the local list at once, without
 * waiting for the reply. The reply only decides which toast is shown.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MyreleaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

//我发布的话适配器
public class CirclefabuAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private MyreleaseBean.ReleaseBean Bean;
	private ArrayList<MyreleaseBean.ReleaseBean> ListBeans;
	private Activity Myactivity;

	public CirclefabuAdapter(Activity mMyactivity) {
		super();
		inflater = LayoutInflater.from(mMyactivity);
		this.Myactivity = mMyactivity;
	}
	
	/**
	 * Keeps the caller's list by reference, so the immediate removal in the click handler shrinks
	 * that same list.
	 */
	public void setList(ArrayList<MyreleaseBean.ReleaseBean> ListBeans) {
		this.ListBeans =ListBeans;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		if(ListBeans==null){
			return 0;
		}else{
			return ListBeans.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return ListBeans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		ViewHolder holder ;
		View view =null;
		if(convertView==null){
			holder = new ViewHolder();
			// Uses the same row layout as the received-comments adapter; this holder has no
			// cited-text prefix view and no original-post block.
			view = inflater.inflate(R.layout.circle_attention_detail_item, null);
			holder.image = (ImageView) view.findViewById(R.id.head_img);
			holder.im_del = (ImageView) view.findViewById(R.id.im_del);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_tity = (TextView) view.findViewById(R.id.tv_tity);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
			holder.tv_cite = (TextView) view.findViewById(R.id.tv_cite);
			holder.tv_come = (TextView) view.findViewById(R.id.tv_come);
			holder.tv_comename = (TextView) view.findViewById(R.id.tv_comename);
			view.setTag(holder);
		}else{
			view = convertView;
			holder=(ViewHolder) view.getTag();
		}
		
		final MyreleaseBean.ReleaseBean listBean=ListBeans.get(position);
		holder.tv_name.setText(listBean.getUser_name());
		holder.tv_tity.setText(listBean.getTitle());
		holder.tv_cite.setText(listBean.getContent());
		// create_time is passed to CountTime as the bean returns it, with no scaling.
		holder.tv_time.setText(Tools.CountTime(listBean.getCreate_time()));
		holder.tv_come.setText("@我");
		holder.tv_comename.setText("来自："+listBean.getSta_title());
			//删除我的话
		holder.im_del.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				JSONObject params = new JSONObject();
				try {
					// Both user_id and post_id are filled from the item's user id; mamage_id is
					// the signed-in user.
					params.put("user_id", listBean.getUser_id());// 发布话id（用户id）
					params.put("comment_id", listBean.getId());// 评论id
					params.put("post_id", listBean.getUser_id());// 发布话id（用户id）
					params.put("mamage_id",PersonSharePreference.getUserLogInId());//帖子负责人的用户id（也是我的id）
				} catch (JSONException e) {
					e.printStackTrace();
				}
				final VolleyTask task = new VolleyTask(Myactivity,AppIntefaceUrlConfig.ALERTS_CIRCLE_IMG_UPLOAD);
					task.initPOST(params, true, new DataTaskListener() {
					@Override
					public void success(String result) {
						JSONObject jo = null;
						try {
							jo = new JSONObject(result);
							String msg=jo.getString("msg");
							Tips.showTips(Myactivity, msg);
						} catch (JSONException e) {
							Tips.showTips(Myactivity, "删除失败");
							e.printStackTrace();
						}
					}
					
					@Override
					public void fail(VolleyTaskError error) {
						Tips.showTips(Myactivity, "删除失败");
					}
				});
				// The row is dropped locally right after the request is queued, using the position
				// captured at bind time, whatever the server later answers.
				ListBeans.remove(position);
				notifyDataSetChanged();
			}
		});
		
		String user_img = listBean.getUser_img();//头像
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(Myactivity,user_img,holder.image);
		return view;
	}
	
	/**
	 * Caches the row's child views so that recycled rows skip the findViewById lookups.
	 */
	class ViewHolder{
		//头像，姓名，删除按钮，标题，内容，时间，发布来源
		ImageView image,im_del;
		TextView  tv_name,tv_tity,tv_cite,tv_time,tv_come,tv_comename;
	}

}
