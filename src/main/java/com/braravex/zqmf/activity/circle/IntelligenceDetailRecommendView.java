/*
 * Shows recommended boxes under a detail page and opens a box when its row is tapped. initview
 * inflates the layout and builds the adapter once; setDataForView then filters the given boxes
 * through ClutterFunction, gives the result to the adapter, sizes the ListView to its rows and
 * sets the click handler. Taps are spaced through last_time: presale boxes with status "1" open
 * the send-message step screen, and the other boxes go to BoxItemClickListener.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceDetailRecommendView extends LinearLayout {

	
    private LayoutInflater inflater;
    private View layout;
    private Context mContext;
    private ListView listview_recommend;
    public MyMarketRecommAdapter recommdAdapter;
    /**
     * Updated only on taps that pass the interval check.
     */
    public MyMarketBean.BoxBean boxBean;//最近点击的箱子
    private List<MyMarketBean.BoxBean> lis_BoxBeans;
    
    private TextView tv_intell_recom_tag,tv_intell_recomm_opp;
    
    /**
	 * 控制间隔时间
	 * */
	private long last_time = 0 ;
	
	
	
	public IntelligenceDetailRecommendView(Context context) {
		super(context);
		initview(context);
	}

	
	public IntelligenceDetailRecommendView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initview(context);
	}

	public IntelligenceDetailRecommendView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initview(context);
	}

	
	private void initview(Context context) {
		mContext =context;
		lis_BoxBeans =new ArrayList<MyMarketBean.BoxBean>();
		inflater = LayoutInflater.from(mContext);
		// Attaches the inflated layout to this view, so the lookups below search inside this view.
		layout = inflater.inflate(R.layout.intell_detail_headview_recommend,this, true);
		listview_recommend = (ListView) layout.findViewById(R.id.listview_recommend);
		recommdAdapter =new MyMarketRecommAdapter(context);
		
		tv_intell_recom_tag=(TextView) layout.findViewById(R.id.tv_intell_recom_tag);
		tv_intell_recomm_opp=(TextView) layout.findViewById(R.id.tv_intell_recomm_opp);
		
	}

	public void setDataForView(List<MyMarketBean.BoxBean> lis_BoxBeans) {
		// Passes -1, which keeps both header texts as they are.
		setDataForView(lis_BoxBeans,-1,"");
	}

	public void setDataForView(final List<MyMarketBean.BoxBean> lis_BoxBeans, int isRecomex,String circle_flag) {
		this.lis_BoxBeans =lis_BoxBeans;
		// Any isRecomex of 0 or more shows the tag; the prompt also needs isRecomex above 0 and a
		// circle_flag other than "2", so circle_flag must not be null here. Neither text is hidden
		// again by this method.
		if (isRecomex>-1) {
			
			/**
			 * isRecomex>0 且 circle_flag 不为 "2" 时展示提示文字
			 * */
			if (isRecomex>0&& !circle_flag.equals("2")) {
				tv_intell_recomm_opp.setVisibility(View.VISIBLE);
				tv_intell_recomm_opp.setText("点击以下任一情报箱立享免费福利");
			}
			tv_intell_recom_tag.setVisibility(View.VISIBLE);
			
		}
		listview_recommend.setAdapter(recommdAdapter);
		/**
		 * 这样可以去掉重复的数据
		 * */
		  ClutterFunction clutterFt= new ClutterFunction(mContext);
		  // The cast requires the caller to pass an ArrayList.
		  ArrayList<MyMarketBean.BoxBean> list = (ArrayList<MyMarketBean.BoxBean>) lis_BoxBeans;
		  // The adapter shows the filtered list, and clicks index into the same filtered list.
		  final ArrayList<MyMarketBean.BoxBean> lis_BoxBean = clutterFt.getBoxListBean(clutterFt.getBoxIds(list),list );
		  recommdAdapter.setList(lis_BoxBean,0,1);
  	    // Runs after setList, so the measured height covers the new rows and the list shows all of
  	    // them at full height.
  	    Tools.setListViewHeightBasedOnChildren(listview_recommend);/*根据子项设置ListView高度*/

  	   
  	    
		listview_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The clicked item is taken from the filtered list that the adapter shows.
				final MyMarketBean.BoxBean bboxBean =lis_BoxBean.get(position);
				
		  	   //判断是否与上次点击间隔足够
		  		long currentTime = System.currentTimeMillis();
			 	// last_time is updated on both branches, so a tap that is rejected also restarts
			 	// the interval.
			 	if (Tools.LongSpace(currentTime, last_time)) {
				 	last_time = System.currentTimeMillis();
				    boxBean =bboxBean;
					// A presale box needs Box_types "4" and Pre_box_status "1". Its money goes
					// through StrUtil.toInt before the step screen is opened.
					if(!TextUtils.isEmpty(boxBean.getBox_types())&&boxBean.getBox_types().equals("4")&&boxBean.getPre_box_status().equals("1"))/*预售箱*/
					{
						//判断是不是预售箱发起订单的
						SendMesBoxStep2Activity.show((Activity)mContext, 0,boxBean.getMatch_id(),boxBean.getBox_id(), StrUtil.toInt(boxBean.getMoney()), boxBean.getBox_type()/*预售箱点开进入是这种箱子*/,1);	
						
					}else{
						BoxItemClickListener bboxlistener = new BoxItemClickListener(bboxBean,mContext);
						bboxlistener.checkItem(1);
					}

				}else{
					last_time = System.currentTimeMillis();
				}

			}
		});

	}
}
