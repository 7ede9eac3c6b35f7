/*
 * Invitations screen contract: separate pending and accepted lists, plus setup for the toolbar,
 * fonts and tab listener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import java.util.List;

public interface InvitationsView {
    void setupToolbar();

    void showPendingInvitations(List<InvitationsHistory> list);

    void applyFonts();

    void showAcceptedInvitations(List<InvitationsHistory> invitationsList);

    void setTabListener();
}
