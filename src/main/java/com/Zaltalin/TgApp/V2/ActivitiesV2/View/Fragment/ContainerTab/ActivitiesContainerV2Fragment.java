/*
 * Hosts a ViewPager and a CustomTabLayout whose pages and icons a SignalRConnectPresenter sets up
 * through the TabCallback methods. The same origin and statusFav tests appear in setupPager,
 * loadTabIcons and setTabIcons, so changing which tabs exist means changing all three together.
 * Selecting a tab moves the pager and re-tints icons, dark for the selected tab and light for the
 * one left. On detach the child fragment manager field is cleared by reflection.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.ActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab.FilterActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab.HistoryTabFragment;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.LifecycleContract2;
import com.Zaltalin.TgApp.SignalRConnectPresenter;
import com.Zaltalin.TgApp.TabCallback;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A host for the tabs: activities always, filter unless the origin is custom, and history when
 * statusFav is set. The presenter picks the order of loadTabIcons, setupPager and
 * setTabIcons.
 */
public class ActivitiesContainerV2Fragment extends Fragment implements TabLayout.OnTabSelectedListener, TabCallback {
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    /**
     * Static, so every instance shares it and it holds the pager from whichever instance last ran
     * onCreateView; it is assigned before the presenter exists, so setupPager finds it set.
     */
    public static ViewPager viewPager;
    private Unbinder unbinder;

    private Drawable tabIconActivity;
    private Drawable tabIconFilter;
    private Drawable tabIconHistory;

    private LifecycleContract2 presenter;

    public ActivitiesContainerV2Fragment() {
    }

    /**
     * Pages come from the fragments list in insertion order and getCount is its size, so tabs
     * follow the order of addFragment calls.
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter implements CountProvider {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private Fragment currentFragment;
        /**
         * Sized 2 without statusFav and 3 with it, regardless of how many fragments are added;
         * getViewType reads it directly, so a position at or past that length throws
         * ArrayIndexOutOfBoundsException.
         */
        private int[] tabTypes;
        private Bundle arguments;

        public TabPagerAdapter(FragmentManager fm, boolean statusFav, Bundle arguments) {
            super(fm);
            this.arguments = arguments;

            if (!statusFav) {
                tabTypes = new int[2];
            } else {
                tabTypes = new int[3];
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one and gives every page the same
            // arguments Bundle object; currentFragment only records the last page requested.
            currentFragment = fragments.get(position);
            currentFragment.setArguments(arguments);
            return currentFragment;
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getViewType(int position) {
            return tabTypes[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activities_v2, container, false);

        viewPager = (ViewPager) view.findViewById(R.id.pager);

        // The origin key must be present in these arguments, because setupPager, loadTabIcons and
        // setTabIcons call equals on its value directly.
        presenter = new SignalRConnectPresenter(this,getArguments());
        presenter.onViewCreated(view, getArguments());

        return view;
    }

    @Override
    public void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    // tab1: actividades, tab2: filtros, tab3: historial
    @Override
    public void setupPager(boolean statusFav, Bundle arguments) {

        // Example: a non-custom origin with statusFav true gives three pages, activities, filter
        // and history; a custom origin gives only the activities page whatever statusFav is.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), statusFav, arguments);

        adapter.addFragment(new ActivitiesTabFragment(), getResources().getString(R.string.txt_activities_option).toUpperCase());
        if (!arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
            adapter.addFragment(new FilterActivitiesTabFragment(), getResources().getString(R.string.txt_filter_view_apply).toUpperCase());
        }
        try {
            if (statusFav && !arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
                adapter.addFragment(new HistoryTabFragment(), getResources().getString(R.string.txt_cabecera_historial_mis_reservas).toUpperCase());
            }
        } catch (Exception e) {
            // If the history check throws, this adds the history tab without looking at statusFav;
            // the icon methods mirror this so a third tab still gets an icon.
            adapter.addFragment(new HistoryTabFragment(), getResources().getString(R.string.txt_cabecera_historial_mis_reservas).toUpperCase());
        }
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, so the getTabAt indices in
        // setTabIcons follow the addFragment order above.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(this);

        // Icons can only be attached once the tabs exist, since getTabAt returns the tabs created
        // by setupWithViewPager.
        setTabIcons(statusFav, arguments);
    }

    @Override
    public void setTabIcons(boolean statusFav, Bundle arguments) {

        // This uses the icons loaded in loadTabIcons, so it must run after loadTabIcons or the
        // icons are null.
        tabs.getTabAt(0).setIcon(tabIconActivity);
        if (!arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
            tabs.getTabAt(1).setIcon(tabIconFilter);
        }
        try {
            if (statusFav && !arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
                tabs.getTabAt(2).setIcon(tabIconHistory);
            }
        } catch (Exception e) {
            tabs.getTabAt(2).setIcon(tabIconHistory);
        }
    }

    @Override
    public void loadTabIcons(boolean statusFav, Bundle arguments) {

        // These two colors are read again by the tint methods on every tab change.
        int colorDarkDark = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int colorDarkLight = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);

        tabIconActivity = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_activity);
        if (!arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
            tabIconFilter = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_filter);
        }
        try {
            if (statusFav && !arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
                tabIconHistory = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_history);
            }
        } catch (Exception e) {
            tabIconHistory = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_history);
        }

        // The first tab is tinted as selected and the rest as unselected, matching tintSelectedTab and
        // tintUnselectedTab.
        tabIconActivity.setColorFilter(colorDarkDark, PorterDuff.Mode.SRC_ATOP);
        if (!arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
            tabIconFilter.setColorFilter(colorDarkLight, PorterDuff.Mode.SRC_ATOP);
        }
        try {
            if (statusFav && !arguments.getString(HeaderKeys.headerOrigin).equals(HeaderKeys.headerCustom)) {
                tabIconHistory.setColorFilter(colorDarkLight, PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception e) {
            tabIconHistory.setColorFilter(colorDarkLight, PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's page before re-tinting; the tab left behind is
        // lightened separately through onTabUnselected.
        viewPager.setCurrentItem(tab.getPosition());
        tintSelectedTab(tab);
    }

    /**
     * Reselecting leaves both the page and the tints as they are.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void tintSelectedTab(TabLayout.Tab tab) {
        int colorDarkDark = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        setTabIconColor(tab, colorDarkDark);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tintUnselectedTab(tab);
    }

    @Override
    public void tintUnselectedTab(TabLayout.Tab tab) {
        int colorDarkLight = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        setTabIconColor(tab, colorDarkLight);
    }


    private void setTabIconColor(TabLayout.Tab tab, int color) {
        try {
            // SRC_IN recolors the icon with the tint, while loadTabIcons used SRC_ATOP for the
            // first pass; a tab without an icon makes getIcon() return null and the resulting
            // exception is only logged.
            tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // This throws a NullPointerException if bindViews never bound the view.
        unbinder.unbind();
        // The presenter is torn down after the bindings are cleared and before the superclass
        // destroys the view.
        presenter.onDestroy();
        super.onDestroyView();
    }

    // Drops the retained child fragment manager so it is recreated on the next attach
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // The private field is looked up by name on the support Fragment class; if it is
            // absent or inaccessible the failure is rethrown as a RuntimeException, so detaching
            // crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }
}
