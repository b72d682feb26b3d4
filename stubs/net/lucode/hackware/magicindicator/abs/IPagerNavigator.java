/*
 * Stand-in for net.lucode.hackware.magicindicator.abs.IPagerNavigator of MagicIndicator (not served
 * here): what a MagicIndicator shows and tells about page selection.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called once the navigator's view is in the indicator; builds its content. */
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
