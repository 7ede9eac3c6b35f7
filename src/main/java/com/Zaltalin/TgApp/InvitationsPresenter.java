/*
 * Maps the invitations screen's tab selection to requests on an InvitationsDataSourceImpl and
 * shows the list that comes back in the matching tab. The pending tab calls loadHistory, which
 * returns through onHistoryLoaded to showPendingInvitations. The accepted tab calls
 * loadInvitations, which returns through the one-list onInvitationsLoaded to
 * showAcceptedInvitations. The two-list overload sends both lists back to the data source.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Presenter for the invitations screen. It drops both the view and the interactor in release, so
 * after that call every callback does nothing.
 */
public class InvitationsPresenter implements InvitationsContract,
        InvitationsDataSource.InvitationsDataCallback {
    private InvitationsView view;
    private InvitationsDataSource interactor;

    public InvitationsPresenter(InvitationsView view) {
        this.view = view;
        interactor = new InvitationsDataSourceImpl();
    }

    @Override
    public void onInvitationsLoaded(
            List<InvitationsHistory> invitationsList,
            List<InvitationsHistory> historyList) {
        if (interactor != null) {
            interactor
                    .updateInvitations(this, invitationsList, historyList);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (interactor != null) {
            interactor = null;
        }
    }

    @Override
    public void onTabChecked(int actionId) {
        if (interactor != null) {
            if (actionId == R.id.radiobtn_pending) {
                interactor.loadHistory(this);
            } else if (actionId == R.id.radiobtn_accepted) {
                interactor.loadInvitations(this);
            }
        }
    }

    @Override
    public void onInvitationsLoaded(
            List<InvitationsHistory> invitationsList) {
        if (view != null) {
            view.showAcceptedInvitations(invitationsList);
        }
    }

    @Override
    public void onHistoryLoaded(List<InvitationsHistory> list) {
        if (view != null) {
            view.showPendingInvitations(list);
        }
    }

}
