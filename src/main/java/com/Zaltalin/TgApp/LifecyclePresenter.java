package com.Zaltalin.TgApp;

public class LifecyclePresenter implements LoadingView2 {
    private TabView view;

    public LifecyclePresenter(TabView view) {
        this.view = view;
    }

    @Override
    public void setUpPager() {
        // Does nothing once detachView has cleared the view.
        if (view != null) {
            view.setUpPager();
        }
    }

    @Override
    public void detachView() {
        // Clears the view reference, so after this setUpPager never reaches the view again.
        if (view != null) {
            view = null;
        }
    }
}
