/*
 * Lifecycle that InfoViewPagerPresenter implements: start loads, and destroy releases.
 */
package com.Zaltalin.TgApp;

public interface InfoViewPagerView {
    void start();

    void destroy();
}
