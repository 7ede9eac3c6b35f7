/*
 * Builds the training tutorial content from app resources and, when asked, saves a first-access
 * flag and then notifies the listener. Both methods use the application-wide context from
 * ClassApplication, which has to exist before they run.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

public class TrainingTutorialSourceImpl implements TrainingTutorialSource {

    public TrainingTutorialSourceImpl() {
    }

    @Override
    public TutorialsData getTutorialsData() {
        TutorialsData tutorialsData = new TutorialsData();
        try {
            // toUpperCase without a Locale uses the JVM default current at call time.
            tutorialsData.setSubtitle(ClassApplication.getAppContext().getString(R.string.txt_subtitle_tab_tutorial_training).toUpperCase());
            tutorialsData.setTitle(ClassApplication.getAppContext().getString(R.string.txt_title_tab_tutorial_training).toUpperCase());
            // Unlike the other tutorial sources, the image is loaded third, so if the drawable
            // throws, subtitle and title are already filled and only the description stays unset.
            tutorialsData.setImage(ContextCompat.getDrawable(ClassApplication.getAppContext(), R.drawable.img_tutorial_training_v2));
            tutorialsData.setDescription(ClassApplication.getAppContext().getString(R.string.txt_description_tab_tutorial_training).toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        return tutorialsData;
    }

    @Override
    public void markFirstAccess(FirstAccessListener listener) {
        // The Activities, Health and Warning sources write this same file and key, so the flag is
        // shared between them.
        SharedPreferences sharedPrefs = ClassApplication.getAppContext().getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("FIRTS_ACCESS", true);
        // commit writes synchronously, so the value is stored before the listener runs.
        editor.commit();
        // A null listener throws here, with the flag already saved.
        listener.onFinished();
    }
}
