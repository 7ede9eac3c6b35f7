/*
 * Holds a ReleasableView reference; onStart does nothing, and release drops the reference.
 */
package com.Zaltalin.TgApp;

public class ReleasablePresenter implements ReleasableContract {
    private ReleasableView presenter;

    public ReleasablePresenter(ReleasableView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void release() {
        if (presenter != null) {
            presenter = null;
        }
    }
}
