/*
 * Contract for the staff invitations data layer. Results go back through the nested
 * InvitationsPresenterCallback rather than return values; the invitation count getter and setter
 * are the exceptions. parseInvitations and parseHistory take raw JSONObject replies, the
 * extra-invitations and referrals loads each have a cancel method, and three clear methods each
 * empty a separate cache.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The staff member's invitations: the summary with the extra invitations, the invitations sent
 * (accepted or not) and the invitation link and text to share, reported to an
 * InvitationsPresenterCallback.
 */
public interface InvitationsPresenterContract {

    interface InvitationsPresenterCallback {
        /**
         * May throw JSONException, so the caller has to handle a malformed summary object.
         */
        void onHistoryParsed(JSONObject invitations, int allReferrals) throws JSONException;

        void onInvitationsLoaded(List<InvitationsHistory> invitationsList, List<InvitationsHistory> historyList);

        void onResult(String title, String body);

        void onError();

        void onMessage(String message);
    }

    void deliverInvitations(InvitationsPresenterCallback callback);

    void deliverUrls(InvitationsPresenterCallback callback);

    void loadExtraInvitations(InvitationsPresenterCallback callback);

    void loadReferrals(InvitationsPresenterCallback callback);

    int getInvitationCount();

    void setInvitationCount(int invitationCount);

    void parseInvitations(JSONObject response);

    void parseHistory(JSONObject response);

    void clearReferralsCache();

    void clearPointsCache();

    void clearExtraInvitationsCache();

    void cancelExtraInvitations();

    void cancelReferrals();
}
