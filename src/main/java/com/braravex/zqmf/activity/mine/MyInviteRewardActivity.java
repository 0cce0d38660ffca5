/*
 * Lists the user's invitation rewards page by page. Each request posts the user id and the current
 * page number, and each reply appends its entries to listBeans, which is then handed whole to the
 * adapter. The scroll listener tracks the last visible row and asks for the next page when
 * scrolling stops on the final item. pageNO and isCanLoading decide which page comes next and
 * whether more may be fetched, and the loading view's retry restarts from page one with an empty
 * list.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MyinviteRewarAdapter;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的里面的邀请奖励
 * @ClassName: MyInviteRewardActivity
 * 
 */
public class MyInviteRewardActivity extends BasicActivity implements View.OnClickListener {
	private CommonTopView  topview;
	private TextView tv_many;
	private ListView listview_reward;
	private MyinviteRewarAdapter myinviteRewarAdapter;
	private LoadingView loadingview;
	/**
	 * 启动该界面的方法
	 * 
	 * @param context
	 */
	public static void show(Activity context) {
		Intent intent = new Intent(context, MyInviteRewardActivity.class);
		Bundle data = new Bundle();
		intent.putExtras(data);
		context.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {
		
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.circle_myinviteaward_layout);
		initview();
		getMyInvite();
	}
	private void initview(){
		topview = (CommonTopView)findViewById(R.id.topview);
		tv_many = (TextView)findViewById(R.id.tv_many);
		listview_reward = (ListView)findViewById(R.id.listview_rewards);
		loadingview = (LoadingView)findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				// Paging state is reset before fetching, so page one is requested and no rows from
				// earlier pages stay in the list.
				pageNO = 1;
				listBeans.clear();
				isCanLoading = true;
				getMyInvite();
			}
		});
		myinviteRewarAdapter = new MyinviteRewarAdapter(this);
		listview_reward.setAdapter(myinviteRewarAdapter);
		topview.setAppTitle("邀请奖励");
		/**
		 * 监听滑动到底部
		 */
		listview_reward.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// With 15 items the last index is 14; if onScroll last reported firstVisibleItem 5
				// and 10 visible rows, lastVisibleIndex is also 14, so stopping here fetches the
				// next page.
				int itemsLastIndex = myinviteRewarAdapter.getCount() - 1; // 数据集最后一项的索引
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& lastVisibleIndex == itemsLastIndex) {
					// isCanLoading turns false once a later page comes back empty, which stops
					// further requests until retry.
					if (isCanLoading) // 还有数据
					{
						pageNO++;
						getMyInvite();
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				MyInviteRewardActivity.this.visibleItemCount = visibleItemCount;
				// Saved on every scroll so that the state-change callback can compare it with the
				// adapter's last index.
				lastVisibleIndex = firstVisibleItem + MyInviteRewardActivity.this.visibleItemCount - 1;
			}

		});
	}
	/**
	 * Page to request next; it starts at 1 and is changed by scrolling, failure and retry.
	 */
	private int pageNO = 1;
	private boolean isCanLoading = true;
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	/**
	 * Collects every page received so far; the adapter is given this whole list after each reply.
	 */
	ArrayList<MyinviteRewardBean.listBean> listBeans = new ArrayList<MyinviteRewardBean.listBean>();
	private void getMyInvite() {
		// Every outcome of the request, success, other code, parse error or failure, hides this
		// tip again.
		Tips.showWaitingTips(this);
		JSONObject jo = new JSONObject();
		try {
			jo.put("user_id", PersonSharePreference.getUserLogInId());
			jo.put("page", pageNO);
		} catch (Exception e) {

		}
		new VolleyTask(this,AppIntefaceUrlConfig.MYMARKET_MYINVITATIONREWARD).initPOST(jo, true, new DataTaskListener() {
			@Override
			public void success(String response) {
				try {
					MyinviteRewardBean myreward = new ObjectMapper().readValue(response, MyinviteRewardBean.class);
					if("9004".equals(myreward.getMsg_code())){
						loadingview.setVisibility(View.GONE);
						listview_reward.setVisibility(View.VISIBLE);
						// The reward total is shown from every successful reply, whichever page it
						// answers.
						tv_many.setText(myreward.getData().getReward());
						
						// An empty first page swaps the list for the no-data view, while an empty
						// later page instead stops paging and shows a no-more-data tip.
						if(myreward.getData().getList().size()<1&&pageNO==1){
							listview_reward.setVisibility(View.GONE);
							loadingview.setVisibility(View.VISIBLE);
							loadingview.showNoData();
						}
						if(myreward.getData().getList().size()<1&&pageNO!=1){
							isCanLoading = false;
							Tips.showTips(MyInviteRewardActivity.this, R.string.common_nomore_data);
						}
						Tips.hiddenWaitingTips(MyInviteRewardActivity.this);
						// Entries are appended even when the page is empty, which leaves the list
						// as it was.
						listBeans.addAll(myreward.getData().getList());
						myinviteRewarAdapter.setList(listBeans);
						
					} else {
						Tips.hiddenWaitingTips(MyInviteRewardActivity.this);
					}
				} catch (Exception e) {
					Tips.hiddenWaitingTips(MyInviteRewardActivity.this);
				}
			}
			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				// A failed request undoes the page increment, so the next scroll to the bottom
				// asks for the same page again; page 1 is never lowered.
				if (pageNO > 1) {
					pageNO--;
				}
				Tips.hiddenWaitingTips(MyInviteRewardActivity.this);
				Tips.showTips(MyInviteRewardActivity.this, error.getMessage());
			}
		});
	
	}
	@Override
	public void onClick(View v) {

	}
}
