/*
 * Extends FragmentStatePagerAdapter so callers can reach the live fragment at a page position:
 * each fragment is recorded by position when instantiated and dropped when the pager destroys it.
 * Subclasses still supply the pages and their count.
 */
package com.Zaltalin.TgApp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Pager adapter
 */

public abstract class CachedFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Contains only currently instantiated fragments, so getFragment returns null for any other
     * position.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public CachedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getFragment(final int position) {
        return fragments.get(position);
    }

}
