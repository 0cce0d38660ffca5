/*
 * Shows the league table fragments inside a bare FragmentActivity and reads their rows from the
 * stub server's answers. RankFragmeng1 is checked for its team rows, the colours of its zone
 * badges and legend, its home and away tabs, and an answer without zones. RankFragmeng3 and
 * RankFragmeng4 cover the scorers and a table that shows its empty state. The helpers lay out the
 * ListView so rows exist as children and read badge colours from their GradientDrawable
 * backgrounds.
 */
package com.braravex.zqmf.activity.message;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A league table (MfRanking/score): total, home and away tabs, with the qualification zones coloured; the scorers, and a table that fails. */
@RunWith(RobolectricTestRunner.class)
public class RankFragmeng1Test {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class so each fragment's ranking request is answered.
        StubServer.start();
    }

    /**
     * Measured exactly at 480 by 4000 px and laid out, so the ListView makes child views for the
     * few rows of these tables. Child index matches adapter position only while the list is
     * unscrolled and has no header.
     */
    static View row(ListView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index);
    }

    static int badge(View row) {
        // Assumes rank_layout's background is a GradientDrawable and reads its fill colour. Any
        // other drawable fails the cast.
        return ((GradientDrawable) row.findViewById(R.id.rank_layout).getBackground()).getColor().getDefaultColor();
    }

    static View show(FragmentActivity activity, Fragment fragment) throws Exception {
        // commitNow attaches the fragment synchronously. The 20 rounds after it each sleep 20 ms
        // of real time and idle the main looper by 100 ms, so the background load and its posted
        // result can run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return fragment.getView();
    }

    @Test
    public void showsTheTableWithItsZonesAndSwitchesTabs() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity, RankFragmeng1.getInstance("501", "11", "12"));
        ListView list = (ListView) root.findViewById(R.id.listview);
        assertEquals(4, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("曼城", ((TextView) first.findViewById(R.id.name_text)).getText().toString());
        assertEquals("39", ((TextView) first.findViewById(R.id.score_text)).getText().toString());
        // The zone runs from its start row to its end row; a row with both ends is a zone on its own.
        assertEquals(Color.parseColor("#1e88e5"), badge(row(list, 0)));
        assertEquals(Color.parseColor("#1e88e5"), badge(row(list, 1)));
        assertEquals(activity.getResources().getColor(R.color.score_detail_other_bg), badge(row(list, 2)));
        assertEquals(Color.parseColor("#e53935"), badge(row(list, 3)));
        // The home and away teams of the match are marked.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.v_rank1).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.v_rank1).getVisibility());

        root.findViewById(R.id.radio_button2).performClick();
        // The second tab holds a single row, and the zone legend is hidden there.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("阿森纳", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.rbv_rank).getVisibility());
        root.findViewById(R.id.radio_button3).performClick();
        assertEquals("曼城", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
    }

    @Test
    public void showsTheTableWhenTheServerSendsNoZones() throws Exception {
        // Read relative to the working directory, so the test has to run from the project root.
        String table = new String(Files.readAllBytes(Paths.get("stubs/server/app/MfRanking/score")), "UTF-8");
        Requests.record();
        // The regex drops the whole qualification_config line with its comma and newline. It
        // relies on that array being written on one line ending in "],\n". The answer key keeps
        // the doubled slash.
        Requests.answers.put("/app//MfRanking/score", table.replaceFirst("\"qualification_config\":\\[.*\\],\n", ""));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity, RankFragmeng1.getInstance("501", "11", "12"));
        // Restored right after show, since the table request has been made and answered by then.
        Requests.plain();
        ListView list = (ListView) root.findViewById(R.id.listview);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("曼城", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
    }

    @Test
    public void showsTheScorersAndAnEmptyStateWhenATableFails() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View scorers = show(activity, RankFragmeng3.getInstance("501", "11", "12"));
        ListView list = (ListView) scorers.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("1", ((TextView) first.findViewById(R.id.rank_text)).getText().toString());
        assertEquals("哈兰德", ((TextView) first.findViewById(R.id.name_text)).getText().toString());
        assertEquals("18", ((TextView) first.findViewById(R.id.count_text)).getText().toString());

        // The stand-in serves no MfRanking/assists, so that table shows its empty state.
        View assists = show(activity, RankFragmeng4.getInstance("501", "11", "12"));
        // The request for this table fails, so the loading view stays up with its no-data state
        // shown.
        assertEquals(View.VISIBLE, assists.findViewById(R.id.loadingview).getVisibility());
        assertEquals(View.VISIBLE, assists.findViewById(R.id.loading_no_data).getVisibility());
    }

    @Test
    public void theZoneLegendShowsEachZoneInItsOwnColour() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View root = show(activity, RankFragmeng1.getInstance("501", "11", "12"));
        // The legend takes its label and both colours from the same zones as the row badges.
        assertEquals("欧冠", ((TextView) root.findViewById(R.id.tv_rank1)).getText().toString());
        assertEquals(Color.parseColor("#1e88e5"), ((GradientDrawable) root.findViewById(R.id.tv_bg_rank1).getBackground()).getColor().getDefaultColor());
        assertEquals(Color.parseColor("#e53935"), ((GradientDrawable) root.findViewById(R.id.tv_bg_rank2).getBackground()).getColor().getDefaultColor());
    }
}
