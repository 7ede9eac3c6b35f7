/*
 * Turns a server message into entries for an exercise filter list. parseExercises unpacks a
 * payload that is nested as JSON text, builds one Exercise per array element and passes the whole
 * list to filterExercises. filterExercises wraps each exercise in an adapter model and reports
 * through the callback. Any exception in either step is logged and reported through onError. Both
 * steps keep their output in instance lists that are cleared at the start of each call, so each
 * call replaces the previous results.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExerciseParser implements ExerciseSource {

    /**
     * Exercises from the latest parse; because the list is cleared first, a failure part-way
     * leaves only the entries added before it.
     */
    private ArrayList<Exercise> exercises = new ArrayList();
    /**
     * This same instance is handed to onSuccess, so a caller that keeps it sees it cleared and
     * refilled by the next call.
     */
    private ArrayList<ModelAdapterFilterExercises> filteredExercises = new ArrayList();

    @Override
    public void parseExercises(ExerciseCallback exerciseCallback, JSONObject message) {
        try {
            this.exercises.clear();
            // The "d" value is a JSON string whose own "d" is again a JSON string, so two
            // string-to-object parses come before the "ejercicios" array is reached.
            String dJson1 = message.getString("d");
            JSONObject outerPayload = new JSONObject(dJson1);
            String dJson2 = outerPayload.getString("d");
            JSONObject innerPayload = new JSONObject(dJson2);
            JSONArray jsonArray = innerPayload.getJSONArray("ejercicios");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // masInfo is stored as a JSON string and is parsed separately for each exercise.
                JSONObject masInfoJson = new JSONObject(jsonObject.getString("masInfo"));
                this.exercises.add(new Exercise(jsonObject, masInfoJson));
            }
            this.filterExercises(exerciseCallback, this.exercises);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            exerciseCallback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            exerciseCallback.onError();
        }
    }

    @Override
    public void filterExercises(ExerciseCallback exerciseCallback, ArrayList<Exercise> exerciseList) {
        try {
            this.filteredExercises.clear();
            for (int i = 0; i < exerciseList.size(); i++) {
                Exercise e = exerciseList.get(i);
                // Name, image URL and the exercise itself are passed; the second argument is
                // always an empty string.
                this.filteredExercises.add(new ModelAdapterFilterExercises(e.getNombre(), "", e.getEjerIMGURL(), e));
            }
            exerciseCallback.onSuccess(this.filteredExercises);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            exerciseCallback.onError();
        }
    }
}
