/*
 * Checks the list of users that another user follows. After loading, there are two data rows with
 * nickname, fan label and follow state. The follow control first sends a visitor to log in; once
 * logged in, the same control unfollows and the row flips. A row click then opens that user's home
 * page. The static helpers wait for background work and read a TextView's text by id.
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
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity3;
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

/** Whom a user follows (personal/heAttention), and following / unfollowing them in the row (MyMarket/getUserGuanZhu). */
@RunWith(RobolectricTestRunner.class)
public class CircleganzhuActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * Alternates a 20 ms real sleep with 100 ms of main-looper time, twenty times. This lets
     * requests answer and their callbacks run on the main thread.
     */
    static void settle() throws InterruptedException {
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if no view
     * with that id is under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFollowedUsersAndTogglesAFollow() throws Exception {
        Intent intent = new Intent().setClassName("com.braravex.zqmf", CircleganzhuActivity.class.getName())
                .putExtra("other_user_id", "21");
        CircleganzhuActivity activity = Robolectric.buildActivity(CircleganzhuActivity.class, intent).setup().get();
        settle();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        // Header and footer views are counted by the adapter, so they are subtracted to leave only
        // the data rows.
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingview).getVisibility());
        // A fixed 480 by 4000 layout creates a child view for every row, so getChildAt(headers +
        // n) is the nth data row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View first = list.getChildAt(headers);
        assertEquals("球迷甲", text(first, R.id.tv_nick_name));
        assertEquals("粉丝：", text(first, R.id.tv_k));
        assertEquals("已订阅", text(first, R.id.tv_focus_mes));
        assertEquals("订阅", text(list.getChildAt(headers + 1), R.id.tv_focus_mes));

        // A visitor is sent to log in; a logged-in user unfollows and the row turns back to "订阅".
        first.findViewById(R.id.ll_gz).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored login state changes between the two clicks on the same row, so the second
        // click takes the logged-in path.
        PersonSharePreference.setLogInState(true);
        first.findViewById(R.id.ll_gz).performClick();
        settle();
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // Laid out again so that the first row's view is rebound to the updated data before it is
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        assertEquals("订阅", text(list.getChildAt(headers), R.id.tv_focus_mes));

        // A row opens the user's home page.
        list.performItemClick(list.getChildAt(headers + 1), headers + 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity3.class.getName(), next.getComponent().getClassName());
    }
}
