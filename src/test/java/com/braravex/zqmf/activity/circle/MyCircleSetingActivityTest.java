/*
 * Robolectric tests for a circle's management screen, opened with station_id 7 against a stub HTTP
 * server. One test checks the header, the member count, the members with their roles and the tap
 * that opens circle editing. The other signs in, kicks the second member through its menu and a
 * confirm dialog, and checks that one member row is left. Both measure and lay out the member list
 * by hand so that row views exist to inspect.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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

/** A circle's management (Station/getStationUserInfo): its members with their roles, and the head editing the circle. */
@RunWith(RobolectricTestRunner.class)
public class MyCircleSetingActivityTest {

    /**
     * Starts the stub server once, before any test in the class.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void listsMembersAndLetsTheHeadEditTheCircle() throws Exception {
        // station_id is passed as an int, and the edit screen is expected to receive the same int
        // back.
        MyCircleSetingActivity activity = Robolectric.buildActivity(MyCircleSetingActivity.class,
                new Intent().setClassName("com.braravex.zqmf", MyCircleSetingActivity.class.getName()).putExtra("station_id", 7))
                .setup().get();
        // Sleeps 20 ms, then runs main-looper tasks due within 100 ms, twenty times over, so the
        // member reply is handled before the checks.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("英超圈", ((TextView) activity.findViewById(R.id.tv_circle_manage_head_name)).getText().toString());
        // The count in the heading, 2, matches the two member rows counted below.
        assertEquals("情报站成员(2)", ((TextView) activity.findViewById(R.id.tv_circle_audit_count)).getText().toString());
        // PullToRefreshListView wraps the real ListView, and the rows live in
        // getRefreshableView().
        ListView members = ((PullToRefreshListView) activity.findViewById(R.id.lv_alerts_circle_set_admin)).getRefreshableView();
        int headers = members.getHeaderViewsCount();
        assertEquals(2, members.getAdapter().getCount() - headers - members.getFooterViewsCount());
        // Without measure and layout the ListView has no child views, and getChildAt would return
        // null.
        members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 480, 4000);
        View head = members.getChildAt(headers);
        assertEquals("圈主老王", ((TextView) head.findViewById(R.id.tv_alerts_circle_admin_name)).getText().toString());
        // The first member row carries the founder role and the second the ordinary-member role.
        assertEquals("建站者", ((TextView) head.findViewById(R.id.tv_alerts_circle_admin_level)).getText().toString());
        assertEquals("普通成员", ((TextView) members.getChildAt(headers + 1).findViewById(R.id.tv_alerts_circle_admin_level)).getText().toString());

        // Tapping the station row starts CreateCircleActivity with the same station id, 7.
        activity.findViewById(R.id.rl_circle_person_station).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCircleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("station_id", 0));
    }

    @Test
    public void aKickedMemberLeavesTheList() throws Exception {
        // Kicking a member needs a signed-in user.
        com.braravex.zqmf.branch.util.PersonSharePreference.setLogInState(true);
        MyCircleSetingActivity activity = Robolectric.buildActivity(MyCircleSetingActivity.class,
                new Intent().setClassName("com.braravex.zqmf", MyCircleSetingActivity.class.getName()).putExtra("station_id", 7))
                .setup().get();
        com.braravex.zqmf.StartTest.settle(2000);
        ListView members = ((PullToRefreshListView) activity.findViewById(R.id.lv_alerts_circle_set_admin)).getRefreshableView();
        int headers = members.getHeaderViewsCount();
        members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 480, 4000);
        // Opens the menu of the second member row, then calls the first fragment's click handler
        // with ll_ti directly instead of tapping a view inside the menu.
        members.getChildAt(headers + 1).findViewById(R.id.iv_user_menu).performClick();
        ((com.braravex.zqmf.views.MyCirclemanageView.mylayoutClick) activity.getSupportFragmentManager().getFragments().get(0)).onlayoutClick(R.id.ll_ti);
        // The kick waits for confirmation: pressing the dialog's positive button sends it.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.braravex.zqmf.StartTest.settle(1500);
        // Of two members one remains after the kick.
        assertEquals(1, members.getAdapter().getCount() - headers - members.getFooterViewsCount());
    }
}
