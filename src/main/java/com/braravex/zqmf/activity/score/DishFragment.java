/*
 * Lists odds rows for one match and one odds kind in a vertical RecyclerView with dividers. The
 * factory stores the tab kind and the match as arguments. When the view is built, these are read
 * back, the list and match id are set up, and a GET request goes out. The JSON reply is parsed
 * with Jackson and its entries are appended to the list. addBean lets other code push a single new
 * row to the top without reloading.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.DishAdapter;
import com.braravex.zqmf.activity.score.bean.DishItemAllBean;
import com.braravex.zqmf.activity.score.bean.DishItemBean;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 *
 * 让球，大小盘口
 */
@SuppressWarnings("deprecation")
public class DishFragment extends BaseLoadingFragment {

	private RecyclerView recyclerView;
	private List<DishItemBean> mBeans;
	private DishAdapter mAdapter;
	/**
	 * Tab index from the factory. Values 0 and 1 select odds kind 5 in the request; any other
	 * value selects 4.
	 */
	private int type;
	private String matchid;


	private MatchBaseBean baseBean;

	/**
	 * The keys "type" and "baseBean" must match the ones read back in onCreateViewLazy.
	 */
	public static Fragment newInstance(int type, MatchBaseBean matchBaseBean) {
		DishFragment fragment = new DishFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putSerializable("baseBean", matchBaseBean);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_dish);
		Bundle bundle = getArguments();
		// Without arguments, type stays 0 and baseBean stays null, so initView falls back to the
		// fixed match id.
		if (bundle != null) {
			type = bundle.getInt("type");
			baseBean = (MatchBaseBean) bundle.getSerializable("baseBean");
		}
		// initView must run before loadData. It creates mBeans and the adapter that the reply is
		// written into, and it sets the matchid used in the URL.
		initView();
		loadData();
	}

	private void initView() {
		recyclerView = (RecyclerView) findViewById(R.id.recylerView);
		mBeans = new ArrayList<>();
		mAdapter = new DishAdapter(getActivity(), mBeans);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(mAdapter);

		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
				DividerItemDecoration.VERTICAL));
		// matchid is the match passed in baseBean; the fixed literal is kept only without one.
		matchid = baseBean != null ? baseBean.getGsm_match_id() : "14088599";

	}

	/** 添加数据，实现局部刷新 */
	public void addBean(final DishItemBean bean) {
		// Inserting at index 0 and notifying only that position adds one row without rebinding the
		// whole list.
		mBeans.add(0, bean);
		mAdapter.notifyItemInserted(0);
	}

	@Override
	public void loadData() {
		int otype = 5;
		// Example: type 2 leaves otype at 4, so the URL ends with &ot=4; type 0 or 1 gives &ot=5.
		if (type == 1 || type == 0) {
			otype = 5;
		} else {
			otype = 4;
		}

		StringBuffer sb = new StringBuffer();
		// A system property of this name can replace the base URL; without it, the literal default
		// is used.
		sb.append(System.getProperty("DISH_ODDS_URL", "http://203.0.113.10/soccer/live/oddsdetail"));
		sb.append("?matchId=" + matchid);
		sb.append("&bid=83");
		sb.append("&ot=" + otype);

		new VolleyTask(getActivity(), sb.toString()).initGET(true,
				new DataTaskListener() {

					@Override
					public void success(String data) {
						try {
							ObjectMapper mObjectMapper = new ObjectMapper();

							// Lenient parsing: unknown JSON fields are ignored, unknown enum
							// values become null, and empty strings become null objects, so extra
							// or blank fields in the reply do not abort the parse.
							mObjectMapper
									.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
											false);
							mObjectMapper
									.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT,
											true);
							mObjectMapper
									.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL,
											true);

							final DishItemAllBean allBean = mObjectMapper
									.readValue(data, DishItemAllBean.class);

							// data is a map, and its values are appended in the map's iteration
							// order after any rows already present. A second call therefore adds
							// to the list rather than replacing it.
							Collection<DishItemBean> values = allBean.data
									.values();

							for (DishItemBean dishItemBean : values) {
								mBeans.add(dishItemBean);

							}
							mAdapter.notifyDataSetChanged();
						} catch (final Exception e) {
							e.printStackTrace();
							showLoadingFail();
						}
						hideLoading();
					}

					@Override
					public void fail(VolleyTaskError error) {
						// On a request error only the error message is reported; hideLoading is
						// not called on this path.
						showLoadingFail(error.getMessage());
					}
				});
	}

	@Override
	public int getLayoutIntRes() {
		// Returns the id of the RecyclerView found in initView.
		return R.id.recylerView;
	}

	@Override
	public void noDataClick(int filed) {

	}

}
