/*
 * Hosts four ranking tabs (points, index, scorer, assists) for one match in a child container.
 * newInstance packs the match id and both team names into the arguments, and onCreate reads them
 * back. onCreateView builds the tab strip. Each tab click builds the matching ranking fragment
 * from those three values and swaps it into the container through the child fragment manager.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.RankFragmeng1;
import com.braravex.zqmf.activity.message.RankFragmeng2;
import com.braravex.zqmf.activity.message.RankFragmeng3;
import com.braravex.zqmf.activity.message.RankFragmeng4;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

/**
 * 积分、指数、射手、助攻
 * 
 */
public class AnalysisListFragment extends Fragment{
    private String match_id;
    private String homeName;
    private String awayName;
    /**
     * Chooses the first page shown by intTabsView: 1 opens the index tab, and any other value
     * opens the points tab.
     */
    private int position = 0;
    private Fragment mContent;

    /**
     * The argument keys written here must match the ones onCreate reads.
     */
    public static AnalysisListFragment newInstance(String match_id, String homeName, String awayName) {
        AnalysisListFragment fragment = new AnalysisListFragment();
        Bundle args = new Bundle();
        Logger.i("info", "===tt=1==match_id="+match_id);
        args.putString("match_id", match_id);
        args.putString("home_name", homeName);
        args.putString("away_name", awayName);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_POSITION = "position";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so this fragment must be created through newInstance.
        match_id = getArguments().getString("match_id");
        homeName = getArguments().getString("home_name");
        awayName = getArguments().getString("away_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.analysis_frame1_layout, null);
        intTabsView(view);
        return view;

    }

    /**
     * 初始化头部tabs
     *
     * @param v
     */
    private void intTabsView(View v) {
        final TabsView tabsView = (TabsView) v.findViewById(R.id.tabv_child_view);
        tabsView.setVisibility(View.VISIBLE);
        // The title order fixes the tab indexes used in the click switch: 0 points, 1 index, 2
        // scorer, 3 assists.
        tabsView.setTitles(initTitles(), false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
        tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int index) {
                // An index outside 0 to 3 leaves mContent at its last value, and the replace below
                // then shows that fragment again.
                switch (index) {
                    case 0://积分
                        mContent = RankFragmeng1.getInstance(match_id,homeName,awayName);
                        break;
                    case 1://指数
                        mContent = RankFragmeng2.getInstance(match_id,homeName,awayName);
                        break;
                    case 2://射手
                        mContent = RankFragmeng3.getInstance(match_id,homeName,awayName);
                        break;
                    case 3://助攻
                        mContent = RankFragmeng4.getInstance(match_id,homeName,awayName);
                        break;
                    default:
                        break;
                }
                // commitAllowingStateLoss lets the swap run even after the state has been saved,
                // at the cost that the change may not survive a restore.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
            }
        });
          // With position 1, the index tab is highlighted and its page loaded. Otherwise only the
          // points page is loaded, with no explicit highlight call.
          if (position == 1) {
            tabsView.setActionTab(position,
                R.color.odds_tabs_lins_text,R.color.odds_tab_unselect);

            mContent = RankFragmeng2.getInstance(match_id,homeName,awayName);
            getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_child_content, mContent)
                .commitAllowingStateLoss();
        }
        else {
            mContent = RankFragmeng1.getInstance(match_id,homeName,awayName);
            getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_child_content, mContent)
                .commitAllowingStateLoss();
        }
    }

    /**
     * 初始化tab标题
     *
     * @return
     */
    private ArrayList<String> initTitles() {
        ArrayList<String> list = new ArrayList<String>();
        list.add("积分榜");
        list.add("指数榜");
        list.add("射手榜");
        list.add("助攻榜");
        return list;
    }
}
