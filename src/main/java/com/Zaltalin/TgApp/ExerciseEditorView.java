/*
 * Events an exercise editor screen reports: clicks on the activity, hour and duration fields, a
 * picked exercise by position, a duration set in hours, minutes and seconds, reload and release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;

import java.util.ArrayList;

public interface ExerciseEditorView
{

    void showLoadedExercises();

    void onActivityClicked(int id);

    void onHourClicked(int id);

    void release();

    void onDurationClicked(int id);

    void onRefresh();

    void onPositionSelected(int position);

    void onExercisePicked(int position, ArrayList<Exercise> exercises);

    void loadExercises();

    void onDurationSet(int h, int m, int s, int position);
}
