/*
 * Gives the presenter a click hook carrying the current filter and session, plus onDetach so it
 * stops reaching the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

/**
 * Presenter of the exercise filter screen: the action on the chosen filter, and release.
 */
public interface ExerciseFilterView {

    void onFilterAction(int viewId, ExercisesFilter filter, Session session);

    void onDetach();
}
