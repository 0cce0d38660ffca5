/*
 * Robolectric tests for the home screen's score tab, run against a stub server that is started
 * once for the class. Most tests build MainActivity through scoreTab, tap controls, and then check
 * the drawn rows, the activity started next, and the screen type and dates kept on AppMain. The
 * basketball adapter and the league page are driven directly instead. The league-page test records
 * requests so it can inspect the body that was sent. The field main is replaced by each scoreTab
 * call and is then read to find started activities.
 */
package com.braravex.zqmf.activity.score;

import static com.braravex.zqmf.StartTest.settle;
import static com.braravex.zqmf.activity.score.ScoreDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.ScoreScreenActivity2;
import com.braravex.zqmf.activity.score.adapter.ScoreBasketBallAdapter;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreListTest {

    /**
     * Set only by scoreTab, so a test must call scoreTab before passing main to shadowOf to read
     * the next started activity.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test builds an activity, because every screen here loads its data
        // from this server.
        StubServer.start();
    }

    /** The home screen, which opens on its score tab. */
    private View scoreTab() throws Exception {
        // setup() drives the activity through create, start and resume. The settle call gives the
        // loads started there time to finish before any rows are read.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(2000);
        // The home fragment sits in content_frames, and the score tab is the child fragment tagged
        // tab0. If either lookup returns null, the getView call throws.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frames);
        return home.getChildFragmentManager().findFragmentByTag("tab0").getView();
    }

    @Test
    public void liveListShowsTheServersMatchesAndItsFilterOpensForTheLiveType() throws Exception {
        View score = scoreTab();
        View live = score.findViewById(R.id.underway_view);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.loadingview).getVisibility());
        // The pull-to-refresh wrapper holds the real ExpandableListView, and its adapter supplies
        // the rows.
        ExpandableListView list = ((PullToRefreshFloatingGroupEListView) live.findViewById(R.id.pels_teamlist_pull)).getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 0 is expected to hold three live matches.
        assertEquals(3, adapter.getChildrenCount(0));
        // each row as the list draws it when scrolled to: teams, home goals, ":", away goals, minute
        String[][] rows = {{"Liverpool", "Leeds", "2", "1", "67"}, {"Milan", "Roma", "0", "0", "23"}, {"Ajax", "PSV", "1", "3", "81"}};
        for (int i = 0; i < 3; i++) {
            // A null convertView makes the adapter inflate a fresh row. isLastChild is true only
            // for the third row, i == 2.
            View row = adapter.getChildView(0, i, i == 2, null, list);
            assertTrue(texts(row, new ArrayList<String>()).containsAll(Arrays.asList(rows[i][0], rows[i][1])));
            // The score is spread over three TextViews plus the minute. For the first row the
            // parts join as "2" + ":" + "1" + " " + "67", giving "2:1 67".
            assertEquals(rows[i][2] + ":" + rows[i][3] + " " + rows[i][4], text(row, R.id.match_result0) + text(row, R.id.match_result)
                    + text(row, R.id.match_result1) + " " + text(row, R.id.match_state));
        }
        // the followed match (interest) carries the filled star
        assertEquals(R.drawable.score_in, shadowOf(((ImageView) adapter.getChildView(0, 1, false, null, list).findViewById(R.id.fav_img)).getDrawable()).getCreatedFromResId());

        score.findViewById(R.id.iv_play_pptv).performClick();
        assertEquals(ScoreScreenActivity2.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppMain.getApp().getScreen_type());
    }

    /**
     * Casts without checking, so an id that does not belong to a TextView throws
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void followedMatchesListTheirStarUnfollowsAndARowOpensTheDetail() throws Exception {
        // Logging in as user 7 before the screen is built makes the followed tab load its list;
        // without it, the next test shows that the tab asks for a login instead.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("7");
        View score = scoreTab();
        score.findViewById(R.id.attention_text).performClick();
        // Waits for the followed list to load before its views are read.
        settle(2000);
        View followed = score.findViewById(R.id.attention_view);
        List<String> texts = texts(followed, new ArrayList<String>());
        assertTrue(texts.contains("Arsenal") && texts.contains("Chelsea"));
        ExpandableListView list = ((PullToRefreshFloatingGroupEListView) followed.findViewById(R.id.pels_teamlist_pull)).getRefreshableView();
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // the star of a followed row unfollows it on the server
        list.getChildAt(1).findViewById(R.id.fav_img).performClick();
        // Waits for the unfollow answer, which produces the toast checked next.
        settle(1000);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());

        // Tapping row 1 starts the detail activity, and its intent carries the match id as the
        // extra match_id.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreDetailActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals("2101", next.getStringExtra("match_id"));
        // Building the detail from the captured intent passes the same extras that the list put in
        // it, so this checks the whole hand-off.
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, next).setup().get();
        settle(2000);
        assertTrue(texts(detail.getWindow().getDecorView(), new ArrayList<String>()).contains("Premier League"));
    }

    @Test
    public void followedTabAsksALoggedOutUserToLogIn() throws Exception {
        // This test sets no log-in state, so tapping the followed tab leads to LoginActivity.
        View score = scoreTab();
        score.findViewById(R.id.attention_text).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDayStripSwitchesToTheFinishedAndNotStartedLists() throws Exception {
        View score = scoreTab();
        // The day strip is expected to have three entries. Entry 0 leads to the finished list and
        // entry 2 to the not-started list.
        AdapterView<?> days = (AdapterView<?>) score.findViewById(R.id.hls_match_date);
        assertEquals(3, days.getAdapter().getCount());
        // A fresh view of entry 0 shows its match count in parentheses.
        assertTrue(texts(days.getAdapter().getView(0, null, days), new ArrayList<String>()).contains("(40)"));

        // Choosing day 0 shows finished_view, hides the live view, stores that day as the score
        // date and sets screen type 2.
        days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
        assertEquals(View.VISIBLE, score.findViewById(R.id.finished_view).getVisibility());
        assertEquals(View.GONE, score.findViewById(R.id.underway_view).getVisibility());
        assertEquals("2026-12-13", AppMain.getApp().getScore_date());
        assertEquals(2, AppMain.getApp().getScreen_type());

        // Day 2 uses a different AppMain setter, the not-start date, and sets screen type 3, while
        // finished_view is hidden again.
        days.performItemClick(days.getAdapter().getView(2, null, days), 2, 2);
        assertEquals(View.VISIBLE, score.findViewById(R.id.notstart_view).getVisibility());
        assertEquals(View.GONE, score.findViewById(R.id.finished_view).getVisibility());
        assertEquals("2026-12-15", AppMain.getApp().getNotStartScoreDate());
        assertEquals(3, AppMain.getApp().getScreen_type());
    }
    @Test
    public void theBasketballListHeadsEachGroupWithItsDayAndMatchCount() throws Exception {
        // The group header joins the month and day of full_time, its weekday, and the size of data
        // in parentheses; with two beans that count is "(2)".
        ScoreGroupBean group = new ScoreGroupBean();
        group.setFull_time("2020-03-02 10:00:00");
        group.setData(new ArrayList<ScoreBean>(Arrays.asList(new ScoreBean(), new ScoreBean())));
        ScoreBasketBallAdapter adapter = new ScoreBasketBallAdapter(Arrays.asList(group), RuntimeEnvironment.getApplication());
        // getGroupView is given a bare ExpandableListView as parent, so no real list is needed.
        View head = adapter.getGroupView(0, true, null, new ExpandableListView(RuntimeEnvironment.getApplication()));
        assertEquals("03月02日 周一(2)", ((TextView) head.findViewById(R.id.tv_match_group_name)).getText().toString());
    }

    @Test
    public void aLeaguePageSendsTheLeagueFilterItIsGiven() throws Exception {
        // The activity is only built, not set up. The page is created directly with "36" as its
        // second argument.
        UnderWayView3 page = new UnderWayView3(Robolectric.buildActivity(MainActivity.class).get(), "36");
        // Recording starts just before TeamScreen so that it yields the first recorded request.
        // plain() then restores normal answers.
        Requests.record();
        page.TeamScreen(1, "9", new ArrayList<ScoreBean.guanggaoBean>());
        Requests.plain();
        // The league id "9" passed to TeamScreen must appear in the body of the score request.
        assertTrue(Requests.sent.toString(), Requests.sent.get(0).startsWith("/app/score/score") && Requests.sent.get(0).contains("\"league_id\":\"9\""));
    }
}
