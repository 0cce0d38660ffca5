/*
 * Shows the followed teams in the same pull-to-refresh list, built on the same layout and adapter
 * type as the league page. When the view is first built, it binds the adapter over a score-group
 * list that starts empty. It then gives the base class a no-data message with an inline settings
 * icon. Only the no-data string differs from the league version, and no code here fills the list.
 */
package com.braravex.zqmf.activity.score;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.adapter.ConcernLeagueAdapter;
import com.braravex.zqmf.basefragment.BaseLoadingFragment;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;

/**
 * 关注的球队
 */
public class ConcernTeamFragment extends BaseLoadingFragment {

    private PullToRefreshFloatingGroupEListView mPullToRefreshFloatingGroupEListView;
    private ArrayList<ScoreGroupBean> scoreBeans;
    private ConcernLeagueAdapter mConcernLeagueAdapter;
    private WrapperExpandableListAdapter wrapperAdapter;
    private FloatingGroupExpandableListView expandableListview;

    public static ConcernTeamFragment newInstance() {
        return new ConcernTeamFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // initView needs this layout in place, because it finds the pull-to-refresh view inside
        // it.
        setContentView(R.layout.fragment_concern);
        initView();
    }

    private void initView() {
        mPullToRefreshFloatingGroupEListView = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);

       // This empty list is handed to the adapter as its data.
       scoreBeans = new ArrayList<ScoreGroupBean>();
        mConcernLeagueAdapter = new ConcernLeagueAdapter(scoreBeans, this.getContext());

        wrapperAdapter = new WrapperExpandableListAdapter(mConcernLeagueAdapter);
        expandableListview = mPullToRefreshFloatingGroupEListView.getRefreshableView();
        expandableListview.setAdapter(mConcernLeagueAdapter);
        // The team no-data text gets the same settings icon at the same position as the league
        // page.
        SpannableString spannableString = new SpannableString(getString(R.string.team_nodata_tv));
        Drawable d = getResources().getDrawable(R.drawable.ic_league_setting);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The span covers index 15 up to an exclusive 16, so the string needs at least 16
        // characters or setSpan throws.
        spannableString.setSpan(span, 15, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setNoDataMsg(spannableString, R.drawable.ic_team_nodata);
    }

    @Override
    public int getLayoutIntRes() {
        // Returns the id of the list view that initView looks up.
        return R.id.pels_teamlist_pull;
    }

    @Override
    public void noDataClick(int filed) {

    }
}
