/*
 * Checks a circle's page for station 7: the header info, managers, first tag and join state, then
 * the post list. For a visitor, the join button shows, the publish button is hidden, and a post
 * click starts the detail screen with the post's id. For a logged-in user, joining swaps the join
 * button for the publish button. That button starts publishing with the station id as a string and
 * the circle name as the title. The open() helper builds the screen and waits for its loads.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A circle's page: its info header and its posts from Station/stationShow, a post opening its detail, and joining it. */
@RunWith(RobolectricTestRunner.class)
public class IntelligenceHomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Twenty 20 ms sleeps, each followed by 100 ms of main-looper time, so that the page and list
     * loads can return and update the views.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static IntelligenceHomeActivity open() throws Exception {
        // type 1 and station_id 7 are int extras; the publish test shows the id reaching the next
        // screen as the string "7".
        Intent intent = new Intent().putExtra("type", 1).putExtra("station_id", 7);
        IntelligenceHomeActivity activity = Robolectric.buildActivity(IntelligenceHomeActivity.class,
                intent.setClassName("com.braravex.zqmf", IntelligenceHomeActivity.class.getName())).setup().get();
        settle();
        return activity;
    }

    @Test
    public void showsTheCircleAndOpensAPost() throws Exception {
        IntelligenceHomeActivity activity = open();

        assertEquals("英超圈", ((TextView) activity.findViewById(R.id.tv_alerts_circle_item_name)).getText().toString());
        assertEquals("圈主老王", ((TextView) activity.findViewById(R.id.tv_circle_name)).getText().toString());
        // Each manager name is followed by two spaces, trailing ones included, so two managers
        // give exactly this string.
        assertEquals("老王  小李  ", ((TextView) activity.findViewById(R.id.tv_circle_managers)).getText().toString());
        assertEquals("英超", ((TextView) activity.findViewById(R.id.tv_alerts_circle_item_label_1)).getText().toString());
        // A plain visitor is asked to join and gets no publish button.
        TextView join = (TextView) activity.findViewById(R.id.tv_head_join_in);
        assertEquals(View.VISIBLE, join.getVisibility());
        assertEquals("立即加入", join.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.im_fabu).getVisibility());

        // Laid out at 480 by 4000 so that each row gets a child view; the children start with the
        // header views.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_intell_home_list)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getChildAt(list.getHeaderViewsCount());
        // Only containment is checked, since the row title may hold more text than the post name.
        assertTrue(((TextView) row.findViewById(R.id.tv_alerts_new_title)).getText().toString().contains("曼联伤病情报"));

        // The position counts header views, so the header count is the position of the first post.
        list.performItemClick(row, list.getHeaderViewsCount(), 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("alertsID"));
    }

    @Test
    public void joiningTheCircleOpensPublishing() throws Exception {
        // Set before open so that the join click runs as a logged-in user rather than as a
        // visitor.
        PersonSharePreference.setLogInState(true);
        IntelligenceHomeActivity activity = open();
        activity.findViewById(R.id.tv_head_join_in).performClick();
        settle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_head_join_in).getVisibility());
        // After a successful join, the join and publish buttons swap visibility.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.im_fabu).getVisibility());

        activity.findViewById(R.id.im_fabu).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclefabuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("station_id"));
        assertEquals("英超圈", next.getStringExtra("title"));
    }
}
