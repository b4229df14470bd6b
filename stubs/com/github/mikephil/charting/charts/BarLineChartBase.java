// Stand-in for MPAndroidChart 3.1's BarLineChartBase: x and y axes with grid, labels and zoom/drag along x, for bar and line charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT), mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final RectF content = new RectF();
    protected boolean mDragEnabled = true, mScaleEnabled = true, mPinchZoomEnabled, mDrawGridBackground, mHighlightPerDragEnabled = true;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float zoomX = 1f, scrollShift, lastTouchX;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    /**
     * Scale and pinch flags are stored but never read, because no scaling gesture is handled in
     * this stub.
     */
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setGridBackgroundColor(int color) { mGridBackgroundColor = color; }

    /**
     * Stored but not read, so no value is highlighted while dragging, unlike the library.
     */
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    /**
     * Only the x factor is used and the zoom is not centred on x, y. The library scales both axes
     * about that point.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        zoomX = Math.max(1f, zoomX * scaleX);
        invalidate();
    }

    public void fitScreen() {
        zoomX = 1f;
        scrollShift = 0f;
        invalidate();
    }

    /** Extra room at each end of the x range (half a bar for bar charts). */
    protected float xSpace() { return 0f; }

    private float visibleStart() { return mXAxis.mAxisMinimum + scrollShift; }

    private float visibleRange() { return (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / zoomX; }

    protected float px(float x) { return content.left + (x - visibleStart()) / visibleRange() * content.width(); }

    /**
     * Every data set is drawn against the left axis here, even one set to depend on the right
     * axis, which the library maps through that axis.
     */
    protected float py(float y) { return py(y, mAxisLeft); }

    private float py(float y, YAxis axis) { return content.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * content.height(); }

    private static double roundToNextSignificant(double number) {
        if (number == 0 || Double.isInfinite(number) || Double.isNaN(number)) return 0;
        double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * magnitude) / magnitude;
    }

    private static List<Float> ticks(AxisBase axis, float min, float max) {
        List<Float> ticks = new ArrayList<>();
        double interval = roundToNextSignificant((max - min) / axis.mLabelCount);
        if (axis.mGranularityEnabled) interval = Math.max(interval, axis.mGranularity);
        if (interval <= 0) return ticks;
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-4; v += interval) ticks.add((float) v + 0f);
        return ticks;
    }

    private float labelWidth(YAxis axis, List<Float> ticks) {
        if (!axis.isEnabled() || !axis.mDrawLabels) return 0f;
        paint.setTextSize(dp(axis.mTextSize));
        float width = 0f;
        for (float t : ticks) width = Math.max(width, paint.measureText(axis.getValueFormatter().getAxisLabel(t, axis)));
        return width + dp(5);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float[] b = mData.bounds();
        mXAxis.calculate(b[0] - xSpace(), b[1] + xSpace(), 0f);
        mAxisLeft.calculate(b[2], b[3], 0.1f);
        // The right axis takes the range of all data, just like the left. The library sizes each
        // axis from the sets that depend on it.
        mAxisRight.calculate(b[2], b[3], 0.1f);
        scrollShift = Math.max(0f, Math.min(scrollShift, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum - visibleRange()));
        List<Float> leftTicks = ticks(mAxisLeft, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        List<Float> rightTicks = ticks(mAxisRight, mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.mDrawLabels, xTop = mXAxis.mPosition == XAxis.XAxisPosition.TOP;
        float xLabelHeight = xLabels ? dp(mXAxis.mTextSize + 6) : 0f;
        if (xLabels && mXAxis.mLabelRotationAngle != 0) xLabelHeight += dp(mXAxis.mTextSize * 3);
        float pad = dp(10);
        content.set(pad + labelWidth(mAxisLeft, leftTicks), pad + (xTop ? xLabelHeight : 0), getWidth() - pad - labelWidth(mAxisRight, rightTicks),
                getHeight() - pad - legendHeight() - (xTop ? 0 : xLabelHeight));
        if (content.width() <= 0 || content.height() <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            paint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, mAxisLeft, leftTicks, true);
        drawYAxis(canvas, mAxisRight, rightTicks, false);
        if (mXAxis.isEnabled()) drawXAxis(canvas, xTop);
        canvas.save();
        canvas.clipRect(content.left, content.top - dp(1), content.right, content.bottom + dp(1));
        drawData(canvas);
        canvas.restore();
        drawValues(canvas);
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color, float widthDp) {
        paint.setColor(color);
        paint.setStrokeWidth(dp(widthDp));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, List<Float> ticks, boolean left) {
        if (!axis.isEnabled()) return;
        for (float t : ticks) {
            float y = py(t, axis);
            if (axis.mDrawGridLines) line(canvas, content.left, y, content.right, y, axis.mGridColor, axis.mGridLineWidth);
            if (axis.mDrawLabels) {
                String label = axis.getValueFormatter().getAxisLabel(t, axis);
                text(canvas, label, left ? content.left - dp(5) : content.right + dp(5), y + dp(axis.mTextSize) / 3f, axis.mTextSize, axis.mTextColor,
                        left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            }
        }
        if (axis.mDrawZeroLine && axis.mAxisMinimum <= 0 && axis.mAxisMaximum >= 0) line(canvas, content.left, py(0, axis), content.right, py(0, axis), axis.mZeroLineColor, axis.mZeroLineWidth);
        if (axis.mDrawAxisLine) {
            float x = left ? content.left : content.right;
            line(canvas, x, content.top, x, content.bottom, axis.mAxisLineColor, axis.mAxisLineWidth);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        float start = visibleStart();
        for (float t : ticks(mXAxis, start, start + visibleRange())) {
            float x = px(t);
            if (mXAxis.mDrawGridLines) line(canvas, x, content.top, x, content.bottom, mXAxis.mGridColor, mXAxis.mGridLineWidth);
            if (!mXAxis.mDrawLabels) continue;
            String label = mXAxis.getValueFormatter().getAxisLabel(t, mXAxis);
            float y = top ? content.top - dp(5) : content.bottom + dp(mXAxis.mTextSize + 3);
            canvas.save();
            canvas.rotate(mXAxis.mLabelRotationAngle, x, y);
            text(canvas, label, x, y, mXAxis.mTextSize, mXAxis.mTextColor, mXAxis.mLabelRotationAngle < 0 ? Paint.Align.RIGHT
                    : mXAxis.mLabelRotationAngle > 0 ? Paint.Align.LEFT : Paint.Align.CENTER);
            canvas.restore();
        }
        if (mXAxis.mDrawAxisLine) {
            float y = top ? content.top : content.bottom;
            line(canvas, content.left, y, content.right, y, mXAxis.mAxisLineColor, mXAxis.mAxisLineWidth);
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected abstract void drawValues(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The only gesture is a horizontal drag once zoomed in. Pinch, double-tap zoom and
        // highlighting on tap are not handled, unlike the library.
        if (!mTouchEnabled || !mDragEnabled || zoomX <= 1f || content.width() <= 0) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollShift -= (event.getX() - lastTouchX) / content.width() * visibleRange();
            invalidate();
        }
        lastTouchX = event.getX();
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
