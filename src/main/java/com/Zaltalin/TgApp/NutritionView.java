/*
 * Declares what a nutrition screen exposes. It shows summaries, ingestions, progress and nutrition
 * built from Ingestion lists, IngestionProgressDiet chart data, a date and an InfoNutrition
 * record, and it handles JSON replies for loads, saves and menu changes. It also offers water and
 * calorie setters and cache and request controls for the progress and save calls. Its nested
 * listener interface receives progress, menu, ingestion, save, error and nutrition-ready events.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NutritionView {
    interface NutritionViewListener {
        void onProgressReady(ArrayList<RequestStatus> r);

        void onMenuChanged(ArrayList<RequestStatus> r);

        void onIngestionsUpdated();

        void onError(String title, String message);

        void onSaveSuccess();

        void onNutritionReady();
    }

    String getDietBaseUrl();

    void setWater(String water);

    int getDayIndex(Date date);

    void setDate(Date date, boolean exclude_upper_day);

    int getWaterGlasses(String text);

    void setMenu(Menu menu);

    void addIngestion(int calories, int water, String date, String day, int id, boolean external, String fecha_eliminada);

    boolean containsValue(int[] values, int i);

    /**
     * Takes a progress flag, then the same values that showNutrition takes in a different order;
     * keep the argument order straight when calling either.
     */
    void showSummary(boolean progress, ArrayList<Ingestion> list_ingestions1, ArrayList<Ingestion> list_ingestions2, ArrayList<IngestionProgressDiet> list_progress, Date date, InfoNutrition nutrition);

    void showIngestions(ArrayList<Ingestion> list, Date date, InfoNutrition nutrition);

    void showProgress(ArrayList<Ingestion> list_ingestions, int kcal, ArrayList<IngestionProgressDiet> progress_chart, InfoNutrition info_nutrition);

    void setDeportiva(boolean deportiva);

    void handleResponse(JSONObject response);

    void handleIngestions(JSONObject response, JSONArray array);

    /**
     * This and getFirstIngestions, getProgressDiets and getMenuList return raw ArrayLists, leaving
     * element casts to callers.
     */
    ArrayList getIngestions();

    void handleSaveResponse(JSONObject response);

    ArrayList getFirstIngestions();

    ArrayList getProgressDiets();

    String getWaterLabel(int i);

    void updateSelectedMenu(JSONObject response);

    void showNutrition(InfoNutrition nutrition, ArrayList<Ingestion> list_ingestions1, ArrayList<Ingestion> list_ingestions2, Date date, ArrayList<IngestionProgressDiet> progress_chart);

    void handleMenuChangeResponse(JSONObject response);

    Menu getMenu();

    ArrayList getMenuList();

    Date getDate();

    InfoNutrition getNutrition();

    void clearProgressCache();

    void cancelProgressRequest();

    void cancelSaveRequest();

    void saveNutritionInfo();

    void clearSaveCache();

    void loadNutritionInfo();

    void setKcalConsumed(String kcalConsumed);

    JSONObject parseResponse(String response);

    /**
     * Shares its signature with NutritionPresenter.toDateJson, which builds a year, month, day,
     * hour and min object.
     */
    JSONObject toDateJson(Date currentDate);
}
