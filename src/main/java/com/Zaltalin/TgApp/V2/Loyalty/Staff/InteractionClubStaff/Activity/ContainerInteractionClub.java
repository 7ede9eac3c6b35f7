/*
 * Shows the staff interaction-with-the-club pager. onCreate sets up the toolbar, shows the
 * progress bar and asks InteractionClubRepository for the items, with this activity as the
 * callback. The repository answers through onItemsLoaded, which hides the progress and attaches a
 * two-page adapter and its circle indicator, or through onError, which hides it and shows a toast.
 * Until one of them runs, the pager has no adapter. onDestroy asks the repository to cancel its
 * requests.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InteractionClubRepository;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment.ContainerTabInteractionClubOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Fragment.ContainerTabInteractionClubOption2;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Staff screen "interaction with the club", opened from the staff loyalty menu: pages through the
 * ways a staff member earns points from his dealings with the members. The pages arrive once the
 * items are loaded.
 */
public class ContainerInteractionClub extends TgBaseActivity implements InteractionClubRepository.InteractionClubCallback {

    /**
     * Kept as fields because the callbacks, not onCreate, use these views.
     */
    private CirclePageIndicator indicator;
    private ProgressBar pb_sync;

    /**
     * Created in onCreate and kept so onDestroy can cancel what fetchItems started.
     */
    private InteractionClubRepository repository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        Toolbar toolbar = findViewById(R.id.toolbar);
        indicator = findViewById(R.id.indicator);
        pb_sync = findViewById(R.id.pb_sync);

        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        // The title goes into the toolbar's own text view in the app font, uppercased in the
        // default locale.
        tvToolbarTitle.setText(getResources().getString(R.string.title_interaction_club).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clearing the built-in title keeps the action bar from drawing a second title beside the
        // custom text view.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This screen has no detail to open.
        findViewById(R.id.btn_detail).setVisibility(View.GONE);

        pb_sync.setVisibility(View.VISIBLE);
        repository = new InteractionClubRepository();
        // The callback is this activity, so onItemsLoaded or onError later works on its views.
        repository.fetchItems(this);
    }

    @Override
    public void onItemsLoaded(List<InteractionClub> items) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        pb_sync.setVisibility(View.INVISIBLE);
        // A failure while attaching the pager is logged, and the screen is left without pages
        // rather than closed.
        try {
            ViewPager viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(new InteractionPagerAdapter(getSupportFragmentManager()));
            indicator.setViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onError() {
        pb_sync.setVisibility(View.INVISIBLE);
        // The pager is never attached on this path, so the screen stays empty behind the toast.
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the activity is still intact.
        repository.cancelRequests();
        super.onDestroy();
    }

    /**
     * The list of ways to earn points, then the first one in full.
     */
    public class InteractionPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps each page's fragment instance in the manager once made, so
         * each page is built at most once while the activity lives.
         */
        public InteractionPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Position 0 gives the first option page and every other position gives the second;
            // getCount limits positions to 0 and 1.
            return i == 0 ? new ContainerTabInteractionClubOption1() : new ContainerTabInteractionClubOption2();
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
