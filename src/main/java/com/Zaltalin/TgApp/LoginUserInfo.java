/*
 * Supplies the user details to display by reading preference files on every call, with no caching.
 * The QR code and web name come from PreferenciaLogin, and the photo URL and name come from
 * InfoUsuario. A key that was never written yields an empty string, so callers must treat empty as
 * not available.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class LoginUserInfo implements DisplayItem
{
    @Override
    public String getQrCode()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        return prefs.getString("qr_code", "");
    }

    @Override
    public String getPhotoUrl()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);

        return prefs.getString("fotoURL", "");
    }

    @Override
    public String getUserName()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);

        return prefs.getString("nombre", "");
    }

    @Override
    public String getWebName()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        return prefs.getString("nombreWEB", "");
    }
}
