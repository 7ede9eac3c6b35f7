/*
 * Declares the free-training screen: opening one of four destination screens or a PDF by URL,
 * listing trainings, and showing or hiding progress.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public interface FreeTrainingView {
    void openAADDScreen();

    void openRunScreen();

    void openSportsScreen();

    void showProgress();

    void openWorkout();

    void showTrainings(ArrayList<TrainingFree> trainings);

    void openPdf(String url);

    void hideProgress();
}
