package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;

/**
 * Implementation of {@link WeighingTabContract} that sets up the
 * weighings view depending on the session state.
 */
public class WeighingTabPresenter implements WeighingTabContract {

    private MyWeighingsView view;
    private SessionCheckable sessionChecker;

    /**
     * Creates the presenter.
     *
     * @param weighingsFragment the view to manage
     */
    public WeighingTabPresenter(MyWeighingsView weighingsFragment) {
        view = weighingsFragment;
        sessionChecker = new SessionChecker2();
    }

    @Override
    public void loadTab(String activeTab) {
        // Setup runs only while a view is attached; after release this does nothing.
        if (view != null && sessionChecker != null) {
            view.bindViews();
            view.setupToolbar();
            view.loadTabIcons();
            view.applyStyles();
            if (sessionChecker.isBtScaleActive()) {
                view.setupAllTabs();
            } else {
                view.setupGraphAndHistoryTabs();
            }
            // Throws NullPointerException when activeTab is null.
            if (activeTab.equals(LastWeight.TAB_WEIGHING_HISTORY)) {
                view.showHistoryTab();
            }
        }
    }

    @Override
    public void release() {
        if (view != null) view = null;
        if (sessionChecker != null) sessionChecker = null;
    }
}
