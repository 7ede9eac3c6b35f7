/*
 * Contract for a store of accepted and pending invitation histories. Loads and saves report back
 * through InvitationsCallback, whose onAccepted and onPending each receive one list.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface InvitationsModel {
    void loadAccepted(InvitationsCallback listener);

    void loadPending(InvitationsCallback listener);

    /**
     * The listener is the object told about the result of the save.
     */
    void saveInvitations(InvitationsCallback listener, List<InvitationsHistory> accepted,
                         List<InvitationsHistory> pending);

    interface InvitationsCallback {
        void onAccepted(List<InvitationsHistory> items);

        void onPending(List<InvitationsHistory> items);
    }
}
