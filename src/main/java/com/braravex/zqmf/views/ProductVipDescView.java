/*
 * Renders the detail card of an expert's VIP product and switches its layout on the status code of
 * a VipDetailDataBean: upcoming, running, finished or stopped, hiding the whole view for any other
 * code. setDataForView stores the bean, expert id and activity, which the click listeners read
 * later. The rule-detail taps open a web page for that expert id, the running state's taps open
 * the recommendation list when any boxes exist, and the stopped state's reminder tap calls
 * getRecoverRemind, passing through login first when the user is logged out. getRecoverRemind
 * posts the user and product ids and shows a waiting tip until the request finishes.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * 产品描述
 */
public class ProductVipDescView extends LinearLayout {
	private TextView tv_title, tv_product_status, tv_stop_reason,
			tv_reserve_time, tv_reserve_count, tv_pass_term,
			tv_start_ticking, tv_recommend_all, tv_settle_count,
			tv_rote_count,tv_rote_title;

	private ImageView iv_recover_btn,iv_product_vip, iv_status_btn;
	private RelativeLayout rl_status_btn,rl_product_vip,rl_to_begin;
	private LinearLayout  ll_to_stop,ll_ing_end,ll_rote_view;
	private TabsViewOnClickLinstener mListener;
	private Context mContext;
	/**
	 * Receives the five counts win_num, win_ban_num, zou_num, lose_num and lose_ban_num in the
	 * running and finished states.
	 */
	private ProductVipRecently5View pvr5_view;

	public ProductVipDescView(Context context) {
		super(context);
		mContext = context;
		initview();
	}

	public ProductVipDescView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initview();
	}

	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.product_vip_desc_view, this, true);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_product_status = (TextView) view.findViewById(R.id.tv_product_status);
		tv_stop_reason = (TextView) view.findViewById(R.id.tv_stop_reason);
		tv_reserve_time = (TextView) view.findViewById(R.id.tv_reserve_time);
		iv_recover_btn = (ImageView) view.findViewById(R.id.iv_recover_btn);
		tv_reserve_count = (TextView) view.findViewById(R.id.tv_reserve_count);
		tv_pass_term = (TextView) view.findViewById(R.id.tv_pass_term);
		tv_start_ticking = (TextView) view.findViewById(R.id.tv_start_ticking);
		ll_rote_view = (LinearLayout) view.findViewById(R.id.ll_rote_view);
		tv_recommend_all = (TextView) view.findViewById(R.id.tv_recommend_all);
		tv_settle_count = (TextView) view.findViewById(R.id.tv_settle_count);
		tv_rote_count = (TextView) view.findViewById(R.id.tv_rote_count);
		tv_rote_title = (TextView) view.findViewById(R.id.tv_rote_title);
		iv_status_btn = (ImageView) view.findViewById(R.id.iv_status_btn);
		rl_status_btn = (RelativeLayout) view.findViewById(R.id.rl_status_btn);
		rl_product_vip = (RelativeLayout) view.findViewById(R.id.rl_product_vip);
		// The listener reads the expert_id and activity fields at tap time, so it depends on
		// setDataForView having run first.
		rl_product_vip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyWebViewActivity.show(activity,"http://app.scoreapp.example/app/VipExpert/rules?expert_id="+expert_id,"规则详情");
			}
		});
		pvr5_view = (ProductVipRecently5View) view.findViewById(R.id.pvr5_view);
		ll_to_stop = (LinearLayout) view.findViewById(R.id.ll_to_stop);
		ll_ing_end = (LinearLayout) view.findViewById(R.id.ll_ing_end);
		rl_to_begin = (RelativeLayout) view.findViewById(R.id.rl_to_begin);

		iv_product_vip = (ImageView) view.findViewById(R.id.iv_product_vip);
	}

	private VipDetailBean.VipDetailDataBean vipDetailBean;
	private String expert_id;
	private Activity activity;
	/**
	 * Every call re-sets visibility and listeners for the status it is given, so it can be called
	 * again for a new bean.
	 */
	public void setDataForView(final VipDetailBean.VipDetailDataBean detailBean, long time, String expert_id, Activity activity){
		this.vipDetailBean = detailBean;
		this.expert_id = expert_id;
		this.activity = activity;
		// Example: expert name "A" and block 12 give "A\t\t(第12期)"; a failure is only printed and
		// the status handling below still runs.
		try {
			tv_title.setText(detailBean.getExpert_name() + "\t\t(第" + detailBean.getBlock_num() + "期)");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(1 == detailBean.getStatus() || 5 == detailBean.getStatus()){//未开始
			tv_product_status.setText("即将开始");
			tv_product_status.setTextColor(mContext.getResources().getColor(R.color.red));
			tv_product_status.setBackgroundResource(R.drawable.shape_buten);
			ll_to_stop.setVisibility(View.GONE);
			ll_ing_end.setVisibility(View.GONE);
			rl_to_begin.setVisibility(View.VISIBLE);
			// Opens the same rules page as the rl_product_vip tap.
			rl_to_begin.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MyWebViewActivity.show(activity,"http://app.scoreapp.example/app/VipExpert/rules?expert_id="+expert_id,"规则详情");
				}
			});
			try {
				tv_reserve_count.setText(detailBean.getBuy_listings());//预定份数
				tv_pass_term.setText(detailBean.getStandard_value());//趣玩基准
				//开赛时间
				if(!TextUtils.isEmpty(detailBean.getBlock_start_time())) {
					// The start time is parsed with the pattern yyyy-MM-dd HH:mm:ss and passed
					// with 1000L * time to Tools.getCloseTime; its first three entries are shown
					// as days, hours and minutes, e.g. {"2","5","30"} becomes "2天5时30分".
					String[] str_time = Tools.getCloseTime(Tools.getStringToLong(detailBean.getBlock_start_time(),
							"yyyy-MM-dd HH:mm:ss"), 1000L * time);
					tv_start_ticking.setText(str_time[0] + "天"+ str_time[1] + "时"+ str_time[2] + "分");//开启倒计时
				}else{
					tv_start_ticking.setText("暂无时间");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(2 == detailBean.getStatus()){//进行中
			tv_product_status.setText("火热进行中ing");
			tv_product_status.setTextColor(mContext.getResources().getColor(R.color.red));
			tv_product_status.setBackgroundResource(R.drawable.shape_buten);
			ll_to_stop.setVisibility(View.GONE);
			ll_ing_end.setVisibility(View.VISIBLE);
			rl_to_begin.setVisibility(View.GONE);



			// The rate row appears only in the running state; the finished state hides it again.
			ll_rote_view.setVisibility(View.VISIBLE);
			tv_recommend_all.setText(detailBean.getBox_num()+"");
			tv_settle_count.setText(detailBean.getJiesuan_num()+"");

			// Example: a replyrate of 65 shows as "65%".
			tv_rote_count.setText(detailBean.getReplyrate()+"%");
			tv_rote_title.setText(detailBean.getReply_desc());

			pvr5_view.setDataForView(detailBean.getWin_num(), detailBean.getWin_ban_num(), detailBean.getZou_num(), detailBean.getLose_num(), detailBean.getLose_ban_num());
			// Both listeners apply the same check: a box_num of 0 shows a tip instead of opening
			// RDMarketsVipRecomActivity; mContext is cast to Activity for either call.
			rl_status_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(detailBean.getBox_num()!=0) {
						RDMarketsVipRecomActivity.show((Activity)mContext, detailBean.getExpert_director(), detailBean.getBlock_id(), detailBean.getId(), 1);
					}else{
						Tips.showTips((Activity)mContext,"暂无推荐");
					}
				}
			});
			ll_ing_end.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(detailBean.getBox_num()!=0) {
						RDMarketsVipRecomActivity.show((Activity) mContext, detailBean.getExpert_director(), detailBean.getBlock_id(), detailBean.getId(), 1);
					}else{
						Tips.showTips((Activity)mContext,"暂无推荐");
					}
				}
			});
			iv_product_vip.setVisibility(VISIBLE);

		}else if(3 == detailBean.getStatus()){//已结束
			tv_product_status.setText("推荐已结束");
			tv_product_status.setTextColor(mContext.getResources().getColor(R.color.tv_recommend_text));
			tv_product_status.setBackgroundResource(R.drawable.shape_buten1);
			ll_to_stop.setVisibility(View.GONE);
			ll_ing_end.setVisibility(View.VISIBLE);
			iv_product_vip.setVisibility(GONE);
			rl_to_begin.setVisibility(View.GONE);
			ll_rote_view.setVisibility(View.GONE);
			tv_recommend_all.setText(detailBean.getBox_num()+"");
			tv_settle_count.setText(detailBean.getJiesuan_num()+"");
			pvr5_view.setDataForView(detailBean.getWin_num(), detailBean.getWin_ban_num(), detailBean.getZou_num(), detailBean.getLose_num(), detailBean.getLose_ban_num());
			// The finished state keeps the block visible but drops its listener, so a tap set by
			// an earlier running-state call no longer fires.
			ll_ing_end.setOnClickListener(null);

			rl_status_btn.setVisibility(GONE);

		}else if(4 == detailBean.getStatus()||6 == detailBean.getStatus()){//已停售
			tv_product_status.setText("已停售");
			tv_product_status.setTextColor(mContext.getResources().getColor(R.color.tv_recommend_text));
			tv_product_status.setBackgroundResource(R.drawable.shape_buten1);
			ll_to_stop.setVisibility(View.VISIBLE);
			ll_ing_end.setVisibility(View.GONE);
			rl_to_begin.setVisibility(View.GONE);
			tv_stop_reason.setText(detailBean.getStockreasons());//停售原因
			tv_reserve_time.setText(detailBean.getRecovery_time());
			iv_recover_btn.setVisibility(GONE);
			iv_recover_btn.setImageResource(R.drawable.recover_remind2x);
			iv_recover_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Logged-in users request the reminder at once; others go to login, and only a
					// successful login then sends the request, while a failed one does nothing.
					if(PersonSharePreference.isLogInState(mContext)) {
						getRecoverRemind();
					}else{
						LoginActivity.show((Activity)mContext, new LoginActivity.LoginCallback() {
							@Override
							public void success() {
								getRecoverRemind();
							}

							@Override
							public void onFail() {

							}
						});
					}
				}
			});

			rl_status_btn.setVisibility(GONE);
		}else{
			// Any other status hides the whole card.
			setVisibility(GONE);
		}
	}

	//上架提醒
	private void getRecoverRemind() {
		String url = AppIntefaceUrlConfig.VIP_RECOVER_REMIND;
		JSONObject params = new JSONObject();
		// The waiting tip is shown before the parameters are built, and each callback below hides
		// it again.
		Tips.showWaitingTips((Activity)mContext);
		try {
			// user_id is sent only for a logged-in user, so the JSON can lack it.
			if(PersonSharePreference.isLogInState(mContext)){
				params.put("user_id", PersonSharePreference.getUserLogInId());
			}
			// The expert_id parameter is filled from the bean's id, not from the expert_id field
			// set in setDataForView.
			params.put("expert_id",vipDetailBean.getId());
		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask vt = new VolleyTask(mContext, url);
		// Whichever way the POST ends, the only effect here is hiding the waiting tip.
		vt.initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String jsonData) {
				ObjectMapper objectMapper = new ObjectMapper();
				Tips.hiddenWaitingTips((Activity)mContext);
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips((Activity)mContext);
			}
		});
	}

	public void setTabsOnClickLinstener(TabsViewOnClickLinstener mListener) {
		this.mListener = mListener;
	}

	/**
	 * Stored through setTabsOnClickLinstener.
	 */
	public static interface TabsViewOnClickLinstener {
		public void onClick(int id);
	}
}
