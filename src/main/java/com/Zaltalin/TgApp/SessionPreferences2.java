/*
 * Reads and writes the logged-in staff session in the private LOGIN_STAFF SharedPreferences file
 * through the application context. saveSession copies every LoginStaff field under its own key,
 * the other methods update or read single keys, and clearSession wipes the file. Other classes
 * open the same file by PREFS_NAME and read TOKEN and ID_CENTRO directly, so those key strings
 * must stay in step with the constants here. Every write goes through commit, so it is finished
 * when the method returns.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;

public class SessionPreferences2
{
    /**
     * Public so the validators and user search can open the same file; changing it would leave
     * sessions saved under the old name unread.
     */
    public static final String PREFS_NAME = "LOGIN_STAFF";
    private static final String KEY_ID_IDIOMA = "ID_IDIOMA";
    private static final String KEY_CENTRO = "CENTRO";
    private static final String KEY_FOTO = "FOTO";
    private static final String KEY_FOTO1 = "FOTO1";
    private static final String KEY_NOMBRE = "NOMBRE";
    private static final String KEY_ID_CHAT = "ID_CHAT";
    private static final String KEY_URL_PERSONAL = "URL_PERSONAL";
    private static final String KEY_LOGIN_CHAT = "LOGIN_CHAT";
    private static final String KEY_PASS_CHAT = "PASS_CHAT";
    private static final String KEY_CHAT = "CHAT";
    private static final String KEY_TOKEN = "TOKEN";
    private static final String KEY_APELLIDOS = "APELLIDOS";
    private static final String KEY_EMAIL = "EMAIL";
    private static final String KEY_APODO = "APODO";
    private static final String KEY_ID = "ID";
    private static final String KEY_SEXO = "SEXO";
    private static final String KEY_ID_CENTRO = "ID_CENTRO";
    private static final String KEY_BASE_URL = "BASE_URL";
    private static final String KEY_TIEMPO_MODAL_ACCESO = "TIEMPO_MODAL_ACCESO";
    /**
     * Not written by saveSession, so it keeps its value across a new login but is removed by
     * clearSession.
     */
    private static final String KEY_REGIONAL_CONFIGURATION = "REGIONAL_CONFIGURATION";

    /**
     * All fields go through one editor and one commit, so they are stored together; keys outside
     * this list, such as REGIONAL_CONFIGURATION, keep their previous values.
     */
    public static void saveSession(LoginStaff loginStaff)
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPerson.edit();

        mEditor.putInt(KEY_ID_IDIOMA, loginStaff.getIdIdioma());
        mEditor.putString(KEY_CENTRO, loginStaff.getCentro());
        mEditor.putString(KEY_FOTO, loginStaff.getFoto());
        mEditor.putString(KEY_FOTO1, loginStaff.getFoto1());
        mEditor.putString(KEY_NOMBRE, loginStaff.getNombre());
        mEditor.putString(KEY_ID_CHAT, loginStaff.getIdChat());
        mEditor.putString(KEY_URL_PERSONAL, loginStaff.getURLPersonal());
        mEditor.putString(KEY_LOGIN_CHAT, loginStaff.getLoginChat());
        mEditor.putString(KEY_PASS_CHAT, loginStaff.getPassChat());
        mEditor.putBoolean(KEY_CHAT, loginStaff.isChat());
        mEditor.putString(KEY_TOKEN, loginStaff.getToken());
        mEditor.putString(KEY_APELLIDOS, loginStaff.getApellidos());
        mEditor.putString(KEY_EMAIL, loginStaff.getEmail());
        mEditor.putString(KEY_APODO, loginStaff.getApodo());
        mEditor.putInt(KEY_ID, loginStaff.getId());
        mEditor.putInt(KEY_SEXO, loginStaff.getSexo());
        mEditor.putInt(KEY_ID_CENTRO, loginStaff.getIdCentro());
        mEditor.putString(KEY_BASE_URL, loginStaff.getBaseURL());
        mEditor.putInt(KEY_TIEMPO_MODAL_ACCESO, loginStaff.getTiempoModalAcceso());

        // commit writes to disk before returning, blocking the calling thread for that time.
        mEditor.commit();
    }

    /**
     * Removes every key in the file, including the language and regional settings; a failure is
     * only logged.
     */
    public static void clearSession()
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Updates only the language id; a later saveSession overwrites it with the value from
     * LoginStaff.
     */
    public static void saveLanguageId(int idIdioma)
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPerson.edit();
        mEditor.putInt(KEY_ID_IDIOMA, idIdioma);
        mEditor.commit();
    }

    public static int getLanguageId()
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no language id has been saved.
        return mPerson.getInt(KEY_ID_IDIOMA, -1);
    }

    public static void saveRegionalConfiguration(int countryId)
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor mEditor = mPerson.edit();
        mEditor.putInt(KEY_REGIONAL_CONFIGURATION, countryId);
        mEditor.commit();
    }

    public static int getRegionalConfiguration()
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to 1 when nothing was saved, so callers cannot tell an unset value from an
        // explicit 1.
        return mPerson.getInt(KEY_REGIONAL_CONFIGURATION, 1);
    }

    public static String getCenterName()
    {
        Context appContext = ClassApplication.getAppContext();
        SharedPreferences mPerson = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Empty string when no session has been saved or after clearSession.
        return mPerson.getString(KEY_CENTRO, "");
    }

}
