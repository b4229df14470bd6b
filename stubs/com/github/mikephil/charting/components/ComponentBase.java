// Stand-in for MPAndroidChart 3.1's ComponentBase: what axes, legend and description share (enabled, text size and colour).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    public boolean mEnabled = true;
    public float mTextSize = 10f;
    public int mTextColor = Color.BLACK;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public boolean isEnabled() { return mEnabled; }

    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }
}
