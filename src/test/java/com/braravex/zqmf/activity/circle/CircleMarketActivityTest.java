/*
 * Drives the real-time intelligence screen under Robolectric. It builds the activity, lets the
 * background load finish and lays out the floating-group list so that its rows exist. It then
 * checks the day grouping and two post titles, and clicks a post. That click must start the detail
 * screen with the post's id and also record the post as read in PersonSharePreference.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Real-time intelligence (IndexV4/Intelligence_alert): items grouped by day, a post opening its detail and turning read. */
@RunWith(RobolectricTestRunner.class)
public class CircleMarketActivityTest {

    /**
     * Runs once before any test in the class; the counts and titles asserted below depend on the
     * replies StubServer gives.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void groupsItemsByDayAndOpensAPost() throws Exception {
        CircleMarketActivity activity = Robolectric.buildActivity(CircleMarketActivity.class,
                new Intent().setClassName("com.braravex.zqmf", CircleMarketActivity.class.getName())).setup().get();
        // Twenty rounds of a 20 ms real sleep followed by 100 ms of main-looper time. That gives
        // background requests about 400 ms of real time to return and gives their posted results 2
        // s of looper time to run.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ExpandableListView list = ((PullToRefreshFloatingGroupEListView) activity.findViewById(R.id.pels_teamlist_pull)).getRefreshableView();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        // Rows exist as child views only after a layout pass. An exact 480 by 4000 size fits every
        // row, so a child index equals the flat list position, header views first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        int headers = list.getHeaderViewsCount();
        // After the headers, the flat order is group 0's header, its single post, group 1's
        // header, then group 1's first post. That is why offsets 1 and 3 are the two posts.
        View post = list.getChildAt(headers + 1);
        // The expected title, with its leading and doubled spaces, must match exactly.
        assertEquals(" 重要  曼联伤病情报", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("切尔西首发预测", ((TextView) list.getChildAt(headers + 3).findViewById(R.id.tv_title)).getText().toString());

        post.findViewById(R.id.rl_circle_market_item_c).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("alertsID"));
        assertTrue(PersonSharePreference.getCircleMarket().contains("r1"));
    }
}
