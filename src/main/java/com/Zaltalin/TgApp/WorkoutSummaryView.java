package com.Zaltalin.TgApp;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the workout summary screen, with sharing and navigation.
 */
public interface WorkoutSummaryView {

    void centerButtonIcon(ImageView small_photo);

    void shareOnFacebook(SummaryWorkoutRoutine summary);

    /**
     * Returns the percentage of the summary's exercises that the given count makes.
     */
    int computeProgressPercent(SummaryWorkoutRoutine summary, int index);

    void hideFacebookButton();

    void setupToolbar();

    void shareOnWhatsapp(SummaryWorkoutRoutine summary);

    void applyFonts();

    void setClickListeners();

    /**
     * Shows the summary with the given count of validated exercises.
     */
    void showRoutine(SummaryWorkoutRoutine summary, int index);

    void openNextSession();
}
