package com.Zaltalin.TgApp;

public class LifecycleHolder implements ViewLifecycle {

    private ViewLifecycleTarget target;

    /**
     * Calls target on setUpViews and drops it on release.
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
    public void release() {
        if(target != null) {
            // After release, setUpViews does nothing until a new holder is created.
            target = null;
        }
    }
}
