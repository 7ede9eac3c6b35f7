/*
 * Setup runs through view binding, tab icons, fragments and the pager. tintSelectedIcon and
 * tintUnselectedIcon each take the tab whose state changed.
 */
package com.Zaltalin.TgApp;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * Contract of the member points screen: its four tabs in a pager, with tinted tab icons.
 */
public interface MemberPointsView {
    void bindViews(View view);

    void initTabIcons();

    void createTabFragments();

    void setupViewPager(ViewPager viewPager, ArrayList<Fragment> fragmentList);

    void tintSelectedIcon(TabLayout.Tab tab);

    void tintUnselectedIcon(TabLayout.Tab tab);
}
