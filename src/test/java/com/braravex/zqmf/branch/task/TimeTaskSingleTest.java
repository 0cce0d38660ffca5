/*
 * Checks that the single-shot timer runs its callback once, the given delay after the most recent
 * start, on the main looper that Robolectric advances by hand.
 */
package com.braravex.zqmf.branch.task;

import static org.junit.Assert.assertEquals;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TimeTaskSingleTest {

    @Test
    public void firesOnceAfterTheDelayAndANewCallReplacesThePendingRun() {
        // A one-element array lets the anonymous callback count runs.
        final int[] runs = {0};
        TimeTaskSingle task = new TimeTaskSingle();
        task.setMyTaskCallBack(new TimeTaskSingle.MyTaskCallBack() {
            @Override
            public void taskCallBack() {
                runs[0]++;
            }
        });
        task.startHandler(1000);
        ShadowLooper.idleMainLooper(900, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Restarting at 900 ms moves the run to 1900 ms; had the first run stayed queued, it would
        // fire at 1000 ms, inside the next 900 ms window.
        task.startHandler(1000);
        ShadowLooper.idleMainLooper(900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, runs[0]);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        // Five more seconds with no second run shows it does not repeat.
        ShadowLooper.idleMainLooper(5000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, runs[0]);
        task.stopHandler();
    }
}
