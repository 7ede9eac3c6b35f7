/*
 * Holds a view and a no-op marker from construction. start does nothing, and destroy drops both
 * references so the presenter keeps neither afterwards.
 */
package com.Zaltalin.TgApp;

public class BasePresenter implements BasePresenterContract {
    private BaseView view;
    private Marker marker;

    public BasePresenter(BaseView view) {
        this.view = view;
        marker = new NoOpContractImpl();
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
        view = null;
        marker = null;
    }
}
