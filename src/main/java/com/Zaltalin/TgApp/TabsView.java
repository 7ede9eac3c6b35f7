/*
 * Tabbed screen contract: bind views, create the tab fragments and place them in a ViewPager, load
 * icons, and tint each tab's icon as its selection changes.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

public interface TabsView {
    void loadTabIcons();

    void tintSelectedTabIcon(TabLayout.Tab tab);

    void bindViews(View view);

    void setupPager(ViewPager pager, ArrayList<Fragment> fragments);

    void createTabFragments();

    void tintUnselectedTabIcon(TabLayout.Tab tab);
}
