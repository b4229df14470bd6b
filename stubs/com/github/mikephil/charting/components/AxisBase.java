// Stand-in for MPAndroidChart 3.1's AxisBase: an axis's range, label count, formatter and line/grid settings.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds an axis's settings; here only calculate derives values from them.
 */
public abstract class AxisBase extends ComponentBase {
    public ValueFormatter mAxisValueFormatter;
    public int mGridColor = Color.GRAY, mAxisLineColor = Color.GRAY, mLabelCount = 6;
    public float mGridLineWidth = 1f, mAxisLineWidth = 1f, mGranularity = 1f, mAxisMinimum, mAxisMaximum;
    public boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true, mCenterAxisLabels, mGranularityEnabled;
    public boolean mCustomAxisMin, mCustomAxisMax;

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    /**
     * The fallback prints whole numbers bare and others with one decimal in the default locale;
     * the library's default axis formatter picks its decimals from the axis range.
     */
    public ValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) mAxisValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) { return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value); }
        };
        return mAxisValueFormatter;
    }

    public void setGridColor(int color) { mGridColor = color; }

    public void setGridLineWidth(float width) { mGridLineWidth = width; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    public void setAxisLineWidth(float width) { mAxisLineWidth = width; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }

    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; }

    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; }

    /** Sets the range from the data's range, keeping the custom ends; space is the share of the range added at each free end. */
    public void calculate(float dataMin, float dataMax, float space) {
        if (dataMax - dataMin == 0) { dataMax += 1; dataMin -= 1; }
        float range = dataMax - dataMin;
        if (!mCustomAxisMin) mAxisMinimum = dataMin - range * space;
        if (!mCustomAxisMax) mAxisMaximum = dataMax + range * space;
        if (mAxisMaximum - mAxisMinimum == 0) { mAxisMaximum += 1; mAxisMinimum -= 1; }
    }
}
