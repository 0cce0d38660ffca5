/*
 * Binds an expandable list in which each group is a poll and each child is one of that poll's
 * options. Group rows show a single or multiple choice tag, the title and an optional deadline.
 * Child rows turn raw vote counts into two-decimal shares that sum to 1 and size a bar from them.
 * Each child row then switches between a result view and a selection view, based on the deadline,
 * the server time and whether the user already voted. Taps update the poll's chosen-id list, and
 * the submit button posts that list and updates counts from the reply. The shared holder field is
 * written by getChildView and read by setBigView and setVoteState, so those helpers act on
 * whichever child row was bound last.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class EvenCubeVoteAdapter extends BaseExpandableListAdapter {
	private List<IntelligenceDetailBean.VoteBean> voteLis;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Held in seconds, because it is multiplied by 1000 before being compared with the end time
	 * parsed to milliseconds.
	 */
	private Long serverTime;
	/**
	 * Full bar width in pixels: the screen width in dp minus 22 dp, times density. For example, a
	 * 360 dp screen at density 3 gives (360-22)*3 = 1014 px.
	 */
	private float width=(DeviceUtil.getScreenDpWidth()-16-6)*  DeviceUtil.getScreenDensity();

	/**
	 * A null list becomes an empty one, so getGroupCount returns 0 instead of throwing. The
	 * context is later cast to Activity for login and tips, so it is expected to be one.
	 */
	public EvenCubeVoteAdapter(List<IntelligenceDetailBean.VoteBean> mList, Context mContext) {
		super();
		if(mList!=null){
			this.voteLis= mList;
		}else{
			this.voteLis=new ArrayList<IntelligenceDetailBean.VoteBean>();
		}
		this.mContext = mContext;
		inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Replaces the polls and the server time together, then redraws, so the deadline checks in
	 * getChildView use the time that came with this list.
	 */
	public void setList(List<IntelligenceDetailBean.VoteBean> mList,Long serverTime){
		if(mList!=null){
			this.voteLis= mList;
		}else{
			this.voteLis=new ArrayList<IntelligenceDetailBean.VoteBean>();
		}
		this.serverTime=serverTime;
		notifyDataSetChanged();
	}

	@Override
	public int getGroupCount() {
		return voteLis.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return voteLis.get(groupPosition).getOptions().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns an empty bean for an out-of-range position instead of throwing. getChild does
		// the same for options.
		try {
			return voteLis.get(groupPosition);
		} catch (Exception e) {
			return new IntelligenceDetailBean.VoteBean();
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		try {
			return voteLis.get(groupPosition).getOptions().get(childPosition);
		} catch (Exception e) {
			return new IntelligenceDetailBean.VoteOptionBean();
		}
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are only positions inside their group, so they repeat across groups;
		// hasStableIds returning false matches this.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder holder;
		if (convertView == null) {
			holder = new GroupViewHolder();
			convertView = inflater.inflate(R.layout.evencube_vote_item, null);
			holder.tv_vote_tag = convertView.findViewById(R.id.tv_vote_tag);
			holder.vote_endtime = convertView.findViewById(R.id.vote_endtime);
			holder.vote_title = convertView.findViewById(R.id.vote_title);
			convertView.setTag(holder);
		} else {
			holder = (GroupViewHolder) convertView.getTag();
		}
		IntelligenceDetailBean.VoteBean bean=voteLis.get(groupPosition);
		try {
			// options_num above 1 means several options may be picked; 0, 1 or a non-numeric value
			// shows the single choice tag.
			if(StrUtil.toInt(bean.getOptions_num())>1){
				holder.tv_vote_tag.setText("多选");
			}else{
				holder.tv_vote_tag.setText("单选");
			}
			holder.vote_title.setText(bean.getVote_title());
			if(!TextUtils.isEmpty(bean.getEnd_time())){
				holder.vote_endtime.setVisibility(View.VISIBLE);
				holder.vote_endtime.setText("截止时间  "+bean.getEnd_time());
			}else{
				holder.vote_endtime.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}
	/**
	 * Shared by getChildView, setBigView and setVoteState; it always refers to the child row
	 * currently being bound.
	 */
	ViewHolder holder ;
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.evencube_vote_item2, null);
			holder.ll_scale = convertView.findViewById(R.id.ll_scale);
			holder.ll_choose = convertView.findViewById(R.id.ll_choose);
			holder.ll_support = convertView.findViewById(R.id.ll_support);
			holder.tv_number = convertView.findViewById(R.id.tv_item_number);
			holder.contentText = convertView.findViewById(R.id.content_text);
			holder.countText = convertView.findViewById(R.id.count_text);
			holder.line_view = convertView.findViewById(R.id.line_view);
			holder.rl_big_bg = convertView.findViewById(R.id.rl_big_bg);
			holder.im_choose = convertView.findViewById(R.id.im_choose);
			holder.tv_choose_number = convertView.findViewById(R.id.tv_choose_number);
			holder.tv_choose_context = convertView.findViewById(R.id.tv_choose_context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final IntelligenceDetailBean.VoteBean mVoteBean = voteLis.get(groupPosition);
		final IntelligenceDetailBean.VoteOptionBean voptBean = mVoteBean.getOptions().get(childPosition);
		// Finds the option with the most votes. Because the test is <=, ties go to the later
		// option: counts 5, 8, 8 give index 2, and all zeros give the last index.
		int maxIndext=-1;//投票人数最多的index
		int maxnumber=0;
		for(int i=0;i<mVoteBean.getOptions().size();i++){
			if(maxnumber<=StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num())){
				maxnumber= StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num());
				maxIndext=i;
			}
		}
		// 设置标序号
		holder.tv_number.setText((childPosition+1) + ".");
		holder.tv_choose_number.setText((childPosition+1) + ".");
		// 设置内容
		holder.contentText.setText(voptBean.getVote_options());
		holder.tv_choose_context.setText(voptBean.getVote_options());
		boolean isVote=false;
		int people_number=0;
		// isVote is true if the user voted for any option of this poll, not just this one;
		// people_number is the poll's total vote count.
		for(int i=0;i<mVoteBean.getOptions().size();i++){
			IntelligenceDetailBean.VoteOptionBean voteOptionsBean=mVoteBean.getOptions().get(i);
			if(voteOptionsBean.getIs_vote()>0){
				isVote=true;
			}
			people_number+=StrUtil.toInt(voteOptionsBean.getVote_num());
		}
		// With zero total votes there are no shares to compute, so the bar is reset to zero width
		// and the percentage shows 0%.
		if(people_number!=0){
			List<Double> dd = new ArrayList<>();
			double total=0;
			for(int i=0;i<mVoteBean.getOptions().size();i++){
				// Each share is rounded half-up to two decimals, so the rounded shares may not add
				// up to exactly 1.
				Double number=((double)StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num())/people_number);
				BigDecimal bg = new BigDecimal(number);
				double d_Double = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				total+=d_Double;
				dd.add(d_Double);
			}
			//四舍五入导致问题  修复--四舍五入后数据不加起来等于1导致滚动条宽度问题
			if(total!=1&&total!=0) {
				// indexOf picks the first largest share. With counts 1, 1, 1 each share is 0.33
				// and the total is 0.99, so the first becomes 0.34 and the bars fill the full
				// width.
				double max = Collections.max(dd);
				int index = dd.indexOf(max);
				double remainder=1-total;
				double maxAdjusted = new BigDecimal(max + remainder).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				dd.set(index, maxAdjusted);
			}
			try {
				mathWidth(dd.get(childPosition),holder.line_view);
				// The share is shown as a whole percentage, for example 0.34 becomes "34%".
				String countString = String.format("%.0f", (dd.get(childPosition)*100)) +"%";
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText(countString);
			}catch(Exception e){
				e.printStackTrace();
			}
		}else{
			mathWidth(0d,holder.line_view);
			holder.countText.setText("0%");
		}
		// The deadline check comes first, so a poll past its end time shows results (type 1) even
		// if the user voted. Otherwise a voted poll shows results with the user's choice
		// highlighted (3), and an open, unvoted poll shows the choice controls (2).
		if(!TextUtils.isEmpty(mVoteBean.getEnd_time())&&((serverTime*1000)>=Tools.getStringToLong(mVoteBean.getEnd_time(),"yyyy-MM-dd HH:mm:ss"))){
			setVoteState(1,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
		}else if( isVote){
			setVoteState(3,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
		}else {
			setVoteState(2,StrUtil.toInt(mVoteBean.getStatus()),voptBean.getIs_vote(),mVoteBean.getOptions().size(),childPosition);
		}
		// Runs after setVoteState, so the largest-option colours override its colours. This is
		// skipped only when status is "2" and the user has not voted.
		if(!"2".equals(mVoteBean.getStatus())){
			setBigView(maxIndext,childPosition);
		}else{
			if(isVote){
				setBigView(maxIndext,childPosition);
			}
		}
		// Multiple choice polls use checkbox-style icons and single choice polls use radio-style
		// icons; choose == 1 marks the option as picked locally.
		if(StrUtil.toInt(mVoteBean.getOptions_num())>1){
			if (voptBean.getChoose()==1){
				holder.im_choose.setImageResource(R.drawable.select_grayon_2x);
			}else{
				holder.im_choose.setImageResource(R.drawable.select_genera_2x);
			}
		}else{
			if (voptBean.getChoose()==1){
				holder.im_choose.setImageResource(R.drawable.select_infocus);
			}else{
				holder.im_choose.setImageResource(R.drawable.select_outfocus);
			}
		}
		holder.ll_choose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A logged-out user is sent to login first, and the choice is applied only if
				// login succeeds; a failed login does nothing.
				if (!PersonSharePreference.isLogInState(mContext)) {
					LoginActivity.show((Activity) mContext, new LoginActivity.LoginCallback() {

						@Override
						public void success() {
							chooseVote(mVoteBean,voptBean);
						}

						@Override
						public void onFail() {
						}
					});
				}else{
					chooseVote(mVoteBean,voptBean);
				}
			}
		});

		holder.ll_support.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Submitting needs at least one chosen id; otherwise a prompt is shown and no
				// request is made.
				if (mVoteBean.getChooses().size()>0){
					checkVote(mVoteBean.getId(),mVoteBean);
				}else{
					Tips.showTips((Activity)mContext, "请选择投票选项！");
				}
			}
		});
		return convertView;
	}

	private void chooseVote(IntelligenceDetailBean.VoteBean mVoteBean,IntelligenceDetailBean.VoteOptionBean voptBean){
		// In multiple choice, a tap toggles this option's flag and its id in the chosen list. In
		// single choice, every flag and the list are cleared first so only this option remains.
		// The redraw then updates the icons.
		if(StrUtil.toInt(mVoteBean.getOptions_num())>1){
			if (voptBean.getChoose()==1){
				voptBean.setChoose(0);
				mVoteBean.getChooses().remove(voptBean.getId());
			}else{
				voptBean.setChoose(1);
				mVoteBean.getChooses().add(voptBean.getId());
			}
		}else{
			for(int i=0;i<mVoteBean.getOptions().size();i++){
				mVoteBean.getOptions().get(i).setChoose(0);
			}
			mVoteBean.getChooses().clear();
			voptBean.setChoose(1);
			mVoteBean.getChooses().add(voptBean.getId());
		}
		notifyDataSetChanged();
	}

	private void setBigView(int maxIndex,int childPosition){
		// Recycled rows keep their old drawable colours, so both branches set every colour. The
		// largest option gets the pink background and score colour, and the others get the blue
		// pair.
		if(maxIndex==childPosition){
			GradientDrawable myGrad = (GradientDrawable)holder.rl_big_bg.getBackground();
			myGrad.setColor(mContext.getResources().getColor(R.color.color_FADADA));
			GradientDrawable myGrad2 = (GradientDrawable)holder.line_view.getBackground();
			myGrad2.setColor(mContext.getResources().getColor(R.color.score_num));
			holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.score_num));
		}else{
			GradientDrawable myGrad = (GradientDrawable)holder.rl_big_bg.getBackground();
			myGrad.setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
			GradientDrawable myGrad2 = (GradientDrawable)holder.line_view.getBackground();
			myGrad2.setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
			holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
		}
	}
	/**
	 *                                     是否可以投票
	 * @param type 1 不能 点击 2 可以点击  3只显示进度
	 * @param is_vote 表示我是否投过票  1表示投过票 0表示没投过票
	 */
	private void setVoteState(int type,int status,int is_vote,int number,int positon){
		Logger.i("info", "=22222===type=" + type + ";state = " + status);
		// Type 1 shows the percentage area in blue and hides the choice and submit controls.
		if(type==1){
			GradientDrawable myGrad = (GradientDrawable)holder.rl_big_bg.getBackground();
			myGrad.setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
			GradientDrawable myGrad2 = (GradientDrawable)holder.line_view.getBackground();
			myGrad2.setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
			holder.line_view.setVisibility(View.VISIBLE);
			holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
			holder.countText.setVisibility(View.VISIBLE);
			holder.ll_scale.setVisibility(View.VISIBLE);
			holder.ll_support.setVisibility(View.GONE);
			holder.ll_choose.setVisibility(View.GONE);
		}else if(type==2){//可以投票
			holder.ll_scale.setVisibility(View.GONE);
			holder.ll_choose.setVisibility(View.VISIBLE);
			// The submit button appears only under the last option, for example at childPosition 3
			// of 4 options.
			if(positon==number-1){
				holder.ll_support.setVisibility(View.VISIBLE);
			}else{
				holder.ll_support.setVisibility(View.GONE);
			}
			// A status of 2 hides the percentage and bar while choices remain visible; other
			// statuses show them in blue.
			if(status == 2) {//已结束
				holder.countText.setVisibility(View.GONE);
				holder.line_view.setVisibility(View.GONE);
			}else{
				holder.countText.setVisibility(View.VISIBLE);
				holder.line_view.setVisibility(View.VISIBLE);
				GradientDrawable myGrad2 = (GradientDrawable) holder.line_view.getBackground();
				myGrad2.setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
				holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
			}
		}else if(type==3){
			holder.ll_scale.setVisibility(View.VISIBLE);
			holder.ll_support.setVisibility(View.GONE);
			holder.ll_choose.setVisibility(View.GONE);
			// In the result view, the option the user voted for is drawn pink and the rest blue.
			if(is_vote==1){
				GradientDrawable myGrad = (GradientDrawable)holder.rl_big_bg.getBackground();
				myGrad.setColor(mContext.getResources().getColor(R.color.color_FADADA));
				GradientDrawable myGrad2 = (GradientDrawable)holder.line_view.getBackground();
				myGrad2.setColor(mContext.getResources().getColor(R.color.score_num));
				holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.score_num));
			}else{
				GradientDrawable myGrad = (GradientDrawable)holder.rl_big_bg.getBackground();
				myGrad.setColor(mContext.getResources().getColor(R.color.color_DEE3F0));
				GradientDrawable myGrad2 = (GradientDrawable)holder.line_view.getBackground();
				myGrad2.setColor(mContext.getResources().getColor(R.color.color_5A6FB1));
				holder.countText.setTextColor(mContext.getResources().getColorStateList(R.color.color_5A6FB1));
			}
		}
	}
	/**
	 * Views of a group row, stored as the row's tag so recycled rows skip findViewById.
	 */
	class GroupViewHolder {
		TextView tv_vote_tag;
		TextView vote_endtime;
		TextView vote_title;
	}
	/**
	 * Views of an option row; the percentage layout and the choice layout share one row and
	 * setVoteState toggles between them.
	 */
	class ViewHolder {
		LinearLayout ll_scale;  //显示百分比的视图
		LinearLayout ll_choose;  //选择控件
		LinearLayout ll_support;  //投票按钮控件
		TextView tv_number;
		TextView contentText;
		TextView countText;
		TextView line_view;//票数比例条
		TextView rl_big_bg;//滚动条大的背景
		ImageView im_choose;
		TextView tv_choose_number;
		TextView tv_choose_context;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/**
	 * 投票
	 * @param alerts_id
	 */
	private void checkVote(String alerts_id, final IntelligenceDetailBean.VoteBean mVoteBean) {
		// alerts_id is the poll id passed from the submit click; the request is sent only once the
		// user is logged in.
		if (!PersonSharePreference.isLogInState(mContext)){
			LoginActivity.show((Activity)mContext, new LoginActivity.LoginCallback() {
				@Override
				public void success() {
					voteTask(alerts_id,mVoteBean);
				}
				@Override
				public void onFail() {
				}
			});
		}else{
			voteTask(alerts_id, mVoteBean);
		}
	}
	/**
	 * 投票任务
	 *
	 * @param alerts_id
	 */
	private void voteTask(final String alerts_id, final IntelligenceDetailBean.VoteBean mVoteBean) {
		// A waiting tip is shown first and is hidden in both callbacks.
		Tips.showWaitingTips((Activity) mContext);
		JSONObject object = new JSONObject();
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Jackson turns the chosen ids into JSON array text, which is then sent as a string
			// value, not a nested array. Any exception while building the body is ignored and the
			// request is still sent.
			String dd=mapper.writeValueAsString(mVoteBean.getChooses());
			Logger.i("--------","-----dddd----"+dd);
			object.put("vote_options_id", dd+"");
			object.put("vote_id", alerts_id);
			object.put("user_id",PersonSharePreference.getUserLogInId());
		} catch (Exception e) {
		}
		new VolleyTask(mContext, AppIntefaceUrlConfig.CIRCLE_ADD_VOTE_MULTIPLE).initPOST(object, true, new DataTaskListener() {
			@Override
			public void success(String arg0) {
				// The failure text is shown only if the reply cannot be parsed; otherwise the
				// server's msg replaces it. The finally block always shows the tip and hides the
				// waiting tip.
				String tip="投票失败";
				try {
					JSONObject jsonObject = new JSONObject(arg0);
					// On message code 9004, each chosen option is marked as voted and its count
					// goes up by one. The redraw then sets isVote and moves the rows to the type 3
					// result view.
					if(("9004").equals(jsonObject.optString("msg_code"))){
						for(int j=0;j<mVoteBean.getChooses().size();j++){
							for(int i=0;i<mVoteBean.getOptions().size();i++){
								if(mVoteBean.getChooses().get(j).equals(mVoteBean.getOptions().get(i).getId())){
									mVoteBean.getOptions().get(i).setIs_vote(1);
									int people = StrUtil.toInt(mVoteBean.getOptions().get(i).getVote_num());
									mVoteBean.getOptions().get(i).setVote_num(people+1+"");
								}
							}
						}
						notifyDataSetChanged();
					}
					tip=jsonObject.optString("msg");
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.showTips((Activity) mContext, tip);
					Tips.hiddenWaitingTips((Activity) mContext);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips((Activity) mContext);
				// On message code 9002, chosen options are marked as voted without changing their
				// counts, so the redraw shows the results view.
				if((error.getMsg_code()).equals("9002")){
					for(int j=0;j<mVoteBean.getChooses().size();j++){
						for(int i=0;i<mVoteBean.getOptions().size();i++){
							if(mVoteBean.getChooses().get(j).equals(mVoteBean.getOptions().get(i).getId())){
								mVoteBean.getOptions().get(i).setIs_vote(1);
							}
						}
					}
					notifyDataSetChanged();
				}
				Tips.showTips((Activity) mContext, error.getMessage());
			}
		});
	}
	/**
	 * This wraps text so that characters from start up to, but not including, end are scaled by
	 * proportion relative to the normal size.
	 */
	private  SpannableString setTextSize(String text,float proportion,int start,int end) {
		SpannableString spanStr = new SpannableString(text);
		spanStr.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanStr;
	}


	/**
	 * 设置比例
	 * @param ratio
	 * @param v
	 */
	private void mathWidth(float ratio, View v) {
		// The width is truncated to whole pixels, for example 0.34 of 1014 px gives 344 px.
		v.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width= (int) (width*ratio);
		v.setLayoutParams(lp);
	}

	/**
	 * 设置比例
	 * @param ratio
	 * @param v
	 */
	private void mathWidth(double ratio, View v) {
		// getChildView calls this overload, because both the unboxed Double shares and the 0d
		// literal are doubles. It runs before setVoteState, which can still hide the bar it made
		// visible.
		v.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width= (int) (width*ratio);
		v.setLayoutParams(lp);
	}
}
