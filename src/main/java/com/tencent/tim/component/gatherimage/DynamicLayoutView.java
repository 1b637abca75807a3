package com.tencent.tim.component.gatherimage;

/**
 * Base of helpers that build a composite view from one item of data {@code T}.
 */
public abstract class DynamicLayoutView<T> {
}
