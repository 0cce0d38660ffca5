/*
 * Checks that a setSelection issued right after notifyDataSetChanged, before any relayout runs,
 * still scrolls HorizontalListView so the chosen item starts at the left edge. Each of the ten
 * items is 100 px wide. The main looper is idled for 100 ms after setup and after the selection,
 * so queued layout passes and posted work can run.
 */
package com.braravex.zqmf.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HorizontalListViewTest {

    @Test
    public void aSelectionRightAfterADataChangeBringsTheItemToTheLeft() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout resource 0 is never inflated, because getView builds every item itself.
        ArrayAdapter<String> days = new ArrayAdapter<String>(activity, 0, Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView day = new TextView(getContext());
                day.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.MATCH_PARENT));
                return day;
            }
        };
        HorizontalListView list = new HorizontalListView(activity);
        activity.setContentView(list);
        list.setAdapter(days);
        // Lets the first layout finish, so the data change below hits an already laid-out list.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        days.notifyDataSetChanged();
        // The call order matters: the selection is made while the relayout from the data change is
        // still pending.
        list.setSelection(5);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Expects the child at index 5 to start at x 0.
        assertEquals(0, list.getChildAt(5).getLeft());
    }
}
