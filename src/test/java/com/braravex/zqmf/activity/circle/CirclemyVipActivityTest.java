/*
 * Checks the VIP screens. The membership list shows two entries, the second with its name and a
 * not-opened status, and clicking that entry starts the details screen. The captured intent is
 * passed straight to a new details activity. Its own load supplies the title, slogan, buy label
 * and two privileges.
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

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My VIP memberships (userweb/getVipData) and one membership's details with its privileges (user/getVipConfig). */
@RunWith(RobolectricTestRunner.class)
public class CirclemyVipActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Twenty rounds of a 20 ms sleep and 100 ms of looper time, so that a request can return and
     * its main-thread callback can run.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsMembershipsAndOpensOnesDetails() throws Exception {
        CirclemyVipActivity activity = Robolectric.buildActivity(CirclemyVipActivity.class,
                new Intent().setClassName("com.braravex.zqmf", CirclemyVipActivity.class.getName())).setup().get();
        settle();
        // A plain ListView with no headers, so adapter positions and child indexes line up with
        // the entries.
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(2, list.getAdapter().getCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View second = list.getChildAt(1);
        assertEquals("情报VIP", text(second, R.id.tv_xtitle));
        assertEquals("未开通", text(second, R.id.tv_title));

        // Position 1 and id 1 both refer to the second membership.
        list.performItemClick(second, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CirclemyVipDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent carries over whatever extras the list screen put into
        // it, just as a real start would.
        CirclemyVipDetailsActivity details = Robolectric.buildActivity(CirclemyVipDetailsActivity.class, next).setup().get();
        settle();
        View root = details.getWindow().getDecorView();
        assertEquals("情报VIP", text(root, R.id.tv_vip_title));
        assertEquals("看付费情报", text(root, R.id.tv_vip_slogan));
        assertEquals("开通", text(root, R.id.tv_vip_buy));
        assertEquals(2, ((ListView) details.findViewById(R.id.lv_vip_privileged)).getAdapter().getCount());
    }
}
