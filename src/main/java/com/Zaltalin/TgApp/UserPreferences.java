/*
 * Static helpers that turn JSON user arrays into Usuario lists and write login data into
 * SharedPreferences. They store the selected login type, the credentials when the idTgCustom
 * resource matches a fixed id, two menu flags, and the serialized user list. Each writer commits
 * synchronously into its own preferences file.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPreferences {

    /**
     * Compared with the idTgCustom string resource in saveCredentials; credentials are written
     * only when the two are equal.
     */
    private static final int tgCustomId = 344;

    public static ArrayList<Usuario> parseUsers(JSONArray jsonArray) {
        ArrayList<Usuario> lista = new ArrayList<>();

        try {
            // Elements are parsed in order, and the first failure ends the loop and is logged, so
            // the result holds only the elements before it. For four elements where the third
            // fails, two users come back. A null array fails on length() and yields an empty list.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Usuario usuario = new Usuario(jsonObject);
                lista.add(usuario);

            }
        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }

        return lista;
    }

    /**
     * Same loop and the same partial-result behaviour on failure as parseUsers.
     */
    public static ArrayList<Usuario> parseUserArray(JSONArray jsonArray) {
        ArrayList<Usuario> lista = new ArrayList<>();

        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Usuario usuario = new Usuario(jsonObject);
                lista.add(usuario);

            }
        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }

        return lista;
    }

    public static void saveLoginType(String loginType) {
        SharedPreferences.Editor editor = ClassApplication.getAppContext()
                .getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE)
                .edit();
        editor.putString("TAG", loginType);
        editor.commit();
    }

    public static void saveCredentials(String username, String password) {
        try {
            // If the resource does not parse as an integer, the NumberFormatException is caught
            // and logged and nothing is saved. A null username or password likewise throws before
            // commit, so no partial pair is stored.
            if (Integer.parseInt(ClassApplication.getAppContext()
                    .getResources()
                    .getString(R.string.idTgCustom)) == tgCustomId) {
                SharedPreferences.Editor editorInfoDatos = ClassApplication.getAppContext()
                        .getSharedPreferences("InfoDatosLogin", Context.MODE_PRIVATE)
                        .edit();
                editorInfoDatos.putString("PasswordLogin", password.toString());
                editorInfoDatos.putString("UserLogin", username.toString());
                editorInfoDatos.commit();
            }
        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }
    }

    /**
     * Both flags go out in one commit, so they are always stored together.
     */
    public static void saveMenuFlags(boolean hasTg, boolean hasNovaGrade) {
        SharedPreferences.Editor editor = ClassApplication.getAppContext()
                .getSharedPreferences("MenuApp", Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("ExisteTg", hasTg);
        editor.putBoolean("NovaGrade", hasNovaGrade);
        editor.commit();
    }

    /**
     * Overwrites the whole stored list each time, with Gson writing each Usuario's fields by
     * reflection.
     */
    public static void saveUsers(ArrayList<Usuario> users) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(users);
            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("ListDatosUsuario", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }
    }
}
