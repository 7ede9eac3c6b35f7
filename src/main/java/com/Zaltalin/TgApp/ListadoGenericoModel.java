package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for the generic list: loadItems starts a NewsLoader, and its onNewsSaved callback delivers
 * items parsed from NewsCache.
 */
public class ListadoGenericoModel implements GenericListModel, NewsView.NewsCallback {
    private GenericListCallback listener;
    private NewsLoader loader;
    private List<InfoListadoGenerico> items = new ArrayList<>();

    @Override
    public void loadItems(GenericListCallback listener) {
        this.listener = listener;
        try {
            loader = new NewsLoader();
            // The loader receives the stored centre id.
            loader.loadNews(this, getCenterId());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public int getCenterId() {
        // Reads "idCentro" from "PreferenciaLogin"; returns 0 when no login has stored it.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return preferences.getInt("idCentro", 0);
    }

    @Override
    public void cancelRequest() {
        // Throws NullPointerException if called before loadItems has created the loader.
        loader.cancelRequests();
    }

    @Override
    public ArrayList<InfoListadoGenerico> getItems(String response) {
        // The same list instance is reused, so lists returned by earlier calls are emptied and
        // refilled here.
        items.clear();
        try {
            // On malformed JSON or a missing field, parsing stops and the items added so far are
            // returned.
            JSONArray jsonArray = new JSONArray(response);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                items.add(new InfoListadoGenerico(
                        jsonObject.getString("titulo1"),
                        jsonObject.getString("titulo2"),
                        jsonObject.getString("urlList"),
                        jsonObject.getString("descripcion1"),
                        jsonObject.getString("urlFicha"),
                        jsonObject.getString("uriVideo"),
                        jsonObject.getInt("typeMedia")));
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return (ArrayList<InfoListadoGenerico>) items;
    }

    @Override
    public void onResult(String result, String message) {
        // Requires loadItems to have run first, since listener is null until then.
        listener.onError(result, message);
    }

    @Override
    public void onNewsSaved() {
        // Cached novelty items are parsed and handed to the listener.
        listener.onItemsLoaded(getItems(NewsCache.loadNoveltyItems()));
    }
}
