/*
 * Serves ViewPager2 pages straight from a caller-supplied fragment list: position n shows the
 * list's n-th fragment, and the page count is the list's size. The list is held by reference and
 * the adapter never notifies on its own, so changes to the list reach the pager only through the
 * caller's notify calls.
 */
package com.renrezo.bibf.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages from a fixed list of fragments.
 */
public class BaseFragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments;

    public BaseFragmentStateAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        mFragments = fragments;
    }

    public BaseFragmentStateAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance itself, not a new one; an index outside the list throws
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
