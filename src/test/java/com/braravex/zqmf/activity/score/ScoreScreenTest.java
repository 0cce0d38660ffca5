/*
 * Drives the two league filter screens under Robolectric, with every screen loading its data from
 * a stub server. The filter screen opened from the score list is built for screen type 1, and
 * `open` renders its letter list and each nested league grid to collect their texts. The first
 * three tests select all, may tick a second option, confirm, and then check the app-wide league
 * ids and menu value and the score-screen bean saved in preferences. The star screen is opened
 * logged in and checks its starred count and saved score setting before and after a tap. AppMain's
 * state and the preferences carry over within a test, so a second `open` sees what an earlier
 * confirm saved.
 */
package com.braravex.zqmf.activity.score;

import static com.braravex.zqmf.StartTest.settle;
import static com.braravex.zqmf.activity.score.ScoreDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.ScoreScreenActivity2;
import com.braravex.zqmf.activity.ScoreScreenActivity3;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView3;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreScreenTest {

    /**
     * Starts the stub server once for the class, before any screen is built.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /** The filter as the score list's filter icon opens it (for the live list, screen type 1), loaded. */
    private static ScoreScreenActivity2 open(List<String> rows) throws Exception {
        // Set before the activity is built, so its creation already sees type 1; the assertions
        // later read entry 1 of the app's lists.
        AppMain.getApp().setScreen_type(1);
        ScoreScreenActivity2 screen = Robolectric.buildActivity(ScoreScreenActivity2.class).setup().get();
        // Gives the server load time to arrive and fill the adapters; without it the letter list
        // could be empty when it is read below.
        settle(1500);
        ListView letters = (ListView) screen.findViewById(R.id.listView_lvcountry);
        // Rows come straight from the adapter with no convert view, so no layout pass is needed
        // and every letter group is reached, not just the visible ones.
        for (int i = 0; i < letters.getAdapter().getCount(); i++) {
            View row = letters.getAdapter().getView(i, null, letters);
            texts(row, rows);
            // Each letter row holds a grid of that letter's leagues, rendered the same way so the
            // league labels also land in `rows`.
            GridView leagues = (GridView) row.findViewById(R.id.gv_lvcountry);
            for (int j = 0; j < leagues.getAdapter().getCount(); j++) {
                texts(leagues.getAdapter().getView(j, null, leagues), rows);
            }
        }
        return screen;
    }

    @Test
    public void leaguesByLetterAndConfirmFiltersTheList() throws Exception {
        List<String> rows = new ArrayList<String>();
        ScoreScreenActivity2 screen = open(rows);
        // Letter headers and league labels appear together in `rows`; each label carries its count
        // in brackets.
        assertTrue(rows.contains("P") && rows.contains("S") && rows.contains("Premier League(6)") && rows.contains("Serie A(5)"));

        // Select-all ticks every league, and the counter then reads 3, matching the three ids in
        // "36,8,9".
        screen.findViewById(R.id.ll_allchoose).performClick();
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_textnum)).getText().toString());
        ((CommonTopView3) screen.findViewById(R.id.topview)).getRightTextView().performClick();
        // Confirming closes the screen and writes the selected ids joined by commas.
        assertTrue(screen.isFinishing());
        assertEquals("36,8,9", AppMain.getApp().getSxleague_id().get(1));
        assertEquals("1", AppMain.getApp().getMenu().get(1));
        // The second option was never clicked, so the saved bean keeps remember "0".
        assertEquals("0", PersonSharePreference.getScreenScoreBean().getRemember());
    }

    @Test
    public void aRememberedFilterIsSavedAndShownCheckedNextTime() throws Exception {
        ScoreScreenActivity2 screen = open(new ArrayList<String>());
        screen.findViewById(R.id.ll_allchoose).performClick();
        // With this option also clicked, the confirm below saves the bean with remember "1" and
        // the same ids.
        screen.findViewById(R.id.ll_fanchoose).performClick();
        ((CommonTopView3) screen.findViewById(R.id.topview)).getRightTextView().performClick();
        assertEquals("1", PersonSharePreference.getScreenScoreBean().getRemember());
        assertEquals("36,8,9", PersonSharePreference.getScreenScoreBean().getLeague_id());

        // A fresh screen reads the saved bean and starts with all three leagues checked.
        ScoreScreenActivity2 again = open(new ArrayList<String>());
        assertEquals("3", ((TextView) again.findViewById(R.id.tv_textnum)).getText().toString());
    }

    @Test
    public void aRememberedFilterConfirmedAgainStaysRemembered() throws Exception {
        ScoreScreenActivity2 screen = open(new ArrayList<String>());
        screen.findViewById(R.id.ll_allchoose).performClick();
        screen.findViewById(R.id.ll_fanchoose).performClick();
        ((CommonTopView3) screen.findViewById(R.id.topview)).getRightTextView().performClick();

        ScoreScreenActivity2 again = open(new ArrayList<String>());
        ((CommonTopView3) again.findViewById(R.id.topview)).getRightTextView().performClick();
        assertEquals("1", PersonSharePreference.getScreenScoreBean().getRemember());
    }

    @Test
    public void leagueStarsStartFromTheServersFavouritesAndAreSaved() throws Exception {
        // The login state is set before building, so the screen loads the server's favourites.
        PersonSharePreference.setLogInState(true);
        ScoreScreenActivity3 stars = Robolectric.buildActivity(ScoreScreenActivity3.class).setup().get();
        settle(1500);
        // The server marks one league; its id 36 is also saved as the score setting as soon as
        // loading finishes.
        assertEquals("1", ((TextView) stars.findViewById(R.id.tv_textnum)).getText().toString());
        assertEquals("36", PersonSharePreference.getScoreSetting());

        // the user taps Serie A in the S group
        ListView letters = (ListView) stars.findViewById(R.id.listView_lvcountry);
        // Adapter position 1 is the S group, whose first grid cell is Serie A.
        View group = letters.getAdapter().getView(1, null, letters);
        GridView leagues = (GridView) group.findViewById(R.id.gv_lvcountry);
        View serieA = leagues.getAdapter().getView(0, null, leagues);
        assertEquals("Serie A", ((TextView) serieA.findViewById(R.id.content)).getText().toString());
        // Tapping the cell adds Serie A, taking the count from 1 to 2.
        leagues.performItemClick(serieA, 0, 0);
        assertEquals("2", ((TextView) stars.findViewById(R.id.tv_textnum)).getText().toString());

        ((CommonTopView) stars.findViewById(R.id.topview)).getRightTextView().performClick();
        // Confirming goes through the server first, so the test waits before reading the setting;
        // "36,9" is the old id with Serie A's id 9 added.
        settle(1000);
        assertEquals("36,9", PersonSharePreference.getScoreSetting());
        assertTrue(stars.isFinishing());
    }
}
