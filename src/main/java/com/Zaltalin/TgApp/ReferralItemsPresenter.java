/*
 * Drives the referral list screen. onStart shows loading and fetches referrals, the detail button
 * requests invitation info, and the repository callbacks hide loading and pass items, errors or
 * the sponsored-screen data to the view. onRelease cancels pending requests and drops both
 * references, after which every handler does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;
import com.proyecto.mygofit.R;

import java.util.List;

public class ReferralItemsPresenter implements PlaybackListener, ReferralDataSource.ReferralCallback {

    private ReferralsView view;
    private ReferralDataSource repository;

    public ReferralItemsPresenter(ReferralsView view) {
        this.view = view;
        this.repository = new ReferralRepository();
    }

    @Override
    public void onStart() {
        if(view != null) {
            // Shows the progress bar while loading; onItemsLoaded and onError hide it.
            view.showLoading();
        }
        if(repository != null) {
            repository.fetchReferrals(this);
        }
    }

    @Override
    public void onStop() {
        //do nothing
    }

    @Override
    public void onButtonClick(int id) {
        // Both references must be present, so clicks after onRelease are ignored; any id other
        // than btn_detail does nothing.
        if(repository != null && view != null) {
            switch (id) {
                case R.id.btn_detail:
                    repository.loadInvitationInfo(this);
                    break;
            }
        }
    }

    @Override
    public void onRelease() {
        if(repository != null) {
            // Cancelling has to come first because the repository reference is cleared just below
            // and could not be reached afterwards.
            repository.cancelRequests();
        }
        if(view != null) {
            view = null;
        }
        if(repository != null) {
            repository = null;
        }
    }

    @Override
    public void onError() {
        // Hides the progress bar and shows the generic error message.
        if(view != null) {
            view.hideLoading();
            view.showGenericError();
        }
    }

    @Override
    public void onItemsLoaded(List<ReferralItems> items) {
        if(view != null) {
            view.hideLoading();
            view.appendReferrals(items);
        }
    }

    @Override
    public void onInvitationInfo(String url, String text, String invitationsHistory, String details) {
        if(view != null) {
            view.hideLoading();
            // Loading is hidden before the screen opens, as on the other result paths.
            view.openSponsoredScreen(url, text, invitationsHistory, details);
        }
    }
}
