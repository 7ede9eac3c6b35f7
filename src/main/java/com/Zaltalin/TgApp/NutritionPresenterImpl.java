/*
 * Loads diet data for the nutrition screen and keeps it in one InfoNutrition record. Each load
 * method builds a URL and sends a request through VolleyApiClient with a fixed tag, and
 * onObjectResult routes the reply by that tag. Progress replies set water, consumed calories and
 * the sport flag; last-intervention replies set the sport and normal diet targets; full-diet
 * replies go to IngestionStoreImpl, which fills the first or second ingestion list as sportDay
 * selects. Each change to the record is saved to shared preferences as Gson JSON and read back by
 * loadNutrition, and results reach the screen through NutritionPresenterListener.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself both as the IngestionStoreImpl listener and as the VolleyApiClient callback, so
 * store events and network replies both return here.
 */
public class NutritionPresenterImpl implements NutritionPresenter, IngestionStore.IngestionStoreListener, ResponseCallback2 {
    private InfoNutrition nutrition;
    private ArrayList<IngestionProgressDiet> progressDiets;
    private Date currentDate;
    private IngestionStoreImpl ingestionStore;
    /**
     * Login values from the PreferenciaLogin preferences, sent in the progress request body.
     */
    private String accessToken = "", patientId = "";
    private int centerId = 0;
    /**
     * Diet service values from the InfoDietas preferences, placed in the query of the intervention
     * and full-diet URLs.
     */
    String appKey = "", login = "", dietPatientId = "", baseUrl = "";
    /**
     * Each of the three URL fields is rebuilt by its load method and is the key its clear method
     * removes from the cache.
     */
    private String progressUrl = "";
    private String progressTag = "taskGetProgressNutrition";
    private String deportivaParam = "1";
    private String lastInterventionUrl = "";
    private String lastInterventionTag = "taskGetLastIntervention";
    private String dietCompleteUrl = "";
    private String dietCompleteTag = "taskGetDietComplete";
    /**
     * Chooses which store list the next full-diet reply fills; set by loadDietComplete.
     */
    private boolean sportDay = true;
    private NutritionPresenterListener listener;

    /**
     * Reads credentials once; missing preferences become empty strings or 0. Needs the application
     * context to exist already, and replaces the static listener in IngestionStoreImpl with this
     * instance.
     */
    public NutritionPresenterImpl(NutritionPresenterListener listener) {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
        patientId = preferences.getString("idSocio", "");

        SharedPreferences diet_preferences = ClassApplication.getAppContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        appKey = diet_preferences.getString("appKeyDieta", "");
        login = diet_preferences.getString("loginDieta", "");
        dietPatientId = diet_preferences.getString("idSocioDieta", "");
        baseUrl = diet_preferences.getString("urlBaseDieta", "");

        this.listener = listener;
        nutrition = new InfoNutrition();
        progressDiets = new ArrayList();
        ingestionStore = new IngestionStoreImpl(this, sportDay);
    }

    /**
     * Read from preferences on every call; 1 when primerDia was never stored.
     */
    @Override
    public int getFirstDayOfWeek() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE);
        return preferences.getInt("primerDia", 1);
    }

    /**
     * Keeps the date for getDate, then clears the cached reply for the new URL so the progress
     * reply is fetched again; this only works after progressUrl has been rebuilt. The body carries
     * accessToken, idCentro and the date as built by toDateJson, and the reply reaches
     * handleProgressResponse through onObjectResult. Any failure calls onError with an empty title
     * and message.
     */
    @Override
    public void loadProgress(Date date) {
        try {
            currentDate = date;
            progressUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) +
                    "/getProgresoDieta?deportiva=" + deportivaParam;
            clearProgressCache();
            JSONObject jObject = new JSONObject();
            jObject.put("accessToken", accessToken);
            jObject.put("idCentro", centerId);
            jObject.put("fecha", toDateJson(date));
            VolleyApiClient mRequest = new VolleyApiClient(this);
            mRequest.requestJsonObject(progressUrl, jObject, progressTag);
        } catch (JSONException je) {
            Log.e("tg-android", "Generic exception", je);
            listener.onError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("", "");
        }
    }

    /**
     * The month sent is one more than AppUtils.getMonthOfDate returns. If any step throws, the
     * fields put so far stay and the partial object is still returned.
     */
    @Override
    public JSONObject toDateJson(Date date) {
        JSONObject jCalendar = new JSONObject();
        try {
            jCalendar.put("year", AppUtils.getYearOfDate(date));
            jCalendar.put("month", (AppUtils.getMonthOfDate(date)) + 1);
            jCalendar.put("day", AppUtils.getDayOfMonthOfDate(date));
            jCalendar.put("hour", AppUtils.toCalendar(date).get(Calendar.HOUR_OF_DAY));
            jCalendar.put("min", AppUtils.toCalendar(date).get(Calendar.MINUTE));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return jCalendar;
    }

    /**
     * The reply's d field is a JSON string whose Result is "0" on success; any other Result goes
     * to onMessage unchanged. On success a nested d string supplies vasosAgua, isDeportiva and an
     * ingestas array string. Only the first ingestion list is checked for loading: onLoading(true)
     * when it is empty, false otherwise. Parse errors are logged without telling the listener.
     */
    @Override
    public void handleProgressResponse(JSONObject response) {
        try {
            String dataDetalles = response.getString("d");
            JSONObject mainObject = new JSONObject(dataDetalles);
            String result = mainObject.getString("Result");
            if (result.equals("0")) {
                String data = mainObject.getString("d");
                JSONObject object = new JSONObject(data);
                String data_ingestions = object.getString("ingestas");
                JSONArray array = new JSONArray(data_ingestions);
                handleIngestionsResponse(object, array);
                if (ingestionStore.getFirstIngestions() == null ||
                        ingestionStore.getFirstIngestions().size() == 0) {
                    listener.onLoading(true);
                } else {
                    listener.onLoading(false);
                }
            } else {
                listener.onMessage(result);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public InfoNutrition getNutrition() {
        if (nutrition != null) {
            return nutrition;
        } else {
            return new InfoNutrition();
        }
    }

    /**
     * The URL carries limit=100, the diet patient id, login and api key; the body is an empty JSON
     * object. Unlike loadProgress, no cache entry is cleared first.
     */
    @Override
    public void loadLastIntervention() {
        try {
            lastInterventionUrl = baseUrl + ClassApplication.getAppContext().getResources().getString(R.string.last_intervention) +
                    "?format=json" + "&limit=100" + "&paciente=" + dietPatientId + "&username=" + login + "&api_key=" + appKey;
            JSONObject jObject = new JSONObject();
            VolleyApiClient mRequest = new VolleyApiClient(this);
            mRequest.requestJsonObjectContentType(lastInterventionUrl, jObject, lastInterventionTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("", "");
        }
    }

    /**
     * intervencion is a JSON string holding the entradas_intervencion array. A non-empty array
     * sets both diet targets and saves them before onNutritionLoaded; an empty one sends onMessage
     * with "1", and a parse failure sends onError.
     */
    @Override
    public void handleLastInterventionResponse(JSONObject response) {
        try {
            String data = response.getString("intervencion");
            JSONObject object = new JSONObject(data);
            JSONArray array = object.getJSONArray("entradas_intervencion");
            if (array.length() != 0) {
                applyIngestions(array);
                listener.onNutritionLoaded(nutrition);
            } else {
                listener.onMessage("1");
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("", "");
        }
    }

    /**
     * Element 0 feeds the sport fields and element 1 the normal fields. Each half catches its own
     * errors, so a one-element array still sets and saves the sport fields.
     */
    @Override
    public void applyIngestions(JSONArray array) {
        this.applyFirstDayNutrition(array);
        this.applySecondDayNutrition(array);
        saveNutrition();
    }

    /**
     * dieta is a JSON string; fields are set one by one, so a failure leaves those set before it
     * in place.
     */
    @Override
    public void applyFirstDayNutrition(JSONArray array) {
        try {
            JSONObject object_first = array.getJSONObject(0);
            nutrition.setKcalIngestedSport(object_first.getString("kcal"));
            String data_diet = object_first.getString("dieta");
            JSONObject object_sport_diet = new JSONObject(data_diet);
            nutrition.setIdSportDieta(object_sport_diet.getInt("id"));
            nutrition.setProteinSportDiet(object_sport_diet.getString("proteinas_porciento"));
            nutrition.setCarbohydratesSportDiet(object_sport_diet.getString("hidratos_porciento"));
            nutrition.setFatSportDiet(object_sport_diet.getString("grasas_porciento"));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reads element 1 the same way into the normal-diet fields.
     */
    @Override
    public void applySecondDayNutrition(JSONArray array) {
        try {
            JSONObject object_second = array.getJSONObject(1);
            nutrition.setKcalIngestedNormal(object_second.getString("kcal"));
            String data_diet = object_second.getString("dieta");
            JSONObject object_normal_diet = new JSONObject(data_diet);
            nutrition.setIdNormalDiet(object_normal_diet.getInt("id"));
            nutrition.setProteinNormalDiet(object_normal_diet.getString("proteinas_porciento"));
            nutrition.setCarbohydratesNormalDiet(object_normal_diet.getString("hidratos_porciento"));
            nutrition.setFatNormalDiet(object_normal_diet.getString("grasas_porciento"));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * sportDay is set before sending because the reply is handled later and reads the flag only
     * then, so the value current when the reply arrives picks the list.
     */
    @Override
    public void loadDietComplete(int id_diet, boolean isSport) {
        try {
            this.sportDay = isSport;
            dietCompleteUrl = baseUrl + ClassApplication.getAppContext().getResources().getString(R.string.diet_complete) +
                    "?format=json" + "&dieta_id=" + id_diet + "&username=" + login + "&api_key=" + appKey;
            JSONObject jObject = new JSONObject();
            VolleyApiClient mRequest = new VolleyApiClient(this);
            mRequest.requestJsonObjectContentType(dietCompleteUrl, jObject, dietCompleteTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError("", "");
        }
    }

    /**
     * sportDay true sends the entries to the first list, false to the second.
     */
    @Override
    public void handleDietCompleteResponse(JSONObject response) {
        ingestionStore.handleResponse(response, sportDay);
    }

    @Override
    public void onBothListsReady() {
        listener.onNeedRefresh();
    }

    @Override
    public void onListEmpty(boolean isFirstList) {
        listener.onListEmpty(isFirstList);
    }

    /**
     * Tags are compared by value; a reply with any other tag is ignored.
     */
    @Override
    public void onObjectResult(JSONObject response, String tag) {
        if (tag.equals(progressTag)) {
            handleProgressResponse(response);
        } else if (tag.equals(lastInterventionTag)) {
            handleLastInterventionResponse(response);
        } else if (tag.equals(dietCompleteTag)) {
            handleDietCompleteResponse(response);
        }
    }

    /**
     * Passes the reply string as the error title and the request tag as the message.
     */
    @Override
    public void onStringResult(String response, String tag) {
        listener.onError(response, tag);
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }

    @Override
    public void onIngestionsReady(JSONObject response, ArrayList<Ingestion> first, ArrayList<Ingestion> second) {

    }

    /**
     * Before any loadProgress call, returns a new Date for the current time on each call.
     */
    @Override
    public Date getDate() {
        if (currentDate != null)
            return currentDate;
        else
            return new Date();
    }

    /**
     * The target is the sport or normal kcal according to isDeportiva. Both strings are parsed
     * here, so a non-numeric value throws NumberFormatException to the caller.
     */
    @Override
    public int getProgressPercent(InfoNutrition nutrition) {
        if (nutrition.isDeportiva()) {
            return com.Zaltalin.TgApp.CalorieCalculator.calculate(Integer.parseInt(nutrition.getKcalIngestedSport()), Float.parseFloat(nutrition.getKcalConsumed()));
        } else {
            return CalorieCalculator.calculate(Integer.parseInt(nutrition.getKcalIngestedNormal()), Float.parseFloat(nutrition.getKcalConsumed()));
        }
    }

    /**
     * Consumed kcal as a truncated percentage of the day's target: 1500 consumed against a 2000
     * target gives 150000 / 2000 = 75.
     */
    @Override
    public int getProgressCalories(InfoNutrition nutrition) {
        if (nutrition.isDeportiva()) {
            return (int) ((Float.parseFloat(nutrition.getKcalConsumed()) * 100) / Integer.parseInt(nutrition.getKcalIngestedSport()));
        } else {
            return (int) ((Float.parseFloat(nutrition.getKcalConsumed()) * 100) / Integer.parseInt(nutrition.getKcalIngestedNormal()));
        }
    }

    @Override
    public ArrayList<Ingestion> getFirstIngestions() {
        return ingestionStore.getFirstIngestions();
    }

    @Override
    public ArrayList<Ingestion> getSecondIngestions() {
        return ingestionStore.getSecondIngestions();
    }

    /**
     * After a progress load this is the static list from IngestionStoreImpl itself, so the next
     * progress reply rewrites it in place.
     */
    @Override
    public ArrayList<IngestionProgressDiet> getProgressDiets() {
        if (progressDiets != null) {
            return progressDiets;
        } else {
            progressDiets = new ArrayList<>();
            return progressDiets;
        }
    }

    /**
     * Removes the cached reply stored under the URL of the latest loadProgress call; errors are
     * only logged.
     */
    @Override
    public void clearProgressCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(progressUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cancels queued or running requests tagged progressTag, so their replies are not routed.
     */
    @Override
    public void cancelProgressRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(progressTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Same as clearProgressCache, for the last-intervention URL.
     */
    @Override
    public void clearLastInterventionCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(lastInterventionUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelLastInterventionRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(lastInterventionTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearDietCompleteCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(dietCompleteUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelDietCompleteRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(dietCompleteTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Writes the whole record as Gson JSON under INFO_NUTRITION. commit writes synchronously, so a
     * following loadNutrition reads this state.
     */
    @Override
    public void saveNutrition() {
        Context context = ClassApplication.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(nutrition);
        editor.putString("INFO_NUTRITION", json);
        editor.commit();
    }

    /**
     * Replaces the record: a missing key gives a fresh InfoNutrition, and a parse failure keeps
     * the current one.
     */
    @Override
    public void loadNutrition() {
        try {
            Context context = ClassApplication.getAppContext();
            SharedPreferences preferences = context.getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = preferences.getString("INFO_NUTRITION", null);
            if (json == null) {
                nutrition = new InfoNutrition();
            } else {
                nutrition = gson.fromJson(json, InfoNutrition.class);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * loadNutrition runs first so the diet targets saved by applyIngestions are kept and only
     * water, consumed kcal and the sport flag are overwritten before saving. For ingestas with
     * calorias 300 and 450, kcalConsumed becomes "750". A missing vasosAgua stops before anything
     * is set, yet the reloaded record stays in place unsaved.
     */
    @Override
    public void handleIngestionsResponse(JSONObject response, JSONArray array) {
        try {
            loadNutrition();
            String total_water = response.getString("vasosAgua");
            setWaterGlasses(total_water);
            int total_calories = IngestionStoreImpl.sumCalories(array);
            String total_calories_diet = String.valueOf(total_calories);
            setTotalCalories(total_calories_diet);
            boolean isSport = response.getBoolean("isDeportiva");
            setSportDay(isSport);
            // Aliases the store's static list rather than copying it.
            progressDiets = IngestionStoreImpl.getProgressDiets();
            saveNutrition();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setWaterGlasses(String total_water) {
        nutrition.setWater(total_water);
    }

    @Override
    public void setTotalCalories(String total_calories_diet) {
        nutrition.setKcalConsumed(total_calories_diet);
    }

    @Override
    public void setSportDay(boolean isSport) {
        nutrition.setDeportiva(isSport);
    }
}
