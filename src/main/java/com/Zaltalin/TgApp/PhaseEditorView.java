/*
 * The screen uses two calls: show the given phase with its session, and release when it closes.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter contract of the exercise detail screen: shows one phase and is closed with the screen.
 */
public interface PhaseEditorView {

    void showPhase(ExercisePhase phase, Session session);

    void onClose();
}
