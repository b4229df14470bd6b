// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected title that follows page scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> bounds = new ArrayList<>();
    private List<Integer> colors;
    private int mode, position;
    private float offset, lineHeight, lineWidth, roundRadius, xOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) { this.mode = mode; invalidate(); }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; invalidate(); }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; invalidate(); }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; invalidate(); }

    public void setXOffset(float xOffset) { this.xOffset = xOffset; invalidate(); }

    public void setColors(Integer... colors) { this.colors = Arrays.asList(colors); invalidate(); }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) { onPageScrolled(position, 0f, 0); }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) { bounds = titleBounds; invalidate(); }

    private float edge(Rect r, boolean left) {
        if (mode == MODE_EXACTLY) return r.exactCenterX() + (left ? -lineWidth : lineWidth) / 2;
        // MODE_WRAP_CONTENT uses the full title bounds here, like MODE_MATCH_EDGE, while
        // LinePagerIndicator fits the line to the title's text in that mode.
        return left ? r.left + xOffset : r.right - xOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bounds.isEmpty() || position < 0) return;
        Rect a = bounds.get(Math.min(position, bounds.size() - 1));
        Rect b = bounds.get(Math.min(position + 1, bounds.size() - 1));
        float left = edge(a, true) + (edge(b, true) - edge(a, true)) * offset;
        float right = edge(a, false) + (edge(b, false) - edge(a, false)) * offset;
        line.set(left, getHeight() - lineHeight, right, getHeight());
        // The colour is picked by the current position alone, while LinePagerIndicator blends the
        // current and next colours by the scroll offset.
        paint.setColor(colors == null || colors.isEmpty() ? Color.RED : colors.get(position % colors.size()));
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
