/*
 * Steps of the diets tutorial page: bind, style, wire close, fill with data, then open the main
 * screen.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * View of the diets page of the tutorial.
 */
public interface TabTutorialDietsView {

    void bindViews(View v);

    void applyFonts();

    void setCloseListener();

    void showTutorial(TutorialsData data);

    void openMainScreen();
}
