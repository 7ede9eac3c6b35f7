/*
 * Sends a run entered by hand to the server as a free activity of the logged-in member and reports
 * the outcome to the view. The constructor reads the session once. addExercise builds the URL from
 * the member id, drops any cached response for it and posts the JSON from buildExerciseJson. The
 * answer comes back through onObjectResult to onAddResponse, or through onStringResult as an
 * error. attachView only shows the distance unit; addExercise sets the view itself.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a run entered by hand as a free activity of the member, as SportsLoader posts a sport;
 * the view first gets the distance unit of the centre.
 */
public class AddRunInteractor implements ResponseCallback2, FreeTrainingAddContract {
    private FreeTrainingAddView view;
    private String url = "";
    /**
     * Tag shared by the posted request and cancelRequests, which cancels every queued request
     * carrying this tag.
     */
    private String requestTag = "taskAddRun";
    private SharedPreferences prefs;
    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "";

    /**
     * Session values are read once here, so a login change after construction is not seen by this
     * instance; missing values fall back to empty text or centre 0.
     */
    public AddRunInteractor() {
        prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void attachView(FreeTrainingAddView view) {
        this.view = view;
        // The distance unit saved with the centre's units of measure.
        view.showDistanceUnit(ClassApplication.getAppContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE).getString("UnidadKm", "Km"));
    }

    @Override
    public void addExercise(FreeTrainingAddView view, ParametersAddActivityAndSport pActivity) {
        try {
            this.view = view;
            // The member id sits between the base URL and the free-activity path, so an empty id
            // yields base plus path with no member segment.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_add_free_activity);
            // Drops any cached response stored under this URL before posting.
            clearCache();
            JSONObject paramsQuery = new JSONObject();
            paramsQuery.put("accessToken", accessToken);
            paramsQuery.put("idCentro", centerId);
            new VolleyApiClient(this).requestJsonObjectWithBody(url, requestTag, paramsQuery, buildExerciseJson(pActivity), 1, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            view.showError("");
        }
    }

    @Override
    public JSONObject buildExerciseJson(ParametersAddActivityAndSport pActivity) {
        JSONObject json = new JSONObject();
        // A JSONException stops the puts at the failing key, and the partly filled object is still
        // returned and sent.
        try {
            json.put("idSport", pActivity.getId());
            json.put("duration", pActivity.getDuration());
            json.put("dateCompleted", AppUtils.formatIsoUtc(AppUtils.parseTimeToToday(pActivity.getDateCompleted())));
            json.put("idTypeWorkout", pActivity.getIdTypeWorkout());
            json.put("distance", pActivity.getDistance());
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return json;
    }

    @Override
    public void onAddResponse(JSONObject response) {
        // A nonzero "id" is the free activity the server recorded.
        if (response.optInt("id") != 0) {
            view.onExerciseAdded();
        } else {
            view.showError("");
        }
    }

    @Override
    public void clearCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String typeRequest) {
        onAddResponse(jsonObject);
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String typeRequest) {
    }

    @Override
    public void onStringResult(String s, String typeRequest) {
        // A text answer always counts as a failure, and the text itself is shown as the error.
        view.showError(s);
    }
}
