/*
 * A compound row that inflates a layout with a title text, a ranking text and a divider line into
 * itself. setDataForView fills these views.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class RankingItemView extends LinearLayout{
	private TextView tv_title,tv_ranking;
	private View v_ranking_line;
	private TabsViewOnClickLinstener mListener;
	
	public RankingItemView(Context context) {
		super(context);
		initview();
	}
	
	public RankingItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}
	private void initview() {
		// attachToRoot is true, so the layout's children are added to this LinearLayout and the
		// returned view is this layout, which the lookups then search.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.ranking_item_view, this,true);
		tv_title =(TextView) view.findViewById(R.id.tv_ranking_title);
		tv_ranking=(TextView) view.findViewById(R.id.tv_ranking);
		v_ranking_line=view.findViewById(R.id.v_ranking_line);
	}
	
	/**
	 * A null or empty title or ranking leaves the previous text in place, so a reused row keeps
	 * its old value; GONE also removes the line's space from the layout.
	 */
	public void setDataForView(String title_tab,String ranking,boolean needShowLine){
		if(!TextUtils.isEmpty(title_tab)){
			tv_title.setText(title_tab);
		}
		if(!TextUtils.isEmpty(ranking)){
			tv_ranking.setText(ranking);
		}
		if(needShowLine){
			v_ranking_line.setVisibility(View.VISIBLE);
		}else{
			v_ranking_line.setVisibility(View.GONE);
		}
	}

	public TextView getTv_title() {
		return tv_title;
	}

	/**
	 * Replaces only the stored reference; the view shown in the layout is unchanged, and
	 * setDataForView then writes to the new one.
	 */
	public void setTv_title(TextView tv_title) {
		this.tv_title = tv_title;
	}

	public TextView getTv_ranking() {
		return tv_ranking;
	}

	public void setTv_ranking(TextView tv_ranking) {
		this.tv_ranking = tv_ranking;
	}
	
	/**
	 * The listener is only stored; nothing in this class calls it.
	 */
	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
		this.mListener=listener;
	}

	public interface TabsViewOnClickLinstener{
		void onClick(int position);
	}

}
