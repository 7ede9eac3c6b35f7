/*
 * Drives the staff invitation flow from the program's start in Robolectric, with BackendServer
 * started before and stopped after each test. openShare goes from the points screen's menu tab to
 * the invite screen, then to the invitations summary, then to the share screen. It checks on the
 * way that the summary starts at 3 invitations, and each test then acts on that share screen.
 * start takes the intent the previous screen launched and builds the next activity from it, so the
 * screens are chained as the app chains them. sponsored rebuilds the summary afterwards to read
 * the count again.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.staffPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.tab;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: from the menu tab of the staff points screen the staff member opens "invite your
 * contacts", sees the invitations he has left and sends one by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffInviteTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffSendsAnInvitationByEmail() throws Exception {
        ShareActivity share = openShare();
        ((EditText) share.findViewById(R.id.et_title)).setText("sofia@correo.test");
        // The address typed into et_title is the one the send uses; a well-formed address is
        // accepted, and the toast repeats it back.
        ProgramStart.touch(share.findViewById(R.id.btn_sendEmail));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invitación enviada a sofia@correo.test", ShadowToast.getTextOfLatestToast());

        // Back on the summary, one club invitation fewer.
        SponsoredActivity again = sponsored();
        // A fresh summary built after the send reads the count again: it was 3 before and must be
        // 2 after one accepted e-mail.
        waitFor(() -> "2".equals(((TextView) again.findViewById(R.id.tv_countInvitationsAvailable)).getText().toString()));
    }

    @Test
    public void invalidEmailIsNotSent() throws Exception {
        ShareActivity share = openShare();
        ((EditText) share.findViewById(R.id.et_title)).setText("sofia@");
        // An address with nothing after the @ is refused with txt_error_email, and the count check
        // below stays at 3, so no invitation was spent.
        ProgramStart.touch(share.findViewById(R.id.btn_sendEmail));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(share.getString(R.string.txt_error_email), ShadowToast.getTextOfLatestToast());

        SponsoredActivity again = sponsored();
        waitFor(() -> "3".equals(((TextView) again.findViewById(R.id.tv_countInvitationsAvailable)).getText().toString()));
    }

    @Test
    public void staffSharesTheInvitationOnWhatsApp() throws Exception {
        ShareActivity share = openShare();
        ProgramStart.touch(share.findViewById(R.id.iv_whatsapp));
        // The intent the icon launched is taken from the queue here: it must be a plain
        // ACTION_SEND aimed at that one package, not a chooser.
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The shared text is the share screen's own two extras joined by a single space, the text
        // first and the link second.
        assertEquals(share.getIntent().getStringExtra("URL_INVITATION_TEXT") + " " + share.getIntent().getStringExtra("URL_INVITATION"),
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Menu tab -> invite screen -> its detail button -> summary -> "invitations" -> share screen. */
    private ShareActivity openShare() throws Exception {
        MainActivity host = staffPoints();
        // Tab 1 of the points pager is the menu tab; its list must show both options before row 0,
        // the invitation entry, is touched.
        tab(StaffPointsFragment.viewPager, 1);
        waitFor(() -> rows(host, R.id.lv_menu_options) == 2);
        touchRow(host.findViewById(R.id.lv_menu_options), 0);
        ContainerInviteFriendsActivity invite = start(host, ContainerInviteFriendsActivity.class);
        waitFor(() -> ((ViewPager) invite.findViewById(R.id.viewPager)).getAdapter() != null);

        ProgramStart.touch(invite.findViewById(R.id.btn_detail));
        SponsoredActivity sponsored = start(invite, SponsoredActivity.class);
        waitFor(() -> "3".equals(((TextView) sponsored.findViewById(R.id.tv_countInvitationsAvailable)).getText().toString()));

        ProgramStart.touch(sponsored.findViewById(R.id.btn_invitations));
        ShareActivity share = start(sponsored, ShareActivity.class);
        // Clearing the toasts here means the tests' waits on getLatestToast only see toasts raised
        // from the share screen, not from earlier screens.
        ShadowToast.reset();
        return share;
    }

    private SponsoredActivity sponsored() {
        // Built with an empty intent rather than one launched by another screen; the count it
        // shows is whatever it loads during setup.
        return Robolectric.buildActivity(SponsoredActivity.class, new Intent()).setup().get();
    }

    /** The screen the given one just started, built from the intent it started it with. */
    private static <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call uses up one
        // launch; the class check fails at once if the touch opened a different screen.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, ProgramStart.delivered(started)).setup().get();
    }
}
