/*
 * Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData of
 * MagicIndicator (not served here): the bounds of one title inside its navigator, in pixels.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
