/*
 * Persists downloaded news lists and contacts in Android SharedPreferences. Each category has its
 * own preferences file with a single key that holds the whole list as pretty-printed Gson JSON.
 * Each save method serializes the list and commits synchronously, replacing whatever that category
 * stored before. Each clear method wipes its entire file, and clearAll runs all eight clears. Only
 * the novelty category has a reader, which returns the raw JSON string for the caller to parse.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

public class NewsCache {

    /**
     * Covers every file this class writes: seven news categories plus contacts.
     */
    public static void clearAll() {
        clearServiceItems();
        clearAdvantageItems();
        clearClubItems();
        clearFacilityItems();
        clearTeamItems();
        clearPromotionItems();
        clearNoveltyItems();
        clearContacts();
    }

    public static void saveServiceItems(ArrayList<Object> lista) {
        try {
            // A new Gson is built on every call. Because the list is typed as Object, Gson writes
            // each element by its runtime class, so whoever reads the JSON back must supply the
            // element type. Pretty printing only adds whitespace and does not change how the text
            // parses.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);
            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("listaItemsNoticias_Servicios", json);
            // commit writes on the calling thread before returning, so the list is stored by the
            // time this method ends.
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void clearServiceItems() {
        // clear removes every key in the file rather than just the list key; here that is the same
        // thing, since only one key is ever written.
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Follows the same pattern as saveServiceItems with its own file and key. A category's file
     * name must match between its save, load and clear methods, or cleared data would survive.
     */
    public static void saveAdvantageItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);
            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("listaItemsNoticias_Ventajas", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void clearAdvantageItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    public static void saveClubItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);
            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("listaItemsNoticias_Club", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void clearClubItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    public static void saveFacilityItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);
            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("listaItemsNoticias_Instalaciones", json);
            editor.commit();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public static void clearFacilityItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    public static void saveTeamItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);

            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE)
                    .edit();

            editor.putString("listaItemsNoticias_Equipo", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }

    }

    public static void clearTeamItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    public static void savePromotionItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);

            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE)
                    .edit();

            editor.putString("listaItemsNoticias_Promociones", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }

    }

    public static void clearPromotionItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Novelty items are the only category with a matching reader, so the string written here is
     * exactly what loadNoveltyItems returns.
     */
    public static void saveNoveltyItems(ArrayList<Object> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);

            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE)
                    .edit();

            editor.putString("listaItemsNoticias_Novedades", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Returns the stored JSON text as-is, or the default empty string when nothing was saved or
     * the file was cleared; callers must handle that case before parsing.
     */
    public static String loadNoveltyItems() {
        SharedPreferences preferencia = ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
        return preferencia.getString("listaItemsNoticias_Novedades", "");
    }

    public static void clearNoveltyItems() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

    /**
     * Contacts take CenterLocation objects instead of Object but use the same serialization;
     * clearAll empties their file too.
     */
    public static void saveContacts(ArrayList<CenterLocation> lista) {
        try {
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(lista);

            SharedPreferences.Editor editor = ClassApplication.getAppContext()
                    .getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE)
                    .edit();

            editor.putString("listaItemContacta", json);
            editor.commit();

        } catch (Exception e) {
            Log.e("tg-android","Generic exception", e);
        }

    }

    public static void clearContacts() {
        ClassApplication.getAppContext()
                .getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }

}
