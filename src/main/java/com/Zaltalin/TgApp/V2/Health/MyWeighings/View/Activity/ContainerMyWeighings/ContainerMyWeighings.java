/*
 * Hosts the weighings screen as a tabbed pager whose set of pages depends on the origin extra:
 * either three pages (current weighing, graph, history) or two (graph, history). onCreate reads
 * the title and origin extras. It stores the title in the BODY_COMPOSITION preferences, where
 * ContainerWeighingsHistory later reads it, and hands the origin to a WeighingTabPresenter built
 * with this activity as its view. The tab index fields and pageCount are shared state: the setup
 * methods assign them before installing an adapter, and the adapters, the icon and title methods
 * and the navigation methods all read them.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings.TabMyWeighingsFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph.TabGraphMyWeighingsFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.WeighingTabPresenter;
import com.Zaltalin.TgApp.WeighingTabContract;
import com.Zaltalin.TgApp.MyWeighingsView;
import com.proyecto.mygofit.R;

public class ContainerMyWeighings extends TgBaseActivity implements TabLayout.OnTabSelectedListener, MyWeighingsView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    CustomTabLayout tabs;
    @BindView(R.id.view)
    CoordinatorLayout view;
    /**
     * Used both as the intent extra key for the title and as the SharedPreferences file name;
     * ContainerWeighingsHistory reads that file by the same literal.
     */
    private static String bodyCompositionKey = "BODY_COMPOSITION";
    private static String originKey = "ORIGIN_KEY";
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * These empty-string defaults stay in place when the intent has no extras, because the
     * exception raised in onCreate is caught before either field is assigned.
     */
    private String title = "";
    private String origin = "";

    /**
     * Filled by loadTabIcons; setTabIcons applies them to the tabs and tintTab recolors the tab's
     * current icon, so both need these set first.
     */
    private Drawable myWeighingsIcon;
    private Drawable graphIcon;
    private Drawable historyIcon;

    private Unbinder unbinder;
    private WeighingTabContract presenter;

    /**
     * Map each logical page to its tab position for the active layout: 0, 1, 2 with all tabs, or
     * graph 0 and history 1 without the first page; pageCount is what both adapters report from
     * getCount.
     */
    private int firstTabIndex;
    private int secondTabIndex;
    private int thirdTabIndex;
    private int pageCount;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_weighings_v2);

        Bundle extras = getIntent().getExtras();

        // If getExtras returns null, the first getString throws and the catch logs it, so title
        // and origin keep their empty defaults and the presenter still gets a non-null origin.
        try {
            this.title = extras.getString(bodyCompositionKey);
            this.origin = extras.getString(originKey);
            saveTitle(title);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        // The presenter keeps this activity as its view; loadTab receives the origin read above,
        // so it has to run after the extras are parsed.
        presenter = new WeighingTabPresenter(this);
        presenter.loadTab(origin);
    }



    /**
     * commit writes synchronously, so the title is stored before a history screen opened from here
     * reads it in getSavedTitle.
     */
    private void saveTitle(String title) {
        SharedPreferences.Editor editor = getSharedPreferences(bodyCompositionKey, MODE_PRIVATE).edit();
        editor.putString("TITLE_BODY_COMPOSITION", title);
        editor.commit();

    }

    /**
     * The custom TextView inside the toolbar shows the title in upper case, and the toolbar's own
     * title is blanked so only one title shows; for example a title of "Mis pesajes" is displayed
     * as "MIS PESAJES".
     */
    @Override public void setupToolbar() {
        TextView tv = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tv);
        tv.setText(title.toUpperCase());
        tv.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void bindViews() {
        ButterKnife.bind(this, this);
    }

    @Override public void applyStyles() {

        ActivityUtils.styleActivity(this);
        ViewStyler.styleView(this.view);
    }

    /**
     * pageCount is set before setAdapter because the adapter's getCount reads it once the adapter
     * is attached. setupWithViewPager then creates one tab per page, and those tabs must exist
     * before setTabIcons looks them up by index.
     */
    @Override public void setupAllTabs() {
        firstTabIndex = 0;
        secondTabIndex = 1;
        thirdTabIndex = 2;
        pageCount = 3;

        MyWeighingsPagerAdapter myWeighingsPagerAdapter = new MyWeighingsPagerAdapter(getSupportFragmentManager());
        this.pager.setAdapter(myWeighingsPagerAdapter);
        this.tabs.setupWithViewPager(this.pager);
        this.tabs.addOnTabSelectedListener(this);

        setTabIcons();
    }

    /**
     * Two-page variant: the graph and history pages move to positions 0 and 1 and pageCount drops
     * to 2, so showHistoryTab targets position 1 here instead of 2.
     */
    @Override public void setupGraphAndHistoryTabs() {
        secondTabIndex = 0;
        thirdTabIndex = 1;
        pageCount = 2;

        GraphHistoryPagerAdapter graphHistoryPagerAdapter = new GraphHistoryPagerAdapter(getSupportFragmentManager());
        this.pager.setAdapter(graphHistoryPagerAdapter);
        this.tabs.setupWithViewPager(this.pager);
        this.tabs.addOnTabSelectedListener(this);

        setTabIcons();
    }

    @Override public void setTabIcons() {
        this.tabs.getTabAt(this.firstTabIndex).setIcon(this.myWeighingsIcon);
        this.tabs.getTabAt(this.secondTabIndex).setIcon(this.graphIcon);
        this.tabs.getTabAt(this.thirdTabIndex).setIcon(this.historyIcon);
    }

    /**
     * Uses the same index fields as setTabIcons, so it only works after a tab setup has created
     * the tabs.
     */
    @Override public void setTabTitles() {
        this.tabs.getTabAt(this.firstTabIndex).setText("MI PESAJE");
        this.tabs.getTabAt(this.secondTabIndex).setText("GRAFICO MIS PESAJES");
        this.tabs.getTabAt(this.thirdTabIndex).setText("HISTORIAL MIS PESAJES");
    }

    /**
     * The first icon starts in the selected color and the other two in the default color, matching
     * a pager that opens on its first page; tintSelectedTab and tintUnselectedTab later swap
     * between the same two colors.
     */
    @Override public void loadTabIcons() {
        int colorSelected = ContextCompat.getColor(this, R.color.bg_title_dark_gray);
        int colorDefault = ContextCompat.getColor(this, R.color.bg_subtitle_dark_gray);
        this.myWeighingsIcon = ContextCompat.getDrawable(this, R.drawable.ic_weight);
        this.graphIcon = ContextCompat.getDrawable(this, R.drawable.ic_graph_my_weighings);
        this.historyIcon = ContextCompat.getDrawable(this, R.drawable.ic_weighgins_history);
        this.myWeighingsIcon.setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP);
        this.graphIcon.setColorFilter(colorDefault, PorterDuff.Mode.SRC_ATOP);
        this.historyIcon.setColorFilter(colorDefault, PorterDuff.Mode.SRC_ATOP);
    }

    @Override public void tintSelectedTab(TabLayout.Tab tab) {
        int colorSelected = ContextCompat.getColor(this, R.color.bg_title_dark_gray);
        tintTab(tab, colorSelected);
    }

    @Override public void tintUnselectedTab(TabLayout.Tab tab) {
        int colorDefault = ContextCompat.getColor(this, R.color.bg_subtitle_dark_gray);
        tintTab(tab, colorDefault);
    }

    /**
     * Needs the tab's icon to have been set already, since getIcon returns null for a tab without
     * one.
     */
    @Override public void tintTab(TabLayout.Tab tab, int color) {
        tab.getIcon().setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override public void tintTabText(TabLayout.Tab tab, int color) {

    }

    /**
     * Positions are pager indices, so in the two-page layout 0 means the graph page.
     */
    @Override public void showPage(int position) {
        this.pager.setCurrentItem(position);
    }

    @Override public void showHistoryTab() {
        this.pager.setCurrentItem(this.thirdTabIndex);
    }

    /**
     * Keeps the pager in step with the tapped tab and recolors that tab's icon; the previously
     * selected tab is recolored through onTabUnselected.
     */
    @Override public void onTabSelected(TabLayout.Tab tab) {
        this.pager.setCurrentItem(tab.getPosition());
        tintSelectedTab(tab);
    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        tintUnselectedTab(tab);
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Closes the screen with finish instead of the default back handling, and logs any exception
     * instead of letting it propagate.
     */
    @Override public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * presenter is always non-null here because onCreate constructs it even when the extras are
     * missing.
     */
    @Override public void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Declared as an inner class so getCount can read the activity's pageCount.
     * FragmentStatePagerAdapter calls getItem for each page it needs, and each call returns a new
     * fragment instance.
     */
    public class MyWeighingsPagerAdapter extends FragmentStatePagerAdapter {

        public MyWeighingsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 2 fall through to null; getCount keeps the pager inside that
            // range while pageCount is 3.
            switch (position) {
                case 0:
                    return new TabMyWeighingsFragment();
                case 1:
                    return new TabGraphMyWeighingsFragment();
                case 2:
                    return new TabWeighingsHistory();
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    /**
     * Adapter for the two-page layout, installed by setupGraphAndHistoryTabs; like the three-page
     * adapter it returns new fragments and reads its count from pageCount, which is 2 in that
     * layout.
     */
    public class GraphHistoryPagerAdapter extends FragmentStatePagerAdapter {

        public GraphHistoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new TabGraphMyWeighingsFragment();
                case 1:
                    return new TabWeighingsHistory();
            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
