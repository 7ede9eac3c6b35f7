/*
 * Contract for a screen built around a ViewPager with a TabLayout. It covers creating and binding
 * the view, setting tab titles and icons, marking and tinting tabs as selection changes, and
 * reacting to resume and pause.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interfaz para la gestión de la vista con pestañas.
 */
public interface TabViewController
{
    // ---------------------------------------------------- METHODS ----------------------------------------------------
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup);
    void bindView(View view);
    void onViewReady();
    void startFitSync();

    void attachPager(ViewPager pager);
    void setTabIcons();
    void setupTabTitles();
    void loadTabIcons();

    void markTabSelected(TabLayout.Tab tab);
    void markTabUnselected(TabLayout.Tab tab);
    void tintTabIcon(TabLayout.Tab tab, int tabColor);
    void onTabUnselectedAt(TabLayout.Tab tab, int position);

    void onResume();
    void onPause();
}
