/*
 * Checks that handing MyBaseAdapter a null list leaves it with no items while still notifying its
 * observers. A counting DataSetObserver records each notification, and two setList calls are
 * expected to produce exactly two.
 */
package com.braravex.zqmf.adapter;

import static org.junit.Assert.assertEquals;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyBaseAdapterTest {

    @Test
    public void aNullListTellsTheListItIsNowEmpty() {
        MyBaseAdapter<String> adapter = new MyBaseAdapter<String>(RuntimeEnvironment.getApplication()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new TextView(mContext);
            }
        };
        // A one-element array lets the anonymous observer change a count that the enclosing method
        // can read afterwards.
        final int[] changes = {0};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        adapter.setList(Arrays.asList("a", "b"));
        // The cast makes this call resolve to the setList that takes a List.
        adapter.setList((List<String>) null);
        assertEquals(0, adapter.getCount());
        // One notification comes from the two-item list and one from the null list.
        assertEquals(2, changes[0]);
    }
}
