package com.Zaltalin.TgApp;

public class LifecycleHolder implements ViewLifecycle {

    private ViewLifecycleTarget target;

    /**
     * Calls target on start and drops it on stop.
     */
    public LifecycleHolder(ViewLifecycleTarget target) {
        this.target = target;
    }

    @Override
    public void onStart() {
        if(target != null) {
            target.bindViews();
            target.setupPager();
        }
    }

    @Override
    public void onStop() {
        if(target != null) {
            // After stop, onStart does nothing until a new holder is created.
            target = null;
        }
    }
}
