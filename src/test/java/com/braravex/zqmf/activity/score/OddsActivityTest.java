/*
 * Runs the odds pages under Robolectric against the stub server. open() builds OddsActivity with a
 * serialized match, as the match detail does, then waits for its loads. rows() flattens the
 * visible texts of one odds view's company rows, using ScoreDetailTest.texts. The tests cover the
 * default tab loading, switching tabs, a tab the server does not serve, opening a company's
 * history with the right index, an empty European reply, and a company with no initial odds. Tests
 * that plant replies reset Requests in finally, so the planted answers do not reach other tests
 * even if an assertion fails.
 */
package com.braravex.zqmf.activity.score;

import static com.braravex.zqmf.StartTest.settle;
import static com.braravex.zqmf.activity.score.ScoreDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.score.odds.AllOddsDetailActivity;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.socket.WsClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OddsActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The company rows of one odds view's list, as its adapter draws them below the chart header. */
    private static List<String> rows(View oddsView) {
        ListView list = (ListView) oddsView.findViewById(R.id.listview);
        // Starts at getHeaderViewsCount so the chart header is skipped, then asks the adapter for
        // each later position and collects that row's visible, non-empty texts.
        List<String> out = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    /** The odds page as the match detail's odds rows open it, with the match, loaded. */
    private static OddsActivity open() throws Exception {
        // Match 2101, Arsenal against Chelsea with status 1, goes in under the "baseBean" key. Two
        // seconds of settling lets the first tab's odds arrive.
        MatchBaseBean match = new MatchBaseBean();
        match.setGsm_match_id("2101");
        match.setHome_name("Arsenal");
        match.setAway_name("Chelsea");
        match.setStatus("1");
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseBean", match);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OddsActivity.class).putExtras(bundle);
        OddsActivity odds = Robolectric.buildActivity(OddsActivity.class, intent).setup().get();
        settle(2000);
        return odds;
    }

    @Test
    public void theDishOddsPageConnectsItsLiveSocketToTheServer() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("baseBean", new MatchBaseBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DishOddsActivity.class).putExtras(bundle);
        Robolectric.buildActivity(DishOddsActivity.class, intent).setup();
        // Polls up to 30 times at 100 ms, about three seconds, and stops as soon as the shared
        // WsClient instance reports it is connected.
        for (int i = 0; i < 30 && !WsClient.getInst().isConnected(); i++) {
            settle(100);
        }
        assertTrue(WsClient.getInst().isConnected());
    }

    @Test
    public void oddsTabsLoadTheirCompaniesAndAFailedTabShowsTheFailure() throws Exception {
        OddsActivity odds = open();
        View europe = odds.findViewById(R.id.europeodds_view);
        View asian = odds.findViewById(R.id.asianodds_view);
        List<String> europeRows = rows(europe);
        assertTrue(europeRows.contains("Bet365") && europeRows.contains("William Hill"));
        // Only the European view is visible at first; the Asian view stays gone until its tab is
        // chosen.
        assertEquals(View.GONE, asian.getVisibility());

        // The tab buttons are the children of the layout inside tabv_child_view: child 1 switches
        // to the Asian odds and child 2 to the over/under odds.
        ViewGroup tabs = (ViewGroup) odds.findViewById(R.id.tabv_child_view).findViewById(R.id.layout);
        tabs.getChildAt(1).performClick();
        settle(1500);
        assertEquals(View.GONE, europe.getVisibility());
        assertEquals(View.VISIBLE, asian.getVisibility());
        List<String> asianRows = rows(asian);
        assertTrue(asianRows.contains("Macau"));

        // the over/under odds are not served: that tab shows the failure view
        tabs.getChildAt(2).performClick();
        settle(1500);
        View size = odds.findViewById(R.id.sizeodds_view);
        assertEquals(View.VISIBLE, size.getVisibility());
        // A failed tab shows its loadingview and draws no company rows.
        assertEquals(View.VISIBLE, size.findViewById(R.id.loadingview).getVisibility());
        assertTrue(rows(size).isEmpty());
    }

    @Test
    public void aCompanyRowOpensItsOddsHistory() throws Exception {
        OddsActivity odds = open();
        ListView europe = (ListView) odds.findViewById(R.id.europeodds_view).findViewById(R.id.listview);
        // Clicking list position 2 must send index 1, one below the position, because the list
        // positions count the chart header and the index counts only companies.
        europe.performItemClick(europe.getAdapter().getView(2, null, europe), 2, 0);
        Intent next = shadowOf(odds).getNextStartedActivity();
        assertEquals(AllOddsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("index", -1));

        AllOddsDetailActivity detail = Robolectric.buildActivity(AllOddsDetailActivity.class, next).setup().get();
        settle(500);
        ListView companies = (ListView) detail.findViewById(R.id.left_listview);
        // The history page lists the two served companies on the left and the chosen company's
        // odds history on the right.
        assertEquals(2, companies.getAdapter().getCount());
        ListView history = (ListView) detail.findViewById(R.id.right_listview);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            texts(history.getAdapter().getView(i, null, history), rows);
        }
        assertTrue(rows.contains("2.10") && rows.contains("3.50"));
    }

    @Test
    public void aMatchWithNoEuropeanOddsYetShowsNoData() throws Exception {
        Requests.record();
        // An empty data array must leave the European view showing both its loadingview and its
        // no-data view.
        Requests.answers.put("/app/odds/op", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":[],\"match_time\":1797278400,"
                + "\"largemaxarr\":{},\"analyze_count\":\"0\"}");
        try {
            View europe = open().findViewById(R.id.europeodds_view);
            assertEquals(View.VISIBLE, europe.findViewById(R.id.loadingview).getVisibility());
            assertEquals(View.VISIBLE, europe.findViewById(R.id.loading_no_data).getVisibility());
        } finally {
            Requests.plain();
        }
    }
    @Test
    public void aCompanyWithNoInitialOddsStillShowsItsOwnHistory() throws Exception {
        Requests.record();
        // SBO has no "initial" block, only "immediate" and "total", while Macau has all three.
        Requests.answers.put("/app/odds/yp", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"match_time\":1797278400,\"data\":["
                + "{\"company\":\"Macau\",\"initial\":{\"time\":\"1797156000\",\"o1\":0.95,\"o2\":0.90,\"o3\":\"0.5\"},"
                + "\"immediate\":{\"time\":\"1797242400\",\"o1\":0.92,\"o2\":0.94,\"o3\":\"0.5\"},"
                + "\"total\":[{\"time\":\"1797242400\",\"o1\":0.92,\"o2\":0.94,\"o3\":\"0.5\"}]},"
                + "{\"company\":\"SBO\",\"immediate\":{\"time\":\"1797242400\",\"o1\":0.81,\"o2\":1.03,\"o3\":\"0.25\"},"
                + "\"total\":[{\"time\":\"1797242400\",\"o1\":0.81,\"o2\":1.03,\"o3\":\"0.25\"}]}]}");
        try {
            // The history page is opened directly, with tab_index 1 for the Asian odds and the
            // match id, without going through OddsActivity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllOddsDetailActivity.class)
                    .putExtra("tab_index", 1).putExtra("matchId", "2101");
            AllOddsDetailActivity detail = Robolectric.buildActivity(AllOddsDetailActivity.class, intent).setup().get();
            settle(1000);
            View asian = detail.findViewById(R.id.asianodds_view);
            ListView companies = (ListView) asian.findViewById(R.id.left_listview);
            // Choosing company position 1, SBO, must show SBO's 0.81 and none of Macau's 0.92, so
            // the history comes from the clicked company even though it lacks initial odds.
            companies.performItemClick(companies.getAdapter().getView(1, null, companies), 1, 1);
            ListView history = (ListView) asian.findViewById(R.id.right_listview);
            List<String> rows = new ArrayList<String>();
            for (int i = 0; i < history.getAdapter().getCount(); i++) {
                texts(history.getAdapter().getView(i, null, history), rows);
            }
            // The drawn rows are used as the failure message, so a failing run shows what the
            // history actually held.
            assertTrue(rows.toString(), rows.contains("0.81") && !rows.contains("0.92"));
        } finally {
            Requests.plain();
        }
    }
}
