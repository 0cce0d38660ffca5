/*
 * Shows the followed leagues as a pull-to-refresh list with floating group headers. When the view
 * is first built, it inflates the shared concern layout and binds an adapter over a score-group
 * list that starts empty. It also prepares a no-data message whose text carries an inline settings
 * icon and hands it to the base class. Nothing in this class adds rows to the list.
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
 * 关注的联赛
 */
public class ConcernLeagueFragment extends BaseLoadingFragment {


    private PullToRefreshFloatingGroupEListView mPullToRefreshFloatingGroupEListView;
    public ArrayList<ScoreGroupBean> scoreBeans;
    public ConcernLeagueAdapter mConcernLeagueAdapter;
    public WrapperExpandableListAdapter wrapperAdapter;
    public FloatingGroupExpandableListView expandableListview;

    public ConcernLeagueFragment() {

    }

    public static ConcernLeagueFragment newInstance() {
        return new ConcernLeagueFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The content view has to be set before initView, because initView looks up the
        // pull-to-refresh list inside this layout.
        setContentView(R.layout.fragment_concern);
        initView();
    }

    private void initView() {
        mPullToRefreshFloatingGroupEListView = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);


        scoreBeans = new ArrayList<>();
        mConcernLeagueAdapter = new ConcernLeagueAdapter(scoreBeans, this.getContext());
        wrapperAdapter = new WrapperExpandableListAdapter(mConcernLeagueAdapter);
        // The floating-group list is the inner view that the pull-to-refresh container wraps; the
        // adapter is attached to it.
        expandableListview = mPullToRefreshFloatingGroupEListView.getRefreshableView();
        expandableListview.setAdapter(mConcernLeagueAdapter);

        //设置没数据的时候提示信息
        SpannableString spannableString = new SpannableString(getString(R.string.league_nodata_tv));
        Drawable d = getResources().getDrawable(R.drawable.ic_league_setting);
        // An ImageSpan draws its drawable within the drawable's bounds, so they are set first.
        // Using the intrinsic size keeps the icon at its natural dimensions.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        // The icon covers only the character at index 15, since the end index 16 is exclusive. The
        // no-data string must be at least 16 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(span, 15, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setNoDataMsg(spannableString, R.drawable.ic_team_nodata);
    }


    @Override
    public int getLayoutIntRes() {
        // Returns a view id rather than a layout: the same pull-to-refresh list that initView
        // looks up.
        return R.id.pels_teamlist_pull;
    }

    @Override
    public void noDataClick(int filed) {

    }
}
