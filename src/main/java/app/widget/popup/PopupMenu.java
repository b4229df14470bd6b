/*
 * Rows are rebuilt from the current items on each showAsDropDown, so changes to items, showIcon or
 * the selection made while hidden appear on the next show. Selection state lives in the
 * PopupMenuItem objects themselves. The click handler rewrites them so that only the tapped row is
 * selected, and getSelectedPosition reads them back. Dimming is applied just before showing and
 * undone by the dismiss listener.
 */
package app.widget.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import xix.exact.pigeon.R;

/**
 * A popup list of text rows shown under an anchor; a tap on a row makes it the selected one, closes the popup and
 * reports its index. The window behind is dimmed while it shows, unless setShowBackground(false).
 */
public class PopupMenu extends PopupWindow {

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    private final Activity activity;
    private final LinearLayout listView;
    /**
     * Holds the caller's list by reference, so selections made by taps are visible in that list
     * too.
     */
    private List<PopupMenuItem> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private boolean showBackground = true;
    private boolean showIcon = true;
    private boolean needAnimationStyle = true;

    public PopupMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        listView = new LinearLayout(activity);
        listView.setOrientation(LinearLayout.VERTICAL);
        listView.setBackgroundColor(0xFFFFFFFF);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the list's own white background shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // Every dismissal, whether by a row tap or an outside touch, restores full opacity, even
        // when showBackground was false and nothing was dimmed.
        setOnDismissListener(() -> dim(1f));
    }

    public void setItems(List<PopupMenuItem> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }

    /** Whether the selected row carries a check mark. */
    public void showIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    /** With false the popup shows and hides without any animation, whatever setAnimationStyle set. */
    public void needAnimationStyle(boolean needAnimationStyle) {
        this.needAnimationStyle = needAnimationStyle;
    }

    /** Index of the selected row, 0 while none is selected. */
    public int getSelectedPosition() {
        // Returns the first selected row. With none selected it also returns 0, which callers
        // cannot tell apart from the first row being selected.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (!needAnimationStyle) {
            // Style 0 means no animation. This runs on each show, and nothing restores the earlier
            // style if needAnimationStyle is later set back to true.
            setAnimationStyle(0);
        }
        listView.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, activity.getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            PopupMenuItem item = items.get(i);
            TextView row = new TextView(activity);
            // For example, a selected row "Price" with showIcon on reads "Price  ✓". Selected rows
            // also take the primary colour, whether or not the mark shows.
            row.setText(showIcon && item.isSelected() ? item.getText() + "  ✓" : item.getText());
            row.setTextSize(14);
            row.setTextColor(item.isSelected() ? ContextCompat.getColor(activity, R.color.colorPrimary) : 0xFF333333);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding * 2, padding, padding * 2, padding);
            final int index = i;
            row.setOnClickListener(v -> {
                // Marks only the tapped row as selected, then dismisses before notifying. The
                // window is already back at full opacity when the listener runs.
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(j == index);
                }
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });
            listView.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (showBackground) {
            // Sets the host activity window to 70% opacity until dismiss() sets it back to 1.
            dim(0.7f);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void dim(float alpha) {
        // Changes the alpha of the whole activity window through its attributes, which must be
        // written back with setAttributes to take effect.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
