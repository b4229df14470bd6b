/*
 * Restyles the inherited icon as a 44 dp white circle with 4 dp padding and shifts the icon and
 * the title upward. Clipping is turned off on the tab and on the column holding the icon, so the
 * raised part can draw outside their bounds.
 */
package xix.exact.pigeon.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** The centre bottom-bar tab: like SpecialTab, with a larger icon on a white round badge that rises above the bar. */
public class SpecialTabRound extends SpecialTab {

    public SpecialTabRound(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (44 * density);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        ShapeDrawable badge = new ShapeDrawable(new OvalShape());
        badge.getPaint().setColor(0xFFFFFFFF);
        icon.setBackground(badge);
        int padding = (int) (4 * density);
        icon.setPadding(padding, padding, padding, padding);
        // Translation moves only the drawing, not the layout, so the tab's measured height stays
        // the same.
        icon.setTranslationY(-10 * density);
        title.setTranslationY(-6 * density);
        setClipChildren(false);
        if (icon.getParent() instanceof ViewGroup) {
            ((ViewGroup) icon.getParent()).setClipChildren(false);
        }
    }
}
