/*
 * Header of the market list, with an auto-advancing ad banner, a search bar and a grid of leader
 * boards. setData is the entry point. It resets the banner index, cancels the running timer, and
 * hands any images to setImages, which rebuilds the pager and starts a new timer. It also pads the
 * leader board list to an even count before giving it to the grid adapter. The Timer thread only
 * sends messages to a Handler, which moves the pager. Attaching to and detaching from the window
 * restart and stop that timer.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.RDMarketsGlobalInfoIActivity;
import com.braravex.zqmf.activity.message.HotNewsHeaderViewAdapter;
import com.braravex.zqmf.activity.score.adapter.RDMarketsGridviewAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.views.ScrollPoints;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RDMarketsHeadView extends LinearLayout implements OnClickListener{
	
	private Activity MyActivity;
	/**
	 * The delay and period of the banner auto-advance, in milliseconds.
	 */
	private int schedaTime = 8000;
	private ViewPager viewpager;
	private ScrollPoints scrollpoint;
	private TextView textview;
	private HotNewsHeaderViewAdapter adapter;
	private Timer timer;
	/**
	 * The page the next timer tick will show; swipes also set it.
	 */
	private int index = 0;
	private LinearLayout layout_search;
	private EditText search_edit;
	private ArrayList<RDmarketsIndexBean.Leader_boardBean> leader_board; //推荐专家 牛人榜 6为VIP
	private RDMarketsGridviewAdapter adapters;
	private GridView gridview;
	/**
	 * The time of the last grid tap, used to drop quick repeat taps.
	 */
	private long last_time=0;
	private RDmarketsIndexBean.Leader_boardBean boxBean;
	private ArrayList<RDmarketsIndexBean.ImgBean> images; //广告图片的地址
	
	public RDMarketsHeadView(Activity context) {
		super(context);
		MyActivity=context;
		initview();
	}
	
	public void initview() { 
		View v=LayoutInflater.from(getContext()).inflate(R.layout.recommended_markets_head, this);
		initNeckView(v);
	}
	
	/**
	 * Passed to the pager adapter, and treats msg.what as an index into images. An image with an
	 * empty href opens through its link fields; otherwise its href is opened.
	 */
	private Handler pageHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			int tag = msg.what;
			RDmarketsIndexBean.ImgBean bean=images.get(tag);
			if(TextUtils.isEmpty(bean.getHref())){
				ClutterFunction.pageShow((Activity)getContext(), bean.getLink_type(), bean.getPost_id(), bean
						.getLink_id2(), "足球魔方", bean.getJump_url() ,bean.getExpert_id());
			}else{
				ClutterFunction.pageShow((Activity)getContext(), bean.getHref(), "足球魔方", 0, "");
			}
		}
	};
	
	// 初始化图片的事件
	private void initNeckView(View v) { 
		viewpager = (ViewPager) v.findViewById(R.id.viewpager);
		scrollpoint = (ScrollPoints) v.findViewById(R.id.scrollpoint);
		textview=(TextView) v.findViewById(R.id.text);
		layout_search=(LinearLayout) v.findViewById(R.id.layout_search);
		layout_search.setOnClickListener(this);
		search_edit=(EditText) v.findViewById(R.id.search_edit);
		// The search field cannot take focus, so tapping it opens the search screen instead of a
		// keyboard.
		search_edit.setFocusable(false);
		search_edit.setFocusableInTouchMode(false);
		search_edit.setOnClickListener(this);
		adapters=new RDMarketsGridviewAdapter(getContext()); 
		gridview=(GridView) findViewById(R.id.gridview); 
		gridview.setAdapter(adapters);
		gridview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
				boxBean=leader_board.get(position);
				// When Tools.LongSpace rejects the gap, the tap is dropped, but last_time is still
				// updated, so steady tapping keeps being dropped.
				if(Tools.LongSpace(System.currentTimeMillis(), last_time)){  
					last_time=System.currentTimeMillis(); 
				}else{
					last_time=System.currentTimeMillis();
					return;
				}
				// Padding cells added by setData carry icon_url "null" and ignore taps.
				if(!TextUtils.isEmpty(boxBean.getIcon_url()) && "null".equals(boxBean.getIcon_url())){
					return;
				}else{
					// lb_id 6 stores the title and opens the VIP screen, and lb_id 11 opens the
					// global info screen. Any other id opens the list screen with the tapped bean.
					if(boxBean.getLb_id() == 6) {
						PersonSharePreference.saveVipTitle(boxBean.getTitle()) ;
						RDMarketsNewVipActivity.show(MyActivity,  boxBean.getTitle());
					} else if (boxBean.getLb_id() == 11) {
						RDMarketsGlobalInfoIActivity.show(MyActivity,  boxBean.getTitle());
					} else {
						RDMarketsListviewActivity.show(MyActivity, boxBean.getTitle(), 0, boxBean);
					}
				}
			}
		});
	}
	
	//广告
	public void setImages(ArrayList<RDmarketsIndexBean.ImgBean> images) {
		this.images = images;
		// The URL list keeps the order of images, so a pager position equals an index into images.
		adapter = new HotNewsHeaderViewAdapter(MyActivity, initURL(), pageHandler);
		viewpager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		scrollpoint.initPoints(getContext(), images.size(), 0);
		//将当前图片的主题放置在head
		try {
			// Only logged on failure; the title of image 0 is shown first.
			textview.setText(this.images.get(0).getTitle());
		} catch (Exception e) {
			e.printStackTrace();
		}
		viewpager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {//position是当前被选中的页面
				// After a swipe to page p, the next tick shows p again and only then moves on to
				// p+1.
				index = position;
				scrollpoint.changeSelectedPoint(position);
				textview.setText(RDMarketsHeadView.this.images.get(index).getTitle());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//position表示当前页面，positionOffset表示页面偏移的百分比，positionOffsetPixels表示偏移量
			}

			@Override
			public void onPageScrollStateChanged(int state) {//state ==1表示页面正在移动，state ==2表示一个页面刚好移动到焦点位置，state==0表示什么都没做，就是停在那
			}
		});
		startTimer();
	}

	private void startTimer() {
		// Each call makes a new Timer; setData and onDetachedFromWindow cancel the previous one.
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				// The timer thread does not touch views; it posts to handler, which runs on the
				// thread that created this view.
				handler.sendEmptyMessage(0);
			}
		}, schedaTime, schedaTime);
	}

	private ArrayList<String> initURL() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < images.size(); i++) {
			list.add(images.get(i).getImg_url());
		}
		return list;
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Example with 3 images and index 1 from setData: this tick shows page 1 and sets
			// index to 2. The next tick shows page 2, and index reaches 3, so it wraps to 0.
			if (images == null || images.size() == 0) {
				return;
			}
			// Clamps index if the image list is now shorter than before.
			if (index >= images.size()) {
				index = images.size() - 1;
			}
			viewpager.setCurrentItem(index);
			scrollpoint.changeSelectedPoint(index);
			textview.setText(images.get(index).getTitle());
			index ++;
			if (index == images.size()) {
				index = 0;
			}
		};
	};
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only after a detach has nulled the timer and only when there are images to
		// rotate.
		if (timer == null && images != null && images.size() > 0) {
			startTimer();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Drops ticks already queued, so no page change happens after detach.
		handler.removeMessages(0);
	}

	@Override
	public void onClick(View v) {
		if(v==layout_search || v== search_edit){
			RDMarketsSearchActivity.show(MyActivity);
		}
	}

	public void setData(RDmarketsIndexBean myMarketsIndexSource) {
		// Set to 1 because setImages shows image 0 first, so the first tick moves to the second
		// image.
		index=1;
		if(timer!=null)
			timer.cancel();
		
		ArrayList<RDmarketsIndexBean.ImgBean> images=myMarketsIndexSource.getData().getImg();
		// With no images, setImages is skipped and the banner keeps its previous content.
		if(images.size()>0){
			setImages(images);
		}
		
		//牛人榜
		leader_board=myMarketsIndexSource.getData().getLeader_board();
		//处理数据，补充空
		if(leader_board.size()%2!=0){
			// For an odd size this is always 1; for example, 5 boards get one padding cell and
			// become 6.
			int cont=2-leader_board.size()%2;
			for(int i=0;i<cont;i++){
				RDmarketsIndexBean.Leader_boardBean bean=new RDmarketsIndexBean.Leader_boardBean();
				bean.setIcon_url("null");
				leader_board.add(bean);
			}
		}
		adapters.setList(leader_board);
	}

}
