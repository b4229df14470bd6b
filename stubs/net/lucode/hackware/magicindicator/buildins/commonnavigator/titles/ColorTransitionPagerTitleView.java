// Stand-in for MagicIndicator's ColorTransitionPagerTitleView: a centred title text in its normal or selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ColorTransitionPagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor, selectedColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setMaxLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) { this.normalColor = normalColor; setTextColor(normalColor); }

    public void setSelectedColor(int selectedColor) { this.selectedColor = selectedColor; }

    /**
     * The colour flips at once on selection, while ColorTransitionPagerTitleView blends between
     * the two colours as the page scrolls.
     */
    @Override
    public void onSelected(int index, int totalCount) { setTextColor(selectedColor); }

    @Override
    public void onDeselected(int index, int totalCount) { setTextColor(normalColor); }
}
