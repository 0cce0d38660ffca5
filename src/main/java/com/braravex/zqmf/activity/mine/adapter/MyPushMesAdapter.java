/*
 * Binds push-message beans to RecyclerView rows. Each row shows the message in the read or unread
 * colour, highlights the lottery id inside type 11 content, drops the seconds from the time, and
 * shows a right arrow when a tap can lead somewhere. Tapping a row goes through setJumpActivity,
 * which reports the click and then opens a page: from the JSON in href if there is one, otherwise
 * by push type. The delete button removes the message from CacheDB and from the shared list, then
 * rewrites the count label passed to the two-argument setList. For type 11, this removal waits for
 * DeletWinMsg's POST to succeed.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity;
import com.braravex.zqmf.activity.magic.MagicDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.mine.RechargeActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.train.TrainActivity;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.bean.PushMesNewBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.CacheDB;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 我的推送消息
 * 
 */
public class MyPushMesAdapter extends RecyclerView.Adapter {

	/**
	 * Used for inflation, resources and CacheDB, and cast to Activity when navigating or showing
	 * tips, so taps need it to be an Activity.
	 */
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, so deletions here also change the list the caller passed in.
	 */
	private List<PushMesNewBean> list;
	private boolean deletSucc = false;
	/**
	 * Label rewritten as 共N条 after deletions; only the two-argument setList assigns it.
	 */
	private  TextView tv_count;

	public MyPushMesAdapter(Context context, ArrayList<PushMesNewBean> beans) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		setList(beans);
	}

	/**
	 * A null argument becomes an empty list so getItemCount never sees null; either way every row
	 * is redrawn.
	 */
	public void setList(List<PushMesNewBean> beans) {
		if (beans != null) {
			this.list = beans;
		} else {
			list = new ArrayList<PushMesNewBean>();
		}
		this.notifyDataSetChanged();
	}
	/**
	 * Same as the one-argument setList, but also keeps the label that the delete paths update with
	 * the remaining count.
	 */
	public void setList(List<PushMesNewBean> beans, TextView textView) {
		tv_count = textView;
		if (beans != null) {
			this.list = beans;
		} else {
			list = new ArrayList<PushMesNewBean>();
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
		View viewChidren = LayoutInflater.from(context).inflate(
				R.layout.my_push_mes_item, arg0, false);
		return new MyViewViewHolder(viewChidren);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder arg0, final  int pos) {
		final PushMesNewBean bean = list.get(pos);
		// A null bean skips all binding for this row.
		if (bean != null) {
			final MyViewViewHolder myViewViewHolder = (MyViewViewHolder) arg0;
			// The listener keeps pos from bind time; notifyDataSetChanged after each removal
			// rebinds every row so later rows get their shifted indices.
			myViewViewHolder.tv_mes_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					{
						// Type 11 is removed from the local cache and the list once the server
						// confirms the delete in DeletWinMsg.
						if(bean.getPush_type()==11) {// 11为竞猜通知 当是竞猜中奖时调中奖接口，11以外的类型只是删除本地数据
							if (DeletWinMsg(bean)) {
								CacheDB cache = new CacheDB(context);
								cache.deleteMesByIdNew(String.valueOf(bean.getId()));
								list.remove(pos);
								cache.closeDB();
							}
						}else {
							// Other types are only removed locally, from the cache by bean id and
							// from the list by index.
							CacheDB cache = new CacheDB(context);
							cache.deleteMesByIdNew(String.valueOf(bean.getId()));
							list.remove(pos);
							cache.closeDB();
						}
						// For type 11 nothing has been removed yet at this point, so the label
						// keeps the old count until the success callback rewrites it.
						tv_count.setText("共"+list.size()+"条");
						notifyDataSetChanged();
					}
				}
			});
			// An exception anywhere below is printed and leaves the rest of the row unbound.
			try {
				myViewViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						setJumpActivity(myViewViewHolder, bean);
					}
				});
				// is_read 1 takes the colour from ThemeSwitchUtils.getred(), any other value from
				// getNored().
				if(bean.getIs_read()==1){
					myViewViewHolder.tv_mes_content.setTextColor(context.getResources().getColorStateList(ThemeSwitchUtils.getred()));
					if(bean.getPush_type()==11){
	                    SpannableStringBuilder  style = new SpannableStringBuilder(bean.getContent());
						ForegroundColorSpan yellowSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.score_yellow_bg));
						// The lottery id is highlighted only where it first appears in the
						// content; if it does not appear, no highlight is set.
						if(!TextUtils.isEmpty(bean.getLottery_id())&&bean.getContent().indexOf(bean.getLottery_id())>=0){
							// Example: content "Match 001 won" with lottery id "001" gives indexOf
							// 6, so characters 6 to 9 turn yellow; EXCLUSIVE_EXCLUSIVE keeps text
							// inserted at either edge uncoloured.
							style.setSpan(yellowSpan, bean.getContent().indexOf(bean.getLottery_id()),  bean.getContent().indexOf(bean.getLottery_id())+bean.getLottery_id().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						myViewViewHolder.tv_mes_content.setText(style);
					}else{
						myViewViewHolder.tv_mes_content.setText(bean.getContent());
					}
				}else {
					myViewViewHolder.tv_mes_content.setTextColor(context.getResources().getColorStateList(ThemeSwitchUtils.getNored()));
					myViewViewHolder.tv_mes_content.setText(bean.getContent());
				}
				Logger.i("info","==1111111111111111111111111="+ StrUtil.isNotEmpty(bean.getHref())+"=="+bean.getHref());
                // && binds before ||, so the arrow shows for type 99 with an href, or for any
                // other positive type; type 0, negative types and type 99 without href hide it.
                if(bean.getPush_type()==99&&StrUtil.isNotEmpty(bean.getHref())||bean.getPush_type()!=99&&bean.getPush_type()>0){
                	myViewViewHolder.iv_padding_right.setVisibility(View.VISIBLE);
				}else {
					myViewViewHolder.iv_padding_right.setVisibility(View.GONE);
				}


				Logger.i("ssssss", "bean.getContent=" +bean.getContent()+
						"\nbeangetPush_type=" +bean.getPush_type()+
						"\nbean.getMatch_id()=" +bean.getMatch_id()+
						"\nbean.getMatch_status()="+bean.getMatch_status()+
						"\nbean.getAddtime()=" +bean.getAddtime()+
						"\nbean.lottery_id()="+bean.getLottery_id()+
						"\n getHref= "+bean.getHref());
                // Converts from the stored pattern to one without seconds.
                String addTime = Tools.getStringToStr(bean.getAddtime(),"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
				myViewViewHolder.tv_mes_time.setText(addTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 给item添加点击事件
	 * 
	 * @param holder
	 * @param bean
	 */
	private void setJumpActivity(MyViewViewHolder holder, PushMesNewBean bean) {
		// The click is reported first, on every path, even when nothing ends up opening.
		GetRequstSingle.getInstance().clickPushMsg(context, 2, bean.toPushMatchBean());
		// A non-empty href wins over push type: it is parsed as JSON and the method returns
		// afterwards, so a parse error or a missing link_type opens nothing.
		if (!TextUtils.isEmpty(bean.getHref())) {
			// 跳转h5
			String href = bean.getHref();
			Logger.i("info", "------href------>" + href);
			try {
				JSONObject jsonObject = new JSONObject(href);
				if (!jsonObject.isNull("link_type")) {
					int type = jsonObject.getInt("link_type");
					switch (type) {
						case 80:
							// A missing jump_url or partner_id makes getString throw, which the
							// catch below prints, and no page opens.
							ClutterFunction.pageShow((Activity) context, "80", "", "", "足球魔方", jsonObject.getString("jump_url"), jsonObject.getString("partner_id"));
							break;
						case 120:
							RechargeActivity.show((Activity) context);
							break;
						default:
							// Other link types pass the whole href JSON string on, together with
							// the logged-in user id.
							ClutterFunction.pageShow((Activity) context, bean.getHref(), "足球魔方", 0, PersonSharePreference.getUserLogInId());
							break;
					}
				}


				} catch (JSONException e) {
					e.printStackTrace();
				}
				return;
				}
				
		String match_id = bean.getMatch_id();
		String match_status = bean.getMatch_status();
		int push_type = bean.getPush_type();
		String lottery_id = bean.getLottery_id();
		
		// Without href, push type picks the screen; a type not listed opens score detail only when
		// match_id is non-empty, otherwise nothing opens.
		if (push_type == 4) {
			MagicIndexBean magicIndexBean = new MagicIndexBean();
			magicIndexBean.setGsm_id(match_id);
			magicIndexBean.setJc_match_id(lottery_id);
			MagicDetailActivity.show((Activity) context, magicIndexBean);
		} else if (push_type == 5) {
			IntelligenceDetailActivity.show((Activity) context, bean.getNews_id());
		} else if (push_type == 6) { //专家
			// An expert id takes priority; without one, the user's home page opens.
			if(!TextUtils.isEmpty(bean.getExpert_id())){
				RDMarketsVipDetailsActivity.show((Activity) context,bean.getExpert_id(), false);
			}else{
				PersonalHomePageActivity3.show((Activity) context,bean.getUser_id(), false);
			}
		} else if (push_type == 8) {
			TrainActivity.show((Activity) context,bean.getLottery_id(),bean.getMatch_id(),0);
		} else if (!TextUtils.isEmpty(match_id)) {
			ScoreDetailActivity3.show((Activity) context, match_id, match_status, lottery_id, push_type);
		}
	}
	/***
	 * 删除竞猜是得奖通知
	 */
		private Boolean DeletWinMsg(final PushMesNewBean bean){
			JSONObject jsonObject = new JSONObject();
			try {
				// The body sends the match id, not the message id, as id, with status 1.
				jsonObject.put("id", bean.getMatch_id());
				jsonObject.put("status",1);
			} catch (Exception e1) {
			}
			// initPOST is asynchronous with respect to this method, so the return below happens
			// before either callback.
			VolleyTask mVolleyTask = new VolleyTask(context,
					AppIntefaceUrlConfig.BET_DELETOPRWINMSG);
			mVolleyTask.initPOST(jsonObject, true, new DataTaskListener() {

				@Override
				public void success(String jsonString) {
					try {
						 deletSucc= true;
						CacheDB cache = new CacheDB(context);
						cache.deleteMesByIdNew(String.valueOf(bean.getId()));
						// Removal is by object rather than by index, so rows that shifted since
						// the click do not matter.
						list.remove(bean);
						cache.closeDB();
						tv_count.setText("共"+list.size()+"条");
						notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();

					}

				}

				@Override
				public void fail(VolleyTaskError error) {
					// On failure the row stays; the waiting tip is hidden and the error message is
					// shown instead.
					error.printStackTrace();
					Tips.hiddenWaitingTips((Activity) context);
					Tips.showTips((Activity) context, error.getMessage());

				}
			});

			// The row is removed in the success callback, so the caller removes nothing itself.
			return false;
		}
	/**
	 * Looks up the four row views once per holder so binding never searches the layout again.
	 */
	public static class MyViewViewHolder extends RecyclerView.ViewHolder {

		TextView tv_mes_content;
		TextView tv_mes_time;
		TextView tv_mes_delete;
		ImageView iv_padding_right;

		public MyViewViewHolder(View itemView) {
			super(itemView);
			tv_mes_content = (TextView) itemView
					.findViewById(R.id.tv_mes_content);
			tv_mes_time = (TextView) itemView.findViewById(R.id.tv_mes_time);
			tv_mes_delete = (TextView) itemView
					.findViewById(R.id.tv_mes_delete);
			iv_padding_right = (ImageView) itemView
					.findViewById(R.id.iv_padding_right);

		}
	}

	/**
	 * Returning the position gives every row its own view type, so a holder is only reused for the
	 * same position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	/**
	 * Ids equal positions, so they change whenever a row is removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

}
