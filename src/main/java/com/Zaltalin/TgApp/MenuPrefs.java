/*
 * Stores the menu flags and booking settings received for the user, and reads them back.
 * saveMenuInfo writes every menu value into InfoMenu in one commit, while the two booking savers
 * write a type and a URL into InfoUsuario. Each getter opens the file it reads and returns a fixed
 * default for a missing key; if reading throws, it logs the error and returns its initial value.
 * The booking checks build on the type getters, where the string "0" means off.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class MenuPrefs
{
    /**
     * Holds the menu flags, booking types, virtual section data and URLs, and is emptied by
     * clearMenuInfo.
     */
    public static final String MENU_PREFS = "InfoMenu";
    /**
     * This file also holds other user data that LoginUserInfo reads, such as the photo URL and
     * name. Nothing in this class clears it.
     */
    public static final String USER_PREFS = "InfoUsuario";


    /**
     * All seventeen values go through one editor and one commit, so readers see either the whole
     * old set or the whole new one. Passing null to putString removes that key, and its getter
     * then returns the default.
     */
    public static void saveMenuInfo(String integracionDieta, String premios, String tipoReserva, String lopdDieta,
                                    boolean isQrActive, String tipoReservaSecundaria, boolean isModuleHealthActive,
                                    boolean isActiveFitQuest, boolean isMindfulnessActive, boolean isActiveNagi,
                                    boolean isActiveBtScale, boolean isActiveGoFitPlus, int bookingVersion, boolean isVirtualSectionActive,
                                    String jsonVirtualSection, String streamingChannel, String urlControlCapacity)
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("integracionDieta", integracionDieta);
        editor.putString("premios", premios);
        editor.putString("tipoReserva", tipoReserva);
        editor.putString("lopdDieta", lopdDieta);
        editor.putBoolean("isQrActive", isQrActive);
        editor.putString("tipoReservaSecundaria", tipoReservaSecundaria);
        editor.putBoolean("isModuleHealthActive", isModuleHealthActive);
        editor.putBoolean("isActiveFitQuest", isActiveFitQuest);
        editor.putBoolean("isMindfulnessActive", isMindfulnessActive);
        editor.putBoolean("isActiveNagi", isActiveNagi);
        editor.putBoolean("isActiveBtScale", isActiveBtScale);
        editor.putBoolean("isActiveGoFitPlus", isActiveGoFitPlus);
        editor.putInt("bookingVersion", bookingVersion);
        editor.putBoolean("isVirtualSectionActive", isVirtualSectionActive);
        editor.putString("jsonVirtualSection", jsonVirtualSection);
        editor.putString("streamingChannel", streamingChannel);
        editor.putString("urlControlCapacity", urlControlCapacity);
        editor.commit();
    }

    /**
     * This writes tipoReserva into InfoUsuario, but getTipoReserva reads the copy that
     * saveMenuInfo writes into InfoMenu. Of the two values saved here, only the URL is read back,
     * by getURLReserva.
     */
    public static void saveUserBooking(String tipoReserva, String urlReserva)
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tipoReserva", tipoReserva);
        editor.putString("URLReserva", urlReserva);
        editor.commit();
    }

    /**
     * Same split as saveUserBooking: the secondary type written here is not what
     * getTipoReservaSecundaria reads, and the URL is read back by getURLReservaSecundaria.
     */
    public static void saveUserSecondaryBooking(String tipoReservaSecundaria, String urlReservaSecundaria)
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("tipoReservaSecundaria", tipoReservaSecundaria);
        editor.putString("URLReservaSecundaria", urlReservaSecundaria);
        editor.commit();
    }

    /**
     * Clears only InfoMenu. The booking URLs in InfoUsuario remain, so afterwards the type getters
     * return "0" while the URL getters can still return earlier URLs.
     */
    public static void clearMenuInfo()
    {
        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear().commit();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static String getTipoReserva()
    {
        // The "0" default means no booking type, which isBookingEnabled treats as disabled. The
        // same value is returned when reading the preferences throws.
        String tipoReserva = "0";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            tipoReserva = prefs.getString("tipoReserva", "0");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return tipoReserva;
    }

    public static String getURLReserva()
    {
        // An empty string means no URL was saved; it is also the result after a failed read.
        String urlReserva = "";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
            urlReserva = prefs.getString("URLReserva", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return urlReserva;
    }

    public static String getTipoReservaSecundaria()
    {
        // Same rule as the primary type: "0" both for a missing key and after a failed read, which
        // isSecondaryBookingEnabled reads as disabled.
        String tipoReservaSecundaria = "0";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            tipoReservaSecundaria = prefs.getString("tipoReservaSecundaria", "0");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return tipoReservaSecundaria;
    }

    public static String getURLReservaSecundaria()
    {
        String urlReservaSecundaria = "";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
            urlReservaSecundaria = prefs.getString("URLReservaSecundaria", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return urlReservaSecundaria;
    }

    public static boolean isBookingEnabled()
    {
        // Any stored value other than exactly "0" counts as enabled, including an empty string.
        return !getTipoReserva().equals("0");
    }

    public static boolean isSecondaryBookingEnabled()
    {
        // Same comparison against "0", applied to the secondary booking type from InfoMenu.
        return !getTipoReservaSecundaria().equals("0");
    }

    public static boolean isBookingEnabled(String bookingType)
    {
        return !getTipoReserva().equals("0");
    }

    public static boolean isSecondaryBookingEnabled(String secondaryBookingType)
    {
        return !getTipoReservaSecundaria().equals("0");
    }

    public static boolean isReservaTypeAllowed(String reservaType)
    {
        // Only the exact string "4" is refused, and every other value, including an empty string,
        // is allowed. A null argument throws NullPointerException from equals.
        if (reservaType.equals("4"))
        {
            return false;
        }
        return true;
    }

    public static String getPremios()
    {
        // A missing key returns an empty string, not this "false"; "false" comes back only when
        // reading throws. The result is stored text, so callers compare strings rather than
        // booleans.
        String premios = "false";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            premios = prefs.getString("premios", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return premios;
    }

    public static String getIntegracionDieta()
    {
        // Same split as getPremios: an empty string for a missing key, and "false" only after an
        // exception.
        String tipoIntegracionDieta = "false";

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            tipoIntegracionDieta = prefs.getString("integracionDieta", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return tipoIntegracionDieta;
    }

    /**
     * This and every boolean getter below, except isModuleHealthActive, return false both for a
     * missing key and after a failed read.
     */
    public static boolean isQrActive()
    {
        boolean isActive = false;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isQrActive", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isModuleHealthActive()
    {
        // The initial value is true, so an exception while reading reports the module as active,
        // while a missing key reports it as inactive.
        boolean isActive = true;

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isModuleHealthActive", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isActiveFitQuest()
    {
        boolean isActive = false;

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isActiveFitQuest", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isMindfulnessActive()
    {
        boolean isActive = false;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isMindfulnessActive", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isActiveNagi()
    {
        boolean isActive = false;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isActiveNagi", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isActiveBtScale()
    {
        boolean isActive = false;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isActiveBtScale", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static boolean isActiveGoFitPlus()
    {
        boolean isActive = false;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isActiveGoFitPlus", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static int getBookingVersion()
    {
        // Version 2 is assumed both when the key is missing and when reading fails.
        int version = 2;

        try
        {
            // Shared preferences
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            version = prefs.getInt("bookingVersion", 2);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return version;
    }

    public static boolean isVirtualSectionActive()
    {
        boolean isActive = false;

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            isActive = prefs.getBoolean("isVirtualSectionActive", false);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return isActive;
    }

    public static String getJsonVirtualSection()
    {
        // This is the raw JSON text as saved by saveMenuInfo, and it is not parsed here. It is
        // empty when absent, so callers must check it before parsing.
        String json = "";

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            json = prefs.getString("jsonVirtualSection", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return json;
    }

    public static String getStreamingChannel()
    {
        String url = "";

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            url = prefs.getString("streamingChannel", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return url;
    }

    /**
     * Empty when no capacity URL was saved or when reading fails.
     */
    public static String getUrlControlCapacity()
    {
        String url = "";

        try
        {
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(MENU_PREFS, Context.MODE_PRIVATE);
            url = prefs.getString("urlControlCapacity", "");
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        return url;
    }
}
