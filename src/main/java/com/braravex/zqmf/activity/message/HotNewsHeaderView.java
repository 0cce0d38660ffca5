/*
 * Shows a paged image header whose pages, dot indicator and first title come from the list given
 * to setImages. It advances one page per TimeTaskLoopSingle callback between startLoopAd and
 * stopLoopAd. The loop callback is registered inside setImages and the tick handler reads images,
 * so setImages has to run before the loop is started. The adapter gets pageHandler, and a message
 * it sends carries an image index in what.
 */
package com.braravex.zqmf.activity.message;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean.ImgBean;
import com.braravex.zqmf.branch.task.TimeTaskLoopSingle;
import com.braravex.zqmf.branch.util.AdLogUtil;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.ScrollPoints;

import java.util.ArrayList;
import java.util.Timer;

public class HotNewsHeaderView extends LinearLayout {

	private ViewPager viewpager;
	private ScrollPoints scrollpoint;
	private TextView textview;
	private RelativeLayout rr_text;
	private RelativeLayout rl_guanggao;
	
	private HotNewsHeaderViewAdapter adapter;
	private ArrayList<ImgBean> images;
	
	private Timer timer;// 计时器
	private int schedaTime = 8000;// 循环时间
	/**
	 * Only grows while the loop runs; the dot indicator uses index % images.size(), and
	 * onPageSelected overwrites it so the loop continues from the page last selected.
	 */
	private int index = 0;//当前图片下标
	/**
	 * Other values than 1 or 2, including the default 0, fall back to the home_page_ prefix in
	 * pageHandler.
	 */
	private int from;

	private TimeTaskLoopSingle timeTaskLoopSingle;
	
	public HotNewsHeaderView(Context context) {
		super(context);
		initview();
	}

	public HotNewsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview();
	}

	private void initview() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.hot_news_header_view, this);
		rl_guanggao = (RelativeLayout)view.findViewById(R.id.rl_guanggao);
		viewpager = (ViewPager) view.findViewById(R.id.viewpager);
		scrollpoint = (ScrollPoints) view.findViewById(R.id.scrollpoint);
		textview = (TextView) view.findViewById(R.id.text);
		rr_text = (RelativeLayout) view.findViewById(R.id.rr_text);
		
		timeTaskLoopSingle = new TimeTaskLoopSingle();
	}

	//from决定广告点击日志的前缀
	public void setImages(ArrayList<ImgBean> mImages,int h,int from){
		this.from = from;
		// Stored before delegating so pageHandler sees the new prefix for any message after this
		// call.
		setImages(mImages, h);
	}
	
	public void setImages(ArrayList<ImgBean> mImages){
		setImages(mImages, 0);
	}
	
	/**
	 * Resets index to 0 so the timer starts from the first page. When h is 0 or negative, the ad
	 * area keeps its current size. An empty list leaves the title unset (the exception is caught),
	 * and later timer steps are skipped.
	 */
	public void setImages(ArrayList<ImgBean> mImages,int h) {
		this.images = mImages;

		index = 0;
		
		if(h>0){
			// Full screen width by h pixels, e.g. h = 300 on a 1080-pixel-wide screen gives 1080 x
			// 300.
			LayoutParams l = new LayoutParams(DeviceUtil.getScreenPixelsWidth(), h);
			rl_guanggao.setLayoutParams(l);
		}
		
		// initURL reads images, so the field must already hold the new list at this point.
		adapter = new HotNewsHeaderViewAdapter(getContext(), initURL(),pageHandler);

		viewpager.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		scrollpoint.initPoints(getContext(), images.size(), 0);
		
		try {
			textview.setText(images.get(0).getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				index = pos;
				scrollpoint.changeSelectedPoint(pos % images.size());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		
		viewpager.setCurrentItem(0);
		
		timeTaskLoopSingle.setMyConnectCallBack(new TimeTaskLoopSingle.TimeConnectCallBack() {
			
			@Override
			public void getTimeConnect() {
				Logger.i("info", "====TimeTaskLoopSingle=callBack===");
				// The callback does not change the page itself but posts to handler, which runs on
				// the thread that created this view.
				handler.sendEmptyMessage(0);
			}
		});
	}
	
	private Handler pageHandler = new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			
			int arg1 = msg.what;
			
			// msg.what is used directly as an index into images, e.g. what 2 opens images.get(2)
			// and logs home_page_2, or market_page_2 when from is 2.
			ImgBean imgBean = images.get(arg1);
			
			ClutterFunction.pageShow((Activity)getContext(), imgBean.getHref(), imgBean.getTitle(), 0, "");
			
			String act = "home_page_"+arg1;
			if(1 == from){
				act = "home_page_"+arg1;
			}else if(2 == from){
				act = "market_page_"+arg1;
			}
			AdLogUtil.getInstance().addAdLog((Activity)getContext(),act , "", "", "");
			
		}
	};

	public void startLoopAd(){
		//启动图片循环
		timeTaskLoopSingle.startHandler(8);
	}
	
	public void stopLoopAd(){
		timeTaskLoopSingle.stopHandler();
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			if (images.isEmpty()) {
				return;
			}
			// e.g. with 3 images and index 2, the view moves to page 3 and dot 0 is selected; an
			// empty list returns before index changes.
			index++;

			viewpager.setCurrentItem(index);
			scrollpoint.changeSelectedPoint(index % images.size());
		};
	};

	private ArrayList<String> initURL() {

		// One URL per image in list order, so adapter position i matches images.get(i) in
		// pageHandler.
		ArrayList<String> imgUrls = new ArrayList<String>();
		
		for (int i = 0; i < images.size(); i++) {
			ImgBean bean = images.get(i);
			imgUrls.add(bean.getImg_url());
		}
		
		return imgUrls;
	}

}
