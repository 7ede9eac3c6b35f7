package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * View driven by the tasks first-login presenter; openMainScreen is called when the close button is
 * pressed.
 */
public interface TasksTutorialView {
    void applyFonts();

    void bindViews(View view);

    void showTutorials(TutorialsData tutorialsData);

    void setCloseListener();

    void openMainScreen();
}
