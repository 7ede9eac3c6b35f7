package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J9.10 rests on this rule: the tutorial after login shows the reservations page when the centre
 * books classes, the diets page with the diet integration, and the awards page only when both
 * loyalty and gamification are on.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialsPermissionsProviderTest {

    private static void centre(String integracionDieta, String tipoReserva, String tipoReservaSecundaria) {
        MenuPrefs.saveMenuInfo(integracionDieta, "true", tipoReserva, "0", true, tipoReservaSecundaria, true,
                false, true, false, false, false, 2, true, "", "", "");
    }

    private static void loyalty(int loyaltyActive, int gamificationActive) {
        ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE)
                .edit().putInt("loyaltyActive", loyaltyActive).putInt("gamificationActive", gamificationActive).commit();
    }

    @Test
    public void everyFeatureOnGivesEveryPage() {
        centre("true", "1", "0");
        loyalty(1, 1);

        TutorialsPermissions pages = new TutorialsPermissionsProvider().getPermissions();

        assertTrue(pages.getReservations());
        assertTrue(pages.getDiets());
        assertTrue(pages.getAwards());
    }

    @Test
    public void loyaltyWithoutGamificationAndNoBookingGiveNoPage() {
        centre("false", "0", "0");
        loyalty(1, 0);

        TutorialsPermissions pages = new TutorialsPermissionsProvider().getPermissions();

        assertFalse(pages.getReservations());
        assertFalse(pages.getDiets());
        assertFalse(pages.getAwards());
    }

    @Test
    public void theSecondaryBookingAloneGivesTheReservationsPage() {
        centre("false", "0", "2");
        loyalty(0, 1);

        assertTrue(new TutorialsPermissionsProvider().getPermissions().getReservations());
    }
}
