// Stand-in for MagicIndicator's BadgePagerTitleView: a frame that would hold a title with a badge (created, never filled, by the app).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    public BadgePagerTitleView(Context context) { super(context); }

    @Override
    public void onSelected(int index, int totalCount) {}

    @Override
    public void onDeselected(int index, int totalCount) {}
}
