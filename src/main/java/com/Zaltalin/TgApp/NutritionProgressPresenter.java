/*
 * Builds and maintains the nutrition progress list for one selected day and talks to the diet
 * services over Volley. showIngestions keeps only the meals for the selected date's weekday.
 * showProgress then picks a layout of meal sections from the ingestion ids present, and addSection
 * fills the shared displayItems list with a header plus Menu entries before onProgressReady hands
 * that list to the listener. setDate, addIngestion and setMenu each send a tagged request, and
 * onObjectResult routes the reply by tag to handleResponse, handleSaveResponse or
 * handleMenuChangeResponse. Reply data is merged into an InfoNutrition that is reloaded from and
 * written back to SharedPreferences as Gson JSON.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both IngestionStoreImpl callbacks and VolleyApiClient results, so every
 * reply comes back into this instance.
 */
public class NutritionProgressPresenter implements NutritionView, IngestionStore.IngestionStoreListener, ResponseCallback2 {
    private Date selectedDate;
    private InfoNutrition nutritionInfo;
    private ArrayList<Ingestion> progressIngestions;
    private ArrayList<Ingestion> ingestionList;
    private ArrayList<Ingestion> mealsBuffer;
    private ArrayList<IngestionProgressDiet> progressDiets;
    private ArrayList<RequestStatus> displayItems;
    private Menu selectedMenu;
    private NutritionViewListener callback;
    /**
     * These credentials are read once in the constructor, with an empty string and 0 as the
     * defaults when nothing is stored.
     */
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    /**
     * Holds the ingestion ids for one day; more than 10 meals overflow it, and that is caught and
     * logged in showProgress. Entries are reset before each fill, so no values from an earlier day
     * remain.
     */
    private int[] dayCounts = new int[10];
    /**
     * These flags are derived in showProgress from dayCounts, and isRestDay together with
     * hasPostWorkout picks the section layout.
     */
    private boolean allMealsCovered = false;
    private boolean hasPostWorkout = false;
    private boolean isRestDay = false;
    private boolean isTrainingDay = false;
    /**
     * Each request URL is rebuilt before its request is sent and also serves as the Volley cache
     * key cleared for it; it stays empty until the first request of its kind.
     */
    private String progressUrl = "";
    /**
     * Fixed tags identify each request kind, both for cancelAll and for routing replies in
     * onObjectResult.
     */
    private String progressTag = "taskGetProgressNutrition";
    /**
     * Sent as the deportiva query value, "1" or "0", taken from nutritionInfo in setDate.
     */
    private String sportFlag = "1";
    private String saveUrl = "";
    private String saveTag = "taskSaveProgressDiet";
    private String changeUrl = "";
    private String changeTag = "taskChangeFood";
    private String apiKey = "";
    private String loginDieta = "";
    /**
     * The index of each label equals the value getWaterGlasses returns for it, from 0 for "0L" to
     * 8 for "2L".
     */
    private String[] mealLabels = new String[]{"0L", "0.25L", "0.50L", "0.75L", "1L", "1.25L", "1.50L", "1.75L", "2L"};
    /**
     * Created anew for each menu-change reply in handleMenuChangeResponse.
     */
    private IngestionStoreImpl nutritionMenuUpdater;

    /**
     * Login and diet values are read only here, so values stored later are not seen by this
     * instance; mealsBuffer and displayItems start empty.
     */
    public NutritionProgressPresenter(NutritionViewListener listener) {
        SharedPreferences mySharedPreferencesLogin = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = mySharedPreferencesLogin.getString("accessToken", "");
        idCentro = mySharedPreferencesLogin.getInt("idCentro", 0);
        idSocio = mySharedPreferencesLogin.getString("idSocio", "");
        SharedPreferences mySharedPreferencesLoginDieta = ClassApplication.getAppContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        apiKey = mySharedPreferencesLoginDieta.getString("appKeyDieta", "");
        loginDieta = mySharedPreferencesLoginDieta.getString("loginDieta", "");
        callback = listener;
        mealsBuffer = new ArrayList<>();
        displayItems = new ArrayList<>();
    }

    @Override
    public String getWaterLabel(int position) {
        // Only positions 0 to 8 are valid; anything else throws ArrayIndexOutOfBoundsException.
        return mealLabels[position];
    }

    @Override
    public void showNutrition(InfoNutrition info, ArrayList<Ingestion> ingestions, ArrayList<Ingestion> progress, Date date, ArrayList<IngestionProgressDiet> diets) {
        nutritionInfo = info;
        ingestionList = ingestions;
        progressIngestions = progress;
        selectedDate = date;
        progressDiets = diets;
        // Only stores the data for the getters and signals readiness; no list is built here.
        this.callback.onNutritionReady();
    }

    @Override
    public void showSummary(boolean loading, ArrayList<Ingestion> ingestionList, ArrayList<Ingestion> progressIngestions, ArrayList<IngestionProgressDiet> progressDiets, Date date, InfoNutrition info) {
        // A true loading flag selects the progress list and false selects the first ingestion
        // list; either is then filtered by weekday in showIngestions.
        if (loading) {
            showIngestions(progressIngestions, date, info);
        } else {
            showIngestions(ingestionList, date, info);
        }
    }

    @Override
    public void showIngestions(ArrayList<Ingestion> ingestions, Date date, InfoNutrition info) {
        try {
            // The same buffer list is cleared and refilled on each call and passed to showProgress
            // by reference.
            if (mealsBuffer != null) {
                mealsBuffer.clear();
            } else {
                mealsBuffer = new ArrayList<>();
            }

            for (int index = 0; index < ingestions.size(); index++) {
                Ingestion item = ingestions.get(index);
                // A dia value that is not an integer throws, ends the loop and skips showProgress;
                // the exception is only logged.
                int dayIndex = Integer.parseInt(item.getDia());
                int dayOfWeek = getDayIndex(date);

                // Example: a Wednesday selected date gives weekday 2, so only meals whose dia is
                // "2" are kept.
                if (dayIndex == dayOfWeek) {
                    mealsBuffer.add(item);
                }
            }

            showProgress(mealsBuffer, getDayIndex(date), progressDiets, info);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showProgress(ArrayList<Ingestion> mealList, int dayIndex, ArrayList<IngestionProgressDiet> diets, InfoNutrition info) {
        try {
            dayCounts = new int[dayCounts.length];
            for (int i = 0; i < mealList.size(); i++) {
                Ingestion mealItem = mealList.get(i);
                // When the array overflows, nothing reaches onProgressReady.
                dayCounts[i] = Integer.parseInt(mealItem.getIngesta());
            }

            // Example: ids 1, 2, 3, 12, 6 contain both 12 and 2, giving isRestDay false and
            // hasPostWorkout true. Ids 1, 49, 12, 3, 4, 6 contain 12 but no 2, giving true and
            // false. Ids 1, 2, 3, 4, 6 lack 12, so both flags become true.
            allMealsCovered = this.containsValue(dayCounts, 12);
            if (allMealsCovered) {
                isTrainingDay = this.containsValue(dayCounts, 2);
                if (isTrainingDay) {
                    isRestDay = false;
                    hasPostWorkout = true;
                } else {
                    isRestDay = true;
                    hasPostWorkout = false;
                }
            } else {
                isRestDay = true;
                hasPostWorkout = true;
            }

            // This is the same list instance handed to the listener earlier, so clearing it also
            // empties what the listener received before.
            if (displayItems != null) {
                displayItems.clear();
            } else {
                displayItems = new ArrayList<>();
            }

            // Both flags true, which happens only when no 12 is present, builds sections 1, 2, 3,
            // 4 and 6 with neither 49 nor 12.
            if (isRestDay && hasPostWorkout) {
                addSection(mealList, dayIndex, 1, diets, info);
                addSection(mealList, dayIndex, 2, diets, info);
                addSection(mealList, dayIndex, 3, diets, info);
                addSection(mealList, dayIndex, 4, diets, info);
                addSection(mealList, dayIndex, 6, diets, info);
            } else {
                // A 2 present alongside 12 gives sections 1, 2, 3, 49, 12, 6. Otherwise, with 12
                // but no 2, the order is 1, 49, 12, 3, 4, 6.
                if (!isRestDay && hasPostWorkout) {
                    addSection(mealList, dayIndex, 1, diets, info);
                    addSection(mealList, dayIndex, 2, diets, info);
                    addSection(mealList, dayIndex, 3, diets, info);
                    addSection(mealList, dayIndex, 49, diets, info);
                    addSection(mealList, dayIndex, 12, diets, info);
                    addSection(mealList, dayIndex, 6, diets, info);
                } else {
                    addSection(mealList, dayIndex, 1, diets, info);
                    addSection(mealList, dayIndex, 49, diets, info);
                    addSection(mealList, dayIndex, 12, diets, info);
                    addSection(mealList, dayIndex, 3, diets, info);
                    addSection(mealList, dayIndex, 4, diets, info);
                    addSection(mealList, dayIndex, 6, diets, info);
                }
            }

            // Each addSection catches its own errors, so a failing section leaves a partial list
            // that is still delivered here.
            callback.onProgressReady(displayItems);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Appends a header for known ids, then one Menu for each pairing of a meal with this ingestion
     * id and a diet entry with the same id. A meal with no matching diet adds nothing, and two
     * matching diets add two entries.
     */
    private void addSection(ArrayList<Ingestion> ingestions, int dayIndex, int ingestId, ArrayList<IngestionProgressDiet> diets, InfoNutrition info) {
        try {
            // Ids other than 1, 2, 3, 4, 49, 12 and 6 get no header, but matching meals are still
            // scanned.
            if (ingestId == 1) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_desayuno), ""));
            } else if (ingestId == 2) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_media_manana), ""));
            } else if (ingestId == 3) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_almuerzo), ""));
            } else if (ingestId == 4) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_merienda), ""));
            } else if (ingestId == 49) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_pre_entreno), ""));
            } else if (ingestId == 12) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_post_entreno), ""));
            } else if (ingestId == 6) {
                displayItems.add(new GeneralSectionListView(ClassApplication.getAppContext().getResources().getString(R.string.txt_cabecera_cena), ""));
            }

            // The diet id stored in each Menu depends on whether the info is the sport variant.
            int nutritionId = info.isDeportiva() ? info.getIdSportDieta() : info.getIdNormalDiet();

            for (int index = 0; index < ingestions.size(); index++) {
                Ingestion item = ingestions.get(index);

                if (Integer.parseInt(item.getIngesta()) == ingestId) {
                    String rawMenu = item.getMenu();
                    // The meal's menu field is itself JSON text; malformed text or a missing key
                    // throws and ends this section, keeping whatever was already added.
                    JSONObject menuObj = new JSONObject(rawMenu);
                    for (int i = 0; i < diets.size(); i++) {
                        IngestionProgressDiet diet = diets.get(i);
                        if (ingestId == diet.getIdIngesta()) {
                            // The Menu's date is the selectedDate field formatted by AppUtils, and
                            // its item id is the ingestion id parsed as an integer.
                            Menu menuItem = new Menu(menuObj.getString("grasas"), menuObj.getString("hidratos"),
                                    String.valueOf(nutritionId), menuObj.getString("nombre"), menuObj.getString("preparacion"),
                                    menuObj.getString("proteinas"), menuObj.getString("resource_uri"),
                                    String.valueOf(item.getKcals()), dayIndex, AppUtils.formatDateSlashYmd(selectedDate),
                                    diet.getCalorias(), diet.getIdIngesta(), Integer.parseInt(item.getId()));
                            displayItems.add(menuItem);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public Date getDate() {
        // The fallback Date is not stored, so each call returns the current time until a date is
        // set.
        return selectedDate != null ? selectedDate : new Date();
    }

    @Override
    public InfoNutrition getNutrition() {
        // The default InfoNutrition is not stored, so changes made to it are lost, unlike
        // getIngestions, which keeps the list it creates.
        return nutritionInfo != null ? nutritionInfo : new InfoNutrition();
    }

    @Override
    public ArrayList<Ingestion> getIngestions() {
        // A lazily created empty list is stored, so later calls return the same instance.
        if (progressIngestions != null) {
            return progressIngestions;
        } else {
            progressIngestions = new ArrayList<>();
            return progressIngestions;
        }
    }

    @Override
    public ArrayList getProgressDiets() {
        if (progressDiets != null) {
            return progressDiets;
        } else {
            progressDiets = new ArrayList<>();
            return progressDiets;
        }
    }

    @Override
    public boolean containsValue(int[] dayList, int targetValue) {
        boolean found = false;
        try {
            // The scan stops at the first match. Example: 1, 12, 0 with target 12 returns true at
            // the second entry. A null array throws inside the try, and the method returns false.
            for (int i : dayList) {
                if (i == targetValue) {
                    found = true;
                    return found;
                }
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return found;
    }

    @Override
    public ArrayList<Ingestion> getFirstIngestions() {
        if (ingestionList != null) {
            return ingestionList;
        } else {
            ingestionList = new ArrayList<>();
            return ingestionList;
        }
    }

    @Override
    public void setDate(Date day, boolean forceRefresh) {
        try {
            // The date is stored before the request, so getDayIndex and addSection use it even if
            // the request fails.
            selectedDate = day;
            // nutritionInfo must already be set; if it is null, the exception lands in the generic
            // catch and the listener gets onError with empty strings.
            if (nutritionInfo.isDeportiva()) {
                sportFlag = "1";
            } else {
                sportFlag = "0";
            }
            // forceRefresh adds reset=1 to the query.
            if (forceRefresh) {
                progressUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + "/getProgresoDieta?reset=1&deportiva=" + sportFlag;
            } else {
                progressUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + "/getProgresoDieta?deportiva=" + sportFlag;
            }
            // Runs after progressUrl is rebuilt, so it drops the cached reply for the URL about to
            // be requested.
            clearProgressCache();
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            params.put("fecha", toDateJson(day));
            VolleyApiClient requester = new VolleyApiClient(this);
            // The reply comes back through onObjectResult with progressTag and is handled by
            // handleResponse.
            requester.requestJsonObject(progressUrl, params, progressTag);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError("", "");
        }
    }

    @Override
    public JSONObject toDateJson(Date date) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("year", AppUtils.getYearOfDate(date));
            // The month is sent one higher than getMonthOfDate returns, so 0 becomes 1; hour and
            // minute come from the Calendar fields.
            jsonObject.put("month", AppUtils.getMonthOfDate(date) + 1);
            jsonObject.put("day", AppUtils.getDayOfMonthOfDate(date));
            jsonObject.put("hour", AppUtils.toCalendar(date).get(Calendar.HOUR_OF_DAY));
            jsonObject.put("min", AppUtils.toCalendar(date).get(Calendar.MINUTE));
        } catch (Exception e) {
            // A failure is only logged, and the partly filled object is still returned.
            Log.e("tg-android", "Generic exception", e);
        }
        return jsonObject;
    }

    @Override
    public void handleResponse(JSONObject response) {
        try {
            // The reply nests JSON as text. The outer d holds object text whose Result must be
            // "0", its own d is further object text, and ingestas inside that is array text.
            String data = response.getString("d");
            JSONObject dataObj = new JSONObject(data);
            // Any other Result is dropped without a callback, and parse failures are only logged,
            // also without a callback.
            if (dataObj.getString("Result").equals("0")) {
                String inner = dataObj.getString("d");
                JSONObject ingObj = new JSONObject(inner);
                String intakesStr = ingObj.getString("ingestas");
                JSONArray intakesArray = new JSONArray(intakesStr);
                handleIngestions(ingObj, intakesArray);
                // onIngestionsUpdated fires even if handleIngestions caught an error and saved
                // nothing.
                this.callback.onIngestionsUpdated();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearProgressCache() {
        try {
            // Removes the entry keyed by the current progressUrl, which is empty before the first
            // setDate.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(progressUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelProgressRequest() {
        try {
            // cancelAll works by tag on the shared application queue, so it reaches every queued
            // request with this tag, not only ones sent here.
            ClassApplication.getInstance().getRequestQueue().cancelAll(progressTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void addIngestion(int dayIndex, int ingestaId, String calories, String date, int ingestId, boolean flagSport, String isSport) {
        try {
            // saveUrl is the service base plus the save endpoint, both taken from string
            // resources.
            saveUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_guardar_progreso_dieta);
            clearProgressCache();
            JSONObject request = new JSONObject();
            request.put("accessToken", accessToken);
            request.put("idCentro", idCentro);

            JSONObject intake = new JSONObject();
            // The isSport argument is read as a water label and converted by getWaterGlasses; an
            // unknown label sends 0.
            intake.put("vasosAgua", getWaterGlasses(isSport));
            // The weekday is sent 1-based, so Monday 0 becomes 1 and Sunday 6 becomes 7.
            intake.put("diaSemanaIngesta", dayIndex + 1);
            intake.put("ingestaValidacion", ingestaId);
            // An ingestId of 0 sends calories as the number 0; otherwise the calories string is
            // sent unchanged.
            if (ingestId == 0) {
                intake.put("caloriasIngesta", 0);
            } else {
                intake.put("caloriasIngesta", calories);
            }
            // date must split on slashes into at least three parts. Fewer parts throw
            // ArrayIndexOutOfBoundsException, which parseResponse does not catch, so
            // addIngestion's catch calls onError.
            intake.put("fecha", parseResponse(date));
            if (nutritionInfo.isDeportiva()) {
                intake.put("isDeportiva", true);
            } else {
                intake.put("isDeportiva", false);
            }
            request.put("progreso", intake);
            // Both the progress and save cache entries are cleared before the request is queued.
            clearSaveCache();
            VolleyApiClient requester = new VolleyApiClient(this);
            requester.requestJsonObject(saveUrl, request, saveTag);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError("", "");
        }
    }

    @Override
    public JSONObject parseResponse(String date) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The parts stay strings: the first becomes year, the second month and the third day,
            // and any further parts are ignored.
            String[] parts = date.split("/");
            jsonObject.put("year", parts[0]);
            jsonObject.put("month", parts[1]);
            jsonObject.put("day", parts[2]);
            jsonObject.put("hour", 0);
            jsonObject.put("min", 0);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return jsonObject;
    }

    @Override
    public int getWaterGlasses(String text) {
        // Maps a label back to its index in mealLabels, so "0.75L" gives 3. "0L" and any unknown
        // text give 0, and null throws.
        int result = 0;
        if (!text.equals(getWaterLabel(0))) {
            if (text.equals(getWaterLabel(1))) {
                result = 1;
            } else if (text.equals(getWaterLabel(2))) {
                result = 2;
            } else if (text.equals(getWaterLabel(3))) {
                result = 3;
            } else if (text.equals(getWaterLabel(4))) {
                result = 4;
            } else if (text.equals(getWaterLabel(5))) {
                result = 5;
            } else if (text.equals(getWaterLabel(6))) {
                result = 6;
            } else if (text.equals(getWaterLabel(7))) {
                result = 7;
            } else if (text.equals(getWaterLabel(8))) {
                result = 8;
            }
        }
        return result;
    }

    @Override
    public void handleSaveResponse(JSONObject json) {
        try {
            String data = json.getString("d");
            JSONObject obj = new JSONObject(data);
            // Result "0" merges the returned ingestions and reports success. Any other Result
            // reports the msg_exception7_login text with code "500". Parse failures are only
            // logged, so the listener hears nothing.
            if (obj.getString("Result").equals("0")) {
                String inner = obj.getString("d");
                JSONObject detail = new JSONObject(inner);
                String intakesStr = detail.getString("ingestas");
                JSONArray intakesArray = new JSONArray(intakesStr);
                handleIngestions(detail, intakesArray);
                this.callback.onSaveSuccess();
            } else {
                String errorMsg = ClassApplication.getAppContext().getResources().getString(R.string.msg_exception7_login);
                callback.onError(errorMsg, "500");
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSaveCache() {
        try {
            // Keyed by saveUrl, which addIngestion sets just before calling this.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(saveUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelSaveRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(saveTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int getDayIndex(Date day) {
        // Monday = 0 ... Sunday = 6, always taken from the selected date
        Calendar cal = AppUtils.toCalendar(selectedDate);
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting 2 turns Monday 2 into 0 and
        // Saturday 7 into 5, while Sunday is set apart as 6.
        if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek -= 2;
        } else {
            dayOfWeek = 6;
        }
        return dayOfWeek;
    }

    @Override
    public void setMenu(Menu menuItem) {
        try {
            // Stored first so handleMenuChangeResponse and updateSelectedMenu can find the menu
            // being changed.
            selectedMenu = menuItem;
            // The query carries the menu's macros, id, day and ingestion id, plus the stored diet
            // api key and username.
            changeUrl = getDietBaseUrl() + ClassApplication.getAppContext().getResources().getString(R.string.change_diet) +
                    "&ih=" + menuItem.getHidratos() + "&ip=" + menuItem.getProteinas() +
                    "&ig=" + menuItem.getGrasas() + "&count=1" + "&id_dieta=" + menuItem.getId() + "&dia=" +
                    menuItem.getDiaSelect() + "&ingesta=" + menuItem.getIdIngesta() +
                    "&api_key=" + apiKey + "&username=" + loginDieta;
            clearProgressCache();
            VolleyApiClient requester = new VolleyApiClient(this);
            // The change request uses requestString, but onStringResult sends every string result
            // to onError, so handleMenuChangeResponse is reached only through an object result.
            requester.requestString(changeUrl, changeTag, Request.Method.GET);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError("", "");
        }
    }

    @Override
    public void handleMenuChangeResponse(JSONObject completePacket) {
        try {
            JSONObject responseObj;
            // A new store is built for each reply, with this presenter as its listener and the
            // sport flag of the current info.
            nutritionMenuUpdater = new IngestionStoreImpl(this, getNutrition().isDeportiva());
            String entriesStr = completePacket.getString("entrada");
            // entrada is JSON object text; an empty or malformed value throws here, and the catch
            // path still reports the current list.
            JSONObject menuData = new JSONObject(entriesStr);
            if (!entriesStr.isEmpty()) {
                // Scans displayItems for the first non-pending entry whose intake id equals the
                // selected menu's. A non-pending entry that is not a Menu fails the cast and ends
                // in the catch.
                for (int index = 0; index < getMenuList().size(); index++) {
                    RequestStatus displayItem = displayItems.get(index);
                    if (!displayItem.isRequestPending()) {
                        if (((Menu) displayItem).getIdIntake() == getMenu().getIdIntake()) {
                            String menuData2 = menuData.getString("menu");
                            responseObj = new JSONObject(menuData2);
                            nutritionMenuUpdater.handleEditResponse(completePacket, getNutrition().isDeportiva(), responseObj);
                            break;
                        }
                    }
                }
                // The listener gets the current display list whether or not a match was found.
                callback.onMenuChanged(getMenuList());
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onMenuChanged(getMenuList());
        }
    }

    @Override
    public String getDietBaseUrl() {
        SharedPreferences mySharedPreferencesInfoDietas = ClassApplication.getAppContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        // Returns an empty string when no diet base URL has been stored.
        return mySharedPreferencesInfoDietas.getString("urlBaseDieta", "");
    }

    @Override
    public ArrayList getMenuList() {
        if (displayItems != null) {
            return displayItems;
        } else {
            displayItems = new ArrayList<>();
            return displayItems;
        }
    }

    @Override
    public Menu getMenu() {
        // With nothing selected a new Menu is returned on every call, so the setters in
        // updateSelectedMenu are lost.
        return selectedMenu != null ? selectedMenu : new Menu();
    }

    @Override
    public void updateSelectedMenu(JSONObject data) {
        try {
            // Each setter goes through getMenu, so with selectedMenu set they all update that one
            // object. A missing key stops the sequence and leaves the earlier fields already
            // changed.
            getMenu().setIdIntake(data.getInt("id"));
            // nombre and preparacion pass through AppUtils.latin1ToUtf8, while the macros are
            // stored as plain strings.
            getMenu().setNombre(AppUtils.latin1ToUtf8(data.getString("nombre")));
            getMenu().setProteinas(data.getString("proteinas"));
            getMenu().setGrasas(data.getString("grasas"));
            getMenu().setHidratos(data.getString("hidratos"));
            getMenu().setPreparacion(AppUtils.latin1ToUtf8(data.getString("preparacion")));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setWater(String water) {
        // These setters need nutritionInfo to be non-null, and handleIngestions reloads it just
        // before using them.
        nutritionInfo.setWater(water);
    }

    @Override
    public void setKcalConsumed(String kcalConsumed) {
        nutritionInfo.setKcalConsumed(kcalConsumed);
    }

    @Override
    public void setDeportiva(boolean deportiva) {
        nutritionInfo.setDeportiva(deportiva);
    }

    @Override
    public void loadNutritionInfo() {
        try {
            // Starts a new one when nothing is saved.
            SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
            String saved = preferences.getString("INFO_NUTRITION", null);
            if (saved == null) {
                nutritionInfo = new InfoNutrition();
            } else {
                Gson gson = new Gson();
                // If the stored text does not parse, Gson's exception is caught and nutritionInfo
                // keeps its previous value.
                nutritionInfo = gson.fromJson(saved, InfoNutrition.class);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveNutritionInfo() {
        // commit writes synchronously.
        SharedPreferences.Editor editor = ClassApplication.getAppContext().
                getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // The whole object is serialized, so loadNutritionInfo can restore every field Gson maps.
        String storageInfo = gson.toJson(nutritionInfo);
        editor.putString("INFO_NUTRITION", storageInfo);
        editor.commit();
    }

    @Override
    public void handleIngestions(JSONObject ingestionObj, JSONArray intakesArray) {
        try {
            // The stored info is reloaded before water, calories and the sport flag are
            // overwritten, so fields absent from the reply keep their saved values.
            loadNutritionInfo();
            setWater(ingestionObj.getString("vasosAgua"));
            // Consumed calories are the sum IngestionStoreImpl computes over the ingestas array.
            setKcalConsumed(String.valueOf(IngestionStoreImpl.sumCalories(intakesArray)));
            setDeportiva(ingestionObj.getBoolean("isDeportiva"));
            // progressDiets is replaced with the list returned by the static
            // IngestionStoreImpl.getProgressDiets.
            progressDiets = IngestionStoreImpl.getProgressDiets();
            // Saving happens only if every earlier step succeeded. An earlier failure leaves the
            // in-memory info partly updated but unsaved.
            saveNutritionInfo();
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onIngestionsReady(JSONObject responseObj, ArrayList<Ingestion> ingestions1, ArrayList<Ingestion> ingestions2) {
        // ingestions1 becomes the progress list and ingestions2 the first list; the selected menu
        // then takes its fields from responseObj.
        progressIngestions = ingestions1;
        ingestionList = ingestions2;
        updateSelectedMenu(responseObj);
    }

    @Override
    public void onBothListsReady() {
        // no-op
    }

    @Override
    public void onListEmpty(boolean isEmpty) {
        // no-op
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {
        // no-op
    }

    @Override
    public void onStringResult(String response, String tag) {
        callback.onError(response, tag);
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // Replies are routed by tag, and a tag matching none of the three is ignored.
        if (tag.equals(progressTag)) {
            handleResponse(response);
        } else if (tag.equals(saveTag)) {
            handleSaveResponse(response);
        } else if (tag.equals(changeTag)) {
            handleMenuChangeResponse(response);
        }
    }
}
