/*
 * Shows the strength-test detail screen for a muscle group. onCreate reads a title and a list of
 * selected groups from the launching intent, binds and styles the toolbar, writes the header, and
 * builds a two-page ViewPager with a dot indicator. The list goes into the static selectedGroups
 * field, and each page fragment reads its first element when that fragment builds its view. The
 * field therefore has to be set before the pager creates its pages. Pressing the up arrow closes
 * the screen with a slide animation.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CountProvider;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class FichaTestFuerza extends TgBaseActivity
{

    /**
     * Static so the page fragments can read it without holding the activity. It holds whatever the
     * intent carried under "ListGrupoMSelect" and is null if that extra is absent. The fragments
     * cast only element 0, to Model_TestFuerza.
     */
    public static ArrayList selectedGroups;
    /**
     * The length of this array sets the page count to 2, and getViewType returns the entry at the
     * page index, so the array and getItem's cases must stay the same size.
     */
    private static final int[] tabIcons = {
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };
    private Context context;
    private Typeface typeface;
    private TextView titleView;
    /**
     * Comes from the "TituloGrupoMuscular" extra. If it is missing, setupHeader throws when it
     * uppercases the value, and its catch also skips building the pager.
     */
    private String grupoMuscularTitulo;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test_fuerza);

        // Any exception here is logged and the remaining steps are skipped. The activity still
        // shows whatever was set up before the failure.
        try {
            context = getApplicationContext();
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            grupoMuscularTitulo = getIntent().getStringExtra("TituloGrupoMuscular");
            // Assigned before setupHeader builds the pager, because the fragments created by the
            // pager read this static field in onCreateView.
            selectedGroups = getIntent().getParcelableArrayListExtra("ListGrupoMSelect");

            // Binding must come before setupToolbar, which dereferences the bound toolbar.
            ButterKnife.bind(this, this);
            setupToolbar();
            setupHeader();
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    /**
     * Styles the framework action bar from getActionBar(), not the support toolbar. It finds the
     * platform title view by the system identifier "action_bar_title", colors it and applies the
     * font, then sets the title, a transparent icon, a background and the up arrow.
     */
    private void configureActionBar()
    {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView yourTextView = (TextView) findViewById(titleId);
        yourTextView.setTextColor(getResources().getColor(R.color.t_Cabecera));

        AppUtils.applyTradeGothic(context, yourTextView);

        String title_cabecera = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title_cabecera);

        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));

        //To show back button in actionbar
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void setupToolbar()
    {
        // The visible title is a custom TextView inside the toolbar. Setting the toolbar's own
        // title to empty keeps two titles from appearing.
        TextView title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        String title_toolbar = getResources().getString(R.string.txt_cabecera_salud);
        title.setText(title_toolbar.toUpperCase());
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        //Set empty title
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // After setSupportActionBar, this returns the wrapper around the toolbar. The null check
        // means a missing action bar just leaves out the back arrow.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // A tap on this indicator reaches onOptionsItemSelected as android.R.id.home.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupHeader()
    {
        try {
            titleView = (TextView) findViewById(R.id.txt_cabecera);
            titleView.setTypeface(typeface, Typeface.ITALIC);
            titleView.setText(grupoMuscularTitulo.toUpperCase());

            // The pager is built only if the header succeeded. An exception above leaves the pager
            // without an adapter.
            setupViewPager();
        } catch (Exception e) {
            Log.e( "tg-android", "Generic exception", e );
        }
    }

    private void setupViewPager()
    {
        // FragmentPagerAdapter keeps the page fragments in the activity's fragment manager once it
        // creates them, so both pages stay in memory.
        FichaPagerAdapter fichaPagerAdapter = new FichaPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(fichaPagerAdapter);

        CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
    }

    //region FichaPagerAdapter class
    class FichaPagerAdapter extends FragmentPagerAdapter implements CountProvider
    {
        public FichaPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        /**
         * Page 0 is the weight table and page 1 the repetitions table. getCount returns 2, so the
         * null default is not reached during normal paging.
         */
        @Override
        public Fragment getItem(int position)
        {
            switch (position) {
                case 0:
                    return new FragmentTabTablaPeso();
                case 1:
                    return new FragmentTabTablaRepeticiones();
                default:
                    return null;
            }
        }

        /**
         * Returns the drawable id for the page. An index of 2 or more throws
         * ArrayIndexOutOfBoundsException.
         */
        @Override
        public int getViewType(int position)
        {
            return (tabIcons[position]);
        }

        @Override
        public int getCount()
        {
            return (tabIcons.length);
        }
    }
    //endregion

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch ( item.getItemId())
        {
            case android.R.id.home:
                finish();
                // Called right after finish() so that right_in/right_out replace the default
                // closing transition. Returning true marks the event as handled.
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

}
