/*
 * Contract between the nutrition screen and the code that loads diet data. It starts network loads
 * for progress, the last intervention and a full diet, and turns their JSON replies into an
 * InfoNutrition record and two ingestion lists. It persists that record and reports back through
 * NutritionPresenterListener callbacks for loading, messages, errors, empty lists and needed
 * refreshes.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface NutritionPresenter {
    interface NutritionPresenterListener {
        void onNeedRefresh();

        void onListEmpty(boolean isFirstList);

        void onLoading(boolean show);

        void onMessage(String response);

        void onError(String title, String message);

        void onNutritionLoaded(InfoNutrition nutrition);
    }

    void applyIngestions(JSONArray array);

    void applyFirstDayNutrition(JSONArray array);

    void applySecondDayNutrition(JSONArray array);

    void loadNutrition();

    Date getDate();

    InfoNutrition getNutrition();

    ArrayList<Ingestion> getFirstIngestions();

    ArrayList<Ingestion> getSecondIngestions();

    ArrayList<IngestionProgressDiet> getProgressDiets();

    int getFirstDayOfWeek();

    int getProgressPercent(InfoNutrition nutrition);

    int getProgressCalories(InfoNutrition nutrition);

    /**
     * Each load has a matching clear...Cache and cancel...Request method; loadLastIntervention and
     * loadDietComplete pair the same way.
     */
    void loadProgress(java.util.Date date);

    void clearProgressCache();

    void cancelProgressRequest();

    void clearLastInterventionCache();

    void cancelLastInterventionRequest();

    void saveNutrition();

    void clearDietCompleteCache();

    void cancelDietCompleteRequest();

    void handleProgressResponse(JSONObject response);

    void handleLastInterventionResponse(JSONObject response);

    void loadLastIntervention();

    void handleDietCompleteResponse(JSONObject response);

    JSONObject toDateJson(java.util.Date date);

    void handleIngestionsResponse(JSONObject response, JSONArray array);

    void setWaterGlasses(String total_water);

    void setTotalCalories(String total_calories_diet);

    void setSportDay(boolean isSport);

    /**
     * isSport picks which of the two ingestion lists the reply fills, the first for true.
     */
    void loadDietComplete(int id_diet, boolean isSport);
}
