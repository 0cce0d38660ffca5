// Small replacement for the MPAndroidChart library, written for this app from its callers: easing curves for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { EaseInOutQuad }

    /** Maps the linear time fraction t (0..1) through the curve; null keeps it linear. */
    public static float ease(EasingOption option, float t) {
        if (option == EasingOption.EaseInOutQuad) return t < 0.5f ? 2 * t * t : -1 + (4 - 2 * t) * t;
        return t;
    }
}
