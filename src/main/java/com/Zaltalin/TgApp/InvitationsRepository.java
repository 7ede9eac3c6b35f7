/*
 * Keeps in-memory copies of the accepted and pending invitation lists and hands them to a
 * callback. saveInvitations replaces both copies and reports the pending list. loadAccepted and
 * loadPending report the stored list, which stays empty until a save.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.ArrayList;
import java.util.List;

public class InvitationsRepository implements InvitationsModel {
    private List<InvitationsHistory> accepted = new ArrayList<>();
    private List<InvitationsHistory> pending = new ArrayList<>();

    @Override
    public void saveInvitations(InvitationsCallback listener, List<InvitationsHistory> accepted,
                                List<InvitationsHistory> pending) {
        // A null for either list leaves both stored lists unchanged and skips the callback.
        if (accepted != null && pending != null) {
            this.accepted.clear();
            this.accepted.addAll(accepted);
            this.pending.clear();
            this.pending.addAll(pending);
            // Reports the argument list rather than the stored copy; at this point both hold the
            // same items.
            listener.onPending(pending);
        }
    }

    @Override
    public void loadAccepted(InvitationsCallback listener) {
        // The listener receives the stored list object itself, not a copy.
        if (accepted != null) {
            listener.onAccepted(accepted);
        }
    }

    @Override
    public void loadPending(InvitationsCallback listener) {
        if (pending != null) {
            listener.onPending(pending);
        }
    }
}
