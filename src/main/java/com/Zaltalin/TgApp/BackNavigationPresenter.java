/*
 * Forwards two navigation hooks to the view while it is attached; start has nothing to set up.
 */
package com.Zaltalin.TgApp;

/**
 * Routes the host screen's lifecycle hooks to its navigation: openAssignment leads to onBack, openGeneration to
 * onClose; after stop nothing reaches the view.
 */
public class BackNavigationPresenter implements LifecycleContract {
    private NavigationView2 view;

    public BackNavigationPresenter(NavigationView2 view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // Once stop drops the view, both hooks become no-ops instead of touching a finished
        // screen.
        view = null;
    }

    @Override
    public void openAssignment() {
        if (view != null) {
            view.onBack();
        }
    }

    @Override
    public void openGeneration() {
        if (view != null) {
            view.onClose();
        }
    }
}
