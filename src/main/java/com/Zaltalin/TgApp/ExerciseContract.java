/*
 * Declares presenter operations for the exercise screen: loading the exercise list, with separate
 * methods for the load reply and for showing loaded exercises; choosing exercises; and adding one
 * with a JSON body whose reply comes back through onAddResponse. Loading and adding each have
 * their own cache clearing and cancel call. The view shows lists and errors and has a loading
 * indicator.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter contract for the exercise screen. cancelExercisesRequest and cancelAddRequest should be
 * called when the view goes away.
 */
public interface ExerciseContract {

    void loadExercises(ExerciseView view);

    void selectExercise(ExerciseView view, int isEdit, ArrayList<Exercise> calendarDetails);

    void addExercise(ExerciseView view, ParametersAddActivityAndSport pActivity);

    JSONObject buildExerciseJson(ParametersAddActivityAndSport pActivity);

    void onExercisesResponse(JSONObject response);

    void showLoadedExercises();

    void clearExercisesCache();

    void cancelExercisesRequest();
    void clearAddCache();
    void onAddResponse(JSONObject response);
    void cancelAddRequest();

    interface ExerciseView {
        void showExercises(ArrayList<Exercise> userExercises);

        void showError(String message);

        void showExerciseList(List<Exercise> exercises);
        void showLoading();
        void hideLoading();
        void showSavedExercises(List<Exercise> exercises);
    }
}
