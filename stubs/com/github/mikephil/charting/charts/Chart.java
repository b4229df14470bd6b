// Stand-in for MPAndroidChart 3.1's Chart: a view that keeps its data, description and legend and draws them plainly (no animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

/**
 * Keeps a chart's data, description and legend, and draws them in onDraw. With no entries it draws
 * only the no-data text; otherwise it draws the subclass's chart, then the legend, then the
 * description.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mNoDataText = "No chart data available.";
    protected int mNoDataTextColor = Color.rgb(247, 189, 51);
    protected boolean mTouchEnabled = true, mHighLightPerTapEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public Chart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { mData = data; invalidate(); }

    public T getData() { return mData; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description desc) { mDescription = desc; }

    public Legend getLegend() { return mLegend; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public void setDragDecelerationFrictionCoef(float coef) { mDragDecelerationFrictionCoef = coef; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }

    /**
     * Redraws at once and ignores the duration and easing, unlike the library, which animates the
     * chart in over the duration.
     */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateX(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingFunction easing) { invalidate(); }

    protected float dp(float value) { return value * getResources().getDisplayMetrics().density; }

    protected void text(Canvas canvas, String text, float x, float y, float sizeDp, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(sizeDp));
        paint.setColor(color);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    /** Height the legend takes at the bottom (0 when it is off or has no labelled set). */
    protected float legendHeight() {
        if (!mLegend.isEnabled() || mData == null) return 0f;
        for (DataSet<?> set : mData.sets()) if (!TextUtils.isEmpty(set.getLabel())) return dp(mLegend.mTextSize + 10f);
        return 0f;
    }

    /**
     * Always centres one row under the chart and draws CIRCLE, NONE and EMPTY forms as squares,
     * unlike the library; the legend's alignment, orientation and inside settings are never read.
     */
    protected void drawLegend(Canvas canvas) {
        float height = legendHeight();
        if (height == 0f) return;
        paint.setTextSize(dp(mLegend.mTextSize));
        float form = dp(8), space = dp(mLegend.mXEntrySpace), width = 0f;
        for (DataSet<?> set : mData.sets()) if (!TextUtils.isEmpty(set.getLabel())) width += form + dp(4) + paint.measureText(set.getLabel()) + space;
        float x = (getWidth() - width + space) / 2f, y = getHeight() - height / 2f;
        for (DataSet<?> set : mData.sets()) {
            if (TextUtils.isEmpty(set.getLabel())) continue;
            paint.setColor(set.getColor());
            if (mLegend.mForm == Legend.LegendForm.LINE) canvas.drawRect(x, y - dp(1), x + form, y + dp(1), paint);
            else canvas.drawRect(x, y - form / 2, x + form, y + form / 2, paint);
            x += form + dp(4);
            text(canvas, set.getLabel(), x, y + paint.getTextSize() / 3f, mLegend.mTextSize, mLegend.mTextColor, Paint.Align.LEFT);
            x += paint.measureText(set.getLabel()) + space;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) text(canvas, mNoDataText, getWidth() / 2f, getHeight() / 2f, 12f, mNoDataTextColor, Paint.Align.CENTER);
            return;
        }
        drawChart(canvas);
        drawLegend(canvas);
        if (mDescription != null && mDescription.isEnabled() && !TextUtils.isEmpty(mDescription.text)) {
            text(canvas, mDescription.text, getWidth() - dp(15), getHeight() - dp(15) - legendHeight(), mDescription.mTextSize, mDescription.mTextColor, Paint.Align.RIGHT);
        }
    }

    protected abstract void drawChart(Canvas canvas);
}
