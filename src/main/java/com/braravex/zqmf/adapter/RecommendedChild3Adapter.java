/*
 * Lists the users the current user follows. Each row shows an avatar, a nickname, a count badge
 * and up to five role icons, plus a button that unfollows that user. Tapping the button posts the
 * followed user's id, the logged-in user's id and the status "del" to the follow endpoint. On the
 * success code, the bean is removed from the list and the adapter refreshes. A tip reports success
 * or failure, while a network failure is only logged. The adapter holds the caller's list object
 * itself, so a removal also changes that list for the caller.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MyFocusBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FocusView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的关注
 */
public class RecommendedChild3Adapter extends BaseAdapter {
	private List<MyFocusBean.FocusBean> list = new ArrayList<MyFocusBean.FocusBean>();
	
	private LayoutInflater inflater;
	private Context context;
	
	public RecommendedChild3Adapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * A null list keeps the current one, but the view is still refreshed.
	 */
	public void setData(List<MyFocusBean.FocusBean> list) {
		if (list != null) {
			this.list = list;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int i) {
		return list.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.recommend_myfocus_item, null);
			holder = new ViewHolder();
			holder.tv_number=(TextView)view.findViewById(R.id.tv_number);
			holder.iv_user_icon=(ImageView)view.findViewById(R.id.iv_user_icon);
			holder.ll_gz=(FocusView)view.findViewById(R.id.ll_gz);
			holder.tv_user_name=(TextView)view.findViewById(R.id.tv_user_name);
			holder.tv_user_msg=(TextView)view.findViewById(R.id.tv_user_msg);
			holder.tv_user_content=(TextView)view.findViewById(R.id.tv_user_content);
			holder.tv_user_with=(TextView)view.findViewById(R.id.tv_user_with);
			holder.tv_user_shenglv=(TextView)view.findViewById(R.id.tv_user_shenglv);
			
			holder.iv_role_1=(ImageView)view.findViewById(R.id.iv_role_1);
			holder.iv_role_2=(ImageView)view.findViewById(R.id.iv_role_2);
			holder.iv_role_3=(ImageView)view.findViewById(R.id.iv_role_3);
			holder.iv_role_4=(ImageView)view.findViewById(R.id.iv_role_4);
			holder.iv_role_5=(ImageView)view.findViewById(R.id.iv_role_5);
			
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		final MyFocusBean.FocusBean bean = list.get(position);
		// The badge is hidden when the sum is empty or "0". Any other value, for example "5", is
		// shown as is.
		if(TextUtils.isEmpty(bean.getSum()) || "0".equals(bean.getSum())){
			holder.tv_number.setVisibility(View.GONE);
		}else{
			holder.tv_number.setVisibility(View.VISIBLE);
			holder.tv_number.setText(bean.getSum());
		}
		holder.tv_user_name.setText(bean.getNick_name());
		String imageUrl=bean.getProfile_image_url();
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context, imageUrl, holder.iv_user_icon);
		
		holder.ll_gz.setViewflag(false);
		holder.ll_gz.getTv_content().setText("删除");
		// The listener is replaced on every bind, so a recycled view acts on the current row's
		// bean and position.
		holder.ll_gz.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// position picks the row's bean when tapped; the reply removes that bean itself,
				// so a list change before the reply arrives can't hit a different user.
				FocusMatch(bean.getId(), "del", position);
			}
		});
		
		// Each role icon is shown only when its counter is positive. The explicit GONE branches
		// stop recycled rows from keeping icons from an earlier user.
		if(bean.getExpert()>0){
			holder.iv_role_1.setVisibility(View.VISIBLE);	
		}else{
			holder.iv_role_1.setVisibility(View.GONE);	
		}

		if(bean.getTalent()>0){
			holder.iv_role_2.setVisibility(View.VISIBLE);	
		}else{
			holder.iv_role_2.setVisibility(View.GONE);	
		}

		if(bean.getLongred()>0){
			holder.iv_role_3.setVisibility(View.VISIBLE);	
		}else{
			holder.iv_role_3.setVisibility(View.GONE);	
		}

		if(bean.getSteady()>0){
			holder.iv_role_4.setVisibility(View.VISIBLE);	
		}else{
			holder.iv_role_4.setVisibility(View.GONE);	
		}

		if(bean.getLongwin()>0){
			holder.iv_role_5.setVisibility(View.VISIBLE);	
		}else{
			holder.iv_role_5.setVisibility(View.GONE);	
		}
		
		return view;
	}
	/**
	 * 关注
	 * @param gz_user_id 被关注的人id
	 * @param status 状态，取消关注传"del"
	 **/
	private void FocusMatch(String gz_user_id,final String status,final int position){
		JSONObject jsonObject = new JSONObject();
		try {
			if (!TextUtils.isEmpty(gz_user_id)) {
				jsonObject.put("gz_user_id", gz_user_id); //被关注的人 的id
			}
			String fans_id=PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(fans_id)) {
				jsonObject.put("fans_id", fans_id); //关注者登录人的id 就是本人
			}
			if (!TextUtils.isEmpty(status)) {
				jsonObject.put("status", status); //状态
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The bean is captured by position when the tap happens. On success it is removed by
		// object rather than by index, so rows shifting before the reply don't remove a different
		// index.
		final MyFocusBean.FocusBean target = list.get(position);
		VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU);

		volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

			@Override
			public void success(String jsonData) {
				
				try {
					ObjectMapper obj = new ObjectMapper();

					BaseBean baseBean = obj.readValue(jsonData, BaseBean.class);
					String msg_code = baseBean.getMsg_code();
					// Only msg_code "9004" is treated as success. Any other code shows a failure
					// tip. A missing code throws inside the try and is only logged.
					if (msg_code.equals("9004")) {
						if("del".equals(status)){
							// The cast requires that the adapter was built with an Activity
							// context.
							Tips.showTips((Activity) context, "已取消关注");
							list.remove(target);
							// setData with the same list just triggers a refresh, and the call
							// after it refreshes again.
							setData(list);
						}else{
							Tips.showTips((Activity) context, "已关注成功");
						}
						notifyDataSetChanged();
					} else {
						if("del".equals(status)){
							Tips.showTips((Activity) context, "取消关注失败");
						}else{
							Tips.showTips((Activity) context, "关注失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError volleyError) {
				volleyError.printStackTrace();
			}

		});
	}

	class ViewHolder {
		TextView tv_number;
		ImageView iv_user_icon;
		FocusView ll_gz;
		TextView tv_user_name;
		TextView tv_user_msg;
		TextView tv_user_content;
		TextView tv_user_with;
		TextView tv_user_shenglv;
		
		ImageView iv_role_1;
		ImageView iv_role_2;
		ImageView iv_role_3;
		ImageView iv_role_4;
		ImageView iv_role_5;
	}

}
