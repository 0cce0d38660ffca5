/*
 * Binds the signed-in user's received comment notifications to list rows and lets the user delete
 * one from the server. setList supplies the items and a mode (8, 10 or 11), and getView uses that
 * mode to fill each row's text and to build the delete request. When the server answers code
 * "9004", the click handler removes that item from the shared list and refreshes the view. Rows
 * are recycled through a ViewHolder stored in each view's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;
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

/**
 * 收到的评论
 */
public class CirclecommendAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private MycommentsBean.CommentsBean Bean;
	private ArrayList<MycommentsBean.CommentsBean> ListBeans;
	private Activity Myactivity;
	/**
	 * Display and delete mode set by setList: 8 is comments on my posts, 10 is quotes of my words,
	 * 11 is mentions of me; no other value is bound or deleted.
	 */
	private int type;
	/**
	 * Kept as a field so the JSON catch block can still show the last message read, which may come
	 * from an earlier reply if this one lacked "msg".
	 */
	private String msg;
	
	public CirclecommendAdapter(Activity mMyactivity) {
		super();
		inflater = LayoutInflater.from(mMyactivity);
		this.Myactivity = mMyactivity;
	}
	
	/**
	 * Stores the caller's list by reference, so the removals made after a successful delete change
	 * that same list.
	 */
	public void setList(ArrayList<MycommentsBean.CommentsBean> ListBeans,int type) {
		this.ListBeans =ListBeans;
		this.type=type;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// Reports zero rows until setList has been called, so the list can attach this adapter
		// before data arrives.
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
	public View getView( final int position, View convertView,ViewGroup parent) {
		ViewHolder holder;
		View view =null;
		// A new row is inflated only when the ListView has no recycled view to hand back;
		// otherwise the holder saved in the tag is reused.
		if(convertView==null){
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.circle_attention_detail_item, null);
			holder.image = (ImageView) view.findViewById(R.id.head_img);
			holder.im_del = (ImageView) view.findViewById(R.id.im_del);
			holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
			holder.tv_tity = (TextView) view.findViewById(R.id.tv_tity);
			holder.tv_time = (TextView) view.findViewById(R.id.tv_times);
			holder.tv_cite = (TextView) view.findViewById(R.id.tv_cite);
			holder.tv_cite1 = (TextView) view.findViewById(R.id.tv_cite1);
			holder.tv_come = (TextView) view.findViewById(R.id.tv_come);
			holder.tv_comename = (TextView) view.findViewById(R.id.tv_comename);
			holder.original_layout=(LinearLayout) view.findViewById(R.id.original_layout);
			view.setTag(holder);
		}else{
			view = convertView;
			holder=(ViewHolder) view.getTag();
		}
		// Any exception while binding, such as a null nested bean or a non-numeric create_time, is
		// caught; the row's text and delete listener are cleared first, so nothing stale remains.
		try {
			holder.im_del.setOnClickListener(null);
			holder.tv_name.setText("");
			holder.tv_tity.setText("");
			holder.tv_cite.setText("");
			holder.tv_cite1.setText("");
			holder.tv_time.setText("");
			holder.tv_come.setText("");
			holder.tv_comename.setText("");
			final MycommentsBean.CommentsBean listBean=ListBeans.get(position);
			if(listBean!=null){
				// In mode 8 the quoted line is the post title, and the source is the station
				// title.
				if(type==8){
					holder.tv_name.setText(listBean.getNick_name());
					holder.tv_tity.setText(listBean.getContent());
					holder.tv_cite1.setText("原帖：");
					holder.tv_cite.setText(listBean.getPos_title());
					if(listBean.getCreate_time()!=null){
						// create_time is a numeric string scaled by 1000 before formatting, so
						// "1500" reaches CountTime as 1500000.
						holder.tv_time.setText(Tools.CountTime(Long.parseLong(listBean.getCreate_time())*1000));
					}
					holder.tv_come.setText("评论我的帖子");
					holder.tv_comename.setText(listBean.getStation().getTitle());
				}else if(type==10){
					holder.tv_name.setText(listBean.getNick_name());
					holder.tv_tity.setText(listBean.getContent());
					holder.tv_cite1.setText("引用我的话：");
					holder.tv_cite.setText(listBean.getCite().getContent());
					if(listBean.getCreate_time()!=null){
						holder.tv_time.setText(Tools.CountTime(Long.parseLong(listBean.getCreate_time())*1000));
					}
					holder.tv_come.setText("引用我的");
					if(listBean.getType().equals("1")){
						holder.tv_comename.setText(listBean.getMatch().getMatch_name());
					}else{
						holder.tv_comename.setText(listBean.getStation().getTitle());
					}
				}else if(type==11){
					holder.tv_name.setText(listBean.getNick_name());
					// Shown as "@" + the mentioned nick name + "," + content, for example
					// "@nick,hello".
					holder.tv_tity.setText("@"+listBean.getInter().getNick_name()+","+listBean.getContent());
					// Only mode 11 toggles original_layout: it is hidden when there is no original
					// post.
					if(listBean.getPosts()!=null){
						holder.original_layout.setVisibility(View.VISIBLE);
						holder.tv_cite1.setText("原帖：");
						holder.tv_cite.setText(listBean.getPosts().getTitle());
					}else{
						holder.original_layout.setVisibility(View.GONE);
					}
					if(listBean.getCreate_time()!=null){
						holder.tv_time.setText(Tools.CountTime(Long.parseLong(listBean.getCreate_time())*1000));
					}
					holder.tv_come.setText("@我");
					if(listBean.getType().equals("1")){
						holder.tv_comename.setText(listBean.getMatch().getMatch_name());
					}else if(listBean.getStation().getTitle()!=null){
						holder.tv_comename.setText(listBean.getStation().getTitle());
					}
				}
			}
			String avater = listBean.getAvater();//头像
			GlideImageUtil.getInstance().glideLoadImageDefaultHeard(Myactivity,avater,holder.image);
			
			//删除我的评论
			holder.im_del.setOnClickListener(new View.OnClickListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View v) {
					JSONObject params = new JSONObject();
					try {
						// Mode 8 addresses the comment and its post; modes 10 and 11 send the
						// quote or interaction id with type "2" or "1" respectively.
						if(type==8){
							params.put("user_id", PersonSharePreference.getUserLogInId());// 用户id
							params.put("comment_id", listBean.getId());// 评论id
							params.put("post_id", listBean.getPos_id());// 评论帖子的id
							params.put("mamage_id",PersonSharePreference.getUserLogInId());//帖子负责人用户id
						}else if(type==10){
							params.put("id", listBean.getCite_info().getId());// 引用id
							params.put("type", "2");
							params.put("post_id", listBean.getId());// 帖子id
							params.put("user_id", PersonSharePreference.getUserLogInId());//帖子评论人id
							params.put("mamage_id",PersonSharePreference.getUserLogInId());//帖子负责人用户id
						}else if(type==11){
							params.put("id", listBean.getInter_info().getId());//互动id
							params.put("type", "1");
							params.put("post_id", listBean.getId());// 帖子id
							params.put("user_id", PersonSharePreference.getUserLogInId());//帖子评论人id
							params.put("mamage_id",PersonSharePreference.getUserLogInId());//帖子负责人用户id
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Mode 8 uses the comment-delete endpoint, and modes 10 and 11 share the
					// quote/interaction endpoint.
					VolleyTask task = null;
					if(type==8){
						task = new VolleyTask(Myactivity,AppIntefaceUrlConfig.CIRCLE_delComment);// type=8 删除评论
					}else if(type==10||type==11){
						task = new VolleyTask(Myactivity,AppIntefaceUrlConfig.CIRCLE_Comment_delCiteInter);// type=10 引用 type=11 互动
					}
					task.initPOST(params, true, new DataTaskListener() {
						@Override
						public void success(String result) {
							JSONObject jo = null;
							try {
								jo = new JSONObject(result);
								msg=jo.getString("msg");
								String msg_code=jo.getString("msg_code");
								
								// Only this code counts as a successful delete; any other code
								// leaves the row in place and just shows the server's message.
								if(msg_code.equals("9004")){
									// Removes the bound item itself, so a shift in the list
									// between binding and the reply does not matter.
									ListBeans.remove(listBean);
									notifyDataSetChanged();
								}
								Tips.showTips(Myactivity, msg);
							} catch (JSONException e) {
								Tips.showTips(Myactivity, msg);
								e.printStackTrace();
							}
						}
						
						@Override
						public void fail(VolleyTaskError error) {
							// On a network or request error, only the error message is shown and
							// the list is left unchanged.
							Tips.showTips(Myactivity,  error.getMessage());
						}
					});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
	
	/**
	 * Caches the row's child views so recycled rows skip findViewById; original_layout is used
	 * only in mode 11.
	 */
	class ViewHolder{
		//头像，姓名，删除按钮，标题，内容，时间，发布来源
		ImageView image,im_del;
		TextView tv_name,tv_tity,tv_cite,tv_time,tv_come,tv_comename,tv_cite1;
		LinearLayout original_layout;
	}

}
