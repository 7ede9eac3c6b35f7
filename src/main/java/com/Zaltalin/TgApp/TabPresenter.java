/*
 * Lifecycle-only presenter for a tabbed screen: it holds a view and a NullListener interactor,
 * start does nothing, and stop drops both references.
 */
package com.Zaltalin.TgApp;

public class TabPresenter implements PresenterContract3 {

    private TabView2 view;
    private TabInteractor interactor;

    public TabPresenter(TabView2 view) {
        this.view = view;
        this.interactor = new NullListener();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        if (view != null) {
            view = null;
        }

        if (interactor != null) {
            interactor = null;
        }
    }
}
