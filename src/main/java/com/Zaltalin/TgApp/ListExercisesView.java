/*
 * showExercises receives the whole ArrayList of ModelAdapterFilterExercises at once; progress, the
 * button state and closeScreen are driven from outside the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

/**
 * View of the list of exercises matching a filter: its setup, the exercises to pick, progress and
 * closing.
 */
public interface ListExercisesView {

    void setupToolbar();

    void applyFonts();

    void setClickListeners();

    void setButtonText();

    void showExercises(ArrayList<ModelAdapterFilterExercises> arrayList);

    void hideProgress();

    void showProgress();

    void closeScreen();

    void setButtonEnabled(boolean enabled);
}
