/*
 * Shows two fragments in a ViewPager linked to a CustomTabLayout. onCreateView inflates the layout
 * and binds tabs and pager with ButterKnife, then builds a LifecyclePresenter around this fragment
 * and calls setUpPager on it. Here setUpPager leads to setPager, which sets the adapter, links the
 * tabs, adds this listener and sets the tab texts, in that order. Tab selection moves the pager.
 * onDestroyView releases the bindings and the presenter's view, and onDetach clears the child
 * fragment manager field.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.os.Bundle;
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

import com.Zaltalin.TgApp.LifecyclePresenter;
import com.Zaltalin.TgApp.LoadingView2;
import com.Zaltalin.TgApp.TabView;
import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Fragment.TrainingFreeFragment;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;

/**
 * Hosts a two-page pager with tabs; the methods of TabView are its setup steps.
 */
public class ContainerTraining extends Fragment implements TabLayout.OnTabSelectedListener, TabView {

    /**
     * These are both tab and page indices. getCount returns 2, so only 0 and 1 are ever requested
     * and TAB_THIRD has no tab or page.
     */
    private static final int TAB_TRAINING = 0;
    private static final int TAB_FREE_TRAINING = 1;
    private static final int TAB_THIRD = 2;


    /**
     * These fields are filled by ButterKnife in bindViews and set back to null by the unbind call
     * in onDestroyView.
     */
    @BindView(R.id.tabs) CustomTabLayout tabs;
    @BindView(R.id.pager) ViewPager pager;

    private Unbinder unbinder;
    private LoadingView2 presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_training_v2, container, false);
        bindViews(view);// Configura el view

        // Presenter is created after binding; setUpPager runs before the view is returned.
        presenter = new LifecyclePresenter(this);
        presenter.setUpPager();
        return view;
    }

    /**
     * A binding failure is only logged, which leaves unbinder, tabs and pager null for the
     * setPager and onDestroyView calls that use them.
     */
    @Override
    public void bindViews(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }


    }

    @Override
    public void setUpPager() {
        setPager(pager);
    }


    @Override
    public void setPager(ViewPager viewPager) {
        // Uses the child fragment manager, so the pages belong to this fragment.
        viewPager.setAdapter(new TrainingPagerAdapter(getChildFragmentManager()));
        // setupWithViewPager builds one tab per adapter page, so the adapter must be set first,
        // and the tab texts must be set after it so that the rebuilt tabs do not replace them.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(this);

        // Modificar nombre de las pestañas
        setTabTexts();
    }

    /**
     * getTabAt returns null for indices that do not exist yet, so this only works after
     * setupWithViewPager has made the two tabs; toUpperCase uses the default locale.
     */
    @Override
    public void setTabTexts() {
        tabs.getTabAt(TAB_TRAINING).setText(getResources().getString(R.string.txt_training_tab).toUpperCase());
        tabs.getTabAt(TAB_FREE_TRAINING).setText(getResources().getString(R.string.txt_free_training_option).toUpperCase());
    }

    @Override
    public void onTabPosition(TabLayout.Tab tab, int position) {
    }

    @Override
    public void styleSelectedTab(TabLayout.Tab tab) {
        // El color se obtiene pero no se aplica
        ContextCompat.getColor(getContext(), R.color.bg_title_dark_gray);
    }

    @Override
    public void styleUnselectedTab(TabLayout.Tab tab) {
        // El color se obtiene pero no se aplica
        ContextCompat.getColor(getContext(), R.color.bg_subtitle_dark_gray);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pager.setCurrentItem(tab.getPosition());
        styleSelectedTab(tab);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        styleUnselectedTab(tab);

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    public class TrainingPagerAdapter extends FragmentStatePagerAdapter {

        public TrainingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            Fragment fragment = null;
            switch (position) {
                case TAB_TRAINING:
                    fragment = new ExercisesRoutineActivity();

                    break;
                case TAB_FREE_TRAINING:
                    fragment = new TrainingFreeFragment();
                    break;
                case TAB_THIRD:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

    @Override
    public void onDestroyView() {
        // Clears the bound views before super; the presenter is told to drop the view before the
        // view goes away.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroyView();
    }


    /**
     * After the normal detach, reflection sets the support Fragment's private
     * mChildFragmentManager to null, so the next getChildFragmentManager call creates a new one.
     * If the field is missing or cannot be written, the checked exception is rethrown unchecked
     * and the detach fails.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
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
