/*
 * The calls the end-of-workout screen makes: showSummary stores the values that later clicks pass
 * on, onSummaryClick gets the tapped view id, and onDetach runs on teardown.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Presenter of the screen shown when a routine workout ends: the session's exercises and summary
 * it was opened with, the action of its buttons, and release.
 */
public interface RoutineSummaryView {

    void showSummary(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine);

    void onSummaryClick(int viewId);

    void onDetach();
}
