/*
 * View contract for a tutorial panel, with the same five methods as the other tutorial view
 * interfaces.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface TutorialPanelView {
    void applyFonts();

    void bindViews(View view);

    void showTutorials(TutorialsData tutorialsData);

    void setCloseListener();

    void openMainScreen();

}
