/*
 * Declares the objectives screen: a list of workout objectives or a single one, a progress
 * indicator and toolbar setup.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;

import java.util.List;

public interface WorkoutObjectivesView {
    void showObjectives(List<ObjetivesWorkout> objectives);

    void showObjective(ObjetivesWorkout objective);

    void showProgress();

    void setupToolbar();

    void hideProgress();
}
