/*
 * Calls the routine screen makes on its presenter: load a routine, reorder and swap rows, forward
 * row and menu taps, and cancel its work on detach. Results come back through the screen's own
 * view interface.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

/**
 * What the routine screen asks of its presenter (TrainingScreenPresenter).
 */
public interface TrainingScreenView {

    /** Today's session of the member's routine. */
    void loadExercises();

    /** A given session (from the plan or the calendar); origin is the screen's ORIGIN_CUSTOM. */
    void loadRoutine(Session session, InfoGeneralSession infoGeneralSession, int origin);

    void reloadExercises();

    /** The rows as the screen now orders them. */
    void saveExerciseOrder(ArrayList<RequestStatus> items);

    void showPhaseDetail(ExercisePhase phase);

    void swapExercises(int idPartWorkout, int position);

    void onHeaderClick(int position);

    void onQrClick(int position);

    void stopListening();

    void onButtonClick(int id);

    void onDetach();
}
