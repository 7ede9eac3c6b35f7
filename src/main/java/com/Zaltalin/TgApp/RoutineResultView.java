/*
 * The calls the results screen makes: showResult with the session data and count, onResultAction
 * for each button tap, and onDetach on teardown.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Presenter of the results of a finished routine session: the result shown, the action of its
 * share and next session buttons, and release.
 */
public interface RoutineResultView {

    void showResult(SummaryWorkoutRoutine sessionResult, int numValExercises);

    void onResultAction(int viewId);

    void onDetach();
}
