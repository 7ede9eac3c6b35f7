/*
 * Keeps the values the end-of-workout screen was opened with and turns button taps into view
 * calls. showSummary has to run first so the store holds the exercises and summary that the survey
 * buttons pass on.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

/**
 * Presenter of the screen shown when a routine workout ends. The session's exercises (as JSON) and
 * summary are kept in a RoutineSummaryHolder; finishing opens the survey, validating every
 * exercise (btn_finish) or only those already validated (btn_finishValidatedExercises); continue
 * goes back to the workout, which reloads its exercises.
 */
public class RoutineSummaryPresenter2 implements RoutineSummaryView {
    private SummaryWorkoutView view;
    private RoutineSummaryStore store;

    public RoutineSummaryPresenter2(SummaryWorkoutView view) {
        this.view = view;
        this.store = new RoutineSummaryHolder();
    }

    @Override
    public void showSummary(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine) {
        // The exercises string goes into the store's title slot and comes back out of getTitle
        // when the survey opens.
        store.setTitle(itemsExercisesRoutine);
        store.setRoutine(summaryWorkoutRoutine);
    }

    @Override
    public void onSummaryClick(int viewId) {
        if (view == null) {
            return;
        }
        if (viewId == R.id.btn_finish) {
            // The boolean tells the survey whether to validate every exercise (true here) or only
            // the validated ones (false below).
            view.openSurvey(store.getTitle(), store.getRoutine(), true);
        } else if (viewId == R.id.btn_finishValidatedExercises) {
            view.openSurvey(store.getTitle(), store.getRoutine(), false);
        } else if (viewId == R.id.btn_continue) {
            // The finishing flag is set before closeScreen, so it is already in place while the
            // screen closes.
            view.setFinishing(true);
            view.closeScreen();
        }
    }

    @Override
    public void onDetach() {
        // Only the view is dropped; the store stays, and the null check above ignores later taps.
        view = null;
    }
}
