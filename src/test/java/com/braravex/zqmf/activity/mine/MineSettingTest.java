/*
 * Checks the settings menu, the push-switch screen and the push time of followed matches under
 * Robolectric, with a StubServer started once for the class. fromSettings opens the menu, checks
 * its version label and returns the intent a tapped row starts. The push test builds
 * SettingActivity2 from that intent, so the screen gets the type extra the menu set. Request
 * checks read the shared sent list recorded from each test's start. The push-time test stores its
 * choice through PersonSharePreference and asserts on it there, without checking any server
 * request.
 */
package com.braravex.zqmf.activity.mine;

import static com.braravex.zqmf.Requests.sent;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.mine.adapter.TimeBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings: the menu, the push switches kept on the server, and the push time of followed matches. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void recorded() throws Exception {
        Requests.record();
    }

    @After
    public void plainServer() throws Exception {
        Requests.plain();
    }

    /** Opens the settings and taps one of its rows, returning the screen it starts. */
    private static Intent fromSettings(int row) {
        // The version label is checked on every call, so each test that passes through the menu
        // covers it too.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V" + Tools.getAppVersionName(), ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        settings.findViewById(row).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void theMenuOpensScoreAndPushSettingsAndTheMatchRace() {
        Intent score = fromSettings(R.id.rl_score_setting);
        assertEquals(SettingActivity2.class.getName(), score.getComponent().getClassName());
        // The score row passes type 1 and the push row type 2 to the same SettingActivity2; a
        // missing extra reads as 0 and would fail both checks.
        assertEquals(1, score.getIntExtra("type", 0));
        assertEquals(2, fromSettings(R.id.rl_push_setting).getIntExtra("type", 0));
        assertEquals(MatchRaceSettingActivity.class.getName(), fromSettings(R.id.rl_match_race).getComponent().getClassName());
    }

    @Test
    public void pushSettingsShowTheServerValuesAndAToggleSavesThemAllButOnlyWhenLoggedIn() throws Exception {
        SettingActivity2 push = Robolectric.buildActivity(SettingActivity2.class, fromSettings(R.id.rl_push_setting)).setup().get();
        settle(1000);
        // Without a login this screen shows only its login text, hides the switches and sends no
        // request.
        assertEquals(View.VISIBLE, push.findViewById(R.id.loginText).getVisibility());
        assertEquals(View.GONE, push.findViewById(R.id.ll_show).getVisibility());
        assertTrue(sent.isEmpty());

        // Once logged in, a fresh screen loads the switches, push time and rate with exactly one
        // request of type 1.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        push = Robolectric.buildActivity(SettingActivity2.class, fromSettings(R.id.rl_push_setting)).setup().get();
        settle(1500);
        assertEquals(View.VISIBLE, push.findViewById(R.id.ll_dynamic).getVisibility());
        assertEquals("08:00-22:00", ((TextView) push.findViewById(R.id.tv_push_time)).getText().toString());
        assertEquals("每次都提醒", ((TextView) push.findViewById(R.id.tv_push_rate)).getText().toString());
        assertTrue(((CheckBox) push.findViewById(R.id.cb_1)).isChecked());
        assertFalse(((CheckBox) push.findViewById(R.id.cb_2)).isChecked());
        assertTrue(((CheckBox) push.findViewById(R.id.cb_10)).isChecked());
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).startsWith("/app/score/push_setting ") && sent.get(0).contains("\"type\":1"));

        // One tap saves with type 2 and sends the value of every switch, not only the tapped one,
        // so sent grows to exactly two entries.
        push.findViewById(R.id.cb_2).performClick();
        settle(1000);
        assertEquals(2, sent.size());
        String save = sent.get(1);
        assertTrue(save.contains("\"type\":2"));
        assertTrue(save.contains("\"jinqiu\":1") && save.contains("\"match_start\":1") && save.contains("\"push_time\":1"));
        assertTrue(save.contains("\"rank_concerned\":0") && save.contains("\"intelligence\":1"));
        assertTrue(save.contains("\"interest\":0"));

        // The followed-match row opens PushSettingActivity.
        push.findViewById(R.id.rl_attend_score).performClick();
        assertEquals(PushSettingActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFollowedMatchPushTimeIsChosenSavedAndShownAgain() {
        PushSettingActivity times = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        ListView list = (ListView) times.findViewById(R.id.listview);
        assertEquals(5, list.getAdapter().getCount());
        // Row 2 is tapped on its rl_push_time_item layout; the choice is stored both as its text
        // and as index 2, and the row's bean is marked checked.
        list.getAdapter().getView(2, null, list).findViewById(R.id.rl_push_time_item).performClick();
        assertEquals("1周", PersonSharePreference.getPushTimeText());
        assertEquals(2, PersonSharePreference.getFocusMatchTime());
        assertTrue(((TimeBean) list.getAdapter().getItem(2)).isChecked());

        // A new screen reads the stored index back, so of the five rows only row 2 is checked.
        times = Robolectric.buildActivity(PushSettingActivity.class).setup().get();
        list = (ListView) times.findViewById(R.id.listview);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 2, ((TimeBean) list.getAdapter().getItem(i)).isChecked());
        }
    }
}
