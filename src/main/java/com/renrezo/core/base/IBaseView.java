package com.renrezo.core.base;

/**
 * Steps of a screen's start-up, called by the base activity and fragments in this order.
 */
public interface IBaseView {
    /** Reads the intent extras or fragment arguments. */
    void getBundleParams();

    void initView();

    /** Registers the observers of the view model. */
    void initViewObservable();
}
