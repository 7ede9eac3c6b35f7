/*
 * Drives the invite-friends flow end to end under Robolectric, against a stub backend that is
 * started before and stopped after each test. openInvitations walks from the points screen through
 * the ways-to-earn list and the invite pager to the invitations summary, then clears toasts. Each
 * test then acts on that summary and checks two things: what the screen shows, and what the
 * backend stored, read back through anaLoyalty. The counts and points are asserted as absolute
 * values, so they depend on the backend starting each test from the same seeded data.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.Zaltalin.TgApp.ProgramStart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the program's start: from the ways to earn points ana opens "invite your friends", sees
 * the ways to earn points by inviting, opens her invitations and invites a friend by e-mail; extra
 * invitations cost points.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInviteTest {

    @Before
    public void setUp() throws Exception {
        // Started per test so that each test talks to its own server run; the fixed counts
        // asserted below rely on every run starting from the same data.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberInvitesAFriendByEmail() throws Exception {
        Activity sponsored = openInvitations();
        ProgramStart.touch(sponsored.findViewById(R.id.btn_invitations));
        // The invitations button opens a dialog rather than an activity, so the latest dialog is
        // the e-mail form.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_email)).setText("lucia@correo.test");
        // Confirming sends the invitation. The toast and the available count both change
        // asynchronously, going from the 2 that openInvitations waits for down to 1, so they are
        // polled with waitFor instead of asserted at once.
        ProgramStart.touch(form.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> "Invitación enviada a lucia@correo.test".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "1".equals(text(sponsored, R.id.tv_countInvitationsAvailable)));
        // Checks the backend side on its own: the stored list of sent invitations must contain the
        // address, whatever the screen shows.
        assertTrue(anaLoyalty().get("invitationsSent").toString().contains("lucia@correo.test"));
    }

    /** An extra invitation costs 100 points: the third one is refused (50 left), she sees why and keeps her points. */
    @Test
    public void extraInvitationIsRefusedWithoutEnoughPoints() throws Exception {
        Activity sponsored = openInvitations();
        // Each purchase is awaited before the next touch, so the bonus count is seen to climb 0,
        // 1, 2 in order.
        ProgramStart.touch(sponsored.findViewById(R.id.btn_getInvitations));
        waitFor(() -> "1".equals(text(sponsored, R.id.tv_countInvitationsBonus)));
        ProgramStart.touch(sponsored.findViewById(R.id.btn_getInvitations));
        waitFor(() -> "2".equals(text(sponsored, R.id.tv_countInvitationsBonus)));
        // The member starts at 250 points and each extra invitation costs 100, so the balance goes
        // 250, 150, 50. This third purchase needs 100 with only 50 left, so it is refused with the
        // toast below.
        ProgramStart.touch(sponsored.findViewById(R.id.btn_getInvitations));
        waitFor(() -> "No tienes puntos suficientes".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal changes nothing: the bonus count stays at 2, and both the header and the
        // backend still hold 50.
        assertEquals("2", text(sponsored, R.id.tv_countInvitationsBonus));
        assertEquals("50 PUNTOS", text(sponsored, R.id.tv_titleHeader));
        assertEquals(50, anaLoyalty().get("points").getAsInt());
    }

    /** Points screen -> ways to earn points -> "invite your friends" (its pages) -> its detail button: the invitations summary. */
    private static Activity openInvitations() throws Exception {
        Activity host = memberPoints();
        // Waits for the summary's 250 points before going on, so the point arithmetic in the tests
        // starts from a known total.
        waitFor(() -> "250".equals(text(host, R.id.tv_value)));
        ProgramStart.touch(host.findViewById(R.id.btn_getPoint));
        // The points service lists three ways to earn points; row 0 is the invite entry.
        waitFor(() -> rows(host, R.id.lv_menu_options) == 3);
        touchRow(host.findViewById(R.id.lv_menu_options), 0);

        // The next screen is taken from what the host started, and its class is checked before it
        // is used.
        Activity invite = ProgramStart.settle(host);
        assertEquals(ContainerInviteFriendsActivity.class, invite.getClass());
        // The pager's adapter is set asynchronously, so it is awaited before its page count of 4
        // is read.
        waitFor(() -> ((ViewPager) invite.findViewById(R.id.viewPager)).getAdapter() != null);
        assertEquals(4, ((ViewPager) invite.findViewById(R.id.viewPager)).getAdapter().getCount());
        waitFor(() -> "INVITA A TUS AMIGOS".equals(text(invite, R.id.tv_title_item_1)));

        ProgramStart.touch(invite.findViewById(R.id.btn_detail));
        Activity sponsored = ProgramStart.settle(invite);
        assertEquals(SponsoredActivity.class, sponsored.getClass());
        // Two invitations are available on arrival; memberInvitesAFriendByEmail expects 1 after
        // sending.
        waitFor(() -> "2".equals(text(sponsored, R.id.tv_countInvitationsAvailable)));
        // Toasts raised on the way are cleared, so the tests' toast checks see only their own.
        ShadowToast.reset();
        return sponsored;
    }

    /** Ana's points and invitations, as the backend keeps them. */
    private static JsonObject anaLoyalty() {
        // Scans the backend's members for the seeded member's user and returns that entry's
        // loyalty object. When no entry matches it returns null, and the callers' get(...) then
        // throws.
        for (JsonElement m : BackendServer.data().getAsJsonArray("members")) {
            if ("ana@club.test".equals(m.getAsJsonObject().get("user").getAsString())) {
                return m.getAsJsonObject().getAsJsonObject("loyalty");
            }
        }
        return null;
    }
}
