/*
 * Sends a request that validates the current session and marks its exercises as completed. The
 * constructor reads the access token, centre id and member id from the login preferences.
 * setExercises parses the exercise JSON that loadRoutine needs, and without it exercises is null,
 * the builders throw and showRoutineError is called with empty strings. loadRoutine builds the
 * list of exercises to validate and a satisfaction code, then posts them through VolleyApiClient
 * with this class as the callback. A result arriving through onObjectResult with the matching tag,
 * or through onStringResult with successCode, reports exerciseCount to the stored callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionValidationPresenter implements WorkoutRoutinePresenter,
                                                   ResponseCallback2 {
    private SummaryWorkoutRoutine routine;
    private WorkoutRoutineView callback;
    private JSONArray exercises;
    /**
     * successCode is compared with the response code in onStringResult to tell success from
     * failure.
     */
    private String successCode = "1001", accessToken, memberId, jsonData;
    private int centerId, exerciseCount, state;
    /**
     * The URL stays empty until loadRoutine builds it, and clearRoutineCache removes the cache
     * entry for whatever value it holds.
     */
    private String url = "";
    /**
     * One tag serves as the request tag, the filter for object results and the key for cancelling
     * requests.
     */
    private String taskTag = "taskFinishRoutine";
    private boolean validating;

    public SessionValidationPresenter() {
        state = 0;
        validating = false;
        accessToken = "";
        memberId = "";
        jsonData = "";
        centerId = 0;
        exerciseCount = 0;
        // The login values are read once here, falling back to an empty string or 0, so later
        // changes to the preferences are not seen by this instance.
        SharedPreferences sp = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = sp.getString("accessToken", "");
        centerId = sp.getInt("idCentro", 0);
        memberId = sp.getString("idSocio", "");
    }

    @Override
    public void setValidateAll(boolean validating) {
        this.validating = validating;
    }

    @Override
    public boolean isValidateAll() {
        return this.validating;
    }

    @Override
    public void setExercises(String exercises) {
        this.jsonData = exercises;
        parseExercises(this.jsonData);
    }

    @Override
    public void parseExercises(String json) {
        try {
            // On a parse failure the error is only logged and exercises keeps its previous value,
            // which is null the first time.
            exercises = new JSONArray(json);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadRoutine(WorkoutRoutineView callback, boolean success, boolean fail,
                            boolean skip) {
        try {
            JSONArray jsonDays;

            state = 2;
            this.callback = callback;
            // The URL is the base address, then the member id, then the session path.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) +
                    memberId + ClassApplication.getAppContext().getResources()
                    .getString(R.string.url_get_session);
            // Any cached response for this URL is removed before the request is sent.
            clearRoutineCache();
            JSONObject auth = new JSONObject();
            auth.put("accessToken", accessToken);
            auth.put("idCentro", centerId);
            // When the validate-all flag is set every exercise with an id is sent as completed;
            // otherwise only selected or completed ones are.
            if (isValidateAll()) {
                jsonDays = parseRoutineDays(exercises);
            } else {
                jsonDays = buildRoutineDays(exercises);
            }
            // The count is the number of entries actually sent, and it is reported back to the
            // callback on success.
            this.exerciseCount = jsonDays.length();
            JSONObject data = new JSONObject();
            data.put("mustValidateCurrentSession", true);
            data.put("exercisesToValidate", jsonDays);
            // countActiveDays turns the three outcome flags into the number sent as satisfaction.
            data.put("satisfaction", countActiveDays(success, fail, skip));
            VolleyApiClient volleyApiClient = new VolleyApiClient(this);
            // The authentication object and the data body are sent under taskTag, so
            // cancelRoutineRequest can cancel this request by that tag.
            volleyApiClient.requestJsonObjectWithBody(url, taskTag, auth, data,
                    2,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.showRoutineError("", "");
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.showRoutineError("", "");
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String tag) {
        if (tag.equals(taskTag)) {
            onRoutineResponse(result);
        }
    }

    @Override
    public void onStringResult(String result, String responseCode) {
        // A matching code reports the exercise count. Any other code passes the raw result text as
        // the error's first argument.
        if (responseCode.equals(successCode)) {
            callback.showDayCount(exerciseCount);
        } else {
            callback.showRoutineError(result, "");
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String tag) {
    }

    /**
     * Every item with a non-empty idExerciseDetail becomes an object with that id and isCompleted
     * set to true, and items that fail to read are logged and skipped. For example, items with ids
     * "7" and "" produce a single entry with id "7".
     */
    @Override
    public JSONArray parseRoutineDays(JSONArray jsonArray) {
        JSONArray result = new JSONArray();
        for (int n = 0; n < jsonArray.length(); n++) {
            JSONObject jsonItem = null;
            try {
                jsonItem = jsonArray.getJSONObject(n);
                if (!jsonItem.getString("idExerciseDetail").isEmpty()) {
                    JSONObject data = new JSONObject();
                    data.put("id", jsonItem.getString("idExerciseDetail"));
                    data.put("isCompleted", true);
                    result.put(data);
                }
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }
        return result;
    }

    @Override
    public JSONArray buildRoutineDays(JSONArray jsonArray) {
        JSONArray result = new JSONArray();
        for (int n = 0; n < jsonArray.length(); n++) {
            JSONObject jsonItem = null;
            try {
                jsonItem = jsonArray.getJSONObject(n);
                JSONObject data = new JSONObject();
                // isCompleted is read only when isSelect is false. If a needed key is missing the
                // item throws, is logged and is left out.
                boolean valid = jsonItem.getBoolean("isSelect") ||
                                    jsonItem.getBoolean("isCompleted");
                if (valid == true) {
                    if (!jsonItem.getString("idExerciseDetail").isEmpty()) {
                        data.put("id", jsonItem.getString("idExerciseDetail"));
                        data.put("isCompleted", true);
                        result.put(data);
                    }
                }
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }

        return result;
    }

    @Override
    public void onRoutineResponse(JSONObject result) {
        // The response body is not read, and only the count set in loadRoutine is reported.
        callback.showDayCount(exerciseCount);
    }

    @Override
    public void clearRoutineCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRoutineRequest() {
        try {
            // Cancels every queued request that carries this presenter's tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void saveRoutine(SummaryWorkoutRoutine summary) {
        this.routine = summary;
    }

    @Override
    public SummaryWorkoutRoutine getCurrentRoutine() {
        return routine;
    }

    @Override
    public int countActiveDays(boolean success, boolean fail, boolean skip) {
        int result;
        // success gives 0 whatever the other flags are. Otherwise fail false with skip true gives
        // 2, and every remaining case gives 1. For example, success false, fail true and skip true
        // gives 1.
        if (success) {
            result = 0;
        } else if (!fail && skip) {
            result = 2;
        } else {
            result = 1;
        }
        return result;
    }
}
