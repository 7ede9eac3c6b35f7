/*
 * Reads the access token, center id and member id from shared preferences once, when it is built,
 * and answers session queries from those values and from MenuPrefs.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class SessionPresenter implements SessionContract {

    private SessionContract.View2 view;

    private String accessToken = "";
    private String memberId;
    private int centerId = 0;

    public SessionPresenter(View2 view) {
        this.view = view;
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", -1);
        memberId = preferences.getString("idSocio", "");
    }

    @Override
    public int getCenterId() {
        return centerId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isSessionValid() {
        // True only when MenuPrefs.isBookingEnabled is true and isReservaTypeAllowed is false for
        // the key from getTipoReserva, which is fetched anew on each check.
        return MenuPrefs.isBookingEnabled(getAuthKey()) && !MenuPrefs.isReservaTypeAllowed(getAuthKey());
    }

    private String getAuthKey() {
        return MenuPrefs.getTipoReserva();
    }
}
