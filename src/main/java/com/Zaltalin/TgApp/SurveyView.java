/*
 * Contract of the post-workout survey presenter: the screen hands it the rated session, forwards
 * each face or continue tap with the three face flags, and detaches it.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Presenter of the survey after a workout: the session it rates, the action on a face or on
 * continue with the faces selected, and release.
 */
public interface SurveyView {

    void setSession(String itemsExercisesRoutine, SummaryWorkoutRoutine sessionResult, boolean validateAllExercises);

    void onSurveyAction(int viewId, boolean unhappy, boolean normal, boolean happy);

    void onDetach();
}
