/*
 * Stores the staff menu settings received as a JSON object in the private "StaffMenu"
 * SharedPreferences file and reads them back through static getters. saveStaffMenu must run before
 * the getters return server values; until then, or after clearStaffMenu, each getter returns its
 * default. Each read opens the preferences through the application context, and any exception
 * there is caught, so the getter falls back to its default instead of throwing.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.json.JSONObject;

public class StaffMenuPreferences {
    /**
     * Name of the private preferences file used by the writer and by every getter.
     */
    public static final String PREFS_STAFF_MENU = "StaffMenu";
    private static final String KEY_BOOKING_VERSION = "bookingVersion";

    // === ValidarDiaActual ===
    public static final String KEY_VALIDATE_CURRENT_DAY = "ValidarDiaActual";
    /**
     * Each PREF_ constant is the same string as its KEY_ constant, so the writer and the getters
     * address the same entry.
     */
    public static final String PREF_VALIDATE_CURRENT_DAY = KEY_VALIDATE_CURRENT_DAY;
    public static final boolean DEFAULT_VALIDATE_CURRENT_DAY = false;

    // === BEmpAsist ===
    public static final String KEY_EMP_ASSIST = "BEmpAsist";
    public static final String PREF_EMP_ASSIST = KEY_EMP_ASSIST;
    public static final boolean DEFAULT_EMP_ASSIST = false;

    // === Reservas ===
    public static final String KEY_RESERVATIONS = "Reservas";
    public static final String PREF_RESERVATIONS = KEY_RESERVATIONS;
    public static final boolean DEFAULT_RESERVATIONS = false;

    // === ValidarAct ===
    public static final String KEY_VALIDATE_ACTIVE = "ValidarAct";
    public static final String PREF_VALIDATE_ACTIVE = KEY_VALIDATE_ACTIVE;
    public static final boolean DEFAULT_VALIDATE_ACTIVE = false;

    // === memberIdentifyType ===
    public static final String KEY_MEMBER_IDENTIFY_TYPE = "memberIdentifyType";
    public static final String PREF_MEMBER_IDENTIFY_TYPE = KEY_MEMBER_IDENTIFY_TYPE;
    /**
     * 0 is both the stored meaning for all and the default when nothing is stored.
     */
    public static final int MEMBER_IDENTIFY_ALL = 0;
    public static final int MEMBER_IDENTIFY_FIRST = 1;
    public static final int MEMBER_IDENTIFY_SECOND = 2;
    /**
     * Reservas arrives as an int and only 4 counts as active; it is stored as a boolean, so 3 or 5
     * become false.
     */
    public static final int RESERVATIONS_ACTIVE_VALUE = 4;

    // === isActivateMenuOnlyLoyalty ===
    public static final String KEY_ACTIVATE_MENU_ONLY_LOYALTY = "isActivateMenuOnlyLoyalty";
    // === BEmpVal ===
    public static final String KEY_EMP_VAL = "BEmpVal";
    public static final String PREF_EMP_VAL = KEY_EMP_VAL;
    /**
     * Unlike the other flags, this one reads as true when unset.
     */
    public static final boolean DEFAULT_EMP_VAL = true;


    // === isActiveControlCapacity ===
    public static final String KEY_CONTROL_CAPACITY = "isActiveControlCapacity";
    /**
     * Two defaults for the same key: with nothing stored, isControlCapacityEnabled uses 1 and
     * reports true, while isControlCapacityActive uses 0 from this false flag and reports false.
     */
    public static final boolean DEFAULT_CONTROL_CAPACITY_FLAG = false;
    public static final int DEFAULT_CONTROL_CAPACITY_VALUE = 1;



    // === uriPublicCapacity ===
    public static final String KEY_URI_PUBLIC_CAPACITY = "uriPublicCapacity";

    // === isActiveControlCapacityRooms ===
    public static final String KEY_CONTROL_CAPACITY_ROOMS = "isActiveControlCapacityRooms";
    public static final int DEFAULT_CONTROL_ROOMS_VALUE = 1;

    /**
     * Every listed key must be present with the expected type, or the org.json getters throw
     * JSONException; because that happens before commit, nothing is written and the previous
     * values stay.
     */
    public static void saveStaffMenu(final JSONObject jsonObject) throws Exception {
        final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Guardamos respetando el formato de cada clave
        editor.putBoolean(KEY_VALIDATE_CURRENT_DAY, jsonObject.getBoolean(KEY_VALIDATE_CURRENT_DAY));  // true/false
        editor.putBoolean(KEY_EMP_ASSIST, jsonObject.getBoolean(KEY_EMP_ASSIST));              // true/false
        editor.putBoolean(KEY_RESERVATIONS, jsonObject.getInt(KEY_RESERVATIONS) == RESERVATIONS_ACTIVE_VALUE);           // int
        editor.putBoolean(KEY_VALIDATE_ACTIVE, jsonObject.getBoolean(KEY_VALIDATE_ACTIVE));         // true/false
        // Stored as received, without checking that it is 0, 1 or 2.
        editor.putInt(KEY_MEMBER_IDENTIFY_TYPE, jsonObject.getInt(KEY_MEMBER_IDENTIFY_TYPE));          // int (0,1,2…)
        editor.putBoolean(KEY_ACTIVATE_MENU_ONLY_LOYALTY, jsonObject.getBoolean(KEY_ACTIVATE_MENU_ONLY_LOYALTY));

        editor.putBoolean(KEY_EMP_VAL, jsonObject.getBoolean(KEY_EMP_VAL));

        editor.putInt(KEY_BOOKING_VERSION, jsonObject.getInt(KEY_BOOKING_VERSION));
        // The capacity flags are kept as ints; the capacity getters treat only 1 as on.
        editor.putInt(KEY_CONTROL_CAPACITY, jsonObject.getInt(KEY_CONTROL_CAPACITY));
        editor.putInt(KEY_CONTROL_CAPACITY_ROOMS, jsonObject.getInt(KEY_CONTROL_CAPACITY_ROOMS));

        editor.putString(KEY_URI_PUBLIC_CAPACITY, jsonObject.getString(KEY_URI_PUBLIC_CAPACITY));

        // commit writes synchronously, so the getters see the values as soon as this returns.
        editor.commit();
    }

    public static void clearStaffMenu() {
        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU,
                    Context.MODE_PRIVATE);
            // Removes every key in the file, so all getters fall back to their defaults.
            sharedPreferences.edit().clear().commit();
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
    }

    public static boolean isValidateCurrentDay() {
        // The default is set first so that it is returned both when the key is absent and when
        // reading throws.
        boolean isValidateCurrentDay = DEFAULT_VALIDATE_CURRENT_DAY; // valor por defecto si falla

        try {
            SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isValidateCurrentDay = sharedPreferences.getBoolean(PREF_VALIDATE_CURRENT_DAY, DEFAULT_VALIDATE_CURRENT_DAY);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }

        return isValidateCurrentDay;
    }

    public static boolean isEmpAssist() {
        boolean isEmpAssist = DEFAULT_EMP_ASSIST; // valor por defecto si falla

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isEmpAssist = sharedPreferences.getBoolean(PREF_EMP_ASSIST, DEFAULT_EMP_ASSIST);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isEmpAssist;
    }

    public static boolean isReservations() {
        boolean isReservations = DEFAULT_RESERVATIONS; // valor por defecto si falla
        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isReservations = sharedPreferences.getBoolean(PREF_RESERVATIONS, DEFAULT_RESERVATIONS);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isReservations;
    }

    public static boolean isValidateActive() {
        boolean isValidateActive = DEFAULT_VALIDATE_ACTIVE; // valor por defecto si falla

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(
                    PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isValidateActive = sharedPreferences.getBoolean(PREF_VALIDATE_ACTIVE, DEFAULT_VALIDATE_ACTIVE);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isValidateActive;
    }


    public static int getMemberIdentifyType() {
        // A stored value is returned as is, even outside 0 to 2.
        int identifyType = MEMBER_IDENTIFY_ALL; // valor por defecto si falla

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            identifyType = sharedPreferences.getInt(PREF_MEMBER_IDENTIFY_TYPE, MEMBER_IDENTIFY_ALL);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return identifyType;
    }

    public static boolean isMemberIdentifyFirstOrAll() {
        final int identifyType = getMemberIdentifyType();
        // 0 counts for both checks: 0 makes this and isMemberIdentifySecondOrAll true, 1 only this
        // one, 2 only the other, and any other stored number makes both false.
        return identifyType == MEMBER_IDENTIFY_ALL || identifyType == MEMBER_IDENTIFY_FIRST;
    }

    public static boolean isMemberIdentifySecondOrAll() {
        final int identifyType = getMemberIdentifyType();
        return identifyType == MEMBER_IDENTIFY_ALL || identifyType == MEMBER_IDENTIFY_SECOND;
    }


    public static boolean isActivateMenuOnlyLoyalty() {
        // Plain false literal; no constant exists for this default.
        boolean isActivateMenuOnlyLoyalty = false; // valor por defecto si falla

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isActivateMenuOnlyLoyalty = sharedPreferences.getBoolean(KEY_ACTIVATE_MENU_ONLY_LOYALTY, false);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isActivateMenuOnlyLoyalty;
    }

    public static boolean isEmpVal() {
        boolean isEmpVal = DEFAULT_EMP_VAL; // valor por defecto si falla

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            isEmpVal = sharedPreferences.getBoolean(PREF_EMP_VAL, DEFAULT_EMP_VAL);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isEmpVal;
    }

    public static int getBookingVersion() {
        // 1 applies when the key is absent or reading fails; otherwise the server's int is
        // returned unchanged.
        int bookingVersion = 1; // valor por defecto

        try {
            final SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            bookingVersion = sharedPreferences.getInt(KEY_BOOKING_VERSION, bookingVersion);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return bookingVersion;
    }


    public static boolean isControlCapacityEnabled() {
        // Only a stored 1 counts as enabled, so 0 or 2 give false, while no stored value gives
        // true through DEFAULT_CONTROL_CAPACITY_VALUE.
        boolean isEnabled = true; // TRUE por defecto si falla
        try {
            final SharedPreferences sp = ClassApplication.getAppContext()
                    .getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            final int flag = sp.getInt(KEY_CONTROL_CAPACITY, DEFAULT_CONTROL_CAPACITY_VALUE);
            isEnabled = (flag == 1);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
        return isEnabled;
    }


    public static boolean isControlCapacityActive() {
        boolean enabled = false;
        try {
            final SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            // A missing key reads as 0 and gives false, and failures are swallowed without
            // logging.
            enabled = (sp.getInt(KEY_CONTROL_CAPACITY, DEFAULT_CONTROL_CAPACITY_FLAG ? 1 : 0) == 1);
        } catch (Exception ignored) {}
        return enabled;
    }

    public static String getPublicCapacityUri() {
        try {
            final SharedPreferences sp = ClassApplication.getAppContext()
                    .getSharedPreferences(PREFS_STAFF_MENU, Context.MODE_PRIVATE);
            // null when the key is absent or reading fails, so callers must handle null; a stored
            // empty string is returned as is.
            return sp.getString(KEY_URI_PUBLIC_CAPACITY, null);
        } catch (Exception ex) {
            return null;
        }
    }

}
