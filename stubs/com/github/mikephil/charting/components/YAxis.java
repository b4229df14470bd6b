// Stand-in for MPAndroidChart 3.1's YAxis: a vertical axis (left or right) with an optional zero line.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public final AxisDependency mAxisDependency;
    public boolean mDrawZeroLine;
    public int mZeroLineColor = Color.GRAY;
    public float mZeroLineWidth = 1f;

    public YAxis(AxisDependency position) { mAxisDependency = position; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }

    public void setZeroLineWidth(float width) { mZeroLineWidth = width; }
}
