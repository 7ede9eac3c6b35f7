/*
 * Routes invitation lists between an InvitationsRepository and a SentInvitationsView.
 * onInvitationsReceived stores both lists through the model. onTabSelected reloads the list that
 * matches the chosen radio button. The model's onAccepted and onPending callbacks pass lists on to
 * the view. After destroy, every method does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.proyecto.mygofit.R;

import java.util.List;

public class InvitationsPresenter2 implements InvitationsModel.InvitationsCallback, InvitationsView2 {
    private InvitationsModel model;
    private SentInvitationsView view;

    public InvitationsPresenter2(SentInvitationsView view) {
        this.view = view;
        model = new InvitationsRepository();
    }

    @Override
    public void onTabSelected(int buttonId) {
        if (model != null) {
            // A button id that matches neither radio button loads nothing.
            if (buttonId == R.id.radiobtn_pending) {
                model.loadPending(this);
            } else if (buttonId == R.id.radiobtn_accepted) {
                model.loadAccepted(this);
            }
        }
    }

    @Override
    public void onInvitationsReceived(List<InvitationsHistory> accepted,
                                      List<InvitationsHistory> pending) {
        if (model != null) {
            // When both lists are non-null, the repository answers with onPending only. So the
            // view shows the pending list whichever tab was last selected.
            model.saveInvitations(this, accepted, pending);
        }
    }

    @Override
    public void onAccepted(List<InvitationsHistory> items) {
        if (view != null) {
            view.showAccepted(items);
        }
    }

    @Override
    public void onPending(List<InvitationsHistory> items) {
        if (view != null) {
            view.showPending(items);
        }
    }

    @Override
    public void destroy() {
        view = null;
        model = null;
    }
}
