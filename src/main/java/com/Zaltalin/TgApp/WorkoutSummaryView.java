package com.Zaltalin.TgApp;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the workout summary screen, with sharing and navigation.
 */
public interface WorkoutSummaryView {

    void setImage(ImageView small_photo);

    void showSummary(SummaryWorkoutRoutine summary);

    /**
     * Returns the rating at the given index of the summary.
     */
    int getSessionRating(SummaryWorkoutRoutine summary, int index);

    void hideLoading();

    void showLoading();

    void shareSummary(SummaryWorkoutRoutine summary);

    void onShare();

    void onBack();

    /**
     * Shows the summary entry at the given index.
     */
    void showSummaryAt(SummaryWorkoutRoutine summary, int index);

    void onClose();
}
