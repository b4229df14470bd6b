// Stand-in for MPAndroidChart 3.1's PieChart: slices from the rotation angle, a hole with centre text, the highlighted slice pushed out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Sweeps each slice from the rotation angle in proportion to its absolute value, then draws the
 * hole, the value labels and the centre text.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues, drawHole = true, drawCenterText = true, rotationEnabled = true;
    private int holeColor = Color.WHITE, transparentCircleColor = Color.WHITE, transparentCircleAlpha = 100, highlighted = -1;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, centerTextSize = 12f;
    private CharSequence centerText = "";
    private final RectF oval = new RectF();

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public PieChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }

    public void setHoleColor(int color) { holeColor = color; }

    public void setHoleRadius(float percent) { holeRadius = percent; }

    public void setTransparentCircleColor(int color) { transparentCircleColor = color; }

    public void setTransparentCircleAlpha(int alpha) { transparentCircleAlpha = alpha; }

    public void setRotationAngle(float angle) { rotationAngle = angle; }

    /**
     * Only stored here: no touch rotation happens, unlike the library.
     */
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }

    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }

    public void setCenterTextSize(float sizeDp) { centerTextSize = sizeDp; }

    /**
     * Ignores callListener, so no selection listener is told, unlike the library when it is true;
     * x is used directly as the slice index.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) { highlighted = dataSetIndex < 0 ? -1 : (int) x; invalidate(); }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float shift = dp(set.getSelectionShift());
        float cx = getWidth() / 2f, cy = (getHeight() - legendHeight()) / 2f;
        float radius = Math.min(cx, cy) - shift - dp(5);
        if (radius <= 0) return;
        float total = 0f;
        for (PieEntry e : set.getValues()) total += Math.abs(e.getValue());
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount() && total > 0; i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            float r = i == highlighted ? radius + shift : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (set.isDrawValuesEnabled() && total > 0) {
            angle = rotationAngle;
            float labelRadius = drawHole ? radius * (1f + holeRadius / 100f) / 2f : radius * 0.7f;
            for (PieEntry e : set.getValues()) {
                float sweep = Math.abs(e.getValue()) / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2f);
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                text(canvas, set.getValueFormatter().getPieLabel(value, e), cx + (float) Math.cos(mid) * labelRadius, cy + (float) Math.sin(mid) * labelRadius,
                        set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
                angle += sweep;
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(centerTextSize));
            int width = (int) Math.max(1, 2 * radius * (drawHole ? holeRadius / 100f : 1f) * 0.9f);
            StaticLayout layout = new StaticLayout(centerText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }
}
