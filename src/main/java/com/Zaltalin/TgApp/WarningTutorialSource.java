/*
 * Supplies display data for the warning tutorial and records a first-access flag, reporting
 * completion through a nested listener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

public interface WarningTutorialSource {

    TutorialsData getTutorialsData();

    void markFirstAccess(FirstAccessListener listener);

    interface FirstAccessListener {
        void onFinished();
    }
}
