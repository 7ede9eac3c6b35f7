/*
 * Builds the attendance tutorial page from resources on every call: a drawable, an upper-cased
 * title and subtitle, and the description as written.
 */
package com.Zaltalin.TgApp;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

/**
 * Reads the staff attendance tutorial page from resources.
 */
public class AssistanceTutorialProvider implements AssistanceTutorialSource {

    @Override
    public TutorialsData getTutorial() {
        // toUpperCase without a locale uses the device's default locale, so the capitalised text
        // can differ between languages such as Turkish.
        return new TutorialsData(ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.img_tutorial_training_v2),
                ClassApplication.getAppContext().getString(R.string.txt_title_tab_tutorial_staff_assistance).toUpperCase(),
                ClassApplication.getAppContext().getString(R.string.txt_subtitle_tab_tutorial_staff_assistance).toUpperCase(),
                ClassApplication.getAppContext().getString(R.string.txt_description_tab_tutorial_staff_assistance));
    }
}
