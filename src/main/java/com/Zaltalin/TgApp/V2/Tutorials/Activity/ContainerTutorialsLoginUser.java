/*
 * Shows a tutorial made only of the pages for features a logged-in member has, or goes straight to
 * the main screen when there are none. onCreate sets up the portrait layout with no title bar,
 * binds the views and asks a PermissionsPresenter2 to load permissions. The TutorialsPermissions
 * received in onPermissionsLoaded decide which fragments go into LoginUserPagerAdapter. showPages
 * attaches that adapter to the pager and the indicator, while isStaffLogin leaves for
 * MainActivity. The presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Zaltalin.TgApp.LoginUserView;
import com.Zaltalin.TgApp.PermissionsPresenter2;
import com.Zaltalin.TgApp.PresenterContract2;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialAwards;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialDiets;
import com.Zaltalin.TgApp.V2.Tutorials.Fragment.TabTutorialReservations;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

@SuppressWarnings("ConstantConditions") public class ContainerTutorialsLoginUser extends TgBaseActivity
        implements LoginUserView {

    @BindView(R.id.indicator) CirclePageIndicator indicator;
    @BindView(R.id.viewPager) ViewPager pager;

    private PresenterContract2 presenter;
    private ArrayList<Fragment> fragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This must come before setContentView, because requesting a window feature afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_container_tutorials_v2);
        ButterKnife.bind(this, this);

        presenter = new PermissionsPresenter2(this);
        // Loading starts only after binding, so the pager and indicator fields are already set by
        // the time a result reaches onPermissionsLoaded.
        presenter.loadPermissions();
    }

    /**
     * Pages and count come from the list passed in. pageIcons is sized once from that list, so the
     * count is the list's size at construction, and later changes to the list do not change it.
     */
    public class LoginUserPagerAdapter extends FragmentPagerAdapter implements CountProvider {
        private ArrayList<Fragment> fragments;
        private int[] pageIcons;

        public LoginUserPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            pageIcons = new int[this.fragments.size()];
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getViewType(int position) {
            // The array is filled with zeros, so every page reports 0.
            return pageIcons[position];
        }

        @Override public int getCount() {
            return pageIcons.length;
        }
    }

    @Override public void onPermissionsLoaded(TutorialsPermissions p) {

        // The list is rebuilt on every call, kept in the field and also handed to showPages.
        fragments = new ArrayList<>();
        // Pages are added in a fixed order: reservations, diets, awards. For example, reservations
        // true, diets false and awards true gives two pages, reservations then awards. A null p
        // throws on the first check; the catch logs it and the list stays empty.
        try{
            // One page for each feature the member has.
            if (p.getReservations()) fragments.add(new TabTutorialReservations());
            if (p.getDiets()) fragments.add(new TabTutorialDiets());
            if (p.getAwards()) fragments.add(new TabTutorialAwards());

        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }


        // An empty list means no pages to show, whether all three flags were false or the checks
        // failed before any add. In that case the user is sent straight on instead of seeing an
        // empty pager.
        if (fragments.isEmpty()) {
            isStaffLogin();
        } else {
            showPages(fragments);
        }
    }

    @Override public void showPages(ArrayList<Fragment> fragments) {
        try{
            // The adapter is set on the pager before the indicator attaches to it. Failures are
            // only logged and leave the pager empty.
            LoginUserPagerAdapter adapter = new LoginUserPagerAdapter(getSupportFragmentManager(),
                    fragments);
            pager.setAdapter(adapter);
            indicator.setViewPager(pager);

        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Opens the main screen.
     */
    @Override public void isStaffLogin() {
        try{
            // MainActivity receives the extra "variableSocio" set to "0". finish() then removes
            // this activity, so Back from the main screen does not return to the tutorial. The
            // transition override applies to this switch because it follows startActivity.
            Intent intent = new Intent(ContainerTutorialsLoginUser.this, MainActivity.class);
            intent.putExtra("variableSocio", "0");
            startActivity(intent);
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
            finish();

        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override public boolean isMenuOnlyLoyalty() {
        // Reads the "isActivateMenuOnlyLoyalty" flag from the private "PreferenciaLogin"
        // preferences through the application context. It returns false when that key was never
        // stored.
        SharedPreferences permanentData = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        return permanentData.getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up button closes this screen; any other item goes to the superclass.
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
