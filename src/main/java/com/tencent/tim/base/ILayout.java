package com.tencent.tim.base;

/**
 * Marker of the kit's composite layouts.
 */
public interface ILayout {
}
