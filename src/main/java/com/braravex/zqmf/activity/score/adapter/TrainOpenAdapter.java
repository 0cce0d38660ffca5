/*
 * Fills the rows of an Android list with training entries: the creator's avatar and name, price,
 * participation progress, a coupon hint and a join button. setList stores the entries and a fee
 * string and asks the list to redraw, after which getCount, getItem and getView read that stored
 * list. getView reuses inflated rows through a ViewHolder kept in each row's tag. Because rows are
 * recycled, it first resets the views it may change, then picks one of two layouts by the entry's
 * pattern, then adjusts them by is_fee, join_type and the mgr_super data.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.GeCouponView;
import com.braravex.zqmf.views.MyShoopdailog;
import com.braravex.zqmf.views.VipConsumeImageView;
import com.braravex.zqmf.views.VipMemberView;

import java.util.ArrayList;

public class TrainOpenAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Null until setList is first called; getCount then reports zero rows.
	 */
	private ArrayList<TrainListBean.traonListBean> trainListBeans;
	private int type;	//0: the last item has no divider
	private int ischox = 0;
	private long last_time = 0;
	private SpannableString msp = null;
	private float width = 0;
	/**
	 * Reassigned on every getView call, so it only ever points at the row being bound right now.
	 */
	private ViewHolder holder = null;
	private MyShoopdailog dialogs;
	/**
	 * Shown as the current price on rows whose is_fee is positive, and compared numerically with
	 * the list price to decide whether the struck-through original is shown.
	 */
	private String mofang_fee;
	/**
	 * Used for image loading and color resources, and cast to Activity when an avatar is clicked,
	 * so a non-Activity context fails at that click.
	 */
	private Context context;
	/**
	 * With type 0 the divider under the last row is hidden.
	 */
	public TrainOpenAdapter(Context context,int type) {
		this.inflater = LayoutInflater.from(context);
		this.type = type;
		this.context = context;
	}

	/**
	 * Keeps the given list reference rather than a copy and redraws the visible rows.
	 */
	public void setList(ArrayList<TrainListBean.traonListBean> trainListBeans,String mofang_fee) {
		this.trainListBeans = trainListBeans;
		this.mofang_fee = mofang_fee;
		notifyDataSetChanged();
	}

	/**
	 * The null check lets the list be attached before any data arrives.
	 */
	public int getCount() {
		if (trainListBeans == null)
			return 0;
		return trainListBeans.size();
	}

	public Object getItem(int position) {
		return trainListBeans.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Binds one entry to a row; every branch below writes into views that may still hold a
	 * previous entry's state, so later writes to the same view win.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflation and view lookup happen only for new rows; recycled rows get their holder back
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.train_open_item, null);
			holder.tv_username1 = (TextView)convertView.findViewById(R.id.tv_username1);
			holder.layout_coupon = (GeCouponView)convertView.findViewById(R.id.layout_coupon);
			holder.img_vip_consume = (VipConsumeImageView)convertView.findViewById(R.id.img_vip_consume);
			holder.im_userico1 = (ImageView) convertView.findViewById(R.id.im_userico1);
			holder.tv_open = (TextView) convertView.findViewById(R.id.tv_open);
			holder.ll_left = (LinearLayout) convertView.findViewById(R.id.ll_left);
			holder.tv_trainicon = (TextView) convertView.findViewById(R.id.tv_trainicon);
			holder.tv_train_dealer = (TextView) convertView.findViewById(R.id.tv_train_suffer);
			holder.tv_train_time = (TextView) convertView.findViewById(R.id.tv_train_time);
			holder.tv_train_unit = (TextView) convertView.findViewById(R.id.tv_train_unit);
			holder.tv_other_dealer = (TextView) convertView.findViewById(R.id.tv_other_dealer);
			holder.view0 = convertView.findViewById(R.id.view0);
			holder.ll_jt_discount = (LinearLayout) convertView.findViewById(R.id.ll_jt_discount);
			holder.tv_msg_discount = (TextView) convertView.findViewById(R.id.tv_msg_discount);
			holder.tv_z = (TextView) convertView.findViewById(R.id.tv_z);
			holder.tv_c = (TextView) convertView.findViewById(R.id.tv_c);
			holder.tv_r = (TextView) convertView.findViewById(R.id.tv_r);
			holder.tv_zk = (TextView) convertView.findViewById(R.id.tv_zk);
			holder.rl_zk = (RelativeLayout) convertView.findViewById(R.id.rl_zk);
			holder.tv_player_num = (TextView) convertView.findViewById(R.id.tv_player_num);
			holder.tv_player_num2 = (TextView) convertView.findViewById(R.id.tv_player_num2);
			holder.tv_player_join_num = (TextView) convertView.findViewById(R.id.tv_player_join_num);
			holder.ll_number = (LinearLayout) convertView.findViewById(R.id.ll_number);
			holder.progressbar_updown = (ProgressBar) convertView.findViewById(R.id.progressbar_updown);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_train_yuanprice = (TextView) convertView.findViewById(R.id.tv_train_yuanprice);
			holder.tv_train_price = (TextView) convertView.findViewById(R.id.tv_train_price);
			holder.tv_price.setVisibility(View.GONE);
			holder.tv_train_yuanprice.setVisibility(View.GONE);
			holder.tv_train_price.setVisibility(View.GONE);
			holder.tv_alerts_new_enter = (TextView) convertView.findViewById(R.id.tv_alerts_new_enter);
			holder.vip_member = (VipMemberView) convertView.findViewById(R.id.vip_member);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

		final TrainListBean.traonListBean trainBean = trainListBeans.get(position);

		// Restored here because a join_type "1" entry hides these views on whatever row it was
		// bound to before.
		holder.ll_number.setVisibility(View.VISIBLE);
		holder.tv_train_dealer.setVisibility(View.VISIBLE);

		holder.tv_trainicon.setVisibility(View.GONE);
		holder.tv_price.setVisibility(View.GONE);
		holder.tv_train_yuanprice.setVisibility(View.GONE);
		holder.tv_train_price.setVisibility(View.GONE);
		// Both bars are cleared so that a row reused from a 100 percent entry does not keep its
		// full primary bar.
		holder.progressbar_updown.setProgress(0);
		holder.progressbar_updown.setSecondaryProgress(0);

		// For example, with 5 entries and type 0, only position 4 loses its divider.
		if(type == 0 && position == trainListBeans.size()-1){
			holder.view0.setVisibility(View.GONE);
		}else{
			holder.view0.setVisibility(View.VISIBLE);
		}
		// The tag appears only when both text and color are present; Color.parseColor throws on a
		// malformed color string.
		if(StrUtil.isNotEmpty(trainBean.getType_txt()) && StrUtil.isNotEmpty(trainBean.getType_color())){
			holder.tv_alerts_new_enter.setVisibility(View.VISIBLE);

			holder.tv_alerts_new_enter.setText(trainBean.getType_txt());
			holder.tv_alerts_new_enter.setTextColor(
					Color.parseColor(trainBean.getType_color()));
			// mutate() gives this row its own drawable, so the stroke color does not spread to
			// other views sharing the same background.
			GradientDrawable drawable = (GradientDrawable) holder.tv_alerts_new_enter.getBackground().mutate();
			drawable.setStroke(1, Color.parseColor(trainBean.getType_color()));
		}else{
			holder.tv_alerts_new_enter.setVisibility(View.GONE);
		}


		holder.tv_username1.setText(trainBean.getNick_name());
		GlideImageUtil.getInstance().glideCircleLoadImage(context,trainBean.getUser_img(),holder.im_userico1, 5, R.drawable.error_heard);
		//头像点击事件
		if(!TextUtils.isEmpty(trainBean.getUser_id())) {
			holder.im_userico1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MinemypageActivity.show((Activity)context,2,trainBean.getUser_id());
				}
			});
		}

		// Pattern "2" uses the ticket layout: price in tv_train_price with unit and other dealers;
		// the three-column ll_left block is hidden.
		if(trainBean.getPattern().equals("2")){

			holder.tv_train_unit.setVisibility(View.VISIBLE);
			holder.tv_other_dealer.setVisibility(View.VISIBLE);

			holder.ll_left.setVisibility(View.GONE);
			holder.tv_train_dealer.setText("门票:");

			holder.tv_train_price.setVisibility(View.VISIBLE);
			holder.tv_train_price.setText(trainBean.getPlayer_cost().getC());

			// A discount shows when zk is below c, e.g. c "100" and zk "80" show 80 with a struck
			// 100 beside it.
			if(StrUtil.toDouble(trainBean.getPlayer_cost().getZk()) <
					StrUtil.toDouble(trainBean.getPlayer_cost().getC())){
				holder.tv_train_yuanprice.setVisibility(View.VISIBLE);
				holder.tv_train_yuanprice.setText(trainBean.getPlayer_cost().getC());
				holder.tv_train_yuanprice.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);

				holder.tv_train_price.setText(trainBean.getPlayer_cost().getZk());

			}
			// A positive is_fee replaces the shown price with mofang_fee; e.g. fee "50" against c
			// "100" shows 50 with a struck 100, while fee "100" hides the struck price.
			if(!TextUtils.isEmpty(trainBean.getIs_fee()) &&
					StrUtil.toInt(trainBean.getIs_fee()) > 0) {

				holder.tv_trainicon.setVisibility(View.VISIBLE);

				holder.tv_train_price.setText(mofang_fee);

				if(StrUtil.toDouble(mofang_fee) == 
						StrUtil.toDouble(trainBean.getPlayer_cost().getC())){
					holder.tv_train_yuanprice.setVisibility(View.GONE);
				}else{
					holder.tv_train_yuanprice.setVisibility(View.VISIBLE);
					holder.tv_train_yuanprice.setText(trainBean.getPlayer_cost().getC());
					holder.tv_train_yuanprice.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
				}
			}
			holder.tv_train_unit.setText(trainBean.getPlayer_cost().getR());

			// Joins other_text with the dealer names separated by "、" and drops the trailing
			// separator, e.g. "同桌:" with A and B gives "同桌:A、B"; the text is only set when there
			// is at least one name.
			String tex = trainBean.getOther_text();
			if(trainBean.getOther_dealer().size() > 0){
				for (int i = 0; i < trainBean.getOther_dealer().size(); i++) {
					tex = tex+trainBean.getOther_dealer().get(i)+"、";
				}
				tex = tex.substring(0, tex.length()-1);
				holder.tv_other_dealer.setText(tex);
			}
			holder.tv_player_num2.setVisibility(View.VISIBLE);
			holder.tv_player_num.setVisibility(View.GONE);
			holder.tv_player_num2.setText(trainBean.getInteract_player());
		}else{
			holder.tv_train_unit.setVisibility(View.GONE);
			holder.tv_other_dealer.setVisibility(View.GONE);

			holder.ll_left.setVisibility(View.VISIBLE);
			if(trainBean.getPlayer_cost() != null) {
				holder.tv_z.setText(trainBean.getPlayer_cost().getZ());
				holder.tv_c.setText(trainBean.getPlayer_cost().getC());
				holder.tv_r.setText(trainBean.getPlayer_cost().getR());

				holder.rl_zk.setVisibility(View.GONE);
				// On discount tv_c takes the lower zk price while tv_zk inside rl_zk shows the
				// original c.
				if(StrUtil.toDouble(trainBean.getPlayer_cost().getZk()) < 
						StrUtil.toDouble(trainBean.getPlayer_cost().getC())){
					holder.rl_zk.setVisibility(View.VISIBLE);
					holder.tv_zk.setText(trainBean.getPlayer_cost().getC());
					holder.tv_c.setText(trainBean.getPlayer_cost().getZk());
				}
			}
			// Here tv_c ends up showing mofang_fee, and tv_price shows the struck c unless cost
			// data is missing or the two amounts are equal.
			if(!TextUtils.isEmpty(trainBean.getIs_fee()) && 
			   StrUtil.toInt(trainBean.getIs_fee()) > 0) {

				holder.tv_trainicon.setVisibility(View.VISIBLE);
				if(trainBean.getPlayer_cost() == null || StrUtil.toDouble(mofang_fee) == 
				StrUtil.toDouble(trainBean.getPlayer_cost().getC())){
					holder.tv_price.setVisibility(View.GONE);
				}else{
					holder.tv_price.setVisibility(View.VISIBLE);
					holder.tv_price.setText(trainBean.getPlayer_cost().getC());
					holder.tv_price.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
				}
				holder.tv_c.setText(mofang_fee);
			}
			// Prefers the last comment's time, read as Unix seconds and multiplied by 1000 into
			// milliseconds for Tools.CountTime; otherwise the entry's own "yyyy-MM-dd HH:mm:ss"
			// string goes through date2TimeStamp, whose result is likewise read as seconds.
			if(trainBean.getLast_comment() != null &&
			   !TextUtils.isEmpty(trainBean.getLast_comment().getCreate_time())){
	
				holder.tv_train_time.setText(Tools.CountTime( 
				Long.parseLong(trainBean.getLast_comment().getCreate_time())*1000));
	
			}else if(!TextUtils.isEmpty(trainBean.getCreate_time())){
	
				String timeStamp = Tools.date2TimeStamp(trainBean.getCreate_time(), "yyyy-MM-dd HH:mm:ss");
	
				holder.tv_train_time.setText(Tools.CountTime(Long.parseLong(timeStamp)*1000));
	
			}
			if(!TextUtils.isEmpty(trainBean.getDealer_num())){
				holder.tv_train_dealer.setText(trainBean.getDealer_num_text());
			}
			// This layout uses tv_player_num, whereas pattern "2" uses tv_player_num2.
			holder.tv_player_num.setVisibility(View.VISIBLE);
			holder.tv_player_num2.setVisibility(View.GONE);
			holder.tv_player_num.setText(trainBean.getInteract_player());
		}

		// join_lv is a percentage: "40" gives "40%" and secondary progress 40, while exactly the
		// string "100" fills the primary bar instead.
		if(!TextUtils.isEmpty(trainBean.getJoin_lv())){
			holder.tv_player_join_num.setText(trainBean.getJoin_lv()+"%");
			if(!trainBean.getJoin_lv().equals("100")){
				holder.progressbar_updown.setSecondaryProgress(StrUtil.toInt(trainBean.getJoin_lv()));
			}else{
				holder.progressbar_updown.setProgress(StrUtil.toInt(trainBean.getJoin_lv()));
			}
		}
		// The coupon hint shows only when coupon_num is above zero.
		if(StrUtil.toInt(trainBean.getCoupon_num()) > 0){
			holder.ll_jt_discount.setVisibility(View.VISIBLE);
			holder.tv_msg_discount.setText(trainBean.getCoupon_num_text());
		}else{
			holder.ll_jt_discount.setVisibility(View.GONE);
		}

		holder.tv_open.setText(trainBean.getJoin_status());
		// The button color follows join_type: "3" uses score_odd_lineview, otherwise train_join
		// for paid entries and common_button for the rest.
		GradientDrawable myGrad = (GradientDrawable)holder.tv_open.getBackground().mutate();
		if (trainBean.getJoin_type().equals("3")) {
			myGrad.setColor(context.getResources().getColor(R.color.score_odd_lineview));
		} else{
			if(!TextUtils.isEmpty(trainBean.getIs_fee()) && StrUtil.toInt(trainBean.getIs_fee()) > 0){
				myGrad.setColor(context.getResources().getColor(R.color.train_join));
			}else{
				myGrad.setColor(context.getResources().getColor(R.color.common_button));
			}
			// join_type "1" hides the price columns, participation counts and dealer text.
			if(trainBean.getJoin_type().equals("1")){
				holder.ll_left.setVisibility(View.GONE);
				holder.ll_number.setVisibility(View.GONE);
				holder.tv_train_dealer.setVisibility(View.GONE);
			}
		}

		holder.vip_member.setData(trainBean.getMgr_super());
		// join_type "3" hides the consume image and clears any strike-through left on tv_c by a
		// recycled row.
		if (trainBean.getJoin_type().equals("3")) {
			holder.img_vip_consume.setVisibility(View.GONE);
			holder.tv_c.getPaint().setFlags(0);
		} else{
			trainBean.getMgr_user_member();
			// A non-null free in mgr_super overrides the earlier price text: the discount block is
			// hidden and tv_c shows the original c struck through.
			if(trainBean.getMgr_super() != null && trainBean.getMgr_super().free != null) {
				holder.rl_zk.setVisibility(View.GONE);
				holder.tv_c.setText(trainBean.getPlayer_cost().getC());
				holder.tv_c.getPaint().setFlags(
						Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				// Clearing the paint flags removes a strike-through left on tv_c by a previously
				// bound entry.
				holder.tv_c.getPaint().setFlags(0);
			}
		}
		return convertView;
	}

	/**
	 * Sets tv's width to the width field scaled by rate and makes it visible. For example, width
	 * 200 and rate 0.25 give 50 pixels.
	 */
	private void mathWidth(double rate,TextView tv){
		tv.setVisibility(View.VISIBLE);
		ViewGroup.LayoutParams params = tv.getLayoutParams();
		params.width = (int) (width*rate);
		tv.setLayoutParams(params);
	}

	/**
	 * Holds the child views of one inflated row so getView does not look them up again on
	 * recycling.
	 */
	class ViewHolder {

		TextView tv_open;
		LinearLayout ll_left;
		ImageView im_userico1;
		TextView tv_username1;
		VipConsumeImageView img_vip_consume;
		TextView tv_trainicon;
		TextView tv_train_dealer;
		TextView tv_train_time;
		TextView tv_other_dealer;
		View view0;					//条目分割线
		TextView tv_train_unit;
		LinearLayout ll_jt_discount;
		TextView tv_msg_discount;
		TextView tv_z;
		/**
		 * Written by several branches in getView (list price, discount price, mofang_fee, struck
		 * original); the last write decides what shows.
		 */
		TextView tv_c;
		TextView tv_r;
		TextView tv_zk;
		RelativeLayout rl_zk;
		TextView tv_player_num;
		TextView tv_player_num2;
		TextView tv_player_join_num;//参训比例
		LinearLayout ll_number;
		ProgressBar progressbar_updown;
		/**
		 * Struck original price for non-"2" patterns when a fee applies.
		 */
		TextView tv_price;
		/**
		 * Struck original price for pattern "2".
		 */
		TextView tv_train_yuanprice;
		/**
		 * Current price for pattern "2": c, zk or mofang_fee depending on discount and fee.
		 */
		TextView tv_train_price;
		TextView tv_alerts_new_enter;
		VipMemberView vip_member;
		GeCouponView layout_coupon;

	}

}
