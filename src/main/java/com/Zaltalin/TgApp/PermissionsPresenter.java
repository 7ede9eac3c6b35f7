/*
 * Each checkPermissions reads StaffMenuPreferences and the staff loyalty preferences, then calls
 * the listener once.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Picks the staff tutorial pages from the same staff options that build the staff menu
 * (MenuPresenter.sendStaffPermissions): tasks always, capacity with the attendance option,
 * attendance and check-in with the validation option, points with staff gamification.
 */
public class PermissionsPresenter implements PermissionsContract {

    private AccessOptionsListener listener;

    public PermissionsPresenter(AccessOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void checkPermissions() {
        // After detach the listener is null, and nothing is read or sent.
        if (listener != null) {
            SharedPreferences loyaltyPrefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            // Both stored ints must equal 1; a missing key reads as 0, so awards stay off until
            // both flags are saved.
            boolean showAwards = loyaltyPrefs.getInt("loyaltyActive", 0) == 1 && loyaltyPrefs.getInt("gamificationActive", 0) == 1;
            // The argument order matters: isEmpVal fills the first and third positions,
            // isEmpAssist the second, the fourth is always true and the fifth is the awards flag.
            listener.applyOptions(StaffMenuPreferences.isEmpVal(), StaffMenuPreferences.isEmpAssist(),
                    StaffMenuPreferences.isEmpVal(), true, showAwards);
        }
    }

    @Override
    public void detach() {
        listener = null;
    }
}
