/*
 * Builds a four-page staff points screen: a ViewPager holding summary, menu options, rewards and
 * history fragments, joined to a CustomTabLayout that shows one tinted icon per tab. onCreateView
 * binds views, stores the pager in a static field, builds the icons and then creates the pages,
 * and setupPager attaches the adapter, tabs, icons and this tab listener. Selecting a tab moves
 * the pager and tints its icon as selected, and leaving a tab tints it as unselected. On teardown
 * the bindings are released, the static pager is cleared if it still belongs to this view, and
 * onDetach nulls the child fragment manager by reflection.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment.TabHistoryFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment.TabMenuOptionsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment.TabRewardsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment.TabSummaryPointsFragment;
import com.Zaltalin.TgApp.TabsView;
import com.Zaltalin.TgApp.CountProvider;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class StaffPointsFragment extends Fragment
        implements TabLayout.OnTabSelectedListener, TabsView {

    /**
     * Static, so each new view overwrites it; onDestroyView clears it only when it still points at
     * this instance's pager, which keeps a newer instance's pager intact.
     */
    public static ViewPager viewPager;

    // Bind
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    /**
     * Kept so onDestroyView can release the ButterKnife bindings.
     */
    private Unbinder unbinder;

    /**
     * Built in loadTabIcons and attached to tabs in setupPager, so they must exist before
     * createTabFragments runs.
     */
    private Drawable summaryIcon, menuOptionsIcon, rewardsIcon, historyIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout
        View view = inflater.inflate(R.layout.fragment_member_points_loyalti, container, false);

        // tabs is needed by setupPager, so binding must precede page creation; a bind failure is
        // only logged.
        bindViews(view);      // Bind ButterKnife

        viewPager = (ViewPager) view.findViewById(R.id.pager);
        // The icons must be built before createTabFragments, because setupPager attaches them to the tabs.
        loadTabIcons();
        createTabFragments();

        return view;
    }

    @Override
    public void bindViews(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadTabIcons() {
        // The selected tab uses bg_title_dark_gray and the others bg_subtitle_dark_gray, the same
        // pair the tint methods apply later.
        int iconSelected = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int iconUnSelected = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        // Tab 1
        summaryIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_summary_tab_points);
        // Tab 2
        menuOptionsIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_options_tab_points);
        // Tab 3
        rewardsIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_cup_tab_points);
        // Tab 4
        historyIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_history_tab_points);

        // The first tab starts tinted as selected because the pager opens on page 0; the other
        // three start unselected.
        summaryIcon.setColorFilter(iconSelected, PorterDuff.Mode.SRC_ATOP);
        menuOptionsIcon.setColorFilter(iconUnSelected, PorterDuff.Mode.SRC_ATOP);
        rewardsIcon.setColorFilter(iconUnSelected, PorterDuff.Mode.SRC_ATOP);
        historyIcon.setColorFilter(iconUnSelected, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void createTabFragments() {
        ArrayList<Fragment> listFragments = new ArrayList<>();

        TabSummaryPointsFragment summaryFragment = new TabSummaryPointsFragment();
        TabMenuOptionsFragment menuOptionsFragment = new TabMenuOptionsFragment();
        TabRewardsFragment rewardsFragment = new TabRewardsFragment();
        TabHistoryFragment historyFragment = new TabHistoryFragment();

        // Insertion order fixes page positions 0 to 3, which must match the icon indexes used in
        // setupPager.
        listFragments.add(summaryFragment);
        listFragments.add(menuOptionsFragment);
        listFragments.add(rewardsFragment);
        listFragments.add(historyFragment);

        setupPager(viewPager, listFragments);
    }

    @Override
    public void setupPager(ViewPager viewPager, ArrayList<Fragment> list) {
        // ViewPager
        try {
            // The child fragment manager is used because the pages are nested inside this
            // fragment; errors here are logged, and the icon steps below still run.
            viewPager.setAdapter(new StaffPagerAdapter(getChildFragmentManager(), list));
            // Tabs are created from the adapter's page count, so getTabAt(0) through getTabAt(3)
            // exist only because four fragments were supplied.
            tabs.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        tabs.getTabAt(0).setIcon(summaryIcon);
        tabs.getTabAt(1).setIcon(menuOptionsIcon);
        tabs.getTabAt(2).setIcon(rewardsIcon);
        tabs.getTabAt(3).setIcon(historyIcon);

        // Registered last, so from here on every tab change drives the pager position and the icon
        // tint.
        tabs.addOnTabSelectedListener(this);
    }

    /**
     * Pager adapter over a fixed list of page fragments in tab order; getCount is the list size, 4
     * here.
     */
    public class StaffPagerAdapter extends FragmentPagerAdapter implements CountProvider {

        private ArrayList<Fragment> fragments;

        /*Constructor*/
        public StaffPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getViewType(int position) {
            // Returns the list size for every position, e.g. 4 for position 0 or 3, not a per-page
            // value.
            return fragments.size();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions and page indexes are the same because tabs were generated from this
        // pager's adapter.
        viewPager.setCurrentItem(tab.getPosition());
        tintSelectedTabIcon(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tintUnselectedTabIcon(tab);
    }

    @Override
    public void tintSelectedTabIcon(TabLayout.Tab tab) {
        int iconSelected = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        // Tints the drawable set on the tab in setupPager; SRC_IN keeps the icon's shape and
        // replaces its color.
        tab.getIcon().setColorFilter(iconSelected, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void tintUnselectedTabIcon(TabLayout.Tab tab) {
        int iconUnSelected = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(iconUnSelected, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onDestroyView() {
        // Nulls tabs; a repeated unbind would throw, so this must run once per created view.
        unbinder.unbind();
        // getView() still returns the view before super.onDestroyView(), so the identity check
        // tells whether the static pager is this view's own.
        if (getView() != null && viewPager == getView().findViewById(R.id.pager)) {
            viewPager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Reaches the support Fragment's private child manager field; if the field is missing
            // or inaccessible, detaching fails with a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // With the field null, a later getChildFragmentManager() call builds a new child
            // manager instead of reusing the one tied to the old attachment.
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
