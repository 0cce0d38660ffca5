/*
 * Runs the match detail screen and the pages around it under Robolectric against the stub server.
 * texts() turns a view tree into its visible strings, and the tests assert on those strings, on
 * started intents, and on the request bodies Requests records. Some tests plant replies or
 * failures in Requests and reset it to plain before asserting or in finally. The tests cover
 * loading the match and its stats tab, the team page, a reply whose picture was removed, the tips
 * screen failing to load, a side-list match with no gsm id, the publish path for an unverified
 * user, and sharing from the live chat fragment.
 */
package com.braravex.zqmf.activity.score;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.ApplyForActivity;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.activity.ScoreDetailviAReplyActivity;
import com.braravex.zqmf.activity.ShareActivity;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreDetailTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    static List<String> texts(View view, List<String> out) {
        // Depth-first walk that appends the text of every visible TextView with non-empty text and
        // returns out, so calls can be chained. A view that is invisible or gone is skipped along
        // with its whole subtree, because the walk never enters it.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    @Test
    public void opensTheMatchFromTheServer() throws Exception {
        // The full set of extras is passed here; a later test passes only match_id. Three seconds
        // of settling covers the match load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        intent.putExtra("match_id", "2101");
        intent.putExtra("status", "1");
        intent.putExtra("lottery_id", "1");
        intent.putExtra("homeTeammane", "Arsenal");
        intent.putExtra("awayTeamname", "Chelsea");
        intent.putExtra("is_mf", "0");
        intent.putExtra("minute", "0");
        intent.putExtra("magic", 0);
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
        settle(3000);
        List<String> texts = texts(detail.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.contains("Premier League"));

        // the third tab: the match's events and statistics
        ViewPager pager = (ViewPager) detail.findViewById(R.id.view_pager);
        // Page index 2 is the third tab, the events and statistics.
        pager.setCurrentItem(2);
        settle(2000);
        RecyclerView rows = (RecyclerView) pager.findViewById(R.id.recyclerview);
        List<String> stats = new ArrayList<String>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // The RecyclerView is not laid out in the test, so each row is created for its view
            // type, bound by hand, and then read.
            RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(holder, i);
            texts(holder.itemView, stats);
        }
        assertTrue(stats.contains("事件") && stats.contains("统计") && stats.contains("射门") && stats.contains("Saka"));
    }

    @Test
    public void theHomeTeamOpensItsTeamPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        intent.putExtra("match_id", "2101");
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
        settle(2000);
        // The home team's image must open ScoreTeamDetailsActivity with team_id 660, taken from
        // the served match.
        detail.findViewById(R.id.im_teamleft).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScoreTeamDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("660", next.getStringExtra("team_id"));

        ScoreTeamDetailsActivity team = Robolectric.buildActivity(ScoreTeamDetailsActivity.class, next).setup().get();
        settle(2000);
        List<String> texts = texts(team.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.contains("Arsenal") && texts.contains("England") && texts.contains("Arsenal(Arsenal FC)"));
    }

    @Test
    public void aRemovedPictureIsNotSentWithTheComment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailviAReplyActivity.class);
        intent.putExtra("alter_id", "2101");
        ScoreDetailviAReplyActivity reply = Robolectric.buildActivity(ScoreDetailviAReplyActivity.class, intent).setup().get();

        // the user picks a picture from the gallery, then taps its close icon
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 PNG is registered at a content Uri so the activity's content resolver can open
        // the picked picture.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picture = Uri.parse("content://media/external/images/media/1");
        shadowOf(reply.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // onActivityResult is not public, so reflection calls it with request code 2, RESULT_OK
        // and the picture's Uri, the way a gallery pick would arrive.
        Method result = ScoreDetailviAReplyActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(reply, 2, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.close_img).getVisibility());
        reply.findViewById(R.id.close_img).performClick();

        // Recording starts only after the picture has been added and removed, so sent holds just
        // the comment post: exactly one request, containing the text and no key beginning with
        // img.
        Requests.record();
        ((TextView) reply.findViewById(R.id.content_edit)).setText("Good match");
        ((CommonTopView) reply.findViewById(R.id.topview)).getRightTextView().performClick();
        settle(1000);
        Requests.plain();
        assertEquals(1, Requests.sent.size());
        assertTrue(Requests.sent.get(0).contains("Good match") && !Requests.sent.get(0).contains("\"img"));
    }

    @Test
    public void theMatchsTipsScreenLeavesItsSpinnerWhenTheTipsFailToLoad() throws Exception {
        // Requests.failing makes match_box_list fail with the given message, and the spinner must
        // be gone afterwards.
        Requests.failing("/app/myNewMarket/match_box_list", "网络异常");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendBoxActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("match_id", "2101");
            intent.putExtra("homename", "Arsenal");
            intent.putExtra("awayname", "Chelsea");
            RecommendBoxActivity tips = Robolectric.buildActivity(RecommendBoxActivity.class, intent).setup().get();
            settle(1500);
            // isShown also checks the ancestors, so the spinner counts as gone if it or any parent
            // is hidden.
            assertFalse(tips.findViewById(R.id.loading_layout).isShown());
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void aMatchWithoutGsmIdDoesNotBreakTheSideList() throws Exception {
        // the side list of matches holds one that the server sends without a gsm match id
        Requests.record();
        // The first match has no gsm_match_id; both rows must still appear in the side list.
        Requests.answers.put("/app/score/posts_score", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":["
                + "{\"match_time\":\"2026-12-14 18:00:00\",\"home_name\":\"Fulham\",\"away_name\":\"Brentford\",\"status\":\"1\"},"
                + "{\"gsm_match_id\":\"2101\",\"match_time\":\"2026-12-14 20:00:00\",\"home_name\":\"Arsenal\",\"away_name\":\"Chelsea\",\"status\":\"1\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        intent.putExtra("match_id", "2101");
        ScoreDetailActivity3 detail;
        try {
            detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
            settle(3000);
        } finally {
            // Plain mode is restored as soon as the activity has loaded, before the assertions
            // run.
            Requests.plain();
        }
        ListView list = ((PullToRefreshListView) detail.findViewById(R.id.match_listview)).getRefreshableView();
        List<String> rows = texts(list, new ArrayList<String>());
        assertTrue(rows.contains("Fulham") && rows.contains("Arsenal"));
    }

    @Test
    public void publishingForAUserWithoutABoxFlagGoesOnToTheRealNameCheck() throws Exception {
        // The user is logged in as 42 with verify_account set to 1. Tab 1 is selected before
        // publish is tapped.
        PersonSharePreference.setLogInState(true);
        PersonSharePreference.saveUserLogInId("42");
        PersonSharePreference.setverify_account("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreDetailActivity3.class);
        intent.putExtra("match_id", "2101");
        ScoreDetailActivity3 detail = Robolectric.buildActivity(ScoreDetailActivity3.class, intent).setup().get();
        settle(2000);
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle(500);

        // a user not yet verified, whose account info carries no box flag, taps publish
        Requests.record();
        // The planted my_basic reply has a user_status code of 0 and no box field, and publishing
        // must go on to start ApplyForActivity.
        Requests.answers.put("/app/myNewMarket/my_basic",
                "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"nick_name\":\"老王说球\",\"user_status\":{\"code\":\"0\"}}}");
        ((CommonTopView) detail.findViewById(R.id.topview)).getRightTextView().performClick();
        settle(1000);
        Requests.plain();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplyForActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theLiveChatSharesItsPost() throws Exception {
        Requests.record();
        // postShowLive gives post id 201 with no comments, and share returns the share data for
        // that post.
        Requests.answers.put("/app/Station/postShowLive", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":{\"id\":\"201\",\"comment\":[]}}");
        Requests.answers.put("/app/station/share", "{\"msg_code\":\"9004\",\"msg\":\"ok\",\"data\":"
                + "{\"share\":\"http://www.sports-app.example/p/201\",\"title\":\"曼联两名主力缺阵\"}}");
        MatchBaseAllBean match = new MatchBaseAllBean();
        match.setData(new MatchBaseBean());
        match.getData().setGsm_match_id("9001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveChatFragment chat = LiveChatFragment.newInstance(match);
        // commitNow attaches the fragment at once, so its load starts before the settle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        settle(1500);
        Requests.plain();
        // share() is called directly on the fragment and must start ShareActivity from the hosting
        // activity.
        chat.share();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
    }
}
