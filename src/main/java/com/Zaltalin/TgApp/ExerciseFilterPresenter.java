/*
 * Drives the exercise filter screen. loadExercises turns the checked filter options into a POST
 * body, and the shared request client answers through onObjectResult, which routes by tag to
 * onFilterResponse, which sends the parsed list back to the view. showExercises wraps the results
 * in adapter rows kept in filterExercises. addSelectedExercises then posts the selected rows to
 * the member's session, and ExerciseSessionLoader parses the reply. Its callback clears the cached
 * session and reports completion. The view field is set by both entry calls and read by every
 * later callback, so one of them must run first.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.android.volley.Request;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseFilterPresenter implements ExercisesFilterView, SessionView2.SessionCallback, ResponseCallback2 {

    /**
     * Holds the list from the most recent onFilterResponse; each response replaces it rather than
     * appending to it.
     */
    private ArrayList<Exercise> exercises;
    /**
     * Holds the adapter rows built by showExercises. addSelectedExercises reads their selection
     * flags, so showExercises must have run before it.
     */
    private ArrayList<ModelAdapterFilterExercises> filterExercises;
    private Session session;
    private ArrayList<ExercisePhase> warmupPhases;
    private ArrayList<ExercisePhase> mainPhases;
    private ArrayList<ExercisePhase> coolPhases;
    /**
     * A new loader is created for each add-exercises reply.
     */
    private ExerciseSessionLoader exerciseParser;

    /**
     * Set by loadExercises and used as the key that clearExerciseListCache removes from the
     * request cache.
     */
    private String exercisesUrl = "";
    /**
     * Marks the filter request so onObjectResult can route its reply and cancelExerciseListRequest
     * can cancel it.
     */
    private String exercisesTaskTag = "taskExercisesCenter";
    /**
     * Set by addSelectedExercises just before clearExerciseCache reads it as a cache key.
     */
    private String sessionUrl = "";
    private String addExercisesTaskTag = "taskAddExercises";

    /**
     * Holds the login values; each is an empty string or 0 when the preference is absent.
     */
    private String accessToken = "";
    private int centerId = 0;
    private ExercisesFilterView.ExercisesFilterListener view;
    private String memberId = "";

    public ExerciseFilterPresenter() {

        // Reads the login values once, so a later login does not update these fields, although
        // addSelectedExercises rereads the token and centre itself.
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", 0);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void loadExercises(ExercisesFilterListener listener, ExercisesFilter exerciseFilter, Session session) {
        try {
            view = listener;
            // Rebuilds the URL from resources on each call and removes its cached entry before
            // sending, so a stored reply under that key is not reused.
            exercisesUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getAppContext().getResources().getString(R.string.url_exercises_filter);
            clearExerciseListCache();
            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);
            body.put("grupoEjercicio", getExerciseGroupCode(exerciseFilter));
            // Activity (1) and sport (13) ignore the spinners: they send muscle group 1 and
            // machine type as the string "-1". Other codes send the selected ids; for example,
            // muscle position 11 sends id 12.
            if (getExerciseGroupCode(exerciseFilter) == 1 || getExerciseGroupCode(exerciseFilter) == 13) {
                body.put("grupoMuscular", 1);
                body.put("idTipoMaquina", "-1");
            } else {
                body.put("grupoMuscular", getMuscleGroupId(exerciseFilter));
                body.put("idTipoMaquina", getMachineTypeId(exerciseFilter));
            }
            // The client reports back through this presenter's ResponseCallback2 methods, tagged
            // with exercisesTaskTag.
            VolleyApiClient client = new VolleyApiClient(this);
            client.requestJsonObject(exercisesUrl, body, exercisesTaskTag);

        } catch (JSONException e) {
            // Errors while building or sending are only logged; the view gets no failure callback
            // from here.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onFilterResponse(JSONObject jsonObject) {
        try {
            // The reply nests JSON as text twice. The outer "d" holds a string whose parsed object
            // has its own "d" string, and that inner object carries the "ejercicios" array.
            String tempJson = jsonObject.getString("d");
            JSONObject json = new JSONObject(tempJson);
            tempJson = json.getString("d");
            json = new JSONObject(tempJson);
            JSONArray arrayExercise = json.getJSONArray("ejercicios");

            exercises = new ArrayList<>();
            exercises.clear();
            Exercise objExercise;
            JSONObject objInfo;
            for (int i = 0; i < arrayExercise.length(); i++) {
                json = arrayExercise.getJSONObject(i);
                // Each entry's "masInfo" is itself a JSON string, so it is parsed separately
                // before both objects build the Exercise.
                objInfo = new JSONObject(json.getString("masInfo"));
                objExercise = new Exercise(json, objInfo);
                exercises.add(objExercise);
            }
            view.showExerciseList(exercises);

        } catch (JSONException e) {
            // Any malformed layer or entry aborts the whole list, and the view gets onFailure
            // instead of a partial list.
            Log.e("tg-android", "Generic exception", e);
            view.onFailure();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            view.onFailure();
        }
    }

    // Maps the checked filter options to the group code sent as "grupoEjercicio"
    @Override
    public int getExerciseGroupCode(ExercisesFilter filter) {
        // Exercise mode checks cardio, strength and flexibility in that order, so with both cardio
        // and strength checked the code is 6. Without the exercise flag, activity gives 1 and
        // sport 13. Any case that matches none of these falls through to 0.
        if (filter.getCheckExercise()) {
            if (filter.getCheckCardio()) {
                return 6;
            } else if (filter.getCheckStrength()) {
                return 5;
            } else if (filter.getCheckFlexibility()) {
                return 7;
            }
        } else {
            if (filter.getCheckActivity()) {
                return 1;
            } else if (filter.getCheckSport()) {
                return 13;
            }
        }
        return 0;
    }

    @Override
    public int getMuscleGroupId(ExercisesFilter filter) {
        FilterItem item;
        // Spinner positions 0 and 1 both map to list index 0, the item with id 1. Higher positions
        // shift down by one, so position 11 reads index 10, which holds id 12. A position past the
        // end of the list throws, and loadExercises catches and logs that.
        if (filter.getPositionSelectMuscleGroup() != 0) {
            item = getMuscleGroupItems().get(filter.getPositionSelectMuscleGroup() - 1);

        } else {
            item = getMuscleGroupItems().get(filter.getPositionSelectMuscleGroup());
        }
        return item.getId();
    }

    @Override
    public int getMachineTypeId(ExercisesFilter filter) {
        FilterItem item;
        // Uses the same offset as the muscle groups: positions 0 and 1 give id 1, and position 7
        // reads index 6, which holds id 10.
        if (filter.getPositionSelectMachine() != 0) {
            item = getMachineTypeItems().get(filter.getPositionSelectMachine() - 1);

        } else {
            item = getMachineTypeItems().get(filter.getPositionSelectMachine());
        }
        return item.getId();
    }

    @Override
    public int getPartWorkoutId(ExercisesFilter filter) {
        // Warm-up is tested first, so it wins when several boxes are checked. Warm-up gives 2,
        // main 1 and cool-down 3; with none checked the result is 1.
        int positionPart = 1;
        if (filter.getCheckWarmUp()) {
            positionPart = 2;
        } else if (filter.getCheckMain()) {
            positionPart = 1;
        } else if (filter.getCheckCalmDown()) {
            positionPart = 3;
        }
        return positionPart;
    }

    @Override
    public ArrayList<FilterItem> getMuscleGroupItems() {
        // Builds a new list with resource labels on every call. The ids are server codes, not
        // positions: 11 and 16 are skipped, so from index 10 onward each id exceeds its index by
        // at least two.
        ArrayList<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(1, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_lumbares)));
        items.add(new FilterItem(2, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_trapecio)));
        items.add(new FilterItem(3, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_hombros)));
        items.add(new FilterItem(4, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_pecho)));
        items.add(new FilterItem(5, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_abdominales)));
        items.add(new FilterItem(6, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_oblicuos)));
        items.add(new FilterItem(7, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_biceps)));
        items.add(new FilterItem(8, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_triceps)));
        items.add(new FilterItem(9, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_antebrazo)));
        items.add(new FilterItem(10, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_espalda)));
        items.add(new FilterItem(12, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_cuadriceps)));
        items.add(new FilterItem(13, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_glueto)));
        items.add(new FilterItem(14, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_isquiosurales)));
        items.add(new FilterItem(15, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_abductor)));
        items.add(new FilterItem(17, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_gemelo)));
        items.add(new FilterItem(18, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_grupo_cuello)));
        return items;
    }

    @Override
    public ArrayList<FilterItem> getMachineTypeItems() {
        // The ids jump from 6 to 10, so indexes 6 and 7 carry ids 10 and 11.
        ArrayList<FilterItem> itemsArray = new ArrayList<>();
        itemsArray.add(new FilterItem(1, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_cardiovascular)));
        itemsArray.add(new FilterItem(2, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_autocarga)));
        itemsArray.add(new FilterItem(3, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_peso_libre)));
        itemsArray.add(new FilterItem(4, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_maquinas)));
        itemsArray.add(new FilterItem(5, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_funcional)));
        itemsArray.add(new FilterItem(6, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_aire_libre)));
        itemsArray.add(new FilterItem(10, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_entrenamiento_suspension)));
        itemsArray.add(new FilterItem(11, ClassApplication.getAppContext().getResources().getString(R.string.txt_spinner_maquina_pilates)));
        return itemsArray;
    }

    @Override
    public void showExercises(ExercisesFilterListener listener, ArrayList<Exercise> filteredExercises) {

        try {
            Exercise exercise;
            ModelAdapterFilterExercises modelAdapterFilterExercises;
            // Rebuilds the rows on each call. Each row gets the exercise name, an empty second
            // text, the image URL and the exercise itself. The list is kept so
            // addSelectedExercises can later read which rows were ticked.
            filterExercises = new ArrayList<>();
            filterExercises.clear();
            for (int i = 0; i < filteredExercises.size(); i++) {
                exercise = filteredExercises.get(i);
                modelAdapterFilterExercises = new ModelAdapterFilterExercises(exercise.getNombre(), "", exercise.getEjerIMGURL(), exercise);
                filterExercises.add(modelAdapterFilterExercises);
            }
            listener.showFilterList(filterExercises);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onFailure();
        }
    }

    @Override
    public void addSelectedExercises(ExercisesFilterListener listener, Session session, ExercisesFilter filter) {

        try {
            view = listener;
            // Joins the base URL, member id, sessions path and workout header id; the cached entry
            // for that URL is removed before posting.
            sessionUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + String.valueOf(session.getIdWorkoutHeader());
            clearExerciseCache();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // These locals shadow the fields and reread the preferences, so the login values
            // stored at call time are the ones sent.
            String accessToken = prefs.getString("accessToken", "");
            int centerId = prefs.getInt("idCentro", 0);
            JSONObject body = new JSONObject();
            body.put("accessToken", accessToken);
            body.put("idCentro", centerId);
            // Reads filterExercises from the last showExercises call; the filter decides the id
            // key and the workout part of each entry.
            JSONArray array = buildFilterParams(session, filter, filterExercises);
            // When no exercise is selected, no request is sent and the view is told through
            // onFailure.
            if (array.length() != 0) {
                VolleyApiClient client = new VolleyApiClient(this);
                // POSTs the array together with the auth object; the reply comes back tagged with
                // addExercisesTaskTag.
                client.requestJsonArrayBodyObject(sessionUrl, addExercisesTaskTag, body, array, Request.Method.POST, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                view.onFailure();
            }

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onExerciseResponse(JSONObject jsonObject) {

        try {
            // Hands parsing to a fresh ExerciseSessionLoader, passing this presenter, which
            // implements SessionView2.SessionCallback.
            exerciseParser = new ExerciseSessionLoader();
            exerciseParser.parseSession(this, jsonObject);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public JSONArray buildFilterParams(Session session, ExercisesFilter filter, ArrayList<ModelAdapterFilterExercises> filterExercises) {

        // Only selected rows become entries. The id key follows the filter: activity gives
        // idActivity, otherwise sport gives idSport, otherwise idExercise. For example, two of
        // five rows selected with warm-up checked yields two objects, each with idPartWorkout 2
        // and the session's header, week and day. An error on one row is logged and skips only
        // that row.
        JSONArray array = new JSONArray();
        ModelAdapterFilterExercises exercise;
        for (int i = 0; i < filterExercises.size(); i++) {
            exercise = filterExercises.get(i);
            try {
                if (exercise.isSelected()) {
                    JSONObject body = new JSONObject();
                    if (filter.getCheckActivity()) {
                        body.put("idActivity", exercise.getExercise().getId());
                    } else if (filter.getCheckSport()) {
                        body.put("idSport", exercise.getExercise().getId());
                    } else {
                        body.put("idExercise", exercise.getExercise().getId());
                    }
                    body.put("idHeader", session.getIdWorkoutHeader());
                    body.put("idPartWorkout", getPartWorkoutId(filter));
                    body.put("numberWeek", session.getNumberSessionWeek());
                    body.put("numberDay", session.getNumberSessionDay());
                    array.put(body);
                }
            } catch (JSONException e) {
                Log.e("tg-android", "Generic exception", e);
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }
        return array;
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // Dispatches replies by tag; a result with any other tag is ignored.
        if (tag.equals(exercisesTaskTag)) {
            onFilterResponse(jsonObject);
        } else if (tag.equals(addExercisesTaskTag)) {
            onExerciseResponse(jsonObject);
        }
    }

    @Override
    public void onStringResult(String jsonString, String tag) {
        // Treats any string reply as a failure, whatever its tag.
        view.onFailure();
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {

    }

    @Override
    public void cancelExerciseListRequest() {
        try {
            // Cancels every request on the application's shared queue that carries this tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(exercisesTaskTag);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelAddExercisesRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(addExercisesTaskTag);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearSessionCache() {

        try {
            // Drops the cached entry for the session GET URL (base, member id, get-session path),
            // which differs from the sessionUrl that clearExerciseCache removes.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session));

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearExerciseCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(sessionUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearExerciseListCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(exercisesUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onSessionLoaded(ArrayList<RequestStatus> requestStatuses, Session session, ArrayList<ExercisePhase> warmupPhases,
                                ArrayList<ExercisePhase> mainPhases, ArrayList<ExercisePhase> coolPhases,
                                ArrayList<ExercisePhase> exercisePhases, int caloriesToShed) {
        // Ignores all loaded data; it only drops the cached session entry, so the next fetch of
        // that URL is not answered from it, and then tells the view the exercises were added.
        clearSessionCache();
        view.onExercisesAdded();
    }

    @Override
    public void onError() {
        // Passes loader errors to the view as a plain failure.
        view.onFailure();
    }

    @Override
    public void onInfoLoaded(InfoGeneralSession infoGeneralSession) {

    }
}
