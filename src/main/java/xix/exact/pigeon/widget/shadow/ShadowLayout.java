/*
 * Draws a white rounded card with a blurred shadow under the children. The card is inset by the
 * shadow size on every side so the blur stays inside the view's bounds.
 */
package xix.exact.pigeon.widget.shadow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** FrameLayout that draws a white rounded card with a soft shadow behind its children (inside its padding). */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float shadow;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = 5 * density;
        int inset = (int) shadow;
        // Adds the shadow size to each side's padding so children sit on the card rather than over
        // its shadow.
        setPadding(getPaddingLeft() + inset, getPaddingTop() + inset, getPaddingRight() + inset, getPaddingBottom() + inset);
        // Shadow layers on shapes are drawn reliably only with software rendering.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
        paint.setShadowLayer(shadow, 0, 0, 0x26000000);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        // The card is drawn before the children so they paint over it.
        canvas.drawRoundRect(rect, radius, radius, paint);
        super.dispatchDraw(canvas);
    }
}
