/*
 * Two callbacks asking the implementer to close its portrait or landscape frame.
 */
package com.renrezo.bibf.exoplayer.tools;

public interface IViewBinder {

    // 控制竖屏框架的关闭
    void shouldCloseProView();

    // 控制横屏框架的关闭
    void shouldCloseLandView();

}
