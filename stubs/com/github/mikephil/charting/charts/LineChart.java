// Stand-in for MPAndroidChart 3.1's LineChart: draws each LineDataSet as a line (straight or smoothed), with optional fill, points and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Draws each set's path, then its fill, its stroke and its points; drawValues adds value text
 * above the points.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            List<Entry> entries = set.getValues();
            if (entries.isEmpty()) continue;
            Path path = new Path();
            Entry prev = entries.get(0);
            path.moveTo(px(prev.getX()), py(prev.getY()));
            for (int i = 1; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float x = px(e.getX()), y = py(e.getY());
                // Both bezier modes use the same midpoint control points here; in the library,
                // CUBIC_BEZIER instead bends by the set's cubic intensity using the neighbouring
                // points.
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (px(prev.getX()) + x) / 2f;
                    path.cubicTo(midX, py(prev.getY()), midX, y, x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    path.lineTo(x, py(prev.getY()));
                    path.lineTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                prev = e;
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                float bottom = Math.min(content.bottom, py(Math.max(0f, mAxisLeft.mAxisMinimum)));
                fill.lineTo(px(prev.getX()), bottom);
                fill.lineTo(px(entries.get(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // Points are skipped only when the radius is zero or less, whereas the library uses a
            // separate draw-circles switch.
            if (set.getCircleRadius() <= 0) continue;
            for (Entry e : entries) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()), paint);
                if (!set.isDrawCircleHoleEnabled()) continue;
                paint.setColor(Color.WHITE);
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(set.getCircleRadius()) / 2f, paint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet iSet : mData.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            if (!set.isDrawValuesEnabled()) continue;
            for (Entry e : set.getValues()) {
                float x = px(e.getX());
                if (x < content.left || x > content.right) continue;
                text(canvas, set.getValueFormatter().getPointLabel(e), x, py(e.getY()) - dp(Math.max(0f, set.getCircleRadius()) + 5f), set.getValueTextSize(),
                        set.getValueTextColor(), Paint.Align.CENTER);
            }
        }
    }
}
