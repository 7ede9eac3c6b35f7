/*
 * Declares the presenter for adding a free-training exercise. It attaches a view, builds a JSON
 * body, sends it and handles the reply through onAddResponse, and it can also clear the cache or
 * cancel requests. The view interface below receives the results.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import org.json.JSONObject;

public interface FreeTrainingAddContract {

    void attachView(FreeTrainingAddView view);

    void addExercise(FreeTrainingAddView view, ParametersAddActivityAndSport pActivity);

    JSONObject buildExerciseJson(ParametersAddActivityAndSport pActivity);

    void onAddResponse(JSONObject response);

    void clearCache();

    void cancelRequests();

    /**
     * The view gets an error message, the added notice, or the distance unit.
     */
    interface FreeTrainingAddView {
        void showError(String message);

        void onExerciseAdded();

        void showDistanceUnit(String unit);

    }
}
