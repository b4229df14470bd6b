/*
 * Keeps two whole-number thumb values inside [min, max], with the left never above the right, and
 * maps them to x positions across the padded width for drawing and from touch x back to values for
 * dragging. setProgress and setRange order and clamp the values, then redraw and report with
 * fromUser false. A drag reports each changed step with fromUser true, between a start-tracking
 * call on ACTION_DOWN and a stop-tracking call on ACTION_UP or ACTION_CANCEL. The thumb grabbed on
 * ACTION_DOWN stays in touched until the gesture ends, so moves steer only that thumb.
 */
package xix.exact.pigeon.widget.seek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

import app.widget.seek.OnRangeChangedListener;
import xix.exact.pigeon.R;

/**
 * Two-thumb slider over [min, max] in whole steps: the part between the thumbs is highlighted and each thumb shows
 * its value above it, formatted with the indicator format.
 */
public class RangeSeekBar extends View {

    /** One thumb and its value. */
    public static class SeekBar {
        /**
         * A whole-number value between min and max; being private, only the enclosing view writes
         * it.
         */
        private int progress;

        public int getProgress() {
            return progress;
        }
    }

    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The screen density, which scales every dp size used here: radius, stroke widths, text size
     * and height.
     */
    private final float density;
    private float min = 0, max = 100;
    private DecimalFormat indicatorFormat = new DecimalFormat("0");
    private OnRangeChangedListener listener;
    /**
     * The thumb being dragged, or null outside a gesture.
     */
    private SeekBar touched;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        // Matches the default max, so a fresh bar spans the whole 0 to 100 range.
        rightSeekBar.progress = 100;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        // Re-clamps the current values into the new bounds and notifies the listener. For example,
        // progress 20 and 100 with a new range of 30 to 80 moves the thumbs to 30 and 80.
        setProgress(leftSeekBar.progress, rightSeekBar.progress);
    }

    public void setProgress(float left, float right) {
        // Orders the pair before clamping, so setProgress(70, 20) gives left 20 and right 70.
        leftSeekBar.progress = clamp(Math.min(left, right));
        rightSeekBar.progress = clamp(Math.max(left, right));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
        }
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(float value) {
        // Clamps first, then rounds to the nearest step: with range 0 to 100, 100.6 gives 100 and
        // 12.5 gives 13, because Math.round rounds halves up.
        return Math.round(Math.max(min, Math.min(max, value)));
    }

    private float radius() {
        return 10 * density;
    }

    private float xOf(int progress) {
        // The track starts one radius inside the left padding and ends one radius inside the right
        // padding, so a thumb at either end is drawn in full.
        float start = getPaddingLeft() + radius(), width = getWidth() - getPaddingRight() - radius() - start;
        // A zero span puts both thumbs at the start instead of dividing by zero. Otherwise the
        // mapping is linear: on a track from x 20 to 420 with range 0 to 100, progress 25 lands at
        // 20 + 400 * 0.25 = 120.
        return max == min ? start : start + width * (progress - min) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width follows the parent's spec. The height asks for 48 dp plus vertical padding,
        // which leaves room for the thumb and the value text above it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (48 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track sits one radius plus 2 dp above the bottom padding, leaving the space above it
        // for the labels.
        float y = getHeight() - getPaddingBottom() - radius() - 2 * density;
        float left = xOf(leftSeekBar.progress), right = xOf(rightSeekBar.progress);
        int accent = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFE5E5E5);
        // The grey full track is drawn first and the accent span between the thumbs goes over it.
        // The one paint is shared, so each drawing sets its own colour, style and width before
        // use.
        canvas.drawLine(xOf(Math.round(min)), y, xOf(Math.round(max)), y, paint);
        paint.setColor(accent);
        canvas.drawLine(left, y, right, y, paint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.progress);
            // Each thumb is a white fill followed by an accent ring. The style goes back to FILL
            // before the text is drawn so the label is not outlined.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(x, y, radius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(accent);
            canvas.drawCircle(x, y, radius(), paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF333333);
            // The label is centred on the thumb, because text align is CENTER, and sits 6 dp above
            // the thumb's top.
            canvas.drawText(indicatorFormat.format(bar.progress), x, y - radius() - 6 * density, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(event.getX() - xOf(leftSeekBar.progress));
                float toRight = Math.abs(event.getX() - xOf(rightSeekBar.progress));
                // Picks the nearer thumb. On a tie, such as both thumbs at one spot, a touch left
                // of them takes the left thumb and any other touch takes the right, so stacked
                // thumbs can still be pulled apart either way.
                touched = toLeft < toRight || (toLeft == toRight && event.getX() < xOf(leftSeekBar.progress)) ? leftSeekBar : rightSeekBar;
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touched == leftSeekBar);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float start = getPaddingLeft() + radius(), width = getWidth() - getPaddingRight() - radius() - start;
                // The inverse of xOf: the touch's fraction of the track width maps into [min,
                // max], then clamps and rounds, so dragging past either end pins the value at min
                // or max.
                int value = clamp(min + (max - min) * (event.getX() - start) / width);
                if (touched == leftSeekBar) {
                    // Thumbs may meet but not cross: the left stops at the right's value and the
                    // right stops at the left's.
                    value = Math.min(value, rightSeekBar.progress);
                } else {
                    value = Math.max(value, leftSeekBar.progress);
                }
                // Only a change of a whole step redraws and notifies, so small moves within one
                // step send nothing.
                if (value != touched.progress) {
                    touched.progress = value;
                    invalidate();
                    if (listener != null) {
                        listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Skipped when no thumb was grabbed in this gesture.
                if (listener != null && touched != null) {
                    listener.onStopTrackingTouch(this, touched == leftSeekBar);
                }
                touched = null;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
