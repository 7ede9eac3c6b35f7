/*
 * Supplies tutorial display data and declares a listener with one dismissal callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface AwardsTutorialSource2 {

    TutorialsData getTutorialsData();

    interface TutorialListener {
        void onDismissed();
    }
}
