/*
 * Supplies display data for the activities tutorial and records a first-access flag, reporting
 * completion through a nested listener.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

/**
 * Builds the activities tutorial content from app resources and, when asked, stores a first-access
 * flag before notifying a listener. Both methods reach resources and preferences through the
 * application-wide context from ClassApplication, so that context must exist before either runs.
 */
public class ActivitiesTutorialSourceImpl implements ActivitiesTutorialSource {

    public ActivitiesTutorialSourceImpl() {
    }

    @Override
    public TutorialsData getTutorialsData() {
        TutorialsData tutorialsData = new TutorialsData();
        try {
            // If any lookup below throws, the catch logs it and returns the object holding only
            // the fields set before the failure, beginning with this image.
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.img_tutorial_activity_v2));
            // toUpperCase without a Locale uses the JVM default, so casing follows whatever
            // default is set when this runs, including one set by LocaleContextWrapper.
            tutorialsData.setTitle(ClassApplication.getAppContext().getString(R.string.txt_title_tab_tutorial_activity).toUpperCase());
            tutorialsData.setSubtitle(ClassApplication.getAppContext().getString(R.string.txt_subtitle_tab_tutorial_activity).toUpperCase());
            tutorialsData.setDescription(ClassApplication.getAppContext().getString(R.string.txt_description_tab_tutorial_activity).toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return tutorialsData;
    }

    @Override
    public void markFirstAccess(FirstAccessListener listener) {
        // The Health, Training and Warning sources write this same file and key, so this one flag
        // is shared by those tutorials.
        SharedPreferences sharedPrefs = ClassApplication.getAppContext().getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("FIRTS_ACCESS", true);
        // commit writes synchronously, so the flag is already stored when the listener runs.
        editor.commit();
        // A null listener throws here, after the flag has been saved.
        listener.onFinished();
    }
}
