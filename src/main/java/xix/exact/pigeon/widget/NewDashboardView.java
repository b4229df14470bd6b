/*
 * Draws a gauge from a DashboradBean. onMeasure derives a half-height or square box from the
 * width, and onDraw fits a 16 dp ring into it, paints each highlight arc, then spaces ticks evenly
 * over the bean's total angle with a value label at each big tick. setDashboradBean remeasures and
 * redraws, because half and full dials differ in height; nothing is drawn until a bean is set.
 */
package xix.exact.pigeon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import xix.exact.pigeon.bean.DashboradBean;
import xix.exact.pigeon.bean.HighlightCR;

/**
 * Forecast gauge: the coloured arcs of a DashboradBean drawn as a thick ring (angles in canvas degrees, 180 = left,
 * 270 = top), with big and small ticks and min..max labels on the dial inside it. A half dial is half as high as wide.
 */
public class NewDashboardView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private DashboradBean bean;

    public NewDashboardView(Context context) {
        this(context, null);
    }

    public NewDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDashboradBean(DashboradBean bean) {
        this.bean = bean;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        // Without a bean the half-dial height is used, which is half the inner width plus 8 dp.
        int height = (bean == null || bean.isHalf() ? inner / 2 + (int) (8 * density) : inner) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bean == null) {
            return;
        }
        float stroke = 16 * density;
        // The radius is the largest that fits both the inner width and the inner height less 8 dp
        // (doubled for a half dial), reduced by half the stroke so the ring's outer edge stays
        // inside.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), (bean.isHalf() ? 2 : 1) * (getHeight() - getPaddingTop() - getPaddingBottom() - 8 * density)) / 2f - stroke / 2;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The centre sits radius plus half a stroke below the top padding, so the top of the ring
        // touches that padding.
        float cy = getPaddingTop() + stroke / 2 + radius;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        if (bean.getHighlightCRList() != null) {
            for (HighlightCR highlight : bean.getHighlightCRList()) {
                paint.setColor(highlight.getColor());
                canvas.drawArc(rect, highlight.getStartAngle(), highlight.getSweepAngle(), false, paint);
            }
        }
        // Both counts are floored at 1 so the divisions below never divide by zero.
        int big = Math.max(1, bean.getBigSliceCount());
        int small = Math.max(1, bean.getSmallSliceCount());
        // Adding 180 makes a start angle of 0 the left end; with an all-angle of 180, the ticks
        // run over the top to the right.
        float start = 180 + bean.getStartAngle();
        float tickOuter = radius - stroke / 2 - 4 * density;
        paint.setColor(0xFFBBBBBB);
        paint.setStrokeWidth(density);
        paint.setTextSize(10 * density);
        // big × small steps give big × small + 1 ticks, both ends included; every small-th tick is
        // a big one, 8 dp long and labelled.
        for (int i = 0; i <= big * small; i++) {
            double angle = Math.toRadians(start + bean.getAllAngle() * i / (double) (big * small));
            float length = (i % small == 0 ? 8 : 4) * density;
            float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(cx + cos * tickOuter, cy + sin * tickOuter, cx + cos * (tickOuter - length), cy + sin * (tickOuter - length), paint);
            if (i % small == 0) {
                float labelRadius = tickOuter - length - 10 * density;
                // Multiplying before dividing keeps integer labels exact at both ends: min 0, max
                // 10 and big 3 give 0, 3, 6, 10.
                int value = bean.getMinValue() + (bean.getMaxValue() - bean.getMinValue()) * (i / small) / big;
                paint.setStyle(Paint.Style.FILL);
                canvas.drawText(String.valueOf(value), cx + cos * labelRadius, cy + sin * labelRadius + 4 * density, paint);
            }
        }
    }
}
