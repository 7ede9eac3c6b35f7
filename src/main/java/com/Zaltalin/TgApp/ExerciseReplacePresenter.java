/*
 * Defines the contract for replacing a session exercise: loading candidates filtered from an
 * exercise phase, building and sending the replace request, handling its response, clearing cached
 * URLs and cancelling the request. ExerciseReplaceView receives the candidate list, raw messages
 * and the replace confirmation.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONObject;

public interface ExerciseReplacePresenter {

    interface ExerciseReplaceView {
        void showExercises(ArrayList<ModelAdapterFilterExercises> results);

        void showMessage(String message);

        void onExerciseReplaced();
    }

    void loadFilteredExercises(ExerciseReplaceView listener, ExercisePhase exercisePhase);

    void onFilterResponse(JSONObject response);

    void replaceExercises(ExerciseReplaceView listener, ExercisePhase exercisePhase, Session session);

    JSONObject buildReplaceBody(ArrayList<ModelAdapterFilterExercises> list, ExercisePhase exercisePhase, Session session);

    int findFirstExerciseId(ArrayList<ModelAdapterFilterExercises> list);

    void onReplaceResponse(JSONObject response);

    void clearExercisesCache();

    void clearSessionUrlCache();

    void clearSessionCache();

    void cancelReplaceRequest();
}
