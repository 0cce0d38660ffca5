/*
 * Binds a list of IntelligenceHomeBean.IntelligenceBean posts to list rows, and holds private
 * helpers that send pin, like, collect and share requests and open the reply screen. setData swaps
 * in the list and a display type. getView then renders each row through a cached ViewHolder: it
 * picks a title badge, a one-image or multi-image layout, and, by type (1, 3 or any other), which
 * header, source and statistics views appear. The request helpers show a waiting tip, POST a
 * JSONObject through VolleyTask and hide the tip in the callback. The like and collect helpers
 * flip a flag on the bean and call notifyDataSetChanged so getView redraws the row. The helpers
 * cast the stored context to Activity, so they need the adapter to be built with an Activity.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;
import com.braravex.zqmf.activity.message.AReplyActivity;
import com.braravex.zqmf.bean.AlertBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.RoundedBackgroundSpan;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AlertsNewAdapter extends BaseAdapter {

	private LayoutInflater inflater;


	/**
	 * Starts empty so getCount returns 0 before setData runs; setData replaces it by reference
	 * with the caller's list, so later changes the caller makes to that list show up after the
	 * next notifyDataSetChanged.
	 */
	List<IntelligenceHomeBean.IntelligenceBean>  intelList = new ArrayList<IntelligenceHomeBean.IntelligenceBean>();

	private Animation myAnimation_Translate;
	private Context context;
	/**
	 * Display mode read only in getView: 1 and 3 select special row layouts, and any other value
	 * uses the default layout with the avatar header.
	 */
	private int type;
	private AnimationDrawable animationDrawable;

	public AlertsNewAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		this.context = context;

	}

	/**
	 * A null list keeps the current list but the type is still updated, and the rows are redrawn
	 * either way.
	 */
	public void setData(List<IntelligenceHomeBean.IntelligenceBean> intelList,int type) {
		if (intelList != null) {
			this.intelList = intelList;
		}
		this.type = type;

		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return intelList.size();
	}

	@Override
	public Object getItem(int position) {
		if (position < 0) {
			return 0;
		}

		if (position >= intelList.size()) {
			return intelList.size() - 1;
		}

		return intelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot, not the post, when the list
		// changes.
		return position;
	}

    /**
     * Fills one row from intelList.get(position), reusing convertView when offered; every
     * visibility that a branch can change is set again on each bind, so a recycled row does not
     * keep the previous post's layout.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;
        // Child views are looked up once per inflated row and cached in the ViewHolder stored as
        // the view's tag; recycled rows read that tag instead of calling findViewById again.
        if (view == null) {
            view = inflater.inflate(R.layout.alerts_new_msg_item, null);
            holder = new ViewHolder();

			holder.iv_alerts_new_img = (ImageView) view.findViewById(R.id.iv_alerts_new_img);
			holder.ll_alerts_new_pictures = (LinearLayout) view.findViewById(R.id.ll_alerts_new_pictures);
			holder.iv_alerts_new_img2 = (ImageView) view.findViewById(R.id.iv_alerts_new_img2);
			holder.iv_alerts_new_img3 = (ImageView) view.findViewById(R.id.iv_alerts_new_img3);
			holder.iv_alerts_new_img4 = (ImageView) view.findViewById(R.id.iv_alerts_new_img4);
			holder.tv_alerts_new_title_tag = (TextView) view.findViewById(R.id.tv_alerts_new_title_tag);
			holder.tv_alerts_new_title = (TextView) view.findViewById(R.id.tv_alerts_new_title);
            holder.tv_tag_1 = (TextView) view.findViewById(R.id.tv_tag_1);
            holder.tv_tag_2 = (TextView) view.findViewById(R.id.tv_tag_2);
            holder.tv_tag_3 = (TextView) view.findViewById(R.id.tv_tag_3);
            holder.tv_tag_4 = (TextView) view.findViewById(R.id.tv_tag_4);
            holder.tv_tag_essence = (TextView) view.findViewById(R.id.tv_tag_essence);
			holder.tv_from = (TextView) view.findViewById(R.id.tv_from);
			
			holder.iv_alert_user_heard = (ImageView) view.findViewById(R.id.iv_alert_user_heard);
			holder.tv_alert_user_name = (TextView) view.findViewById(R.id.tv_alert_user_name);
			holder.tv_alert_create_time = (TextView) view.findViewById(R.id.tv_alert_create_time);
			
			holder.ll_alert_comment = (LinearLayout) view.findViewById(R.id.ll_alert_comment);
			holder.iv_alerts_new_comment = (ImageView) view.findViewById(R.id.iv_alerts_new_comment);
			holder.tv_comment_count = (TextView) view.findViewById(R.id.tv_comment_count);
			
			
			holder.ll_come_zan =  (LinearLayout) view.findViewById(R.id.ll_come_zan) ;
			holder.ll_alerts_new_head =  (LinearLayout) view.findViewById(R.id.ll_alerts_new_head) ;
			
			holder.tv_alert_create_name  = (TextView) view.findViewById(R.id.tv_alert_create_name);
			holder.im_newpl  = (ImageView) view.findViewById(R.id.im_newpl);
			holder.im_user  = (ImageView) view.findViewById(R.id.im_user);
			holder.im_talk  = (ImageView) view.findViewById(R.id.im_talk);
			holder.tv_fazi  = (TextView) view.findViewById(R.id.tv_fazi);
			holder.tv_alert_num  = (TextView) view.findViewById(R.id.tv_alert_num);
			holder.tv_com_num  = (TextView) view.findViewById(R.id.tv_com_num);
			holder.im_alert  = (ImageView) view.findViewById(R.id.im_alert);
			holder.tv_alert_name  = (TextView) view.findViewById(R.id.tv_alert_name);
			holder.tv_alert_time  = (TextView) view.findViewById(R.id.tv_alert_time);
			holder.tv_pinglun_nubll  = (TextView) view.findViewById(R.id.tv_pinglun_nubll);
			holder.rl_alerts  = (RelativeLayout) view.findViewById(R.id.rl_alerts);
			holder.rl_alerts_new_head  = (RelativeLayout) view.findViewById(R.id.rl_alerts_new_head);

			holder.ll_alerts_new_msg =(LinearLayout)view. findViewById(R.id.ll_alerts_new_msg);
			holder.tv_alerts_intell_type = (TextView) view.findViewById(R.id.tv_alerts_intell_type);
			holder.tv_alerts_intell_time = (TextView) view.findViewById(R.id.tv_alerts_intell_time);
			holder.tv_alerts_intell_praise = (TextView) view.findViewById(R.id.tv_alerts_intell_praise);




            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        IntelligenceHomeBean.IntelligenceBean intellBean = intelList.get(position);

        // For admin essence posts the title gets a styled badge prefix; the spans cover characters
        // 0 to 3, which is the space, badge character and space of the prefix.
        if("1".equals(intellBean.getAdmin_essence())){

			SpannableString group2 ;
            // An empty or "0" essence_order means the post is not ordered, so it is badged 热 or 精
            // by comment count; any other order value gets the 顶 badge instead.
            if(TextUtils.isEmpty(intellBean.getEssence_order()) || "0".equals(intellBean.getEssence_order())){
				// Example: a comment_number of "50" or more picks 热, and "49" picks 精.
				if(StrUtil.toInt(intellBean.getComment_number())>=50){
					group2 = new SpannableString(" 热 " + intellBean.getTitle());
					group2.setSpan(new BackgroundColorSpan(0xfffb0025), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					group2.setSpan(new RoundedBackgroundSpan(context,R.color.aler_heat,R.color.white), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				}else{
					// This prefix has two trailing spaces, so with a title "abc" the text is " 精
					// abc" and the 0 to 3 spans leave the second space unstyled as a gap before
					// the title.
					group2 = new SpannableString(" 精  " + intellBean.getTitle());
					group2.setSpan(new BackgroundColorSpan(0xffb22323), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					group2.setSpan(new RoundedBackgroundSpan(context,R.color.jing_E64545,R.color.white), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
            }else{
                group2 = new SpannableString(" 顶  " + intellBean.getTitle());
                group2.setSpan(new BackgroundColorSpan(0xff5368a8), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				group2.setSpan(new RoundedBackgroundSpan(context,R.color.aler_top,R.color.white), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

			Drawable drawableb = context.getResources().getDrawable(R.drawable.shape_buten19);
			holder.tv_alerts_new_title.setText(group2);
        }else{
			holder.tv_alerts_new_title.setText(intellBean.getTitle());
		}
		// The img field holds a JSON array of image URLs; an empty field hides both the single
		// image and the picture strip.
		if(TextUtils.isEmpty(intellBean.getImg())){
			holder.iv_alerts_new_img.setVisibility(View.GONE);
			holder.ll_alerts_new_pictures.setVisibility(View.GONE);
		}else {
			ObjectMapper mapper=new ObjectMapper();
			List list ;
			try {
				if (TextUtils.isEmpty(intellBean.getImg())) {
					list = new ArrayList<String>();
					holder.iv_alerts_new_img.setVisibility(View.GONE);
					holder.ll_alerts_new_pictures.setVisibility(View.GONE);
				}else {
					// Jackson parses the text into an ArrayList, and each element is then cast to
					// String as a URL, so the array must contain strings.
					list = mapper.readValue(intellBean.getImg(), ArrayList.class);
					// Zero URLs hides both image areas, one URL shows only the large single image,
					// and two or more switch to the picture strip.
					if (list.size()==0){
						holder.ll_alerts_new_pictures.setVisibility(View.GONE);
						holder.iv_alerts_new_img.setVisibility(View.GONE);
					}
					else if (list.size()==1){
						holder.ll_alerts_new_pictures.setVisibility(View.GONE);
						holder.iv_alerts_new_img.setVisibility(View.VISIBLE);
						GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(0),holder.iv_alerts_new_img,R.drawable.alerts_default);
					}
					else {
						holder.ll_alerts_new_pictures.setVisibility(View.VISIBLE);
						holder.iv_alerts_new_img.setVisibility(View.GONE);
						// With two URLs the third slot is INVISIBLE, not GONE, so it keeps its
						// space and the first two thumbnails stay the same width as in the
						// three-image case.
						if (list.size()==2) {
							holder.iv_alerts_new_img2.setVisibility(View.VISIBLE);
							holder.iv_alerts_new_img3.setVisibility(View.VISIBLE);
							holder.iv_alerts_new_img4.setVisibility(View.INVISIBLE);
							GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(0),holder.iv_alerts_new_img2,R.drawable.alerts_default);
							GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(1),holder.iv_alerts_new_img3,R.drawable.alerts_default);
						}else{
							holder.iv_alerts_new_img2.setVisibility(View.VISIBLE);
							holder.iv_alerts_new_img3.setVisibility(View.VISIBLE);
							holder.iv_alerts_new_img4.setVisibility(View.VISIBLE);
							GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(0),holder.iv_alerts_new_img2,R.drawable.alerts_default);
							GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(1),holder.iv_alerts_new_img3,R.drawable.alerts_default);
							GlideImageUtil.getInstance().glideLoadImage(context,(String) list.get(2),holder.iv_alerts_new_img4,R.drawable.alerts_default);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				holder.iv_alerts_new_img.setVisibility(View.GONE);
				holder.ll_alerts_new_pictures.setVisibility(View.GONE);
			}

		}

		// These defaults are set on every bind; the type 3 branch below hides the creator name and
		// comment count again.
		holder.tv_alert_create_name.setVisibility(View.VISIBLE);
		holder.tv_alert_create_name.setText(intellBean.getUser_name());
		holder.im_newpl.setVisibility(View.GONE);

		

		holder.tv_comment_count.setVisibility(View.VISIBLE);
		holder.ll_alerts_new_msg.setVisibility(View.GONE);


			try {
				// Example: comment_number "12" shows "12条评论", and an empty value shows "0条评论".
				if(!TextUtils.isEmpty(intellBean.getComment_number())){
					holder.tv_comment_count.setText(intellBean.getComment_number()+"条评论");
				}else{
					holder.tv_comment_count.setText("0条评论");
				}

				// The last comment's create_time is read as Unix seconds; without it the time view
				// is blanked and INVISIBLE, so it keeps its layout space.
				if(intellBean.getLast_post_comment()==null || TextUtils.isEmpty(intellBean.getLast_post_comment().getCreate_time())) {
					holder.tv_alert_create_time.setText("");
					holder.tv_alert_create_time.setVisibility(View.INVISIBLE);
				} else {
					holder.tv_alert_create_time.setVisibility(View.VISIBLE);
					// The seconds are multiplied by 1000 for Tools.CountTime, e.g. "1500" becomes
					// 1500000 ms; a non-numeric value throws and is swallowed by the empty catch,
					// leaving the count text already set.
					holder.tv_alert_create_time.setText(Tools.CountTime(Long.parseLong(intellBean.getLast_post_comment().getCreate_time())*1000));
				}
			}catch (Exception e){
			}

		
		
		// Type 1 hides the avatar header and shows the source station title with tv_fazi.
		if (type == 1) {
			holder.ll_alerts_new_head.setVisibility(View.GONE);
			holder.ll_come_zan.setVisibility(View.VISIBLE);
			holder.tv_fazi.setVisibility(View.VISIBLE);
			holder.tv_from.setText(intellBean.getStation_title());

		}else if(type == 3){
			holder.ll_alerts_new_head.setVisibility(View.GONE);
			holder.ll_come_zan.setVisibility(View.GONE);
			holder.tv_fazi.setVisibility(View.GONE);
			holder.tv_from.setText(intellBean.getStation_title());
			holder.tv_comment_count.setVisibility(View.GONE);
			holder.ll_alerts_new_msg.setVisibility(View.VISIBLE);
			holder.tv_alert_create_name.setVisibility(View.GONE);
			// The label's background is a GradientDrawable, and its fill colour is changed per row
			// by category.
			GradientDrawable myGrad = (GradientDrawable)holder.tv_alerts_intell_type.getBackground();
			// A common_type of "1" shows the 情报 label in score_time colour; null or any other
			// value shows 前瞻 in score_yellow_bg.
			if (intellBean.getCommon_type() !=null&&intellBean.getCommon_type().equals("1")){//1情报
				holder.tv_alerts_intell_type.setText("情报");
				myGrad.setColor(context.getResources().getColor(R.color.score_time));
			}else {
				holder.tv_alerts_intell_type.setText("前瞻");
				myGrad.setColor(context.getResources().getColor(R.color.score_yellow_bg));
			}
			holder.tv_alerts_intell_praise.setText(intellBean.getLike_num()+"赞");
			// create_time is a "yyyy-MM-dd HH:mm:ss" string; Tools.date2TimeStamp turns it into a
			// timestamp string that is parsed and multiplied by 1000, so it is treated as seconds.
			holder.tv_alerts_intell_time.setText(Tools.CountTime(Long.parseLong(Tools.date2TimeStamp(intellBean.getCreate_time(),"yyyy-MM-dd HH:mm:ss"))*1000));
		}else{
			holder.ll_alerts_new_head.setVisibility(View.VISIBLE);
			GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,intellBean.getUser_img(),holder.iv_alert_user_heard);
			holder.tv_fazi.setVisibility(View.GONE);
			// Badge precedence is is_top "1" first, then 50 or more comments, then is_essence "1",
			// else no badge.
			if("1".equals(intellBean.getIs_top())) {
				// The white-on-white spans keep the width of the three-character prefix but show
				// no glyphs against a white background, while tv_alerts_new_title_tag displays the
				// coloured badge text.
				SpannableString group2 = new SpannableString(" 顶 " + intellBean.getTitle());
				group2.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.tv_alerts_new_title.setText(group2);
				holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
				holder.tv_alerts_new_title_tag.setText(" 顶 ");
				holder.tv_alerts_new_title_tag.setTextColor(0xff5368a8);
				holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_blue);
			}else{
				if(StrUtil.toInt(intellBean.getComment_number())>=50){
					SpannableString group2 = new SpannableString(" 热 " + intellBean.getTitle());
					group2.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					holder.tv_alerts_new_title.setText(group2);
					holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
					holder.tv_alerts_new_title_tag.setText(" 热 ");
					holder.tv_alerts_new_title_tag.setTextColor(0xfffb0025);
					holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_red);
				}else if ("1".equals(intellBean.getIs_essence())) {
					SpannableString group2 = new SpannableString( " 精 " + intellBean.getTitle());
					group2.setSpan(new BackgroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					group2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					holder.tv_alerts_new_title.setText(group2);
					holder.tv_alerts_new_title_tag.setVisibility(View.VISIBLE);
					holder.tv_alerts_new_title_tag.setText(" 精 ");
					holder.tv_alerts_new_title_tag.setTextColor(0xffb22323);
					holder.tv_alerts_new_title_tag.setBackgroundResource(R.drawable.shape_textview_red2);
				}else{
					// The plain title has no prefix, and the tag view is GONE so a recycled row
					// shows no stale badge.
					holder.tv_alerts_new_title.setText(intellBean.getTitle());
					holder.tv_alerts_new_title_tag.setVisibility(View.GONE);
				}

			}
		}
		// Runs after every branch, so even type 1, which set it VISIBLE, ends with ll_come_zan
		// hidden.
		holder.ll_come_zan.setVisibility(View.GONE);
		
        return view;
    }



	/**
	 * 给TextView设置内容
	 *
	 */
	private void setTagView(TextView view, String content) {
		// Treats the literal text "null" like an empty value and hides the view; any other text is
		// shown.
		if (!TextUtils.isEmpty(content) && !"null".equals(content)) {

			view.setVisibility(View.VISIBLE);
			view.setText(content);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * One per inflated row, kept as the row view's tag; each field is filled in getView's inflate
	 * branch.
	 */
	class ViewHolder {
		TextView tv_alerts_new_title_tag;//文章标签
		TextView tv_alerts_new_title;//文章标题
		ImageView iv_alerts_new_img;//文章图片
		LinearLayout ll_alerts_new_pictures;//图片布局
		ImageView iv_alerts_new_img2;
		ImageView iv_alerts_new_img3;
		ImageView iv_alerts_new_img4;


		TextView tv_tag_1;//标签1
        TextView tv_tag_2;//标签2
        TextView tv_tag_3;//标签3
        TextView tv_tag_4;//标签4
        TextView tv_tag_essence;//精华标签

        TextView tv_tag_team;
        TextView tv_from;//来源信息

        ImageView iv_alert_user_heard;//用户头像
		TextView tv_alert_user_name;//用户名称
		TextView tv_alert_create_time;//最新评论时间
		
		ImageView iv_alerts_new_comment;//评论
		LinearLayout ll_alert_comment;
		TextView tv_comment_count;//评论数量
		LinearLayout ll_come_zan;
		LinearLayout ll_alerts_new_head;

		TextView  tv_alert_create_name;
		ImageView im_newpl;
		ImageView im_user;
		ImageView im_talk;
		TextView  tv_fazi;
		TextView  tv_alert_num;
		TextView  tv_com_num;
		TextView  tv_alert_name;
		TextView  tv_alert_time;
		TextView  tv_pinglun_nubll;
		TextView  tv_alerts_intell_type;
		TextView  tv_alerts_intell_time;
		TextView  tv_alerts_intell_praise;//点赞
		ImageView  im_alert;
		RelativeLayout  rl_alerts;
		RelativeLayout  rl_alerts_new_head;
		LinearLayout ll_alerts_new_msg;
	}


	private void setTopState(boolean isTop, int position) {
		// Re-renders the list after a pin change; the bean is read but not altered here.
		IntelligenceHomeBean.IntelligenceBean alertBean = intelList.get(position);

		notifyDataSetChanged();

	}


	private void setZanState(boolean isZan, int position) {
		// Stores 1 for liked and 0 for not liked on the bean at position, then redraws so the row
		// reflects it.
		IntelligenceHomeBean.IntelligenceBean alertBean = intelList.get(position);
		if (isZan) {
			alertBean.setPost_good(1);
		}else {
			alertBean.setPost_good(0);
		}

		notifyDataSetChanged();

	}

	private void setCollectState(boolean isCollect, IntelligenceHomeBean.IntelligenceBean alertBean) {
		// Same as setZanState but takes the bean directly, so it works even if the list has been
		// reordered since the request started.
		if (isCollect) {
			alertBean.setPost_collect(1);
		}else {
			alertBean.setPost_collect(0);
		}

		notifyDataSetChanged();
	}

	/**
	 * 置顶
	 * @param position 项位置
	 */
	private void Alerts_usetop(final int position) {
		// Sends a pin request for the post at position; the waiting tip is shown before the
		// checks, and the method returns without a request if no user is logged in or the post has
		// no id.
		final IntelligenceHomeBean.IntelligenceBean alertBean = intelList.get(position);

		Tips.showWaitingTips((Activity)context);

		JSONObject params = new JSONObject();

		try {
			if (TextUtils.isEmpty(PersonSharePreference.getUserLogInId())){
				//没有登录
				return;
			}
			params.put("user_id",PersonSharePreference.getUserLogInId());

			if (!TextUtils.isEmpty(alertBean.getId())) {
				params.put("alerts_id",alertBean.getId());
			}else {
				return;
			}

		}catch (Exception e){
			e.printStackTrace();
		}

		VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.ALERTS_USETOP);
		task.initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try{
					ObjectMapper objectMapper = new ObjectMapper();

					AlertBaseBean alertBaseBean = objectMapper.readValue(result, AlertBaseBean.class);
					// Success needs msg_code "9004" and status 1; any other code, or 9004 with
					// another status, shows the 操作失败 tip.
					if ("9004".equals(alertBaseBean.getMsg_code())) {

						if (alertBaseBean.getStatus() != 1) {//置顶不成功
							Tips.showTips((Activity)context, "操作失败");
						}
					}else {
						Tips.showTips((Activity)context, "操作失败");
					}

				}catch(Exception e){
					e.printStackTrace();
				}finally {
					// The finally block hides the waiting tip even when parsing the response
					// throws.
					Tips.hiddenWaitingTips((Activity) context);
				}

			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity) context);
			}
		});

	}

	/**
	 * 给情报点赞
	 * @param position
	 */
	private void Alerts_Addgood(final  int position) {

		// Posts a like toggle for the post at position to CIRCLE_addPostCollection.
		final IntelligenceHomeBean.IntelligenceBean intellDataBean  = intelList.get(position);

		Tips.showWaitingTips(((Activity) context));

		JSONObject params = new JSONObject();
		try {
			params.put("posts_id",intellDataBean.getId());
			params.put("user_id",PersonSharePreference.getUserLogInId());
		}catch (Exception e) {
		}
		VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.CIRCLE_addPostCollection);
		task.initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					// Only a "9004" reply flips the local like flag: a post_good of 1 becomes 0,
					// and any other value becomes 1; the server's msg is shown whatever the code.
					if ("9004".equals(jsonObject.optString("msg_code"))) {
						setZanState(intellDataBean.getPost_good() != 1, position);
					}
					Tips.showTips((Activity) context, jsonObject.optString("msg"));
				}catch (Exception e) {
					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips((Activity) context);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(((Activity) context));
			}
		});
	}

	/**
	 * 给情报收藏
	 * @param position
	 */
	private void Alerts_Addcollect(final  int position) {

		// Posts a collect toggle for the post at position.
		final IntelligenceHomeBean.IntelligenceBean intellDataBean  = intelList.get(position);

		Tips.showWaitingTips(((Activity) context));

		JSONObject params = new JSONObject();
		try {
			params.put("posts_id",intellDataBean.getId());
			params.put("user_id",PersonSharePreference.getUserLogInId());
		}catch (Exception e) {
		}

		VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.CIRCLE_ADDCOLLECTION);
		task.initPOST(params, true, new DataTaskListener() {
			@Override
			public void success(String result) {

				try {
					JSONObject jsonObject = new JSONObject(result);
					// The collect flag is flipped on any parsed reply, whatever its code: a
					// post_collect of 1 becomes 0, and any other value becomes 1.
					setCollectState(intellDataBean.getPost_collect() != 1, intellDataBean);

					//显示收藏提示信息
					Tips.showTips((Activity)context,jsonObject.getString("msg"));

				}catch (Exception e){
					e.printStackTrace();
				}


				// This sits outside the try, so the tip is hidden even if parsing fails.
				Tips.hiddenWaitingTips(((Activity) context));

			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips(((Activity) context));

				// On a failed request the error message is shown as the tip.
				Tips.showTips((Activity)context, error.getMessage());
			}
		});

	}

	/**
	 * 分享情报
	 * @param position
	 */
	private void getShareTask(final  int position) {

		// Asks the server for share content for the post at position, then opens ShareActivity
		// with it.
		final IntelligenceHomeBean.IntelligenceBean alertBean = intelList.get(position);
		Tips.showWaitingTips(((Activity) context));

		JSONObject params = new JSONObject();
		try {
			params.put("user_id", PersonSharePreference.getUserLogInId());
			params.put("posts_id",alertBean.getId());
			
		}catch (Exception e) {
		}

		VolleyTask task = new VolleyTask( context, AppIntefaceUrlConfig.CIRCLE_station_share);
		// This call passes no boolean flag, unlike the other requests in this adapter.
		task.initPOST(params, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					JSONObject jsonObject = new JSONObject(result);

					ShareDataBean shareDataBean = new ShareDataBean();
					// The reply's share, title, summary and images keys fill the share bean;
					// optString gives "" for a missing key, so the screen still opens.
					shareDataBean.setShare_http_url(jsonObject.optString("share"));
					shareDataBean.setShare_title(jsonObject.optString("title"));
					shareDataBean.setShare_text(jsonObject.optString("summary"));

					shareDataBean.setShare_image_url(jsonObject.optString("images"));
					shareDataBean.setShare_status_alerts_id(alertBean.getId());
					shareDataBean.setShare_status_match_id("");
					// Share type "3" goes with the alerts id; the match and user ids are left
					// empty.
					shareDataBean.setShare_status_type("3");
					shareDataBean.setShare_status_user_id("");
					ShareActivity.show((Activity)context, shareDataBean, alertBean.getId(), true);
				} catch (Exception e) {

					e.printStackTrace();
				} finally {
					Tips.hiddenWaitingTips((Activity) context);
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.hiddenWaitingTips(((Activity) context));
			}
		});



	}

    /**
     * 评论
     */
    private void setComment(IntelligenceHomeBean.IntelligenceBean intellBean) {
        // A logged-in user goes straight to AReplyActivity for this post; otherwise the login
        // screen opens first.
        if (PersonSharePreference.isLogInState(context)) {//已经登陆了
			AReplyActivity.show((Activity) context, intellBean.getId(), true);

        } else {//没有登陆
            LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
							AReplyActivity.show((Activity) context, intellBean.getId(), true);
                        }
                    });

                }

                @Override
                public void onFail() {

                }
            });
        }
    }
}
