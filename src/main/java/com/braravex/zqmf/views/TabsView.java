/*
 * Builds a horizontal row of text tabs, each inflated from tabs_view_item with a title and a line
 * view that marks the selected tab. Each setTitles overload adds one item per entry, sizes it as a
 * share of the screen width and tags it with its index. Each item's click first highlights the tab
 * through a setActionTab overload and then tells the listener. Highlighting walks every child of
 * the shared container, so tab indices are child positions. Only the first two overloads clear
 * earlier items, and only some select tab 0 after building; the title, line and badge fields end
 * up pointing at the last item built.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;

import java.util.ArrayList;

public class TabsView extends LinearLayout {
	
	/**
	 * Holds the tab items; indices passed to setActionTab are positions in this layout.
	 */
	private LinearLayout layout;
	private TextView tv_title;
	private View v_line;
	private TabsViewOnClickLinstener mListener;
	private ImageView im_new;

	public TabsView(Context context) {
		super(context);
		initview();
	}

	public TabsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}
	
	private void initview(){
		View view = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view, this, true);
		layout = (LinearLayout)view.findViewById(R.id.layout);
	}
	
	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
		this.mListener = listener;
	}
	
	/**
	 * Example: 3 titles on a 1080-pixel screen give 360-pixel items. fillLint stretches the line
	 * view over the whole item, and a lineBackground of 0 or less keeps the inflated background.
	 * Ends by selecting tab 0.
	 */
	public void setTitles(ArrayList<String> titles, boolean fillLint, final int lineBackground, final int focus_color, final int unfocus_color){
		// This overload and the next clear old items first; the others append to whatever is
		// already there.
		layout.removeAllViews();
		for(int i=0; i<titles.size(); i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			tv_title = (TextView)item.findViewById(R.id.title);
			tv_title.setText(titles.get(i));
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.size(), LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}
			if(lineBackground>0){
				v_line.setBackgroundResource(lineBackground);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Unlike TabsImageView, the listener cannot veto: the highlight moves before
					// it is told, and with no listener nothing happens.
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						setActionTab(i,focus_color,unfocus_color);
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
		setActionTab(0,focus_color,unfocus_color);
	}
	
	/**
	 * 
	 * @param titles
	 * @param fillLint
	 * @param lineBackground
	 * @param focus_color
	 * @param unfocus_color
	 * @param height 指定tab页底部线条高度
	 */
	public void setTitles(ArrayList<String> titles, boolean fillLint, final int lineBackground, final int focus_color, final int unfocus_color, final int height){
		layout.removeAllViews();
		for(int i=0; i<titles.size(); i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			tv_title = (TextView)item.findViewById(R.id.title);
			tv_title.setText(titles.get(i));
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.size(), LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}else{
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
				p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, v_line.getId());
				v_line.setLayoutParams(p2);
			}
			if(lineBackground>0){
				v_line.setBackgroundResource(lineBackground);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						setActionTab(i,focus_color,unfocus_color);
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
	}
	/**
	 * 多余的情况用一个布局隐藏
	 * @param titles
	 * @param htPosition 多余的情况不显示的下标
	 * @param fillLint
	 * @param lineBackground
	 * @param focus_color
	 * @param unfocus_color
	 */
	public void setTitles(ArrayList<String> titles,int htPosition, boolean fillLint, final int lineBackground, final int focus_color, final int unfocus_color){
		for(int i=0; i<titles.size(); i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/(titles.size()-1), LayoutParams.MATCH_PARENT);
			tv_title = (TextView)item.findViewById(R.id.title);
			tv_title.setText(titles.get(i));
			if(htPosition==i){
				item.setVisibility(View.GONE);
			}
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}
			if(lineBackground>0){
				v_line.setBackgroundResource(lineBackground);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						setActionTab(i,focus_color,unfocus_color);
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
		setActionTab(0,focus_color,unfocus_color);
	}
	
	
	/**
	 * newFlags needs an entry for every title; an entry above 0 shows the im_new badge on that
	 * tab, and any other value hides it. Appends without clearing and leaves the selection to the
	 * caller.
	 */
	public void setTitles(ArrayList<String> titles, ArrayList<Integer> newFlags,boolean fillLint, final int lineBackground, final int focus_color, final int unfocus_color,final int height){
		for(int i=0; i<titles.size(); i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			tv_title = (TextView)item.findViewById(R.id.title);
			im_new = (ImageView)item.findViewById(R.id.im_new);
			tv_title.setText(titles.get(i));
			// The Integer is unboxed here, so a null entry throws NullPointerException.
			if(newFlags.get(i)>0){
				im_new.setVisibility(View.VISIBLE);
			}else{
				im_new.setVisibility(View.GONE);
			}
			
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.size(), LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}else{
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
				p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, v_line.getId());
				v_line.setLayoutParams(p2);
			}
			if(lineBackground>0){
				v_line.setBackgroundResource(lineBackground);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						setActionTab(i,focus_color,unfocus_color);
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
	}
	
	/**
	 * Minimal variant with no line background or colours, so clicks go through setActionTab(int),
	 * which uses the fixed tabs_focus_color and tabs_unfocus_color resources. No tab is selected
	 * after building.
	 */
	public void setTitles(ArrayList<String> titles, boolean fillLint){
		for(int i=0; i<titles.size(); i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			tv_title = (TextView)item.findViewById(R.id.title);
			tv_title.setText(titles.get(i));
			LayoutParams p = new LayoutParams(DeviceUtil.getScreenPixelsWidth()/titles.size(), LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						setActionTab(i);
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
	}
	
	/**
	 * Icon-only tabs: the title text is emptied and the drawable is shown above it. Items share
	 * 90% of the screen width, e.g. 1080 * 0.9 / 4 = 243 pixels. unfocusTitles must be at least as
	 * long as focusTitles, because selection indexes both arrays by child position.
	 */
	public void setTitles(Drawable[] focusTitles, boolean fillLint, final int lineBackground, final int focus_color, final int unfocus_color,final Drawable[] unfocusTitles){
		for(int i=0; i<focusTitles.length; i++){
			final View item = LayoutInflater.from(getContext()).inflate(R.layout.tabs_view_item, null);
			tv_title = (TextView)item.findViewById(R.id.title);
			tv_title.setText("");
			// setCompoundDrawables draws with each drawable's own bounds, so the bounds are set
			// first; without them the icon would have no size.
			focusTitles[i].setBounds(0, 0, focusTitles[i].getMinimumWidth(), focusTitles[i].getMinimumHeight());
			tv_title.setCompoundDrawables(null, focusTitles[i], null, null);
			int width = (int) (DeviceUtil.getScreenPixelsWidth()*0.9/focusTitles.length);
			Logger.i("----------width----->"+width);
			LayoutParams p = new LayoutParams(width, LayoutParams.MATCH_PARENT);
			p.gravity = Gravity.CENTER;
			item.setLayoutParams(p);
			item.setTag(i);
			
			v_line = item.findViewById(R.id.line);
			if(fillLint){
				RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				v_line.setLayoutParams(p2);
			}
			if(lineBackground>0){
				v_line.setBackgroundResource(lineBackground);
			}
			item.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					if(mListener!=null){
						int i = StrUtil.toInt(item.getTag().toString());
						//最后一个标签不切换选中状态
						if(i!=(unfocusTitles.length-1)){
							setActionTab(i,unfocusTitles,focusTitles);
						}
						mListener.onClick(i);
					}
				}
			});
			layout.addView(item);
		}
		// Tab 0 starts selected; with the arguments in this order, setActionTab draws the selected
		// tab from unfocusTitles and the others from focusTitles.
		setActionTab(0,unfocusTitles,focusTitles);
	}
	
	/**
	 * Clamps idx the same way as the colour overload, then applies the fixed colour resources to
	 * every child.
	 */
	public void setActionTab(int idx){
		if(idx>=layout.getChildCount()){
			idx = layout.getChildCount()-1;
		}
		for(int i=0; i<layout.getChildCount(); i++){
			View view = layout.getChildAt(i);
			if(i==idx){
				setViewState(view, true);
			}else{
				setViewState(view, false);
			}
		}
	}
	
	/**
	 * Draws the child at idx with selectedTitles[idx] and shows its line; every other child gets
	 * titles[i] and a hidden line. Both arrays are indexed by child position, so each needs at
	 * least as many entries as the container has children, or ArrayIndexOutOfBoundsException is
	 * thrown.
	 */
	public void setActionTab(int idx,Drawable[] selectedTitles, Drawable[] titles){
		if(idx>=layout.getChildCount()){
			idx = layout.getChildCount()-1;
		}
		for(int i=0; i<layout.getChildCount(); i++){
			View view = layout.getChildAt(i);
			TextView title = (TextView)view.findViewById(R.id.title);
			View line = view.findViewById(R.id.line);
			if(i==idx){
				selectedTitles[i].setBounds(0, 0, selectedTitles[i].getMinimumWidth(), selectedTitles[i].getMinimumHeight());
				title.setCompoundDrawables(null, selectedTitles[i], null, null);
				line.setVisibility(View.VISIBLE);
			}else{
				titles[i].setBounds(0, 0, titles[i].getMinimumWidth(), titles[i].getMinimumHeight());
				title.setCompoundDrawables(null, titles[i], null, null);
				line.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	/**
	 * An idx beyond the last child clamps to it (5 with 3 tabs gives 2); a negative idx unfocuses
	 * every tab. Both colours are resource ids.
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
	
	/**
	 * The line uses INVISIBLE rather than GONE, so it keeps its space and the item does not change
	 * size when the selection moves.
	 */
	private void setViewState(View view, boolean focus){
		TextView title = (TextView)view.findViewById(R.id.title);
		View line = view.findViewById(R.id.line);
		if(focus){
			title.setTextColor(getContext().getResources().getColor(R.color.tabs_focus_color));
			line.setVisibility(View.VISIBLE);
		}else{
			title.setTextColor(getContext().getResources().getColor(R.color.tabs_unfocus_color));
			line.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * focus_color and unfocus_color are colour resource ids resolved through
	 * getResources().getColor, not ARGB values.
	 */
	private void setViewState(View view, boolean focus,int focus_color,int unfocus_color){
		Logger.i("focus="+focus+";focus_color="+focus_color+";unfocus_color="+unfocus_color);
		TextView title = (TextView)view.findViewById(R.id.title);
		View line = view.findViewById(R.id.line);
		if(focus){
			title.setTextColor(getContext().getResources().getColor(focus_color));
			line.setVisibility(View.VISIBLE);
		}else{
			title.setTextColor(getContext().getResources().getColor(unfocus_color));
			line.setVisibility(View.INVISIBLE);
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



	public View getV_line() {
		return v_line;
	}



	public void setV_line(View v_line) {
		this.v_line = v_line;
	}



	/**
	 * Notification only; the tab is already highlighted when onClick runs.
	 */
	public interface TabsViewOnClickLinstener{
		public void onClick(int tabIndex);
	}
}
