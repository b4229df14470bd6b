// Stand-in for SuperTextView's SuperButton (com.allen.library): a button drawn on a rounded solid shape.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

/**
 * Draws the button on one rounded shape built from corner radius, solid color and stroke. Unlike
 * the library, it does not read attributes such as sShapeType or the pressed-state selector
 * colors.
 */
public class SuperButton extends Button {
    private final GradientDrawable shape = new GradientDrawable();

    public SuperButton(Context context) { this(context, null); }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        shape.setColor(Color.TRANSPARENT);
        SuperTextView.attr(context, attrs, "sCornersRadius", a -> shape.setCornerRadius(a.getDimension(0, 0)));
        SuperTextView.attr(context, attrs, "sSolidNormalColor", a -> shape.setColor(a.getColor(0, Color.TRANSPARENT)));
        SuperTextView.attr(context, attrs, "sStrokeColor", a -> shape.setStroke(Math.max(1, strokeWidth(context, attrs)), a.getColor(0, Color.TRANSPARENT)));
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) setBackground(shape);
    }

    private static int strokeWidth(Context context, AttributeSet attrs) {
        int[] width = {0};
        SuperTextView.attr(context, attrs, "sStrokeWidth", a -> width[0] = a.getDimensionPixelSize(0, 0));
        return width[0];
    }

    public SuperButton setShapeSolidColor(int color) { shape.setColor(color); return this; }

    public SuperButton setUseShape() { setBackground(shape); invalidate(); return this; }
}
