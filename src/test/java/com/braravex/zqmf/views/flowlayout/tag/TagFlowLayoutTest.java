/*
 * Checks that TagFlowLayout wraps adapter-built tags into rows, and that clicking a tag toggles
 * its selection and reports the whole selected set to the listener. The layout is measured and
 * laid out by hand and its child views, in adapter order, are clicked directly. The selection is
 * then replaced through the adapter.
 */
package com.braravex.zqmf.views.flowlayout.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagFlowLayoutTest {

    @Test
    public void tagsWrapIntoRowsAndClicksToggleTheSelection() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagFlowLayout layout = new TagFlowLayout(activity);
        layout.setPadding(10, 0, 10, 0);
        TagAdapter<String> adapter = new TagAdapter<String>(Arrays.asList("a", "b", "c", "d", "e")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tag = new TextView(activity);
                // Each tag is 140 wide plus a right margin of 10, so it takes 150 of a row. It is
                // 50 high and has no vertical margins.
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(140, 50);
                lp.rightMargin = 10;
                tag.setLayoutParams(lp);
                return tag;
            }
        };
        // Position 1 starts selected, which the layout shows once the adapter is set.
        adapter.setSelectedList(Arrays.asList(1));
        layout.setAdapter(adapter);
        final List<Set<Integer>> selections = new ArrayList<Set<Integer>>();
        layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selections.add(selectPosSet);
            }
        });

        // 320 wide less 20 padding holds two tags of 150 a row
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Five tags at two a row make three rows of 50: a and b, c and d, then e.
        assertEquals(150, layout.getMeasuredHeight());
        layout.layout(0, 0, 320, 150);
        // Rows start at the left padding of 10. The second tag follows the first's 140 width and
        // 10 margin, so it sits at 160.
        assertEquals(160, layout.getChildAt(1).getLeft());
        assertEquals(10, layout.getChildAt(2).getLeft());
        assertEquals(50, layout.getChildAt(2).getTop());
        assertEquals(100, layout.getChildAt(4).getTop());

        assertTrue(layout.getChildAt(1).isSelected());
        layout.getChildAt(3).performClick();
        layout.getChildAt(1).performClick();
        // The listener gets the whole selected set after each click. Adding 3 to the preset 1
        // gives [1, 3], and clicking 1 again removes it, leaving [3].
        assertEquals("[[1, 3], [3]]", selections.toString());
        assertFalse(layout.getChildAt(1).isSelected());

        // Replacing the adapter's selected list updates the attached layout's children at once and
        // drops the clicked selection of 3.
        adapter.setSelectedList(Arrays.asList(0));
        assertTrue(layout.getChildAt(0).isSelected());
        assertFalse(layout.getChildAt(3).isSelected());
    }
}
