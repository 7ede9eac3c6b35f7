/*
 * Hosts a fixed four-page tutorial in a portrait activity with no title bar. onCreate inflates the
 * layout, binds the indicator and pager fields, creates a ReleasablePresenter for this view and
 * then builds the pager. TutorialPagerAdapter supplies a new tutorial fragment for each position,
 * and the CirclePageIndicator follows the pager. The presenter is released in onDestroy, before
 * the superclass teardown.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.ReleasableContract;
import com.Zaltalin.TgApp.ReleasablePresenter;
import com.Zaltalin.TgApp.TutorialsView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialHealth;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialLogin;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialTraining;
import com.proyecto.mygofit.R;

public class ContainerTutorials extends TgBaseActivity implements TutorialsView {

    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.viewPager) ViewPager pager;

    private ReleasableContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Android throws if a window feature is requested after content has been set, so both
        // window settings stay above setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_container_tutorials_v2);
        // Binding needs the inflated layout, so it must follow setContentView. The indicator and
        // pager fields stay null until this call, and setupPager below depends on them.
        ButterKnife.bind(this, this);

        presenter = new ReleasablePresenter(this);

        setupPager();
    }

    /**
     * The page count comes from the length of pageIcons, not from the switch, so the two must
     * agree: four entries map to positions 0 to 3. FragmentPagerAdapter calls getItem only when
     * the fragment manager does not already hold that page's fragment, so each call builds a fresh
     * instance.
     */
    public class TutorialPagerAdapter extends FragmentPagerAdapter implements CountProvider {
        private int[] pageIcons = new int[4];

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {
                case 0: return new TabTutorialLogin();
                case 1: return new TabTutorialTraining();
                case 2: return new TabTutorialActivity();
                case 3: return new TabTutorialHealth();
                default: return null;
            }
        }

        /**
         * Java fills the array with zeros, so every position reports 0. A position of 4 or more
         * throws ArrayIndexOutOfBoundsException.
         */
        @Override public int getViewType(int position) {
            return pageIcons[position];
        }

        @Override public int getCount() {
            return pageIcons.length;
        }
    }

    /** Sets up the tutorial pager and its page indicator. */
    @Override
    public void setupPager(){
        try{
            TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
            // The adapter is set on the pager before the indicator is attached, so the indicator
            // sees a pager that already has its four pages. Any exception is only logged, which
            // leaves the pager without pages.
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);

        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The toolbar's up button closes the tutorial. Other items are passed to the
            // superclass.
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onStop() {
        super.onStop();
    }

    @Override public void onDestroy() {
        presenter.release();

        super.onDestroy();
    }
}
