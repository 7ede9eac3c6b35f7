/*
 * Drives a referrals screen from ReferralsModel. start shows loading and asks the repository to
 * load, with this presenter as the callback. Each callback hides loading before it shows
 * referrals, details or an error. The detail button asks the repository for details, which return
 * through showDetails. destroy cancels the repository's request and then drops both references,
 * after which every method does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.proyecto.mygofit.R;

import java.util.List;

public class ReferralsPresenter implements ReferralsRepository.Callback, ReferralsView2 {
    private ContainerView view;
    private ReferralsRepository repository;

    public ReferralsPresenter(ContainerView view) {
        this.view = view;
        repository = new ReferralsModel();
    }

    @Override
    public void start() {
        // Loading is shown before the request, so a quick callback's hideLoading runs after it.
        if (view != null) view.showLoading();
        if (repository != null) repository.load(this);
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void showReferrals(List<ReferralItems> items) {
        if (view != null) {
            view.hideLoading();
            view.showReferrals(items);
        }
    }

    @Override
    public void showDetails(String versionDetails, String details, String invitationsLabels,
                            List<ReferredData> referredData, String invitationTextEmail) {
        if (view != null) {
            view.hideLoading();
            view.showDetails(versionDetails, details, invitationsLabels, referredData, invitationTextEmail);
        }
    }

    @Override
    public void stop() {
        // Nada
    }

    @Override
    public void onButtonClick(int id) {
        // Both references must still be set, and only the btn_detail id does anything.
        if (repository != null && view != null) {
            if (id == R.id.btn_detail)
                repository.deliverDetails(this);
        }
    }

    @Override
    public void destroy() {
        // The repository's request is cancelled before both references are dropped.
        if (repository != null) repository.cancelRequest();
        if (view != null) view = null;
        if (repository != null) repository = null;
    }
}
