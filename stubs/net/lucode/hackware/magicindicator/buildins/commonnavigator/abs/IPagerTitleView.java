/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView of
 * MagicIndicator (not served here): one title of a CommonNavigator. When the selection moves, the
 * old title gets onLeave(..., 1f, ...) then onDeselected, the new one onEnter(..., 1f, ...) then
 * onSelected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** @param leavePercent 0 to 1, how far this title has left the selection */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** @param enterPercent 0 to 1, how far this title has entered the selection */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
