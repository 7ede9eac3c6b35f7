/*
 * Declares loading a workout summary by routine type and reading back its position and summary;
 * WorkoutSummaryView displays the result.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface WorkoutSummaryPresenter {

    interface WorkoutSummaryView {
        void showSummary(SummaryWorkoutRoutine routine);
    }

    void loadSummary(WorkoutSummaryView listener, SummaryWorkoutRoutine workoutSummary, int routineType);

    int getPosition();

    SummaryWorkoutRoutine getSummary();
}
