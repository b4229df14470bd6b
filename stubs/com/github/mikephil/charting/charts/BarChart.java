// Stand-in for MPAndroidChart 3.1's BarChart: draws each BarDataSet as bars from zero, with optional shadow and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow, mDrawValueAboveBar = true;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    /**
     * Always pads half a bar at each end, which the library does only after setFitBars(true).
     */
    @Override
    protected float xSpace() { return mData.getBarWidth() / 2f; }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet iSet : mData.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half), right = px(e.getX() + half);
                if (mDrawBarShadow) {
                    // The shadow color is fixed to the library's default gray. A shadow color set
                    // on the data set is not used here.
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.max(content.top, py(Math.max(e.getY(), 0f))), right, Math.min(content.bottom, py(Math.min(e.getY(), 0f))), paint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (IBarDataSet iSet : mData.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            if (!set.isDrawValuesEnabled()) continue;
            for (BarEntry e : set.getValues()) {
                float x = px(e.getX());
                if (x < content.left || x > content.right) continue;
                // For a negative entry the label sits at the zero line, whereas the library places
                // it beyond the bar's lower end.
                float top = Math.max(content.top, py(Math.max(e.getY(), 0f)));
                float y = mDrawValueAboveBar ? top - dp(4) : top + dp(set.getValueTextSize() + 2);
                text(canvas, set.getValueFormatter().getBarLabel(e), x, y, set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
            }
        }
    }
}
