/*
 * Contract for loading one training session for a given week and reporting the outcome through
 * SessionCallback, with parsing and access to the phase and request lists as separate operations.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONObject;

public interface SessionView2 {

    void loadSession(SessionCallback sessionCallback, Session session, int numSemana);
    public interface SessionCallback {

        /**
         * Delivers the request status list, the session, four separate phase lists and the week
         * number in a single call.
         */
        public void onSessionLoaded(ArrayList<RequestStatus> requestList, Session session, ArrayList<ExercisePhase> fases1, ArrayList<ExercisePhase> fases2, ArrayList<ExercisePhase> fases3, ArrayList<ExercisePhase> fases4, int numSemana);

        public void onInfoLoaded(InfoGeneralSession infoGeneralSessionResponse);

        public void onError();

    }

    void parseSession(SessionCallback sessionSource, JSONObject message);

    /**
     * Takes general session info that is already loaded, along with the session, rather than the
     * session alone.
     */
    void loadSessionWithInfo(SessionCallback sessionSource, Session session, InfoGeneralSession infoGeneralSessionResponse, int numSemana);

    ArrayList<ExercisePhase> getPhases();

    /**
     * data is the JSON array of one part's phases, parsed into the given list.
     */
    void setPhases(ArrayList<ExercisePhase> fases, String data);

    ArrayList<RequestStatus> getSessionItems();
}
