/*
 * Gives the three entry points from the routine entry screen to its presenter: shown, dismissed
 * and tapped.
 */
package com.Zaltalin.TgApp;

/**
 * What the routine entry (AssignTrainingViewActivity) asks of its presenter, RoutineMenuPresenter.
 */
public interface ExerciseDialogView {

    void onShow();

    /** The view is going away: the presenter lets go of it. */
    void onDismiss();

    /** A button of the view was tapped; choiceId is its view id. */
    void onChoice(int choiceId);
}
