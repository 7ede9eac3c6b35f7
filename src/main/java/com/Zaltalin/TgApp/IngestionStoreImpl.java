/*
 * Holds two process-wide ingestion lists filled from server JSON and reports on them to a
 * listener. handleResponse reads objects[0].entradas into one list via parseIngestions and then
 * signals onListEmpty or onBothListsReady, while the static update methods change one ingestion's
 * menu and signal onIngestionsReady. sumCalories totals a progress reply's calories and rebuilds
 * the static progressDiets list. The lists and the listener are static, so all instances and
 * static calls share them, and one instance must be built before the update methods run so the
 * listener is set.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IngestionStoreImpl implements IngestionStore {
    private static ArrayList<Ingestion> firstIngestions = new ArrayList<>();
    private static ArrayList<Ingestion> secondIngestions = new ArrayList<>();
    /**
     * Static, so each constructor call replaces the listener for every instance and for the static
     * update methods.
     */
    private static IngestionStoreListener listener;
    private boolean firstDay;
    private static ArrayList<IngestionProgressDiet> progressDiets = new ArrayList<>();

    public IngestionStoreImpl(IngestionStoreListener listener, boolean firstDay) {
        this.listener = listener;
        this.firstDay = firstDay;
    }

    /**
     * Needs response.objects to be a non-empty array whose first element holds an entradas array.
     * The empty check covers both lists but passes only isFirstList: filling the first list while
     * the second is still empty gives onListEmpty(true), and onBothListsReady comes only once both
     * have entries. A missing key or an empty objects array is logged with no listener call.
     */
    @Override
    public void handleResponse(JSONObject response, boolean isFirstList) {
        try {
            JSONArray array = response.getJSONArray("objects");
            JSONObject data = (JSONObject) array.get(0);
            JSONArray array_intakes = data.getJSONArray("entradas");
            if (isFirstList) {
                parseIngestions(array_intakes, firstIngestions);
            } else {
                parseIngestions(array_intakes, secondIngestions);
            }
            if (firstIngestions.size() == 0 || secondIngestions.size() == 0) {
                listener.onListEmpty(isFirstList);
            } else {
                listener.onBothListsReady();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseIngestions(JSONArray array, ArrayList<Ingestion> ingestions) {
        try {
            // Clearing first makes each call replace the list; if an element is not a JSON object
            // the loop stops and the list keeps the entries before it.
            ingestions.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject data = array.getJSONObject(i);
                Ingestion ingestion = new Ingestion(data);
                ingestions.add(ingestion);
            }
        } catch (JSONException je) {
            Log.e("tg-android", "Generic exception", je);
        }
    }

    /**
     * Never returns null; callers get the live shared list, not a copy.
     */
    @Override
    public ArrayList<Ingestion> getFirstIngestions() {
        if (firstIngestions != null) {
            return firstIngestions;
        } else {
            firstIngestions = new ArrayList<>();
            return firstIngestions;
        }
    }

    @Override
    public ArrayList<Ingestion> getSecondIngestions() {
        if (secondIngestions != null) {
            return secondIngestions;
        } else {
            secondIngestions = new ArrayList<>();
            return secondIngestions;
        }
    }

    /**
     * Sums each element's calorias and, in the same pass, adds an IngestionProgressDiet built from
     * idIngesta, calorias and diaSemanaIngesta. Elements with calorias "300" and "450" return 750.
     * If one element fails to parse, the loop stops and later slots stay 0, so only earlier
     * elements count.
     */
    public static int sumCalories(JSONArray array) {
        // Sized to the reply once it is read, so every ingestion is summed.
        int[] calorias = new int[0];
        // Cleared in place, so a list already handed out by getProgressDiets empties too.
        if (progressDiets != null) {
            progressDiets.clear();
        } else {
            progressDiets = new ArrayList<>();
        }
        try {
            calorias = new int[array.length()];
            for (int j = 0; j < array.length(); j++) {
                JSONObject object = array.getJSONObject(j);
                calorias[j] = Integer.parseInt(object.getString("calorias"));
                progressDiets.add(new IngestionProgressDiet(object.getInt("idIngesta"),
                        object.getInt("calorias"), object.getInt("diaSemanaIngesta")));
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return sumValues(calorias);
    }

    /**
     * Hands out the shared list itself, so the next sumCalories call rewrites what callers hold.
     */
    public static ArrayList<IngestionProgressDiet> getProgressDiets() {
        if (progressDiets != null) {
            return progressDiets;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * An empty array gives 0; the int sum wraps silently on overflow.
     */
    public static int sumValues(int[] data) {
        int sum = 0;
        for (int aData : data) {
            sum += aData;
        }
        return sum;
    }

    /**
     * is_sport true patches the first list and false the second, the same split the presenter's
     * sportDay flag uses when filling them.
     */
    public static void handleEditResponse(JSONObject requestData, boolean is_sport, JSONObject response) {
        if (is_sport) {
            updateFirstIngestion(requestData, response);
        } else {
            updateSecondIngestion(requestData, response);
        }
    }

    /**
     * requestData.entrada is a JSON string whose menu field is itself a JSON string. Only the
     * first ingestion with matching dia and ingesta gets that raw menu string after
     * AppUtils.latin1ToUtf8. The listener receives both lists even when nothing matched, but not
     * after a parse or encoding exception.
     */
    public static void updateFirstIngestion(JSONObject requestData, JSONObject response) {
        try {
            String entrada = requestData.getString("entrada");
            JSONObject currentIngestion = new JSONObject(entrada);
            String menuData = currentIngestion.getString("menu");
            JSONObject menu;
            menu = new JSONObject(menuData);
            // Fails with a JSONException when the menu carries no id
            menu.getInt("id");

            for (int i = 0; i < firstIngestions.size(); i++) {
                Ingestion selectedIngestion = firstIngestions.get(i);
                if (selectedIngestion.getDia().equals(currentIngestion.getString("dia"))) {
                    if (selectedIngestion.getIngesta().equals(currentIngestion.getString("ingesta"))) {
                        selectedIngestion.setMenu(AppUtils.latin1ToUtf8(menuData));
                        break;
                    }
                }
            }

            listener.onIngestionsReady(response, firstIngestions, secondIngestions);
        } catch (JSONException je) {
            Log.e("tg-android", "Generic exception", je);
        } catch (UnsupportedEncodingException uee) {
            Log.e("tg-android", "Generic exception", uee);
        }
    }

    /**
     * Same steps as updateFirstIngestion, applied to the second list.
     */
    public static void updateSecondIngestion(JSONObject requestData, JSONObject response) {
        try {
            String entrada = requestData.getString("entrada");
            JSONObject currentIngestion = new JSONObject(entrada);
            String menuData = currentIngestion.getString("menu");
            JSONObject menu = new JSONObject(menuData);
            // Fails with a JSONException when the menu carries no id
            menu.getInt("id");

            for (int i = 0; i < secondIngestions.size(); i++) {
                Ingestion selectedIngestion = secondIngestions.get(i);
                if (selectedIngestion.getDia().equals(currentIngestion.getString("dia"))) {
                    if (selectedIngestion.getIngesta().equals(currentIngestion.getString("ingesta"))) {
                        selectedIngestion.setMenu(AppUtils.latin1ToUtf8(menuData));
                        break;
                    }
                }
            }

            listener.onIngestionsReady(response, firstIngestions, secondIngestions);
        } catch (JSONException je) {
            Log.e("tg-android", "Generic exception", je);
        } catch (UnsupportedEncodingException uee) {
            Log.e("tg-android", "Generic exception", uee);
        }
    }
}
