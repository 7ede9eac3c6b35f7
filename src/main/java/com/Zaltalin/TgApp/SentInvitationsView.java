/*
 * Two calls, one per tab, each given the full list of accepted or pending invitations to show.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

/**
 * The member's sent-invitations screen as InvitationsPresenter2 drives it: one list per tab.
 */
public interface SentInvitationsView {
    void showAccepted(List<InvitationsHistory> items);

    void showPending(List<InvitationsHistory> items);
}
