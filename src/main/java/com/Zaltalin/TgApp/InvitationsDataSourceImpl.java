/*
 * All state lives in the two fields: updateInvitations replaces them and at once reports the
 * pending list, while loadHistory and loadInvitations report whichever list is stored,
 * synchronously on the caller's thread.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the two lists the sent-invitations screen was opened with; the pending ones are shown
 * first, as the screen's first segment.
 */
public class InvitationsDataSourceImpl implements InvitationsDataSource {

    private List<InvitationsHistory> accepted = new ArrayList<>();
    private List<InvitationsHistory> pending = new ArrayList<>();

    @Override
    public void updateInvitations(InvitationsDataCallback callback, List<InvitationsHistory> acceptedInvitations, List<InvitationsHistory> pendingInvitations) {
        // Null inputs become empty lists, so the callbacks never receive null; non-null lists are
        // kept by reference, so later changes by the caller show here.
        accepted = acceptedInvitations != null ? acceptedInvitations : new ArrayList<InvitationsHistory>();
        pending = pendingInvitations != null ? pendingInvitations : new ArrayList<InvitationsHistory>();
        callback.onHistoryLoaded(pending);
    }

    @Override
    public void loadHistory(InvitationsDataCallback callback) {
        callback.onHistoryLoaded(pending);
    }

    @Override
    public void loadInvitations(InvitationsDataCallback callback) {
        callback.onInvitationsLoaded(accepted);
    }
}
