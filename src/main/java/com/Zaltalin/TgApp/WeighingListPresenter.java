/*
 * Connects the weighings screen to a WeighingsModel. bindView adds the header, styles the view and
 * starts a load, and the model reports back through onWeighings or onError. onWeighings fills the
 * chart and list and, when at least one weighing exists, shows weight, muscle, fat and water for
 * the last delivered entry in the summary. release cancels the model and drops both references.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implementation of {@link WeighingListContract} that manages
 * weighings list setup and loading.
 */
public class WeighingListPresenter
        implements WeighingsContract.WeighingsListener, WeighingListContract {

    private MyWeighingsView2 view;
    private WeighingsContract unitManager;

    /**
     * Creates the presenter.
     *
     * @param view the view that displays weighings data
     */
    public WeighingListPresenter(MyWeighingsView2 view) {
        this.view = view;
        // The model gets this presenter as its listener, so load results arrive in onWeighings and
        // onError.
        unitManager = new WeighingsModel(this);
    }

    @Override
    public void bindView(View headerView) {
        if (view != null && unitManager != null) {
            view.addHeaderView(headerView);
            view.applyStyles();
            // The first load passes the global ScanMode flag; later reloads through loadWeighings
            // pass their own flag.
            unitManager.loadWeighings(ScanMode.enabled);
        }
    }

    @Override
    public void release() {
        // After this the presenter is inert; bindView and loadWeighings do nothing until a new
        // presenter is made.
        if (view != null) view = null;
        if (unitManager != null) {
            unitManager.cancel();
            unitManager = null;
        }
    }

    @Override
    public void loadWeighings(boolean loading) {
        if (unitManager != null) {
            unitManager.loadWeighings(loading);
        }
    }

    @Override
    public void onWeighings(ArrayList<Weighings> weighings) {
        if (view != null && unitManager != null) {
            view.setupChart();
            // showWeighings receives the list in the order the model delivered it; the reversal
            // below happens afterwards.
            view.showWeighings(weighings, unitManager.getUnitLabel());
            if (weighings.size() >= 1) {
                // Reverses the list in place, so weighings.get(0) is the last element as
                // delivered; for [A, B, C] the summary shows C.
                Collections.reverse(weighings);
                view.hideMessageContainer();
                view.showWeightValue(String.valueOf(weighings.get(0).getWeight()));
                view.showWeightUnit(unitManager.getUnitLabel());
                view.showMuscleValue(String.valueOf(weighings.get(0).getMassMuscle()));
                view.showMuscleUnit(unitManager.getUnitLabel());
                view.showFatValue(String.valueOf(weighings.get(0).getMassFat()));
                view.showFatUnit("%");
                view.showWaterValue(String.valueOf(weighings.get(0).getWater()));
                view.showWaterUnit("%");
            } else {
                // With an empty list the message container is shown, and every value reads "--"
                // with an empty unit.
                view.showMessageContainer();
                view.showWeightValue("--");
                view.showWeightUnit("");
                view.showMuscleValue("--");
                view.showMuscleUnit("");
                view.showFatValue("--");
                view.showFatUnit("");
                view.showWaterValue("--");
                view.showWaterUnit("");
            }
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) view.showMessage(message);
    }

}
