/*
 * View contract for a tutorial screen, with the same five methods as TutorialPanelView.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface TutorialScreenView {
    void applyFonts();

    void bindViews(View view);

    void showTutorials(TutorialsData tutorialsData);

    void setCloseListener();

    void openMainScreen();

}
