/*
 * Keeps two chat permission flags in the INFO_CHAT_PERMISSION preference file, under the keys
 * CHAT_SOCIOS and CHAT_EMPLEADOS_SOCIOS. Each setter writes one key and commits. Each getter reads
 * its key back and yields true when nothing has been stored yet, so chat counts as allowed until a
 * false is saved.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Preferencia que define si los Socios pueden chatear entre ellos y/o Empleados Socios
 *
 ****************************************************************
 */
public class ChatPermissionPrefs
{
    public static final String PREFS_NAME = "INFO_CHAT_PERMISSION";

    public static void setChatSocios(boolean boPermission)
    {
        SharedPreferences.Editor editor = ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        editor.putBoolean("CHAT_SOCIOS", boPermission);
        // commit writes the file on the calling thread before returning. Its boolean result is not
        // checked here.
        editor.commit();
    }
    public static void setChatEmpleadosSocios(boolean boPermission)
    {
        SharedPreferences.Editor editor = ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE).edit();
        editor.putBoolean("CHAT_EMPLEADOS_SOCIOS", boPermission);
        editor.commit();

    }
    public static boolean getChatSocios(boolean boPermission)
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        // The default true means a fresh install, or a cleared file, reports chat as allowed.
        return prefs.getBoolean("CHAT_SOCIOS",true);

    }
    public static boolean getChatEmpleadosSocios(boolean boPermission)
    {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        return prefs.getBoolean("CHAT_EMPLEADOS_SOCIOS",true);

    }

}
