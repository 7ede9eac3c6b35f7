/*
 * Calls the screen makes on its presenter: load alternatives for a phase, act on a tapped view,
 * and release on detach.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter of the replace exercises screen: the phase shown, the action on it, and release.
 */
public interface PhaseDetailView {

    void loadReplacementExercises(ExercisePhase exercisePhase);

    void onPhaseAction(int viewId, ExercisePhase exercisePhase, Session session);

    void onDetach();
}
