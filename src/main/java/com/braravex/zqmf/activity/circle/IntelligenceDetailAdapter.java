/*
 * Binds a list of ADetailListBean comments to rows inflated from msg_attention_detail_item. Each
 * row can show an @mention, floor number, image, VIP badge, quoted post, flag icons and a
 * reward/answer block. Before binding any row, getView rescans the whole list to find the first
 * pinned (stop "1") and first non-pinned (stop "0") positions; those rows get the 置顶 and 最新
 * labels, and geturn_re/geturn_new expose the indexes. Row clicks are sent as Message objects to
 * the two Handlers passed to the constructor, through Handler.dispatchMessage, which runs
 * synchronously on the clicking thread.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.bean.VipConsumeBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class IntelligenceDetailAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Receives the row-menu message (arg1 99, what = row position, obj = clicked view), possibly
	 * after a login round trip.
	 */
	private Handler handler;
	/**
	 * Receives the editor-icon message (arg1 22, obj = the row's bean).
	 */
	private Handler  handler_icon_editor;
	private Context context;
	/**
	 * Only read in getView, where it selects between the two label branches.
	 */
	private int type;

	/**
	 * Starts empty, so getCount is 0 until setData supplies rows.
	 */
	private ArrayList<ADetailListBean> list = new ArrayList<>();
	private boolean isSuperUser = false;
	/**
	 * Index of the first item whose stop is "1", or -1 if there is none; recomputed at the start
	 * of every getView call.
	 */
	private int  i_re=-1;
	/**
	 * Index of the first item whose stop is "0", or -1 if there is none; computed the same way as
	 * i_re.
	 */
	private int  i_new=-1;
	private boolean isRe = true;
	private boolean isNew = true;

	public IntelligenceDetailAdapter(Context context, Handler handler, int type, Handler handler_icon_editor) {
		inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.handler_icon_editor = handler_icon_editor;
		this.context = context;
		this.type = type;
	}

	/**
	 * A non-empty argument becomes the adapter's list by reference, so later changes by the caller
	 * show up here. An empty one clears the current list instead, which empties whatever list was
	 * passed in earlier. A null argument throws at size().
	 */
	public void setData(ArrayList<ADetailListBean> list){
		if(list.size() > 0) {
			this.list = list;
		}else{
			this.list.clear();
		}
		notifyDataSetChanged();
	}

	/**
	 * 设置是否为大神用户
	 */
	public void setIsSuperUser(boolean isSuperUser){
		this.isSuperUser = isSuperUser;
	}

	@Override
	public int getCount() {
			return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they change when items move.
		return position;
	}
	/**
	 * Shared across calls; every getView reassigns it before use.
	 */
	ViewHolder holder = null;
	@Override
	public View getView(final int i, View view, ViewGroup viewGroup) {

		// 第一个置顶项和第一个非置顶项的位置
		for(int k=0;k<list.size();k++){
			if(list.get(k). getStop().equals("1")){
				i_re=k;
				break;
			}else {
				i_re=-1;

			}
		}
		for(int k=0;k<list.size();k++){
			if(list.get(k). getStop().equals("0")){
				i_new=k;
				break;
			}else {
				i_new=-1;

			}
		}
		final ADetailListBean bean = list.get(i);
		// Inflate only when there is no recycled row; the holder is stored in the tag so recycled
		// rows skip the findViewById calls.
		if(view == null){
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.msg_attention_detail_item,null);
			holder.nameText = (TextView) view.findViewById(R.id.name);
			holder.citeName = (TextView) view.findViewById(R.id.cite_name);
			holder.timeText =  (TextView) view.findViewById(R.id.time);
			holder.citeText = (TextView) view.findViewById(R.id.cite);
			holder.supportText = (TextView) view.findViewById(R.id.praise_count);

			holder.contentText = (TextView) view.findViewById(R.id.content);
			holder.headImg = (ImageView) view.findViewById(R.id.head_img);
			holder.image = (ImageView) view.findViewById(R.id.image);
			holder.sdv_view=(ImageView)view.findViewById(R.id.sdv_view);
			holder.originalLayout = (LinearLayout) view.findViewById(R.id.original_layout);
			holder.iv_floor_hot=(ImageView)view.findViewById(R.id.iv_floor_hot);
			holder.iv_user_menu=(ImageView)view.findViewById(R.id.iv_user_menu);
			holder.tv_floor_number=(TextView)view.findViewById(R.id.tv_floor_number);
			holder.tv_new=(TextView)view.findViewById(R.id.tv_new);
			holder.im_open=(ImageView)view.findViewById(R.id.im_open);
			holder.im_vip=(ImageView)view.findViewById(R.id.im_vip);
			holder.im_jc=(ImageView)view.findViewById(R.id.im_jc);
			holder.im_trian=(ImageView)view.findViewById(R.id.im_trian);
			holder.im_tz=(ImageView)view.findViewById(R.id.im_tz);
			holder.rl_train=(RelativeLayout)view.findViewById(R.id.rl_train);
			holder.rl_answer_layout=(LinearLayout)view.findViewById(R.id.rl_answer_layout);
			holder.im_icon_editor=(ImageView)view.findViewById(R.id.im_icon_editor);
			holder.tv_trainname=(TextView)view.findViewById(R.id.tv_trainname);
			holder.tv_trainname1=(TextView)view.findViewById(R.id.tv_trainname1);
			holder.name1=(TextView)view.findViewById(R.id.name1);
			holder.tv_maney=(TextView)view.findViewById(R.id.tv_maney);
			holder.tv_answer_content=(TextView)view.findViewById(R.id.tv_answer_content);
			view.setTag(holder);



		}else {

			// A recycled row keeps the previous item's state. That is why every branch below sets
			// both the visible and the hidden case.
			holder = (ViewHolder) view.getTag();

		}
		final ImageView image = holder.image;
		// Builds "@nick content". buffIndex marks where the mention ends, so nick "abc" and
		// content "hi" give "@abc hi" with buffIndex 4. Without a nickname it stays 0 and the
		// highlight span covers nothing.
		StringBuffer buffer = new StringBuffer();
		int buffIndex = 0;
		final ADetailListBean.CommentBean comment_interaction = bean.getComment_interaction();

		if(comment_interaction != null) {
			if(!TextUtils.isEmpty(comment_interaction.getNick_name())){
				buffer.append("@" + comment_interaction.getNick_name());
				buffIndex = buffer.length();


			}else{
				buffer.append("");
			}
		}

		if (!TextUtils.isEmpty(bean.getFloor())) {
			holder.tv_floor_number.setVisibility(View.VISIBLE);
			holder.tv_floor_number.setText(bean.getFloor());
		} else {
			holder.tv_floor_number.setVisibility(View.GONE);
		}
		// 添加图片
		if (!TextUtils.isEmpty(bean.getImg())){

			// Images whose declared width parses to 210 or less go into sdv_view, and wider ones
			// into image. Only one of the two is visible.
			if( StrUtil.toInt(bean.getImg_width())<=210){
				holder.sdv_view.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				GlideImageUtil.getInstance().glideLoadImage(context,bean.getImg(),holder.sdv_view);
			}else{
				holder.image.setVisibility(View.VISIBLE);
				holder.sdv_view.setVisibility(View.GONE);
				GlideImageUtil.getInstance().glideLoadImage(context,bean.getImg(),holder.image);
			}
		} else {
			holder.image.setVisibility(View.GONE);
			holder.sdv_view.setVisibility(View.GONE);
		}
		// VIP
		VipConsumeBean vipType = bean.getMgr_user_member();
		if(vipType != null ){
			holder.im_vip.setVisibility(View.VISIBLE);
			// Type 1 and type 2 have their own drawables; any other type, including 0, gets the
			// default badge.
			switch (vipType.getType()){
				case 1:
					holder.im_vip.setImageResource(R.drawable.vip_member_mf_m);
					break;
				case 2:

					holder.im_vip.setImageResource(R.drawable.vip_member_zx_m);
					break;
				default:
					holder.im_vip.setImageResource(R.drawable.vip_member_zs_m);
					break;
			}
		}else{
			holder.im_vip.setVisibility(View.GONE);
		}
		buffer.append(" " + bean.getContent());
		// Color priority: a VIP type of 1 or more uses the member's vip_color. Otherwise a reward
		// object gives a fixed color, and anything else falls back to the theme's font color.
		if ( vipType!=null&& vipType.getType() >= 1) {
			holder.contentText.setTextColor(StrUtil.strToColor(vipType.getVip_color()));
		} else {
			if (bean.getReward() != null) {
				holder.contentText.setTextColor(StrUtil.strToColor("#26304d"));
			} else {
				holder.contentText.setTextColor(context.getResources().getColor(ThemeSwitchUtils.getFontColor2()));
			}
		}
		// 高亮 @昵称
		holder.contentText.setText(setTextColor(buffer.toString(), 0, buffIndex));
		holder.nameText.setText(bean.getNick_name());
		// create_time is in seconds and is scaled to milliseconds. A non-numeric value throws
		// NumberFormatException.
		holder.timeText.setText(Tools.CountTime(Long.parseLong(bean.getCreate_time())*1000));
		holder.supportText.setText(bean.getGood_count());
		// Falls back to user_img when avater is empty; error_heard2 is the error image.
		if(!TextUtils.isEmpty(bean.getAvater())) {
			GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getAvater(), holder.headImg, 100, R.drawable.error_heard2);
		}else{
			GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getUser_img(), holder.headImg, 100, R.drawable.error_heard2);
		}
		holder.headImg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The profile opens only for non-anonymous posts (empty or "0"). The context must
				// be an Activity because of the cast.
				if (TextUtils.isEmpty(bean.getAnonymous())||bean.getAnonymous().equals("0")) {
					MinemypageActivity.show((Activity)context, 2, bean.getUser_id());
				}
			}
		});
		// The quote box appears only when a cite exists and its content is non-empty; a cite with
		// null content throws here.
		if (bean.getCite()!=null&&!bean.getCite().getContent().equals("")) {
			holder.originalLayout.setVisibility(View.VISIBLE);
			ADetailListBean.CiteBean ci = bean.getCite();
			holder.citeName.setText(ci.getNick_name()+"："); // 爆料昵称
			holder.citeText.setText(ci.getContent()); // 爆料评论内容
		} else {
			holder.originalLayout.setVisibility(View.GONE);
		}

		// Label rule: the row at i_re shows 置顶, the row at i_new shows 最新, and every other row
		// hides the label. If both indexes are equal, 置顶 wins.
		if(type == 0) {

			Logger.i("sssssssss","sssssarg0"+i+"ssssssssi_re"+i_re);
			Logger.i("sssssssss","sssssarg0"+i+"ssssssssi_new"+i_new);
			if(i==i_re){
				holder.tv_new.setVisibility(View.VISIBLE);
				holder.tv_new.setText("置顶");
				holder.tv_new.setBackgroundResource(R.drawable.qingbaozhan_zhid);
			}else if(i==i_new){

				holder.tv_new.setVisibility(View.VISIBLE);
				holder.tv_new.setText("最新");
				holder.tv_new.setBackgroundResource(R.drawable.qingbaozhan_zuire);

			}else {
				holder.tv_new.setVisibility(View.GONE);
			}
		}else {
			if (i==i_re) {
				holder.tv_new.setVisibility(View.VISIBLE);
				holder.tv_new.setText("置顶");
				holder.tv_new.setBackgroundResource(R.drawable.qingbaozhan_zhid);
			}else if(i==i_new){

				holder.tv_new.setVisibility(View.VISIBLE);
				holder.tv_new.setText("最新");
				holder.tv_new.setBackgroundResource(R.drawable.qingbaozhan_zuire);

		}else {
			holder.tv_new.setVisibility(View.GONE);
		}
		}



			// 精彩
		if(!TextUtils.isEmpty(bean.getIs_jcd() )&&bean.getIs_jcd().equals("1")) {
			holder.im_jc.setVisibility(View.VISIBLE);
			holder.im_jc.setImageResource(R.drawable.jinccai_icon1);
		}else{
			holder.im_jc.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getIs_openmarkt() )&&bean.getIs_openmarkt().equals("1")) {
			holder.im_open.setVisibility(View.VISIBLE);
			holder.im_open.setImageResource(R.drawable.im_open1);
		}else{
			holder.im_open.setVisibility(View.GONE);
		}
		if(!TextUtils.isEmpty(bean.getIs_trainer() )&&bean.getIs_trainer().equals("1")) {
			holder.im_trian.setVisibility(View.VISIBLE);
			holder.im_trian.setImageResource(R.drawable.train_teacher1);
		}else{
			holder.im_trian.setVisibility(View.GONE);
		}

	if(!TextUtils.isEmpty(bean.getIs_qutouzhu() )&&bean.getIs_qutouzhu().equals("1")) {
			holder.im_tz.setVisibility(View.VISIBLE);
			holder.im_tz.setImageResource(R.drawable.touzhu_icon1);
		}else{
			holder.im_tz.setVisibility(View.GONE);
		}
		// The reward block needs both is_reward "1" and a non-null reward; otherwise the answer
		// block is hidden too.
		if(!TextUtils.isEmpty(bean.getIs_reward() )&&bean.getIs_reward().equals("1")&&bean.getReward()!=null) {
			holder.rl_train.setVisibility(View.VISIBLE);
			holder.tv_trainname.setText(bean.getReward().getAnswer_user_name());
			holder.tv_maney.setText(bean.getReward().getReward_money());
			// The editor icon appears only for the logged-in answerer while no answer exists.
			// INVISIBLE keeps its layout space. getUserLogInId must be non-null because equals is
			// called on it.
			if(PersonSharePreference.getUserLogInId().equals(bean.getReward().getAnswer_user_id())
					&&TextUtils.isEmpty(bean.getReward().getAnswer_content())) {
				holder.im_icon_editor.setVisibility(View.VISIBLE);
			}else {
				holder.im_icon_editor.setVisibility(View.INVISIBLE);
			}
			if(!TextUtils.isEmpty(bean.getReward().getAnswer_content())) {
				holder.rl_answer_layout.setVisibility(View.VISIBLE);
				holder.tv_trainname1.setText(bean.getReward().getAnswer_user_name());
				holder.name1.setText(bean.getReward().getQuest_user_name());
				holder.tv_answer_content.setText(bean.getReward().getAnswer_content());
			}else{
				holder.rl_answer_layout.setVisibility(View.GONE);
			}
		}else{
			holder.rl_train.setVisibility(View.GONE);
			holder.rl_answer_layout.setVisibility(View.GONE);
		}

			// Attached on every bind whatever the icon's visibility. dispatchMessage handles the
			// message right away rather than queueing it.
			holder.im_icon_editor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Message message=new Message();
					message.arg1=22;
					message.obj=bean;
					handler_icon_editor.dispatchMessage(message);

				}
			});

			// When logged out, the same menu message is sent only after a successful login, and a
			// failed login does nothing. The return stops a second dispatch.
			holder.iv_user_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PersonSharePreference.isLogInState(context)) {
					LoginActivity.show((Activity)context,new LoginActivity.LoginCallback() {
						@Override
						public void success() {
							Message message = new Message();
							// 判断为弹uwindow菜单设置的状态值
							message.what = i;
							// 判断为执行window事件的状态值
							message.arg1 = 99;
							message.obj = v;
							handler.dispatchMessage(message);
						}

						@Override
						public void onFail() {

						}
					});
					return;
				}


				Message message = new Message();
				// 判断为弹uwindow菜单设置的状态值
				message.what = i;
				// 判断为执行window事件的状态值
				message.arg1 = 99;
				message.obj = v;
				handler.dispatchMessage(message);
			}
		});

		return view;
	}

	/**
	 * Colors characters start to end-1 with a fixed color; with start and end both 0 nothing is
	 * colored.
	 */
	private SpannableString setTextColor(String text, int start, int end) {
		SpannableString ss;
		ss = new SpannableString(text);
		ss.setSpan(new ForegroundColorSpan(StrUtil.strToColor("#527acc")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return ss;
	}

	/**
	 * Fits the image into the screen width minus 30 px and keeps the aspect ratio. For example, a
	 * 1080 px screen gives 1050, so a 2100x600 image gets rote 0.5 and a size of 1050x300. Smaller
	 * images keep their own size.
	 */
	private void mathImageWH(ImageView imageView, int imgWidth, int imgHeight) {
		int SCREEN_WIDTH = DeviceUtil.getScreenPixelsWidth() - 30;
		ViewGroup.LayoutParams l = imageView.getLayoutParams();
		if (SCREEN_WIDTH >= imgWidth) {
			l.width = imgWidth;
			l.height = imgHeight;
		} else {
			float rote = (float) SCREEN_WIDTH / (float) imgWidth; // 获取宽度缩放比例
			l.width = SCREEN_WIDTH;
			l.height = (int) (imgHeight*rote);
		}
		imageView.setLayoutParams(l);
	}
	/**
	 * Returns the value from the latest getView scan, or -1 before any row has been bound.
	 */
	public int geturn_re(){

		return i_re;
	}
	public int geturn_new(){

		return i_new;
	}

	/**
	 * Caches a row's child views in the view's tag so recycled rows reuse them.
	 */
	class ViewHolder{
		TextView nameText, timeText, contentText,supportText,tv_floor_number,tv_new,citeName,citeText;
		TextView tv_trainname,tv_trainname1,tv_maney,name1;
		TextView tv_answer_content;
		ImageView headImg, image,sdv_view,iv_user_menu,iv_floor_hot,im_vip,im_jc,im_open,im_trian,im_tz,im_icon_editor;
		LinearLayout originalLayout,rl_answer_layout;
		RelativeLayout rl_train;
	}

}
