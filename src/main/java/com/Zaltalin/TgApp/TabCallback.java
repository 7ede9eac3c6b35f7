/*
 * Tab screen operations: bind views, tint tabs as they become selected or unselected, react to tab
 * selection changes, and set up the pager and tab icons.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

public interface TabCallback {
    void tintUnselectedTab(TabLayout.Tab tab);

    void onTabReselected(TabLayout.Tab tab);

    void onTabUnselected(TabLayout.Tab tab);

    void bindViews(View view);

    void tintSelectedTab(TabLayout.Tab tab);

    /**
     * Each tab set-up method takes a visibility flag and the screen's arguments.
     */
    void setupPager(boolean visible, Bundle args);

    void setTabIcons(boolean visible, Bundle args);

    void loadTabIcons(boolean visible, Bundle args);

    void onTabSelected(TabLayout.Tab tab);
}
