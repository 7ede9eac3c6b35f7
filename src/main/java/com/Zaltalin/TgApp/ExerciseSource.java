/*
 * Contract for turning a server message into exercise filter entries. parseExercises reads the
 * message, filterExercises wraps an exercise list, and results or failures arrive through
 * ExerciseCallback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ExerciseSource {

    public interface ExerciseCallback {

        public void onSuccess(ArrayList<ModelAdapterFilterExercises> filteredExercises);

        public void onError();

    }

    public void parseExercises(ExerciseCallback excerciseCallback, JSONObject message);

    public void filterExercises(ExerciseCallback excerciseCallback, ArrayList<Exercise> exerciseList);
}
