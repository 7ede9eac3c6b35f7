/*
 * Declares the run-entry screen the presenter drives. It has hour and duration pickers whose
 * values are set as hours, minutes and seconds, plus save and loading state. It builds add
 * parameters from its current inputs or from given name, title and time strings, and it finishes
 * when an add succeeds.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

public interface RunningDetailView {
    void showLoading();

    void setClickListeners();

    void applyFonts();

    void setSaveEnabled(boolean enable);

    ParametersAddActivityAndSport currentParameters();

    ParametersAddActivityAndSport buildParameters(String name, String title, String time);

    void showName(String name);

    void setupToolbar();

    void showHour(int date);

    /**
     * Used on add failure, right before the loading dialog is dismissed.
     */
    void showMessage(String message);

    void showDuration(int date);

    void setHour(int hours, int minutes, int seconds);

    void setDuration(int hours, int minutes, int seconds);

    void dismissLoadingDialog();

    void finishScreen();
}
