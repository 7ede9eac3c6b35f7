package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter of the list of exercises matching a filter: loading them, adding the picked ones to
 * the session, and release.
 */
public interface ExerciseSelectorView {

    void applyFilter(ExercisesFilter filter, Session session);

    void onSelectAction(int viewId, Session session, ExercisesFilter filter);

    void release();
}
