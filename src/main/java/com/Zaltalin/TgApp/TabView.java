/*
 * Contract of a tabbed screen: bind its views, build the pager and the tab labels, and restyle the
 * tabs as the selection moves between them.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Tab host with a pager: binds its views, sets up the pager and tab texts, and reacts to tab
 * changes. setUpPager is what its presenter calls to set the pager up.
 */
public interface TabView {

    void bindViews(View view);

    void setUpPager();

    void setPager(ViewPager viewPager);

    void setTabTexts();

    void onTabPosition(TabLayout.Tab tab, int position);

    void styleSelectedTab(TabLayout.Tab tab);

    void styleUnselectedTab(TabLayout.Tab tab);
}
