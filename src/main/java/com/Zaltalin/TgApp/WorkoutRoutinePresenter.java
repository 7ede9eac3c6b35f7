/*
 * Declares the routine workflow: loading a routine for the chosen weekdays, counting active days,
 * parsing and building day arrays, saving and exposing the current summary, and cancelling or
 * clearing the cache of its request. WorkoutRoutineView receives the day count or an error with a
 * routine type and description.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import org.json.JSONArray;
import org.json.JSONObject;

public interface WorkoutRoutinePresenter {

    interface WorkoutRoutineView {
        void showDayCount(int numDays);

        void showRoutineError(String routineType, String description);
    }

    void loadRoutine(WorkoutRoutineView listener, boolean isMonday, boolean isThursday, boolean isFriday);

    void saveRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine);

    void setExercises(String exercises);

    void onRoutineResponse(JSONObject response);

    int countActiveDays(boolean isMonday, boolean isThursday, boolean isFriday);

    JSONArray parseRoutineDays(JSONArray routineDays);

    void setValidateAll(boolean validateAll);

    boolean isValidateAll();

    JSONArray buildRoutineDays(JSONArray days);

    void clearRoutineCache();

    void parseExercises(String json);

    void cancelRoutineRequest();

    SummaryWorkoutRoutine getCurrentRoutine();
}
