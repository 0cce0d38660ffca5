/*
 * Checks the repeating ad timer under a hand-driven main looper: the callback fires once after the
 * first period and then at each following period until the timer is replaced or cancelled.
 */
package com.braravex.zqmf.branch.util;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountDownUtilTest {

    @Test
    public void showsTheAdAfterTheFirstPeriodThenRepeatsTheNextPeriodUntilCancelled() {
        // A one-element array lets the anonymous callback count how often the ad is shown.
        final int[] shown = {0};
        CountDownUtil util = new CountDownUtil();
        util.setCountDownShowAdBack(new CountDownUtil.CountDownShowAdBack() {
            @Override
            public void showAdView() {
                shown[0]++;
            }
        });
        // Trace: the first show is at 1000 ms and the next ones every 3000 ms after it, so the
        // checks at 900, 1100, 3900, 4200 and 7200 ms expect counts of 0, 1, 1, 2 and 3.
        util.createDownTimer(1000, 3000);
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(0, shown[0]);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, shown[0]);
        ShadowLooper.idleMainLooper(2800, TimeUnit.MILLISECONDS);
        assertEquals("the next period is 3 s", 1, shown[0]);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(2, shown[0]);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals("it keeps repeating", 3, shown[0]);

        // This call comes at 7200 ms; the new timer would first fire at 9200 ms, and the replaced
        // one would have fired at 10000 ms.
        util.createDownTimer(2000, 0);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("a new timer replaces the running one", 3, shown[0]);
        // The final 10 s pass both of those times with no show, so `cancel` stops the replacing
        // timer and the replaced one stays dead.
        util.cancel();
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertEquals(3, shown[0]);
    }
}
