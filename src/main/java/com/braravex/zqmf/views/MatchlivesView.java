/*
 * Hosts a pull-to-refresh list of matches whose data lives in list_MatchBean, which is handed to
 * MatchlivesAdapter. setMatchId clears the list and requests matches around a given id. Pulling
 * down or up calls getMacth with "down" or "up", which uses the id and time of the first or last
 * loaded bean as the anchor; results are prepended for "down" and appended otherwise, then the
 * selected id is reapplied. A row tap, throttled by Tools.LongSpace, updates the selection and
 * forwards the bean's fields to the registered TabsViewOnClickLinstener.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.ScroeMacthBean;
import com.braravex.zqmf.bean.ScroeMacthBean.MacthBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MatchlivesView extends LinearLayout{
	private PullToRefreshListView myPull_listview;
	private ListView match_listview;
	private MatchlivesAdapter matchlivesAdapter;
	private Context mContext;

	private boolean isCanLoadingmatch = true,firstloading=true;
	/**
	 * mach_id is the highlighted match. match_sel_id and match_time form the anchor sent with each
	 * request, and paging overwrites them from the ends of the list.
	 */
	private String mach_id,match_time,match_sel_id;
	/**
	 * Time of the previous row tap, used to throttle taps.
	 */
	private long last_time = 0;
	ArrayList<MacthBean> list_MatchBean = new ArrayList<MacthBean>();
	private TabsViewOnClickLinstener mListener;
	public MatchlivesView(Context mContext) {
		super(mContext);
		this.mContext = mContext;
		initview();
	}
	
	public MatchlivesView(Context mContext,AttributeSet attributeSet) {
		super(mContext, attributeSet);
		this.mContext = mContext;
		initview();
	}

	/**
	 * Stores the id before initview runs, so initview copies it into match_sel_id.
	 */
	public MatchlivesView(Context context,String mach_id) {
		super(context);
		this.mContext = context;
		this.mach_id=mach_id;
		initview();
	}

	/**
	 * Relies on the adapter built in initview. Clearing the list first means the request with an
	 * empty action refills the list from scratch.
	 */
	public void setMatchId(Context context,String mach_id,String match_time) {
		this.mContext = context;
		this.mach_id=mach_id;
		this.match_time = match_time;
		match_sel_id = this.mach_id;
		list_MatchBean.clear();
		getMacth("");
		matchlivesAdapter.setSelectedMatchId(mach_id);
	}

	private void initview() {
		match_sel_id = mach_id;

		LayoutInflater inflater = LayoutInflater.from(getContext());
		LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.match_livescenes,
				this, true);
		myPull_listview = (PullToRefreshListView) layout
				.findViewById(R.id.match_listview);
		match_listview = myPull_listview.getRefreshableView();
		// The context is cast to Activity here and in getMacth, so this view needs an Activity
		// context.
		matchlivesAdapter = new MatchlivesAdapter((Activity) mContext);
		match_listview.setAdapter(matchlivesAdapter);
		match_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one from the list position to get the adapter index, clamping so a tap
				// at position 0 maps to the first bean.
				int details_position=position-1;
				if(details_position<0){
					details_position=0;
				}
				MacthBean macthBean=(MacthBean) matchlivesAdapter.getItem(details_position);
				// A tap is acted on only when Tools.LongSpace accepts the gap since the previous
				// tap; a rejected tap still updates last_time.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
					mach_id=macthBean.getGsm_match_id();
					matchlivesAdapter.setSelectedMatchId(macthBean.getGsm_match_id());
					if (mListener!=null) {
						mListener.onClick(mach_id, macthBean.getLottery_id(), macthBean.getStatus(), macthBean.getIs_mf()); 
					}
				} else {
					last_time = System.currentTimeMillis();
					return;
				} 
			}
		});
		myPull_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getMacth("down");
					}
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						getMacth("up");
					}
				});
	}
	/**
	 * up_down is "", "up" or "down". Any other value keeps the current anchor and is still sent as
	 * the action.
	 */
	public void getMacth(final String up_down) {
		Tips.showWaitingTips((Activity) mContext);
		JSONObject postObj = new JSONObject();
		try {
			// Paging takes its anchor from the ends of the list, "up" from the last bean and
			// "down" from the first, so both branches need a non-empty list.
			if(up_down.equals("up")){
				match_sel_id = list_MatchBean.get(list_MatchBean.size() - 1)
						.getGsm_match_id();
				match_time = list_MatchBean.get(list_MatchBean.size() - 1)
						.getMatch_time();
			}else if(up_down.equals("down")){
				match_sel_id = list_MatchBean.get(0).getGsm_match_id();
				match_time = list_MatchBean.get(0).getMatch_time();
			}
			postObj.put("match_id", match_sel_id);
			postObj.put("match_time", match_time);
			// An empty action is left out of the request body, and such a request is the initial
			// load.
			if (!TextUtils.isEmpty(up_down)) {
				postObj.put("action", up_down);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		VolleyTask task = new VolleyTask(((Activity) mContext),
				AppIntefaceUrlConfig.SCORE_POSTS_SCORE);
		task.initPOST(postObj, true, new DataTaskListener() {
			public void success(String result) {
				try {
					ScroeMacthBean scroeMacthBean=new ObjectMapper().readValue(result, ScroeMacthBean.class);
					// Data is used only when msg_code equals "9004"; any other code just ends the
					// refresh in finally.
					if ("9004".equals(scroeMacthBean.getMsg_code())) {	
						ArrayList<MacthBean> list_MatchBeandata=scroeMacthBean.getData();
						int  size=list_MatchBeandata.size();	
						// An empty page shows the no-more-data tip only when firstloading is
						// false; otherwise the empty page is merged as usual.
						if (size<1&&!firstloading) {
							Tips.showTips((Activity) mContext, R.string.common_nomore_data);
							firstloading=false;
						}else{
							Tips.hiddenWaitingTips((Activity) mContext);
							if (TextUtils.isEmpty(up_down)) {
								list_MatchBean.addAll(list_MatchBeandata);
							}else{
								if (up_down.equals("up")) {
									list_MatchBean.addAll(list_MatchBeandata);
								}else{
									// Pulling down prepends the new page, so the rows already
									// loaded stay below it.
									list_MatchBean.addAll(0, scroeMacthBean.getData());
								}
							}
							matchlivesAdapter.setList(list_MatchBean);
							// setList and setSelectedMatchId each notify the adapter, so the rows
							// redraw with the highlight reapplied.
							matchlivesAdapter.setSelectedMatchId(mach_id);
							for (int i = 0; i < scroeMacthBean.getData().size(); i++) {
								// Beans with an empty id are skipped before the equals call below.
								if (TextUtils.isEmpty(scroeMacthBean.getData().get(i).getGsm_match_id())) {
									continue;
								}
								if (mach_id.equals(scroeMacthBean.getData().get(i).getGsm_match_id())) {
									match_listview.setSelection(i);
								}
							}
							
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips((Activity) mContext, "数据加载失败");
					Tips.hiddenWaitingTips((Activity) mContext);
				}finally{
					Tips.hiddenWaitingTips((Activity) mContext);
					myPull_listview.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips((Activity) mContext);
				Tips.showTips((Activity) mContext, error.getMessage());
				myPull_listview.onRefreshComplete();
			}
		});
	}

	public void setTabsOnClickLinstener(TabsViewOnClickLinstener listener) {
		this.mListener = listener;
	}
	/**
	 * onClick receives the bean's gsm match id, lottery id, status and is_mf, in that order.
	 */
	public interface TabsViewOnClickLinstener{
		public void onClick(String macth_id,String match_name_id,String status,String is_mf);
	}
}
