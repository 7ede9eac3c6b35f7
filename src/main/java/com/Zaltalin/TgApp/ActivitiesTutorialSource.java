package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;

/**
 * Tutorial content source for the activities tab, with first-access marking.
 */
public interface ActivitiesTutorialSource {

    TutorialsData getTutorialsData();

    /**
     * The listener is called once the flag has been written.
     */
    void markFirstAccess(FirstAccessListener listener);

    interface FirstAccessListener {
        void onFinished();
    }
}
