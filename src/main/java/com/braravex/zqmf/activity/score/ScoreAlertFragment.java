/*
 * Shows a paged list of alerts in a RecyclerView, fetched by POST for up to two team ids. initData
 * builds the request from the current page and ids; its success callback appends the page to
 * allList, hands the whole list to the adapter and advances pageNO. Scrolling to the bottom, the
 * retry view and reloadingData all call initData. The fragment must be created through
 * newInstance, because onCreate reads its arguments without a null check.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.AlertsScoreRecylerAdapter;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 提醒页面
 */
public class ScoreAlertFragment extends Fragment implements View.OnClickListener {

	private RecyclerView listview;
	private AlertsScoreRecylerAdapter adapter;
	private LoadingView loadingview;
	private String teamID1 = "";
	private String teamID2 = "";
	/**
	 * Holds every page loaded so far, and the adapter is given this same list after each page, so
	 * clearing it restarts the list.
	 */
	private List<AlertListBean.AlertBean> allList = new ArrayList<>();
	private int type_id = 3;
	private int pageNO = 1;
	private boolean isCanLoading = true;//是否可以加载新的内容
	private boolean isFirstLoading = true;
	private volatile boolean isReloading = false;
	/**
	 * Bumped on each reload. A callback whose captured seq no longer matches returns without
	 * touching any state.
	 */
	private int requestSeq = 0;

	public static ScoreAlertFragment newInstance(String teamID1, String teamID2) {
		ScoreAlertFragment fragment = new ScoreAlertFragment();
		Bundle args = new Bundle();
		args.putString("teamID1", teamID1);
		args.putString("teamID2", teamID2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		teamID1 = getArguments().getString("teamID1");
		teamID2 = getArguments().getString("teamID2");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.score_alert_fragment, null);
		Logger.i("info", "=====ScoreAlertFragment.onCreateView()=========");
		initview(view);
		return view;
	}

	public void setTeamID(String teamID1, String teamID2) {
		setTeamID(teamID1, teamID2, false);
	}

	/**
	 * Without reloading, the ids are only stored and apply to the next request. With reloading,
	 * isReloading is cleared first so initData sends at once even while a request is pending, and
	 * the list restarts from page 1 and empty.
	 */
	public void setTeamID(String teamID1, String teamID2, boolean isReLoading) {
		this.teamID1 = teamID1;
		this.teamID2 = teamID2;
		if (isReLoading) {
			requestSeq++;
			isReloading = false;
			pageNO = 1;
			if (allList != null) {
				allList.clear();
			}
			initData();
		}
	}

	private void initview(View view) {
		Logger.i("info", "=====ScoreAlertFragment.initview()=========");
		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				initData();
			}
		});
		// Each new view starts over at page 1 with an empty list. Setting up the view sends no
		// request by itself.
		pageNO = 1;
		listview = (RecyclerView) view.findViewById(R.id.rec_view);

		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		listview.setLayoutManager(manager);
		listview.setHasFixedSize(true);
		adapter = new AlertsScoreRecylerAdapter(getActivity());
		listview.setAdapter(adapter);
		listview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Loads the next page only when the last laid-out child is the adapter's last item
				// and its bottom sits exactly on the list's bottom minus padding. For example,
				// with 20 items, position 19 flush with the bottom calls initData. Any exception
				// is printed instead of thrown.
				try {
					View lastChild = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount() - 1);
					if (lastChild != null) {
						int lastChildBottom = lastChild.getBottom();
						int recyclerBottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();
						int lastPosition = recyclerView.getLayoutManager().getPosition(lastChild);
						if (lastChildBottom == recyclerBottom && lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
							//加载更多功能的代码
							initData();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		allList.clear();
	}

	/**
	 * 重新加载第几页的数据
	 */
	public void reloadingData(int pageCurr) {
		// pageNO is set even when no request goes out, so a later initData asks for this page. The
		// call is skipped while a request runs or after isCanLoading is cleared.
		this.pageNO = pageCurr;
		if (isCanLoading && !isReloading) {
			initData();
		}
	}

	/**
	 * 是否正在加载数据
	 *
	 * @return true 正在加载
	 */
	public boolean isLoading() {
		// True from the start of initData until the current request's callback finishes or a
		// reload resets it.
		return isReloading;
	}

	/**
	 * Only one request runs at a time: the flag is set here and cleared in both callbacks, so
	 * scroll and retry calls made while a page is loading are dropped; a reload with new ids
	 * supersedes the pending request, whose response is then ignored.
	 */
	private void initData() {
		if (isReloading) {
			return;
		}
		isReloading = true;
		final int seq = requestSeq;
		// Optional keys are left out rather than sent empty. For example, page 2 with teamID1 "12"
		// and an empty teamID2 sends type_id 3, page 2 and team_id "12", plus user_id when logged
		// in. JSON errors are swallowed, so the request still goes out.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type_id", type_id);
			if (PersonSharePreference.isLogInState(getActivity())) {
				jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			}
			if (pageNO > 0) {
				jsonObject.put("page", pageNO);
			}

			if (!TextUtils.isEmpty(teamID1)) {
				jsonObject.put("team_id", teamID1);
			}
			if (!TextUtils.isEmpty(teamID2)) {
				jsonObject.put("team_id2", teamID2);
			}
		} catch (Exception e) {

		}
		VolleyTask task = new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_GETMYGZALERTSLIST);
		task.initPOST(jsonObject, true, new DataTaskListener() {
			@Override
			public void success(String data) {
				if (seq != requestSeq) {
					return;
				}
				try {
					AlertListBean bean = new ObjectMapper().readValue(data,
							AlertListBean.class);
					// Only msg_code "9004" is read as a list reply. Any other code just hides the
					// loading view, and pageNO still advances below.
					if ("9004".equals(bean.getMsg_code())) {//提醒列表
						// When a later page returns no items, pageNO does not advance, so scrolling
						// to the end again asks for the same page.
						if (pageNO != 1 && (bean == null||bean.getData()==null||bean.getData().size()<1)) {
							Toast.makeText(getActivity(), "已经是最后一页了！", Toast.LENGTH_SHORT).show();
							return;
						}
						allList.addAll(bean.getData());
						adapter.setData(allList, 1);
						if (allList.size() == 0) {//空数据
							loadingview.showNoData();
						} else {
							loadingview.setVisibility(View.GONE);
						}

						if (bean.getData().size() < 1 && pageNO != 1) {//返回0条件数据，不能再加载更多了
							Tips.showTips(getActivity(), R.string.common_nomore_data);
							isCanLoading = false;
						}
						// The first successful load skips this hide, and the finally block hides
						// the tip after every reply anyway.
						if (isFirstLoading) {
							isFirstLoading = false;
						} else {
							Tips.hiddenWaitingTips(getActivity());
						}
					}else{
						loadingview.setVisibility(View.GONE);
					}
					pageNO ++;
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.loadingFail();
				} finally {
					Tips.hiddenWaitingTips(getActivity());
					isReloading = false;
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				// A stale failure is ignored entirely, so it neither shows the retry state nor
				// clears the flag now held by the newer request.
				if (seq != requestSeq) {
					return;
				}
				error.printStackTrace();
				loadingview.loadingFail();
				Tips.showTips(getActivity(), error.getMessage());
				Tips.hiddenWaitingTips(getActivity());
				isReloading = false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		if (v == loadingview) {
			initData();
		}
	}

}
