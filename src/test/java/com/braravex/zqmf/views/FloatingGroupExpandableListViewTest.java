/*
 * Renders a FloatingGroupExpandableListView into bitmaps and checks pixel colours, to follow the
 * header of the group scrolled under the top edge. A plain adapter gives three coloured 40-pixel
 * group rows with white child rows, passed in through the wrapper adapter. `show` scrolls to a
 * flat position, lays out at 200×300 and draws, and the tests then sample points near the top. The
 * `children` field can be changed mid-test to check that a data change flows through the wrapper.
 */
package com.braravex.zqmf.views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes `draw` paint real pixels, so `getPixel` sees the colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatingGroupExpandableListViewTest {

    private static final int[] GROUP_COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    /**
     * A mutable field, so the adapter's child count can change after it is set.
     */
    private int children = 10;

    private TextView row(ViewGroup parent, int color) {
        TextView view = new TextView(parent.getContext());
        // Every row is 40 pixels high, which sets the y values the tests sample.
        view.setHeight(40);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * Groups 0, 1 and 2 are red, green and blue; every child is white.
     */
    private final BaseExpandableListAdapter groups = new BaseExpandableListAdapter() {
        public int getGroupCount() { return 3; }
        public int getChildrenCount(int g) { return children; }
        public Object getGroup(int g) { return g; }
        public Object getChild(int g, int c) { return c; }
        public long getGroupId(int g) { return g; }
        public long getChildId(int g, int c) { return c; }
        public boolean hasStableIds() { return false; }
        public boolean isChildSelectable(int g, int c) { return true; }
        public View getGroupView(int g, boolean expanded, View convert, ViewGroup parent) {
            return row(parent, GROUP_COLORS[g]);
        }
        public View getChildView(int g, int c, boolean last, View convert, ViewGroup parent) {
            return row(parent, Color.WHITE);
        }
    };

    private static Bitmap show(FloatingGroupExpandableListView list, int flatPosition, int top) {
        // The selection is set before measuring and layout, so the layout pass puts that position
        // at `top`.
        list.setSelectionFromTop(flatPosition, top);
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        list.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void theOpenGroupsHeaderFloatsOnTopUntilTheNextHeaderPushesItUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingGroupExpandableListView list = new FloatingGroupExpandableListView(activity);
        list.setDivider(null);
        list.setAdapter(new WrapperExpandableListAdapter(groups));
        list.expandGroup(0);
        list.expandGroup(1);
        // 3 group rows plus 10 children in each of the two open groups gives 23.
        assertEquals(23, list.getCount());

        // Flat 5 is a child of group 0, so group 0's red header floats at 0–40 and the child below
        // it shows white at y 60.
        Bitmap scrolled = show(list, 5, 0);
        assertEquals(Color.RED, scrolled.getPixel(100, 20));
        assertEquals(Color.WHITE, scrolled.getPixel(100, 60));

        // group 1's header (flat position 11) at y 20 pushes the floating header of group 0 up by 20
        Bitmap pushed = show(list, 11, 20);
        assertEquals(Color.RED, pushed.getPixel(100, 10));
        assertEquals(Color.GREEN, pushed.getPixel(100, 30));

        list.collapseGroup(0);
        // With group 0 closed, its header spans −10..30 and group 1's 30..70; y 35 is green
        // because no red header floats over it.
        Bitmap closed = show(list, 0, -10);
        assertEquals("a closed group has no floating header", Color.GREEN, closed.getPixel(100, 35));

        children = 4;
        groups.notifyDataSetChanged();
        show(list, 0, 0);
        // Four children in the only open group: 1 + (1 + 4) + 1 = 7 rows.
        assertEquals("the wrapper passes the change on", 7, list.getCount());
    }
}
