/*
 * Reads both booking URLs from MenuPrefs on each call and evicts one cached loyalty response whose
 * key depends on the member id. That id is read once from "PreferenciaLogin" when the object is
 * built.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Gives the two reservation texts and clears the member's cached rewards response.
 */
public class DefaultMenuTextProvider implements ListItemView {
    /**
     * Empty string when no idSocio is stored; later logins are not picked up by an existing
     * instance.
     */
    private final String idSocio;

    public DefaultMenuTextProvider() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.idSocio = prefs.getString("idSocio", "");
    }

    @Override
    public String getBookingUrl() {
        return MenuPrefs.getURLReserva();
    }

    @Override
    public String getSecondaryBookingUrl() {
        return MenuPrefs.getURLReservaSecundaria();
    }

    @Override
    public void clearCachedRewards() {
        try {
            // The key must equal the one the rewards response was cached under for the removal to
            // have any effect.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getAppContext().getString(R.string.url_base_loyalty) +
                    ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio));
        } catch (Exception e) {
            // Errors are logged only; clearCachedRewards never throws to its caller.
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
