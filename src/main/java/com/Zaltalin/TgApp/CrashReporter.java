/*
 * Static helpers that attach user details to Crashlytics crash reports. Member details set the
 * identifier, name, email and the center under the idCenter key; staff details set the staff
 * number under idStaff, plus name and center, with no identifier or email.
 */
package com.Zaltalin.TgApp;

import com.crashlytics.android.Crashlytics;

// Clase para reportar errores
public class CrashReporter {
    private static String centerKey = "idCenter";
    private static String staffKey = "idStaff";

    public static void setUserDetails(String userId, String userName, String userMail, int userCenterId) {
        setUserId(userId);
        setUserName(userName);
        setUserEmail(userMail);
        setIntAttribute(centerKey, userCenterId);
    }

    public static void setUserNameOnly(String userName){
        setUserName(userName);
    }

    public static void setUserId(String userId) {
        Crashlytics.setUserIdentifier(userId);
    }

    public static void setUserName(String userName) {
        Crashlytics.setUserName(userName);
    }

    public static void setUserEmail(String userMail) {
        Crashlytics.setUserEmail(userMail);
    }

    public static void setIntAttribute(String key, int idCenter) {
        Crashlytics.setInt(key, idCenter);
    }

    public static void setStaffDetails(int userStaff, String userName, int userCenterId) {
        setIntAttributeValue(staffKey, userStaff);
        setUserName(userName);
        setIntAttribute(centerKey, userCenterId);
    }


    /**
     * Makes the same Crashlytics.setInt call as setIntAttribute; the two differ only in parameter
     * names.
     */
    public static void setIntAttributeValue(String key, int userId){
        Crashlytics.setInt(key, userId);
    }

}
