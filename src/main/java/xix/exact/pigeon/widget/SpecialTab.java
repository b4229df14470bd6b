/*
 * Builds a bottom-bar tab in code as a centred column of a 24 dp icon over a 12 sp title. The
 * checked flag is stored so that initialize and both colour setters can reapply the current state
 * at once. setChecked picks the icon resource and the title colour from that flag.
 */
package xix.exact.pigeon.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/** Bottom-bar tab: an icon over a title; checking it swaps to the selected icon and the checked text colour. */
public class SpecialTab extends BaseTabItem {

    /**
     * Protected so SpecialTabRound can restyle the icon and the title.
     */
    protected final ImageView icon;
    protected final TextView title;
    private int normalRes, selectedRes;
    private int defaultColor = 0xFF56585C, checkedColor = 0xFF2F80ED;
    private boolean checked;

    public SpecialTab(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        column.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(12);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int normalRes, int selectedRes, String title) {
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
        this.title.setText(title);
        // Reapplies the stored state, so a tab checked before its icons were set shows the
        // selected icon.
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? selectedRes : normalRes);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
