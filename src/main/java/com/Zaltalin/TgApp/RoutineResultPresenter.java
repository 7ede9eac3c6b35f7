/*
 * Connects the result view to RoutineSummaryPresenter. showResult hands the session data to the
 * model, which calls back showSummary with the routine. The view then gets that routine together
 * with the model's position. The share buttons read the summary back from the model. onDetach
 * nulls both references, so late callbacks and taps are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

/**
 * Presenter of the results of a finished routine session: RoutineSummaryPresenter keeps the
 * session's summary and the count of the exercises validated; the share buttons share that
 * summary, and the next session button opens the next session.
 */
public class RoutineResultPresenter implements RoutineResultView, WorkoutSummaryPresenter.WorkoutSummaryView {
    /**
     * Fully qualified to keep this view type apart from the nested
     * WorkoutSummaryPresenter.WorkoutSummaryView, which this class implements as the model's
     * callback.
     */
    private com.Zaltalin.TgApp.WorkoutSummaryView view;
    private WorkoutSummaryPresenter model;

    public RoutineResultPresenter(com.Zaltalin.TgApp.WorkoutSummaryView view) {
        this.view = view;
        this.model = new RoutineSummaryPresenter();
    }

    @Override
    public void showResult(SummaryWorkoutRoutine sessionResult, int numValExercises) {
        if (view != null && model != null) {
            model.loadSummary(this, sessionResult, numValExercises);
        }
    }

    @Override
    public void showSummary(SummaryWorkoutRoutine routine) {
        if (view != null && model != null) {
            view.showRoutine(routine, model.getPosition());
        }
    }

    @Override
    public void onResultAction(int viewId) {
        if (view == null || model == null) {
            return;
        }
        if (viewId == R.id.iv_shareFacebook) {
            view.shareOnFacebook(model.getSummary());
        } else if (viewId == R.id.iv_shareWhatsapp) {
            view.shareOnWhatsapp(model.getSummary());
        } else if (viewId == R.id.btn_nextSession) {
            view.openNextSession();
        }
    }

    @Override
    public void onDetach() {
        view = null;
        model = null;
    }
}
