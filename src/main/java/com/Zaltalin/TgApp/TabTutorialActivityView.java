/*
 * Steps of the activities tutorial page: bind, style, wire close, fill with its data, then move
 * on.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * View of the activities page of the tutorial.
 */
public interface TabTutorialActivityView {

    void bindViews(View v);

    void applyFonts();

    void setCloseListener();

    void showTutorial(TutorialsData data);

    void openNextScreen();
}
