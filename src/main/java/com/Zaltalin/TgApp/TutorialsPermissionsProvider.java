/*
 * Builds the TutorialsPermissions that decide which tutorial tabs apply: diets from a string flag,
 * awards from loyalty and gamification integers in preferences, reservations from either booking
 * flag. All inputs except loyalty come from MenuPrefs, and each getPermissions call reads them
 * again.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

public class TutorialsPermissionsProvider implements PermissionsSource {

    public TutorialsPermissionsProvider() {
    }

    @Override
    public TutorialsPermissions getPermissions() {
        TutorialsPermissions tutorialsPermissions = new TutorialsPermissions();

        // The diet flag comes from getDietPermission, and only an exact "true" enables it.
        if (getDietPermission().equals("true")) {
            tutorialsPermissions.setDiets(true);
        } else {
            tutorialsPermissions.setDiets(false);
        }
        // Permiso integracion lealtad y gamificación
        if (getLoyaltyPermission().equals("true")) {
            tutorialsPermissions.setAwards(true);
        } else {
            tutorialsPermissions.setAwards(false);
        }
        // One booking flag is enough: true and false gives true, only false and false gives false.
        if (isBookingEnabled() || isSecondaryBookingEnabled()) {
            tutorialsPermissions.setReservations(true);
        } else {
            tutorialsPermissions.setReservations(false);
        }
        return tutorialsPermissions;
    }

    @Override
    public boolean isBookingEnabled() {
        return MenuPrefs.isBookingEnabled();
    }

    @Override
    public boolean isSecondaryBookingEnabled() {
        return MenuPrefs.isSecondaryBookingEnabled();
    }

    @Override
    public String getDietPermission() {
        return MenuPrefs.getIntegracionDieta();
    }

    @Override
    public String getLoyaltyPermission() {
        String loyaltyIntegracion;
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Absent keys default to 0, so when neither value was ever stored the result is "false".
        int loyaltyactive = prefs.getInt("loyaltyActive", 0);
        int gamificationActive = prefs.getInt("gamificationActive", 0);
        // Both must be exactly 1: loyaltyActive 1 with gamificationActive 0 gives "false", as does
        // any other value such as 2.
        if (loyaltyactive == 1) {
            if (gamificationActive == 1) {
                loyaltyIntegracion = "true";
            } else {
                loyaltyIntegracion = "false";
            }
        } else {
            loyaltyIntegracion = "false";
        }
        return loyaltyIntegracion;
    }
}
