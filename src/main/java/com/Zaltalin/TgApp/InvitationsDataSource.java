/*
 * Contract for a holder of two invitation lists: updateInvitations replaces both, loadHistory
 * hands the pending list to onHistoryLoaded, and loadInvitations hands the accepted list to
 * onInvitationsLoaded.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import java.util.List;

/**
 * Holds the staff member's sent invitations, accepted and pending, and hands each list on.
 */
public interface InvitationsDataSource {

    interface InvitationsDataCallback {
        void onInvitationsLoaded(List<InvitationsHistory> acceptedInvitations);

        void onHistoryLoaded(List<InvitationsHistory> pendingInvitations);
    }

    void updateInvitations(InvitationsDataCallback callback, List<InvitationsHistory> acceptedInvitations, List<InvitationsHistory> pendingInvitations);

    void loadHistory(InvitationsDataCallback callback);

    void loadInvitations(InvitationsDataCallback callback);
}
