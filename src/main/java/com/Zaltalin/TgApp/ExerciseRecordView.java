/*
 * Declares the exercise-records screen. It has four test/value label pairs: lower body strength,
 * upper body strength, explosive leg power and motor-sensory control. It also has a message area
 * that can be shown or hidden, loading and progress indicators, a chart, the record list, and view
 * binding from a root View.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

public interface ExerciseRecordView {
    void styleToolbarTitle();

    void hideLoading();

    void showProgress();

    void hideProgress();

    void showLowerBodyStrengthTest(String title);

    void showLowerBodyStrengthValue(String subtitle);

    void showMessage(String message);

    void showUpperBodyStrengthTest(String message);

    void showUpperBodyStrengthValue(String place);

    void showExplosiveLegPowerTest(String hour);

    void showExplosiveLegPowerValue(String imageUrl);

    void showMotorSensoryControlTest(String notes);

    void hideMessageContainer();

    void showMessageContainer();

    void showRecords(ArrayList<ExerciseRecord> records);

    void showMotorSensoryControlValue(String text);

    void bindViews(View view);

    void setupChart();
}
