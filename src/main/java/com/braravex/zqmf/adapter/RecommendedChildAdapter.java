/*
 * Shows a ranked list of users and lets each row follow or unfollow that user through a POST
 * request. setData(MarketTopBean) stores the per-user messages and the followed ids, picks one of
 * nine lists using two indexes from the app-wide recom_types, and passes it to setData(list,
 * type), where type chooses the statistic column. getView fills each row from the bean and wires
 * the follow button to FocusMatch, sending the login screen first when nobody is logged in. A
 * reply with code "9004" updates the followed ids through setStrsValues, which refreshes the rows.
 * The casts in the click and reply code need the context to be an Activity.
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
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.bean.MarketTopBean;
import com.braravex.zqmf.branch.app.AppMain;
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
import java.util.Map;

import org.json.JSONObject;

public class RecommendedChildAdapter extends BaseAdapter {

	/**
	 * Rows being shown; setData keeps the caller's list object itself.
	 */
	private List<MarketTopBean.ItemBean> list = new ArrayList<>();
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Ids of users the logged-in user follows; getView reads it through isFocus and setStrsValues
	 * changes it.
	 */
	private List<String> strs = new ArrayList<>();
	/**
	 * Maps a user id to the message shown under that user's name; only setData(MarketTopBean) sets
	 * it, and getView reads it for every row.
	 */
	private Map<String, String> boxcount;
	/**
	 * 1 shows the profit-rate column, 2 the win-rate column, any other value the follower-count
	 * column.
	 */
	private int type;

	public RecommendedChildAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	/**
	 * A null list keeps the previous rows, but type is still replaced and the list refreshed.
	 */
	public void setData(List<MarketTopBean.ItemBean> item_list , int typee) {
		if(item_list != null){
			this.list = item_list;
		}
		type = typee;
		notifyDataSetChanged();
	}

	/**
	 * recom_types index 1 picks the category (0 jcylv with type 1, 1 yp with type 2, 2 essence
	 * with type 3) and index 2 picks the period (0 for 7 days, 1 for 14, 2 for 30). For example,
	 * values 1 and 2 show yp days30 with the win-rate column. A value outside 0 to 2 matches no
	 * case, so rows and type stay as they were, though boxcount and strs are already replaced.
	 */
	public void setData(MarketTopBean item) {
		boxcount = item.getData().getBoxcount();
		strs = item.getFansId();
		ArrayList<Integer> recom_types = AppMain.getApp().getRecom_types();
		switch (recom_types.get(1)){
			case 0:
				switch (recom_types.get(2)) {
					case 0:
						setData(item.getData().getJcylv().getDays7(),1);
						break;
					case 1:
						setData(item.getData().getJcylv().getDays14(),1);
						break;
					case 2:
						setData(item.getData().getJcylv().getDays30(),1);
						break;
				}
				break;
			case 1:
				switch (recom_types.get(2)) {
					case 0:
						setData(item.getData().getYp().getDays7(),2);
						break;
					case 1:
						setData(item.getData().getYp().getDays14(),2);
						break;
					case 2:
						setData(item.getData().getYp().getDays30(),2);
						break;
				}
				break;
			case 2:
				switch (recom_types.get(2)) {
					case 0:
						setData(item.getData().getEssence().getDays7(),3);
						break;
					case 1:
						setData(item.getData().getEssence().getDays14(),3);
						break;
					case 2:
						setData(item.getData().getEssence().getDays30(),3);
						break;
				}
				break;
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.recommend_paihang_item, null);
			holder = new ViewHolder();

			holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
			holder.iv_user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);
			holder.ll_gz = (FocusView) view.findViewById(R.id.ll_gz);
			holder.tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
			holder.tv_user_msg = (TextView) view.findViewById(R.id.tv_user_msg);
			holder.tv_user_content = (TextView) view.findViewById(R.id.tv_user_content);
			holder.tv_user_with = (TextView) view.findViewById(R.id.tv_user_with);
			holder.tv_shenglv_title = (TextView) view.findViewById(R.id.tv_shenglv_title);
			holder.tv_user_shenglv = (TextView) view.findViewById(R.id.tv_user_shenglv);
			holder.iv_role_1 = (ImageView) view.findViewById(R.id.iv_role_1);
			holder.iv_role_2 = (ImageView) view.findViewById(R.id.iv_role_2);
			holder.iv_role_3 = (ImageView) view.findViewById(R.id.iv_role_3);
			holder.iv_role_4 = (ImageView) view.findViewById(R.id.iv_role_4);
			holder.iv_role_5 = (ImageView) view.findViewById(R.id.iv_role_5);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// Rank is position plus one; the first three rows get their own background.
		holder.tv_number.setText((position+1)+"");
		if(position<3){
			holder.tv_number.setBackgroundResource(R.drawable.one_three_bg);
		}else{
			holder.tv_number.setBackgroundResource(R.drawable.four_bg);
		}
		final MarketTopBean.ItemBean bean = list.get(position);
		holder.tv_user_name.setText(bean.getName());
		// A missing or empty message hides the view with GONE, so a recycled row keeps no old
		// text.
		String msg = boxcount.get(bean.getUser_id());
		if(!TextUtils.isEmpty(msg)){
			holder.tv_user_msg.setVisibility(View.VISIBLE);
			holder.tv_user_msg.setText(msg);
		}else{
			holder.tv_user_msg.setVisibility(View.GONE);
		}
		// Types 1 and 2 add a percent sign to the value; the follower count is shown as it is.
		if(type==1){
			holder.tv_shenglv_title.setText("盈利率");
			holder.tv_user_shenglv.setText(bean.getYlv()+"%");
		}else if(type==2){
			holder.tv_shenglv_title.setText("胜率");
			holder.tv_user_shenglv.setText(bean.getSl()+"%");
		}else{
			holder.tv_shenglv_title.setText("关注度");
			holder.tv_user_shenglv.setText(bean.getGzs());
		}
		// Label and value appear only when the value is non-empty; otherwise both are cleared for
		// the recycled row.
		if(!TextUtils.isEmpty(bean.getTop_values())){
			holder.tv_user_content.setText(bean.getTop_label());
			holder.tv_user_with.setText(bean.getTop_values());
		}else{
			holder.tv_user_content.setText("");
			holder.tv_user_with.setText("");
		}
		String head_url = bean.getHead_url();
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,head_url,holder.iv_user_icon);
		// A followed user gets setViewflag(false) and a click sends "del"; anyone else gets true
		// and "add". The listener is replaced on every bind, so a recycled row always acts on its
		// current bean.
		if(isFocus(bean.getUser_id())){
			holder.ll_gz.setViewflag(false);
			holder.ll_gz.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						FocusMatch(bean.getUser_id(),"del");
					} else {
						// When not logged in, the login screen opens and the same request runs
						// only from its success callback; failure does nothing.
						LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
							public void success() {
								FocusMatch(bean.getUser_id(),"del");
							}
							public void onFail() {

							}
						});
					}
				}
			});
		}else{
			holder.ll_gz.setViewflag(true);
			holder.ll_gz.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (PersonSharePreference.isLogInState(context)) {
						FocusMatch(bean.getUser_id(),"add");
					} else {
						LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
							public void success() {
								FocusMatch(bean.getUser_id(),"add");
							}
							public void onFail() {

							}
						});
					}
				}
			});
		}
		// Each of the five badges is shown only when its counter is above zero.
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

	class ViewHolder {
		TextView tv_number;
		ImageView iv_user_icon;
		FocusView ll_gz;
		TextView tv_user_name;
		TextView tv_user_msg;
		TextView tv_user_content;
		TextView tv_user_with;
		TextView tv_shenglv_title;
		TextView tv_user_shenglv;
		ImageView iv_role_1;
		ImageView iv_role_2;
		ImageView iv_role_3;
		ImageView iv_role_4;
		ImageView iv_role_5;
	}

	private boolean isFocus(String userId) {
		// A null or empty list gives false without searching.
		if(strs == null || strs.size()==0){
			return false;
		}
		return strs.contains(userId);
	}

	public void setViewFocus(int position, boolean b) {

	}
	/**
	 * true adds the id and false removes its first match; the refresh then redraws each row's
	 * follow button from strs.
	 */
	public void setStrsValues(String user_id, boolean b) {
		if (b) {
			strs.add(user_id);
		} else {
			int position = strs.indexOf(user_id);
			strs.remove(position);
		}
		notifyDataSetChanged();
	}

	/**
	 * 关注/取消关注接口
	 */
	private void FocusMatch(final String gz_user_id, final String status) {
		// Each field is added only when non-empty, and a JSON error is caught, so the request
		// still goes out with whatever fields were set.
		JSONObject object = new JSONObject();
		try {
			if (!TextUtils.isEmpty(gz_user_id)) {
				object.put("gz_user_id", gz_user_id);
			}
			String userLogInId = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(userLogInId)) {
				object.put("fans_id", userLogInId);
			}
			if (!TextUtils.isEmpty(status)) {
				object.put("status", status);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new VolleyTask(context, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					ObjectMapper objectMapper = new ObjectMapper();
					BaseBean bean = objectMapper.readValue(result, BaseBean.class);
					if (bean.getMsg_code().equals("9004")) {
						if ("del".equals(status)) {
							setStrsValues(gz_user_id, false);
							Tips.showTips((Activity)context, "已取消关注");
						} else {
							setStrsValues(gz_user_id, true);
							Tips.showTips((Activity)context, "已关注成功");
						}
					} else {
						if ("del".equals(status)) {
							Tips.showTips((Activity)context, "取消关注失败");
						} else {
							Tips.showTips((Activity)context, "关注失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips((Activity)context, "操作失败");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips((Activity)context, "操作失败");
			}
		});
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});

	}

}
