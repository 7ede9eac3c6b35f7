package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the workout summary screen.
 */
public interface SummaryWorkoutView {
    void applyFonts();

    /**
     * The boolean tells whether all the exercises are validated.
     */
    void openSurvey(String itemsExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine, boolean validateAllExercises);

    void setFinishing(boolean finishing);

    void setClickListeners();

    void closeScreen();
}
