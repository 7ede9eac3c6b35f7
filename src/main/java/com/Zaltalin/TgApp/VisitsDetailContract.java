/*
 * Lifecycle and click calls for the visits detail presenter.
 */
package com.Zaltalin.TgApp;

public interface VisitsDetailContract {
    void start();

    void onDetailClicked(int id);

    void stop();

    void release();
}
