/*
 * Runs a two-step replace flow. loadFilteredExercises posts a filter request derived from the
 * phase being replaced. onObjectResult routes the reply by tag to onFilterResponse, which hands it
 * to ExerciseParser, and onSuccess stores and shows the candidates. replaceExercises then sends a
 * PUT naming the old item and the first selected candidate, and onReplaceResponse drops the cached
 * session and notifies the view. Both entry calls set the view field, so one must run before any
 * callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.android.volley.Request;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replaces one exercise in a session with the exercise chosen from a list filtered like the
 * original. The latest filtered results are kept in exercisesCache, which replaceExercises reads.
 */
public class ExerciseReplaceImpl implements ExerciseReplacePresenter, ExerciseSource.ExerciseCallback, ResponseCallback2 {

    private ExerciseReplaceView view;
    private String exercisesUrl = "";
    /**
     * Marks the filter request so onObjectResult can route its reply.
     */
    private String filterTaskTag = "taskFilterExercisesByCenter";
    private String sessionUrl = "";
    private String replaceTaskTag = "taskReplaceExercises";

    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "";
    private ExerciseParser filterParser;
    /**
     * Starts empty in the constructor so replaceExercises can read it before any results arrive;
     * in that case the new id sent is 0.
     */
    private ArrayList<ModelAdapterFilterExercises> exercisesCache;

    public ExerciseReplaceImpl() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");
        exercisesCache = new ArrayList<>();
    }


    @Override
    public void loadFilteredExercises(ExerciseReplaceView listener, ExercisePhase exercisePhase) {

        try {
            view = listener;
            // Appends the original exercise id as idEjercicio, so each phase has its own URL and
            // cache entry, which is removed before sending.
            exercisesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_exercises_filter) + "?idEjercicio=" + exercisePhase.getIdExercise();
            clearExercisesCache();
            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);
            body.put("grupoEjercicio", exercisePhase.getIdTypeWorkout());
            // Activity (1) and sport (13) phases send muscle group 1; other types send the phase's
            // muscle group. Machine type is always the string "-1".
            if (exercisePhase.getIdTypeWorkout() == 1 || exercisePhase.getIdTypeWorkout() == 13) {
                body.put("grupoMuscular", 1);
                body.put("idTipoMaquina", "-1");
            } else {
                body.put("grupoMuscular", exercisePhase.getIdGroupMuscle());
                body.put("idTipoMaquina", "-1");
            }
            VolleyApiClient client = new VolleyApiClient(this);
            client.requestJsonObject(exercisesUrl, body, filterTaskTag);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onFilterResponse(JSONObject jsonObject) {

        // Delegates parsing to ExerciseParser, passing this presenter as its
        // ExerciseSource.ExerciseCallback.
        filterParser = new ExerciseParser();
        filterParser.parseExercises(this, jsonObject);
    }

    @Override
    public void replaceExercises(ExerciseReplaceView listener, ExercisePhase exercisePhase, Session session) {

        try {
            view = listener;
            sessionUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + String.valueOf(session.getIdWorkoutHeader());
            // Removes the cached entry for this session URL before the PUT. The token and centre
            // come from the fields read at construction.
            clearSessionCache();
            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);
            // Takes the replacement id from exercisesCache, so the selection must be made on the
            // rows from the latest onSuccess.
            JSONObject jsonBody = buildReplaceBody(exercisesCache, exercisePhase, session);
            VolleyApiClient client = new VolleyApiClient(this);
            client.requestJsonObjectWithBody(sessionUrl, replaceTaskTag, body, jsonBody, Request.Method.PUT, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public JSONObject buildReplaceBody(ArrayList<ModelAdapterFilterExercises> filterExercises, ExercisePhase exercisePhase, Session session) {

        JSONObject body = new JSONObject();
        JSONObject exercise = new JSONObject();
        try {
            // Sets "id" to the phase's exercise-detail id. The key for the old item follows the
            // workout type: 13 gives idSport; 5, 6 or 7 give idExercise; anything else, including
            // 1, gives idActivity.
            exercise.put("id", exercisePhase.getIdExerciseDetail());
            if (exercisePhase.getIdTypeWorkout() == 13) {
                exercise.put("idSport", exercisePhase.getIdSport());
            } else if (exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 6 || exercisePhase.getIdTypeWorkout() == 7) {
                exercise.put("idExercise", exercisePhase.getIdExercise());
            } else {
                exercise.put("idActivity", exercisePhase.getIdActivity());
            }
            body.put("exercisesToBeReplace", exercise);
            // Sends 0 when no row is selected. On an exception, the partly filled body is returned
            // as it stands.
            body.put("newIdExercise", findFirstExerciseId(filterExercises));
            body.put("replaceAll", false);

        }  catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return body;
    }

    @Override
    public int findFirstExerciseId(ArrayList<ModelAdapterFilterExercises> filterExercises) {

        // Returns the first selected row's id in list order; for example, with rows 2 and 4
        // selected it returns row 2's id. It returns 0 for an empty list or when nothing is
        // selected.
        int idExercise = 0;
        try {
            ModelAdapterFilterExercises modelAdapterFilterExercises;
            for (int i = 0; i < filterExercises.size(); i++) {
                modelAdapterFilterExercises = filterExercises.get(i);
                if (modelAdapterFilterExercises.isSelected()) {
                    idExercise = modelAdapterFilterExercises.getExercise().getId();
                    break;
                }
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return idExercise;
    }

    @Override
    public void onReplaceResponse(JSONObject jsonObject) {

        try {
            // The cached session GET is dropped so the updated session is fetched next time. The
            // view's onExerciseReplaced is the only notification sent after a replace response.
            clearSessionUrlCache();
            view.onExerciseReplaced();

        }  catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSessionCache() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(sessionUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearExercisesCache() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(exercisesUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSessionUrlCache() {

        try {
            // Drops the cached entry for the session GET URL, which is separate from the
            // sessionUrl that clearSessionCache removes.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session));

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelReplaceRequest() {
        try {
            // Cancels only requests tagged with replaceTaskTag on the shared queue.
            ClassApplication.getInstance().getRequestQueue().cancelAll(replaceTaskTag);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        if (tag.equals(replaceTaskTag)) {
            onReplaceResponse(jsonObject);
        }  else if (tag.equals(filterTaskTag)) {
            onFilterResponse(jsonObject);
        }
    }

    @Override
    public void onStringResult(String jsonString, String tag) {
        // Passes any string reply to the view as a message, whatever its tag.
        view.showMessage(jsonString);
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(ArrayList<ModelAdapterFilterExercises> filterExercisesList) {
        // Results replace the previous load, so only the latest list is kept.
        // findFirstExerciseId then picks the first selected entry of that list.
        exercisesCache.clear();
        exercisesCache.addAll(filterExercisesList);
        view.showExercises(filterExercisesList);
    }
}
