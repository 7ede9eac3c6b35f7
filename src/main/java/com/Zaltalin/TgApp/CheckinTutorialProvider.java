/*
 * Builds the check-in tutorial page from resources on every call: a drawable, an upper-cased title
 * and subtitle, and the unchanged description.
 */
package com.Zaltalin.TgApp;

import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

/**
 * Reads the staff check-in tutorial page from resources.
 */
public class CheckinTutorialProvider implements CheckinTutorialSource {

    @Override
    public TutorialsData getTutorial() {
        // toUpperCase here uses the device's default locale, so capitalisation of title and
        // subtitle can vary with the language.
        return new TutorialsData(ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.img_tutorial_reservation_v2),
                ClassApplication.getAppContext().getString(R.string.txt_title_tab_tutorial_staff_checkin).toUpperCase(),
                ClassApplication.getAppContext().getString(R.string.txt_subtitle_tab_tutorial_staff_checkin).toUpperCase(),
                ClassApplication.getAppContext().getString(R.string.txt_description_tab_tutorial_staff_checkin));
    }
}
