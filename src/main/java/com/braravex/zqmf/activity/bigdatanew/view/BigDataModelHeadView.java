/*
 * Header for the big-data model page, in three sections. A grid of high-profit models opens a
 * model's detail page. A grid of ROI rating labels opens the rank page for that label. A list of
 * followed matches opens the focusing page. setData copies one Index_infoBean into the three
 * adapters, and the click listeners then index back into that same bean by position. The search
 * row and the full-ranking row start their activities directly.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.DataModelDetailActivity;
import com.braravex.zqmf.activity.bigdatanew.DataModelFocusingActivity;
import com.braravex.zqmf.activity.bigdatanew.DataModelRankActivity;
import com.braravex.zqmf.activity.bigdatanew.DataModelSearchActivity;
import com.braravex.zqmf.activity.bigdatanew.adapter.BigFocusEventsAdapter;
import com.braravex.zqmf.activity.bigdatanew.adapter.BigProfitAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataModelBean;
import com.braravex.zqmf.activity.circle.adapter.CircleFoundAdapter;
import com.braravex.zqmf.activity.circle.bean.LableBean;
import com.braravex.zqmf.activity.score.odds.MyGridView;
import com.braravex.zqmf.activity.score.odds.MyListView;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;

/**
 * 大数据模型页的  头布局
 */
public class BigDataModelHeadView extends LinearLayout implements View.OnClickListener {
	private Activity MyActivity;
	private MyGridView gridview, gridview1;
	private MyListView my_lisetview;
	private BigProfitAdapter bigProfitAdapter;// 高盈利模型 adapter
	private BigFocusEventsAdapter focusEventsAdapter;// 关注赛事adapter
	/**
	 * Empty default so the field is never null before setData runs; the item listeners read their
	 * lists from whatever bean is current.
	 */
	private DataModelBean.Index_infoBean bigindex_infoBean = new DataModelBean.Index_infoBean();
	private LinearLayout ll_serch;
	private RelativeLayout rl_modelmatch, rl_rank;
	/**
	 * Time of the last tap on a profit model, used to space out repeated taps that open detail
	 * pages.
	 */
	private long last_time = 0;

	/**
	 * The same list object is handed to adapter_found, and the label grid's click listener indexes
	 * into it. setData refills it in place instead of replacing it.
	 */
	ArrayList<LableBean> list = new ArrayList<LableBean>();
	private CircleFoundAdapter adapter_found;

	public BigDataModelHeadView(Activity activity) {
		super(activity);
		MyActivity = activity;
		initview();
	}

	public void initview() {
		// Passing this as root attaches the inflated layout to this LinearLayout, so the later
		// findViewById calls search this view.
		View view = LayoutInflater.from(this.getContext()).inflate(
				R.layout.bigdatanew_model_hadview, this);
		initNeckView(view);
	}

	private void initNeckView(View view) {


		ll_serch = (LinearLayout) findViewById(R.id.ll_serch);
		rl_rank = (RelativeLayout) findViewById(R.id.rl_rank);
		ll_serch.setOnClickListener(this);
		rl_rank.setOnClickListener(this);


		gridview1 = (MyGridView) findViewById(R.id.gridview1);
		bigProfitAdapter = new BigProfitAdapter(MyActivity);
		gridview1.setAdapter(bigProfitAdapter);
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is mapped onto getModel_data(), which works only while bigProfitAdapter
				// shows that same list in the same order (setData hands it over).
				DataModelBean.Model_dataBean  model_dataBean=bigindex_infoBean .getModel_data().get(position);
				// last_time is updated in both branches, so a tap that Tools.LongSpace rejects
				// still restarts the interval. Rapid repeated tapping keeps blocking the next
				// detail page from opening.
				if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
					last_time = System.currentTimeMillis();
					DataModelDetailActivity.show(MyActivity,model_dataBean.getId());
				} else {
					last_time = System.currentTimeMillis();}


			}
		});

		/**
		 * roi指标选项
		 */
		gridview = (MyGridView) findViewById(R.id.gridview);
		adapter_found = new CircleFoundAdapter(MyActivity, list, new Handler());
		gridview.setAdapter(adapter_found);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The label comes from the shared list, which setData fills with one LableBean per
				// model_rating entry.
				LableBean lableBean=list.get(position);
				DataModelRankActivity.show(MyActivity,lableBean);
			}
		});

		my_lisetview = (MyListView) findViewById(R.id.my_lisetview);
		rl_modelmatch = (RelativeLayout) findViewById(R.id.rl_modelmatch);
		focusEventsAdapter = new BigFocusEventsAdapter(MyActivity);
		my_lisetview.setAdapter(focusEventsAdapter);
		my_lisetview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position is mapped onto getModel_focus(), the list that setData passes to
				// focusEventsAdapter.
				DataModelBean.Model_focusBean model_focusBean=	bigindex_infoBean.getModel_focus().get(position);
				DataModelFocusingActivity.show(MyActivity,model_focusBean);

			}
		});
	}

	/**
	 * 设置页面数据
	 *
	 * @param bigindex_infoBean
	 */
	public void setData(DataModelBean.Index_infoBean bigindex_infoBean) {
		this.bigindex_infoBean = bigindex_infoBean;
		// Clearing and refilling keeps the list object that adapter_found and the label click
		// listener already hold.
		list.clear();
		for (int i = 0; i < this.bigindex_infoBean.getModel_rating().size(); i++) {
			LableBean lableBean = new LableBean();
			// Each rating entry turns into a label: its value becomes the title and its id is
			// copied. For example, two rating entries produce two grid labels in the same order.
			lableBean .setModel_title(this.bigindex_infoBean.getModel_rating().get(i).getValue());
			lableBean.setId(this.bigindex_infoBean.getModel_rating().get(i).getId());
			list.add(lableBean);
		}

		// Passes the refilled list along with the flag 1 to the found-circle adapter.
		adapter_found.setData(list, 1);

		bigProfitAdapter.setList(this.bigindex_infoBean.getModel_data());
		/** 如果没有数据  就不显示关注赛事 ****/

		if (this.bigindex_infoBean.getModel_focus() == null||this.bigindex_infoBean.getModel_focus().size()<=0) {
			rl_modelmatch.setVisibility(View.GONE);

		} else {
			rl_modelmatch.setVisibility(View.VISIBLE);
			// The focus adapter is updated only when the section is shown, so after a hide it
			// still holds the previous list.
			focusEventsAdapter.setList(this.bigindex_infoBean.getModel_focus());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_serch://搜索
				DataModelSearchActivity.show(MyActivity);
				break;
			case R.id.rl_rank://完整排行榜
				// null means no label is chosen, unlike a grid click, which passes the tapped
				// LableBean.
				DataModelRankActivity.show(MyActivity,null);
				break;

		}
	}


}
