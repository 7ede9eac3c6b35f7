/*
 * Contract only: setup calls; showInvitationsSummary, which may throw JSONException while reading
 * the summary object; openShare with the link and text; openSentInvitations with the not-accepted
 * list first and the accepted one second; and loading, error and message display.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Display contract of the staff invitations screen: the summary, the share and sent-invitations
 * screens it opens, and the loading state.
 */
public interface InviteFriendsView {
    void setupToolbar();

    void applyFonts();

    void setupListeners();

    void configureSoftInput();

    void showInvitationsSummary(JSONObject invitationsSummary, int points) throws JSONException;

    void openShare(String invitationUrl, String invitationText);

    void openSentInvitations(List<InvitationsHistory> notAccepted, List<InvitationsHistory> accepted);

    void showLoading();

    void hideLoading();

    void showGenericError();

    void showMessage(String message);
}
