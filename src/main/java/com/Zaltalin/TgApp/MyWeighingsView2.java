/*
 * Contract that a weighings screen implements so other code can give it weighing lists, set each
 * metric's value and unit text, and show or hide its message container.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface MyWeighingsView2 {
    /**
     * Receives the list together with a date string that goes with it.
     */
    void showWeighings(ArrayList<Weighings> weighingList, String weighingDate);

    void showWeightUnit(String message);

    void showMuscleValue(String message);

    void applyStyles();

    void setupChart();

    void showMuscleUnit(String message);

    void showWaterUnit(String message);

    void showWaterValue(String message);

    void showFatUnit(String message);

    void showFatValue(String message);

    void showWeightValue(String message);

    void showMessage(String imageProgressUrl);

    void addHeaderView(View insertView);

    void showMessageContainer();

    void hideMessageContainer();
}
