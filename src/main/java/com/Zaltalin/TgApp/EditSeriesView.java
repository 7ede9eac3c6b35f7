/*
 * Lists the calls an exercise page forwards to its presenter. They cover showing a phase's series,
 * values and summary, touch events, and the action and workout-state flags. They also cover
 * starting, saving and deleting a series, edits that arrive as hours, minutes and seconds or a
 * single value with a tagName, and closing the workout listener.
 */
package com.Zaltalin.TgApp;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter contract of one exercise page of the routine: its timers, phase values and the
 * editing of its series.
 */
public interface EditSeriesView {

    void showPhaseSeries(ExercisePhase phase, int listCount, Session session);

    void onTouch(MotionEvent event);

    void showPhaseValues(ExercisePhase phase);

    void showPhaseSummary(ExercisePhase phase);

    void updateFlags(int actionId, boolean isFinished, boolean isPaused, boolean isStarted, int typeWorkout);

    void startEditingSeries(EditSeries seriesItem);

    void saveSeries(EditSeries seriesItem);

    void deleteSeries(EditSeries seriesItem);

    void updateSeries(int hours, int minutes, int seconds, EditSeries serie, String tagName);

    void updateSeriesValue(int value, EditSeries serie, String tagName);

    void closeWorkoutListener();
}
