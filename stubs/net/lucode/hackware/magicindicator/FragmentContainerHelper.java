// Stand-in for MagicIndicator's FragmentContainerHelper: tells attached indicators which page is selected.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator indicator) { indicators.add(indicator); }

    public void handlePageSelected(int selectedIndex) { handlePageSelected(selectedIndex, true); }

    /**
     * The smooth flag is ignored here and indicators jump straight to the page, while
     * MagicIndicator's helper animates the scroll when smooth is true.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(selectedIndex);
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
    }
}
