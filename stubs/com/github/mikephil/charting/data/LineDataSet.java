// Stand-in for MPAndroidChart 3.1's LineDataSet: a line's entries with its line, point, fill and curve settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Holds line settings only. LineChart draws both bezier modes alike and hides the points when the
 * radius is zero or less.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private int circleColor = Color.rgb(140, 234, 255), fillColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f, lineWidth = 2.5f;
    private boolean drawCircleHole = true, drawFilled;

    public LineDataSet(List<Entry> yVals, String label) { super(yVals, label); }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getCircleColor() { return circleColor; }

    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCircleRadius() { return circleRadius; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setLineWidth(float width) { lineWidth = Math.max(0.2f, Math.min(10f, width)); }

    public float getLineWidth() { return lineWidth; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setFillColor(int color) { fillColor = color; }

    public int getFillColor() { return fillColor; }
}
