/*
 * Steps of the awards tutorial page: bind, style, wire close, fill with data, then open the main
 * screen.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * View of the awards page of the tutorial.
 */
public interface TabTutorialAwardsView {

    void bindViews(View v);

    void applyFonts();

    void setCloseListener();

    void showTutorial(TutorialsData data);

    void openMainScreen();
}
