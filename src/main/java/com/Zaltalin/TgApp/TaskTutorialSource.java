/*
 * Supplies the content shown on the staff tasks tutorial page.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Content of the staff tasks tutorial page.
 */
public interface TaskTutorialSource {

    TutorialsData getTutorial();
}
