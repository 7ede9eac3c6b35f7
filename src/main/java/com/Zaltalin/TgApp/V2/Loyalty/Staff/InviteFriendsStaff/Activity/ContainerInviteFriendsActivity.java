/*
 * Hosts a swipeable set of invite-friends info pages with a dot indicator, a details button and a
 * progress bar. It implements the ReferralsView callbacks, through which the
 * ReferralItemsPresenter it creates can drive the screen. onResume calls the presenter's onStart
 * each time the screen comes to the front. showReferrals and appendReferrals rebuild the pager,
 * showLoading and hideLoading toggle the progress bar, and openSponsoredScreen starts
 * SponsoredActivity with four string extras. The details button hands its view id to the
 * presenter, and onDestroy releases the presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CountProvider;
import com.Zaltalin.TgApp.ReferralItemsPresenter;
import com.Zaltalin.TgApp.ReferralsView;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment.ContainerTabInfoInviteFriendsOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment.ContainerTabInfoInviteFriendsOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Fragment.ContainerTabInfoInviteFriendsOption3;
import com.proyecto.mygofit.R;

import java.util.List;

public class ContainerInviteFriendsActivity extends TgBaseActivity implements View.OnClickListener, ReferralsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_detail)
    Button btn_detail;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    /**
     * Built last in onCreate, after the views are bound; onResume, onClick and onDestroy
     * dereference it, and Android always runs onCreate before them.
     */
    private ReferralItemsPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        // Must follow setContentView because the binding searches the window's decor view; the
        // setup calls below depend on the fields it fills.
        ButterKnife.bind(this, this);
        setupToolbar();
        applyFonts();
        setDetailButtonText();
        setDetailButtonListener();
        presenter = new ReferralItemsPresenter(this);
    }

    @Override
    public void setupToolbar() {
        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        // Clearing the built-in title leaves only the custom toolbar_title text, which is
        // upper-cased from the string resource.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, in which case the back arrow is simply not set up.
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(this, btn_detail);
    }

    @Override
    public void setDetailButtonListener() {
        btn_detail.setOnClickListener(this);
    }

    @Override
    public void setDetailButtonText() {
        btn_detail.setText(R.string.txt_btn_invitations);
    }

    @Override
    public void showReferrals(List<ReferralItems> referrals) {
        try {
            // Each call builds a fresh adapter, so the pager shows only the pages for this list;
            // any failure, including a null list reaching the adapter's size() call, is logged and
            // not shown to the user.
            ReferralPagerAdapter referralPagerAdapter = new ReferralPagerAdapter(getSupportFragmentManager(), referrals);
            ViewPager viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(referralPagerAdapter);
            indicator.setViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void appendReferrals(List<ReferralItems> referrals) {
        // Behaves exactly like showReferrals: the pager is rebuilt from the given list alone, with
        // no earlier items carried over.
        showReferrals(referrals);
    }

    @Override
    public void showGenericError() {
        try {
            Toast.makeText(ContainerInviteFriendsActivity.this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void openSponsoredScreen(String invitationUrl, String strInvitationText, String strInvitationsAvailable, String strDetails) {
        try {
            Intent intent = new Intent(this, SponsoredActivity.class);
            // The receiving activity must read these same keys; the available-invitations string
            // travels under INVITATIONS_HISTORY.
            intent.putExtra("URL_INVITATION", invitationUrl);
            intent.putExtra("URL_INVITATION_TEXT", strInvitationText);
            intent.putExtra("INVITATIONS_HISTORY", strInvitationsAvailable);
            intent.putExtra("DETAILS", strDetails);
            startActivity(intent);
            // The slide animation pair is applied right after startActivity so that it takes
            // effect for this transition.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (ClassCastException e){
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the bar's layout space, so surrounding views do not
        // shift when loading ends.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only btn_detail registers this listener; the presenter receives the view id, not the
        // View.
        if (id == R.id.btn_detail) {
            presenter.onButtonClick(id);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity, returning to whatever is below it in the
        // back stack, rather than navigating to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, not just the first, so coming back from SponsoredActivity triggers
        // onStart again; it is called before super.onResume.
        presenter.onStart();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from release is swallowed so that super.onDestroy, which Android
            // requires, always runs.
            presenter.onRelease();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Inner class; the page fragments are fixed by position, and the referral list only decides
     * how many pages appear.
     */
    public class ReferralPagerAdapter extends FragmentPagerAdapter implements CountProvider {

        private List<ReferralItems> referrals;
        /**
         * Sized to the referral count; Java zero-fills int arrays and the shown code writes no
         * entries, so every lookup through getViewType yields 0.
         */
        private int[] itemIds;

        public ReferralPagerAdapter(FragmentManager fragmentManager, List<ReferralItems> referrals) {
            super(fragmentManager);
            this.referrals = referrals;
            itemIds = new int[this.referrals.size()];
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 to 2 map to the three option fragments; getCount never exceeds 3, so the
            // pager does not ask for a position that hits the null default.
            switch (i) {
                case 0:
                    return new ContainerTabInfoInviteFriendsOption1();
                case 1:
                    return new ContainerTabInfoInviteFriendsOption2();
                case 2:
                    return new ContainerTabInfoInviteFriendsOption3();
                default:
                    return null;
            }
        }

        @Override
        public int getViewType(int i) {
            // Valid only for i from 0 to referrals.size() - 1; any other index throws
            // ArrayIndexOutOfBoundsException.
            return itemIds[i];
        }

        /**
         * An empty list still yields one page (0 + 1), and five referrals yield three (min of 6
         * and 3).
         */
        @Override
        public int getCount() {
            // Reports one page more than there are referrals, capped at the three pages getItem
            // builds: two referrals give three pages.
            return Math.min(itemIds.length + 1, 3);
        }

    }
}
