/*
 * Draws ArcProgress and DonutProgress into 200 by 200 bitmaps under native graphics. It checks
 * that progress is clamped and which colours appear at chosen points of each ring. draw lays a
 * view out and renders it without measuring, so each view draws at the bounds it is given.
 */
package com.braravex.zqmf.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressViewsTest {

    private static Bitmap draw(View view) {
        view.layout(0, 0, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap arc(Activity activity, int progress) {
        ArcProgress view = new ArcProgress(activity);
        view.setBottomText("win");
        view.setProgress(progress);
        return draw(view);
    }

    @Test
    public void arcProgressIsClampedToZeroToHundred() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Bitmap.sameAs compares size, config and every pixel, so an out-of-range progress must
        // render exactly like the bound it is clamped to.
        assertTrue(arc(activity, 150).sameAs(arc(activity, 100)));
        assertTrue(arc(activity, -20).sameAs(arc(activity, 0)));
        assertFalse(arc(activity, 50).sameAs(arc(activity, 0)));
        // the left end of the arc (180 degrees, a sixth of the way) is red from 17 percent on
        Bitmap half = arc(activity, 50);
        assertEquals(Color.rgb(242, 80, 80), half.getPixel(17, 100));
        // At 10 percent the fill stops short of that point, so the point still shows the grey
        // track.
        assertEquals(Color.rgb(221, 221, 221), arc(activity, 10).getPixel(17, 100));
    }

    @Test
    public void donutProgressDrawsTheCentrePartRightAfterTheProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DonutProgress view = new DonutProgress(activity);
        view.setProgress(25);
        view.setProgressCenter(25);
        Bitmap bitmap = draw(view);
        // ring centre line at radius 90: top right quarter is the progress, bottom right the centre part
        assertEquals(Color.rgb(242, 80, 80), bitmap.getPixel(164, 36));
        // The centre part follows straight after the progress. 25 plus 25 ends at the half, so
        // (164, 164) lies in it, and (36, 164), past the half, is grey track.
        assertEquals(Color.rgb(246, 181, 57), bitmap.getPixel(164, 164));
        assertEquals(Color.rgb(221, 221, 221), bitmap.getPixel(36, 164));
    }
}
