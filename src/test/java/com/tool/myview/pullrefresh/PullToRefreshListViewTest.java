/*
 * Drives a PullToRefreshListView holding two rows with step-by-step finger drags and records the
 * pull-down (refresh) and pull-up (more) callbacks. It checks the pull distance needed, that no
 * pull fires while a refresh runs until onRefreshComplete, which directions each Mode allows, and
 * that setRefreshing fires the callback without a drag.
 */
package com.tool.myview.pullrefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

    /**
     * Names of the OnRefreshListener2 callbacks, in call order.
     */
    private final List<String> calls = new ArrayList<String>();

    private static void touch(View view, int action, float y) {
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger drag from y0 to y1 (in steps) and up. */
    private static void drag(View view, float y0, float y1) {
        touch(view, MotionEvent.ACTION_DOWN, y0);
        for (int i = 1; i <= 10; i++) {
            // Ten moves of a tenth of the distance each, so the view sees a gradual pull rather
            // than one jump.
            touch(view, MotionEvent.ACTION_MOVE, y0 + (y1 - y0) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, y1);
    }

    @Test
    public void pullsRefreshAndLoadMoreOnlyWithinTheModeUntilTheRefreshCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b"}));
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("refresh");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("more");
            }
        });
        // Attaching to the activity gives the view a window. measure and layout then fix its size
        // at 480 by 800.
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        // A 40 px pull down from the top stays below the distance that triggers a refresh.
        drag(list, 100, 140);
        assertEquals("a short pull does nothing", 0, calls.size());
        // A 400 px pull down fires refresh.
        drag(list, 100, 500);
        drag(list, 100, 500);
        assertEquals("no second refresh while one runs", 1, calls.size());
        list.onRefreshComplete();
        // The default mode here allows both directions. The two rows end well above the bottom, so
        // a pull up from 700 to 300 reaches the end and fires more.
        drag(list, 700, 300);
        assertEquals("[refresh, more]", calls.toString());

        list.onRefreshComplete();
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // PULL_FROM_START ignores this pull up, and DISABLED below ignores the pull down, so the
        // count stays at 2.
        drag(list, 700, 300);
        list.setMode(PullToRefreshBase.Mode.DISABLED);
        drag(list, 100, 500);
        assertEquals(2, calls.size());
        list.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        // In a pull-up mode, setRefreshing calls the pull-up callback, more, with no drag.
        list.setRefreshing();
        assertEquals("[refresh, more, more]", calls.toString());
    }
}
