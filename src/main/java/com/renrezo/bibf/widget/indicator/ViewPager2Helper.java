/*
 * Connects a ViewPager2 to a MagicIndicator by registering a page-change callback. The callback
 * forwards scroll offsets, selections and scroll-state changes unchanged, so the indicator moves
 * with the pager.
 */
package com.renrezo.bibf.widget.indicator;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Passes a ViewPager2's page events to a MagicIndicator (the ViewPager2 form of ViewPagerHelper).
 */
public final class ViewPager2Helper {

    private ViewPager2Helper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // The callback holds the indicator for as long as the pager keeps it registered; bind
        // returns nothing that could be used to unregister it.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
