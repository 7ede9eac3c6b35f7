/*
 * Lifecycle calls for the pager presenter: start loading, then release.
 */
package com.Zaltalin.TgApp;

public interface ViewPagerContract {
    void start();

    void release();
}
