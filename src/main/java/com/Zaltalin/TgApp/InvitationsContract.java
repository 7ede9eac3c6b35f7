/*
 * Receives tab changes and release calls, and gets the member and corporate invitation histories
 * as two separate lists once loaded.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import java.util.List;

public interface InvitationsContract {

    void release();
    void onTabChecked(int checkedId);
    void onInvitationsLoaded(List<InvitationsHistory> memberInvitations, List<InvitationsHistory> corporateInvitations);
}
