/*
 * Binds one VIP expert product period to a card whose layout switches on the bean's status code.
 * The constructors inflate the layout and cache its views; setDataForView then stores the bean,
 * expert id and activity, fills the title, and shows exactly one of three panels (upcoming,
 * running or finished, stopped), or hides the whole card for any other status. Running and
 * finished periods pass their five recent-result counts to ProductVipRecently5View. Taps open the
 * rules page or the recommendation list, or post a recovery-reminder request through
 * getRecoverRemind after logging in if needed.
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

public class ProductVipDescView1 extends LinearLayout {

	/**
	 * Click handlers and getRecoverRemind cast this to Activity, so the view must be built with an
	 * Activity context.
	 */
	private Context mContext;
	private TextView tv_title;//标题
	private LinearLayout ll_to_stop;//停售
	private TextView tv_product_status;//状态
	private TextView tv_stop_reason;//停售原因
	private TextView tv_reserve_time;//预计恢复销售时间
	private ImageView iv_recover_btn;//恢复提醒按钮
	private RelativeLayout rl_to_begin;//即将开始
	private TextView tv_reserve_count;//预存场次
	private TextView tv_pass_term;//过关条件
	private TextView tv_start_ticking;//距离开始售
	private LinearLayout ll_ing_end;//进行中/已结束
	private LinearLayout ll_rote_view;//回报率layout
	private TextView tv_recommend_all;//共推荐(数字)
	private TextView tv_settle_count;//已结算(数字)
	private TextView tv_rote_count;//回报率(数字)
	private TextView tv_rote_title;//回报率说明语
	private ImageView iv_status_btn;//查看推介、进入结算 按钮
	private RelativeLayout rl_status_btn;//进入结算按钮
	private RelativeLayout rl_product_vip;//规则详情
	private ProductVipRecently5View pvr5_view;//近5场布局
	private ImageView iv_product_vip;//vip
	
	private TabsViewOnClickLinstener mListener;
	/**
	 * Last bean given to setDataForView; getRecoverRemind reads its id, so a reminder request
	 * needs a prior bind.
	 */
	private VipDetailBean.VipDetailDataBean vipDetailBean;
	/**
	 * expert_id and activity are set only by setDataForView and read by the rules-page click, so
	 * they are null until the first bind.
	 */
	private String expert_id;//专家ID
    private Activity activity;
    
    public ProductVipDescView1(Context context) {
        super(context);
        //调用此构造方法，只有在程序中才被调用
        mContext = context;
        initview();
    }
    
    public ProductVipDescView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        //调用此构造方法，会被在layout层标签中
        mContext = context;
        initview();
    }
    
    private void initview() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.product_vip_desc_view1, this, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_product_status = (TextView) findViewById(R.id.tv_product_status);
        tv_stop_reason = (TextView) findViewById(R.id.tv_stop_reason);
        tv_reserve_time = (TextView) findViewById(R.id.tv_reserve_time);
        iv_recover_btn = (ImageView) findViewById(R.id.iv_recover_btn);
        tv_reserve_count = (TextView)findViewById(R.id.tv_reserve_count);
        tv_pass_term = (TextView)findViewById(R.id.tv_pass_term);
        tv_start_ticking = (TextView)findViewById(R.id.tv_start_ticking);
        ll_rote_view = (LinearLayout)findViewById(R.id.ll_rote_view);
        tv_recommend_all = (TextView)findViewById(R.id.tv_recommend_all);
        tv_settle_count = (TextView)findViewById(R.id.tv_settle_count);
        tv_rote_count = (TextView)findViewById(R.id.tv_rote_count);
        tv_rote_title = (TextView)findViewById(R.id.tv_rote_title);
        iv_status_btn = (ImageView)findViewById(R.id.iv_status_btn);
        rl_status_btn = (RelativeLayout)findViewById(R.id.rl_status_btn);
        rl_product_vip = (RelativeLayout)findViewById(R.id.rl_product_vip);
        // The rules page URL is built when the tap happens, so it uses the expert_id from the
        // latest bind.
        rl_product_vip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
		          MyWebViewActivity.show(activity, "http://app.sportsinfo.example/app/VipExpert/rules?expert_id="+expert_id, "规则详情");
			}
		});
        pvr5_view = (ProductVipRecently5View)findViewById(R.id.pvr5_view);
        ll_to_stop = (LinearLayout)findViewById(R.id.ll_to_stop);
        ll_ing_end = (LinearLayout)findViewById(R.id.ll_ing_end);
        rl_to_begin = (RelativeLayout)findViewById(R.id.rl_to_begin);
        iv_product_vip = (ImageView) findViewById(R.id.iv_product_vip);
    }
    
    /**
     * @param dataBean：数据,offset+系统时间
     */
    public void setDataForView(final VipDetailBean.VipDetailDataBean dataBean,long offset,String expert_id,Activity activity){
    	this.vipDetailBean = dataBean;
    	this.expert_id = expert_id;
    	this.activity = activity;
    	// The title is the expert name, two tabs, then the period, e.g. block 12 gives "(第12期)".
    	// An exception here is printed and skipped so the status panels below still render.
    	try {
        	tv_title.setText(dataBean.getExpert_name()+"\t\t(第"+dataBean.getBlock_num()+"期)");
		} catch (Exception e) {
			e.printStackTrace();
		}
        
        // Statuses 1 and 5 share the upcoming panel. Every branch sets all three panels'
        // visibility because the same card can be rebound with a different status.
        if(1 == dataBean.getStatus() || 5 == dataBean.getStatus()){//即将开始
        	tv_product_status.setText("即将开始");
        	tv_product_status.setTextColor(mContext.getResources().getColor(R.color.red));
        	tv_product_status.setBackgroundResource(R.drawable.shape_buten);
        	ll_to_stop.setVisibility(View.GONE);
        	ll_ing_end.setVisibility(View.GONE);
        	rl_to_begin.setVisibility(View.VISIBLE);
        	try {
        		tv_reserve_count.setText(dataBean.getBuy_listings());
        		tv_pass_term.setText(dataBean.getStandard_value());
        		if(!TextUtils.isEmpty(dataBean.getBlock_start_time())){
        			// offset is in seconds and is turned into milliseconds for Tools.getCloseTime,
        			// e.g. 30 becomes 30000. The first three entries are shown as days, hours and
        			// minutes, e.g. 2, 5, 40 gives "2天5时40分". A parse failure is caught below and
        			// leaves the countdown text as it was.
        			String times[] = Tools.getCloseTime(Tools.getStringToLong(dataBean.getBlock_start_time(),"yyyy-MM-dd HH:mm:ss"), offset*1000);
        			tv_start_ticking.setText(times[0]+"天"+times[1]+"时"+times[2]+"分");
        		}else{
        			tv_start_ticking.setText("暂无时间");
        		}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }else if(2 == dataBean.getStatus()){//进行中
        	tv_product_status.setText("火热进行中ing");
        	tv_product_status.setTextColor(mContext.getResources().getColor(R.color.red));
        	tv_product_status.setBackgroundResource(R.drawable.shape_buten);
        	
        	ll_to_stop.setVisibility(View.GONE);
        	ll_ing_end.setVisibility(View.VISIBLE);
        	rl_to_begin.setVisibility(View.GONE);
        	ll_rote_view.setVisibility(View.VISIBLE);
        	// Appending "" makes each number a String, so setText shows the digits instead of
        	// treating an int as a resource id.
        	tv_recommend_all.setText(dataBean.getBox_num()+"");
        	tv_settle_count.setText(dataBean.getJiesuan_num()+"");
        	tv_rote_count.setText(dataBean.getReplyrate()+"%");
        	tv_rote_title.setText(dataBean.getReply_desc());
        	iv_status_btn.setImageResource(R.drawable.look_recommend2x);
        	pvr5_view.setDataForView(dataBean.getWin_num(), dataBean.getWin_ban_num(), dataBean.getZou_num(), dataBean.getLose_num(), dataBean.getLose_ban_num());//近5场数据
        	// With a box count of 0 a "暂无推荐" tip is shown instead of opening the recommendation
        	// list. The same handler is put on the whole panel below so both taps behave alike.
        	iv_status_btn.setOnClickListener(new OnClickListener() {
  				@Override
  				public void onClick(View v) {
  					if(dataBean.getBox_num()!=0){
					RDMarketsVipRecomActivity.show((Activity) mContext,dataBean.getExpert_director(),dataBean.getBlock_id(),dataBean.getId(),1);
  					}else{
  						Tips.showTips((Activity) mContext, "暂无推荐");
  					}
  				}
  			});
        	ll_ing_end.setOnClickListener(new OnClickListener() {
  				@Override
  				public void onClick(View v) {
  					if(dataBean.getBox_num()!=0){
					RDMarketsVipRecomActivity.show((Activity) mContext,dataBean.getExpert_director(),dataBean.getBlock_id(),dataBean.getId(),1);
  					}else{
  						Tips.showTips((Activity) mContext, "暂无推荐");
  					}
  				}
  			});
        	iv_product_vip.setVisibility(View.VISIBLE);
        }else if(3 == dataBean.getStatus()){//已结束
        	tv_product_status.setText("推荐已结束");
        	tv_product_status.setTextColor(mContext.getResources().getColor(R.color.tv_recommend_text));
        	tv_product_status.setBackgroundResource(R.drawable.shape_buten1);
        	
        	ll_to_stop.setVisibility(View.GONE);
        	ll_ing_end.setVisibility(View.VISIBLE);
        	iv_product_vip.setVisibility(View.GONE);
        	rl_to_begin.setVisibility(View.GONE);
        	ll_rote_view.setVisibility(View.GONE);
        	tv_recommend_all.setText(dataBean.getBox_num()+"");
        	tv_settle_count.setText(dataBean.getJiesuan_num()+"");
        	iv_status_btn.setImageResource(R.drawable.settlement_ing2x);
        	pvr5_view.setDataForView(dataBean.getWin_num(), dataBean.getWin_ban_num(), dataBean.getZou_num(), dataBean.getLose_num(), dataBean.getLose_ban_num());//近5场数据
        	// Listeners are cleared because a previous status-2 bind of this same view would
        	// otherwise keep opening the recommendation list.
        	iv_status_btn.setOnClickListener(null);
        	ll_ing_end.setOnClickListener(null);
        	rl_status_btn.setVisibility(View.GONE);
        }else if(4 == dataBean.getStatus() || 6 == dataBean.getStatus()){//停售
        	tv_product_status.setText("已停售");
        	tv_product_status.setTextColor(mContext.getResources().getColor(R.color.tv_recommend_text));
        	tv_product_status.setBackgroundResource(R.drawable.shape_buten1);
        	
        	ll_to_stop.setVisibility(View.VISIBLE);
        	ll_ing_end.setVisibility(View.GONE);
        	rl_to_begin.setVisibility(View.GONE);
        	tv_stop_reason.setText(dataBean.getStockreasons());
        	tv_reserve_time.setText(dataBean.getRecovery_time());
        	iv_recover_btn.setVisibility(View.GONE);
        	iv_recover_btn.setImageResource(R.drawable.recover_remind2x);
        	// Logged-in users post the reminder at once. Others go through LoginActivity, and the
        	// request is posted only from its success callback; a failed login does nothing.
        	iv_recover_btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(PersonSharePreference.isLogInState(mContext)){
						getRecoverRemind();
					}else{
						LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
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
        	rl_status_btn.setVisibility(View.GONE);
		}else{
			// Any other status hides the whole card.
			this.setVisibility(View.GONE);
		}
    }
    
    /**
     * 恢复提醒
     */
	private void getRecoverRemind(){
		// Posts a recovery-reminder request. It shows a waiting indicator, builds a JSON body, and
		// hides the indicator from whichever callback runs.
		String url = AppIntefaceUrlConfig.VIP_RECOVER_REMIND;
		JSONObject jsonObject = new JSONObject();
		Tips.showWaitingTips((Activity) mContext);
		try {
			// user_id is added only while logged in. expert_id is filled from the bound bean's id.
			// A JSON error is printed, and the request is still sent with the fields added so far.
			if(PersonSharePreference.isLogInState(mContext))
				jsonObject.put("user_id", PersonSharePreference.getUserLogInId());//用户ID
			jsonObject.put("expert_id",vipDetailBean.getId());//专家ID
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		VolleyTask volleyTask = new VolleyTask(mContext, url);
		volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
			@Override
			public void success(String tag) {
				ObjectMapper mapper = new ObjectMapper();
				Tips.hiddenWaitingTips((Activity) mContext);
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips((Activity) mContext);
			}
		});
	}
   
    // 创建回调接口
    public interface TabsViewOnClickLinstener {
        public void onClick(int position);
    }
 
    /**
     * Replaces any listener set before.
     */
    public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
        this.mListener = listener;
    }
}
