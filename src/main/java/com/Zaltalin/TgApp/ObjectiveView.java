/*
 * Screen contract to show one workout objective, reload it and release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;

public interface ObjectiveView
{
    void showObjective(ObjetivesWorkout objetivesWorkout);

    void reload();

    void release();
}
