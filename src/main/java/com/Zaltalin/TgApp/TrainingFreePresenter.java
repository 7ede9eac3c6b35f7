/*
 * Builds the list of free training entries shown to the member and fetches an external URL to open
 * as a PDF. The entry list is assembled from string and drawable resources. Some entries are
 * optional, depending on whether the member may assign workouts and whether MenuPrefs enables an
 * extra item. The external URL is requested through ExternalAppLoaderImpl with this object as the
 * callback, and onDataReceived or onLoadFailed report the outcome to the stored view.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TrainingFreePresenter implements TrainingFreeContract, ExternalAppCallback2
{
    private TrainingFreeCallback view;
    private ExternalAppLoaderImpl navigator;
    private SharedPreferences prefs;
    private String userName = "";
    private ExternalAppRequester stats;

    public TrainingFreePresenter(TrainingFreeCallback view)
    {
        this.view = view;
        navigator = new ExternalAppLoaderImpl();
        stats = new ExternalAppRequester();
    }

    @Override
    public void loadTrainings(TrainingFreeCallback view)
    {
        // Shows the list on the view passed in, not on the one given to the constructor.
        view.showTrainings(loadTrainingList());
    }

    private ArrayList<TrainingFree> loadTrainingList()
    {
        // userName is refreshed here before the list is built, because both builders use it as the
        // subtitle of their first two entries.
        prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        userName = prefs.getString("nombreWEB", "");
        return getTrainings();
    }

    @Override
    public ArrayList<TrainingFree> getTrainings()
    {
        //Lista de elementos
        ArrayList<TrainingFree> list = new ArrayList<>();
        // Ids are fixed and do not follow list positions. With workouts not assignable and the
        // extra item off, the list holds ids 1, 2 and 3 at positions 0 to 2.
        if (canAssignWorkout())
        {
            list.add(new TrainingFree(0, ClassApplication.getAppContext().getResources().getString(R.string.txt_workout), userName, R.drawable.ic_workout_v2));
        }
        list.add(new TrainingFree(1, ClassApplication.getAppContext().getResources().getString(R.string.txt_directed_activity), userName, R.drawable.ic_directed_activity_v2));
        list.add(new TrainingFree(2, ClassApplication.getAppContext().getResources().getString(R.string.txt_run), ClassApplication.getAppContext().getResources().getString(R.string.txt_start_running), R.drawable.ic_run_v2));
        list.add(new TrainingFree(3, ClassApplication.getAppContext().getResources().getString(R.string.txt_sports), ClassApplication.getAppContext().getResources().getString(R.string.txt_sports), R.drawable.ic_sports_v2));

        // The optional entry takes id 5; no entry uses id 4.
        if (MenuPrefs.isActiveNagi())
        {
            list.add(new TrainingFree(5, ClassApplication.getAppContext().getResources().getString(R.string.txt_nagi_smartpool), ClassApplication.getAppContext().getResources().getString(R.string.txt_subtitle_nagi_smartpool), R.drawable.ic_swimming_v2));
        }

        return list;
    }

    @Override
    public ArrayList<TrainingFree> getCoolWellbeingTrainings()
    {
        //Lista de elementos
        ArrayList<TrainingFree> list = new ArrayList<>();
        // Builds the same entries and ids as getTrainings with a different icon set, except that
        // the id 5 entry uses the same icon as there.
        if (canAssignWorkout())
        {
            // userName here is whatever loadTrainingList last read, or empty if it never ran.
            list.add(new TrainingFree(0, ClassApplication.getAppContext().getResources().getString(R.string.txt_workout), userName, R.drawable.ic_workout_coolwellbeing_v2));
        }
        list.add(new TrainingFree(1, ClassApplication.getAppContext().getResources().getString(R.string.txt_directed_activity), userName, R.drawable.ic_directed_activity_coolwellbeing_v2));
        list.add(new TrainingFree(2, ClassApplication.getAppContext().getResources().getString(R.string.txt_run), ClassApplication.getAppContext().getResources().getString(R.string.txt_start_running), R.drawable.ic_run_coolwellbeing_v2));
        list.add(new TrainingFree(3, ClassApplication.getAppContext().getResources().getString(R.string.txt_sports), ClassApplication.getAppContext().getResources().getString(R.string.txt_sports), R.drawable.ic_sports_coolwellbeing_v2));

        if (MenuPrefs.isActiveNagi())
        {
            list.add(new TrainingFree(5, ClassApplication.getAppContext().getResources().getString(R.string.txt_nagi_smartpool), ClassApplication.getAppContext().getResources().getString(R.string.txt_subtitle_nagi_smartpool), R.drawable.ic_swimming_v2));
        }
        return list;
    }

    @Override
    public boolean canAssignWorkout()
    {
        return SessionPreferences.canMemberAssignWorkout();
    }

    @Override
    public void loadExternalAppUrl()
    {
        if (navigator != null)
        {
            // The reply arrives in onDataReceived or onLoadFailed.
            navigator.load(this, AppConstants.PROJECT_CODE);
        }
    }

    @Override
    public void onDataReceived(JSONObject json)
    {
        String url = "";
        try
        {
            // A missing url key is only logged, and openPdf still runs with an empty string.
            url = json.getString("url");
        } catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        if (view != null)
        {
            view.openPdf(url);
        }
    }

    @Override
    public void onLoadFailed()
    {
        if (view != null)
        {
            view.onUrlLoadFailed();
        }
    }
}
