/*
 * Shows a tabbed breakdown of technical statistics by period. Each EPTechMinBean.TechMin becomes a
 * tab in a ChooseView, and selecting a tab fills up to six EventPointDistributeView cells and two
 * total bars. setData stores the list in techMinList and shows the first group. The tab listener
 * reads that same field later, so clicks reflect the most recent setData call. The switch treats
 * cells 1 to 3 as the top row and cells 4 to 6 as the bottom row.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.EPDistributeAdapter;
import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.views.ChooseView;
import com.braravex.zqmf.views.MyDynamicHightView;

import java.util.ArrayList;
import java.util.List;

public class EventPointDistributesView extends LinearLayout{
	
	private Context context;
	private GridView gridview;
	private ChooseView evp_radio;
	/**
	 * Holds the groups from the latest setData call. It is null until then, which is why the tab
	 * listener checks it before indexing.
	 */
	private List<EPTechMinBean.TechMin> techMinList;
	private LinearLayout ll_distribute_top,ll_distribute_down;
	private EPDistributeAdapter distributeAdapter;
	private EventPointDistributeView evp_distribute1,evp_distribute2,evp_distribute3,
	evp_distribute4,evp_distribute5,evp_distribute6;
	private MyDynamicHightView myDynamic,myDynamic2;
	
	public EventPointDistributesView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public EventPointDistributesView(Context context,AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}
	
	private void initView() {
		
		
		// attachToRoot is true, so every view looked up below comes from the layout inflated into
		// this container.
		View view = LayoutInflater.from(context).inflate(R.layout.score_new_event_distributes, this,true);
		evp_radio = (ChooseView) view.findViewById(R.id.evp_radio);
		myDynamic = (MyDynamicHightView) view.findViewById(R.id.myDynamic);
		myDynamic2 = (MyDynamicHightView) view.findViewById(R.id.myDynamic2);
		ll_distribute_top = (LinearLayout) view.findViewById(R.id.ll_distribute_top);
		ll_distribute_down = (LinearLayout) view.findViewById(R.id.ll_distribute_down);
		evp_distribute1 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute1);
		evp_distribute2 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute2);
		evp_distribute3 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute3);
		evp_distribute4 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute4);
		evp_distribute5 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute5);
		evp_distribute6 = (EventPointDistributeView) view.findViewById(R.id.evp_distribute6);
		
		// Tab position i selects techMinList.get(i) only when the list holds more than i groups. A
		// tap on tab 2 when there are two groups does nothing. Positions above 5 fall to the
		// default branch and are ignored.
		evp_radio.setTabsOnClickLinstener(new ChooseView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int position) {
				switch (position) {
				case 0:
					if (techMinList != null && techMinList.size() >= 1) {
						setDistributeVisible(techMinList.get(0).getData());
						setDynamic(techMinList.get(0).getHome_total(),techMinList.get(0).getAway_total());
					}
					break;
				case 1:
					if (techMinList != null && techMinList.size() >= 2) {
						setDistributeVisible(techMinList.get(1).getData());
						setDynamic(techMinList.get(1).getHome_total(),techMinList.get(1).getAway_total());
					}
					break;
				case 2:
					if (techMinList != null && techMinList.size() >= 3) {
						setDistributeVisible(techMinList.get(2).getData());
						setDynamic(techMinList.get(2).getHome_total(),techMinList.get(2).getAway_total());
					}
					break;
				case 3:
					if (techMinList != null && techMinList.size() >= 4) {
						setDistributeVisible(techMinList.get(3).getData());
						setDynamic(techMinList.get(3).getHome_total(),techMinList.get(3).getAway_total());
					}
					break;
				case 4:
					if (techMinList != null && techMinList.size() >= 5) {
						setDistributeVisible(techMinList.get(4).getData());
						setDynamic(techMinList.get(4).getHome_total(),techMinList.get(4).getAway_total());
					}
					break;
				case 5:
					if (techMinList != null && techMinList.size() >= 6) {
						setDistributeVisible(techMinList.get(5).getData());
						setDynamic(techMinList.get(5).getHome_total(),techMinList.get(5).getAway_total());
					}
					break;
				default:
					break;
				}
			}
		});
	}
	
	
	/**
	 * mEPTechMinBean must be non-null. When it has no groups, the tab titles, cells and bars keep
	 * their previous content, but techMinList is still replaced, so later tab taps find nothing to
	 * show.
	 */
	public void setData(EPTechMinBean mEPTechMinBean){
		
		techMinList = mEPTechMinBean.getData();
		ArrayList<String> list_strings = new ArrayList<String>();
		if (techMinList != null && techMinList.size() > 0) {
			for (int i = 0; i < techMinList.size(); i++) {
				list_strings.add(techMinList.get(i).getName());
			}
			evp_radio.setTitles(list_strings);
			// Group 0 is shown straight away, matching tab position 0 in the listener.
			setDistributeVisible(techMinList.get(0).getData());
			setDynamic(techMinList.get(0).getHome_total(),techMinList.get(0).getAway_total());
		}
	}

	/**
	 * Both bars receive the sum as their first argument. With home_total 12 and away_total 8,
	 * total is 20, the home bar gets 12 labelled 12, and the away bar gets 8 labelled 8.
	 */
	private void setDynamic(int home_total, int away_total) {
		myDynamic.setLineColor(R.color.event_point_red, R.color.home_color);
		int total = home_total + away_total;
		myDynamic.setDataValue(total, home_total, home_total + "", "主队");
		myDynamic2.setLineColor(R.color.event_point_blue, R.color.away_color);
		myDynamic2.setDataValue(total, away_total, away_total + "", "客队");
	}

	/**
	 * data must be non-null, since its size is read first. Sizes 1 to 3 show only the top row and
	 * hide the bottom row with GONE. Sizes 4 to 6 show both rows and fill all three top cells.
	 * Unused cells in a shown row are made INVISIBLE rather than GONE, so the filled cells keep
	 * their positions. Any other size, including 0 or more than 6, hides both rows and leaves the
	 * cell data untouched.
	 */
	private void setDistributeVisible(List<EPTechMinBean.TechMinData> data) {
		switch (data.size()) {
		case 1:
			// Cells 4 to 6 are not touched in cases 1 to 3; only their row's visibility changes.
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.GONE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(INVISIBLE);
			evp_distribute3.setVisibility(INVISIBLE);
			evp_distribute1.setData(data.get(0));
			break;
		case 2:
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.GONE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(VISIBLE);
			evp_distribute3.setVisibility(INVISIBLE);
			evp_distribute1.setData(data.get(0));
			evp_distribute2.setData(data.get(1));
			break;
		case 3:
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.GONE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(VISIBLE);
			evp_distribute3.setVisibility(VISIBLE);
			evp_distribute1.setData(data.get(0));
			evp_distribute2.setData(data.get(1));
			evp_distribute3.setData(data.get(2));
			break;
		case 4:
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.VISIBLE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(VISIBLE);
			evp_distribute3.setVisibility(VISIBLE);
			evp_distribute4.setVisibility(VISIBLE);
			evp_distribute5.setVisibility(INVISIBLE);
			evp_distribute6.setVisibility(INVISIBLE);
			evp_distribute1.setData(data.get(0));
			evp_distribute2.setData(data.get(1));
			evp_distribute3.setData(data.get(2));
			evp_distribute4.setData(data.get(3));
			break;
		case 5:
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.VISIBLE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(VISIBLE);
			evp_distribute3.setVisibility(VISIBLE);
			evp_distribute4.setVisibility(VISIBLE);
			evp_distribute5.setVisibility(VISIBLE);
			evp_distribute6.setVisibility(INVISIBLE);
			evp_distribute1.setData(data.get(0));
			evp_distribute2.setData(data.get(1));
			evp_distribute3.setData(data.get(2));
			evp_distribute4.setData(data.get(3));
			evp_distribute5.setData(data.get(4));
			break;
		case 6:
			ll_distribute_top.setVisibility(View.VISIBLE);
			ll_distribute_down.setVisibility(View.VISIBLE);
			evp_distribute1.setVisibility(VISIBLE);
			evp_distribute2.setVisibility(VISIBLE);
			evp_distribute3.setVisibility(VISIBLE);
			evp_distribute4.setVisibility(VISIBLE);
			evp_distribute5.setVisibility(VISIBLE);
			evp_distribute6.setVisibility(VISIBLE);
			evp_distribute1.setData(data.get(0));
			evp_distribute2.setData(data.get(1));
			evp_distribute3.setData(data.get(2));
			evp_distribute4.setData(data.get(3));
			evp_distribute5.setData(data.get(4));
			evp_distribute6.setData(data.get(5));
			break;
		default:
			ll_distribute_top.setVisibility(View.GONE);
			ll_distribute_down.setVisibility(View.GONE);
			break;
		}
	}
	
	
}
