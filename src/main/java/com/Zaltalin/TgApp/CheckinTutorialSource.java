/*
 * Supplies the staff check-in tutorial page with its content as one TutorialsData.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Content of the staff check-in tutorial page.
 */
public interface CheckinTutorialSource {

    TutorialsData getTutorial();
}
