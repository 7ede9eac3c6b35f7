/*
 * Lists the calls the filter presenter makes on its screen. Each of the nine options (warm-up,
 * main, calm-down, exercise, activity, sport, cardio, strength, flexibility) has a select and
 * deselect pair for its tab and a setter for its checkbox. setTabSelected and setTabUnselected
 * restyle one tab given its container and label. The number pickers, including machine and muscle
 * group, are set up and styled separately, the exercise section can be hidden, and
 * openExerciseList carries the final filter and session.
 */
package com.Zaltalin.TgApp;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * View of the exercise filter screen: its setup, the three option groups (training phase,
 * activity type, exercise type) with their tabs, the machine and muscle group pickers, and the
 * opening of the matching exercise list.
 */
public interface FilterExercisesView {

    void setupToolbar();

    void applyFonts();

    void setupListeners();

    void resetCheckboxes();

    void selectWarmUpTab();

    void deselectWarmUpTab();

    void selectMainTab();

    void deselectMainTab();

    void selectCalmDownTab();

    void deselectCalmDownTab();

    void selectExerciseTab();

    void deselectExerciseTab();

    void selectActivityTab();

    void deselectActivityTab();

    void selectSportTab();

    void deselectSportTab();

    void selectCardioTab();

    void deselectCardioTab();

    void selectStrengthTab();

    void deselectStrengthTab();

    void selectFlexibilityTab();

    void deselectFlexibilityTab();

    void setTabUnselected(RelativeLayout container, TextView tv);

    void setTabSelected(RelativeLayout container, TextView tv);

    void setWarmUpChecked(boolean status);

    void setMainChecked(boolean status);

    void setCalmDownChecked(boolean status);

    void setExerciseChecked(boolean status);

    void setActivityChecked(boolean status);

    void setSportChecked(boolean status);

    void setCardioChecked(boolean status);

    void setStrengthChecked(boolean status);

    void setFlexibilityChecked(boolean status);

    void setupNumberPickers();

    void setupMachinePicker();

    void setupMuscleGroupPicker();

    void styleNumberPickers();

    void setExerciseSectionHidden(boolean hidden);

    void openExerciseList(ExercisesFilter filter, Session session);
}
