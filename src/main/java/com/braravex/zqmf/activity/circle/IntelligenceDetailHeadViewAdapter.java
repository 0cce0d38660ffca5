/*
 * Turns the options of a vote into list rows and sends a vote when a row's button is tapped.
 * setData stores the vote, the server time, the divisor for every rate and whether the user has
 * voted, then redraws the list. getView compares the server time with the vote's end time and
 * picks one of three row states: ended, with rate and bar; voted, with rate, bar and the chosen
 * option marked; or open, with only the vote button. A tap goes through checkVote, which asks for
 * login first when needed, then voteTask posts the choice and, on an accepted reply, raises the
 * counts and redraws.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class IntelligenceDetailHeadViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<IntelligenceDetailBean.VoteOptionBean> voteList = new ArrayList<IntelligenceDetailBean.VoteOptionBean>();
	/**
	 * Full bar width in pixels: screen width in dp minus 70, times density; e.g. 360 dp at density
	 * 3 gives 290 × 3 = 870 px, which mathWidth scales by each option's share.
	 */
	private float width = (DeviceUtil.getScreenDpWidth() - 70) * DeviceUtil.getScreenDensity();
	private Context mContext;
	private IntelligenceDetailBean.VoteBean mVoteBean;
	private String vote_id;
	private static final int VISIBLE=0;
	private long serverTime;
	
	/**
	 * 当前投标最大人数
	 * */
	private int now_max_count =0;	/*初始最大人数是0*/
	/**
	 * Picks the voted or unvoted row state while voting is open; setData sets it and voteTask sets
	 * it to true after an accepted vote.
	 */
	private boolean is_check =false;/*是否投标*/

	public IntelligenceDetailHeadViewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.mContext =context;
	}
	
	public IntelligenceDetailHeadViewAdapter(Context context, IntelligenceDetailBean.VoteBean mVoteBean) {
		inflater = LayoutInflater.from(context);
		this.mContext=context;
		Logger.i("info", "=======IntelligenceDetailHeadViewAdapter====");
	}
	
	/**
	 * A null vote returns at once and keeps the previous data. NowmaxCount becomes the divisor for
	 * every option's rate, and voteTask raises it by one after each accepted vote.
	 */
	public void setData(IntelligenceDetailBean.VoteBean mVoteBean,long serverTime,int NowmaxCount,boolean is_check){
		if (mVoteBean == null) {
			return;
		}
		this.mVoteBean=mVoteBean;
		this.serverTime=serverTime;
		this.voteList = mVoteBean.getOptions();
	 	this.vote_id =mVoteBean.getId();
		this.now_max_count =NowmaxCount;
		this.is_check =is_check;
 Logger.i("info", "===草泥马sdfsd===now_max_count="+now_max_count+";check="+is_check);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Until setData runs, this is the empty list made with the adapter, so the list shows no
		// rows.
		return voteList.size();
	}

	@Override
	public Object getItem(int position) {
		return voteList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflates and looks up the views only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.intell_vote_detail_item, null);

			holder.lineView = convertView.findViewById(R.id.line_view);
			holder.countText = (TextView) convertView.findViewById(R.id.count_text);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_text);
			holder.supportImg = (TextView) convertView.findViewById(R.id.support_img);
			holder.countLayout = (LinearLayout) convertView.findViewById(R.id.count_layout);
			holder.tv_number = (TextView) convertView.findViewById(R.id.tv_item_number);//排序数量
			
			/**
			 * View颜色背景总布局【进度条的变化】
			 * */
			holder.rl_big_bg = (RelativeLayout) convertView.findViewById(R.id.rl_big_bg);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		/**
		 * item固定
		 * */
		final IntelligenceDetailBean.VoteOptionBean bean = voteList.get(position);
				
		/*查出最大投票数*/
		int maxCount=0;
		// Scans every option for the highest vote_num; with <= a tie keeps the later option's
		// value.
		for (int i = 0; i < voteList.size(); i++) {
			if(maxCount<=StrUtil.toInt(voteList.get(i).getVote_num())){
				/*把最大数赋值给maxCount*/
				maxCount=StrUtil.toInt(voteList.get(i).getVote_num());
			}
		}
		
		/*1,2,3,定位基数要从0开始，因为数组。*/
		holder.tv_number.setText((position+1)+".");
		
		
		// The option name is set in every state, before the row state is chosen.
		holder.contentText.setText(bean.getVote_options());/*投票选项名称*/


		/**
		 * 投票的细节化到item
		 * */
		/*当前时间大于等于截止时间投票结束*/
		if(serverTime*1000>=Tools.getStringToLong(mVoteBean.getEnd_time(), "yyyy-MM-dd HH:mm:ss")){
			/*投票结束*/

			holder.supportImg.setVisibility(View.GONE);/*点击按钮隐藏*/
			// In the ended state every option gets the same ended background and bar drawables,
			// whichever option the user chose.
			holder.rl_big_bg.setBackgroundResource(R.drawable.icon_info_votepross_2_2x);/*投票过、结束背景*/
			holder.lineView.setBackgroundResource(R.drawable.icon_info_votepross_line_1_2x);/*投票过、结束背景线*/
			
			holder.countText.setTextColor( mContext.getResources().getColorStateList(R.color.intell_home_heard_tv_content));/*投票结束*/
			holder.tv_number.setTextColor( mContext.getResources().getColorStateList(R.color.intell_home_heard_zan_color));/*No1.反色*/
			try {				
				// The rate is this option's vote_num over now_max_count; e.g. 30 votes with a
				// divisor of 120 gives 0.25, a bar of 0.25 × width and the text 25%.
				float count = Float.parseFloat(bean.getVote_num()) /now_max_count ;/*voteNum/最大人数*/
					/**
					 * 主要转换成百分比显示*100 
					 * */
            	 DecimalFormat df = new DecimalFormat(".00");
            	 df.format(count);
            	 
				 mathWidth(count,holder.lineView);
				 // The share is rounded half up to two decimals, times 100, and the int cast drops
				 // any fraction left; 0.25 becomes 25%.
				 BigDecimal bd=new BigDecimal(count);  

     /*count转换为百分比*/
            	 String value = (int)(bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()*100)+ "%";/*动态获取的值*/
				 holder.countText.setVisibility(TextView.VISIBLE);/*显示投票率*/
				 holder.countText.setText(value);/*设置投票率*/
				 
			} catch (Exception e) {
				// A vote_num that cannot be parsed throws before setText and mathWidth, so this
				// row's rate text and bar are left as they were.
				e.printStackTrace();	
			}
		}else{
			/*进行投票*/
			 holder.supportImg.setVisibility(View.VISIBLE);
			//如果已经投票 直接显示进度
			if(is_check){
			 try 
			 {
				 // Same rate and bar as the ended state, since the user has already voted.
				 float count = Float.parseFloat(bean.getVote_num()) /now_max_count ;
	
					// 格式化数字  
				   DecimalFormat df = new DecimalFormat(".00");
				   df.format(count);
				   
				 mathWidth(count,holder.lineView);
				 BigDecimal bd=new BigDecimal(count);  
				   String value = (int)(bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()*100)+ "%";/*动态获取的值*/
				   holder.countText.setVisibility(TextView.VISIBLE);/*显示投票率*/
				   holder.countText.setText(value);/*设置投票率*/
				   
				 // Only the option with is_vote 1 gets the selected style and loses its click
				 // listener; the other options keep a button that calls checkVote.
				 if (bean.getIs_vote()==1) {
					 
					 holder.supportImg.setBackgroundResource(R.drawable.icon_info_votepross_1_2x);
					 holder.supportImg.setTextColor( mContext.getResources().getColorStateList(R.color.intell_home_heard_select_color));/*已选*/
					 holder.supportImg.setOnClickListener(null);
					 
					 holder.lineView.setBackgroundResource(R.drawable.icon_info_votepross_line_2x);/*投票过、结束背景线*/

				}else {
				holder.supportImg.setBackgroundResource(R.drawable.icon_info_votepross_2x);
					 holder.supportImg.setTextColor( mContext.getResources().getColorStateList(R.color.white));
					
					/*进行投票*/
					 holder.supportImg.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								checkVote(vote_id,bean);
							}
						});
					 holder.lineView.setBackgroundResource(R.drawable.icon_info_votepross_line_1_2x);/*投票过背景线*/

				}	
			 } catch (Exception e) {
					e.printStackTrace();	
			 }	 
			}else{
				//否则只显示投票按钮，隐藏投票率和进度条
				 holder.rl_big_bg.setBackgroundResource(R.drawable.icon_info_votepross_3_2x);/*未投票背景*/
				 // The rate text is hidden until the user has voted or the vote has ended.
				 holder.countText.setVisibility(View.GONE);
				 
				 // The text colours are reset here as well because a recycled row may carry
				 // colours from another state.
				 holder.countText.setTextColor( mContext.getResources().getColorStateList(R.color.intell_home_heard_tv_content));
				 holder.tv_number.setTextColor( mContext.getResources().getColorStateList(R.color.intell_home_heard_zan_color));/*No1.反色*/
				 holder.supportImg.setTextColor( mContext.getResources().getColorStateList(R.color.white));
				 holder.supportImg.setBackgroundResource(R.drawable.icon_info_votepross_2x);/*投票按钮背景*/
				 
				/*进行投票*/
				 holder.supportImg.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							checkVote(vote_id,bean);
						}
				 });
				 // The bar is hidden in this state; mathWidth shows it again whenever a rate is
				 // drawn.
				 holder.lineView.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	/**
	 * Caches a row's views in the row's tag so that recycled rows skip the lookups.
	 */
	class ViewHolder {
		TextView countText;//投票率
		TextView contentText;/*投票选项名称*/
		TextView supportImg;/*投票按钮*/
		View lineView;/*进度条*/
		LinearLayout countLayout;
		
		TextView tv_number;/*序号*/

		
		RelativeLayout rl_big_bg;/*变换颜色*/
	}

	/**
	 * Casts the Context to Activity, so the adapter must be built with an Activity. When logged
	 * out, the vote is sent from the login callback's success; a failed login sends nothing.
	 */
	private void checkVote(final String alerts_id,
			final IntelligenceDetailBean.VoteOptionBean vpbean) {
		if (!PersonSharePreference.isLogInState(mContext)) {
			LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {
				@Override
				public void success() {
					voteTask(alerts_id,vpbean);
				}

				@Override
				public void onFail() {

				}
			});
		}else{
			voteTask(alerts_id,vpbean);
		}
	}
	
	/**
	 * 投票任务
	 * */
	private void voteTask(final String alerts_id,final IntelligenceDetailBean.VoteOptionBean vpbean) {
		// The waiting tip is shown before the request and hidden in both the success and fail
		// callbacks.
		Tips.showWaitingTips((Activity)mContext);
		JSONObject ob = new JSONObject();
		try {
			// An exception while filling the body is caught with no action, and the request is
			// still sent with the fields already put.
			ob.put("vote_options_id", vpbean.getId());
			ob.put("vote_id", alerts_id);
			ob.put("user_id", PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_ADD_VOTE);
		task.initPOST(ob, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				String successMes="投票成功";
				try {
					JSONObject json = new JSONObject(result);
					// Only msg_code "9004" updates the local counts and shows the success
					// message; any other code or a parsing exception shows the failure message.
					if("9004".equals(json.optString("msg_code"))){
						//刷新列表
						int vote_nums=StrUtil.toInt(vpbean.getVote_num());
						// Raises this option's count, the shared divisor and its voted flag, then
						// sets is_check so that every row redraws in the voted state; e.g. 30
						// votes becomes 31 and a divisor of 120 becomes 121.
						vpbean.setVote_num((vote_nums+1)+"");
						
						
						now_max_count=now_max_count+1;
						vpbean.setIs_vote(1);
						is_check=true;
						
						notifyDataSetChanged(); 
					}else{
						successMes="投票失败";
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					successMes="投票失败";
				}finally{
					// Runs after an accepted reply, a rejected code or a parse exception, so the
					// result message shows and the waiting tip hides in each of these cases.
					Tips.showTips((Activity)mContext,successMes);
					Tips.hiddenWaitingTips((Activity)mContext);
				}
			}

		
			@Override
			public void fail(VolleyTaskError error) {
				// A network or request failure shows the error's own message and leaves the counts
				// unchanged.
				Tips.showTips((Activity)mContext,error.getMessage());
				Tips.hiddenWaitingTips((Activity)mContext);
			}
		});
		
	}
	
	
		/**
		 * 参数说明：
		 * start 是开始字符起始数位
		 * end   是结束字符停止数位
		 * */
		private SpannableString setTextSize(String text, float proportion, int start, int end) {
		// Scales the characters from start up to end, not including end, by proportion; e.g. 0.5
		// over 0 to 2 draws the first two characters at half size.
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(new RelativeSizeSpan(proportion), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
		}
		
	/**
	 * Makes the bar visible and sets its layout width to width × count, so a count of 1 fills the
	 * whole bar width; the view must already have layout params.
	 */
	private void mathWidth(float count,View lineview) {
		lineview.setVisibility(TextView.VISIBLE);/*进度条显示*/
		   ViewGroup.LayoutParams params;
		   params = lineview.getLayoutParams();
		   
		   float newWidth = width * count;
		   params.width = ((int) newWidth);
		   
		   lineview.setLayoutParams(params);
	}

}
