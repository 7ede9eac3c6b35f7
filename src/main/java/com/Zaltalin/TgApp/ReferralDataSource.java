/*
 * A callback-based contract. fetchReferrals starts a load that ends in onItemsLoaded or onError,
 * and loadInvitationInfo hands back the invitation fields already held. cancelRequests stops
 * pending loads.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;

import java.util.List;

/**
 * The staff member's referral programme: the ways to earn points by inviting (the pages of the
 * invite screen) and the invitation data handed to the invitations screen.
 */
public interface ReferralDataSource {

    interface ReferralCallback {
        void onItemsLoaded(List<ReferralItems> items);

        void onInvitationInfo(String url, String text, String invitationsHistory, String details);

        void onError();
    }

    void fetchReferrals(ReferralCallback callback);

    void loadInvitationInfo(ReferralCallback callback);

    void cancelRequests();
}
