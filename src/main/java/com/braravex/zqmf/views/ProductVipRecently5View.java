/*
 * Shows counts of five result kinds (win, half win, walk, loss, half loss) for an expert's recent
 * matches. The constructors inflate the layout into this view and cache its text views and three
 * optional rows. setDataForView writes the counts and hides the walk, loss and half-loss rows when
 * their count is not positive. The getters and setters only swap the cached TextView references,
 * so a replaced view is what later setDataForView calls write to.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

public class ProductVipRecently5View extends LinearLayout {

	private TextView tv_win;//胜
	private TextView tv_win_half;//赢半
	private TextView tv_walk;//走
	private TextView tv_lost;//负
	private TextView tv_lost_half;//输半
	/**
	 * Only these three rows are hidden on a zero count; the win and half-win entries always stay
	 * visible.
	 */
	private RelativeLayout rl_recently5_3;//走
	private RelativeLayout rl_recently5_4;//负
	private RelativeLayout rl_recently5_5;//输半
    
    
    private TabsViewOnClickLinstener mListener;

    
    public ProductVipRecently5View(Context context) {
        super(context);
        //调用此构造方法，只有在程序中才被调用
        initview();
    }
    
    public ProductVipRecently5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        //调用此构造方法，会被在layout层标签中
        initview();
    }
    
    private void initview() {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.product_vip_recently5_view, this, true);
        tv_win = (TextView) findViewById(R.id.tv_win);
        tv_win_half = (TextView) findViewById(R.id.tv_win_half);
        tv_walk = (TextView) findViewById(R.id.tv_walk);
        tv_lost = (TextView) findViewById(R.id.tv_lost);
        tv_lost_half = (TextView) findViewById(R.id.tv_lost_half);
        rl_recently5_3 = (RelativeLayout) findViewById(R.id.rl_recently5_3);
        rl_recently5_4 = (RelativeLayout) findViewById(R.id.rl_recently5_4);
        rl_recently5_5 = (RelativeLayout) findViewById(R.id.rl_recently5_5);
    }
    
    /**
     * 近5场数据，走、负、输半为0时隐藏对应项
     */
    public void setDataForView(int win,int win_half,int walk,int lose,int lose_half){
    	// Zero or negative counts are shown as "0". Example: (3, 1, 0, 2, 0) shows 3 and 1, hides
    	// the walk row, shows a loss count of 2, and hides the half-loss row.
    	if(win>0){
    		tv_win.setText(win+"");
    	}else{
    		tv_win.setText("0");
    	}
    	if(win_half>0){
    		tv_win_half.setText(win_half+"");
    	}else{
    		tv_win_half.setText("0");
    	}
    	// Each optional row is set VISIBLE again when its count is positive, because the view can
    	// be rebound after a row was hidden.
    	if(walk>0){
    		tv_walk.setText(walk+"");
    		rl_recently5_3.setVisibility(View.VISIBLE);
    	}else{
    		tv_walk.setText("0");
    		rl_recently5_3.setVisibility(View.GONE);
    	}
    	if(lose>0){
    		tv_lost.setText(lose+"");
    		rl_recently5_4.setVisibility(View.VISIBLE);
    	}else{
    		tv_lost.setText("0");
    		rl_recently5_4.setVisibility(View.GONE);
    	}
    	if(lose_half>0){
    		tv_lost_half.setText(lose_half+"");
    		rl_recently5_5.setVisibility(View.VISIBLE);
    	}else{
    		tv_lost_half.setText("0");
    		rl_recently5_5.setVisibility(View.GONE);
    	}
    }
    
    public TextView getTv_win() {
        return tv_win;
    }
 
    /**
     * The setters only replace the field. The new view is not added to the layout, but later
     * setDataForView calls write to it.
     */
    public void setTv_win(TextView tv_win) {
        this.tv_win = tv_win;
    }
 
    public TextView getTv_win_half() {
        return tv_win_half;
    }
 
    public void setTv_win_half(TextView tv_win_half) {
        this.tv_win_half = tv_win_half;
    }
 
    public TextView getTv_walk() {
        return tv_walk;
    }
 
    public void setTv_walk(TextView tv_walk) {
        this.tv_walk = tv_walk;
    }
 
    public TextView getTv_lost() {
        return tv_lost;
    }
 
    public void setTv_lost(TextView tv_lost) {
        this.tv_lost = tv_lost;
    }
 
    public TextView getTv_lost_half() {
        return tv_lost_half;
    }
 
    public void setTv_lost_half(TextView tv_lost_half) {
        this.tv_lost_half = tv_lost_half;
    }
    
    // 创建回调接口
    public interface TabsViewOnClickLinstener {
        public void onClick(int position);
    }
 
    public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener){
        this.mListener = listener;
    }
}
