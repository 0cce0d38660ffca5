/*
 * Robolectric tests for the training screens, against a stub server started once for the class.
 * Before each test, requests are recorded and user 42 is logged in; after each test, normal
 * answers are restored. A test can put a JSON reply for a path into answers to override that
 * path's response. plan() opens TrainActivity through the same intent its show helper builds.
 * lastSent and the positions in sent then let tests check both request bodies and the order in
 * which requests went out.
 */
package com.braravex.zqmf.activity.train;

import static com.braravex.zqmf.Requests.answers;
import static com.braravex.zqmf.Requests.sent;
import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Training: the plan page with its comments and the player's pick, my trainings, a trainer's plan and its join record, the training news and a trainer's list. */
@RunWith(RobolectricTestRunner.class)
public class TrainTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Before
    public void recorded() throws Exception {
        // Every test in the class therefore records its requests and runs as logged-in user 42.
        Requests.record();
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
    }

    @After
    public void plainServer() throws Exception {
        // Turns recording off after each test.
        Requests.plain();
    }

    /** The plan page as the training news opens it (TrainActivity.show). */
    private static TrainActivity plan() throws Exception {
        // A bare Activity stands in for the launching screen. The intent that show() starts is
        // captured and used to build TrainActivity, so the page gets exactly the extras that
        // show() sets.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrainActivity.show(from, "88", "100", 0);
        TrainActivity train = Robolectric.buildActivity(TrainActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(2000);
        return train;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the newest recorded request whose text starts with path plus a space, or null if
     * there is none.
     */
    private static String lastSent(String path) {
        String last = null;
        for (String s : sent) {
            if (s.startsWith(path + " ")) {
                last = s;
            }
        }
        return last;
    }

    @Test
    public void thePlanShowsItsMatchOddsAndCommentsAndAPlayerPicksASide() throws Exception {
        TrainActivity train = plan();
        // The dealer id "88" and match id "100" passed to show() must both reach the detail
        // request.
        assertTrue(lastSent("/app/zqmf/dealerDetial").contains("\"dealer_id\":\"88\""));
        assertTrue(lastSent("/app/zqmf/dealerDetial").contains("\"match_id\":\"100\""));
        assertEquals("周末训练营", text(train, R.id.tv_name));
        assertEquals("23人参与", text(train, R.id.tv_player_join_num));
        assertEquals("阿森纳主场强势", text(train, R.id.tv_result));
        assertEquals("0.90", text(train, R.id.tv_o1));
        assertEquals("0.95", text(train, R.id.tv_o3));
        ListView comments = (ListView) train.findViewById(R.id.listview);
        // Header and footer views are subtracted from the adapter's count, leaving only the two
        // comment rows.
        assertEquals(2, comments.getAdapter().getCount() - comments.getHeaderViewsCount() - comments.getFooterViewsCount());

        // the pick asks first; cancel sends nothing, confirm sends the side with the odds
        train.findViewById(R.id.tv_o1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定选择这一方吗？", shadowOf(ask).getMessage().toString());
        // Cancelling sends no pick at all, so lastSent finds no playHandicap request and returns
        // null.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(500);
        assertEquals(null, lastSent("/app/zqmf/playHandicap"));
        train.findViewById(R.id.tv_o1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        String pick = lastSent("/app/zqmf/playHandicap");
        // tv_o1 sends side "shang"; the next test shows that tv_o2 sends "xia".
        assertTrue(pick.contains("\"yp\":\"shang\""));
        assertTrue(pick.contains("\"dealer_id\":\"88\""));
        // The oid appears with escaped quotes, so the odds travel as a JSON string nested inside
        // the body.
        assertTrue(pick.contains("\\\"oid\\\":\\\"11\\\""));
        assertEquals("参与成功", ShadowToast.getTextOfLatestToast());
        // A successful pick is followed by a new detail request, which comes after the pick in
        // sent.
        assertTrue(sent.lastIndexOf(lastSent("/app/zqmf/dealerDetial")) > sent.indexOf(pick)); // the plan is loaded again
    }

    @Test
    public void aRefusedPickAsksToRefreshAndOtherFailuresShowATip() throws Exception {
        // This override answers the pick with msg_code 0012, which leads to a dialog showing the
        // server's message.
        answers.put("/app/zqmf/playHandicap", "{\"msg_code\":\"0012\",\"msg\":\"盘口已变化\"}");
        TrainActivity train = plan();
        train.findViewById(R.id.tv_o2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertTrue(lastSent("/app/zqmf/playHandicap").contains("\"yp\":\"xia\""));
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("盘口已变化", shadowOf(notice).getMessage().toString());

        // A different code, 1002, shows the message as a toast instead of a dialog.
        answers.put("/app/zqmf/playHandicap", "{\"msg_code\":\"1002\",\"msg\":\"比赛已开始\"}");
        train.findViewById(R.id.tv_o2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertEquals("比赛已开始", ShadowToast.getTextOfLatestToast());
        // After a failed pick no new detail request follows, so the last detail request comes
        // before the pick.
        assertTrue(sent.lastIndexOf(lastSent("/app/zqmf/dealerDetial")) < sent.indexOf(lastSent("/app/zqmf/playHandicap")));
    }

    @Test
    public void trainingNewsListTheMessagesAndOpenTheirPlanAndATrainersListShowsHisPlans() throws Exception {
        TrainnewActivity news = Robolectric.buildActivity(TrainnewActivity.class).setup().get();
        settle(1500);
        ListView list = (ListView) news.findViewById(R.id.listview);
        // One message row is expected. Tapping it starts TrainActivity with dealer id "5" and
        // match id "100".
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(news).getNextStartedActivity();
        assertEquals(TrainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("dealer_id"));
        assertEquals("100", next.getStringExtra("match_id"));

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The trainer id "9" passed to show() must appear in the person_train request.
        TrainTaActivity.show(from, "9");
        TrainTaActivity ta = Robolectric.buildActivity(TrainTaActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(1500);
        assertTrue(lastSent("/app/zqmf/person_train").contains("\"9\""));
        ListView plans = (ListView) ta.findViewById(R.id.listview);
        assertEquals(1, plans.getAdapter().getCount());

        // With an empty data array the news page shows its no-data view.
        answers.put("/app/Personal/getTrainMessage", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":[]}");
        news = Robolectric.buildActivity(TrainnewActivity.class).setup().get();
        settle(1500);
        assertEquals(View.VISIBLE, news.findViewById(R.id.loading_no_data).getVisibility());
    }

    @Test
    public void myTrainingsOpenFromThePlanAndSwitchBetweenJoinedAndLaunched() throws Exception {
        TrainActivity train = plan();
        // This control asks for confirmation first, and only the positive button goes on to
        // TrainMyActivity.
        train.findViewById(R.id.iv_play_pptv).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("参与后可在互动中查看", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        Intent next = shadowOf(train).getNextStartedActivity();
        assertEquals(TrainMyActivity.class.getName(), next.getComponent().getClassName());

        TrainMyActivity mine = Robolectric.buildActivity(TrainMyActivity.class, next).setup().get();
        settle(1500);
        // The joined tab shows its own count and its income and spending totals.
        assertEquals("共1场", text(mine, R.id.tv_number));
        assertEquals("12", text(mine, R.id.tv_shouru));
        assertEquals("5", text(mine, R.id.tv_zhichu));
        ListView joined = (ListView) mine.findViewById(R.id.listview1);
        assertEquals(1, joined.getAdapter().getCount());
        View row = joined.getAdapter().getView(0, null, joined);
        assertEquals("阿森纳 VS 切尔西", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // No settle follows this click, so the launched tab's totals and list must already be
        // loaded when it is tapped.
        mine.findViewById(R.id.tv_myfaqi).performClick();
        assertEquals("共2场", text(mine, R.id.tv_number));
        assertEquals("30", text(mine, R.id.tv_shouru));
        ListView launched = (ListView) mine.findViewById(R.id.listview2);
        assertEquals(View.VISIBLE, launched.getVisibility());
        assertEquals(View.GONE, joined.getVisibility());
        assertEquals(2, launched.getAdapter().getCount());
        // Row 1 of the launched list opens its plan, dealer id "92" with match id "102".
        launched.performItemClick(launched.getAdapter().getView(1, null, launched), 1, 1);
        next = shadowOf(mine).getNextStartedActivity();
        assertEquals(TrainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("92", next.getStringExtra("dealer_id"));
        assertEquals("102", next.getStringExtra("match_id"));
    }

    @Test
    public void aTrainersPlanOffersGroupPushAndItsJoinRecordListsThePlayers() throws Exception {
        // Reads the stub reply file relative to the working directory and changes is_dealer from
        // "2" to "1". This makes the page take its is_dealer 1 branch: a group-push button, a
        // hidden reward row and a visible join-record link.
        String plan = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/app/zqmf/dealerDetial")), "UTF-8");
        answers.put("/app/zqmf/dealerDetial", plan.replace("\"is_dealer\":\"2\"", "\"is_dealer\":\"1\""));
        TrainActivity train = plan();
        assertEquals("群推送", text(train, R.id.tv_calltrainer));
        assertEquals(View.GONE, train.findViewById(R.id.ll_reward).getVisibility());
        // The top bar's right text is the join-record link.
        View records = ((com.braravex.zqmf.views.CommonTopView) train.findViewById(R.id.topview)).getRightTextView();
        assertEquals(View.VISIBLE, records.getVisibility());
        records.performClick();
        Intent next = shadowOf(train).getNextStartedActivity();
        assertEquals(TrainJoinRecordActivity.class.getName(), next.getComponent().getClassName());

        TrainJoinRecordActivity record = Robolectric.buildActivity(TrainJoinRecordActivity.class, next).setup().get();
        settle(1500);
        String asked = lastSent("/app/zqmf/joinHistory");
        // The record page asks for the same match and dealer ids as the plan that opened it.
        assertTrue(asked.contains("\"match_id\":\"100\"") && asked.contains("\"dealer_id\":\"88\""));
        assertEquals("阿森纳 VS 切尔西", text(record, R.id.tv_name));
        assertEquals("12-20 20:00", text(record, R.id.tv_time));
        assertEquals("共2人参与", text(record, R.id.tv_resu));
        ListView players = (ListView) record.findViewById(R.id.listview);
        assertEquals(2, players.getAdapter().getCount());
        View row = players.getAdapter().getView(1, null, players);
        assertEquals("看客乙", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theOpenFormsHelpAndDepositAndTrainerRowsWaitForItsDataInsteadOfCrashing() throws Exception {
        // With startTrain failing, the form gets no data. The taps below must then start nothing
        // and leave the activity open instead of throwing.
        Requests.failing("/app/zqmf/startTrain", "比赛已开始");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Six string arguments; the first is the match id "100".
        TrainOpenActivity.show(from, "100", "1", "2", "1", "1", "0");
        TrainOpenActivity open = Robolectric.buildActivity(TrainOpenActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        settle(1500);
        assertEquals("比赛已开始", ShadowToast.getTextOfLatestToast());
        ((com.braravex.zqmf.views.CommonTopView) open.findViewById(R.id.topview)).getRightTextView().performClick();
        open.findViewById(R.id.ll_bzj).performClick();
        open.findViewById(R.id.ll_addteacher).performClick();
        assertEquals(null, shadowOf(open).getNextStartedActivity());
        assertFalse(open.isFinishing());
    }

    @Test
    public void afterAnAnswerIsSentTheNextTextGoesOutAsAPlainComment() throws Exception {
        // One comment with is_reward "1", an empty answer_content and answer_user_id "42", which
        // is the logged-in user, so its editor icon offers an answer.
        answers.put("/app/zqmf/DetailComment", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"all_num\":\"1\",\"comment\":[{\"id\":\"601\",\"user_id\":\"22\",\"nick_name\":\"看客甲\",\"content\":\"谁赢？\",\"create_time\":\"1765695600\",\"floor\":\"1\",\"stop\":\"0\",\"is_reward\":\"1\",\"reward\":{\"quest_user_id\":\"22\",\"answer_user_id\":\"42\",\"reward_money\":\"10\",\"quest_user_name\":\"看客甲\",\"answer_user_name\":\"训练师\",\"answer_content\":\"\"}}]}}");
        answers.put("/app/zqmf/trainAnawer", "{\"msg_code\":\"9004\",\"msg\":\"回答成功\"}");
        TrainActivity train = plan();
        ListView comments = (ListView) train.findViewById(R.id.listview);
        // Unwrapping the HeaderViewListAdapter makes position 0 the first comment rather than a
        // header.
        android.widget.ListAdapter rows = ((android.widget.HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        rows.getView(0, null, comments).findViewById(R.id.im_icon_editor).performClick();
        ((TextView) train.findViewById(R.id.reply_edit)).setText("主队赢");
        // abort_layout sends the text; the first send goes to trainAnawer as the answer.
        train.findViewById(R.id.abort_layout).performClick();
        settle(1500);
        assertTrue(lastSent("/app/zqmf/trainAnawer").contains("主队赢"));

        Thread.sleep(1100); // the send button takes a tap only a second after the last one
        ((TextView) train.findViewById(R.id.reply_edit)).setText("再补一句");
        train.findViewById(R.id.abort_layout).performClick();
        settle(1500);
        // Once the answer is sent, a second text no longer reaches trainAnawer. It goes out
        // URL-encoded through addComment instead.
        assertFalse(lastSent("/app/zqmf/trainAnawer").contains("再补一句"));
        assertTrue(lastSent("/app/Lotterycomment/addComment").contains(java.net.URLEncoder.encode("再补一句")));
    }

    @Test
    public void afterTheCommentsEndedLeavingAndComingBackLetsTheNextPageLoadAgain() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        TrainActivity.show(from, "88", "100", 0);
        org.robolectric.android.controller.ActivityController<TrainActivity> plan =
                Robolectric.buildActivity(TrainActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        settle(2000);
        ListView comments = (ListView) plan.get().findViewById(R.id.listview);
        // The list's private scroll listener is read by reflection so paging can be triggered
        // without real scrolling. This depends on AbsListView keeping a field named
        // mOnScrollListener.
        java.lang.reflect.Field f = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        f.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) f.get(comments);

        // An all_num of "2" with no comments on page 2 leaves the comment list at its end.
        answers.put("/app/zqmf/DetailComment", "{\"msg_code\":\"9004\",\"msg\":\"\",\"data\":{\"all_num\":\"2\",\"comment\":[]}}");
        // First item 0, three visible, three in total means the last row is visible. The idle
        // state change then asks for page 2.
        scroll.onScroll(comments, 0, 3, 3);
        scroll.onScrollStateChanged(comments, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(1500);
        assertTrue(lastSent("/app/zqmf/DetailComment").contains("\"page\":2"));

        // Removing the override lets the default comment reply come back.
        answers.remove("/app/zqmf/DetailComment");
        // Pausing and resuming reloads page 1. The next scroll must then ask for page 2 again,
        // which shows that paging was re-enabled.
        plan.pause().resume();
        settle(1500);
        assertTrue(lastSent("/app/zqmf/DetailComment").contains("\"page\":1"));
        scroll.onScroll(comments, 0, 3, 3);
        scroll.onScrollStateChanged(comments, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle(1500);
        assertTrue(lastSent("/app/zqmf/DetailComment").contains("\"page\":2"));
    }

    @Test
    public void theJoinDialogOpensAndItsWalletLineToggles() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is built with an empty bean and the strings "1" and "100".
        TrainClickDialog dialog = new TrainClickDialog(from, new com.braravex.zqmf.activity.train.bean.TraindcheckBean(), "1", "100");
        dialog.show();
        View wallet = dialog.findViewById(R.id.ll_is_wallet);
        // The wallet line starts out selected, and a click clears it.
        assertTrue(wallet.isSelected());
        wallet.performClick();
        assertFalse(wallet.isSelected());
    }
}
