/*
 * Turns a training session into what a session screen needs: a flat list that interleaves three
 * section headers with their phases, plus one list per part and one combined phase list. Input
 * arrives either as raw JSON through parseSession or as already parsed objects through
 * loadSessionWithInfo. Both fill the three part lists with setPhases, reset the phase counter,
 * report the general info to the callback and then call loadSession. loadSession only reads the
 * part lists, so setPhases must run first for each part. The lists handed to the callback and
 * returned by the getters are this object's fields, and the next load clears and refills them.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Carga todos los items de sesión de ejercicios
 *
 ****************************************************************
 */
public class ExerciseSessionLoader implements SessionView2 {

    //region DECLARACIÓN DE VARIABLES
    private ArrayList<ExercisePhase> greenfoodPhases;
    private ArrayList<ExercisePhase> mainPhases;
    private ArrayList<ExercisePhase> cooldownPhases;
    /**
     * A mixed list for the screen: headers are GeneralSectionListView and phases are
     * ExercisePhase, so both must be RequestStatus for the adds in loadSession to compile.
     */
    private ArrayList<RequestStatus> sessionItems;
    /**
     * All phases of the three parts in display order, without headers.
     */
    private ArrayList<ExercisePhase> phases;
    /**
     * phaseNumber numbers phases across all three parts in one sequence, so the order of the
     * setPhases calls decides the numbers: warm-up, then main, then cool-down, as the list shows
     * them. For example, 2 warm-up, 3 main and 1 cool-down phases give 1-2, 3-5 and 6.
     */
    private int phaseNumber;
    /**
     * Assigned only in the constructor, so parseSession always passes 0 to loadSession.
     * loadSessionWithInfo passes its own argument instead.
     */
    private int numProgram;
    //endregion

    //region CONSTRUCTOR
    public ExerciseSessionLoader()
    {
        phaseNumber = 0;
        numProgram = 0;
        greenfoodPhases = new ArrayList<>();
        mainPhases = new ArrayList<>();
        cooldownPhases = new ArrayList<>();
        sessionItems = new ArrayList<>();
        phases = new ArrayList<>();
    }
    //endregion

    //region API VOLLEY
    @Override
    public void parseSession(SessionCallback listener, JSONObject data)
    {
        try
        {
            //create exercise session flow list
            InfoGeneralSession generalInfo = new InfoGeneralSession(data);
            JSONArray dataSessions = generalInfo.getSessions();
            // Only the first entry of the sessions array is used. An empty array makes
            // getJSONObject throw; the catch logs it, and the callback is then never called.
            JSONObject sessions = dataSessions.getJSONObject(0);
            Session session = new Session(sessions);

            setPhases(greenfoodPhases, session.getWarmUpPart());
            setPhases(mainPhases, session.getMainPart());
            setPhases(cooldownPhases, session.getCalmDownPart());
            // Resetting after the three calls makes the next load number its phases from 1 again,
            // instead of continuing from the last number.
            phaseNumber = 0;

            // In both entry points, the general info reaches the callback before the session list
            // does.
            listener.onInfoLoaded(generalInfo);
            loadSession(listener, session, numProgram);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadSessionWithInfo(SessionCallback listener, Session session, InfoGeneralSession generalInfo, int numProgram)
    {
        setPhases(greenfoodPhases, session.getWarmUpPart());
        setPhases(mainPhases, session.getMainPart());
        setPhases(cooldownPhases, session.getCalmDownPart());
        phaseNumber = 0;
        listener.onInfoLoaded(generalInfo);
        loadSession(listener, session, numProgram);
    }

    @Override
    public void setPhases(ArrayList<ExercisePhase> phases, String data)
    {
        try
        {
            // If data is not a JSON array this throws before clear, so the list keeps its previous
            // phases and phaseNumber is unchanged.
            JSONArray readData = new JSONArray(data);
            JSONObject item;

            phases.clear();
            for (int i = 0; i < readData.length(); i++)
            {
                // Pre-increment gives the first phase of the first part the number 1.
                ++phaseNumber;
                item = readData.getJSONObject(i);
                // A failure here leaves the phases parsed so far in the list, with phaseNumber
                // already advanced past them.
                phases.add(new ExercisePhase(item, phaseNumber));
            }
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadSession(SessionCallback listener, Session session, int numProgram)
    {
        try
        {
            // Both output lists are cleared first, so repeated calls do not append duplicates.
            sessionItems.clear();
            phases.clear();

            GeneralSectionListView sectionItem;
            // A non-zero lap count gives a subtitle made of the circuit text, a space, the x text
            // and the count, so 3 laps make the subtitle end in "3". Zero gives an empty subtitle.
            if (session.getLapInCircuitWarmUp() != 0)
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_calentamiento_entreno_diario),
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_circuit) + " " + ClassApplication.getAppContext().getResources().getString(R.string.txt_x) + String.valueOf(session.getLapInCircuitWarmUp())
                        );
            }
            else
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_calentamiento_entreno_diario),
                                ""
                        );
            }
            sessionItems.add(sectionItem);
            sessionItems.addAll(greenfoodPhases);
            phases.addAll(greenfoodPhases);

            // Same header rule as the warm-up, using the main part's lap count.
            if(session.getLapInCircuit() != 0)
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_principal_entreno_diario),
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_circuit) + " " + ClassApplication.getAppContext().getResources().getString(R.string.txt_x) + String.valueOf(session.getLapInCircuit())
                        );
            }
            else
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_principal_entreno_diario),
                                ""
                        );
            }

            sessionItems.add(sectionItem);
            sessionItems.addAll(mainPhases);
            phases.addAll(mainPhases);

            // Same header rule again, using the cool-down lap count.
            if (session.getLapInCircuitCalm() != 0)
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_calma_entreno_diario),
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_circuit) + " " + ClassApplication.getAppContext().getResources().getString(R.string.txt_x) + String.valueOf(session.getLapInCircuitCalm())
                        );
            }
            else
            {
                sectionItem = new GeneralSectionListView
                        (
                                ClassApplication.getAppContext().getResources().getString(R.string.txt_list_cabecera_calma_entreno_diario),
                                ""
                        );
            }
            sessionItems.add(sectionItem);
            sessionItems.addAll(cooldownPhases);
            phases.addAll(cooldownPhases);

            // The callback receives this object's own lists, not copies. If it keeps them, the
            // next load clears and refills what it holds.
            listener.onSessionLoaded(sessionItems, session, greenfoodPhases, mainPhases, cooldownPhases, phases, numProgram);
        }
        catch (NullPointerException e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
        catch (Exception ex)
        {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
    //endregion

    @Override
    public ArrayList<RequestStatus> getSessionItems()
    {
        // This is the live list: changes made by the caller show up in later reads and are lost on
        // the next loadSession.
        return sessionItems;
    }

    @Override
    public ArrayList<ExercisePhase> getPhases()
    {
        return phases;
    }
}
