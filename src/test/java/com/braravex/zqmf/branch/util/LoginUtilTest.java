/*
 * Checks the login helpers and preference storage. Saving a login writes the user fields and
 * flags, and the two clean calls remove them, one keeping the password and one clearing it. Tab
 * items are padded to a fixed number of slots, and the score-screen bean records the remember
 * flag. The settings screen, run against the stub server, is checked to save the night switch and
 * restore it in a new instance.
 */
package com.braravex.zqmf.branch.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.mine.SettingActivity2;
import com.braravex.zqmf.bean.TabItemBean;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {

    @Test
    public void loginSavesTheUserAndLogoutClearsItKeepingTheNameAndOptionallyThePassword() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The JSON carries the fields the save reads, including both tokens.
        JSONObject data = new JSONObject().put("user_id", "42").put("nick_name", "Zed").put("money", "8.5")
                .put("winy_token", "w").put("mf_token", "t");
        LoginUtil.saveUserData(activity, data, "zed", "pw");
        // A second save with an empty name and a null password keeps the earlier "zed" and "pw",
        // as the asserts below show.
        LoginUtil.saveUserData(activity, data, "", null);
        assertTrue(PersonSharePreference.isLogInState(activity));
        assertEquals("42", PersonSharePreference.getUserLogInId());
        assertEquals("Zed", PersonSharePreference.getNickName());
        assertEquals("8.5", PersonSharePreference.getUserMoney());
        // The mf token is stored under the `forum_mf_token` key rather than through its own
        // getter.
        assertEquals("t", PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token));
        assertEquals("zed", PersonSharePreference.getLoginName());
        assertEquals("pw", PersonSharePreference.getUserPwd());

        // This clean removes the login state, id, nick name and both tokens but keeps the
        // password.
        LoginUtil.cleanUserDataNoPwd(activity);
        assertFalse(PersonSharePreference.isLogInState(activity));
        assertEquals("", PersonSharePreference.getUserLogInId());
        assertEquals("", PersonSharePreference.getNickName());
        assertEquals("", PersonSharePreference.getWinytoken());
        assertEquals("", PersonSharePreference.getStringMes(PersonSharePreference.forum_mf_token));
        assertEquals("pw", PersonSharePreference.getUserPwd());

        // After a save with a null name, the full clean also empties the password while the login
        // name "zed" survives.
        LoginUtil.saveUserData(activity, data, null, null);
        LoginUtil.cleanUserData(activity);
        assertEquals("", PersonSharePreference.getUserPwd());
        assertEquals("", PersonSharePreference.getUserLogInId());
        assertEquals("zed", PersonSharePreference.getLoginName());
    }

    @Test
    public void tabItemsFillFiveSlotsAndTheScoreScreenIsRememberedUntilCleaned() {
        // Two items are given; the stored list reads back as five slots.
        PersonSharePreference.setTabItems(Arrays.asList(new TabItemBean("i0", "p0", "Home", "1"),
                new TabItemBean("i1", "p1", "Data", "2")));
        List<TabItemBean> tabs = PersonSharePreference.getTabItems();
        assertEquals(5, tabs.size());
        assertEquals("Data", tabs.get(1).getTitle());
        assertEquals("p1", tabs.get(1).getIcon_url_press());
        // Slots past the given items exist but have a null title.
        assertNull(tabs.get(2).getTitle());

        // Saving the bean sets remember to "1" on its own; cleaning resets the ids to "" and
        // remember to "0".
        PersonSharePreference.saveScreenScoreBean("2", "jc", "8,9");
        assertEquals("8,9", PersonSharePreference.getScreenScoreBean().getLeague_id());
        assertEquals("1", PersonSharePreference.getScreenScoreBean().getRemember());
        PersonSharePreference.cleanScreenBean();
        assertEquals("", PersonSharePreference.getScreenScoreBean().getLeague_id());
        assertEquals("0", PersonSharePreference.getScreenScoreBean().getRemember());
    }

    @Test
    public void theNightSwitchIsSavedAndTheSettingsReopenWithIt() throws Exception {
        // The settings screen loads from the stub server, so it must be running first.
        StubServer.start();
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        Intent intent = new Intent().putExtra("type", 1);
        ActivityController<SettingActivity2> controller = Robolectric.buildActivity(SettingActivity2.class, intent).setup();
        CheckBox night = (CheckBox) controller.get().findViewById(R.id.cb_night_day);
        assertFalse(night.isChecked());
        // Clicking the switch writes the night flag at once.
        night.performClick();
        assertTrue(PersonSharePreference.getNightDay());
        // Lets any work the click posted to the main looper run before a second screen is built.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // A new instance reads the saved flag, so its switch starts checked.
        SettingActivity2 again = Robolectric.buildActivity(SettingActivity2.class, intent).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_night_day)).isChecked());
        ((CheckBox) again.findViewById(R.id.cb_night_day)).performClick();
        assertFalse(PersonSharePreference.getNightDay());
    }
}
