/*
 * Checks the circle square and the tag search against the canned answers served by StubServer.
 * Each test builds its activity, advances the main looper so the answers arrive, and lays out the
 * grid or list at 480x4000 so its items exist. It reads the texts of one item, then clicks it and
 * checks the started activity and its extras.
 */
package com.braravex.zqmf.activity.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.StubServer;
import com.tool.myview.pullrefresh.PullToRefreshGridView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The circle square: hot tags (Station/getTagInfo) and hot circles (Station/stationSquare), each opening its screen; a search by tag. */
@RunWith(RobolectricTestRunner.class)
public class CircleFoundActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    /**
     * A fixed 480x4000 layout makes the adapter view create every expected item as a child;
     * without layout, getChildAt returns null.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
    }

    @Test
    public void showsHotTagsAndCirclesAndOpensThem() throws Exception {
        CircleFoundActivity activity = Robolectric.buildActivity(CircleFoundActivity.class,
                new Intent().setClassName("com.braravex.zqmf", CircleFoundActivity.class.getName())).setup().get();
        // 20 steps of 20ms real sleep and 100ms of looper time, enough for both requests to be
        // answered.
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A gone loading view shows the screen has left its loading state.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingview).getVisibility());

        GridView tags = (GridView) activity.findViewById(R.id.circle_found_gridview);
        assertEquals(2, tags.getAdapter().getCount());
        lay(tags);
        View tag = tags.getChildAt(1);
        assertEquals("西甲", ((TextView) tag.findViewById(R.id.content)).getText().toString());
        // The tag's text becomes the lable extra of the search screen it opens.
        tags.performItemClick(tag, 1, 1);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(CircleSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("西甲", search.getStringExtra("lable"));

        // PullToRefreshListView wraps the real ListView, whose adapter count includes header and
        // footer views, so those are subtracted to count the five circles.
        ListView circles = ((PullToRefreshListView) activity.findViewById(R.id.lv_alerts_circle_hot)).getRefreshableView();
        int headers = circles.getHeaderViewsCount();
        assertEquals(5, circles.getAdapter().getCount() - headers - circles.getFooterViewsCount());
        lay(circles);
        // Adapter position headers + 1 is the second circle; with no scroll the child index is the
        // same.
        View second = circles.getChildAt(headers + 1);
        assertEquals("西甲情报站", ((TextView) second.findViewById(R.id.tv_circlename)).getText().toString());
        assertEquals("2210", ((TextView) second.findViewById(R.id.tv_alerts_circle_people_count)).getText().toString());
        circles.performItemClick(second, headers + 1, 0);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceHomeActivity.class.getName(), home.getComponent().getClassName());
        // getIntExtra falls back to 0 when the extra is missing, so 102 shows it was set.
        assertEquals(102, home.getIntExtra("station_id", 0));
    }

    @Test
    public void searchingATagListsMatchingCircles() throws Exception {
        // Passes the tag through the lable extra, the same key the square sends.
        CircleSearchActivity activity = Robolectric.buildActivity(CircleSearchActivity.class,
                new Intent().setClassName("com.braravex.zqmf", CircleSearchActivity.class.getName()).putExtra("lable", "西甲"))
                .setup().get();
        for (int t = 0; t < 20; t++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("西甲", ((TextView) activity.findViewById(R.id.et_circle_search_name)).getText().toString());
        // The count text and the grid size both come from the two matching circles.
        assertEquals("2个情报站", ((TextView) activity.findViewById(R.id.tv_circle_search_count)).getText().toString());
        GridView grid = ((PullToRefreshGridView) activity.findViewById(R.id.circle_search_gridview)).getRefreshableView();
        assertEquals(2, grid.getAdapter().getCount());
        lay(grid);
        View second = grid.getChildAt(1);
        assertEquals("西甲球迷圈", ((TextView) second.findViewById(R.id.tv_circle_search_grid_name)).getText().toString());
        assertEquals("人数: 80", ((TextView) second.findViewById(R.id.tv_circle_search_grid_pc)).getText().toString());
        grid.performItemClick(second, 1, 1);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntelligenceHomeActivity.class.getName(), home.getComponent().getClassName());
        // The second match opens its circle's home, carrying its int station_id.
        assertEquals(106, home.getIntExtra("station_id", 0));
    }
}
