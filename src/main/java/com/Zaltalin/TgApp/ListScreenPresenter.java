/*
 * Binds an ExerciseRecordView to a WeighingListModel. attach prepares the view, shows progress and
 * starts loading. onItems fills a chart, a record list and four test name/value pairs from the
 * newest record, while onError or an empty result falls back to "--" values. detach stops the
 * model and drops both references, so later callbacks are ignored.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

public class ListScreenPresenter implements ListContract.ListListener, ScreenCallbacks {

    private ExerciseRecordView view;
    private ListContract model;

    public ListScreenPresenter(ExerciseRecordView view) {
        this.view = view;
        this.model = new WeighingListModel(this);
    }

    /**
     * Does nothing after detach, since both fields are only set in the constructor.
     */
    @Override
    public void attach(View container) {
        if (view != null && model != null) {
            view.bindViews(container);
            view.styleToolbarTitle();
            view.hideLoading();
            view.showProgress();
            model.start();
        }
    }

    @Override
    public void detach() {

        if(view != null) {
            view = null;
        }

        if(model != null) {
            model.stop();
            model = null;
        }
    }

    @Override
    public void onError(String message) {
        if(view != null) {
            view.hideProgress();
            // The error text is shown in the slot for the lower-body test label.
            view.showLowerBodyStrengthTest(message);
            showDefaults();
        }
    }

    @Override
    public void onItems(ArrayList<ExerciseRecord> records) {
        if (view != null) {
            view.hideProgress();

            if (records.size() > 0) {
                view.hideMessageContainer();
                view.setupChart();
                view.showRecords(records);
                // All summaries come from the last element: with three records, index 2 supplies
                // exercises 2, 4, 6 and 7 and their results.
                view.showMessage(records.get(records.size() -1).getExercise2());
                view.showLowerBodyStrengthValue(String.valueOf(records.get(records.size() -1).getResult2()));
                view.showUpperBodyStrengthTest(records.get(records.size()-1).getExercise4());
                view.showUpperBodyStrengthValue(String.valueOf(records.get(records.size()-1).getResult4()));
                view.showExplosiveLegPowerTest(records.get(records.size()-1).getExercise6());
                view.showExplosiveLegPowerValue(String.valueOf(records.get(records.size()-1).getResult6()));
                view.showMotorSensoryControlTest(records.get(records.size()-1).getExercise7());
                view.showMotorSensoryControlValue(String.valueOf(records.get(records.size()-1).getResult7()));
            } else {
                view.showMessageContainer();
                showDefaults();
            }
        }
    }

    /**
     * Assumes view is non-null; both callers check it first.
     */
    private void showDefaults() {
        view.showLowerBodyStrengthValue("--");
        view.showUpperBodyStrengthValue("--");
        view.showExplosiveLegPowerValue("--");
        view.showMotorSensoryControlValue("--");
    }
}
