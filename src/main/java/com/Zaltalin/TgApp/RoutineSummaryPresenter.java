/*
 * Holds the summary routine and list position given to loadSummary and tells the listener to show
 * that summary straight away. getSummary and getPosition return the stored values, and the summary
 * is null before any load.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public class RoutineSummaryPresenter implements WorkoutSummaryPresenter {
    private WorkoutSummaryView listener;
    private SummaryWorkoutRoutine routine;
    private int position = 0;

    @Override
    public void loadSummary(WorkoutSummaryPresenter.WorkoutSummaryView listener,
                            SummaryWorkoutRoutine routine, int position) {
        this.listener = listener;
        this.routine = routine;
        this.position = position;
        this.listener.showSummary(this.routine);
    }

    @Override
    public SummaryWorkoutRoutine getSummary() {
        return routine;
    }

    @Override
    public int getPosition() {
        // Returns the position passed to loadSummary; it is 0 until loadSummary runs.
        return position;
    }
}
