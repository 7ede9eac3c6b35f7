/*
 * Reads the test number and title from the intent into static fields, then sets up the toolbar and
 * a header title. It fills a ViewPager with two fragments and links it to a circle indicator. The
 * adapter creates the fragments with no arguments, so onCreate must set the statics before the
 * adapter is attached. The toolbar's back arrow finishes the screen with a slide-out animation.
 */
package com.Zaltalin.TgApp.Salud;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

/**
 * Screen of one generic health test (Cooper, flexibility, Rockport, measurements, strength, blood
 * pressure, VO2): a two-page pager with the graph and the dated data. SaludFragment has already
 * stored each test list in SharedPreferences; the pages read it back by the static test number.
 */
public class FichaTest extends TgBaseActivity {

    /**
     * Static so the tab fragments can read them without a reference to this activity; set from
     * the launching intent ("NumTestSeleccionado", "TituloTest").
     */
    public static int testType;
    /**
     * onCreate sets this to the same number as testType.
     */
    public static int selectedTest;
    /**
     * Null when the intent has no "TituloTest" extra; onCreate then shows an empty header title.
     */
    public static String testTitle;
    /**
     * One entry per pager page: its length gives getCount (2), and each entry is returned as that
     * page's view type. Both entries are the same drawable.
     */
    private static final int[] tabIcons = {
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test);
        // Defaults to 0 when the extra is missing. Being static, the value outlives this activity
        // until the next FichaTest overwrites it.
        testType = getIntent().getIntExtra("NumTestSeleccionado", 0);
        selectedTest = testType;
        testTitle = getIntent().getStringExtra("TituloTest");
        // Binding must come before setupToolbar, which uses the bound toolbar field; until then
        // the field is null.
        ButterKnife.bind(this, this);
        setupToolbar();

        // The layout's progress bar is hidden at once, since this screen starts no load of its
        // own.
        findViewById(R.id.progressBar_CargaDatos).setVisibility(View.INVISIBLE);
        TextView titleView = (TextView) findViewById(R.id.txt_titulo_test);
        // The null check keeps toUpperCase from throwing when there is no title.
        titleView.setText(testTitle == null ? "" : testTitle.toUpperCase());
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tradegothicltstd_bdcn20.otf"), Typeface.ITALIC);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TestTabsAdapter(getSupportFragmentManager()));
        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    private void setupToolbar() {
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, toolbarTitle);
        toolbarTitle.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        toolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clears the default toolbar title so that only the custom title TextView shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // overridePendingTransition right after finish makes the exit use the slide-out
            // animation instead of the default.
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Page 0 is the graph, page 1 the dated data.
     */
    class TestTabsAdapter extends FragmentPagerAdapter implements CountProvider {

        TestTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 gives the data page; with getCount at 2, only positions 0
            // and 1 occur.
            return position == 0 ? new Fragment_Salud_Grafica() : new Fragment_Salud_Datos();
        }

        @Override
        public int getViewType(int position) {
            // Returns the page's drawable id from tabIcons, as the CountProvider contract asks.
            return tabIcons[position];
        }

        @Override
        public int getCount() {
            return tabIcons.length;
        }
    }
}
