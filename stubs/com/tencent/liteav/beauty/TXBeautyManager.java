/* Stand-in for the TRTC SDK's beauty filter (not served): settings are accepted and change nothing. */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public static final int TXBeautyStyleNature = 1;

    public void setBeautyStyle(int style) {}
    public void setBeautyLevel(int level) {}
    public void setWhitenessLevel(int level) {}
}
