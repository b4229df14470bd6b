/*
 * Places a content view with a menu view directly to its right and reveals the menu by scrolling
 * the whole layout, so scrollX runs from 0 (closed) to the menu's width (open).
 * onInterceptTouchEvent decides when a horizontal drag starts, onTouchEvent follows the finger,
 * and on release it starts the Scroller toward open or closed. computeScroll then advances that
 * slide frame by frame, and close and reset shut the menu from outside.
 */
package xix.exact.pigeon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row layout whose first child is the content and whose second child is a menu lying to its right; dragging the
 * row to the left reveals the menu (while canRightSwipe), and it settles open or closed on release.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller scroller;
    /**
     * A finger must move this many pixels before the drag is taken away from the children.
     */
    private final int touchSlop;
    private boolean canRightSwipe = true;
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    /** Slides the menu shut. */
    public void close() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        // The invalidate leads to a draw, which calls computeScroll to play the slide.
        invalidate();
    }

    /** Shuts the menu at once, without sliding. */
    public void reset() {
        // Any running slide is stopped first; otherwise computeScroll would keep moving the row.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // Only the content is measured against the offered width; the menu is measured
            // unbounded, so it takes its natural width.
            int widthSpec = i == 0 ? getChildMeasureSpec(widthMeasureSpec, 0, lp.width)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, getChildMeasureSpec(heightMeasureSpec, 0, i == 0 ? lp.height : LayoutParams.WRAP_CONTENT));
            if (i == 0) {
                height = child.getMeasuredHeight();
            }
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu is measured again at its own width but at exactly the content's height, so
            // the two line up.
            menu.measure(MeasureSpec.makeMeasureSpec(menu.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        // Children from the third on are measured but never placed.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when horizontal movement passes the slop and outweighs
                // vertical movement, and only while opening is allowed or the menu is already
                // partly open, so closing still works when canRightSwipe is false.
                if ((canRightSwipe || getScrollX() > 0) && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down event keeps the following moves coming here when no child
                // takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Moving the finger left raises scrollX: lastX 300 to x 280 adds 20.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    // The scroll is clamped to 0..menuWidth; with canRightSwipe false, the current
                    // scroll becomes the ceiling, so the row can only close.
                    scrollTo(Math.max(0, Math.min(canRightSwipe ? menuWidth() : getScrollX(), x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // The menu settles open once past half its width: with a 200 px menu, scrollX
                    // 120 opens to 200 and 80 closes to 0.
                    int target = canRightSwipe && getScrollX() > menuWidth() / 2 ? menuWidth() : 0;
                    scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
                    invalidate();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
