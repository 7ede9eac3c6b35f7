/*
 * Shows the member's referral options in a pager of up to four pages with a page indicator, plus a
 * button that leads to the invitations summary. ReferralsPresenter is started in onResume and
 * stopped in onStop, so the referrals are loaded again every time the screen comes back to the
 * front. Each load reaches showReferrals, which builds a new pager adapter. The detail button
 * sends its id to the presenter, whose showDetails answer opens SponsoredActivity. The presenter
 * is destroyed in onDestroy, and any error from that is ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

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

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ContainerView;
import com.Zaltalin.TgApp.ReferralsPresenter;
import com.Zaltalin.TgApp.ReferralsView2;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption3;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Fragment.ContainerTabInfoInviteFriendsOption4;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * The member's "invite your friends" screen: pages through the referral tabs (Option1-4, filled
 * from ReferralsModel once ReferralsPresenter has loaded it) and its detail button opens the
 * invitations summary (SponsoredActivity). Written after the staff ContainerInviteFriendsActivity.
 */
public class ContainerInviteFriendsActivity extends TgBaseActivity implements View.OnClickListener, ContainerView {

    /**
     * These fields are bound in onCreate and used only by this activity and its inner adapter.
     */
    Toolbar toolbar;
    Button btn_detail;
    CirclePageIndicator indicator;
    ProgressBar pb_sync;

    private ReferralsView2 presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_viewpager_generic_type_one_loyalti);
        toolbar = findViewById(R.id.toolbar);
        btn_detail = findViewById(R.id.btn_detail);
        indicator = findViewById(R.id.indicator);
        pb_sync = findViewById(R.id.pb_sync);

        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.title_invite_friends).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AppUtils.applyTradeGothic(this, btn_detail);
        btn_detail.setText(R.string.txt_btn_invitations);
        btn_detail.setOnClickListener(this);

        // The presenter is only created here. Loading starts in onResume.
        presenter = new ReferralsPresenter(this);
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showError() {
        try {
            Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showReferrals(List<ReferralItems> referralItems) {
        try {
            // The pager is looked up on each call, and a new adapter replaces the old one every
            // time referrals arrive.
            ViewPager viewPager = findViewById(R.id.viewPager);
            viewPager.setAdapter(new ReferralPagerAdapter(getSupportFragmentManager(), referralItems));
            // The indicator is bound after the adapter is set, so its dots match the new page
            // count.
            indicator.setViewPager(viewPager);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showDetails(String urlInvitation, String urlInvitationText, String invitationsHistory,
                            List<ReferredData> referredData, String details) {
        try {
            // The summary loads its own data (InviteFriendsInteractor); the details only tell that
            // the referrals have arrived.
            startActivity(new Intent(this, SponsoredActivity.class));
            // Slides the summary screen in from the side, matching the other forward transitions
            // in the app.
            overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the clicked view's id is passed on; the presenter decides whether to answer with
        // showDetails.
        presenter.onButtonClick(v.getId());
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
    public void onResume() {
        // Loading starts on every resume, including the return from SponsoredActivity, so changes
        // made there show up here.
        presenter.start();
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stopped in onStop, which pairs with the start in onResume, so nothing keeps loading
        // while the screen is hidden.
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from destroy is ignored, so super.onDestroy always runs.
            presenter.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * One summary page (Option1) and one page for each of the first three referral items
     * (Option2-4).
     */
    public class ReferralPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fixed when the adapter is built; a new referral list needs a new adapter, which
         * showReferrals creates.
         */
        private int count;

        public ReferralPagerAdapter(FragmentManager fragmentManager, List<ReferralItems> referrals) {
            super(fragmentManager);
            // One summary page plus one page for each referral, capped at three. For example, 5
            // referrals give 4 pages, 2 referrals give 3 and an empty list gives only the summary
            // page. A null list throws here, and showReferrals catches and logs the error.
            count = Math.min(referrals.size(), 3) + 1;
        }

        @Override
        public Fragment getItem(int i) {
            // Positions 0 to 2 map straight to Option1 to Option3, and position 3 falls to the
            // default, Option4.
            switch (i) {
                case 0:
                    return new ContainerTabInfoInviteFriendsOption1();
                case 1:
                    return new ContainerTabInfoInviteFriendsOption2();
                case 2:
                    return new ContainerTabInfoInviteFriendsOption3();
                default:
                    return new ContainerTabInfoInviteFriendsOption4();
            }
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
