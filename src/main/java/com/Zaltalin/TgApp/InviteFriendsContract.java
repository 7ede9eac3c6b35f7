/*
 * Contract for the invite-friends data layer: points kept on the device, referrals and extra
 * invitations loaded from the server, and the URLs and invitation lists taken from the last
 * referrals response. Results come back through InviteFriendsCallback, whose showReferrals may
 * throw JSONException. Cache clearing and per-request cancellation are also part of the contract.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface InviteFriendsContract {
    int getPoints();

    void setPoints(int points);

    void deliverInvitations(InviteFriendsCallback listener);

    void deliverUrls(InviteFriendsCallback listener);

    void loadExtraInvitations(InviteFriendsCallback listener);

    void onExtraInvitationsResponse(JSONObject jsonObject);

    void clearExtraInvitationsCache();

    void clearPointsCache();

    void loadReferrals(InviteFriendsCallback listener);

    void onReferralsResponse(JSONObject jsonObject);

    void clearReferralsCache();

    void cancelExtraInvitations();

    void cancelReferrals();

    interface InviteFriendsCallback {
        void showInvitations(List<InvitationsHistory> accepted, List<InvitationsHistory> pending);

        void showUrls(String message, String buttonText);

        void showMessage(String s);

        void showReferrals(List<ReferredData> items, JSONObject jsonObject, int points) throws JSONException;

        void onError();
    }
}
