/*
 * Steps of the reservations tutorial page: bind, style, attach listeners, show its data and then
 * advance.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * View of the reservations page of the tutorial.
 */
public interface TutorialReservationsView {

    void bindViews(View rootView);

    void applyFonts();

    void setListeners();

    void showTutorial(TutorialsData tutorialsData);

    void openNextScreen();
}
