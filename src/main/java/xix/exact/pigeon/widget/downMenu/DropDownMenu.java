/*
 * Builds a filter bar in code: a row of tab cells, a 1 px line, then a frame stacking the content
 * view, a grey mask and the popup frame, so popups draw over the mask and the mask over the
 * content. setDropDownMenu fills these from the titles and one popup view per tab. Tapping a cell
 * runs switchMenu, which shows that tab's popup, and closeMenu hides popup and mask. tint redraws
 * a title's colour and arrow from the open flag and the title's selected state.
 */
package xix.exact.pigeon.widget.downMenu;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.callback.IntFilter;
import xix.exact.pigeon.R;

/**
 * Drop-down filter bar: a row of tab titles over a content view; a tab opens the popup view at its position.
 * Tab indexes of setTabText/getTabText/setTabTextColor/setTabDefaultColor are child indexes of the tab row, which
 * holds a divider between tabs when the bar has a content view (tabs at 0, 2, 4...) and none without one.
 */
public class DropDownMenu extends LinearLayout {

    /**
     * Receives the tab position (not the child index) of each opened tab, and a call when the menu
     * closes with notify set.
     */
    public interface MenuStateListener {
        void onMenuOpen(int position);

        void onMenuClose();
    }

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private final View maskView;
    private View contentView;
    private boolean dividers;
    /** Child index of the open tab, -1 while closed; lastTab keeps the last opened one. */
    private int currentTab = -1;
    /**
     * Read by setTabChecked and setTabMark after the menu has closed.
     */
    private int lastTab = -1;
    private final int selectedColor;
    private final int defaultColor = 0xFF333333;
    /**
     * Asked with the tab position before a tab opens; a false answer leaves the menu as it is.
     */
    private IntFilter onDropDownListener;
    private MenuStateListener menuStateListener;
    private Runnable onDropCloseListener;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setGravity(Gravity.CENTER_VERTICAL);
        tabMenuView.setBackgroundColor(0xFFFFFFFF);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new View(context);
        maskView.setBackgroundColor(0x88888888);
        // A tap on the dimmed area outside the popup closes the menu.
        maskView.setOnClickListener(v -> closeMenu());
        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(0xFFFFFFFF);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews) {
        setDropDownMenu(tabTexts, popupViews, null);
    }

    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        this.contentView = contentView;
        dividers = contentView != null;
        // Rebuilding resets the open and last tab, because old indexes would point into the
        // discarded row.
        currentTab = lastTab = -1;
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        popupMenuViews.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setTextSize(14);
            tab.setGravity(Gravity.CENTER);
            tab.setMaxLines(1);
            tab.setCompoundDrawablePadding(dp(4));
            tint(tab, false);
            FrameLayout cell = new FrameLayout(getContext());
            // The listener sits on the cell, so switchMenu receives the cell and finds its index
            // in the row.
            cell.setOnClickListener(this::switchMenu);
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            tabMenuView.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            // A divider follows every tab except the last only when there is a content view, which
            // is why tabs then sit at child indexes 0, 2, 4.
            if (dividers && i < tabTexts.size() - 1) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0xFFE5E5E5);
                tabMenuView.addView(divider, new LayoutParams(1, dp(16)));
            }
        }
        if (contentView != null) {
            containerView.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        maskView.setVisibility(GONE);
        // The mask and the popup frame are added again after the content, because containerView
        // was emptied above.
        containerView.addView(maskView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Popup views become children of popupMenuViews in list order, so child i belongs to tab
        // position i.
        for (View view : popupViews) {
            view.setVisibility(GONE);
            popupMenuViews.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchMenu(View target) {
        int index = tabMenuView.indexOfChild(target);
        // A second tap on the open tab closes it.
        if (index == currentTab) {
            closeMenu();
            return;
        }
        // With dividers, child index 4 maps to tab position 2.
        int position = dividers ? index / 2 : index;
        // The filter can veto the opening, and the menu then stays as it was, open or closed.
        if (onDropDownListener != null && !onDropDownListener.accept(position)) {
            return;
        }
        // Switching from another open tab only untints that tab; opening from closed shows the
        // mask and the popup frame.
        if (currentTab != -1) {
            tint(tab(currentTab), false);
        } else {
            maskView.setVisibility(VISIBLE);
            popupMenuViews.setVisibility(VISIBLE);
        }
        // Shows only the popup at this position; a position with no popup view shows none.
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        currentTab = lastTab = index;
        tint(tab(index), true);
        if (menuStateListener != null) {
            menuStateListener.onMenuOpen(position);
        }
    }

    public void closeMenu() {
        if (currentTab != -1) {
            closeMenu(tab(currentTab).isSelected(), true);
        }
    }

    /** Closes the open tab, leaving its title highlighted when checked; notify false skips the close listeners. */
    public void closeMenu(boolean checked, boolean notify) {
        // Does nothing while closed, so the listeners fire once per close.
        if (currentTab == -1) {
            return;
        }
        // The selected flag is what keeps the title in the highlight colour after tint.
        tab(currentTab).setSelected(checked);
        tint(tab(currentTab), false);
        currentTab = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        if (notify) {
            if (menuStateListener != null) {
                menuStateListener.onMenuClose();
            }
            if (onDropCloseListener != null) {
                onDropCloseListener.run();
            }
        }
    }

    public void setTabText(String text, int index) {
        tab(index).setText(text);
    }

    public String getTabText(int index) {
        return tab(index).getText().toString();
    }

    /** Marks the last opened tab as filtered (its title keeps the highlight colour) and closes the menu. */
    public void setTabChecked(boolean checked) {
        if (currentTab != -1) {
            closeMenu(checked, true);
        } else if (lastTab != -1) {
            // When the menu is already closed, only the last opened title's highlight changes and
            // no listener runs.
            tab(lastTab).setSelected(checked);
            tint(tab(lastTab), false);
        }
    }

    public void setTabTextColor(int index) {
        tab(index).setSelected(true);
        // An open tab keeps its up arrow; a closed one is redrawn with its new selected state.
        tint(tab(index), index == currentTab);
    }

    public void setTabDefaultColor(int index) {
        tab(index).setSelected(false);
        tint(tab(index), index == currentTab);
    }

    /** Shows the last opened tab's title in bold while its panel holds a choice. */
    public void setTabMark(boolean mark) {
        if (lastTab != -1) {
            tab(lastTab).setTypeface(null, mark ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** Leaves bottomDp of the content view free, e.g. for a button bar laid over the menu's bottom. */
    public void setBottomLayout(int bottomDp) {
        // The content view was added with FrameLayout params, which are MarginLayoutParams;
        // without a content view nothing changes.
        if (contentView != null) {
            ((MarginLayoutParams) contentView.getLayoutParams()).bottomMargin = dp(bottomDp);
            contentView.requestLayout();
        }
    }

    public void setOnDropDownListener(IntFilter listener) {
        onDropDownListener = listener;
    }

    public void setOnMenuStateChangeListener(MenuStateListener listener) {
        menuStateListener = listener;
    }

    public void setOnDropCloseListener(Runnable listener) {
        onDropCloseListener = listener;
    }

    private TextView tab(int index) {
        // index must name a cell, because a divider is a plain View and fails the FrameLayout
        // cast.
        return (TextView) ((FrameLayout) tabMenuView.getChildAt(index)).getChildAt(0);
    }

    private void tint(TextView tab, boolean open) {
        // An open tab is always highlighted; a closed tab only while it is selected.
        int color = open || tab.isSelected() ? selectedColor : defaultColor;
        tab.setTextColor(color);
        // The arrow is a triangle in a 1 × 1 square that PathShape scales to the 8 × 5 dp bounds,
        // with the apex up when open and down when closed.
        Path path = new Path();
        if (open) {
            path.moveTo(0, 1);
            path.lineTo(0.5f, 0);
            path.lineTo(1, 1);
        } else {
            path.moveTo(0, 0);
            path.lineTo(1, 0);
            path.lineTo(0.5f, 1);
        }
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 1, 1));
        arrow.getPaint().setColor(color);
        arrow.setBounds(0, 0, dp(8), dp(5));
        tab.setCompoundDrawables(null, null, arrow, null);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 5 dp at density 1.5 is 7.5, and adding 0.5 gives 8.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
