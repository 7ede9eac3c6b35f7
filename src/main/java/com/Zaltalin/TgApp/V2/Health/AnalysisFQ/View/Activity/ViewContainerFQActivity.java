/*
 * Screen that pages between a graph fragment and an analysis fragment, with a circle indicator
 * tracking the current page. onCreate inflates the layout, gives a LifecycleHolder this activity
 * as its ViewLifecycleTarget, and calls setUpViews. The target callbacks bindViews and setupPager
 * fill the view fields and attach the pager adapter. The same holder is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.AnalysisFQFragment;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.GraphicFitquessFragment;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.ViewLifecycle;
import com.Zaltalin.TgApp.LifecycleHolder;
import com.Zaltalin.TgApp.ViewLifecycleTarget;
import com.proyecto.mygofit.R;

public class ViewContainerFQActivity extends TgBaseActivity implements ViewLifecycleTarget {

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.indicator)  CirclePageIndicator indicator;
    @BindView(R.id.pg_sync) ProgressBar pg_sync;

    /**
     * Holds one entry per page: its length is the page count (2), and getViewType returns the
     * entry for a position. Both pages use the same drawable.
     */
    private static final int[] tabIcons = {
            R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios
    };

    private ViewLifecycle presenter;

    /**
     * Launches this screen from any Context; no extras are passed.
     */
    public static void start(Context context){
        Intent i = new Intent(context, ViewContainerFQActivity.class);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the presenter runs its setup, because binding looks the
        // views up in this layout.
        setContentView(R.layout.activity_view_container_fitquess);
        this.presenter = new LifecycleHolder(this);
        this.presenter.setUpViews();
    }

    @Override
    public void bindViews() {

        // Fills viewPager, indicator and pg_sync through the generated
        // ViewContainerFQActivity_ViewBinding, using the window's views as the root.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setupPager() {

        // This needs viewPager and indicator, so it must run after bindViews has bound them.
        ViewContainerFQActivity.FitquessPagerAdapter sectionsPagerAdapter =
                new ViewContainerFQActivity.FitquessPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionsPagerAdapter);
        indicator.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        boolean status = false;

        // Home finishes the screen and reports the item as handled; other items go to the base
        // class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
                break;
        }
        return status;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, and any exception from finish is logged instead of
        // propagating.
        try {
            finish();
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {

        // The presenter is released before super.onDestroy so it stops calling back into this
        // activity.
        this.presenter.release();
        super.onDestroy();
    }

    class FitquessPagerAdapter extends FragmentPagerAdapter implements CountProvider {

        public FitquessPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Positions 0 and 1 map to the two pages. Other positions return null, and getCount
            // (2) keeps them from being requested.
            switch (position) {
                case 0:
                    return new GraphicFitquessFragment();
                case 1:
                    return new AnalysisFQFragment();
            }
            return null;
        }

        @Override
        public int getViewType(int position) {
            // A position outside the range of tabIcons throws ArrayIndexOutOfBoundsException.
            return tabIcons[position];
        }

        @Override
        public int getCount() {
            return tabIcons.length;
        }
    }
}
