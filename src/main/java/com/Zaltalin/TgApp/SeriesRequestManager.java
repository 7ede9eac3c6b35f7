/*
 * Builds and sends the series HTTP requests for one session detail of a member and turns the
 * replies into EditSeries lists. The access token, centre id and member id are read once from the
 * "PreferenciaLogin" preferences and sent with every request. Fetch, create, update and delete
 * each build a URL from resource strings and the ids. Each then removes the request queue's cache
 * entry for that URL and sends through a new VolleyApiClient under its own tag, which the cancel
 * methods also use. addSeries applies a picker value to a serie before handing it to create or
 * update.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends series requests over VolleyApiClient and routes every array response, whatever its tag, into
 * one parsed list handed to the current listener. Each request method replaces the stored
 * callback, so responses go to whoever called last.
 */
public class SeriesRequestManager implements EditSeriesPresenter, ResponseCallback2 {
    /**
     * Set by the constructor and overwritten by each request method; onSeriesResponse and
     * onStringResult report to whichever listener is current.
     */
    private EditSeriesListener callback;
    private Gson gson;
    /**
     * Replaced by every parsed response, and the listener receives this same object.
     */
    private List<EditSeries> series;
    private Type listType;
    /**
     * These defaults (empty token, centre 0, empty member) stay in place when the preference is
     * missing.
     */
    private String mAccessToken = "";
    private int mIdCenter = 0;
    private String mIdMember = "";

    //ADD
    private String addSeriesUrl = "";
    /**
     * The four tags differ, so onArrayResult can tell the replies apart and each cancel method
     * drops only its own kind of request.
     */
    private String addSeriesTag = "taskAddSeries";

    //GET
    private String getSeriesUrl = "";
    private String getSeriesTag = "taskGetSeries";

    //DELETE
    private String deleteSeriesUrl = "";
    private String deleteSeriesTag = "taskDeleteSerie";

    //EDIT
    private String editSeriesUrl = "";
    private String editSeriesTag = "taskEditSerie";

    public SeriesRequestManager(EditSeriesListener callback) {
        this.callback = callback;
        gson = new Gson();
        series = new ArrayList<>();
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Read once, so a later login change is not seen by an existing instance.
        mAccessToken = prefs.getString("accessToken", "");
        mIdCenter = prefs.getInt("idCentro", 0);
        mIdMember = prefs.getString("idSocio", "");
    }

    @Override
    public void fetchSeries(EditSeriesListener callback, int idMemberSportDetail, String idSerie) {
        try {
            this.callback = callback;
            // For detail 42 and idSerie "7" the URL ends in "42/serie/7". Get, create and edit
            // share this path and differ only in tag and body; delete appends "/delete".
            getSeriesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev)
                    + mIdMember
                    + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(idMemberSportDetail)
                    + "/serie/" + idSerie;
            // This only drops the cached response for the GET URL, so the next read is fetched
            // fresh. It must run after the URL is assigned, or it evicts the
            // previous URL instead.
            clearSeriesCache();
            // A fetch sends the token and centre in params and an empty array as its body.
            JSONObject params = new JSONObject();
            params.put("accessToken", mAccessToken);
            params.put("idCentro", mIdCenter);
            JSONArray entity = new JSONArray();
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            pointsRequest.requestJsonArrayBody(getSeriesUrl, getSeriesTag, params, entity, 0, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Both catch blocks report an empty code and message to the listener passed into this
            // call.
            callback.showError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        }
    }


    @Override
    public void deleteSeries(EditSeriesListener callback, EditSeries serie, int idMemberSportDetail, String idSerie) {
        try {
            this.callback = callback;
            // This builds the "/delete" URL and sends it with the delete tag.
            deleteSeriesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev)
                    + mIdMember
                    + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(idMemberSportDetail)
                    + "/serie/" + idSerie + "/delete";
            // Runs after the delete URL is assigned, so it evicts that URL and not the one from an
            // earlier delete.
            clearDeleteCache();
            JSONObject params = new JSONObject();
            params.put("accessToken", mAccessToken);
            params.put("idCentro", mIdCenter);
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            // The body is a one-element array holding the serie's id and idDetail.
            pointsRequest.requestJsonArrayBody(deleteSeriesUrl, deleteSeriesTag, params, buildSeriesParams(serie), 1, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        }
    }

    @Override
    public JSONArray buildSeriesParams(EditSeries serie) {
        // The object is added to the array only after both puts succeed, so a failure returns an
        // empty array and the request still goes out.
        JSONArray jsonArray = new JSONArray();
        JSONObject body = new JSONObject();
        try {
            body.put("id", serie.getId());
            body.put("idDetail", serie.getIdDetail());
            jsonArray.put(body);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return jsonArray;
    }

    @Override
    public void updateSeries(EditSeriesListener callback, EditSeries serie, boolean isStrengthResistant, int idMemberSportDetail, String idSerie) {
        try {
            this.callback = callback;
            editSeriesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev)
                    + mIdMember
                    + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions)
                    + String.valueOf(idMemberSportDetail)
                    + "/serie/" + idSerie;
            clearUpdateCache();
            JSONObject params = new JSONObject();
            params.put("accessToken", mAccessToken);
            params.put("idCentro", mIdCenter);
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            // The "editar" body keeps the serie's own id, date, number and rhythm.
            pointsRequest.requestJsonArrayBody(editSeriesUrl, editSeriesTag, params,
                    buildSeriesParamsFor("editar", serie, isStrengthResistant),
                    2, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        }
    }

    @Override
    public void createSeries(EditSeriesListener callback, EditSeries serie, boolean isStrengthResistant, int idMemberSportDetail, String idSerie) {
        try {
            this.callback = callback;
            addSeriesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) +
                    mIdMember +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) +
                    String.valueOf(idMemberSportDetail) +
                    "/serie/" + idSerie;
            clearCreateCache();

            JSONObject params = new JSONObject();
            params.put("accessToken", mAccessToken);
            params.put("idCentro", mIdCenter);
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            // The "nueva" body uses the current date, the next series number and an empty rhythm,
            // and sends no id.
            pointsRequest.requestJsonArrayBody(addSeriesUrl, addSeriesTag, params,
                    buildSeriesParamsFor("nueva", serie, isStrengthResistant),
                    1, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        }
    }

    @Override
    public JSONArray buildSeriesParamsFor(String action, EditSeries serie, boolean isStrengthResistant) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject body = new JSONObject();
            // Any action other than "editar" gets the new-series fields. For example, a serie with
            // numberSeries 3 yields a body with numberSeries 4 and the current date formatted by
            // AppUtils.formatIsoUtc.
            if (action.equals("editar")) {
                body.put("id", serie.getId());
                body.put("datePerformed", serie.getDatePerformed());
                body.put("numberSeries", serie.getNumberSeries());
                body.put("rhythm", serie.getRhythm());
            } else {
                body.put("datePerformed", AppUtils.formatIsoUtc(AppUtils.getCurrentDate()));
                body.put("numberSeries", serie.getNumberSeries() + 1);
                body.put("rhythm", "");
            }
            // Strength bodies take load, repetitions, duration and rest from the serie and send 0
            // for distance and pulse. Other bodies send 0 for load and repetitions and take rest,
            // distance, pulse and duration from the serie. Duration and rest therefore always come
            // from the serie.
            if (isStrengthResistant) {
                body.put("load", serie.getLoad());
                body.put("numberRepetition", serie.getNumberRepetition());
                body.put("duration", serie.getDuration());
                body.put("distance", 0);
                body.put("pulse", 0);
                body.put("rest", serie.getRest());
            } else {
                body.put("load", 0);
                body.put("numberRepetition", 0);
                body.put("rest", serie.getRest());
                body.put("distance", serie.getDistance());
                body.put("pulse", serie.getPulse());
                body.put("duration", serie.getDuration());
            }
            body.put("idDetail", serie.getIdDetail());
            jsonArray.put(body);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        return jsonArray;
    }

    @Override
    public void onSeriesResponse(JSONArray jsonArray) {
        try {
            // Clearing empties the list last handed to the listener before the field points at the
            // newly parsed one.
            series.clear();
            listType = new TypeToken<List<EditSeries>>() {
            }.getType();
            // Gson reads the array into a List<EditSeries> through the TypeToken. A parse failure
            // reaches the listener as an error with an empty code and message.
            series = gson.fromJson(jsonArray.toString(), listType);
            callback.showSeries(series);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.showError("", "");
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {
        // All four tags reach the same handler, so the reply to a create, edit or delete is
        // treated as the full series list and redrawn. Unknown tags are ignored.
        if(tag.equals(addSeriesTag)) {
            onSeriesResponse(jsonArray);
        } else if(tag.equals(getSeriesTag)) {
            onSeriesResponse(jsonArray);
        } else if(tag.equals(deleteSeriesTag)) {
            onSeriesResponse(jsonArray);
        } else if(tag.equals(editSeriesTag)) {
            onSeriesResponse(jsonArray);
        }
    }

    @Override
    public void onStringResult(String errorCode, String message) {
        // Error code and message are forwarded exactly as VolleyApiClient reports them.
        callback.showError(errorCode, message);
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {

    }

    @Override
    public void addSeries(EditSeriesListener callback, String action, int idTag, int numSeries, boolean isTimeStrengthResistant,
                          int mHours, int mMinutes, int mSeconds, EditSeries serie, boolean isStrengthResistant,
                          int idMemberSportDetail, String idSerie) {

        // The time flag chooses between a time value and a number. Strength series put the time
        // into rest; otherwise the number goes to repetitions for tv_valueLeft and to load for any
        // other view. Non-strength series put the time into duration; otherwise the number goes to
        // distance for tv_valueLeft and to pulse for any other view. For example, a non-strength
        // serie with no time flag, another view id and 120 gets pulse 120 and is created when the
        // action is "nueva".
        if (isStrengthResistant) {
            if (isTimeStrengthResistant) {
                serie.setRest(AppUtils.toSeconds(mHours, mMinutes, mSeconds));
            } else {
                if (idTag == R.id.tv_valueLeft) {
                    serie.setNumberRepetition(String.valueOf(numSeries));
                } else {
                    serie.setLoad(numSeries);
                }
            }
            // An action other than "nueva" or "editar" still changes the serie but sends nothing.
            if (action.equals("nueva")) {
                createSeries(callback, serie, isStrengthResistant, idMemberSportDetail, idSerie);
            } else if (action.equals("editar")) {
                updateSeries(callback, serie, isStrengthResistant, idMemberSportDetail, idSerie);
            }
        } else {
            if (isTimeStrengthResistant) {
                serie.setDuration(AppUtils.toSeconds(mHours, mMinutes, mSeconds));
            } else {
                if (idTag == R.id.tv_valueLeft) {
                    serie.setDistance(numSeries);
                } else {
                    serie.setPulse(numSeries);
                }
            }
            if (action.equals("nueva")) {
                createSeries(callback, serie, isStrengthResistant, idMemberSportDetail, idSerie);
            } else if (action.equals("editar")) {
                updateSeries(callback, serie, isStrengthResistant, idMemberSportDetail, idSerie);
            }
        }
    }

    @Override
    public void clearCreateCache() {
        try {
            // Failures are only logged, so the request that follows still goes out.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(addSeriesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSeriesCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getSeriesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearDeleteCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(deleteSeriesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearUpdateCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(editSeriesUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelCreateRequest() {
        try {
            // Drops requests filed under the create tag in the application's shared request queue;
            // the other cancel methods work the same way with their own tags.
            ClassApplication.getInstance().getRequestQueue().cancelAll(addSeriesTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelSeriesRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getSeriesTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelDeleteRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(deleteSeriesTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelUpdateRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(editSeriesTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
