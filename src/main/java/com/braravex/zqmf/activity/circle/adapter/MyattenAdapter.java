/*
 * Lists the users the current user follows, one row per entry with avatar, name, fan and post
 * counts, an unread-count badge, a row of status icons and a follow toggle. getView binds each row
 * from its bean and wires click handlers that open the user's page or a recommendation page, or
 * send a follow or unfollow request. FocusMatch posts that request and, on success, updates the
 * bean's follow flag and refreshes the list so rows are rebound from the beans. The holder field
 * is shared: getView sets it to the row being bound, and setFocusState writes to whichever row
 * that is.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.bean.BaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.NumberView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class MyattenAdapter extends BaseAdapter {
	private ArrayList<CircleMyattenBean.Myatten> ListBeans;// 数据列表
	private LayoutInflater inflater;
	/**
	 * Holder of the row most recently bound by getView; setFocusState reads this field instead of
	 * taking a holder as an argument.
	 */
	ViewHolder holder = null;
	private Activity Myactivity;

	public MyattenAdapter(Activity context) {

		inflater = LayoutInflater.from(context);
		this.Myactivity = context;
	}

	/**
	 * Stores the caller's list reference and redraws; a null list leaves getCount at zero.
	 */
	public void setList(ArrayList<CircleMyattenBean.Myatten> listBeans) {

		this.ListBeans = listBeans;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (ListBeans == null)
			return 0;
		return ListBeans.size();
	}

	@Override
	public Object getItem(int arg0) {
		return ListBeans.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are inflated and looked up only for a new row; a recycled row brings its holder
		// back through the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(
					R.layout.recommended_markets_limit_item2, null);

			//圆形用户头像
			holder.im_userico = (ImageView) convertView
					.findViewById(R.id.im_userico);

			//标识图标一排
		holder.ll_im_ovj=(LinearLayout) convertView.findViewById(R.id.ll_im_ovj);

			//用户名
			holder.tv_nick_name=(TextView) convertView.findViewById(R.id.tv_nick_name);
			//粉丝数量
			holder.tv_fensi=(TextView) convertView.findViewById(R.id.tv_fensi);
			holder.rl_tade=(RelativeLayout) convertView.findViewById(R.id.rl_tade);
			holder.tv_tade=(TextView) convertView.findViewById(R.id.tv_tade);
			 //消息数量
			holder.tv_new_collect=(NumberView) convertView.findViewById(R.id.tv_new_collect);
			//帖子数量
			holder.tv_tiezi=(TextView) convertView.findViewById(R.id.tv_tiezi);
			//关注按钮
			holder.ll_gz=(TextView) convertView.findViewById(R.id.ll_gz);
			//点击空
			holder.ll_null=(RelativeLayout) convertView.findViewById(R.id.ll_null);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CircleMyattenBean.Myatten myBean= ListBeans.get(position);

		// Listeners are set again on every bind so that a recycled row's clicks act on the bean
		// now at this position, which the handlers capture as myBean.
		holder.ll_null.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				MinemypageActivity.show(Myactivity, 2, myBean.getUser_id());
			}
		});

		// An expert flag of "1" opens the expert detail page by expert id; an empty, null or other
		// value opens the personal home page by user id.
		holder.rl_tade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!TextUtils.isEmpty(myBean.getIs_expert()) && myBean.getIs_expert().equals("1")){
					RDMarketsVipDetailsActivity.show(Myactivity,myBean.getExpert_id(),false);
				}else{
					PersonalHomePageActivity3.show(Myactivity, myBean.getUser_id(), "", 0);
				}
			}
		});

			holder.tv_nick_name.setText(myBean.getUserInfo().getUser_name());
			holder.tv_fensi.setText("粉丝：" + myBean.getFansNum());
			holder.tv_tiezi.setText("帖子：" +myBean.getPostNum());
			// A sum of exactly "0" hides the badge; any other string shows it, with the count
			// parsed by StrUtil.toInt.
			if(!myBean.getSum().equals("0")){
				holder.tv_new_collect.setVisibility(View.VISIBLE);
				holder.tv_new_collect.setNumberView(StrUtil.toInt(myBean.getSum()), true);
			}
			else{
				holder.tv_new_collect.setVisibility(View.GONE);
			}


			// The recommendation entry shows only when open_market is "1"; null or any other value
			// hides it. Its label uses the same expert check as the click handler above.
			if(myBean.getUserInfo().getOpen_market()!=null) {

				if(myBean.getUserInfo().getOpen_market().equals("1")){//开放推荐页面
					holder.rl_tade.setVisibility(View.VISIBLE);

					if(!TextUtils.isEmpty(myBean.getIs_expert()) && myBean.getIs_expert().equals("1")) {//专家
						holder.tv_tade.setText("进入" + Myactivity.getResources().getString(R.string.profession_plan) + "推荐页");
					}
					else
					{
						holder.tv_tade.setText("进入TA的个人推荐页");
					}

				}else
				{
					holder.rl_tade.setVisibility(View.GONE);
				}

			}else


			{
				holder.rl_tade.setVisibility(View.GONE);
			}

			String headurl = myBean.getUserInfo().getUser_img();

			GlideImageUtil.getInstance().glideLoadImageDefaultHeard(Myactivity, headurl, holder.im_userico);//圆形用户头像

			// Icons from the row's previous binding are cleared first, since recycled rows would
			// otherwise collect extra icons.
			holder.ll_im_ovj.removeAllViews();


			try{
				Map<String,String> map = new LinkedHashMap<String,String>();
				map.put("im_open",myBean.getUserInfo().getOpen_market());
				map.put("im_vip",myBean.getUserInfo().getIs_vipmember());
				map.put("im_jc",myBean.getUserInfo().getIs_jcd());
				map.put("im_tc",myBean.getUserInfo().getIs_trainer());
				map.put("im_tz",myBean.getUserInfo().getIs_qutouzhu());

				// Reorders the five flags so those equal to "1" come first, each group keeping the
				// insertion order of map. Example: open 0, vip 1, jc 0, tc 1, tz 0 gives vip, tc,
				// open, jc, tz.
				Map<String,String> tmp = new LinkedHashMap<String,String>();

				// A null flag makes this equals call throw before any icon is added, so the catch
				// below leaves the cleared icon row empty.
				for (String key : map.keySet()){
					if (map.get(key).equals("1")){
						tmp.put(key,map.get(key));
					}
				}

				for (String key : map.keySet()){
					if (!map.get(key).equals("1")){
						tmp.put(key,map.get(key));
					}
				}

				// Each key gets a new ImageView showing the fixed drawable when its flag is "1",
				// otherwise the theme's drawable from ThemeSwitchUtils.
				for (String key : tmp.keySet()){
					ImageView iv = new ImageView(Myactivity);
					if (key.equals("im_open")){

						if(tmp.get(key).equals("1"))
							iv.setImageResource(R.drawable.im_open1);
						else
							iv.setImageResource(ThemeSwitchUtils.getim_open0());
					}else if (key.equals("im_vip")){
						if(tmp.get(key).equals("1"))
							iv.setImageResource(R.drawable.vip_icon1);
						else
							iv.setImageResource(ThemeSwitchUtils.getvip_icon0());
					}else if (key.equals("im_jc")){
						if(tmp.get(key).equals("1"))
							iv.setImageResource(R.drawable.jinccai_icon1);
						else
							iv.setImageResource(ThemeSwitchUtils.getjinccai_icon0());
					}else if (key.equals("im_tc")){
						if(tmp.get(key).equals("1"))
							iv.setImageResource(R.drawable.train_teacher1);
						else
							iv.setImageResource(ThemeSwitchUtils.gettrain_teacher0());
					}else if (key.equals("im_tz")){
						if(tmp.get(key).equals("1"))
							iv.setImageResource(R.drawable.touzhu_icon1);
						else
							iv.setImageResource(ThemeSwitchUtils.gettouzhu_icon0());
					}
					holder.ll_im_ovj.addView(iv);
				}
			}catch (Exception e){
				e.printStackTrace();
			}

			//是否关注
		setFocusState(myBean.getIs_guanzhu());

		// A flag of "1" sends an unfollow. Otherwise a follow is sent, unless the bean's user id
		// equals the logged-in id, in which case only a tip is shown.
		holder.ll_gz.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(myBean.getIs_guanzhu().equals("1"))//已经关注
					{
						FocusMatch(myBean,"del");
					}else//没有关注
					{
						if(myBean.getUser_id().equals(PersonSharePreference.getUserLogInId()))
						{
							Tips.showTips(Myactivity,"不能关注自己！");
						}else
						{
							FocusMatch(myBean, "add");
						}
					}

				}
			});

		return convertView;
	}

	/**
	 * Sets the toggle text on the holder field, that is the row most recently bound; "1" shows
	 * followed and any other value shows not followed.
	 */
	private void setFocusState(String is_guanzhu) {

		if(is_guanzhu.equals("1"))
		{
			holder.ll_gz.setText("已关注");

		}else
		{
			holder.ll_gz.setText("未关注");
		}
	}

	/**
	 * Builds the request body from the bean's user id, the logged-in id and the status, each added
	 * only when present, then posts it to MYMARKET_GETUSERGUANZHU.
	 */
	private void FocusMatch(final CircleMyattenBean.Myatten circlemyattens  ,final String status){ //"del" 取消 ； "add"关注

	JSONObject reqMap = new JSONObject();
		try {

			if (circlemyattens != null)
				reqMap.put("gz_user_id", circlemyattens.getUser_id());

			String userId = PersonSharePreference.getUserLogInId();

			if (!TextUtils.isEmpty(userId))
				reqMap.put("fans_id", userId);

			if (!TextUtils.isEmpty(status))
				reqMap.put("status", status);

		} catch (Exception e) {
			e.printStackTrace();
		}

		new VolleyTask(Myactivity, AppIntefaceUrlConfig.MYMARKET_GETUSERGUANZHU).initPOST(reqMap, true, new DataTaskListener() {
			@Override
			public void success(String res) {
				try {

					ObjectMapper mapper = new ObjectMapper();

					BaseBean bBean = mapper.readValue(res, BaseBean.class);
					// Only msg_code "9004" counts as success. The bean's flag is then set to match
					// the status, and notifyDataSetChanged rebinds the rows, so the toggle text
					// follows the bean rather than the holder field.
					if (bBean.getMsg_code().equals("9004")) {
						if ("del".equals(status)) {
							Tips.showTips(Myactivity, "取消关注");
							circlemyattens.setIs_guanzhu("0");
							setFocusState("0");

						} else {
							Tips.showTips(Myactivity, "关注成功");
							circlemyattens.setIs_guanzhu("1");
							setFocusState("1");

						}
						notifyDataSetChanged();
					} else {
						// For any other code the bean keeps its flag and only a failure tip
						// matching the status is shown.
						if ("del".equals(status)) {
							Tips.showTips(Myactivity, "取消关注失败");
						} else {
							Tips.showTips(Myactivity, "关注失败");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void fail(VolleyTaskError err) {
				err.printStackTrace();
			}
		});

	}

	/**
	 * Caches the row's child views, so a recycled row skips the lookups in getView.
	 */
	class ViewHolder{
		ImageView im_userico;
		LinearLayout ll_im_ovj;

		TextView tv_nick_name;

		TextView tv_fensi;

		RelativeLayout rl_tade;
		TextView tv_tade;

		NumberView tv_new_collect;


		TextView tv_tiezi;

		TextView ll_gz;

		RelativeLayout ll_null;


	}

}
