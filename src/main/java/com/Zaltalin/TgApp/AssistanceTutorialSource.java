/*
 * Single-method source of the page content, which the presenter creates itself.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Content of the staff attendance tutorial page.
 */
public interface AssistanceTutorialSource {

    TutorialsData getTutorial();
}
