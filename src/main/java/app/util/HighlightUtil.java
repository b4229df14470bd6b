/*
 * Wraps each match of a keyword in a text view's current text in a foreground colour span, then
 * sets the styled text back on the view.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class HighlightUtil {
    /** Colours every occurrence of keyword in the view's text with the colour resource. */
    public static void highlight(TextView textView, String keyword, int colorRes) {
        String text = textView.getText().toString();
        // An empty keyword returns here, because indexOf matches it at every position and the loop
        // would never advance.
        if (TextUtils.isEmpty(keyword)) return;
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(textView.getContext(), colorRes);
        // Each search resumes after the end of the previous match, so matches never overlap. For
        // example, "aa" in "aaa" colours only the first two characters.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(span);
    }
}
