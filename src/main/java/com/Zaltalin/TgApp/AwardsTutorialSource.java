/*
 * Single-method source of the page content, which the presenter creates itself.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Content of the staff points tutorial page.
 */
public interface AwardsTutorialSource {

    TutorialsData getTutorial();
}
