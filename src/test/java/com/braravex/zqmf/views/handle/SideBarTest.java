/*
 * Drives SideBar with raw touch events at x 10 inside a 30 by 540 bar. It checks which index
 * letters the bar reports, that it reports only when the touched letter changes, and how it shows
 * and hides the hint TextView.
 */
package com.braravex.zqmf.views.handle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

    private static void touch(View view, int action, float y) {
        // Down time and event time are both now, and the pointer sits at x 10 in the bar.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        view.dispatchTouchEvent(e);
        // Returns the event to the MotionEvent pool once it is dispatched.
        e.recycle();
    }

    @Test
    public void theTouchedRowPicksTheLetterOnceAndTheHintHidesOnRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SideBar bar = new SideBar(activity);
        TextView hint = new TextView(activity);
        final List<String> picked = new ArrayList<String>();
        bar.setTextView(hint);
        bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                picked.add(s);
            }
        });
        bar.layout(0, 0, 30, 540); // 27 rows of 20 px

        touch(bar, MotionEvent.ACTION_DOWN, 5);
        touch(bar, MotionEvent.ACTION_MOVE, 15);
        // y 5 and 15 both fall in row 0, A, so the move to 15 adds nothing. y 45 is in row 2, C.
        touch(bar, MotionEvent.ACTION_MOVE, 45);
        // y 535 is the last row, 26, which is #. y 600 is below the bar and adds nothing.
        touch(bar, MotionEvent.ACTION_MOVE, 535);
        touch(bar, MotionEvent.ACTION_MOVE, 600);
        assertEquals("[A, C, #]", picked.toString());
        assertEquals("#", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        touch(bar, MotionEvent.ACTION_UP, 535);
        assertEquals(View.INVISIBLE, hint.getVisibility());
        touch(bar, MotionEvent.ACTION_DOWN, 535);
        assertEquals("after a release the same letter is picked again", "[A, C, #, #]", picked.toString());
    }
}
