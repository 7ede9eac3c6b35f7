/*
 * Follows a ViewPager's page changes, binds to a pager (optionally at a start page), passes on a
 * listener, and refreshes.
 */
package com.Zaltalin.TgApp;

import android.support.v4.view.ViewPager;

public interface PagerController extends ViewPager.OnPageChangeListener {

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void refresh();
}
