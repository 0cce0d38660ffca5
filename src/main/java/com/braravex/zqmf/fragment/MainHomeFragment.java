/*
 * Hosts five child fragments under tags tab0 to tab4 and switches between them by hiding the
 * others and showing, or creating on first use, the chosen one, so each tab keeps its state while
 * hidden. setTabIndex is the single entry point for clicks and for the initial tab, and it also
 * records the index in AppMain and recolors the five tab labels.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.app.AppMain;

/**
 * 首页: 底部五个标签 比分/魔方/首页(情报)/市场/我的, 序号即 AppMain 的 app_tab_index, 切换时 hide/show 对应的 Fragment
 */
public class MainHomeFragment extends Fragment implements View.OnClickListener {

	private TextView[] tabs = new TextView[5];
	private Fragment[] fragments = new Fragment[5];
	/**
	 * -1 matches no tab, so the first setTabIndex call always runs.
	 */
	private int currentIndex = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.main_home_fragment, container, false);
		tabs[0] = (TextView) view.findViewById(R.id.tab_score);
		tabs[1] = (TextView) view.findViewById(R.id.tab_magic);
		tabs[2] = (TextView) view.findViewById(R.id.tab_index);
		tabs[3] = (TextView) view.findViewById(R.id.tab_market);
		tabs[4] = (TextView) view.findViewById(R.id.tab_mine);
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 推送可通过 index_tabnumber 指定打开的标签
		int index = getArguments() != null ? getArguments().getInt("index_tabnumber", 0) : 0;
		// Reset because a recreated view needs the transaction and label colors applied again even
		// for the same index.
		currentIndex = -1;
		setTabIndex(index);
	}

	public void setTabIndex(int index) {
		if (index == currentIndex) {
			return;
		}
		AppMain.getApp().setApp_tab_index(index);
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			// Looking up by tag rather than the array also finds fragments the FragmentManager
			// restored after recreation, so none of them stays visible over the chosen one.
			Fragment shown = getChildFragmentManager().findFragmentByTag("tab" + i);
			if (i != index && shown != null) {
				ft.hide(shown);
			}
		}
		if (fragments[index] == null) {
			fragments[index] = getChildFragmentManager().findFragmentByTag("tab" + index);
		}
		// The first tap on tab 3 creates RecommendedMarketsFragment2.newInstance(3) and adds it as
		// tab3, and later taps only show it; an index outside 0 to 4 throws at fragments[index].
		if (fragments[index] == null) {
			fragments[index] = newTabFragment(index);
			ft.add(R.id.main_home_content, fragments[index], "tab" + index);
		} else {
			ft.show(fragments[index]);
		}
		// commitAllowingStateLoss does not throw when called after the state is saved, at the cost
		// of this switch possibly being lost on restore.
		ft.commitAllowingStateLoss();
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
			tabs[i].setTextColor(ContextCompat.getColor(getActivity(), i == index ? R.color.app_top_title : R.color.day_content_font2));
		}
		currentIndex = index;
	}

	private Fragment newTabFragment(int index) {
		switch (index) {
		case 0:
			return new ScoreFragment();
		case 1:
			return new MagicClubFragment();
		case 2:
			return IntelligenceAllFragment.newInstance(0, "");
		case 3:
			return RecommendedMarketsFragment2.newInstance(3);
		default:
			return new MineFragment();
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				setTabIndex(i);
			}
		}
	}
}
