/*
 * Hosts four ranking tabs for a competition and swaps one fragment into a shared container as the
 * user switches tabs. Launch data travels in Intent extras that show writes and onInitParams reads
 * back under the same keys, after which setupViews builds the tab bar. Whether the league flag
 * equals "1" decides both the first tab's title and which fragment that tab opens. The mark value
 * picks the tab that is shown first.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.message.RankFragmeng1;
import com.braravex.zqmf.activity.message.RankFragmeng2;
import com.braravex.zqmf.activity.message.RankFragmeng3;
import com.braravex.zqmf.activity.message.RankFragmeng4;
import com.braravex.zqmf.activity.message.RankPointFragment;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

public class AnalysisFragmentActivity extends BasicActivity{
    
    private CommonTopView topview;
    private static final String ARG_POSITION = "position";
    private int position;
    private int mark = 0;
    private String match_id;
    private String homeName;
    private String awayName;
    private String season_id;
    private String league_name;
    private String is_league;
    private Fragment mContent;
    
    /**
     * Every value goes into the Intent under the key that onInitParams reads, so renaming a key
     * here must be matched there.
     */
    public static void show(Activity mContext,String match_id,String home_name,String away_name,int mark,String league_name,String is_league,String season_id) {
	Bundle bundle = new Bundle();
	Intent intent = new Intent(mContext,AnalysisFragmentActivity.class);
	bundle = new Bundle();
	Logger.i("info", "===tt=1==match_id=" + match_id);
	bundle.putString("match_id", match_id);
	bundle.putString("home_name", home_name);
	bundle.putString("away_name", away_name);
	bundle.putString("league_name", league_name);
	bundle.putString("is_league", is_league);
	bundle.putInt("mark", mark);
	bundle.putString("season_id", season_id);
	intent.putExtras(bundle);
	mContext.startActivity(intent);
    }
    
    @Override
    protected void onInitParams(Bundle params) {
		match_id = params.getString("match_id");
		homeName = params.getString("home_name");
		awayName = params.getString("away_name");
		league_name = params.getString("league_name");
		is_league = params.getString("is_league");
		mark = params.getInt("mark");
		season_id = params.getString("season_id");
	    	Logger.i("-----activity------>" + mark+ "---"+ match_id);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
    	// The title concatenation always yields a String, so a missing league name appears as the
    	// text "null".
    	View rootView = LayoutInflater.from(this).inflate(R.layout.analysis_frame_layout, null);
    	setContentView(rootView);
    	topview = (CommonTopView) rootView.findViewById(R.id.topview);
    	topview.setAppTitle(league_name+"");
    	intTabsView(rootView);
    }
    
    private void intTabsView(View rootView) {
		TabsView tabsView = (TabsView) rootView.findViewById(R.id.tabv_child_view);
		tabsView.setVisibility(View.VISIBLE);
		// The title order from initTitles must match the positions in the switch below, since tab
		// position 0 to 3 maps straight to a fragment.
		tabsView.setTitles(initTitles(), false, R.color.score_yellow_bg, R.color.score_yellow_bg,
			ThemeSwitchUtils.getFontColor3());
		tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
	
		    @Override
		    public void onClick(int position) {
				// Tab 0 opens RankFragmeng1 with the season id when is_league is "1", and
				// otherwise RankPointFragment with the match id. A position outside 0–3 leaves
				// mContent unchanged, so the previous fragment is put back.
				switch (position) {
				case 0:
				    if (is_league != null && is_league.equals("1")) {
					mContent = RankFragmeng1.getInstance(season_id, homeName, awayName);
				    } else {
					mContent = RankPointFragment.getInstance(match_id, homeName, awayName);
				    }
					
					break;
				case 1:
				    mContent = RankFragmeng2.getInstance(season_id, homeName, awayName);
				    break;
				case 2:
				    mContent = RankFragmeng3.getInstance(season_id, homeName, awayName);
				    break;
				case 3:
				    mContent = RankFragmeng4.getInstance(season_id, homeName, awayName);
				    break;
				}
				// commitAllowingStateLoss lets the swap go through even after the activity's state
				// has been saved, at the cost of possibly losing it on restore.
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		    }
		});
		// mark maps to the first selected tab: 1 → tab 1, 3 → tab 2, 4 → tab 3. Any other value,
		// including 0 and 2, falls through to tab 0.
		if (mark == 1) {
		    tabsView.setActionTab(1, R.color.score_yellow_bg, R.color.odds_tab_unselect);
		    mContent = RankFragmeng2.getInstance(season_id, homeName, awayName);
		    getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else if (mark == 3) {
		    tabsView.setActionTab(2, R.color.score_yellow_bg, R.color.odds_tab_unselect);
		    mContent = RankFragmeng3.getInstance(season_id, homeName, awayName);
		    getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else if (mark == 4) {
		    tabsView.setActionTab(3, R.color.score_yellow_bg, R.color.odds_tab_unselect);
		    mContent = RankFragmeng4.getInstance(season_id, homeName, awayName);
		    getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else {
		    if (is_league != null && is_league.equals("1")) {
		    	mContent = RankFragmeng1.getInstance(season_id, homeName, awayName);
		    } else {
		    	mContent = RankPointFragment.getInstance(match_id, homeName, awayName);
		    }
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		}
    }

    private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		// The first title follows the same is_league test as tab 0's fragment choice, so label and
		// content stay in step.
		if (is_league != null && is_league.equals("1")) {
		    titles.add("积分榜");
		} else {
		    titles.add("晋级之路");
		}
		titles.add("指数榜");
		titles.add("射手榜");
		titles.add("助攻榜");
		return titles;
    }
}
