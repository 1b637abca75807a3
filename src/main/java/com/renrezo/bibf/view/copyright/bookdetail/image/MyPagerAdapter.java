/*
 * PagerAdapter over a fixed list of prebuilt views: each page is the list's view at that index,
 * attached to the pager when instantiated and detached when destroyed. The view itself is returned
 * as the page key.
 */
package com.renrezo.bibf.view.copyright.bookdetail.image;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public MyPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view, so identity is enough to match them.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition( object );
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle( position );
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView( viewList.get( position ) );
        return viewList.get( position );
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list after removal, so scrolling back attaches the same view, with
        // its loaded image, again.
        container.removeView( viewList.get( position ) );
    }
}
