/*
 * Builds a horizontal strip of tabs inside the container inflated from tabs_view, each tab an icon
 * over a title. Both setTitles overloads inflate one tab_item_view per title, give it an equal
 * share of the screen width and tag it with its index. A click asks the registered listener first
 * and moves the highlight only when the listener returns true. setActionTab applies the highlight
 * by marking one child's icon selected and recolouring every title. The title, icon and badge
 * fields are overwritten for each item, so after a build they point at the last tab's views.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * 带图标
 */
public class TabsImageView extends LinearLayout {
	
	/**
	 * Container the tabs are appended to; the indices used by setActionTab are child positions
	 * here, so replacing it through setLayout changes which children get highlighted.
	 */
	private LinearLayout layout;
	
	private TextView tv_title;
	private ImageView iv_icon;
	private ImageView iv_new;
	
	private TabsViewOnClickLinstener mListener;

	public TabsImageView(Context context) {
		super(context);
		initview();
	}

	public TabsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}
	
	private void initview(){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view, this,true);
		layout = (LinearLayout)view.findViewById(R.id.layout);
	}
	
	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
		this.mListener = listener;
	}
	
	/**
	 * Appends without clearing, so a second call adds a second set of tabs and shifts the indices.
	 * mImageIds must be at least as long as titles. Example: on a 1080-pixel-wide screen with 4
	 * titles each tab is 270 pixels wide; an empty array adds nothing and divides by nothing.
	 */
	public void setTitles(String[] titles, int[] mImageIds, final int focus_color, final int unfocus_color){
		for(int i=0; i<titles.length; i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_view, null);
			tv_title = (TextView)item.findViewById(R.id.textview);
			iv_icon = (ImageView)item.findViewById(R.id.imageview);
			iv_new = (ImageView)item.findViewById(R.id.iv_red);
			
			tv_title.setText(titles[i]);
			iv_icon.setImageResource(mImageIds[i]);
			// The badge view is tagged with its index, but its visibility is left as inflated.
			iv_new.setTag(i);
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.length, LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// With no listener registered, a click neither notifies anyone nor changes the
					// highlight.
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						boolean state = mListener.onClick(i);
						// A false return vetoes the switch, leaving the previously highlighted tab
						// as it was.
						if(!state){
							return;
						}
						setActionTab(i,focus_color,unfocus_color);
					}
				}
			});
			layout.addView(item);
		}
	}
	
	/**
	 * Same steps as the resource-id overload, except each icon is a StateListDrawable, so the
	 * selected flag set in setViewState can swap its image.
	 */
	public void setTitles(String[] titles, StateListDrawable[] mImageIds, final int focus_color, final int unfocus_color){
		for(int i=0; i<titles.length; i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_view, null);
			tv_title = (TextView)item.findViewById(R.id.textview);
			iv_icon = (ImageView)item.findViewById(R.id.imageview);
			iv_new = (ImageView)item.findViewById(R.id.iv_red);
			
			tv_title.setText(titles[i]);
			iv_icon.setImageDrawable(mImageIds[i]);
			iv_new.setTag(i);
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.length, LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						boolean state = mListener.onClick(i);
						if(!state){
							return;
						}
						setActionTab(i,focus_color,unfocus_color);
					}
				}
			});
			layout.addView(item);
		}
	}
	
	/**
	 * Indices past the end clamp to the last tab, e.g. idx 5 with 3 tabs selects tab 2; with no
	 * tabs idx becomes -1 and the loop does nothing. A negative idx leaves every tab unfocused.
	 * Both colours are resource ids, resolved in setViewState.
	 */
	public void setActionTab(int idx, int focus_color, int unfocus_color){
		if(idx>=layout.getChildCount()){
			idx = layout.getChildCount()-1;
		}
		for(int i=0; i<layout.getChildCount(); i++){
			View view = layout.getChildAt(i);
			if(i==idx){
				setViewState(view, true,focus_color,unfocus_color);
			}else{
				setViewState(view, false,focus_color,unfocus_color);
			}
		}
	}
	
	private void setViewState(View view, boolean focus,int focus_color,int unfocus_color){
		Logger.i("focus="+focus+";focus_color="+focus_color+";unfocus_color="+unfocus_color);
		TextView title = (TextView)view.findViewById(R.id.textview);
		ImageView icon = (ImageView)view.findViewById(R.id.imageview);
		if(focus){
			icon.setSelected(true);
			title.setTextColor(getContext().getResources().getColor(focus_color));
		}else{
			title.setTextColor(getContext().getResources().getColor(unfocus_color));
			icon.setSelected(false);
		}
	}

	public LinearLayout getLayout() {
		return layout;
	}



	public void setLayout(LinearLayout layout) {
		this.layout = layout;
	}



	public TextView getTv_title() {
		return tv_title;
	}



	public void setTv_title(TextView tv_title) {
		this.tv_title = tv_title;
	}



	public ImageView getIv_icon() {
		return iv_icon;
	}



	public void setIv_icon(ImageView iv_icon) {
		this.iv_icon = iv_icon;
	}



	public ImageView getIv_new() {
		return iv_new;
	}



	public void setIv_new(ImageView iv_new) {
		this.iv_new = iv_new;
	}



	/**
	 * Returning false from onClick keeps the current selection.
	 */
	public interface TabsViewOnClickLinstener{
		public boolean onClick(int tabIndex);
	}
}
