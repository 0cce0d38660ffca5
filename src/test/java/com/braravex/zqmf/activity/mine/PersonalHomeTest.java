/*
 * Drives two user pages under Robolectric against the stub server while recording every request
 * body in Requests.sent. Before each test the user is logged in as 42. home() opens the first page
 * through its own show() launcher, and last() picks the newest recorded body for a path, so
 * assertions can check what the page actually sent. Tests plant replies in Requests.answers to
 * take the failure paths, and @After resets Requests to plain. Follow and subscribe clicks are
 * checked for their request fields, their toast, their on-screen count and whether the state
 * flips.
 */
package com.braravex.zqmf.activity.mine;

import static com.braravex.zqmf.Requests.answers;
import static com.braravex.zqmf.Requests.sent;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Personal pages: a user's home page (basics, subscribing, closing when it can't load) and another user's page (following). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomeTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void recorded() throws Exception {
        // Record mode plus a logged-in id of 42 means every request body lands in sent, and follow
        // requests are expected to carry fans_id 42.
        Requests.record();
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
    }

    @After
    public void plainServer() throws Exception {
        Requests.plain();
    }

    /** The page as a list row opens it (show with the user id, the tab type and the row index). */
    private static PersonalHomePageActivity3 home() throws Exception {
        // A bare Activity calls show(), and the page is then built from the intent Robolectric
        // captured, so the test runs with exactly the extras show() puts in.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalHomePageActivity3.show(from, "8801", "", 3);
        PersonalHomePageActivity3 home = Robolectric.buildActivity(PersonalHomePageActivity3.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Two seconds of settling lets the user_basic reply and the user_detail_new request that
        // follows it both complete.
        settle(2000);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String last(String path) {
        // Scans sent in order and keeps the latest entry that begins with the path plus a space,
        // or returns null if there is none. The space stops "/a" from matching "/ab". For example,
        // with sent ["/a {1}", "/b {}", "/a {2}"], last("/a") returns "/a {2}".
        String last = null;
        for (String s : sent) {
            if (s.startsWith(path + " ")) {
                last = s;
            }
        }
        return last;
    }

    @Test
    public void thePageShowsTheUserAndSubscribingTogglesIt() throws Exception {
        PersonalHomePageActivity3 home = home();
        assertTrue(last("/app/myNewMarket/user_basic").contains("\"target_user_id\":\"8801\""));
        assertEquals("英超老司机", text(home, R.id.tv_user_name));
        assertEquals("简介： 专注英超十年", text(home, R.id.tv_user_summary));
        assertEquals("英超", text(home, R.id.tv_good_league));
        assertEquals("粉丝：", text(home, R.id.tv_fans_title));
        assertEquals("120", text(home, R.id.tv_fans_count));
        // The detail list is requested with ot_type 0 only after the basics have loaded.
        assertTrue(last("/app/myNewMarket/user_detail_new").contains("\"ot_type\":\"0\""));

        // Each successful click flips the subscription: the first click sends status add and the
        // second sends del, each with its own toast.
        home.findViewById(R.id.fv_gz).performClick();
        settle(1000);
        String follow = last("/app/MyMarket/getUserGuanZhu");
        assertTrue(follow.contains("\"gz_user_id\":\"8801\"") && follow.contains("\"fans_id\":\"42\"") && follow.contains("\"status\":\"add\""));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.fv_gz).performClick();
        settle(1000);
        assertTrue(last("/app/MyMarket/getUserGuanZhu").contains("\"status\":\"del\""));
        assertEquals("取消订阅", ShadowToast.getTextOfLatestToast());

        // A planted 1002 reply makes the follow call fail. The failed click must leave the state
        // as it was, so once the answers are cleared the next click still asks to add.
        answers.put("/app/MyMarket/getUserGuanZhu", "{\"msg_code\":\"1002\",\"msg\":\"\"}");
        home.findViewById(R.id.fv_gz).performClick();
        settle(1000);
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        answers.clear();
        home.findViewById(R.id.fv_gz).performClick();
        settle(1000);
        assertTrue(last("/app/MyMarket/getUserGuanZhu").contains("\"status\":\"add\"")); // still not subscribed
    }

    @Test
    public void aPraiseOfTheNewestRecommendationUpdatesItsCountsInTheHeader() throws Exception {
        PersonalHomePageActivity3 home = home();
        // The header counts are checked straight after post with no settle, so this relies on the
        // page's subscriber handling the event for box b21 during the post call itself.
        EventBus.getDefault().post(new JSONObject("{\"box_id\":\"b21\",\"top_nums\":\"4\",\"step_nums\":\"2\"}"));
        assertEquals("4", text(home, R.id.tv_praise));
        assertEquals("2", text(home, R.id.tv_disdain));
    }

    @Test
    public void thePageClosesWithTheServerMessageWhenTheUserCantBeLoaded() throws Exception {
        // When user_basic fails, the page shows the server's msg, finishes, and never requests
        // user_detail_new, because the detail load follows only a successful basic reply.
        answers.put("/app/myNewMarket/user_basic", "{\"msg_code\":\"1002\",\"msg\":\"用户不存在\"}");
        PersonalHomePageActivity3 home = home();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertEquals(null, last("/app/myNewMarket/user_detail_new"));
    }

    @Test
    public void anotherUsersPageShowsHimAndFollowingCountsAFanButNotOneself() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The other user's page is opened through MinemypageActivity.show with 2 and user id 22,
        // and later built again from the same captured intent.
        MinemypageActivity.show(from, 2, "22");
        Intent open = shadowOf(from).getNextStartedActivity();
        MinemypageActivity page = Robolectric.buildActivity(MinemypageActivity.class, open).setup().get();
        settle(1500);
        assertTrue(last("/app/personal/othersHome").contains("\"others_user_id\":\"22\""));
        assertEquals("看客甲", text(page, R.id.tv_name));
        assertEquals("12", text(page, R.id.tv_fensi));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_gz).getVisibility());

        // Following updates the fan count on the page itself: 12 becomes 13 on add and goes back
        // to 12 on del.
        page.findViewById(R.id.ll_gz).performClick();
        settle(1000);
        assertTrue(last("/app/MyMarket/getUserGuanZhu").contains("\"status\":\"add\""));
        assertEquals("已关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13", text(page, R.id.tv_fensi));
        page.findViewById(R.id.ll_gz).performClick();
        settle(1000);
        assertTrue(last("/app/MyMarket/getUserGuanZhu").contains("\"status\":\"del\""));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("12", text(page, R.id.tv_fensi));

        // This reply makes the shown user 42, the same as the logged-in id, so the rebuilt page
        // must refuse to follow.
        answers.put("/app/personal/othersHome", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"user_id\":\"42\",\"nick_name\":\"我\",\"fensiNum\":\"1\"}}");
        page = Robolectric.buildActivity(MinemypageActivity.class, open).setup().get();
        settle(1500);
        // sent is cleared before the click, so a null from last() proves the click sent no follow
        // request at all.
        sent.clear();
        page.findViewById(R.id.ll_gz).performClick();
        settle(500);
        assertEquals("不能关注自己！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, last("/app/MyMarket/getUserGuanZhu"));
    }
}
