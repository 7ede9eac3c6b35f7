/*
 * Drives the invite-friends screen through a StaffReferralsPresenter interactor and uses the
 * scroll-listener callbacks as screen events. onIdle starts loading referrals. onPosition sends
 * button ids to the URL, sent-invitations or extra-invitations requests. onBottom cancels pending
 * requests and drops both references, and after that every call does nothing. Results come back
 * through the interactor callback methods, which update the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsPresenter implements ScrollListener, InvitationsPresenterContract.InvitationsPresenterCallback {
    private InviteFriendsView view;
    private InvitationsPresenterContract interactor;

    public InviteFriendsPresenter(InviteFriendsView view) {
        this.view = view;
        interactor = new StaffReferralsPresenter();
    }

    @Override
    public void onPosition(int section) {
        // The whole dispatch is skipped once the view is gone, so no request starts after
        // onBottom.
        if (view != null) {
            if (section == R.id.btn_invitations) {
                if (interactor != null) {
                    interactor.deliverUrls(this);
                }
            } else if (section == R.id.btn_invitationsSent) {
                if (interactor != null) {
                    interactor.deliverInvitations(this);
                }
            } else if (section == R.id.btn_getInvitations) {
                if (view != null) {
                    view.showLoading();
                }
                if (interactor != null) {
                    interactor.loadExtraInvitations(this);
                }
            }
        }
    }

    @Override
    public void onTop() {
    }

    @Override
    public void onBottom() {
        // Both requests are cancelled before the references are dropped, because cancelling needs
        // the interactor that is nulled below.
        if (interactor != null) {
            interactor.cancelReferrals();
            interactor.cancelExtraInvitations();
        }
        if (view != null) {
            view = null;
        }
        if (interactor != null) {
            interactor = null;
        }
    }

    @Override
    public void onIdle() {
        // Shows loading and requests the referrals. Loading is hidden again only by
        // onHistoryParsed, onError or onMessage.
        if (view != null) {
            view.showLoading();
        }
        if (interactor != null) {
            interactor.loadReferrals(this);
        }
    }

    @Override
    public void onHistoryParsed(JSONObject invitations, int allReferrals)
            throws JSONException {
        if (view != null) {
            // Loading is hidden before the summary is shown, so if showing the summary throws
            // JSONException the indicator is already hidden.
            view.hideLoading();
            view.showInvitationsSummary(invitations, allReferrals);
        }
    }

    @Override
    public void onInvitationsLoaded(List<InvitationsHistory> invitationsList,
                                    List<InvitationsHistory> historyList) {
        if (view != null) {
            // Both lists are passed on unchanged so that the sent-invitations screen receives them
            // together.
            view.openSentInvitations(invitationsList, historyList);
        }
    }

    @Override
    public void onResult(String title, String body) {
        if (view != null) {
            view.openShare(title, body);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showGenericError();
        }
    }

    @Override
    public void onMessage(String message) {
        if (view != null) {
            view.hideLoading();
            view.showMessage(message);
        }
    }

}
