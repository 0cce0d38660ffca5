/*
 * Tests CircleAddRecommendActivity, which chooses what it lists from its "type" extra, against the
 * canned answers served by StubServer. Each test logs in, opens the screen with one type, and lets
 * the answers land through settle before reading the list. row lays the list out at a fixed size
 * so its row views exist and can be read by id. Item clicks then check which activity is started
 * and with which extras.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The user's circle messages: "@me" (answered in place, cleared all), comments on the user's posts, and a failed load. */
@RunWith(RobolectricTestRunner.class)
public class CircleAddRecommendActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * 20 steps of 20ms real sleep and 100ms of looper time: about 0.4s real and 2s of posted
     * delays.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static CircleAddRecommendActivity open(int type) throws Exception {
        // The screen is opened as a logged-in user.
        PersonSharePreference.setLogInState(true);
        // An explicit component by package and class name; the type picks the list, and 11, 8 and
        // 4 give the titles asserted below.
        Intent intent = new Intent().setClassName("com.braravex.zqmf", CircleAddRecommendActivity.class.getName())
                .putExtra("type", type);
        CircleAddRecommendActivity activity = Robolectric.buildActivity(CircleAddRecommendActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    static View row(ListView list, int index) {
        // A ListView creates row views only when laid out, so it is measured and laid out at
        // 480x4000 first. The tall height makes each expected row a child, and with no headers or
        // scroll the child index equals the adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(index);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void atMeListsRepliesAnswersOneAndClearsAll() throws Exception {
        CircleAddRecommendActivity activity = open(11);
        assertEquals("@我", text(activity.getWindow().getDecorView(), R.id.app_title));
        ListView list = (ListView) activity.findViewById(R.id.lv_add);
        // Counts and texts from here on are those of the server's canned @me answer.
        assertEquals(2, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("@我,你说得对", text(first, R.id.tv_tity));
        assertEquals("曼联伤病情报", text(first, R.id.tv_cite));
        assertEquals("英超圈", text(first, R.id.tv_comename));
        // Without an original post the row hides that block.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.original_layout).getVisibility());

        // performItemClick calls the item listener directly, without any touch.
        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleReplymyActivity.class.getName(), next.getComponent().getClassName());
        // The reply screen is built from the captured intent, so its texts show what the row
        // passed on.
        CircleReplymyActivity reply = Robolectric.buildActivity(CircleReplymyActivity.class, next).setup().get();
        assertEquals("@我,你说得对", text(reply.getWindow().getDecorView(), R.id.tv_contents));
        assertEquals("回复：@看客甲", text(reply.getWindow().getDecorView(), R.id.tv_huifu));
        assertEquals("原帖：曼联伤病情报", text(reply.getWindow().getDecorView(), R.id.tv_cites));
        ((EditText) reply.findViewById(R.id.tv_replys)).setText("谢谢");
        // The top-right text sends the reply; settle lets its answer arrive before the toast and
        // finishing are checked.
        reply.findViewById(R.id.tv_topRightText).performClick();
        settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isFinishing());

        // The same id on the list screen clears all; it asks first, and the dialog's positive
        // button confirms.
        activity.findViewById(R.id.tv_topRightText).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("已清空", ShadowToast.getTextOfLatestToast());
        // The shown list empties without reopening the screen.
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void commentsOnMyPostsOpenThePost() throws Exception {
        CircleAddRecommendActivity activity = open(8);
        assertEquals("评论", text(activity.getWindow().getDecorView(), R.id.app_title));
        ListView list = (ListView) activity.findViewById(R.id.lv_add);
        assertEquals(1, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("评论我的帖子", text(first, R.id.tv_come));
        assertEquals("写得好", text(first, R.id.tv_tity));

        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), next.getComponent().getClassName());
        // alertsID travels as a string extra, so it is read back with getStringExtra.
        assertEquals("101", next.getStringExtra("alertsID"));
    }

    @Test
    public void aCollectedPostOpensThePostAndAnIntelligenceItsDetail() throws Exception {
        CircleAddRecommendActivity activity = open(9);
        ListView list = (ListView) activity.findViewById(R.id.lv_add);
        assertEquals(2, list.getAdapter().getCount());
        // Rows of different kinds open different screens: row 0 the post itself, row 1 an
        // IntelligenceDetailActivity3.
        list.performItemClick(row(list, 0), 0, 0);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("303", post.getStringExtra("alertsID"));
        list.performItemClick(row(list, 1), 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity3.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFailedLoadShowsTheRetryState() throws Exception {
        // The stand-in serves no Personal/userRelease, so "my posts" fails.
        CircleAddRecommendActivity activity = open(4);
        assertEquals("我的帖子", text(activity.getWindow().getDecorView(), R.id.app_title));
        // On failure the list stays gone while the loading view stays visible showing its error
        // layout.
        assertEquals(View.GONE, activity.findViewById(R.id.lv_add).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_error_layout).getVisibility());
    }

    @Test
    public void aNewPostReloadsMyPostsWithoutRepeatingThem() throws Exception {
        // Routes OkGo through a recording client; a path put in answers is answered here instead
        // of by the server.
        Requests.record();
        // The screen takes msg_code 9004 as a success, as the two-row check below shows.
        Requests.answers.put("/app/Personal/userRelease", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"1\",\"title\":\"一\",\"create_time\":\"1500000000\"},"
                + "{\"id\":\"2\",\"title\":\"二\",\"create_time\":\"1500000000\"}]}");
        CircleAddRecommendActivity activity = open(4);
        ListView list = (ListView) activity.findViewById(R.id.lv_add);
        assertEquals(2, list.getAdapter().getCount());
        // The "posted" event reloads the list, and the count must still be 2, so the reload
        // replaces the rows rather than appending them.
        activity.onEvent("posted");
        settle();
        // Waits for calls still running, then puts OkGo's own client back so later tests reach the
        // server again.
        Requests.plain();
        assertEquals(2, list.getAdapter().getCount());
    }
}
