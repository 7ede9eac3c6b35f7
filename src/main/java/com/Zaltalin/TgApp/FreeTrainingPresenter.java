/*
 * Connects the free-training screen to a TrainingFreePresenter model built with this presenter as
 * its callback. reload asks the model for trainings, which come back through showTrainings. A
 * selected state opens a screen directly, except state 5, which shows progress while the model
 * fetches a URL that arrives at openPdf or fails at onUrlLoadFailed. After release both references
 * are null, so later calls and callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;

import java.util.ArrayList;

public class FreeTrainingPresenter implements  TrainingFreeContract.TrainingFreeCallback, PagerView {
    private FreeTrainingView view;
    private TrainingFreeContract model;

    public FreeTrainingPresenter(FreeTrainingView view) {
        this.view = view;
        this.model = new TrainingFreePresenter(this);
    }

    //region LifeView
    @Override
    public void reload() {
        if (this.view != null) {
            this.model.loadTrainings(this);
        }
    }

    @Override
    public void release() {
        // With the view gone, late model callbacks such as showTrainings or openPdf return without
        // effect.
        if (this.view != null) {
            this.view = null;
        }

        if (this.model != null) {
            this.model = null;
        }
    }
    //endregion

    @Override
    public void onTrainingSelected(int state) {
        // The view and the model must both be present, because state 5 also has the model load the
        // external app URL.
        if (this.view != null && this.model != null) {
            // Example: state 2 opens the run screen, while state 4 or any unlisted value matches
            // no case and does nothing.
            switch (state) {
                case 0:
                    this.view.openWorkout();
                    break;
                case 1:
                    this.view.openAADDScreen();
                    break;
                case 2:
                    this.view.openRunScreen();
                    break;
                case 3:
                    this.view.openSportsScreen();
                    break;
                case 5:
                    this.view.showProgress();
                    this.model.loadExternalAppUrl();
                    break;
            }
        }
    }

    @Override
    public void showTrainings(ArrayList<TrainingFree> trainings) {
        if (this.view != null) {
            this.view.showTrainings(trainings);
        }
    }

    @Override
    public void openPdf(String url) {
        if (this.view != null) {
            // Hides the progress shown for state 5 before opening the PDF.
            this.view.hideProgress();
            this.view.openPdf(url);
        }
    }

    @Override
    public void onUrlLoadFailed() {
        // A failed URL load only hides progress; no message is shown.
        if (this.view != null) {
            this.view.hideProgress();
        }
    }
}
