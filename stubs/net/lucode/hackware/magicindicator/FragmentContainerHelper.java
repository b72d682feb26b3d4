/*
 * Stand-in for net.lucode.hackware.magicindicator.FragmentContainerHelper of MagicIndicator (not
 * served here): drives the attached indicators when the page is switched by code (no ViewPager).
 */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> mIndicators = new ArrayList<>();
    private int mSelectedIndex;

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator indicator) {
        mIndicators.add(indicator);
        indicator.onPageSelected(mSelectedIndex);
    }

    public void handlePageSelected(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        for (MagicIndicator indicator : mIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
    }
}
