package com.Zaltalin.TgApp;

public class LifecycleHolder implements ViewLifecycle {

    private ViewLifecycleTarget target;

    /**
     * Calls target on setUpViews and drops it on stop.
     */
    public LifecycleHolder(ViewLifecycleTarget target) {
        this.target = target;
    }

    @Override
    public void setUpViews() {
        if(target != null) {
            target.bindViews();
            target.setupPager();
        }
    }

    @Override
    public void onStop() {
        if(target != null) {
            // After stop, setUpViews does nothing until a new holder is created.
            target = null;
        }
    }
}
