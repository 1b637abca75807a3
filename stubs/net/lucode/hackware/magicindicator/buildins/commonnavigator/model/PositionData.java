/* Stand-in for the MagicIndicator library (not served): horizontal bounds of one title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, right;

    public int centerX() {
        return (left + right) / 2;
    }
}
