/*
 * Drives an evaluation screen: start loads the repository, requests the draft and listens for
 * sync, and the draft callback hands the evaluation to the view. selectedIndex holds the expanded
 * category, with -1 meaning none; back collapses it first and closes only when nothing is
 * expanded. A failed load starts a sync, reports the error and closes the screen, and a finished
 * sync reloads the draft.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

public class FormPresenter implements SurveyContract.CancelListener, SurveyContract.LoadListener, HealthScorePresenter {
    private EvaluationView view;
    private SurveyContract contract;

    private int selectedIndex;

    public FormPresenter(final Context context, final EvaluationView view) {
        this.view = view;
        contract = new HealthScoreRepository(context);

        selectedIndex = -1;
    }

    @Override
    public void start() {
        contract.load();

        // Register callbacks
        contract.loadDraft(this);
        contract.setSyncListener(this);
    }

    @Override
    public void destroy() {
        // Dispose data
        if (contract != null) {
            contract.release();
        }

        // Clear references
        contract = null;
        // Later repository callbacks see the null view and do nothing.
        view = null;
    }

    @Override
    public void back() {
        if (selectedIndex != -1) {
            selectedIndex = -1;

            view.showCategoryForms(selectedIndex);
        } else {
            view.closeWithTransition();
        }
    }

    @Override
    public void dispose() {
        // Unlike the callbacks, this method does not check for null, so it must run before
        // destroy.
        contract.startSync();
    }

    @Override
    public void close() {
        view.close();
    }

    @Override
    public void showEmpty() {
        view.showEmpty();
    }

    @Override
    public void selectItem(final int position) {
        // The index toggles: with 2 expanded, selectItem(2) collapses to -1 and selectItem(4)
        // expands 4.
        selectedIndex = (selectedIndex != position) ? position : -1;

        view.showCategoryForms(selectedIndex);
    }

    @Override
    public void openFormAt(final int position) {
        view.showFormAt(position);
    }

    @Override
    public void onEvaluationLoaded(final HealthScoreData evaluation) {
        if (view != null) {
            view.showEvaluation(evaluation);
        }
    }

    /**
     * This starts the health score sync, reports a load error and opens the QR screen.
     */
    @Override
    public void onLoading() {
        if (contract != null) {
            contract.startSync();
        }

        if (view != null) {
            view.showLoadError();
            view.closeWithTransition();
        }
    }

    @Override
    public void onSyncFinished() {
        // Loads the draft again after a sync.
        if (contract != null) {
            contract.loadDraft(this);
        }
    }

}
