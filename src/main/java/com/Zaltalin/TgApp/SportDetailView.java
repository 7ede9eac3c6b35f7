/*
 * Declares the sport-entry screen. It has an exercise list and an exercise picker, and a time
 * picker opened with a container id whose result fills the hour or the duration. It also has save,
 * progress and loading states, messages, and the current add parameters. It can close in two ways,
 * one of them after reporting that no exercises exist.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.List;

public interface SportDetailView {
    void showProgress();

    void applyFonts();

    void setClickListeners();

    void setSaveEnabled(boolean enable);

    void showExercises(List<Exercise> exercises);

    void showTimePicker(int activity);

    void showExercisePicker(List<Exercise> exercises);

    void hideProgress();

    void showMessage(String message);

    void setHour(int hours, int minutes, int seconds);

    void setDuration(int hours, int minutes, int seconds);

    void requestExercisePicker();

    void hideLoading();

    ParametersAddActivityAndSport currentParameters();

    /**
     * Builds add parameters from an exercise id, a completion date and a duration.
     */
    ParametersAddActivityAndSport buildParameters(int id, String dateCompleted, String duration);

    void showLoading();

    void setupToolbar();

    void showNoExercisesAndClose();

    void close();
}
