/*
 * Search screen for finding people. On open it fetches hot keywords into a grid. A typed or tapped
 * keyword drives a paged POST search whose rows accumulate in listBeans and are handed to
 * RDFreeboxAdapter. Every new search (Enter key, search icon, history tap) records the term in
 * stored history, resets pageNO to 1, clears listBeans and re-enables isCanLoading before calling
 * getTask; stopping a scroll on the final row asks for the next page. History is stored as a JSON
 * string array with the newest term last and is displayed reversed. The callbacks share the
 * history panel, result list and loadingview visibility.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFoundAdapter;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.magic.bean.FilterBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.adapter.SerchHistoryAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.activity.score.bean.SearchBean;
import com.braravex.zqmf.activity.score.bean.SearchHotBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RDMarketsSearchActivity extends BasicActivity implements
		View.OnClickListener {

	private int actionIndex = 0;

	/**
	 * Time in milliseconds of the previous result-row tap; Tools.LongSpace compares the current
	 * time against it to decide whether a tap opens the profile.
	 */
	private long last_time = 0;

	/**
	 * Row of the most recent result tap, taken from listBeans by adapter position.
	 */
	private RDmarketsIndexBean.ListBean boxBean;
	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity,
				RDMarketsSearchActivity.class));
	}

	private EditText search_reply_edit;
	private TextView tv_recommend_clear_history;

	private TextView tv_search;

	private ListView listview, listviewsc;
	private ArrayList<SearchBean> list = new ArrayList<SearchBean>();
	private int pageNO = 1; // 远程数据分页的当前页
	/**
	 * Adapter index of the bottom-most visible row, refreshed in onScroll and compared with the
	 * final row index to trigger paging.
	 */
	private int lastVisibleIndex = 0;
	private int visibleItemCount = 0;
	private SerchHistoryAdapter historyAdapter;
	private CommonTopView topview;
	private LoadingView loadingview;
	private RDFreeboxAdapter adapter;
	/**
	 * Set to false when a later page comes back empty, so scrolling stops requesting pages; each
	 * new search sets it back to true.
	 */
	private boolean isCanLoading = true;
	private boolean isFirstLoading = true;
	private LinearLayout ll_remen, ll_lishi;
	private ImageView image, im_search;
	private GridView circle_found_gridview;
	private CircleFoundAdapter adapter_found;
	private LinearLayout nosearch_lin, search_history_lin;
	private TextView tv_no;
	private RelativeLayout rl_search_history;
	private ArrayList<FilterBean> matchList;
	private Object tService;
	ArrayList<LableBean> foundbeans = new ArrayList<LableBean>();

	/**
	 * Last hot-keyword response; the grid click handler indexes its inner data list by grid
	 * position, so the grid must be filled from that same list in the same order.
	 */
	private SearchHotBean SearchHotBean = new SearchHotBean();

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			boolean checked = msg.arg1 == 1;
			matchList.get(msg.what).setChecked(checked);
			adapter.notifyDataSetChanged();
		}
	};

	private ArrayList<String> strList = new ArrayList<String>();

	@Override
	protected void onInitParams(Bundle initParamsBundle) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {

		setContentView(R.layout.recommended_search);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle("我是来找人的");
		search_reply_edit = (EditText) findViewById(R.id.search_reply_edit);
		search_reply_edit.addTextChangedListener(new EditChangedListener());
		search_reply_edit.setOnClickListener(this);
		search_reply_edit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN starts a search, so the down and up events of one Enter press
				// trigger just one request.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() == KeyEvent.ACTION_DOWN) {
						String s = search_reply_edit.getText().toString();
						if (s != null && s.trim().length() > 0) {
							closeInput();
							isCanLoading = true;
								saveSerchHistroy(s);

							// Paging state is reset before getTask so the request asks for page 1
							// and the new rows don't append to the previous search's results.
							pageNO = 1;
							listview.setVisibility(View.VISIBLE);
							listBeans.clear();
							adapter.notifyDataSetChanged();
							getTask();
						} else {
							Tips.showTips("搜索关键词不能为空");
						}
					}
				}
				// Returning false leaves the key event unconsumed, so the EditText still applies
				// its normal Enter handling.
				return false;
			}
		});

		image = (ImageView) findViewById(R.id.image);
		tv_search = (TextView) findViewById(R.id.tv_search);
		im_search = (ImageView) findViewById(R.id.im_search);
		im_search.setOnClickListener(this);
		ll_lishi = (LinearLayout) findViewById(R.id.ll_lishi);
		nosearch_lin = (LinearLayout) findViewById(R.id.nosearch_lin);
		rl_search_history = (RelativeLayout) findViewById(R.id.rl_search_history);
		tv_no = (TextView) findViewById(R.id.tv_no);
		ll_remen = (LinearLayout) findViewById(R.id.ll_remen);
		circle_found_gridview = (GridView) findViewById(R.id.circle_found_gridview);
		adapter_found = new CircleFoundAdapter(this, foundbeans, new Handler());
		circle_found_gridview.setAdapter(adapter_found);
		circle_found_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Hot entries whose is_expert equals "1" open the expert detail screen by
						// expert_id; any other value opens the personal home page by user_id.
						if (SearchHotBean.getData().getData().get(position)
								.getIs_expert().equals("1")) {
							RDMarketsVipDetailsActivity
									.show(RDMarketsSearchActivity.this,
											SearchHotBean.getData().getData()
													.get(position)
													.getExpert_id(), false);
						} else {
							PersonalHomePageActivity3.show(
									RDMarketsSearchActivity.this,
									SearchHotBean.getData().getData()
											.get(position).getUser_id() + "", "",
									0);
						}
					}
				});
		listview = (ListView) findViewById(R.id.listview);
		tv_recommend_clear_history = (TextView) findViewById(R.id.tv_recommend_clear_history);
		tv_recommend_clear_history.setOnClickListener(this);
		listviewsc = (ListView) findViewById(R.id.listviewsc);
		historyAdapter = new SerchHistoryAdapter(this);
		listviewsc.setAdapter(historyAdapter);
		listviewsc.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				TextView tv = (TextView) view.findViewById(R.id.tv_name);
				closeInput();
				String name = tv.getText().toString();
				// The tapped term is copied into the edit box and also passed to getTask directly,
				// so the request uses it even though getTask could read the box.
				search_reply_edit.setText(name);
				saveSerchHistroy(name);
				isCanLoading = true;
				pageNO = 1;
				listview.setVisibility(View.VISIBLE);
				listBeans.clear();
				adapter.notifyDataSetChanged();
				getTask(name); // 从获取第一页数据开始
			}
		});

		adapter = new RDFreeboxAdapter(this);
		listview.setAdapter(adapter);

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_serach_nodata);
		loadingview.setNoDataText(R.string.search_nodata);

		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View view) {
				getTask();
			}
		});

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				boxBean = listBeans.get(position);
				// last_time is updated on both branches, so each tap restarts the interval even
				// when it was ignored.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
					PersonalHomePageActivity3.show(RDMarketsSearchActivity.this,
							boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
				} // 防止重复点击
				else
					last_time = System.currentTimeMillis();
			}
		});

		listview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Paging fires only when scrolling stops on the final row; e.g. 16 rows give
				// itemCount 15, and with firstVisibleItem 10 and 6 visible rows lastVisibleIndex
				// is 15, so pageNO goes up and getTask runs.
				int itemCount = adapter.getCount() - 1;
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& lastVisibleIndex == itemCount && isCanLoading) {

					++pageNO;
					getTask();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				RDMarketsSearchActivity.this.visibleItemCount = visibleItemCount;
				// Index of the last row on screen, e.g. first 10 plus 6 visible minus 1 gives 15.
				lastVisibleIndex = firstVisibleItem
						+ RDMarketsSearchActivity.this.visibleItemCount - 1;
			}
		});
		// The hot-keyword grid is loaded once, after all views and listeners exist.
		gethot();
	}

	private void gethot() {
		JSONObject requestObject = new JSONObject();
		// Posts an empty JSON body; the response replaces SearchHotBean and its inner list fills
		// the grid.
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.HOT_KEYWORD);
		task.initPOST(requestObject, true, new DataTaskListener() {

			@Override
			public void success(String json) {
				try {
					// Parse errors are caught below and only printed, leaving the grid unchanged.
					SearchHotBean = mapper.readValue(json, SearchHotBean.class);
					if (list != null) {
						nosearch_lin.setVisibility(View.GONE);
						loadingview.hiddenLoadingView();

						adapter_found.setData(SearchHotBean.getData().getData());
					} else {
						loadingview.showNoData();
						tv_no.setText("无结果");
						image.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(RDMarketsSearchActivity.this, error.getMessage());
			}

		});

	}

	private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<RDmarketsIndexBean.ListBean>();

	/**
	 * 获取数据
	 */
	public void getTask() {
		// Passing null makes getTask read the keyword from the edit box.
		getTask(null);
	}

	public void getTask(String s) {
		Tips.showWaitingTips(this);
		JSONObject obj = new JSONObject();
		try {
			// A non-blank argument wins; null or whitespace such as "  " falls back to the edit
			// box text, and the current pageNO is sent with it.
			if (s != null && s.trim().length() > 0) {
				obj.put("keyword", s);
			} else
				obj.put("keyword", search_reply_edit.getText().toString());
			obj.put("page", pageNO);

		} catch (Exception e) {
			e.printStackTrace();
		}
		VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.SEARCH);
		task.initPOST(obj, true, new DataTaskListener() {

			@Override
			public void success(String json) {
				try {
					RDmarketsSTeadyBean bean = mapper.readValue(json,
							RDmarketsSTeadyBean.class);
					// Only responses with msg_code "9004" update the screen; any other code leaves
					// the views as they were.
					if (bean.getMsg_code().equals("9004")) {
						// An empty page after page 1 means the end was reached: a "no more data"
						// tip is shown and isCanLoading stops further paging.
						if (bean.getData().size() < 1 && pageNO != 1) {
							Tips.showTips(RDMarketsSearchActivity.this,
									R.string.common_nomore_data);
							isCanLoading = false;
						}
						Tips.hiddenWaitingTips(RDMarketsSearchActivity.this);

						if (bean.getData().size() > 0) {
							listview.setVisibility(View.VISIBLE);
							rl_search_history.setVisibility(View.GONE);
							nosearch_lin.setVisibility(View.GONE);
							// New rows are appended, so later pages extend earlier ones; a new
							// search must clear listBeans first.
							listBeans.addAll(bean.getData());
							adapter.setList(listBeans,7,0);
							tv_search.setText("本次搜索结果如下:");
							// Jumping to the top only on page 1 keeps the user's scroll position
							// while later pages load.
							if (pageNO == 1)
								listview.setSelection(0);
							loadingview.hiddenLoadingView();
						} else if (bean.getData().size() < 1 && pageNO == 1) {
							listview.setVisibility(View.GONE);
							nosearch_lin.setVisibility(View.GONE);
							rl_search_history.setVisibility(View.GONE);
							loadingview.showNoData();

						}
					}
				} catch (Exception e) {
					// A response that fails to parse is shown like a network failure, and tapping
					// loadingview retries getTask with the current pageNO.
					e.printStackTrace();
					Tips.hiddenWaitingTips(RDMarketsSearchActivity.this);
					loadingview.loadingFail();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.hiddenWaitingTips(RDMarketsSearchActivity.this);
				loadingview.loadingFail();
			}

		});
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.search_reply_edit:
			// Tapping the edit box swaps the hot-keyword section for the history section.
			ll_lishi.setVisibility(View.VISIBLE);
			ll_remen.setVisibility(View.GONE);
			rl_search_history.setVisibility(View.VISIBLE);
			ArrayList<String> slist = getSerchHistroy();
			ArrayList<String> strlist = new ArrayList<String>();
			if (slist.size() < 1) {
				nosearch_lin.setVisibility(View.GONE);
				loadingview.showNoData();

			} else {
				nosearch_lin.setVisibility(View.GONE);
				loadingview.hiddenLoadingView();
				tv_recommend_clear_history.setVisibility(View.VISIBLE);
				// History is stored oldest first, so it is reversed for display: stored [a, b, c]
				// is shown as c, b, a.
				for (int i = slist.size() - 1; i >= 0; i--) {
					strlist.add(slist.get(i));
				}
				historyAdapter.setList(strlist);
			}

			break;
		case R.id.tv_recommend_clear_history:
			// Clearing stores null as the history, then refreshes the panel from storage and hides
			// the clear button.
			PersonSharePreference.saveSearchHistory(null);
			loadingview.showNoData();
			tv_no.setText("无结果");
			image.setVisibility(View.GONE);
			tv_recommend_clear_history.setVisibility(View.GONE);
			historyAdapter.setList(getSerchHistroy());
			break;
		case R.id.im_search:
			// Same reset-and-search sequence as the Enter key.
			String s = search_reply_edit.getText().toString();
			if (s != null && s.trim().length() > 0) {
				closeInput();
				isCanLoading = true;
				if (s != null && s.trim().length() > 0) {
					saveSerchHistroy(s);
				}
				pageNO = 1;
				listview.setVisibility(View.VISIBLE);
				listBeans.clear();
				adapter.notifyDataSetChanged();
				getTask();
			} else {
				Tips.showTips("搜索关键词不能为空");
			}
			break;
		}
	}

	/**
	 * Parses the stored JSON string array; when nothing is stored or parsing throws, the initial
	 * empty list is returned, so callers get a list rather than null.
	 */
	private ArrayList<String> getSerchHistroy() {
		ObjectMapper mapper = new ObjectMapper();
		String jsonArray = PersonSharePreference.getSearchHistory();
		ArrayList<String> al = new ArrayList<String>();
		try {
			if (!TextUtils.isEmpty(jsonArray)) {
				al = mapper.readValue(
						jsonArray,
						new TypeReference<ArrayList<String>>() {
						});

				Logger.i("--------ssss---------->" + al.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return al;
	}

	/**
	 * Moves a repeated term to the end instead of adding a duplicate, e.g. [a, b, c] saving "a"
	 * becomes [b, c, a], which displays with "a" first.
	 */
	private void saveSerchHistroy(String s) {
		ObjectMapper mapper = new ObjectMapper();
		String result = null;
		ArrayList<String> list = getSerchHistroy();
		if (list != null) {
			for (String sd : list) {
				if (sd.equals(s)) {
					list.remove(sd);
					// Breaking right after the removal ends the for-each loop before it can
					// advance over the changed list, which would otherwise throw
					// ConcurrentModificationException.
					break;
				}
			}
			list.add(s);
		}
		try {
			if (this.list != null) {
				result = mapper.writeValueAsString(list);
				PersonSharePreference.saveSearchHistory(result);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Watches the search box and, when the captured text is empty, switches back to the history
	 * panel with its entries newest first.
	 */
	class EditChangedListener implements TextWatcher {

		private CharSequence temp;// 监听前的文本

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Keeps the CharSequence reported before the change; afterTextChanged tests its
			// length.
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void afterTextChanged(Editable editable) {
			// When temp's length is zero, the result list is hidden and the reversed history is
			// loaded as in the edit-box click case.
			if (temp.length() == 0) {
				tv_recommend_clear_history.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
				rl_search_history.setVisibility(View.VISIBLE);
				nosearch_lin.setVisibility(View.GONE);
				loadingview.hiddenLoadingView();
				tv_search.setText("搜索历史");
				ArrayList<String> slist = getSerchHistroy();
				ArrayList<String> strlist = new ArrayList<String>();
				for (int i = slist.size() - 1; i >= 0; i--) {
					strlist.add(slist.get(i));
				}
				historyAdapter.setList(strlist);

			}
		}
	}

}
