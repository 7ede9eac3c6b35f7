/*
 * Shows one achievement not yet reached. onCreate sets up the toolbar and reads the first item of
 * the parcelable list extra. It shows that item's title and stores its description and percentage.
 * Only then does it attach a two-page pager with a circle indicator, so the stored values are in
 * place before any page is built. The home arrow closes the screen with a slide-out animation.
 */
package com.Zaltalin.TgApp.Premios.Logros;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.Premios.Model_ArrayLogros_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * An achievement still in progress ("ListaLogroSelect" extra, one achievement): two pages, the cup
 * filled to its percentage and its description. The pages read the values from the static fields,
 * which are set before the pager is built.
 */
public class Activity_Logro_Progreso extends TgBaseActivity {

    /**
     * Static, so the value outlives this activity instance: if parsing fails it keeps what the
     * last successful screen stored, or 0 on first use.
     */
    public static int logroProgress;
    /**
     * Null until a screen first stores a description; like logroProgress, a failed read leaves the
     * previous screen's text.
     */
    public static String logroDetail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_logro_progreso);
        ClassApplication.getInstance().logEvent("View_Logros_LogroProgreso", null);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvTitle);
        tvTitle.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Failures here are only logged; the pager below is still built, so the pages show
        // whatever the static fields already held.
        try {
            ArrayList<?> selected = getIntent().getParcelableArrayListExtra("ListaLogroSelect");
            Model_ArrayLogros_WS logro = (Model_ArrayLogros_WS) selected.get(0);
            TextView title = (TextView) findViewById(R.id.txt_titulo_logro_progreso);
            AppUtils.applyTradeGothic(this, title);
            title.setText(logro.getTitulo().toUpperCase());
            logroDetail = logro.getDescripcion();
            // The description is stored before this line, so it updates even when parsing fails.
            // "45" gives 45, while "45.5", "" or null throw and are caught below, leaving the old
            // percentage.
            logroProgress = Integer.parseInt(logro.getPorcentaje());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        // Built outside the try so the two pages and the indicator appear even when the extra is
        // missing.
        ViewPager pager = (ViewPager) findViewById(R.id.viewPager_logro);
        pager.setAdapter(new LogroPagerAdapter(getSupportFragmentManager()));
        ((CirclePageIndicator) findViewById(R.id.indicator_logro)).setViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A static nested class, so it holds no reference to the activity.
     */
    private static class LogroPagerAdapter extends FragmentPagerAdapter {
        LogroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the cup page; every other position is the description page, and with
            // getCount at 2 only position 1 reaches it. FragmentPagerAdapter asks for a fragment
            // only when the manager has none for that position yet.
            return position == 0 ? new Fragment_Logro_Copa_Progreso() : new Fragment_Logro_Descripcion();
        }

        @Override
        public int getCount() {
            // Fixed at two, which is also the number of dots the indicator draws.
            return 2;
        }
    }
}
