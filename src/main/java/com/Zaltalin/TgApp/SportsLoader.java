/*
 * Loads the exercise list from a services endpoint and posts a finished sport activity to a member
 * endpoint, both through VolleyApiClient with this object as the callback. Replies come back in
 * onObjectResult and are routed by request tag: "getSports" goes to onExercisesResponse and
 * "taskAddSport" goes to onAddResponse. Any string reply is shown as an error. Login values are
 * read once from preferences in the constructor, and every reply reaches the view passed to the
 * last load or add call. Before each request, the cached response for its URL is removed from the
 * shared request queue.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsLoader implements ResponseCallback2, ExerciseContract {
    private ExerciseView view;
    private String url = "";
    /**
     * Each tag both routes replies in onObjectResult and selects requests for cancelAll, so the
     * two tags must stay different.
     */
    private String requestTag = "getSports";
    private SharedPreferences prefs;
    private String accessToken = "";
    private int centerId = 0;
    private JSONObject params;
    private String memberId = "";
    private Gson gson;
    private Type exerciseListType;
    /**
     * Holds the exercises from the last successful load. It stays empty until then, and each load
     * replaces it rather than adding to it.
     */
    private List<Exercise> exercises = new ArrayList<>();
    private JSONArray exercisesArray;
    private String responseBody;
    private JSONObject responseJson;
    private String dataText;
    private JSONObject dataJson;
    private ArrayList<Exercise> selectedExercises = new ArrayList<>();

    private String addActivityUrl = "";
    private String addActivityTag = "taskAddSport";

    public SportsLoader() {
        // Token, center and member id are read once here, so this instance does not see a login
        // change made after construction.
        prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void loadExercises(ExerciseView view) {
        try {
            this.view = view;
            // The URL is set before clearExercisesCache so the cache entry removed is the one for this
            // endpoint.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_get_ejercicio_entreno);
            clearExercisesCache();
            params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", centerId);
            params.put("grupoEjercicio", 13);
            params.put("grupoMuscular", 0);
            // The reply arrives through onObjectResult with requestTag, or through onStringResult.
            new VolleyApiClient(this).requestJsonObject(url, params, requestTag);
        } catch (JSONException e) {
            // Failures here are only logged; the view gets no error or hideLoading call.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onExercisesResponse(JSONObject response) {
        try {
            // The payload is nested twice. The response's "d" string is parsed as JSON, its own
            // "d" string is parsed again, and only that inner object holds the "ejercicios" array.
            responseBody = response.getString("d");
            responseJson = new JSONObject(responseBody);
            dataText = responseJson.getString("d");
            dataJson = new JSONObject(dataText);
            exercisesArray = dataJson.getJSONArray("ejercicios");
            gson = new Gson();
            exerciseListType = new TypeToken<List<Exercise>>() {
            }.getType();
            // Replaces the list read later by showLoadedExercises, which stays empty until a load succeeds.
            exercises = gson.fromJson(exercisesArray.toString(), exerciseListType);
            // Any missing key or parse failure above skips this call and goes to hideLoading
            // instead.
            view.showExerciseList(exercises);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            view.hideLoading();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            view.hideLoading();
        }
    }

    @Override
    public void showLoadedExercises() {
        // Needs a prior load or add call to have set view.
        view.showSavedExercises(exercises);
    }

    @Override
    public void selectExercise(ExerciseView view, int position, ArrayList<Exercise> list) {
        // The position is one-based: position 1 selects list element 0, and position 0 throws
        // IndexOutOfBoundsException.
        Exercise selected = list.get(position - 1);
        selectedExercises.clear();
        selectedExercises.add(selected);
        // The same selectedExercises instance is passed each time, and it now holds only the new
        // choice.
        view.showExercises(selectedExercises);
    }

    @Override
    public void clearExercisesCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelExercisesRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void addExercise(ExerciseView view, ParametersAddActivityAndSport objetivesExercise) {
        try {
            this.view = view;
            // The add URL places the member id between the base string and the path string.
            addActivityUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_add_free_activity);
            clearAddCache();
            JSONObject paramsQuery = new JSONObject();
            paramsQuery.put("accessToken", accessToken);
            paramsQuery.put("idCentro", centerId);
            // Token and center id go in paramsQuery, separate from the exercise body built by
            // buildExerciseJson.
            new VolleyApiClient(this).requestJsonObjectWithBody(addActivityUrl, addActivityTag, paramsQuery, buildExerciseJson(objetivesExercise), 1, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Any failure while building or sending reports an empty error string to the view.
            view.showError("");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            view.showError("");
        }
    }

    @Override
    public JSONObject buildExerciseJson(ParametersAddActivityAndSport parametersAddActivityAndSport) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("idSport", parametersAddActivityAndSport.getId());
            json.put("duration", parametersAddActivityAndSport.getDuration());
            // dateCompleted is parsed as a time on today's date and then written as an ISO UTC
            // timestamp.
            json.put("dateCompleted", AppUtils.formatIsoUtc(AppUtils.parseTimeToToday(parametersAddActivityAndSport.getDateCompleted())));
            json.put("idTypeWorkout", parametersAddActivityAndSport.getIdTypeWorkout());
            json.put("distance", parametersAddActivityAndSport.getDistance());
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return json;
    }

    @Override
    public void onAddResponse(JSONObject response) {
        try {
            // A non-zero id is taken as a successful add and calls showLoading. An id of 0, a
            // missing id or a parse failure all end in showError with an empty string.
            if (response.getInt("id") != 0) {
                view.showLoading();
            } else {
                view.showError("");
            }
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            view.showError("");
        }
    }

    @Override
    public void clearAddCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(addActivityUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelAddRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(addActivityTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String typeRequest) {
        // Tags other than the two known ones are ignored.
        if (typeRequest.equals(requestTag)) {
            onExercisesResponse(jsonObject);
        } else if (typeRequest.equals(addActivityTag)) {
            onAddResponse(jsonObject);
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String typeRequest) {

    }

    @Override
    public void onStringResult(String s, String typeRequest) {
        // String replies from either request are passed to the view as error text.
        view.showError(s);
    }
}
