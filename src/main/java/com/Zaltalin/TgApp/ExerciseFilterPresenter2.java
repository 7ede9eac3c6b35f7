/*
 * Forwards only the show button. With a view still attached, it opens the exercise list with the
 * filter and session it was given, unchanged. Any other id, or any call after onDetach, does
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

/**
 * Presenter of the exercise filter screen: the show button opens the list of the exercises that
 * match the chosen filter, for the session the screen was opened with.
 */
public class ExerciseFilterPresenter2 implements ExerciseFilterView {
    private FilterExercisesView view;

    public ExerciseFilterPresenter2(FilterExercisesView view) {
        this.view = view;
    }

    @Override
    public void onFilterAction(int viewId, ExercisesFilter filter, Session session) {
        if (view != null && viewId == R.id.btn_show) {
            view.openExerciseList(filter, session);
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }
}
