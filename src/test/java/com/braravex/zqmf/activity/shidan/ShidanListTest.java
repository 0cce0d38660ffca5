/*
 * Robolectric tests for the real-order screens: the recommended-order list, the expert ranking
 * with its tabs, and the compare popup. The row helper creates and binds a RecyclerView holder the
 * way the list would, so a row can be checked without any scrolling or layout. lastSent picks the
 * newest recorded request for a path. Tests that switch Requests to recording or failing put it
 * back to plain in a finally block, so later tests get normal answers.
 */
package com.braravex.zqmf.activity.shidan;

import static com.braravex.zqmf.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.Requests;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** The real-order lists: recommended orders leading to their detail, and the experts' ranking with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShidanListTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class, before any activity begins loading.
        StubServer.start();
    }

    /** The row at position, bound as the list binds it. */
    private static View row(RecyclerView list, int position) {
        // A holder is made for the item's own view type and then bound, so header and order rows
        // each get their matching layout.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendListShowsRealOrdersAndOpensTheirDetail() throws Exception {
        ShidanRecommendListActivity activity = Robolectric.buildActivity(ShidanRecommendListActivity.class).setup().get();
        settle(1500);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Position 0 is the header, so the orders sit at positions 1 and 2.
        assertEquals(3, list.getAdapter().getItemCount()); // a header and two orders
        View first = row(list, 1);
        assertEquals("老王说球", text(first, R.id.tv_name));
        assertEquals("周末稳胆二串一", text(first, R.id.tv_fanan_name));
        assertEquals("实单", text(first, R.id.tv_strategy));
        assertEquals("3.5-10倍", text(first, R.id.tv_huibao_impl));
        View second = row(list, 2);
        // The second order carries no strategy label, so that view is hidden rather than left
        // empty.
        assertEquals(View.GONE, second.findViewById(R.id.tv_strategy).getVisibility());
        assertEquals("2.1倍", text(second, R.id.tv_huibao_impl));

        // Thread.sleep lets more than a second of real time pass before the tap is made.
        Thread.sleep(1100);
        first.findViewById(R.id.ll_list_item_center).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the order's id as the extra order_id.
        assertEquals("88", detail.getStringExtra("order_id"));
    }

    @Test
    public void expertRankingShowsItsTabsAndExperts() throws Exception {
        ShidanExpertListActivity activity = Robolectric.buildActivity(ShidanExpertListActivity.class).setup().get();
        settle(1500);
        assertEquals("近三月", ((TextView) activity.findViewById(R.id.tv_3months)).getText().toString());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The first ranking loads two experts.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("老王说球", text(first, R.id.tv_username));
        assertEquals("9000元", text(first, R.id.tv_gendan_money));
        assertEquals("粉丝: 120", text(first, R.id.tv_fans_count));
        assertEquals("2条新推荐", text(first, R.id.tv_infos));
        // The second expert has no new recommendations, so its tv_infos line is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_infos).getVisibility());

        // another tab loads its ranking afresh instead of adding to the shown one
        activity.findViewById(R.id.ll_3months).performClick();
        settle(1500);
        // After the tab switch the count is still two, not four.
        assertEquals(2, list.getAdapter().getItemCount());

        Thread.sleep(1100);
        // first is the row bound before the tab switch, and tapping its head still opens the
        // expert's home page.
        first.findViewById(R.id.rl_adapter_expert_head).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity3.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void recommendListReloadedAfterAFollowShowsItsOrdersOnce() throws Exception {
        // Checks that a reload does not append orders to the list already shown.
        ShidanRecommendListActivity activity = Robolectric.buildActivity(ShidanRecommendListActivity.class).setup().get();
        settle(1500);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());

        // The event is posted on the default EventBus, which makes the open list reload.
        EventBus.getDefault().post(new GenDanCallBackEventBean());
        settle(2500);
        // A reload that appended instead of replacing would give 5 here.
        assertEquals(3, list.getAdapter().getItemCount()); // the header and the same two orders, not four
    }

    /** The last request sent to path, as Requests records it. */
    private static String lastSent(String path) {
        // Matching on path plus a space keeps one path from matching a longer path that starts
        // with it. The result is null when nothing matches, and a later contains on it would then
        // throw.
        String last = null;
        for (String sent : Requests.sent) {
            if (sent.startsWith(path + " ")) {
                last = sent;
            }
        }
        return last;
    }

    @Test
    public void recommendFilterChosenAgainAfterResetIsSent() throws Exception {
        ShidanRecommendListActivity activity = Robolectric.buildActivity(ShidanRecommendListActivity.class).setup().get();
        settle(1500);
        // Opens the filter panel that holds the price grid and the reset and submit buttons.
        activity.findViewById(R.id.ll_shaixuan).performClick();
        settle(300);
        GridView price = (GridView) activity.findViewById(R.id.price_gridview);
        // Recording starts only after the first load, so the requests checked below come from the
        // filter.
        Requests.record();
        try {
            price.performItemClick(null, 1, 0); // 10元, id 12
            settle(300);
            activity.findViewById(R.id.tv_reset).performClick();
            settle(300);
            // The same price is chosen again after the reset. The submitted condition must list id
            // 12 exactly once, neither empty nor doubled.
            price.performItemClick(null, 1, 0);
            settle(300);
            activity.findViewById(R.id.tv_submit).performClick();
            settle(1500);
            // The last request to the recommend endpoint is the one sent by submit.
            String filter = lastSent("/app/LaiBetRecommendOrder/index");
            assertTrue(filter, filter.contains("\"condition\":[12]"));
        } finally {
            // Runs even when the assertion fails, so other tests are not left with recording on.
            Requests.plain();
        }
    }

    @Test
    public void expertRankingRetriedOnTheThreeMonthTabLoadsThatTab() throws Exception {
        ShidanExpertListActivity activity = Robolectric.buildActivity(ShidanExpertListActivity.class).setup().get();
        settle(1500);
        // From here the expert list endpoint answers with a failure, so the tab switch below
        // leaves the page in its error state.
        Requests.failing("/app/LaiBetApi/orderExpertList", "服务繁忙");
        try {
            activity.findViewById(R.id.ll_3months).performClick();
            settle(1500);
            Requests.record();
            // Tapping the loading view retries. The retried body must carry type 1, the
            // three-month tab, not the tab that first loaded.
            activity.findViewById(R.id.loadingview).performClick();
            settle(1500);
            String retry = lastSent("/app/LaiBetApi/orderExpertList");
            assertTrue(retry, retry.contains("\"type\":1"));
        } finally {
            Requests.plain();
        }
    }

    @Test
    public void comparePopupClosedByBackOrAnOutsideTapHidesItsCover() throws Exception {
        // A bare Activity hosts the popup, and null is passed as its second argument.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ShidanComparePopWindow popup = new ShidanComparePopWindow(activity, null);
        View cover = new View(activity);
        popup.setCoverBg(cover);
        // The cover view becomes visible while the popup is showing.
        popup.show(activity.findViewById(android.R.id.content), 1);
        assertEquals(View.VISIBLE, cover.getVisibility());
        popup.dismiss(); // what the back key and a tap outside call
        assertEquals(View.GONE, cover.getVisibility());
    }
}
