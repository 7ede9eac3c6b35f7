/*
 * Lists every call its presenter makes on the routine screen. They cover setup, progress and
 * toasts, the item list and edit mode, and paired enable and disable calls for the delete, add,
 * mark-all, replace and finish buttons. They also cover the floating menu, container switching,
 * drag listeners, and navigation to filtering, replacing, video playback, QR scanning, settings,
 * finishing and details.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * The routine screen (V2.Training.Fragment.ExercisesRoutineActivity) as its TrainingScreenPresenter
 * sees it.
 */
public interface ExercisesRoutineView {

    void applyFonts();

    void showToast(String message);

    void setListeners();

    void showProgress();

    void hideProgress();

    void setItems(ArrayList<RequestStatus> items);

    void setEditMode(boolean editMode);

    void enableDeleteButton();

    void disableDeleteButton();

    void enableAddButton();

    void disableAddButton();

    void enableMarkAllButton();

    void disableMarkAllButton();

    void enableReplaceButton();

    void disableReplaceButton();

    void enableFinishButton();

    void disableFinishButton();

    void showMenu();

    void hideMenu();

    /**
     * Takes the FloatingActionButton itself, so the presenter chooses which menu button gets the
     * pressed colour.
     */
    void setPressedColor(FloatingActionButton button);

    void openFilterExercises(Session session);

    void openReplaceExercises(ExercisePhase selectedExercise, Session session);

    void collapseMenu();

    void updateSelectionListener();

    int lastValue(int[] array);

    void switchContainers();

    void showContainer();

    void hideContainer();

    void showAssignContainer();

    void hideAssignContainer();

    void openViewContainer();

    void resetBackground();

    void markExerciseDone(int[] selectedPosition);

    void attachDragListeners();

    void detachDragListeners();

    /**
     * Passes the whole phase list with the index to open, the same shape
     * ExercisePlayerView.showPhases receives.
     */
    void openExerciseVideo(ArrayList<ExercisePhase> item, int selectedExercise, Session session, SummaryWorkoutRoutine sWR, String uID, int originC);

    void openQrScanner();

    void openSettings();

    void onContainerClosed();

    /**
     * Finishing takes the summary and uID, the same pair openExerciseVideo receives.
     */
    void openFinishRoutine(SummaryWorkoutRoutine summaryWorkoutRoutine, String uID);

    void showDeleteRoutineDialog();

    void openExerciseDetails(ExercisePhase phase, Session session);

    void showTimedDialog(String message);

    void onSummaryReady(SummaryWorkoutRoutine summary);
}
