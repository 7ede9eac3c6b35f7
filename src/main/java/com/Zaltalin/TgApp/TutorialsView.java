/*
 * The tutorial host view: it builds its pager and can be released.
 */
package com.Zaltalin.TgApp;

/**
 * View of the welcome tutorial host; isStaffLogin sets up its pages.
 */
public interface TutorialsView extends ReleasableView {

    void setupPager();
}
