/*
 * Checks the my-circles screen. The first pager page lists two joined circles, and a row click
 * opens that circle's page with its int id. The row's swipe-menu leave action removes the row once
 * the server answers. Moving to the second page loads the managed circles, whose rows each show a
 * status. The helpers wait for background work, lay lists out so that rows exist, and search a
 * view tree by text.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My circles (Personal/userCircle): the joined tab, leaving a circle (Comment/userManage), and the managed tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCircleManageActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Alternates 20 ms sleeps with 100 ms of looper time twenty times, about 400 ms of real time
     * and 2 s of looper time in all.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * An exact 480 by 4000 layout makes a child view for every row, header views first.
     */
    static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /**
     * Depth-first search that returns the first TextView, in child order, whose text equals the
     * given text exactly, or null when none does. It reaches views that are not looked up by id
     * here.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void listsJoinedAndManagedCirclesAndLeavesOne() throws Exception {
        MyCircleManageActivity activity = Robolectric.buildActivity(MyCircleManageActivity.class,
                new Intent().setClassName("com.braravex.zqmf", MyCircleManageActivity.class.getName())).setup().get();
        settle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_circle_add_manager);
        // The joined page is the pager's first child, and its list is read as a plain ListView.
        ListView joined = (ListView) pager.getChildAt(0).findViewById(R.id.swipelistView);
        int headers = joined.getHeaderViewsCount();
        assertEquals(2, joined.getAdapter().getCount() - headers - joined.getFooterViewsCount());
        lay(joined);
        View first = joined.getChildAt(headers);
        assertEquals("英超圈", ((TextView) first.findViewById(R.id.tv_alerts_circle_item_name)).getText().toString());

        joined.performItemClick(first, headers, 0);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceHomeActivity.class.getName(), home.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing or non-int extra fails this check.
        assertEquals(7, home.getIntExtra("station_id", 0));

        // Leaving through the row's swipe menu removes the row.
        findText(first, "退出").performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, joined.getAdapter().getCount() - headers - joined.getFooterViewsCount());

        // The managed page loads after the switch, so the test waits before the lookup;
        // activity.findViewById finds the list anywhere in the window.
        pager.setCurrentItem(1);
        settle();
        ListView managed = ((PullToRefreshListView) activity.findViewById(R.id.lv_alerts_circle_manage)).getRefreshableView();
        int top = managed.getHeaderViewsCount();
        assertEquals(2, managed.getAdapter().getCount() - top - managed.getFooterViewsCount());
        lay(managed);
        // Each managed row shows its own status text, in list order.
        assertEquals("我是站长", ((TextView) managed.getChildAt(top).findViewById(R.id.tv_alerts_circle_status)).getText().toString());
        assertEquals("审核中", ((TextView) managed.getChildAt(top + 1).findViewById(R.id.tv_alerts_circle_status)).getText().toString());
    }
}
