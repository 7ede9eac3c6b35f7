/*
 * Declares the calls a presenter makes on the replace exercises screen: one-time setup, the
 * filtered exercise list, progress on and off, the button's enabled state, messages and closing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;

import java.util.ArrayList;

/**
 * View of the replace exercises screen: its setup, the exercises offered in place of the phase's,
 * progress, messages and closing.
 */
public interface ReplaceExercisesView {

    void setupToolbar();

    void applyFonts();

    void setClickListeners();

    void setButtonText();

    void showMessage(String message);

    void showExercises(ArrayList<ModelAdapterFilterExercises> filterExercises);

    void hideProgress();

    void showProgress();

    void closeActivity();

    void setButtonEnabled(boolean isEnabled);
}
