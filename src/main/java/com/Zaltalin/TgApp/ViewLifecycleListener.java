/*
 * Lists the calls a presenter makes on the routine entry screen: setting up its views, fonts and
 * listeners, and opening the member's routine.
 */
package com.Zaltalin.TgApp;

import android.view.View;

/**
 * The routine entry (AssignTrainingViewActivity) as its presenter, RoutineMenuPresenter, sees it.
 */
public interface ViewLifecycleListener {

    void bindViews(View view);

    void setFonts();

    void setListeners();

    /** Opens the member's routine in the container screen. */
    void navigateToRoutine();
}
