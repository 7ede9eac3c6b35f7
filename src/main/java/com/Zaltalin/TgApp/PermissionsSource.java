/*
 * Contract for tutorial permissions and the booking, diet and loyalty flags they are built from.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

public interface PermissionsSource {

    TutorialsPermissions getPermissions();

    boolean isBookingEnabled();

    boolean isSecondaryBookingEnabled();

    String getDietPermission();

    String getLoyaltyPermission();
}
