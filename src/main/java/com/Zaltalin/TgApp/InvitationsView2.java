/*
 * Calls a presenter receives from its screen: destroy, a tab change given by radio button id, and
 * newly arrived invitation lists.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface InvitationsView2 {
    void destroy();

    void onTabSelected(int buttonId);

    void onInvitationsReceived(List<InvitationsHistory> validatedInvitations, List<InvitationsHistory> pendingInvitations);
}
