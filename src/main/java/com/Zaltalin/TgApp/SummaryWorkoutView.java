package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the workout summary screen.
 */
public interface SummaryWorkoutView {
    void showLoading();

    /**
     * The meaning of the boolean flag is left to the implementation.
     */
    void showSummary(String content, SummaryWorkoutRoutine data, boolean b);

    void setLoading(boolean loading);

    void hideContent();

    void onError();
}
