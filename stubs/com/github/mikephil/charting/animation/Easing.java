// Stand-in for MPAndroidChart 3.1's Easing: the easing functions the chart animations take (charts here draw without animating).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction Linear = input -> input;
}
