/*
 * Holds one external-app entry for the app menu, with a label, an api id and an optional photo
 * url, and builds a list of entries from a JSON array. parseList reads the keys btnText, endpoint
 * and urlPhoto from each array object. Equality and hashing use only label and apiId, so two
 * entries that differ only in urlPhoto count as the same.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Clase usada por el menu de la app que contiene información sobre el menú de apps externas
 */
public class ExternalApp {
    public final String label;            //nombre que aparecera como entrada en el menu
    public final String apiId;            //identificador de la api
    /**
     * Remains null when the two-argument constructor is used.
     */
    public String urlPhoto = null;        //url de la imagen de la entrada del menu



    public static List<ExternalApp> parseList(String json){

        List<ExternalApp> externalApps = new ArrayList<>();
        // Any parse error ends the loop and is logged, but entries read before it are kept; if
        // item 2 lacks "endpoint", items 0 and 1 are returned.
        try {

            JSONArray jsonArray = new JSONArray(json);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                externalApps.add(new ExternalApp(
                        jsonObject.getString("btnText"),
                        jsonObject.getString("endpoint"),
                        jsonObject.getString("urlPhoto")
                ));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return externalApps;
    }


    public ExternalApp(String label, String apiId) {
        this.label = label;
        this.apiId = apiId;
    }

    public ExternalApp(String label, String apiId, String urlPhoto) {
        this.label = label;
        this.apiId = apiId;
        this.urlPhoto = urlPhoto;
    }

    /**
     * Returns the same value as hashCode, so it depends only on label and apiId.
     */
    public int hashKey() {
        return hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExternalApp app = (ExternalApp) o;

        // Comparisons are null-safe: two null labels or two null apiIds count as equal.
        if (label != null ? !label.equals(app.label) : app.label != null)
            return false;

        return apiId != null ? apiId.equals(app.apiId) : app.apiId == null;
    }

    @Override
    public int hashCode() {
        // For example, when label and apiId are both null the result is 31, then 31 * 31 = 961.
        int result = 31 + (label != null ? label.hashCode() : 0);
        result = 31 * result + (apiId != null ? apiId.hashCode() : 0);
        return result;
    }
}
