/*
 * Checks the market tab of MainActivity against the stub server. The stored "order_follow_white"
 * flag sets which sections fill ll_market_sort, and the tests follow where their taps lead. A last
 * test covers the waiting dialog kept in Tips' static field after a failed first load of the tab.
 * Each test sets its preferences, builds MainActivity, clicks a tab and settles before asserting.
 */
package com.braravex.zqmf.activity.market;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.activity.market.view.RecommendMarketsAllView;
import com.braravex.zqmf.activity.market.view.ShiDanRecommendView;
import com.braravex.zqmf.activity.shidan.ShidanExpertListActivity;
import com.braravex.zqmf.activity.shidan.ShidanRecommendListActivity;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The market tab of the home: its menu, the recommended tips and the bet-slip section from the market index. */
@RunWith(RobolectricTestRunner.class)
public class MarketIndexTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class so the market index request is answered.
        StubServer.start();
    }

    /**
     * A depth-first walk that skips any view that is not VISIBLE, together with all its children.
     * The string holds only what is on screen, in layout order, as "热门推荐|老王说球|...".
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void marketTabListsTheRecommendedTipsAndATipNeedsLogin() throws Exception {
        // Logged out with the flag at 0: only the hot tips section is added, and tapping a tip
        // must lead to login.
        PersonSharePreference.setLogInState(false);
        PersonSharePreference.setIntmes("order_follow_white", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        main.findViewById(R.id.tab_market).performClick();
        // A longer settle, leaving time for the index load that the tab click starts.
        settle(3000);

        LinearLayout sections = (LinearLayout) main.findViewById(R.id.ll_market_sort);
        assertEquals(1, sections.getChildCount());
        RecommendMarketsAllView hot = (RecommendMarketsAllView) sections.getChildAt(0);
        StringBuilder shown = new StringBuilder();
        texts(hot, shown);
        // The section title is its first visible text, hence startsWith.
        assertTrue(shown.toString(), shown.toString().startsWith("热门推荐|"));
        assertTrue(shown.toString(), shown.toString().contains("老王说球|"));
        assertTrue(shown.toString(), shown.toString().contains("曼城 vs 阿森纳|"));
        assertTrue(shown.toString(), shown.toString().contains("限时免费|"));
        assertTrue(shown.toString(), shown.toString().contains("阿强|亚盘|"));
        assertEquals("我的市场", ((TextView) main.findViewById(R.id.tv_mymarkets)).getText().toString());
        assertEquals(2, ((ViewGroup) hot.findViewById(R.id.ll_one)).getChildCount());

        // Over a second of real time passes before the tap. The wait is on the wall clock, not on
        // the looper.
        Thread.sleep(1100);
        ((ViewGroup) hot.findViewById(R.id.ll_one)).getChildAt(0).findViewById(R.id.rl_view).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followWhiteUsersSeeTheBetSlipSectionLeadingToOrdersAndExperts() throws Exception {
        // With the flag at 1, the bet-slip section is added first, ahead of the hot tips, which
        // makes two sections.
        PersonSharePreference.setIntmes("order_follow_white", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        main.findViewById(R.id.tab_market).performClick();
        settle(3000);

        LinearLayout sections = (LinearLayout) main.findViewById(R.id.ll_market_sort);
        assertEquals(2, sections.getChildCount());
        ShiDanRecommendView slips = (ShiDanRecommendView) sections.getChildAt(0);
        assertEquals("12800", ((TextView) slips.findViewById(R.id.tv_total_money)).getText().toString());
        assertEquals("2", ((TextView) slips.findViewById(R.id.tv_shidan_expert_count)).getText().toString());
        GridView orders = (GridView) slips.findViewById(R.id.gridview);
        assertEquals(1, orders.getAdapter().getCount());
        // Position 0 with a null view and id 0 is enough to fire the grid's item listener for the
        // single order. Its intent carries order_id "88".
        orders.performItemClick(null, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("88", detail.getStringExtra("order_id"));
        // Each getNextStartedActivity call takes the next recorded intent, so each check sees the
        // screen opened by the click just before it.
        slips.findViewById(R.id.shidan_recommened_rlayout).performClick();
        assertEquals(ShidanRecommendListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        slips.findViewById(R.id.shidan_expert_rlayout).performClick();
        assertEquals(ShidanExpertListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWaitingTipGoesAwayWhenTheTabComesBackAfterAFailedFirstLoad() throws Exception {
        // The static dialog field is cleared by reflection, so a dialog left by an earlier test in
        // the same run cannot affect the final check.
        Field waiting = Tips.class.getDeclaredField("waittingDialog");
        waiting.setAccessible(true);
        waiting.set(null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(1500);
        // The index is made to fail only after MainActivity has settled, so just the tab's load
        // gets the error.
        Requests.failing("/app/myNewMarket/marketIndex", "市场维护中");
        main.findViewById(R.id.tab_market).performClick();
        settle(1500);
        // Normal answers are restored before the tab is shown again.
        Requests.plain();

        main.findViewById(R.id.tab_score).performClick();
        main.findViewById(R.id.tab_market).performClick();
        settle(1500);
        Dialog tip = (Dialog) waiting.get(null);
        // Passes when there is no dialog at all, or when one exists but is not showing.
        assertFalse(tip != null && tip.isShowing());
    }
}
