/*
 * Shows TabMenuInicialPremios and TabListadoInicialPremios as two pages of a ViewPager linked to a
 * CustomTabLayout, and logs a view event when created. onCreateView binds the views, prepares the
 * tinted tab icons and then builds the pager, an order the last step depends on because it reads
 * both the bound views and the icons. Selecting a tab moves the pager and tints its icon with the
 * title color, deselecting tints it with the subtitle color, and the nested adapter serves the
 * pages from a fixed list.
 */
package com.Zaltalin.TgApp;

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

import com.Zaltalin.TgApp.Premios.TabListadoInicialPremios;
import com.Zaltalin.TgApp.Premios.TabMenuInicialPremios;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class PremiosFragment extends Fragment implements  TabLayout.OnTabSelectedListener{

    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Tab icon drawables, built in setupTabIcons and attached in setupViewPager, so that step must
     * run first.
     */
    private Drawable tabIconSelected;
    private Drawable tabIconUnselected;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logged once per fragment creation, not once per view creation.
        ClassApplication.getInstance().logEvent("View_Logros", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_premios, container, false);
        bindViews(view);
        setupTabIcons();
        setupPager();
        return view;
    }

    private void bindViews(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Tab 0 gets one drawable tinted with the title color and tab 1 another tinted with the
     * subtitle color; SRC_ATOP is used here, while later recoloring uses SRC_IN.
     */
    private void setupTabIcons() {
        int colorSelected = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        int colorUnSelected = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tabIconSelected = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_tab_menu_premios);
        tabIconUnselected = ContextCompat.getDrawable(getContext(), R.drawable.perm_group_datos);
        tabIconSelected.setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP);
        tabIconUnselected.setColorFilter(colorUnSelected, PorterDuff.Mode.SRC_ATOP);
    }

    private void setupPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        TabMenuInicialPremios premios = new TabMenuInicialPremios();
        TabListadoInicialPremios datosPersonales = new TabListadoInicialPremios();

        fragments.add(premios);
        fragments.add(datosPersonales);

        setupViewPager(pager, fragments);
    }

    /**
     * Only adapter creation and tab linking are guarded; the icon and listener steps after the
     * catch still run and need tabs at positions 0 and 1.
     */
    private void setupViewPager(ViewPager viewPager, ArrayList<Fragment> fragments) {
        try {
            PremiosPagerAdapter adapter = new PremiosPagerAdapter(
                    getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            tabs.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        tabs.getTabAt(0).setIcon(tabIconSelected);
        tabs.getTabAt(1).setIcon(tabIconUnselected);
        // Registered after setupWithViewPager, so the initial selection of tab 0 does not pass
        // through onTabSelected; its starting color comes from setupTabIcons.
        tabs.addOnTabSelectedListener(this);
    }

    /**
     * Recolors whichever drawable the tab already holds, so the tab must have an icon, which
     * setupViewPager gives both tabs.
     */
    private void tintSelectedTab(TabLayout.Tab tab) {
        int colorSelected = ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
        tab.getIcon().setColorFilter(colorSelected, PorterDuff.Mode.SRC_IN);
    }

    private void tintUnselectedTab(TabLayout.Tab tab) {
        int colorUnselected = ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
        tab.getIcon().setColorFilter(colorUnselected, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index before tinting, e.g. tapping tab 1 shows
        // TabListadoInicialPremios.
        pager.setCurrentItem(tab.getPosition());
        tintSelectedTab(tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tintUnselectedTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings, nulling tabs and pager, before the superclass tears
        // down the view.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Sets the support Fragment's private mChildFragmentManager field to null by
            // reflection after detaching; a missing or inaccessible field is rethrown unchecked,
            // failing the detach.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Serves the fragments in list order; getCount is the list size, two here, and getViewType
     * from CountProvider also returns the list size for every position.
     */
    public class PremiosPagerAdapter extends FragmentStatePagerAdapter implements CountProvider{

        private ArrayList<Fragment> fragments;

        public PremiosPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getViewType(int position) {
            return fragments.size();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
