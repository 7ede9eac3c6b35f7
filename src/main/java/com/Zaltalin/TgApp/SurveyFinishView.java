/*
 * The screen contract SurveyPresenter drives: setup, a select and deselect pair for each face,
 * face-click handling, loading with the continue button toggled, toasts, and opening the summary
 * with the validated count.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View of the survey after a workout: its setup, the three faces, loading, messages and the
 * opening of the workout's summary.
 */
public interface SurveyFinishView {

    void applyFonts();

    void setClickListeners();

    void selectUnhappy();

    void deselectUnhappy();

    void selectNormal();

    void deselectNormal();

    void selectHappy();

    void deselectHappy();

    void onSurveyFaceClicked(int resId);

    void openSummary(SummaryWorkoutRoutine sessionResult, int numValExercises);

    void showToast(String message);

    void showLoading();

    void hideLoading();

    void setContinueEnabled(boolean enable);
}
