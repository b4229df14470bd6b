/*
 * Detects the soft keyboard by comparing the root view's height with the bottom of the window's
 * visible frame on every global layout pass. attach registers one listener per call, and the
 * listener calls back only when visibility flips. The shown flag is shared by all listeners
 * attached through the same instance.
 */
package app.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Watches the soft keyboard through the window's visible frame and reports each show and hide.
 */
public class KeyboardUtil {
    /**
     * Last reported state, so repeated layout passes with the keyboard still up don't report
     * again. It starts false.
     */
    private boolean shown;

    public void attach(final EditText editText, final KeyboardListener listener) {
        final View root = editText.getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int keyboardHeight = root.getHeight() - frame.bottom;
                // The keyboard counts as shown when the hidden strip is over a quarter of the root
                // height. For example, root 2000 px with frame bottom 1200 gives 800 > 500, so it
                // is shown.
                boolean visible = keyboardHeight > root.getHeight() / 4;
                if (visible != shown) {
                    shown = visible;
                    listener.onChanged(visible, visible ? keyboardHeight : 0, editText.getHeight());
                }
            }
        });
    }

    public interface KeyboardListener {
        void onChanged(boolean isShow, int keyboardHeight, int etHeight);
    }
}
