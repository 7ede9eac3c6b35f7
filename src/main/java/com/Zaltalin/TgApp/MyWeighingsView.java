/*
 * Steps the tab presenter calls on the weighings screen: binding views, toolbar and styles,
 * building all tabs or only graph and history, tinting selected and unselected tabs, and switching
 * pages.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;

/**
 * The weighings container screen: its tabs (my weighing, graph, history) as the tab presenter
 * sets them up.
 */
public interface MyWeighingsView {
    void bindViews();
    void setupToolbar();
    void applyStyles();
    void loadTabIcons();
    void setupAllTabs();
    void setupGraphAndHistoryTabs();
    void setTabIcons();
    void setTabTitles();
    void tintSelectedTab(TabLayout.Tab tab);
    void tintUnselectedTab(TabLayout.Tab tab);
    void tintTab(TabLayout.Tab tab, int color);
    void tintTabText(TabLayout.Tab tab, int color);
    void showPage(int position);
    void showHistoryTab();
}
