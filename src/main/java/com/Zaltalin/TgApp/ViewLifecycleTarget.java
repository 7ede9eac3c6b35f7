/*
 * Target whose views LifecycleHolder binds first and whose pager it then sets up.
 */
package com.Zaltalin.TgApp;

public interface ViewLifecycleTarget {
    void bindViews();
    void setupPager();
}
