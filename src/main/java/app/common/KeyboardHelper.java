/*
 * Provides one shared instance, created on first access through the nested Holder class, whose
 * hideKeyboard dismisses the soft keyboard from the activity's currently focused view.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Stack;

public class KeyboardHelper {

    public KeyboardHelper() {
        new Stack<>();
    }

    public static KeyboardHelper getInstance() {
        return Holder.getInstance();
    }

    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static class Holder {
        public static final KeyboardHelper INSTANCE = new KeyboardHelper();

        public static KeyboardHelper getInstance() {
            return INSTANCE;
        }
    }
}
