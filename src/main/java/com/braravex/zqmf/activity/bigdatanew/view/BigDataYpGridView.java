/*
 * Two-column grid of Pv_Bean items shown through DataOddsYpAdapter. The setup and selection logic
 * match the Op grid. createEmotionGridView fixes spacing, item size and the adapter. When
 * allselect is true, a tap marks the matching company entries and forwards the tapped item to a
 * handler.
 */
package com.braravex.zqmf.activity.bigdatanew.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.adapter.DataOddsYpAdapter;
import com.braravex.zqmf.activity.bigdatanew.bean.DataInitBean;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;

import java.util.ArrayList;

/**
 * 公司 的 gridview
 */
public class BigDataYpGridView extends LinearLayout {
	private Context context;
	/**
	 * Public fields that other classes can read. list and oddsapter stay null until
	 * createEmotionGridView is called.
	 */
	public GridView gv;
	public ArrayList<DataInitBean.Pv_Bean> list;
	public DataOddsYpAdapter oddsapter;

	public BigDataYpGridView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initview(context);
	}

	public BigDataYpGridView(final Context context) {
		super(context);
		this.context=context;
		initview(context);
	}
	private void initview(Context context) {
		final View layout = LayoutInflater.from(context).inflate(R.layout.face_gridview, this, true);
		gv = (GridView) layout.findViewById(R.id.myGridView);
	}


	/**
	 * width is never read; the item height passed to the adapter is gridHeight less 20dp.
	 */
	public void createEmotionGridView(final Handler handler,
									  final ArrayList<DataInitBean.Pv_Bean> company_bgBeans, final ArrayList<DataInitBean.Pv_Bean> list, int width,
									  int space,
									  int itemWidth, int gridHeight, final boolean allselect) {
		// The caller's list object is stored without copying. The adapter and the click listener
		// share it too.
		this.list=list;
		gv.setSelector(R.color.transparent);
		gv.setNumColumns(2);
		gv.setPadding(space, space, space, space);
		gv.setHorizontalSpacing(space);
		gv.setVerticalSpacing(space);
		// Casting context to Activity means this view only works when created with an Activity
		// context.
		oddsapter = new DataOddsYpAdapter((Activity) context);
		// Example: itemWidth 300 and gridHeight 500 on a density 1.5 device give items 300 wide
		// and 500 - 30 = 470 tall.
		oddsapter.setList(list, itemWidth, gridHeight - DeviceUtil.dip2px(20), allselect);
		gv.setAdapter(oddsapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Tapping reads from list, while the selection flags live in company_bgBeans and
				// are matched only by id.
				DataInitBean.Pv_Bean bean = list.get(position);
				Logger.i("sssssss","sssssssss"+bean.getId());
				if (allselect) {
					// Each company entry ends up "1" when its id equals the tapped id and "0"
					// otherwise. A message is sent for every match.
					for (int a = 0; a < company_bgBeans.size(); a++) {
						if (company_bgBeans.get(a).getId() == bean.getId()) {
							company_bgBeans.get(a).setIsselect("1");
							Message message = new Message();
							message.obj = bean;
							// dispatchMessage calls the handler's callback directly and
							// synchronously rather than posting the message.
							handler.dispatchMessage(message);
						} else {
							company_bgBeans.get(a).setIsselect("0");
						}
					}
				}
				// Refreshes the grid after every tap, including taps made when allselect is false.
				oddsapter.notifyDataSetChanged();
			}
		});

	}
}
