/*
 * Supplies upper-cased titles for the menu options, the stored login type and the booking
 * settings, and evicts cached loyalty points responses from the request queue's cache. The member
 * id is read from "PreferenciaLogin" once, in the constructor, and is reused for the member cache
 * key. Booking type and URL are read from MenuPrefs on every call, so they reflect the latest
 * stored values.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class DefaultMenuOptionsRepository implements DialogView {
    /**
     * Empty string when no idSocio is stored. It is fixed for the life of the instance, so a later
     * login is not seen.
     */
    private final String idSocio;

    public DefaultMenuOptionsRepository() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.idSocio = prefs.getString("idSocio", "");
    }

    @Override
    public String getLoginType() {
        SharedPreferences settings = ClassApplication.getAppContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        // Defaults to "getLoginUser" when TYPE_LOGIN_SELECT has no TAG entry.
        String tags = settings.getString("TAG", "getLoginUser");
        return tags;
    }

    @Override
    public String getOptionTitle(int option) {
        // Options with no branch, for example 1, 2 or 14, fall through every test and return this
        // empty string.
        String title = "";
        // Each known option maps to one string resource, upper-cased with the default locale. For
        // example, 5 gives the activities text in capitals.
        if (option == 5)
            title = ClassApplication.getAppContext().getString(R.string.txt_activities_option).toUpperCase();
        else if (option == 15)
            title = ClassApplication.getAppContext().getString(R.string.txt_free_training_option).toUpperCase();
        else if (option == 4)
            title = ClassApplication.getAppContext().getString(R.string.txt_calendar_option).toUpperCase();
        else if (option == 8)
            title = ClassApplication.getAppContext().getString(R.string.txt_awards_option).toUpperCase();
        else if (option == 16)
            title = ClassApplication.getAppContext().getString(R.string.txt_devices_option).toUpperCase();
        else if (option == 6)
            title = ClassApplication.getAppContext().getString(R.string.txt_achievements_option).toUpperCase();
        else if (option == 7)
            title = ClassApplication.getAppContext().getString(R.string.txt_diets_option).toUpperCase();
        else if (option == 9)
            title = getReservationsTitle();
        else if (option == 3)
            title = ClassApplication.getAppContext().getString(R.string.txt_daily_training_option).toUpperCase();
        else if (option == 10)
            title = ClassApplication.getAppContext().getString(R.string.txt_health_option).toUpperCase();
        else if (option == 11)
            title = ClassApplication.getAppContext().getString(R.string.txt_nav_menu_queries).toUpperCase();
        else if (option == 12)
            title = ClassApplication.getAppContext().getString(R.string.txt_nav_menu_news).toUpperCase();
        else if (option == 13)
            title = ClassApplication.getAppContext().getString(R.string.txt_nav_menu_documentation).toUpperCase();
        // Option 9 is the only one routed through getReservationsTitle; the result is upper-cased
        // in the same way.
        return title;
    }

    @Override
    public String getBookingType() {
        return MenuPrefs.getTipoReserva();
    }

    @Override
    public String getBookingUrl() {
        return MenuPrefs.getURLReserva();
    }

    @Override
    public void clearMemberPointsCache() {
        try {
            // The key is the loyalty base URL followed by the rewards path formatted with idSocio.
            // Eviction only has an effect if this string equals the key the response was cached
            // under.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getAppContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio));
        } catch (Exception e) {
            // Any exception while building the key or touching the cache is logged and swallowed,
            // so callers never see a failure.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearStaffPointsCache() {
        try {
            // This key is built from url_base_loyalti and the staff path. It is not the member key
            // used in clearMemberPointsCache().
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_staff));
        } catch (Exception e) {
            // Failures are handled the same way as in clearMemberPointsCache: logged, then
            // ignored.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private String getReservationsTitle() {
        return ClassApplication.getAppContext().getString(R.string.txt_reservations_option).toUpperCase();
    }
}
