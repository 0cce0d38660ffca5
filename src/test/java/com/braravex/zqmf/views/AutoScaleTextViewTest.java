/*
 * Checks that AutoScaleTextView refits its text size on every setText. The text shrinks to fit a
 * long string and returns to its earlier size for a short one. Native graphics mode gives real
 * text measurement, so the width comparisons depend on actual glyph widths.
 */
package com.braravex.zqmf.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoScaleTextViewTest {

    @Test
    public void eachNewTextIsFittedAgainShrinkingAndGrowingBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoScaleTextView view = new AutoScaleTextView(activity);
        String longText = "Manchester United 2 : 1 Liverpool";
        // The width is 80% of the long text measured at the default size, so at that size it
        // overflows. For example, 500 px of text gives a 400 px view.
        int width = (int) (view.getPaint().measureText(longText) * 0.8f);
        view.layout(0, 0, width, 60);
        view.setText("2 : 1");
        // This is the baseline size for short text that already fits.
        float shortSize = view.getTextSize();
        view.setText(longText);
        assertTrue(view.getTextSize() < shortSize);
        assertTrue(view.getPaint().measureText(longText) < width);
        view.setText("2 : 1");
        // The 0.01 tolerance absorbs float rounding in the fitted size.
        assertEquals(shortSize, view.getTextSize(), 0.01f);
    }
}
