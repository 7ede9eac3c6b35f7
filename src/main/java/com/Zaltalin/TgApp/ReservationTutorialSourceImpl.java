/*
 * Builds the reservation tutorial content, an image and three upper-cased texts, from app
 * resources through the application-wide context from ClassApplication.
 */
package com.Zaltalin.TgApp;

import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

public class ReservationTutorialSourceImpl implements ReservationTutorialSource {

    public ReservationTutorialSourceImpl() {
    }

    @Override
    public TutorialsData getTutorialsData() {
        TutorialsData tutorialsData = new TutorialsData();
        try {
            // When a lookup throws, the catch logs it and the object still returns with just the
            // fields set before the failure, beginning here.
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.img_tutorial_reservation_v2));
            // toUpperCase follows the JVM default locale at call time, including one set through
            // LocaleContextWrapper.
            tutorialsData.setTitle(ClassApplication.getAppContext().getString(R.string.txt_title_tab_tutorial_reservation).toUpperCase());
            tutorialsData.setSubtitle(ClassApplication.getAppContext().getString(R.string.txt_subtitle_tab_tutorial_reservations).toUpperCase());
            tutorialsData.setDescription(ClassApplication.getAppContext().getString(R.string.txt_description_tab_tutorial_reservations).toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return tutorialsData;
    }
}
