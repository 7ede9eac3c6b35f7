/*
 * Operations a tabbed screen offers: showing, hiding and refreshing tabs, reacting when a tab is
 * selected or unselected, and attaching a ViewPager and a header view.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public interface TabView2 {

    void showTabs();

    void onTabSelected2(TabLayout.Tab tab);

    void setPager(ViewPager weekPager);

    void hideTabs();

    void onTabUnselected2(TabLayout.Tab tab);

    void refreshTabs();

    void setHeaderView(View headerView);
}
