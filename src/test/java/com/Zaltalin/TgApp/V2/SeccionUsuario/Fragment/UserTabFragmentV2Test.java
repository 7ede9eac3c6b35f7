/*
 * Checks the member's home tab from the program's start: the card and last weighing a member sees,
 * and how a member who has not yet accepted the data-protection terms accepts them. Every test
 * first calls userTab, which polls the home screen until the tab exists and a chosen text view is
 * filled. Views are then read through text, or through shown when only what is drawn on screen
 * counts. The terms test also polls the tab's fragment manager for the terms dialog, then the
 * stub's member data for the accepted flag.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.JsonElement;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's home tab from the program's start, and the data-protection terms it asks for. */
@RunWith(RobolectricTestRunner.class)
public class UserTabFragmentV2Test {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** The home tab of the home screen, once its text shows this view filled. */
    private static UserTabFragmentV2 userTab(MainActivity main, int filledId) throws InterruptedException {
        // The tab is searched for among the child fragments of the fragment in content_frame, anew
        // on each of up to 250 passes of 20 ms; the last match wins. An empty text or "--" counts
        // as not filled yet. If time runs out, whatever was found is returned, possibly null.
        UserTabFragmentV2 tab = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof UserTabFragmentV2) {
                    tab = (UserTabFragmentV2) f;
                }
            }
            if (tab != null && tab.getView() != null && text(tab, filledId).length() > 0 && !text(tab, filledId).equals("--")) {
                break;
            }
        }
        return tab;
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    /** The text of this view where it is drawn on the screen, else "". */
    private static String shown(Fragment tab, int id) {
        TextView view = tab.getView().findViewById(id);
        // Both checks are needed. isShown only looks at visibility up the view tree, while
        // getGlobalVisibleRect is false when the view is clipped or scrolled out. So a text below
        // the scroll position reads as "".
        return view.isShown() && view.getGlobalVisibleRect(new Rect()) ? view.getText().toString() : "";
    }

    @Test
    public void memberSeesHerCardAndLastWeightOnTheHomeTab() throws Exception {
        UserTabFragmentV2 tab = userTab(ProgramStart.memberHome(), R.id.textView_home_last_weight_weight);
        // The card opens the tab, above the shortcuts; the last weighing is scrolled to.
        assertEquals("ANA GARCÍA LÓPEZ", shown(tab, R.id.tv_userName));
        assertEquals("CENTRO NORTE", shown(tab, R.id.tv_centerName));
        View card = tab.getView().findViewById(R.id.item_last_weight);
        // The card's bottom edge being at or above the top of the shortcuts container means the
        // card is laid out above them.
        assertTrue(card.getBottom() <= tab.getView().findViewById(R.id.container_top_menu).getTop());
        // Scrolling to the card's top and then idling lets layout run, so shown finds the weighing
        // values inside the visible area.
        tab.getView().findViewById(R.id.scrollView_TabSubPestana1).scrollTo(0, card.getTop());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("64.5", shown(tab, R.id.textView_home_last_weight_weight));
        assertEquals("Kg", shown(tab, R.id.textViewBottomLeft));
        assertEquals("23.0", shown(tab, R.id.textView_home_last_weight_grease));
        assertEquals("46.6", shown(tab, R.id.textView_home_last_weight_muscle));
    }

    @Test
    public void memberWhoseTermsAreNotAcceptedAcceptsThemFromTheHomeTab() throws Exception {
        // Logging in with this member's credentials, then closing two screens in turn, leaves the
        // main screen; the cast below relies on that.
        Activity screen = ProgramStart.close(ProgramStart.close(ProgramStart.login("bruno@club.test", "bruno2026", false)));
        UserTabFragmentV2 tab = userTab((MainActivity) screen, R.id.tv_userName);
        DialogFragment terms = null;
        // Polls for up to about 5 s for the terms dialog among the fragments of the tab's own
        // fragment manager, not its child manager.
        for (int i = 0; i < 250 && terms == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (Fragment f : tab.getFragmentManager().getFragments()) {
                if (f instanceof com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentLOPD) {
                    terms = (DialogFragment) f;
                }
            }
        }
        ProgramStart.touch(terms.getDialog().findViewById(R.id.btn_ok));
        boolean accepted = false;
        // The |= keeps accepted true once any pass sees the member with idSocio "1002" flagged.
        // The loop stops as soon as that happens, or after about 5 s.
        for (int i = 0; i < 250 && !accepted; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            for (JsonElement m : BackendServer.data().getAsJsonArray("members")) {
                accepted |= m.getAsJsonObject().get("idSocio").getAsString().equals("1002")
                        && m.getAsJsonObject().get("aceptada_lopd").getAsBoolean();
            }
        }
        assertTrue(accepted);
        // Once the terms are accepted, the dialog must no longer be attached to its fragment
        // manager.
        assertFalse(terms.isAdded());
    }
}
