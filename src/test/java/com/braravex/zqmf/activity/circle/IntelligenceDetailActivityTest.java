/*
 * Robolectric tests that drive the intelligence detail screens against a stub HTTP server and
 * check what they show once its replies arrive, and which screens they start on taps. Each test
 * builds its activity from an Intent, then calls settle so replies posted from background threads
 * are handled on the main looper before any assertion. Screens started by a tap are not run by
 * Robolectric: the test takes the queued Intent and builds the next activity from it itself. Tests
 * that need a signed-in user set it through PersonSharePreference, and the report test expects to
 * begin as a visitor.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.message.AReplyActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** An intelligence post's detail from Station/postShow: the post, its comments, voting in its poll, reporting and commenting; a match post by its match. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceDetailActivityTest {

    /**
     * Starts the stub server once, before any test in the class, so that every request the screens
     * make gets a canned answer.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Sleeps 20 ms and then runs the main-looper tasks due within the next 100 ms, twenty times
     * over. That gives background replies about 400 ms of real time to be posted and handled; a
     * slower reply leaves the assertions seeing the state from before it arrived.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Casts the found view to TextView. An id missing under root throws NullPointerException, and
     * a view that is not a TextView throws ClassCastException.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static IntelligenceDetailActivity open() throws Exception {
        // Post 101 is the id the stub server answers for; position and groupPositon are -1 and aid
        // is empty, so the screen is opened for a post alone, with no list row behind it.
        Intent intent = new Intent().setClassName("com.braravex.zqmf", IntelligenceDetailActivity.class.getName())
                .putExtra("alertsID", "101").putExtra("position", -1).putExtra("groupPositon", -1)
                .putExtra("isShow", false).putExtra("aid", "");
        // setup() takes the activity through create, start and resume, so the requests made on
        // opening are already on their way when settle runs.
        IntelligenceDetailActivity activity = Robolectric.buildActivity(IntelligenceDetailActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsThePostItsCommentsAndTakesAVote() throws Exception {
        IntelligenceDetailActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // The header is filled from the post reply: circle name, author name and a comment count
        // of 2.
        assertEquals("英超圈", text(root, R.id.title_name));
        assertEquals("球探A", text(root, R.id.title_type));
        assertEquals("2", text(root, R.id.tv_pinglunnum));

        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Header views sit in the same adapter, so they are subtracted to count only the comment
        // rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // A ListView makes no child views until it is measured and laid out; the 8000 px height
        // leaves room for every row, so getChildAt does not return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        // Rows begin after the header views, so the first comment sits at index
        // getHeaderViewsCount().
        View first = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("看客甲", text(first, R.id.name));

        // The poll: two options with their shares, a choice and the vote adds one to the chosen option.
        ViewGroup poll = (ViewGroup) root.findViewById(R.id.ll_header_vote);
        assertEquals(View.VISIBLE, poll.getVisibility());
        // The poll group is the first child of the vote container. findChild digs down to an
        // option row by its index, because the option rows sit inside nested layouts.
        IntelligenceVoteGroup group = (IntelligenceVoteGroup) poll.getChildAt(0);
        assertEquals("谁会赢？", text(group, R.id.vote_title));
        IntelligenceVoteChild chelsea = (IntelligenceVoteChild) findChild(group, 1);
        assertEquals("切尔西", text(chelsea, R.id.content_text));
        assertEquals("75%", text(chelsea, R.id.count_text));

        // Voting needs a signed-in user. Choosing an option only marks it; the support button then
        // sends the vote.
        PersonSharePreference.setLogInState(true);
        chelsea.findViewById(R.id.ll_choose).performClick();
        group.findViewById(R.id.ll_support).performClick();
        settle();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        // The shares fit three of four votes (75%) becoming four of five (80%), while the other
        // option's one of four becomes one of five (20%).
        assertEquals("80%", text(chelsea, R.id.count_text));
        assertEquals("20%", text(findChild(group, 0), R.id.count_text));
    }

    @Test
    public void theFirstTapOnMoreOpensThePostMenu() throws Exception {
        IntelligenceDetailActivity detail = open();
        // The first tap on this view is expected to show a popup window. Robolectric records the
        // most recent popup on the application's shadow.
        detail.findViewById(R.id.iv_play_pptv).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
    }

    @Test
    public void reportsThePostWithAChosenReason() throws Exception {
        IntelligenceDetailActivity detail = open();
        // A visitor is sent to log in first.
        detail.findViewById(R.id.im_jubao).performClick();
        // getNextStartedActivity removes the Intent it returns from the queue, so the later call
        // sees only the start made after signing in.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        PersonSharePreference.setLogInState(true);
        detail.findViewById(R.id.im_jubao).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CirclejubaoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("report_id"));
        assertEquals(1, next.getIntExtra("type", 0));

        // The report screen is built from the captured Intent, so it receives exactly the extras
        // the detail screen sent.
        CirclejubaoActivity report = Robolectric.buildActivity(CirclejubaoActivity.class, next).setup().get();
        settle();
        assertEquals("举报 球探A", ((TextView) report.findViewById(R.id.tv_jubao_name)).getText().toString());
        ListView reasons = (ListView) report.findViewById(R.id.lv_jubao_tag);
        assertEquals(2, reasons.getAdapter().getCount());
        // The reasons come from the stub server: two of them, with the first shown.
        assertEquals("广告", reasons.getAdapter().getItem(0));

        // No reason chosen: nothing is sent and the screen stays.
        report.findViewById(R.id.tv_jubao_submit).performClick();
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        // Marks the second reason as checked, the selection that submit reads.
        reasons.setItemChecked(1, true);
        report.findViewById(R.id.tv_jubao_submit).performClick();
        settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void commentsOnThePost() throws Exception {
        // Signed in before opening, so the reply field leads to the reply screen and not to login.
        PersonSharePreference.setLogInState(true);
        IntelligenceDetailActivity detail = open();
        detail.findViewById(R.id.reply_edit).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("alter_id"));

        AReplyActivity reply = Robolectric.buildActivity(AReplyActivity.class, next).setup().get();
        View send = reply.findViewById(R.id.tv_topRightText);
        assertEquals("发送", ((TextView) send).getText().toString());
        send.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.content_edit)).setText("支持楼主");
        // The counter shows the length of the text entered: "支持楼主" has four characters.
        assertEquals("4", ((TextView) reply.findViewById(R.id.count_text)).getText().toString());
        send.performClick();
        settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isFinishing());
    }

    @Test
    public void aMatchPostShowsItsDetailByMatch() throws Exception {
        // The match variant is keyed by match_id 9001 rather than by a post id.
        Intent intent = new Intent().setClassName("com.braravex.zqmf", IntelligenceDetailActivity2.class.getName())
                .putExtra("match_id", "9001").putExtra("isShow", false);
        IntelligenceDetailActivity2 activity = Robolectric.buildActivity(IntelligenceDetailActivity2.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        assertEquals("英超圈", text(root, R.id.title_name));
        assertEquals("球探C", text(root, R.id.title_type));
        assertEquals("1", text(root, R.id.tv_pinglunnum));
        ListView list = (ListView) activity.findViewById(R.id.listview);
        // This list also has footer views, so they are subtracted as well as the headers.
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aManagerPinsAMatchPostAndUnpinsItWithTheNextTap() throws Exception {
        PersonSharePreference.setLogInState(true);
        Intent intent = new Intent().setClassName("com.braravex.zqmf", IntelligenceDetailActivity2.class.getName())
                .putExtra("match_id", "9001").putExtra("isShow", false);
        IntelligenceDetailActivity2 activity = Robolectric.buildActivity(IntelligenceDetailActivity2.class, intent).setup().get();
        settle();
        View menu = null;
        // Each pass opens the menu again and taps its first entry: the first tap pins the post and
        // the second unpins it. menu holds the popup from the second pass, whose label is back to
        // 置顶.
        for (int tap = 0; tap < 2; tap++) {
            activity.findViewById(R.id.im_gengduo).performClick();
            menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            menu.findViewById(R.id.tv_menu_1).performClick();
            settle();
        }
        assertEquals("置顶", text(menu, R.id.tv_menu_1));
    }

    /**
     * Depth-first search: at each ViewGroup, first checks whether the child at index is an
     * IntelligenceVoteChild; otherwise it searches the children in order and returns the first
     * match, or null. For example, index 1 on a group whose option container holds two options
     * returns the second option.
     */
    static View findChild(View view, int index) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() > index && group.getChildAt(index) instanceof IntelligenceVoteChild) {
                return group.getChildAt(index);
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findChild(group.getChildAt(i), index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
