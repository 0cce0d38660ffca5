/*
 * Binds comment records to the rows of a list. Each row shows the author, avatar, time, support
 * count, an optional picture, an optional quoted comment and the body text, with a leading
 * "@nickname" colored when the record has an interaction target. setData replaces the backing list
 * and refreshes, and getView reuses recycled rows through ViewHolder tags before filling every
 * view from the record at that position. Tapping the avatar opens a profile page for the comment's
 * user, and tapping the menu icon sends a Message to the constructor's Handler, after a login
 * prompt if the user is logged out.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.bean.ADetailListBean;
import com.braravex.zqmf.activity.mine.MinemypageActivity;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

public class ScroeDetailCommentsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private Handler handler;

	/**
	 * Both tap listeners cast the context to Activity, so it must be an Activity; menu taps reach
	 * the handler through dispatchMessage, so handleMessage runs at once on the clicking thread
	 * rather than being queued.
	 */
	public ScroeDetailCommentsAdapter(Context context, Handler handler) {

		inflater = LayoutInflater.from(context);
		this.handler = handler;
		this.context = context;
	}

	private ArrayList<ADetailListBean> list = new ArrayList<ADetailListBean>();
	private boolean isSuperUser = false;

	/**
	 * A non-empty list is kept by reference and not copied, so later changes the caller makes to
	 * it appear after the next refresh; an empty list instead clears whichever list is currently
	 * held.
	 */
	public void setData(ArrayList<ADetailListBean> list) {
		if (list.size() > 0) {
			this.list = list;
		} else {
			this.list.clear();
		}
		notifyDataSetChanged();
	}

	public void setIsSuperUser(boolean isSuperUser) {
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
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		
		final ADetailListBean bean = list.get(position);
		// Only a freshly inflated row looks up its children; a recycled row gets them back from
		// the tag set here.
		if (convertView == null) {
			holder = new ViewHolder();
			
			convertView = inflater.inflate(R.layout.msg_attention_detail_item_old, null);
			
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.citeName = (TextView) convertView.findViewById(R.id.cite_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.citeText = (TextView) convertView.findViewById(R.id.cite);
			holder.supportText = (TextView) convertView.findViewById(R.id.praise_count);
			holder.contentText = (TextView) convertView.findViewById(R.id.content);
			holder.headImg = (ImageView) convertView.findViewById(R.id.head_img);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.headIcon = (ImageView) convertView.findViewById(R.id.head_icon);
			holder.praiseLayout = (LinearLayout) convertView.findViewById(R.id.praise_layout);
			holder.deleteLayout = (LinearLayout) convertView.findViewById(R.id.delete_layout);

			holder.blackLayout = (LinearLayout) convertView.findViewById(R.id.black_layout);
			holder.originalLayout = (LinearLayout) convertView.findViewById(R.id.original_layout);
			holder.tv_pl_praise = (TextView) convertView.findViewById(R.id.tv_pl_praise);
			holder.iv_user_menu = (ImageView) convertView.findViewById(R.id.iv_user_menu);
			holder.iv_floor_hot = (ImageView) convertView.findViewById(R.id.iv_floor_hot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageView image = holder.image;
        StringBuffer sb = new StringBuffer();
        // Stays 0 when there is no interaction nickname, so the color span then covers no
        // characters.
        int headLength = 0;	

        ADetailListBean.CommentBean comment_interaction = bean.getComment_interaction();
        if(comment_interaction != null
                ){

            if(!TextUtils.isEmpty(comment_interaction.getNick_name())){
                sb.append("@"+comment_interaction.getNick_name());
                headLength = sb.length();
            }else {
                sb.append("");
            }
        }
        if(!TextUtils.isEmpty(bean.getImg())){
            holder.image.setVisibility(View.VISIBLE);
            // The view is sized before the load starts, so the picture uses the record's width and
            // height, scaled down to fit the screen.
            mathImageWH(holder.image, StrUtil.toInt(bean.getImg_width()), StrUtil.toInt(bean.getImg_height()));
			GlideImageUtil.getInstance().glideLoadImage(context, bean.getImg(),holder.image, R.drawable.team_error_icon);
        }else{
            holder.image.setVisibility(View.GONE);
        }

       sb.append(" "+bean.getContent());
		holder.contentText.setText(setTextColor(sb.toString(), 0, headLength));

		holder.nameText.setText(bean.getNick_name());
		// create_time is parsed as seconds and multiplied by 1000 to give milliseconds, so 60
		// becomes 60000.
		holder.timeText.setText(Tools.CountTime(Long.parseLong(bean.getCreate_time())*1000));
		holder.supportText.setText(bean.getGood_count());
		
		GlideImageUtil.getInstance().glideLoadImageDefaultHeard(context,bean.getAvater(), holder.headImg);
		holder.headImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MinemypageActivity.show((Activity) context, 2,bean.getUser_id()+"");
			}
		});
		
		// The quote block is shown, and its name and text set, only when the cited content is
		// non-empty.
		if(bean.getCite().getContent().equals("")){
			holder.originalLayout.setVisibility(View.GONE);
		}else{
			holder.originalLayout.setVisibility(View.VISIBLE);
			ADetailListBean.CiteBean cite = bean.getCite();
			holder.citeName.setText(cite.getNick_name()+"："); 
			holder.citeText.setText(cite.getContent());
		}
		
		if(bean.getOpen_market().equals("1")){
			holder.headIcon.setVisibility(View.VISIBLE);
		}else{
			holder.headIcon.setVisibility(View.GONE);
		}
		
		if(bean.getStop().equals("1")){
			holder.iv_floor_hot.setVisibility(View.VISIBLE);
		}else{
			holder.iv_floor_hot.setVisibility(View.GONE);
		}
		
		holder.iv_user_menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// When logged out, the message is sent only after a successful login; a failed
				// login sends nothing.
				if(!PersonSharePreference.isLogInState(context)){
					LoginActivity.show((Activity) context, new LoginActivity.LoginCallback() {
						
						@Override
						public void success() {
							Message msg = new Message();
							// what carries the row position, arg1 is 99 and obj is the tapped
							// icon, so the handler can find both the record and the view.
							msg.what = position;
							msg.arg1 = 99;
							msg.obj = v;
							handler.dispatchMessage(msg);
						}
						
						@Override
						public void onFail() {
							
						}
					});
				}else{
					Message msg = new Message();
					msg.what = position;
					msg.arg1 = 99;
					msg.obj = v;
					handler.dispatchMessage(msg);
				}
			}
		});
		
		return convertView;
	}

	// 在这里变换文字的颜色
    private SpannableString setTextColor(String text, int start, int end){
        //使用span处理以后的文字
        SpannableString spannableString = new SpannableString(text);
        //修改spannableString的内容
        ForegroundColorSpan span = new ForegroundColorSpan(StrUtil.strToColor("#D08687"));
        //修改的范围
        spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    
    // 设置图片的宽高
    private void mathImageWH(ImageView image,int initialWidth,int initialHeight){
        // Widths above the screen width minus 30 pixels are cut to that limit, and the height is
        // scaled by the same ratio. On a 1080-pixel screen the limit is 1050, so 2100 by 1000
        // becomes 1050 by 500, while 800 by 600 is used unchanged.
        int maxWidth = DeviceUtil.getScreenPixelsWidth() - 30;
        ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        if((float)maxWidth < (float)initialWidth) {
            float mathWidth = (float)maxWidth / (float)initialWidth;
            layoutParams.width = maxWidth;
            layoutParams.height = (int)((float)initialHeight * mathWidth);
        } else {
            layoutParams.width = initialWidth;
            layoutParams.height = initialHeight;
        }

        image.setLayoutParams(layoutParams);
    }

	/**
	 * Caches the child views of one inflated row; it is stored as the row's tag so getView skips
	 * findViewById on reuse.
	 */
	class ViewHolder {
		TextView nameText;
		TextView timeText;
		TextView citeText;
		TextView citeName;
		TextView supportText;
		TextView tv_pl_praise;
		TextView contentText;
		ImageView image;
		ImageView headImg;
		ImageView headIcon;
		ImageView iv_user_menu;
		ImageView iv_floor_hot;
		
		LinearLayout praiseLayout;
		LinearLayout deleteLayout;
		LinearLayout blackLayout; 
		LinearLayout originalLayout; 
		
		
	}

}
